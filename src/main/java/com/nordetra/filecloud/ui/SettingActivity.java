/*
 * Settings screen that shows the root path and user id read from MKUtils, saves the merge-mode
 * switch on each toggle, and offers download-path, server-node, language and about actions. On
 * start it asks HomeVM for the APK version. The observer in liveDataObserve sets the version
 * labels, the update dialog's data and mCanShow. The version row opens the update dialog only
 * while mCanShow is true and otherwise shows a tip. A folder picker result under
 * DisplayUtil.READ_REQUEST_CODE is saved through DisplayUtil and shown on the path label.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.nordetra.filecloud.BuildConfig;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.bean.ForceDevices;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivitySettingBinding;
import com.nordetra.filecloud.dialog.MergeModeDescPopup;
import com.nordetra.filecloud.dialog.VersionUpDateDialog;
import com.nordetra.filecloud.utils.AppBuild;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.nordetra.filecloud.vm.HomeVM;

import java.util.List;

/**
 * 注释：设置Activity
 */
public class SettingActivity extends CommonActivity<ActivitySettingBinding , HomeVM> {
    private static final String TAG = "SettingActivity";
    /**
     * The language dialog lists these two entries and preselects index 1.
     */
    private final String[] items = {"简体中文" , "英文"};
    private VersionUpDateDialog mVersionUpDateDialog;
    /**
     * Volatile because the version observer writes it and the version row's click listener reads
     * it. It stays false until a version answer offers an update.
     */
    private volatile boolean mCanShow = false;
    private XPopup.Builder mMergeModeDescBuilder;
    private BasePopupView mMergePop;
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }
    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }
    /**
     * 声明一个请求码
     */
    private final int READ_REQUEST_CODE = 41;
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);

        String downloadPath = MKUtils.getInstance().decodeString("MK_DOWNLOAD_FILE_PATH", APPConstant.DOWNLOAD_DEF_PATH);
        String rootPath = MKUtils.getInstance().decodeString("KEY_DEF_ROOT_PATH");

        // Shows the root path stored under KEY_DEF_ROOT_PATH. onActivityResult replaces this text
        // after a successful pick.
        binding.tvPath.setText(rootPath);
        binding.autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ToastUtils.showObject(SettingActivity.this, b ? "开" : "关");
            }
        });
        String userId = MKUtils.getInstance().decodeString("USER_ID");
        // The user id comes from the USER_ID key, after a prefix string.
        binding.tvId.setText(getString(R.string.settings_id_pref) + userId);
        binding.rlLayout3.setOnClickListener(view -> {
            DisplayUtil.showChangeDownloadModeDialog(this);
        });

        boolean decodeBoolean = MKUtils.getInstance().decodeBoolean("MODE_MERGE_TYPE");
        // The switch is set from the stored value before its listener is attached, so restoring
        // the state does not write it back.
        binding.swMerge.setChecked(decodeBoolean);
        binding.swMerge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once under MODE_MERGE_TYPE.
                MKUtils.getInstance().encode("MODE_MERGE_TYPE" , isChecked);
            }
        });
        // The answer arrives in the getApkVersion observer. Until then mCanShow is false, and a
        // tap on the version row shows the tip.
        viewModel.getApkUpdateVersion();
        mVersionUpDateDialog = new VersionUpDateDialog();
        mVersionUpDateDialog.setShowClose(true);
        mVersionUpDateDialog.setUpdateClick(new VersionUpDateDialog.OnUpdateClickListener() {
            @Override
            public void onItemClick(VersionUpDateDialog dialog) {
            }
        });
        binding.rlVersionContainer.setOnClickListener(view -> {
            // The dialog opens only after the observer has chosen to offer a version.
            if (mCanShow) mVersionUpDateDialog.show(getSupportFragmentManager());
            else ToastUtils.show(getApplicationContext(), getString(R.string.settings_new_version_tips), Toast.LENGTH_SHORT);
        });
        mMergeModeDescBuilder = new XPopup.Builder(getContext());
        // The popup is built once here, and each tap on the merge title shows the same instance.
        mMergePop = mMergeModeDescBuilder.asCustom(new MergeModeDescPopup(getContext()));
        binding.tvMergeTitle.setOnClickListener(view -> {
            mMergePop.show();
        });
    }

    /**
     * The version entry read last. The update dialog also gets it through setData.
     */
    private ApkVersionBean mApkVersionBean;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // Each entry overwrites mApkVersionBean, so with several entries the last one
        // decides the labels and the dialog data.
        viewModel.getApkVersion().observe(this , map -> map.entrySet().forEach(entry -> {
            // Each entry decides the gate afresh, so it opens only for a version offered here.
            mCanShow = false;
            mApkVersionBean = entry.getKey();
            boolean forceUpdate = mApkVersionBean.getForceUpdate();
            String lastForceUpdateVersionExtra = mApkVersionBean.getLastForceUpdateVersionExtra();
            String versionExtra = mApkVersionBean.getVersionExtra();
            String description = mApkVersionBean.getDescription();
            String version = mApkVersionBean.getVersion();
            //强制升级适配的ID
            ForceDevices forceDevices = mApkVersionBean.getForceDevices();
            List<String> itemIds = forceDevices.getItemIds();
            List<String> serialNos = forceDevices.getSerialNos();
            String userId = MKUtils.getInstance().decodeString("USER_ID");
            String device = AppBuild.MODEL;
            String serialId = AppBuild.SERIALNO;
            String modelId = MKUtils.getInstance().decodeString("MODEL_ID");
            // versionExtra must be a decimal integer; it is the build number compared with
            // BuildConfig.VERSION_CODE.
            int extraInt = Integer.parseInt(versionExtra);
            // The dialog gets the bean even when no update is offered, so setData runs for every
            // entry.
            mVersionUpDateDialog.setData(mApkVersionBean);
            // When openTest is true, any newer build is offered to every device and the bean is
            // passed to the dialog as the "APK" argument. When it is false, only devices named in
            // forceDevices get the offer.
            boolean isNeedUpdate = mApkVersionBean.getOpenTest();
            binding.tvVersion.setText(getString(R.string.settings_current_version) + BuildConfig.VERSION_NAME);
            // Only a build number above this build's counts as newer. For example, with 14 here "15"
            // is offered and "14" shows the tip.
            if (BuildConfig.VERSION_CODE < extraInt) {
                if (isNeedUpdate) {
                    binding.tvNewVersion.setText(getString(R.string.settings_new_version) + version);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("APK", mApkVersionBean);
                    mVersionUpDateDialog.setArguments(bundle);
                    mCanShow = true;
                    binding.tvNewVersion.setText(getString(R.string.settings_new_version) + version);
                } else {
                    List<String> modelIds = forceDevices.getModelIds();
                    Log.e("serialNos", "size = " + serialNos);
                    if (null != itemIds) {
                        itemIds.forEach(itemId -> Log.e("itemIds", "itemIds = " + itemId));
                    }
                    if (null != serialNos) {
                        for (int i = 0; i < serialNos.size(); i++) {
                            Log.e("itemNoNew", "itemNo = " + serialNos.get(i));
                        }
                    }
                    // The version is offered when the user id is in itemIds, the serial is in
                    // serialNos, the model id is in modelIds, or serialNos has exactly one entry
                    // containing the serial. For example, a single entry "ABC123,DEF456" matches
                    // serial "DEF456" by substring. Because && binds tighter than ||, each null
                    // check guards only its own list.
                    if (null != itemIds && itemIds.contains(userId) ||
                            null != serialNos && serialNos.contains(serialId) ||
                            null != modelIds && modelIds.contains(modelId) || (null != serialNos && serialNos.size() == 1 && serialNos.get(0).contains(serialId))) {
                        Log.e("isNeedUpdate", "包含测试中");
                        //设置版本更新信息
                        binding.tvNewVersion.setText(getString(R.string.settings_new_version) + version);
                        mCanShow = true;
                    } else {
                        Log.e("isNeedUpdate", "不包含测试中");
                        binding.tvNewVersion.setText(getString(R.string.settings_new_version_tips));
                    }
                }
            } else {
                // This build's number is at least the offered one, so only the tip is shown and
                // mCanShow stays false.
                binding.tvNewVersion.setText(getString(R.string.settings_new_version_tips));
            }
        }));
    }

    private AlertDialog dialog;
    public void selectLanguage(){
        // The dialog is created once and reused; a second call while it is showing does nothing.
        if (null != dialog && dialog.isShowing()) return;
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setIcon(R.mipmap.icon_laguage)//设置标题的图片
                    .setTitle("选择语言")//设置对话框的标题
                    //1: 默认选中的条目
                    .setSingleChoiceItems(items, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.show(getApplicationContext(), items[which], Toast.LENGTH_SHORT);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //隐藏对话框
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //隐藏对话框
                            dialog.dismiss();
                        }
                    }).create();
        }
        if (dialog.isShowing()) return;
        dialog.show();
    }
    public void selectDownloadPath(){
        DisplayUtil.showChangeDownloadModeDialog(this);
    }
    public void selectServerNode(){
        DisplayUtil.showSelectNetNode(this);
    }
    public void aboutUs(){
        AboutActivity.openActivity(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The folder picker's result, stored as Home stores it, and the new root shown on the path label.
        if (requestCode == DisplayUtil.READ_REQUEST_CODE && resultCode == RESULT_OK && resultData != null) {
            String rootPath = DisplayUtil.saveChosenFolder(resultData.getData());
            // A null result leaves the label showing the previous path.
            if (rootPath != null) binding.tvPath.setText(rootPath);
        }
    }
    @Override
    public boolean isNeedDeepModel() {
        return true;
    }
}
