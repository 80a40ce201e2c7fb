/*
 * Runs HTTP GET requests for httpjob objects and hands each result back on the main thread.
 * _submitjob gives a job the next task id, records it in _taskidtojob, and downloads on a new
 * thread into a file named by that id in the internal cache folder. _completejob then takes the
 * job out of the map and calls its _complete. The Android service part starts through the process
 * BA and raises service_create, service_start and service_destroy.
 */
package com.brirelor.ayename99;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class httputils2service extends android.app.Service {
    static httputils2service mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return httputils2service.class;
	}

@Override
		public void onCreate() {
			super.onCreate();
			mostCurrent = this;
		// processBA is static, so the process BA, the process globals and the sub table are set up
		// once per process.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.httputils2service");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		 _service = new ServiceHelper(this);
		processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			// When the starter helper does not take the start, this queued runnable raises
			// service_create and then handles the start.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: the system does not recreate the service after killing it unless a new
		// start arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (httputils2service) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start gets a wrapped intent only when the sub declares a parameter.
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // With mostCurrent cleared, the next _submitjob starts the service again.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _tempfolder = "";
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
// The IsInitialized guard lets repeat calls, such as the one at the start of every submit, keep
// pending jobs instead of clearing the map.
if (_taskidtojob.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_taskidtojob.Initialize();
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
// Registers the job and performs its request on a background thread; the response is saved as
// the file <task id> in the temp folder, and CompleteJob runs on the main thread.
public static int  _submitjob(com.brirelor.ayename99.httpjob _job) throws Exception{
// Sets up the map and temp folder even before the service itself has been created.
_service_create();
if (mostCurrent == null) { 
try {
BA.applicationContext.startService(new android.content.Intent(BA.applicationContext, httputils2service.class));
} catch (RuntimeException e) {
BA.LogInfo("httputils2service not started: " + e);
}
 };
// Ids count up from 1 within the process: the first job gets id 1 and its response goes to the
// file "1".
_taskcounter = _taskcounter+1;
_taskidtojob.Put(_taskcounter,_job);
final int _taskid = _taskcounter;
final String _url = _job._link;
// The url, id and folder are copied into finals for the thread, so it reads neither the job nor
// the statics.
final String _folder = _tempfolder;
new Thread(new Runnable() {
public void run() {
String _error = "";
try {
java.net.HttpURLConnection _hc = (java.net.HttpURLConnection) new java.net.URL(_url).openConnection();
// Connecting and reading each wait at most 30 seconds.
_hc.setConnectTimeout(30000);
_hc.setReadTimeout(30000);
int _code = _hc.getResponseCode();
// Only a 2xx status saves the body; any other status, for example 404, sets the error to "HTTP
// 404" and writes no file.
if (_code >= 200 && _code < 300) {
anywheresoftware.b4a.keywords.Common.File.Copy2(_hc.getInputStream(),anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,BA.NumberToString(_taskid),false).getObject());
} else {
_error = "HTTP " + _code;
}
_hc.disconnect();
} catch (Exception e) {
_error = String.valueOf(e);
}
final boolean _success = _error.equals("");
// Completion is posted to the main thread, so the map changes and _complete run there.
BA.handler.post(new Runnable() {
public void run() {
try {
_completejob(_taskid,_success);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
return _taskcounter;
}
public static String  _completejob(int _taskid,boolean _success) throws Exception{
com.brirelor.ayename99.httpjob _job = null;
_job = (com.brirelor.ayename99.httpjob)(_taskidtojob.Get(_taskid));
// A missing entry means this id was already completed; it is logged and nothing else happens.
if (_job== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","HttpUtils2Service: job completed multiple times - "+BA.NumberToString(_taskid),0);
return "";
 };
// The entry is removed before _complete, so the map holds only pending jobs.
_taskidtojob.Remove(_taskid);
_job._success = _success;
_job._complete(_taskid);
return "";
}
}
