/*
 * Declares the binding contract for the item_home_lable layout. It exposes a single tag TextView.
 * A LabelsBean item, its Integer position and an ItemClickListener are the values a concrete
 * binding pushes into it. The setters are abstract and the getters return whatever was last
 * stored. The static factories either inflate the layout or wrap an existing view through
 * ViewDataBinding, supplying the default binding component when the caller gives none.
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
import com.nordetra.filecloud.bean.LabelsBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

@SuppressWarnings("unused")
public abstract class ItemHomeLableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Bindable, so each value has a BR id that a concrete setVariable can dispatch on.
   */
  @Bindable
  protected LabelsBean mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The tag view is passed in already located and cast by the subclass.
   */
  protected ItemHomeLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  /**
   * Abstract so the concrete binding can schedule a view refresh when the item changes, rather
   * than only storing it.
   */
  public abstract void setItem(@Nullable LabelsBean item);

  @Nullable
  public LabelsBean getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable
      ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemHomeLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root now; with false, it stays detached but
    // takes root's layout params.
    return ViewDataBinding.<ItemHomeLableBinding>inflateInternal(inflater, R.layout.item_home_lable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Keeps the default component when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout params.
    return ViewDataBinding.<ItemHomeLableBinding>inflateInternal(inflater, R.layout.item_home_lable, null, false, component);
  }

  public static ItemHomeLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_home_lable view in a binding instead of inflating a new one.
    return (ItemHomeLableBinding)bind(component, view, R.layout.item_home_lable);
  }
}
