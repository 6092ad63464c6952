/*
 * Declares the view handles and factory methods for the activity_my_download layout, bound to a
 * MyDownloadActivity. The layout has two RecyclerViews (rvDownloadComplete and rvDownloading), a
 * tab LinearLayout, and four TextViews for the delete-all label, the two tab labels and the title.
 * Every inflate and bind overload ends in inflateInternal or bind with this layout id. Each
 * returns a subclass instance that fills the final fields and implements setActivity, and callers
 * set the activity after inflating so the bound expressions and clicks can reach it.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.MyDownloadActivity;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDownloadComplete;

  @NonNull
  public final RecyclerView rvDownloading;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvAllDelete;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the layout's expressions; null until setActivity is called, and returned unchanged by
   * getActivity.
   */
  @Bindable
  protected MyDownloadActivity mActivity;

  protected ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDownloadComplete, RecyclerView rvDownloading, LinearLayout tab,
      TextView tvAllDelete, TextView tvTab1, TextView tvTab2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDownloadComplete = rvDownloadComplete;
    this.rvDownloading = rvDownloading;
    this.tab = tab;
    this.tvAllDelete = tvAllDelete;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable MyDownloadActivity activity);

  @Nullable
  public MyDownloadActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root supplies layout parameters, and the
    // inflated view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, null, false, component);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_my_download rather than inflating again.
    return (ActivityMyDownloadBinding)bind(component, view, R.layout.activity_my_download);
  }
}
