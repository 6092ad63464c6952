/*
 * Declares the binding type for the item_app_data row layout. It exposes eleven views and four
 * bindable variables: the record, its position, a total size and an item click listener. Getters
 * return the stored fields, and each setter is left to the concrete subclass, which decides what a
 * new value rebinds. The static inflate and bind methods create or attach the binding through the
 * data binding library, with the shorter overloads using DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;

public abstract class ItemAppDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImg;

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

  @NonNull
  public final View viewBottomLine;

  /**
   * Source of the row's text fields and icon URL once the subclass binds it.
   */
  @Bindable
  protected AppInfoBean.Records mItem;

  /**
   * Boxed, so it may be null; the subclass unboxes it with null treated as 0 for display.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stored for callers of getTotalSize; whether setting it changes any view is up to the subclass.
   */
  @Bindable
  protected Integer mTotalSize;

  /**
   * Invoked on row and download clicks with the clicked view, the record and the position.
   */
  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The view arguments arrive in the order the subclass picks them from the mapped slots; swapping
   * two of the same type would bind the wrong views.
   */
  protected ItemAppDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, ImageView ivFileImg, RelativeLayout rlLayout, TextView tvDownload,
      TextView tvFileName, TextView tvLanguage, TextView tvNum, TextView tvPt, TextView tvSize,
      TextView tvType, View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.ivFileImg = ivFileImg;
    this.rlLayout = rlLayout;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvLanguage = tvLanguage;
    this.tvNum = tvNum;
    this.tvPt = tvPt;
    this.tvSize = tvSize;
    this.tvType = tvType;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * The subclass's setItem marks the record dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable AppInfoBean.Records item);

  @Nullable
  public AppInfoBean.Records getItem() {
    return mItem;
  }

  /**
   * The subclass's setPosition marks the position dirty so the bottom line can be redrawn.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTotalSize(@Nullable Integer totalSize);

  @Nullable
  public Integer getTotalSize() {
    return mTotalSize;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so custom binding adapters registered there are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_app_data and returns its binding; with attachToRoot false, the caller must add
    // the root view to its parent.
    return ViewDataBinding.<ItemAppDataBinding>inflateInternal(inflater, R.layout.item_app_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ItemAppDataBinding>inflateInternal(inflater, R.layout.item_app_data, null, false, component);
  }

  @NonNull
  public static ItemAppDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the row view already exists, for example from a view holder, to get or create its
    // binding.
    return (ItemAppDataBinding)bind(component, view, R.layout.item_app_data);
  }
}
