/*
 * Shows a three-page onboarding built on an onboarding activity base class, then moves to acthome1
 * when its finish button is pressed. The lifecycle code follows the usual single-instance pattern:
 * onCreate creates or reuses the static processBA and waits for the first layout. afterFirstLayout
 * then raises globals, which creates the wrappers, and activity_create, which fills them. Key
 * presses, new intents and activity results are routed through processBA hooks before the default
 * handling. The wrapper is initialized with the Intro prefix, so its finish event reaches
 * _intro_onfinishbuttonpressed.
 */
package com.brirelor.ayename99;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.dortenex.ahoyonboarding.AhoyOnboardingWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actintro extends com.velneto.AhoyOnboarderActivity implements B4AActivity {
    public static actintro mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press, then caches whether activity_keypress exists so the lookup
     * runs only once.
     */
    private Boolean onKeySubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       mostCurrent = this;
		// The static processBA is created once per process; a later creation finishes the instance
		// that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.actintro");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actintro).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has a width, then runs afterFirstLayout once.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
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
	 * Only the current instance builds its BA. The globals event runs before activity_create, so
	 * _ahoy and _card exist when the pages are built.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirelor.ayename99", "com.brirelor.ayename99.actintro");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actintro) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actintro) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return actintro.class;
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any sub is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true counts as handled; only an explicit false falls through to the
			// default handling, such as Back closing the screen.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	  public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return this newer intent instead of the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actintro) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		  processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // queued resumes for this instance are ignored.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not finishing is remembered so the next onCreate can finish this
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
        // Before the first layout activityBA is null and afterFirstLayout raises the resume, so
        // nothing is posted here.
        if (activityBA != null) {
        	// The runnable keeps only a weak reference, so a queued post does not keep a gone
        	// activity alive. It also exits if another instance has become current.
        	final WeakReference<Activity> activity = new WeakReference<Activity>(this);
        	BA.handler.post(new Runnable() {
        		public void run() {
        			if (mostCurrent == null || mostCurrent != activity.get())
        				return;
        			processBA.setActivityPaused(false);
        			BA.LogInfo("** Activity (actintro) Resume **");
        			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        		}
        	});
        }
        processBA.runHook("onresume", this, null);
	}
   @Override
		protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results are passed to processBA first, then to the hook with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
   private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Reflects into main's static initializeProcessGlobals and rethrows any failure unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public Common __c = null;
public AhoyOnboardingWrapper _ahoy = null;
public AhoyOnboardingWrapper.AhoyOnboarderCardWrapper _card = null;
public com.brirelor.ayename99.main _main = null;
public com.brirelor.ayename99.acthome1 _acthome1 = null;
public com.brirelor.ayename99.tasks _tasks = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _cards = null;
anywheresoftware.b4a.objects.collections.List _colors = null;
int _i = 0;
// Pages are built after Initialize, because every member of the wrapper goes through the activity.
mostCurrent._ahoy.Initialize(mostCurrent.activityBA,"Intro");
_cards = new anywheresoftware.b4a.objects.collections.List();
_cards.Initialize();
{
final int step4 = 1;
final int limit4 = 3;
// Runs for _i = 1, 2 and 3; the second pass reads intro_title2 and intro_description2 and names
// intro_page2.
_i = 1;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Each AddCard result is collected in _cards, and the title colour and text sizes are set on _card
// after each add.
_cards.Add(mostCurrent._card.AddCard(tasks._get_string_resource(mostCurrent.activityBA,"intro_title"+BA.NumberToString(_i)),tasks._get_string_resource(mostCurrent.activityBA,"intro_description"+BA.NumberToString(_i)),"intro_page"+BA.NumberToString(_i)));
mostCurrent._card.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(33,33,33));
mostCurrent._card.setTitleTextSize(20);
mostCurrent._card.setDescriptionTextSize(15);
}
};
// The list's backing ArrayList is handed over, so the cards become the pages in the order they
// were added.
mostCurrent._ahoy.setStartOnboardPages((java.util.ArrayList)(_cards.getObject()));
_colors = new anywheresoftware.b4a.objects.collections.List();
_colors.Initialize();
// Three background colours, one entry for each of the three cards built above.
_colors.Add(anywheresoftware.b4a.keywords.Common.Colors.RGB(30,136,229));
_colors.Add(anywheresoftware.b4a.keywords.Common.Colors.RGB(67,160,71));
_colors.Add(anywheresoftware.b4a.keywords.Common.Colors.RGB(251,140,0));
mostCurrent._ahoy.setColorListBackground((java.util.ArrayList)(_colors.getObject()));
mostCurrent._ahoy.showNavigationControls(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahoy.setActiveIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Alpha 100 of 255 draws the inactive indicators in white at about 39% opacity.
mostCurrent._ahoy.setInactiveIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(100,255,255,255));
mostCurrent._ahoy.setFont(TypefaceWrapper.LoadFromAssets("medium.ttf"));
mostCurrent._ahoy.setFinishButtonTitle(tasks._get_string_resource(mostCurrent.activityBA,"intro_finish"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Creates the wrappers that _activity_create dereferences. afterFirstLayout raises globals before
// activity_create, so they always exist by then.
mostCurrent._ahoy = new AhoyOnboardingWrapper();
mostCurrent._card = new AhoyOnboardingWrapper.AhoyOnboarderCardWrapper();
return "";
}
public static String  _intro_onfinishbuttonpressed() throws Exception{
// Opens acthome1 and finishes this screen, so Back from home does not return to the intro.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._acthome1.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
