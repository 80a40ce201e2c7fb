// Stand-in for the B4A AppCompat library's search view (not served by any registry): holds the
// androidx SearchView in the field mSearchView that callers reach by reflection.
package de.qualalor.objects.appcompat;

import androidx.appcompat.widget.SearchView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACSearchViewWrapper extends AbsObjectWrapper<SearchView> {
    public SearchView mSearchView;

    @Override
    public void setObject(SearchView object) {
        super.setObject(object);
        mSearchView = object;
    }
}
