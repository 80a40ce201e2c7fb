// Stand-in for the B4A MSMaterialDrawer library (not served by any registry): the built drawer, an androidx
// DrawerLayout around the activity's layout. It opens and closes without the slide animation.
package com.maximussoft.msmaterialdrawer;

import androidx.drawerlayout.widget.DrawerLayout;

public class MSMaterialDrawer {
    DrawerLayout layout;
    int gravity;

    public void OpenDrawer() {
        if (layout != null) layout.openDrawer(gravity, false);
    }

    public void CloseDrawer() {
        if (layout != null) layout.closeDrawer(gravity, false);
    }

    public boolean IsDrawerOpen() {
        return layout != null && layout.isDrawerOpen(gravity);
    }
}
