/*
 * Checks which screen the launcher hands over to. With a fresh files directory it routes to
 * onboarding, copies the question database and sets main._configready. When a pics folder already
 * exists under the files directory, it routes to home. startApp drives the launcher and returns
 * the recorded next activity, and other test classes reuse both it and launch.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    static Intent launch() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the launcher activity and returns the activity it hands over to after the splash. */
    static String startApp() {
        Robolectric.buildActivity(main.class, launch()).setup();
        // Two seconds of looper time covers the splash delay, so the handoff is recorded before
        // getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboardingAndCopiesTheQuestions() {
        assertEquals(actintro.class.getName(), startApp());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        assertTrue(new File(dir, "brirelor_sefaresh.sqlite").length() > 0);
        assertTrue(main._configready);
    }

    @Test
    public void laterRunsOpenHome() {
        // Creating this folder is the only difference from the first-run case, and it alone
        // switches the route to home.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Android/data/Brirelor/pics").mkdirs();
        assertEquals(acthome1.class.getName(), startApp());
    }
}
