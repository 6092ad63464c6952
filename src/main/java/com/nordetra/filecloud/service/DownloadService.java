/*
 * Runs downloads as an Android service. onStartCommand reads a type code from the starting Intent.
 * Type 1, an STS bean plus a record, goes to DownloadInitEngine on a pool thread. Type 2, an
 * update bean, goes to DownLoaderManagers as the files host plus the bean's path, saved as version
 * plus ".apk". The download method builds an OkDownload task for a record; its listener turns
 * progress and the task's end into a per-record broadcast and LiveEventBus posts, then saves the
 * record and stops the service.
 */
package com.nordetra.filecloud.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.base.CommonService;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.utils.APPXutils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownloadService extends CommonService {
    /**
     * Set in onCreate and never cleared, so getsDownloadService returns null until the service has
     * been created at least once.
     */
    private static DownloadService sDownloadService;
    private final static String TAG = DownloadService.class.getSimpleName();
    /**
     * Holds only the task built by the latest download call; each call replaces it, and the task
     * is also stored in CommonApplication.downloadTaskHashMap under the record id.
     */
    private DownloadTask task;
    /**
     * Extra keys shared by the static starters and onStartCommand; the update bean travels under
     * the literal "DATA" key instead.
     */
    private static String URL_TYPE = "URL_TYPE";
    private static String DATA_STS = "DATA_STS";
    private static String DATA_RECORD = "DATA_RECORD";
    /**
     * Gates only the per-progress LiveEventBus post; the cancel, completion and error posts in
     * taskEnd ignore it. It is toggled through updatestatus.
     */
    private boolean openDownloadNotify = true;

    public static DownloadService getsDownloadService() {
        return sDownloadService;
    }

    /**
     * The type picks the branch in onStartCommand: 1 reads these two extras, 2 expects a "DATA"
     * extra instead, and any other value starts no work.
     */
    public static void startService(Context context, int type, STSVerifyBean stsVerifyBean, AppInfoBean.Records records) {
        context.startService(new Intent(context, DownloadService.class)
                .putExtra(URL_TYPE, type)
                .putExtra(DATA_STS, stsVerifyBean)
                .putExtra(DATA_RECORD, records));
    }

    /**
     * The fixed type 2 sends the update bean down the .apk branch of onStartCommand.
     */
    public static void startForApkService(Context context, ApkVersionBean apkVersionBean) {
        context.startService(new Intent(context, DownloadService.class)
                .putExtra(URL_TYPE, 2)
                .putExtra("DATA", apkVersionBean));
    }

    /**
     * The host that the update's relative file path is joined to. The system property
     * "filecloud.server" (a base URL) points it at another server.
     */
    private static String filesHost() {
        // Concatenation adds no separator, so a base ending in "/" plus a path "a/b.apk" gives the
        // base followed directly by "a/b.apk".
        return System.getProperty("filecloud.server", "https://files.example/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this instance for getsDownloadService, so other code can reach updatestatus on
        // the running service.
        sDownloadService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: 下载开始");
        // A null Intent skips all work and only defers to the superclass.
        if (intent != null) {
            int urlType = intent.getIntExtra(URL_TYPE, -1);
            if (urlType == 1) {
                STSVerifyBean stsVerifyBean = (STSVerifyBean) intent.getSerializableExtra(DATA_STS);
                AppInfoBean.Records records = (AppInfoBean.Records) intent.getSerializableExtra(DATA_RECORD);
                // The STS path runs on the shared pool so its work stays off the thread that calls
                // onStartCommand.
                ThreadPoolManager.getInstance().submit(() -> {
                    DownloadInitEngine.createOSSAsyncTaskForSTS(stsVerifyBean, records);
                });
            } else if (urlType == 2) {
                // 判断Android 13
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getSerializableExtra overload is used; older levels
                    // use the untyped one with a cast, and both then start the same download.
                    ApkVersionBean intentExtra = intent.getSerializableExtra("DATA", ApkVersionBean.class);
                    DownLoaderManagers.okDownloadOther(filesHost() + intentExtra.getFilePath(), intentExtra.getVersion() + ".apk");
                } else {
                    ApkVersionBean intentExtra = (ApkVersionBean) intent.getSerializableExtra("DATA");
                    // On every API level the file path is joined to the files host before
                    // downloading.
                    DownLoaderManagers.okDownloadOther(filesHost() + intentExtra.getFilePath(), intentExtra.getVersion() + ".apk");
                }
            }
        }
        // The start mode returned is whatever CommonService decides.
        return super.onStartCommand(intent, flags, startId);
    }

    private void download(AppInfoBean.Records records) {
        String customPath = MKUtils.getInstance().decodeString("MK_DOWNLOAD_FILE_PATH");
        // An empty or absent custom folder falls back to APPConstant.DOWNLOAD_DEF_PATH; otherwise
        // it is taken under primary external storage, so "Games" with emulator "X" becomes
        // /storage/emulated/0/Games/X.
        String parentFilePath = TextUtils.isEmpty(customPath) ? APPConstant.DOWNLOAD_DEF_PATH : ("/storage/emulated/0/" + customPath);
        String emulatorName = records.getEmulatorStr();
        // Writes the computed emulator string back onto the record, so the name saved and posted
        // later matches the folder used.
        records.setEmulatorName(emulatorName);
        parentFilePath += "/" + emulatorName;
        String filename = records.getFileName() + records.getFileType();
        String url = records.getUrl();
        Log.d(TAG, "完整路径: " + parentFilePath);
        Log.d(TAG, "下载文件名:" + filename);
        // 定义广播
        final Intent intent = new Intent("com.nordetra.filecloud" + records.getId());
        // Setting the package limits delivery of the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        // Progress callbacks come at most once per second, and passIfAlreadyCompleted(false) makes
        // an already finished file download again instead of ending at once.
        task = new DownloadTask.Builder(url, new File(parentFilePath))
                .setFilename(filename) // 文件名
                .setMinIntervalMillisCallbackProcess(1000) // 下载回调频率
                .setPassIfAlreadyCompleted(false)
                // 优先级
                .setPriority(10)
                .build();
        // enqueue returns at once; the listener methods below run later as the download proceeds.
        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(DownloadTask task) {
                // 正在下载
                Log.d(TAG, "taskStart: " + task.getId());
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                Log.d(TAG, "connectStart: ");
                // 正在连接

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Log.d(TAG, "connectEnd: ");
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.d(TAG, "infoReady: ");
                // 当前文件是否存在推断出来的结果以及文件存在的情况下下载过的数据、获得到所有下载数据的生命周期锚点，预备要进入下载过程。
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
                // 此回调在每一个 任务分块 的current offset改变时触发
                Log.d(TAG, "progressBlock: ");
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                // 此回调在 任务的current offset改变时触发
                Log.d(TAG, "progress: " + taskSpeed.speed());
                String speed = taskSpeed.speed();
                LogUtils.e(TAG, "断点信息数据长度 = " + task.getInfo().getTotalOffset());
                // Percent is totalOffset over totalLength times 100, truncated: 512 of 2048 bytes
                // gives 0.25 * 100 = 25. A zero length makes the float quotient NaN or Infinity,
                // which the int cast turns into 0 or Integer.MAX_VALUE.
                int progress = (int) (((float) task.getInfo().getTotalOffset() / task.getInfo().getTotalLength()) * 100);
                String humanReadableBytes = Util.humanReadableBytes(task.getInfo().getTotalLength(), true).toString();
                String sizeStr = humanReadableBytes + "(" + progress + "%)";
                // Strips the per-second suffix, so "1.2 MB/s" becomes "1.2 MB", which is then
                // paired with the record's full size as "1.2 MB/" plus getFileSizeStr().
                String calculateSpeed = speed.replace("/s", "");
                String size = calculateSpeed + "/" + records.getFileSizeStr();
                // 传递上去
                intent.putExtra("percent", progress);
                intent.putExtra("size", sizeStr);
                intent.putExtra("speed", calculateSpeed);
                // Status 1 marks progress; taskEnd uses 2 on CANCELED, 4 on COMPLETED and 3 when
                // realCause is set.
                intent.putExtra("status", 1);
                intent.putExtra("totalSize", humanReadableBytes);
                sendBroadcast(intent);
                // The same record object is changed and posted each time, so subscribers see its
                // latest state, not a snapshot.
                records.setSpeed(calculateSpeed);
                records.setSizeStr(size);
                records.setProgress(progress);
                records.setStatus(1);
                if (openDownloadNotify) {
                    LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                }
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
                // 在每一个 连接分块 的下载完成时调用
                Log.d(TAG, "blockEnd: ");
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                // 结束
                int progress = (int) (((float) task.getInfo().getTotalOffset() / task.getInfo().getTotalLength()) * 100);
                String humanReadableBytes = Util.humanReadableBytes(task.getInfo().getTotalLength(), true).toString();
                String sizeStr = humanReadableBytes + "(" + progress + "%)";
                LogUtils.e(TAG, "下载是否成功: " + cause);
                // A cancel updates only the record and the event bus; the broadcast below still
                // carries the last progress extras, including status 1 if any progress call ran.
                if (cause == EndCause.CANCELED) {
                    records.setProgress(progress);
                    records.setSizeStr("0 kB /" + records.getFileSizeStr());
                    records.setStatus(2);
                    LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                }
                if (cause == EndCause.COMPLETED) {
                    intent.putExtra("percent", progress);
                    intent.putExtra("size", sizeStr);
                    intent.putExtra("speed", "");
                    intent.putExtra("status", 4);
                    intent.putExtra("totalSize", humanReadableBytes);
                    records.setProgress(progress);
                    records.setSizeStr(records.getFileSizeStr());
                    records.setStatus(4);
                    LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                }
                Log.d(TAG, "cause: " + cause);
                // Checked after both cause branches, so a non-null realCause overrides any status
                // set above with 3, on the record and on the broadcast.
                if (realCause != null) {
                    intent.putExtra("status", 3);
                    records.setProgress(progress);
                    records.setSizeStr("0 kB /" + records.getFileSizeStr());
                    records.setStatus(3);
                    LogUtils.e(TAG, "realCause: " + realCause);
                    LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                }
                Log.d(TAG, "taskEnd: ");
                Log.d(TAG, "taskEnd: " + task.getFile().getPath());
                Log.d(TAG, "taskEnd: " + task.getFilename());
                Log.d(TAG, "taskEnd: " + task.getFilenameHolder().get());
                Log.d(TAG, "taskEnd: " + task.getParentFile().getPath());
                // 保存下载记录
                APPXutils.insertOrUpdate(records);
                // The final broadcast goes out, then the service stops itself, so the end of this
                // task ends the service whatever the cause.
                sendBroadcast(intent);
                // 停止服务
                stopSelf();

            }
        });
        // Registered after enqueue, keyed by record id, so other code can look the task up later.
        CommonApplication.downloadTaskHashMap.put(records.getId(), task);
    }

    /**
     * Passing false stops the progress posts to LiveEventBus; broadcasts and the posts made when a
     * task ends continue.
     */
    public void updatestatus(boolean status) {
        openDownloadNotify = status;
    }
}
