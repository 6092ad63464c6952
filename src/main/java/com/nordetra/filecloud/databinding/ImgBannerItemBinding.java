/*
 * Declares the binding type for the img_banner_item layout, which exposes its card and image views
 * and a StatementActivity variable. The static inflate and bind methods create the binding or
 * attach it to an existing view through the data binding library, and return it as this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.StatementActivity;

public abstract class ImgBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivImg;

  /**
   * Read through getActivity; only the concrete subclass's setActivity writes it.
   */
  @Bindable
  protected StatementActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; the two views
   * come from slots filled when the layout was mapped.
   */
  protected ImgBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.ivImg = ivImg;
  }

  /**
   * Left to the subclass, which decides whether a new value triggers a rebind.
   */
  public abstract void setActivity(@Nullable StatementActivity activity);

  @Nullable
  public StatementActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ImgBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: root supplies layout parameters, and the
    // view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ImgBannerItemBinding>inflateInternal(inflater, R.layout.img_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImgBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ImgBannerItemBinding>inflateInternal(inflater, R.layout.img_banner_item, null, false, component);
  }

  @NonNull
  public static ImgBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from img_banner_item
    // and casts it to this type.
    return (ImgBannerItemBinding)bind(component, view, R.layout.img_banner_item);
  }
}
