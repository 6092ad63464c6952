/*
 * Declares the typed binding for the dialog_loading layout. It exposes the progress bar, holds the
 * LoadingDialog variable the layout reads, and offers static inflate and bind factories. A
 * concrete subclass supplies setDialog and the view refresh.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.widget.LoadingDialog;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;

    @Bindable
    protected LoadingDialog mDialog;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 1,
     * for dialog.load.
     */
    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoadingProgressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
    }
    public abstract void setDialog(@Nullable LoadingDialog Dialog);

    @Nullable
    public LoadingDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater: when true, the
     * new root is added to the given parent.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }
    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_loading; the cast expects bind to return this
        // layout's binding.
        return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
    }
}
