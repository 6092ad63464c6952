/*
 * Base service that acts as its own LifecycleOwner, so LiveData can be observed inside it. The
 * registry moves to CREATED in onCreate, to STARTED on each start command and to DESTROYED after
 * super.onDestroy. A service that is only bound never reaches STARTED.
 */
package com.nordetra.filecloud.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class CommonService extends Service implements LifecycleOwner {

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // ARouter fields are injected once, when the service is created.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means that clients cannot bind to the service unless a subclass overrides
        // this method.
        return null;
    }
}
