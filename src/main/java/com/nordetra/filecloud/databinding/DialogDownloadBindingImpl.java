/*
 * Binds the download dialog's layout to a DownloadDialog object: five observable fields on it
 * (checkboxStatus, fileSize, fileName, fileUrl, pSpace) feed the checkbox, three text views and an
 * image, and four listeners on the views call back into the dialog's methods. Each change sets a
 * bit in mDirtyFlags and asks for a rebind; executeBindings then takes and clears the bits and
 * refreshes only the views whose masks match. Field changes arrive through onFieldChange, a new
 * dialog through setDialog, and a full refresh through invalidateAll. The listener objects hand
 * each event back here with a source id, which picks the dialog method to run.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.custom.BindingImageView;
import com.nordetra.filecloud.common.custom.BindingParams;
import com.nordetra.filecloud.common.custom.BindingTouch;

/**
 * Implements the three listener interfaces so that each callback object built in the constructor
 * can route its event back to this binding together with its source id.
 */
public class DialogDownloadBindingImpl extends DialogDownloadBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener, com.nordetra.filecloud.generated.callback.ClickListener.Listener, com.nordetra.filecloud.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card view has no expression bound to it; this id entry makes mapBindings put it in
        // slot 9 of the ten-slot bindings array, and from there it goes to the base constructor.
        sViewsWithIds.put(R.id.cv_img, 9);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback23;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated view tree once and fills a 10-slot array, indices 0 to 9. The
     * private constructor then picks views out of that array by index.
     */
    public DialogDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable field slots this binding watches, ids 0 to 4, matching the
        // cases in onFieldChange and the updateRegistration calls. The six views passed here
        // become public fields of the base class.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to find a bound view.
        this.checkbox.setTag(null);
        this.ivFileImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        // Links the root view to this binding so that later lookups on the same root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback25 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
        // Each callback holds this binding and a source id. Ids 4 and 1 are plain click listeners,
        // 2 is the custom ClickListener and 3 is the checked-change listener. They are built once
        // and attached only during the 0x40 pass of executeBindings.
        mCallback23 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        mCallback24 = new com.nordetra.filecloud.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback22 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // Ends construction with everything stale, so the first executeBindings reads all fields
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40 alone. Every mask tested in executeBindings includes 0x40, so
     * one pass refreshes all views. It is also the only bit that attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.dialog; any other id is ignored and reported as false. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.nordetra.filecloud.dialog.DownloadDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.nordetra.filecloud.dialog.DownloadDialog Dialog) {
        // Bit 0x20 is part of all five field masks, so a new dialog, or null, makes
        // executeBindings re-read every field and re-register on the new object's observables. It
        // does not set 0x40, so the listeners stay attached; they read mDialog only when an event
        // fires.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. A true result is what makes the
     * base class schedule a rebind, and ids outside 0 to 4 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCheckboxStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogFileSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogFileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogPSpace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogCheckboxStatus(androidx.databinding.ObservableField<java.lang.Boolean> DialogCheckboxStatus, int fieldId) {
        // Only a whole-object notification (BR._all, the id ObservableField.set sends) marks bit
        // 0x1; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x2 for the file size text.
     */
    private boolean onChangeDialogFileSize(androidx.databinding.ObservableField<java.lang.String> DialogFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFileName(androidx.databinding.ObservableField<java.lang.String> DialogFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFileUrl(androidx.databinding.ObservableField<java.lang.String> DialogFileUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPSpace(androidx.databinding.ObservableField<java.lang.String> DialogPSpace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags are 0x1 checkboxStatus, 0x2 fileSize, 0x4 fileName, 0x8 fileUrl, 0x10
     * pSpace, 0x20 setDialog and 0x40 invalidateAll. For example, 0x62 = 0x40|0x20|0x2, so the
     * file size text is updated after a full refresh, a new dialog or a fileSize change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogCheckboxStatusGet = false;
        java.lang.String dialogFileSizeGet = null;
        java.lang.String dialogFileNameGet = null;
        com.nordetra.filecloud.dialog.DownloadDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogCheckboxStatus = null;
        java.lang.String dialogFileUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogFileSize = null;
        androidx.databinding.ObservableField<java.lang.String> dialogFileUrl = null;
        java.lang.String dialogPSpaceGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogFileName = null;
        androidx.databinding.ObservableField<java.lang.String> dialogPSpace = null;

        // 0x7f covers all seven bits. The inner blocks each test their own field's mask, so only
        // changed values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        if (dialog != null) {
                            // read Dialog.checkboxStatus
                            dialogCheckboxStatus = dialog.checkboxStatus;
                        }
                        // Runs even when the field is null. It moves watch slot 0 onto the current
                        // observable, so a replaced dialog's field no longer triggers rebinds, and
                        // a null stops the watch.
                        updateRegistration(0, dialogCheckboxStatus);


                        // A null field, or a null Boolean inside it, leaves the value false, so
                        // the checkbox shows unchecked.
                        if (dialogCheckboxStatus != null) {
                            // read Dialog.checkboxStatus.get()
                            dialogCheckboxStatusGet = ViewDataBinding.safeUnbox(dialogCheckboxStatus.get());
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (dialog != null) {
                            // read Dialog.fileSize
                            dialogFileSize = dialog.fileSize;
                        }
                        updateRegistration(1, dialogFileSize);


                        // With no dialog or no field the text stays null, and the setter below
                        // receives that null as it is.
                        if (dialogFileSize != null) {
                            // read Dialog.fileSize.get()
                            dialogFileSizeGet = dialogFileSize.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (dialog != null) {
                            // read Dialog.fileName
                            dialogFileName = dialog.fileName;
                        }
                        updateRegistration(2, dialogFileName);


                        if (dialogFileName != null) {
                            // read Dialog.fileName.get()
                            dialogFileNameGet = dialogFileName.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (dialog != null) {
                            // read Dialog.fileUrl
                            dialogFileUrl = dialog.fileUrl;
                        }
                        updateRegistration(3, dialogFileUrl);


                        if (dialogFileUrl != null) {
                            // read Dialog.fileUrl.get()
                            dialogFileUrlGet = dialogFileUrl.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (dialog != null) {
                            // read Dialog.pSpace
                            dialogPSpace = dialog.pSpace;
                        }
                        updateRegistration(4, dialogPSpace);


                        if (dialogPSpace != null) {
                            // read Dialog.pSpace.get()
                            dialogPSpaceGet = dialogPSpace.get();
                        }
                }
        }
        // All reads finish before any view is touched. Each setter runs under the same mask its
        // value was read with, so it never applies a default that was skipped in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, dialogCheckboxStatusGet);
        }
        // Attaches listeners only on a full refresh. Ids 3, 1, 4 and 2 go to the checkbox, the
        // second text view, the disclaimer and the download text respectively.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingParams.setViewBadge(this.checkbox, mCallback24);
            this.mboundView2.setOnClickListener(mCallback22);
            this.tvDisclaimer.setOnClickListener(mCallback25);
            BindingTouch.setOnClickListener(this.tvDownload, mCallback23, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Reloads the image only when fileUrl or the dialog changed; a null URL is passed to
            // loadImageUrl as it is.
            BindingImageView.loadImageUrl(this.ivFileImg, dialogFileUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // pSpace fills the first text view, file size the third, and file name tvFileName.
            this.mboundView1.setText(dialogPSpaceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setText(dialogFileSizeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.tvFileName.setText(dialogFileNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from mboundView2 and source 4 from tvDisclaimer; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Dialog
                com.nordetra.filecloud.dialog.DownloadDialog dialog = mDialog;
                // Dialog != null
                boolean dialogJavaLangObjectNull = false;

                // mDialog is read once into a local, so the null check and the call use the same
                // object even if setDialog runs in between. With no dialog the click is dropped.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.changePath();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Dialog
                com.nordetra.filecloud.dialog.DownloadDialog dialog = mDialog;
                // Dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.disclaimer();
                }
                break;
            }
        }
    }
    /**
     * Only callback 2, on tvDownload, arrives here, so sourceId and both arguments are not
     * examined; the click runs download() when a dialog is set.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object callbackArg_1) {
        // localize variables for thread safety
        // Dialog
        com.nordetra.filecloud.dialog.DownloadDialog dialog = mDialog;
        // Dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.download();
        }
    }
    /**
     * Only callback 3, on the checkbox, arrives here. The new checked state, callbackArg_1, is
     * passed to onSwitchListener when a dialog is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // Dialog
        com.nordetra.filecloud.dialog.DownloadDialog dialog = mDialog;
        // Dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.onSwitchListener(callbackArg_1);
        }
    }
}
