/*
 * Declares the bound row for item_my_download, with an AppInfoBean.Records item, its position and
 * an ItemClickListener as bindable variables. It also holds nine public view fields, ranging from
 * an AnimDownloadProgressButton and a FlikerProgressBar to TextViews and a plain View. Subclasses
 * implement the setters and fill the protected fields. The static inflate and bind methods create
 * or attach an instance for that layout through ViewDataBinding.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.custom.ItemClickListener;
import com.nordetra.filecloud.widget.AnimDownloadProgressButton;
import com.nordetra.filecloud.widget.FlikerProgressBar;

public abstract class ItemMyDownloadBinding extends ViewDataBinding {

  // variables
  public abstract void setItem(@Nullable AppInfoBean.Records item);
  public abstract void setPosition(@Nullable Integer position);
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  /**
   * Getters return whatever the last setter stored, even if the views have not been rebound yet.
   */
  @Nullable
  public AppInfoBean.Records getItem() {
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
  protected AppInfoBean.Records mItem;
  @Nullable
  @Bindable
  protected Integer mPosition;
  @Nullable
  @Bindable
  protected ItemClickListener mItemClickListener;
  @NonNull
  public final AnimDownloadProgressButton alpbStatus;
  @NonNull
  public final CardView cvImg;
  @NonNull
  public final FlikerProgressBar flikerbar;
  @NonNull
  public final ImageView ivFileImg;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvDownload;
  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final View viewBottomLine;

  /**
   * Views are passed in the order the fields are declared. The subclass takes each one from its
   * binding array, and this constructor only stores them.
   */
  protected ItemMyDownloadBinding(@Nullable java.lang.Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull AnimDownloadProgressButton alpbStatus, @NonNull CardView cvImg,
      @NonNull FlikerProgressBar flikerbar, @NonNull ImageView ivFileImg,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownload, @NonNull TextView tvFileName,
      @NonNull TextView tvSize, @NonNull View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alpbStatus = alpbStatus;
    this.cvImg = cvImg;
    this.flikerbar = flikerbar;
    this.ivFileImg = ivFileImg;
    this.progressBar = progressBar;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvSize = tvSize;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, as do the other overloads that have no
    // component argument.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    // With attachToRoot false, root supplies only layout parameters under the standard
    // LayoutInflater rule, and the caller adds the view itself.
    return androidx.databinding.ViewDataBinding.<ItemMyDownloadBinding>inflateInternal(inflater, R.layout.item_my_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return androidx.databinding.ViewDataBinding.<ItemMyDownloadBinding>inflateInternal(inflater, R.layout.item_my_download, null, false, component);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDownloadBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
    // view must be the root of an item_my_download layout; the result is then cast to this type.
    return (ItemMyDownloadBinding)bind(component, view, R.layout.item_my_download);
  }
}
