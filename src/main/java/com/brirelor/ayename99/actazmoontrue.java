/*
 * Runs a timed multiple-choice quiz screen on top of the BA runtime. The Activity methods at the
 * top create the runtime objects, wait for the first layout and then raise named events such as
 * activity_create, activity_resume, key, menu and permission events, which reach the static
 * underscore subs further down. _activity_create builds the toolbar, countdown, progress bar and
 * start bar around a horizontal pager, then calls _loadquestions, which reads the current
 * _testid's rows from ghalat.sqlite into the parallel lists _questionitems and _imageitems. The
 * pager calls the rvp_ subs to build and bind each page, and each radio's CheckedChange sub scores
 * the pick into shared static counters, marks wrong columns and turns the page. Tapping the start
 * bar shows the result dialog, stores a karname row and takes one credit; most of this state is
 * static or reached through mostCurrent.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import com.tchart.md.MaterialDialogsWrapper;

import de.qualalor.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_RecyclerViewPager;

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem; the static fields
 * below are shared by every instance in the process.
 */
public class actazmoontrue extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that owns the screen. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set; the static subs below reach views and activityBA through it.
	 */
	public static actazmoontrue mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset by each onCreate so a new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as the content view in onCreate; WaitForLayout polls its width.
	 */
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate in the process and reused by later
	 * instances; every event below is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout. It stays null until afterFirstLayout, which is how
	 * onResume tells a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem; while it is null, onCreateOptionsMenu returns false and adds no
     * items.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its sub table; later
		// instances reuse it and close any leftover paused instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.actazmoontrue");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the layout scale that dip-based sizes are computed from.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actazmoontrue).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout unpauses them, so nothing is raised into a
        // screen without a size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared weak reference to the old activity runtime; afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted 5 ms later only when StarterHelper returns true; otherwise
        // this method posts nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once. It stops quietly if a layout was already
	 * handled or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size. It builds activityBA, runs the process and
	 * activity globals, raises activity_create and then activity_resume, and checks mostCurrent
	 * again after activity_create in case that event left another instance current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.actazmoontrue");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter before this instance creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime also gets SHELL (first time only) and CREATE events, and the
        // activity wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirelor.ayename99.actazmoontrue", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals runs through initializeGlobals before activity_create is raised, so every
        // wrapper that _activity_create initializes already exists.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actazmoontrue) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actazmoontrue) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
    /**
     * Creates the list on first use; items stay in call order, and an item added twice appears
     * twice in the menu.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; any other
        // item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Lets the hook adjust the menu and then always returns true, so the menu is shown.
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as the sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so other modules can start this screen, the same way _md1_buttonpress
     * starts dorost through dorost.getObject().
     */
    public static Class<?> getObject() {
		return actazmoontrue.class;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	/**
	 * Raises the globals event, which reaches _globals and recreates this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Cached subExists results; null means the sub table has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
               android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
			        return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. False makes Back finish
         * the activity and still report it consumed, and passes any other key on to the system.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Stores the new intent so later getIntent calls return it and not the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		// Does nothing before the first layout has built _activity, or for an instance that is no
		// longer current.
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actazmoontrue) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actazmoontrue) Pause event (activity is not paused). **");
        // The pause event is raised with isFinishing, so the sub can tell a user close from a move
        // to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause unset, the runtime is paused and mostCurrent cleared, so the static subs
        // see no current instance until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so a later onCreate does not try to finish a destroyed
		// one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, not inline, and only for an instance whose
        	// create has already finished.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs, so a resume that arrives after a quick pause is dropped.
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
            BA.LogInfo("** Activity (actazmoontrue) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// grantResults is read at the same index as permissions, so each event pairs a permission
		// name with true or false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// One event is raised per permission.
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
		    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}
	/**
	 * Looks up the class named after the package plus .main and runs its static
	 * initializeProcessGlobals by reflection; any failure is rethrown unchecked and stops the
	 * create.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Test id that filters the question query and is stored in each karname row. Only _process_globals
 * resets it, so it keeps its value from one instance to the next.
 */
public static String _testid = "";
public static SQL _sefareshdb = null;
/**
 * Ticks every second into _tmr_tick once a radio handler enables it.
 */
public static Timer _countdowntimer = null;
/**
 * Score history database; _loadquestions opens it and _lblstart_click inserts into it.
 */
public static SQL _karnamedb = null;
/**
 * Connection to ghalat.sqlite, the per-session copy that question rows are read from and wrong
 * picks are written to.
 */
public static SQL _sq_ghalat = null;
public Common __c = null;
public Hitex_RecyclerViewPager _questionpager = null;
/**
 * One bitmap wrapper reused for every decoded question image.
 */
public CanvasWrapper.BitmapWrapper _answerimage = null;
public SQL.CursorWrapper _questioncursor = null;
/**
 * One string per question row, with fields joined by <1> in this order: question text, true
 * answer, three false answers, id, then j1d to j4d. A split therefore gives indices 0 to 9.
 */
public List _questionitems = null;
public static int _rowindex = 0;
/**
 * Bitmaps in the same row order as _questionitems, read at the same pager position.
 */
public List _imageitems = null;
public CanvasWrapper.BitmapWrapper _defaultimage = null;
public List _tempitems = null;
public PanelWrapper _toolbarpanel = null;
public PanelWrapper _startpanel = null;
public LabelWrapper _startlabel = null;
/**
 * Counts down from 1200; _remainingminutes and _displayseconds are derived from it on each tick.
 */
public static int _remainingseconds = 0;
public ACEditTextWrapper _timertext = null;
public static int _remainingminutes = 0;
public static int _displayseconds = 0;
public ProgressBarWrapper _progressbar = null;
public LabelWrapper _percentlabel = null;
/**
 * Point at the four radios of the page most recently built or bound, because
 * _rvp_oncreateviewholder and _rvp_onbindviewholder both reassign them.
 */
public CompoundButtonWrapper.RadioButtonWrapper _choice1radio = null;
public CompoundButtonWrapper.RadioButtonWrapper _choice2radio = null;
public CompoundButtonWrapper.RadioButtonWrapper _choice3radio = null;
public CompoundButtonWrapper.RadioButtonWrapper _choice4radio = null;
public MaterialDialogsWrapper _resultdialog = null;
/**
 * Running totals raised by the radio handlers; _lblstart_click derives _unansweredcount from them.
 */
public static int _correctcount = 0;
public static int _wrongcount = 0;
public static int _unansweredcount = 0;
public List _selectedanswers = null;
public static String _titletext = "";
public static String _dialogcontent = "";
/**
 * Holds the START constant of the dialog library's GravityEnum, fetched in _activity_create and
 * passed to _setdialoggravities.
 */
public Object _gravity_start = null;
public JavaObject _javadialog = null;
/**
 * Last page reported by _rvp_onpagechanged; the radio handlers move to the page after it.
 */
public static int _currentpage = 0;
/**
 * False while answering. _lblstart_click sets it, so later binds colour the answers.
 */
public static boolean _teststarted = false;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public main _mainref = null;
public actintro _introref = null;
public acthome1 _homeref = null;
public actlistazmoon _listref = null;
public acttabloo _tablooref = null;
public tabloha _tabloharef = null;
public actfani _faniref = null;
public fehrest _fehrestref = null;
public matn _matnref = null;
public tasks _tasksref = null;
public actkarname _karnameref = null;
public cycleapp _cycleref = null;
public dorost _dorostref = null;
public firebasemessaging _firebaseref = null;
public pushactivity _pushref = null;
public showad _showadref = null;
public starter _starterref = null;
public statemanager _stateref = null;
public httputils2service _httpserviceref = null;
/**
 * Builds the whole screen in code: a full-screen pager, a gradient toolbar with timer text, a
 * progress bar and a percent label, and a start bar near the bottom. It then rebuilds
 * ghalat.sqlite, loads the questions and starts loading the interstitial ad.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ColorDrawable _backgroundlayer = null;
ColorDrawable _progresslayer = null;
GradientDrawable _gradient = null;
// The RVP prefix routes the pager's callbacks to the _rvp_ subs below.
mostCurrent._questionpager.Initialize(mostCurrent.activityBA,"RVP");
mostCurrent._activity.AddView(mostCurrent._questionpager.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._activity.setColor(Colors.RGB(231,233,235));
// The title string, with its digits made Persian, becomes the result dialog's title.
_titletext = _topersiandigits(tasks._get_string_resource(mostCurrent.activityBA,"title"));
mostCurrent._toolbarpanel.Initialize(mostCurrent.activityBA,"pnlToolbar");
mostCurrent._questionpager.setOrientation(mostCurrent._questionpager.HORIZONTAL);
mostCurrent._selectedanswers.Initialize();
mostCurrent._questionpager.setSinglePageFling(true);
// When the region check passes, the locale is switched to fa. The same check picks the questions
// or enquestions table in _loadquestions and the question text gravity in _rvp_oncreateviewholder.
if (tasks._check_region(mostCurrent.activityBA)) {
tasks._set_locale(mostCurrent.activityBA,"fa");
}
// The START constant is read once here and kept for the result dialog.
mostCurrent._javadialog.InitializeStatic("com.afollestad.materialdialogs.GravityEnum");
mostCurrent._gravity_start = mostCurrent._javadialog.GetField("START");
// Only these two names are deleted; brirelor_sefaresh.sqlite, the source that ghalat.sqlite is
// copied from below, is left in place.
File.Delete(File.getDirInternal(),"brirelor_sefaresh");
File.Delete(File.getDirInternal(),"brirelor_sefaresh.db");
// Fallback picture for rows whose image blob is null.
mostCurrent._defaultimage = Common.LoadBitmap(File.getDirAssets(),"questionsoal.png");
_backgroundlayer = new ColorDrawable();
// Solid layers for the progress bar: this one is the track, and the next is the fill that
// _setprogressdrawables clips.
_backgroundlayer.Initialize(Colors.RGB(59,40,204),0);
_progresslayer = new ColorDrawable();
_progresslayer.Initialize(Colors.RGB(6,142,252),0);
// The tmr prefix routes each one-second tick to _tmr_tick. The timer is not started here; the
// first answer enables it.
_countdowntimer.Initialize(processBA,"tmr",1000L);
// 1200 seconds of test time; the first tick leaves 1199, which shows as 19:59.
_remainingseconds = 1200;
mostCurrent._activity.AddView(mostCurrent._toolbarpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
_gradient = new GradientDrawable();
_gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL"),new int[]{Colors.RGB(6,142,252),Colors.RGB(59,40,204)});
mostCurrent._toolbarpanel.setBackground(_gradient.getObject());
mostCurrent._toolbarpanel.BringToFront();
mostCurrent._timertext.Initialize(mostCurrent.activityBA,"");
// The panel's height here is the 56 dip passed to AddView above, so the timer text fills the
// toolbar's height below a 1% top offset.
mostCurrent._toolbarpanel.AddView(mostCurrent._timertext.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._toolbarpanel.getHeight());
mostCurrent._timertext.setText(BA.ObjectToCharSequence(_topersiandigits(tasks._get_string_resource(mostCurrent.activityBA,"Edittim"))));
mostCurrent._timertext.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._timertext.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._timertext.setTextColor(Colors.White);
mostCurrent._timertext.setColor(Colors.Transparent);
mostCurrent._timertext.setTextSize(13.0F);
mostCurrent._progressbar.Initialize(mostCurrent.activityBA,"prog1");
// The bar starts 49 dip down and is 10 dip tall, so it reaches 59 dip, 3 dip past the 56 dip
// toolbar.
mostCurrent._toolbarpanel.AddView(mostCurrent._progressbar.getObject(),0,Common.DipToCurrent(49),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(10));
mostCurrent._progressbar.setColor(Colors.Transparent);
mostCurrent._progressbar.setBackground(_gradient.getObject());
// The default progress layers are replaced before any progress is set; see _setprogressdrawables.
_setprogressdrawables(mostCurrent._progressbar,_progresslayer.getObject(),_backgroundlayer.getObject());
mostCurrent._progressbar.setProgress(0);
mostCurrent._percentlabel.Initialize(mostCurrent.activityBA,"lbldarsad");
// The percent label takes the rightmost 15% of the width, starting at 85%.
mostCurrent._toolbarpanel.AddView(mostCurrent._percentlabel.getObject(),Common.PerXToCurrent(85.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),mostCurrent._toolbarpanel.getHeight());
mostCurrent._percentlabel.setTypeface(TypefaceWrapper.LoadFromAssets("bold.ttf"));
mostCurrent._percentlabel.setGravity(Gravity.LEFT);
mostCurrent._percentlabel.setTextColor(Colors.White);
mostCurrent._percentlabel.setTextSize(20.0F);
mostCurrent._startpanel.Initialize(mostCurrent.activityBA,"");
// The start bar sits at 92% of the screen height and is 56 dip tall.
mostCurrent._activity.AddView(mostCurrent._startpanel.getObject(),0,Common.PerYToCurrent(92.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._startpanel.setBackground(_gradient.getObject());
mostCurrent._startpanel.BringToFront();
mostCurrent._startlabel.Initialize(mostCurrent.activityBA,"lblstart");
mostCurrent._startpanel.AddView(mostCurrent._startlabel.getObject(),0,Common.PerYToCurrent(1.0F,mostCurrent.activityBA),mostCurrent._startpanel.getWidth(),mostCurrent._startpanel.getHeight());
mostCurrent._startlabel.setTypeface(TypefaceWrapper.LoadFromAssets("bold.ttf"));
mostCurrent._startlabel.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._startlabel.setTextColor(Colors.White);
// This is the same resource text that _lblstart_click compares against, so a tap on the start bar
// passes that check.
mostCurrent._startlabel.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"lblstart")));
mostCurrent._startlabel.setTextSize(17.0F);
// Raised last so the bar stays above the toolbar and its gradient.
mostCurrent._progressbar.BringToFront();
// ghalat.sqlite is rebuilt from brirelor_sefaresh.sqlite on every create, so '2' marks from earlier
// sessions are dropped. This must come before _loadquestions, which opens the file.
File.Delete(File.getDirInternal(),"ghalat.sqlite");
if (!File.Exists(File.getDirInternal(),"ghalat.sqlite")) {
File.Copy(File.getDirInternal(),"brirelor_sefaresh.sqlite",File.getDirInternal(),"ghalat.sqlite");
}
// Fills the question lists from the freshly copied ghalat.sqlite, so the pager opens with no
// answers marked.
_loadquestions();
// The interstialAdmob prefix routes ad events to the _interstialadmob_ subs. The ad is loaded here
// and shown later by _md1_buttonpress once it is ready.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"interstialAdmob",main._interstitialid);
if (mostCurrent._interstitialad.IsInitialized()) {
mostCurrent._interstitialad.LoadAd();
}
return "";
}
/**
 * Does nothing: counters, timer and page are not saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only logs; the timer and pager are left as they were.
 */
public static String  _activity_resume() throws Exception{
Common.LogImpl("74980739","actazmoon",0);
return "";
}
// Replaces Latin digits with Persian digits.
public static String  _topersiandigits(String _str) throws Exception{
// No digit being replaced appears in another replacement's result, so the order of the ten
// replaces does not change the output.
_str = _str.replace("0","۰");
_str = _str.replace("1","۱");
_str = _str.replace("2","۲");
_str = _str.replace("3","۳");
_str = _str.replace("4","۴");
_str = _str.replace("5","۵");
_str = _str.replace("6","۶");
_str = _str.replace("7","۷");
_str = _str.replace("8","۸");
_str = _str.replace("9","۹");
return _str;
}
/**
 * Recreates every per-instance wrapper and resets the counters, page and started flag on each
 * create, so a new quiz starts at zero even though the counters are static; _testid is left
 * untouched.
 */
public static String  _globals() throws Exception{
mostCurrent._questionpager = new Hitex_RecyclerViewPager();
mostCurrent._answerimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._questioncursor = new SQL.CursorWrapper();
mostCurrent._questionitems = new List();
_rowindex = 0;
mostCurrent._imageitems = new List();
mostCurrent._defaultimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._tempitems = new List();
mostCurrent._toolbarpanel = new PanelWrapper();
mostCurrent._startpanel = new PanelWrapper();
mostCurrent._startlabel = new LabelWrapper();
_remainingseconds = 0;
mostCurrent._timertext = new ACEditTextWrapper();
_remainingminutes = 0;
_displayseconds = 0;
mostCurrent._progressbar = new ProgressBarWrapper();
mostCurrent._percentlabel = new LabelWrapper();
mostCurrent._choice1radio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choice2radio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choice3radio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choice4radio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._resultdialog = new MaterialDialogsWrapper();
mostCurrent._selectedanswers = new List();
_correctcount = 0;
_wrongcount = 0;
_unansweredcount = 0;
_titletext = "";
_dialogcontent = "";
mostCurrent._gravity_start = new Object();
mostCurrent._javadialog = new JavaObject();
_currentpage = 0;
_teststarted = false;
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * Logs the error code when the ad fails to load; _md1_buttonpress then finds it not ready and
 * shows nothing.
 */
public static String  _interstialadmob_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("75373953","failed tamasafhe: "+_errorcode,0);
return "";
}
public static String  _interstialadmob_presentscreen() throws Exception{
return "";
}
public static String  _interstialadmob_receivead() throws Exception{
Common.LogImpl("75505025","AdmobTamamsafhe ReceiveAd",0);
return "";
}
/**
 * Ends the test when the start label holds its lblstart text. It reloads the questions from
 * ghalat.sqlite, turns on the answer colours, shows the result dialog, saves a karname row, takes
 * one credit and redraws the pager.
 */
public static String  _lblstart_click() throws Exception{
PersianDate _pdate = null;
String _sh = "";
String _time = "";
List _args = null;
if ((mostCurrent._startlabel.getText()).equals(tasks._get_string_resource(mostCurrent.activityBA,"lblstart"))) {
// The questions are reloaded before _teststarted is set, but the pager is refreshed only at the
// end, so the rebind sees both the '2' marks and the started flag.
_loadquestions();
mostCurrent._selectedanswers.Initialize();
_teststarted = true;
// Anything not scored right or wrong counts as unanswered; for example, 18 right and 7 wrong leave
// 30 - 25 = 5.
_unansweredcount = 30-(_correctcount+_wrongcount);
// The whole text goes through _topersiandigits, so the counts and any digits in the surrounding
// strings show in Persian digits.
_dialogcontent = _topersiandigits(tasks._get_string_resource(mostCurrent.activityBA,"dialogjvb_content_1")+BA.NumberToString(_unansweredcount)+"\n"+tasks._get_string_resource(mostCurrent.activityBA,"dialogjvb_content_2")+BA.NumberToString(_wrongcount)+"\n"+tasks._get_string_resource(mostCurrent.activityBA,"dialogjvb_content_3")+BA.NumberToString(_correctcount));
mostCurrent._resultdialog.Initialize(mostCurrent.activityBA,"md1");
// Gravity and typeface are applied to the dialog's builder after Initialize and before Show, so
// both reach the shown dialog.
_setdialoggravities(mostCurrent._resultdialog,mostCurrent._gravity_start);
_setdialogtypeface(mostCurrent._resultdialog,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("medium.ttf")));
mostCurrent._resultdialog.Show(_titletext,_dialogcontent,tasks._get_string_resource(mostCurrent.activityBA,"dialogjvb_posetive"),tasks._get_string_resource(mostCurrent.activityBA,"dialogjvb_negative"),"",(Bitmap) Common.Null,false,false);
_pdate = new PersianDate();
// PersianDate converts today's year, month and day and joins them with a slash.
_sh = _pdate.getDate(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),"/");
// Hour and minute are not zero-padded, so 09:05 is stored as 9:5 after the date.
_time = tasks._get_string_resource(mostCurrent.activityBA,"tarikh_brirelor")+_sh+" -- "+tasks._get_string_resource(mostCurrent.activityBA,"saat_brirelor")+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+":"+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()));
_args = new List();
_args.Initialize();
// The five values follow the INSERT's column list in order, so _testid goes into modatpasokh.
_args.Add(BA.NumberToString(_correctcount));
_args.Add(BA.NumberToString(_wrongcount));
_args.Add(BA.NumberToString(_unansweredcount));
_args.Add(_time);
_args.Add(_testid);
_karnamedb.ExecNonQuery2("INSERT INTO karname (sahih,ghalat,bipasokh,tarikh,modatpasokh) VALUES (?,?,?,?,?)",_args);
// The credit drops by one in memory and the file is rewritten with the new value; a credit of 5
// becomes 4 in both places.
actlistazmoon._credit--;
File.Delete(File.getDirInternal(),"sekeh.txt");
File.WriteString(File.getDirInternal(),"sekeh.txt",BA.NumberToString(actlistazmoon._credit));
// Rebinding every page now applies the colours for _teststarted and the reloaded marks.
mostCurrent._questionpager.notifyDataSetChanged();
mostCurrent._questionpager.Show();
}
return "";
}
/**
 * Opens the three databases, copying karname.db from assets on first use, then reads the current
 * test's rows from ghalat.sqlite into _questionitems and _imageitems in row order.
 */
