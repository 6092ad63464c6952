/*
 * Keeps the views of a simple dialog layout in step with a bound SimpleDialog and routes taps on
 * its three action texts back to it. setDialog and the ObservableField listeners only set bits in
 * the shared mDirtyFlags mask and ask for a rebind. Later, executeBindings takes and clears that
 * mask under the instance lock and reads just the fields whose bit is set. It re-registers those
 * fields under local ids 0 to 16 and pushes their values to the views through BindingParams,
 * TextViewBindingAdapter and BindingTouch. Clicks arrive through three ClickListener objects, each
 * tagged with a source id, and reach _internalCallbackOnClick1, which calls the matching
 * SimpleDialog method.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for DialogSimpleBinding; it is also the ClickListener.Listener that the three
 * click callbacks report to, so every view click funnels into one switch on source id.
 */
public class DialogSimpleBindingImpl extends DialogSimpleBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    /**
     * Both tables stay null: there are no included layouts and no extra id-only views, so
     * mapBindings locates every view through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout (bindings index 0) gets the dialog background, and this Group
     * (index 5) is shown or hidden as a unit from isStart && isEnd.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // click callbacks
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback70;
    /**
     * Click callbacks are built in the constructor with source ids 3 (this one), 2 (mCallback70)
     * and 1 (mCallback69); they are final and get attached to the views only when the 0x40000 bit
     * is set.
     */
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback71;
    /**
     * Source id 1, attached to tvDialogStart; a tap ends in dialog.clickStart().
     */
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback69;

    /**
     * mapBindings walks root and collects its 10 tagged views into an array indexed by binding
     * index, which the private constructor then unpacks.
     */
    public DialogSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * 17 is the number of observable local fields, matching ids 0 to 16 in onFieldChange and
     * updateRegistration; the eight views in the middle are passed positionally in the base
     * constructor's order, so the bindings indices must stay paired with those parameters.
     */
    private DialogSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag held the marker that mapBindings matched on; it is cleared once the view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tvContent.setTag(null);
        this.tvDialogCenter.setTag(null);
        this.tvDialogDeleteContent.setTag(null);
        this.tvDialogDeleteTitle.setTag(null);
        this.tvDialogEnd.setTag(null);
        this.tvDialogStart.setTag(null);
        this.viewHorizontalLine.setTag(null);
        this.viewVerticalLine.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root's binding
        // returns this instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback70 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        mCallback71 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 3);
        mCallback69 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        // Replaces the all-ones initial mask with just the 0x40000 bit, which is enough for a full
        // first pass because every view update in executeBindings tests a mask that contains it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: since every mask tested in executeBindings includes
                // 0x40000, the next pass re-reads every field and reattaches the click listeners,
                // so any bits that were pending are covered anyway.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next pass end up in a single update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40000 left by invalidateAll, means the views lag the
            // model until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable belongs to this layout; any other id returns false so the
        // caller can tell the variable was not accepted.
        if (com.nordetra.filecloud.BR.dialog == variableId) {
            setDialog((com.nordetra.filecloud.common.widget.SimpleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.nordetra.filecloud.common.widget.SimpleDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x20000 is part of every field mask (the 0x60000 prefix), so swapping the dialog
            // re-reads all seventeen fields and moves listener registrations to the new instance's
            // fields; unlike invalidateAll it does not reattach the click listeners, which read
            // mDialog at click time anyway.
            mDirtyFlags |= 0x20000L;
        }
        // The field is assigned before this notification, so observers of the binding's dialog
        // property see the new value.
        notifyPropertyChanged(com.nordetra.filecloud.BR.dialog);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one registered ObservableField by the local id it was registered
     * under in executeBindings; an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogShowSecondContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogSecondContent((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeDialogCenterColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDialogEnd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDialogCenter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogBgRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDialogContentGravity((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogEndColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeDialogContent((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 11 :
                return onChangeDialogIsStart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeDialogIsEnd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeDialogContentColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeDialogStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDialogLineColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeDialogStartColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method here follows one pattern: a change reported under BR._all, the id an
     * ObservableField uses when its value is set, ORs that field's bit into mDirtyFlags and
     * returns true so a rebind is requested; any other field id returns false and leaves the views
     * alone.
     */
    private boolean onChangeDialogShowSecondContent(androidx.databinding.ObservableField<java.lang.Boolean> DialogShowSecondContent, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same monitor.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSecondContent(androidx.databinding.ObservableField<java.lang.Object> DialogSecondContent, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCenterColor(androidx.databinding.ObservableField<java.lang.Integer> DialogCenterColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEnd(androidx.databinding.ObservableField<java.lang.String> DialogEnd, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitleColor(androidx.databinding.ObservableField<java.lang.Integer> DialogTitleColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCenter(androidx.databinding.ObservableField<java.lang.String> DialogCenter, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgRes(androidx.databinding.ObservableField<java.lang.Integer> DialogBgRes, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogContentGravity(androidx.databinding.ObservableField<java.lang.Integer> DialogContentGravity, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEndColor(androidx.databinding.ObservableField<java.lang.Integer> DialogEndColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogContent(androidx.databinding.ObservableField<java.lang.Object> DialogContent, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsStart(androidx.databinding.ObservableField<java.lang.Boolean> DialogIsStart, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsEnd(androidx.databinding.ObservableField<java.lang.Boolean> DialogIsEnd, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogContentColor(androidx.databinding.ObservableField<java.lang.Integer> DialogContentColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStart(androidx.databinding.ObservableField<java.lang.String> DialogStart, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLineColor(androidx.databinding.ObservableField<java.lang.Integer> DialogLineColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10000 is the highest per-field bit; together with 0x20000 (dialog) and 0x40000 (full
     * rebind) it forms the 0x70000 mask that recolours tvDialogStart.
     */
    private boolean onChangeDialogStartColor(androidx.databinding.ObservableField<java.lang.Integer> DialogStartColor, int fieldId) {
        if (fieldId == com.nordetra.filecloud.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a field change that arrives
            // while the views are being written sets a fresh bit and leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogCenterGet = null;
        boolean dialogIsStartGet = false;
        java.lang.Object dialogContentGet = null;
        // mDialog is read once into a local so the whole pass works on one instance; when it is
        // null every field lookup yields null and the defaults below (null text, 0, false) are
        // applied.
        com.nordetra.filecloud.common.widget.SimpleDialog dialog = mDialog;
        int dialogEndColorGet = 0;
        java.lang.String dialogStartGet = null;
        java.lang.Object dialogSecondContentGet = null;
        java.lang.String dialogTitleGet = null;
        boolean dialogShowSecondContentGet = false;
        int dialogContentColorGet = 0;
        int dialogBgResGet = 0;
        java.lang.String dialogEndGet = null;
        int dialogCenterColorGet = 0;
        int dialogLineColorGet = 0;
        int dialogStartColorGet = 0;
        int dialogTitleColorGet = 0;
        int dialogContentGravityGet = 0;

        // 0x7ffff covers bits 0 to 18, that is every field bit plus the dialog and full-rebind
        // bits; bits 19 and 20 are only set further down in this same pass.
        if ((dirtyFlags & 0x7ffffL) != 0) {


                // Each block tests its field bit together with 0x60000, so it runs for its own
                // change, for setDialog and for invalidateAll; for example 0x60001 is
                // showSecondContent (0x1) plus those two bits.
                if ((dirtyFlags & 0x60001L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> dialogShowSecondContent = null;
                        if (dialog != null) {
                            // read dialog.showSecondContent
                            dialogShowSecondContent = dialog.showSecondContent;
                        }
                        // Registering under local id 0 replaces whatever field was registered at
                        // that id; passing null leaves nothing registered there.
                        updateRegistration(0, dialogShowSecondContent);
                        // safeUnbox turns a missing field or a null Boolean into false, so
                        // showGone always receives a primitive.
                        dialogShowSecondContentGet = ViewDataBinding.safeUnbox(dialogShowSecondContent != null ? dialogShowSecondContent.get() : null);
                }
                if ((dirtyFlags & 0x60002L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Object> dialogSecondContent = null;
                        if (dialog != null) {
                            // read dialog.secondContent
                            dialogSecondContent = dialog.secondContent;
                        }
                        updateRegistration(1, dialogSecondContent);
                        // Object and String fields are not unboxed; with no field the value stays
                        // null and reaches the view as null.
                        if (dialogSecondContent != null) {
                            dialogSecondContentGet = dialogSecondContent.get();
                        }
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogCenterColor = null;
                        if (dialog != null) {
                            // read dialog.centerColor
                            dialogCenterColor = dialog.centerColor;
                        }
                        updateRegistration(2, dialogCenterColor);
                        dialogCenterColorGet = ViewDataBinding.safeUnbox(dialogCenterColor != null ? dialogCenterColor.get() : null);
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> dialogEnd = null;
                        if (dialog != null) {
                            // read dialog.end
                            dialogEnd = dialog.end;
                        }
                        updateRegistration(3, dialogEnd);
                        if (dialogEnd != null) {
                            dialogEndGet = dialogEnd.get();
                        }
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogTitleColor = null;
                        if (dialog != null) {
                            // read dialog.titleColor
                            dialogTitleColor = dialog.titleColor;
                        }
                        updateRegistration(4, dialogTitleColor);
                        dialogTitleColorGet = ViewDataBinding.safeUnbox(dialogTitleColor != null ? dialogTitleColor.get() : null);
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> dialogCenter = null;
                        if (dialog != null) {
                            // read dialog.center
                            dialogCenter = dialog.center;
                        }
                        updateRegistration(5, dialogCenter);
                        if (dialogCenter != null) {
                            dialogCenterGet = dialogCenter.get();
                        }
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogBgRes = null;
                        if (dialog != null) {
                            // read dialog.bgRes
                            dialogBgRes = dialog.bgRes;
                        }
                        updateRegistration(6, dialogBgRes);
                        dialogBgResGet = ViewDataBinding.safeUnbox(dialogBgRes != null ? dialogBgRes.get() : null);
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogContentGravity = null;
                        if (dialog != null) {
                            // read dialog.contentGravity
                            dialogContentGravity = dialog.contentGravity;
                        }
                        updateRegistration(7, dialogContentGravity);
                        dialogContentGravityGet = ViewDataBinding.safeUnbox(dialogContentGravity != null ? dialogContentGravity.get() : null);
                }
                if ((dirtyFlags & 0x60100L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
                        if (dialog != null) {
                            // read dialog.title
                            dialogTitle = dialog.title;
                        }
                        updateRegistration(8, dialogTitle);
                        if (dialogTitle != null) {
                            dialogTitleGet = dialogTitle.get();
                        }
                }
                if ((dirtyFlags & 0x60200L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogEndColor = null;
                        if (dialog != null) {
                            // read dialog.endColor
                            dialogEndColor = dialog.endColor;
                        }
                        updateRegistration(9, dialogEndColor);
                        dialogEndColorGet = ViewDataBinding.safeUnbox(dialogEndColor != null ? dialogEndColor.get() : null);
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Object> dialogContent = null;
                        if (dialog != null) {
                            // read dialog.content
                            dialogContent = dialog.content;
                        }
                        updateRegistration(10, dialogContent);
                        if (dialogContent != null) {
                            dialogContentGet = dialogContent.get();
                        }
                }
                // isStart and isEnd share the mask 0x61800 (0x800 | 0x1000 plus 0x60000) because
                // the Group and tvDialogCenter depend on both, so a change to isEnd alone also
                // re-reads isStart here.
                if ((dirtyFlags & 0x61800L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> dialogIsStart = null;
                        if (dialog != null) {
                            // read dialog.isStart
                            dialogIsStart = dialog.isStart;
                        }
                        updateRegistration(11, dialogIsStart);
                        dialogIsStartGet = ViewDataBinding.safeUnbox(dialogIsStart != null ? dialogIsStart.get() : null);
                    if((dirtyFlags & 0x61800L) != 0) {
                        // The outcome goes only into the local dirtyFlags: 0x100000 when isStart
                        // is true asks for isEnd to be read below, and 0x80000 when false records
                        // that it is skipped; neither bit ever reaches mDirtyFlags.
                        if(dialogIsStartGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogContentColor = null;
                        if (dialog != null) {
                            // read dialog.contentColor
                            dialogContentColor = dialog.contentColor;
                        }
                        updateRegistration(13, dialogContentColor);
                        dialogContentColorGet = ViewDataBinding.safeUnbox(dialogContentColor != null ? dialogContentColor.get() : null);
                }
                if ((dirtyFlags & 0x64000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> dialogStart = null;
                        if (dialog != null) {
                            // read dialog.start
                            dialogStart = dialog.start;
                        }
                        updateRegistration(14, dialogStart);
                        if (dialogStart != null) {
                            dialogStartGet = dialogStart.get();
                        }
                }
                if ((dirtyFlags & 0x68000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogLineColor = null;
                        if (dialog != null) {
                            // read dialog.lineColor
                            dialogLineColor = dialog.lineColor;
                        }
                        updateRegistration(15, dialogLineColor);
                        dialogLineColorGet = ViewDataBinding.safeUnbox(dialogLineColor != null ? dialogLineColor.get() : null);
                }
                if ((dirtyFlags & 0x70000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> dialogStartColor = null;
                        if (dialog != null) {
                            // read dialog.startColor
                            dialogStartColor = dialog.startColor;
                        }
                        updateRegistration(16, dialogStartColor);
                        dialogStartColorGet = ViewDataBinding.safeUnbox(dialogStartColor != null ? dialogStartColor.get() : null);
                }
        }
        // read dialog.isEnd (only needed while dialog.isStart is true)
        boolean dialogIsEndGet = false;
        // isEnd is read and registered under id 12 only when isStart came out true, mirroring the
        // short-circuit of &&; otherwise dialogIsEndGet stays false and isEnd is not re-registered
        // in this pass.
        if ((dirtyFlags & 0x100000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> dialogIsEnd = null;
                if (dialog != null) {
                    // read dialog.isEnd
                    dialogIsEnd = dialog.isEnd;
                }
                updateRegistration(12, dialogIsEnd);
                dialogIsEndGet = ViewDataBinding.safeUnbox(dialogIsEnd != null ? dialogIsEnd.get() : null);
        }
        // read dialog.isStart && dialog.isEnd
        boolean dialogIsStartDialogIsEnd = false;
        // read !(dialog.isStart && dialog.isEnd)
        boolean dialogIsStartDialogIsEndNot = false;

        // This uses the same mask as the isStart block, so both results are recomputed whenever
        // either boolean or the dialog changes.
        if ((dirtyFlags & 0x61800L) != 0) {

                // read dialog.isStart && dialog.isEnd
                dialogIsStartDialogIsEnd = dialogIsStartGet && dialogIsEndGet;

                // read !(dialog.isStart && dialog.isEnd)
                dialogIsStartDialogIsEndNot = !dialogIsStartDialogIsEnd;
        }

        if ((dirtyFlags & 0x60040L) != 0) {

            // dialogBgResGet is 0 when the dialog or its bgRes field is missing, and that 0 is
            // still passed to setBackgroundResource.
            com.nordetra.filecloud.common.custom.BindingParams.setBackgroundResource(this.mboundView0, dialogBgResGet);
        }
        if ((dirtyFlags & 0x61800L) != 0) {

            // Example: isStart true and isEnd true give showHide(Group, true) and
            // showHide(tvDialogCenter, false); any other combination, including a null dialog,
            // gives the reverse, so the two values are always opposite.
            com.nordetra.filecloud.common.custom.BindingParams.showHide(this.mboundView5, dialogIsStartDialogIsEnd);
            com.nordetra.filecloud.common.custom.BindingParams.showHide(this.tvDialogCenter, dialogIsStartDialogIsEndNot);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // tvContent is driven by two fields: showSecondContent sets its visibility here and
            // secondContent sets its text just below, each under its own bit, so either can change
            // without the other being rewritten.
            com.nordetra.filecloud.common.custom.BindingParams.showGone(this.tvContent, dialogShowSecondContentGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // The content values are typed Object and are handed to setTextSpan unconverted.
            com.nordetra.filecloud.common.custom.BindingParams.setTextSpan(this.tvContent, dialogSecondContentGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogCenter, dialogCenterGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextColor(this.tvDialogCenter, dialogCenterColorGet);
        }
        // Listeners are attached only on a full rebind (0x40000), never on setDialog, because each
        // callback looks up mDialog at the moment of the click.
        if ((dirtyFlags & 0x40000L) != 0) {

            // tvDialogCenter gets source id 3, tvDialogEnd id 2 and tvDialogStart id 1, matching
            // the cases in _internalCallbackOnClick1.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDialogCenter, mCallback71, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDialogEnd, mCallback70, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDialogStart, mCallback69, null);
        }
        // tvDialogDeleteContent takes its colour, gravity and text from contentColor,
        // contentGravity and content, each rewritten only when its own bit or the 0x60000 pair is
        // set.
        if ((dirtyFlags & 0x62000L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextColor(this.tvDialogDeleteContent, dialogContentColorGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextGravity(this.tvDialogDeleteContent, dialogContentGravityGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextSpan(this.tvDialogDeleteContent, dialogContentGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogDeleteTitle, dialogTitleGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextColor(this.tvDialogDeleteTitle, dialogTitleColorGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogEnd, dialogEndGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextColor(this.tvDialogEnd, dialogEndColorGet);
        }
        // Start text and start colour sit under separate bits (0x64000 and 0x70000), so a colour
        // change does not reset the text.
        if ((dirtyFlags & 0x64000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogStart, dialogStartGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setTextColor(this.tvDialogStart, dialogStartColorGet);
        }
        // One lineColor value colours both divider views, so they always change together.
        if ((dirtyFlags & 0x68000L) != 0) {

            com.nordetra.filecloud.common.custom.BindingParams.setBackgroundColor(this.viewHorizontalLine, dialogLineColorGet);
            com.nordetra.filecloud.common.custom.BindingParams.setBackgroundColor(this.viewVerticalLine, dialogLineColorGet);
        }
    }
    /**
     * Single entry point for all three click callbacks; sourceId tells which view was tapped.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object callbackArg_1) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.nordetra.filecloud.common.widget.SimpleDialog dialog = mDialog;



        // mDialog was copied into a local once, so the null check and the call act on the same
        // instance; with no dialog bound, a tap does nothing.
        switch(sourceId) {
            // Source 2 comes from tvDialogEnd.
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickEnd();
                }
                break;
            }
            // Source 3 comes from tvDialogCenter.
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickCenter();
                }
                break;
            }
            // Source 1 comes from tvDialogStart; any other sourceId matches no case and is
            // ignored.
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickStart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.showSecondContent
        flag 1 (0x2L): dialog.secondContent
        flag 2 (0x4L): dialog.centerColor
        flag 3 (0x8L): dialog.end
        flag 4 (0x10L): dialog.titleColor
        flag 5 (0x20L): dialog.center
        flag 6 (0x40L): dialog.bgRes
        flag 7 (0x80L): dialog.contentGravity
        flag 8 (0x100L): dialog.title
        flag 9 (0x200L): dialog.endColor
        flag 10 (0x400L): dialog.content
        flag 11 (0x800L): dialog.isStart
        flag 12 (0x1000L): dialog.isEnd
        flag 13 (0x2000L): dialog.contentColor
        flag 14 (0x4000L): dialog.start
        flag 15 (0x8000L): dialog.lineColor
        flag 16 (0x10000L): dialog.startColor
        flag 17 (0x20000L): dialog
        flag 18 (0x40000L): null
        flag 19 (0x80000L): !dialog.isStart
        flag 20 (0x100000L): dialog.isStart (dialog.isEnd is read)
    flag mapping end*/
}
