// Stand-in for the B4A Reflection library (not served by any registry): written from its callers.
// Reaches fields and methods of Target through java.lang.reflect; types are named as "java.lang.int" etc.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Activity GetActivity(BA ba) {
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    /** A field of Target, private ones and those of its superclasses included. */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object GetStaticField(String className, String name) throws Exception {
        Field f = Class.forName(className).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    public Object RunMethod(String name) throws Exception {
        return RunMethod4(name, new Object[0], new String[0]);
    }

    /** Calls a one-argument method; the argument is given as text and parsed to the type. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Class<?> t = type(type);
        Object a = arg;
        if (t == int.class) a = (int) Double.parseDouble(arg);
        else if (t == long.class) a = (long) Double.parseDouble(arg);
        else if (t == float.class) a = Float.parseFloat(arg);
        else if (t == double.class) a = Double.parseDouble(arg);
        else if (t == boolean.class) a = Boolean.parseBoolean(arg);
        return invoke(method(Target.getClass(), name, new Class<?>[]{t}), Target, new Object[]{a});
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        return invoke(method(Target.getClass(), name, types(types)), Target, args);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        try {
            return Class.forName(className).getConstructor(types(types)).newInstance(args);
        } catch (InvocationTargetException e) {
            throw cause(e);
        }
    }

    private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            Method m = c.getMethod(name, types);
            try {
                m.setAccessible(true);
            } catch (RuntimeException ignored) {
            }
            return m;
        } catch (NoSuchMethodException e) {
            for (; c != null; c = c.getSuperclass())
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                }
            throw e;
        }
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw cause(e);
        }
    }

    private static Exception cause(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] r = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++)
            r[i] = type(names[i]);
        return r;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }
}
