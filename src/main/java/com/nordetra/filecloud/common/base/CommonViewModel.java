/*
 * Base view model holding two string streams, toast and load, that subclasses post to.
 * CommonFragment observes both and shows toasts or forwards the loading text.
 */
package com.nordetra.filecloud.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonViewModel extends AndroidViewModel {

    /**
     * The mutable streams are visible only to subclasses; outside code gets them as read-only
     * LiveData.
     */
    protected MutableLiveData<String> toast = new MutableLiveData<>();
    protected MutableLiveData<String> load = new MutableLiveData<>();

    public CommonViewModel(@NonNull Application application) {
        super(application);
        ARouter.getInstance().inject(this);
    }

    public LiveData<String> getToast() {
        return toast;
    }

    public LiveData<String> getLoad() {
        return load;
    }
}
