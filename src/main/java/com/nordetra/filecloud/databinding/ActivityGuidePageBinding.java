/*
 * Declares the typed binding for the guide-page layout. It holds two view references, a Banner and
 * the skip TextView, taken from the inflated layout, plus five bindable variables with getters.
 * Static factories either inflate R.layout.activity_guide_page or attach to a view that is already
 * inflated. The setters are abstract, so callers work with the concrete instance that inflate or
 * bind returns. They must call setActivity on it before clicks or visibility bindings can reach
 * the activity.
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
import com.nordetra.filecloud.common.custom.DealDataListener;
import com.nordetra.filecloud.common.custom.ItemClickListener;
import com.nordetra.filecloud.common.custom.LongClickListener;
import com.nordetra.filecloud.common.custom.TouchListener;
import com.nordetra.filecloud.ui.GuidePageActivity;
import com.youth.banner.Banner;

public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvSkip;

  @Bindable
  protected GuidePageActivity mActivity;

  @Bindable
  protected ItemClickListener mItemClickListener;

  @Bindable
  protected LongClickListener mLongClickListener;

  @Bindable
  protected TouchListener mTouchListener;

  @Bindable
  protected DealDataListener mDealDataListener;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable slots the subclass may register, and it is passed straight to ViewDataBinding.
   */
  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvSkip = tvSkip;
  }

  /**
   * Implementations decide whether storing the activity also schedules a rebind. The getter below
   * only returns the stored field.
   */
  public abstract void setActivity(@Nullable GuidePageActivity activity);

  @Nullable
  public GuidePageActivity getActivity() {
    return mActivity;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setLongClickListener(@Nullable LongClickListener longClickListener);

  @Nullable
  public LongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setTouchListener(@Nullable TouchListener touchListener);

  @Nullable
  public TouchListener getTouchListener() {
    return mTouchListener;
  }

  public abstract void setDealDataListener(@Nullable DealDataListener dealDataListener);

  @Nullable
  public DealDataListener getDealDataListener() {
    return mDealDataListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * params, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new root has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_guide_page, because the binding is
    // looked up by that layout id.
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
