/*
 * Binds the ranking list layout to a RankingListActivity. Taps on the back image and the three
 * tabs, and the refresh gesture, call finish(), week(), month(), total() and onSwipeRefresh(). The
 * three RecyclerViews get their adapters from activity.adapter1, adapter2 and adapter3, and
 * BindingParams.showGone gets whether activity.showList equals 1, 2 or 3. Each source is a bit in
 * mDirtyFlags: setActivity and onFieldChange set bits and request a rebind, and executeBindings
 * takes and clears them, re-registers observers and updates only the views whose bits were set.
 * The handlers read mActivity when they fire and do nothing while it is null.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.custom.BindingParams;
import com.nordetra.filecloud.common.custom.BindingSlide;

public class ActivityRankingListBindingImpl extends ActivityRankingListBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener, com.nordetra.filecloud.generated.callback.IOperateListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, and each value is the view's slot in the
        // bindings array: the title goes to 9 and the tab row to 10.
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tab, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    private final com.nordetra.filecloud.common.custom.IOperateListener mCallback55;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;

    public ActivityRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 is the root, 1 the back image, 2 the refresh layout, 3 to 5
        // the tabs, 6 to 8 the lists, and 9 and 10 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, 0 to 3, which updateRegistration fills and onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshHome.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        this.tvTab3.setTag(null);
        // Registers this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback57 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
        // These are the source ids the callbacks check: 1 is the back image, 2 the refresh layout,
        // 3 tvTab1, 4 tvTab2 and 5 tvTab3, matching the setters under bit 0x20.
        mCallback55 = new com.nordetra.filecloud.generated.callback.IOperateListener(this, 2);
        mCallback58 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x20 alone still redoes every binding, because each
                // group mask below (0x31, 0x32, 0x34, 0x38) includes 0x20 and the listener block
                // tests it alone.
                mDirtyFlags = 0x20L;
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
        // Any id other than BR.activity returns false without touching state.
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.RankingListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.nordetra.filecloud.ui.RankingListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new activity makes all four fields be re-read
            // and their observers moved. It does not reattach listeners, which point at this
            // binding rather than at the activity.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is adapter3,
        // 1 adapter1, 2 adapter2 and 3 showList. Each handler sets the bit with the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAdapter3((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 1 :
                return onChangeActivityAdapter1((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 2 :
                return onChangeActivityAdapter2((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
            case 3 :
                return onChangeActivityShowList((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAdapter3(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> Activity_adapter3, int fieldId) {
        // ObservableField reports set() with BR._all, so only then is bit 0x1 set; returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAdapter1(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> Activity_adapter1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAdapter2(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> Activity_adapter2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityShowList(androidx.databinding.ObservableField<java.lang.Integer> Activity_showList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Zeroing under the lock lets a change that arrives mid-bind set new bits and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // These defaults stand when the activity or a field is null: the adapters are passed on as
        // null and all three comparisons stay false.
        com.nordetra.filecloud.common.base.CommonAdapter activityAdapter3Get = null;
        boolean activityShowListEquals1 = false;
        com.nordetra.filecloud.common.base.CommonAdapter activityAdapter1Get = null;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityAdapter1 = null;
        boolean activityShowListEquals3 = false;
        boolean activityShowListEquals2 = false;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityAdapter2 = null;
        com.nordetra.filecloud.common.base.CommonAdapter activityAdapter2Get = null;
        com.nordetra.filecloud.ui.RankingListActivity activity = mActivity;
        // activity.showList.get()
        java.lang.Integer activityShowListGet = null;
        // activity.showList
        androidx.databinding.ObservableField<java.lang.Integer> activityShowList = null;
        androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityAdapter3 = null;

        // 0x3f covers the six source bits; only the comparison bits ORed in below lie outside it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means that adapter3 changed, the activity changed or invalidateAll ran.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (activity != null) {
                        // read activity::adapter3
                        activityAdapter3 = activity.adapter3;
                    }
                    // This runs even when activity is null, so the observer leaves a previous
                    // activity's field and changes there no longer rebind these views.
                    updateRegistration(0, activityAdapter3);

                if (activityAdapter3 != null) {
                    // read activity.adapter3.get()
                    activityAdapter3Get = activityAdapter3.get();
                }
            }
            // Same steps for adapter1, under mask 0x32 and observer slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (activity != null) {
                        // read activity::adapter1
                        activityAdapter1 = activity.adapter1;
                    }
                    updateRegistration(1, activityAdapter1);

                if (activityAdapter1 != null) {
                    // read activity.adapter1.get()
                    activityAdapter1Get = activityAdapter1.get();
                }
            }
            // Same steps for adapter2, under mask 0x34 and observer slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (activity != null) {
                        // read activity::adapter2
                        activityAdapter2 = activity.adapter2;
                    }
                    updateRegistration(2, activityAdapter2);

                if (activityAdapter2 != null) {
                    // read activity.adapter2.get()
                    activityAdapter2Get = activityAdapter2.get();
                }
            }
            // 0x38 covers showList, the activity and invalidateAll; the three comparisons are
            // computed together because one value feeds all three lists.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (activity != null) {
                        // read activity::showList
                        activityShowList = activity.showList;
                    }
                    // Observer slot 3. The value read next goes through safeUnbox, which turns a
                    // null Integer into 0, so a missing showList makes all three comparisons
                    // false.
                    updateRegistration(3, activityShowList);


                    // read activity.showList.get()
                    activityShowListGet = (activityShowList != null) ? activityShowList.get() : null;



                // read activity.showList.get() == 1
                activityShowListEquals1 = (androidx.databinding.ViewDataBinding.safeUnbox(activityShowListGet)) == (1);
                // read activity.showList.get() == 3
                activityShowListEquals3 = (androidx.databinding.ViewDataBinding.safeUnbox(activityShowListGet)) == (3);
                // read activity.showList.get() == 2
                activityShowListEquals2 = (androidx.databinding.ViewDataBinding.safeUnbox(activityShowListGet)) == (2);
                // These bits record each comparison's outcome in the local copy only: 0x80 or 0x40
                // for == 1, 0x200 or 0x100 for == 3, and 0x800 or 0x400 for == 2. They are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x38L) != 0) {
                    if(activityShowListEquals1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(activityShowListEquals3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(activityShowListEquals2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Listeners are set only under 0x20, that is on the first bind and after each
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback54);
            // The refresh layout gets the IOperateListener with source id 2, which leads to
            // _internalCallbackOnOperate rather than the click switch.
            BindingSlide.setRefreshListener(this.refreshHome, mCallback55);
            this.tvTab1.setOnClickListener(mCallback56);
            this.tvTab2.setOnClickListener(mCallback57);
            this.tvTab3.setOnClickListener(mCallback58);
        }
        // For example, showList 2 gives false, true, false, so only mboundView7 gets true;
        // showList 0, null or 4 gives false for all three lists.
        if ((dirtyFlags & 0x38L) != 0) {

            BindingParams.showGone(this.mboundView6, activityShowListEquals1);
            BindingParams.showGone(this.mboundView7, activityShowListEquals2);
            BindingParams.showGone(this.mboundView8, activityShowListEquals3);
        }
        // Lists pair with showList values in order: mboundView6 with adapter1 and 1, mboundView7
        // with adapter2 and 2, and mboundView8 with adapter3 and 3. This holds even though
        // adapter3 owns flag bit 0x1.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingSlide.setAdapter(this.mboundView6, activityAdapter1Get);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingSlide.setAdapter(this.mboundView7, activityAdapter2Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingSlide.setAdapter(this.mboundView8, activityAdapter3Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity.finish()
        boolean activityJavaLangObjectNull = false;
        // activity.total()
        boolean activityJavaLangObjectNull1 = false;
        // activity.week()
        boolean activityJavaLangObjectNull2 = false;
        // activity
        com.nordetra.filecloud.ui.RankingListActivity activity = mActivity;
        // activity.month()
        boolean activityJavaLangObjectNull3 = false;



        // sourceId comes from the listeners built in the constructor; id 2 belongs to the refresh
        // listener and is handled in _internalCallbackOnOperate.
        switch(sourceId) {
            case 1: {
                // activity.finish()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
            // tvTab2 carries id 4 and so calls month(), while tvTab1 (id 3) calls week() and
            // tvTab3 (id 5) calls total().
            case 4: {
                // activity.month()

                activityJavaLangObjectNull3 = (activity) != (null);
                if (activityJavaLangObjectNull3) {




                    activity.month();
                }
                break;
            }
            case 5: {
                // activity.total()

                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {




                    activity.total();
                }
                break;
            }
            case 3: {
                // activity.week()

                activityJavaLangObjectNull2 = (activity) != (null);
                if (activityJavaLangObjectNull2) {




                    activity.week();
                }
                break;
            }
        }
    }
    /**
     * Only one operate listener exists, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnOperate(int sourceId) {
        // localize variables for thread safety
        // activity
        com.nordetra.filecloud.ui.RankingListActivity activity = mActivity;
        // activity.onSwipeRefresh()
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // Skips the refresh call while no activity is bound.
        if (activityJavaLangObjectNull) {

            activity.onSwipeRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.adapter3
        flag 1 (0x2L): activity.adapter1
        flag 2 (0x4L): activity.adapter2
        flag 3 (0x8L): activity.showList
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): activity.showList.get() == 1
        flag 7 (0x80L): activity.showList.get() == 1
        flag 8 (0x100L): activity.showList.get() == 3
        flag 9 (0x200L): activity.showList.get() == 3
        flag 10 (0x400L): activity.showList.get() == 2
        flag 11 (0x800L): activity.showList.get() == 2
    flag mapping end*/
}
