/*
 * Runs file downloads for records: resumable OSS downloads authorised by STS credentials,
 * OkDownload tasks held in a shared map, and a gamelist.xml in each emulator folder that is
 * updated after a download finishes. An OSS download starts in createOSSAsyncTaskForSTS, which
 * builds a client with getOssCore and hands off to downloadResume. downloadResume picks the save
 * folder and registers the async task in a map keyed by file MD5. Its progress and completion
 * callbacks update the record, save it through APPXutils and post it on the DownloadStatus event
 * bus, and on success createAndUpdateGame2GameList rewrites gamelist.xml and queues a cover image
 * through OkDownload. cancelOssTask pauses one task by MD5, and destroying the last tracked
 * activity cancels them all. OkDownload tasks can be written to MKUtils storage and rebuilt from
 * it with Gson adapters for Uri and File.
 */
package com.nordetra.filecloud.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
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
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.Game;
import com.nordetra.filecloud.bean.GameList;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.tools.FileUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.utils.APPXutils;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Singleton whose download state lives mostly in static maps, so the static helpers and the
 * lifecycle callbacks on the instance share the same tasks.
 */
public class DownloadInitEngine implements LifeCallback {

    /**
     * Set once by init(); getDownloadTask returns null until then.
     */
    public static DownloadInitEngine sDownloadInitEngine;
    private static final String TAG = "DownloadInitEngine";
    /**
     * OkDownload tasks keyed by record id as a string. It is a plain HashMap with no lock of its
     * own, and the instance and static accessors share it.
     */
    public static HashMap<String, DownloadTask> downloadTaskHashMap = new HashMap<>();
    private static boolean sIsMergeMode = true;
    private Context mContext;

    /**
     * Ids collected by doForDownLoadServiceSaveTask and stored as JSON under
     * KEY_DOWNLOAD_CONTAINER, so initDownloadTaskForReboot knows which per-id keys to read back.
     */
    private List<String> recordKeyContainer = new ArrayList<>();
    /**
     * Each prefix is joined with a task id to form one of the three MKUtils keys kept per task:
     * task settings, breakpoint info and parent folder path.
     */
    private static final String KEY_ID_SUB = "DownloadID_";
    private static final String KEY_BI_SUB = "DownloadBI_";
    private static final String KEY_PATH_SUB = "DownloadPATH_";
    private static final String KEY_DOWNLOAD_CONTAINER = "DownloadKeyContainer";
    /**
     * Activities that have started and are not yet destroyed; when the count falls to zero, every
     * OSS task is cancelled.
     */
    private List<Activity> mActivities = new ArrayList<>();

    /**
     * Used from the main thread, the service's pool and the OSS callback threads, so every access
     * is synchronized on the map; iteration holds its lock.
     */
    private static volatile Map<String, OSSAsyncTask> sOSSAsyncTaskHashMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Speed calculators keyed by OSS object key. One is created on a task's first progress
     * callback and removed on success or failure.
     */
    private static volatile Map<String, com.nordetra.filecloud.utils.SpeedCalculator> sSpeedCalculatorHashMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Last byte count seen for each object key. The progress listener reads and writes it only
     * while holding the class lock.
     */
    private static volatile HashMap<String, Long> sSpeedCurrentContent = new HashMap<>();

    private static OSSProgressCallback sOSSProgressCallback = (request, currentSize, totalSize) -> {
        if (request instanceof GetObjectRequest) {
        }
    };

    /**
     * Private, so init() is the only way to obtain the instance.
     */
    private DownloadInitEngine() {
    }

    /**
     * Creates the instance on the first call. The class lock and the second null check stop two
     * threads that both saw null from each creating an instance.
     */
    public static DownloadInitEngine init() {
        if (sDownloadInitEngine == null) {
            synchronized (DownloadInitEngine.class) {
                if (sDownloadInitEngine == null) {
                    sDownloadInitEngine = new DownloadInitEngine();
                }
            }
        }
        return sDownloadInitEngine;
    }