public static String  _loadquestions() throws Exception{
byte[] _bt = null;
File.InputStreamWrapper _is1 = null;
if (!File.Exists(File.getDirInternal(),"karname.db")) {
File.Copy(File.getDirAssets(),"karname.db",File.getDirInternal(),"karname.db");
}
// Each handle is closed before it is opened again, so a reload (the end-of-test click, a new quiz)
// leaves no earlier handle open.
_karnamedb.Close();
_karnamedb.Initialize(File.getDirInternal(),"karname.db",true);
_sq_ghalat.Close();
_sq_ghalat.Initialize(File.getDirInternal(),"ghalat.sqlite",true);
mostCurrent._imageitems.Initialize();
mostCurrent._questionitems.Initialize();
mostCurrent._tempitems.Initialize();
// Show runs with the lists just emptied, and again at the end once they are refilled.
mostCurrent._questionpager.Show();
_sefareshdb.Close();
_sefareshdb.Initialize(File.getDirInternal(),"brirelor_sefaresh.sqlite",true);
// ghalat.sqlite is opened a second time, with the create flag false, for the query below and the
// handlers' updates.
_sq_ghalat.Close();
_sq_ghalat.Initialize(File.getDirInternal(),"ghalat.sqlite",false);
// The region check picks the questions table or the enquestions table. Both are filtered by the
// current _testid and read from ghalat.sqlite, the copy where the wrong picks are marked, so the
// reload at the end of the test shows them.
if (tasks._check_region(mostCurrent.activityBA)) {
mostCurrent._questioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq_ghalat.ExecQuery2("SELECT * FROM questions WHERE testid = ?",new String[]{_testid}));
}else {
Common.LogImpl("73997717","en ques",0);
mostCurrent._questioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq_ghalat.ExecQuery2("SELECT * FROM enquestions WHERE testid = ?",new String[]{_testid}));
}
mostCurrent._imageitems.Initialize();
mostCurrent._questionitems.Initialize();
mostCurrent._tempitems.Initialize();
// With no matching rows the limit is -1, so the loop never runs and both lists stay empty, leaving
// the pager with no pages.
final int limit = mostCurrent._questioncursor.getRowCount()-1;
for (_rowindex = 0; _rowindex <= limit; _rowindex++) {
mostCurrent._questioncursor.setPosition(_rowindex);
try {
// A null blob adds the default image; any other blob is decoded from a byte stream into
// _answerimage, and that bitmap is added.
_bt = mostCurrent._questioncursor.GetBlob("image");
if (mostCurrent._questioncursor.GetBlob("image")== null) {
mostCurrent._imageitems.Add(mostCurrent._defaultimage.getObject());
}else {
_is1 = new File.InputStreamWrapper();
_is1.InitializeFromBytesArray(_bt,0,_bt.length);
mostCurrent._answerimage.Initialize2(_is1.getObject());
mostCurrent._imageitems.Add(mostCurrent._answerimage.getObject());
_is1.Close();
}
}
catch (Exception e) {
// A decode failure is stored as the last exception, and the question string below is still added
// for that row.
processBA.setLastException(e);
}
// The column order here fixes the indices _rvp_onbindviewholder reads: index 5 is the row id and 6
// to 9 are j1d to j4d.
mostCurrent._questionitems.Add(mostCurrent._questioncursor.GetString("question_text")+"<1>"+mostCurrent._questioncursor.GetString("true_answer")+"<1>"+mostCurrent._questioncursor.GetString("false1")+"<1>"+mostCurrent._questioncursor.GetString("false2")+"<1>"+mostCurrent._questioncursor.GetString("false3")+"<1>"+mostCurrent._questioncursor.GetString("id")+"<1>"+mostCurrent._questioncursor.GetString("j1d")+"<1>"+mostCurrent._questioncursor.GetString("j2d")+"<1>"+mostCurrent._questioncursor.GetString("j3d")+"<1>"+mostCurrent._questioncursor.GetString("j4d"));
}
mostCurrent._questioncursor.Close();
mostCurrent._questionpager.Show();
return "";
}
/**
 * On -1, _testid is handed to dorost, which is started while this screen finishes. On 1, the
 * screen only finishes. For any value, the interstitial is shown if it has loaded.
 */
