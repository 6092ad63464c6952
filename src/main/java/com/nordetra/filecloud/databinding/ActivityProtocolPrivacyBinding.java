/*
 * Declares the view handles and factory methods for the activity_protocol_privacy layout: three
 * TextViews named tvAccept, tvProtocol and tvTitle, bound to a ProtocolPrivacyActivity. Every
 * inflate and bind overload reaches ViewDataBinding with R.layout.activity_protocol_privacy. Each
 * returns a subclass instance that assigns the final fields through the protected constructor and
 * implements setActivity. The activity must be set after inflating before the layout's expressions
 * can read it.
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
import com.nordetra.filecloud.ui.ProtocolPrivacyActivity;

public abstract class ActivityProtocolPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setActivity is called; getActivity returns it unchanged.
   */
  @Bindable
  protected ProtocolPrivacyActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already cast.
   */
  protected ActivityProtocolPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAccept, TextView tvProtocol, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccept = tvAccept;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable ProtocolPrivacyActivity activity);

  @Nullable
  public ProtocolPrivacyActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityProtocolPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_privacy, null, false, component);
  }

  @NonNull
  public static ActivityProtocolPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_protocol_privacy.
    return (ActivityProtocolPrivacyBinding)bind(component, view, R.layout.activity_protocol_privacy);
  }
}
