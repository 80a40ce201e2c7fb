/*
 * Runs the app's home screen by forwarding Android lifecycle, menu and key callbacks into the BA
 * event system, which calls the static underscore subs below. onCreate creates one process-wide
 * BA, sets a BALayout as content and polls every 5 ms until the layout has a width;
 * afterFirstLayout then builds the activity BA, runs the globals and raises activity_create and
 * activity_resume. Every static handler reaches its views through mostCurrent, so that field must
 * point at the live instance before any handler runs. _activity_create loads the layout, starts
 * timers that later build the drawer and may show a privacy panel, may offer an update dialog
 * driven by remote config, and starts a resumable JSON download that can fetch pictures into
 * internal storage.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.tchart.md.MaterialDialogsWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class acthome1 extends AppCompatActivity implements B4AActivity {
    /**
     * The live instance. It is set in onCreate and onResume and cleared in onPause unless
     * dontPause is set. Every static sub dereferences it, so they assume an instance is current.
     */
    public static acthome1 mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and reused by every later instance. Timers,
     * process events and resumable subs all run through it.
     */
    public static BA processBA;
    /**
     * Ensures WaitForLayout completes setup only once per onCreate. onCreate resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised, and passed to it as
     * FirstTime.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * These cache the subExists lookups. They stay null until the first key event and are then
     * reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    //*Обратные вызовы (сообщения Activity)*
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       mostCurrent = this;
		// Only the first creation in the process builds processBA and records the display density.
		// A recreation instead finishes any older instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.acthome1");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a recreated instance from finishing itself when previousOne
			// still points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (acthome1).");
				p.finish();
			}
		}
        // The process stays marked paused, with no activity BA exposed, until afterFirstLayout
        // finishes create and unpauses it.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted only when startFromActivity returns true. wl is also handed to
        // that helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size before the activity-level setup runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// This stops if setup already ran or if no instance is current, for example after an
			// onPause in between.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the process globals and then the activity globals,
	 * and raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.acthome1");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting lastId makes the views created for this instance get ids counting from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.acthome1", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The globals sub creates the view wrappers that _activity_create fills through
        // LoadLayout. If the order were reversed, those fields would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (acthome1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed during activity_create, resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acthome1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is invalidated through reflection so that items added during create are shown.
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
		// Items are only collected here. onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // actionbarhomeclick sub exists. Failures are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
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
			// The event name is lower-cased with BA.cul, and a click raises "<name>_click".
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
    // This always returns true, so the menu is shown whatever the hook did.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
							// The clicked item's title is passed as the event sender.
							processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that StartActivity calls and httpjob event targets use to refer to this
     * activity.
     */
    public static Class<?> getObject() {
		return acthome1.class;
	}
    /**
     * Checks the onkeydown hook first and then activity_keypress. From JELLY_BEAN_MR2 on, a back
     * press is consumed at once and the sub runs afterwards from the handler. Other keys run
     * synchronously and are consumed only if the sub asks for it.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
			// A null or true result consumes the key. A false result on back finishes the
			// activity. _activity_keypress returns false only after ExitApplication.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	
/**
 * Mirrors onKeyDownHandler for activity_keyup but never posts. A null or true result consumes the
 * key.
 */
private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
				Boolean res = (Boolean)processBA.raiseEvent2(_activity,
						false, "activity_keyup", false, keyCode);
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
		// The new intent is stored so that later getIntent calls return it and not the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // The early returns skip a pause that arrives before create has finished, or on an
        // instance that has been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (acthome1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (acthome1) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
		  processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause)
            processBA.setActivityPaused(true);
        if (!dontPause)
            mostCurrent = null;
        // The instance is remembered only when it is not finishing, so that a recreated instance
        // can finish it.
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
        // On the first resume activityBA is still null because create is waiting for layout.
        // afterFirstLayout raises resume itself in that case.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted so that it runs after this callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity weakly and does nothing if another instance has become current or the
	 * activity was paused meanwhile.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (acthome1) Resume **");
            if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
   @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		// The result is forwarded to processBA first. The hook then receives only the two codes,
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
   private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission, in the order the
     * permissions were given.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own activity_permissionresult event with its name and
            // granted flag.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Uses reflection to call main's initializeProcessGlobals. Any failure is wrapped in a
 * RuntimeException and aborts the activity setup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static FirebaseAnalyticsWrapper _analytics = null;
