// Stand-in for the B4A core library's ProgressBar wrapper (not served by any registry): a horizontal bar 0..100.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar newView(Context context) {
        ProgressBar p = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        p.setIndeterminate(false);
        p.setMax(100);
        return p;
    }

    public void setProgress(int value) {
        getObject().setProgress(value);
    }

    public int getProgress() {
        return getObject().getProgress();
    }
}
