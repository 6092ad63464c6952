/*
 * Base binding for the dialog_statement layout: it holds the layout's eight bound views and a
 * StatementDialog variable. Its static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_statement and cast the result to
 * this type, while subclasses supply setDialog.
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
import com.nordetra.filecloud.dialog.StatementDialog;

public abstract class DialogStatementBinding extends ViewDataBinding {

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
    @Bindable
    protected StatementDialog mDialog;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
     * registrations; the views arrive already located and are only stored.
     */
    protected DialogStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView tvContent, TextView tvDialogCenter, TextView tvDialogDeleteContent,
                                     TextView tvDialogDeleteTitle, TextView tvDialogEnd, TextView tvDialogStart,
                                     View viewHorizontalLine, View viewVerticalLine) {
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

    /**
     * Abstract so each concrete binding decides how a new dialog reaches the views; the annotation
     * allows null.
     */
    public abstract void setDialog(@Nullable StatementDialog Dialog);

    @Nullable
    public StatementDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the default DataBindingComponent; root supplies layout params and, when attachToRoot is
     * true, becomes the parent of the inflated view.
     */
    @NonNull
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_statement, root, attachToRoot, component);
    }

    /**
     * With no parent given, the view is inflated detached, with attachToRoot false.
     */
    @NonNull
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_statement, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component; the cast assumes the view was
     * inflated from dialog_statement.
     */
    public static DialogStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStatementBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStatementBinding) bind(component, view, R.layout.dialog_statement);
    }
}
