package com.nordetra.filecloud.common.thread;

import com.nordetra.filecloud.common.tools.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor whose rejected tasks are logged instead of thrown, and whose task failures
 * are logged after they run.
 */
public class CommonPoolExecutor extends ThreadPoolExecutor {

    private static final String TAG = CommonPoolExecutor.class.getSimpleName();


    /**
     * 线程池核心线程 core< threads < max
     *
     * @param corePoolSize    缓存的线程数
     * @param maxPoolSize     允许创建的最大线程数
     * @param keepAliveTime   非核心线程的每个空闲线程时间
     * @param unit
     * @param workQueue       任务队列接口，通常使用SynchronousQueue<Runnable>
     * @param threadFactory   指定线程工厂
     */
    public CommonPoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                              BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // A rejected task is logged and never run; execute or submit still returns normally to the
        // caller, and the Future of a submitted task is cancelled, so no one waits on it forever.
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory,
                (r, executor) -> {
                    LogUtils.e(TAG, new RejectedExecutionException("Task rejected!"),
                            "too many task! %d", Thread.activeCount());
                    if (r instanceof Future<?>) {
                        ((Future<?>) r).cancel(false);
                    }
                });
    }

    // 解决任务未捕获异常难以被追踪的问题
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // Tasks passed to submit() keep their exception inside the Future, so t arrives null. The
        // task has already run here, so get() returns at once.
        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException ce) {
                // ignore
            } catch (ExecutionException ee) {
                // Unwraps the exception so the log shows the task's own exception.
                t = ee.getCause();
            } catch (InterruptedException ie) {
                // ignore/reset
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            // 显示线程池异常
            LogUtils.e(TAG, t, "%s : uncaughtException", Thread.currentThread().getName());
        }
    }
}
