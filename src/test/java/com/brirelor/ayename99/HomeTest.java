/*
 * Exercises the home screen acthome1 end to end in Robolectric: its tiles, drawer, privacy panel,
 * update dialog, back key, picture download and banner ad. A local HTTP server answers apps.json
 * with picture URLs that point back at itself, and answers every other path with a short text
 * body. setUp makes the app start straight on home and fixes the default time zone, which the
 * region-dependent tile order reads. startHome then runs the splash, points the app at the server
 * and the config map, and builds home.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();
    private HttpServer server;
    private String base;
    private ActivityController<acthome1> home;
    /** Settings the remote config hands out on this run, over the app's defaults. */
    private java.util.Map<String, Object> config = Collections.emptyMap();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            // For example, /apps.json lists icon_1 as base/i1, and a later request for /i1 returns
            // the body pic/i1, so each saved file names the URL it came from.
            byte[] b = (p.equals("/apps.json") ? "{\"items\": 2, \"picsChenged\": \"v2\", \"icon_1\": \"" + base
                    + "/i1\", \"baner_1\": \"" + base + "/b1\", \"icon_2\": \"" + base + "/i2\", \"baner_2\": \"" + base
                    + "/b2\"}" : "pic" + p).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The default zone is JVM-wide, hence the restore in tearDown; Tehran is the zone in which
        // tiles one and three keep their usual order.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        // the home screen has run before (pictures folder, marker, consent stored), so the app starts on it
        new File(dir, "Android/data/Brirelor/pics").mkdirs();
        // This is the same v2 the server reports, so only a test that writes another value, as
        // changedPicturesAreDownloaded does with v1, sees a fresh download.
        write("replacePics", "v2");
        write("Privacy_Accepted", "True");
    }

    @After
    public void tearDown() {
        server.stop(0);
        TimeZone.setDefault(zone);
    }

    private void write(String name, String s) throws Exception {
        Files.write(new File(dir, name).toPath(), s.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** Launches the app; the splash hands over to acthome1, which runs 1 s (drawer, privacy timer). */
    private acthome1 startHome() {
        Robolectric.buildActivity(main.class, MainTest.launch()).setup();
        idle(2000);
        // Taking the intent removes it from the queue, so the started helper later sees only what
        // home starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(acthome1.class.getName(), next.getComponent().getClassName());
        main._playstorejsonurl = base + "/apps.json";
        // Both values are set before acthome1 is built, so its start-up reads the test URL and
        // config.
        main._remoteconfig.setDefaultsAsync(config);
        home = Robolectric.buildActivity(acthome1.class, next).setup();
        idle(1000);
        return home.get();
    }

    private static void idle(long ms) {
        // Unlike CycleAppTest's idle, this advances only the looper's clock, with no real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View tag(Activity a, String tag) {
        // Finds views by the tag the layouts set, searching the whole window.
        return a.getWindow().getDecorView().findViewWithTag(tag);
    }

    /**
     * The search is depth-first and returns the first TextView whose whole text equals s, or null.
     */
    private static TextView text(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null)
                    return t;
            }
        return null;
    }

    private static String res(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Resolving by name at run time keeps the tests in line with the app's current strings and
        // locale.
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }

    private static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Explicit intents give their activity class; implicit ones, such as market or mailto
        // links, give their data URI.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    private String click(Activity a, String tag) {
        tag(a, tag).performClick();
        // Idling 10 ms lets the click's posted work run before the queue is read.
        idle(10);
        return started();
    }

    /**
     * Runs on a 360x640 dp screen, where the layout check below must hold.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tilesOpenTheirScreens() {
        acthome1 a = startHome();
        // the third row of tiles is on a common phone's screen
        int[] at = new int[2];
        for (String label : new String[]{"lblpishnahad", "lblemtiaz"}) {
            tag(a, label).getLocationInWindow(at);
            // The label's bottom edge, its window y plus its height, must not pass the decor's
            // height; the message shows where the label ended.
            assertTrue(label + " ends at " + (at[1] + tag(a, label).getHeight()),
                    at[1] + tag(a, label).getHeight() <= a.getWindow().getDecorView().getHeight());
        }
        assertEquals(res("home_Lblazmoon"), ((TextView) tag(a, "lblazmoon")).getText().toString());
        assertEquals(res("home_lblemtiaz"), ((TextView) tag(a, "lblemtiaz")).getText().toString());
        // The coin label is checked after a pause and resume, so its text is the one set on the
        // resume path.
        home.pause().resume();
        idle(10);
        assertEquals("سکه: ۱۰", ((TextView) tag(a, "lblseke")).getText().toString());
        assertEquals(actlistazmoon.class.getName(), click(a, "p1azmoon"));
        assertEquals(acttabloo.class.getName(), click(a, "p2tablo"));
        assertEquals(actfani.class.getName(), click(a, "p3fani"));
        assertEquals(actkarname.class.getName(), click(a, "p4"));
        assertEquals(cycleapp.class.getName(), click(a, "p5"));
        assertEquals("market://details?id=com.brirelor.ayename99", click(a, "p6"));
    }

    @Test
    public void outsideTheRegionTilesOneAndThreeSwap() {
        // The zone is set before startHome, since the region is decided while home starts.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        acthome1 a = startHome();
        // Outside the zone, tile one carries the fani label and opens actfani, while tile three
        // opens the quiz list.
        assertEquals(res("home_lblfani"), ((TextView) tag(a, "lblazmoon")).getText().toString());
        assertEquals(actfani.class.getName(), click(a, "p1azmoon"));
        assertEquals(actlistazmoon.class.getName(), click(a, "p3fani"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        acthome1 a = startHome();
        View decor = a.getWindow().getDecorView();
        tag(a, "imageview8").performClick();
        // One second lets the drawer's open animation finish before IsDrawerOpen is read.
        idle(1000);
        assertTrue(a._drawer.IsDrawerOpen());
        text(decor, res("DrawerItem2")).performClick();
        idle(1000);
        assertFalse(a._drawer.IsDrawerOpen());
        assertEquals(acttabloo.class.getName(), started());
        // position 4 comes after the "more" header: the e-mail item
        text(decor, res("DrawerItem5")).performClick();
        idle(10);
        assertEquals("mailto:developer@mail.example", started());
        text(decor, res("DrawerItem8")).performClick();
        idle(10);
        // DrawerItem8 opens a dialog whose view holds the link text.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "https://source.example"));
        text(decor, res("DrawerItem9")).performClick();
        // No idle is needed, since the item marks the activity as finishing without a looper run.
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyPanelLinksNeutralAndAccept() throws Exception {
        // Writing False before the start makes the privacy panel appear.
        write("Privacy_Accepted", "False");
        acthome1 a = startHome();
        TextView body = a._policytext.getObject();
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second span is the privacy-policy link, and clicking it starts a view of that page.
        links[1].onClick(body);
        assertEquals("https://privacy.example/google_play/BrirelorAeyname.html", started());
        text(a._policypanel.getObject(), res("policy_neture")).performClick();
        assertNull(a._policypanel.getObject().getParent());
        // The neutral choice closes the panel but leaves the stored answer at False.
        assertEquals("False", read("Privacy_Accepted"));
        // the next start shows it again; accepting stores it, and the start after shows none
        a = startHome();
        text(a._policypanel.getObject(), res("policy_posetive")).performClick();
        assertNull(a._policypanel.getObject().getParent());
        assertEquals("True", read("Privacy_Accepted"));
        a = startHome();
        // Once the policy is accepted, the panel is never created on later starts.
        assertFalse(a._policypanel.IsInitialized());
    }

    @Test
    public void updateDialogOpensTheMarket() {
        // A remote value for ayename99_update makes the start show the update dialog.
        config = Collections.<String, Object>singletonMap("ayename99_update", "5");
        startHome();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(res("home_dialogupdate_posetive"), d.getActionButton(DialogAction.POSITIVE).getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle(10);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.brirelor.ayename99", market.getDataString());
        // The market intent is restricted to the com.android.vending package.
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void backTwiceExitsAndBackClosesTheDrawer() {
        acthome1 a = startHome();
        a._drawer.OpenDrawer();
        idle(1000);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1000);
        // The first back only closes the open drawer and shows no toast.
        assertFalse(a._drawer.IsDrawerOpen());
        assertNull(ShadowToast.getLatestToast());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertEquals(res("home_exit_toastmessage"), ShadowToast.getTextOfLatestToast());
        // The second back only shows the warning; the third, 10 ms later, finishes the activity.
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void changedPicturesAreDownloaded() throws Exception {
        write("replacePics", "v1");
        startHome();
        File pics = new File(dir, "Android/data/Brirelor/pics");
        // Polls for up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about 5 s,
        // until both files exist.
        for (int i = 0; i < 100 && !(new File(pics, "baner2.jpg").exists() && new File(pics, "icon1.png").exists()); i++) {
            Thread.sleep(50);
            idle(50);
        }
        // The marker now holds the server's v2.
        assertEquals("v2", read("replacePics"));
        assertEquals("pic/i1", read("Android/data/Brirelor/pics/icon1.png"));
        assertEquals("pic/b2", read("Android/data/Brirelor/pics/baner2.jpg"));
    }

    @Test
    public void bannerAdFailsAndHomeStays() {
        acthome1 a = startHome();
        // The banner view stays attached even though the ad load fails.
        assertNotNull(a._bannerad.getObject().getParent());
        // The failure reaches the log under the B4A tag.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("AdmobBaner failed: ")));
        assertFalse(a.isFinishing());
    }
}
