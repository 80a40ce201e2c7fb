// Stand-in for the RichString library (not served by any registry): written from its callers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colours each run of text between a pair of marks; the marks are removed. */
        public void Color2(int color, String mark) {
            SpannableStringBuilder s = getObject();
            int start;
            while ((start = s.toString().indexOf(mark)) >= 0) {
                int end = s.toString().indexOf(mark, start + mark.length());
                if (end < 0)
                    break;
                s.delete(end, end + mark.length());
                s.delete(start, start + mark.length());
                int stop = end - mark.length();
                if (stop > start)
                    s.setSpan(new ForegroundColorSpan(color), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