public static String  _md1_buttonpress(int _which) throws Exception{
if (_which==-1) {
dorost._testid = _testid;
Common.StartActivity(processBA,dorost.getObject());
mostCurrent._activity.Finish();
}
if (_which==1) {
mostCurrent._activity.Finish();
}
if (mostCurrent._interstitialad.getReady()) {
mostCurrent._interstitialad.Show();
}
return "";
}
/**
 * Creates the SQL and Timer objects unopened; _loadquestions and _activity_create initialize them.
 */
public static String  _process_globals() throws Exception{
_testid = "";
_sefareshdb = new SQL();
_countdowntimer = new Timer();
_karnamedb = new SQL();
_sq_ghalat = new SQL();
return "";
}
/**
 * Entry for the first radio's CheckedChange event. It runs the resumable sub below with no parent
 * instance. Unchecking (a recycled page being cleared) counts no answer.
 */
public static void  _r1b_checkedchange(boolean _checked) throws Exception{
if (!_checked) return;
// The parent is null, so the sub reaches the screen only through mostCurrent.
ResumableSub_r1b_CheckedChange rsub = new ResumableSub_r1b_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Steps for one answer. State 0 reads the sender and starts the timer, 1 checks whether the marker
 * is j1d, 3 counts a right answer, 5 counts a wrong one and writes '2' into that marker's column
 * for the tag's row id, 6 waits and 7 turns the page.
 */
public static class ResumableSub_r1b_CheckedChange extends BA.ResumableSub {
public ResumableSub_r1b_CheckedChange(actazmoontrue parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
actazmoontrue parent;
boolean _checked;
CompoundButtonWrapper.RadioButtonWrapper _riv = null;
String[] _str = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sender is the radio that raised the event, so the same code serves whichever page that radio
// sits on.
_riv = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(mostCurrent.activityBA));
Common.LogImpl("74784131",_riv.getText(),0);
// Split on <!>: index 0 is the answer text and index 1 is the column marker added at bind time.
_str = Regex.Split("<!>",_riv.getText());
// The first answer starts the countdown; later answers re-enable a timer that is already running.
_countdowntimer.setEnabled(true);
mostCurrent._startlabel.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"lblstart")));
Common.LogImpl("74784137",_str[0],0);
break;

