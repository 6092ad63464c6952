/*
 * Builds named thread pools through AMuThreadFactory, cancels futures and sleeps with interrupt
 * handling. Scheduled pools log a rejected task instead of throwing, the single executor queues
 * work without bound, and the multi-thread executor hands each task straight to a thread. The
 * sleep overloads share one loop that keeps the thread's interrupt status for the caller.
 */
package com.nordetra.filecloud.common.tools;

import android.os.Looper;
import android.os.SystemClock;

import com.nordetra.filecloud.common.thread.AMuThreadFactory;
import com.nordetra.filecloud.common.thread.CommonPoolExecutor;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static final String TAG = "ThreadUtils";

    private ThreadUtils() {
    }

    /**
     * 判断当前线程是否为主线程
     *
     * @return 是否为主线程
     */
    public static boolean isMainThread() {
        // A thread with no looper gets null here, so it reads as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 获得单线程周期任务的线程池
     *
     * @param taskName
     */
    public static ScheduledThreadPoolExecutor getSingleScheduledExecutor(String taskName) {
        return ThreadUtils.getScheduledExecutorService(1, taskName);
    }

    /**
     * 获得周期任务的线程池
     *
     * @param nThread
     * @param taskName
     */
    public static ScheduledThreadPoolExecutor getScheduledExecutorService(int nThread, String taskName) {
        // The rejection handler logs a RejectedExecutionException with the live thread count
        // rather than throwing, so a rejected task is not run and the caller is not told.
        return new ScheduledThreadPoolExecutor(nThread, new AMuThreadFactory(taskName),
                ((r, executor) -> LogUtils.e(TAG, new RejectedExecutionException("Task rejected!"),
                        "too many task! %d", Thread.activeCount())));
    }

    /**
     * 获得异步单线程池
     *
     * @param taskName
     */
    public static ThreadPoolExecutor getSingleExecutor(String taskName) {
        // One thread with an unbounded LinkedBlockingQueue runs tasks one after another in submit
        // order, and waiting tasks are never turned away for lack of room.
        return new CommonPoolExecutor(1, 1, 12000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new AMuThreadFactory(taskName));
    }

    /**
     * 获得异步多线程池
     *
     * @param nThread
     * @param taskName
     */
    public static ThreadPoolExecutor getExecutorService(int nThread, String taskName) {
        // Core size is capped at 5 while the maximum is nThread, so nThread 8 gives core 5 and max
        // 8; a SynchronousQueue holds no task, so each submit needs a free or new thread.
        return new CommonPoolExecutor(Math.min(nThread, 5), nThread, 12000L, TimeUnit.MILLISECONDS, new SynchronousQueue<>(), new AMuThreadFactory(taskName));
    }

    /**
     * 取消任务
     *
     * @param future
     * @param isInterrupted
     */
    public static boolean stopTask(Future<?> future, boolean isInterrupted) {
        // A missing, cancelled or finished future counts as already stopped.
        if (future == null || future.isCancelled() || future.isDone()) {
            return true;
        }
        // Returns false when the task finished or was cancelled between the check and this call.
        return future.cancel(isInterrupted);
    }

    /**
     * 线程 等待 (反馈中断)
     *
     * @param timeMs
     * @param waitInterrupt true 被中断时立即返回  false 被中断后继续等待至时间结束
     */
    public static void sleep(long timeMs, boolean waitInterrupt) {
        // The end time is fixed once, so each retry after an interrupt sleeps only the time left
        // instead of the full timeMs.
        long endTime = SystemClock.uptimeMillis() + timeMs;
        boolean interrupted = false;
        long sleepTime = timeMs;
        do {
            try {
                // timeMs must not be negative, since the first pass hands it to Thread.sleep
                // unchanged.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                interrupted = true;
                if (waitInterrupt) {
                    break;
                }
            }
            sleepTime = endTime - SystemClock.uptimeMillis();
        } while (sleepTime > 0);
        if (interrupted) {
            // Thread.sleep clears the interrupt flag when it throws, so it is set again here for
            // callers that check it.
            Thread.currentThread().interrupt();
            LogUtils.e(TAG, "sleep interrupted!");
        }
    }

    /**
     * 线程等待 被中断时立即返回
     *
     * @param timeMs
     */
    public static void sleep(long timeMs) {
        sleep(timeMs, true);
    }


}
