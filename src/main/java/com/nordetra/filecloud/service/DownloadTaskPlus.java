/*
 * Serializable holder for a download's settings and identity. The constructor fills the url, the
 * Uri and the tuning fields, while id, taskId, parentFilePath, directoryFile and the record are
 * filled only through setters. The tuning fields are package-private, so classes in this package
 * can read them without getters. Nothing here validates or derives values; each accessor reads or
 * writes its own field, and toString prints every field except the record and isPreAllocateLength.
 */
package com.nordetra.filecloud.service;

import android.net.Uri;

import com.nordetra.filecloud.bean.AppInfoBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DownloadTaskPlus implements Serializable {


    /**
     * Set only through setParentFilePath, so it is null right after construction.
     */
    private String parentFilePath;

    /**
     * Taken from the constructor's priority argument; no range is checked here or in setPriority.
     */
    int priority;


    /**
     * The buffer sizes and the sync interval are stored as given, with no check for zero or
     * negative values.
     */
    int readBufferSize;


    int flushBufferSize;


    int syncBufferSize;


    int syncBufferIntervalMills;


    boolean autoCallbackToUIThread;


    int minIntervalMillisCallbackProcess;


    Map<String, List<String>> headerMapFields;


    String filename;


    boolean passIfAlreadyCompleted;


    boolean wifiRequired;


    /**
     * Not a constructor parameter, so it starts false until setFilenameFromResponse is called.
     */
    boolean filenameFromResponse;


    /**
     * Stored as an int unboxed from the constructor's Integer argument; getConnectionCount returns
     * it directly.
     */
    int connectionCount;


    /**
     * Null means unset.
     */
    Boolean setPreAllocateLength;

    /**
     * id, taskId and directoryFile are not constructor parameters; id starts at 0 and the other
     * two at null until their setters run.
     */
    private int id;
    private String url;
    private Uri uri;
    /**
     * Left out of toString, so the printed form never shows the record.
     */
    private AppInfoBean.Records records;
    private String taskId;
    private String directoryFile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getDirectoryFile() {
        return directoryFile;
    }

    public void setDirectoryFile(String directoryFile) {
        this.directoryFile = directoryFile;
    }

    /**
     * Final, so only the constructor's last argument sets it; it is separate from
     * setPreAllocateLength, which has a setter and appears in toString.
     */
    final private Boolean isPreAllocateLength;


    /**
     * connectionCount is unboxed on assignment, so passing null throws NullPointerException.
     */
    public DownloadTaskPlus(String url, Uri uri, int priority, int readBufferSize, int flushBufferSize, int syncBufferSize, int syncBufferIntervalMills, boolean autoCallbackToUIThread,
                            int minIntervalMillisCallbackProcess, Map<String, List<String>> headerMapFields, String filename, boolean passIfAlreadyCompleted,
                            boolean wifiRequired, Boolean setPreAllocateLength, Integer connectionCount, Boolean isPreAllocateLength
    ) {
        // Each argument is copied straight into its field; the header map and the Uri are kept by
        // reference, so later changes to the caller's map show up here.
        this.url = url;
        this.uri = uri;
        this.priority = priority;
        this.readBufferSize = readBufferSize;
        this.flushBufferSize = flushBufferSize;
        this.syncBufferSize = syncBufferSize;
        this.syncBufferIntervalMills = syncBufferIntervalMills;
        this.autoCallbackToUIThread = autoCallbackToUIThread;
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
        this.headerMapFields = headerMapFields;
        this.filename = filename;
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
        this.wifiRequired = wifiRequired;
        this.setPreAllocateLength = setPreAllocateLength;
        this.connectionCount = connectionCount;
        this.isPreAllocateLength = isPreAllocateLength;
    }

    public String getParentFilePath() {
        return parentFilePath;
    }

    public void setParentFilePath(String parentFilePath) {
        this.parentFilePath = parentFilePath;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getReadBufferSize() {
        return readBufferSize;
    }

    public void setReadBufferSize(int readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    public int getFlushBufferSize() {
        return flushBufferSize;
    }

    public void setFlushBufferSize(int flushBufferSize) {
        this.flushBufferSize = flushBufferSize;
    }

    public int getSyncBufferSize() {
        return syncBufferSize;
    }

    public void setSyncBufferSize(int syncBufferSize) {
        this.syncBufferSize = syncBufferSize;
    }

    public int getSyncBufferIntervalMills() {
        return syncBufferIntervalMills;
    }

    public void setSyncBufferIntervalMills(int syncBufferIntervalMills) {
        this.syncBufferIntervalMills = syncBufferIntervalMills;
    }

    public boolean isAutoCallbackToUIThread() {
        return autoCallbackToUIThread;
    }

    public void setAutoCallbackToUIThread(boolean autoCallbackToUIThread) {
        this.autoCallbackToUIThread = autoCallbackToUIThread;
    }

    public int getMinIntervalMillisCallbackProcess() {
        return minIntervalMillisCallbackProcess;
    }

    public void setMinIntervalMillisCallbackProcess(int minIntervalMillisCallbackProcess) {
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller editing it changes this object's
     * headers.
     */
    public Map<String, List<String>> getHeaderMapFields() {
        return headerMapFields;
    }

    public void setHeaderMapFields(Map<String, List<String>> headerMapFields) {
        this.headerMapFields = headerMapFields;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public boolean isPassIfAlreadyCompleted() {
        return passIfAlreadyCompleted;
    }

    public void setPassIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public void setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public boolean isFilenameFromResponse() {
        return filenameFromResponse;
    }

    public void setFilenameFromResponse(boolean filenameFromResponse) {
        this.filenameFromResponse = filenameFromResponse;
    }

    /**
     * Values set here skip the constructor's Integer unboxing, so any int, including 0 or a
     * negative, is accepted.
     */
    public int getConnectionCount() {
        return connectionCount;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public Boolean getSetPreAllocateLength() {
        return setPreAllocateLength;
    }

    /**
     * Passing null restores the unset state described on the field.
     */
    public void setSetPreAllocateLength(Boolean setPreAllocateLength) {
        this.setPreAllocateLength = setPreAllocateLength;
    }

    public AppInfoBean.Records getRecords() {
        return records;
    }

    public void setRecords(AppInfoBean.Records records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null filename prints as 'null', the
        // same as the literal text null.
        return "DownloadTaskPlus{" +
                "parentFilePath='" + parentFilePath + '\'' +
                ", priority=" + priority +
                ", readBufferSize=" + readBufferSize +
                ", flushBufferSize=" + flushBufferSize +
                ", syncBufferSize=" + syncBufferSize +
                ", syncBufferIntervalMills=" + syncBufferIntervalMills +
                ", autoCallbackToUIThread=" + autoCallbackToUIThread +
                ", minIntervalMillisCallbackProcess=" + minIntervalMillisCallbackProcess +
                ", headerMapFields=" + headerMapFields +
                ", filename='" + filename + '\'' +
                ", passIfAlreadyCompleted=" + passIfAlreadyCompleted +
                ", wifiRequired=" + wifiRequired +
                ", filenameFromResponse=" + filenameFromResponse +
                ", connectionCount=" + connectionCount +
                ", setPreAllocateLength=" + setPreAllocateLength +
                ", id=" + id +
                ", url='" + url + '\'' +
                ", uri=" + uri +
                ", taskId='" + taskId + '\'' +
                ", directoryFile='" + directoryFile + '\'' +
                '}';
    }
}
