package com.nordetra.filecloud.common.base;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A JobIntentService that is also a LifecycleOwner, so it can observe LiveData. ON_DESTROY
 * detaches those observers.
 */
public abstract class CommonJobIntentService extends JobIntentService implements LifecycleOwner {

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Work enqueued on Android 8 and later arrives through the job scheduler, which never calls
        // onStartCommand, so the service counts as started once it is created.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ON_START is sent again on every start command, which leaves the state as it is.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
