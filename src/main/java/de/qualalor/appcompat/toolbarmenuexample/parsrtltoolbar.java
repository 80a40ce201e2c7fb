/*
 * Mirrors AppCompat toolbars and search views for right-to-left display by rotating views 180
 * degrees around the Y axis, and restyles toolbar titles. The init methods, only on SDK levels
 * above HONEYCOMB, flip the toolbar and then each view from GetAllViewsRecursive; the two
 * search-view variants first reach the inner search text field by reflection, flip it and set its
 * color, size and typeface. The title methods walk the same recursive list and restyle every
 * TextView. _initialize must run first so the class has its BA.
 */
package de.qualalor.appcompat.toolbarmenuexample;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class parsrtltoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the map of subs is loaded by the first instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance; a repeated _initialize keeps it but still reruns
        // class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.qualalor.appcompat.toolbarmenuexample.parsrtltoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", de.qualalor.appcompat.toolbarmenuexample.parsrtltoolbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initacsearchviewdark(de.qualalor.objects.appcompat.ACToolbarDarkWrapper _toolbar,de.qualalor.objects.appcompat.ACSearchViewWrapper _searchview,float _fontsizedesign,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontfamily,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
// setRotationY exists from API 11 (HONEYCOMB), but this test is strict, so on API 11 or lower the
// method changes nothing and just returns "".
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>android.os.Build.VERSION_CODES.HONEYCOMB) { 
// The search text field is flipped and styled before the toolbar and its descendants are rotated.
_setsvrtl(_searchview,180,_fontcolor,_fontsizedesign,_fontfamily);
// The toolbar is wrapped in a ConcreteViewWrapper so _setrotationy can rotate it like any other
// view.
_setrotationy(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _toolbar.getObject()),180);
// One wrapper is reused for all descendants by swapping its object each pass.
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// mirror every child view of the toolbar as well
{
// The list holds descendants at every depth, not just direct children, and each one gets the same
// 180 rotation.
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
_setrotationy(_viewwrapper,180);
 }
};
 };
return "";
}
public String  _initacsearchviewlight(de.qualalor.objects.appcompat.ACToolbarLightWrapper _toolbar,de.qualalor.objects.appcompat.ACSearchViewWrapper _searchview,float _fontsizedesign,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontfamily,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>android.os.Build.VERSION_CODES.HONEYCOMB) { 
// Same steps as _initacsearchviewdark, for the light toolbar type.
_setsvrtl(_searchview,180,_fontcolor,_fontsizedesign,_fontfamily);
_setrotationy(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _toolbar.getObject()),180);
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
_setrotationy(_viewwrapper,180);
 }
};
 };
return "";
}
/**
 * Like the search-view variant but without touching a search view.
 */
public String  _initactoolbardark(de.qualalor.objects.appcompat.ACToolbarDarkWrapper _toolbar) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>android.os.Build.VERSION_CODES.HONEYCOMB) { 
_setrotationy(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _toolbar.getObject()),180);
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
_setrotationy(_viewwrapper,180);
 }
};
 };
return "";
}
public String  _initactoolbarlight(de.qualalor.objects.appcompat.ACToolbarLightWrapper _toolbar) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>android.os.Build.VERSION_CODES.HONEYCOMB) { 
_setrotationy(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _toolbar.getObject()),180);
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
_setrotationy(_viewwrapper,180);
 }
};
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _isinitialized() throws Exception{
return "";
}
/**
 * Calls setRotationY by name on whatever view the wrapper holds, so any View works; 180 turns it
 * to its mirror image.
 */
public String  _setrotationy(anywheresoftware.b4a.objects.ConcreteViewWrapper _conview,float _yval) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_conview.getObject());
_jo.RunMethod("setRotationY",new Object[]{_yval});
return "";
}
/**
 * Each step moves Target along a chain: the wrapper, then its mSearchView field, then the view
 * found by the androidx id search_src_text; every later call acts on that text field.
 */
public String  _setsvrtl(de.qualalor.objects.appcompat.ACSearchViewWrapper _searchview,float _rotationy,int _fontcolor,float _fontsizedesign,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontfamily) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// reach the search view's inner text field through reflection and style it
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _searchview;
_r.Target = _r.GetField("mSearchView");
_r.Target = _r.RunMethod4("findViewById",new Object[]{_r.GetStaticField("androidx.appcompat.R$id","search_src_text")},new String[]{"java.lang.int"});
// Float values go through RunMethod2 as strings with an explicit "java.lang.float" type, while int
// and Typeface values go through RunMethod4 as objects.
_r.RunMethod2("setRotationY",BA.NumberToString(_rotationy),"java.lang.float");
_r.RunMethod4("setTextColor",new Object[]{_fontcolor},new String[]{"java.lang.int"});
_r.RunMethod2("setTextSize",BA.NumberToString(_fontsizedesign),"java.lang.float");
_r.RunMethod4("setTypeface",new Object[]{_fontfamily.getObject()},new String[]{"android.graphics.Typeface"});
return "";
}
/**
 * Has no SDK check, unlike the init methods, and only changes views that are TextViews; every
 * other descendant is skipped.
 */
public String  _titleactoolbardark(de.qualalor.objects.appcompat.ACToolbarDarkWrapper _toolbar,float _fontsizedesign,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontfamily,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
// titles in a toolbar are TextViews
if (_viewwrapper.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_viewwrapper.getObject()));
_lbl.setTextSize(_fontsizedesign);
_lbl.setTypeface(_fontfamily.getObject());
_lbl.setTextColor(_fontcolor);
 };
 }
};
return "";
}
public String  _titleactoolbarlight(de.qualalor.objects.appcompat.ACToolbarLightWrapper _toolbar,float _fontsizedesign,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontfamily,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewwrapper = null;
android.view.View _vw = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_viewwrapper = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vw = (android.view.View)(views.Get(index));
_viewwrapper.setObject(_vw);
if (_viewwrapper.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_viewwrapper.getObject()));
// Sets the same three attributes as the dark variant, only in another order.
_lbl.setTypeface(_fontfamily.getObject());
_lbl.setTextColor(_fontcolor);
_lbl.setTextSize(_fontsizedesign);
 };
 }
};
return "";
}
public String  _xlibraryinformation() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but SubNotFound is always returned, so no sub is dispatched through this
// delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
