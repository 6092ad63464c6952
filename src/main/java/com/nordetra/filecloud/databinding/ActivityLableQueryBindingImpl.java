/*
 * Wires the activity_lable_query views to a TypeQueryActivity: the list's adapter comes from the
 * activity's appAdapter observable, and a click on the image finishes the activity. Three bits in
 * mDirtyFlags drive executeBindings: 0x1 when appAdapter reports a change, 0x2 when setActivity
 * runs and 0x4 after invalidateAll. Setters only raise bits and request a rebind, and
 * executeBindings then takes the bits and updates the views.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityLableQueryBindingImpl extends ActivityLableQueryBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by binding tag; each value is the view's slot in the bindings
    // array, so tv_title lands at 3 and refresh_home at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refresh_home, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback19;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityLableQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array: slots 0 to 2 hold the views the layout binds by tag,
    // and slots 3 and 4 hold the id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLableQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Binding tags serve only to locate views in mapBindings, so they are cleared here;
    // refreshHome and tvTitle were found by id and keep their tags.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.rvList.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with bit 0x4 alone, the full-refresh bit and the only one that
        // attaches the click listener.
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
    if (BR.activity == variableId) {
      setActivity((com.nordetra.filecloud.ui.TypeQueryActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.nordetra.filecloud.ui.TypeQueryActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityAppAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityAppAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> ActivityAppAdapter, int fieldId) {
    // Only a whole-object notification (BR._all), which ObservableField sends on set, marks the
    // adapter dirty; for any other id it returns false and asks for no rebind.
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
      // Bits are read and reset under the lock, so a change flagged while this pass runs survives
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nordetra.filecloud.ui.TypeQueryActivity activity = mActivity;
    com.nordetra.filecloud.common.base.CommonAdapter activityAppAdapterGet = null;
    androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.AppInfoBean.Records>> activityAppAdapter = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.appAdapter
                    activityAppAdapter = activity.appAdapter;
                }
                // Re-registering on each pass moves the observer to the current activity's
                // appAdapter; null, from a null activity, drops the old registration.
                updateRegistration(0, activityAppAdapter);


                if (activityAppAdapter != null) {
                    // read activity.appAdapter.get()
                    activityAppAdapterGet = activityAppAdapter.get();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView1.setOnClickListener(mCallback19);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Any of the three bits rebinds the adapter: setActivity right after construction leaves
        // 0x6, and 0x6 & 0x7 is non-zero. A null activity or an unset appAdapter passes null.
        com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.rvList, activityAppAdapterGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // activity
    com.nordetra.filecloud.ui.TypeQueryActivity activity = mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // mActivity is copied to a local before the null check, so a click with no activity set does
    // nothing.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {
        // activity.finish()
        activity.finish();
    }
  }
}