    @Override
    public void onCreate(final Context context) {
        this.mContext = context;
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDestroyed() {

    }

    public void putDownloadTask(String id, DownloadTask task, AppInfoBean.Records records) {
        downloadTaskHashMap.put(id, task);
    }

    /**
     * Returns the live shared map rather than a copy, so a caller's changes are seen by every
     * other user.
     */
    public HashMap<String, DownloadTask> getDownloadTaskHashMap() {
        return downloadTaskHashMap;
    }

    /**
     * Rebuilds the download tasks persisted by {@link #doForDownLoadServiceSaveTask()}.
     */
    private void initDownloadTaskForReboot() {
        // When nothing is stored or the JSON has no list, the list is null and the method only
        // logs a count of zero.
        String record_ids = MKUtils.getInstance().decodeString(KEY_DOWNLOAD_CONTAINER);
        Gson c_gson = new Gson();
        List<String> list = c_gson.fromJson(record_ids, new TypeToken<List<String>>() {
        }.getType());
        // Uri fields are read back through UriTypeAdapter, so a JSON null Uri becomes Uri.EMPTY.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter()).create();
        if (list != null && list.size() > 0) {
            list.forEach(id -> {
                String key = KEY_ID_SUB + id;
                String initJson = MKUtils.getInstance().decodeString(key);
                Log.e(TAG, "initJson = " + initJson);
                DownloadTaskPlus downloadTaskPlus = gson.fromJson(initJson, DownloadTaskPlus.class);
                String biKey = KEY_BI_SUB + id;
                String breakPointInfoJson = MKUtils.getInstance().decodeString(biKey);
                // Ids must be decimal integers because they double as OkDownload task ids.
                // Integer.parseInt throws on anything else, and that exception leaves the forEach
                // and the method.
                int taskId = Integer.parseInt(id);
                String pathKey = KEY_PATH_SUB + id;
                // The breakpoint-store lookup only feeds the log below; the persisted JSON is what
                // gets applied to the task.
                BreakpointInfo bi = OkDownload.with().breakpointStore().get(taskId);
                if (downloadTaskPlus != null) {
                    Log.e(TAG, downloadTaskPlus.toString());
                    MKUtils.getInstance().decodeString(pathKey);
                }
                if (bi == null) {
                    Log.e(TAG, "BreakpointInfo  == null  , info = " + breakPointInfoJson);
                }
                Gson oGson = new Gson();
                // Parsed with a plain Gson, the same way doForDownLoadServiceSaveTask wrote it.
                BreakpointInfo breakpointInfo2 = oGson.fromJson(breakPointInfoJson, BreakpointInfo.class);
                String directoryFile = downloadTaskPlus.getDirectoryFile();
                String urlPlus = downloadTaskPlus.getUrl();
                String filename = downloadTaskPlus.getFilename();

                // Only the URL, folder and filename come from the persisted settings. The 500 ms
                // progress interval, three connections and pass-if-completed off are fixed here,
                // and downloadTaskPlus must be non-null at this point.
                DownloadTask downloadTask = new DownloadTask.Builder(urlPlus, new File(directoryFile))
                        .setFilename(filename)
                        .setMinIntervalMillisCallbackProcess(500)
                        .setConnectionCount(3)
                        .setPassIfAlreadyCompleted(false).build();
                // Tag 555 carries the Records object, which doForDownLoadServiceSaveTask reads
                // back and casts when it saves again.
                downloadTask.addTag(555, downloadTaskPlus.getRecords());

                if (breakpointInfo2 != null) {
                    Log.e(TAG, "RecordID = " + breakpointInfo2.getId() + "  ,  breakpointInfo2  =  " + breakpointInfo2.toString());
                    try {
                        // Attaching the saved info gives the task its stored block offsets. If
                        // this fails, only a log line is written and the task is still registered
                        // below.
                        DownloadTask.TaskHideWrapper.setBreakpointInfo(downloadTask, breakpointInfo2);
                    } catch (Exception e) {
                        Log.e(TAG, "BreakpointInfo  init Error");
                    }
                }
                Log.e(TAG, "url  =  " + urlPlus);
                Log.e(TAG, "初始化任务 ID ： " + id + " , biKey = " + biKey);
                // Registered under the same string id it was saved under, so hasCurrentTask and
                // getDownloadTask find it again.
                downloadTaskHashMap.put(id, downloadTask);
            });

            Log.e(TAG, "初始化任务 ： " + list.size() + " 个");
        } else {
            Log.e(TAG, "初始化任务 ： 0 个");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check keeps each activity in the list once, even if it is started again.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivities.contains(activity)) {
            mActivities.remove(activity);
            // Last activity gone: stop every running OSS download
            if (mActivities.size() == 0) {
                cancelAllTask();
            }
        }
    }


    /**
     * Cancels every registered OSS task but leaves the entries in the map. It is called when the
     * last tracked activity is destroyed.
     */
    private static void cancelAllTask() {
        // The size check runs without the lock. The iteration holds the map lock, as
        // Collections.synchronizedMap requires for traversal.
        if (sOSSAsyncTaskHashMap != null && sOSSAsyncTaskHashMap.size() > 0) {
            synchronized (sOSSAsyncTaskHashMap) {
                sOSSAsyncTaskHashMap.entrySet().forEach(en -> {
                    OSSAsyncTask value = en.getValue();
                    if (value != null) {
                        // Tasks that are already cancelled are skipped, so cancel is called once
                        // per task.
                        if (!value.isCanceled()) {
                            value.cancel();
                        }
                    }
                });
            }
        }
    }



    /**
     * Writes every OkDownload task to MKUtils so that initDownloadTaskForReboot can rebuild it:
     * settings JSON, breakpoint JSON and parent path under per-id keys, then the id list. Each
     * task must carry a Records under tag 555 and have breakpoint info, because both are
     * dereferenced without null checks.
     */
    private void doForDownLoadServiceSaveTask() {
        if (downloadTaskHashMap == null || downloadTaskHashMap.size() == 0) {
            Log.e("终止任务", "没有任何下载任务");
            return;
        }
        // File fields are written as absolute paths and Uri fields as strings, which the reading
        // side's UriTypeAdapter parses back.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter())
                .registerTypeAdapter(File.class, new FileTypeAdapter()).create();
        downloadTaskHashMap.entrySet().forEach(key -> {
            String id = key.getKey();
            DownloadTask value = key.getValue();
            Log.e("终止任务", "TaskID  = " + id + "   ,  Task  = " + value.toString());
            String url = value.getUrl();
            Uri uri = value.getUri();
            int priority = value.getPriority();
            int readBufferSize = value.getReadBufferSize();
            int flushBufferSize = value.getFlushBufferSize();
            int syncBufferSize = value.getSyncBufferSize();
            int syncBufferIntervalMills = value.getSyncBufferIntervalMills();
            int callbackProgressMinInterval = value.getMinIntervalMillisCallbackProcess();
            Map<String, List<String>> headerMapFields = value.getHeaderMapFields();

            String name = value.getFilename();

            int connectionCount = value.getConnectionCount();
            Boolean isPreAllocateLength = value.getSetPreAllocateLength();

            BreakpointInfo info = value.getInfo();
            info.getFilename();
            AppInfoBean.Records recordsInit = (AppInfoBean.Records) value.getTag(555);
            String recordId = recordsInit.getId();

            // Bundles the task's settings into a DownloadTaskPlus. The literal false arguments are
            // fixed values, not read from the task.
            DownloadTaskPlus downloadTaskPlus = new DownloadTaskPlus(url, uri, priority,
                    readBufferSize, flushBufferSize, syncBufferSize,
                    syncBufferIntervalMills, false, callbackProgressMinInterval,
                    headerMapFields, name, false, false,
                    false, connectionCount, isPreAllocateLength);
            String parentPath = value.getFilenameHolder().get();

            // The record id, the folder string and the Records object are added separately because
            // the constructor does not take them.
            downloadTaskPlus.setTaskId(recordId);
            downloadTaskPlus.setDirectoryFile(parentPath);
            downloadTaskPlus.setRecords(recordsInit);
            String initJson = gson.toJson(downloadTaskPlus);
            MKUtils.getInstance().encode(KEY_ID_SUB + id, initJson);
            Gson n_gson = new Gson();
            String breakPointInfoJson = n_gson.toJson(info);
            Log.e(TAG, "BreakpointInfo  = " + breakPointInfoJson);
            MKUtils.getInstance().encode(KEY_BI_SUB + id, breakPointInfoJson);
            recordKeyContainer.add(id);
            File parentFile = value.getParentFile();
            String absolutePath = parentFile.getAbsolutePath();
            MKUtils.getInstance().encode(KEY_PATH_SUB + id, absolutePath);
        });
        // The id list is serialised with the Gson that has the adapters. For a list of strings
        // this gives the same JSON as a plain Gson, which is what the reboot path reads it with.
        String json = gson.toJson(recordKeyContainer);
        MKUtils.getInstance().encode(KEY_DOWNLOAD_CONTAINER, json);
    }

    /**
     * Looks up by records.getId(). It returns null before init() has run or when no task has that
     * id.
     */
    public static DownloadTask getDownloadTask(AppInfoBean.Records records) {
        if (sDownloadInitEngine == null) {
            return null;
        } else {
            return sDownloadInitEngine.getDownloadTaskHashMap().get(records.getId());
        }
    }


    public static boolean hasCurrentTask(String id) {
        return downloadTaskHashMap.containsKey(id);
    }

    public static void putTask(String id, DownloadTask downloadTask) {
        downloadTaskHashMap.put(id, downloadTask);
    }


    /**
     * Builds a client for the STS endpoint with a 60-second connection timeout, redirects followed
     * and one retry on error. The temporary key id, secret and security token all come from
     * stsVerifyBean.
     */
    public static OSSClient getOssCore(STSVerifyBean stsVerifyBean, AppInfoBean.Records records) {
        String accessKeyId = stsVerifyBean.getAccessKeyId();
        String accessKeySecret = stsVerifyBean.getAccessKeySecret();
        String securityToken = stsVerifyBean.getSecurityToken();
        String endPoint = stsVerifyBean.getEndPoint();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000);
        conf.setFollowRedirectsEnable(true);
        conf.setMaxErrorRetry(1);
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        return new OSSClient(CommonApplication.getInstance(), endPoint,credentialProvider, conf);
    }

