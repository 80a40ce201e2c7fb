// Stand-in for the B4A core library's Panel wrapper (not served by any registry): a BALayout whose
// children are placed by position; also loads the designer layouts (res/layout/<name>.xml).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addViewTo(getObject(), view, left, top, width, height);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    /** The children, for the For Each loops over a panel. */
    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public void LoadLayout(String name, BA ba) {
        loadLayout(getObject(), name, ba);
    }

    /**
     * Inflates res/layout/<name>.xml into target: its views keep the positions and sizes of their
     * layout params (plain FrameLayouts become panels), each tagged view is bound to the module's
     * field _<tag> and raises <tag>_click etc., then LS_<name>.LS_general lays them out.
     */
    static void loadLayout(ViewGroup target, String name, BA ba) {
        name = name.toLowerCase(BA.cul);
        // Finds the layout as an Android resource, res/layout/<name>.xml, and inflates it with
        // LayoutInflater. B4A's Panel.LoadLayout works differently: it reads the designer's
        // <name>.bal file from the assets.
        int id = BA.applicationContext.getResources().getIdentifier(name, "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + name);
        View root = LayoutInflater.from(ba.context).inflate(id, null, false);
        int w = size(target.getLayoutParams() == null ? -1 : target.getLayoutParams().width, target.getWidth(),
                target.getResources().getDisplayMetrics().widthPixels);
        int h = size(target.getLayoutParams() == null ? -1 : target.getLayoutParams().height, target.getHeight(),
                target.getResources().getDisplayMetrics().heightPixels);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        if (root instanceof ViewGroup && root.getClass() == FrameLayout.class) {
            if (root.getBackground() != null)
                target.setBackground(root.getBackground());
            move((ViewGroup) root, target, w, h, ba, views);
        } else {
            FrameLayout holder = new FrameLayout(ba.context);
            holder.addView(root);
            move(holder, target, w, h, ba, views);
        }
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, w, h, ba.context.getResources().getDisplayMetrics().density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static int size(int param, int actual, int screen) {
        return param >= 0 ? param : actual > 0 ? actual : screen;
    }

    private static void move(ViewGroup from, ViewGroup to, int pw, int ph, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        while (from.getChildCount() > 0) {
            View v = from.getChildAt(0);
            ViewGroup.LayoutParams p = v.getLayoutParams();
            from.removeViewAt(0);
            int l = 0, t = 0;
            if (p instanceof ViewGroup.MarginLayoutParams) {
                l = ((ViewGroup.MarginLayoutParams) p).leftMargin;
                t = ((ViewGroup.MarginLayoutParams) p).topMargin;
            }
            int w = p.width == ViewGroup.LayoutParams.MATCH_PARENT ? pw : p.width;
            int h = p.height == ViewGroup.LayoutParams.MATCH_PARENT ? ph : p.height;
            if (v.getClass() == FrameLayout.class) {
                BALayout panel = new BALayout(v.getContext());
                panel.setBackground(v.getBackground());
                panel.setTag(v.getTag());
                panel.setId(v.getId());
                panel.setVisibility(v.getVisibility());
                addViewTo(to, panel, l, t, w, h);
                bind(panel, ba, views, p);
                move((ViewGroup) v, panel, w < 0 ? pw : w, h < 0 ? ph : h, ba, views);
            } else {
                addViewTo(to, v, l, t, w, h);
                bind(v, ba, views, p);
                if (v instanceof ViewGroup) {
                    ConcreteViewWrapper g = new ConcreteViewWrapper();
                    g.setObject(v);
                    BA.IterableList all = g.GetAllViewsRecursive();
                    for (int i = 0; i < all.getSize(); i++)
                        bind((View) all.Get(i), ba, views, ((View) all.Get(i)).getLayoutParams());
                }
            }
        }
    }

    /**
     * Binds a tagged view to the module's field _<tag> and wires its <tag>_ events; its layout's
     * params tell its anchors.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, ViewGroup.LayoutParams layout) {
        if (!(v.getTag() instanceof String) || ((String) v.getTag()).length() == 0)
            return;
        String tag = ((String) v.getTag()).toLowerCase(BA.cul);
        ViewWrapper<?> events = null;
        try {
            Class<?> cls = Class.forName(ba.className);
            Field f = cls.getDeclaredField("_" + tag);
            f.setAccessible(true);
            Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
            if (AbsObjectWrapper.class.isAssignableFrom(f.getType()) && (owner != null || Modifier.isStatic(f.getModifiers()))) {
                AbsObjectWrapper w = (AbsObjectWrapper) f.get(owner);
                if (w == null) {
                    w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                    f.set(owner, w);
                }
                w.setObject(v);
                if (w instanceof ViewWrapper)
                    events = (ViewWrapper<?>) w;
            }
        } catch (ClassNotFoundException e) {
            // a module without fields
        } catch (NoSuchFieldException e) {
            // a view that the module does not read
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ConcreteViewWrapper cv = new ConcreteViewWrapper();
        cv.setObject(v);
        (events != null ? events : cv).innerInitialize(ba, tag, true);
        views.put(tag, new ViewWrapperAndAnchor(cv, layout.width == ViewGroup.LayoutParams.MATCH_PARENT,
                layout.height == ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
