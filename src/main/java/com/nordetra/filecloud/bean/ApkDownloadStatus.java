/*
 * A mutable pair of a state code and a percentage for the update download. Nothing here checks
 * that status is 1 to 4 or that progress stays between 0 and 100.
 */
package com.nordetra.filecloud.bean;

/**
 * State of the self-update APK download, posted on "APK_DOWNLOAD". status: 1 downloading, 2
 * cancelled, 3 failed, 4 completed; progress is 0 to 100.
 */
public class ApkDownloadStatus {
    private int status;
    private int progress;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
