/*
 * Declares the typed view holder for the download dialog: a checkbox, an image card with its
 * ImageView, three text views, and a DownloadDialog variable. A concrete subclass constructs it
 * with the views in a fixed order, implements setDialog and carries out the bindings. Callers
 * obtain instances through the static inflate and bind factories. These pass
 * R.layout.dialog_download to ViewDataBinding's inflateInternal or bind, and the shorter forms add
 * the default component.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.dialog.DownloadDialog;

/**
 * Public fields hold the views from dialog_download. The dialog variable is stored in mDialog by
 * setDialog in the subclass.
 */
public abstract class DialogDownloadBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CardView cvImg;
    @NonNull
    public final ImageView ivFileImg;
    @NonNull
    public final TextView tvDisclaimer;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvFileName;
    /**
     * Unlike the view fields this one is mutable; getDialog returns it directly, so it is null
     * until setDialog runs.
     */
    @Bindable
    protected DownloadDialog mDialog;

    /**
     * The view arguments must arrive in this order, matching the casts passed in by the subclass.
     */
    protected DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkbox
            , CardView cvImg
            , ImageView ivFileImg
            , TextView tvDisclaimer
            , TextView tvDownload
            , TextView tvFileName
    ) {
        // All six views are assigned once here, after the superclass constructor has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.cvImg = cvImg;
        this.ivFileImg = ivFileImg;
        this.tvDisclaimer = tvDisclaimer;
        this.tvDownload = tvDownload;
        this.tvFileName = tvFileName;
    }

    public abstract void setDialog(@Nullable DownloadDialog Dialog);

    @Nullable
    public DownloadDialog getDialog() {
            return mDialog;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached and takes no layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, null, false, component);
    }
    /**
     * Wraps a view already inflated from dialog_download, using the default component.
     */
    public static DialogDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDownloadBinding)bind(component, view, R.layout.dialog_download);
    }
}
