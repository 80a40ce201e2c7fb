// Stand-in for the B4A core library's CSBuilder (not served by any registry): rich text on a
// SpannableStringBuilder; each style applies from where it is opened to its Pop.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * Builds styled text with a stack of open styles, each holding the text length when it opened. Pop
 * takes the newest off and spans it over the text appended since then, adding no span if none was.
 * Pop on an empty stack throws.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Typeface(Typeface tf) {
        return push(new TypefaceSpan(tf));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder Underline() {
        return push(new UnderlineSpan());
    }

    /** A click on the text raises <event>_click(tag) on ba (needs EnableClickEvents on the TextView). */
    public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
        final String event = eventName.toLowerCase(BA.cul) + "_click";
        return push(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ba.raiseEvent(CSBuilder.this, event, tag);
            }
        });
    }

    public CSBuilder Pop() {
        Object[] s = open.remove(open.size() - 1);
        int start = (Integer) s[1];
        if (getObject().length() > start)
            getObject().setSpan(s[0], start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }

    public void EnableClickEvents(TextView tv) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String toString() {
        return getObject().toString();
    }
}
