/*
 * Declares the bound row for item_home_recommend, with a HomeLableBean item, its position and an
 * ItemClickListener as bindable variables, plus the tvDownload view. Subclasses implement the
 * three setters and write the protected fields. The static inflate and bind methods create or
 * attach an instance for that layout through ViewDataBinding.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.HomeLableBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

public abstract class ItemHomeRecommendBinding extends ViewDataBinding {

  // variables
  public abstract void setItem(@Nullable HomeLableBean item);
  public abstract void setPosition(@Nullable Integer position);
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  /**
   * Getters return the stored field as it is; they neither run nor wait for a pending rebind.
   */
  @Nullable
  public HomeLableBean getItem() {
    return mItem;
  }
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }


  @Nullable
  @Bindable
  protected HomeLableBean mItem;
  @Nullable
  @Bindable
  protected Integer mPosition;
  @Nullable
  @Bindable
  protected ItemClickListener mItemClickListener;
  @NonNull
  public final TextView tvDownload;

  /**
   * tvDownload is located by the subclass, and this constructor only stores it.
   */
  protected ItemHomeRecommendBinding(@Nullable java.lang.Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one and delegate to the
    // deprecated variants that take a component explicitly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, null, false, component);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBinding bind(@NonNull View view,
      @Nullable java.lang.Object component) {
    // view must be the root of an item_home_recommend layout for the result to be cast to this
    // type.
    return (ItemHomeRecommendBinding)bind(component, view, R.layout.item_home_recommend);
  }
}
