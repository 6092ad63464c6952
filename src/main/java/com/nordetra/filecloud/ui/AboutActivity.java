/*
 * Shows the installed version name and lets the user check for an update or open the agreement
 * pages. On start it asks HomeVM for the newest apk version. The observer in liveDataObserve hands
 * each result to the update dialog and records in mCanShow whether this device is offered it.
 * versionUpdate later reads that flag when called. The three agreement methods open
 * ProtocolPrivacyActivity with page index 0, 1 or 2.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.bean.ForceDevices;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityAboutBinding;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.utils.AppBuild;
import com.nordetra.filecloud.vm.HomeVM;

import java.util.List;

/**
 * About screen: the installed version, the update check and the three agreement pages.
 */
public class AboutActivity extends CommonActivity<ActivityAboutBinding, HomeVM> {
    private static final String TAG = "AboutActivity";
    private VersionUpDateDialog mVersionUpDateDialog;
    /**
     * True once the server offers this device a newer build, as in SettingActivity.
     */
    private boolean mCanShow = false;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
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
        try {
            // A version name that cannot be read only leaves the label unset; the screen still
            // opens.
            binding.tvVersionName.setText(CommonApplication.getVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e, "getVersionName");
        }
        // Created before the request is sent, so the observer always has a dialog to fill;
        // setShowClose(true) turns on its close control.
        mVersionUpDateDialog = new VersionUpDateDialog();
        mVersionUpDateDialog.setShowClose(true);
        viewModel.getApkUpdateVersion();
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // The map's keys are the version beans. Each key overwrites the dialog data and mCanShow,
        // so when there are several keys the last one visited decides.
        viewModel.getApkVersion().observe(this, map -> map.keySet().forEach(bean -> {
            mVersionUpDateDialog.setData(bean);
            mCanShow = isOffered(bean);
            binding.tvUpdateNumber.setText(mCanShow ? getString(R.string.settings_new_version) + bean.getVersion()
                    : getString(R.string.settings_new_version_tips));
        }));
    }

    /**
     * SettingActivity's rule: a newer build is offered to every device while openTest is on, and
     * otherwise only to the devices forceDevices lists by user id, serial or model id.
     */
    private boolean isOffered(ApkVersionBean bean) {
        try {
            // versionExtra is parsed as a build number and compared with the installed version
            // code; for example, an offered 57 against an installed 57 is not newer.
            if (Integer.parseInt(bean.getVersionExtra()) <= CommonApplication.getVersionCode()) return false;
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed version code cannot be read, no update is offered.
            return false;
        }
        if (bean.getOpenTest()) return true;
        ForceDevices devices = bean.getForceDevices();
        List<String> itemIds = devices.getItemIds();
        List<String> serialNos = devices.getSerialNos();
        List<String> modelIds = devices.getModelIds();
        // Each list is null-checked separately, so a missing list only disables its own test. The
        // last clause also matches when the single serial entry contains this device's serial as a
        // substring, for example entry "A1,B2" with serial "B2".
        return null != itemIds && itemIds.contains(MKUtils.getInstance().decodeString("USER_ID"))
                || null != serialNos && serialNos.contains(AppBuild.SERIALNO)
                || null != modelIds && modelIds.contains(MKUtils.getInstance().decodeString("MODEL_ID"))
                || null != serialNos && serialNos.size() == 1 && serialNos.get(0).contains(AppBuild.SERIALNO);
    }

    public void versionUpdate() {
        // mCanShow stays false until a version result arrives, so a call before then shows the
        // no-new-version toast.
        if (mCanShow) mVersionUpDateDialog.show(getSupportFragmentManager());
        else ToastUtils.showObject(this, getString(R.string.settings_new_version_tips));
    }

    public void protocol() {
        ProtocolPrivacyActivity.openActivity(this, 0);
    }

    public void policy() {
        ProtocolPrivacyActivity.openActivity(this, 1);
    }

    public void disclaimer() {
        ProtocolPrivacyActivity.openActivity(this, 2);
    }
}
