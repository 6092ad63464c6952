// Stand-in for the device's fresh process: Robolectric makes an Application for each test in one JVM, so
// the singletons that the last one installed (OkDownload) or shut down in onTerminate (ThreadPoolManager),
// and FileProvider's roots under the last test's storage, are dropped before the app starts
// again. Named in src/test/resources/robolectric.properties.
package com.nordetra.filecloud.host;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.OkDownload;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;

import java.lang.reflect.Field;
import java.util.HashMap;

public class FreshApp extends CommonApplication {

    @Override
    public void onCreate() {
        try {
            forget(OkDownload.class, "singleton", null);
            forget(ThreadPoolManager.class, "instance", null);
            forget(FileProvider.class, "sCache", new HashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(Class<?> type, String name, Object fresh) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, fresh);
    }
}
