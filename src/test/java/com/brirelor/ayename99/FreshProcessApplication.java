/*
 * Clears, through reflection, the static fields that each listed module and the named library
 * classes keep, before any test code runs in this application.
 */
package com.brirelor.ayename99;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps static fields between tests, while each test is a new process on a device:
 * this application (robolectric.properties) puts the modules' process state back to its start.
 */
public class FreshProcessApplication extends Application {
    /**
     * Each name is loaded with Class.forName, so a missing class becomes a RuntimeException and
     * stops the application's creation.
     */
    static final String[] MODULES = {"main", "actintro", "acthome1", "actlistazmoon", "actazmoontrue", "acttabloo",
            "tabloha", "actfani", "fehrest", "matn", "actkarname", "cycleapp", "dorost", "firebasemessaging",
            "pushactivity", "showad", "starter", "statemanager", "httputils2service"};

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            for (String m : MODULES) {
                Class<?> c = Class.forName("com.brirelor.ayename99." + m);
                set(c, "processBA", null);
                set(c, "mostCurrent", null);
                set(c, "previousOne", null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
                set(c, "processGlobalsRun", false);
                set(c, "dontPause", false);
            }
            set(anywheresoftware.b4a.BA.class, "applicationContext", null);
            set(anywheresoftware.b4a.BA.class, "packageName", null);
            set(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class, "instance", null);
            set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "starterStarted", false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws IllegalAccessException {
        try {
            Field f = c.getDeclaredField(name);
            // Final fields and instance fields are left alone: a static final cannot be set
            // through Field.set, and an instance field has no null receiver to set.
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                return;
            f.setAccessible(true);
            // A null receiver sets the static field, and Boolean values are unboxed for boolean
            // fields.
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }
}
