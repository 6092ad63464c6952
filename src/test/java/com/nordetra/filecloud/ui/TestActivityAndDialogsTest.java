/*
 * Tests a screen and three dialog fragments under Robolectric, against a server started once
 * before any test of the class runs. Each test opens TestActivity through the intent that
 * TestActivity.openActivity fires from a throwaway activity. It then shows a dialog through the
 * activity's fragment manager and drives the dialog's views with clicks and raw touch events.
 * Main-looper time moves only when asked: idle() runs a second of queued work, while click() goes
 * through Host.settle so that taps stay more than 300 ms apart. Listener calls are recorded as
 * strings in a list, so the assertions check their order as well as their count.
 */
package com.nordetra.filecloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.widget.LoadingDialog;
import com.nordetra.filecloud.common.widget.SimpleDialog;
import com.nordetra.filecloud.dialog.StatementDialog;
import com.nordetra.filecloud.host.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The test screen, opened by intent, and the simple, statement and loading dialogs shown over it. Text is
 * measured with real fonts (native graphics), so that a dialog too narrow for its words breaks them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestActivityAndDialogsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before Robolectric creates the Application for the first test, which
        // Host.startServer's own comment requires.
        Host.startServer();
    }

    private static void idle() {
        // Advances the main looper's clock by a whole second and runs every message that falls
        // due, so that work posted with a delay also finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static TestActivity open() {
        // The plain Activity only serves as the context that openActivity starts from; Robolectric
        // does not launch the intent, it only records it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TestActivity.openActivity(from);
        // The recorded intent builds the real TestActivity, so anything openActivity put into the
        // intent reaches the screen; setup() takes it through create, start and resume.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs what the new screen posted during setup before any of its views is read.
        idle();
        return activity;
    }

    /** A tap, then a pause: clicks closer than 300 ms apart are dropped (BindingTouch). */
    private static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        // The 350 ms wait is just over the 300 ms gap; Host.settle also sleeps, so work on other
        // threads can finish in the meantime.
        Host.settle(350);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the middle of these words of the view's text. */
    private static void tapOn(TextView view, String words) {
        Layout layout = view.getLayout();
        // The offset is the middle character of the words: for "Privacy" in "Read the Terms and
        // the Privacy." it is 23 + 7 / 2 = 26. If the words are absent, indexOf gives -1 and the
        // tap lands near the start of the text.
        int offset = view.getText().toString().indexOf(words) + words.length() / 2;
        // getPrimaryHorizontal gives the character's x within the layout, and adding the total
        // left padding turns it into view coordinates.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap with no movement, which the
        // view's link handling can take as a click on the text there.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The text stands on one line, so no word of it is broken. */
    private static void oneLine(View root, int... ids) {
        // getLineCount is 0 while a TextView has no layout, so this check also fails when the
        // dialog was never measured.
        for (int id : ids) assertEquals(1, ((TextView) root.findViewById(id)).getLineCount());
    }

    @Test
    public void pagesThroughItsImages() {
        TestActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Three pages with the middle one current leave a page on either side to swipe to.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A swipe to the left on the surrounding layout is handed to the pager.
        View layout = activity.findViewById(R.id.rv_layout);
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The finger goes down at 90% of the pager's width, on the pager's vertical middle.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            // Eight moves of a tenth of the width each, 10 ms apart, carry the finger from 90% to
            // 10% (step 8 gives 0.9 - 0.8 = 0.1). Moving in steps rather than jumping lets the
            // motion be seen as a drag before the finger lifts.
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.9f - step * 0.1f), y, 0));
        }
        // The finger lifts at 10% after 90 ms, which makes a fast drag across 80% of the width.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        idle();
        // A swipe to the left brings the next page, index 1 + 1 = 2.
        assertEquals(2, pager.getCurrentItem());
        // The page beside the current one is drawn smaller.
        float smallest = 1f;
        // The minimum starts at 1f, so it stays 1 unless at least one child page is scaled below
        // full size.
        for (int i = 0; i < pager.getChildCount(); i++) {
            smallest = Math.min(smallest, pager.getChildAt(i).getScaleX());
        }
        assertTrue(smallest < 1f);
    }

    @Test
    public void simpleDialogShowsItsTextsAndRunsItsListeners() throws Exception {
        TestActivity activity = open();
        List<String> clicks = new ArrayList<>();
        SimpleDialog dialog = new SimpleDialog()
                .setTitle("Delete", R.color.color_333333)
                .setContent("Delete this file?", R.color.color_333333)
                .setStartTextAndColor("Keep", R.color.color_0A0101, d -> clicks.add("start"))
                .setEndTextAndColor("Delete", R.color.red, d -> clicks.add("end"));
        // show commits a fragment transaction that runs only when the looper does, hence the
        // idle() after it.
        dialog.show(activity.getSupportFragmentManager());
        idle();
        // requireView throws while the fragment has no view, so a missing idle fails here.
        View root = dialog.requireView();
        assertEquals("Delete", text(root, R.id.tv_dialog_delete_title));
        assertEquals("Delete this file?", text(root, R.id.tv_dialog_delete_content));
        assertEquals("Keep", text(root, R.id.tv_dialog_start));
        assertEquals("Delete", text(root, R.id.tv_dialog_end));
        oneLine(root, R.id.tv_dialog_delete_title, R.id.tv_dialog_delete_content, R.id.tv_dialog_start, R.id.tv_dialog_end);

        click(root, R.id.tv_dialog_start);
        // The default of 0 is returned when the key was never written, so a value above 0 shows
        // that the click stored its time.
        assertTrue(MKUtils.getInstance().decodeLong("LAST_OPERATION_TIME", 0) > 0);
        click(root, R.id.tv_dialog_center);
        click(root, R.id.tv_dialog_end);
        assertEquals(List.of("start", "start", "end", "end"), clicks);
        // With listeners, dismissing is theirs to do.
        assertTrue(dialog.isAdded());

        // Without them each button dismisses the dialog.
        SimpleDialog plain = new SimpleDialog();
        plain.show(activity.getSupportFragmentManager());
        idle();
        click(plain.requireView(), R.id.tv_dialog_end);
        assertFalse(plain.isAdded());
    }

    @Test
    public void statementDialogJoinsItsTextAndRunsItsListeners() throws Exception {
        TestActivity activity = open();
        List<String> clicks = new ArrayList<>();
        StatementDialog dialog = new StatementDialog()
                .setJointContent("Read the ", " and the ", ".")
                .setClickText("Terms", d -> clicks.add("terms"), "Privacy", d -> clicks.add("privacy"))
                .setShowSecondContent(true)
                .setStartTextAndColor("Agree", R.color.red, d -> {
                    clicks.add("agree");
                    // This listener dismisses the dialog itself, which is why isAdded is false at
                    // the end of the test.
                    d.dismiss();
                });
        dialog.show(activity.getSupportFragmentManager());
        idle();
        View root = dialog.requireView();
        assertEquals("Read the Terms and the Privacy.", text(root, R.id.tv_dialog_delete_content));
        oneLine(root, R.id.tv_dialog_delete_content, R.id.tv_dialog_start);
        // A tap on a link text runs that text's listener.
        tapOn(root.findViewById(R.id.tv_dialog_delete_content), "Privacy");
        assertEquals(List.of("privacy"), clicks);
        // Cleared so that the next assertion counts only the clicks that follow.
        clicks.clear();

        // Going by the list asserted next, a click on tv_content runs both link listeners, terms
        // first and then privacy.
        click(root, R.id.tv_content);
        click(root, R.id.tv_dialog_start);
        assertEquals(List.of("terms", "privacy", "agree"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void loadingDialogShowsAndDismisses() throws Exception {
        TestActivity activity = open();
        LoadingDialog loading = new LoadingDialog("Loading");
        loading.show(activity.getSupportFragmentManager());
        idle();
        // getDialog stays null until the fragment has created its dialog, so this check depends on
        // the idle() above.
        assertNotNull(loading.getDialog());
        assertTrue(loading.getDialog().isShowing());
        assertEquals("Loading", text(loading.requireView(), R.id.tv_load));

        loading.dismiss();
        // dismiss only queues the fragment's removal; isAdded turns false once the looper has run
        // it.
        idle();
        assertFalse(loading.isAdded());
    }
}
