/*
 * Holds the views of the item_ranking_list row layout, including its container rlLayout, plus
 * three bound values: a record, its list position and a click listener. inflate and bind produce
 * it for that layout, using the default binding component unless one is passed. Setters are
 * abstract; a subclass must store each value in its protected field for the matching getter to
 * return it.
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

public abstract class ItemRankingListBinding extends ViewDataBinding {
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
   * Record shown by the row; getItem returns whatever the subclass last stored, null before the
   * first set.
   */
  @Bindable
  protected AppInfoBean.Records mItem;

  /**
   * Boxed, so it can be null; getPosition returns it unchanged.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Views come from the subclass in the declared order; _localFieldCount goes straight to the base
   * class.
   */
  protected ItemRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implementations decide when the listener is read; getItemClickListener returns the stored
   * field as is.
   */
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankingListBinding>inflateInternal(inflater, R.layout.item_ranking_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankingListBinding>inflateInternal(inflater, R.layout.item_ranking_list, null, false, component);
  }

  /**
   * For a view that already exists; the result is cast to this type.
   */
  public static ItemRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankingListBinding)bind(component, view, R.layout.item_ranking_list);
  }
}
