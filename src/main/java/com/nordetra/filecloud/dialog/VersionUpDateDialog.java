/*
 * Runs the app update dialog: it shows the ApkVersionBean set through setData and tracks the APK
 * download through "APK_DOWNLOAD" events from LiveEventBus. It then starts the download or
 * installs the file stored at DOWNLOAD_Apk_PATH/<version>.apk. mDownloadStatus is shared state,
 * written by the event observer and by the startup file check, and read by downLoadOrInstallApk to
 * choose the action. setData must come before the view is set up, because initViewAndData reads
 * the version. Installing checks the unknown-sources permission on Android 8 and later, then
 * compares the MD5 before it sends the package to the system installer.
 */
package com.nordetra.filecloud.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.ApkDownloadStatus;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.common.base.CommonDialog;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.custom.CommonListener;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.PanelUtils;
import com.nordetra.filecloud.common.tools.ScreenUtils;
import com.nordetra.filecloud.databinding.DialogVersionUpdateBinding;
import com.nordetra.filecloud.service.DownloadService;

import java.io.File;

/**
 * @Description:    版本更新 dialog
 */
public class VersionUpDateDialog extends CommonDialog<DialogVersionUpdateBinding, CommonViewModel> {

    private OnUpdateClickListener updateClickListener;
    public final ObservableField<Boolean> showClose = new ObservableField<>(false);
    public final ObservableField<ApkVersionBean> apkInfos = new ObservableField<>();// 信息
    /**
     * Written by setProgress but never read in the code shown.
     */
    private final ObservableField<Float> downloadProgress = new ObservableField<>();
    private ApkDownloadStatus mDownloadStatus;

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        mDownloadStatus = new ApkDownloadStatus();
        // The dialog cannot be closed with back or an outside tap, only through close or the
        // caller.
        setCancelable(false);
        //判断本地已下载更新文件是否存在
        String apkpath = APPConstant.DOWNLOAD_Apk_PATH + "/"+ apkInfos.get().getVersion()+".apk";
        File fileTemp = new File(apkpath);//获取文件
        if (fileTemp.exists()) {
            // Checks only that the file exists. The MD5 is checked later, at install time.
            mDownloadStatus.setStatus(4);
            binding.alpbStatus.setCurrentText(getString(R.string.download_complete_next));
        }
        LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class)
                .observe(this, downloadStatus -> {
                    // Stored before the switch so downLoadOrInstallApk always acts on the latest
                    // event.
                    this.mDownloadStatus = downloadStatus;
                    switch (downloadStatus.getStatus()) {
                        case 2:
                            binding.alpbStatus.setCurrentText(getString(R.string.download_cancel_next));
                            break;
                        case 3:
                            binding.alpbStatus.setCurrentText(getString(R.string.download_error_next));
                            break;
                        case 4:
                            binding.alpbStatus.setCurrentText(getString(R.string.download_complete_next));
                            break;
                        default:
                            // Any status other than 2, 3 or 4 is treated as a progress update.
                            setProgress(downloadStatus.getProgress());
                            break;
                    }
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected boolean getBgTransparent() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.dp2px(500);
    }

    @Override
    protected int getDialogHeight() {
        return 0;
    }

    public VersionUpDateDialog setShowClose(boolean b){
        this.showClose.set(b);
        return this;
    }

    //设置数据
    public VersionUpDateDialog setData(ApkVersionBean bean) {
        this.apkInfos.set(bean);
        return this;
    }

    //更新下载信息
    public VersionUpDateDialog setProgress(float progress) {
        // Uses binding, so it must only be called after the view has been created.
        downloadProgress.set(progress);
        binding.alpbStatus.setProgressText(getContext().getResources().getString(R.string.download_act_downloading), progress);
        return this;
    }

    public void close(){
        dismiss();
    }

    public VersionUpDateDialog setUpdateClick(OnUpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
        return this;
    }

    public void clickUpdate() {
       if(updateClickListener != null) {
           updateClickListener.onItemClick(this );
       }
    }

    public interface OnUpdateClickListener {
        void onItemClick(VersionUpDateDialog dialog);
    }

    //下载或安装最新版本的apk文件
    public void downLoadOrInstallApk() {
        int status = mDownloadStatus.getStatus();
        // Status 4, from the startup file check or from an event, means install instead of
        // download.
        if (status == 4) {
            ApkVersionBean bean = apkInfos.get();
            //安装最新下载的本地apk
            String apkPath = APPConstant.DOWNLOAD_Apk_PATH + "/"+ bean.getVersion()+".apk";
            Log.e("installApk", "before install apk = " + apkPath);
            installApk(apkPath);
            return;
        }
        Log.e("downLoadApk", "status  = " + status);
            // Status 1 skips starting the service, so repeated taps do not start a second
            // download.
            if (status != 1) {
                //判断不进行重复下载
                DownloadService.startForApkService(getContext(), apkInfos.get());//开启下载服务
            }
    }

    //安装下载好的Apk
    private void installApk(String apkPath, CommonListener<Boolean> downloadListener) {
        final File apk = new File(apkPath);
        String md5File = FileUtils.getFileMD52String(apkPath);
        String md5 = apkInfos.get().getFileMd5();
        Log.e("MD5Detail", "md5File = " + md5File + " , fileMd5 = " + md5);
        // The MD5 comparison runs before the existence check. A mismatch starts the download again
        // instead of installing.
        if (!md5.equals(md5File)) { //重新开启下载Apk
            DownloadService.startForApkService(getContext(), apkInfos.get());
            return;
        }

        if (!apk.exists()) {
            Log.e("installApk", "apk = " + apk.getAbsolutePath() + " ,result = Apk文件不存在");
            return;
        }
        Log.e("installApk", "InstallApk path = " + apk.getAbsolutePath());
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri apkUri = FileProvider.getUriForFile(getContext(), "com.nordetra.filecloud.fileprovider", apk);
        Log.e("apkUri", "uri = " + apkUri.toString());
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK allows the start from this context, and the read grant lets the installer open
        // the content URI.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    //安装Apk文件
    private void installApk(String apkPath) {
        //安装apk
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
            final PackageManager packageManager = getContext().getPackageManager();
            // On Android 8 and later, an app needs the user's permission before it can ask to
            // install packages.
            boolean b = packageManager.canRequestPackageInstalls();
            if (!b) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:com.nordetra.filecloud"));
                // Request code 1001 links this launch to the check in onActivityResult.
                startActivityForResult(intent,1001); //设置允许未知来源
            } else { // 去直接安装
                installApk(apkPath, null);
            }
        } else {//8.0以下直接安装
            installApk(apkPath, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. installApk asks canRequestPackageInstalls again, so a refused
        // grant leads back to the settings screen.
        if(requestCode == 1001){//8.0设置未知来源返回
            ApkVersionBean bean = apkInfos.get();
            String apkPath = APPConstant.DOWNLOAD_Apk_PATH + "/"+ bean.getVersion()+".apk";
            Log.e("installApk", "before install apk = " + apkPath);
            installApk(apkPath);
        }
    }

    //升级文件版本大于当前系统版本时可以升级
    private boolean isCanInstallSystem(String filePath) {
        // Read before the empty check, even when the method then returns false.
        String systemVersion = PanelUtils.getHwVersionName();
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        LogUtils.d(TAG, "isCanInstallSystem filePath = %s", filePath);
        // filePath is parsed as an integer string-resource id, so text that is not a number throws
        // NumberFormatException.
        String md5File = getString(Integer.parseInt(filePath));
        // String.compareTo compares character by character, so "1.10" sorts before "1.9". The
        // method returns true only when the looked-up string sorts after the system version.
        int result = md5File.compareTo(systemVersion);
        LogUtils.d(TAG, "当前系统版本 = %s, 升级系统文件版本 = %s, 结果 = %d", systemVersion, md5File, result);
        return result > 0;
    }

    private void installSystemFailed(boolean sucess, String path) {
    }

    private void setOtaInstallState(boolean state) {
        // Stores the flag through MKUtils under the "OTA_INSTALL_STATE" key.
        MKUtils.getInstance().encode("OTA_INSTALL_STATE", state);
    }

}
