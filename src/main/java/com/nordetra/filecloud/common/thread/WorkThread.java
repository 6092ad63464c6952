package com.nordetra.filecloud.common.thread;

import com.nordetra.filecloud.common.tools.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Decrements the shared counter once its target returns or throws. The creator is expected to have
 * incremented it.
 */
public class WorkThread extends Thread {
    private static final String TAG = "WorkThread";

    private final AtomicInteger counter;

    public WorkThread(AtomicInteger count, ThreadGroup threadGroup, Runnable target, String name) {
        super(threadGroup, target, name);
        counter = count;
    }

    @Override
    public void run() {
        // The decrement runs also when the target throws.
        try {
            super.run();
        } finally {
            LogUtils.d(TAG, "thread run end, count = %d", counter.decrementAndGet());
        }
    }
}
