// Stand-in for the B4A core library's Button wrapper (not served by any registry): written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }
}
