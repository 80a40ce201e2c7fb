// Stand-in for the B4A MSMaterialDrawer library's IconicDrawable (not served by any registry): an icon of
// iconics' google-material font ("gmd_*") drawn by the served iconics-core.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;

import anywheresoftware.b4a.BA;

public class IconicDrawable {
    private IconicsDrawable drawable;

    public void Initialize(BA ba, String icon) {
        Iconics.registerFont(new GoogleMaterial());
        drawable = new IconicsDrawable(ba.context, icon).sizeDp(24);
    }

    public void setColor(int color) {
        drawable.color(color);
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