/**
 * Fires 300 ms after create. It builds the drawer and then stops itself.
 */
public static Timer _tim2 = null;
/**
 * Initialized in create but started only by _tim2_tick, and it stops itself on its first tick.
 */
public static Timer _tim5 = null;
/**
 * Started only while the stored Privacy_Accepted value is "False". It builds the policy panel on
 * its first tick.
 */
public static Timer _timerpolicy = null;
/**
 * Holds the DateTime.getNow value of the last press that showed the exit toast. 0 means there was
 * no such press.
 */
public static long _lastexitclicktime = 0L;
/**
 * View and helper wrappers for this instance. _globals creates them, and LoadLayout and the timer
 * subs fill them.
 */
public Common __c = null;
public PanelWrapper _p3fani = null;
public MSMaterialDrawer _drawer = null;
public MSMaterialDrawerBuilder _drawerbuilder = null;
public smdraweritem _draweritem = null;
public LabelWrapper _lblseke = null;
public MaterialDialogsWrapper _dialog = null;
public PanelWrapper _policypanel = null;
public PanelWrapper _p1azmoon = null;
public PanelWrapper _p2tablo = null;
public PanelWrapper _p4 = null;
public PanelWrapper _p5 = null;
public LabelWrapper _policytext = null;
public AdViewWrapper _bannerad = null;
public LabelWrapper _lblazmoon = null;
public LabelWrapper _lbltabloo = null;
public LabelWrapper _lblkarname = null;
public LabelWrapper _lblfani = null;
public LabelWrapper _lblpishnahad = null;
public LabelWrapper _lblemtiaz = null;
public PanelWrapper _pnlseke = null;
/**
 * Module references, reached here only to pass each module's getObject to StartActivity.
 */
