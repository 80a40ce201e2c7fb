/*
 * Checks the suggested-apps screen opened from the home screen's fifth tile, against a local HTTP
 * server that serves a two-item JSON. setUp stores the marker files and item 1's cached pictures.
 * openFromTile walks through the splash, the home screen and the tile click into cycleapp, and the
 * tests then read the pager, the picture widths and the started intents. The custom idle advances
 * the looper in step with real time, so the screen's download can finish on another thread.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CycleAppTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", ex -> {
            // picsChenged is the same v7 as the replacePics marker written below.
            byte[] b = ("{\"items\": 2, \"picsChenged\": \"v7\""
                    + item(1, "Alpha", "https://example.org/alpha") + item(2, "Beta", "https://example.org/beta") + "}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // the home screen has run before: pictures folder, marker and consent stored; item 1's pictures cached
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File pics = new File(dir, "Android/data/Brirelor/pics");
        pics.mkdirs();
        write(new File(dir, "replacePics"), "v7");
        write(new File(dir, "Privacy_Accepted"), "True");
        // Sizes 7 and 30 differ from the fallback assets' 48 and 96, so the measured width tells
        // which picture was loaded.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File(pics, "icon1.png"));
        ImageIO.write(new BufferedImage(30, 14, BufferedImage.TYPE_INT_RGB), "jpg", new File(pics, "baner1.jpg"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String item(int i, String title, String link) {
        // For example, item(2, "Beta", link) adds "title_2": "Beta", "star_2": "4.2" and "btn_2":
        // "Install 2"; the leading comma continues the object after picsChenged.
        return ", \"icon_" + i + "\": \"/none\", \"baner_" + i + "\": \"/none\", \"title_" + i + "\": \"" + title
                + "\", \"matn_" + i + "\": \"text " + i + "\", \"star_" + i + "\": \"4." + i + "\", \"download_" + i
                + "\": \"1000+\", \"btn_" + i + "\": \"Install " + i + "\", \"link_" + i + "\": \"" + link + "\"";
    }

    private static void write(File f, String s) throws Exception {
        try (FileWriter w = new FileWriter(f)) {
            w.write(s);
        }
    }

    /** Opens the suggested apps from home's tile 5, with the JSON at url. */
    private void openFromTile(String url) {
        Robolectric.buildActivity(main.class, MainTest.launch()).setup();
        idle(2000);
        // The URL is set after the splash has run and before home is built, so the tile's screen
        // downloads from the test server.
        main._playstorejsonurl = url;
        Robolectric.buildActivity(acthome1.class, lastStarted()).setup();
        idle(500);
        acthome1.mostCurrent._p5.getObject().performClick();
        idle(0);
        Intent started = lastStarted();
        assertEquals(cycleapp.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(cycleapp.class, started).setup();
    }

    private static Intent lastStarted() {
        Intent last = null;
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue and
        // keeps the most recent; the result is null when nothing was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            last = i;
        return last;
    }

    /** Runs the main looper for ms of clock time, giving background downloads real time too. */
    private static void idle(long ms) {
        // For example, idle(1500) runs 31 rounds, about 1.55 s of both real and looper time;
        // idle(0) still runs one round.
        for (long t = 0; t <= ms; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static int width(int item, boolean icon) {
        cycleapp._content c = (cycleapp._content) cycleapp.mostCurrent._contentlist.Get(item);
        return (icon ? c.icon : c.baner).getObject().getWidth();
    }

    private static Button button(View page) {
        // Only direct children are searched.
        for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++)
            if (((ViewGroup) page).getChildAt(i) instanceof Button)
                return (Button) ((ViewGroup) page).getChildAt(i);
        return null;
    }

    private static String texts(View page) {
        StringBuilder sb = new StringBuilder();
        // Each direct TextView child's text is followed by a bar, so contains("Alpha|") needs a
        // text that ends with Alpha.
        for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++)
            if (((ViewGroup) page).getChildAt(i) instanceof TextView)
                sb.append(((TextView) ((ViewGroup) page).getChildAt(i)).getText()).append('|');
        return sb.toString();
    }

    @Test
    public void tileFiveShowsOnePagePerAppAndButtonOpensItsLink() {
        openFromTile(base + "/apps.json");
        // The dialog is already up before the JSON has arrived.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1500);
        ViewPager pager = cycleapp.mostCurrent._cyclepager.getObject();
        // The pager is attached only once the download has produced pages.
        assertNotNull(pager.getParent());
        assertEquals(2, pager.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View p1 = pager.getChildAt(0), p2 = pager.getChildAt(1);
        assertTrue(texts(p1), texts(p1).contains("Alpha|") && texts(p1).contains("Install 1|"));
        assertTrue(texts(p2), texts(p2).contains("Beta|") && texts(p2).contains("Install 2|"));
        // item 1 has its cached pictures, item 2 the fallback assets
        assertEquals(7, width(0, true));
        assertEquals(30, width(0, false));
        assertEquals(48, width(1, true));
        assertEquals(96, width(1, false));

        button(p2).performClick();
        idle(0);
        Intent open = lastStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/beta", open.getDataString());
    }

    @Test
    public void failedDownloadShowsNoPagesAndHidesTheDialogLater() {
        // HttpServer has no context for this path and answers 404.
        openFromTile(base + "/missing.json");
        idle(1500);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // After 1.5 s the failed download has attached no pager and the dialog is still showing;
        // by 4.5 s the dialog is gone.
        assertNull(cycleapp.mostCurrent._cyclepager.getObject().getParent());
        idle(3000);
        assertFalse(loading.isShowing());
        assertEquals(0, cycleapp.mostCurrent._contentlist.getSize());
    }
}
