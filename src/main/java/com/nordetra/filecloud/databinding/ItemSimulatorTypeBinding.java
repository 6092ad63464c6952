/*
 * Carries the row state for item_simulator_type: a SimulatorsBean, its Integer position and an
 * ItemClickListener, each readable through a getter that returns the stored field. The concrete
 * subclass writes these fields from its setters and reads them when binding or when a click
 * arrives. The static inflate and bind factories pass R.layout.item_simulator_type to
 * ViewDataBinding, and the shorter forms add the default binding component.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.SimulatorsBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

/**
 * Base binding for item_simulator_type. It holds three bindable variables, and the subclass
 * supplies the setters that schedule a rebind. No view is exposed.
 */
public abstract class ItemSimulatorTypeBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected SimulatorsBean mItem;

  /**
   * Boxed, so it is null until set and may be set back to null.
   */
  @Nullable
  @Bindable
  protected Integer mPosition;

  @Nullable
  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Only the three ViewDataBinding arguments are taken; the subclass keeps its own references to
   * the row views.
   */
  protected ItemSimulatorTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SimulatorsBean item);

  @Nullable
  public SimulatorsBean getItem() {
    // Null until setItem runs, or after it is given null.
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    // Returns the listener that a row click is passed to; with null, the subclass ignores clicks.
    return mItemClickListener;
  }

  @NonNull
  public static ItemSimulatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimulatorTypeBinding>inflateInternal(inflater, R.layout.item_simulator_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimulatorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimulatorTypeBinding>inflateInternal(inflater, R.layout.item_simulator_type, null, false, component);
  }

  public static ItemSimulatorTypeBinding bind(@NonNull View view) {
    // Wraps an already inflated item_simulator_type view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimulatorTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimulatorTypeBinding)bind(component, view, R.layout.item_simulator_type);
  }
}
