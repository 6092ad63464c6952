/*
 * Declares the view handles and factory methods for the activity_lable_query layout, which holds a
 * SmartRefreshLayout, a RecyclerView and a title TextView bound to a TypeQueryActivity. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * Each returns a subclass instance that fills the final view fields through the protected
 * constructor and implements setActivity. Callers inflate or bind first, then call setActivity so
 * the layout's expressions can read the activity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.TypeQueryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLableQueryBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Variable read by the layout's expressions; it stays null until setActivity is called, and
   * getActivity returns it as is.
   */
  @Bindable
  protected TypeQueryActivity mActivity;

  protected ActivityLableQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshHome, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHome = refreshHome;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable TypeQueryActivity activity);

  @Nullable
  public TypeQueryActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLableQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root supplies layout parameters, and the
    // inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLableQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLableQueryBinding>inflateInternal(inflater, R.layout.activity_lable_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLableQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLableQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLableQueryBinding>inflateInternal(inflater, R.layout.activity_lable_query, null, false, component);
  }

  @NonNull
  public static ActivityLableQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLableQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_lable_query instead of inflating a new one.
    return (ActivityLableQueryBinding)bind(component, view, R.layout.activity_lable_query);
  }
}
