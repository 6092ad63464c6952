/*
 * Shows the details of one downloadable file and drives its download. The caller passes a file id
 * and an AppInfoBean.Records; the id goes to HomeVM.getAppInfo, and the LiveData result fills the
 * header, info list, banner and screenshot list through setData. The download button reads the
 * record's status and does one of three things: it opens DownloadDialog, cancels the running OSS
 * task, or asks HomeVM for STS credentials. The STS result starts DownloadService, and status
 * updates posted on LiveEventBus are copied back onto the same record. A scale listener on the
 * EmuDetailScrollView stretches the header image and shifts the text block during a pull, then
 * animates both back to rest.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.adapter.ImageListAdapter;
import com.nordetra.filecloud.adapter.SampleBannerAdapter;
import com.nordetra.filecloud.bean.AppDetailsBean;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.DetailsBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityFileDetailsBinding;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.ByteUtils;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.widget.EmuDetailScrollView;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 文件详情页
 */
public class FileDetailsActivity extends CommonActivity<ActivityFileDetailsBinding, HomeVM> {
    private static final String TAG = "FileDetailsActivity";

    /**
     * Intent extra key for the file id, which initViewAndData passes to HomeVM.getAppInfo.
     */
    public static final String ID = "ID";
    private static final String KEY_RECORD = "RECORD";
    private Context mContext;
    /**
     * Set by the app-info observer and null until then; setData and initBanner read it without a
     * check, so they must only run after it is set.
     */
    private AppDetailsBean detailsBean;
    public ObservableField<CommonAdapter<DetailsBean>> typeAdapter = new ObservableField<>();
    /**
     * Rows for the info adapter, one per attribute appended in setData: size, battle type,
     * emulator, languages, version and labels.
     */
    private List<DetailsBean> mList = new ArrayList<>();
    /**
     * Banner image URLs copied from the details bean in initBanner.
     */
    private List<String> mImage = new ArrayList<>();
    private String mFileId;

    /**
     * Header image scale factor computed during a pull, where 1 means no stretch; isFinished
     * animates from it back to 1 and then resets it.
     */
    private float mScale = 1;
    /**
     * Pixels the text block is shifted during a pull relative to its resting bounds in normal; a
     * negative value means upward.
     */
    private float mDy = 0;
    /**
     * Resting bounds of llText captured in setData, with the right edge set to the screen width;
     * the pull handler offsets from it and isFinished restores to it.
     */
    private Rect normal = new Rect();
    private DownloadDialog downloadDialog;
    /**
     * The record passed in by the caller; the download button, the STS observer and the event bus
     * observer all read and change the status of this one object.
     */
    private AppInfoBean.Records mRecords;

    TextView mActionBarTitle;

    /**
     * The record travels as a Serializable extra. When a view is given, it becomes the shared
     * element of a scene transition named by R.string.transition_game_detail; with a null view the
     * activity starts plainly.
     */
    public static void openActivity(Activity activity, String id, View view, AppInfoBean.Records records) {
        Intent intent = new Intent(activity, FileDetailsActivity.class);
        intent.putExtra(KEY_RECORD, records);
        intent.putExtra(ID, id);
        if (view != null) {
            activity.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(activity,
                            view,
                            activity.getString(R.string.transition_game_detail)).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        mContext = this;
        mActionBarTitle = findViewById(R.id.tv_actionbar_title);
        Intent intent = getIntent();
        mFileId = intent.getStringExtra(ID);
        // From API 33 the typed getSerializableExtra overload is used, while older releases need
        // the untyped call and a cast. A missing extra yields a null record, and the download
        // button then does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mRecords = getIntent().getSerializableExtra(KEY_RECORD, AppInfoBean.Records.class);
        } else {
            mRecords = (AppInfoBean.Records) intent.getSerializableExtra(KEY_RECORD);
        }
        // The result is handled by the app-info observer in liveDataObserve, which calls setData.
        viewModel.getAppInfo(mFileId);
        // setData calls refresh on this adapter through requireNonNull, so the adapter has to be
        // set before any details are shown.
        typeAdapter.set(new CommonAdapter<>(R.layout.item_details_info));
        downloadDialog = new DownloadDialog().setCancelOutside(true);
        // Must follow the dialog creation above, because initListener attaches the dialog listener
        // to downloadDialog.
        initListener();
    }

