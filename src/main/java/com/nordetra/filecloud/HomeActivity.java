/*
 * Drives the home screen: it asks HomeVM for carousel images, tag labels and three file lists
 * (types 1, 2 and 3), then shows them in a banner, a horizontal tag list and three CommonAdapter
 * lists. List results arrive in liveDataObserve and are merged with the download records returned
 * by APPXutils, so each item shows its saved status and path. They are then kept in
 * mRecommendList, mPopularList and mNewestList. A tap on a download button moves an item through
 * the status codes 0 to 4, and starting or resuming goes through getStsUrl, whose answer starts
 * DownloadService for the item held in mRecords. Download progress, deletions and token failures
 * come back as LiveData or LiveEventBus events, and status changes are written into the lists
 * through refreshAdapterData.
 */
package com.nordetra.filecloud;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.adapter.LabelAdapter;
import com.nordetra.filecloud.adapter.SampleBannerAdapter;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.CarouselImageBean;
import com.nordetra.filecloud.bean.LabelsBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.bean.SignedUrlBean;
import com.nordetra.filecloud.bean.TokenBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.constant.MKConstant;
import com.nordetra.filecloud.common.tools.DateUtils;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityHomeBinding;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.ui.FileDetailsActivity;
import com.nordetra.filecloud.ui.MyDownloadActivity;
import com.nordetra.filecloud.ui.RankingListActivity;
import com.nordetra.filecloud.ui.SearchActivity;
import com.nordetra.filecloud.ui.SettingActivity;
import com.nordetra.filecloud.ui.SimulatorTypeActivity;
import com.nordetra.filecloud.ui.TypeQueryActivity;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.utils.BlurTransformation;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.widget.SpaceHeader;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The binding, viewModel and load fields used throughout come from CommonActivity;
 * getViewModelClass and getLayoutResId name the ViewModel type and the layout it works with.
 */
public class HomeActivity extends CommonActivity<ActivityHomeBinding, HomeVM> {

   /**
    * Each adapter is wrapped in an ObservableField and set once in initViewAndData; every later
    * refresh reads it through Objects.requireNonNull, so no refresh may happen before that set.
    */
   public ObservableField<CommonAdapter<AppInfoBean.Records>> recommendAdapter = new ObservableField<>();
   public ObservableField<CommonAdapter<AppInfoBean.Records>> popularAdapter = new ObservableField<>();
   public ObservableField<CommonAdapter<AppInfoBean.Records>> newestAdapter = new ObservableField<>();

   private LabelAdapter mLabelAdapter;
   private final List<LabelsBean> mLabelList = new ArrayList<>();
   /**
    * Not final because the list observer replaces each list with the records HomeVM delivers;
    * refreshAdapterData searches them with indexOf, so finding an item depends on how
    * AppInfoBean.Records defines equals.
    */
   private List<AppInfoBean.Records> mRecommendList = new ArrayList<>();
   private List<AppInfoBean.Records> mPopularList = new ArrayList<>();
   private List<AppInfoBean.Records> mNewestList = new ArrayList<>();
   private VersionUpDateDialog mVersionUpDateDialog;
   private DownloadDialog downloadDialog;
   /**
    * The item of the most recent download-button tap; both the signed URL observer and the STS
    * observer write their answers into it, so an answer always lands on whichever item was tapped
    * last.
    */
   private AppInfoBean.Records mRecords;

   /**
    * onActivityResult acts only on results that carry this code together with RESULT_OK.
    */
   private final int READ_REQUEST_CODE = 42;
   private final int READ_REQUEST_DISCLAIMERS_CODE = 44;
   private final static String TAG = "HomeActivity";
   /**
    * Sent with the storage permission request; onRequestPermissionsResult does not look at it.
    */
   private final int REQUEST_CODE_EXTERNAL_STORAGE = 20;

   /**
    * Starts the home screen from any activity, with no extras.
    */
   public static void openActivity(Activity activity) {
       activity.startActivity(new Intent(activity, HomeActivity.class));
   }

