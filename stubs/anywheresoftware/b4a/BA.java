// Stand-in for the B4A runtime's BA class (not served by any registry): written from its callers.
// One process BA per module, one activity BA per activity instance; subs are found by name and
// events are raised by calling them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The sender of the event being raised, read by Common.Sender. */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The process BA of an activity or class BA; null on a process BA. */
    public final BA processBA;
    public final String className;
    /** The class instance whose subs this BA calls; null for a module's static subs. */
    public final Object eventsTarget;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused = true;
        Exception lastException;
        final HashMap<String, ArrayList<WaitingSub>> waiting = new HashMap<String, ArrayList<WaitingSub>>();
    }

    static class WaitingSub {
        final ResumableSub rsub;
        final Object sender;
        final BA ba;
        WaitingSub(BA ba, ResumableSub rsub, Object sender) {
            this.ba = ba;
            this.rsub = rsub;
            this.sender = sender;
        }
    }

    /** Module BA: context is the activity or service (activity BA when processBA is given). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            packageName = applicationContext.getPackageName();
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            this.htSubs = processBA.htSubs;
    }

    /** Class instance BA: its subs are the instance methods of eventsTarget. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    /** The activity BA of a process BA (or this BA itself when it has an activity). */
    public BA getActivityBA() {
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes a Wait For waiting on this event and sender, else calls the sub. Skipped while the
     * activity is paused unless allowDuringPause. Returns the sub's result.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        if (resumeWaiting(sender, event, params))
            return null;
        if (htSubs == null)
            return null;
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (activity == null && processBA == null && isActivityPaused() && !allowDuringPause && isActivityModule()) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, params.length == m.getParameterTypes().length ? params : java.util.Arrays.copyOf(params, m.getParameterTypes().length));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    private boolean isActivityModule() {
        try {
            return Activity.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean resumeWaiting(Object sender, String event, Object[] params) {
        ArrayList<WaitingSub> list = sharedProcessBA.waiting.get(event);
        if (list == null)
            return false;
        for (Iterator<WaitingSub> it = list.iterator(); it.hasNext(); ) {
            WaitingSub w = it.next();
            if (w.sender == null || w.sender == sender || w.sender.equals(sender)) {
                it.remove();
                Object prev = senderHolder.get();
                senderHolder.set(sender);
                try {
                    w.rsub.resume(w.ba, params);
                } catch (Exception e) {
                    if (e instanceof RuntimeException)
                        throw (RuntimeException) e;
                    throw new RuntimeException(e);
                } finally {
                    senderHolder.set(prev);
                }
                return true;
            }
        }
        return false;
    }

    /** Parks rsub until event is raised by sender (any sender when null). */
    public void waitFor(String event, ResumableSub rsub, Object sender) {
        event = event.toLowerCase(cul);
        ArrayList<WaitingSub> list = sharedProcessBA.waiting.get(event);
        if (list == null)
            sharedProcessBA.waiting.put(event, list = new ArrayList<WaitingSub>());
        list.add(new WaitingSub(this, rsub, sender));
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** No sub here starts an activity for a result, so a result has nobody to go to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Always false in this stub, so every caller takes the ordinary release path; in the B4A
     * runtime this check reports whether the app is running in the debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /** A user type's public fields as text, for its toString. */
    public static String TypeToString(Object o, boolean notUsed) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    // ---- conversions used by the generated code ----
    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        if (o instanceof AbsObjectWrapper)
            return String.valueOf(((AbsObjectWrapper<?>) o).getObjectOrNull());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    /** The index of the first value equal to test, -1 when none is. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test == v || (test != null && test.equals(v)))
                return i;
            if (test instanceof Number && v instanceof Number && ((Number) test).doubleValue() == ((Number) v).doubleValue())
                return i;
        }
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A list that the generated For Each loops walk. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A class module's sub dispatcher. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The state machine of a sub that uses Wait For or Sleep. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }
}
