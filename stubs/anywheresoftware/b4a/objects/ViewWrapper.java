// Stand-in for the B4A core library's View wrapper (not served by any registry): written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/** A view held by a B4A wrapper; position and size live in its layout params (pixels). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Creates the view of this wrapper's type; subclasses that can be initialized override it. */
    protected T newView(Context context) {
        throw new RuntimeException(getClass().getSimpleName() + " cannot create its view.");
    }

    /** Creates the view (unless keepOldObject) and wires the events whose subs exist. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject)
            setObject(newView(ba.context));
        final T v = getObject();
        if (eventName.length() == 0)
            return;
        // Only <event>_click is wired here. B4A's ViewWrapper also wires <event>_longclick when
        // that sub exists, so a LongClick sub is never raised through this stub.
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getObject().setLayoutParams(p);
        }
        return p;
    }

    private void apply(ViewGroup.LayoutParams p) {
        getObject().setLayoutParams(p);
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) p).left;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).left = left;
        else if (p instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
        apply(p);
    }

    public int getTop() {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) p).top;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).top = top;
        else if (p instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) p).topMargin = top;
        apply(p);
    }

    /** The set width; a match/wrap width gives the laid-out width. */
    public int getWidth() {
        int w = lp().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams p = lp();
        p.width = width;
        apply(p);
    }

    public int getHeight() {
        int h = lp().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams p = lp();
        p.height = height;
        apply(p);
    }

    /** The background colour. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setEnabled(boolean e) {
        getObject().setEnabled(e);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        if (getObject().getParent() != null)
            getObject().bringToFront();
    }

    public void RemoveView() {
        ViewParent p = getObject().getParent();
        if (p instanceof ViewGroup)
            ((ViewGroup) p).removeView(getObject());
    }

    /** Every descendant of this view group, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<View>();
        if (getObject() instanceof ViewGroup)
            collect((ViewGroup) getObject(), all);
        return new BA.IterableList() {
            public int getSize() {
                return all.size();
            }

            public Object Get(int index) {
                return all.get(index);
            }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            all.add(c);
            if (c instanceof ViewGroup)
                collect((ViewGroup) c, all);
        }
    }

    /** Adds v to the group at l, t with size w x h (BALayout params in a BALayout, margins elsewhere). */
    static void addViewTo(ViewGroup g, View v, int l, int t, int w, int h) {
        ViewGroup.LayoutParams p;
        if (g instanceof BALayout) {
            p = new BALayout.LayoutParams(l, t, w, h);
        } else {
            android.widget.FrameLayout.LayoutParams fp = new android.widget.FrameLayout.LayoutParams(w, h);
            fp.leftMargin = l;
            fp.topMargin = t;
            p = fp;
        }
        g.addView(v, p);
    }
}
