package com.nordetra.filecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.APPXutils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private HomeActivity home;
    private ServiceController<DownloadService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        Host.startServer();
    }

    @Before
    public void openHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle(1500);
    }

    @Test
    public void downloadFromHomeRowWritesServerObject() throws Exception {
        AppInfoBean.Records row = startDownload(0);
        awaitStatus(row, 4);
        File file = new File(row.getSaveFilePath());
        assertEquals(row.getFileMD5(), md5(file));
        assertEquals(4, APPXutils.queryStatusById(row.getId()).getStatus());
        assertTrue(new File(file.getParentFile(), "gamelist.xml").exists());
    }

    /** Clicks the download button of a recommend row and accepts the dialog; the row it shows. */
    private AppInfoBean.Records startDownload(int position) throws Exception {
        RecyclerView list = findList((ViewGroup) home.getWindow().getDecorView(), home.recommendAdapter.get());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_download).performClick();
        Host.settle(200);
        DownloadDialog dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadDialog) dialog = (DownloadDialog) f;
        }
        dialog.requireView().findViewById(R.id.checkbox).performClick();
        Host.settle(100);
        dialog.requireView().findViewById(R.id.tv_download).performClick();
        Host.settle(1000);
        runStartedServices();
        return home.recommendAdapter.get().getData(position);
    }

    /** Starts each service the app asked for, as the system would: with the Intent sent across processes. */
    private void runStartedServices() {
        Intent sent;
        while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent intent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            if (service == null) service = Robolectric.buildService(DownloadService.class, intent).create();
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    private void awaitStatus(AppInfoBean.Records row, int status) throws Exception {
        for (int i = 0; i < 100 && row.getStatus() != status; i++) {
            Host.settle(200);
            runStartedServices();
        }
        assertEquals(status, row.getStatus());
    }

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
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
