// Stand-in for the B4A runtime's designer-script support (not served by any registry).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * The designer's auto-scale: scale = 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1),
     * applied to each view's position, size and text size.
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
            w.setLeft((int) (w.getLeft() * scale));
            w.setTop((int) (w.getTop() * scale));
            w.setWidth((int) (w.getWidth() * scale));
            w.setHeight((int) (w.getHeight() * scale));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }
}
