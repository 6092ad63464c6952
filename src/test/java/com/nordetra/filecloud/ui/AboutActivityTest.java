/*
 * Opens the About screen against the local server and checks its version labels, the update dialog
 * and the three agreement pages it can start. Each page is built from the intent the About screen
 * launched, so its TYPE extra alone decides which agreement text is fetched and shown.
 */
package com.nordetra.filecloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.host.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void aboutShowsTheVersionOffersTheUpdateAndOpensEachAgreementPage() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Gives the version check time to answer before its labels are read.
        Host.settle(1500);
        assertEquals(CommonApplication.getVersionName(), ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
        // The update label is the settings_new_version prefix followed by the version text the
        // server returns.
        assertEquals(activity.getString(R.string.settings_new_version) + "1.25", ((TextView) activity.findViewById(R.id.tv_update_number)).getText().toString());

        activity.findViewById(R.id.tv_version_update).performClick();
        // The dialog is added through the fragment manager, so it appears only after the looper
        // has run.
        Host.settle(400);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof VersionUpDateDialog);

        // No agreement is stored yet: each page fetches them and shows its own.
        int[] pages = {R.id.tv_protocol, R.id.tv_policy, R.id.tv_disclaimer};
        String[] texts = {"Service Agreement", "Privacy Policy", "Disclaimer"};
        // The loop index doubles as the expected TYPE extra: 0, 1 and 2 follow the order of the
        // pages and texts arrays.
        for (int type = 0; type < pages.length; type++) {
            activity.findViewById(pages[type]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProtocolPrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("TYPE", -1));
            ProtocolPrivacyActivity shown = Robolectric.buildActivity(ProtocolPrivacyActivity.class, page).setup().get();
            // Each page fetches its text from the server, so the text needs time to arrive before
            // its start is checked.
            Host.settle(500);
            String text = ((TextView) shown.findViewById(R.id.tv_protocol)).getText().toString();
            assertTrue(text, text.startsWith(texts[type]));
        }
    }
}
