/*
 * Lists the tests found in brirelor_sefaresh.sqlite as tappable labels under a loaded layout, and
 * opens actazmoontrue with the picked testid. The lifecycle methods follow the single-instance
 * pattern: the static processBA is reused, older paused instances are finished, and
 * activity_create runs only after the first layout is measured. activity_create reloads the static
 * _credit from sekeh.txt when that file exists, then chooses the question table with
 * tasks._check_region. Each label's tag carries its testid, and the lbltest prefix routes taps to
 * _lbltest_click. Tapping _imageview8 closes the screen.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actlistazmoon extends AppCompatActivity implements B4AActivity{
	public static actlistazmoon mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process; otherwise the instance left by an earlier pause
		// is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.actlistazmoon");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlistazmoon).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits in 5 ms steps for a nonzero width before creating the screen, and runs only once.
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
	 * Raises globals before activity_create, so the panel and label wrappers exist when the layout
	 * is loaded.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.actlistazmoon");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actlistazmoon) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlistazmoon) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    public static Class<?> getObject() {
		return actlistazmoon.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is raised if the first layout never completed or a newer instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actlistazmoon) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the process stays unpaused and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not finishing is remembered so that the next onCreate finishes this
        // copy.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout, when afterFirstLayout raises the resume
        // itself.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the weakly held activity is still mostCurrent when the post
     * runs.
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
            BA.LogInfo("** Activity (actlistazmoon) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Invokes main's static initializeProcessGlobals by reflection and rethrows failures
	 * unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Static, so the value outlives this screen, and each activity_create reloads it from the file.
 */
public static int _credit = 0;
/**
 * One static handle shared by every instance; _activity_create reopens it each time.
 */
public static SQL _sefareshdb = null;
public Common __c = null;
public PanelWrapper _pbase = null;
public PanelWrapper _pbasebala = null;
public ImageViewWrapper _imageview8 = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _label1 = null;
public static String  _process_globals() throws Exception{
// Starting credit; sekeh.txt holds it once a test has spent one.
_credit = 10;
_sefareshdb = new SQL();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pbase = new PanelWrapper();
mostCurrent._pbasebala = new PanelWrapper();
mostCurrent._imageview8 = new ImageViewWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
return "";
}
// Lists the tests of the question database, one label each with its testid in the tag.
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cur = null;
LabelWrapper _lbl = null;
int _top = 0;
// The layout is loaded first because _pbasebala's position and _pbase are used below.
mostCurrent._activity.LoadLayout("frmlistazmoon",mostCurrent.activityBA);
// The file's text is converted through ObjectToNumber and truncated to int. Without the file, the
// current value stays, which is 10 after _process_globals.
if (File.Exists(File.getDirInternal(),"sekeh.txt")) {
_credit = (int) BA.ObjectToNumber(File.ReadString(File.getDirInternal(),"sekeh.txt"));
}
mostCurrent._label1.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"home_Lblazmoon")));
// The handle of an earlier screen is closed before it is opened again.
_sefareshdb.Close();
_sefareshdb.Initialize(File.getDirInternal(),"brirelor_sefaresh.sqlite",false);
// _check_region picks questions when true and enquestions otherwise. CAST sorts testid
// numerically, so 10 follows 9 rather than 1.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sefareshdb.ExecQuery((tasks._check_region(mostCurrent.activityBA) ? "SELECT DISTINCT testid FROM questions" : "SELECT DISTINCT testid FROM enquestions")+" ORDER BY CAST(testid AS INTEGER)"));
// Labels start 10 dip below the bottom edge of _pbasebala; a panel at top 0 with height 120 gives
// 120 + DipToCurrent(10).
_top = mostCurrent._pbasebala.getTop()+mostCurrent._pbasebala.getHeight()+Common.DipToCurrent(10);
final int limit = _cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cur.setPosition(_i);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbltest");
// The tag keeps the real testid while the text shows the row number, so testid 5 in the third row
// reads the listazmoon_test text followed by 3.
_lbl.setTag(_cur.GetString("testid"));
_lbl.setText(BA.ObjectToCharSequence(tasks._get_string_resource(mostCurrent.activityBA,"listazmoon_test")+" "+BA.NumberToString(_i+1)));
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
_lbl.setGravity(Gravity.CENTER);
_lbl.setTextColor(Colors.White);
_lbl.setColor(Colors.RGB(59,40,204));
// Labels go into _pbase 60 dip apart and 50 dip high, covering 10% to 90% of the width.
mostCurrent._pbase.AddView(_lbl.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),_top+_i*Common.DipToCurrent(60),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
}
_cur.Close();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Opens the quiz for the test that was picked.
public static String  _lbltest_click() throws Exception{
LabelWrapper _lbl = null;
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) Common.Sender(mostCurrent.activityBA));
// The tag string is stored in actazmoontrue's static _testid before that activity is started.
actazmoontrue._testid = BA.ObjectToString(_lbl.getTag());
Common.StartActivity(processBA,actazmoontrue.getObject());
return "";
}
/**
 * Closes this screen when _imageview8 is tapped.
 */
public static String  _imageview8_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
