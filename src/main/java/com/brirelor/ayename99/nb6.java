/*
 * Wraps Android's Notification.Builder for the app's modules. _initialize must come first: it
 * resets the class globals, creates the channel and a builder on it. The setters change that one
 * builder, and _build adds the title, text and a tap intent and returns the wrapped notification.
 * The channel API it calls needs Android 8.0 (API 26) or later.
 */
package com.brirelor.ayename99;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds a notification on a channel: the simple, big-text and big-picture styles. A tap opens the given
 * activity with the tag as the extra "Notification_Tag".
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first instance loads it and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Makes the BA only once per instance, but runs class_globals on every call, so calling
     * _initialize again clears _nb and _ctx before they are rebuilt.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brirelor.ayename99.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", com.brirelor.ayename99.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public android.app.Notification.Builder _nb = null;
public android.content.Context _ctx = null;
public String  _class_globals() throws Exception{
_nb = null;
_ctx = null;
return "";
}
/**
 * Creates the channel (importance HIGH, which every caller passes, else DEFAULT) and a builder on it.
 */
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
_ctx = BA.applicationContext;
// Only the exact string "HIGH" selects high importance; anything else, including "high", gives
// DEFAULT because equals is case-sensitive.
int _imp = android.app.NotificationManager.IMPORTANCE_DEFAULT;
if (_importance.equals("HIGH")) {
_imp = android.app.NotificationManager.IMPORTANCE_HIGH;
}
_ctx.getSystemService(android.app.NotificationManager.class).createNotificationChannel(new android.app.NotificationChannel(_channelid,_channelname,_imp));
_nb = new android.app.Notification.Builder(_ctx,_channelid);
return this;
}
public nb6 SetSmallIcon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
// There is no initialized check here, unlike _setlargeicon.
_nb.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon.getObject()));
return this;
}
public nb6 SetAutoCancel(boolean _autocancel) throws Exception{
_nb.setAutoCancel(_autocancel);
return this;
}
public String  _setlargeicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
// An uninitialized bitmap leaves the large icon unset.
if (_icon.IsInitialized()) { 
_nb.setLargeIcon(_icon.getObject());
 };
return "";
}
public String  _setbigtext(Object _title,String _summary,Object _bigtext) throws Exception{
android.app.Notification.BigTextStyle _st = null;
_st = new android.app.Notification.BigTextStyle().setBigContentTitle(BA.ObjectToCharSequence(_title)).bigText(BA.ObjectToCharSequence(_bigtext));
// The summary line is added only when it is not empty.
if (_summary.length()>0) { 
_st.setSummaryText(_summary);
 };
_nb.setStyle(_st);
return "";
}
/**
 * The banner shows when expanded; the icon then takes the large icon's place.
 */
public String  _setbigpicture(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _banner,Object _title,Object _summary) throws Exception{
android.app.Notification.BigPictureStyle _st = null;
_st = new android.app.Notification.BigPictureStyle().setBigContentTitle(BA.ObjectToCharSequence(_title)).setSummaryText(BA.ObjectToCharSequence(_summary));
// The banner is checked for null and for being initialized, while the icon is only checked for
// being initialized.
if (_banner != null && _banner.IsInitialized()) { 
_st.bigPicture(_banner.getObject());
 };
if (_icon.IsInitialized()) { 
_st.bigLargeIcon(_icon.getObject());
 };
_nb.setStyle(_st);
return "";
}
public anywheresoftware.b4a.objects.NotificationWrapper  _build(Object _title,Object _content,Object _tag,Object _activity) throws Exception{
android.content.Intent _in = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// _activity must be a Class object, such as the value getObject returns; anything else fails the
// cast.
_in = new android.content.Intent(_ctx,(Class<?>)(_activity));
_in.putExtra("Notification_Tag",BA.ObjectToString(_tag));
// Needed because the activity is started from the application context, not from an activity.
_in.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
_nb.setContentTitle(BA.ObjectToCharSequence(_title)).setContentText(BA.ObjectToCharSequence(_content));
// The request code is the tag's hashCode, so different tags get separate PendingIntents. A
// repeated tag reuses one, and FLAG_UPDATE_CURRENT replaces its extras with the new tag.
_nb.setContentIntent(android.app.PendingIntent.getActivity(_ctx,BA.ObjectToString(_tag).hashCode(),_in,android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nb.build());
return _n;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, so no sub is dispatched through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
