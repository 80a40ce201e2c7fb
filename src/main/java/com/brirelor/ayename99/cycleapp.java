/*
 * Runs one Android screen that downloads a JSON description of content items, turns each item into
 * a page of views, and shows the pages in a horizontally cycling pager whose buttons open each
 * item's link. The Activity lifecycle methods forward to a process-wide BA object that raises
 * named events such as activity_create, and these reach the static underscore methods further
 * down. Events fire only after the first layout pass, so activityBA and _activity stay null until
 * then. _activity_create starts a chain of three resumable state machines that all work through
 * the static mostCurrent instance: DownloadJson fills _jsonitems, loadcontentitems fills
 * _contentlist, and addpanels builds the pages. When no exception is caught, each step starts the
 * next.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import de.qualalor.objects.PaletteWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import zhitex.wrap.viewpager.Hitex_HorizontalCycleViewPager;

/**
 * Static fields are shared by every instance of this screen, so a recreated instance sees the same
 * processBA, isFirst, mostCurrent and previousOne.
 */
public class cycleapp extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers below reach the views only through it, so they need a current instance.
	 */
	public static cycleapp mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a width. It
	 * stops afterFirstLayout from running twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in the process. It is passed to activity_create as the
	 * first-time flag and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances. Every lifecycle
	 * hook and event passes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It is built in afterFirstLayout, so it is null until
	 * the first layout pass, which onResume checks.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled by addMenuItem in insertion order and turned into menu entries in
     * onCreateOptionsMenu. Null means no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key event, then holds whether the handler exists, so subExists runs at
     * most once per instance. onKeyUpSubExist works the same way for key-up events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Two-slot array allocated in _globals. _activity_create writes both slots before building the
     * background gradient, so it must not be used before globals have run.
     */
    public static int[] _gradientcolors = null;
 /**
  * Starts as a fixed default from _globals and is overwritten by _palette_generated. addpanels
  * reads it when colouring each button, so a button gets whichever value is present at that
  * moment.
  */
 public static int _darkvibrantcolor = 0;
public Common __c = null;
/**
 * Holds one _content per JSON item in JSON order. List index i is also page i and button tag i.
 */
public List _contentlist = null;
public Hitex_HorizontalCycleViewPager _cyclepager = null;
public GradientDrawable _backgroundgradient = null;
/**
 * Parsed JSON root object. It starts as the empty Map from _globals and is replaced only when the
 * download succeeds.
 */
public Map _jsonitems = null;
public main _main = null;
public actintro _actintro = null;
public acthome1 _acthome1 = null;
public starter _starter = null;
public fehrest _fehrest = null;
public dorost _dorost = null;
public tabloha _tabloha = null;
public httputils2service _httputils2service = null;
public actlistazmoon _actlistazmoon = null;
public actazmoontrue _actazmoontrue = null;
public showad _showad = null;
public statemanager _statemanager = null;
public matn _matn = null;
public tasks _tasks = null;
public actfani _actfani = null;
public firebasemessaging _firebasemessaging = null;
public pushactivity _pushactivity = null;
public actkarname _actkarname = null;
public acttabloo _acttabloo = null;
/**
 * Record for one item. Initialize must run before use: it sets IsInitialized and fills every field
 * with an empty string, zero or an empty bitmap wrapper.
 */
