package com.brirelor.ayename99;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardShotTmp {
    @Test
    public void shot() throws Exception {
        actintro a = Robolectric.buildActivity(actintro.class, new Intent(RuntimeEnvironment.getApplication(), actintro.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 3; i++) {
            View v = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/tmp/onboard_shot" + i + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            a.findViewById(R.id.ivNext).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }
}
