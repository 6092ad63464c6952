/*
 * Declares the typed view holder for the statement screen: it keeps the consent TextView and a
 * StatementActivity variable, and a concrete subclass does the binding. Callers get an instance
 * through the static inflate and bind factories. These all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_statement, and the shorter overloads only add the
 * default binding component. After construction, the subclass's setActivity stores the activity,
 * and getActivity returns whatever was last stored.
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

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.StatementActivity;

/**
 * Holds the consent text of R.layout.activity_statement and the StatementActivity variable.
 * The subclass supplies setActivity and all binding logic.
 */
public abstract class ActivityStatementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass hands over, and never reassigned.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Null is allowed, and the subclass then skips every call that needs the activity.
   */
  @Bindable
  protected StatementActivity mActivity;

  /**
   * The view arguments must arrive in this order, matching the casts passed in by the subclass.
   */
  protected ActivityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * The subclass stores the value in mActivity and requests a rebind, so getActivity returns it
   * afterwards.
   */
  public abstract void setActivity(@Nullable StatementActivity activity);

  @Nullable
  public StatementActivity getActivity() {
    // Returns null until setActivity has been called, or after it was called with null.
    return mActivity;
  }

  /**
   * Inflates with the default binding component. Pass attachToRoot false when the caller adds the
   * view itself.
   */
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; the shorter overload passes the default.
   */
  @Deprecated
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatementBinding>inflateInternal(inflater, R.layout.activity_statement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no root layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload but with a caller-chosen component; the null root and false
   * attachToRoot are fixed.
   */
  @Deprecated
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatementBinding>inflateInternal(inflater, R.layout.activity_statement, null, false, component);
  }

  /**
   * The view must have been inflated from this same layout.
   */
  @NonNull
  public static ActivityStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.bind and casts the returned binding to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStatementBinding)bind(component, view, R.layout.activity_statement);
  }
}