    private void initListener() {
        binding.svComic.setScaleTopListener(new MyScaleTopListener());
        findViewById(R.id.iv_back).setOnClickListener((v) -> finish());

        // The action depends on the record's current status, so the same button starts, pauses,
        // resumes or only reports a finished download.
        findViewById(R.id.iv_download).setOnClickListener((v) -> {
            if (mRecords != null) {
                int status = mRecords.getStatus();
                switch (status) {
                    //没下载过的
                    case 0:
                        showDownloadDialog(mRecords);
                        break;
                    //正在下载
                    case 1:
                        System.out.println("开始->暂停");
                        // Status 2 is set before cancelling, so the next tap takes the branch that
                        // requests credentials again; the event bus observer may later overwrite
                        // it.
                        mRecords.setStatus(2);
                        DownloadInitEngine.cancelOssTask(mRecords);
                        break;
                    case 2: //暂停
                        mRecords.setSizeStr(getString(R.string.download_act_wait));
                        mRecords.setSpeed("");
                        mRecords.setStatus(1);
                        mRecords.setStatus(1);
                        // Requesting STS credentials restarts the download: the STS observer sets
                        // status 1 again and starts DownloadService.
                        viewModel.getStsUrl(mRecords.getId());
                        break;
                    case 3: //继续
                        mRecords.setStatus(1);
                        mRecords.setSpeed("---");
                        mRecords.setStatus(1);
                        viewModel.getStsUrl(mRecords.getId());
                        break;
                    case 4://已经完成
                        ToastUtils.show(getApplicationContext(), getString(R.string.download_act_completed_click_tip), Toast.LENGTH_SHORT);
                        break;
                    default:
                        break;
                }
            }
        });
        downloadDialog.setDialogListener(new DownloadDialog.OnDialogListener() {
            @Override
            public void onPathClick(DownloadDialog dialog) {
                // Lets the user change the download mode through DisplayUtil.
                DisplayUtil.showChangeDownloadModeDialog(getSelf());
            }

            @Override
            public void onDisclaimerClick(DownloadDialog dialog) {
            }

            @Override
            public void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records records) {
                // The dialog is closed first. load is set to an empty string while the STS request
                // runs, and the STS observer clears it to null. The download itself uses mRecords,
                // not the records argument, once credentials arrive.
                dialog.dismiss();
                load.set("");
                viewModel.getStsUrl(records.getId());
            }
        });
    }

    private void showDownloadDialog(AppInfoBean.Records records) {
        downloadDialog.setDataBean(records);
        downloadDialog.show(getSupportFragmentManager());
    }

    /**
     * Copies the banner URLs into mImage and attaches a looping banner that advances every 8000
     * ms; a null array leaves the banner with whatever mImage already holds.
     */
    private void initBanner() {
        if (detailsBean.getBannerImages() != null) {
            String[] str = detailsBean.getBannerImages();
            for (int i = 0; i < str.length; i++) {
                mImage.add(str[i]);
            }
        }
        binding.banner.setAdapter(new SampleBannerAdapter(mImage));
        binding.banner.setLoopTime(8000)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Registers three observers bound to this activity's lifecycle: app details, STS credentials
     * and download status events.
     */
    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // Each emission maps a result to a message. A null key means failure, and its message is
        // shown as a toast instead of updating the page.
        viewModel.getAppInfoLiveData().observe(this, (map) -> {
            Set<Map.Entry<AppDetailsBean, String>> stringSet = map.entrySet();
            binding.svComic.setInnerHeight();
            for (Map.Entry<AppDetailsBean, String> entry : stringSet) {
                AppDetailsBean t = entry.getKey();
                String message = entry.getValue();
                if (t != null) {
                    detailsBean = t;
                    setData();
                } else {
                    ToastUtils.showObject(FileDetailsActivity.this, message);
                }
            }
        });
        // Uses the same map convention as above: a non-null STSVerifyBean carries the credentials,
        // otherwise the message is shown.
        viewModel.getStsUrlValue().observe(this, (map) -> {
            load.set(null);
            Set<Map.Entry<STSVerifyBean, String>> stringSet = map.entrySet();

            for (Map.Entry<STSVerifyBean, String> entry : stringSet) {
                STSVerifyBean t = entry.getKey();
                String message = entry.getValue();

                LogUtils.e(TAG, "message: " + message);
                if (t != null) {
                    String fileMD5 = t.getFileMD5();
                    // The record gets the file MD5 and an emulator name taken from its own
                    // emulator string. It is then marked waiting with status 1 and handed, with
                    // the credentials, to DownloadService.
                    mRecords.setFileMD5(fileMD5);
                    String emulatorName = mRecords.getEmulatorStr();
                    mRecords.setEmulatorName(emulatorName);

                    mRecords.setSizeStr(getString(R.string.download_act_wait));
                    mRecords.setStatus(1);
                    DownloadService.startService(getContext(), 1, t, mRecords);
                } else {
                    ToastUtils.showObject(FileDetailsActivity.this, message);
                }
            }
        });

        // The key must match the one the download service posts to. Only the status is copied onto
        // mRecords, and only from its own record; statuses other than 1 to 4 are ignored.
        LiveEventBus.get(
                "lib.EventBusConstant.DownloadStatus",
                AppInfoBean.Records.class).observe(this, (record) -> {
            if (mRecords == null || !mRecords.equals(record)) {
                return;
            }
            // Only status 4 shows a toast to the user.
            if (record.getStatus() == 4) {
                ToastUtils.showObject(this, getString(R.string.download_complete));
                record.setStatus(4);
                mRecords.setStatus(record.getStatus());
            } else if (record.getStatus() == 1) {
                mRecords.setStatus(record.getStatus());
            } else if (record.getStatus() == 3) {
                mRecords.setStatus(3);
            } else if (record.getStatus() == 2) {
                mRecords.setStatus(2);
            }
        });
    }

    /**
     * Fills the views from detailsBean. getFileSize must hold a decimal byte count, since
     * Long.parseLong throws NumberFormatException otherwise. ByteUtils.convertBytes formats that
     * count for both the popularity label and the first info row.
     */
    private void setData() {
        binding.tvFileName.setText(detailsBean.getTranslateFileName());
        if (!TextUtils.isEmpty(detailsBean.getDetails())) {
            binding.tvDetails.setText(Html.fromHtml(detailsBean.getDetails()));
        }
        Log.e(TAG, "setData: detailBean = " + detailsBean);
        binding.tvTitle.setText(detailsBean.getTranslateFileName());
        mActionBarTitle.setText(detailsBean.getFileName());
        binding.tvIsoName.setText(detailsBean.getSourceFileName());
        binding.tvPopularity.setText(ByteUtils.convertBytes(Long.parseLong(detailsBean.getFileSize())));
        binding.tvPoint.setText(detailsBean.getVersion());
        binding.tvDlPopularity.setText(detailsBean.getTotalDownload());

        // Must be non-null, since it is unboxed for Date; it is read as epoch milliseconds and
        // formatted as yyyy-MM-dd HH:mm in the device's default time zone.
        Long timeStamp = detailsBean.getUpdatedTime();
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String updateStr = sdf.format(date);

        binding.tvUpdate.setText(updateStr);

        // The icon is loaded twice: sharp into ivImage, and blurred with radius 35 into ivImageBg,
        // whose alpha isBlurTransform changes during a pull.
        Glide.with(this)
                .load(detailsBean.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivImage);
        Glide.with(this)
                .load(detailsBean.getIcon())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(35)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivImageBg);

        long size = Long.parseLong(detailsBean.getFileSize());

        String sizeStr = ByteUtils.convertBytes(size);
        mList.add(new DetailsBean(sizeStr));
        mList.add(new DetailsBean(detailsBean.getBattleTypeStr()));
        mList.add(new DetailsBean(detailsBean.getTranslateEmulator()));
        mList.add(new DetailsBean(detailsBean.getLanguagesStr()));
        mList.add(new DetailsBean(detailsBean.getVersion()));
        mList.add(new DetailsBean(detailsBean.getLabelsStr()));

        Objects.requireNonNull(typeAdapter.get()).refresh(mList);

        // Captures the text block's resting bounds after data is bound; the pull handlers move
        // llText relative to these.
        normal.set(binding.llText.getLeft(), binding.llText.getTop(), getMobileWidth(), binding.llText.getBottom());
        // Called again now that the content is filled; the app-info observer also calls it before
        // setData.
        binding.svComic.setInnerHeight();


        // Screenshots appear twice, both taken from getBannerImages: in this vertical list and,
        // through initBanner, in the banner.
        ImageListAdapter imageListAdapter = new ImageListAdapter(this);
        binding.rvImageList.setAdapter(imageListAdapter);
        binding.rvImageList.setLayoutManager(new LinearLayoutManager(this));
        imageListAdapter.addData(detailsBean.getBannerImages());
        initBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Updates the tab label, detail block and action bar title for tab indexes 0 to 3; other
     * values do nothing. Tabs 0 and 3 hide the detail block if it is visible. Tab 0 also hides the
     * title with a 200 ms fade out and a 12 dp slide downward, and tab 3 shows it with the reverse
     * slide upward and a fade in.
     */
    public void setTab(int i) {
        Log.e("ShowTab", "tab = " + i);
        switch (i) {
            case 0: {
                if (binding.llDetail.getVisibility() == View.VISIBLE) {
                    binding.tvTab.setText("详情介绍");
                    binding.ivOrder.setVisibility(View.GONE);
                    binding.llDetail.setVisibility(View.GONE);
                }
                if (mActionBarTitle.getVisibility() == View.VISIBLE) {
                    mActionBarTitle.setVisibility(View.GONE);


                    AnimationSet as = new AnimationSet(true);
                    TranslateAnimation ta = new TranslateAnimation(
                            0, 0, 0, DisplayUtil.dip2px(getApplicationContext(), 12));

                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

                    as.addAnimation(ta);
                    as.addAnimation(alphaAnimation);
                    as.setDuration(200);
                    mActionBarTitle.startAnimation(as);
                }
                break;
            }
            // On the first call the detail block is revealed; if it is already visible, only the
            // label changes and the order icon is hidden.
            case 1: {
                if (binding.llDetail.getVisibility() == View.GONE) {
                    binding.llDetail.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTab.setText("详情");
                    binding.ivOrder.setVisibility(View.GONE);
                }
                break;
            }
            // Tab 2 is the only case that shows the order icon.
            case 2:
                binding.tvTab.setText("基本信息");
                binding.ivOrder.setVisibility(View.VISIBLE);
                break;
            case 3: {
                if (binding.llDetail.getVisibility() == View.VISIBLE) {
                    binding.ivOrder.setVisibility(View.GONE);
                    binding.llDetail.setVisibility(View.GONE);
                    binding.tvTab.setText("基本信息");
                }
                if (mActionBarTitle.getVisibility() == View.GONE) {
                    mActionBarTitle.setVisibility(View.VISIBLE);

                    AnimationSet as = new AnimationSet(true);
                    TranslateAnimation ta = new TranslateAnimation(
                            0, 0, DisplayUtil.dip2px(getApplicationContext(), 12), 0);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

                    as.addAnimation(ta);
                    as.addAnimation(alphaAnimation);
                    as.setDuration(200);
                    mActionBarTitle.startAnimation(as);
                }
                break;
            }
            default:
                break;
        }


    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_details;
    }


    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    /**
     * Receives callbacks from EmuDetailScrollView: isScale gets the current header height,
     * isBlurTransform a fade amount for the blurred background, and isFinished animates everything
     * back to rest. isShowTab does nothing here.
     */
    public class MyScaleTopListener implements EmuDetailScrollView.ScaleTopListener {
        @Override
        public void isShowTab(int i) {
        }

        @Override
        public void isScale(float scaleY) {
            // Worked example: on a 1080 px screen with scaleY at 1.2 times the 460 dp base, mScale
            // is 1.2 and cutWidth is (1296 - 1080) / 2 = 108. The image then spans -108 to 1188
            // px, widened equally on both sides, and mDy equals the extra height, so the text
            // moves down by that much.
            float originalHeight = DisplayUtil.dip2px(mContext, 460);
            mScale = scaleY / originalHeight;
            float cutWidth = (getMobileWidth() * mScale - getMobileWidth()) / 2;
            float top = 0;
            // cutWidth is computed before mScale is clamped, so it needs its own clamp; together
            // the two clamps stop a height below the base from shrinking the image.
            if (mScale < 1) mScale = 1;
            if (cutWidth < 0) cutWidth = 0;
            binding.ivImage.layout((int) (-cutWidth), (int) top, (int) (getMobileWidth() + cutWidth), (int) scaleY);
            // mDy is not clamped, so a height below the base moves the text up by the difference.
            mDy = scaleY - originalHeight;
            binding.llText.layout(normal.left, (int) (normal.top + mDy), normal.right, (int) (normal.bottom + mDy));
        }

        @Override
        public void isBlurTransform(float alpha) {
            binding.ivImageBg.setAlpha(1 - alpha);
        }

        @Override
        public void isFinished() {
            Log.d("DetailScrollView", "mDy=" + mDy);
            ScaleAnimation scaleAnimation;
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            // The image shrinks from mScale back to 1 over 500 ms, pivoting on its horizontal
            // center and top edge.
            scaleAnimation = new ScaleAnimation(
                    mScale, 1, mScale, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0);
            scaleAnimation.setInterpolator(decelerateInterpolator);
            scaleAnimation.setDuration(500);
            binding.ivImage.startAnimation(scaleAnimation);
            // The real layout is reset at once to full width and 420 dp high. A view animation
            // only changes drawing, so the image appears to shrink into this final frame.
            binding.ivImage.layout(0, 0, getMobileWidth(), DisplayUtil.dip2px(mContext, 420));
            // llText is laid back to normal just below, and this animation starts from mDy, so the
            // text visibly slides back over 300 ms from where the pull left it.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, mDy, 0);
            translateAnimation.setInterpolator(decelerateInterpolator);
            translateAnimation.setDuration(300);
            binding.llText.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Log.e(TAG, "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.e(TAG, "onAnimationEnd");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.e(TAG, "onAnimationRepeat");
                }
            });
            Log.e("normal-3", "value =  getTop = " + binding.llText.getTop() + " , getMobileWidth = " + getMobileWidth() + " ,getBottom = " + binding.llText.getBottom());
            binding.llText.layout(normal.left, normal.top, normal.right, normal.bottom);
            Log.e("normal-4", "value =  ,left = " + normal.left + " , top = " + normal.top + " ,bottom = " + normal.bottom + " ,right = " + normal.right + " ,scale = " + mScale);
            // Reset so the next pull starts from an unstretched state.
            mScale = 1;
            mDy = 0;
        }
    }
}
