/*
 * Binds the loading dialog layout to a LoadingDialog. Its observable load text both fills a text
 * view and decides, through BindingParams.showGone, whether the root view is shown. A change to
 * the dialog variable or to load sets a bit in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, then reads load and pushes it to both views. The progress bar is only
 * located by id and has nothing bound to it.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.custom.BindingParams;

public class DialogLoadingBindingImpl extends DialogLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no expression; this id entry places it in slot 2 of the three-slot
        // bindings array.
        sViewsWithIds.put(R.id.contentLoadingProgressBar, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field slot, slot 0, for dialog.load.
        super(bindingComponent, root, 1
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts stale, so the first executeBindings applies the initial load state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a load change, 0x2 for a new dialog and 0x4 for a full
                // refresh. All three lead to the same work, since the layout shows one value.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.nordetra.filecloud.common.widget.LoadingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.nordetra.filecloud.common.widget.LoadingDialog Dialog) {
        // Sets 0x2, so the next pass reads load from the new dialog and moves watch slot 0 onto
        // it.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogLoad((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogLoad(androidx.databinding.ObservableField<java.lang.String> DialogLoad, int fieldId) {
        // Only BR._all, sent by ObservableField.set, counts; the true result lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogLoadGet = null;
        com.nordetra.filecloud.common.widget.LoadingDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> dialogLoad = null;
        boolean dialogLoadGetJavaLangObjectNull = false;

        // 0x7 covers all three bits, so any pending change re-reads the single value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read Dialog.load
                    dialogLoad = dialog.load;
                }
                // A null field unregisters slot 0, so an earlier dialog's load no longer triggers
                // rebinds.
                updateRegistration(0, dialogLoad);


                if (dialogLoad != null) {
                    // read Dialog.load.get()
                    dialogLoadGet = dialogLoad.get();
                }


                // read Dialog.load.get() != null
                dialogLoadGetJavaLangObjectNull = (dialogLoadGet) != (null);
        }
        // The same mask is used again, so the text and the visibility always change together.
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag is true for any non-null load text, an empty string included. A null dialog
            // or null field gives false.
            BindingParams.showGone(this.mboundView0, dialogLoadGetJavaLangObjectNull);
            // TextViewBindingAdapter.setText skips the update when the shown text already matches
            // the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogLoadGet);
        }
    }
}
