/*
 * Process-wide singleton that owns the app's shared executors. Its instance initializer builds
 * three things on the first getInstance call: a main-looper Handler, a CommonPoolExecutor for
 * immediate work, and a ScheduledThreadPoolExecutor for delayed and repeating work. submit and
 * asyncAction run on the immediate pool, the schedule methods on the scheduled pool, and
 * submitToMain posts to the UI thread. shutdown stops both pools and clears their fields, so after
 * it only the main-thread methods can still be used on this instance.
 */
package com.nordetra.filecloud.common.thread;

import android.os.Handler;
import android.os.Looper;

import com.nordetra.filecloud.common.tools.LogUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * 线程池管理类
 */
public final class ThreadPoolManager {

    private static final String TAG = "ThreadPoolManager";

    private static volatile ThreadPoolManager instance;
    private final Handler mainHandler;
    private ThreadPoolExecutor defaultExecutor;
    private ScheduledExecutorService defaultScheduledExecutor;

    /**
     * Core and maximum thread counts for the immediate pool. The maximum is also the core size of
     * the scheduled pool.
     */
    private static final int CUSTOMIZE_THREAD_MIN_COUNTS = 200;
    private static final int CUSTOMIZE_THREAD_MAX_COUNTS = 900;

    {
        mainHandler = new Handler(Looper.getMainLooper());
        // A SynchronousQueue holds no tasks, so each task goes straight to a thread. While fewer
        // than 200 threads exist, a new thread is created per task even if others sit idle. Above
        // that, threads are added up to 900, and once all 900 are busy the rejection handler logs
        // the task and cancels it. Threads beyond the core 200 exit after 3 * 4000 = 12000 ms
        // idle.
        defaultExecutor = new CommonPoolExecutor (
                CUSTOMIZE_THREAD_MIN_COUNTS, CUSTOMIZE_THREAD_MAX_COUNTS, 3 * 4000, TimeUnit.MILLISECONDS,
                new SynchronousQueue<>(), new AMuThreadFactory("CommonPool"));
        // A scheduled pool queues delayed tasks without a bound and never grows past its core size
        // of 900. Its handler therefore runs mainly for tasks given after shutdown, and it only
        // logs them.
        defaultScheduledExecutor = new ScheduledThreadPoolExecutor(CUSTOMIZE_THREAD_MAX_COUNTS,
                new AMuThreadFactory("CommonScheduled"),
                (r, executor) -> LogUtils.e(TAG, new RejectedExecutionException("Task rejected!"),
                        "too many task! %d", Thread.activeCount()));
        LogUtils.i(TAG, "ThreadPoolManager: init, customize thread min counts is %d,  max counts is %d", CUSTOMIZE_THREAD_MIN_COUNTS, CUSTOMIZE_THREAD_MAX_COUNTS);
    }

    private ThreadPoolManager() {

    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param command       要执行的任务
     * @param delay         延迟执行时间
     * @param unit          时间单位
     * @return
     */
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return defaultScheduledExecutor.schedule(command, delay, unit);
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return defaultScheduledExecutor.schedule(callable, delay, unit);
    }

    /**
     * 任务在给定的initialDelay后执行一次，之后每次任务结束到下次任务开始之间间隔delay时间。
     *
     * @param command       要执行的任务
     * @param initialDelay  首次延迟时间
     * @param delay         执行的间隔时间，指定的是每次任务结束到下次任务开始的时间间隔
     * @param unit          时间单位
     * @return
     */
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return defaultScheduledExecutor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    /**
     *
     * @param command       要执行的任务
     * @param initialDelay  首次延迟时间
     * @param period        执行任务的间隔时间，它严格按照每隔给定的时间调度一次，与任务本身无关
     * @param unit          时间单位
     * @return
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return defaultScheduledExecutor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }


    /**
     *
     * @param callable      要执行的任务
     * @return
     */
    public <T> Future<T> submit(Callable<T> callable) {
        // The returned Future holds the callable's result or its exception; a task rejected by the
        // pool comes back already cancelled.
        return defaultExecutor.submit(callable);
    }

    /**
     *
     * @param runnable      要执行的任务
     * @return
     */
    public Future<?> submit(Runnable runnable) {
        return defaultExecutor.submit(runnable);
    }


    public <T> CompletableFuture<T> asyncAction(Supplier<T> supplier) {
        // The supplier runs on the immediate pool. The returned future completes with its value,
        // or exceptionally if the supplier throws.
        return CompletableFuture.supplyAsync(supplier, defaultExecutor);
    }

    public boolean submitToMain(Runnable runnable) {
        return submitToMainDelayed(runnable, 0);
    }

    public boolean submitToMainDelayed(Runnable runnable, long delayMillis) {
        // Returns the Handler's result, which is true when the runnable was queued on the main
        // thread. The delay is counted on the uptime clock, so time in deep sleep is not included.
        return mainHandler.postDelayed(runnable, delayMillis);
    }

    public void shutdown() {
        // shutdown lets tasks already running or queued finish while refusing new ones.
        defaultExecutor.shutdown();
        defaultScheduledExecutor.shutdown();
        // Clearing the fields means any later submit or schedule call on this instance fails with
        // a NullPointerException, and getInstance keeps returning the same instance.
        defaultExecutor = null;
        defaultScheduledExecutor = null;
    }
}
