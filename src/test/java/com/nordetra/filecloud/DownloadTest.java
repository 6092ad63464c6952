/*
 * Drives whole downloads under Robolectric through Home's recommend list, DownloadService and My
 * downloads, and then checks the files on disk and the stored records. Each test grants storage,
 * resets the stored downloads and opens Home. startDownload clicks a row and accepts
 * DownloadDialog. runStartedServices delivers every queued service start to one shared
 * DownloadService. awaitStatus polls the row object that Home's adapter holds, and then also waits
 * for the OSS SDK's executor to go idle. Status values seen here are 1 while downloading, 2
 * paused, 3 failed, 4 done and 0 once deleted. Server behaviour is switched per test through
 * system properties, which are always cleared in finally.
 */
package com.nordetra.filecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.internal.ExtensionRequestOperation;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.ui.MyDownloadActivity;
import com.nordetra.filecloud.ui.SettingActivity;
import com.nordetra.filecloud.utils.APPXutils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private HomeActivity home;
    /**
     * Created by the first service start and then reused, so every later start command reaches the
     * same DownloadService instance.
     */
    private ServiceController<DownloadService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before Home is built and fetches its lists.
        Host.startServer();
    }

    @Before
    public void openHome() throws Exception {
        // Both storage permissions are granted, so Home does not stop to request them;
        // HomeActivityTest shows that a missing permission is requested on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        APPXutils.deleteFrom();
        // setup() creates and resumes Home, and the 1.5 s wait lets its lists fill before any row
        // is clicked.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle(1500);
    }

    @Test
    public void downloadFromHomeRowLandsOnDiskAndInMyDownloads() throws Exception {
        AppInfoBean.Records row = startDownload(0);
        awaitStatus(row, 4);
        File file = new File(row.getSaveFilePath());
        // Row 0 is saved under the default root in a GBA folder, named after the file with a .gba
        // suffix.
        assertEquals(new File(APPConstant.DOWNLOAD_DEF_PATH, "GBA/" + row.getFileName() + ".gba"), file);
        assertEquals(row.getFileMD5(), md5(file));
        assertEquals(4, APPXutils.queryStatusById(row.getId()).getStatus());
        // The download leaves a gamelist.xml beside the file, while no file named after the row id
        // remains in that folder.
        assertTrue(new File(file.getParentFile(), "gamelist.xml").exists());
        assertFalse(new File(file.getParentFile(), row.getId() + ".gba").exists());

        // My downloads lists it as done; deleting it there removes the stored row and Home's row follows.
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        // Waited on so that My downloads can read the stored rows and fill its lists before they
        // are counted.
        Host.settle(300);
        RecyclerView done = downloads.findViewById(R.id.rv_downloadComplete);
        assertEquals(1, done.getAdapter().getItemCount());
        // Clicking the finished row's button opens a confirm dialog, and its positive button
        // deletes the download.
        done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(300);
        assertEquals(0, done.getAdapter().getItemCount());
        assertNull(APPXutils.queryStatusById(row.getId()));
        // Home's row object is the one the download updated, so its status falling back to 0 shows
        // that Home was told of the delete.
        assertEquals(0, row.getStatus());
    }

    @Test
    public void pauseKeepsPartialFileAndResumeCompletesIt() throws Exception {
        // Read by the server, which holds object answers for 6 s, so the download is still running
        // when it is paused.
        System.setProperty("filecloud.server.objectDelay", "6000");
        AppInfoBean.Records row;
        File part;
        try {
            row = startDownload(1);
            part = new File(APPConstant.DOWNLOAD_DEF_PATH, "NES/" + row.getFileName() + ".nes.tmp");
            // Waits up to 20 × 100 ms = 2 s for the .tmp part to appear, so the pause comes after
            // writing has begun.
            for (int i = 0; i < 20 && !part.exists(); i++) Host.settle(100);
            pause(1, row);
            awaitStatus(row, 2);
        } finally {
            // Cleared in finally, so a failed assertion does not leave later tests with a slow
            // server.
            System.clearProperty("filecloud.server.objectDelay");
        }
        // Pausing keeps the .tmp part, and the stored record shows status 2.
        assertTrue(part.exists());
        assertEquals(2, APPXutils.queryStatusById(row.getId()).getStatus());
        // A second click on the paused row resumes it, and the finished file must match the MD5
        // the row carries.
        clickRow(1);
        awaitStatus(row, 4);
        assertEquals(row.getFileMD5(), md5(new File(row.getSaveFilePath())));
    }

    @Test
    public void myDownloadsResumesEachPausedRowAndMovesItWhenDone() throws Exception {
        System.setProperty("filecloud.server.objectDelay", "6000");
        AppInfoBean.Records first;
        AppInfoBean.Records second;
        try {
            // Both rows start under the slow server, so each is still downloading (status 1) when
            // pause checks it.
            first = startDownload(0);
            second = startDownload(1);
            pause(0, first);
            pause(1, second);
            awaitStatus(first, 2);
            awaitStatus(second, 2);
        } finally {
            System.clearProperty("filecloud.server.objectDelay");
        }
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        Host.settle(300);
        RecyclerView downloading = downloads.findViewById(R.id.rv_downloading);
        RecyclerView done = downloads.findViewById(R.id.rv_downloadComplete);
        // Both paused rows appear in the downloading list before either one is resumed.
        assertEquals(2, downloading.getAdapter().getItemCount());

        // Both rows resumed before either answer arrives: each answer starts its own row's file.
        downloading.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        downloading.layout(0, 0, 1080, 2000);
        View firstRow = downloading.findViewHolderForAdapterPosition(0).itemView;
        View secondRow = downloading.findViewHolderForAdapterPosition(1).itemView;
        firstRow.performClick();
        secondRow.performClick();
        awaitStatus(first, 4);
        awaitStatus(second, 4);
        assertEquals(first.getFileMD5(), md5(new File(first.getSaveFilePath())));
        assertEquals(second.getFileMD5(), md5(new File(second.getSaveFilePath())));
        // Each finished row stands in the completed tab alone, however many end events it sent.
        assertEquals(0, downloading.getAdapter().getItemCount());
        assertEquals(2, done.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorMarksTheDownloadFailedAndDeleteAllRemovesRows() throws Exception {
        // The server answers with no objects, so the download ends as failed with status 3.
        System.setProperty("filecloud.server.noObjects", "true");
        AppInfoBean.Records row;
        try {
            row = startDownload(0);
            awaitStatus(row, 3);
        } finally {
            System.clearProperty("filecloud.server.noObjects");
        }
        assertEquals(3, APPXutils.queryStatusById(row.getId()).getStatus());

        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        Host.settle(300);
        RecyclerView downloading = downloads.findViewById(R.id.rv_downloading);
        assertEquals(1, downloading.getAdapter().getItemCount());
        // Delete all asks for confirmation, and the positive button removes every row.
        downloads.findViewById(R.id.tv_all_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The longer wait lets the deletes finish and Home hear of them.
        Host.settle(1500);
        assertEquals(0, downloading.getAdapter().getItemCount());
        // No stored download is left, and Home's first row is back to status 0.
        assertTrue(APPXutils.selectDownloadedFiles().isEmpty());
        assertEquals(0, home.recommendAdapter.get().getData(0).getStatus());
    }

    @Test
    public void chosenFolderReceivesNextDownload() throws Exception {
        // The storage state is set to mounted before the folder is picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clickRow(0);
        DownloadDialog dialog = downloadDialog();
        dialog.requireView().findViewById(R.id.tv_change_path).performClick();
        // Change path starts the system folder picker for a result instead of a plain activity.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The tree URI's document id is primary:FileCloud/Chosen, and the next download is
        // expected in the matching folder under external storage.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AFileCloud%2FChosen")));
        AppInfoBean.Records row = acceptDialog(dialog, 0);
        awaitStatus(row, 4);
        // The chosen root still gets the GBA subfolder, exactly as the default root does.
        File chosen = new File(Environment.getExternalStorageDirectory(), "FileCloud/Chosen/GBA/" + row.getFileName() + ".gba");
        assertEquals(chosen.getPath(), row.getSaveFilePath());
        assertEquals(row.getFileMD5(), md5(chosen));
    }

    @Test
    public void folderChosenInSettingsIsShownThereAndReceivesNextDownload() throws Exception {
        home.findViewById(R.id.iv_setting).performClick();
        // The settings screen is built from the intent that Home's settings button started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rl_layout3).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AFileCloud%2FFromSettings")));
        File root = new File(Environment.getExternalStorageDirectory(), "FileCloud/FromSettings");
        // The path shown in settings is the resolved file path of the picked tree, not its URI.
        assertEquals(root.getPath(), ((TextView) settings.findViewById(R.id.tv_path)).getText().toString());
        // Finished before downloading, so the next download is started from Home alone.
        settings.finish();

        AppInfoBean.Records row = startDownload(0);
        awaitStatus(row, 4);
        // The download started from Home lands under the root picked in settings.
        assertEquals(new File(root, "GBA/" + row.getFileName() + ".gba").getPath(), row.getSaveFilePath());
    }

    /** Clicks the download button of a recommend row and accepts the dialog; the row it shows. */
    private AppInfoBean.Records startDownload(int position) throws Exception {
        // The click opens the dialog, and acceptDialog confirms it and returns Home's row.
        clickRow(position);
        return acceptDialog(downloadDialog(), position);
    }

    private void clickRow(int position) throws Exception {
        // Finds the list by adapter identity, searching from the window's decor view down.
        RecyclerView list = findList((ViewGroup) home.getWindow().getDecorView(), home.recommendAdapter.get());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_download).performClick();
        // Waits for the click's effects, then delivers any service start the click queued.
        Host.settle(400);
        runStartedServices();
    }

    /** Taps the button of a row that is downloading, as a user pauses it. */
    private void pause(int position, AppInfoBean.Records row) throws Exception {
        // Precondition: only a running row (status 1) is clicked to pause it.
        assertEquals(1, row.getStatus());
        clickRow(position);
    }

    private DownloadDialog downloadDialog() {
        // Fails the test with an AssertionError when Home holds no DownloadDialog fragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadDialog) return (DownloadDialog) f;
        }
        throw new AssertionError("no download dialog");
    }

    private AppInfoBean.Records acceptDialog(DownloadDialog dialog, int position) throws Exception {
        // The checkbox is clicked before the download button, with a short wait between the two
        // clicks.
        dialog.requireView().findViewById(R.id.checkbox).performClick();
        Host.settle(100);
        dialog.requireView().findViewById(R.id.tv_download).performClick();
        Host.settle(1000);
        runStartedServices();
        // Returns the adapter's own object, so awaitStatus sees the status changes Home applies to
        // it.
        return home.recommendAdapter.get().getData(position);
    }

    /** Starts each service the app asked for, as the system would: with the Intent sent across processes. */
    private void runStartedServices() {
        Intent sent;
        // Loops until the shadow has no started service left, so starts queued during a start are
        // also delivered.
        while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            // The parcel is rewound before reading, and the copy made from it is what the service
            // receives.
            parcel.setDataPosition(0);
            Intent intent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // Only the first intent creates the service; later intents only deliver start
            // commands.
            if (service == null) service = Robolectric.buildService(DownloadService.class, intent).create();
            // Every command is sent with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /**
     * Waits for the row's status, then until the OSS SDK runs no download and their last events have come:
     * a paused task reports its end only when its held GET returns, a finished one after its file is in place,
     * and a test that resumed or ended before then would get that report in a later download.
     */
    private void awaitStatus(AppInfoBean.Records row, int status) throws Exception {
        // Polls for at most 100 × 200 ms = 20 s, delivering service starts on each round, because
        // a status change can queue a new start.
        for (int i = 0; i < 100 && row.getStatus() != status; i++) {
            Host.settle(200);
            runStartedServices();
        }
        // Reads the SDK's static executor through reflection, which is why get is called with
        // null.
        Field field = ExtensionRequestOperation.class.getDeclaredField("executorService");
        field.setAccessible(true);
        ThreadPoolExecutor downloads = (ThreadPoolExecutor) field.get(null);
        // Waits up to another 20 s while the executor has an active or queued task.
        for (int i = 0; i < 100 && (downloads.getActiveCount() > 0 || !downloads.getQueue().isEmpty()); i++) Host.settle(200);
        // One more wait lets events posted from the last task reach the main thread.
        Host.settle(200);
        // Checked only after the waits, so a status that never arrived fails here rather than in a
        // later step.
        assertEquals(status, row.getStatus());
    }

    /**
     * A depth-first search that returns the first RecyclerView holding this exact adapter
     * instance, or null when none does.
     */
    private static RecyclerView findList(ViewGroup group, Object adapter) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() == adapter) return (RecyclerView) child;
            RecyclerView found = child instanceof ViewGroup ? findList((ViewGroup) child, adapter) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The file's MD5, as the server's STS answer gives it for the object. */
    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each byte is written as two lowercase hex digits, so a byte of -1 gives "ff" and the
        // whole string has 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