public com.brirelor.ayename99.main _main = null;
public com.brirelor.ayename99.actintro _actintro = null;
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
public com.brirelor.ayename99.firebasemessaging _firebasemessaging = null;
public com.brirelor.ayename99.pushactivity _pushactivity = null;
public com.brirelor.ayename99.showad _showad = null;
public com.brirelor.ayename99.starter _starter = null;
public com.brirelor.ayename99.statemanager _statemanager = null;
public com.brirelor.ayename99.httputils2service _httputilsservice = null;
/**
 * Sets up the home screen on every creation. It handles first-start files, the privacy timer, the
 * update dialog, localized labels and the banner ad, and finally starts the JSON check.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmhomepage",mostCurrent.activityBA);
_tim2.Initialize(processBA,"tim2",300);
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tim5.Initialize(processBA,"tim5",100);
// In the region reported by tasks._check_region, the locale is forced to "fa" before any strings
// are read.
if (tasks._check_region(mostCurrent.activityBA)) { 
tasks._set_locale(mostCurrent.activityBA,"fa");
 };
 // first start: create the pictures folder and the stored flags
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/Android/data/Brirelor/pics")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7851978","azmon directorey build",0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/Android/data/Brirelor/pics");
// replacePics starts as "noText", so the first server value that differs from it triggers the
// picture download.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"replacePics","noText");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Privacy_Accepted","False");
 };
// Only the exact text "False" starts the policy timer. _posetive_click writes "True", which stops
// the panel from appearing on later starts.
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Privacy_Accepted").equals("False")) { 
_timerpolicy.Initialize(processBA,"TimerPolicy",80);
_timerpolicy.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_analytics.Initialize();
mostCurrent._dialog.Initialize(mostCurrent.activityBA,"md1");
try {
// The dialog is shown when the installed version code is below the remote value stored under
// "<fcm_name>_update". Any exception here is logged and create continues.
if (anywheresoftware.b4a.keywords.Common.Application.getVersionCode()<main._remoteconfig.getLong(main._fcm_name +"_update")) { 
// The dialog was initialized with the prefix "md1", so its buttons are handled by
// _md1_buttonpress.
mostCurrent._dialog.Show(tasks._get_string_resource(mostCurrent.activityBA,"home_dialogupdate_title"),tasks._get_string_resource(mostCurrent.activityBA,"home_dialogupdate_content"),tasks._get_string_resource(mostCurrent.activityBA,"home_dialogupdate_posetive"),tasks._get_string_resource(mostCurrent.activityBA,"home_dialogupdate_negative"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e94) {
			processBA.setLastException(e94);
anywheresoftware.b4a.keywords.Common.LogImpl("7851995",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._lblseke.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblseke")));
// Inside the region lblazmoon and lblfani show their own strings, and outside it the two strings
// are swapped. This matches the way _p1azmoon_click and _p3fani_click swap their target
// activities.
if (tasks._check_region(mostCurrent.activityBA)) { 
mostCurrent._lblazmoon.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_Lblazmoon")));
 }else {
mostCurrent._lblazmoon.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblfani")));
 };
mostCurrent._lbltabloo.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lbltabloo")));
mostCurrent._lblkarname.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblkarname")));
if (tasks._check_region(mostCurrent.activityBA)) { 
mostCurrent._lblfani.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblfani")));
 }else {
mostCurrent._lblfani.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_Lblazmoon")));
 };
mostCurrent._lblpishnahad.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblpishnahad")));
mostCurrent._lblemtiaz.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_lblemtiaz")));
// The ad unit id comes from remote config. The "AdmobBaner" prefix routes ad events to the
// _admobbaner_ subs.
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"AdmobBaner",main._remoteconfig.getString(main._fcm_name +"_Ha_baner1"),AdViewWrapper.SIZE_BANNER);
// The banner is full width and 50 dip high, placed 18 dip below the bottom of pnlseke. For
// example, with pnlseke at top 100 and height 60 at density 2, it is placed at 100+60+36 = 196 px.
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),0,mostCurrent._pnlseke.getTop()+mostCurrent._pnlseke.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(18),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._bannerad.BringToFront();
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.LoadAd();
 };
// Returns as soon as the resumable sub reaches its first WaitFor, so create does not wait for the
// network.
_downloadjson();
return "";
}
/**
 * Returns True to consume the key. It returns false only after ExitApplication, which makes
 * HandleKeyDelayed call finish as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (mostCurrent._drawer.IsDrawerOpen()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._drawer.CloseDrawer();
 }else {
 // a second back press within two seconds closes the app
if (_lastexitclicktime+2000>DateTime.getNow()) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return false;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_exit_toastmessage")),anywheresoftware.b4a.keywords.Common.False);
_lastexitclicktime = DateTime.getNow();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Both pause and resume rewrite the label with its digits converted by _topersiandigits.
mostCurrent._lblseke.setText(BA.ObjectToCharSequence(_topersiandigits(tasks._get_string_resource(mostCurrent.activityBA,"home_lblseke"))));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._lblseke.setText(BA.ObjectToCharSequence(_topersiandigits(tasks._get_string_resource(mostCurrent.activityBA,"home_lblseke"))));
return "";
}
public static String  _admobbaner_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72555905","AdmobBaner failed: "+_errorcode,0);
return "";
}
public static String  _admobbaner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72621441","AdmobBaner ReceiveAd",0);
return "";
}
/**
 * Builds the styled policy text. Each Size call pushes a style that a Pop or PopAll removes, and
 * sections 2 and 4 become clickable links through _makelink. If anything throws, the error is
 * logged and null is returned.
 */
