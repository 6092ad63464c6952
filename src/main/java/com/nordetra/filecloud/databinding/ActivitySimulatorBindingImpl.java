/*
 * Keeps activity_simulator in step with a SimulatorTypeActivity through dirty bits: 0x1 when the
 * watched activity.adapter field changes, 0x2 when a new activity is set, and 0x4 for a full
 * rebind. Either change requests a rebind. executeBindings then clears the bits under the lock,
 * re-reads activity.adapter, registers on it again and hands its current adapter to the list. The
 * back image's listener is attached only on a full rebind, and its callback finishes whichever
 * activity is set at click time.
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

/**
 * Binds SimulatorTypeActivity into activity_simulator. The back image finishes the activity, and the
 * list takes activity.adapter and follows changes to that observable.
 */
public class ActivitySimulatorBindingImpl extends ActivitySimulatorBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tv_title has no binding expression, so it is found by id and passed to the base class as
    // bindings[3]; the other three views are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivitySimulatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of views mapBindings collects: slots 0 to 2 are bound views and slot 3 is
    // tv_title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySimulatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One watched observable: activity.adapter in registration slot 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
    // The full invalidation here makes the first pass bind everything, including the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 is part of every mask executeBindings tests and so
        // already covers all bindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is set, that is, between a change and the next executeBindings.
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
      setActivity((com.nordetra.filecloud.ui.SimulatorTypeActivity) variable);
    }
    else {
      // An unknown variable id returns false, so the caller can tell this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.nordetra.filecloud.ui.SimulatorTypeActivity Activity) {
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
        return onChangeActivityAdapter((androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.SimulatorsBean>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityAdapter(androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.SimulatorsBean>> ActivityAdapter, int fieldId) {
    // ObservableField.set notifies with BR._all, so only that id counts. Returning true makes the
    // base class schedule a rebind.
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
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets fresh bits and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nordetra.filecloud.ui.SimulatorTypeActivity activity = mActivity;
    com.nordetra.filecloud.common.base.CommonAdapter activityAdapterGet = null;
    androidx.databinding.ObservableField<com.nordetra.filecloud.common.base.CommonAdapter<com.nordetra.filecloud.bean.SimulatorsBean>> activityAdapter = null;

    // A bare adapter change gives 0x1: the 0x7 test passes and the list is reset, but the 0x4 test
    // fails, so the listener is left alone.
    if ((dirtyFlags & 0x7L) != 0) {
                if (activity != null) {
                    // read activity.adapter
                    activityAdapter = activity.adapter;
                }
                // Runs even when the activity or its field is null; registering null drops the old
                // listener, so a replaced activity stops driving this list.
                updateRegistration(0, activityAdapter);

                if (activityAdapter != null) {
                    // read activity.adapter.get()
                    activityAdapterGet = activityAdapter.get();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null activity or an empty field passes null here.
        com.nordetra.filecloud.common.custom.BindingSlide.setAdapter(this.mboundView2, activityAdapterGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mActivity is read when the click happens, so a click after the variable has been cleared
    // does nothing.
    com.nordetra.filecloud.ui.SimulatorTypeActivity activity = mActivity;
    if (activity != null) {
        activity.finish();
    }
  }
}
