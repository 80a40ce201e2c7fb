// Stand-in for the B4A Intent object (not served by any registry): written from its callers, on android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** A new intent with the action and, when not empty, the data uri. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** Text and other serializable values are stored as they are. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Serializable)
            getObject().putExtra(name, (Serializable) value);
        else
            getObject().putExtra(name, String.valueOf(value));
    }
}
