/*
 * Concrete binding for activity_test that only maps views: mapBindings fills two slots, the root
 * RelativeLayout from its tag and the ViewPager by id, and the constructor hands both to the base
 * class. Since nothing is bound, invalidateAll sets one flag, hasPendingBindings reports it, and
 * executeBindings simply clears it.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;

/**
 * Maps activity_test's views. Nothing is bound, so setVariable accepts no id and a pass only clears
 * the flags.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager has no expression, so it is found by id and stored at slot 1; the root fills slot
    // 0.
    sViewsWithIds.put(R.id.viewpager, 1);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    // rvLayout is slot 0, the root view, so its tag is cleared before setRootTag marks the same
    // view.
    this.rvLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returning false tells callers that no variable id is recognised; the value is ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
