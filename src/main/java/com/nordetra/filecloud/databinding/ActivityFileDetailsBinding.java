/*
 * Declares typed handles for the views of the activity_file_details layout, among them a Banner, a
 * RecyclerView, an EmuDetailScrollView and many text, image and container views, along with a
 * bindable FileDetailsActivity variable. The static inflate and bind methods pass
 * R.layout.activity_file_details to ViewDataBinding, which produces the concrete subclass and
 * hands the views it found to the protected constructor. That constructor only copies them into
 * final fields, so each field refers to the same view for the binding's whole lifetime.
 * setActivity is abstract and is supplied by the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.ui.FileDetailsActivity;
import com.nordetra.filecloud.widget.EmuDetailScrollView;
import com.youth.banner.Banner;

public abstract class ActivityFileDetailsBinding extends ViewDataBinding {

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

    /**
     * Declared as a plain View, unlike the other iv fields, so ImageView methods need a cast.
     */
    @NonNull
    public final View ivIndex2;

    @NonNull
    public final ImageView ivOrder;

    /**
     * Declared as an ImageView, like ivOrder.
     */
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
    public final RecyclerView rvImageList;

    /**
     * Typed as the app's EmuDetailScrollView, so its own methods are callable without a cast.
     */
    @NonNull
    public final EmuDetailScrollView svComic;

    @NonNull
    public final TextView tvAuthorTag;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCollects;

    @NonNull
    public final TextView tvDescItemTitle;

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

    /**
     * vIndex, vIndex1 and vIndexBasic are plain Views, so only View methods are available on them.
     */
    @NonNull
    public final View vIndex;

    @NonNull
    public final View vIndex1;

    @NonNull
    public final View vIndexBasic;

    /**
     * Null until the concrete binding's setActivity stores a value; getActivity returns this field
     * as it is.
     */
    @Bindable
    protected FileDetailsActivity mActivity;

    /**
     * The argument order must match the order in which the subclass passes the views. Swapping two
     * arguments of the same type, such as two TextViews, would still compile but would put the
     * wrong views in the fields.
     */
    protected ActivityFileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, TextView btnDownload, ImageView ivCollect, ImageView ivFileImg
        , ImageView ivImage, ImageView ivImageBg, View ivIndex2, ImageView ivOrder, ImageView ivOreder2
        , RelativeLayout llBasicContainer, LinearLayout llCollect, LinearLayout llDescContainer
        , RelativeLayout llDetail, RelativeLayout llDetailContainer, LinearLayout llIndex, LinearLayout llInfo
        , LinearLayout llLoading, LinearLayout llText, LinearLayout rlLayoutInfo, RelativeLayout rlNormal
        , RecyclerView rvImageList, EmuDetailScrollView svComic, TextView tvAuthorTag, TextView tvCollect
        , TextView tvCollects, TextView tvDescItemTitle, TextView tvDetails, TextView tvDetailsTitle
        , TextView tvDlPopularity, TextView tvFileName, TextView tvInfo, TextView tvIsoName
        , TextView tvPoint, TextView tvPopularity, TextView tvStatus, TextView tvTab, TextView tvTitle
        , TextView tvUpdate, TextView tvVersion, View vIndex, View vIndex1, View vIndexBasic) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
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
        this.rvImageList = rvImageList;
        this.svComic = svComic;
        this.tvAuthorTag = tvAuthorTag;
        this.tvCollect = tvCollect;
        this.tvCollects = tvCollects;
        this.tvDescItemTitle = tvDescItemTitle;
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
     * Abstract, so the concrete binding returned by inflate or bind decides how the activity is
     * stored and when the views are rebound.
     */
    public abstract void setActivity(@Nullable FileDetailsActivity activity);

    @Nullable
    public FileDetailsActivity getActivity() {
        // Returns null until setActivity has been called.
        return mActivity;
    }

    @NonNull
    public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that takes an explicit component; with attachToRoot true the
        // inflated tree is added to root.
        return ViewDataBinding.<ActivityFileDetailsBinding>inflateInternal(inflater, R.layout.activity_file_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, as the three-argument form does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and attachToRoot false: the root's layout_ attributes are not applied
        // against a container, and the view is left unattached for the caller to add.
        return ViewDataBinding.<ActivityFileDetailsBinding>inflateInternal(inflater, R.layout.activity_file_details, null, false, component);
    }

    public static ActivityFileDetailsBinding bind(@NonNull View view) {
        // Binds with the default component instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_file_details.
        return (ActivityFileDetailsBinding)bind(component, view, R.layout.activity_file_details);
    }
}
