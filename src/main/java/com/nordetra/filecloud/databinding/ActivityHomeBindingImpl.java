/*
 * Concrete home binding that connects three adapter observables and nine user actions to
 * HomeActivity. Setting the activity, or a change to one of its adapter fields, sets a dirty bit
 * and requests a rebind. executeBindings then re-reads only the adapters whose masks match and
 * hands each to BindingSlide.setAdapter for its own RecyclerView. Events arrive through callbacks
 * with ids 1 to 9: id 1 is the refresh listener ending in onSwipeRefresh, and ids 2 to 9 are
 * clicks dispatched to activity methods. Every handler does nothing while no activity is set.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener, com.nordetra.filecloud.generated.callback.IOperateListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views found by id occupy slots 12 to 15. The size 16 passed to mapBindings below is
        // one past the highest slot.
        sViewsWithIds.put(R.id.iv_headBg, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.rv_tag, 14);
        sViewsWithIds.put(R.id.tiTag, 15);
    }
    // views
    @Nullable
    private final android.widget.TextView mboundView10;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.widget.TextView mboundView6;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @Nullable
    private final android.widget.TextView mboundView8;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final com.nordetra.filecloud.common.custom.IOperateListener mCallback42;
    private final android.view.View.OnClickListener mCallback50;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for popularAdapter, 1 for recommendAdapter and 2 for
        // newestAdapter. In the bindings array, the root SmartRefreshLayout is slot 0, tvInput
        // slot 1 and ivSetting slot 2.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.nordetra.filecloud.common.widget.TreeIndicator) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every bound view so the layout markers read by mapBindings do not
        // remain.
        this.ivSetting.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshHome.setTag(null);
        this.tvInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 8);
        // Source ids map to views in executeBindings as follows. Id 1 is refreshHome's refresh
        // listener, 2 is tvInput and 3 is ivSetting. Ids 4 to 9 go to mboundView3, 4, 5, 6, 8 and
        // 10 in that order.
        mCallback47 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 7);
        mCallback45 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 5);
        mCallback43 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.nordetra.filecloud.generated.callback.IOperateListener(this, 1);
        mCallback50 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 9);
        // The first pass attaches every listener and reads all three adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all four masks in executeBindings (0x19, 0x1a, 0x1c, 0x10), so
                // this single bit rebinds listeners and every adapter. It also replaces the
                // field's all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any change recorded but not yet processed counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // activity is the only variable here; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.nordetra.filecloud.HomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x8 appears in all three adapter masks, so replacing the activity re-reads every
            // adapter field from the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot raises its own bit (0x1, 0x2, 0x4), so a change to one adapter rebinds only
        // its RecyclerView.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityPopularAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 1 :
                return onChangeActivityRecommendAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 2 :
                return onChangeActivityNewestAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityPopularAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> ActivityPopularAdapter, int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableField.set sends) mark the
        // adapter dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityRecommendAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> ActivityRecommendAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityNewestAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> ActivityNewestAdapter, int fieldId) {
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
        // Snapshot and clear under the setters' lock, so a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityPopularAdapter = null;
        com.nordetra.filecloud.common.base.CommonAdapter activityPopularAdapterGet = null;
        com.nordetra.filecloud.common.base.CommonAdapter activityRecommendAdapterGet = null;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityRecommendAdapter = null;
        com.nordetra.filecloud.common.base.CommonAdapter activityNewestAdapterGet = null;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityNewestAdapter = null;
        com.nordetra.filecloud.HomeActivity activity = mActivity;

        // 0x19 is the popular bit 0x1 plus activity 0x8 plus full 0x10. Example: a new
        // recommendAdapter value sets 0x2, and 0x2 & 0x19 = 0, so the popular adapter is not read
        // again.
        if ((dirtyFlags & 0x19L) != 0) {


                if (activity != null) {
                    // read activity.popularAdapter
                    activityPopularAdapter = activity.popularAdapter;
                }
                // Registered even when null, so the previous activity's observable stops
                // triggering rebinds. The same holds for slots 1 and 2 below.
                updateRegistration(0, activityPopularAdapter);


                if (activityPopularAdapter != null) {
                    // read activity.popularAdapter.get()
                    activityPopularAdapterGet = activityPopularAdapter.get();
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10 and selects the recommend adapter.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (activity != null) {
                    // read activity.recommendAdapter
                    activityRecommendAdapter = activity.recommendAdapter;
                }
                updateRegistration(1, activityRecommendAdapter);


                if (activityRecommendAdapter != null) {
                    // read activity.recommendAdapter.get()
                    activityRecommendAdapterGet = activityRecommendAdapter.get();
                }
        }
        // 0x1c is 0x4 | 0x8 | 0x10 and selects the newest adapter.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (activity != null) {
                    // read activity.newestAdapter
                    activityNewestAdapter = activity.newestAdapter;
                }
                updateRegistration(2, activityNewestAdapter);


                if (activityNewestAdapter != null) {
                    // read activity.newestAdapter.get()
                    activityNewestAdapterGet = activityNewestAdapter.get();
                }
        }
        // Only a full invalidation sets 0x10, so listeners are not reattached when an adapter or
        // the activity changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivSetting.setOnClickListener(mCallback44);
            this.mboundView10.setOnClickListener(mCallback50);
            this.mboundView3.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback47);
            this.mboundView6.setOnClickListener(mCallback48);
            this.mboundView8.setOnClickListener(mCallback49);
            // The refresh container gets an IOperateListener rather than a click listener;
            // BindingSlide.setRefreshListener attaches it.
            com.nordetra.filecloud.common.custom.BindingSlide.setRefreshListener(this.refreshHome, mCallback42);
            this.tvInput.setOnClickListener(mCallback43);
        }
        // newestAdapter goes to mboundView11, recommendAdapter to mboundView7 and popularAdapter
        // to mboundView9. An adapter is passed as null when the activity or its field is absent.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView11, activityNewestAdapterGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView7, activityRecommendAdapterGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView9, activityPopularAdapterGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActivity into a local, so the null check and the call see the same
        // reference; a click before setActivity does nothing.
        switch(sourceId) {
            // Id 8 is mboundView8 and calls showHot.
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_8 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_8 = mActivity;


                activityJavaLangObjectNull_8 = (activity_8) != (null);
                if (activityJavaLangObjectNull_8) {




                    activity_8.showHot();
                }
                break;
            }
            // Id 6 is mboundView5 and calls myDownload.
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_6 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_6 = mActivity;


                activityJavaLangObjectNull_6 = (activity_6) != (null);
                if (activityJavaLangObjectNull_6) {




                    activity_6.myDownload();
                }
                break;
            }
            // Id 7 is mboundView6 and calls showRecommend.
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_7 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_7 = mActivity;


                activityJavaLangObjectNull_7 = (activity_7) != (null);
                if (activityJavaLangObjectNull_7) {




                    activity_7.showRecommend();
                }
                break;
            }
            // Id 4 is mboundView3 and calls simulatorType.
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_4 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_4 = mActivity;


                activityJavaLangObjectNull_4 = (activity_4) != (null);
                if (activityJavaLangObjectNull_4) {




                    activity_4.simulatorType();
                }
                break;
            }
            // Id 5 is mboundView4 and calls ranking.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_5 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_5 = mActivity;


                activityJavaLangObjectNull_5 = (activity_5) != (null);
                if (activityJavaLangObjectNull_5) {




                    activity_5.ranking();
                }
                break;
            }
            // Id 2 is tvInput and calls search.
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_2 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_2 = mActivity;


                activityJavaLangObjectNull_2 = (activity_2) != (null);
                if (activityJavaLangObjectNull_2) {




                    activity_2.search();
                }
                break;
            }
            // Id 3 is ivSetting and calls setting.
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_3 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_3 = mActivity;


                activityJavaLangObjectNull_3 = (activity_3) != (null);
                if (activityJavaLangObjectNull_3) {




                    activity_3.setting();
                }
                break;
            }
            // Id 9 is mboundView10 and calls showNew.
            case 9: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull_9 = false;
                // activity
                com.nordetra.filecloud.HomeActivity activity_9 = mActivity;


                activityJavaLangObjectNull_9 = (activity_9) != (null);
                if (activityJavaLangObjectNull_9) {




                    activity_9.showNew();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, because the refresh listener with id 1 is the only IOperateListener
     * created here; each call is a refresh request for the current activity.
     */
    @Override
    public final void _internalCallbackOnOperate(int sourceId ) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nordetra.filecloud.HomeActivity activity = mActivity;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onSwipeRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.popularAdapter
        flag 1 (0x2L): activity.recommendAdapter
        flag 2 (0x4L): activity.newestAdapter
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