case 1:
this.state = 6;
// j1d is the marker bound to the true answer; picking the radio bound as text<!>j3d goes to state
// 5 and counts as wrong.
if ((_str[1]).equals("j1d")) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_correctcount++;
break;

case 5:
this.state = 6;
_wrongcount++;
// The marker names the column, so a wrong pick of j3d on row id 12 sets j3d to '2' in that row,
// which later turns that radio red.
_sq_ghalat.ExecNonQuery("update questions set "+_str[1]+" = '2' where id ="+BA.ObjectToString(_riv.getTag()));
break;

case 6:
this.state = -1;
// _sleepfor returns here at its first Sleep(0) and keeps polling by itself, so the real pause is
// the 400 ms Sleep below, after which resume enters state 7.
_sleepfor(400L);
Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 7;
return;

case 7:
this.state = -1;
// Moves one page past _currentpage with animation.
mostCurrent._questionpager.GotoPage(_currentpage+1,true);
break;
            }
        }
    }
}
/**
 * Entry for the second radio; it ignores unchecking and starts ResumableSub_r2b_CheckedChange with
 * no parent.
 */
public static void  _r2b_checkedchange(boolean _checked) throws Exception{
if (!_checked) return;
ResumableSub_r2b_CheckedChange rsub = new ResumableSub_r2b_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Same states as ResumableSub_r1b_CheckedChange without its two log calls: count right or wrong,
 * mark the column on a wrong pick, pause 400 ms, then turn the page.
 */
public static class ResumableSub_r2b_CheckedChange extends BA.ResumableSub {
public ResumableSub_r2b_CheckedChange(actazmoontrue parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
actazmoontrue parent;
boolean _checked;
CompoundButtonWrapper.RadioButtonWrapper _riv = null;
String[] _str = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_riv = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(mostCurrent.activityBA));
_str = Regex.Split("<!>",_riv.getText());
_countdowntimer.setEnabled(true);
mostCurrent._startlabel.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"lblstart")));
break;

