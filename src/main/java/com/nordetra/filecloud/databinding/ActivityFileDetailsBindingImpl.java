/*
 * Connects the file-details screen layout to a FileDetailsActivity. It finds 45 view slots in the
 * inflated tree, passes most of them to the superclass as fields, and keeps three views without
 * ids for itself: the root, a close image and a RecyclerView. Setting the activity, a change in
 * the activity's typeAdapter ObservableField, or a full invalidation each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits under the lock and does
 * only the work they call for. A click on the image reaches _internalCallbackOnClick, which
 * finishes the activity.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

/**
 * Implements the callback Listener so that the single OnClickListener built in the constructor can
 * route clicks back here, tagged with source id 1.
 */
public class ActivityFileDetailsBindingImpl extends ActivityFileDetailsBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 are absent
     * because those views are located without an id, so the ids run from slot 3 to 44.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_detailContainer, 3);
        sViewsWithIds.put(R.id.v_index, 4);
        sViewsWithIds.put(R.id.tv_details_title, 5);
        sViewsWithIds.put(R.id.rl_normal, 6);
        sViewsWithIds.put(R.id.iv_image, 7);
        sViewsWithIds.put(R.id.iv_image_bg, 8);
        sViewsWithIds.put(R.id.ll_text, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_author_tag, 11);
        sViewsWithIds.put(R.id.sv_comic, 12);
        sViewsWithIds.put(R.id.ll_loading, 13);
        sViewsWithIds.put(R.id.ll_collect, 14);
        sViewsWithIds.put(R.id.iv_collect, 15);
        sViewsWithIds.put(R.id.tv_collect, 16);
        sViewsWithIds.put(R.id.tv_collects, 17);
        sViewsWithIds.put(R.id.btn_download, 18);
        sViewsWithIds.put(R.id.ll_info, 19);
        sViewsWithIds.put(R.id.tv_details, 20);
        sViewsWithIds.put(R.id.ll_descContainer, 21);
        sViewsWithIds.put(R.id.tv_dlPopularity, 22);
        sViewsWithIds.put(R.id.tv_popularity, 23);
        sViewsWithIds.put(R.id.tv_point, 24);
        sViewsWithIds.put(R.id.tv_version, 25);
        sViewsWithIds.put(R.id.tv_update, 26);
        sViewsWithIds.put(R.id.tv_status, 27);
        sViewsWithIds.put(R.id.rl_layout_info, 28);
        sViewsWithIds.put(R.id.ll_basicContainer, 29);
        sViewsWithIds.put(R.id.v_indexBasic, 30);
        sViewsWithIds.put(R.id.tv_info, 31);
        sViewsWithIds.put(R.id.iv_file_img, 32);
        sViewsWithIds.put(R.id.tv_file_name, 33);
        sViewsWithIds.put(R.id.tv_descItemTitle, 34);
        sViewsWithIds.put(R.id.tv_isoName, 35);
        sViewsWithIds.put(R.id.ll_index, 36);
        sViewsWithIds.put(R.id.v_index_1, 37);
        sViewsWithIds.put(R.id.iv_oreder2, 38);
        sViewsWithIds.put(R.id.rv_imageList, 39);
        sViewsWithIds.put(R.id.banner, 40);
        sViewsWithIds.put(R.id.ll_detail, 41);
        sViewsWithIds.put(R.id.iv_index_2, 42);
        sViewsWithIds.put(R.id.tv_tab, 43);
        sViewsWithIds.put(R.id.iv_order, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the image whose click listener is set on full invalidation; a click on it finishes
     * the activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 2 is the list that receives the typeAdapter's current value in every executeBindings
     * pass that has a dirty bit set.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    /**
     * The size 45 covers slots 0 through 44, the highest index in sViewsWithIds. mapBindings walks
     * root and stores each view it finds at its slot.
     */
    public ActivityFileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityFileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the typeAdapter ObservableField, at
        // local id 0. Views are passed in the superclass's parameter order, not slot order. For
        // example, the Banner comes from slot 40 and the download TextView from slot 18.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.nordetra.filecloud.widget.EmuDetailScrollView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[30]
            );
        // Slots 0 to 2 stay private to this class, and the tag left on each of them after mapping
        // is cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so that a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback16 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // This runs last, once every view and the callback exist. It replaces the all-ones field
        // initializer with 0x4, so the first executeBindings sets both the click listener and the
        // adapter.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed, so any pending 0x1 or 0x2 bits are dropped. That
     * loses nothing, because 0x4 alone passes both 0x7 checks that redo their work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings zeroes the bits when it starts.
     */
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
     * Accepts only BR.activity and returns false for any other id, leaving state unchanged. A
     * value that is not a FileDetailsActivity makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.FileDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity before marking flag 0x2, so the rebind reads the new value. Null is
     * allowed and leads executeBindings to pass a null adapter. Example: flags 0 become 0x2, which
     * passes the 0x7 test but fails the 0x4 test, so only the adapter is rebound.
     */
    public void setActivity(@Nullable com.nordetra.filecloud.ui.FileDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Local field 0 is the typeAdapter ObservableField registered in executeBindings. Any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTypeAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.DetailsBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets flag 0x1 and returns true, which makes the
     * base class request a rebind. Notifications for other field ids are ignored.
     */
    private boolean onChangeActivityTypeAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.DetailsBean>> ActivityTypeAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during the pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.FileDetailsActivity activity = mActivity;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.DetailsBean>> activityTypeAdapter = null;
        com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.DetailsBean> activityTypeAdapterGet = null;

        // The 0x7 mask covers all three flags. Any one of them means the chain from activity to
        // typeAdapter to its value must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.typeAdapter
                    activityTypeAdapter = activity.typeAdapter;
                }
                // This runs even with null, so the listener leaves a previous ObservableField and
                // moves to the new one whenever the activity or its typeAdapter changes.
                updateRegistration(0, activityTypeAdapter);


                if (activityTypeAdapter != null) {
                    // read activity.typeAdapter.get()
                    activityTypeAdapterGet = activityTypeAdapter.get();
                }
        }
        // Only a full invalidation sets the click listener, because mCallback16 never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three flags is set. It may pass null when the activity is
            // null, its typeAdapter is null, or the field holds null.
            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView2, activityTypeAdapterGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetra.filecloud.ui.FileDetailsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is not checked, since 1 is the only callback id created. mActivity is read once
        // into a local, so the value tested is the value used. A null activity makes the click do
        // nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ActivityTypeAdapter
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
