// Stand-in for the B4A XmlLayoutBuilder library (not served by any registry): resources by name.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The drawable resource with this name. */
    public Object GetDrawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Drawable not found: " + name);
        return BA.applicationContext.getResources().getDrawable(id, BA.applicationContext.getTheme());
    }
}
