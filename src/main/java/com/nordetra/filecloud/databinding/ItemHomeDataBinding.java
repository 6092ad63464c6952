/*
 * Declares the binding contract for the item_home_data row. It exposes three views: an image, a
 * download text and a file name text. The bindable values are a HomeBean item, its Integer
 * position and an ItemClickListener. The abstract setters leave update scheduling to the concrete
 * binding, and the getters return the last stored value. The inflate and bind factories all
 * resolve to R.layout.item_home_data through ViewDataBinding, using the default binding component
 * when none is passed.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.HomeBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

@SuppressWarnings("unused")
public abstract class ItemHomeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  /**
   * Protected so the concrete binding can read these values during a binding pass and at click
   * time.
   */
  @Bindable
  protected HomeBean mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The views arrive already cast from their slots; the parameter order here decides which field
   * gets which view.
   */
  protected ItemHomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFileImg, TextView tvDownload, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFileImg = ivFileImg;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
  }

  public abstract void setItem(@Nullable HomeBean item);

  @Nullable
  public HomeBean getItem() {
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
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new row is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<ItemHomeDataBinding>inflateInternal(inflater, R.layout.item_home_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent at all.
    return ViewDataBinding.<ItemHomeDataBinding>inflateInternal(inflater, R.layout.item_home_data, null, false, component);
  }

  public static ItemHomeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from item_home_data, instead of inflating
    // again.
    return (ItemHomeDataBinding)bind(component, view, R.layout.item_home_data);
  }
}
