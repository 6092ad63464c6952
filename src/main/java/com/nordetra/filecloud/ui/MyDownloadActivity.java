/*
 * Shows the user's download records in two lists: one for rows that are in progress, paused or
 * failed, and one for finished rows. Both lists follow status changes sent from the download
 * service. Rows are loaded once from the local store when the screen starts. After that, clicks
 * and DownloadStatus events change a row's status, and refreshAdapterData moves or redraws the row
 * in the matching list and adapter. Resuming a paused or failed row asks the view model for STS
 * credentials, and the STS answer starts DownloadService for that row. The status codes 0 to 4 are
 * the ones getSizeTextByStatus maps to text.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.adapter.DownloadCompleteAdapter;
import com.nordetra.filecloud.adapter.DownloadingAdapter;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.bean.SignedUrlBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityMyDownloadBinding;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.vm.HomeVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyDownloadActivity extends CommonActivity<ActivityMyDownloadBinding, HomeVM> {
    private final static String TAG = MyDownloadActivity.class.getSimpleName();
    private DownloadingAdapter mDownloadingAdapter;
    private DownloadCompleteAdapter mDownloadCompleteAdapter;
    public ObservableField<CommonAdapter<AppInfoBean.Records>> adapter2 = new ObservableField<>();
    /**
     * Backing lists for the two adapters; refreshAdapterData, itemClickComplete and allDelete
     * change a list and its adapter together.
     */
    private List<AppInfoBean.Records> mDownloadingList = new ArrayList<>();
    private List<AppInfoBean.Records> mCompleteList = new ArrayList<>();
    /**
     * Null until the first row click; it then holds the last clicked row.
     */
    private AppInfoBean.Records mRecords;
    /**
     * Starts false; downloadIng sets it true and downloadOk sets it back to false.
     */
    public final ObservableField<Boolean> showDownload = new ObservableField<>(false);


    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyDownloadActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_download;
    }

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // The same call is made again in onDestroy; both are skipped when the service has no live
        // instance.
        if (DownloadService.getsDownloadService() != null) {
            DownloadService.getsDownloadService().updatestatus(true);
        }
        initListData();
    }


    /**
     * 初始化列表数据
     */
    private void initListData() {
        //init 下载过的 列表数据
        List<AppInfoBean.Records> list = APPXutils.selectDownloadedFiles();
        // A null result returns before either adapter is created or attached.
        if (null == list) return;
        for (int i = 0; i < list.size(); i++) {
            AppInfoBean.Records   records = list.get(i);
            // Statuses 1, 2 and 3 go to the downloading list and 4 to the completed list, so a
            // record with status 0 or any other value appears in neither list.
            if (records.getStatus() == 3 || records.getStatus() == 2 || records.getStatus() == 1) {
                if (records.getStatus() == 2) {
                    records.setSizeStr(getSizeTextByStatus(records.getStatus()));      //如果是暂停状态 >> 显示 "暂停"
                }
                mDownloadingList.add(records);
            } else if (records.getStatus() == 4) {
                mCompleteList.add(records);
            }
        }
        mDownloadingAdapter = new DownloadingAdapter(this);
        binding.rvDownloading.setAdapter(mDownloadingAdapter);
        mDownloadingAdapter.addAll(mDownloadingList);
        mDownloadingAdapter.setOnItemViewClickListener(this::itemClick);

        mDownloadCompleteAdapter = new DownloadCompleteAdapter(this);
        binding.rvDownloadComplete.setAdapter(mDownloadCompleteAdapter);
        mDownloadCompleteAdapter.addAll(mCompleteList);
        mDownloadCompleteAdapter.setOnItemViewClickListener(this::itemClickComplete);

    }

    /**
     * Gives the text shown in place of the size for a status; status 4 and any unknown value give
     * an empty string.
     */
    private String getSizeTextByStatus(int status) {
        switch (status) {
            case 0:
                return getString(R.string.download_act_wait);//"等待中";
            case 1:
                return getString(R.string.download_act_downloading);//"下载中";
            case 2:
                return getString(R.string.download_act_is_pause);//"暂停";  //暂停
            case 3:
                return getString(R.string.download_act_error);//"下载失败"; // 下载失败>> 显示 "失败"
            case 4:
            default:
                return "";
        }
    }

    /**
     * Status 1 pauses the row and cancels its task. Status 2 or 3 moves the row back to 1 and
     * requests STS for its id. mRecords must be set before getStsUrl: the signed-URL observer
     * applies its result to mRecords, the last row clicked, and the STS observer falls back to it
     * when no row carries the answer's file MD5.
     */
    private void itemClick(View itemView, AppInfoBean.Records records, int position) {
        mRecords = records;
        switch (records.getStatus()) {
            case 1: // !等待中,下载中
                System.out.println("开始->暂停");
                /**
                 *取消,加入暂停队列
                 * */
                records.setStatus(2); // 暂停
                // mRecords was just set to records, so this cancels the task of the clicked row.
                DownloadInitEngine.cancelOssTask(mRecords);
                refreshAdapterData(records);
                break;
            case 2: //暂停 >> 开始(重新下载)
                records.setSizeStr(getString(R.string.download_act_wait));//"等待中"
                records.setSpeed("");
                records.setStatus(1);  // 等待中
                mRecords.setStatus(1);  // 等待中
                viewModel.getStsUrl(records.getId());
                // Sets the inherited load field to an empty string; the observers set it back to
                // null when their answers arrive.
                load.set("");
                refreshAdapterData(records);
                break;
            case 3://  下载失败  //重新下载
                records.setStatus(1);
                // A failed row keeps the failure text in its speed field while it waits for
                // credentials, whereas a paused row has its speed cleared.
                records.setSpeed(getString(R.string.download_act_error)); //失败
                mRecords.setStatus(1);
                viewModel.getStsUrl(records.getId());
                refreshAdapterData(records);
                break;
            case 4: // 下载成功 查看 //查看下载
                View imageView = itemView.findViewById(R.id.iv_file_img);
                // The row's image view is passed along with the id and the record when the details
                // screen opens.
                FileDetailsActivity.openActivity(this, records.getId(), imageView, records);
                break;
        }
    }

    /**
     * A record found in mDownloadingList with status 4 moves to the completed list; with any other
     * status it is replaced in place. A record not in mDownloadingList goes to the completed list
     * when it has status 4, else it is appended to mDownloadingList and the downloading adapter.
     * Lookup relies on the record's equals.
     */
    private synchronized void refreshAdapterData(AppInfoBean.Records records) {
        // Both indexes are taken before any change, so a record handled by the first block never
        // reaches the second. For example, a status-4 record at index 2 of mDownloadingList is
        // moved once and then skipped below.
        int pos1 = mDownloadingList.indexOf(records);
        int pos2 = mCompleteList.indexOf(records);
        LogUtils.e(TAG, "更新数据 savePath: %s  状态: %s", records.getSaveFilePath(), records.getStatus());
        if (-1 != pos1) {
            // 如果下载成功就要移除 下载列表中的数据，并更新 已下载列表中的数据
            if (records.getStatus() == 4) {
                mDownloadingList.remove(records);
                mCompleteList.add(records);
                mDownloadingAdapter.removeData(records);
                mDownloadCompleteAdapter.refreshData(records);
            } else {
                mDownloadingList.set(pos1, records);
                mDownloadingAdapter.refreshData(records);
            }
        }
        if (-1 == pos1 && records.getStatus() == 4) {
            // Finished, e.g. a second completion event after the first moved it: completed list only.
            if (-1 == pos2) {
                mCompleteList.add(records);
            }
            mDownloadCompleteAdapter.refreshData(records);
        } else if (-1 == pos1) {
            // An unknown record with any status other than 4, including 2 or 3, is appended here.
            mDownloadingList.add(records);
            /**
             * 刷新数据 都在 mDownloadingAdapter里
             * */
            mDownloadingAdapter.refreshData(records);
            LogUtils.e(TAG, "refreshAdapterData2 : " + records.getFileName());
        }
    }

    /**
     * Deletes one completed record: it posts DeleteFile, then removes the record from
     * mCompleteList, the database and the adapter. Any exception is caught, so the dialog is still
     * dismissed.
     */
    private void itemClickComplete(View itemView, AppInfoBean.Records records, int position) {
        String message = String.format(getString(R.string.download_dialog_delete_desc), records.getFileName());
        new AlertDialog.Builder(this).setIcon(R.mipmap.icon_delete).setTitle(getString(R.string.download_dialog_delete_title)).setMessage(message)
                .setNegativeButton(getString(R.string.sys_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).setPositiveButton(R.string.sys_config, (dialogInterface, i) -> {
            try {
                LiveEventBus.get("lib.EventBusConstant.DeleteFile", AppInfoBean.Records.class).postOrderly(records);
                //下载记录, 更新数据
                mCompleteList.remove(position);
                APPXutils.deleteById(records.getId());
                mDownloadCompleteAdapter.removeData(records);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogInterface.dismiss();
        }).create().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // Each map entry holds either a signed URL with its suffix or, when the bean is null, a
        // message to show as a toast.
        viewModel.getUrlValue().observe(MyDownloadActivity.this, map -> {
            Set<Map.Entry<SignedUrlBean, String>> entrySet = map.entrySet();
            for (Map.Entry<SignedUrlBean, String> signedUrlBeanStringEntry : entrySet) {
                SignedUrlBean signedUrlBean = signedUrlBeanStringEntry.getKey();
                String message = signedUrlBeanStringEntry.getValue();
                LogUtils.e(TAG, "message: " + message);
                load.set(null);
                if (signedUrlBean != null) {
                    // Logs the URL held before it is replaced; the file type gets a leading dot,
                    // so the suffix pdf becomes .pdf.
                    LogUtils.e(TAG, "重新开始的链接= " + mRecords.getUrl());
                    mRecords.setUrl(signedUrlBean.getSignedUrl());
                    mRecords.setFileType("." + signedUrlBean.getSuffix());
                } else {
                    ToastUtils.showObject(this, message);
                }
            }
        });

        /**
         * 获取STS临时授权 返回的数据
         * */
        viewModel.getStsUrlValue().observe(MyDownloadActivity.this, map -> {
            // On success the MD5 is stored, the record is set to waiting and persisted, and only
            // then is the service started with mode 1. The answer goes to the row whose file has
            // its MD5, since rows resumed one after another may be answered in any order.
            load.set(null);
            Set<Map.Entry<STSVerifyBean, String>> entrySet = map.entrySet();
            //获取STS成功，执行下一步的下载
            for (Map.Entry<STSVerifyBean, String> stsVerifyBeanStringEntry : entrySet) {
                STSVerifyBean bean = stsVerifyBeanStringEntry.getKey();
                String message = stsVerifyBeanStringEntry.getValue();
                LogUtils.e(TAG, "message: " + message);
                if (bean != null) {
                    String fileMD5 = bean.getFileMD5();
                    // A null MD5 never matches a row, so that answer also falls back to mRecords.
                    AppInfoBean.Records records = mRecords;
                    for (AppInfoBean.Records row : mDownloadingList) {
                        if (fileMD5 != null && fileMD5.equals(row.getFileMD5())) {
                            records = row;
                            break;
                        }
                    }
                    records.setFileMD5(fileMD5);
                    records.setStatus(1); // 等待中
                    APPXutils.insertOrUpdate(records);
                    DownloadService.startService(getContext(), 1, bean, records);
                } else {
                    ToastUtils.showObject(this, message);
                }
            }
        });

        /**
         * 接收EventBus
         * */
        LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).observe(this, (records) -> {
            Log.e("saveFileByProEventBus", "path = " + records.getSaveFilePath());
            LogUtils.e(TAG, "DownloadStatus: " + records.toString());
            Log.e(TAG, "下载速度" + records.getSizeStr());
            // Events with status 0 or any value outside 1 to 4 are ignored here.
            if (records.getStatus() == 4) {
                records.setStatus(4);
                refreshAdapterData(records);
            } else if (records.getStatus() == 1) {
                LogUtils.e(TAG, "进度:  " + records.getFileName() + " ---   " + records.getProgress());
                // A status-1 event at progress 100 is turned into status 4, so refreshAdapterData
                // moves that row to the completed list just as it would for a status-4 event.
                if (records.getProgress() == 100) {
                    records.setStatus(4);     //下载完成
                } else {
                    records.setStatus(1);    //下载中
                }
                refreshAdapterData(records);
            } else if (records.getStatus() == 3) {
                // Every failure event shows a toast before the row is redrawn with status 3.
                ToastUtils.showObject(this, getString(R.string.download_act_error));
                records.setStatus(3);         //下载失败
                refreshAdapterData(records);
            } else if (records.getStatus() == 2) {
                records.setStatus(2);   //暂停
                refreshAdapterData(records);
            }
        });
    }

    /**
     * Asks for confirmation, then posts DeleteAllFile, deletes every stored record and empties
     * both lists and both adapters. An exception skips the remaining steps, but the dialog is
     * still dismissed.
     */
    public void allDelete() {
        //删除全部
        new AlertDialog.Builder(this).setIcon(R.mipmap.icon_delete).setTitle(getString(R.string.download_dialog_delete_all_title)).setMessage(getString(R.string.download_dialog_delete_all_tips))
                .setNegativeButton(getString(R.string.sys_cancel), (dia, i) -> {
                    dia.dismiss();
                }).setPositiveButton(getString(R.string.sys_config), (dia, i) -> {
            try {
                LiveEventBus.get("lib.EventBusConstant.DeleteAllFile", Boolean.class).postOrderly(true);
                APPXutils.deleteFrom();
                mDownloadingList.clear();
                mCompleteList.clear();
                com.nordetra.filecloud.common.tools.Log.e(TAG, "删除全部 ： mDownloadingList = " + mDownloadingList.size() + " , mCompleteList = " + mCompleteList.size());
                mDownloadingAdapter.clearAll();
                mDownloadCompleteAdapter.clearAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dia.dismiss();
        }).create().show();
    }

    /**
     * Marks tvTab1 as selected and sets showDownload to true; downloadOk does the reverse for
     * tvTab2.
     */
    public void downloadIng() {
        showDownload.set(true);
        binding.tvTab2.setBackground(null);
        binding.tvTab1.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
    }

    public void downloadOk() {
        showDownload.set(false);
        binding.tvTab1.setBackground(null);
        binding.tvTab2.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the call made in initViewAndData, this time when the screen closes.
        if (DownloadService.getsDownloadService() != null) {
            DownloadService.getsDownloadService().updatestatus(true);
        }
    }
}