   @Override
   protected void initViewAndData(Bundle savedInstanceState) {
       super.initViewAndData(savedInstanceState);

       // Requests the carousel images; the getImgLiveData observer receives the answer and builds
       // the banner from it.
       viewModel.getImgList();
       // requestPermissions does not wait for the user, so the directory creation on the next line
       // runs whether or not storage access has been granted yet.
       checkExternalStorage();
       //创建默认下载路径
       FileUtils.createOrExistsDir(new File(APPConstant.DOWNLOAD_DEF_PATH));
       // The pull-to-refresh spinner is stopped by finishRefresh in the labels observer, so it
       // ends when the label list arrives, not when the file lists do.
       SpaceHeader header = new SpaceHeader(this);
       header.setTextOverlay("Nimbra");
       binding.refreshHome.setRefreshHeader(header);

       mLabelAdapter = new LabelAdapter(this);
       LinearLayoutManager manager = new LinearLayoutManager(this);
       manager.setOrientation(LinearLayoutManager.HORIZONTAL);
       // Horizontal tag list with nested scrolling turned off, so it takes no part in its parent's
       // nested scrolling; tiTag is bound to the same RecyclerView.
       binding.rvTag.setAdapter(mLabelAdapter);
       binding.rvTag.setLayoutManager(manager);
       binding.rvTag.setNestedScrollingEnabled(false);
       binding.tiTag.bindRecyclerView(binding.rvTag);
       // All three lists share item_app_data and one click handler, so itemClickFile tells actions
       // apart by view id and knows the item only through model, not through which list it came
       // from.
       recommendAdapter.set(new CommonAdapter<>(R.layout.item_app_data, this::itemClickFile));
       popularAdapter.set(new CommonAdapter<>(R.layout.item_app_data, this::itemClickFile));
       newestAdapter.set(new CommonAdapter<>(R.layout.item_app_data, this::itemClickFile));

       // Called only after the three adapters exist, because the list observer dereferences them
       // with requireNonNull when the results come in.
       initRvData();


       //更新弹框
       mVersionUpDateDialog = new VersionUpDateDialog().setShowClose(true)
               .setUpdateClick(new VersionUpDateDialog.OnUpdateClickListener() {
                   @Override
                   public void onItemClick(VersionUpDateDialog dialog) {
                       ToastUtils.showObject(getContext(), "版本更新");
                   }
               });
       //下载弹框
       downloadDialog = new DownloadDialog().setCancelOutside(true);
       // Of the dialog's callbacks, only the download and path actions do any work.
       downloadDialog.setDialogListener(new DownloadDialog.OnDialogListener() {
           @Override
           public void onDisclaimerClick(DownloadDialog dialog) {
           }

           @Override
           public void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records dataBean) {
               //开始下载
               dialog.dismiss();
               // load is set to an empty string before the request; the STS observer sets it back
               // to null when an answer arrives, on success and failure alike.
               load.set("");
               // The STS answer comes back through getStsUrlValue and is applied to mRecords,
               // which itemClickFile set before opening this dialog, rather than to dataBean.
               viewModel.getStsUrl(dataBean.getId());
           }

           @Override
           public void onPathClick(DownloadDialog dialog) {
               // Opens the dialog for changing the download location, given this activity through
               // getSelf().
               DisplayUtil.showChangeDownloadModeDialog(getSelf());
           }
       });
   }

   private void initRvData() {
       // The three list requests differ only in their last argument; the list observer receives
       // the type back as a string and picks the target list by it.
       viewModel.getAllGenerals();
       viewModel.getHomeRecommend(1, 10, false, 1);
       viewModel.getHomeRecommend(1, 10, false, 2);
       viewModel.getHomeRecommend(1, 10, false, 3);

       /*每次刷新数据需要清空集合 否则会一直重复累加*/
       mLabelList.clear();
       // The requests above return later, so these clears run first; until the results replace the
       // lists, refreshAdapterData finds no match, and status events in that window update only
       // the stored record.
       mRecommendList.clear();
       mPopularList.clear();
       mNewestList.clear();
   }

   /**
    * Row taps open the detail screen, handing over the item id, the image view and the item
    * itself; taps on the download button act on the item's current status.
    */
   private void itemClickFile(View view, AppInfoBean.Records model, int position) {
       if (view.getId() == R.id.rl_layout) {
           /*文件详情*/
           View imgView = view.findViewById(R.id.iv_file_img);
           FileDetailsActivity.openActivity(this, model.getId(), imgView, model);
       } else if (view.getId() == R.id.tv_download) {
           /*文件下载状态： 0：未下载   1：下载中  2：暂停  3：出错   4：下载完成*/
           mRecords = model;
           switch (model.getStatus()) {
               case 0: //未下载->开始
                   showDownloadDialog(model);
                   break;
               // Pausing cancels the running task and updates the lists; since 2 is non-zero,
               // refreshAdapterData also stores the paused state through APPXutils.
               case 1: //开始->暂停
                   System.out.println("开始->暂停");
                   model.setStatus(2);
                   DownloadInitEngine.cancelOssTask(mRecords);
                   refreshAdapterData(model);
                   break;
               // Resuming shows the waiting text and status 1 at once, then requests a fresh STS
               // answer, whose observer starts DownloadService again.
               case 2: //暂停->开始
                   mRecords.setSizeStr(getString(R.string.download_act_wait));
                   mRecords.setSpeed("");
                   model.setStatus(1);
                   mRecords.setStatus(1);
                   viewModel.getStsUrl(model.getId());
                   refreshAdapterData(mRecords);
                   break;
               // Same as resuming, except the speed shows "---" and the size text is left as it
               // was.
               case 3: //错误->开始
                   model.setStatus(1);
                   model.setSpeed("---");
                   mRecords.setStatus(1);
                   viewModel.getStsUrl(model.getId());
                   refreshAdapterData(mRecords);
                   break;
               case 4:
                   //已完成 提示文件已保存位置
                   String outPath = model.getSaveFilePath();
                   if (!TextUtils.isEmpty(outPath)) {
                       ToastUtils.show(CommonApplication.getInstance(), outPath, Toast.LENGTH_SHORT);
                   }
                   break;
           }
       }
   }

   /*刷新推荐数据*/
   private void refreshAdapterData(AppInfoBean.Records records) {
       // Copies status and save path from records into the matching item of each list, and
       // refreshes only the adapters whose list holds it. For example, found only at index 3 of
       // the popular list: s1 = -1, s2 = 3, s3 = -1, so only popularAdapter refreshes. An item
       // present in several lists is updated in each.
       LogUtils.e(TAG, "更新数据: %s  状态: %s", records.getFileName(), records.getStatus());
       int s1 = mRecommendList.indexOf(records);
       int s2 = mPopularList.indexOf(records);
       int s3 = mNewestList.indexOf(records);
       if (-1 != s1) {
           AppInfoBean.Records infoBean = mRecommendList.get(s1);
           infoBean.setStatus(records.getStatus());
           infoBean.setSaveFilePath(records.getSaveFilePath());
           mRecommendList.set(s1, infoBean);
           Objects.requireNonNull(recommendAdapter.get()).refresh(mRecommendList);
       }
       if (-1 != s2) {
           AppInfoBean.Records infoBean = mPopularList.get(s2);
           infoBean.setStatus(records.getStatus());
           infoBean.setSaveFilePath(records.getSaveFilePath());
           mPopularList.set(s2, infoBean);
           Objects.requireNonNull(popularAdapter.get()).refresh(mPopularList);
       }
       if (-1 != s3) {
           AppInfoBean.Records infoBean = mNewestList.get(s3);
           infoBean.setStatus(records.getStatus());
           infoBean.setSaveFilePath(records.getSaveFilePath());
           mNewestList.set(s3, infoBean);
           Objects.requireNonNull(newestAdapter.get()).refresh(mNewestList);
       }
       //只记录下载状态非0
       if (records.getStatus() != 0) {
           // A status of 0, as sent after a single deletion, therefore never reaches APPXutils
           // from this method.
           APPXutils.insertOrUpdate(records);
       }
   }


   //下载弹框
   private void showDownloadDialog(AppInfoBean.Records dataBean) {
       // Binds the item before showing the dialog through the support fragment manager.
       downloadDialog.setDataBean(dataBean);
       downloadDialog.show(getSupportFragmentManager());
   }

   /**
    * Rebuilds the banner each time carousel data arrives; a null list leaves both the banner and
    * the header background as they were. The header follows the selected page, loading the same
    * URL as that page with a blur transform and full disk caching.
    */
   private void initBanner(List<CarouselImageBean.CarouselType> listData) {
       //每一次获取数据重新赋值
       List<String> mImage = new ArrayList<>();
       if (listData != null) {
           for (int i = 0; i < listData.size(); i++) {
               mImage.add(listData.get(i).getImage());
           }
           //毛玻璃效果
           RequestOptions requestOptions = new RequestOptions();
           // One blur option set is shared by the page listener and the first-image load below, so
           // every header load looks the same.
           requestOptions.transform(new BlurTransformation(getApplicationContext()));

           //指示器
           binding.banner.setAdapter(new SampleBannerAdapter(mImage))
                   .setLoopTime(8000)
                   .addBannerLifecycleObserver(this)//添加生命周期观察者
                   .setIndicator(new CircleIndicator(this))
                   .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
           //轮播图监听
           binding.banner.setOnBannerListener((data, position) -> {
               CarouselImageBean.CarouselType homeRecommend = listData.get(position);
           });

           //监听变化
           binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
               @Override
               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

               }

               @Override
               public void onPageSelected(int position) {
                   // position indexes mImage directly; mImage holds one URL per carousel entry, in
                   // the same order as listData.
                   String url = mImage.get(position);
                   Glide.with(CommonApplication.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(binding.ivHeadBg);
               }

               @Override
               public void onPageScrollStateChanged(int state) {

               }
           });
           // The header starts from the first banner image before any page is selected; an empty
           // carousel leaves it as it is.
           if (!mImage.isEmpty()) {
               Glide.with(CommonApplication.getInstance()).load(mImage.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(binding.ivHeadBg);
           }
       }
   }

   @Override
   protected void onResume() {
       super.onResume();
       // If no timeout has been stored, the default is TOKEN_TIMEOUT_NUM (360000). The token is
       // requested again only when DateUtils reports more than one day past the stored value.
       long time = MKUtils.getInstance().decodeLong("TOKEN_TIMEOUT", MKConstant.TOKEN_TIMEOUT_NUM);
       boolean more = DateUtils.isMoreThanOneDay(time);
       if (more) {
           HomeVM.getToken();
       }
   }

   /*下拉刷新*/
   public void onSwipeRefresh() {
       // The toast appears as soon as the refresh starts, before any data has come back.
       ToastUtils.showObject(getContext(), getString(R.string.sys_tip_refrsh_ok));
       viewModel.getImgList();
       initRvData();
   }

   /*上拉加载*/
   public void onLoadMore() {

   }

   /**
    * Stays true for 3000 ms after the first back press; the handler's only message clears it
    * again.
    */
   private Boolean isExit = false;
   /**
    * Bound to the main looper, so the reset runs on the UI thread, where exit() reads the flag.
    */
   Handler mHandler = new Handler(Looper.getMainLooper()) {
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           isExit = false;
       }
   };


   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Every back press goes to exit() instead of the default back handling, so a single press
       // never closes the screen.
       if (keyCode == KeyEvent.KEYCODE_BACK) {
           exit();
           return false;
       } else {
           return super.onKeyDown(keyCode, event);
       }
   }
   /**
    * Example: a press at t = 0 sets isExit and posts the reset for t = 3000; a second press at t =
    * 1500 finishes the activity, while one at t = 3500 finds the flag cleared and shows the tip
    * again.
    */
   public void exit() {
       if (!isExit) {
           isExit = true;
           ToastUtils.show(getApplicationContext(), getString(R.string.sys_exit_tips), Toast.LENGTH_SHORT);
           mHandler.sendEmptyMessageDelayed(0, 3000);
       } else {
           finish();
       }
   }

   @Override
   protected Class<HomeVM> getViewModelClass() {
       return HomeVM.class;
   }

   @Override
   protected void liveDataObserve() {
       // Registers the observers, all bound to this activity's lifecycle. Most ViewModel results
       // are maps from a bean to a string: a non-null bean is the data, and with a null bean the
       // string is the message to show.
       super.liveDataObserve();
       // On success, writes the signed URL and the suffix with a leading dot into mRecords; for
       // example, suffix "apk" becomes ".apk".
       viewModel.getUrlValue().observe(this, info -> {
           for (Map.Entry<SignedUrlBean, String> infoBeanStringEntry : info.entrySet()) {
               SignedUrlBean value = infoBeanStringEntry.getKey();
               String message = infoBeanStringEntry.getValue();
               LogUtils.e(TAG, "message: " + message);
               load.set(null);
               if (value != null) {
                   mRecords.setUrl(value.getSignedUrl());
                   mRecords.setFileType("." + value.getSuffix());
               } else {
                   ToastUtils.showObject(this, message);
               }
           }
       });
       // On success, copies the MD5 and emulator name into mRecords, marks it as downloading with
       // the waiting text, and hands the STS answer and the item to DownloadService. The status is
       // set and refreshed first, so the lists and the stored record show 1 before the service
       // reports any progress.
       viewModel.getStsUrlValue().observe(this, stss -> {
           load.set(null);
           for (Map.Entry<STSVerifyBean, String> stsBeanStringEntry : stss.entrySet()) {
               STSVerifyBean value = stsBeanStringEntry.getKey();
               String message = stsBeanStringEntry.getValue();
               if (value != null) {
                   String sign = value.getFileMD5();
                   mRecords.setFileMD5(sign);
                   String emulator = mRecords.getEmulatorStr();
                   mRecords.setEmulatorName(emulator);
                   mRecords.setSizeStr(getString(R.string.download_act_wait));
                   //创建下载任务
                   mRecords.setStatus(1);
                   refreshAdapterData(mRecords);
                   DownloadService.startService(getContext(), 1, value, mRecords);
               } else {
                   ToastUtils.showObject(this, message);
               }
           }
       });
       // Ends the pull-to-refresh here, so the spinner stops with the labels even if the file
       // lists are still on their way; only each entry's key is used.
       viewModel.getGeneralsListData().observe(this, obj -> {
           binding.refreshHome.finishRefresh();
           for (Map.Entry<List<LabelsBean>, String> stringListEntry : obj.entrySet()) {
               List<LabelsBean> value = stringListEntry.getKey();
               mLabelAdapter.refreshData(value);
           }
       });
       // The string names the target list: "1" is recommended, "2" is popular, and any other
       // value, including "3", is newest. With a null bean the same string is shown as the error
       // text instead.
       viewModel.getHomeListData().observe(this, infoBeanListEntry -> {
           for (Map.Entry<AppInfoBean, String> stringListEntry : infoBeanListEntry.entrySet()) {
               AppInfoBean value = stringListEntry.getKey();
               String type = stringListEntry.getValue();
               if (value != null) {
                   // Read once per result. Each incoming item whose id matches a stored download
                   // takes that download's status and save path, so paused, failed or finished
                   // items keep their state after a refresh. Example: 10 records against 3 stored
                   // downloads compare at most 30 pairs, and each record stops at its first match.
                   List<AppInfoBean.Records> downloadList = APPXutils.selectDownloadedFiles();
                   switch (type) {
                       case "1":
                           mRecommendList = value.getRecords();
                           if (downloadList != null) {
                               for (int i = 0; i < mRecommendList.size(); i++) {
                                   AppInfoBean.Records records = mRecommendList.get(i);
                                   for (int j = 0; j < downloadList.size(); j++) {
                                       AppInfoBean.Records downloadRecords = downloadList.get(j);
                                       String downloadId = downloadRecords.getId();
                                       // equals is called on the incoming id, so every incoming
                                       // record needs a non-null id; a null downloadId simply
                                       // never matches.
                                       if (records.getId().equals(downloadId)) {
                                           records.setStatus(downloadRecords.getStatus());
                                           records.setSaveFilePath(downloadRecords.getSaveFilePath());
                                           mRecommendList.set(i, records);
                                           break;
                                       }
                                   }
                               }


                           }
                           Objects.requireNonNull(recommendAdapter.get()).refresh(mRecommendList);
                           break;
                       case "2":
                           mPopularList = value.getRecords();
                           if (downloadList != null) {
                               for (int i = 0; i < mPopularList.size(); i++) {
                                   AppInfoBean.Records records = mPopularList.get(i);
                                   for (int j = 0; j < downloadList.size(); j++) {
                                       AppInfoBean.Records downloadRecords = downloadList.get(j);
                                       String downloadId = downloadRecords.getId();
                                       if (records.getId().equals(downloadId)) {
                                           records.setStatus(downloadRecords.getStatus());
                                           records.setSaveFilePath(downloadRecords.getSaveFilePath());
                                           mPopularList.set(i, records);
                                           break;
                                       }
                                   }
                               }
                           }
                           Objects.requireNonNull(popularAdapter.get()).refresh(mPopularList);
                           break;
                       default:
                           mNewestList = value.getRecords();
                           if (downloadList != null) {
                               for (int i = 0; i < mNewestList.size(); i++) {
                                   AppInfoBean.Records records = mNewestList.get(i);
                                   for (int j = 0; j < downloadList.size(); j++) {
                                       AppInfoBean.Records downloadRecords = downloadList.get(j);
                                       String downloadId = downloadRecords.getId();
                                       if (records.getId().equals(downloadId)) {
                                           records.setStatus(downloadRecords.getStatus());
                                           records.setSaveFilePath(downloadRecords.getSaveFilePath());
                                           mNewestList.set(i, records);
                                           break;
                                       }
                                   }
                               }


                           }
                           Objects.requireNonNull(newestAdapter.get()).refresh(mNewestList);
                           break;
                   }
               } else {
                   ToastUtils.showObject(this, type);
               }
           }
       });
       //下载状态
       LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).observe(this, info -> {
           LogUtils.e(TAG, "DownloadStatus: " + info.toString());
           //下载完成
           if (info.getStatus() == 4) {
               String outPath = info.getSaveFilePath();
               info.setStatus(4);
               Log.e("存储位置", "path   ==============   " + outPath);
               // A finished download without a path still updates the lists but shows no toast.
               if (!TextUtils.isEmpty(outPath)) {
                   ToastUtils.show(getApplicationContext(), getString(R.string.update_download_finish) + outPath, Toast.LENGTH_SHORT);
               }
               refreshAdapterData(info);
           }
           //下载中
           else if (info.getStatus() == 1) {
               refreshAdapterData(info);
           }
           //错误
           else if (info.getStatus() == 3) {
               info.setStatus(3);
               refreshAdapterData(info);
               ToastUtils.showObject(this, getString(R.string.download_act_error));
           }
           //暂停
           else if (info.getStatus() == 2) {
               info.setStatus(2);
               refreshAdapterData(info);
               ToastUtils.showObject(HomeActivity.this, getString(R.string.download_act_is_pause));
           }
       });
       //删除单个
       LiveEventBus.get("lib.EventBusConstant.DeleteFile", AppInfoBean.Records.class).observe(this, obj -> {
           // Resetting to 0 returns the button to the not-downloaded state; because
           // refreshAdapterData stores only non-zero statuses, this changes the lists but not the
           // stored record.
           obj.setStatus(0);
           refreshAdapterData(obj);
       });
       //全部删除
       LiveEventBus.get("lib.EventBusConstant.DeleteAllFile", Boolean.class).observe(this, obj -> {
           LogUtils.e(TAG, "删除全部");
           // Reloads everything, so the items come back merged with whatever
           // APPXutils.selectDownloadedFiles still returns.
           initRvData();
       });
       //token 过期
       viewModel.getTokenLiveData().observe(this, obj -> {
           for (Map.Entry<TokenBean, String> stringTokenBeanEntry : obj.entrySet()) {
               TokenBean value = stringTokenBeanEntry.getKey();
               String type = stringTokenBeanEntry.getValue();
               // The process exits only when no token came back and HomeVM posted the disabled
               // device's code. Other failures post their message and are ignored here.
               if (value == null && "103003".equals(type)) {
                   ToastUtils.showObject(this, getString(R.string.sys_tips_user_disenable));
                   System.exit(0);
               }
           }
       });
       //首页轮播
       viewModel.getImgLiveData().observe(this, obj -> {
           // On success rebuilds the banner from the carousel list; a null list is handled by
           // initBanner, which leaves the banner untouched.
           for (Map.Entry<CarouselImageBean, String> stringHomeListEntry : obj.entrySet()) {
               CarouselImageBean value = stringHomeListEntry.getKey();
               String type = stringHomeListEntry.getValue();
               if (value != null) {
                   initBanner(value.getHOME_CAROUSEL());
               } else {
                   ToastUtils.showObject(this, type);
               }
           }
       });
   }

   /**
    * Navigation handlers; each one opens a single screen from this activity.
    */
   public void search() {
       SearchActivity.openActivity(this);
   }

   /*查看更多*/
   public void showMore() {
       // Passes the same value as showHot, so both open the same query screen.
       TypeQueryActivity.openActivity(this, 22);
   }

   /*推荐*/
   public void showRecommend() {
       TypeQueryActivity.openActivity(this, 11);
   }

   /*热门*/
   public void showHot() {
       TypeQueryActivity.openActivity(this, 22);
   }

   /*最新*/
   public void showNew() {
       TypeQueryActivity.openActivity(this, 33);
   }

   public void setting() {
       SettingActivity.openActivity(this);
   }

   public void simulatorType() {
       SimulatorTypeActivity.openActivity(this);
   }

   public void ranking() {
       RankingListActivity.openActivity(this);
   }

   public void myDownload() {
       MyDownloadActivity.openActivity(this);
   }


   /*选择路径*/
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
       // A cancelled picker or a missing result leaves the download folder unchanged.
       super.onActivityResult(requestCode, resultCode, resultData);
       // Result of the folder picker, stored by DisplayUtil.saveChosenFolder.
       if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
           // The document selected by the user won't be returned in the intent.
           // Instead, a URI to that document will be contained in the return intent
           // provided to this method as a parameter.
           // Pull that URI using resultData.getData().
           if (resultData != null) { //content://com.android.externalstorage.documents/tree/primary%3AD
               Uri uri = resultData.getData();
               LogUtils.e(TAG, "更换路径:" + uri.toString());
               // The returned path is only logged.
               String path = DisplayUtil.saveChosenFolder(uri);
               LogUtils.e(TAG, "URI转path:" + path);
           }
       }
   }

   @Override
   protected void onDestroy() {
       super.onDestroy();
   }

   /**
    * Collects the storage permissions not yet granted and requests only those; for example, if
    * only write access is missing, wantPermissions holds one entry. If both are granted it returns
    * without opening anything. On Android R and later it also opens the all-files access settings
    * when that access is missing, alongside the runtime request.
    */
   private void checkExternalStorage() {
       String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

       // 检测是否所有的权限都已经授权
       ArrayList<String> wantPermissions = new ArrayList<>();
       for (String perm : perms) {
           if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
               wantPermissions.add(perm);
           }
       }
       if (wantPermissions.size() == 0) {
           // 全部授权
           return;
       } else {
           ActivityCompat.requestPermissions(this, wantPermissions.toArray(new String[0]), REQUEST_CODE_EXTERNAL_STORAGE);

           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               //先判断有没有权限
               if (!Environment.isExternalStorageManager()) {
                   startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
               }
           }
       }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Passes the result up without checking the request code, so a denial changes nothing on
       // this screen.
       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   protected int getLayoutResId() {
       return R.layout.activity_home;
   }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }
}
