/*
 * Hosts a screen whose create handler either loads and shows an interstitial ad or opens a link
 * and finishes, chosen by firebasemessaging._notif_or_admob. onCreate builds the process-wide BA
 * once, sets a BALayout as content and polls with WaitForLayout until that layout has a width.
 * afterFirstLayout then builds the activity BA, runs the globals and raises activity_create and
 * activity_resume. The static mostCurrent names the live instance, and handlers and posted
 * runnables compare against it so that late callbacks from a replaced or paused instance do
 * nothing. Lifecycle, menu, key and permission callbacks are forwarded to processBA as hooks or
 * named events.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class showad extends AppCompatActivity implements B4AActivity {
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set.
     */
    public static showad mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Holds the last instance that paused without finishing, so that a later onCreate can finish
     * it; the weak reference does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static BA processBA;
    /**
     * Static because the static WaitForLayout reads it; each onCreate resets it to false, so the
     * size is captured once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create in this process is raised, and that event receives
     * it as its argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists, looked up on the first key press; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       mostCurrent = this;
		// processBA is static, so it is built only on the first create in the process; later
		// creates reuse it and finish an older paused instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.showad");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skipping p == this keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showad).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has built the activity BA and clears the flag.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Drops the reference to the old activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true; wl is passed to
        // that call in either case.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the check repeats every
            // 5 ms until it has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the first measured size, for example 1080 by 1920 pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll waited; only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.showad");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.showad", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run through main before this activity's globals, and _globals creates
        // the interstitial wrapper that _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showad) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create handed control to another instance, the resume event is not raised
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showad) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt so that items added during activity_create
        // appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; while it is null, onCreateOptionsMenu returns
		// false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // onOptionsItemSelected raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises name plus "_click";
			// for example, Share gives share_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
							// The item's title is passed as the event sender.
							processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return showad.class;
	}
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before activity_keypress is considered.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and activity_keypress runs on a later
			// handler turn; if that handler returns false, runDirectly finishes the activity then.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the handler's result decides whether
				// super.onKeyDown also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
                    return true;
			}
		}
		return false;
	}
    private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on Back finishes the activity, while
			// false on any other key, such as volume up, returns false and the system handles it.
			if (res == null || res == true)
                return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	
private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
				Boolean res = (Boolean)processBA.raiseEvent2(_activity,
						false, "activity_keyup", false, keyCode);
				// Same null-or-true rule as activity_keypress, but a false result here never
				// finishes the activity.
				if (res == null || res == true)
                    return true;
		}
		return false;
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	  public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before the first layout finished, so no
        // pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause the pause event is still raised, but the BA stays unpaused and
        // mostCurrent is kept.
        if (!dontPause) {
            BA.LogInfo("** Activity (showad) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (showad) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
		  processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause)
            processBA.setActivityPaused(true);
        if (!dontPause)
            mostCurrent = null;
        // Only an activity that pauses without finishing is remembered; the next onCreate finishes
        // it if it is a different instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised, so it runs after onResume returns;
        	// ResumeMessage drops it if another instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Compares identity through the weak reference, which also fails once the activity has
			// been collected.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showad) Resume **");
            if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
   @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		// The hook receives the request and result codes but not the returned data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
   private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission; for example, two permissions with only the first
        // granted give (first, true) and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public static void initializeProcessGlobals() {
             try {
                // Finds the class main in the app's package by reflection; any failure is
                // rethrown, so the create fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Static, so it outlives each instance; _process_globals resets it to an empty string.
 */
public static String _notif_link = "";
public static String _adb_token = "";
public Common __c = null;
/**
 * A new wrapper is made by _globals on each first layout, so each instance has its own.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitial = null;
/**
 * firebasemessaging marks what the last message opens here: after an adb message, the interstitial
 * for _adb_token once it is loaded; after a notif message, its tap opens _notif_link.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Any value other than "admob" takes the link branch.
if (firebasemessaging._notif_or_admob.equals("admob")) { 
mostCurrent._interstitial.Initialize(mostCurrent.activityBA,"interstitial",_adb_token);
mostCurrent._interstitial.LoadAd();
 }else {
tasks._open_link(mostCurrent.activityBA,_notif_link,"");
// Finishes right after the link is opened, so this screen shows nothing in that case.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._interstitial = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public static String  _interstitial_failedtoreceivead(String _errorcode) throws Exception{
// When the ad fails to load, the empty activity is finished; when it loads,
// _interstitial_receivead shows it.
mostCurrent._activity.Finish();
return "";
}
public static String  _interstitial_receivead() throws Exception{
mostCurrent._interstitial.Show();
return "";
}
public static String  _process_globals() throws Exception{
_notif_link = "";
_adb_token = "";
return "";
}
}
