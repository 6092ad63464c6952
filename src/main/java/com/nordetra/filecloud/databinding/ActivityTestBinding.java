/*
 * Declares the typed view holder for activity_test and exposes its root RelativeLayout and the
 * ViewPager as final fields. The static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_test. The shorter overloads supply the default
 * binding component, and the parentless forms use a null root without attaching.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nordetra.filecloud.R;

/**
 * Holds the views of R.layout.activity_test: the root layout, whose touches TestActivity forwards,
 * and the pager. The layout binds no expressions.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes the root and the pager in that order, casting them from its mapped-views
   * array.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLayout = rvLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component; the result is
    // never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_test; the returned binding is cast to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
