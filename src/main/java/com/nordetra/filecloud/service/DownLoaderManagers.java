/*
 * Starts file downloads with OkDownload and reports their state on LiveEventBus. okDownLoad builds
 * the target path from the stored download folder, the record's emulator name and its file name,
 * and rejects paths that leave that folder. It then starts a new task, resumes the registered one,
 * or swaps in a task for a fresh URL that keeps the old breakpoint. requestNewSignedUrl fetches
 * that fresh URL through RetrofitApi and feeds it back into okDownLoad. Every OkDownload task
 * shares one listener that posts ApkDownloadStatus events, while downLoad instead queues a request
 * with Android's system DownloadManager.
 */
package com.nordetra.filecloud.service;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.nordetra.filecloud.bean.ApkDownloadStatus;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.SignedUrlBean;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.http.BaseCallback;
import com.nordetra.filecloud.common.http.BaseResponse;
import com.nordetra.filecloud.common.http.RetrofitHelper;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.http.RetrofitApi;
import com.nordetra.filecloud.totp.PasscodeGenerator;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/*
 * 下载器
 * */
public class DownLoaderManagers {

    private static final String TAG = "DownLoaderManagers";
    /**
     * Keyed by record id; requestNewSignedUrl sets a record's entry back to 0 after each
     * signed-URL reply, whether it succeeds or fails.
     */
    private static volatile HashMap<String, Integer> mRetryCount = new HashMap<>();
    

