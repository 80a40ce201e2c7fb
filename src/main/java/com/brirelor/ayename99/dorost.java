/*
 * Shows the questions of one test as horizontally swiped pages, reading them by the id in _testid
 * from ghalat.sqlite in internal storage. It follows the same B4A lifecycle as the other screens:
 * onCreate builds the process BA once, WaitForLayout waits for the layout size, and
 * afterFirstLayout raises globals, activity_create and activity_resume. activity_create fills
 * _questionitems with one string array per row and shows the pager. The pager's RVP events then
 * ask for the item count, build five labels per page and bind a row's text and colours to them.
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
import anywheresoftware.b4a.objects.collections.List;
import wir.hitex.recycler.Hitex_RecyclerViewPager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dorost extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the posted
	 * runnables compare against it so stale instances raise no events.
	 */
	public static dorost mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it; cleared
     * in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built only on the first creation in the process; later
		// creations finish a leftover previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.dorost");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dorost).");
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
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.dorost");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (dorost) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dorost) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    public static Class<?> getObject() {
		return dorost.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dorost) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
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
        // activityBA is null on the first resume after onCreate, where afterFirstLayout raises
        // activity_resume itself; later resumes are posted and checked against mostCurrent when
        // they run.
        if (activityBA != null) {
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dorost) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Calls main.initializeProcessGlobals by reflection; any failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Must be set before activity_create runs, since it is bound as the query's only parameter.
 */
public static String _testid = "";
/**
 * Static, so the same SQL object is reused by every instance of this screen.
 */
public static SQL _sq_ghalat = null;
public Common __c = null;
public Hitex_RecyclerViewPager _questionpager = null;
public List _questionitems = null;
public static String  _process_globals() throws Exception{
_testid = "";
_sq_ghalat = new SQL();
return "";
}
public static String  _globals() throws Exception{
// _globals runs for each instance from afterFirstLayout, so each new screen gets a fresh pager and
// list.
mostCurrent._questionpager = new Hitex_RecyclerViewPager();
mostCurrent._questionitems = new List();
return "";
}
// One page per question of _testid, read from ghalat.sqlite where the quiz marked the wrong picks.
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cur = null;
mostCurrent._activity.setColor(Colors.RGB(231,233,235));
// The event name RVP ties the pager to the _rvp_ subs below.
mostCurrent._questionpager.Initialize(mostCurrent.activityBA,"RVP");
mostCurrent._questionpager.setOrientation(mostCurrent._questionpager.HORIZONTAL);
mostCurrent._questionpager.setSinglePageFling(true);
mostCurrent._activity.AddView(mostCurrent._questionpager.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// The handle of an earlier screen is closed before it is opened again.
_sq_ghalat.Close();
// The false argument opens the file without creating it if it is missing.
_sq_ghalat.Initialize(File.getDirInternal(),"ghalat.sqlite",false);
// The test id goes in as a bound parameter, not as part of the SQL text.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq_ghalat.ExecQuery2("SELECT * FROM questions WHERE testid = ?",new String[]{_testid}));
mostCurrent._questionitems.Initialize();
// With no rows, limit is -1 and the loop is skipped, so the pager has no pages.
final int limit = _cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cur.setPosition(_i);
// This column order fixes the array layout that the subs below use: 0 question_text, 1
// true_answer, 2 to 4 false1 to false3, 5 to 8 j1d to j4d.
mostCurrent._questionitems.Add(new String[]{_cur.GetString("question_text"),_cur.GetString("true_answer"),_cur.GetString("false1"),_cur.GetString("false2"),_cur.GetString("false3"),_cur.GetString("j1d"),_cur.GetString("j2d"),_cur.GetString("j3d"),_cur.GetString("j4d")});
}
_cur.Close();
// Show runs after the list is filled, because the item count is read from it.
mostCurrent._questionpager.Show();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static int  _rvp_getitemcount() throws Exception{
return mostCurrent._questionitems.getSize();
}
// Views 0 question, 1 to 4 the right answer and false1 to false3.
public static String  _rvp_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
LabelWrapper _lb = null;
// Labels are added in index order 0 to 4, and _rvp_onbindviewholder fetches them back by that
// index with GetView.
for (int _i = 0; _i <= 4; _i++) {
_lb = new LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTypeface(TypefaceWrapper.LoadFromAssets(_i==0 ? "bold.ttf" : "medium.ttf"));
_lb.setGravity(Gravity.RIGHT);
// The question label starts at 10% of the height with 20% height; label i starts at 20 + 12i
// percent with 10% height, so labels 1 to 4 start at 32, 44, 56 and 68 percent.
_holder.AddView(_lb.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(_i==0 ? 10.0F : 20.0F+_i*12.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(_i==0 ? 20.0F : 10.0F,mostCurrent.activityBA));
}
return "";
}
// The right answer in green, a pick marked '2' in its j column in red, the rest grey.
public static String  _rvp_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
String[] _row = (String[]) mostCurrent._questionitems.Get(_position);
LabelWrapper _lb = null;
for (int _i = 0; _i <= 4; _i++) {
// Wraps the holder's existing TextView, so text and colour are set on the holder's own label.
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) _holder.GetView(_i).getObject());
_lb.setText(BA.ObjectToCharSequence(_row[_i]));
if (_i==0) {
_lb.setTextColor(Colors.RGB(51,51,51));
}else if ("2".equals(_row[4+_i])) {
_lb.setTextColor(Colors.Red);
}else if (_i==1) {
_lb.setTextColor(Colors.Green);
}else {
_lb.setTextColor(Colors.RGB(110,110,110));
}
}
return "";
}
}