case 1:
this.state = 6;
if ((_str[1]).equals("j1d")) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_correctcount++;
break;

case 5:
this.state = 6;
_wrongcount++;
// The update goes to the questions table in ghalat.sqlite for the row id in the radio's tag.
_sq_ghalat.ExecNonQuery("update questions set "+_str[1]+" = '2' where id ="+BA.ObjectToString(_riv.getTag()));
break;

case 6:
this.state = -1;
_sleepfor(400L);
Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 7;
return;

case 7:
this.state = -1;
mostCurrent._questionpager.GotoPage(_currentpage+1,true);
break;
            }
        }
    }
}
/**
 * Entry for the third radio; unchecking is ignored, and a check runs
 * ResumableSub_r3b_CheckedChange.
 */
public static void  _r3b_checkedchange(boolean _checked) throws Exception{
if (!_checked) return;
ResumableSub_r3b_CheckedChange rsub = new ResumableSub_r3b_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Scores the third radio's pick into the static counters and advances the pager after the 400 ms
 * pause, like the other radio subs.
 */
public static class ResumableSub_r3b_CheckedChange extends BA.ResumableSub {
public ResumableSub_r3b_CheckedChange(actazmoontrue parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
actazmoontrue parent;
boolean _checked;
CompoundButtonWrapper.RadioButtonWrapper _riv = null;
String[] _str = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_riv = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(mostCurrent.activityBA));
_str = Regex.Split("<!>",_riv.getText());
_countdowntimer.setEnabled(true);
mostCurrent._startlabel.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"lblstart")));
break;

case 1:
this.state = 6;
if ((_str[1]).equals("j1d")) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_correctcount++;
break;

case 5:
this.state = 6;
_wrongcount++;
_sq_ghalat.ExecNonQuery("update questions set "+_str[1]+" = '2' where id ="+BA.ObjectToString(_riv.getTag()));
break;

case 6:
this.state = -1;
_sleepfor(400L);
Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 7;
return;

case 7:
this.state = -1;
mostCurrent._questionpager.GotoPage(_currentpage+1,true);
break;
            }
        }
    }
}
/**
 * Entry for the fourth radio; unchecking is ignored, and a check runs
 * ResumableSub_r4b_CheckedChange.
 */
