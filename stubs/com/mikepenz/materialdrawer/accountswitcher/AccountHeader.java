// Stand-in for materialdrawer's old accountswitcher.AccountHeader (that version is not served by any registry):
// only the built header, a view shown on top of the drawer.
package com.mikepenz.materialdrawer.accountswitcher;

import android.view.View;

public class AccountHeader {
    public static class Result {
        private final View view;

        public Result(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