public static CSBuilder  _buildpolicytext() throws Exception{
CSBuilder _builder = null;
try {
_builder = new CSBuilder();
anywheresoftware.b4a.keywords.Common.LogImpl("72359299","CSBuilder",0);
// A fixed lead-in string in the loaded typeface, followed by two line breaks.
_builder.Initialize().Typeface(tasks._typeface.getObject()).Append(BA.ObjectToCharSequence("با مطالعه")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_builder.Typeface(tasks._typeface.getObject());
_builder.Size(15).Append(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_content_section1"))).Pop().Append(BA.ObjectToCharSequence("\n"));
_builder.Size(15).Append(BA.ObjectToCharSequence(_makelink(tasks._get_string_resource(mostCurrent.activityBA,"policy_content_section2")).getObject())).Pop();
_builder.Size(15).Append(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_content_section3"))).Pop().Append(BA.ObjectToCharSequence(_makelink(tasks._get_string_resource(mostCurrent.activityBA,"policy_content_section4")).getObject())).Pop().Append(BA.ObjectToCharSequence("\n"));
_builder.Size(15).Append(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_content_section5"))).PopAll();
_builder.PopAll();
// Clickable spans raise their events only after click events are enabled on the label that shows
// the text.
_builder.EnableClickEvents(mostCurrent._policytext.getObject());
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("72359310",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_builder = null;
 };
return _builder;
}
/**
 * Maps each ASCII digit to the matching Persian digit, so "12" becomes "۱۲". The order of the
 * replacements does not matter, because the replacement characters contain no ASCII digits.
 */
public static String  _topersiandigits(String _num) throws Exception{
return _num.replace("0","۰").replace("1","۱").replace("2","۲").replace("3","۳").replace("4","۴").replace("5","۵").replace("6","۶").replace("7","۷").replace("8","۸").replace("9","۹");
}
/**
 * Builds underlined, opaque cyan link text. Clickable uses the prefix "wwww" and the link text
 * itself as the value, so _wwww_click matches on the displayed text. On an exception it logs and
 * returns null.
 */
public static CSBuilder  _makelink(String _link) throws Exception{
CSBuilder _linkbuilder = null;
try {
_linkbuilder = new CSBuilder().Initialize().Underline().Color(0xff00d0ff).Clickable(processBA,"wwww",_link).Append(BA.ObjectToCharSequence(_link)).PopAll();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("72424837",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_linkbuilder = null;
 };
return _linkbuilder;
}
/**
 * Event target for dialogs initialized with the prefix "dialog", such as the source dialog in
 * _md_itemclick. It does nothing.
 */
public static String  _dialog_buttonpress(int _buttontype) throws Exception{
return "";
}
/**
 * Starts a resumable download and returns at its first wait. Several calls can be in progress at
 * the same time.
 */
public static void  _downloadandsavepics(String _link,String _picname) throws Exception{
ResumableSub_DownloadAndSavePics rsub = new ResumableSub_DownloadAndSavePics(null,_link,_picname);
rsub.resume(processBA, null);
}
// Wait For state machine: each case is one step, catchState is the step run after an exception
public static class ResumableSub_DownloadAndSavePics extends BA.ResumableSub {
/**
 * The parent passed here is null, so the steps below use the static fields of acthome1 directly.
 */
public ResumableSub_DownloadAndSavePics(com.brirelor.ayename99.acthome1 parent,String _link,String _picname) {
this.parent = parent;
this._link = _link;
this._picname = _picname;
}
com.brirelor.ayename99.acthome1 parent;
String _link;
String _picname;
com.brirelor.ayename99.httpjob _j = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
// From this step on, any exception while downloading or copying jumps to state 9.
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_j = new com.brirelor.ayename99.httpjob();
_j._initialize(acthome1.processBA,"",acthome1.getObject());
_j._download(_link);
// Suspends until jobdone is raised with _j as the sender. resume is then called again in state 11,
// with the job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", acthome1.processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 4;
_j = (com.brirelor.ayename99.httpjob) result[0];
break;

case 4:
this.state = 7;
// A file is written only when the job succeeded. A failed job goes straight to state 7 to be
// released.
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_out = new File.OutputStreamWrapper();
// Opens the output without append, so an existing picture with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/Android/data/Brirelor/pics/"+_picname,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_j._getinputstream().getObject(),_out.getObject());
_out.Close();
break;

case 7:
this.state = 10;
// Both the success path and the error path reach this step, so the job is always released.
_j._release();
break;

case 9:
this.state = 7;
// Clearing catchState here makes any exception inside this handler propagate instead of looping
// back into it.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("72752526",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(acthome1.mostCurrent.activityBA)),0);
// A failed copy leaves the picture's file open; it is closed, then state 7 releases the job.
if (_out != null && _out.IsInitialized()) {
_out.Close();
}
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            acthome1.processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty sub. The job results are taken by the WaitFor calls in the resumable subs.
 */
public static void  _jobdone(com.brirelor.ayename99.httpjob _job) throws Exception{
}
public static void  _downloadjson() throws Exception{
ResumableSub_DownloadJson rsub = new ResumableSub_DownloadJson(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the JSON file at main._playstorejsonurl and reads the keys picsChenged, items, icon_N
 * and baner_N from it. When picsChenged differs from the stored marker, it starts one icon
 * download and one banner download for each N from 1 to items. Any exception is logged through
 * state 17.
 */
public static class ResumableSub_DownloadJson extends BA.ResumableSub {
public ResumableSub_DownloadJson(com.brirelor.ayename99.acthome1 parent) {
this.parent = parent;
}
com.brirelor.ayename99.acthome1 parent;
com.brirelor.ayename99.httpjob _j = null;
JSONParser _jp = null;
Map _memap = null;
int _i = 0;
/**
 * Step and bound of the for-loop, kept as fields like every other local of this sub.
 */
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
_j = new com.brirelor.ayename99.httpjob();
_j._initialize(acthome1.processBA,"",acthome1.getObject());
_j._download(main._playstorejsonurl);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", acthome1.processBA, this, _j);
this.state = 19;
return;
case 19:
this.state = 4;
_j = (com.brirelor.ayename99.httpjob) result[0];
break;

case 4:
this.state = 7;
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_jp = new JSONParser();
_jp.Initialize(_j._getstring());
_memap = new Map();
_memap = _jp.NextObject();
break;

case 7:
this.state = 8;
_j._release();
break;

case 8:
this.state = 15;
// Pictures are fetched only when the stored marker differs from the server's picsChenged. For
// example, a stored "noText" against "3" starts the downloads and stores "3", and on the next
// start the values match and nothing is fetched.
if (!anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"replacePics").equals(BA.ObjectToString(_memap.Get("picsChenged")))) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// The marker is saved before any picture download starts, so a failed download is retried only
// after the server value changes.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"replacePics",BA.ObjectToString(_memap.Get("picsChenged")));
break;

case 11:
this.state = 14;
step14 = 1;
// The loop runs N from 1 to items inclusive. With items = 3, states 20 and 13 alternate for N = 1,
// 2 and 3, and at N = 4 the test fails and control goes to 14. With items = 0 nothing is
// downloaded.
limit14 = (int) (BA.ObjectToNumber(_memap.Get("items")));
_i = 1;
this.state = 20;
break;

case 13:
this.state = 21;
// Each URL under icon_N and baner_N is saved as iconN.png or banerN.jpg. The sub does not wait for
// these downloads, so they all run concurrently.
_downloadandsavepics(BA.ObjectToString(_memap.Get("icon_"+BA.NumberToString(_i))),"icon"+BA.NumberToString(_i)+".png");
_downloadandsavepics(BA.ObjectToString(_memap.Get("baner_"+BA.NumberToString(_i))),"baner"+BA.NumberToString(_i)+".jpg");
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("72687005",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(acthome1.mostCurrent.activityBA)),0);
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

case 20:
this.state = 14;
// The condition covers both loop directions, although step14 is always 1 here.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 13;
break;

case 21:
this.state = 20;
_i = _i + step14;
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            acthome1.processBA.setLastException(e);
        }
    }
}
}
/**
 * Builds the right-side drawer, with a header image from the asset "drower.jpg" and icons tinted
 * 0xff3f8efc. It runs from _tim2_tick about 300 ms after create and replaces the unbuilt
 * placeholder drawer that _globals creates.
 */
public static String  _initdrawer() throws Exception{
BitmapDrawable _bd = null;
MSAccountHeaderBuilder _aheaderb = null;
AccountHeader.Result _aheaderresult = null;
IconicDrawable _gmd_list = null;
IconicDrawable _gmd_stop = null;
IconicDrawable _gmd_view_array = null;
IconicDrawable _gmd_settings = null;
IconicDrawable _gmd_help = null;
IconicDrawable _gmd_exit_to_app = null;
IconicDrawable _gmd_star = null;
IconicDrawable _gmd_info = null;
_bd = new BitmapDrawable();
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drower.jpg").getObject());
_aheaderb = new MSAccountHeaderBuilder();
_aheaderb.Initialize(mostCurrent.activityBA,"MSA");
_aheaderb.withHeaderBackground(_bd.getObject());
_aheaderresult = _aheaderb.build();
_gmd_list = new IconicDrawable();
_gmd_list.Initialize(processBA,"gmd_list");
_gmd_list.setColor(0xff3f8efc);
_gmd_stop = new IconicDrawable();
_gmd_stop.Initialize(processBA,"gmd_stop");
_gmd_stop.setColor(0xff3f8efc);
_gmd_view_array = new IconicDrawable();
_gmd_view_array.Initialize(processBA,"gmd_view_array");
_gmd_view_array.setColor(0xff3f8efc);
_gmd_settings = new IconicDrawable();
_gmd_settings.Initialize(processBA,"gmd_settings");
_gmd_settings.setColor(0xff3f8efc);
_gmd_help = new IconicDrawable();
_gmd_help.Initialize(processBA,"gmd_help");
_gmd_help.setColor(0xff3f8efc);
_gmd_exit_to_app = new IconicDrawable();
_gmd_exit_to_app.Initialize(processBA,"gmd_exit_to_app");
_gmd_exit_to_app.setColor(0xff3f8efc);
_gmd_star = new IconicDrawable();
_gmd_star.Initialize(processBA,"gmd_star");
_gmd_star.setColor(0xff3f8efc);
_gmd_info = new IconicDrawable();
_gmd_info.Initialize(processBA,"gmd_info");
_gmd_info.setColor(0xff3f8efc);
// The "MD" prefix routes item clicks to _md_itemclick.
mostCurrent._drawerbuilder.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._drawerbuilder.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._drawerbuilder.withAccountHeader(_aheaderresult);
mostCurrent._draweritem._initialize(mostCurrent.activityBA,mostCurrent._drawerbuilder);
mostCurrent._draweritem.addItemWithId(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem1"),_gmd_list.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,1,"",AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._draweritem.addItemWithId(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem2"),_gmd_stop.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,1,"",AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._draweritem.addItemWithId(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem3"),_gmd_view_array.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,2,"",AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
// The header sits between items 3 and 5. _md_itemclick has no case 3 and jumps from position 2 to
// position 4.
mostCurrent._draweritem.addHeader(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem4"),anywheresoftware.b4a.keywords.Common.True,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("bold.ttf")));
mostCurrent._draweritem.addItem(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem5"),_gmd_settings.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,3,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._draweritem.addItem(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem6"),_gmd_star.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,4,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._draweritem.addItem(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem7"),_gmd_help.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,5,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
// The extra item is added only when "<fcm_name>_Manba" is true. It shifts the exit item from
// position 7 to position 8, and _md_itemclick checks the same flag at position 7.
if (main._remoteconfig.getBoolean(main._fcm_name +"_Manba")) { 
mostCurrent._draweritem.addItem(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem8"),_gmd_info.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,5,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
 };
mostCurrent._draweritem.addItem(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem9"),_gmd_exit_to_app.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,5,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._drawer = mostCurrent._drawerbuilder.Build();
return "";
}
/**
 * Creates fresh wrappers for each new instance and resets the exit-press time to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._p3fani = new PanelWrapper();
mostCurrent._drawer = new MSMaterialDrawer();
mostCurrent._drawerbuilder = new MSMaterialDrawerBuilder();
mostCurrent._draweritem = new smdraweritem();
mostCurrent._lblseke = new LabelWrapper();
mostCurrent._dialog = new MaterialDialogsWrapper();
_lastexitclicktime = 0L;
mostCurrent._policypanel = new PanelWrapper();
mostCurrent._p1azmoon = new PanelWrapper();
mostCurrent._p2tablo = new PanelWrapper();
mostCurrent._p4 = new PanelWrapper();
mostCurrent._p5 = new PanelWrapper();
mostCurrent._policytext = new LabelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._lblazmoon = new LabelWrapper();
mostCurrent._lbltabloo = new LabelWrapper();
mostCurrent._lblkarname = new LabelWrapper();
mostCurrent._lblfani = new LabelWrapper();
mostCurrent._lblpishnahad = new LabelWrapper();
mostCurrent._lblemtiaz = new LabelWrapper();
mostCurrent._pnlseke = new PanelWrapper();
return "";
}
/**
 * Opens the drawer. It relies on _tim2_tick having already built it.
 */
public static String  _imageview8_click() throws Exception{
mostCurrent._drawer.OpenDrawer();
return "";
}
/**
 * Creates the timers and the analytics wrapper that are shared by every instance in the process.
 */
public static String  _process_globals() throws Exception{
_analytics = new FirebaseAnalyticsWrapper();
_tim2 = new Timer();
_tim5 = new Timer();
_timerpolicy = new Timer();
return "";
}
public static String  _labelmatn_click() throws Exception{
return "";
}
/**
 * Only button types -1 and 1 act. Type -1 only logs. Type 1 opens the market page stored in remote
 * config when "<fcm_name>_update_bybuild" is false, and otherwise calls tasks._safhe_barnameh with
 * the app's own package name.
 */
public static String  _md1_buttonpress(int _buttontype) throws Exception{
if (_buttontype==-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7917506","-111",0);
 };
if (_buttontype==1) { 
if (main._remoteconfig.getBoolean(main._fcm_name +"_update_bybuild")==anywheresoftware.b4a.keywords.Common.False) { 
tasks._open_market_page(mostCurrent.activityBA,main._remoteconfig.getString(main._fcm_name +"_update_market"));
anywheresoftware.b4a.keywords.Common.LogImpl("7917512",main._remoteconfig.getString(main._fcm_name +"_update_market"),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("7917514","_update_bybuild="+BA.ObjectToString(main._remoteconfig.getBoolean(main._fcm_name +"_update_bybuild")),0);
tasks._safhe_barnameh(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 };
 };
return "";
}
/**
 * Dispatches on the drawer position. The identifier is only logged. With _Manba true, position 7
 * shows the source dialog and position 8 exits. With _Manba false, position 7 exits.
 */
public static String  _md_itemclick(int _position,int _identifier) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71441793","Clicked:"+BA.NumberToString(_position)+" Iden:"+BA.NumberToString(_identifier),0);
switch (_position) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actlistazmoon.getObject());
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._acttabloo.getObject());
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actfani.getObject());
 break; }
case 4: {
// Opens an email to a fixed address through the tasks helper.
tasks._send_email(mostCurrent.activityBA,"developer@mail.example","آیین‌نامه");
 break; }
case 5: {
tasks._rate_application(mostCurrent.activityBA);
 break; }
case 6: {
tasks._open_webpage(mostCurrent.activityBA,main._urlscheme+"://privacy.example/google_play/BrirelorAeyname.html");
 break; }
case 7: {
if (main._remoteconfig.getBoolean(main._fcm_name +"_Manba")) { 
MaterialDialogsWrapper _sourcedialog = new MaterialDialogsWrapper();
_sourcedialog.Initialize(mostCurrent.activityBA,"dialog");
_sourcedialog.Show(tasks._get_string_resource(mostCurrent.activityBA,"DrawerItem8"),"https://source.example","","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 break; }
case 8: {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}
/**
 * Removes the panel without saving acceptance, so the panel appears again on the next create.
 */
public static String  _neture_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72162689","Natu cLICK",0);
mostCurrent._policypanel.RemoveView();
return "";
}
/**
 * Inside the region it sets the locale to "fa" and opens actlistazmoon. Outside the region it
 * opens actfani, matching the swapped label text.
 */
public static String  _p1azmoon_click() throws Exception{
if (tasks._check_region(mostCurrent.activityBA)) { 
tasks._set_locale(mostCurrent.activityBA,"fa");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actlistazmoon.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actfani.getObject());
 };
return "";
}
public static String  _p2tablo_click() throws Exception{
if (tasks._check_region(mostCurrent.activityBA)) { 
tasks._set_locale(mostCurrent.activityBA,"fa");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._acttabloo.getObject());
return "";
}
/**
 * This is the mirror of _p1azmoon_click. Inside the region it opens actfani, and outside it opens
 * actlistazmoon.
 */
public static String  _p3fani_click() throws Exception{
if (tasks._check_region(mostCurrent.activityBA)) { 
tasks._set_locale(mostCurrent.activityBA,"fa");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actfani.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actlistazmoon.getObject());
 };
return "";
}
public static String  _p4_click() throws Exception{
if (tasks._check_region(mostCurrent.activityBA)) { 
tasks._set_locale(mostCurrent.activityBA,"fa");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actkarname.getObject());
return "";
}
public static String  _p5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._cycleapp.getObject());
return "";
}
public static String  _p6_click() throws Exception{
tasks._rate_application(mostCurrent.activityBA);
return "";
}
public static String  _panelpolicy_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72293761","panelPolicy_click",0);
return "";
}
/**
 * Stores "True", which stops _activity_create from starting the policy timer on later starts, and
 * then removes the panel.
 */
public static String  _posetive_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Privacy_Accepted","True");
mostCurrent._policypanel.RemoveView();
return "";
}
/**
 * A one-shot tick. It builds the drawer, stops itself and starts _tim5, which stops itself on its
 * own first tick 100 ms later.
 */
public static String  _tim2_tick() throws Exception{
_initdrawer();
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tim5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tim5_tick() throws Exception{
_tim5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the policy panel in code. On a 1080x1920 screen the panel is at x 162 and y 960-270 =
 * 690, 756 px wide and 690 px high. Title, text and buttons are stacked at 1%y, 8%y and 28%y, and
 * the two buttons are each 34%x wide, side by side at 1%x and 35%x.
 */
public static String  _timerpolicy_tick() throws Exception{
ColorDrawable _cd = null;
LabelWrapper _posetive = null;
LabelWrapper _neture = null;
LabelWrapper _labeltitlpolici = null;
_cd = new ColorDrawable();
// The background is light gray with 20 px corners and a 2 px dark gray border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,215,215,215),20,2,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
try {
// The timer is stopped first, so the panel is built only once.
_timerpolicy.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_posetive = new LabelWrapper();
_neture = new LabelWrapper();
_labeltitlpolici = new LabelWrapper();
// The event prefixes route clicks to _panelpolicy_click, _posetive_click, _labelmatn_click and
// _neture_click.
mostCurrent._policypanel.Initialize(mostCurrent.activityBA,"panelPolicy");
mostCurrent._policypanel.BringToFront();
_posetive.Initialize(mostCurrent.activityBA,"posetive");
mostCurrent._policytext.Initialize(mostCurrent.activityBA,"labelMatn");
_neture.Initialize(mostCurrent.activityBA,"neture");
_labeltitlpolici.Initialize(mostCurrent.activityBA,"LabeltitlPolici");
mostCurrent._activity.AddView(mostCurrent._policypanel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA));
mostCurrent._policypanel.setBackground(_cd.getObject());
mostCurrent._policypanel.AddView(_labeltitlpolici.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(68,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(7,mostCurrent.activityBA));
_labeltitlpolici.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._policypanel.AddView(mostCurrent._policytext.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(8,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(68,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20,mostCurrent.activityBA));
mostCurrent._policytext.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._policypanel.AddView(_neture.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(28,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(34,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(7,mostCurrent.activityBA));
_neture.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_neture.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_neture")));
_neture.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_neture.setTextSize(20);
mostCurrent._policypanel.AddView(_posetive.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(35,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(28,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(34,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(7,mostCurrent.activityBA));
_posetive.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_posetive.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_posetive")));
_posetive.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_posetive.setTextSize(20);
_labeltitlpolici.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"policy_title")));
_labeltitlpolici.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_labeltitlpolici.setTextSize(22);
// The styled text comes from _buildpolicytext, whose link spans become clickable through
// EnableClickEvents on this label.
mostCurrent._policytext.setText(BA.ObjectToCharSequence(_buildpolicytext().getObject()));
mostCurrent._policytext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
} 
       catch (Exception e102) {
			processBA.setLastException(e102);
anywheresoftware.b4a.keywords.Common.LogImpl("72031633",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Matches the clicked link text against four literals, each with a trailing space, and every match
 * opens the same policy page. Text that matches none of them does nothing, and any exception is
 * logged.
 */
public static String  _wwww_click(Object _word) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72490369","WORD CLICK",0);
try {
switch (BA.switchObjectToInt(_word,"سیاست حریم شخصی ","Privacy Policy ","شرایط استفاده ","Terms of Use ")) {
case 0: case 1: {
tasks._open_webpage(mostCurrent.activityBA,main._urlscheme+"://privacy.example/google_play/BrirelorAeyname.html");
 break; }
case 2: case 3: {
tasks._open_webpage(mostCurrent.activityBA,main._urlscheme+"://privacy.example/google_play/BrirelorAeyname.html");
 break; }
}
;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("72490378",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
