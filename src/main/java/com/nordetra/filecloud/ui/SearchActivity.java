/*
 * Searches the app list by typed text or by a saved history label, shows the results with their
 * local download status, and starts, pauses or resumes downloads from each row. initViewAndData
 * builds both adapters, loads the history and wires the search field and the download dialog. The
 * observers in liveDataObserve then feed search results, STS answers and download events back into
 * mList. mRecords holds the row last acted on, and the STS observer starts DownloadService with
 * it, so it must be set before getStsUrl is called. History lives in memory while the screen is
 * open and is written back, without repeats, in onDestroy.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.AppInfoBean.Records;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivitySearchBinding;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.service.DownloadService;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.vm.HomeVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 注释：搜索Activity
 */
public class SearchActivity extends CommonActivity<ActivitySearchBinding , HomeVM> {
    private static final String TAG = "SearchActivity";
    /**
     * Both adapters are set in initViewAndData before initListData runs, which is why initListData
     * and refreshAdapterData can requireNonNull them.
     */
    public ObservableField<CommonAdapter<String>> historyAdapter = new ObservableField<>();
    public ObservableField<CommonAdapter<AppInfoBean.Records>> adapter = new ObservableField<>();
    /**
     * True while the search field holds text or after a history label was tapped, and false once
     * the field is emptied.
     */
    public final ObservableField<Boolean> showRecord = new ObservableField<>(false);
    /**
     * Search terms in the order entered, after the stored set loaded first. Repeats can pile up
     * here and are only collapsed when onDestroy copies them into a HashSet.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Replaced wholesale by each result list, so refreshAdapterData only finds rows of the latest
     * search.
     */
    private List<AppInfoBean.Records> mList = new ArrayList<>();
    /**
     * The row whose download button was tapped last; itemClick assigns it before any branch that
     * leads to getStsUrl.
     */
    private AppInfoBean.Records mRecords;
    private DownloadDialog downloadDialog;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        Log.e("search","aaabbbbga");
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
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
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // Each adapter is given a method reference that receives the tapped view, its item and its
        // position.
        historyAdapter.set(new CommonAdapter<>(R.layout.item_search_record_lable, this::labelClick));
        adapter.set(new CommonAdapter<>(R.layout.item_app_data , this::itemClick));
        // Must follow the adapter setup above, because it refreshes the history adapter.
        initListData();
        binding.etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the IME search action runs a search; for any other action it returns false, so the
        // default handling goes on.
        binding.etContent.setOnEditorActionListener((v, keyCode, event) -> {
            // 点击搜索按钮时搜索
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                String content = binding.etContent.getText().toString();
                showRecord.set(!content.isEmpty());
                // The term is appended even when it is already in the list; the HashSet in
                // onDestroy folds the repeats.
                history.add(content);
                // 执行搜索操作
                mList.clear();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
                }
                // Uses the same arguments as the search in labelClick. Keep the two calls in step
                // so a typed search and a history search return the same page.
                viewModel.getAppList(1 , 10 , true , 2 , 0, content);
                // Returning true consumes the action, so the editor does not handle it again.
                return true;
            }
            return false;
        });
        // Only afterTextChanged acts: it keeps showRecord in step with the field, including when
        // closeContext or labelClick sets the text.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                showRecord.set(!content.isEmpty());
            }
        });

        // Built once and reused for every row; showDownloadDialog only swaps its data.
        downloadDialog = new DownloadDialog().setCancelOutside(true);
        downloadDialog.setDialogListener(new DownloadDialog.OnDialogListener() {
            @Override
            public void onPathClick(DownloadDialog dialog) {
                final String state = Environment.getExternalStorageState();
                // When external storage is not mounted, the picker is not opened and no message is
                // shown.
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    // 如果SD卡未安装并且未启用，则停止并显示
                    return;
                }
                // The saved download path, or APPConstant.DOWNLOAD_DEF_PATH when none is stored.
                String downloadPath = MKUtils.getInstance().decodeString("MK_DOWNLOAD_FILE_PATH", APPConstant.DOWNLOAD_DEF_PATH);
                // Turns the stored path into a document URI below primary. Example:
                // "/storage/emulated/0/Download/App" loses its first 20 characters, giving
                // "Download/App", which becomes "primary:Download%2fApp". A path without that
                // prefix is encoded whole.
                Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + (downloadPath.startsWith("/storage/emulated/0/") ? downloadPath.substring(20).replace("/", "%2f") : downloadPath.replace("/", "%2f")));

                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // EXTRA_INITIAL_URI asks the system folder picker to start at that folder; the
                // choice comes back to onActivityResult under READ_REQUEST_CODE.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

                startActivityForResult(intent, READ_REQUEST_CODE);
            }
            @Override
            public void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records records) {
                dialog.dismiss();
                // load is set to an empty string here and back to null when the STS answer
                // arrives, so it brackets the request.
                load.set("");
                // The STS observer works on mRecords, not on this argument; itemClick set mRecords
                // to this same row before the dialog was shown.
                viewModel.getStsUrl(records.getId());
            }
            @Override
            public void onDisclaimerClick(DownloadDialog dialog) {}
        });
    }

    private void initListData() {
        // The stored set may be absent when nothing has been saved, hence the null check.
        Set<String> stringSet = MKUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        if (stringSet != null){
            history.addAll(stringSet);
        }
        Objects.requireNonNull(historyAdapter.get()).refresh(history);
    }

    /**
     * Runs the same search as the IME action, but does not add the label to history again. Setting
     * the text also fires afterTextChanged.
     */
    private void labelClick(View view, String content, int position) {
        showRecord.set(true);
        binding.etContent.setText(content);
        mList.clear();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
        viewModel.getAppList(1 , 10 , true , 2 , 0 , content);
    }
    private void itemClick(View view, Records records, int position){
        // A tap on the row opens the details screen and passes the image view along with the
        // record; a tap on the download button acts on the record's status.
        if (view.getId() == R.id.rl_layout){
            View imageView = view.findViewById(R.id.iv_file_img);
            FileDetailsActivity.openActivity(this , records.getId(), imageView , records);
        }
        else if (view.getId() == R.id.tv_download){
            int status = records.getStatus() ;
            mRecords = records;
            // Status 0 opens the download dialog. Status 1 becomes 2 and the OSS task is
            // cancelled. Statuses 2 and 3 become 1 and a new STS URL is requested; its observer
            // then starts the service. Any other value does nothing.
            switch (status) {
                case 0:
                    showDownloadDialog(records);
                    break;
                case 1:
                    System.out.println("开始->暂停");
                    records.setStatus(2);
                    DownloadInitEngine.cancelOssTask(mRecords);
                    refreshAdapterData(records);
                    break;
                case 2:
                    records.setSizeStr(getString(R.string.download_act_wait));
                    records.setSpeed("");
                    records.setStatus(1);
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
            }
        }
    }
    private void showDownloadDialog(Records records) {
        downloadDialog.setDataBean(records);
        downloadDialog.show(getSupportFragmentManager());
    }
    /**
     * Matches the row with List.indexOf, so a record from the event bus is found only when its
     * equals treats it as a stored row. Only the status is copied onto the stored row; a record
     * from an older search is ignored.
     */
    private void refreshAdapterData(Records records) {
        LogUtils.e(TAG , "refreshAdapterData : " + records.getFileName());
        int index = mList.indexOf(records);
        if (-1 != index) {
            Records records1 = mList.get(index);
            records1.setStatus(records.getStatus());
            mList.set(index, records1);
            Objects.requireNonNull(adapter.get()).refresh(mList);
        }
    }
    public void cancel(){
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 保存历史记录; an emptied history is stored too, so delete() lasts past this visit.
            // 去重
        Set<String> stringSet = new HashSet<>(history);
        // The HashSet drops repeats and order, so the next initListData restores terms in the
        // set's iteration order.
        MKUtils.getInstance().encode("SEARCH_HISTORY" , stringSet);
    }
    public void closeContext(){
        // Emptying the field fires afterTextChanged, which sets showRecord to false.
        binding.etContent.setText("");
    }
    public void delete(){
        if (history != null){
            // Only the in-memory list is cleared here; the emptied history reaches storage in
            // onDestroy.
            history.clear();
        }
        Objects.requireNonNull(historyAdapter.get()).refresh(history);
    }
    @Override
    protected void liveDataObserve(){
        super.liveDataObserve();
        // Each entry pairs a result with a message. A null key shows the message as a toast.
        // Otherwise mList takes the new records, and each one whose id equals a downloaded file's
        // id takes that file's status. For example, a result with id "7" and a downloaded file
        // with id "7" and status 3 is shown with status 3.
        viewModel.getAppListData().observe(this , listMap -> {
            for (java.util.Map.Entry<AppInfoBean, String> entry : listMap.entrySet()) {
                AppInfoBean key = entry.getKey();
                String value = entry.getValue();
                if (null != key) {
                    List<AppInfoBean.Records> list = APPXutils.selectDownloadedFiles();
                    mList = key.getRecords();
                    if (null != list) {
                        for (int i = 0; i < mList.size(); i++) {
                            Records records = mList.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                Records records1 = list.get(j);
                                String id = records1.getId();
                                if (records.getId().equals(id)) {
                                    records.setStatus(records1.getStatus());
                                    mList.set(i, records);
                                    break;
                                }
                            }
                        }
                    }
                    Objects.requireNonNull(adapter.get()).refresh(mList);
                }
                else ToastUtils.showObject(this, value);
            }
        });
        // A non-null bean copies its MD5 onto mRecords, sets the wait text and status 1, refreshes
        // the row and then starts DownloadService. A null bean shows the message instead.
        viewModel.getStsUrlValue().observe(this , listMap -> {
            load.set(null);
            for (Map.Entry<STSVerifyBean , String> entry : listMap.entrySet()){
                STSVerifyBean stsVerifyBean = entry.getKey();
                String message = entry.getValue();
                LogUtils.e(TAG , "message: " + message);
                if (null != stsVerifyBean){
                    String fileMD5 = stsVerifyBean.getFileMD5();
                    mRecords.setFileMD5(fileMD5);
                    String emulatorName = mRecords.getEmulatorStr();
                    mRecords.setEmulatorName(emulatorName);
                    mRecords.setSizeStr(getString(R.string.download_act_wait));
                    mRecords.setStatus(1);
                    refreshAdapterData(mRecords);
                    DownloadService.startService(getContext(),1 , stsVerifyBean , mRecords);
                } else {
                    ToastUtils.showObject(this, message);
                }
            }
        });
        // Statuses 4, 3 and 2 update the matching row in mList; status 1 and any other value are
        // ignored.
        LiveEventBus.get("lib.EventBusConstant.DownloadStatus", Records.class).observe(this, records -> {
            LogUtils.e(TAG, "DownloadStatus: " + records.toString());
            if (records.getStatus() == 4){
                records.setStatus(4);
                refreshAdapterData(records);
            }
            else if (records.getStatus() == 1)  return;
            else if (records.getStatus() == 3){
                records.setStatus(3);
                refreshAdapterData(records);
            }
            else if (records.getStatus() == 2){
                records.setStatus(2);
                refreshAdapterData(records);
            }
        });
    }
    /**
     * 声明一个请求码
     */
    private final int READ_REQUEST_CODE = 42;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only the picker started in onPathClick is handled here, and only when it returned OK, so
        // a cancelled pick leaves the stored path as it was.
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            if (resultData != null){
                Uri uri = resultData.getData();
                LogUtils.e(TAG, "更换路径:" + uri.toString());
                //content://com.android.externalstorage.documents/tree/primary%3ADownload%2FAAAAA/document/primary%3ADownload%2FAAAAA
                // A path is stored only when the URI resolves. onPathClick reads it to open the
                // picker at the folder chosen last time.
                String path = DisplayUtil.saveChosenFolder(uri);
                LogUtils.e(TAG, "URI装path:" + path);
            }
        }
    }

}
