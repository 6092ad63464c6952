/*
 * Downloads one HTTP(S) file at a time into a local file and resumes from the bytes already on
 * disk. execute checks its inputs and the busy flag, then hands runDownloadTask to the thread
 * pool. runDownloadTask first asks getContentLength for the remote size. It then either ends at
 * once or sends a Range request built by getDownloadRequest and appends the body through a
 * RandomAccessFile. Between buffer reads it checks the stop and cancel flags set by stop() and
 * cancel(). The single shared instance holds those flags, the busy flag and the current listener,
 * and every listener call goes through runBackThread.
 */
package com.nordetra.filecloud.common.download;

import android.text.TextUtils;

import com.nordetra.filecloud.common.download.exception.ResourceNotFoundException;
import com.nordetra.filecloud.common.download.exception.UnauthorizedException;
import com.nordetra.filecloud.common.http.HttpsX509Cert;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;
import com.nordetra.filecloud.common.tools.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Desc: Http 协议，断点分段下载
 * 【网络协议】
 * Range: 客户端请求可通过该属性指定请求数据区间
 * Content-Range: 服务端相应数据告诉告诉客户端响应的数据区间
 * <p>
 * 【返回码】
 * 200 全部数据下载
 * 206 分段下载（携带Range属性）
 */

class HttpDownload {

    private static final String TAG = HttpDownload.class.getSimpleName();
    private static final String URL_REGEX = "(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";    //地址正则

    /**
     * All state lives in this one instance, so the whole process runs at most one download at a
     * time.
     */
    private static final HttpDownload INSTANCE = new HttpDownload();
    /**
     * Set when execute accepts a call; cleared by every early rejection and by every way
     * runDownloadTask ends.
     */
    private final AtomicBoolean isExecuting = new AtomicBoolean(false);
    /**
     * A cancel ends the loop and, in the finally block, deletes the partial file.
     */
    private final AtomicBoolean isCancel = new AtomicBoolean(false);
    /**
     * A stop ends the loop but keeps the partial file, so the next execute resumes from its
     * length. Both flags are reset when runDownloadTask starts, so a stop() or cancel() sent
     * before the pool task runs is dropped.
     */
    private final AtomicBoolean isStop = new AtomicBoolean(false);
    private DownloadListener mListener;

    private HttpDownload() {
    }

    static HttpDownload getInstance() {
        return INSTANCE;
    }

    boolean isDownloading() {
        return isExecuting.get();
    }

    void cancel() {
        isCancel.set(true);
    }

    void stop() {
        isStop.set(true);
    }

    /**
     * Returns at once; the transfer runs on the pool. timeOut is in milliseconds for both connect
     * and read, and interval is the least number of milliseconds between progress reports.
     */
    void execute(String url, File path, String fileName, int bufferSize, long interval, int timeOut, Map<String, String> headers, DownloadListener listener) {
        if (listener == null) {
            Log.e(TAG, "监听接口为空");
            return;
        }
        // The running download keeps its listener; only a download that starts takes this one.
        if (isExecuting.get()) {
            listener.onTaskEnd(EndCause.TASK_EXECUTING, new RuntimeException("正在下载中"));
            return;
        }
        mListener = listener;

        isExecuting.set(true);

        if (!Pattern.matches(URL_REGEX, url)) {
            isExecuting.set(false);
            listener.onTaskEnd(EndCause.ERROR, new RuntimeException("错误的URL"));
            return;
        }

        String newFileName = TextUtils.isEmpty(fileName) ? url.substring(url.lastIndexOf("/") + 1) : fileName;
        if (newFileName.lastIndexOf(".") == -1) {
            isExecuting.set(false);
            listener.onTaskEnd(EndCause.ERROR, new RuntimeException("错误的文件名"));
            return;
        }

        // A new client is built for each download with this call's timeouts.
        OkHttpClient client = getOkHttpClient(timeOut);
        ThreadPoolManager.getInstance().submit(() -> runDownloadTask(url, path, newFileName, bufferSize, interval, headers, client));
    }

