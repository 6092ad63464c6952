/*
 * Holds the typed view handles and the dialog variable for the version-update dialog layout, along
 * with factory methods that inflate R.layout.dialog_version_update or bind a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which hand the layout id to inflateInternal or bind. setDialog is left to
 * a subclass, while getDialog only returns the stored field.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.widget.AnimDownloadProgressButton;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {

    @NonNull
    public final AnimDownloadProgressButton alpbStatus;
    @NonNull
    public final ImageView ivUpdateImg;
    @Bindable
    protected VersionUpDateDialog mDialog;

    /**
     * The subclass supplies the two views; _localFieldCount sets how many observable slots the
     * base class reserves.
     */
    protected DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AnimDownloadProgressButton alpbStatus
            , ImageView ivUpdateImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alpbStatus = alpbStatus;
        this.ivUpdateImg = ivUpdateImg;
    }

    public abstract void setDialog(@Nullable VersionUpDateDialog Dialog);

    @Nullable
    public VersionUpDateDialog getDialog() {
            return mDialog;
    }

    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller has to add the returned root
        // view itself.
        return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
    }
    public static DialogVersionUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
    }
}
