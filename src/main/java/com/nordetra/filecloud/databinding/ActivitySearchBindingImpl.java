/*
 * Binds the search screen's views to a SearchActivity. It reads three observable fields from the
 * activity: a result adapter, a history adapter and a showRecord flag. It hands the two adapters
 * to two RecyclerViews, switches four views between the result state and the history state, and
 * sends three clicks back to the activity. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and redoes
 * only the work whose bits are set. Click handlers read mActivity when the click happens, so they
 * act on whichever activity was set last.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.custom.BindingParams;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    /**
     * No included binding layouts are mapped for this layout, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get a fixed slot in the bindings array.
        // et_content lands at index 7, the last of the 8 slots the public constructor asks for.
        // Slots 0 to 6 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views are reached only through this class. mboundView1 and mboundView6 are shown or
     * hidden together by showRecord, always opposite to llHistory and rvHistory.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    /* flag mapping
        flag 0 (0x1L): activity.adapter
        flag 1 (0x2L): activity.showRecord
        flag 2 (0x4L): activity.historyAdapter
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    // listeners
    private final android.view.View.OnClickListener mCallback29;
    /**
     * These listeners, like mCallback29 before them, are created once in the constructor and
     * attached only on a full rebind. mCallback29 carries source id 1, mCallback30 id 2 and
     * mCallback31 id 3.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the inflated tree and collects 8 views into an array, finding them by
     * binding tag or through sViewsWithIds. The private constructor then hands them out to fields.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the registration ids 0, 1 and 2 used
        // in executeBindings. Each cast must match the bindings index that the layout gives that
        // view.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags once the views have been collected, so these views carry no
        // leftover tag.
        this.ivCancel.setTag(null);
        this.llHistory.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvHistory.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // root.
        setRootTag(root);
        // listeners
        mCallback29 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
        // Replaces the all-bits starting value with only the full-rebind bit 0x10. Every read mask
        // includes 0x10, so the first executeBindings reads all three observables and also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable belongs to this layout. Any other id returns false so the
        // caller knows the value was not applied.
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.nordetra.filecloud.ui.SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is part of all three read masks (0x19, 0x1a and 0x1c). A new activity
            // therefore makes the next pass re-read and re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration in executeBindings:
        // 0 for adapter, 1 for showRecord, 2 for historyAdapter. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 1 :
                return onChangeActivityShowRecord((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityHistoryAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> Activity_adapter, int fieldId) {
        // ObservableField reports a set with BR._all, and only that id marks bit 0x1. Returning
        // true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityShowRecord(androidx.databinding.ObservableField<java.lang.Boolean> Activity_showRecord, int fieldId) {
        // Same pattern as the adapter, but a change marks bit 0x2, which triggers the visibility
        // toggles.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityHistoryAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<java.lang.String>> Activity_historyAdapter, int fieldId) {
        // Same pattern again; a change marks bit 0x4, which triggers a reload of the history
        // adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.SearchActivity activity = mActivity;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityAdapter = null;
        com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records> adapter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityShowRecord = null;
        java.lang.Boolean showRecord = null;
        boolean showRecordGet = false;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<java.lang.String>> activityHistoryAdapter = null;
        boolean showRecordGetNot = false;
        com.nordetra.filecloud.common.base.CommonAdapter<java.lang.String> activityHistoryAdapterGet = null;

        // 0x1f covers every flag, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the adapter bit 0x1, the activity bit 0x8 and the full-rebind bit
            // 0x10. The result adapter is re-read when its field is set, when the activity
            // changes, or on a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (activity != null) {
                        // read activity.adapter
                        activityAdapter = activity.adapter;
                    }
                    // Registers slot 0 even when the field is null. This replaces the listener on
                    // a previous activity's field, so that field's changes no longer reach this
                    // binding.
                    updateRegistration(0, activityAdapter);


                    if (activityAdapter != null) {
                        // read activity.adapter.get()
                        adapter = activityAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (activity != null) {
                        // read activity.showRecord
                        activityShowRecord = activity.showRecord;
                    }
                    updateRegistration(1, activityShowRecord);


                    // If the activity or its showRecord value is null, showRecord stays null and
                    // safeUnbox below turns it into false. That makes showRecordGetNot true.
                    if (activityShowRecord != null) {
                        // read activity.showRecord.get()
                        showRecord = activityShowRecord.get();
                    }


                    // read safeUnbox(showRecord)
                    showRecordGet = androidx.databinding.ViewDataBinding.safeUnbox(showRecord);

                    // read !showRecord
                    showRecordGetNot = !showRecordGet;
            }
            // 0x1c combines the history bit 0x4 with the activity and full-rebind bits. It mirrors
            // the adapter block, using registration slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (activity != null) {
                        // read activity.historyAdapter
                        activityHistoryAdapter = activity.historyAdapter;
                    }
                    updateRegistration(2, activityHistoryAdapter);


                    if (activityHistoryAdapter != null) {
                        // read activity.historyAdapter.get()
                        activityHistoryAdapterGet = activityHistoryAdapter.get();
                    }
            }
        }
        // Click listeners are attached only on a full rebind. The handlers read mActivity at click
        // time, so changing the activity does not require reattaching them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCancel.setOnClickListener(mCallback30);
            this.mboundView1.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback31);
        }
        // The two pairs always get opposite values. With showRecord true, mboundView1 and
        // mboundView6 receive true and llHistory and rvHistory receive false; with showRecord
        // false or null it is the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingParams.showGone(this.llHistory, showRecordGetNot);
            BindingParams.showGone(this.mboundView1, showRecordGet);
            BindingParams.showGone(this.mboundView6, showRecordGet);
            BindingParams.showGone(this.rvHistory, showRecordGetNot);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null adapter, from a missing activity or an empty field, is passed on unchanged.
            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView6, adapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.rvHistory, activityHistoryAdapterGet);
        }
    }

    /**
     * Dispatches a click by the source id given to each listener in the constructor: 1 calls
     * closeContext, 2 calls cancel, 3 calls delete.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Activity
        com.nordetra.filecloud.ui.SearchActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            // Each case copies mActivity into a local before the null check, so the reference that
            // is tested is the one that is called. With no activity set, the click does nothing.
            case 2: {
                // Activity
                com.nordetra.filecloud.ui.SearchActivity activity2 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull2 = false;
                // Activity != null
                activityJavaLangObjectNull2 = (activity2) != (null);
                if (activityJavaLangObjectNull2) {




                    activity2.cancel();
                }
                break;
            }
            case 3: {
                // Activity
                com.nordetra.filecloud.ui.SearchActivity activity3 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull3 = false;
                // Activity != null
                activityJavaLangObjectNull3 = (activity3) != (null);
                if (activityJavaLangObjectNull3) {




                    activity3.delete();
                }
                break;
            }
            // Case 1 uses the copy taken at method entry rather than a fresh read.
            case 1: {
                // Activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.closeContext();
                }
                break;
            }
        }
    }
}