public static void  _r4b_checkedchange(boolean _checked) throws Exception{
if (!_checked) return;
ResumableSub_r4b_CheckedChange rsub = new ResumableSub_r4b_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Scores the fourth radio's pick the same way, so every radio follows the same rule: only the j1d
 * marker counts as right.
 */
public static class ResumableSub_r4b_CheckedChange extends BA.ResumableSub {
public ResumableSub_r4b_CheckedChange(actazmoontrue parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
actazmoontrue parent;
boolean _checked;
CompoundButtonWrapper.RadioButtonWrapper _riv = null;
String[] _str = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_riv = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(mostCurrent.activityBA));
_str = Regex.Split("<!>",_riv.getText());
_countdowntimer.setEnabled(true);
mostCurrent._startlabel.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"lblstart")));
break;

case 1:
this.state = 6;
if ((_str[1]).equals("j1d")) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_correctcount++;
break;

case 5:
this.state = 6;
_wrongcount++;
_sq_ghalat.ExecNonQuery("update questions set "+_str[1]+" = '2' where id ="+BA.ObjectToString(_riv.getTag()));
break;

case 6:
this.state = -1;
_sleepfor(400L);
Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 7;
return;

case 7:
this.state = -1;
mostCurrent._questionpager.GotoPage(_currentpage+1,true);
break;
            }
        }
    }
}
/**
 * Page count is the number of loaded question strings, which is 0 until _loadquestions fills them.
 */
public static int  _rvp_getitemcount() throws Exception{
return mostCurrent._questionitems.getSize();
}
/**
 * Fills a page from the question at _position: image, question text, four radios with arranged
 * answers, the page number and the toolbar progress. After the test has started, it also colours
 * the answers.
 */
