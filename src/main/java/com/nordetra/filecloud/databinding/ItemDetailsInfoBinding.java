/*
 * Declares the binding contract for the item_details_info layout. It exposes one title TextView
 * and holds a bindable DetailsBean item and Integer position. Static factories either inflate the
 * layout or attach to a view that is already inflated. The setters are abstract, so the concrete
 * binding decides how a new value reaches the views, while the getters just return the last stored
 * value.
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
import com.nordetra.filecloud.bean.DetailsBean;

@SuppressWarnings("unused")
public abstract class ItemDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescItemTitle;

  @Bindable
  protected DetailsBean mItem;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives the title view already found and cast by the subclass; the local field count goes to
   * ViewDataBinding as the number of observable local fields it tracks.
   */
  protected ItemDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescItemTitle = tvDescItemTitle;
  }

  /**
   * Abstract so the concrete binding can mark the item as changed and schedule a view refresh,
   * rather than only storing it.
   */
  public abstract void setItem(@Nullable DetailsBean item);

  @Nullable
  public DetailsBean getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_details_info and returns the binding tied to the new
    // views; with attachToRoot false, root only supplies layout params and the view stays
    // detached.
    return ViewDataBinding.<ItemDetailsInfoBinding>inflateInternal(inflater, R.layout.item_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created with no parent and no container layout
    // params.
    return ViewDataBinding.<ItemDetailsInfoBinding>inflateInternal(inflater, R.layout.item_details_info, null, false, component);
  }

  public static ItemDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that was already inflated from item_details_info, instead of
    // inflating a new one.
    return (ItemDetailsInfoBinding)bind(component, view, R.layout.item_details_info);
  }
}
