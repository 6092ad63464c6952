/*
 * Declares the typed binding for the dialog_simple layout. It exposes six text views and two
 * divider views as public final fields, holds the SimpleDialog variable, and offers inflate and
 * bind factories for that layout. Setting the dialog and refreshing the views are left to a
 * concrete subclass through the abstract setDialog.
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
import com.nordetra.filecloud.common.widget.SimpleDialog;

public abstract class DialogSimpleBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from views the subclass located, and is
     * declared non-null.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDialogCenter;
    @NonNull
    public final TextView tvDialogDeleteContent;
    @NonNull
    public final TextView tvDialogDeleteTitle;
    @NonNull
    public final TextView tvDialogEnd;
    @NonNull
    public final TextView tvDialogStart;
    @NonNull
    public final View viewHorizontalLine;
    @NonNull
    public final View viewVerticalLine;

    /**
     * Written by the subclass's setDialog and read back through getDialog; it stays null until a
     * dialog is set.
     */
    @Bindable
    protected SimpleDialog mDialog;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch.
     * The views follow in the order the subclass passes them.
     */
    protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvDialogCenter
        , TextView tvDialogDeleteContent
        , TextView tvDialogDeleteTitle
        , TextView tvDialogEnd
        , TextView tvDialogStart
        , View viewHorizontalLine
        , View viewVerticalLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDialogCenter = tvDialogCenter;
        this.tvDialogDeleteContent = tvDialogDeleteContent;
        this.tvDialogDeleteTitle = tvDialogDeleteTitle;
        this.tvDialogEnd = tvDialogEnd;
        this.tvDialogStart = tvDialogStart;
        this.viewHorizontalLine = viewHorizontalLine;
        this.viewVerticalLine = viewVerticalLine;
    }
    public abstract void setDialog(@Nullable SimpleDialog Dialog);

    @Nullable
    public SimpleDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the new root is added to
     * root, as LayoutInflater does.
     */
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take a component are deprecated; the ones without it use the default
     * component.
     */
    @NonNull
    @Deprecated
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
    }
    @NonNull
    public static DialogSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        // bind checks the view against R.layout.dialog_simple; the cast expects that layout's
        // binding to come back.
        return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
    }
}