public static String  _rvp_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
String[] _str = null;
LabelWrapper _lb = null;
ImageViewWrapper _img = null;
RichStringBuilder.RichString _rs = null;
int _number = 0;
int _arrangement = 0;
String _str1 = "";
_str = Regex.Split("<1>",BA.ObjectToString(mostCurrent._questionitems.Get(_position)));
// Child 0 is the Pnlb label, which only gets a white background here.
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView(0).getObject());
_lb.setColor(Colors.White);
try {
// Child 1 is the image view; a failure setting its bitmap is stored as the last exception, and
// binding continues.
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _holder.GetView(1).getObject());
_img.setBitmap((Bitmap) mostCurrent._imageitems.Get(_position));
}
catch (Exception e) {
processBA.setLastException(e);
}
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView(2).getObject());
_lb.setText(BA.ObjectToCharSequence(_str[0]));
// Children 3 to 6 are the radios. Pointing the shared fields at this holder's radios lets the code
// below fill this page.
mostCurrent._choice1radio = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _holder.GetView(3).getObject());
mostCurrent._choice2radio = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _holder.GetView(4).getObject());
mostCurrent._choice3radio = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _holder.GetView(5).getObject());
mostCurrent._choice4radio = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _holder.GetView(6).getObject());
_number = _position+1;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView(7).getObject());
_lb.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"posi_text")+" "+BA.NumberToString(_number)+" "));
// Progress is 3.4 per page, truncated: page 1 gives 3 and page 10 gives 34.
mostCurrent._progressbar.setProgress((int) (_number*3.4));
// The percent label shows the value read back from the bar.
mostCurrent._percentlabel.setText(BA.ObjectToCharSequence("%"+BA.NumberToString(mostCurrent._progressbar.getProgress())));
// All four radios carry the row id, which the handlers use as the target of the wrong-answer
// update.
mostCurrent._choice1radio.setTag(_str[5]);
mostCurrent._choice2radio.setTag(_str[5]);
mostCurrent._choice3radio.setTag(_str[5]);
mostCurrent._choice4radio.setTag(_str[5]);
// Picks one of the answer arrangements at random.
_arrangement = Common.Rnd(1,4);
// Arrangement 1 puts false3 on radio 1, false2 on radio 2, the true answer on radio 3 and false1
// on radio 4.
if (_arrangement==1) {
mostCurrent._choice1radio.setText(BA.ObjectToCharSequence(_str[4]+"<!>j4d"));
mostCurrent._choice2radio.setText(BA.ObjectToCharSequence(_str[3]+"<!>j3d"));
mostCurrent._choice3radio.setText(BA.ObjectToCharSequence(_str[1]+"<!>j1d"));
mostCurrent._choice4radio.setText(BA.ObjectToCharSequence(_str[2]+"<!>j2d"));
// Once the test has started, green marks the radio holding the true answer and grey marks the
// rest. The red checks run from j1d to j4d and stop at the first "2", which turns the radio holding
// that column red. Red replaces green when both fall on the same radio.
if (_teststarted) {
mostCurrent._choice3radio.setTextColor(Colors.Green);
mostCurrent._choice1radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice2radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice4radio.setTextColor(Colors.RGB(110,110,110));
if ((_str[6]).equals("2")) {
mostCurrent._choice3radio.setTextColor(Colors.Red);
}else if((_str[7]).equals("2")) {
mostCurrent._choice4radio.setTextColor(Colors.Red);
}else if((_str[8]).equals("2")) {
mostCurrent._choice2radio.setTextColor(Colors.Red);
}else if((_str[9]).equals("2")) {
mostCurrent._choice1radio.setTextColor(Colors.Red);
}
}
}
// Arrangement 2 puts the true answer on radio 1, then false1, false3 and false2.
if (_arrangement==2) {
mostCurrent._choice1radio.setText(BA.ObjectToCharSequence(_str[1]+"<!>j1d"));
mostCurrent._choice2radio.setText(BA.ObjectToCharSequence(_str[2]+"<!>j2d"));
mostCurrent._choice3radio.setText(BA.ObjectToCharSequence(_str[4]+"<!>j4d"));
mostCurrent._choice4radio.setText(BA.ObjectToCharSequence(_str[3]+"<!>j3d"));
if (_teststarted) {
mostCurrent._choice1radio.setTextColor(Colors.Green);
mostCurrent._choice3radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice2radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice4radio.setTextColor(Colors.RGB(110,110,110));
if ((_str[6]).equals("2")) {
mostCurrent._choice1radio.setTextColor(Colors.Red);
}else if((_str[7]).equals("2")) {
mostCurrent._choice2radio.setTextColor(Colors.Red);
}else if((_str[8]).equals("2")) {
mostCurrent._choice4radio.setTextColor(Colors.Red);
}else if((_str[9]).equals("2")) {
mostCurrent._choice3radio.setTextColor(Colors.Red);
}
}
}
// Arrangement 3 puts false2 on radio 1, the true answer on radio 2, false1 on radio 3 and false3
// on radio 4.
if (_arrangement==3) {
mostCurrent._choice1radio.setText(BA.ObjectToCharSequence(_str[3]+"<!>j3d"));
mostCurrent._choice2radio.setText(BA.ObjectToCharSequence(_str[1]+"<!>j1d"));
mostCurrent._choice3radio.setText(BA.ObjectToCharSequence(_str[2]+"<!>j2d"));
mostCurrent._choice4radio.setText(BA.ObjectToCharSequence(_str[4]+"<!>j4d"));
if (_teststarted) {
mostCurrent._choice2radio.setTextColor(Colors.Green);
mostCurrent._choice3radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice1radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice4radio.setTextColor(Colors.RGB(110,110,110));
if ((_str[6]).equals("2")) {
mostCurrent._choice2radio.setTextColor(Colors.Red);
}else if((_str[7]).equals("2")) {
mostCurrent._choice3radio.setTextColor(Colors.Red);
}else if((_str[8]).equals("2")) {
mostCurrent._choice1radio.setTextColor(Colors.Red);
}else if((_str[9]).equals("2")) {
mostCurrent._choice4radio.setTextColor(Colors.Red);
}
}
}
// Arrangement 4 puts false1 on radio 1, false3 on radio 2, false2 on radio 3 and the true answer
// on radio 4.
if (_arrangement==4) {
mostCurrent._choice1radio.setText(BA.ObjectToCharSequence(_str[2]+"<!>j2d"));
mostCurrent._choice2radio.setText(BA.ObjectToCharSequence(_str[4]+"<!>j4d"));
mostCurrent._choice3radio.setText(BA.ObjectToCharSequence(_str[3]+"<!>j3d"));
mostCurrent._choice4radio.setText(BA.ObjectToCharSequence(_str[1]+"<!>j1d"));
if (_teststarted) {
mostCurrent._choice4radio.setTextColor(Colors.Green);
mostCurrent._choice3radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice2radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice1radio.setTextColor(Colors.RGB(110,110,110));
if ((_str[6]).equals("2")) {
mostCurrent._choice4radio.setTextColor(Colors.Red);
}else if((_str[7]).equals("2")) {
mostCurrent._choice1radio.setTextColor(Colors.Red);
}else if((_str[8]).equals("2")) {
mostCurrent._choice3radio.setTextColor(Colors.Red);
}else if((_str[9]).equals("2")) {
mostCurrent._choice2radio.setTextColor(Colors.Red);
}
}
}
// Clears any selection left on a recycled holder; the handlers ignore the unchecking.
mostCurrent._choice1radio.setChecked(false);
mostCurrent._choice2radio.setChecked(false);
mostCurrent._choice3radio.setChecked(false);
mostCurrent._choice4radio.setChecked(false);
// The answer markers are wrapped in "$" and rendered transparent.
_str1 = mostCurrent._choice1radio.getText().replace("<!>j1d","$<!>j1d$").replace("<!>j2d","$<!>j2d$").replace("<!>j3d","$<!>j3d$").replace("<!>j4d","$<!>j4d$");
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_str1));
_rs.Color2(Colors.Transparent,"$");
// The marker stays in the radio's text, only made invisible, so the CheckedChange handlers can
// still split it off by <!>.
mostCurrent._choice1radio.setText(BA.ObjectToCharSequence(_rs.getObject()));
_str1 = mostCurrent._choice2radio.getText().replace("<!>j1d","$<!>j1d$").replace("<!>j2d","$<!>j2d$").replace("<!>j3d","$<!>j3d$").replace("<!>j4d","$<!>j4d$");
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_str1));
_rs.Color2(Colors.Transparent,"$");
mostCurrent._choice2radio.setText(BA.ObjectToCharSequence(_rs.getObject()));
_str1 = mostCurrent._choice3radio.getText().replace("<!>j1d","$<!>j1d$").replace("<!>j2d","$<!>j2d$").replace("<!>j3d","$<!>j3d$").replace("<!>j4d","$<!>j4d$");
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_str1));
_rs.Color2(Colors.Transparent,"$");
mostCurrent._choice3radio.setText(BA.ObjectToCharSequence(_rs.getObject()));
_str1 = mostCurrent._choice4radio.getText().replace("<!>j1d","$<!>j1d$").replace("<!>j2d","$<!>j2d$").replace("<!>j3d","$<!>j3d$").replace("<!>j4d","$<!>j4d$");
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_str1));
_rs.Color2(Colors.Transparent,"$");
mostCurrent._choice4radio.setText(BA.ObjectToCharSequence(_rs.getObject()));
return "";
}
/**
 * Builds one page's children in the fixed order that _rvp_onbindviewholder reads by index: 0 the
 * Pnlb label, 1 the image, 2 the question label, 3 to 6 the radios, 7 the position label. All
 * positions are percentages of the screen.
 */
