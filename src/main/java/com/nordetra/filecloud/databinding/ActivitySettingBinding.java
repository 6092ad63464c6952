/*
 * Declares the binding type for the setting screen. It holds final references to the views the
 * layout names, a bindable SettingActivity, and static inflate and bind helpers that hand layout
 * activity_setting to the data binding library. A subclass fills the view fields through the
 * constructor and supplies setActivity. The overloads without a component argument pass the
 * library's default component, and the component overloads are marked deprecated.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and is marked non-null. Its position in
   * the constructor's parameter list is the order in which the subclass passes views from its
   * bindings array.
   */
  @NonNull
  public final Switch autoSwitch;

  @NonNull
  public final View linePath;

  @NonNull
  public final RelativeLayout rlIdContainer;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLayout3;

  @NonNull
  public final RelativeLayout rlLayoutServerNode;

  @NonNull
  public final RelativeLayout rlVersionContainer;

  @NonNull
  public final Switch swMerge;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageSetting;

  @NonNull
  public final TextView tvMergeTitle;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNodeTips;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPathTitle;

  @NonNull
  public final TextView tvServerNode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Holds the activity last passed to setActivity. getActivity returns it, and returns null before
   * any activity is set.
   */
  @Bindable
  protected SettingActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the setting
   * subclass passes 0. The view arguments must arrive in exactly this order, because each one is
   * stored by position.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoSwitch, View linePath, RelativeLayout rlIdContainer, RelativeLayout rlLayout,
      RelativeLayout rlLayout2, RelativeLayout rlLayout3, RelativeLayout rlLayoutServerNode,
      RelativeLayout rlVersionContainer, Switch swMerge, TextView tvAboutUs, TextView tvId,
      TextView tvLanguage, TextView tvLanguageSetting, TextView tvMergeTitle, TextView tvNewVersion,
      TextView tvNodeTips, TextView tvPath, TextView tvPathTitle, TextView tvServerNode,
      TextView tvTitle, TextView tvVersion, View view1, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSwitch = autoSwitch;
    this.linePath = linePath;
    this.rlIdContainer = rlIdContainer;
    this.rlLayout = rlLayout;
    this.rlLayout2 = rlLayout2;
    this.rlLayout3 = rlLayout3;
    this.rlLayoutServerNode = rlLayoutServerNode;
    this.rlVersionContainer = rlVersionContainer;
    this.swMerge = swMerge;
    this.tvAboutUs = tvAboutUs;
    this.tvId = tvId;
    this.tvLanguage = tvLanguage;
    this.tvLanguageSetting = tvLanguageSetting;
    this.tvMergeTitle = tvMergeTitle;
    this.tvNewVersion = tvNewVersion;
    this.tvNodeTips = tvNodeTips;
    this.tvPath = tvPath;
    this.tvPathTitle = tvPathTitle;
    this.tvServerNode = tvServerNode;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * The subclass implements this: it stores the activity, marks it dirty, notifies BR.activity and
   * requests a rebind.
   */
  public abstract void setActivity(@Nullable SettingActivity Activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no layout parameters come from a parent
    // and the new tree is not attached anywhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast relies on that view coming from layout
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