public static class _content{
public boolean IsInitialized;
public String titr;
public String matn;
public String star;
public String nasb;
public String btntext;
public String link;
public int tedad;
/**
 * Set in loadcontentitems from internal storage when the file exists, otherwise from an asset
 * image. baner is set the same way.
 */
public CanvasWrapper.BitmapWrapper icon;
public CanvasWrapper.BitmapWrapper baner;
public void Initialize() {
IsInitialized = true;
titr = "";
matn = "";
star = "";
nasb = "";
btntext = "";
link = "";
tedad = 0;
icon = new CanvasWrapper.BitmapWrapper();
baner = new CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout can tell whether this instance is
        // still the current one.
        mostCurrent = this;
		// Only the first instance in the process builds processBA and records the display density
		// for scaling. Later instances reuse processBA and finish any older instance left in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.cycleapp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cycleapp).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout or ResumeMessage sets the flag
        // back to false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared activity BA. afterFirstLayout stores the new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity. Only when that call returns true is wl also posted
        // here with a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
	 * size and runs afterFirstLayout once. Example: a check that sees width 0 reposts itself; a
	 * later check that sees a width of 1080 stores the width and height and sets the flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the layout keeps that
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Returns early when a newer instance has replaced this one during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.cycleapp");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on every creation,
        // and then _activity is rebound to activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.cycleapp", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before activity globals, and both before activity_create,
        // because _activity_create configures the objects made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cycleapp) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs. The resume
		// steps below run only for the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cycleapp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and above, so the menu
        // is rebuilt after creation. A failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Creates the list on first use. Items then become menu entries in the order they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. It is reached by reflection, and a failure is printed without
            // stopping menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection to keep pre-API-11 support.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a click raises the lower-cased name
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and counts as handled. Any other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so the menu is shown.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The returned class is passed to httpjob._initialize in DownloadJson.
     */
    public static Class<?> getObject() {
		return cycleapp.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later turn of the message loop, and
			// true is returned at once, so the system never handles back itself. HandleKeyDelayed
			// then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key is handled at once. If the handler does not consume it, the key
				// falls through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true result from activity_keypress as consumed. A false result
	 * on the back key finishes the activity; for any other key it returns false. Example: back
	 * with the handler returning false leads to finish() and a result of true.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Mirrors onKeyDown: a null or true result from activity_keyup consumes the key, and
		// anything else falls through to the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause processing happens before afterFirstLayout has built _activity, or for an
        // instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cycleapp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cycleapp) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again, which lets ResumeMessage accept this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted so activity_resume runs after onResume returns. It does nothing if mostCurrent was
     * cleared or another instance became current in between. The weak reference does not keep a
     * waiting instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            cycleapp mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cycleapp) Resume **");
            // mostCurrent is checked again before the event is raised, so a change in between
            // still stops the resume.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The result goes to processBA first. The hook receives only the request and result
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and creates this instance's objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are read at the same index, and each pair is sent as the
        // permission name and a granted flag.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class or method, is rethrown as RuntimeException and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Configures the objects from _globals: the pager, a two-colour bottom-to-top gradient with corner
 * radius 5, and the activity background. It then shows a loading dialog and starts the download
 * chain, which returns at its first wait, so this method ends before any content exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The pager must be initialized before ResumableSub_addpanels adds it to the activity.
mostCurrent._cyclepager.Initialize(mostCurrent.activityBA,"HCycle");
_gradientcolors[0] = Colors.DarkGray;
_gradientcolors[1] = Colors.LightGray;
mostCurrent._backgroundgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_gradientcolors);
mostCurrent._backgroundgradient.setCornerRadius(5.0F);
mostCurrent._activity.setColor(0xfff8f8ff);
// The dialog stays up until ResumableSub_addpanels or ResumableSub_loadcontentitems hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("LOADING ... "),Common.True);
_downloadjson();
return "";
}
/**
 * activity_pause and activity_resume reach these handlers, which do nothing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the state machine. It runs synchronously up to its first Sleep and continues from the
 * message loop after that.
 */
public static void  _addpanels() throws Exception{
ResumableSub_addpanels rsub = new ResumableSub_addpanels(null);
rsub.resume(processBA, null);
}
// Builds one page per content item and hands the pages to the cycle pager.
public static class ResumableSub_addpanels extends BA.ResumableSub {
public ResumableSub_addpanels(cycleapp parent) {
this.parent = parent;
}
/**
 * parent is always null here, because the starters pass null. parent.mostCurrent still works
 * because mostCurrent is static, and Java resolves a static field through a null reference without
 * dereferencing it.
 */
cycleapp parent;
/**
 * Values that a plain method would keep in locals are fields here, so they survive the Sleep
 * between state 6 and state 13.
 */
_content _item = null;
PanelWrapper[] _pan = null;
ButtonWrapper[] _btn = null;
int _i = 0;
LabelWrapper _lbltitr = null;
LabelWrapper _lblmtn = null;
LabelWrapper _lblstar = null;
LabelWrapper _lblnasb = null;
LabelWrapper _divider = null;
PanelWrapper _panelcountent = null;
PanelWrapper _panelicon = null;
ColorDrawable _pancolordrow = null;
ColorDrawable _paniconcolordrow = null;
ColorDrawable _btncolordrow = null;
PaletteWrapper.PaletteBuilderWrapper _palettebuilder = null;
ImageViewWrapper _baner = null;
ImageViewWrapper _icon = null;
/**
 * The for loop's bounds are stored as fields so the loop can resume after each Sleep.
 */
int limit6;
int step6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // state selects the next step. Each case sets state and either breaks to loop again or returns
    // to wait. catchState is the state to jump to when a step throws, and 0 means rethrow.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//Try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_item = new _content();
_item.Initialize();
// Both arrays are sized from the JSON items value. With 3 items, _pan and _btn each get 3 fresh
// wrappers.
_pan = new PanelWrapper[(int) (BA.ObjectToNumber(parent.mostCurrent._jsonitems.Get((Object)("items"))))];
{
int d0 = _pan.length;
for (int i0 = 0;i0 < d0;i0++) {
_pan[i0] = new PanelWrapper();
}
}
;
_btn = new ButtonWrapper[(int) (BA.ObjectToNumber(parent.mostCurrent._jsonitems.Get((Object)("items"))))];
{
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
_btn[i0] = new ButtonWrapper();
}
}
;
if (true) break;

