/*
 * Binds a StatementDialog's observable fields to the title, content, button texts, text colors,
 * divider lines and background of a dialog layout, and sends clicks on four text views back to the
 * dialog. Each of the 17 observed fields owns one bit of mDirtyFlags. onFieldChange sets a field's
 * bit when that field reports a change, setDialog sets 0x20000 and invalidateAll sets 0x40000, and
 * each of these paths requests a rebind. executeBindings then takes and clears the mask under the
 * lock, re-reads and re-registers only the fields whose masks match, and pushes the values to the
 * views. Clicks reach _internalCallbackOnClick1 through ClickListener objects that carry the
 * source ids 1 to 4.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.common.custom.BindingParams;
import com.nordetra.filecloud.common.custom.BindingTouch;
import com.nordetra.filecloud.dialog.StatementDialog;
import com.nordetra.filecloud.generated.callback.ClickListener;

/**
 * Implements ClickListener.Listener so that the four callback objects built in the constructor can
 * hand each click back here along with its source id.
 */
public class DialogStatementBindingImpl extends DialogStatementBinding implements ClickListener.Listener {

    /**
     * Null here and in sViewsWithIds, so mapBindings is given no included layouts and no views
     * that are found by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root ConstraintLayout of the dialog; it receives the background resource taken from bgRes.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows the combined isStart && isEnd value worked out in
     * executeBindings.
     */
    @NonNull
    private final Group mboundView5;
    /**
     * Four callbacks with source ids 1 content, 2 start, 3 end and 4 center. The field numbers do
     * not follow the id order: 60 is id 1, 61 is id 2, 62 is id 3 and 63 is id 4.
     */
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback62;
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback63;
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback60;
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback61;
    /**
     * Pending-change mask guarded by synchronized(this). Bits 0 to 16 belong to the dialog's
     * fields, bit 17 to the dialog itself and bit 18 to a full refresh. Bits 19 and 20 are only
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public DialogStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array. The private constructor reads indices 0 to 9
        // from it, with index 0 the root and index 5 the group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the count of observable slots. It matches local ids 0 to 16, which are used by
        // updateRegistration and by the onFieldChange switch. The TextViews and Views are cast out
        // of the array by index and passed in the order the base constructor expects.
        super(bindingComponent, root, 17
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (View) bindings[4]
                , (View) bindings[7]
        );
        // All bits stay set while the constructor runs, so the binding counts as pending.
        // invalidateAll at the end replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view in the bindings array; each of the nine
        // views below is handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tvContent.setTag(null);
        this.tvDialogCenter.setTag(null);
        this.tvDialogDeleteContent.setTag(null);
        this.tvDialogDeleteTitle.setTag(null);
        this.tvDialogEnd.setTag(null);
        this.tvDialogStart.setTag(null);
        this.viewHorizontalLine.setTag(null);
        this.viewVerticalLine.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback62 = new ClickListener(this, 3);
        mCallback63 = new ClickListener(this, 4);
        mCallback60 = new ClickListener(this, 1);
        mCallback61 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing the bit in, because 0x40000 is part of every mask tested in
            // executeBindings. With it set, every field is re-read whatever other bits are
            // pending. It is also the only bit that attaches the click listeners.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This mask is the only state checked, since this binding holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dialog variable is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of another type fails the cast with
        // ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((StatementDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable StatementDialog Dialog) {
        // The field is written outside the lock. Bit 0x20000 is in every field mask, so the next
        // pass re-reads all fields from the new dialog and moves the registrations over to its
        // fields. The click listeners are not attached again, because they read mDialog at click
        // time.
        this.mDialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for that field, so case n
        // always sets bit 1 << n. Returning true asks the base class to schedule a rebind, and ids
        // outside 0 to 16 return false.
        switch (localFieldId) {
            case 0:
                return onChangeDialogShowSecondContent((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeDialogSecondContent((ObservableField<Object>) object, fieldId);
            case 2:
                return onChangeDialogCenterColor((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeDialogEnd((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDialogTitleColor((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeDialogCenter((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDialogBgRes((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeDialogContentGravity((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeDialogEndColor((ObservableField<Integer>) object, fieldId);
            case 10:
                return onChangeDialogContent((ObservableField<Object>) object, fieldId);
            case 11:
                return onChangeDialogIsStart((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeDialogIsEnd((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onChangeDialogContentColor((ObservableField<Integer>) object, fieldId);
            case 14:
                return onChangeDialogStart((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeDialogLineColor((ObservableField<Integer>) object, fieldId);
            case 16:
                return onChangeDialogStartColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogShowSecondContent(ObservableField<Boolean> Dialog, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks the field
        // dirty. Each handler below follows this pattern with its own bit, for example 0x800 for
        // isStart.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogSecondContent(ObservableField<Object> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogCenterColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogEnd(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTitleColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogCenter(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogBgRes(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogContentGravity(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTitle(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogEndColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogContent(ObservableField<Object> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogIsStart(ObservableField<Boolean> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is part of the isStart mask 0x61800. A change to isEnd therefore makes the
     * isStart block run again, and that block decides whether isEnd is read at all.
     */
    private boolean onChangeDialogIsEnd(ObservableField<Boolean> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogContentColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogStart(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogLineColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogStartColor(ObservableField<Integer> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A field change that arrives while
        // views are being updated then sets a new bit for the next pass, and is not wiped out by
        // this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dialogCenter = null;
        String dialogCenterGet = null;
        ObservableField<String> dialogStart = null;
        String dialogStartGet = null;
        ObservableField<Integer> dialogContentColor = null;
        Integer dialogContentColorGet = null;
        ObservableField<Integer> dialogEndColor = null;
        Integer dialogEndColorGet = null;
        ObservableField<String> dialogTitle = null;
        String dialogTitleGet = null;
        ObservableField<Object> dialogSecondContent = null;
        Object dialogSecondContentGet = null;
        ObservableField<Boolean> dialogShowSecondContent = null;
        Boolean dialogShowSecondContentGet = null;
        // mDialog is read once for the whole pass. If it is null, every field reference stays
        // null, each updateRegistration drops its old listener, and safeUnbox turns the numeric
        // and boolean values into 0 and false.
        StatementDialog dialog = mDialog;
        ObservableField<Integer> dialogCenterColor = null;
        Integer dialogCenterColorGet = null;
        ObservableField<Integer> dialogLineColor = null;
        Integer dialogLineColorGet = null;
        ObservableField<Integer> dialogContentGravity = null;
        Integer dialogContentGravityGet = null;

        ObservableField<Integer> dialogStartColor = null;
        Integer dialogStartColorGet = null;
        ObservableField<Object> dialogContent = null;
        Object dialogContentGet = null;
        ObservableField<Integer> dialogBgRes = null;
        Integer dialogBgResGet = null;
        ObservableField<Integer> dialogTitleColor = null;
        Integer dialogTitleColorGet = null;
        ObservableField<String> dialogEnd = null;
        String dialogEndGet = null;
        ObservableField<Boolean> dialogIsStart = null;
        // isStart and isEnd start at false instead of null, because their values feed the combined
        // visibility flag even when they are not read.
        Boolean dialogIsStartGet = false;
        ObservableField<Boolean> dialogIsEnd = null;
        Boolean dialogIsEndGet = false;

        // 0x7ffff covers bits 0 to 18. Bits 19 and 20 can only be set inside this block, so they
        // cannot be set yet at this point.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each block tests the field's own bit plus 0x20000 for a new dialog and 0x40000 for a
            // full refresh. For example, a showSecondContent change sets 0x1, and 0x1 & 0x60001 is
            // non-zero, so only this field and its view are updated.
            if ((dirtyFlags & 0x60001L) != 0) {

                if (dialog != null) {
                    // read Dialog.showSecondContent
                    dialogShowSecondContent = dialog.showSecondContent;
                }
                // Ties local id 0 to the current ObservableField, moving the change listener over
                // if the dialog now holds a different object. A null field removes the
                // registration.
                updateRegistration(0, dialogShowSecondContent);


                if (dialogShowSecondContent != null) {
                    // read Dialog.showSecondContent.get()
                    dialogShowSecondContentGet = dialogShowSecondContent.get();
                }

                // A null Boolean becomes false, so showGone always receives a value.
                dialogShowSecondContentGet = ViewDataBinding.safeUnbox(dialogShowSecondContentGet);
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                if (dialog != null) {
                    // read Dialog.secondContent
                    dialogSecondContent = dialog.secondContent;
                }
                updateRegistration(1, dialogSecondContent);


                if (dialogSecondContent != null) {
                    // read Dialog.secondContent.get()
                    dialogSecondContentGet = dialogSecondContent.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                if (dialog != null) {
                    // read Dialog.centerColor
                    dialogCenterColor = dialog.centerColor;
                }
                updateRegistration(2, dialogCenterColor);


                if (dialogCenterColor != null) {
                    // read Dialog.centerColor.get()
                    dialogCenterColorGet = dialogCenterColor.get();
                }

                dialogCenterColorGet = ViewDataBinding.safeUnbox(dialogCenterColorGet);
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                if (dialog != null) {
                    // read Dialog.end
                    dialogEnd = dialog.end;
                }
                updateRegistration(3, dialogEnd);


                if (dialogEnd != null) {
                    // read Dialog.end.get()
                    dialogEndGet = dialogEnd.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                if (dialog != null) {
                    // read Dialog.titleColor
                    dialogTitleColor = dialog.titleColor;
                }
                updateRegistration(4, dialogTitleColor);


                if (dialogTitleColor != null) {
                    // read Dialog.titleColor.get()
                    dialogTitleColorGet = dialogTitleColor.get();
                }

                dialogTitleColorGet = ViewDataBinding.safeUnbox(dialogTitleColorGet);
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                if (dialog != null) {
                    // read Dialog.center
                    dialogCenter = dialog.center;
                }
                updateRegistration(5, dialogCenter);


                if (dialogCenter != null) {
                    // read Dialog.center.get()
                    dialogCenterGet = dialogCenter.get();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                if (dialog != null) {
                    // read Dialog.bgRes
                    dialogBgRes = dialog.bgRes;
                }
                updateRegistration(6, dialogBgRes);


                if (dialogBgRes != null) {
                    // read Dialog.bgRes.get()
                    dialogBgResGet = dialogBgRes.get();
                }

                dialogBgResGet = ViewDataBinding.safeUnbox(dialogBgResGet);
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                if (dialog != null) {
                    // read Dialog.contentGravity
                    dialogContentGravity = dialog.contentGravity;
                }
                updateRegistration(7, dialogContentGravity);


                if (dialogContentGravity != null) {
                    // read Dialog.contentGravity.get()
                    dialogContentGravityGet = dialogContentGravity.get();
                }

                dialogContentGravityGet = ViewDataBinding.safeUnbox(dialogContentGravityGet);
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                if (dialog != null) {
                    // read Dialog.title
                    dialogTitle = dialog.title;
                }
                updateRegistration(8, dialogTitle);


                if (dialogTitle != null) {
                    // read Dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                if (dialog != null) {
                    // read Dialog.endColor
                    dialogEndColor = dialog.endColor;
                }
                updateRegistration(9, dialogEndColor);


                if (dialogEndColor != null) {
                    // read Dialog.endColor.get()
                    dialogEndColorGet = dialogEndColor.get();
                }

                dialogEndColorGet = ViewDataBinding.safeUnbox(dialogEndColorGet);
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                if (dialog != null) {
                    // read Dialog.content
                    dialogContent = dialog.content;
                }
                updateRegistration(10, dialogContent);


                if (dialogContent != null) {
                    // read Dialog.content.get()
                    dialogContentGet = dialogContent.get();
                }
            }
            // The mask includes isEnd's bit 0x1000 as well as isStart's 0x800. A change to either
            // field re-reads isStart, which then chooses bit 20 when true or bit 19 when false on
            // the local copy.
            if ((dirtyFlags & 0x61800L) != 0) {

                if (dialog != null) {
                    // read Dialog.isStart
                    dialogIsStart = dialog.isStart;
                }
                updateRegistration(11, dialogIsStart);


                if (dialogIsStart != null) {
                    // read Dialog.isStart.get()
                    dialogIsStartGet = dialogIsStart.get();
                }

                dialogIsStartGet = ViewDataBinding.safeUnbox(dialogIsStartGet);
                // isEnd is only read when isStart is set
                if (dialogIsStartGet) {
                    // Bit 0x100000 is the only path that reads and registers isEnd further down.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                if (dialog != null) {
                    // read Dialog.contentColor
                    dialogContentColor = dialog.contentColor;
                }
                // This uses id 13; id 12 is skipped here because isEnd is registered only in the
                // conditional block after this one.
                updateRegistration(13, dialogContentColor);


                if (dialogContentColor != null) {
                    // read Dialog.contentColor.get()
                    dialogContentColorGet = dialogContentColor.get();
                }

                dialogContentColorGet = ViewDataBinding.safeUnbox(dialogContentColorGet);
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                if (dialog != null) {
                    // read Dialog.start
                    dialogStart = dialog.start;
                }
                updateRegistration(14, dialogStart);


                if (dialogStart != null) {
                    // read Dialog.start.get()
                    dialogStartGet = dialogStart.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                if (dialog != null) {
                    // read Dialog.lineColor
                    dialogLineColor = dialog.lineColor;
                }
                updateRegistration(15, dialogLineColor);


                if (dialogLineColor != null) {
                    // read Dialog.lineColor.get()
                    dialogLineColorGet = dialogLineColor.get();
                }

                dialogLineColorGet = ViewDataBinding.safeUnbox(dialogLineColorGet);
            }
            if ((dirtyFlags & 0x70000L) != 0) {

                if (dialog != null) {
                    // read Dialog.startColor
                    dialogStartColor = dialog.startColor;
                }
                updateRegistration(16, dialogStartColor);


                if (dialogStartColor != null) {
                    // read Dialog.startColor.get()
                    dialogStartColorGet = dialogStartColor.get();
                }

                dialogStartColorGet = ViewDataBinding.safeUnbox(dialogStartColorGet);
            }
        }

        boolean dialogIsEndGet1 = false;
        boolean dialogIsEndGet_dialogIsStartGet = false;
        // When isStart is false this block is skipped. isEnd is then neither read nor
        // re-registered in this pass, and dialogIsEndGet keeps its default of false.
        if ((dirtyFlags & 0x100000L) != 0) {

            if (dialog != null) {
                // read Dialog.isEnd
                dialogIsEnd = dialog.isEnd;
            }
            updateRegistration(12, dialogIsEnd);


            if (dialogIsEnd != null) {
                // read Dialog.isEnd.get()
                dialogIsEndGet = dialogIsEnd.get();
            }

            dialogIsEndGet = ViewDataBinding.safeUnbox(dialogIsEndGet);
        }

        // Works out isStart && isEnd and its negation. For example, isStart true and isEnd true
        // gives true and false. isStart true and isEnd false gives false and true, and isStart
        // false gives false and true whatever isEnd holds.
        if ((dirtyFlags & 0x61800L) != 0) {
            if (dialogIsStartGet) {
                dialogIsEndGet_dialogIsStartGet = dialogIsEndGet;
            } else {
                dialogIsEndGet_dialogIsStartGet = false;
            }
            dialogIsEndGet1 = !dialogIsEndGet_dialogIsStartGet;
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // Sets the root's background from bgRes, which is 0 when bgRes is missing or null.
            BindingParams.setBackgroundResource(this.mboundView0, dialogBgResGet);
        }
        if ((dirtyFlags & 0x61800L) != 0) {
            // The group gets the combined flag and tvDialogCenter gets its negation, so exactly
            // one of the two calls is passed true.
            BindingParams.showHide(this.mboundView5, dialogIsEndGet_dialogIsStartGet);
            BindingParams.showHide(this.tvDialogCenter, dialogIsEndGet1);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // tvContent shows the second content. showSecondContent drives its visibility, and
            // secondContent, an Object rather than a String, sets its text through setTextSpan.
            BindingParams.showGone(this.tvContent, dialogShowSecondContentGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            BindingParams.setTextSpan(this.tvContent, dialogSecondContentGet);
        }
        // Attached only on a full refresh; setDialog alone does not attach them again. Because the
        // callbacks read mDialog when clicked, they still reach a dialog that was set later.
        if ((dirtyFlags & 0x40000L) != 0) {
            BindingTouch.setOnClickListener(this.tvContent, mCallback60, null);


            BindingTouch.setOnClickListener(this.tvDialogCenter, mCallback63, null);


            BindingTouch.setOnClickListener(this.tvDialogEnd, mCallback62, null);


            BindingTouch.setOnClickListener(this.tvDialogStart, mCallback61, null);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // tvDialogCenter takes its text from center and its color from centerColor; the start
            // and end buttons below follow the same pairing.
            TextViewBindingAdapter.setText(this.tvDialogCenter, dialogCenterGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            BindingParams.setTextColor(this.tvDialogCenter, dialogCenterColorGet);
        }
        // tvDialogDeleteContent shows the main content field with its own color and gravity,
        // separate from the second content on tvContent.
        if ((dirtyFlags & 0x62000L) != 0) {
            BindingParams.setTextColor(this.tvDialogDeleteContent, dialogContentColorGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            BindingParams.setTextGravity(this.tvDialogDeleteContent, dialogContentGravityGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            BindingParams.setTextSpan(this.tvDialogDeleteContent, dialogContentGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogDeleteTitle, dialogTitleGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            BindingParams.setTextColor(this.tvDialogDeleteTitle, dialogTitleColorGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogEnd, dialogEndGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            BindingParams.setTextColor(this.tvDialogEnd, dialogEndColorGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogStart, dialogStartGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            BindingParams.setTextColor(this.tvDialogStart, dialogStartColorGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // Both divider lines share lineColor, so a single field change repaints the two of
            // them.
            BindingParams.setBackgroundColor(this.viewHorizontalLine, dialogLineColorGet);


            BindingParams.setBackgroundColor(this.viewVerticalLine, dialogLineColorGet);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId, View callbackArg_0, Object callbackArg_1) {
        // sourceId is the id given to each ClickListener in the constructor. In every case mDialog
        // is read once, and the click does nothing while no dialog is set.
        switch (sourceId) {
            // Id 1 comes from tvContent and calls clickContent.
            case 1: {
                // localize variables for thread safety
                StatementDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickContent();
                }
                break;
            }
            // Id 2 comes from tvDialogStart and calls clickStart.
            case 2: {
                // localize variables for thread safety
                StatementDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickStart();
                }
                break;
            }
            // Id 3 comes from tvDialogEnd and calls clickEnd.
            case 3: {
                // localize variables for thread safety
                StatementDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickEnd();
                }
                break;
            }
            // Id 4 comes from tvDialogCenter and calls clickCenter.
            case 4: {
                // localize variables for thread safety
                StatementDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickCenter();
                }
                break;
            }
        }
    }
    // flag mapping
    //         flag 0 (0x1L): dialog.showSecondContent
    //         flag 1 (0x2L): dialog.secondContent
    //         flag 2 (0x4L): dialog.centerColor
    //         flag 3 (0x8L): dialog.end
    //         flag 4 (0x10L): dialog.titleColor
    //         flag 5 (0x20L): dialog.center
    //         flag 6 (0x40L): dialog.bgRes
    //         flag 7 (0x80L): dialog.contentGravity
    //         flag 8 (0x100L): dialog.title
    //         flag 9 (0x200L): dialog.endColor
    //         flag 10 (0x400L): dialog.content
    //         flag 11 (0x800L): dialog.isStart
    //         flag 12 (0x1000L): dialog.isEnd
    //         flag 13 (0x2000L): dialog.contentColor
    //         flag 14 (0x4000L): dialog.start
    //         flag 15 (0x8000L): dialog.lineColor
    //         flag 16 (0x10000L): dialog.startColor
    //         flag 17 (0x20000L): dialog
    //         flag 18 (0x40000L): null
    //         flag 19 (0x80000L): dialog.isStart.get() is false
    //         flag 20 (0x100000L): dialog.isStart.get() is true
}
