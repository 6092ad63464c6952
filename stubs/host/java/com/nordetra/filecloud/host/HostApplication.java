// Stand-in for a fresh app process on a device: Robolectric creates the Application anew for each test but
// keeps the classes loaded, so the singletons a new process would not have yet are dropped before
// CommonApplication sets them up again (OkDownload refuses a second instance, the thread pools were shut
// down by the last test's onTerminate, the download table and FileProvider's roots would stay on the last
// test's files), and the device gets its shared storage (Robolectric's has none mounted).
package com.nordetra.filecloud.host;

import android.os.Environment;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.OkDownload;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;
import com.nordetra.filecloud.utils.db.DbHelper;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.xutils.db.DbManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class HostApplication extends CommonApplication {

    @Override
    public void onCreate() {
        try {
            field(OkDownload.class, "singleton").set(null, null);
            field(DbHelper.class, "dbManager").set(null, null);
            field(ThreadPoolManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(DbManagerImpl.class, "DAO_MAP").get(null)).clear();
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The shared storage stays where the app's constants found it in the first test of this JVM,
        // as it outlives a process on a device, mounted and with room for OkDownload's pre-allocation.
        File storage = new File(APPConstant.DOWNLOAD_DEF_PATH).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(storage, 1 << 16, 1 << 16, 1 << 16);
        ShadowEnvironment.addExternalDir("emulated/0");
        super.onCreate();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
