/*
 * Declares the binding type for the simulator screen layout. It exposes one non-null title
 * TextView and a bindable SimulatorTypeActivity, and a subclass supplies setActivity. Static
 * helpers inflate activity_simulator or bind an existing view through the data binding library,
 * using the default component unless one is given.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.SimulatorTypeActivity;

public abstract class ActivitySimulatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the activity passed to setActivity; getActivity returns null until one is set.
   */
  @Bindable
  protected SimulatorTypeActivity mActivity;

  /**
   * Only the title view is passed up. _localFieldCount goes to the base class as the number of
   * observable slots to reserve.
   */
  protected ActivitySimulatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable SimulatorTypeActivity Activity);

  @Nullable
  public SimulatorTypeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorBinding>inflateInternal(inflater, R.layout.activity_simulator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters from a parent are
    // applied.
    return ViewDataBinding.<ActivitySimulatorBinding>inflateInternal(inflater, R.layout.activity_simulator, null, false, component);
  }

  public static ActivitySimulatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from layout activity_simulator.
    return (ActivitySimulatorBinding)bind(component, view, R.layout.activity_simulator);
  }
}
