package com.brirelor.ayename99;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zhitex.wrap.viewpager.Hitex_HorizontalCycleViewPager;

@RunWith(RobolectricTestRunner.class)
public class TmpCycleScratch {
    @Test
    public void cycles() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        BA ba = new BA(a, null, null, "com.brirelor.ayename99", "com.brirelor.ayename99.cycleapp");
        for (int n = 3; n <= 4; n++) {
            Hitex_HorizontalCycleViewPager hp = new Hitex_HorizontalCycleViewPager();
            hp.Initialize(ba, "HCycle");
            root.removeAllViews();
            root.addView(hp.getObject(), 400, 600);
            PanelWrapper[] p = new PanelWrapper[n];
            for (int i = 0; i < n; i++) { p[i] = new PanelWrapper(); p[i].Initialize(ba, ""); }
            hp.SetAdapter(p, true, true);
            hp.SendToBack();
            ViewPager vp = hp.getObject();
            for (int step : new int[]{1, 1, 1, 1, 1, -1, -1, -1, -1, -1, -1, -1}) {
                vp.setCurrentItem(vp.getCurrentItem() + step, true);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
                root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 400, 600);
                int cur = vp.getCurrentItem();
                View c = (View) p[cur % n].getObject();
                View l = (View) p[(cur - 1) % n].getObject(), r = (View) p[(cur + 1) % n].getObject();
                assertSame(vp, c.getParent()); assertSame(vp, l.getParent()); assertSame(vp, r.getParent());
                System.out.println("n=" + n + " cur=" + cur + " children=" + vp.getChildCount() + " c.left=" + c.getLeft() + " l.left=" + l.getLeft() + " r.left=" + r.getLeft() + " scroll=" + vp.getScrollX());
            }
        }
    }
}