case 4:
//for
this.state = 7;
step6 = 1;
// The loop runs _i from 0 to length-1 through states 11 (test), 6 (body), 13 (after sleep) and 12
// (increment). Example: 3 pages give limit6 = 2 and bodies for _i = 0, 1 and 2, then state 7. An
// empty array gives limit6 = -1, so no body runs.
limit6 = (int) (_pan.length-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 11:
this.state = 7;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 6:
this.state = 12;
// Page _i reads list entry _i. This works because ResumableSub_loadcontentitems adds one entry per JSON
// item, so JSON item n sits at list index n-1 and the list is as long as the arrays sized from
// "items".
_item = (_content)(parent.mostCurrent._contentlist.Get(_i));
_lbltitr = new LabelWrapper();
_lblmtn = new LabelWrapper();
_lblstar = new LabelWrapper();
_lblnasb = new LabelWrapper();
_divider = new LabelWrapper();
_panelcountent = new PanelWrapper();
_panelicon = new PanelWrapper();
// Pages use the event prefix Pan and buttons use btn_nasb, so their clicks reach _pan_click and
// _btn_nasb_click.
_pan[_i].Initialize(mostCurrent.activityBA,"Pan");
_panelcountent.Initialize(mostCurrent.activityBA,"");
_panelicon.Initialize(mostCurrent.activityBA,"");
_btn[_i].Initialize(mostCurrent.activityBA,"btn_nasb");
_lbltitr.Initialize(mostCurrent.activityBA,"");
_lblmtn.Initialize(mostCurrent.activityBA,"");
_lblstar.Initialize(mostCurrent.activityBA,"");
_lblnasb.Initialize(mostCurrent.activityBA,"");
_divider.Initialize(mostCurrent.activityBA,"");
_pancolordrow = new ColorDrawable();
_paniconcolordrow = new ColorDrawable();
_btncolordrow = new ColorDrawable();
_palettebuilder = new PaletteWrapper.PaletteBuilderWrapper();
_baner = new ImageViewWrapper();
_baner.Initialize(mostCurrent.activityBA,"");
_icon = new ImageViewWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
_lbltitr.setSingleLine(Common.True);
_lblstar.setSingleLine(Common.True);
_lblnasb.setSingleLine(Common.True);
// The second argument is the corner radius. The content panel is white, and the icon panel is
// transparent behind its image.
_pancolordrow.Initialize(Colors.White,(int) (20));
_paniconcolordrow.Initialize(Colors.Transparent,(int) (20));
_panelcountent.setBackground((android.graphics.drawable.Drawable)(_pancolordrow.getObject()));
// The tag holds the page index, and _btn_nasb_click reads it back to pick the item.
_pan[_i].setTag((Object)(_i));
_btn[_i].setTag((Object)(_i));
_baner.setBitmap(_item.baner.getObject());
_baner.setGravity(Gravity.FILL);
_icon.setBitmap(_item.icon.getObject());
_icon.setGravity(Gravity.FILL);
// The generated palette is delivered to _palette_generated.
_palettebuilder.Initialize(processBA,"Palette",_baner.getBitmap());
_palettebuilder.GenerateAsync();
// Pauses this routine for 100 ms, which gives the palette time to arrive before state 13 reads the
// button colour. The routine returns here and resumes at state 13.
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 12;
// Called on each pass, so the dialog is already hidden after the first page's sleep.
Common.ProgressDialogHide();
// Positions and sizes mostly follow percentages of screen width, so the page keeps its
// proportions. Example: on a 400-pixel-wide screen at density 1, the banner sits at 5,5 and
// measures 350 by 172 (90% of 400 minus 10, and 43% of 400).
_pan[_i].AddView((android.view.View)(_baner.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (43),mostCurrent.activityBA)));
// Only the content panel's height uses a percentage of screen height, 60%. Its top sits just below
// the 43%-of-width banner.
_pan[_i].AddView((android.view.View)(_panelcountent.getObject()),Common.DipToCurrent((int) (15)),(int) (Common.PerXToCurrent((float) (43),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),(int) (Common.PerYToCurrent((float) (60),mostCurrent.activityBA)));
_pan[_i].AddView((android.view.View)(_panelicon.getObject()),Common.PerXToCurrent((float) (36),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (36),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_lbltitr.getObject()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (56),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_lblmtn.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_divider.getObject()),Common.PerXToCurrent((float) (44.75),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (110),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_lblstar.getObject()),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (108),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_lblnasb.getObject()),Common.PerXToCurrent((float) (53),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (108),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_pan[_i].AddView((android.view.View)(_btn[_i].getObject()),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (127),mostCurrent.activityBA)+Common.DipToCurrent((int) (10))),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_panelicon.AddView((android.view.View)(_icon.getObject()),(int) (0),(int) (0),_panelicon.getWidth(),_panelicon.getHeight());
_pan[_i].setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._backgroundgradient.getObject()));
_panelicon.setBackground((android.graphics.drawable.Drawable)(_paniconcolordrow.getObject()));
_divider.setColor(Colors.DarkGray);
// Uses whatever _darkvibrantcolor holds now, either the _globals default or a palette result, with
// corner radius 18.
_btncolordrow.Initialize(_darkvibrantcolor,(int) (18));
_btn[_i].setBackground((android.graphics.drawable.Drawable)(_btncolordrow.getObject()));
tasks._style_label(mostCurrent.activityBA,_lblmtn,_item.matn,(float) (3.2),"samim","c",Colors.Gray);
tasks._style_label(mostCurrent.activityBA,_lblstar,_item.star,(float) (4.5),"samim","r",Colors.RGB((int) (66),(int) (66),(int) (66)));
tasks._style_label(mostCurrent.activityBA,_lbltitr,_item.titr,(float) (4),"samim","c",Colors.Black);
tasks._style_label(mostCurrent.activityBA,_lblnasb,_item.nasb,(float) (4.5),"samim","l",Colors.RGB((int) (66),(int) (66),(int) (66)));
// The button is wrapped as a label so the same text styling routine can style its text.
tasks._style_label(mostCurrent.activityBA,(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_btn[_i].getObject())),_item.btntext,(float) (4.8),"samim","c",Colors.White);
 if (true) break;