    /**
     * 运行分段下载
     */
    private void runDownloadTask(String url, File filePath, String fileName, int bufferSize, long interval, Map<String, String> headers, OkHttpClient client) {
        isStop.set(false);
        isCancel.set(false);

        String path = filePath.getAbsolutePath() + File.separator + fileName;
        Log.d(TAG, "文件地址：" + path);

        runBackThread(() -> mListener.onTaskStart(path));
        File file = new File(path);
        RandomAccessFile rf = null;
        ResponseBody body = null;
        InputStream input = null;
        try {
            if (!file.exists()) {
                Log.d(TAG, "创建文件状态：" + file.createNewFile());
            }
            // The length of a partial file left by an earlier stop is the resume offset; a new
            // file gives 0.
            long currentSize = file.exists() ? file.length() : 0;   //本地文件长度

            Log.d(TAG, "文件开始下载位置：" + currentSize);

            // Returns -401 or -404 for those codes, 0 when the size can't be had, and -1 when the
            // server sends no length.
            long contentLength = getContentLength(client, url, headers);
            Log.d(TAG, "文件长度/HttpCode：" + contentLength);

            if ((contentLength == -401L) || (contentLength == -404L)) {
                isExecuting.set(false);
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, contentLength == -401L ? new UnauthorizedException("Http鉴权失败", 0) : new ResourceNotFoundException("远程文件不存在", 0)));
                return;
            } else if (contentLength == 0) {
                isExecuting.set(false);
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, new ResourceNotFoundException("远程文件不存在", 0)));
                return;
            } else if (currentSize == contentLength) {   //任务已完成
                isExecuting.set(false);
                runBackThread(() -> {
                    mListener.onTaskProgress(contentLength, contentLength);
                    mListener.onTaskEnd(EndCause.COMPLETED, null);
                });
                return;
            }

            // With 1000 bytes on disk this asks for "bytes=1000-".
            Response response = client.newCall(getDownloadRequest(url, currentSize, headers)).execute();
            body = response.body();
            if (body != null && response.isSuccessful()) {
                // A server that ignores Range answers 200 with the whole file, which is written
                // from the start instead of after the part already here.
                if (response.code() != 206) {
                    currentSize = 0;
                }
                input = body.byteStream();
                // "rwd" writes each change to the file content to storage before write returns.
                rf = new RandomAccessFile(path, "rwd");
                rf.seek(currentSize);   //写到文件末

                byte[] buffer = new byte[bufferSize];
                int length;

                long progressTime = System.currentTimeMillis();
                while ((length = input.read(buffer)) != -1) {
                    // Checked after a read returns, so the bytes of that read are dropped, not
                    // written.
                    if (isStop.get()) {
                        runBackThread(mListener::onTaskStop);
                        break;
                    } else if (isCancel.get()) {
                        runBackThread(mListener::onTaskCancel);
                        break;
                    }

                    currentSize += length;  //当前文件的下载大小
                    rf.write(buffer, 0, length);
                    long mills = System.currentTimeMillis();
                    // With interval 500, reports come at most every 500 ms. The final size is left
                    // out here because the check below reports it.
                    if ((mills - progressTime) >= interval && currentSize != contentLength) {
                        progressTime = mills;
                        final long finalCurrentSize = currentSize;
                        runBackThread(() -> mListener.onTaskProgress(finalCurrentSize, contentLength));
                    }

                    // Never true when the length is unknown (-1), so such downloads get no final
                    // full report.
                    if (currentSize == contentLength) {
                        runBackThread(() -> mListener.onTaskProgress(contentLength, contentLength));
                    }
                }

                Log.d(TAG, "currentSize = " + currentSize + " contentLength = " + contentLength);
                // When both flags are set, stop wins over cancel.
                if (isStop.get()) {
                    runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, null));
                } else if (isCancel.get()) {
                    runBackThread(() -> mListener.onTaskEnd(EndCause.CANCELED, null));
                } else if (currentSize == contentLength || contentLength == -1) {
                    // A response of unknown length (-1, e.g. chunked) is complete at its end.
                    runBackThread(() -> mListener.onTaskEnd(EndCause.COMPLETED, null));
                } else {
                    // The stream ended before reaching the length given by the first request.
                    runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, null));
                }
            } else {
                // A refused download, e.g. 416 for a local file longer than the remote one, ends as an error.
                runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, new RuntimeException("HTTP " + response.code())));
            }
        } catch (Exception e) {
            // Cleared here as well because the final reset below is also reached after a catch.
            isExecuting.set(false);
            Log.e(TAG, "文件下载异常", e);
            runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, e));
        } finally {
            if (body != null) {
                body.close();
            }

            if (rf != null) {
                try {
                    rf.close();
                } catch (Exception e) {
                    Log.e(TAG, "文件操作关闭异常", e);
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    Log.e(TAG, "文件操作关闭异常", e);
                }
            }

            // Runs on every way out, including after an exception, so a cancel always removes the
            // partial file.
            try {
                if (isCancel.get() && file.exists()) {
                    boolean isDelete = file.delete();
                    Log.d(TAG, "文件删除状态：" + isDelete);
                }
            } catch (Exception e) {
                Log.e(TAG, "文件删除异常", e);
            }
        }
        // Reached by every path except the early returns, which clear isExecuting themselves.
        isStop.set(false);
        isCancel.set(false);
        isExecuting.set(false);
    }

    /**
     * Each listener call is its own pool task, so listener code never runs on the download thread.
     */
    private void runBackThread(Runnable runnable) {
        ThreadPoolManager.getInstance().submit(runnable);
    }

    /**
     * 构建带 Range 请求头的下载请求
     */
    private Request getDownloadRequest(String url, long currentSize, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        if (TextUtils.isEmpty(url)) {
            return builder.build();
        }
        builder.url(url);
        // Header names are case-insensitive, so "RANGE" works as Range; caller headers are
        // appended after it.
        builder.addHeader("RANGE", "bytes=" + currentSize + "-");

        if (headers == null) {
            return builder.build();
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * 根据超时时间获取OkHttpClient
     */
    private OkHttpClient getOkHttpClient(int timeOut) {
        // In OkHttp a timeout of 0 means no timeout.
        HttpsX509Cert.SSLParams sslParams = HttpsX509Cert.getSslSocketFactory();
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
    }

    /**
     * 获取文件长度，鉴权失败或资源不存在时返回对应的返回码的负值（-401/-404）
     * Negative, so that a file of 401 or 404 bytes is not taken for a code; -1 is an unknown length.
     */
    private long getContentLength(OkHttpClient client, String url, Map<String, String> headers) throws Exception {
        // Stays 0 when the preconditions fail or the response is not a success; runDownloadTask
        // treats 0 as a missing file.
        long length = 0;
        if (client == null || !Pattern.matches(URL_REGEX, url)) {
            Log.d(TAG, "data exception, client == null: " + (client == null));
            return length;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // A plain GET without Range: only the length header is used, and the body is closed
        // without being read.
        Response response = client.newCall(builder.build()).execute();
        int code = response.code();
        if (code == 401 || code == 404) {
            Log.d(TAG, "request error, code: " + code);
            response.close();
            // For example, 404 returns -404.
            return -code;
        }

        ResponseBody body = response.body();
        if (body != null && response.isSuccessful()) {
            // OkHttp gives -1 here when the response carries no Content-Length.
            length = body.contentLength();
            Log.d(TAG, "get content success, contentLength: " + length);
            body.close();
        }
        response.close();
        return length;
    }
}