    /**
     * Shared by every OkDownload task this class enqueues. It reads no task tags, so statuses from
     * okDownLoad and okDownloadOther tasks reach the same APK_DOWNLOAD channel: status 1 on start
     * and on each progress tick, then 4, 3 or 2 when the task ends.
     */
    private static final DownloadListener4WithSpeed listener = new DownloadListener4WithSpeed() {

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            Log.e(TAG, "infoReady: " + task.getId());
        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            Log.e(TAG, "progressBlock: ");
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {

            String speed = taskSpeed.speed();
            // Divides as float before scaling so partial progress is not truncated to zero: 30 MB
            // written of 120 MB gives 0.25 × 100 = 25.
            int percent = (int) (((float) task.getInfo().getTotalOffset() / task.getInfo().getTotalLength()) * 100);
            String sizeStr = Util.humanReadableBytes(task.getInfo().getTotalLength(), true).toString() + "(" + percent + "%)";

            String s = speed.replace("/s", "");

            long totalLength = task.getInfo().getTotalLength();

            ApkDownloadStatus apkDownloadStatus = new ApkDownloadStatus();
            // Progress events reuse status 1, the value taskStart posts, and add the percent.
            apkDownloadStatus.setStatus(1);
            apkDownloadStatus.setProgress(percent);
            LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class).postOrderly(apkDownloadStatus);

            Log.e("OkDownLoad", "percent = " + sizeStr + " , totalLength = " + totalLength + " , speed = " + s);
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
            Log.d(TAG, "connectEnd: ");
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {

            // A task that ends before any info was stored for it, e.g. one with an empty URL or one
            // refused because another task writes its file, has none.
            BreakpointInfo info = task.getInfo();
            int percent = info == null ? 0 : (int) (((float) info.getTotalOffset() / info.getTotalLength()) * 100);
            String sizeStr = info == null ? "" : Util.humanReadableBytes(info.getTotalLength(), true).toString() + "(" + percent + "%)";

            LogUtils.e(TAG, "下载是否成功: " + cause + " error : " + realCause);

            if (cause != null) {
                ApkDownloadStatus apkDownloadStatus = new ApkDownloadStatus();
                switch (cause) {
                    case COMPLETED:

                        apkDownloadStatus.setStatus(4);
                        LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class).postOrderly(apkDownloadStatus);
                        break;

                    // These three causes cancel the task and then fall through to ERROR, so
                    // receivers see them as status 3, the same as any error.
                    case PRE_ALLOCATE_FAILED:
                    case FILE_BUSY:
                    case SAME_TASK_BUSY:
                        task.cancel();

                    case ERROR:
                        apkDownloadStatus.setStatus(3);
                        LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class).postOrderly(apkDownloadStatus);
                        break;

                    case CANCELED:
                        apkDownloadStatus.setStatus(2);
                        LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class).postOrderly(apkDownloadStatus);
                        break;

                }

            }
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            Log.e(TAG, "connectStart: " + task.getId() + "  ,  recordId = " + task.getId());
        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        }


        // Posts status 1 before any progress callback runs, with the progress field left at the
        // ApkDownloadStatus default.
        @Override
        public void taskStart(DownloadTask task) {
            ApkDownloadStatus apkDownloadStatus = new ApkDownloadStatus();
            apkDownloadStatus.setStatus(1);
            LiveEventBus.get("APK_DOWNLOAD", ApkDownloadStatus.class).postOrderly(apkDownloadStatus);

            Log.e(TAG, "taskStart: " + task.getId() + "  ,  recordId = ");
        }
    };


    /**
     * @param urlStr urlStr
     */
    public static void downLoad(String urlStr, String fileName) {

        // Hands the download to Android's system DownloadManager instead of OkDownload, so the
        // shared listener sees none of its events.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlStr));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Saves to the public Downloads folder under MyDownloadManagerTest; fileName a.apk ends up
        // as MyDownloadManagerTest/a.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MyDownloadManagerTest" + "/" + fileName);
        request.setTitle(DownloadManager.class.getSimpleName() + "下载测试");
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        DownloadManager downloadManager = (DownloadManager) CommonApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

        long enqueue = downloadManager.enqueue(request);

        String mimeTypeForDownloadedFile = downloadManager.getMimeTypeForDownloadedFile(enqueue);

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(enqueue).setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * 使用 okdown 下载
     *
     * @param urlStr      链接
     * @param fileName    文件名
     * @param records     文件信息
     * @param requestNewUrl 是否需要重新申请链接
     */
    public static void okDownLoad(String urlStr, String fileName, AppInfoBean.Records records, boolean requestNewUrl) {


        // Returns before records is read, so an empty URL starts nothing and posts no status.
        if (TextUtils.isEmpty(urlStr)) return;
        String recordId = records.getId();
        Log.e("TaskID", "ID  = " + recordId);

        String parentFile;

        // An empty stored path falls back to APPConstant.DOWNLOAD_DEF_PATH. Any other value is
        // taken relative to the shared storage root, so Games becomes /storage/emulated/0/Games.
        String customPath = MKUtils.getInstance().decodeString("MK_DOWNLOAD_FILE_PATH");

        if (TextUtils.isEmpty(customPath)) {
            parentFile = APPConstant.DOWNLOAD_DEF_PATH;
        } else {
            parentFile = "/storage/emulated/0/" + customPath;
        }

        // The emulator string is written back to the record and also names the subfolder, giving
        // base/emulatorName/fileName+fileType.
        String emulatorName = records.getEmulatorStr();

        records.setEmulatorName(emulatorName);

        // baseDir keeps the folder from before the emulator subfolder is added, so the check below
        // covers both the emulator name and the file name.
        String baseDir = parentFile;
        parentFile = parentFile + "/" + emulatorName;
        String fileType = records.getFileType();
        // Built from the record, not from the fileName argument, and joined with no separator: a
        // file name of game with a file type of .zip gives game.zip.
        String fullFileName = records.getFileName()+fileType;

        // A name that climbs out of the base folder, such as an emulator name of ../x, ends the
        // call with only a log line and no status.
        if (!isInsideDir(new File(baseDir), new File(new File(parentFile), fullFileName))) {
            Log.e(TAG, "invalid download path: " + parentFile + "/" + fullFileName);
            return;
        }

        // A fresh task is built only when the engine holds none for this record and no new URL was
        // asked for. requestNewSignedUrl passes true only when a task already exists.
        if (!DownloadInitEngine.hasCurrentTask(recordId) && !requestNewUrl) {

            // 此任务不存在，没有下载过。

            Log.e("TaskID", "TaskID   不存在，应执行下载");
            Log.d(TAG, "parentFile: " + parentFile);
            // Three connections split the file into blocks, and progress is reported no more often
            // than every 1000 ms. setPassIfAlreadyCompleted(false) makes an earlier finished
            // download run again instead of being skipped.
            DownloadTask task = new DownloadTask.Builder(urlStr, new File(parentFile))
                    .setFilename(fullFileName)
                    // minimal intervals to callback process
                    .setMinIntervalMillisCallbackProcess(1000)
                    // do re-download even if the task has already been completed in the past.
                    .setConnectionCount(3)
                    .setPassIfAlreadyCompleted(false)
                    .build();
            task.addTag(555, records);
            task.enqueue(listener);
            // Registered after enqueue, so the next call for this record takes the resume branch.
            DownloadInitEngine.putTask(recordId, task);

        } else {
            // 此任务已存在，则从上一次位置开始下载。


            Log.e("TaskID", "TaskID   已存在，应执行断点续传");


            DownloadTask task = DownloadInitEngine.getDownloadTask(records);
            task.addTag(555, records);

            if (requestNewUrl) {
                // 申请新链接。
                Log.e(TAG, "申请新的Url");
                // creat new task
                int taskId = task.getId();
                // Looks up, by the old task's id, the progress OkDownload has stored for the
                // blocks already written.
                BreakpointInfo breakpointInfo = OkDownload.with().breakpointStore().get(taskId);
                DownloadTask newUrlTask = new DownloadTask.Builder(urlStr, new File(parentFile))
                        .setFilename(fullFileName)
                        // minimal intervals to callback process
                        .setMinIntervalMillisCallbackProcess(1000)
                        // do re-download even if the task has already been completed in the past.
                        .setConnectionCount(3)
                        .setPassIfAlreadyCompleted(false)
                        .build();
                newUrlTask.addTag(555, records);
                Log.e(TAG, "breakpointInfo1  = " + breakpointInfo);
                // A first attempt that failed before it stored any info leaves nothing to carry
                // over, and the new task starts from the beginning.
                if (breakpointInfo != null) {
                    // Gives the new task the old offsets, so it continues the same file from where
                    // the old URL stopped instead of starting over.
                    DownloadTask.TaskHideWrapper.setBreakpointInfo(newUrlTask, breakpointInfo);
                }
                newUrlTask.enqueue(listener);
                // Registers the new task under the record id so later lookups find the task with
                // the current URL.
                DownloadInitEngine.putTask(recordId, newUrlTask);


            } else {
                // 重新定向 url
                Log.e(TAG, "重新定向Url");
                // Re-enqueues the stored task, which resumes from its own breakpoint; the urlStr
                // passed in is not used on this path.
                task.enqueue(listener);
            }

        }
    }

    /**
     * 先从服务器申请新链接，失败时直接停止任务，并提示下载失败。
     *
     * @param records 文件信息
     * @param task    下载任务
     */
    public static void requestNewSignedUrl(final AppInfoBean.Records records, DownloadTask task) {

        Log.e(TAG, "申请新链接");
        final String recordsId = records.getId();
        String accessToken = "Bearer " + MKUtils.getInstance().decodeString("ACCESS_TOKEN");
        JSONObject params = new JSONObject();
        params.put("id", recordsId);
        params.put("platformType", "ANDROID");
        params.put("token", PasscodeGenerator.generateTotpNum());

        // The request runs asynchronously, and this method returns before either callback below.
        Call<BaseResponse<SignedUrlBean>> signedUrl = RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getSignedUrl(accessToken, params);
        signedUrl.enqueue(new BaseCallback<SignedUrlBean>() {

            @Override
            protected void onSuccess(SignedUrlBean signedUrlBean) {

                // A successful reply with no body is routed into onFailed, so it gets the same
                // cancel and status 3 handling.
                if (signedUrlBean == null) {
                    onFailed(-1, "Data exception!");
                    return;
                }

                mRetryCount.put(recordsId, 0);
                String url = signedUrlBean.getSignedUrl();
                String fileName = signedUrlBean.getFileName();
                // The new URL and file name are stored on the record first, because okDownLoad
                // builds the file name from the record and does not use its fileName argument.
                records.setUrl(url);
                records.setFileName(fileName);
                // When a task is already registered, true makes okDownLoad build a replacement
                // task that carries the old breakpoint. Otherwise false starts a fresh download.
                if (DownloadInitEngine.hasCurrentTask(recordsId)) {
                    // 下载已执行，并申请新的链接。
                    okDownLoad(url, fileName, records, true);
                } else {
                    // 下载未执行，申请新的链接。
                    okDownLoad(url, fileName, records, false);
                }


            }

            @Override
            protected void onFailed(int ret, String errorMsg) {
                super.onFailed(ret, errorMsg);

                // Stops the task passed in and reports the record with status 3 on the
                // DownloadStatus channel, which is separate from the listener's APK_DOWNLOAD
                // events.
                task.cancel();
                mRetryCount.put(recordsId, 0);
                records.setStatus(3);
                LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);

            }
        });


    }


    /**
     * 下载其他APK通道
     *
     * @param urlStr   url
     * @param fileName 文件名
     */
    public static void okDownloadOther(String urlStr, String fileName) {
        Log.e("okDownloadOther", "url  = " + urlStr);

        String rootPath = APPConstant.DOWNLOAD_Apk_PATH;

        FileUtils.createOrExistsDir(new File(rootPath));

        // Rejects a file name that would land outside the APK folder, such as ../x.apk. Such a
        // call returns without starting a task or posting anything.
        if (!isInsideDir(new File(rootPath), new File(new File(rootPath), fileName))) {
            Log.e("okDownloadOther", "invalid file name: " + fileName);
            return;
        }

        DownloadTask task = new DownloadTask.Builder(urlStr, new File(rootPath))
                .setFilename(fileName)
                // minimal intervals to callback process
                .setMinIntervalMillisCallbackProcess(1000)
                // One connection: when several of OkDownload's blocks end together, a block can wait
                // for a file sync that has already finished, and the task never ends.
                .setConnectionCount(1)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build();
        // Tagged under key 1001 with no value, unlike okDownLoad tasks, which carry their record
        // under 555 and are also registered with DownloadInitEngine.
        task.addTag(1001, null);

        task.enqueue(listener);
    }

    public static void useOSSCore(AppInfoBean.Records records) {
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and requires the target to
     * start with the base path plus a separator. With base /d/dl, /d/dl/a.apk passes, /d/dl2/a.apk
     * fails despite the shared prefix, and the base folder itself fails. An IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
