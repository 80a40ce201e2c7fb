// Stand-in for the B4A runtime's Common keywords (not served by any registry): written from the
// generated code's calls, on Android's classes.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.InputStream;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /** The application's package, version and label. */
    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        private static PackageInfo info() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public static int getVersionCode() {
            return info().versionCode;
        }

        public static String getVersionName() {
            return info().versionName;
        }

        public static String getLabelName() {
            return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
        }
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        /** The diagonal in inches of a device with this size and scale (160 dpi at scale 1). */
        public double getApproximateScreenSize() {
            return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    private static android.view.View layoutOf(BA ba) {
        BA aba = ba.getActivityBA();
        return aba == null ? null : aba.vg;
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float p, BA ba) {
        android.view.View v = layoutOf(ba);
        int w = v != null && v.getWidth() > 0 ? v.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (w * p / 100);
    }

    /** Percent of the activity's height. */
    public static int PerYToCurrent(float p, BA ba) {
        android.view.View v = layoutOf(ba);
        int h = v != null && v.getHeight() > 0 ? v.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (h * p / 100);
    }

    /**
     * The line and colour arguments are dropped in this stub, and only the message goes to logcat
     * under the tag B4A, unlike B4A, where LogColor's colour shows in the IDE's log.
     */
    public static void LogImpl(String line, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            android.graphics.Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new java.io.IOException("Error loading bitmap: " + fileName);
            bw.setObject(b);
        } finally {
            in.close();
        }
        return bw;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        BA aba = ba.getActivityBA();
        if (aba == null)
            return;
        progressDialog = ProgressDialog.show(aba.activity, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Ends the process; the callers finish their activity first. */
    public static void ExitApplication() {
        BA.LogInfo("ExitApplication");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Component: a module class, an Intent or a module name. */
    public static void StartActivity(BA ba, Object component) throws ClassNotFoundException {
        Intent i = toIntent(ba, component);
        BA aba = ba.getActivityBA();
        if (aba != null && aba.activity != null && !aba.activity.isFinishing()) {
            aba.activity.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ba.context.startActivity(i);
        }
    }

    private static Intent toIntent(BA ba, Object component) throws ClassNotFoundException {
        if (component instanceof Intent)
            return (Intent) component;
        if (component instanceof anywheresoftware.b4a.AbsObjectWrapper)
            return toIntent(ba, ((anywheresoftware.b4a.AbsObjectWrapper<?>) component).getObject());
        Class<?> cls = component instanceof Class ? (Class<?>) component
                : Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
        return new Intent(ba.context, cls);
    }

    /** True when the module's activity is not running in the foreground (or never ran). */
    public static boolean IsPaused(BA ba, Object component) {
        BA target = moduleBA(component);
        return target == null || target.isActivityPaused();
    }

    /** The BA that a module class or class instance raises its subs on; null if not started. */
    private static BA moduleBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof BA)
            return (BA) component;
        try {
            Class<?> cls = component instanceof Class ? (Class<?>) component
                    : Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
            return (BA) cls.getField("processBA").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object senderOf(BA ba) {
        return ba.eventsTarget != null ? ba.eventsTarget : ba;
    }

    /** Calls the sub now and returns its result (null when the module is not running). */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        BA target = moduleBA(component);
        if (target == null)
            return null;
        return target.raiseEvent2(senderOf(ba), true, sub, false, args);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) {
        callSubDelayed(ba, component, sub, new Object[]{arg1});
    }

    /**
     * Posts the call to the main thread. A service module that is not running is started first,
     * and the call waits for its create.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        final Object sender = senderOf(ba);
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                BA target = moduleBA(component);
                if (target == null) {
                    if (tries++ == 0 && component instanceof Class && Service.class.isAssignableFrom((Class<?>) component))
                        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
                    if (tries < 100)
                        BA.handler.postDelayed(this, 10);
                    return;
                }
                target.raiseEvent2(sender, true, sub, false, args);
            }
        });
    }

    /** Parks rs until event is raised on ba by sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    /** Resumes rs on the main looper after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    if (e instanceof RuntimeException)
                        throw (RuntimeException) e;
                    throw new RuntimeException(e);
                }
            }
        }, ms);
    }
}
