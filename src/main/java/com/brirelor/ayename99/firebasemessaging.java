/*
 * Receives Firebase Cloud Messaging events in an Android service and turns message data into
 * notifications, stored dialog data or activity launches. The nested receiver forwards intents to
 * the service, which builds the shared processBA once per process and raises the service_create,
 * service_start and service_destroy subs by name through it. Service_Start passes the intent to
 * the messaging wrapper, saves the token and queues topic subscriptions. fm_MessageArrived parses
 * each message into static fields and starts image jobs whose completion in _jobdone picks a
 * notification builder or starts an activity. Those static fields carry state between the calls,
 * so the notification subs depend on _datamap and the bitmaps being set first.
 */
package com.brirelor.ayename99;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends  android.app.Service{
	/**
	 * Wraps the received intent as the "b4a_internal_intent" extra of an intent aimed at the
	 * service, then asks ServiceHelper to start the service from the receiver context.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			// A null intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}

    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach _service and the module
     * fields through it, so they depend on a live instance.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Static and never cleared by onDestroy, so the BA built on first create survives later
	 * destroy and create cycles of the service.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}

@Override
		public void onCreate() {
			super.onCreate();
			mostCurrent = this;
		// One-time process setup: later creates skip global initialization and sub registration.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Reflectively calls the static initializeProcessGlobals of the package's main
				// class; any failure is rethrown unchecked, so onCreate aborts instead of running
				// with uninitialized globals.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Registers this class's subs in htSubs; handleStart and raiseEvent look subs up there
			// by lower-case name.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		 _service = new ServiceHelper(this);
		processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// When this returns false, service_create is not raised here; the deferred runnable in
		// onStartCommand raises it just before the start event.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Routes the older start callback into onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, the start is handled there and the empty
    	// statement does nothing; otherwise a runnable is queued that raises create, then start,
    	// then clears the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: a killed service is not restarted just to receive a null intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub is registered, passing the wrapped intent only when
     * the sub declares a parameter.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Only the instance links are cleared; processBA and the static message fields stay
        // populated.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized in _service_create with the "fm" prefix, which
 * matches the fm_MessageArrived and fm_TokenRefresh subs.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
public static httpjob _banner_downloader = null;
public static httpjob _icon_downloader = null;
public static httpjob _notif_largeicon = null;
public static httpjob _notif_baner = null;
public static httpjob _app_downloader = null;
/**
 * These strings hold fields of the latest message; each arrival overwrites them, so a later
 * message replaces values earlier jobs still read.
 */
public static String _icon = "";
public static String _banner = "";
public static String _link = "";
public static String _notiftype = "";
public static String _cons = "";
public static String _telegram_package = "";
public static String _notif_or_admob = "";
public static String _run_by_app = "";
/**
 * Replaced on every message; the notification subs read its "titr", "text" and "big_text" keys
 * when they run.
 */
public static anywheresoftware.b4a.objects.collections.Map _datamap = null;
/**
 * Filled by _jobdone from finished jobs and read by the notification builders.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _banner_bitmap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_bitmap = null;
public com.brirelor.ayename99.main _main = null;
public com.brirelor.ayename99.actintro _actintro = null;
public com.brirelor.ayename99.acthome1 _acthome1 = null;
public com.brirelor.ayename99.actlistazmoon _actlistazmoon = null;
public com.brirelor.ayename99.actazmoontrue _actazmoontrue = null;
public com.brirelor.ayename99.acttabloo _acttabloo = null;
public com.brirelor.ayename99.tabloha _tabloha = null;
public com.brirelor.ayename99.actfani _actfani = null;
public com.brirelor.ayename99.fehrest _fehrest = null;
public com.brirelor.ayename99.matn _matn = null;
public com.brirelor.ayename99.tasks _tasks = null;
public com.brirelor.ayename99.actkarname _actkarname = null;
public com.brirelor.ayename99.cycleapp _cycleapp = null;
public com.brirelor.ayename99.dorost _dorost = null;
public com.brirelor.ayename99.pushactivity _pushactivity = null;
public com.brirelor.ayename99.showad _showad = null;
public com.brirelor.ayename99.starter _starter = null;
public com.brirelor.ayename99.statemanager _statemanager = null;
public com.brirelor.ayename99.httputils2service _httputils2service = null;

/**
 * State machine that lets Service_Start pause at Sleep and resume later. Trace: 0 stops automatic
 * foreground, 1 goes to 3 to handle an initialized intent or straight to 6, 6 sleeps and resumes
 * at 11, then 7 checks the token, 9 saves it, 10 queues SubscribeToTopics and ends at -1.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.brirelor.ayename99.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.brirelor.ayename99.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// parent is null here, but mostCurrent is static, so reaching it through the null reference does
// not throw.
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._firebasemessage.HandleIntent(_startingintent.getObject());
 if (true) break;

case 6:
this.state = 7;
// Sleep with zero returns control now and later calls resume again, which continues at state 11.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 11;
return;
case 11:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Only store tokens that look valid
if ((parent._firebasemessage.getToken().length()>15)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Example: a 16-character token reaches this save, a 15-character one skips to state 10.
parent.mostCurrent._tasks._save_fcm_token(processBA,parent._firebasemessage.getToken());
 if (true) break;

case 10:
this.state = -1;
// Delayed call, so SubscribeToTopics runs after this sub returns rather than inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.brirelor.ayename99.firebasemessaging.getObject(),"SubscribeToTopics");
parent.mostCurrent._service.StopAutomaticForeground();
 if (true) break;

            }
        }
    }
}
/**
 * Needs both bitmaps, so it is only called once the banner job finishes after the large icon job.
 * The builders use ids 1, 2 and 3, one per style.
 */
public static String  _bigpicture_notification() throws Exception{
nb6 _nt = null;
_nt = new nb6();
_nt._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH").SetSmallIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"close.png"));
_nt._setlargeicon(_icon_bitmap);
_nt._setbigpicture(_icon_bitmap,_banner_bitmap,_datamap.Get("titr"),_datamap.Get("text"));
_nt._build(_datamap.Get("titr"),_datamap.Get("text"),"tag",com.brirelor.ayename99.showad.getObject()).Notify(2);
return "";
}
public static String  _bigtext_notification() throws Exception{
nb6 _nt = null;
_nt = new nb6();
_nt._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH").SetSmallIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"close.png"));
_nt._setlargeicon(_icon_bitmap);
_nt._setbigtext(_datamap.Get("titr"),"",_datamap.Get("big_text"));
_nt._build(_datamap.Get("titr"),_datamap.Get("text"),"tag",com.brirelor.ayename99.showad.getObject()).Notify(3);
return "";
}
/**
 * Scans installed package names and returns True on the first exact match with _telegram_package.
 * An empty list gives limit -1, the loop never runs, and the result is False; any exception is
 * recorded and also yields False.
 */
public static boolean  _check_telegram() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _packag = null;
anywheresoftware.b4a.objects.collections.List _pack = null;
int _i = 0;
try { 
_packag = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_pack = _packag.GetInstalledPackages();
{
final int step4 = 1;
final int limit4 = _pack.getSize()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((_pack.Get(_i)).equals(_telegram_package)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
}
};
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Round-trips the message data through a JSON string to get a Map in _datamap, then copies its
 * fields into statics. Only cons "firebase" is acted on, and an unknown type does nothing;
 * exceptions are recorded and logged instead of propagating.
 */
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _messageobject) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsc = null;
String _type = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_messageobject.GetData());
_jsc = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsc.Initialize(_json.ToString());
anywheresoftware.b4a.keywords.Common.LogImpl("714811143","json.ToString = "+_json.ToString(),0);
_datamap = _jsc.NextObject();
_type = BA.ObjectToString(_datamap.Get("type"));
_cons = BA.ObjectToString(_datamap.Get("cons"));
_link = BA.ObjectToString(_datamap.Get("link"));
_run_by_app = BA.ObjectToString(_datamap.Get("run_by_app"));
_notiftype = BA.ObjectToString(_datamap.Get("not_type"));
_icon = BA.ObjectToString(_datamap.Get("icon"));
_banner = BA.ObjectToString(_datamap.Get("baner"));
try { 
if (_cons.equals("firebase")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714811157","cons= firebase",0);
if (_type.equals("notif")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714811159","type= notif",0);
_notif_or_admob = "notifcation";
// Stores the link on the showad module before the notification exists, since the built
// notifications point at showad.
mostCurrent._showad._notif_link = BA.ObjectToString(_datamap.Get("link"));
// The second argument is the tag _jobdone matches to continue this chain.
_notif_largeicon._initialize(processBA,"notif_LargeIcon",getObject());
_notif_largeicon._download(_icon);
_notif_largeicon._release();
 }else if(_type.equals("dialog")) { 
// Dialog data is saved to the internal "TablighMap" file, then the icon job starts a chain: icon,
// then banner, then pushactivity.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TablighMap",_datamap);
anywheresoftware.b4a.keywords.Common.LogImpl("714811167","key ="+_type,0);
_icon_downloader._initialize(processBA,"icon_downloader",getObject());
_icon_downloader._download(_icon);
_icon_downloader._release();
 }else if(_type.equals("pup")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714811172","resive pup",0);
// Opens the link at once, passing run_by_app raw from the map rather than the _run_by_app field.
mostCurrent._tasks._open_link(processBA,_link,BA.ObjectToString(_datamap.Get("run_by_app")));
 }else if(_type.equals("adb")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714811176","resive admob",0);
_notif_or_admob = "admob";
// Sets the token on showad before starting it, so the activity finds it when it opens.
mostCurrent._showad._adb_token = BA.ObjectToString(_datamap.Get("adbtoken"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showad.getObject());
 };
 };
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
anywheresoftware.b4a.keywords.Common.LogImpl("714811188",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Saves the new token only when it differs from the stored one, avoiding redundant writes.
 */
public static String  _fm_tokenrefresh(String _newtoken) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("714745601",_newtoken,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if ((_newtoken).equals(mostCurrent._tasks._get_fcm_token(processBA)) == false) { 
mostCurrent._tasks._save_fcm_token(processBA,_newtoken);
 };
return "";
}
/**
 * Dispatches on the job tag; a failed job skips all handling and is only released. Unknown tags
 * are released too.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4j.object.JavaObject _nb = null;
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("714942210","start job done",0);
if (_job._success) { 
if (_job._tag.equals("notif_LargeIcon")) { 
// The _notiftype "simple" or "text" notifies right after the icon, "baner" first fetches the
// banner, and any other value shows nothing.
_icon_bitmap = _notif_largeicon._getbitmap();
if (_notiftype.equals("simple")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,getObject(),"Simple_Notification");
 }else if(_notiftype.equals("text")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,getObject(),"BigText_Notification");
 }else if(_notiftype.equals("baner")) { 
_notif_baner._initialize(processBA,"notif_baner",getObject());
_notif_baner._download(_banner);
 };
 }else if(_job._tag.equals("notif_baner")) { 
_banner_bitmap = _notif_baner._getbitmap();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,getObject(),"BigPicture_Notification");
 }else if(_job._tag.equals("icon_downloader")) { 
// Starts the banner download before reading the icon bitmap, so the banner branch below runs on a
// later call.
_banner_downloader._initialize(processBA,"banner_downloader",getObject());
_banner_downloader._download(_banner);
mostCurrent._main._pushicon = _icon_downloader._getbitmap();
anywheresoftware.b4a.keywords.Common.LogImpl("714942229","job icon done",0);
 }else if(_job._tag.equals("banner_downloader")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714942231","job baner done",0);
mostCurrent._main._pushbanner = _banner_downloader._getbitmap();
try { 
// The object in main._mainactivity is finished only when main is paused and its config is ready.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()) && mostCurrent._main._configready==anywheresoftware.b4a.keywords.Common.True) { 
_nb = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._main._mainactivity);
_nb.RunMethod("finish",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
// pushactivity is started whether or not the main activity was finished; the catch starts it too,
// so a finish failure still shows it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._pushactivity.getObject());
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._pushactivity.getObject());
 };
 };
 };
// Reached for both success and failure, unless an exception jumps to the outer catch first.
_job._release();
 } 
       catch (Exception e38) {
			processBA.setLastException(e38); };
return "";
}
/**
 * Gives every static field a fresh empty value, so later subs find initialized wrappers instead of
 * null.
 */
public static String  _process_globals() throws Exception{
_firebasemessage = new FirebaseNotificationsService.FirebaseMessageWrapper();
_banner_downloader = new httpjob();
_icon_downloader = new httpjob();
_notif_largeicon = new httpjob();
_notif_baner = new httpjob();
_app_downloader = new httpjob();
_icon = "";
_banner = "";
_link = "";
_notiftype = "";
_cons = "";
_telegram_package = "";
_notif_or_admob = "";
_run_by_app = "";
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_banner_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Builds a silent low-importance notification with empty texts and sets it as the service's
 * automatic foreground notification, then initializes the messaging wrapper so its "fm" events
 * reach this class.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_LOW);
_n.setIcon("icon1");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
mostCurrent._service.AutomaticForegroundNotification = _n.getObject();
_firebasemessage.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Runs the resumable sub synchronously up to its first Sleep; the rest continues after this method
 * returns.
 */
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * Only this builder sets auto-cancel, and it uses a different tag than the other two.
 */
public static String  _simple_notification() throws Exception{
nb6 _nt = null;
_nt = new nb6();
_nt._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH").SetAutoCancel(anywheresoftware.b4a.keywords.Common.True).SetSmallIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"close.png"));
_nt._setlargeicon(_icon_bitmap);
_nt._build(_datamap.Get("titr"),_datamap.Get("text"),"tag1",com.brirelor.ayename99.showad.getObject()).Notify(1);
return "";
}
public static String  _subscribetotopic(String _topic) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls subscribeToTopic on the wrapped messaging object through reflection
_r.Target = _firebasemessage.getObject();
_r.RunMethod2("subscribeToTopic",_topic,"java.lang.String");
return "";
}
/**
 * Subscribes to a fixed topic, a per-package topic and a per-package-and-version topic, so
 * messages can target all installs, this app or one version.
 */
public static String  _subscribetotopics() throws Exception{
_subscribetotopic("devnew");
_subscribetotopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
// There is no separator, so package "com.brirelor.ayename99" with version code 12 gives
// "com.brirelor.ayename9912".
_subscribetotopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
return "";
}
}
