// Stand-in for the B4A AppCompat library's helper object (not served by any registry): written from
// its callers, on androidx.core.
package de.qualalor.objects.appcompat;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class AppCompatBase {
    public void SetDrawableTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
