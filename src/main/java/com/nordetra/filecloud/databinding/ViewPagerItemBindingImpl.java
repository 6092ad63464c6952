/*
 * Builds the concrete binding for view_pager_item. mapBindings walks the inflated tree into a
 * two-slot array: the root CardView goes to index 0 and the view with id iv_img to index 1, and
 * the constructor hands these to the parent. A single dirty flag is the only state. It is set on
 * creation and by invalidateAll, read by hasPendingBindings and cleared by executeBindings, always
 * under the same lock.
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
 * Maps view_pager_item's views. Nothing is bound, so setVariable accepts no id and a pass only
 * clears the flags.
 */
public class ViewPagerItemBindingImpl extends ViewPagerItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 must match the bindings[1] slot that the private constructor casts to ImageView;
    // index 0 is kept for the root.
    sViewsWithIds.put(R.id.iv_img, 1);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ViewPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of view slots: the root plus the one id put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the layout's tag on the root, after which setRootTag stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit; hasPendingBindings treats any non-zero value as pending.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting under the lock keeps hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
