/*
 * Exercises the three-page intro pager. One test goes from a first launch through to the finish
 * button starting home. The other checks how the next, previous and finish controls change with
 * the page. startIntro builds the activity and idles half a second so scrolls and posted work
 * settle before any view is read.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static actintro startIntro(Intent intent) {
        actintro a = Robolectric.buildActivity(actintro.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void firstRunShowsThePagesAndFinishOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The intro is reached through the real launcher path, so the first-run routing is part of
        // what is checked.
        Robolectric.buildActivity(main.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(actintro.class.getName(), intro.getComponent().getClassName());

        actintro a = startIntro(intro);
        ViewPager pager = a.findViewById(R.id.vp_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.intro_title1), ((TextView) pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Two clicks on next move from page 0 to page 2, the last of the three pages. The idle
        // after them lets the scroll finish before the current item is read.
        a.findViewById(R.id.ivNext).performClick();
        a.findViewById(R.id.ivNext).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // On the last page the skip view serves as the finish button, so its text is checked
        // before it is clicked.
        TextView finish = a.findViewById(R.id.btn_skip);
        assertEquals(app.getString(R.string.intro_finish), finish.getText().toString());
        finish.performClick();
        idle();
        assertEquals(acthome1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyTheLastPageShowsFinishInsteadOfNext() {
        actintro a = startIntro(new Intent(RuntimeEnvironment.getApplication(), actintro.class));
        ViewPager pager = a.findViewById(R.id.vp_pager);
        View next = a.findViewById(R.id.ivNext), prev = a.findViewById(R.id.ivPrev), finish = a.findViewById(R.id.btn_skip);
        // Page 0 state: finish is gone, next is shown, and previous is invisible rather than gone.
        assertEquals(View.GONE, finish.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, prev.getVisibility());
        // The visibilities and the background colour are read right after setCurrentItem with no
        // idle, so they must switch as soon as the page changes.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());
        // The last page's background is checked as an exact ARGB colour value.
        assertEquals(0xFFFB8C00, ((ColorDrawable) a.findViewById(R.id.parent_layout).getBackground()).getColor());
        // Going back one page hides finish and shows next again, so the switch works in both
        // directions.
        prev.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, finish.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
