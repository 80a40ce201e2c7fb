// Stand-in for the B4A core library's Spinner wrapper (not served by any registry): written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    @Override
    protected B4ASpinner newView(Context context) {
        return new B4ASpinner(context);
    }

    /** The text size of the items, in scaled points. */
    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().requestLayout();
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public static class B4ASpinner extends Spinner {
        public float textSize = 16;

        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
        }
    }
}
