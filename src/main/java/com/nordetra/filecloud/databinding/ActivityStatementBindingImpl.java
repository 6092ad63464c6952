/*
 * Connects the statement layout to a StatementActivity: the TextView in slot 1 gets a click
 * callback that calls agree() on whatever activity is stored when the tap happens. mapBindings
 * fills a three-slot array, and the constructor hands tv_content to the base class. invalidateAll
 * marks bit 0x2, setActivity marks bit 0x1, and executeBindings consumes both under the object
 * lock. Only the full-invalidation bit changes a view, so the listener is attached once and later
 * activity changes take effect through the callback.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;

/**
 * Binds StatementActivity into activity_statement. The agree button calls activity.agree(); the
 * consent text is filled by the activity itself.
 */
public class ActivityStatementBindingImpl extends ActivityStatementBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_content has no binding expression, so it is located by id and placed in slot 2; slots 0
    // and 1 are the tagged bound views.
    sViewsWithIds.put(com.nordetra.filecloud.R.id.tv_content, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the RelativeLayout root, 1 the clickable TextView and 2 tv_content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, replacing the -1 initial value; 0x2 is the bit that attaches
        // the click listener.
        mDirtyFlags = 0x2L;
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
      setActivity((com.nordetra.filecloud.ui.StatementActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.nordetra.filecloud.ui.StatementActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x1 is never tested by executeBindings, so this rebind changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
        // Set only on a full pass; the listener stays attached across later rebinds.
        this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Read into a local once so the null check and the call see the same value; a null activity
    // makes the tap do nothing.
    com.nordetra.filecloud.ui.StatementActivity activity = mActivity;
    if (activity != null) {
        activity.agree();
    }
  }
}
