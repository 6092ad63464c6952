/*
 * Downloads one remote FTP file into a local file and resumes from the local file's current
 * length, running one task at a time on a shared singleton. execute checks the arguments, marks
 * the instance busy and submits runDownloadTask to the thread pool. runDownloadTask connects, logs
 * in, lists the remote path, streams the data in bufferSize chunks and reports each event to the
 * listener as a separate pool task. The caller's threads and the worker share three atomic flags:
 * isExecuting blocks a second task, and the read loop polls the stop and cancel flags after each
 * read.
 */
package com.nordetra.filecloud.common.download;

import android.text.TextUtils;

import com.nordetra.filecloud.common.download.exception.ResourceNotFoundException;
import com.nordetra.filecloud.common.download.exception.UnauthorizedException;
import com.nordetra.filecloud.common.thread.ThreadPoolManager;
import com.nordetra.filecloud.common.tools.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP分段下载
 */
class FTPDownload {
    private static final String TAG = "FTPDownload";
    /**
     * Created eagerly, so every caller shares one client, one listener and one set of flags.
     */
    private static final FTPDownload INSTANCE = new FTPDownload();

    static FTPDownload getInstance() {
        return INSTANCE;
    }

    private FTPDownload() {
    }

    /**
     * FTPClient
     */
    private FTPClient mClient;

    /**
     * 下载状态回调接口
     */
    private DownloadListener mListener;

    /**
     * 当前是否执行下载
     */
    private final AtomicBoolean isExecuting = new AtomicBoolean(false);

    /**
     * 当前是否取消下载
     */
    private final AtomicBoolean isCancel = new AtomicBoolean(false);

    /**
     * 当前是否停止下载
     */
    private final AtomicBoolean isStop = new AtomicBoolean(false);

    /**
     * 是否正在下载
     */
    boolean isDownloading() {
        // Set in execute before the worker is submitted, and cleared on every early return and at
        // the end of runDownloadTask.
        return isExecuting.get();
    }

    /**
     * 取消下载
     */
    void cancel() {
        // Takes effect only once the worker reaches the read loop, because runDownloadTask clears
        // the flag when it starts; a cancelled task also has its local file deleted.
        isCancel.set(true);
    }

    /**
     * 停止下载
     */
    void stop() {
        // The partial local file is kept, so the next execute with the same target resumes from
        // its length.
        isStop.set(true);
    }

