/*
 * Declares the view fields and factory methods for the activity_file_details_v2 layout, with a
 * FileDetailsActivity as its one variable. Each public final field holds one view passed in by a
 * subclass constructor, such as ActivityFileDetailsV2BindingImpl, which looks the views up in the
 * inflated tree. These fields are assigned once and never reassigned. The static inflate overloads
 * inflate that layout and return its binding, while bind wraps a view tree already inflated from
 * it. The subclass's setActivity writes mActivity, and getActivity reads it back.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.FileDetailsActivity;
import com.nordetra.filecloud.widget.EmuDetailScrollView;
import com.youth.banner.Banner;

/**
 * Abstract, so that view lookup and rebind logic live in the subclass. This type only exposes the
 * views and the activity variable.
 */
public abstract class ActivityFileDetailsV2Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFileImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final View ivIndex2;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivOreder2;

  @NonNull
  public final RelativeLayout llBasicContainer;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDescContainer;

  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final RelativeLayout llDetailContainer;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout rlLayoutInfo;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final EmuDetailScrollView svComic;

  @NonNull
  public final TextView tvAuthorTag;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollects;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvDlPopularity;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsoName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vIndex;

  @NonNull
  public final View vIndex1;

  @NonNull
  public final View vIndexBasic;

  @Bindable
  protected FileDetailsActivity mActivity;

  /**
   * Parameters follow the field names, not the layout's slot order. _localFieldCount tells the
   * base class how many observables it may register; the Impl passes 1.
   */
  protected ActivityFileDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btnDownload, ImageView ivCollect, ImageView ivFileImg,
      ImageView ivImage, ImageView ivImageBg, View ivIndex2, ImageView ivOrder, ImageView ivOreder2,
      RelativeLayout llBasicContainer, LinearLayout llCollect, LinearLayout llDescContainer,
      RelativeLayout llDetail, RelativeLayout llDetailContainer, LinearLayout llIndex,
      LinearLayout llInfo, LinearLayout llLoading, LinearLayout llText, LinearLayout rlLayoutInfo,
      RelativeLayout rlNormal, EmuDetailScrollView svComic, TextView tvAuthorTag,
      TextView tvCollect, TextView tvCollects, TextView tvDetails, TextView tvDetailsTitle,
      TextView tvDlPopularity, TextView tvFileName, TextView tvInfo, TextView tvIsoName,
      TextView tvPoint, TextView tvPopularity, TextView tvStatus, TextView tvTab, TextView tvTitle,
      TextView tvUpdate, TextView tvVersion, View vIndex, View vIndex1, View vIndexBasic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnDownload = btnDownload;
    this.ivCollect = ivCollect;
    this.ivFileImg = ivFileImg;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.ivIndex2 = ivIndex2;
    this.ivOrder = ivOrder;
    this.ivOreder2 = ivOreder2;
    this.llBasicContainer = llBasicContainer;
    this.llCollect = llCollect;
    this.llDescContainer = llDescContainer;
    this.llDetail = llDetail;
    this.llDetailContainer = llDetailContainer;
    this.llIndex = llIndex;
    this.llInfo = llInfo;
    this.llLoading = llLoading;
    this.llText = llText;
    this.rlLayoutInfo = rlLayoutInfo;
    this.rlNormal = rlNormal;
    this.svComic = svComic;
    this.tvAuthorTag = tvAuthorTag;
    this.tvCollect = tvCollect;
    this.tvCollects = tvCollects;
    this.tvDetails = tvDetails;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDlPopularity = tvDlPopularity;
    this.tvFileName = tvFileName;
    this.tvInfo = tvInfo;
    this.tvIsoName = tvIsoName;
    this.tvPoint = tvPoint;
    this.tvPopularity = tvPopularity;
    this.tvStatus = tvStatus;
    this.tvTab = tvTab;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.vIndex = vIndex;
    this.vIndex1 = vIndex1;
    this.vIndexBasic = vIndexBasic;
  }

  /**
   * The Impl stores the value, marks dirty bit 0x2, notifies BR.activity and schedules a rebind.
   */
  public abstract void setActivity(@Nullable FileDetailsActivity activity);

  /**
   * Returns whatever setActivity last stored, or null before any call.
   */
  @Nullable
  public FileDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new views are added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityFileDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component, which may be null. It inflates
   * R.layout.activity_file_details_v2 and returns the binding the library creates for it.
   */
  @NonNull
  @Deprecated
  public static ActivityFileDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileDetailsV2Binding>inflateInternal(inflater, R.layout.activity_file_details_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityFileDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is not attached anywhere and has no
   * parent layout parameters applied.
   */
  @NonNull
  @Deprecated
  public static ActivityFileDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileDetailsV2Binding>inflateInternal(inflater, R.layout.activity_file_details_v2, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_file_details_v2, using the default
   * component.
   */
  public static ActivityFileDetailsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to create for the view, and the cast relies on
   * that being this type.
   */
  @Deprecated
  public static ActivityFileDetailsV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileDetailsV2Binding)bind(component, view, R.layout.activity_file_details_v2);
  }
}
