/*
 * Shows a paged, refreshable list of downloadable records for one mode chosen by the launching
 * intent: a simulator ID, a label ID, or one of three home categories. initListData maps the
 * intent type to mRequestType and sends the first request. Pull-to-refresh, load-more and a
 * scroll-to-end check then page through HomeVM in the same mode. The LiveData observers append
 * each page to mList after copying status and save path from APPXutils.selectDownloadedFiles. The
 * download button drives a per-record status: starting or resuming fetches an STS result, whose
 * observer starts DownloadService for mRecords, the record last tapped, and LiveEventBus status
 * events update the matching row.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.LabelsBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.bean.SimulatorsBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.constant.MKConstant;
import com.nordetra.filecloud.common.tools.DateUtils;
import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityLableQueryBinding;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.utils.EmuStartUtil;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.widget.SpaceHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The paging state lives in fields shared by the listeners and observers: mCurrentPage and
 * mIsMaxPage decide whether another page is requested, and mRequestType with mRequestID decide
 * which ViewModel call serves it.
 */
public class TypeQueryActivity extends CommonActivity<ActivityLableQueryBinding, HomeVM> {

    /**
     * Intent extra keys: DATA carries the SimulatorsBean or LabelsBean read back with
     * getSerializableExtra in initListData, and TYPE carries the mode code 0, 1, 11, 22 or 33.
     */
    public static final String DATA = "DATA";
    public static final String TYPE = "TYPE";
    private static final String TAG = "TypeQueryActivity";
    /**
     * onActivityResult handles a result only when it has this code and RESULT_OK.
     */
    private final int READ_REQUEST_CODE = 42;
    /**
     * Bound adapter holder, set in initViewAndData; every list update reads it through
     * requireNonNull, so it must be set before any response arrives.
     */
    public ObservableField<CommonAdapter<AppInfoBean.Records>> appAdapter = new ObservableField<>();
    /**
     * Every record loaded so far across pages, in arrival order; the adapter is always refreshed
     * from this whole list.
     */
    private List<AppInfoBean.Records> mList = new ArrayList<AppInfoBean.Records>();
    /**
     * 1-based index of the last requested page; it is advanced before a load-more request and
     * stepped back when that request fails.
     */
    private volatile int mCurrentPage = 1;
    private volatile int mPageSize = 10;
    /**
     * Internal mode: 0 simulator, 1 label, 2 to 4 home categories; values of 2 or more reach
     * getHomeRecommend as mRequestType - 1.
     */
    private volatile int mRequestType = 0;//按照不同的类型去加载不同的分页数据
    /**
     * ID parsed from the simulator or label bean; it stays 0 for the home categories.
     */
    private volatile int mRequestID = 0;//ID标记
    /**
     * Only a successful response sets or clears this, when mCurrentPage * mPageSize reaches the
     * reported total.
     */
    private boolean mIsMaxPage = false;//标记是否到达了最大可请求的数量
    /**
     * Created once and reused for every record; its data bean is replaced before each show.
     */
    private DownloadDialog downloadDialog;
    /**
     * The record the last download-button tap acted on; the STS observer writes its results into
     * this record rather than into one looked up by ID.
     */
    private AppInfoBean.Records mRecords;

    public TypeQueryActivity() {
    }

