/*
 * Declares the view handles and the bindable AppLaunchActivity variable for the
 * activity_app_launch layout, plus static inflate and bind entry points that return the concrete
 * subclass. Only tvAdvertising and tvSkip are public fields; ActivityAppLaunchBindingImpl keeps
 * the root and image view privately and loads the image from the activity's imgUrl.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.AppLaunchActivity;

public abstract class ActivityAppLaunchBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAdvertising;

    @NonNull
    public final TextView tvSkip;

    /**
     * Null until setActivity runs; while it is null the image is loaded with a null URL and taps
     * do nothing.
     */
    @Bindable
    protected AppLaunchActivity mActivity;

    /**
     * The subclass passes 1 as _localFieldCount, for the one observable it watches.
     */
    protected ActivityAppLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAdvertising, TextView tvSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdvertising = tvAdvertising;
        this.tvSkip = tvSkip;
    }

    public abstract void setActivity(@Nullable AppLaunchActivity activity);

    @Nullable
    public AppLaunchActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityAppLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppLaunchBinding>inflateInternal(inflater, R.layout.activity_app_launch, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityAppLaunchBinding>inflateInternal(inflater, R.layout.activity_app_launch, null, false, component);
    }

    public static ActivityAppLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppLaunchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_app_launch instead of inflating a new tree.
        return (ActivityAppLaunchBinding)bind(component, view, R.layout.activity_app_launch);
    }
}
