// Stand-in for a fresh app process on a device: Robolectric creates the Application anew for each test but
// keeps the classes loaded, so the singletons a new process would not have yet are dropped before
// CommonApplication sets them up again (OkDownload refuses a second instance, the thread pools were shut
// down by the last test's onTerminate, the download table and FileProvider's roots would stay on the last
// test's files), the device gets its shared storage (Robolectric's has none mounted), and ARouter gets the
// names of its route classes, which on a device it finds by scanning the installed APK's dex files.
package com.nordetra.filecloud.host;

import android.os.Environment;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.utils.PackageUtils;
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
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HostApplication extends CommonApplication {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Override
    public void onCreate() {
        try {
            field(OkDownload.class, "singleton").set(null, null);
            field(DbHelper.class, "dbManager").set(null, null);
            field(ThreadPoolManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(DbManagerImpl.class, "DAO_MAP").get(null)).clear();
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
            loadRoutes();
        } catch (ReflectiveOperationException | URISyntaxException e) {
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

    /**
     * Robolectric has no dex files to scan, so the route classes that arouter-compiler wrote are named in
     * the cache that ARouter.init reads for a version it has already seen.
     */
    private void loadRoutes() throws URISyntaxException {
        Set<String> names = new HashSet<>();
        for (String file : new File(getClassLoader().getResource(ROUTES.replace('.', '/')).toURI()).list()) {
            names.add(ROUTES + "." + file.replace(".class", ""));
        }
        PackageUtils.isNewVersion(this);
        PackageUtils.updateVersion(this);
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", names).commit();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
