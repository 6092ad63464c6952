/*
 * Declares typed handles for the views of the activity_about layout, a bindable AboutActivity
 * variable, and static inflate and bind entry points that return an instance of this type. Each
 * inflate or bind call passes R.layout.activity_about to ViewDataBinding, which builds the
 * concrete subclass and hands the views it found to the protected constructor. The activity
 * variable stays null until setActivity is called on that subclass, so a caller sets it right
 * after inflating.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAboutImg;

    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdateNumber;

    @NonNull
    public final TextView tvVersionName;

    @NonNull
    public final TextView tvVersionUpdate;

    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    /**
     * Read by the click handlers in ActivityAboutBindingImpl at the moment of each tap, not when
     * the listeners are attached, and null until setActivity stores a value.
     */
    @Bindable
    protected AboutActivity mActivity;

    /**
     * Only stores the views. _localFieldCount is the number of observable fields the subclass
     * watches, which is zero for this layout.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAboutImg, TextView tvDisclaimer, TextView tvPolicy, TextView tvProtocol
        , TextView tvTitle, TextView tvUpdateNumber, TextView tvVersionName, TextView tvVersionUpdate
        , View view, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAboutImg = ivAboutImg;
        this.tvDisclaimer = tvDisclaimer;
        this.tvPolicy = tvPolicy;
        this.tvProtocol = tvProtocol;
        this.tvTitle = tvTitle;
        this.tvUpdateNumber = tvUpdateNumber;
        this.tvVersionName = tvVersionName;
        this.tvVersionUpdate = tvVersionUpdate;
        this.view = view;
        this.view1 = view1;
    }

    public abstract void setActivity(@Nullable AboutActivity activity);

    /**
     * Returns null until setActivity has been called.
     */
    @Nullable
    public AboutActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil; the deprecated four-argument form
        // lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_ attributes are not
        // resolved against a container and the caller must add the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_about instead of inflating a new tree.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_about.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
