/*
 * Concrete guide-page binding that keeps the skip TextView and a second TextView wired to
 * GuidePageActivity. Setting the activity, or a change to its isShowBut observable, raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits,
 * re-reads activity.isShowBut and passes the unboxed value to BindingParams.showGone for
 * mboundView2. Clicks on either TextView arrive through callbacks with ids 1 and 2 and end in
 * _internalCallbackOnClick. The four listener setters only store their argument.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityGuidePageBindingImpl extends ActivityGuidePageBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the banner has an id-based slot, slot 3. The size 4 passed to mapBindings below
        // must reach past that highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;

    public ActivityGuidePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuidePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: slot 0 holds activity.isShowBut. In the bindings array, slot
        // 0 is the root RelativeLayout, 1 is tvSkip and 2 is mboundView2.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags, and calling setRootTag on the root, removes the layout markers that
        // mapBindings read. Afterwards the views' tags are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // Each callback carries its own source id, 1 for tvSkip and 2 for mboundView2, so a single
        // _internalCallbackOnClick can tell them apart.
        mCallback33 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because both masks in executeBindings
                // (0x49 and 0x40) contain 0x40, so a full invalidation re-reads isShowBut and
                // reattaches listeners. The field starts all-ones, but the constructor's call here
                // replaces that with 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.longClickListener == variableId) {
            setLongClickListener((com.nordetra.filecloud.common.custom.LongClickListener) variable);
        }
        else if (BR.dealDataListener == variableId) {
            setDealDataListener((com.nordetra.filecloud.common.custom.DealDataListener) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.GuidePageActivity) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.nordetra.filecloud.common.custom.ItemClickListener) variable);
        }
        else if (BR.touchListener == variableId) {
            setTouchListener((com.nordetra.filecloud.common.custom.TouchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener only. No dirty bit is set and executeBindings never reads this field, so
     * changing it does not touch the views.
     */
    @Override
    public void setLongClickListener(@Nullable com.nordetra.filecloud.common.custom.LongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
    }
    @Override
    public void setDealDataListener(@Nullable com.nordetra.filecloud.common.custom.DealDataListener DealDataListener) {
        this.mDealDataListener = DealDataListener;
    }
    @Override
    public void setActivity(@Nullable com.nordetra.filecloud.ui.GuidePageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x49 mask, so the next pass re-reads isShowBut from the new
            // activity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        // The rebind is requested even when the same activity is set again.
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public void setTouchListener(@Nullable com.nordetra.filecloud.common.custom.TouchListener TouchListener) {
        this.mTouchListener = TouchListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot falls through and
                // returns false.
                return onChangeActivityIsShowBut((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityIsShowBut(androidx.databinding.ObservableField<java.lang.Boolean> ActivityIsShowBut, int fieldId) {
        // ObservableField.set notifies with BR._all. Returning true makes the base class schedule
        // a rebind; notifications for other field ids are ignored.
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
        // Flags are copied and cleared under the same lock the setters use. A change made during
        // this pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.GuidePageActivity activity = mActivity;
        boolean activityIsShowButSafeUnbox = false;
        java.lang.Boolean activityIsShowButGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityIsShowBut = null;

        // 0x49 is 0x1 | 0x8 | 0x40. Example: after setActivity, dirtyFlags is 0x8, and 0x8 & 0x49
        // = 0x8, so this block runs.
        if ((dirtyFlags & 0x49L) != 0) {


                if (activity != null) {
                    // read activity.isShowBut
                    activityIsShowBut = activity.isShowBut;
                }
                // Called even when the field is null, so an observable belonging to a previously
                // set activity is unregistered and stops causing rebinds.
                updateRegistration(0, activityIsShowBut);


                if (activityIsShowBut != null) {
                    // read activity.isShowBut.get()
                    activityIsShowButGet = activityIsShowBut.get();
                }
            // read safeUnbox(activity.isShowBut.get())
            activityIsShowButSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(activityIsShowButGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // safeUnbox turns a null Boolean into false. With no activity, or an unset field,
            // showGone therefore receives false.
            com.nordetra.filecloud.common.custom.BindingParams.showGone(this.mboundView2, activityIsShowButSafeUnbox);
        }
        // 0x40 comes only from invalidateAll or the initial all-ones value, so listeners are
        // attached once per full invalidation, not on each isShowBut change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback33);
            this.tvSkip.setOnClickListener(mCallback32);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids lead to activity.skip(). mActivity is read once into a local, so the null check
        // and the call use the same reference. A click before setActivity does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nordetra.filecloud.ui.GuidePageActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.skip();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nordetra.filecloud.ui.GuidePageActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.skip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.isShowBut
        flag 3 (0x8L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}
