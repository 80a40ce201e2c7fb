// Stand-in for the B4A runtime's designer-script support (not served by any registry).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    /** A view and its anchors: match_parent in a layout stands for the designer's anchor to both sides. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        final boolean anchoredLeftAndRight, anchoredTopAndBottom;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw, boolean anchoredLeftAndRight, boolean anchoredTopAndBottom) {
            this.vw = vw;
            this.anchoredLeftAndRight = anchoredLeftAndRight;
            this.anchoredTopAndBottom = anchoredTopAndBottom;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * The designer's auto-scale: scale = 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1),
     * applied to each view's position, size and text size. A view anchored to both sides of a
     * dimension keeps its distances to the parent's edges there: it keeps the parent's size.
     */
    public static double getScale() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = getScale();
        if (scale == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            ViewGroup.LayoutParams parent = w.getObject().getParent() instanceof View
                    ? ((View) w.getObject().getParent()).getLayoutParams() : null;
            if (!v.anchoredLeftAndRight) {
                w.setLeft((int) (w.getLeft() * scale));
                w.setWidth((int) (w.getWidth() * scale));
            } else if (parent != null && parent.width >= 0)
                w.setWidth(parent.width);
            if (!v.anchoredTopAndBottom) {
                w.setTop((int) (w.getTop() * scale));
                w.setHeight((int) (w.getHeight() * scale));
            } else if (parent != null && parent.height >= 0)
                w.setHeight(parent.height);
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }
}
