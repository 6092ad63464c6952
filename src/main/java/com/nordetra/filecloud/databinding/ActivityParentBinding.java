/*
 * Declares the handles and factory methods for the activity_parent layout, bound to a
 * CommonActivity; its one exposed view is a FrameLayout named parent. The inflate and bind
 * overloads all go through ViewDataBinding with this layout id. Each yields a subclass that fills
 * parent and implements setActivity. A caller binds the activity after inflating so the layout can
 * read its load field.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonActivity;

public abstract class ActivityParentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parent;

  /**
   * Expression variable, null before setActivity; getActivity returns it unchanged.
   */
  @Bindable
  protected CommonActivity mActivity;

  protected ActivityParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  public abstract void setActivity(@Nullable CommonActivity activity);

  @Nullable
  public CommonActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentBinding>inflateInternal(inflater, R.layout.activity_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityParentBinding>inflateInternal(inflater, R.layout.activity_parent, null, false, component);
  }

  @NonNull
  public static ActivityParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_parent.
    return (ActivityParentBinding)bind(component, view, R.layout.activity_parent);
  }
}
