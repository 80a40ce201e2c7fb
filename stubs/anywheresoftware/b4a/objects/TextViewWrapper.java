// Stand-in for the B4A core library's TextView wrapper (not served by any registry): the text
// members shared by labels, buttons, edit texts and compound buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return String.valueOf(getObject().getText());
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** The size in scaled points, as setTextSize takes it. */
    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }
}
