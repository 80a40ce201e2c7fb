// Stand-in for the B4A MSMaterialDrawer library (not served by any registry): the account header, a picture
// on top of the drawer.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import anywheresoftware.b4a.BA;

public class MSAccountHeaderBuilder {
    private BA ba;
    private Drawable background;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public void withHeaderBackground(Drawable d) {
        background = d;
    }

    public AccountHeader.Result build() {
        View v = new View(ba.context);
        v.setBackground(background);
        return new AccountHeader.Result(v);
    }
}