    /**
     * Entry point for an OSS download. It checks that the target lies inside the root folder and
     * then calls downloadResume. When the file already exists, any task registered under the same
     * MD5 is cancelled first so that the resumed download does not run beside it. Exceptions
     * raised while creating the file or starting the download are only logged.
     */
    static void createOSSAsyncTaskForSTS(STSVerifyBean stsVerifyBean, AppInfoBean.Records records) {
        OSSClient ossCore = getOssCore(stsVerifyBean, records);
        String bucketName = stsVerifyBean.getBucketName();
        String filePath = stsVerifyBean.getFilePath();
        String emulatorMd5 = records.getFileMD5();
        String substring = filePath.substring(filePath.lastIndexOf("/"));
        // The root folder is read from MKUtils under KEY_DEF_ROOT_PATH, the same key
        // downloadResume reads.
        String emulatorRootPath = MKUtils.getInstance().decodeString("KEY_DEF_ROOT_PATH");
        // The file that downloadResume writes, so that no empty file named after the object key is left beside it.
        File emuDiskFile = new File(emulatorRootPath + File.separator + records.getEmulatorName() + File.separator + stsVerifyBean.getFileName() + "." + stsVerifyBean.getSuffix());
        // Uses canonical paths, so an emulator name of ".." resolves to the root's parent folder
        // and is refused before any file is created.
        if (!isInsideFolder(emulatorRootPath + File.separator, emuDiskFile.getPath())) {
            Log.e(TAG, "下载路径不在根目录内 = " + emuDiskFile.getPath());
            return;
        }
        if (!emuDiskFile.exists()) {
            try {
                FileUtils.createOrExistsFile(emuDiskFile);
                Log.e(TAG, "未找到相关下载任务,开启新的下载任务  = " + emuDiskFile.getAbsolutePath());
                downloadResume(ossCore, stsVerifyBean, records);
            } catch (Exception e) {
                Log.e(TAG, "创建任务失败 : " + e);
            }

        } else {
            String fileMD5 = stsVerifyBean.getFileMD5();
            // The MD5 from the STS response is the task-map key, the same key downloadResume
            // registers under.
            if (sOSSAsyncTaskHashMap.containsKey(fileMD5)) {
                Log.e(TAG, "在任务栏中找到了相关任务，移除任务，重新下载 进入断点续传模式 ： " + emuDiskFile.getAbsolutePath());
                sOSSAsyncTaskHashMap.get(fileMD5).cancel();
                sOSSAsyncTaskHashMap.remove(fileMD5);
            } else {
                Log.e(TAG, "在任务栏未找到相关任务 ： " + fileMD5);
            }
            downloadResume(ossCore, stsVerifyBean, records);
        }
    }

