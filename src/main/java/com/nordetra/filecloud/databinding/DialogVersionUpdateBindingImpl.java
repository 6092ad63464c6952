/*
 * Binds the version-update dialog layout to a VersionUpDateDialog held in mDialog. On each rebind
 * it reads dialog.showClose to show or hide the close image, and dialog.apkInfos to fill the
 * description text. Bits in mDirtyFlags record what has changed. setDialog, invalidateAll and the
 * observable-field callbacks set bits and request a rebind, and executeBindings clears them and
 * touches only the views whose masks match. Click listeners are built once in the constructor and
 * attached on the full pass. They route back by source id to close, clickUpdate or
 * downLoadOrInstallApk, and do nothing while no dialog is set.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;

/**
 * Implements both callback listener interfaces, so every click lands in one of the two
 * _internalCallbackOnClick methods below, keyed by the source id given when each listener is
 * constructed.
 */
public class DialogVersionUpdateBindingImpl extends DialogVersionUpdateBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener, com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The update image has no bound expression, so it is found by id and placed in slot 5 of
        // the bindings array; the superclass constructor reads it from that slot.
        sViewsWithIds.put(R.id.iv_update_img, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback27;
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    public DialogVersionUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array: slots 0–4 hold views tagged in
        // the layout, and slot 5 holds the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVersionUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching local ids 0
        // (showClose) and 1 (apkInfos) in onFieldChange; slots 4 and 5 become alpbStatus and the
        // update image.
        super(bindingComponent, root, 2
            , (com.nordetra.filecloud.widget.AnimDownloadProgressButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tag that mapBindings used to find the view, so the tag no longer holds
        // that marker.
        this.alpbStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        mCallback28 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 3);
        mCallback26 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // Forces a complete first bind, so listeners, visibility and text are all set before the
        // first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the all-pass bit 0x8. Every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0x8) includes it, so each view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this layout includes no child bindings
            // that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is accepted. Other ids return false so the caller knows it was
        // not used, and a value of the wrong type fails on the cast.
        if (com.nordetra.filecloud.BR.dialog == variableId) {
            setDialog((com.nordetra.filecloud.dialog.VersionUpDateDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.nordetra.filecloud.dialog.VersionUpDateDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new dialog rereads both showClose and
            // apkInfos and re-registers observation on the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.nordetra.filecloud.BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of updateRegistration in executeBindings: 0 for
        // showClose and 1 for apkInfos.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogShowClose((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogApkInfos((androidx.databinding.ObservableField<com.nordetra.filecloud.bean.ApkVersionBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogShowClose(androidx.databinding.ObservableField<java.lang.Boolean> DialogShowClose, int fieldId) {
        // ObservableField reports set() as BR._all. Returning true tells the base class to
        // schedule a rebind for the bit just set.
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogApkInfos(androidx.databinding.ObservableField<com.nordetra.filecloud.bean.ApkVersionBean> DialogApkInfos, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogShowCloseGet = false;
        com.nordetra.filecloud.bean.ApkVersionBean dialogApkInfosGet = null;
        java.lang.String dialogApkInfosGetDescription = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogShowClose = null;
        androidx.databinding.ObservableField<com.nordetra.filecloud.bean.ApkVersionBean> dialogApkInfos = null;
        com.nordetra.filecloud.dialog.VersionUpDateDialog dialog = mDialog;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is showClose (0x1), dialog (0x4) and all (0x8), so a change to apkInfos alone
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialog != null) {
                        // read Dialog.showClose
                        dialogShowClose = dialog.showClose;
                    }
                    // Moves the change listener from any previously watched field to the current
                    // one, or drops it when the value is null, so a replaced dialog's field no
                    // longer triggers rebinds.
                    updateRegistration(0, dialogShowClose);


                    // safeUnbox turns a null Boolean into false, so a missing value is passed to
                    // showGone as false.
                    if (dialogShowClose != null) {
                        // read Dialog.showClose.get()
                        dialogShowCloseGet = androidx.databinding.ViewDataBinding.safeUnbox(dialogShowClose.get());
                    }
            }
            // 0xe is apkInfos (0x2), dialog (0x4) and all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialog != null) {
                        // read Dialog.apkInfos
                        dialogApkInfos = dialog.apkInfos;
                    }
                    updateRegistration(1, dialogApkInfos);


                    if (dialogApkInfos != null) {
                        // read Dialog.apkInfos.get()
                        dialogApkInfosGet = dialogApkInfos.get();
                    }


                    // When no bean is set, the description stays null and setText(null) leaves the
                    // text view empty.
                    if (dialogApkInfosGet != null) {
                        // read Dialog.apkInfos.get().description
                        dialogApkInfosGetDescription = dialogApkInfosGet.getDescription();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the all-pass. The listeners read mDialog when clicked, so replacing the
            // dialog does not require reattaching them.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.alpbStatus, mCallback28, null);
            this.mboundView1.setOnClickListener(mCallback26);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.mboundView2, mCallback27, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, setDialog sets 0x4, 0x4 & 0xd is non-zero, and the close image is
            // updated even though showClose itself did not fire.
            com.nordetra.filecloud.common.custom.BindingParams.showGone(this.mboundView1, dialogShowCloseGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for apkInfos changes, a new dialog or a full pass, but not for showClose
            // changes alone.
            this.mboundView3.setText(dialogApkInfosGetDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object callbackArg_1) {
        // Source 2 belongs to the second text view and calls clickUpdate; source 3 belongs to
        // alpbStatus and calls downLoadOrInstallApk; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog
                com.nordetra.filecloud.dialog.VersionUpDateDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog.clickUpdate()


                dialogJavaLangObjectNull = (dialog) != (null);
                // mDialog is read once into a local above, so a concurrent setDialog(null) cannot
                // clear it between this check and the call.
                if (dialogJavaLangObjectNull) {


                    dialog.clickUpdate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog
                com.nordetra.filecloud.dialog.VersionUpDateDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog.downLoadOrInstallApk()


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.downLoadOrInstallApk();
                }
                break;
            }
        }
    }
    /**
     * Only one OnClickListener exists (source id 1, the close image), so the id is not checked
     * here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.nordetra.filecloud.dialog.VersionUpDateDialog dialog = mDialog;
        // dialog.close()


        dialogJavaLangObjectNull = (dialog) != (null);
        // With no dialog set, the click is ignored instead of throwing.
        if (dialogJavaLangObjectNull) {


            dialog.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.showClose
        flag 1 (0x2L): dialog.apkInfos
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
