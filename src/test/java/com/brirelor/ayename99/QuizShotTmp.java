package com.brirelor.ayename99;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizShotTmp {
    static void shot(View root, String n) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/quiz/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void run() throws Exception {
        MainTest.startApp();
        Activity l = QuizTest.start(actlistazmoon.class, null);
        shot(l.getWindow().getDecorView(), "list");
        RecyclerView rv = QuizTest.startQuizNoMain();
        shot(actazmoontrue.mostCurrent.getWindow().getDecorView(), "quiz1");
        QuizTest.answer(rv, false);
        shot(actazmoontrue.mostCurrent.getWindow().getDecorView(), "quiz2");
        actazmoontrue.mostCurrent._startlabel.getObject().performClick();
        QuizTest.idle(300);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog");
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        Activity d = QuizTest.start(dorost.class, QuizTest.nextStarted());
        shot(d.getWindow().getDecorView(), "dorost");
        Activity k = QuizTest.start(actkarname.class, null);
        shot(k.getWindow().getDecorView(), "karname");
    }
}
