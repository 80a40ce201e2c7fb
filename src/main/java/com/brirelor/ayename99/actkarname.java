/*
 * Reads every row of karname.db into a list of formatted strings and shows them in a vertical
 * recycler list, newest first. The lifecycle methods keep a single current instance and raise
 * activity_create only after the first layout has a measured size. The database is copied from
 * assets when absent, opened through the static _karnamedb, and read once into _rows, after which
 * the cursor is closed. The list is created with the lst prefix, so _lst_getitemcount,
 * _lst_oncreateviewholder and _lst_onbindviewholder supply its row count, row views and row text
 * from _rows.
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

public class actkarname extends AppCompatActivity implements B4AActivity{
	public static actkarname mostCurrent;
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
		// Only the first creation in a process builds processBA; later ones reuse it and finish
		// the instance left by an earlier pause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.actkarname");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actkarname).");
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
	 * Retries every 5 ms while the width is 0, fixes the layout params to the measured size, then
	 * creates the screen once.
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
	 * Globals run before activity_create, so _karnamelist and _rows are new objects when the list
	 * is filled.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.actkarname");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actkarname) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actkarname) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    public static Class<?> getObject() {
		return actkarname.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onPause() {
		super.onPause();
        // No event is raised when the first layout never completed or a newer instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actkarname) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the process stays unpaused and this instance stays current.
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
        // On first creation activityBA is still null, and the resume comes from afterFirstLayout
        // instead of a post.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Resumes through a weak reference and only if that activity is still mostCurrent when the
     * post runs.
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
            BA.LogInfo("** Activity (actkarname) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Runs main's static initializeProcessGlobals by reflection; failures become unchecked
	 * exceptions.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Static, so the handle belongs to the process. _process_globals only creates it, and
 * _activity_create opens it.
 */
public static SQL _karnamedb = null;
public Common __c = null;
public Hitex_RecyclerViewPager _karnamelist = null;
/**
 * One formatted string per stored result, read by the list callbacks by position.
 */
public List _rows = null;
public static String  _process_globals() throws Exception{
_karnamedb = new SQL();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._karnamelist = new Hitex_RecyclerViewPager();
mostCurrent._rows = new List();
return "";
}
// Lists the results stored in karname.db, newest first, as a vertical list.
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cur = null;
mostCurrent._activity.setColor(Colors.RGB(231,233,235));
// Copied like the quiz does, when no test has been taken yet.
if (!File.Exists(File.getDirInternal(),"karname.db")) {
File.Copy(File.getDirAssets(),"karname.db",File.getDirInternal(),"karname.db");
}
// Opened from the internal folder, where the copy above has placed the file if it was missing.
_karnamedb.Initialize(File.getDirInternal(),"karname.db",false);
// rowid DESC puts the most recently inserted row first.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _karnamedb.ExecQuery("SELECT * FROM karname ORDER BY rowid DESC"));
mostCurrent._rows.Initialize();
// For an empty table the limit is -1, so the loop adds nothing and the list shows no rows.
final int limit = _cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cur.setPosition(_i);
// With sahih 7, ghalat 2 and bipasokh 1, the second line reads the karname_sahih text and 7, three
// spaces, the karname_ghalat text and 2, three spaces, then the karname_bipasokh text and 1.
mostCurrent._rows.Add(_cur.GetString("tarikh")+"\n"+tasks._get_string_resource(mostCurrent.activityBA,"karname_sahih")+_cur.GetString("sahih")+"   "+tasks._get_string_resource(mostCurrent.activityBA,"karname_ghalat")+_cur.GetString("ghalat")+"   "+tasks._get_string_resource(mostCurrent.activityBA,"karname_bipasokh")+_cur.GetString("bipasokh"));
}
// Everything is copied into _rows first, so the list callbacks never touch the cursor.
_cur.Close();
// The lst prefix routes the list's callbacks to the _lst_ subs below.
mostCurrent._karnamelist.Initialize(mostCurrent.activityBA,"lst");
mostCurrent._karnamelist.setOrientation(mostCurrent._karnamelist.VERTICAL);
mostCurrent._activity.AddView(mostCurrent._karnamelist.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._karnamelist.Show();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The count comes from _rows, the same list that the bind callback indexes, so positions stay in
 * range.
 */
public static int  _lst_getitemcount() throws Exception{
return mostCurrent._rows.getSize();
}
public static String  _lst_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
LabelWrapper _lb = null;
// Each row is 70 dip. The label is inset 8 dip on each side (100% of the width minus 16 dip) and 4
// dip top and bottom, since 4 + 62 + 4 = 70.
_holder.setHeight(Common.DipToCurrent(70));
_lb = new LabelWrapper();
// An empty event name means the label raises no events.
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
_lb.setGravity(Gravity.CENTER);
_lb.setTextColor(Colors.RGB(51,51,51));
_lb.setColor(Colors.White);
_holder.AddView(_lb.getObject(),Common.DipToCurrent(8),Common.DipToCurrent(4),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(16),Common.DipToCurrent(62));
return "";
}
public static String  _lst_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
LabelWrapper _lb = null;
// GetView(0) relies on the label being the only child that _lst_oncreateviewholder adds to the
// holder.
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) _holder.GetView(0).getObject());
_lb.setText(BA.ObjectToCharSequence(mostCurrent._rows.Get(_position)));
return "";
}
}
