/*
 * Feeds push messages to the firebasemessaging service and checks each message type. notif posts a
 * notification, dialog stores the message and opens pushactivity, pup opens the link in a named
 * package, and adb opens showad. A message from another sender is dropped, while a token refresh
 * is saved. Before each test, a local HTTP server answers every path with the app's own icon bytes
 * and records the path. This lets icon and banner downloads succeed without a network, and await
 * polls for results that arrive from those downloads.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Paths requested from the local server. They are added on the server's threads under a lock
     * on the list.
     */
    private final List<String> served = new ArrayList<String>();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        byte[] png;
        try (InputStream in = app.getResources().openRawResource(R.drawable.icon1)) {
            png = in.readAllBytes();
        }
        // Port 0 lets the system choose a free port, which is read back into base so that message
        // URLs point here. A backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            synchronized (served) {
                served.add(x.getRequestURI().getPath());
            }
            // Every path gets status 200 with the same PNG body and its exact length, so both the
            // icon and the banner decode.
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Delivers an intent to the service the way its receiver does (the original as "b4a_internal_intent"). */
    private void deliver(Intent message) {
        // Puts the message under the extra key the service reads it from, creates the service and
        // issues one start command. The idle then runs whatever the service posted to the main
        // thread.
        Intent in = new Intent(app, firebasemessaging.class).putExtra("b4a_internal_intent", message);
        Robolectric.buildService(firebasemessaging.class, in).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets each field the service reads to a default, then overrides fields from pairs read as
     * key, value, key, value, so pairs must have an even length.
     */
    private Intent message(String type, String... pairs) {
        Intent m = new Intent(FirebaseNotificationsService.ACTION_MESSAGE).putExtra("from", "/topics/devnew")
                .putExtra("cons", "firebase").putExtra("type", type).putExtra("titr", "Title").putExtra("text", "Body")
                .putExtra("link", "https://example.org/page").putExtra("run_by_app", "")
                .putExtra("icon", base + "/icon.png").putExtra("baner", base + "/baner.png");
        // An override replaces the default extra of the same key, for example run_by_app or cons.
        for (int i = 0; i < pairs.length; i += 2)
            m.putExtra(pairs[i], pairs[i + 1]);
        return m;
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds. It idles the main looper each round so
     * that work posted after a background download is delivered. The final assertion fails the
     * test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notifPostsEachStyleUnderItsIdAndItsTapOpensTheLink() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Each style is paired with the notification id it must be posted under: simple 1, baner
        // 2, text 3.
        String[][] styles = {{"simple", "1"}, {"text", "3"}, {"baner", "2"}};
        for (String[] s : styles) {
            deliver(message("notif", "not_type", s[0], "big_text", "Long text"));
            int id = Integer.parseInt(s[1]);
            // Each notification is awaited before the next message is delivered, so one download
            // finishes before the next begins.
            await(() -> shadowOf(nm).getNotification(id) != null);
        }
        assertTrue(served.contains("/baner.png"));
        assertEquals("default", shadowOf(nm).getNotification(2).getChannelId());
        assertEquals("Long text", shadowOf(nm).getNotification(3).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The tap's pending intent is unwrapped to the intent it would send, which targets showad.
        // Running showad with it must then start a VIEW intent for the link.
        Intent tap = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(showad.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(showad.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());
    }

    @Test
    public void dialogStoresTheMessageAndOpensPushactivityWhoseButtonOpensTheLink() throws Exception {
        deliver(message("dialog"));
        // Completion of the dialog path is judged by main._pushbanner becoming initialized after
        // the banner loads.
        await(() -> main._pushbanner != null && main._pushbanner.IsInitialized());
        assertTrue(new File(app.getFilesDir(), "TablighMap").exists());
        Intent started = nextStarted();
        assertEquals(pushactivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(pushactivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // mostCurrent is the pushactivity just built. Its title label and icon must reflect the
        // delivered message.
        assertEquals("Title", pushactivity.mostCurrent._lbltitle.getObject().getText().toString());
        assertTrue(pushactivity.mostCurrent._imgicon.getObject().getDrawable() != null);
        pushactivity.mostCurrent._btnopen.getObject().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/page", nextStarted().getDataString());
    }

    @Test
    public void pupOpensTheLinkInTheAppNamedByRunByApp() {
        // No await is needed here: the VIEW intent is already recorded after the idle in deliver.
        deliver(message("pup", "run_by_app", "org.example.viewer"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());
        assertEquals("org.example.viewer", view.getPackage());
    }

    @Test
    public void adbOpensShowadWhichShowsNoAdAndCloses() {
        deliver(message("adb", "adbtoken", "ca-app-pub-test"));
        Intent started = nextStarted();
        assertEquals(showad.class.getName(), started.getComponent().getClassName());
        // The token is read from a static field on showad that the service sets before the
        // activity runs.
        assertEquals("ca-app-pub-test", showad._adb_token);
        showad a = Robolectric.buildActivity(showad.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesOfOtherSendersAreIgnoredOnlyARefreshedTokenIsSavedAndTopicsAreSubscribed() throws Exception {
        // Only cons differs from an accepted message, so if no activity starts, the sender check
        // alone rejected it.
        deliver(message("adb", "cons", "other"));
        assertNull(nextStarted());
        File token = new File(app.getFilesDir(), "fcmToken");
        // The token file may be missing or hold another value, but it must not yet hold anything
        // starting with tok.
        assertTrue(!token.exists() || !Files.readString(token.toPath()).startsWith("tok"));
        String t = "tok-0123456789abcdef";
        deliver(new Intent(FirebaseNotificationsService.ACTION_TOKEN).putExtra("token", t));
        assertEquals(t, Files.readString(token.toPath()));
        // After the refresh, the service holds these three topics in this order.
        assertEquals("[devnew, com.brirelor.ayename99, com.brirelor.ayename991]",
                firebasemessaging._firebasemessage.getObject().topics.toString());
    }
}
