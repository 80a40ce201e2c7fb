// Stand-in for the B4A core library's GradientDrawable (not served by any registry).
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /** orientation is a GradientDrawable.Orientation (BA.getEnumFromString). */
    public void Initialize(Object orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable((android.graphics.drawable.GradientDrawable.Orientation) orientation, colors));
    }

    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
