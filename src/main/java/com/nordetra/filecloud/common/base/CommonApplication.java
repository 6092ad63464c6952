/*
 * Process-wide application object that prepares storage, networking, routing and the download
 * engine once per process, and exposes itself and version data through static getters. onCreate
 * runs a fixed sequence: MMKV first, because the preference reads right after it depend on it,
 * then crash reporting, activity tracking, OkDownload, the download root folder, LiveEventBus,
 * ARouter and xUtils. Last, it loads the emulator name tables. A mapping from emulator category
 * names to save-name lists is first restored from MMKV and then refreshed by an asynchronous
 * request; getSaveEmuNameByEmuShowName reads that mapping.
 */
package com.nordetra.filecloud.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.SimulatorsBean;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.constant.MKConstant;
import com.nordetra.filecloud.common.custom.LiveEventLogger;
import com.nordetra.filecloud.common.http.BaseCallback;
import com.nordetra.filecloud.common.http.RetrofitHelper;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.PathUtils;
import com.nordetra.filecloud.http.RetrofitApi;
import com.nordetra.filecloud.service.DownloadInitEngine;
import com.nordetra.filecloud.utils.AppBuild;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

public class CommonApplication extends MultiDexApplication {

    /**
     * Captured when the class is first loaded, on the elapsedRealtime clock, so other code can
     * measure time since process start.
     */
    public static final long START_TIME = SystemClock.elapsedRealtime();
    private static CommonApplication instance;
    private static final String TAG = "CommonApplication";
    private DownloadInitEngine mInit;
    /**
     * Maps a category name to its save names; replaced wholesale by the cached copy and then
     * updated per entry by the network refresh.
     */
    private HashMap<String, List<String>> mEmuContainer = new HashMap<>();
    public static HashMap<String, DownloadTask> downloadTaskHashMap = new HashMap<>();


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.e("Log", "add new rule for git");
        MMKV.initialize(this);
        // The flag defaults to true, so on the first launch a server node is chosen from the
        // locale: 1 for Chinese, 0 otherwise. The flag is then cleared, so later launches keep the
        // stored node.
        boolean isUseCnServer = MKUtils.getInstance().decodeBoolean(MKConstant.MK_FIRST_SELECT_NET, true);
        String currentLand = getCurrentLanguage();
        // getCurrentLanguage always returns "zh-CN" or "en-US", so only the flag decides whether
        // this block runs.
        if (isUseCnServer && !TextUtils.isEmpty(currentLand)) {
            if (currentLand.contains("zh")) {
                MKUtils.getInstance().encode(MKConstant.KEY_DEF_SERVER_NODE, 1);
            } else {
                MKUtils.getInstance().encode(MKConstant.KEY_DEF_SERVER_NODE, 0);
            }
            MKUtils.getInstance().encode(MKConstant.MK_FIRST_SELECT_NET, false);
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        com.nordetra.filecloud.common.tools.Log.e("DeviceInfo", " model = " + AppBuild.MODEL + " , serialno = " + AppBuild.SERIALNO);
        mInit = DownloadInitEngine.init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creation, not start, is what gets forwarded to the engine's onActivityStarted;
                // only creation and destruction reach the engine.
                mInit.onActivityStarted(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                mInit.onActivityDestroyed(activity);
            }

        });
        // The OkDownload singleton is installed here, before any download can run, so every task
        // uses the default database store and the custom file strategy.
        OkDownload.setSingletonInstance(new OkDownload.Builder(this)
                .downloadStore(Util.createDefaultDatabase(this))
                .processFileStrategy(new CustomProcessFileStrategy())
                .build()
        );
        // Only logs each candidate storage root with the FileCloud suffix; nothing is created from
        // this list.
        List<String> list = PathUtils.getSavePathByAllType(this);
        com.nordetra.filecloud.common.tools.Log.e(TAG, "路径数目  = " + list.size() + " ，主目录 = " + Environment.getExternalStorageDirectory().getAbsolutePath());
        for (int i = 0; i < list.size(); i++) {
            com.nordetra.filecloud.common.tools.Log.e("存储路径", "path " + i + " :  " + list.get(i) + "/FileCloud");
        }
        String rootPath = MKUtils.getInstance().decodeString(MKConstant.KEY_DEF_ROOT_PATH);
        // On first run the default download path is stored as the root and its folder is created.
        if (TextUtils.isEmpty(rootPath)) {
            Log.e(TAG, "创建文件夹A：" + rootPath);
            MKUtils.getInstance().encode(MKConstant.KEY_DEF_ROOT_PATH, APPConstant.DOWNLOAD_DEF_PATH);
            // 创建文件夹
            FileUtils.createOrExistsDir(new File(APPConstant.DOWNLOAD_DEF_PATH));
        } else {
            File mFile = new File(rootPath);
            Log.e(TAG, "创建文件夹B：" + rootPath);
            if (!mFile.exists()) {

                // 创建文件夹
                FileUtils.createOrExistsDir(new File(APPConstant.DOWNLOAD_DEF_PATH));
            } else {
                // A plain file at the stored path is deleted and the default download folder is
                // created; the stored path in MMKV is left as it is.
                if (!mFile.isDirectory()) {
                    // 文件存在，但不是文件夹，因此删除并创建
                    mFile.delete();
                    // 创建文件夹
                    FileUtils.createOrExistsDir(new File(APPConstant.DOWNLOAD_DEF_PATH));
                    Log.e(TAG, "创建文件夹D：" + rootPath + " 文件夹创建成功！");
                }
                Log.e(TAG, "创建文件夹C：" + rootPath + " ，文件夹存在，无需创建！");
            }
        }
        // 配置 LiveEventBus
        try {
            // lifecycleObserverAlwaysActive(true) delivers events to observers even while their
            // lifecycle owner is not active; any configuration exception is swallowed, so startup
            // continues.
            LiveEventBus
                    .config()
                    .setContext(this)
                    .autoClear(false)
                    .enableLogger(true)
                    .lifecycleObserverAlwaysActive(true)
                    .setLogger(new LiveEventLogger());
        } catch (Exception e) {
        }

        // ARouter must be initialized before any inject call; the dialog, fragment, service and
        // view model base classes inject on creation and depend on this having run.
        ARouter.init(this);

        ARouter.getInstance().inject(this);
        // 初始化XUtils
        x.Ext.init(this);

        // Fills the supported list before the emulator data is loaded; a failure in getAllEmuData
        // is logged instead of aborting onCreate.
        initSupportEmus();
        // 获取所有模拟器数据
        try {
            getAllEmuData();
        } catch (Exception e) {
            com.nordetra.filecloud.common.tools.Log.e("LoadAllEmuError", "Msg  = " + e);
        }
    }

    /**
     * Static and filled only by initSupportEmus, so it stays empty until onCreate has run.
     */
    private static List<String> sEmuSupportContainer = new ArrayList<>();

    /**
     * Copies every entry of the support_emu string array in order; an empty array leaves the list
     * empty.
     */
    private void initSupportEmus() {
        String[] supportArray = getResources().getStringArray(R.array.support_emu);
        if (supportArray.length > 0) {
            for (int i = 0; i < supportArray.length; i++) {
                sEmuSupportContainer.add(supportArray[i]);
            }
        }
    }

    /**
     * Exact, case-sensitive match against the support_emu resource entries.
     */
    public static boolean isSupportEmuByName(String emuName) {
        return sEmuSupportContainer.contains(emuName);
    }

    @Override
    public void onLowMemory() {
        com.nordetra.filecloud.common.tools.Log.e(TAG, "onLowMemory: ");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        com.nordetra.filecloud.common.tools.Log.e(TAG, "onTrimMemory: level=" + level);
        super.onTrimMemory(level);
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on devices this cleanup
     * normally does not run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
        ThreadPoolManager.getInstance().shutdown();
        ARouter.getInstance().destroy();

    }

    public static CommonApplication getInstance() {
        return instance;
    }

    public static String getAppPackName() {
        return getInstance().getPackageName();
    }

    /**
     * Throws NameNotFoundException if the package lookup fails; callers must handle it.
     */
    public static int getVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager pm = getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageInfo(CommonApplication.getAppPackName(), 0);
        return pi.versionCode;
    }

    public static String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager pm = getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageInfo(CommonApplication.getAppPackName(), 0);
        // Example: versionName "1.2.0" and versionCode 12 give "1.2.0 | 12".
        return pi.versionName + " | " + pi.versionCode;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Restores the cached table synchronously, then refreshes it asynchronously; lookups made
     * before the response arrives see only the cached entries.
     */
    private void getAllEmuData() {
        Gson gson = new Gson();
        String allEmuDataJson = MKUtils.getInstance().decodeString("EMU_DATA");
        // Gson returns null for a missing cache string, so the existing empty map is kept;
        // malformed JSON throws, and onCreate catches and logs it.
        HashMap<String, List<String>> allEmuSaveDataHashMap = gson.fromJson(allEmuDataJson, HashMap.class);
        if (allEmuSaveDataHashMap != null) {
            mEmuContainer = allEmuSaveDataHashMap;
        }
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class)
                .getSimulatorsList("ANDROID").enqueue(new BaseCallback<List<SimulatorsBean>>() {
            @Override
            protected void onSuccess(List<SimulatorsBean> data) {
                // A null response body is sent to the failure path with code -1.
                if (data == null) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                for (int i = 0, size = data.size(); i < size; i++) {
                    SimulatorsBean bean = data.get(i);
                    String itemName = bean.getTranslateName();
                    String extraName = bean.getExtra();
                    List<String> emuSaveName = new ArrayList<>();
                    // Items with an empty extra field add nothing, so any cached entry under that
                    // name survives the refresh.
                    if (!TextUtils.isEmpty(extraName)) {
                        com.nordetra.filecloud.common.tools.Log.e("getAllEmuData", "extraName = " + itemName + " : " + extraName);
                        String[] emuNames = extraName.split(",");
                        int len = emuNames.length;
                        // Example: extra "gba,gbc" splits to the list ["gba", "gbc"], which
                        // replaces the entry stored under the translated name.
                        emuSaveName.addAll(Arrays.asList(emuNames).subList(0, len));
                        mEmuContainer.put(itemName, emuSaveName);
                    }
                }
                // The whole merged table, cached entries included, is written back under the same
                // EMU_DATA key that is read at startup.
                String allEmuDataJson = gson.toJson(mEmuContainer);
                MKUtils.getInstance().encode("EMU_DATA", allEmuDataJson);
            }

            @Override
            protected void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
            }
        });
    }


    /**
     * 根据模拟器一级分类名称获取对应的二级分类名称列表
     *
     * @param emuShowName 模拟器一级分类名称
     * @return List<String> 该一级分类对应的二级分类名称列表，没有时为 null
     */
    public List<String> getSaveEmuNameByEmuShowName(String emuShowName) {
        // Returns the same list object that is stored in the table, or null when the name has no
        // entry.
        List<String> saveEmuName = null;
        if (mEmuContainer.containsKey(emuShowName)) {
            saveEmuName = mEmuContainer.get(emuShowName);
        }
        return saveEmuName;
    }

    /**
     * Uses the FORMAT-category default locale and compares only the language; the country is just
     * logged.
     */
    public String getCurrentLanguage() {
        String lang = null;
        Locale locale = Locale.getDefault(Locale.Category.FORMAT);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String strLanguage = "zh";
        Log.e("getCurrentLanguage", "language  = " + language + "  ,  country =  " + country);
        // Example: a zh_TW locale still yields "zh-CN", and every other language yields "en-US".
        if (language.equals(strLanguage)) {
            lang = "zh-CN";
        } else {
            lang = "en-US";
        }
        return lang;
    }

}
