// Stand-in for the B4A JavaObject library (not served by any registry): written from its callers.
// Calls methods, constructors and fields by name through java.lang.reflect.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the class: its static methods and fields. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Wraps the current activity (or the BA's context when there is none). */
    public JavaObject InitializeContext(BA ba) {
        BA a = ba.getActivityBA();
        setObject(a != null && a.activity != null ? a.activity : ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Class<?> c = Class.forName(className);
        for (int pass = 0; pass < 2; pass++)
            for (Constructor<?> k : c.getConstructors()) {
                Object[] a = adapt(k.getParameterTypes(), args, pass == 1);
                if (a != null) {
                    setObject(k.newInstance(a));
                    return this;
                }
            }
        throw new RuntimeException("Constructor not found: " + className + Arrays.toString(args));
    }

    private Class<?> targetClass() {
        Object o = getObject();
        return o instanceof Class ? (Class<?>) o : o.getClass();
    }

    private Object instance() {
        Object o = getObject();
        return o instanceof Class ? null : o;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++)
            for (Method m : targetClass().getMethods()) {
                if (!m.getName().equals(name))
                    continue;
                Object[] a = adapt(m.getParameterTypes(), args, pass == 1);
                if (a == null)
                    continue;
                try {
                    return call(m, instance(), a);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        throw new RuntimeException("Method not found: " + name + Arrays.toString(args));
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        return targetClass().getField(name).get(instance());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /** Invokes m, else (not accessible, as in a hidden JDK class) the same method of a supertype. */
    private static Object call(Method m, Object target, Object[] args) throws Exception {
        ArrayDeque<Class<?>> q = new ArrayDeque<Class<?>>();
        q.add(m.getDeclaringClass());
        while (!q.isEmpty()) {
            Class<?> c = q.poll();
            try {
                Method k = c.getMethod(m.getName(), m.getParameterTypes());
                try {
                    k.setAccessible(true);
                } catch (RuntimeException ignored) {
                }
                return k.invoke(target, args);
            } catch (IllegalAccessException | NoSuchMethodException ignored) {
            }
            if (c.getSuperclass() != null)
                q.add(c.getSuperclass());
            q.addAll(Arrays.asList(c.getInterfaces()));
        }
        throw new IllegalAccessException(m.toString());
    }

    /** The arguments fitted to the parameter types (numbers converted when convert), null when they don't fit. */
    static Object[] adapt(Class<?>[] types, Object[] args, boolean convert) {
        if (types.length != args.length)
            return null;
        Object[] r = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof AbsObjectWrapper && !types[i].isInstance(a))
                a = ((AbsObjectWrapper<?>) a).getObjectOrNull();
            Class<?> t = box(types[i]);
            if (a == null ? types[i].isPrimitive() : !t.isInstance(a) && !(convert && a instanceof Number && (a = number((Number) a, t)) != null))
                return null;
            r[i] = a;
        }
        return r;
    }

    private static Object number(Number n, Class<?> t) {
        if (t == Integer.class) return n.intValue();
        if (t == Long.class) return n.longValue();
        if (t == Float.class) return n.floatValue();
        if (t == Double.class) return n.doubleValue();
        if (t == Short.class) return n.shortValue();
        if (t == Byte.class) return n.byteValue();
        return null;
    }

    static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == boolean.class) return Boolean.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
