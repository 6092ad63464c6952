/*
 * Follows the first-run chain against the local server. It starts with the statement screen, which
 * needs both agreements accepted. Then come the launch screen, which loads an image and a token,
 * the guide pages and finally Home. Consent is kept in MKUtils under MK_FIRST_START, so once it is
 * stored a new statement screen forwards at once. Agreement pages are opened for a result, and the
 * test hands that result back to the statement screen itself.
 */
package com.nordetra.filecloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.nordetra.filecloud.HomeActivity;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.host.Host;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    /** Consent is refused until both agreement pages are accepted, then the launch screen opens. */
    @Test
    public void consentNeedsBothAgreements() throws Exception {
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class).setup().get();
        Host.settle(500);
        statement.findViewById(R.id.tv_agree).performClick();
        // With nothing accepted yet, agreeing only shows a toast and the screen stays open.
        assertEquals(statement.getString(R.string.sys_tip_agree_privacy_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(statement.isFinishing());

        TextView content = statement.findViewById(R.id.tv_content);
        // The statement text carries exactly two clickable spans; in order they open TYPE 0 and
        // TYPE 1.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (int type = 0; type < 2; type++) {
            spans[type].onClick(content);
            // The page is started for a result, so its intent is read from the for-result queue.
            Intent open = shadowOf(statement).getNextStartedActivityForResult().intent;
            assertEquals(type, open.getIntExtra("TYPE", -1));
            ProtocolPrivacyActivity page = Robolectric.buildActivity(ProtocolPrivacyActivity.class, open).setup().get();
            TextView accept = page.findViewById(R.id.tv_accept);
            // At 1200 the accept button is still disabled, and by 5500 in total it must be enabled
            // and read string_agree.
            Host.settle(1200);
            assertFalse(accept.isEnabled());
            Host.settle(4300);
            assertTrue(accept.isEnabled());
            assertEquals(page.getString(R.string.string_agree), accept.getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv_protocol)).getText().length() > 0);
            accept.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertTrue(page.isFinishing());
            // Robolectric does not return the page's result by itself, so receiveResult delivers
            // it to the statement screen.
            shadowOf(statement).receiveResult(open, Activity.RESULT_OK, null);
            // After only the first agreement, agreeing must still be refused.
            if (type == 0) {
                statement.findViewById(R.id.tv_agree).performClick();
                assertFalse(statement.isFinishing());
            }
        }
        statement.findViewById(R.id.tv_agree).performClick();
        // The default of true means a missing key fails this check; agreeing must store false.
        assertFalse(MKUtils.getInstance().decodeBoolean("MK_FIRST_START", true));
        assertEquals(AppLaunchActivity.class.getName(), shadowOf(statement).getNextStartedActivity().getComponent().getClassName());
        assertTrue(statement.isFinishing());

        // A later start goes straight to the launch screen.
        StatementActivity again = Robolectric.buildActivity(StatementActivity.class).setup().get();
        // With consent stored, the new screen forwards during setup and finishes.
        assertEquals(AppLaunchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** The launch screen shows the server's image, stores the token and opens the guide; its skip opens Home. */
    @Test
    public void launchThenGuideThenHome() throws Exception {
        // Consent is marked as given so that the statement screen forwards instead of asking.
        MKUtils.getInstance().encode("MK_FIRST_START", false);
        Robolectric.buildActivity(StatementActivity.class).setup();
        AppLaunchActivity launch = Robolectric.buildActivity(AppLaunchActivity.class).setup().get();
        // Gives the image and token requests time to answer.
        Host.settle(1500);
        assertTrue(launch.imgUrl.get().endsWith("/home-1.png"));
        assertNotNull(MKUtils.getInstance().decodeString("ACCESS_TOKEN"));
        // The launch screen waits; 2000 later it has finished and started the guide.
        assertFalse(launch.isFinishing());
        Host.settle(2000);
        assertTrue(launch.isFinishing());
        Intent guideIntent = shadowOf(launch).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().get();
        Host.settle(500);
        Banner<?, ?> banner = guide.findViewById(R.id.banner);
        // The guide shows three pages, and skip opens Home and finishes the guide.
        assertEquals(3, banner.getRealCount());
        guide.findViewById(R.id.tv_skip).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