case 7:
this.state = 10;
// After the loop, the pager is added to fill the whole screen, given the page array, and sent
// behind the other views.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._cyclepager.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent.mostCurrent._cyclepager.SetAdapter(_pan,Common.True,Common.False);
parent.mostCurrent._cyclepager.SendToBack();
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("713107261",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise it is stored as the last
            // exception and the loop continues at the catch state, where it is logged.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
// Opens the link of the item whose index is stored in the clicked button's tag.
public static String  _btn_nasb_click() throws Exception{
try {
		// Common.Sender gives the view that raised the click, here one of the page buttons.
		ButtonWrapper _clickedbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
		// Only tags 0 to 20 are matched, so a button whose tag is above 20 opens nothing. Each tag
		// is the page index set in ResumableSub_addpanels and is used directly as the index into
		// _contentlist.
		switch (BA.switchObjectToInt(_clickedbtn.getTag(),0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20)) {
		// Each case reads the item at the tag's index. An index beyond the end of the list throws,
		// and the catch below logs the exception.
		case 0: {
			Common.LogImpl("713238278","clicked button nasb 0",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(0));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 1: {
			Common.LogImpl("713238282","clicked button nasb 1",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(1));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 2: {
			Common.LogImpl("713238286","clicked button nasb 2",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(2));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 3: {
			Common.LogImpl("713238290","clicked button nasb 3",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(3));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 4: {
			Common.LogImpl("713238294","clicked button nasb 4",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(4));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 5: {
			Common.LogImpl("713238298","clicked button nasb 5",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(5));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 6: {
			Common.LogImpl("713238302","clicked button nasb 6",0);
			_content _item = (_content)(mostCurrent._contentlist.Get(6));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		// Cases 7 to 20 open the link the same way but without the log line.
		case 7: {
			_content _item = (_content)(mostCurrent._contentlist.Get(7));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 8: {
			_content _item = (_content)(mostCurrent._contentlist.Get(8));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 9: {
			_content _item = (_content)(mostCurrent._contentlist.Get(9));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 10: {
			_content _item = (_content)(mostCurrent._contentlist.Get(10));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 11: {
			_content _item = (_content)(mostCurrent._contentlist.Get(11));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 12: {
			_content _item = (_content)(mostCurrent._contentlist.Get(12));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 13: {
			_content _item = (_content)(mostCurrent._contentlist.Get(13));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 14: {
			_content _item = (_content)(mostCurrent._contentlist.Get(14));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 15: {
			_content _item = (_content)(mostCurrent._contentlist.Get(15));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 16: {
			_content _item = (_content)(mostCurrent._contentlist.Get(16));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 17: {
			_content _item = (_content)(mostCurrent._contentlist.Get(17));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 18: {
			_content _item = (_content)(mostCurrent._contentlist.Get(18));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 19: {
			_content _item = (_content)(mostCurrent._contentlist.Get(19));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		case 20: {
			_content _item = (_content)(mostCurrent._contentlist.Get(20));
			tasks._open_link(mostCurrent.activityBA,_item.link,"");
			break; }
		}
 } 
       catch (Exception e14) {
			// The exception is stored and logged, so a failed click does not leave this handler.
			processBA.setLastException(e14);
Common.LogImpl("713238349",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Starts the download routine, which returns to the caller as soon as it waits for the job.
 */
public static void  _downloadjson() throws Exception{
ResumableSub_DownloadJson rsub = new ResumableSub_DownloadJson(null);
rsub.resume(processBA, null);
}
// Downloads the content description JSON and then loads the content items.
public static class ResumableSub_DownloadJson extends BA.ResumableSub {
public ResumableSub_DownloadJson(cycleapp parent) {
this.parent = parent;
}
/**
 * parent is null here as well. Only the static mostCurrent is reached through it.
 */
cycleapp parent;
httpjob _j = null;
JSONParser _jp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//Try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// WaitFor suspends the routine until jobdone is raised for this job. On resume, result[0] carries
// the finished job.
_j = new httpjob();
_j._initialize(processBA,"",cycleapp.getObject());
_j._download(main._playstorejsonurl);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// On failure, _jsonitems keeps its earlier value (the empty Map from _globals on the first run),
// and loading still goes ahead in state 7.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_jp = new JSONParser();
_jp.Initialize(_j._getstring());
// NextObject reads the root as a JSON object, so the downloaded text must start with an object.
parent.mostCurrent._jsonitems = _jp.NextObject();
 if (true) break;

case 7:
this.state = 10;
// The job is released on both the success and the failure path before item loading starts.
_j._release();
_loadcontentitems();
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("713369361",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),(int) (0));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Handler for the jobdone event. It has an empty body.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Creates fresh objects for each new instance: an empty list, the pager, the gradient, a two-slot
 * colour array, a default button colour and an empty JSON map. _activity_create and the loaders
 * need these to be non-null.
 */
public static String  _globals() throws Exception{
mostCurrent._contentlist = new List();
mostCurrent._cyclepager = new Hitex_HorizontalCycleViewPager();
mostCurrent._backgroundgradient = new GradientDrawable();
_gradientcolors = new int[(int) (2)];
_darkvibrantcolor = (int) (0xff082828);
mostCurrent._jsonitems = new Map();
return "";
}
/**
 * Takes the palette's dark vibrant colour, or gray if the palette has none. Only buttons styled
 * after this runs use the new value.
 */
public static String  _palette_generated(PaletteWrapper _palette) throws Exception{
_darkvibrantcolor = _palette.GetDarkVibrantColor(Colors.Gray);
return "";
}
/**
 * Page clicks reach this handler, which does nothing.
 */
public static String  _pan_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the loader, which runs synchronously up to its first Sleep.
 */
public static void  _loadcontentitems() throws Exception{
ResumableSub_loadcontentitems rsub = new ResumableSub_loadcontentitems(null);
rsub.resume(processBA, null);
}
// Builds the content list from the downloaded JSON, using cached images or asset fallbacks.
public static class ResumableSub_loadcontentitems extends BA.ResumableSub {
public ResumableSub_loadcontentitems(cycleapp parent) {
this.parent = parent;
}
cycleapp parent;
/**
 * Fields keep the loop counter and the current item across steps of the state machine.
 */
int _i = 0;
_content _appcontent = null;
int limit3;
int step3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//Try
this.state = 21;
this.catchState = 20;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 20;
// Initialize empties the list, so a repeated load does not append to old entries.
parent.mostCurrent._contentlist.Initialize();
if (true) break;

case 4:
//for
this.state = 18;
step3 = 1;
// JSON keys are numbered from 1, so _i runs from 1 up to items inclusive. With items = 2, it reads
// the keys ending in _1 and then _2.
limit3 = (int) (BA.ObjectToNumber(parent.mostCurrent._jsonitems.Get((Object)("items"))));
_i = (int) (1) ;
this.state = 22;
if (true) break;

case 22:
this.state = 18;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 6;
if (true) break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 6:
this.state = 7;
_appcontent = new _content();
_appcontent.Initialize();
_appcontent.titr = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("title_"+BA.NumberToString(_i))));
_appcontent.matn = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("matn_"+BA.NumberToString(_i))));
_appcontent.star = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("star_"+BA.NumberToString(_i))));
_appcontent.nasb = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("download_"+BA.NumberToString(_i))));
_appcontent.btntext = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("btn_"+BA.NumberToString(_i))));
_appcontent.link = BA.ObjectToString(parent.mostCurrent._jsonitems.Get((Object)("link_"+BA.NumberToString(_i))));
if (true) break;

case 7:
//if
this.state = 12;
// The icon path is resolved under the internal files directory. When that file is missing, an
// asset image is used.
if (File.Exists(File.getDirInternal(),"/Android/data/Brirelor/pics/icon"+BA.NumberToString(_i)+".png")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_appcontent.icon = Common.LoadBitmap(File.getDirInternal(),"/Android/data/Brirelor/pics/icon"+BA.NumberToString(_i)+".png");
 if (true) break;

case 11:
this.state = 12;
_appcontent.icon = Common.LoadBitmap(File.getDirAssets(),"SS.png");
 if (true) break;

case 12:
//if
this.state = 17;
// The banner follows the same rule, with a .jpg file under internal storage and an asset fallback.
if (File.Exists(File.getDirInternal(),"/Android/data/Brirelor/pics/baner"+BA.NumberToString(_i)+".jpg")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_appcontent.baner = Common.LoadBitmap(File.getDirInternal(),"/Android/data/Brirelor/pics/baner"+BA.NumberToString(_i)+".jpg");
 if (true) break;

case 16:
this.state = 17;
_appcontent.baner = Common.LoadBitmap(File.getDirAssets(),"SbanerLoadField.jpg");
 if (true) break;

case 17:
this.state = 23;
// Entries are added in loop order, so key number _i ends up at list index _i-1.
parent.mostCurrent._contentlist.Add((Object)(_appcontent));
 if (true) break;

case 18:
this.state = 21;
// Page building starts only after every item has been added.
_addpanels();
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
// On an exception the error is logged, and _addpanels is skipped, so no pages are built.
Common.LogImpl("713041690",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),(int) (0));
 if (true) break;

case 21:
this.state = -1;
this.catchState = 0;
// Waits 3000 ms and then hides the dialog in state 24. This happens on both the normal and the
// error path, so the dialog closes even when no page was built.
Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 24;
return;
case 24:
this.state = -1;
Common.ProgressDialogHide();
if (true) break;

            }
        }
        catch (Exception e) {
            // As in the other routines, catchState 0 rethrows, and any other value stores the
            // exception and jumps to the logging state.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
}
