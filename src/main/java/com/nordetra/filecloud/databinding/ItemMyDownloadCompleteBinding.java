/*
 * Holds the views of the item_my_download_complete row layout together with three bound values: a
 * record, its list position and a click listener. Instances come from inflate or bind. All of
 * these end in ViewDataBinding for that layout and use the default binding component when none is
 * passed. The setters are abstract, so a subclass decides how each value reaches the views, while
 * the getters only return the protected fields that subclass writes.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

public abstract class ItemMyDownloadCompleteBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSavePath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View viewBottomLine;

  /**
   * Record shown by the row; the subclass stores it here before scheduling a rebind, and getItem
   * reads it back.
   */
  @Bindable
  protected AppInfoBean.Records mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The subclass passes views it has already located, in the order declared above;
   * _localFieldCount goes straight to the base class.
   */
  protected ItemMyDownloadCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, ImageView ivFileImg, TextView tvDownload, TextView tvFileName,
      TextView tvSavePath, TextView tvSize, View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.ivFileImg = ivFileImg;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvSavePath = tvSavePath;
    this.tvSize = tvSize;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * getItem returns null until an implementation has stored a record, and again after a null is
   * set.
   */
  public abstract void setItem(@Nullable AppInfoBean.Records item);

  @Nullable
  public AppInfoBean.Records getItem() {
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
    return mItemClickListener;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the new row is not added to it.
   */
  @NonNull
  public static ItemMyDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyDownloadCompleteBinding>inflateInternal(inflater, R.layout.item_my_download_complete, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated without a container's layout parameters.
   */
  @NonNull
  public static ItemMyDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyDownloadCompleteBinding>inflateInternal(inflater, R.layout.item_my_download_complete, null, false, component);
  }

  /**
   * For a view that already exists; the result is cast to this type.
   */
  public static ItemMyDownloadCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDownloadCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyDownloadCompleteBinding)bind(component, view, R.layout.item_my_download_complete);
  }
}
