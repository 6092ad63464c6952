package com.nordetra.filecloud;

import com.liulishuo.okdownload.OkDownload;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for each test in one JVM, where a device would start a new
 * process: this clears the singletons that CommonApplication sets up once (OkDownload) or shuts down
 * in onTerminate (ThreadPoolManager). Call it before the Application is created (@LazyApplication),
 * and after the last test of a class, for the classes that follow.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void reset() throws ReflectiveOperationException {
        set(OkDownload.class, "singleton", null);
        set(ThreadPoolManager.class, "instance", null);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
