// Stand-in for the B4A Palette library (not served by any registry): written from its callers, on
// the served androidx palette.
package de.qualalor.objects;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PaletteWrapper extends AbsObjectWrapper<Palette> {
    public int GetDarkVibrantColor(int defaultColor) {
        return getObject().getDarkVibrantColor(defaultColor);
    }

    public Palette.Swatch getMutedSwatch() {
        return getObject().getMutedSwatch();
    }

    /** Generates the palette of a bitmap and raises <event>_generated(palette). */
    public static class PaletteBuilderWrapper extends AbsObjectWrapper<Palette.Builder> {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, Bitmap bitmap) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(Palette.from(bitmap));
        }

        public void GenerateAsync() {
            getObject().generate(new Palette.PaletteAsyncListener() {
                public void onGenerated(Palette palette) {
                    PaletteWrapper pw = new PaletteWrapper();
                    pw.setObject(palette);
                    ba.raiseEvent(PaletteBuilderWrapper.this, eventName + "_generated", pw);
                }
            });
        }
    }
}
