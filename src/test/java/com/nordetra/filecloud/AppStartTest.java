/*
 * Checks under Robolectric that the application starts and that the launcher opens the consent
 * screen. The test first checks the values the application stored at start-up. It then builds the
 * launcher activity from the package's launch intent and waits for its asynchronous work. Finally
 * it checks the policy text and the stored EMU_DATA value.
 */
package com.nordetra.filecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.ui.StatementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before Robolectric creates the application, so any requests
        // made at start-up have a server to answer them.
        Host.startServer();
    }

    @Test
    public void applicationStartsAndLauncherShowsConsent() throws Exception {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // onCreate ran to its end: the download root is stored and the emulator map is fetched.
        assertEquals(APPConstant.DOWNLOAD_DEF_PATH, MKUtils.getInstance().decodeString("KEY_DEF_ROOT_PATH"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent resolves to StatementActivity, so the consent screen is the entry
        // point.
        assertEquals(StatementActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and visible.
        StatementActivity activity = Robolectric.buildActivity(StatementActivity.class, launch).setup().get();
        // Gives the activity's background work 1 s to finish before its views and the stored
        // values are read.
        Host.settle(1000);
        TextView content = activity.findViewById(R.id.tv_content);
        assertTrue(content.isShown());
        assertTrue(content.getText().toString().contains(app.getString(R.string.string_privacy_policy)));
        // Checked after the wait, because EMU_DATA is stored only once the fetch has answered.
        assertNotNull(MKUtils.getInstance().decodeString("EMU_DATA"));
    }
}