    /**
     * Resolves the save folder, records the save path and starts a resumable multi-threaded OSS
     * download. Its callbacks keep the record, the event bus and the speed maps current, and the
     * returned task replaces any task already registered under the file MD5.
     */
    private static void downloadResume(OSSClient ossCore, STSVerifyBean stsVerifyBean, AppInfoBean.Records records) {
        String filePath = stsVerifyBean.getFilePath();
        String bucketName = stsVerifyBean.getBucketName();

        String sdRootPath = MKUtils.getInstance().decodeString("KEY_DEF_ROOT_PATH");
        String saveFolderPath = sdRootPath;
        String baseFolder = sdRootPath + File.separator;
        // Merge mode saves next to the root instead of inside the FileCloud folder
        if (MKUtils.getInstance().decodeBoolean("MODE_MERGE_TYPE")) {
            // For example, /sdcard/FileCloud becomes /sdcard. String.replace removes every
            // occurrence of /FileCloud, not only the last one.
            String mergeRootPath = sdRootPath.replace("/FileCloud", "");
            baseFolder = mergeRootPath + File.separator;
            String emuFolderName = findRootEmuIsExist(stsVerifyBean, records, mergeRootPath);
            // The lookup falls back to the emulator name itself, so it is empty only when that name
            // is empty. chmod therefore runs for any non-empty name that resolves inside the base
            // folder.
            if (TextUtils.isEmpty(emuFolderName)) {
                saveFolderPath = mergeRootPath + File.separator + records.getEmulatorName();
            } else {
                saveFolderPath = mergeRootPath + File.separator + emuFolderName;
                if (isInsideFolder(baseFolder, saveFolderPath)) {
                    chmodFile777(saveFolderPath);
                }
            }
        } else {
            // In the default mode the emulator name is used as given, directly under the root.
            saveFolderPath = sdRootPath + File.separator + records.getEmulatorName();
        }
        String pathUserInit = saveFolderPath + File.separator + stsVerifyBean.getFileName() + "." + stsVerifyBean.getSuffix();
        // Both checks use canonical paths. A folder name with ".." that leaves the base folder, or
        // a file name that leaves the save folder, ends the method before any record or file is
        // written.
        if (!isInsideFolder(baseFolder, saveFolderPath) || !isInsideFolder(saveFolderPath, pathUserInit)) {
            Log.e(TAG, "下载路径不在根目录内 = " + pathUserInit);
            return;
        }
        Log.e(TAG, "续传文件夹位置 = " + saveFolderPath);
        Log.e(TAG, "续传文件 = " + saveFolderPath + File.separator + stsVerifyBean.getFileName() + "." + stsVerifyBean.getSuffix());
        // The save path is set on the record and persisted before the download starts, so every
        // later post and database write carries it.
        records.setSaveFilePath(saveFolderPath + File.separator +stsVerifyBean.getFileName() + "." + stsVerifyBean.getSuffix());
        APPXutils.insertOrUpdate(records);
        Log.e("insertStatus","savePath = "+ APPXutils.queryStatusById(records.getId()).getSaveFilePath());
        FileUtils.createOrExistsFile(new File(pathUserInit));
        String fileMD5 = stsVerifyBean.getFileMD5();
        // 524288-byte parts fetched by five threads. With checkpoints enabled, the SDK keeps its
        // progress file under the save folder, so a later call for the same target can continue
        // rather than restart.
        int partSize = 1024 * 512;
        ResumableDownloadRequest resumableDownloadRequest = new ResumableDownloadRequest(bucketName, filePath, pathUserInit);
        resumableDownloadRequest.setPartSize(partSize);
        resumableDownloadRequest.setEnableCheckPoint(true);
        resumableDownloadRequest.setThreadNum(5);
        resumableDownloadRequest.setCheckPointFilePath(saveFolderPath);
        resumableDownloadRequest.setProgressListener((request, currentSize, totalSize) -> {
            // The float division truncates toward zero: 262144 of 1048576 bytes gives 25. A report
            // of 0 of 0 gives NaN, which the int cast turns into 0.
            int percent = (int) (currentSize * 1.0f / totalSize * 100);
            records.setProgress(percent);
            // A callback that reports the full size sets status 4, the value onSuccess also sets;
            // any other callback sets status 1.
            if (currentSize == totalSize) {
                records.setStatus(4);
            } else {
                records.setStatus(1);
            }
            Log.e("saveFileByPro","path = "+records.getSaveFilePath());
            LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
            // Each callback posts and saves the record before the speed step. A second post
            // follows below only when new bytes are counted.
            APPXutils.insertOrUpdate(records);

            // Speed state is keyed by object key, while tasks are keyed by file MD5.
            String objectKey = ((ResumableDownloadRequest) request).getObjectKey();
            Util.humanReadableBytes(totalSize, true).toString();
            // Speed is derived from the bytes received since the previous callback
            synchronized (DownloadInitEngine.class) {
                if (sSpeedCalculatorHashMap.containsKey(objectKey)) {
                    com.nordetra.filecloud.utils.SpeedCalculator speedCalculator = sSpeedCalculatorHashMap.get(objectKey);
                    if (sSpeedCurrentContent.containsKey(objectKey)) {
                        Long lastOffset = sSpeedCurrentContent.get(objectKey);
                        // Bytes received since the previous callback: 786432 now against 524288
                        // before feeds 262144 bytes. A zero or negative change feeds nothing, but
                        // the offset below is still updated.
                        long byte_downloaded_increase = currentSize - lastOffset;
                        if (byte_downloaded_increase > 0) {
                            speedCalculator.downloading(byte_downloaded_increase);
                            String sizeStr = speedCalculator.speed() + "           " + records.getFileSizeStr();
                            records.setSizeStr(sizeStr);
                            LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                        }
                        sSpeedCalculatorHashMap.put(objectKey, speedCalculator);
                    }
                } else {
                    // The first callback for a key only creates a calculator primed with zero
                    // bytes. Speed text appears from the next callback, once a previous offset
                    // exists.
                    com.nordetra.filecloud.utils.SpeedCalculator speedCalculator2 = new com.nordetra.filecloud.utils.SpeedCalculator();
                    speedCalculator2.downloading(0);
                    speedCalculator2.speed();
                    Log.e(TAG, "续传初始下载速度  =  0 , BucketName = " + objectKey);
                    sSpeedCalculatorHashMap.put(objectKey, speedCalculator2);
                }
                // Stored on every callback, so the next change is measured from this one.
                sSpeedCurrentContent.put(objectKey, currentSize);
            }
            String sb = totalSize + "(" + percent + "%)";
            Log.e(TAG, "断点续传下载 : objectKey = " + objectKey + " , currentSize: " + currentSize + " totalSize: " + totalSize + " , percent : " + sb);
        });
        // A copy is needed because saveFolderPath is reassigned above, and the anonymous callback
        // can only capture effectively final locals.
        String finalSaveFolderPath = saveFolderPath;
        // The SDK call starts the download right away. The callbacks below capture records,
        // stsVerifyBean and the final save folder.
        OSSAsyncTask<ResumableDownloadResult> resumableDownloadTask = ossCore.asyncResumableDownload(resumableDownloadRequest, new OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult>() {
            @Override
            public void onSuccess(ResumableDownloadRequest request, ResumableDownloadResult result) {
                Log.e(TAG, "DownloadSuccess");
                String objectKey = request.getObjectKey();
                // Clears the key's speed calculator and the task entry, then marks the record
                // complete with progress 100 and posts it before gamelist.xml is updated.
                sSpeedCalculatorHashMap.remove(objectKey);
                sOSSAsyncTaskHashMap.remove(records.getFileMD5());
                records.setProgress(100);
                records.setStatus(4);
                APPXutils.insertOrUpdate(records);
                LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                stsVerifyBean.getFileName();
                createAndUpdateGame2GameList(records, stsVerifyBean, finalSaveFolderPath);
            }

            @Override
            public void onFailure(ResumableDownloadRequest request, ClientException clientException, ServiceException serviceException) {
                String objectKey = request.getObjectKey();
                // A client exception whose message contains "cancel" counts as a pause (status 2),
                // and any other non-empty message as an error (status 3). An empty message changes
                // no status, but the speed state is still dropped.
                if (clientException != null) {
                    Log.e(TAG, "续传失败  =  " + clientException);
                    String message = clientException.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        // A cancelled task counts as paused, anything else as an error
                        if (message.contains("cancel")) {
                            records.setStatus(2);
                            records.setSizeStr(CommonApplication.getInstance().getString(R.string.download_act_is_pause));
                            LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                        } else {
                            records.setStatus(3);
                            records.setSizeStr(CommonApplication.getInstance().getString(R.string.download_act_error));
                            LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                        }
                    }
                    sSpeedCalculatorHashMap.remove(objectKey);
                }
                // A service error always sets status 3. If both exceptions arrive, the record can
                // be posted as paused first and then end in error.
                if (serviceException != null) {
                    sSpeedCalculatorHashMap.remove(objectKey);
                    records.setStatus(3);
                    records.setSizeStr(CommonApplication.getInstance().getString(R.string.download_act_error));
                    LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(records);
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        Log.e(TAG, "新任务  = " + fileMD5);
        // Replaces any task already under this MD5. The old task is cancelled and removed before
        // the new one is stored, so a pause by MD5 reaches the newest task.
        if (sOSSAsyncTaskHashMap.containsKey(fileMD5)) {
            OSSAsyncTask ossAsyncTask = sOSSAsyncTaskHashMap.get(fileMD5);
            if (ossAsyncTask != null) {
                ossAsyncTask.cancel();
                Log.e(TAG, "暂停任务B 断点续传终止 = " + fileMD5);
                sOSSAsyncTaskHashMap.remove(fileMD5);
            } else {
                Log.e(TAG, "暂停任务  未找到相关任务");
            }
        }
        sOSSAsyncTaskHashMap.put(fileMD5, resumableDownloadTask);
    }


    /**
     * Looks for an existing folder under {@code path} whose name matches the emulator name
     * ignoring case; falls back to the emulator name itself.
     */
    private static String findRootEmuIsExist(STSVerifyBean stsVerifyBean, AppInfoBean.Records records, String path) {
        String emuName = records.getEmulatorName();
        File rootPathTest = new File(path);
        File[] listFiles = null;
        if (rootPathTest.exists()) {
            if (rootPathTest.isDirectory()) {
                // Returns the first entry whose name matches ignoring case, so an existing folder
                // PSP is reused for the emulator name psp. Files match as well as folders.
                listFiles = rootPathTest.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    File file = listFiles[i];
                    String name = file.getName();
                    if (name.equalsIgnoreCase(emuName)) {
                        return name;
                    }
                }
            }
        }
        return emuName;
    }


    /**
     * True when the target equals the base or lies beneath it once both are canonical, which
     * resolves ".." and symbolic links. The separator is added before the prefix test so that
     * /root/FileCloudOld is not taken as inside /root/FileCloud. Any IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(String base, String target) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(target).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean chmodFile777(String path) {
        boolean chmodstatus = false;
        try {
            // Starts a root shell and writes a single chmod command to its input. It returns true
            // once the command is written, without waiting for the shell or checking its result;
            // any exception returns false.
            Process p = Runtime.getRuntime().exec("su");
            OutputStream out = p.getOutputStream();
            DataOutputStream dataOut = new DataOutputStream(out);
            // Quote the path so the root shell treats it as a single argument
            String command = "chmod -R 777 '" + path.replace("'", "'\\''") + "'";
            // A quote inside the path closes the string, adds an escaped quote and reopens it: the
            // path a'b becomes 'a'\''b'.
            dataOut.writeBytes(command);
            dataOut.flush();
            dataOut.close();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SystemUIService", "chmodFile: " + e.toString());
        }
        return chmodstatus;
    }

    /**
     * Synchronized on the class so concurrent pause requests do not interleave their lookup and
     * removal. The key is the file MD5.
     */
    public static synchronized void cancelOssTask(AppInfoBean.Records item) {
        // The record's MD5 is the lookup key. When a task is found, it is cancelled, the record is
        // posted with status 2 and the entry is removed; otherwise nothing changes besides the
        // log.
        String fileMD5 = item.getFileMD5();
        Log.e(TAG, "暂停任务A  ： " + fileMD5 + "  ,  总任务数  = " + sSpeedCalculatorHashMap.size());
        if (sOSSAsyncTaskHashMap.containsKey(fileMD5)) {
            OSSAsyncTask ossAsyncTask = sOSSAsyncTaskHashMap.get(fileMD5);
            if (ossAsyncTask != null) {
                ossAsyncTask.cancel();
                Log.e(TAG, "暂停任务  ： " + fileMD5);
                Log.e(TAG, "找到该下载任务   :任务暂停！");
                item.setStatus(2);
                LiveEventBus.get("lib.EventBusConstant.DownloadStatus", AppInfoBean.Records.class).postOrderly(item);
                sOSSAsyncTaskHashMap.remove(fileMD5);
            } else {
                Log.e(TAG, "空任务");
            }
        } else {
            Log.e(TAG, "未找到该下载任务，暂停失败！");
        }

    }


    /**
     * Adds or replaces the downloaded game in the folder's gamelist.xml and fetches its cover image.
     */
    private static synchronized String createAndUpdateGame2GameList(AppInfoBean.Records records, STSVerifyBean stsVerifyBean, String path) {
        // Paths in the entry are relative to the folder: for file name Foo and suffix zip, the
        // entry gets ./Foo.zip and ./images/Foo.png.
        String image_url = records.getIconUrl();
        String emuName = records.getEmulatorStr();
        String stsFileName = stsVerifyBean.getFileName();
        String image_dir = path + "/images" + File.separator;
        String imageName = stsFileName + ".png";
        String gameName_xml = records.getFileName();
        File imageTarget = new File(image_dir, imageName);
        // The cover is fetched only when it is not already present and the image name stays inside
        // the images folder.
        if (!imageTarget.exists() && isInsideFolder(image_dir, imageTarget.getPath())) {
            downloadImage(image_url, image_dir, imageName);
        }
        File file = new File(path, "gamelist.xml");
        List<Game> xmlParseList = new ArrayList<>();
        try {
            if (file.exists()) {
                InputStream parseStream = new FileInputStream(file);
                // readFromXmlExists returns null when parsing fails. The size() call below then
                // throws, the catch returns null, and the old gamelist.xml is left undeleted.
                List<Game> games = readFromXmlExists(parseStream, path, emuName, stsFileName);
                // Closed here as well, since the reader closes it only when parsing succeeds.
                parseStream.close();
                xmlParseList = games;
                Log.e(TAG, "解析GameList = size  = " + xmlParseList.size());
                if (xmlParseList.size() > 0) {
                    int existPosition = -1;
                    for (int i = 0; i < xmlParseList.size(); i++) {
                        Game game = xmlParseList.get(i);
                        // The loop keeps the last matching index, so only that one entry is
                        // removed. Every parsed Game needs a name here; a null name throws, and
                        // the catch returns null.
                        if (game.getName().equals(stsFileName)) {
                            existPosition = i;
                        }
                    }
                    if (existPosition > -1) {
                        xmlParseList.remove(existPosition);
                    }
                }
                // The old file is deleted once parsed and written again below with the merged
                // list.
                file.delete();
            } else {
                file.createNewFile();
            }
            {
                // The new entry's name is the record's file name, while its path and image are
                // built from the STS file name.
                Game game = new Game();
                game.setName(gameName_xml);
                game.setPath("./" + stsFileName + "." + stsVerifyBean.getSuffix());
                game.setImage("./images" + File.separator + stsFileName + ".png");
                xmlParseList.add(game);

            }
            GameList gameList = new GameList();
            gameList.setGameInfoStandardList(xmlParseList);
            // The custom writer writes an XML declaration when a node with an empty name and no
            // class starts. The declaration at the top of the file comes from the string prefix
            // further down.
            XStream xStream = new XStream(new XppDriver() {
                @Override
                public HierarchicalStreamWriter createWriter(Writer out) {
                    return new PrettyPrintWriter(out) {
                        boolean cdata = false;

                        @Override
                        public void startNode(String name, Class clazz) {
                            super.startNode(name, clazz);
                            if ("".equals(name) && clazz == null) {
                                try {
                                    out.write("<?xml version=\"1.0\"?>");
                                } catch (IOException e) {
                                    // A failed declaration write is shown to the user as a short
                                    // toast with the exception text appended.
                                    ToastUtils.show(CommonApplication.getInstance(), CommonApplication.getInstance().getString(R.string.sys_create_gamelist_error) + e
                                            , Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    };
                }
            });
            xStream.processAnnotations(List.class);
            // The aliases name List as gameList and Game as game in the XML output.
            xStream.alias("gameList", List.class);
            xStream.alias("game", Game.class);
            // The declaration is prefixed by hand, and the result is written over the file and
            // returned. Any exception anywhere in the try block returns null instead.
            String str = "<?xml version=\"1.0\"?> \n" + xStream.toXML(xmlParseList);
            Log.e(TAG, "GameList  = " + str);
            FileUtils.writeStringData(str, file);
            return str;
        } catch (Exception e) {
            return null;
        }
    }

    private static void downloadImage(String coverImageUrl, String savePath, String saveName) {
        // A null or empty URL means no cover image is requested.
        if (TextUtils.isEmpty(coverImageUrl)) {
            return;
        }
        DownloadTask downloadTask = new DownloadTask.Builder(coverImageUrl,
                new File(savePath))
                .setFilename(saveName)
                .setMinIntervalMillisCallbackProcess(1000)
                // One connection, as for the update: a multi-block task can hang at its end and
                // keep one of OkDownload's running slots.
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false).build();
        // The tag is folder plus name, for example /x/images/ followed by Foo.png.
        downloadTask.setTag(savePath + saveName);
        downloadTask.enqueue(listener);

    }

    /**
     * Listener shared by every cover-image download. Of its callbacks, only taskEnd writes an
     * error-level log, and only when the download completed.
     */
    private static final DownloadListener4WithSpeed listener = new DownloadListener4WithSpeed() {
        @Override
        public void taskStart(DownloadTask task) {
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            Log.d(TAG, "infoReady: " + task.getId());
        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long increaseBytes, SpeedCalculator blockSpeed) {
            Log.d(TAG, "progressBlock: ");
        }

        @Override
        public void progress(DownloadTask task, long _currentOffset, SpeedCalculator taskSpeed) {
            // The percentage is computed in float from the task's breakpoint info: 300 of 1200
            // bytes gives 25.
            float currentOffset = task.getInfo().getTotalOffset();
            float totalLength = task.getInfo().getTotalLength();
            taskSpeed.speed();
            int pro = (int) (currentOffset / totalLength * 100);
            String size_all = Util.humanReadableBytes(task.getInfo().getTotalLength(), true).toString();
            String sizeReally = Util.humanReadableBytes(task.getInfo().getTotalOffset(), true).toString();
            String down_percent = size_all + "(" + pro + "%)";
            long speedBytesPerSecond = task.getInfo().getTotalLength();
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
            Log.d(TAG, "connectEnd: ");
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception exception, SpeedCalculator taskSpeed) {
            // Only completion is logged; errors and cancellations end without any log or status
            // change.
            if (cause == EndCause.COMPLETED) {
                Log.e(TAG, "下载图片成功！");
            }
        }
    };

    /**
     * Builds Game entries from gamelist.xml with a pull parser: a game start tag opens an entry,
     * its path, name and image children fill it, and the closing tag, matched ignoring case,
     * appends it. Child tags outside a game are ignored. It returns the list and closes the stream
     * on success; any read or parse error returns null.
     */
    public static List<Game> readFromXmlExists(InputStream inStream, String path, String emuName, String stsFileName) {
        Game game = null;
        List<Game> games = null;
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inStream, "UTF-8");

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list is created at the document start, so a file with no games
                        // yields an empty list rather than null.
                        games = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("game")) {
                            game = new Game();
                        } else if (game != null) {
                            if (name.equals("path")) {
                                // nextText reads the element's text and stops on its end tag, so
                                // that END_TAG never reaches the switch.
                                game.setPath(parser.nextText());
                            } else if (name.equals("name")) {
                                game.setName(parser.nextText());
                            } else if (name.equals("image")) {
                                game.setImage(parser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equalsIgnoreCase("game") && game != null) {
                            games.add(game);
                            game = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
            inStream.close();
            return games;
        } catch (Exception e) {
            Log.e(TAG, "GameList解析失败" + e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Stores a Uri as its string form. A JSON null is read back as Uri.EMPTY, not null.
     */
    private static class UriTypeAdapter extends TypeAdapter<Uri> {


        @Override
        public void write(JsonWriter out, Uri value) throws IOException {
            if (value != null) {
                out.value(value.toString());
            } else {
                out.nullValue();
            }
        }

        @Override
        public Uri read(JsonReader in) throws IOException {
            if (in == null) {
                return null;
            } else {
                if (in.peek() == JsonToken.NULL) {
                    return Uri.EMPTY;
                } else {
                    return Uri.parse(in.nextString());
                }
            }
        }
    }

    /**
     * Writes a File as its absolute path. read builds a File from the reader's toString text, with
     * each "-" replaced by "/".
     */
    private static class FileTypeAdapter extends TypeAdapter<File> {
        @Override
        public void write(JsonWriter out, File value) throws IOException {
            if (value != null) {
                out.value(value.getAbsolutePath());
            } else {
                out.nullValue();
            }
        }

        @Override
        public File read(JsonReader in) {
            Log.e(TAG, in.toString());
            return new File(in.toString().replace("-", "/"));
        }
    }
}
