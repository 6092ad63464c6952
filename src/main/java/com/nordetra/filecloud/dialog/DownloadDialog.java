/*
 * Shows a confirmation dialog for downloading one file record, with its name, size, icon URL and
 * the device's free space. setDataBean must run before download, because it stores the record that
 * onDownloadClick receives. It also turns the agreement switch off for each new record. download
 * goes no further until onSwitchListener has turned that switch on. The path, disclaimer and
 * download taps all go to the one OnDialogListener, and a tap does nothing there when no listener
 * is set.
 */
package com.nordetra.filecloud.dialog;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.base.CommonDialog;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.DialogDownloadBinding;
import com.nordetra.filecloud.ui.ProtocolPrivacyActivity;
import com.nordetra.filecloud.utils.ByteUtils;
import com.nordetra.filecloud.utils.DisplayUtil;

/**
 * @Description:    下载 dialog
 */
public class DownloadDialog extends CommonDialog<DialogDownloadBinding, CommonViewModel> {

    /**
     * Free space as a readable string, filled by setStorageSpace.
     */
    public final ObservableField<String> pSpace = new ObservableField<>();
    public final ObservableField<String> fileName = new ObservableField<>();
    public final ObservableField<String> fileSize = new ObservableField<>();
    public final ObservableField<String> fileUrl = new ObservableField<>();

    /**
     * Starts false. download shows a toast and returns while this is false.
     */
    public final ObservableField<Boolean> checkboxStatus = new ObservableField<>(false);
    private OnDialogListener dialogListener;
    /**
     * The record handed back through onDownloadClick. It stays null until setDataBean runs.
     */
    private AppInfoBean.Records dialogData;



    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_download;
    }

    @Override
    protected boolean getBgTransparent() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        // 450 dp converted to pixels with the application context, so the width does not depend on
        // the hosting activity.
        return DisplayUtil.dip2px(CommonApplication.getInstance(),450);
    }

    @Override
    protected int getDialogHeight() {
        return 0;
    }

    //设置是否可取消
    public DownloadDialog setCancelOutside(boolean flag){
        setCancelable(flag);
        return this;
    }

    /**
     * dataBean must be non-null. The agreement switch is reset to off for every new file, so each
     * download needs a fresh agreement. Free space is read again at the same time.
     */
    public void setDataBean(AppInfoBean.Records dataBean){
        dialogData = dataBean;
        checkboxStatus.set(false);
        setStorageSpace();
        fileName.set(dataBean.getFileName());
        fileSize.set(dataBean.getFileSizeStr());
        fileUrl.set(dataBean.getIconUrl());
    }

    public DownloadDialog setDisclaimer(String flag){

        return this;
    }

    public void changePath(){
        LogUtils.e(TAG, "changePath");
        if(dialogListener != null){
            // Choosing a path is left to the listener. With no listener the tap does nothing.
            dialogListener.onPathClick(this);
        }
    }

    public void disclaimer(){
       if(dialogListener != null){
           dialogListener.onDisclaimerClick(this);
       }
        //type 2:免责声明
        ProtocolPrivacyActivity.openActivity(getActivity(),2,0);
    }

    //同意协议switch
    public void onSwitchListener( boolean  s){
        // Boolean.TRUE.equals treats a null value as off, so the set is skipped when the switch
        // already shows s.
        if (Boolean.TRUE.equals(checkboxStatus.get()) == s) return;
        this.checkboxStatus.set(s);
    }

    //开始下载
    public void download(){
        LogUtils.e(TAG, "download");
        // Only an explicit false blocks the download. The field starts false and is only ever set
        // with booleans, so it is never null here.
        if(Boolean.FALSE.equals(checkboxStatus.get())){
            ToastUtils.showObject(getContext(),getContext().getString(R.string.sys_tips_download_agreement));
            return;
        }
        if(dialogListener != null){
            // Passes the record stored by setDataBean. It is null if setDataBean was never called.
            dialogListener.onDownloadClick(this,dialogData);
        }
    }

    public DownloadDialog setStorageSpace(){
        // FileUtils gives the free size in bytes, and ByteUtils turns it into display text.
        String space = ByteUtils.convertBytes(FileUtils.getPhoneAvailableSize());
        pSpace.set(space);
        return this;
    }

    /**
     * Overrides the name set by setDataBean. A later setDataBean call overwrites it again.
     */
    public DownloadDialog setFileName(String name){
        fileName.set(name);
        return this;
    }

    public DownloadDialog setFileSize(String size){
        fileSize.set(size);
        return this;
    }

    //设置监听
    public DownloadDialog setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * Each callback receives the dialog so the caller can dismiss it or refresh it.
     */
    public interface OnDialogListener {
        void onPathClick(DownloadDialog dialog);
        void onDisclaimerClick(DownloadDialog dialog);
        void onDownloadClick(DownloadDialog dialog, AppInfoBean.Records dataBean);
    }

}
