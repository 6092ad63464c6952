/*
 * Declares the binding type for the ranking list layout. Its final fields hold the refresh layout,
 * the tab row, the three tab texts and the title, and mActivity holds the bound
 * RankingListActivity. Every inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload ends in bind, all with R.layout.activity_ranking_list. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). ActivityRankingListBindingImpl supplies
 * setActivity and the view updates.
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

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.RankingListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setActivity in the subclass, which also calls notifyPropertyChanged(BR.activity);
   * getActivity returns it and gives null until it is set.
   */
  @Bindable
  protected RankingListActivity mActivity;

  /**
   * _localFieldCount sizes the table of observables that the subclass watches;
   * ActivityRankingListBindingImpl passes 4, one slot each for the three adapter fields and
   * showList.
   */
  protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshHome, LinearLayout tab, TextView tvTab1, TextView tvTab2,
      TextView tvTab3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHome = refreshHome;
    this.tab = tab;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable RankingListActivity activity);

  @Nullable
  public RankingListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back unattached to any
    // parent.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a root, layout params are resolved against it, and attachToRoot decides whether the
    // tree is also added to it.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ranking_list.
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