public static String  _rvp_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
LabelWrapper _pnlb = null;
ImageViewWrapper _imgb = null;
LabelWrapper _lblb = null;
LabelWrapper _posi_text = null;
_pnlb = new LabelWrapper();
_pnlb.Initialize(mostCurrent.activityBA,"Pnlb");
_pnlb.setGravity(Gravity.CENTER);
// Pnlb spans 5% to 95% across and 25% to 90% down, behind the question and answers.
_holder.AddView(_pnlb.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(25.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(65.0F,mostCurrent.activityBA));
_imgb = new ImageViewWrapper();
_imgb.Initialize(mostCurrent.activityBA,"imgb");
_imgb.setGravity(Gravity.FILL);
_holder.AddView(_imgb.getObject(),Common.PerXToCurrent(30.5F,mostCurrent.activityBA),Common.PerYToCurrent(11.0F,mostCurrent.activityBA),Common.PerXToCurrent(38.5F,mostCurrent.activityBA),Common.PerYToCurrent(21.5F,mostCurrent.activityBA));
_lblb = new LabelWrapper();
_lblb.Initialize(mostCurrent.activityBA,"lblb");
// Right-aligned question text under the region check, left-aligned otherwise.
if (tasks._check_region(mostCurrent.activityBA)) {
_lblb.setGravity(Gravity.RIGHT);
}else {
_lblb.setGravity(Gravity.LEFT);
}
_holder.AddView(_lblb.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(37.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(11.0F,mostCurrent.activityBA));
_lblb.setTypeface(TypefaceWrapper.LoadFromAssets("bold.ttf"));
_lblb.setTextColor(Colors.RGB(51,51,51));
// The radios are created through the shared fields with the prefixes r1b to r4b, which routes
// their CheckedChange to the subs above; each new page replaces the views the fields hold.
mostCurrent._choice1radio.Initialize(mostCurrent.activityBA,"r1b");
// The four radios are stacked 10% apart, from 45% to 75% down, each 10% tall.
_holder.AddView(mostCurrent._choice1radio.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(45.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._choice1radio.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._choice1radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice2radio.Initialize(mostCurrent.activityBA,"r2b");
_holder.AddView(mostCurrent._choice2radio.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(55.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._choice2radio.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._choice2radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice3radio.Initialize(mostCurrent.activityBA,"r3b");
_holder.AddView(mostCurrent._choice3radio.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(65.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._choice3radio.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._choice3radio.setTextColor(Colors.RGB(110,110,110));
mostCurrent._choice4radio.Initialize(mostCurrent.activityBA,"r4b");
_holder.AddView(mostCurrent._choice4radio.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(75.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._choice4radio.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._choice4radio.setTextColor(Colors.RGB(110,110,110));
_posi_text = new LabelWrapper();
_posi_text.Initialize(mostCurrent.activityBA,"posi");
_posi_text.setGravity(Gravity.CENTER);
// The position label sits at 82% down; binding fills it with the posi_text string and the page
// number.
_holder.AddView(_posi_text.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(82.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_posi_text.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
_posi_text.setTextColor(Colors.RGB(150,150,150));
return "";
}
public static String  _rvp_onpagechanged(int _oldpage,int _newpage) throws Exception{
// The radio handlers read this value to pick the next page.
_currentpage = _newpage;
return "";
}
// Sets the typeface on the dialog's underlying builder.
public static String  _setdialogtypeface(Object _dialog,TypefaceWrapper _typeface) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _dialog;
// The builder reached through the wrapper's MD field is left in _javadialog.
mostCurrent._javadialog = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.GetField("MD"));
// Both arguments of typeface get the same font.
mostCurrent._javadialog.RunMethod("typeface",new Object[]{_typeface.getObject(),_typeface.getObject()});
return "";
}
// Applies the same gravity to every text area of the dialog's underlying builder.
public static String  _setdialoggravities(Object _dialog,Object _gravity) throws Exception{
String[] _gravityproperties = null;
Reflection _r = null;
// The five builder setters are called in this order with the same gravity value.
_gravityproperties = new String[]{"titleGravity","contentGravity","btnStackedGravity","buttonsGravity","itemsGravity"};
_r = new Reflection();
_r.Target = _dialog;
mostCurrent._javadialog = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.GetField("MD"));
final int limit = _gravityproperties.length-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._javadialog.RunMethod(_gravityproperties[_i],new Object[]{_gravity});
}
return "";
}
// Sets the bar's progress layer (clipped to the level) and its background layer.
public static String  _setprogressdrawables(ProgressBarWrapper _bar,Object _progresslayer,Object _backgroundlayer) throws Exception{
Reflection _r = null;
Object _clip = null;
_r = new Reflection();
// Gravity.LEFT anchors the horizontal clip, so the progress layer fills from the left as the bar
// raises the level.
_clip = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_progresslayer,Gravity.LEFT,android.graphics.drawable.ClipDrawable.HORIZONTAL},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = _bar.getObject();
// The target moves from the bar to its progress drawable. setDrawableByLayerId is a LayerDrawable
// method, so that drawable needs background and progress layers for the two calls below to apply.
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{android.R.id.background,_backgroundlayer},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
// The progress layer gets the clip rather than the raw colour, so it fills only up to the bar's
// level.
_r.RunMethod4("setDrawableByLayerId",new Object[]{android.R.id.progress,_clip},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
public static String  _updatetimertext() throws Exception{
// Writes the same minutes:seconds text that _tmr_tick just set, for example 19:59.
mostCurrent._timertext.setText(BA.ObjectToCharSequence(BA.NumberToString(_remainingminutes)+":"+BA.NumberToString(_displayseconds)));
return "";
}
/**
 * Starts the polling sub and returns as soon as it first yields, not after the wait.
 */
public static void  _sleepfor(long _ms) throws Exception{
ResumableSub_sleepfor rsub = new ResumableSub_sleepfor(null,_ms);
rsub.resume(processBA, null);
}
// Waits at most one second, yielding to the message loop between checks.
public static class ResumableSub_sleepfor extends BA.ResumableSub {
public ResumableSub_sleepfor(actazmoontrue parent,long _ms) {
this.parent = parent;
this._ms = _ms;
}
actazmoontrue parent;
long _ms;
long _now = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_now = 0L;
break;

case 1:
this.state = 6;
// Longer waits are capped, so 5000 becomes 1000.
if (_ms>1000L) {
this.state = 3;
}
break;

case 3:
this.state = 6;
_ms = 1000L;
break;

case 6:
this.state = 7;
_now = DateTime.getNow();
break;

case 7:
this.state = 10;
// While the time is still within _ms of the start, state 9 yields with Sleep(0) and comes back
// through state 11 to check again.
if (DateTime.getNow()<=_now+_ms) {
this.state = 9;
}
break;

case 9:
this.state = 7;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 11;
return;

case 10:
this.state = -1;
break;

case 11:
this.state = 7;
break;
            }
        }
    }
}
/**
 * Counts one second down per tick and splits the rest into minutes and seconds; 1199 gives 19 and
 * 59. At 0 nothing is decremented, and the display stays 0:0.
 */
public static String  _tmr_tick() throws Exception{
if (_remainingseconds>0) {
_remainingseconds--;
_remainingminutes = (int) Common.Floor(_remainingseconds/60.0);
// Seconds are not zero-padded on display, so 1145 shows as 19:5.
_displayseconds = _remainingseconds%60;
// Both are 0 only on the tick that reaches zero, so the toast fires once.
if (_remainingminutes==0 && _displayseconds==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"timer_ToastMessageShow")),true);
}
}
mostCurrent._timertext.setColor(Colors.Transparent);
mostCurrent._timertext.setTextSize(13.0F);
mostCurrent._timertext.setText(BA.ObjectToCharSequence(BA.NumberToString(_remainingminutes)+":"+BA.NumberToString(_displayseconds)));
_updatetimertext();
return "";
}
}