    /**
     * Opens the simulator mode; type 0 must come with a SimulatorsBean, since initListData casts
     * DATA according to the type.
     */
    public static void openActivity(Activity activity, SimulatorsBean simulatorsBean, int type) {
        Intent intent = new Intent(activity, TypeQueryActivity.class);
        intent.putExtra(DATA, simulatorsBean);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Opens the label mode; type 1 expects a LabelsBean in DATA.
     */
    public static void openActivity(Activity activity, LabelsBean data, int type, View view) {
        Intent intent = new Intent(activity, TypeQueryActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Opens a mode that carries no DATA, for types 11, 22 or 33, which read no bean; type 0 or 1
     * here would leave DATA null when initListData reads its ID.
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, TypeQueryActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lable_query;
    }

    /**
     * Builds the adapter before initListData sends the first request, then installs the header,
     * footer, download dialog, refresh and load-more listeners, and the snap and scroll handling.
     */
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // Both row taps and download-button taps from item_app_data are routed to itemClick.
        appAdapter.set(new CommonAdapter<AppInfoBean.Records>(R.layout.item_app_data, this::itemClick));
        //设置自定义的头部布局
        SpaceHeader header = new SpaceHeader(this);
        header.setTextOverlay("Nimbrel");

        binding.refreshHome.setRefreshHeader(header);

        // Load-more is never switched off; the end of the data is handled in the load-more
        // listener through mIsMaxPage.
        binding.refreshHome.setEnableLoadMore(true);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        binding.refreshHome.setRefreshFooter(classicsFooter);
        initListData();

        // onDownloadClick requests an STS result for the dialog's record, and the observer pairs
        // that result with mRecords, which itemClick set to the same record before showing the
        // dialog.
        downloadDialog = new DownloadDialog().setCancelOutside(true);
        downloadDialog.setDialogListener(new DownloadDialog.OnDialogListener() {
            @Override
            public void onDisclaimerClick(DownloadDialog dialog) {
            }

            @Override
            public void onPathClick(DownloadDialog dialog) {
                DisplayUtil.showChangeDownloadModeDialog(getSelf());
            }

            @Override
            public void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records dataBean) {
                dialog.dismiss();
                // load is set here before the request and is reset to null when the STS observer
                // runs.
                load.set("");
                viewModel.getStsUrl(dataBean.getId());
            }
        });

        // Restarts from page 1: mList is emptied at once, but the adapter keeps the old rows on
        // screen until the page-1 response refreshes it.
        binding.refreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(TAG, "refresh current");
                mList.clear();
                // Ends any pending load-more so the footer does not stay open while the list
                // restarts.
                binding.refreshHome.finishLoadMore();
                mCurrentPage = 1;//重置请求的页数
                // Example: intent type 22 gives mRequestType 3, so getHomeRecommend receives 2,
                // the same category value initListData used.
                if (mRequestType < 2) {
                    //模拟器=0  标签=1
                    viewModel.getAppList(mCurrentPage, mPageSize, true, mRequestType, mRequestID, "");
                } else {
                    //type-1  推荐=1    最热=2   最新=3
                    viewModel.getHomeRecommend(mCurrentPage, mPageSize, true, mRequestType - 1);
                }
            }
        });
        binding.refreshHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e(TAG, "refresh next");
                // Once a response has marked the last page, no request is sent and the footer
                // closes with a no-more toast.
                if (!mIsMaxPage) {
                    // The page is advanced before the response arrives. The observers step it back
                    // when the response holds only a message, so the next load asks again.
                    mCurrentPage++;
                    if (mRequestType < 2) {
                        //模拟器=0  标签=1
                        viewModel.getAppList(mCurrentPage, mPageSize, true, mRequestType, mRequestID, "");
                    } else {
                        //type-1  推荐=1    最热=2   最新=3
                        viewModel.getHomeRecommend(mCurrentPage, mPageSize, true, mRequestType - 1);
                    }
                } else {
                    binding.refreshHome.closeHeaderOrFooter();
                    ToastUtils.show(getApplicationContext(), getString(R.string.sys_tip_refrsh_no_more), Toast.LENGTH_SHORT);
                }
            }
        });

        // 平滑滚动逻辑
        SnapHelper snapHelper = new LinearSnapHelper();
        // Lets a fling settle with one item snapped near the center.
        snapHelper.attachToRecyclerView(binding.rvList);

        // 添加滚动监听
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滑动时将最接近中心的子项居中
                    centerFocusedItem(recyclerView);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("onScrollStateChanged", "onScrollStateChanged   =  " + newState);
                    // The end-of-list check runs only when the list comes to rest and more pages
                    // remain.
                    if (!mIsMaxPage) {
                        // 检查是否滑动到底部
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // This is the number of items the loaded pages should hold, not the
                        // adapter count; example: page 2 with size 10 gives 20, so a last visible
                        // position of 18 or more triggers loading.
                        int itemCount = mCurrentPage * mPageSize;
                        if (lastVisibleItemPosition >= itemCount - 2) {
                            // isLoading keeps a second load-more from stacking on a pending one;
                            // autoLoadMore goes through the load-more listener, which advances the
                            // page.
                            if (!binding.refreshHome.isLoading()) {
                                // 触发上拉加载更多
                                binding.refreshHome.autoLoadMore(1000); // 延迟1000毫秒触发加载
                            }
                        }
                    }
                }
            }
        });
    }

    // 调整聚焦项到中心
    private void centerFocusedItem(RecyclerView recyclerView) {
        // Finds the visible child whose horizontal center is nearest the list's center and
        // smooth-scrolls horizontally by the offset; it returns early when there is no layout
        // manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View closestChild = null;

        // 计算目标位置（中心）
        int recyclerViewWidth = recyclerView.getWidth();
        int centerX = recyclerViewWidth / 2;

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Starting at the largest int makes the first laid-out child the initial candidate.
        int minDistance = Integer.MAX_VALUE;

        android.util.Log.e("centerFocusedItem", "first = " + firstVisibleItem + " , lastVisibleItem = " + lastVisibleItem);

        // 寻找最接近中心的子项
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View child = layoutManager.findViewByPosition(i);
            // findViewByPosition can return null for a position with no laid-out view; such
            // positions are skipped.
            if (child != null) {
                int childCenterX = (child.getLeft() + child.getRight()) / 2;
                int distance = Math.abs(childCenterX - centerX);
                if (distance < minDistance) {
                    minDistance = distance;
                    closestChild = child;
                }
            }
        }

        if (closestChild != null) {
            // 计算移动距离使其居中
            int scrollBy = closestChild.getLeft() - (centerX - closestChild.getWidth() / 2);
            // Example: width 1080 gives centerX 540; a child at left 600 with width 200 yields 600
            // - (540 - 100) = 160, so the list scrolls 160 pixels and that child's center lands on
            // 540.
            recyclerView.smoothScrollBy(scrollBy, 0);
        }
    }


    /**
     * Reads TYPE (default 0), sets the title and mode fields and requests page 1 with size 10,
     * matching the initial mCurrentPage and mPageSize; any other type sends no request and leaves
     * mRequestType and mRequestID at 0.
     */
    private void initListData() {
        int type = getIntent().getIntExtra(TYPE, 0);
        switch (type) {
            case 0://模拟器
                SimulatorsBean simulatorsBean = (SimulatorsBean) getIntent().getSerializableExtra(DATA);
                // parseInt throws NumberFormatException when the bean's ID is not a decimal
                // integer.
                mRequestID = Integer.parseInt(simulatorsBean.getId());
                viewModel.getAppList(1, 10, true, type, mRequestID, "");
                binding.tvTitle.setText(simulatorsBean.getTranslateName());
                mRequestType = 0;
                break;
            case 1://标签
                LabelsBean data = (LabelsBean) getIntent().getSerializableExtra(DATA);
                mRequestID = Integer.parseInt(data.getId());
                viewModel.getAppList(1, 10, true, type, mRequestID, "");
                binding.tvTitle.setText(data.getTranslateName());
                mRequestType = 1;
                break;
            case 11://推荐
                // The home categories pass false as the third argument here, while refresh and
                // load-more pass true.
                viewModel.getHomeRecommend(1, 10, false, 1);
                binding.tvTitle.setText(getString(R.string.home_file_recomend));
                mRequestType = 2;
                break;
            case 22://热门
                viewModel.getHomeRecommend(1, 10, false, 2);
                binding.tvTitle.setText(getString(R.string.home_file_hot));
                mRequestType = 3;
                break;
            case 33://最新
                viewModel.getHomeRecommend(1, 10, false, 3);
                binding.tvTitle.setText(getString(R.string.home_file_new));
                mRequestType = 4;
                break;
        }
    }

    /**
     * The bean set here is the one onDownloadClick later receives.
     */
    private void showDownloadDialog(AppInfoBean.Records dataBean) {
        downloadDialog.setDataBean(dataBean);
        downloadDialog.show(getSupportFragmentManager());
    }

    /**
     * Dispatches by the tapped view: the row opens FileDetailsActivity with the image view passed
     * along, and the download button acts on the record's status after remembering the record in
     * mRecords.
     */
    private void itemClick(View view, AppInfoBean.Records item, int position) {
        View imageView = view.findViewById(R.id.iv_file_img);
        if (view.getId() == R.id.rl_layout) {
            FileDetailsActivity.openActivity(this, item.getId(), imageView, item);
        } else if (view.getId() == R.id.tv_download) {
            // A tap on status 1 pauses the download into 2, a tap on 2 or 3 restarts it through a
            // new STS request, and a tap on 4 launches the saved file.
            int status = item.getStatus();
            this.mRecords = item;
            switch (status) {
                case 0://首次加载时候的状态为0
                    showDownloadDialog(item);
                    break;
                case 1:
                    System.out.println("\u5f00\u59cb->\u6682\u505c");
                    item.setStatus(2);
                    // The status is already 2 when the OSS task is cancelled, so the row shows
                    // paused even before any bus event.
                    DownloadInitEngine.cancelOssTask(mRecords);
                    refreshAdapterData(item);
                    break;
                case 2:
                    //status = DOWNLOADING
                    item.setSizeStr(getString(R.string.download_act_wait));
                    item.setSpeed("");
                    item.setStatus(1);
                    mRecords.setStatus(1);
                    // Resuming needs a fresh STS result; its observer starts DownloadService again
                    // for mRecords.
                    viewModel.getStsUrl(item.getId());
                    refreshAdapterData(item);
                    break;
                case 3:
                    //status = DOWNLOADING
                    item.setStatus(1);
                    // Unlike status 2, the size text is kept and the speed shows a placeholder.
                    item.setSpeed("---");
                    mRecords.setStatus(1);
                    viewModel.getStsUrl(item.getId());
                    refreshAdapterData(item);
                    break;
                case 4://打开文件夹以及运行游戏
                    // The game is launched only when the record's emulator is supported by name;
                    // the toast with the saved path appears either way when a path exists.
                    boolean target = CommonApplication.isSupportEmuByName(item.getEmulatorStr());
                    String uriStr = item.getSaveFilePath();
                    if (!TextUtils.isEmpty(uriStr)) {
                        ToastUtils.show(CommonApplication.getInstance(), uriStr, Toast.LENGTH_SHORT);
                    }
                    if (target) {
                        Log.e("file2Uri", "content  =  " + Uri.parse(uriStr));
                        try {
                            // Exceptions from resolving the path or starting the emulator are
                            // caught, so a path that fails leaves only the toast.
                            Uri fileUri = EmuStartUtil.getUriFromPath(uriStr);
                            Log.e("startGame", "uri  = " + fileUri);
                            EmuStartUtil.startRetro(getApplicationContext(), fileUri);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Finds the mList entry equal to item under Records.equals, copies status and save path onto
     * it and redraws the whole list; an item not found in mList changes nothing.
     */
    private void refreshAdapterData(AppInfoBean.Records item) {
        LogUtils.e(TAG, "refreshAdapterData : " + item.getSaveFilePath());
        int index = mList.indexOf(item);
        if (-1 != index) {
            AppInfoBean.Records records = mList.get(index);
            records.setStatus(item.getStatus());
            records.setSaveFilePath(item.getSaveFilePath());
            mList.set(index, records);
            Objects.requireNonNull(appAdapter.get()).refresh(mList);
        }
    }

    /**
     * Sends the page-1 request again for the current intent mode; mList and mCurrentPage stay as
     * they are, and the observer appends the response to mList.
     */
    public void onSwipeRefresh() {
        initListData();
    }

    /**
     * Only ends the refresh animation; no page is requested here.
     */
    public void onLoadMore() {
        binding.refreshHome.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On each resume the stored TOKEN_TIMEOUT value (default MKConstant.TOKEN_TIMEOUT_NUM) is
     * checked with DateUtils.isMoreThanOneDay, and HomeVM.getToken is called when that returns
     * true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isExceedOneDay = DateUtils.isMoreThanOneDay(MKUtils.getInstance().decodeLong("TOKEN_TIMEOUT", MKConstant.TOKEN_TIMEOUT_NUM));
        if (isExceedOneDay) {
            HomeVM.getToken();
        }
    }

    /**
     * Registers four observers: the two paged list results, the STS result and the download-status
     * bus event.
     */
    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // Each emitted map holds bean-to-message entries: a non-null bean is a successful page,
        // and a null bean carries an error message.
        viewModel.getAppListData().observe(this, map -> {
            // All refresh and load-more indicators close first, whether the response succeeded or
            // failed.
            binding.refreshHome.closeHeaderOrFooter();
            binding.refreshHome.finishRefresh();
            binding.refreshHome.finishLoadMore();
            Iterator<Map.Entry<AppInfoBean, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<AppInfoBean, String> pair = it.next();
                AppInfoBean obj = pair.getKey();
                String message = pair.getValue();
                if (obj != null) {
                    List<AppInfoBean.Records> downloadList = APPXutils.selectDownloadedFiles();
                    ArrayList<AppInfoBean.Records> appList = obj.getRecords();
                    // getTotal must be a decimal integer string, since parseInt throws otherwise.
                    int total = Integer.parseInt(obj.getTotal());//获取到的数据总量
                    int maxPage = mCurrentPage * mPageSize;//当前所处的请求数据到页面（已请求）
                    int pageSize = appList.size();//本次返回的数量
                    // Example: with total 25 and size 10, pages 1 and 2 (10, 20) are not the last,
                    // and page 3 (30 >= 25) is, after which load-more stops requesting.
                    if (maxPage >= total) {
                        mIsMaxPage = true;
                        ToastUtils.show(getApplicationContext(), getString(R.string.sys_max_load_num), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(getApplicationContext(), getString(R.string.sys_swipe_up_load_more), Toast.LENGTH_SHORT);
                        mIsMaxPage = false;
                    }
                    if (downloadList != null) {
                        // Each returned record takes status and save path from the first
                        // downloaded entry with the same ID, at a cost of page size times download
                        // count comparisons.
                        for (int index = 0; index < pageSize; index++) {
                            AppInfoBean.Records records = appList.get(index);
                            for (int i = 0; i < downloadList.size(); i++) {
                                AppInfoBean.Records downloadRecords = downloadList.get(i);
                                String downloadId = downloadRecords.getId();//每个下载信息的id
                                if (records.getId().equals(downloadId)) {
                                    records.setStatus(downloadRecords.getStatus());
                                    records.setSaveFilePath(downloadRecords.getSaveFilePath());
                                    appList.set(index, records);
                                    break;
                                }
                            }
                        }
                    }
                    // Pages are appended in order, so a refresh depends on its listener having
                    // cleared mList beforehand.
                    mList.addAll(appList);
                    Objects.requireNonNull(appAdapter.get()).refresh(mList);
                } else {
                    ToastUtils.showObject(this, message);
                    // A failed load-more steps the page back so the next attempt repeats it; page
                    // 1 is never decremented.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                }
            }
        });
        // Clears load and, on success, stores the MD5 on mRecords, copies its emulator string into
        // the emulator name, marks it waiting with status 1 and starts DownloadService with the
        // STS bean; mRecords must already be set, which itemClick does before any STS request from
        // this screen.
        viewModel.getStsUrlValue().observe(this, map -> {
            load.set(null);
            Iterator<Map.Entry<STSVerifyBean, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<STSVerifyBean, String> pair = it.next();
                STSVerifyBean obj = pair.getKey();
                String message = pair.getValue();
                LogUtils.e(TAG, "message: " + message);
                if (obj != null) {
                    String fileMD5 = obj.getFileMD5();
                    mRecords.setFileMD5(fileMD5);
                    String emulatorStr = mRecords.getEmulatorStr();
                    mRecords.setEmulatorName(emulatorStr);
                    mRecords.setSizeStr(this.getString(R.string.download_act_wait));
                    mRecords.setStatus(1);
                    refreshAdapterData(mRecords);
                    DownloadService.startService(this.getContext(), 1, obj, mRecords);
                } else {
                    ToastUtils.showObject(this, message);
                }
            }
        });

        // Only statuses 2, 3 and 4 update a row, while status 1 and any other value are dropped;
        // each setStatus assigns the value just read, so every branch comes down to
        // refreshAdapterData(item).
        LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).observe(this, item -> {
            android.util.Log.e("saveFileByProEventBus", "path = " + item.getSaveFilePath());
            if (item.getStatus() == 4) {
                item.setStatus(4);
                refreshAdapterData(item);
            } else if (item.getStatus() != 1) {
                if (item.getStatus() == 3) {
                    item.setStatus(3);
                    refreshAdapterData(item);
                } else if (item.getStatus() == 2) {
                    item.setStatus(2);
                    refreshAdapterData(item);
                }
            }
        });

        // Same merge and paging rules as getAppListData, except that closeHeaderOrFooter is not
        // called here.
        viewModel.getHomeListData().observe(this, map -> {
            binding.refreshHome.finishLoadMore();
            binding.refreshHome.finishRefresh();
            Iterator<Map.Entry<AppInfoBean, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<AppInfoBean, String> pair = it.next();
                AppInfoBean obj = pair.getKey();
                String message = pair.getValue();
                if (obj != null) {
                    List<AppInfoBean.Records> downloadList = APPXutils.selectDownloadedFiles();
                    ArrayList<AppInfoBean.Records> appList = obj.getRecords();
                    int total = Integer.parseInt(obj.getTotal());//获取到的数据总量
                    int maxPage = mCurrentPage * mPageSize;//当前所处的请求数据到页面（已请求）
                    int pageSize = appList.size();//本次返回的数量
                    if (maxPage >= total) {
                        mIsMaxPage = true;
                        ToastUtils.show(getApplicationContext(), getString(R.string.sys_max_load_num), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(getApplicationContext(), getString(R.string.sys_swipe_up_load_more), Toast.LENGTH_SHORT);
                        mIsMaxPage = false;
                    }
                    if (downloadList != null) {
                        for (int index = 0; index < pageSize; index++) {
                            AppInfoBean.Records records = appList.get(index);
                            for (int i = 0; i < downloadList.size(); i++) {
                                AppInfoBean.Records downloadRecords = downloadList.get(i);
                                String downloadId = downloadRecords.getId();//每个下载信息的id
                                // The save path is copied too, as in getAppListData, so status 4
                                // rows can open their file.
                                if (records.getId().equals(downloadId)) {
                                    records.setStatus(downloadRecords.getStatus());
                                    records.setSaveFilePath(downloadRecords.getSaveFilePath());
                                    appList.set(index, records);
                                    break;
                                }
                            }
                        }
                    }
                    mList.addAll(appList);
                    Objects.requireNonNull(appAdapter.get()).refresh(mList);
                } else {
                    ToastUtils.showObject(this, message);
                    // As in the other observer, a failed page beyond the first is stepped back.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                }
            }
        });
    }

    //使用SAF访问
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        // Handles a document tree the user picked: only code 42 with RESULT_OK and non-null data
        // is processed, and the tree URI is wrapped in a DocumentFile whose URI, name and
        // read/write flags are logged.
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 获取所选文件夹的Uri
            Uri uri;
            if (resultData != null) {
                uri = resultData.getData();
                LogUtils.e(TAG, "\u66f4\u6362\u8def\u5f84:" + uri.toString());
                // 现在，uri指向用户选择的文件夹
                //创建一个新的DocumentFile对象，指向选择的目录
                DocumentFile documentFile = DocumentFile.fromTreeUri(this, uri);
                // When fromTreeUri returns null, nothing is logged.
                if (documentFile != null) {
                    Uri fileUri = documentFile.getUri();
                    String fileName = documentFile.getName();
                    boolean isRead = documentFile.canRead();
                    boolean isWrite = documentFile.canWrite();

                    Log.e(TAG, "uri\uff1a" + fileUri + " name:" + fileName + " canRead:" + isRead + " canWrite:" + isWrite);
                    try {
                        Log.e(TAG, "\u65b0\u8def\u5f84  = " + uri.getEncodedPath());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Reads the MediaStore.Video.Media.DATA column of the first row. The result is null when the
     * query gives no cursor, when the cursor is empty, or when reading the column throws, for
     * example when getColumnIndex gives -1 for an absent column. The cursor is closed before
     * returning.
     */
    private String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        } else {
            String path = null;
            if (cursor.moveToFirst()) {
                try {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            cursor.close();
            return path;
        }
    }
}
