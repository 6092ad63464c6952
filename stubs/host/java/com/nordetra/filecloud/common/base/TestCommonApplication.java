// Stand-in for a fresh process on a device, which Robolectric takes from the test class path in place
// of CommonApplication. Robolectric creates the Application again for each test in one JVM and calls
// onTerminate between them, while a device starts a new process: so this clears the process-wide
// singletons that a new process would not have (OkDownload's, whose second installation throws, and
// ThreadPoolManager's, which onTerminate shuts down), and it gives the device its shared storage
// (Robolectric's has none, and Environment.isExternalStorageManager reads it), then runs the app's own
// onCreate.
package com.nordetra.filecloud.common.base;

import com.liulishuo.okdownload.OkDownload;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;

import org.robolectric.shadows.ShadowEnvironment;

public class TestCommonApplication extends CommonApplication {
    @Override
    public void onCreate() {
        clear(OkDownload.class, "singleton");
        clear(ThreadPoolManager.class, "instance");
        ShadowEnvironment.addExternalDir("emulated/0");
        super.onCreate();
    }

    private static void clear(Class<?> owner, String staticField) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
