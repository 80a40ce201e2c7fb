package com.brirelor.ayename99;
import android.view.LayoutInflater;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class TmpSignsDebug {
    @Test public void t() {
        Activity a = Robolectric.buildActivity(matn.class).get();
        a.setTheme(R.style.AppTheme_NoActionBar);
        System.err.println("=== labmatn");
        LayoutInflater.from(a).inflate(R.layout.labmatn, null);
        System.err.println("=== matn");
        LayoutInflater.from(a).inflate(R.layout.matn, null);
        System.err.println("=== toolbar");
        new androidx.appcompat.widget.Toolbar(a).setTitle("x");
        System.err.println("=== end");
    }
}
