// Stand-in for the B4A core library's Typeface object (not served by any registry): fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /** The font file with this name in the assets (loaded once). */
    public static Typeface LoadFromAssets(String name) {
        if (name.isEmpty())
            return DEFAULT; // a name that main.decryptString could not decode
        Typeface tf = cache.get(name);
        if (tf == null) {
            tf = Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
            cache.put(name, tf);
        }
        return tf;
    }
}
