/*
 * Declares the binding contract for the item_file_data row layout. Nine views found in the
 * inflated hierarchy are exposed as public final fields. Three bindable values sit alongside them:
 * a FileBean item, its Integer position and an ItemClickListener. The setters are abstract, so the
 * concrete binding decides how a change reaches the views, while the getters return the stored
 * values. The static inflate and bind methods all pass R.layout.item_file_data to ViewDataBinding,
 * and the overloads without a component supply the default one.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.FileBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

@SuppressWarnings("unused")
public abstract class ItemFileDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Bindable fields get BR ids (item, position, itemClickListener), which the concrete setVariable
   * dispatches on.
   */
  @Bindable
  protected FileBean mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Each view arrives already cast from the slot where the subclass found it; the parameter order,
   * not the view ids, decides which field receives which view.
   */
  protected ItemFileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFileImg, RelativeLayout rlLayout, TextView tvDownload, TextView tvFileName,
      TextView tvLanguage, TextView tvNum, TextView tvPt, TextView tvSize, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFileImg = ivFileImg;
    this.rlLayout = rlLayout;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvLanguage = tvLanguage;
    this.tvNum = tvNum;
    this.tvPt = tvPt;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable FileBean item);

  @Nullable
  public FileBean getItem() {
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
  public static ItemFileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new row is added to root at once; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemFileDataBinding>inflateInternal(inflater, R.layout.item_file_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the view detached, with no container layout params.
    return ViewDataBinding.<ItemFileDataBinding>inflateInternal(inflater, R.layout.item_file_data, null, false, component);
  }

  public static ItemFileDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from item_file_data, instead of inflating a
    // new one.
    return (ItemFileDataBinding)bind(component, view, R.layout.item_file_data);
  }
}
