/*
 * Declares the typed binding for the home layout. It holds seven view references, including the
 * pull-to-refresh container, the tag list and its indicator, plus a single bindable HomeActivity
 * variable. Static factories inflate R.layout.activity_home or attach to an existing view, falling
 * back to DataBindingUtil's default component when none is given. The instance they return
 * supplies the setActivity implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.HomeActivity;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.widget.TreeIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TreeIndicator tiTag;

  @NonNull
  public final TextView tvInput;

  @Bindable
  protected HomeActivity mActivity;

  /**
   * Views arrive already resolved from the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass uses.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivHeadBg, ImageView ivSetting, SmartRefreshLayout refreshHome,
      RecyclerView rvTag, TreeIndicator tiTag, TextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHeadBg = ivHeadBg;
    this.ivSetting = ivSetting;
    this.refreshHome = refreshHome;
    this.rvTag = rvTag;
    this.tiTag = tiTag;
    this.tvInput = tvInput;
  }

  /**
   * The stored activity is what click handlers and adapter bindings read; getActivity returns that
   * stored value.
   */
  public abstract void setActivity(@Nullable HomeActivity activity);

  @Nullable
  public HomeActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_home for the cast to succeed.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
