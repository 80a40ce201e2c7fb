// Stand-in for the B4A AppCompat library's light toolbar (not served by any registry): written from
// its callers, on androidx.appcompat's Toolbar.
package de.qualalor.objects.appcompat;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    /** Every descendant of the toolbar, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> views = new ArrayList<View>();
        addDescendants(getObject(), views);
        return new BA.IterableList() {
            public int getSize() {
                return views.size();
            }

            public Object Get(int index) {
                return views.get(index);
            }
        };
    }

    private static void addDescendants(ViewGroup parent, ArrayList<View> views) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            views.add(v);
            if (v instanceof ViewGroup)
                addDescendants((ViewGroup) v, views);
        }
    }
}
