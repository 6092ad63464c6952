/*
 * Shows three ranking lists of app records behind three tabs with pull-to-refresh, and lets the
 * user open a record's details or drive its download from a row button. On setup, three adapters
 * share one item layout and one click handler, and initListData asks HomeVM for three rankings.
 * The ranking observer fills mList1 to mList3 by tag, overlays status and save path from locally
 * downloaded files, and refreshes the matching adapter. A download tap stores the record in
 * mRecords and requests STS data; the STS observer then updates mRecords and starts
 * DownloadService. Status changes from row taps and from the event bus all pass through
 * refreshAdapterData, which patches every list holding that record.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.bean.ViewData;
import com.nordetra.filecloud.common.constant.MKConstant;
import com.nordetra.filecloud.common.tools.DateUtils;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityRankingListBinding;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.widget.SpaceHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RankingListActivity extends CommonActivity<ActivityRankingListBinding, HomeVM> {
    private static final String TAG = RankingListActivity.class.getSimpleName();
    private DownloadDialog downloadDialog;
    /**
     * Record of the last download-button tap. The STS observer reads it, and itemClick sets it
     * before every path in this class that leads to getStsUrl.
     */
    private AppInfoBean.Records mRecords;
    /**
     * One adapter per tab. They differ only in which of mList1, mList2 or mList3 they are
     * refreshed with.
     */
    public ObservableField<CommonAdapter<AppInfoBean.Records>> adapter1 = new ObservableField<>();
    public ObservableField<CommonAdapter<AppInfoBean.Records>> adapter2 = new ObservableField<>();
    public ObservableField<CommonAdapter<AppInfoBean.Records>> adapter3 = new ObservableField<>();
    /**
     * These lists are replaced wholesale by the ranking observer, so code holding an old reference
     * sees stale data.
     */
    private List<AppInfoBean.Records> mList1 = new ArrayList<>();
    private List<AppInfoBean.Records> mList2 = new ArrayList<>();
    private List<AppInfoBean.Records> mList3 = new ArrayList<>();
    /**
     * Selected tab: week() sets 1, month() sets 2 and total() sets 3. It starts at 2, the same
     * value month() sets.
     */
    public final ObservableField<Integer> showList = new ObservableField<>(2);

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, RankingListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // All three adapters route clicks to itemClick, so row handling does not depend on the tab
        // the row came from.
        adapter1.set(new CommonAdapter<>(R.layout.item_ranking_list, this::itemClick));
        adapter2.set(new CommonAdapter<>(R.layout.item_ranking_list, this::itemClick));
        adapter3.set(new CommonAdapter<>(R.layout.item_ranking_list, this::itemClick));
        SpaceHeader header = new SpaceHeader(this);
        header.setTextOverlay("Nimbo");
        binding.refreshHome.setRefreshHeader(header);

        // The dialog is created once and reused; showDownloadDialog swaps its record before each
        // show.
        downloadDialog = new DownloadDialog().setCancelOutside(true);
        //加载列表数据
        initListData();
        downloadDialog.setDialogListener(new DownloadDialog.OnDialogListener() {
            @Override
            public void onPathClick(DownloadDialog dialog) {
                DisplayUtil.showChangeDownloadModeDialog(getSelf());
            }

            @Override
            public void onDisclaimerClick(DownloadDialog dialog) {

            }

            @Override
            public void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records records) {
                dialog.dismiss();
                // load is set to an empty string here and cleared to null by the getStsUrlValue
                // observer when the result arrives.
                load.set("");
                // Only STS data is requested here. The download itself starts in the
                // getStsUrlValue observer, which works on mRecords rather than on this records
                // argument.
                viewModel.getStsUrl(records.getId());
            }
        });
    }

    private final static int READ_REQUEST_CODE = 42;

    /**
     * Text is the position as a string. Positions 0, 1 and 2 also get a drawable; for example, 1
     * gets icon_rank_two, while 3 or higher keeps only the text.
     */
    private ViewData getViewData(int position) {
        ViewData viewData = new ViewData();
        viewData.setText(String.valueOf(position));
        LogUtils.e(TAG, "getViewData = " + position);
        if (position == 0) {
            LogUtils.e(TAG, "设置图片 = " + position);
            viewData.setDraw(R.drawable.icon_temp_game);
        } else if (1 == position) {
            LogUtils.e(TAG, "设置图片 = " + position);
            viewData.setDraw(R.mipmap.icon_rank_two);
        } else if (2 == position) {
            LogUtils.e(TAG, "设置图片 = " + position);
            viewData.setDraw(R.mipmap.icon_rank_three);
        }
        return viewData;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Token 超时 重新获取
        long decodeLong = MKUtils.getInstance().decodeLong("TOKEN_TIMEOUT", MKConstant.TOKEN_TIMEOUT_NUM);
        boolean moreThanOneDay = DateUtils.isMoreThanOneDay(decodeLong);
        if (moreThanOneDay) {
            HomeVM.getToken();
        }
    }

    public void onSwipeRefresh() {
        // The refresh header is closed by the ranking observer on each emission, including entries
        // without data.
        initListData();
    }

    //加载所有的数据,默认0
    private void initListData() {
        // The three calls differ only in their last argument. Results come back asynchronously
        // through getRankingLiveData and are sorted into lists by each entry's String tag, not by
        // call order.
        viewModel.getRanking(1, 10, false, 1);
        viewModel.getRanking(1, 10, false, 2);
        viewModel.getRanking(1, 10, false, 3);
    }

    private void showDownloadDialog(AppInfoBean.Records records) {
        downloadDialog.setDataBean(records);
        downloadDialog.show(getSupportFragmentManager());
    }

    private void itemClick(View view, AppInfoBean.Records records, int position) {
        // rl_layout opens the details screen, passing the row's iv_file_img view along with the id
        // and the record.
        if (view.getId() == R.id.rl_layout) {
            View imageView = view.findViewById(R.id.iv_file_img);
            FileDetailsActivity.openActivity(this, records.getId(), imageView, records);

        } else if (view.getId() == R.id.tv_download) {
            // Status 0 opens the dialog; 1 becomes 2 and cancels the OSS task; 2 and 3 become 1
            // and request STS data again; 4 shows the saved path if there is one. Any other value
            // does nothing.
            int status = records.getStatus();
            // This is set before the switch, so a later STS result is applied to this row.
            mRecords = records;
            switch (status) {
                case 0:
                    showDownloadDialog(records);
                    break;
                case 1:
                    System.out.println("开始->暂停");
                    // Status is set to 2 before refreshAdapterData, so 2 is copied into every list
                    // that holds this record.
                    records.setStatus(2);
                    DownloadInitEngine.cancelOssTask(mRecords);
                    refreshAdapterData(records);
                    break;
                case 2:
                    // Case 2 shows the waiting text and clears the speed, while case 3 instead
                    // sets the speed to "---".
                    records.setSizeStr(getString(R.string.download_act_wait));
                    records.setSpeed("");
                    records.setStatus(1);
                    // mRecords is the same object as records here, so this repeats the change just
                    // made.
                    mRecords.setStatus(1);
                    viewModel.getStsUrl(records.getId());
                    refreshAdapterData(records);
                    break;
                case 3:
                    records.setStatus(1);
                    records.setSpeed("---");
                    mRecords.setStatus(1);
                    viewModel.getStsUrl(records.getId());
                    refreshAdapterData(records);
                    break;
                case 4:
                    String saveFilePath = records.getSaveFilePath();
                    // A null or empty path produces no toast.
                    if (!TextUtils.isEmpty(saveFilePath)) {
                        ToastUtils.show(CommonApplication.getInstance(), saveFilePath, Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    }

    public void week() {
        binding.tvTab2.setBackground(null);
        binding.tvTab3.setBackground(null);
        // Each tab method clears the other two tabs' backgrounds, highlights its own, then sets
        // showList.
        binding.tvTab1.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
        showList.set(1);
    }

    public void month() {
        binding.tvTab1.setBackground(null);
        binding.tvTab3.setBackground(null);
        binding.tvTab2.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
        showList.set(2);
    }

    public void total() {
        binding.tvTab1.setBackground(null);
        binding.tvTab2.setBackground(null);
        binding.tvTab3.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
        showList.set(3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Each list is searched with indexOf, so matching relies on Records.equals, and the record
     * passed in may be a different object from the one listed. Only status and save path are
     * copied across; other fields reach the list only when the same object is listed. A list
     * without a match is left untouched; for example, a record in lists 1 and 3 refreshes adapter1
     * and adapter3 only.
     */
    private void refreshAdapterData(AppInfoBean.Records appInfoBean) {
        LogUtils.e(TAG, "refreshAdapterData : " + appInfoBean.getFileName());
        int index1 = mList1.indexOf(appInfoBean);
        int index2 = mList2.indexOf(appInfoBean);
        int index3 = mList3.indexOf(appInfoBean);

        if (-1 != index1) {
            AppInfoBean.Records records = mList1.get(index1);
            records.setStatus(appInfoBean.getStatus());
            records.setSaveFilePath(appInfoBean.getSaveFilePath());
            mList1.set(index1, records);
            // The adapter is refreshed with the whole list, not just the changed row.
            Objects.requireNonNull(adapter1.get()).refresh(mList1);
        }
        if (-1 != index2) {
            AppInfoBean.Records records = mList2.get(index2);
            records.setStatus(appInfoBean.getStatus());
            records.setSaveFilePath(appInfoBean.getSaveFilePath());
            mList2.set(index2, records);
            Objects.requireNonNull(adapter2.get()).refresh(mList2);
        }
        if (-1 != index3) {
            AppInfoBean.Records records = mList3.get(index3);
            records.setStatus(appInfoBean.getStatus());
            records.setSaveFilePath(appInfoBean.getSaveFilePath());
            mList3.set(index3, records);
            Objects.requireNonNull(adapter3.get()).refresh(mList3);
        }
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        viewModel.getRankingLiveData().observe(this, map -> {
            // The header is closed before looking at the entries, so an error also ends the
            // refresh.
            binding.refreshHome.finishRefresh();
            // Each entry holds either a result as key with its tag as value, or a null key with a
            // message as value.
            for (Map.Entry<AppInfoBean, String> stringStringEntry : map.entrySet()) {
                AppInfoBean data = stringStringEntry.getKey();
                String tag = stringStringEntry.getValue();
                if (data != null) {
                    // Locally downloaded records are queried once per entry. When the query
                    // returns null, the overlay is skipped and the server values stay.
                    List<AppInfoBean.Records> list = APPXutils.selectDownloadedFiles();
                    // Tag "1" fills list 1, "2" fills list 2, and any other tag fills list 3.
                    if (tag.equals("1")) {
                        // The response's records replace the list rather than being appended to
                        // it.
                        mList1 = data.getRecords();
                        if (list != null) {
                            for (int i = 0; i < mList1.size(); i++) {
                                AppInfoBean.Records info = mList1.get(i);
                                for (int j = 0; j < list.size(); j++) {
                                    AppInfoBean.Records localInfo = list.get(j);
                                    String id = localInfo.getId();
                                    // Records are matched by id, and info.getId() must not be
                                    // null. The first local record with the same id wins and ends
                                    // the inner loop; for example, if two local rows share an id,
                                    // only the first row's status is used.
                                    if (info.getId().equals(id)) {
                                        info.setStatus(localInfo.getStatus());
                                        info.setSaveFilePath(localInfo.getSaveFilePath());
                                        mList1.set(i, info);
                                        break;
                                    }
                                }
                            }
                        }
                        Objects.requireNonNull(adapter1.get()).refresh(mList1);
                    } else if (tag.equals("2")) {
                        mList2 = data.getRecords();
                        if (list != null) {
                            for (int i = 0; i < mList2.size(); i++) {
                                AppInfoBean.Records info = mList2.get(i);
                                for (int j = 0; j < list.size(); j++) {
                                    AppInfoBean.Records localInfo = list.get(j);
                                    String id = localInfo.getId();
                                    if (info.getId().equals(id)) {
                                        info.setStatus(localInfo.getStatus());
                                        info.setSaveFilePath(localInfo.getSaveFilePath());
                                        mList2.set(i, info);
                                        break;
                                    }
                                }
                            }
                        }
                        Objects.requireNonNull(adapter2.get()).refresh(mList2);
                    } else {
                        // Any tag other than "1" or "2" lands here, so an unexpected tag
                        // overwrites list 3.
                        mList3 = data.getRecords();
                        if (list != null) {
                            for (int i = 0; i < mList3.size(); i++) {
                                AppInfoBean.Records info = mList3.get(i);
                                for (int j = 0; j < list.size(); j++) {
                                    AppInfoBean.Records localInfo = list.get(j);
                                    String id = localInfo.getId();
                                    if (info.getId().equals(id)) {
                                        // Logs the list-3 records that also exist locally before
                                        // they are overlaid.
                                        LogUtils.e(TAG, "重复存在的: " + tag + "  info:" + info.toString());
                                        info.setStatus(localInfo.getStatus());
                                        info.setSaveFilePath(localInfo.getSaveFilePath());
                                        mList3.set(i, info);
                                        break;
                                    }
                                }
                            }
                        }
                        Objects.requireNonNull(adapter3.get()).refresh(mList3);

                    }
                } else {
                    // Without data, the entry's value is shown as the message.
                    ToastUtils.showObject(this, tag);
                }
            }

        });
        viewModel.getStsUrlValue().observe(this, map -> {
            // Clears the loading state set in onDownloadClick, whether the result succeeded or
            // not.
            load.set(null);
            for (Map.Entry<STSVerifyBean, String> stringStringEntry : map.entrySet()) {
                STSVerifyBean data = stringStringEntry.getKey();
                String message = stringStringEntry.getValue();
                LogUtils.e(TAG, "message: " + message);
                if (data != null) {
                    String fileMD5 = data.getFileMD5();
                    // The STS result is applied to mRecords, the last tapped record, whichever
                    // record the request was made for.
                    mRecords.setFileMD5(fileMD5);
                    String emulatorStr = mRecords.getEmulatorStr();
                    // The emulator string is copied into the emulator name before the record is
                    // handed to the service.
                    mRecords.setEmulatorName(emulatorStr);
                    mRecords.setSizeStr(getString(R.string.download_act_wait));
                    mRecords.setStatus(1);
                    // The list is refreshed with status 1 and the waiting text before the service
                    // starts.
                    refreshAdapterData(mRecords);
                    // The service gets the STS data together with the updated record.
                    DownloadService.startService(getContext(), 1, data, mRecords);
                } else {
                    ToastUtils.showObject(this, message);
                }
            }
        });
        // Status 4 shows the completion toast and refreshes the lists, 1 is ignored, and 3 and 2
        // refresh the lists. Any other status is ignored.
        LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).observe(this, records -> {
            if (records.getStatus() == 4) {
                ToastUtils.showObject(this, getString(R.string.download_complete));
                records.setStatus(4);
                refreshAdapterData(records);
            } else if (records.getStatus() == 1) {
                // 下载中状态不处理
            } else if (records.getStatus() == 3) {
                records.setStatus(3);
                refreshAdapterData(records);
            } else if (records.getStatus() == 2) {
                records.setStatus(2);
                refreshAdapterData(records);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
    }
}
