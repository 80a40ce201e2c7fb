/*
 * Drives the quiz flow: the test list opening a chosen test, answering pages in actazmoontrue, the
 * stored result and spent credit, the review screen and the report card. Most tests start the app
 * first so the question database is copied, then build activities directly with short looper idles
 * between steps. Helpers find shown views by type, pick an answer by its text suffix, and read the
 * last row of a query against a database in the files directory. Tests read and set the
 * activities' static fields, and restoreZone puts back the default time zone after tests that
 * change it.
 */
package com.brirelor.ayename99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The test list, the quiz, its review and the report card. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Captured when the class loads, before any test changes the default.
     */
    static final TimeZone ZONE = TimeZone.getDefault();

    static File dir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Collects shown views of the given type depth first, in layout order. It returns out so that
     * a call can start from a new list.
     */
    static <T extends View> ArrayList<T> find(View v, Class<T> cls, ArrayList<T> out) {
        if (cls.isInstance(v) && v.isShown())
            out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                find(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    static Activity start(Class<? extends Activity> cls, Intent intent) {
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return a;
    }

    /** The app starts (copying the questions), then the quiz of test 1 opens. */
    static RecyclerView startQuiz() {
        MainTest.startApp();
        return startQuizNoMain();
    }

    static RecyclerView startQuizNoMain() {
        // The quiz reads its test id from this static field, so the field must be set before the
        // activity is built.
        actazmoontrue._testid = "1";
        Activity a = start(actazmoontrue.class, null);
        return find(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
    }

    /** Picks on the shown page the answer carrying the right (j1d) marker or a wrong one. */
    static String answer(RecyclerView rv, boolean right) {
        // Only bound positions have a holder, so the current page must be on screen for this
        // lookup to succeed.
        View page = rv.findViewHolderForAdapterPosition(actazmoontrue._currentpage).itemView;
        for (RadioButton r : find(page, RadioButton.class, new ArrayList<>())) {
            String t = r.getText().toString();
            // A right pick is a radio whose text ends in j1d, and a wrong pick is any other radio.
            // The first match in layout order is clicked, and the 600 ms idle lets the quiz move
            // on. The last three characters of the text are returned, and callers use them as a
            // column name of the questions table.
            if (t.endsWith("j1d") == right) {
                r.performClick();
                idle(600);
                return t.substring(t.length() - 3);
            }
        }
        throw new AssertionError("no answer");
    }

    static String[] row(String db, String sql) {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(dir(), db).getPath(), null, 0);
             Cursor c = d.rawQuery(sql, null)) {
            // Returns the last row of the result, or null when the result is empty. Every value is
            // read back as a string.
            if (!c.moveToLast())
                return null;
            String[] r = new String[c.getColumnCount()];
            for (int i = 0; i < r.length; i++)
                r[i] = c.getString(i);
            return r;
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void pickingATestOpensTheQuizForIt() throws Exception {
        MainTest.startApp();
        // Seeds the credit file, whose value 7 the list then shows in _credit.
        Files.write(new File(dir(), "sekeh.txt").toPath(), "7".getBytes());
        Activity a = start(actlistazmoon.class, null);
        assertEquals(7, actlistazmoon._credit);
        ArrayList<TextView> tests = new ArrayList<>();
        // Tests are recognised as shown, clickable TextViews that carry a tag. Two are expected,
        // and clicking the second sets test id 2.
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class, new ArrayList<>()))
            if (t.getTag() != null && t.isClickable())
                tests.add(t);
        assertEquals(2, tests.size());
        tests.get(1).performClick();
        assertEquals("2", actazmoontrue._testid);
        assertEquals(actazmoontrue.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void answersAreCountedAndOnlyWrongPicksMarked() {
        // in the home region, where the quiz shows the questions table that wrong picks are marked in
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        // Thirty pages, one for each question of test 1.
        RecyclerView rv = startQuiz();
        assertEquals(30, rv.getAdapter().getItemCount());
        answer(rv, true);
        assertEquals(1, actazmoontrue._currentpage);
        // The picks go right, wrong, right. The page index advances after each one, and the wrong
        // pick's column name is kept for the checks below.
        String picked = answer(rv, false);
        answer(rv, true);
        assertEquals(3, actazmoontrue._currentpage);
        // ending redraws the pages: clearing the picked radios must count nothing more
        actazmoontrue.mostCurrent._startlabel.getObject().performClick();
        idle(600);
        // Ending gives two right and one wrong. The ghalat database then holds 2 in the picked
        // column of question 2, and exactly one question row has 2 in any of its four answer
        // columns.
        assertEquals(2, actazmoontrue._correctcount);
        assertEquals(1, actazmoontrue._wrongcount);
        assertEquals("2", row("ghalat.sqlite", "SELECT " + picked + " FROM questions WHERE id = 2")[0]);
        assertEquals("1", row("ghalat.sqlite", "SELECT count(*) FROM questions WHERE '2' IN (j1d, j2d, j3d, j4d)")[0]);
        // the ended test marks the wrong pick red on the radio holding it, however the answers are dealt
        rv.scrollToPosition(1);
        // Page 1 is rebound eight times and its colours are checked after each rebind. The pick
        // must be red, the j1d answer green, and the rest grey rgb(110, 110, 110).
        for (int i = 0; i < 8; i++) {
            rv.getAdapter().notifyItemChanged(1);
            idle(100);
            for (RadioButton r : find(rv.findViewHolderForAdapterPosition(1).itemView, RadioButton.class, new ArrayList<>())) {
                String t = r.getText().toString();
                assertEquals(t, t.endsWith(picked) ? Color.RED : t.endsWith("j1d") ? Color.GREEN : Color.rgb(110, 110, 110), r.getCurrentTextColor());
            }
        }
    }

    @Test
    public void endingTheTestStoresTheResultAndSpendsACredit() {
        RecyclerView rv = startQuiz();
        answer(rv, false);
        answer(rv, true);
        // two answers 0.6 s apart: the countdown keeps counting from the first one
        idle(3900);
        // 0.6 s after each of the two answers plus 3.9 s makes 5.1 s since the first answer, which
        // shows as 19:55.
        assertEquals("19:55", actazmoontrue.mostCurrent._timertext.getText());
        // Pages 2 to 29 are all answered right, giving 29 right and 1 wrong.
        for (int i = 2; i < 30; i++)
            answer(rv, true);
        actazmoontrue.mostCurrent._startlabel.getObject().performClick();
        idle(100);
        // The stored row holds 29 right, 1 wrong and 0 unanswered. Its date has a year of 13xx or
        // 14xx followed by the separator, and modatpasokh is 1. After that, the credit file reads
        // 9.
        String[] r = row("karname.db", "SELECT sahih, ghalat, bipasokh, tarikh, modatpasokh FROM karname");
        assertEquals("29", r[0]);
        assertEquals("1", r[1]);
        assertEquals("0", r[2]);
        assertTrue(r[3], r[3].matches(".*1[34]\\d\\d/\\d+/\\d+ -- .*"));
        assertEquals("1", r[4]);
        assertEquals("9", new String(readAll("sekeh.txt")));
    }

    @Test
    public void reviewShowsTheRightAnswerAndTheWrongPick() {
        RecyclerView rv = startQuiz();
        answer(rv, false);
        actazmoontrue.mostCurrent._startlabel.getObject().performClick();
        idle(100);
        // The result shows as a MaterialDialog, and its negative button opens the review for the
        // same test id.
        MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
        result.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent review = nextStarted();
        assertEquals(dorost.class.getName(), review.getComponent().getClassName());
        assertEquals("1", dorost._testid);
        Activity d = start(dorost.class, review);
        RecyclerView pages = find(d.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        assertEquals(30, pages.getAdapter().getItemCount());
        // On the first page, the labels in layout order are the question, the right answer, then
        // the three other answers.
        ArrayList<TextView> labels = find(pages.findViewHolderForAdapterPosition(0).itemView, TextView.class, new ArrayList<>());
        // Expected texts come from the copied question database's first question rather than from
        // fixed strings.
        String[] q = row("brirelor_sefaresh.sqlite", "SELECT question_text, true_answer FROM questions WHERE id = 1");
        assertEquals(q[0], labels.get(0).getText().toString());
        assertEquals(q[1], labels.get(1).getText().toString());
        // The right answer must be green, and exactly one of the other three must be red for the
        // single wrong pick.
        assertEquals(Color.GREEN, labels.get(1).getCurrentTextColor());
        int red = 0;
        for (int i = 2; i <= 4; i++)
            if (labels.get(i).getCurrentTextColor() == Color.RED)
                red++;
        assertEquals(1, red);
    }

    @Test
    public void reportCardListsTheStoredResults() throws Exception {
        MainTest.startApp();
        // Copies the karname.db asset into place and inserts one result, so the report card has
        // exactly one row to list.
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("karname.db"), new File(dir(), "karname.db").toPath());
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(dir(), "karname.db").getPath(), null, 0)) {
            d.execSQL("INSERT INTO karname VALUES (?,?,?,?,?)", new Object[]{"20", "6", "4", "1403/1/2 -- 9:5", "1"});
        }
        Activity a = start(actkarname.class, null);
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        assertEquals(1, list.getAdapter().getItemCount());
        String text = find(list, TextView.class, new ArrayList<>()).get(0).getText().toString();
        // The single row's text must include the stored date and each of the three counts after
        // its label.
        assertTrue(text, text.contains("1403/1/2 -- 9:5") && text.contains("درست: 20") && text.contains("نادرست: 6") && text.contains("بی‌پاسخ: 4"));
    }

    /**
     * Wraps the checked IOException so the helper can be called inside an assertion.
     */
    static byte[] readAll(String name) {
        try {
            return Files.readAllBytes(new File(dir(), name).toPath());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