    /**
     * 执行下载
     */
    void execute(String host, int port, String username, String password, String path, File dir, String fileName, int bufferSize, long updateInterval, int timeout, DownloadListener listener) {
        // A null listener ends the call with only a log entry, and no callback is made.
        if (null == listener) {
            Log.e(TAG, "监听接口为空");
            return;
        }
        // Only one download runs at a time, because the instance is a shared singleton and every
        // task uses the same client and flags. The running download keeps its listener.
        if (isExecuting.get()) {
            listener.onTaskEnd(EndCause.TASK_EXECUTING, new RuntimeException("正在下载中"));
            return;
        }
        mListener = listener;
        isExecuting.set(true);
        // isExecuting was set just above, so every rejection from here on must clear it again.
        if (TextUtils.isEmpty(path)) {
            isExecuting.set(false);
            listener.onTaskEnd(EndCause.ERROR, new RuntimeException("错误的文件路径"));
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            // The name is taken from the last path segment: "/pub/data/report.pdf" gives
            // "report.pdf", and a path with no slash is used whole, because lastIndexOf returns -1
            // and -1 + 1 is 0.
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        // The name must contain a dot, so "README" is rejected.
        if (fileName.lastIndexOf(".") == -1) {
            isExecuting.set(false);
            listener.onTaskEnd(EndCause.ERROR, new RuntimeException("错误的文件名"));
            return;
        }
        final String finalFileName = fileName;
        // execute returns at once, and the result arrives only through listener callbacks.
        ThreadPoolManager.getInstance().submit(() -> runDownloadTask(host, port, username, password, path, dir, finalFileName, bufferSize, updateInterval, timeout));
    }

    /**
     * 运行下载任务
     */
    private void runDownloadTask(String host, int port, String username, String password, String path, File dir, String fileName, int bufferSize, long updateInterval, int timeout) {
        isStop.set(false);
        isCancel.set(false);

        // dir must not be null; the target file is dir plus the separator plus fileName.
        String filePath = dir.getAbsolutePath() + File.separator + fileName;

        Log.d(TAG, "文件地址：" + filePath);

        File file = new File(filePath);

        runBackThread(() -> mListener.onTaskStart(filePath));

        RandomAccessFile rFile = null;
        InputStream is = null;
        try {
            // The client is built lazily with this call's timeout and reused until disconnect()
            // clears it.
            if (null == mClient) {
                mClient = getFTPClient(timeout);
            }
            // Early returns inside the try skip disconnect() and the flag reset at the end, so a
            // connection left by an earlier task is dropped here before reconnecting.
            if (mClient.isConnected()) {
                Log.d(TAG, "FTP已连接");
                mClient.disconnect();
            }
            boolean isConnected = connect(host, port);
            Log.d(TAG, "FTP连接状态：" + isConnected);
            if (!isConnected) {
                isExecuting.set(false);
                runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, new RuntimeException("FTP连接失败")));
                return;
            }
            // 设置被动模式
            mClient.enterLocalPassiveMode();
            // 根据用户名和密码进行登录
            boolean isLogin = mClient.login(username, password);
            Log.d(TAG, "FTP登录状态：" + isLogin);
            if (!isLogin) {
                isExecuting.set(false);
                // A failed login ends with STOP and an UnauthorizedException, not ERROR.
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, new UnauthorizedException("FTP登录失败", 1)));
                return;
            }
            // An empty file is created so that a fresh download starts at position 0.
            if (!file.exists()) {
                boolean isCreate = file.createNewFile();
                Log.d(TAG, "创建文件状态：" + isCreate);
            }
            // 设置传输的内容类型为二进制文件类型
            boolean isSetBinType = mClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            Log.d(TAG, "设置文件类型状态：" + isSetBinType);
            // 获取远程文件列表
            FTPFile[] ftpFiles = mClient.listFiles(path);
            if (null == ftpFiles || ftpFiles.length == 0) {
                isExecuting.set(false);
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, new ResourceNotFoundException("远程文件不存在", 1)));
                return;
            }

            Log.d(TAG, "远程文件列表数量：" + ftpFiles.length);

            // 默认选择第一个文件进行下载
            FTPFile ftpFile = ftpFiles[0];

            // 获取下载起始位置
            long startPosition = file.exists() ? file.length() : 0;

            Log.d(TAG, "文件开始下载位置：" + startPosition);

            // FTP远程文件大小
            long contentLength = ftpFile.getSize();

            Log.d(TAG, "文件长度：" + contentLength);

            // A zero-length remote file is reported the same way as a missing one.
            if (contentLength == 0) {
                isExecuting.set(false);
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, new ResourceNotFoundException("远程文件不存在", 1)));
                return;
            }

            // When the local length already equals the remote size, full progress and COMPLETED
            // are reported without any transfer.
            if (startPosition == contentLength) {
                isExecuting.set(false);
                runBackThread(() -> {
                    mListener.onTaskProgress(contentLength, contentLength);
                    mListener.onTaskEnd(EndCause.COMPLETED, null);
                });
                return;
            }

            // 设置断点起始位置
            mClient.setRestartOffset(startPosition);
            is = mClient.retrieveFileStream(path);
            // Mode "rwd" writes file content to the device synchronously on each write.
            rFile = new RandomAccessFile(filePath, "rwd");
            // The file pointer is moved so that new bytes follow the existing ones.
            rFile.seek(startPosition);

            byte[] b = new byte[bufferSize];
            long currentSize = startPosition;
            int len;

            long lastTime = System.currentTimeMillis();

            // The flags are checked after each read but before the write, so the chunk read when a
            // flag is seen is not written.
            while ((len = is.read(b)) != -1) {
                if (isStop.get()) {
                    //停止下载 直接跳出循环
                    runBackThread(mListener::onTaskStop);
                    break;
                }
                if (isCancel.get()) {
                    //取消下载 直接跳出循环
                    runBackThread(mListener::onTaskCancel);
                    break;
                }
                currentSize += len;
                rFile.write(b, 0, len);

                // 更新下载进度频率
                long nowTime = System.currentTimeMillis();
                // With updateInterval 500, progress is sent at most about every 500 ms; lastTime
                // moves only when a report is actually sent.
                if (nowTime - lastTime >= updateInterval) {
                    // 下载完成时的进度由下方回调
                    if (currentSize != contentLength) {
                        final long finalCurrentSize = currentSize;
                        runBackThread(() -> mListener.onTaskProgress(finalCurrentSize, contentLength));
                        lastTime = nowTime;
                    }
                }
                // The final full progress report is sent outside the throttle.
                if (currentSize == contentLength) {
                    runBackThread(() -> mListener.onTaskProgress(contentLength, contentLength));
                }
            }
            Log.d(TAG, "currentSize = " + currentSize + " contentLength = " + contentLength);

            // Stop takes priority over cancel, then completion; a stream that ends short with
            // neither flag set is reported as ERROR with no exception.
            if (isStop.get()) {
                runBackThread(() -> mListener.onTaskEnd(EndCause.STOP, null));
            } else if (isCancel.get()) {
                runBackThread(() -> mListener.onTaskEnd(EndCause.CANCELED, null));
            } else if (currentSize == contentLength) {
                runBackThread(() -> mListener.onTaskEnd(EndCause.COMPLETED, null));
            } else {
                runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, null));
            }
        } catch (Exception e) {
            isExecuting.set(false);
            Log.e(TAG, "文件下载异常", e);
            // isExecuting is already cleared here, before the listener hears of the failure.
            runBackThread(() -> mListener.onTaskEnd(EndCause.ERROR, e));
        } finally {
            try {
                if (null != rFile) {
                    rFile.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "文件操作关闭异常", e);
            }
            try {
                if (null != is) {
                    is.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "文件操作关闭异常", e);
            }
            try {
                // Only a cancel deletes the partial file, and this runs before the flag reset
                // below.
                if (isCancel.get()) {
                    if (file.exists()) {
                        boolean statusDelete = file.delete();
                        Log.d(TAG, "文件删除状态：" + statusDelete);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "文件删除异常", e);
            }
        }
        // Reached after normal completion or a caught exception, but not after the early returns
        // above.
        disconnect();

        // 重置状态
        isStop.set(false);
        isCancel.set(false);
        isExecuting.set(false);
    }

    private void runBackThread(Runnable runnable) {
        // Each callback becomes its own pool task, so the listener is never called on the download
        // thread.
        ThreadPoolManager.getInstance().submit(runnable);
    }

    /**
     * 获取FTPClient对象
     */
    private FTPClient getFTPClient(int timeout) {
        // The timeout is in milliseconds for both connect and data reads; the keep-alive value of
        // 60 is in seconds; UTF-8 control encoding governs how path names are sent.
        FTPClient ftpClient = new FTPClient();
        try {
            ftpClient.setConnectTimeout(timeout);
            ftpClient.setDataTimeout(timeout);
            ftpClient.setControlKeepAliveTimeout(60);
            ftpClient.setControlEncoding("utf-8");
            ftpClient.enterLocalPassiveMode();
        } catch (Exception e) {
            Log.e(TAG, "FTPClient初始化异常", e);
        }
        return ftpClient;
    }

    /**
     * 连接FTP服务器
     *
     * @param host 服务器地址
     * @param port 端口
     * @return 是否连接成功
     */
    private boolean connect(String host, int port) {
        if (null == mClient || TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            // Failures are only logged here, and the reply code read afterwards decides the
            // result.
            mClient.connect(host, port);
        } catch (Exception e) {
            Log.e(TAG, "FTP连接异常", e);
        }
        // Only a 2xx reply counts as connected.
        return FTPReply.isPositiveCompletion(mClient.getReplyCode());
    }

    /**
     * 断开FTP服务器连接
     */
    private void disconnect() {
        try {
            if (null == mClient) {
                return;
            }
            // An unconnected client is kept and reused by the next task.
            if (!mClient.isConnected()) {
                return;
            }
            boolean isLogout = mClient.logout();
            Log.d(TAG, "FTP退出登录状态：" + isLogout);
            mClient.disconnect();
            Log.d(TAG, "FTP断开连接");
            // Cleared so that the next task builds a fresh client with its own timeout.
            mClient = null;
        } catch (Exception e) {
            Log.e(TAG, "断开连接异常", e);
        }
    }
}
