/*
 * Gives typed access to the single ImageView of the view_pager_item layout. It creates instances
 * either by inflating that layout or by wrapping a view that is already inflated. Every factory
 * method ends in the data-binding library's inflateInternal or bind and passes the layout id, so
 * the concrete object returned is whatever the library maps to that id. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;

/**
 * Holds the page image of R.layout.view_pager_item. The layout binds no expressions.
 */
public abstract class ViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  protected ViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the mapped views, so ivImg stays the same view for the binding's whole
    // life.
    this.ivImg = ivImg;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPagerItemBinding>inflateInternal(inflater, R.layout.view_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ViewPagerItemBinding>inflateInternal(inflater, R.layout.view_pager_item, null, false, component);
  }

  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id instead of inflating, so view must be the root of an
    // inflated view_pager_item.
    return (ViewPagerItemBinding)bind(component, view, R.layout.view_pager_item);
  }
}
