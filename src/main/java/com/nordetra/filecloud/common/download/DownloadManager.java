/*
 * Describes one file download over HTTP or FTP and hands it to the matching download class. A
 * caller builds it with HttpBuilder or FTPBuilder, which check and clamp the settings and fix the
 * protocol, then calls execute with a listener. isDownloading, stop and cancel are passed on to
 * the same protocol's class. The manager keeps no task state of its own: each call asks
 * HttpDownload.getInstance() or FTPDownload.getInstance() again, so status, stop and cancel act on
 * whatever task that class holds.
 */
package com.nordetra.filecloud.common.download;

import android.os.Environment;
import android.text.TextUtils;

import com.nordetra.filecloud.common.tools.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>下载管理器</p>
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";

    // 协议标志
    private Protocol protocol = Protocol.HTTP;

    // URL字符串
    private String mFileUrl;
    // 主机名
    private String mHostName;
    // 端口号
    private int mPort;
    // 用户名
    private String mUsername;
    // 密码
    private String mPassword;
    // 服务器上的路径
    private String mServerPath;
    // 本地路径
    private final File mParentFile;
    // 文件名
    private final String mFileName;
    // 缓冲区大小/下载文件段大小
    private final int mBufferSize;
    // 回调间隔
    private final long mInterval;
    // 超时时长
    private final int mTimeout;
    // 请求头字典
    private Map<String, String> mHeaderMap;

    // 私有构造方法，使用Builder构建对象
    private DownloadManager(
            String fileUrl, File parentFile, String filename,
            int bufferSize, long interval, int timeout,
            Map<String, String> headerMap, Protocol protocol) {
        // Only the HTTP fields are set here. Host, port, credentials and server path keep their
        // defaults (null or 0), and the HTTP path never reads them.
        this.mFileUrl = fileUrl;
        this.mParentFile = parentFile;
        this.mFileName = filename;
        this.mBufferSize = bufferSize;
        this.mInterval = interval;
        this.mTimeout = timeout;
        this.mHeaderMap = headerMap;
        this.protocol = protocol;
    }

    // 私有构造方法，使用Builder构建对象
    private DownloadManager(
            String hostname, int port, String username, String password, String serverPath,
            File parentFile, String filename,
            int bufferSize, long interval, int timeout, Protocol protocol) {
        // FTP counterpart of the constructor above: mFileUrl and mHeaderMap stay null, and
        // executeFTP passes neither of them on.
        this.mHostName = hostname;
        this.mPort = port;
        this.mUsername = username;
        this.mPassword = password;
        this.mServerPath = serverPath;
        this.mParentFile = parentFile;
        this.mFileName = filename;
        this.mBufferSize = bufferSize;
        this.mInterval = interval;
        this.mTimeout = timeout;
        this.protocol = protocol;
    }

    // 判断当前是否有任务在执行
    public synchronized boolean isDownloading() {
        // The builders only ever pass HTTP or FTP, so the default branch, which answers false,
        // only guards against any other Protocol value.
        switch (protocol) {
            case HTTP:
                return HttpDownload.getInstance().isDownloading();
            case FTP:
                return FTPDownload.getInstance().isDownloading();
            default:
                return false;
        }
    }

    // 取消任务
    public synchronized void cancel() {
        // Cancel and stop are separate calls on the download class, and how they differ is decided
        // there; EndCause also keeps CANCELED and STOP as separate end reasons.
        switch (protocol) {
            case HTTP:
                HttpDownload.getInstance().cancel();
                break;
            case FTP:
                FTPDownload.getInstance().cancel();
                break;
            default:
                break;
        }
    }

    // 停止任务
    public synchronized void stop() {
        switch (protocol) {
            case HTTP:
                HttpDownload.getInstance().stop();
                break;
            case FTP:
                FTPDownload.getInstance().stop();
                break;
            default:
                break;
        }
    }

    // 在监听器的监听下执行下载任务
    public synchronized void execute(DownloadListener listener) {
        // Without a listener nothing starts. The error is only logged, no exception is thrown, and
        // the caller gets no sign that the call was dropped.
        if (listener == null) {
            Log.e(TAG, "任务监听不能为空");
            return;
        }
        switch (protocol) {
            case HTTP:
                executeHttp(listener);
                break;
            case FTP:
                executeFTP(listener);
                break;
            default:
                break;
        }
    }

    // Http执行
    private synchronized void executeHttp(DownloadListener listener) {
        // mFileName is null when setFileName was never called, and mHeaderMap is null when no
        // header was accepted; both are passed on as they are.
        HttpDownload.getInstance().execute(
                mFileUrl, mParentFile, mFileName,
                mBufferSize, mInterval, mTimeout,
                mHeaderMap, listener);
    }

    // FTP执行
    private synchronized void executeFTP(DownloadListener listener) {
        FTPDownload.getInstance().execute(
                mHostName, mPort, mUsername, mPassword, mServerPath,
                mParentFile, mFileName,
                mBufferSize, mInterval, mTimeout,
                listener);
    }

    /**
     * <p>Http下载管理器构建器</p>
     */
    public static class HttpBuilder {
        // 文件链接
        private final String mFileUrl;
        // 父目录
        private final File mParentFile;
        // 文件名
        private String mFileName;
        // 缓冲区大小/下载文件段大小
        private int mBufferSize = 1024;
        // 回调间隔
        private long mInterval = 1000L;
        // 超时时长
        private int mTimeout;
        // Header字典
        private Map<String, String> mHeaderMap;

        /**
         * 构造器(注意：两个参数都不能为null，否则将抛出异常)
         *
         * @param fileUrl    文件链接
         * @param parentFile 父目录
         */
        public HttpBuilder(String fileUrl, File parentFile) {
            // An empty URL also raises NullPointerException, not only a null one.
            if (TextUtils.isEmpty(fileUrl) || parentFile == null) {
                throw new NullPointerException("URL/父路径为空");
            }
            // mkdirs is only tried when the path is not already a directory. If it fails, or the
            // path is an ordinary file, nothing is thrown and the builder keeps the path anyway.
            if (!parentFile.isDirectory() && parentFile.mkdirs()) {
                Log.d(TAG, "目录创建成功");
            }
            mFileUrl = fileUrl;
            mParentFile = parentFile;
        }

        /**
         * 构造器(注意：url不能为空)
         *
         * @param fileUrl fileUrl
         */
        public HttpBuilder(String fileUrl) {
            // Falls back to the root of shared external storage as the target directory.
            this(fileUrl, Environment.getExternalStorageDirectory());
        }

        /**
         * 设置文件名
         *
         * @param filename 文件名
         * @return this
         */
        public HttpBuilder setFileName(String filename) {
            // Null or empty names are refused here with IllegalArgumentException, while
            // FTPBuilder.setFileName throws NullPointerException for the same input.
            if (TextUtils.isEmpty(filename)) {
                throw new IllegalArgumentException("非法文件名");
            }
            mFileName = filename;
            return this;
        }

        /**
         * 最少为1024
         *
         * @param bufferSize 缓冲区大小
         * @return this
         */
        public HttpBuilder setBufferSize(int bufferSize) {
            // Values below the floor are raised rather than rejected: 512 becomes 1024, and 4096
            // stays 4096.
            mBufferSize = Math.max(bufferSize, 1024);
            return this;
        }

        /**
         * 设置超时时长
         * 默认为0，最小为0
         *
         * @param timeout 超时时长
         * @return this
         */
        public HttpBuilder setTimeout(int timeout) {
            // Example: -5 becomes 0, and 3000 stays 3000.
            mTimeout = Math.max(timeout, 0);
            return this;
        }

        /**
         * 最少为1000ms
         *
         * @param interval 毫秒
         * @return this
         */
        public HttpBuilder setCallbackInterval(long interval) {
            // Example: 250 becomes 1000, and 1500 stays 1500.
            mInterval = Math.max(interval, 1000L);
            return this;
        }

        /**
         * 添加请求头
         * 如果key已经存在，则保留原值
         *
         * @param key   key
         * @param value value
         * @return this
         */
        public HttpBuilder addHeader(String key, String value) {
            // A pair whose key or value is null or empty is dropped without notice.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // The map is only created for the first accepted header, so a builder with no
                // headers hands null to the manager.
                if (mHeaderMap == null) {
                    mHeaderMap = new HashMap<>();
                }
                mHeaderMap.putIfAbsent(key, value);
            }
            return this;
        }

        /**
         * @return 下载管理对象
         */
        public DownloadManager build() {
            // No field is required here, so without setFileName the name is null. The header map
            // is handed over by reference, so addHeader calls on this builder after build also
            // change the built manager's headers, unless no header had been added before build.
            return new DownloadManager(
                    mFileUrl, mParentFile, mFileName,
                    mBufferSize, mInterval, mTimeout,
                    mHeaderMap, Protocol.HTTP);
        }
    }

    /**
     * The setters for host, user, password, path and file name refuse null or empty strings with
     * NullPointerException. Since build checks nothing, any setter that is skipped leaves its
     * field null.
     */
    public static class FTPBuilder {
        // 主机名
        private String mHostname;
        // 端口号
        private int mPort = 21;
        // 用户名
        private String mUsername;
        // 密码
        private String mPassword;
        // 远程路径
        private String mServerPath;
        // 父目录
        private final File mParentFile;
        // 文件名
        private String mFileName;
        // 缓冲区大小
        private int mBufferSize = 1024;
        // 回调间隔
        private long mInterval = 1000L;
        // 超时时长
        private int mTimeout;

        /**
         * 构造器(注意：参数不能为null，否则将抛出异常)
         *
         * @param parentFile 父目录
         */
        public FTPBuilder(File parentFile) {
            // The same mkdirs attempt as in HttpBuilder follows, and a failure is just as silent.
            if (parentFile == null) {
                throw new NullPointerException("父路径为空");
            }
            if (!parentFile.isDirectory() && parentFile.mkdirs()) {
                Log.d(TAG, "目录创建成功");
            }
            mParentFile = parentFile;
        }

        /**
         * 构造器
         */
        public FTPBuilder() {
            // Uses the same external-storage default as HttpBuilder(String).
            this(Environment.getExternalStorageDirectory());
        }

        /**
         * 设置主机名
         *
         * @param hostname 主机名
         * @return this
         */
        public FTPBuilder setHostName(String hostname) {
            if (TextUtils.isEmpty(hostname)) {
                throw new NullPointerException("主机名为空");
            }
            this.mHostname = hostname;
            return this;
        }

        /**
         * 设置端口号
         *
         * @param port 端口号
         * @return this
         */
        public FTPBuilder setPort(int port) {
            // The port is stored without any range check; 21, the usual FTP control port, stays in
            // place when this is not called.
            this.mPort = port;
            return this;
        }

        /**
         * 设置用户名
         *
         * @param username 用户名
         * @return this
         */
        public FTPBuilder setUsername(String username) {
            if (TextUtils.isEmpty(username)) {
                throw new NullPointerException("用户名为空");
            }
            this.mUsername = username;
            return this;
        }

        /**
         * 设置密码
         *
         * @param password 密码
         * @return this
         */
        public FTPBuilder setPassword(String password) {
            if (TextUtils.isEmpty(password)) {
                throw new NullPointerException("密码为空");
            }
            this.mPassword = password;
            return this;
        }

        /**
         * 设置远程目录
         *
         * @param serverPath 远程目录
         * @return this
         */
        public FTPBuilder setServerPath(String serverPath) {
            if (TextUtils.isEmpty(serverPath)) {
                throw new NullPointerException("远程路径为空");
            }
            this.mServerPath = serverPath;
            return this;
        }

        /**
         * 设置文件名
         *
         * @param filename 文件名
         * @return this
         */
        public FTPBuilder setFileName(String filename) {
            if (TextUtils.isEmpty(filename)) {
                throw new NullPointerException("文件名为空");
            }
            this.mFileName = filename;
            return this;
        }

        /**
         * 最少为1024
         *
         * @param bufferSize 缓冲区大小
         * @return this
         */
        public FTPBuilder setBufferSize(int bufferSize) {
            // Same floor as HttpBuilder: 100 becomes 1024.
            this.mBufferSize = Math.max(bufferSize, 1024);
            return this;
        }

        /**
         * 设置超时时长
         * 默认为0，最小为0
         *
         * @param timeout 超时时长
         * @return this
         */
        public FTPBuilder setTimeout(int timeout) {
            // Negative values become 0, as in HttpBuilder.
            this.mTimeout = Math.max(timeout, 0);
            return this;
        }

        /**
         * 最少为1000ms
         *
         * @param interval 毫秒
         * @return this
         */
        public FTPBuilder setCallbackInterval(long interval) {
            // Example: 300 becomes 1000.
            this.mInterval = Math.max(interval, 1000L);
            return this;
        }

        /**
         * @return 下载管理对象
         */
        public DownloadManager build() {
            // Nothing is validated here, so host, credentials, server path and file name reach the
            // manager as null for each setter that was skipped.
            return new DownloadManager(
                    mHostname, mPort, mUsername, mPassword, mServerPath,
                    mParentFile, mFileName,
                    mBufferSize, mInterval, mTimeout,
                    Protocol.FTP);
        }
    }
}
