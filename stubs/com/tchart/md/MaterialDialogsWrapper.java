// Stand-in for the B4A MaterialDialogs library wrapper (not served by any registry): written from its callers,
// on the served material-dialogs 0.9.6.0 MaterialDialog.Builder.
package com.tchart.md;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import anywheresoftware.b4a.BA;

/** Raises <event>_buttonpress(int): 1 positive, -1 negative. */
public class MaterialDialogsWrapper {
    /** The builder; callers set more options on it by reflection before Show. */
    public MaterialDialog.Builder MD;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        MD = new MaterialDialog.Builder(ba.context);
    }

    public boolean IsInitialized() {
        return MD != null;
    }

    public MaterialDialog Show(String title, String content, String positive, String negative, String neutral, Bitmap icon,
                               boolean progressIndeterminate, boolean progressHorizontal) {
        MD.title(title).content(content);
        if (positive.length() > 0) MD.positiveText(positive);
        if (negative.length() > 0) MD.negativeText(negative);
        MD.onAny(new MaterialDialog.SingleButtonCallback() {
            public void onClick(MaterialDialog dialog, DialogAction which) {
                ba.raiseEvent(MaterialDialogsWrapper.this, eventName + "_buttonpress", which == DialogAction.POSITIVE ? 1 : -1);
            }
        });
        return MD.show();
    }
}
