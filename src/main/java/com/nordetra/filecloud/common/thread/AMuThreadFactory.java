/*
 * Creates named threads and HandlerThreads for thread pools and logs each one it makes. Each
 * factory keeps its own counter, which gives the numeric suffix in thread names, while a static
 * counter totals every thread made by all factories and appears only in the log line. The thread
 * group is fixed once, at construction. Plain threads also get the factory's daemon flag, normal
 * priority and a handler that logs uncaught exceptions. getInstance lazily builds one shared
 * factory that uses the pool name "instance".
 */
package com.nordetra.filecloud.common.thread;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AMuThreadFactory implements ThreadFactory {

    private static final String TAG = AMuThreadFactory.class.getSimpleName();

    /**
     * Shared by every factory instance. It is incremented for each thread or HandlerThread
     * created, and is used only for logging.
     */
    private static final AtomicInteger countAll = new AtomicInteger();
    /**
     * Per-factory sequence that supplies the name suffix. Both newThread and newHandlerThread draw
     * from it, so both kinds of thread are numbered in a single series.
     */
    private final AtomicInteger count = new AtomicInteger();
    /**
     * Stays "Default" when a constructor gets a null or empty pool name.
     */
    private String name = "Default";
    /**
     * Taken from the security manager if one is installed, otherwise from the thread that
     * constructs the factory. Threads created later go into this group, whichever thread asks for
     * them.
     */
    private final ThreadGroup group;
    private boolean isDaemon = false;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * factory to other threads.
     */
    private static volatile AMuThreadFactory instance;

    public AMuThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
    }

    public AMuThreadFactory(String poolName) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        this.name = TextUtils.isEmpty(poolName) ? name : poolName;
    }

    public AMuThreadFactory(String poolName, boolean isDaemon) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        this.name = TextUtils.isEmpty(poolName) ? name : poolName;
        this.isDaemon = isDaemon;
    }

    public AMuThreadFactory(boolean isDaemon) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        this.isDaemon = isDaemon;
    }

    public static AMuThreadFactory getInstance() {
        if (instance == null) {
            synchronized (AMuThreadFactory.class) {
                if (instance == null) {
                    instance = new AMuThreadFactory("instance");
                }
            }
        }
        return instance;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Uses the factory's own name. For example, the third thread of a factory named
        // "CommonPool" becomes "CommonPool_3".
        return newThread(runnable, name);
    }

    public Thread newThread(Runnable r, String poolName) {
        // The pool name passed in only changes the prefix; the number still comes from this
        // factory's counter.
        final int threadCount = count.incrementAndGet();
        final int totalCount = countAll.incrementAndGet();
        final String fullName = poolName + "_" + threadCount;
        Thread t = new Thread(group, r, fullName);
        // An estimate of live threads in the calling thread's group, used only in the log.
        final int activeCount = Thread.activeCount();
        LogUtils.i(TAG, "newThread: [%s], count = %d, active = %d", fullName, totalCount, activeCount);
        // A new Thread inherits daemon status and priority from the thread that creates it, so
        // both are set explicitly here to keep them independent of the caller.
        t.setDaemon(isDaemon);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);
        // Uncaught exceptions are only logged under the thread's name; the thread still
        // terminates.
        t.setUncaughtExceptionHandler((t1, e) -> Log.e(TAG, t1.getName() + " : UncaughtException: ", e));
        return t;
    }

    public HandlerThread newHandlerThread() {
        return newHandlerThread(name);
    }

    public HandlerThread newHandlerThread(String poolName) {
        final int threadCount = count.incrementAndGet();
        final int totalCount = countAll.incrementAndGet();
        final String fullName = poolName + "_" + threadCount;
        // The HandlerThread is not placed in this factory's group, and its daemon flag and
        // priority are left as HandlerThread sets them. It is returned unstarted, and the caller
        // must start it before using its Looper.
        HandlerThread t = new HandlerThread(fullName);
        final int activeCount = Thread.activeCount();
        LogUtils.i(TAG, "newThread: [%s]<Handler>, count = %d, active = %d", fullName, totalCount, activeCount);
        t.setUncaughtExceptionHandler((t1, e) -> Log.e(TAG, t1.getName() + " : UncaughtException: ", e));
        return t;
    }
}
