/*
 * Binds the activity_file_details_v2 layout to a FileDetailsActivity in the same way as
 * ActivityFileDetailsBindingImpl, but over 43 view slots and with no rv_imageList or
 * tv_descItemTitle slot. Slots 0 to 2, the root layout, a close image and a RecyclerView, stay
 * private; the rest fill the fields of ActivityFileDetailsV2Binding. setActivity, a change in the
 * activity's typeAdapter ObservableField and invalidateAll each raise a bit in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits to refresh the list adapter and, on full
 * invalidation, the click listener. A click finishes the activity through
 * _internalCallbackOnClick.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

/**
 * Acts as the Listener for the OnClickListener created in the constructor, which forwards clicks
 * here with source id 1.
 */
public class ActivityFileDetailsV2BindingImpl extends ActivityFileDetailsV2Binding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings. Slots 3 to 42 belong to views with ids, and slots 0 to 2
     * to views found without one.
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
        sViewsWithIds.put(R.id.tv_isoName, 34);
        sViewsWithIds.put(R.id.ll_index, 35);
        sViewsWithIds.put(R.id.v_index_1, 36);
        sViewsWithIds.put(R.id.iv_oreder2, 37);
        sViewsWithIds.put(R.id.banner, 38);
        sViewsWithIds.put(R.id.ll_detail, 39);
        sViewsWithIds.put(R.id.iv_index_2, 40);
        sViewsWithIds.put(R.id.tv_tab, 41);
        sViewsWithIds.put(R.id.iv_order, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the image that gets mCallback21; clicking it finishes the activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 2, the list whose adapter is refreshed from activity.typeAdapter.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback21;

    /**
     * The 43 slots match the highest index, 42, plus one. mapBindings fills the array by walking
     * root.
     */
    public ActivityFileDetailsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityFileDetailsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the typeAdapter ObservableField at local id 0. Arguments
        // follow ActivityFileDetailsV2Binding's parameter order. For example, the Banner is slot
        // 38 and ll_detail is slot 39.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.nordetra.filecloud.widget.EmuDetailScrollView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            );
        // The three id-less views are kept here, and each one's tag is cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates the root view with this binding so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is built, because the 0x4 flag it sets makes the first pass
        // attach mCallback21.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs. Pending bits 0x1 and 0x2 vanish, but 0x4 alone triggers all the
     * work they would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value means a rebind is still due.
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
     * Only BR.activity is recognised. Other ids return false and change nothing, and a wrong type
     * for activity throws ClassCastException at the cast.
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
     * The field is written before flag 0x2 is set under the lock, so the pass that follows reads
     * this value. Example: with flags 0, this call leaves 0x2, so the adapter is rebound but the
     * click listener is not touched.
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
     * Only local field 0, the typeAdapter observable, is tracked. Every other id returns false.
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
     * Reacts only to BR._all, setting 0x1 and returning true so a rebind follows. Other field ids
     * cause no rebind.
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
     * Swapping the flags out under the lock means bits set during the pass survive for a later
     * pass.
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

        // Any of the three bits forces the typeAdapter chain to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.typeAdapter
                    activityTypeAdapter = activity.typeAdapter;
                }
                // Registering with null stops observing the previous ObservableField. Otherwise,
                // changes to the new one arrive at onFieldChange with local id 0.
                updateRegistration(0, activityTypeAdapter);


                if (activityTypeAdapter != null) {
                    // read activity.typeAdapter.get()
                    activityTypeAdapterGet = activityTypeAdapter.get();
                }
        }
        // Set only on full invalidation, since mCallback21 is fixed from construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Can pass null when the activity, its typeAdapter or the held value is null.
            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView2, activityTypeAdapterGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetra.filecloud.ui.FileDetailsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // There is one callback id, so sourceId is ignored. The local copy of mActivity keeps the
        // null test and finish() on the same object, and a null activity leaves the click with no
        // effect.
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
