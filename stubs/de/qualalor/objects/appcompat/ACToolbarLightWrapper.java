// Stand-in for the B4A AppCompat library's light toolbar (not served by any registry): written from
// its callers, on androidx.appcompat's Toolbar (GetAllViewsRecursive comes from ViewWrapper).
package de.qualalor.objects.appcompat;

import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }
}
