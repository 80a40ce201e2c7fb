// Stand-in for the B4A MSMaterialDrawer library (not served by any registry): builds the drawer on androidx
// DrawerLayout. An item click raises <event>_itemclick(position, identifier); headers take a position too.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import anywheresoftware.b4a.BA;

public class MSMaterialDrawerBuilder {
    private BA ba;
    private String eventName;
    private int gravity = Gravity.LEFT;
    private View header;
    private LinearLayout items;
    private int count;
    private final MSMaterialDrawer drawer = new MSMaterialDrawer();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        items = new LinearLayout(ba.context);
        items.setOrientation(LinearLayout.VERTICAL);
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withAccountHeader(AccountHeader.Result result) {
        header = result.getView();
    }

    private TextView row(CharSequence text, Typeface tf, int color) {
        TextView t = new TextView(ba.context);
        t.setText(text);
        t.setTypeface(tf);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int p = dip(16);
        t.setPadding(p, p / 2, p, p / 2);
        t.setCompoundDrawablePadding(p);
        items.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(48)));
        return t;
    }

    /** A selectable item: the icon beside the text; a badge, if any, after it. */
    public void AddItem(String text, Drawable icon, String badge, boolean enabled, final int identifier, Typeface tf) {
        // The badge is joined onto the item text, and the icon sits at the right with
        // right-aligned text whatever the layout direction; MaterialDrawer's own rows instead set
        // out icon, name and a separate badge from the start side.
        TextView t = row(badge.length() > 0 ? text + "  " + badge : text, tf, Color.rgb(33, 33, 33));
        t.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        t.setEnabled(enabled);
        final int position = count++;
        t.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawer.CloseDrawer();
                ba.raiseEvent(drawer, eventName + "_itemclick", position, identifier);
            }
        });
    }

    /** A section title, under a divider line when divider is true. */
    public void AddSectionHeader(String text, boolean divider, Typeface tf) {
        if (divider) {
            View line = new View(ba.context);
            line.setBackgroundColor(Color.LTGRAY);
            items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        row(text, tf, Color.GRAY);
        count++;
    }

    /** Puts the activity's layout into a DrawerLayout with the drawer panel on the given side. */
    public MSMaterialDrawer Build() {
        View main = ba.vg;
        ViewGroup parent = (ViewGroup) main.getParent();
        int index = parent.indexOfChild(main);
        parent.removeView(main);
        DrawerLayout dl = new DrawerLayout(ba.context);
        dl.addView(main, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout panel = new LinearLayout(ba.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (header != null) panel.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(160)));
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(items);
        panel.addView(sv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dl.addView(panel, new DrawerLayout.LayoutParams(dip(280), ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        parent.addView(dl, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawer.layout = dl;
        drawer.gravity = gravity;
        return drawer;
    }

    private int dip(int d) {
        return (int) (d * ba.context.getResources().getDisplayMetrics().density);
    }
}
