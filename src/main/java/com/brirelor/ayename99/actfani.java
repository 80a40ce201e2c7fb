/*
 * Shows a white screen with one tappable label per topic counted by fehrest._load_topics, and
 * opens matn with the tapped topic's index. The lifecycle methods keep one live instance through
 * the static mostCurrent. onCreate builds the process-wide BA once, finishes any older paused
 * instance, and starts WaitForLayout. WaitForLayout waits until the layout has a width, then
 * afterFirstLayout raises globals, activity_create and activity_resume in that order. onPause and
 * the posted ResumeMessage raise their events only for the instance that is still current. Labels
 * set up with the lbltopic prefix route their clicks to _lbltopic_click.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actfani extends AppCompatActivity implements B4AActivity {
    /**
     * The instance whose events are raised. It is set in onCreate and onResume and cleared in
     * onPause unless dontPause is set, and lifecycle steps compare it with this so that a stale
     * instance does nothing.
     */
    public static actfani mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weakly held instance that paused without finishing. The next onCreate that reuses processBA
     * finishes it when it is not this.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause leaves the process unpaused and keeps mostCurrent pointing at this
     * instance.
     */
    public static boolean dontPause;
    public static BA processBA;
    static boolean afterFirstLayout;
    /**
     * True only for the first activity_create in the process, and cleared right after that event.
     */
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       mostCurrent = this;
		// processBA is static, so it is built only on the first creation in a process. Later
		// creations reuse it and instead finish the instance saved by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.actfani");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actfani).");
				p.finish();
			}
		}
        // Marked paused here and unmarked only after afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here, 5 ms later, only when startFromActivity returns true;
        // otherwise wl is left to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0. It then pins the layout params
	 * to the measured size and runs afterFirstLayout, and the static flag stops a second run.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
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
	 * Builds the per-activity BA, resets view ids, runs main's process globals and then this
	 * class's globals, and raises activity_create with isFirst. The second mostCurrent check skips
	 * the resume if another instance became current during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.actfani");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actfani) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actfani) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return actfani.class;
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before the first layout
        // raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actfani) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		  processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause)
            processBA.setActivityPaused(true);
        if (!dontPause)
            mostCurrent = null;
        // Only a pause that is not finishing is remembered, so the next onCreate can finish this
        // instance.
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
        // activityBA is null until the first layout; in that case afterFirstLayout raises the
        // resume itself and nothing is posted.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity weakly and resumes only if it is still mostCurrent when the post runs. A
	 * resume queued for an instance that has since paused or been replaced is dropped.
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
            BA.LogInfo("** Activity (actfani) Resume **");
            if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
   private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Loads main by package name and invokes its static initializeProcessGlobals by reflection; any
 * failure is rethrown unchecked, which aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public Common __c = null;
public main _main = null;
public fehrest _fehrest = null;
public matn _matn = null;
public tasks _tasks = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
// Lists the topics of the technical part, one label each with its index in the tag.
public static String  _activity_create(boolean _firsttime) throws Exception{
int _count = 0;
LabelWrapper _lbl = null;
mostCurrent._activity.setColor(Colors.White);
// The returned count bounds the loop, and _titles is read with the same index, so it must hold at
// least that many entries.
_count = fehrest._load_topics(mostCurrent.activityBA);
for (int _i = 0; _i < _count; _i++) {
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbltopic");
// The tag keeps the index, which _lbltopic_click reads back.
_lbl.setTag(_i);
_lbl.setText(BA.ObjectToCharSequence(fehrest._titles[_i]));
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("medium.ttf"));
_lbl.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_lbl.setTextColor(Colors.White);
_lbl.setColor(Colors.RGB(59,40,204));
// Rows are 60 dip apart and 50 dip high, which leaves a 10 dip gap. Label 2 starts at 10 + 2*60 =
// 130 dip and spans 5% to 95% of the width.
mostCurrent._activity.AddView(_lbl.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.DipToCurrent(10)+_i*Common.DipToCurrent(60),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
}
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Opens the text of the topic that was picked.
public static String  _lbltopic_click() throws Exception{
LabelWrapper _lbl = null;
// Sender returns the label that raised the click, so this one sub serves every topic.
_lbl = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) Common.Sender(mostCurrent.activityBA));
// The Integer tag goes through a number to int and is stored in matn's static _topic before matn
// is started.
matn._topic = (int)(BA.ObjectToNumber(_lbl.getTag()));
Common.StartActivity(processBA,matn.getObject());
return "";
}
}
