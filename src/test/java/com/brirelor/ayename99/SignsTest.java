/*
 * Opens the signs and technical screens from their home tiles and checks what each shows. setUp
 * sets the default time zone and creates the pics folder, replacePics and Privacy_Accepted in the
 * files directory so launching main leads to home. tearDown restores the zone afterwards.
 * clickTile runs the launcher, builds home and clicks a tile by tag, returning the next started
 * intent, which start checks and builds. all collects every view of a type whether shown or not,
 * and descendants uses it to list the views inside a view.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signs screen and the technical part (its toolbar mirrored by parsrtltoolbar), opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class SignsTest {
    /**
     * Saved when the test instance is made, before setUp changes the default; JUnit makes a new
     * instance for each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // in the home region, after a first run: the home screen opens with no privacy panel
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        new File(dir, "Android/data/Brirelor/pics").mkdirs();
        Files.write(new File(dir, "replacePics").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "Privacy_Accepted").toPath(), "True".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the app, clicks the home tile and returns the intent it starts. */
    private static Intent clickTile(String tile) {
        Robolectric.buildActivity(main.class, MainTest.launch()).setup();
        // Two seconds cover the splash handoff, and one second after building home lets it lay out
        // before the tile is found by its tag.
        idle(2000);
        Activity home = Robolectric.buildActivity(acthome1.class, next()).setup().get();
        idle(1000);
        home.getWindow().getDecorView().findViewWithTag(tile).performClick();
        idle(100);
        return next();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent i) {
        // Fails early when the intent targets an activity other than the one about to be built.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle(100);
        return a;
    }

    private static <T extends View> List<T> all(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v))
            out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    private static List<View> descendants(View v) {
        List<View> out = all(v, View.class, new ArrayList<View>());
        // all adds the starting view first, so removing index 0 leaves only the views inside it.
        out.remove(0);
        return out;
    }

    @Test
    public void signsTileShowsEachSignWithItsPicture() {
        acttabloo a = start(acttabloo.class, clickTile("p2tablo"));
        View root = a.getWindow().getDecorView();
        List<String> names = new ArrayList<String>();
        // Only shown labels are gathered, and the four sign names must be among them.
        for (TextView t : all(root, TextView.class, new ArrayList<TextView>()))
            if (t.isShown())
                names.add(t.getText().toString());
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("پیچ به راست", "ورود ممنوع",
                "عبور از راست الزامی", "پارکینگ")));
        List<ImageView> pictures = all(root, ImageView.class, new ArrayList<ImageView>());
        // There are six image views, and each holds a bitmap 48 pixels wide.
        assertEquals(6, pictures.size());
        for (ImageView p : pictures)
            assertEquals(48, ((BitmapDrawable) p.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void technicalTileListsTopicsAndATopicOpensItsTextUnderAMirroredToolbar() {
        actfani list = start(actfani.class, clickTile("p3fani"));
        TextView topic = null;
        // If several labels carry the topic text, the last one found in layout order is clicked.
        for (TextView t : all(list.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>()))
            if (t.getText().toString().equals("سیستم ترمز"))
                topic = t;
        assertNotNull(topic);
        topic.performClick();
        // Clicking the topic starts matn, and start checks the intent's target before building it.
        matn m = start(matn.class, next());
        View root = m.getWindow().getDecorView();
        // The toolbar and the text label are found by the tags they carry.
        Toolbar toolbar = root.findViewWithTag("toolbar");
        assertEquals("سیستم ترمز", toolbar.getTitle().toString());
        TextView text = root.findViewWithTag("label1");
        assertTrue(text.getText().toString().startsWith("ترمز پایی"));
        // The text must be shown and laid out taller than the toolbar.
        assertTrue(text.isShown() && text.getHeight() > toolbar.getHeight());
        // mirrored: the toolbar turned around Y, every view in it turned back; its title styled
        assertEquals(180f, toolbar.getRotationY(), 0f);
        // Every view nested in the toolbar, not just its direct children, must be turned back, and
        // at least one such view must exist.
        List<View> children = descendants(toolbar);
        assertFalse(children.isEmpty());
        for (View c : children)
            assertEquals(180f, c.getRotationY(), 0f);
        // Each TextView in the toolbar, the title included, must be white, use the typeface held
        // by tasks._typeface and be 18 sp. That is 18 times scaledDensity in pixels, for example
        // 36 at a scaled density of 2.
        for (TextView t : all(toolbar, TextView.class, new ArrayList<TextView>())) {
            assertEquals(Color.WHITE, t.getCurrentTextColor());
            assertSame(tasks._typeface.getObject(), t.getTypeface());
            assertEquals(18f * m.getResources().getDisplayMetrics().scaledDensity, t.getTextSize(), 0.01f);
        }
    }
}
