/*
 * Checks the settings screen against the local server: the device id and folder labels, the folder
 * picker, the language and server node dialogs, the merge switch and its explanation, the update
 * check, and the APK download with its MD5 check before install. Settings are read from and
 * written to MKUtils keys, which the tests set before opening the screen or check after a click.
 * The update tests feed version answers straight into HomeVM's LiveData instead of asking the
 * server again.
 */
package com.nordetra.filecloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.vm.HomeVM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    /**
     * setup runs the full lifecycle, and the 1500 wait lets the screen's server requests answer.
     */
    private SettingActivity open() throws InterruptedException {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Host.settle(1500);
        return activity;
    }

    /** The word that the update dialog's button draws. */
    private static String label(View button) {
        // The button's word is read from what it draws. It is drawn onto a 1 by 1 canvas, and the
        // first text event that the canvas shadow recorded is returned.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void settingsShowDeviceAndFolderAndOpenTheirDialogs() throws Exception {
        // The id is stored before the screen opens, so the screen shows it after the
        // settings_id_pref prefix.
        MKUtils.getInstance().encode("USER_ID", "10001");
        SettingActivity activity = open();
        assertEquals(activity.getString(R.string.settings_id_pref) + "10001", ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());
        // The folder label must match the path stored under KEY_DEF_ROOT_PATH.
        assertEquals(MKUtils.getInstance().decodeString("KEY_DEF_ROOT_PATH"), ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());

        activity.findViewById(R.id.rl_layout3).performClick();
        // The folder row asks the system document tree picker for a folder.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.tv_language_change).performClick();
        // Choosing the first language item toasts that language's own name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("简体中文", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_aboutUs).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverNodeChoiceIsStoredAsRetrofitHelperReadsIt() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.rl_layoutServerNode).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        // The default of 0 means a missing key fails; choosing item 1 must store 1 and close the
        // dialog.
        assertEquals(1, MKUtils.getInstance().decodeInt("KEY_DEF_SERVER_NODE", 0));
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.rl_layoutServerNode).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Reopened, the list checks the stored choice.
        assertEquals(1, again.getListView().getCheckedItemPosition());
        shadowOf(again).clickOnItem(0);
        // The default here is 1, so reading 0 proves that the new choice was stored.
        assertEquals(0, MKUtils.getInstance().decodeInt("KEY_DEF_SERVER_NODE", 1));
    }

    @Test
    public void mergeModePersistsAndItsTitleExplainsIt() throws Exception {
        SettingActivity activity = open();
        Switch merge = activity.findViewById(R.id.sw_merge);
        assertFalse(merge.isChecked());
        merge.performClick();
        assertTrue(MKUtils.getInstance().decodeBoolean("MODE_MERGE_TYPE"));
        // A second screen reads the stored value and starts with the switch on.
        assertTrue(((Switch) open().findViewById(R.id.sw_merge)).isChecked());

        activity.findViewById(R.id.tv_mergeTitle).performClick();
        // The title opens a view holding tvContent. Cancel removes it from the hierarchy, so
        // findViewById returns null.
        assertTrue(activity.findViewById(R.id.tvContent).isShown());
        activity.findViewById(R.id.ivCancel).performClick();
        assertNull(activity.findViewById(R.id.tvContent));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateCheckShowsANewerVersionAndNotAnEqualOneOrToAnUnlistedDevice() throws Exception {
        SettingActivity activity = open();
        TextView newVersion = activity.findViewById(R.id.tv_newVersion);
        assertEquals(activity.getString(R.string.settings_new_version) + "1.25", newVersion.getText().toString());

        // ViewModelProvider on the same owner returns the HomeVM instance the activity observes.
        // Setting its LiveData feeds version answers without a new request.
        MutableLiveData<Map<ApkVersionBean, String>> versions =
                (MutableLiveData<Map<ApkVersionBean, String>>) new ViewModelProvider(activity).get(HomeVM.class).getApkVersion();
        ApkVersionBean equal = versions.getValue().keySet().iterator().next();
        // The entry the server sent is reused; with versionExtra 14 the screen shows the
        // no-new-version tip.
        equal.setVersionExtra("14");
        versions.setValue(Collections.singletonMap(equal, "Success"));
        assertEquals(activity.getString(R.string.settings_new_version_tips), newVersion.getText().toString());

        // Without openTest a newer version is offered only to a device that forceDevices lists.
        ApkVersionBean listed = equal;
        // With versionExtra 15 and openTest off, the offer depends on whether USER_ID is in
        // forceDevices.
        listed.setVersionExtra("15");
        listed.setOpenTest(false);
        // Using the first id that forceDevices lists makes this a listed device, so the new
        // version is offered.
        MKUtils.getInstance().encode("USER_ID", listed.getForceDevices().getItemIds().get(0));
        versions.setValue(Collections.singletonMap(listed, "Success"));
        assertEquals(activity.getString(R.string.settings_new_version) + "1.25", newVersion.getText().toString());
        // This id must not be in forceDevices, because the screen then shows the no-update tip.
        MKUtils.getInstance().encode("USER_ID", "20002");
        versions.setValue(Collections.singletonMap(listed, "Success"));
        assertEquals(activity.getString(R.string.settings_new_version_tips), newVersion.getText().toString());
    }

    @Test
    public void apkDownloadLandsAndItsMd5IsCheckedBeforeInstall() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.rl_versionContainer).performClick();
        Host.settle(400);
        VersionUpDateDialog dialog = (VersionUpDateDialog) activity.getSupportFragmentManager().getFragments().get(0);
        View button = dialog.getDialog().findViewById(R.id.alpb_status);
        // Before any download status arrives the button already reads a word.
        assertEquals(activity.getString(R.string.download_act_start), label(button));
        // Clicking starts DownloadService with the ApkVersionBean in its DATA extra.
        button.performClick();

        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        ApkVersionBean apk = (ApkVersionBean) start.getSerializableExtra("DATA");
        // Robolectric only records started services, so the service is built from that intent and
        // its command is run directly.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // The file is expected in DOWNLOAD_Apk_PATH, named after the version plus .apk.
        File file = new File(APPConstant.DOWNLOAD_Apk_PATH, apk.getVersion() + ".apk");
        // The end of the task reaches the dialog once OkDownload has synced the file, which is after it is complete.
        for (int i = 0; i < 120 && !label(button).equals(activity.getString(R.string.download_complete_next)); i++) {
            Host.settle(250);
        }
        // The downloaded bytes must hash to the MD5 that the server gave for this version.
        assertEquals(apk.getFileMd5(), FileUtils.getFileMD52String(file.getPath()));
        Host.settle(300); // BindingTouch drops a second click within 300 ms

        // Allowing install requests lets the click start the installer intent.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        button.performClick();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a package archive through the app's FileProvider authority.
        assertEquals("com.nordetra.filecloud.fileprovider", install.getData().getAuthority());

        // A file whose MD5 differs is downloaded again instead of installed.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(1);
        }
        Host.settle(400);
        button.performClick();
        // No activity starts; a new DownloadService start is queued instead.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals(DownloadService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
