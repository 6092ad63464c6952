/*
 * Binds the activity_parent views to a CommonActivity's load observable. Whether load holds a
 * string decides the value passed to showGone for a FrameLayout and a RotateCircleLoadingView, and
 * the string itself becomes a TextView's text. mDirtyFlags uses 0x1 for a load change, 0x2 for
 * setActivity and 0x4 for invalidateAll. executeBindings redoes every binding whenever any bit is
 * set, and no click callbacks exist here.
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

public class ActivityParentBindingImpl extends ActivityParentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only parent is found by id, landing in slot 4; the other four slots come from binding tags.
    sViewsWithIds.put(R.id.parent, 4);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final com.nordetra.filecloud.common.widget.RotateCircleLoadingView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the CoordinatorLayout root, 1 a FrameLayout, 2 the loading view, 3 the
    // TextView and 4 parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Binding tags serve only to locate views in mapBindings and are cleared; parent, found by id,
    // keeps its tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.nordetra.filecloud.common.widget.RotateCircleLoadingView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just 0x4, replacing the initial -1; every update checks mask 0x7, so this forces a
        // full pass.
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
      setActivity((com.nordetra.filecloud.common.base.CommonActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.nordetra.filecloud.common.base.CommonActivity Activity) {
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
        return onChangeActivityLoad((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityLoad(androidx.databinding.ObservableField<java.lang.String> ActivityLoad, int fieldId) {
    // Only BR._all, which ObservableField reports on set, raises bit 0x1; any other id asks for no
    // rebind.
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
      // Bits are read and reset under the lock, so a change raised during this pass stays for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nordetra.filecloud.common.base.CommonActivity activity = mActivity;
    boolean activityLoadGetJavaLangObjectNull = false;
    androidx.databinding.ObservableField<java.lang.String> activityLoad = null;
    java.lang.String activityLoadGet = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.load
                    activityLoad = activity.load;
                }
                // Re-registering on each pass moves the observer to the current activity's load;
                // null drops it.
                updateRegistration(0, activityLoad);


                if (activityLoad != null) {
                    // read activity.load.get()
                    activityLoadGet = activityLoad.get();
                }


                // read activity.load.get() != null
                activityLoadGetJavaLangObjectNull = (activityLoadGet) != (null);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Any non-null string, even an empty one, passes true. A null activity, null load or unset
        // load passes false to both calls and a null text below.
        com.nordetra.filecloud.common.custom.BindingParams.showGone(this.mboundView1, activityLoadGetJavaLangObjectNull);
        com.nordetra.filecloud.common.custom.BindingParams.showGone(this.mboundView2, activityLoadGetJavaLangObjectNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityLoadGet);
    }
  }
}
