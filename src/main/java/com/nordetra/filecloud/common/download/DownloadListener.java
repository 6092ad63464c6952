/*
 * Receives start with a file name, stop, cancel, progress as completed of length, and end with an
 * EndCause.
 */
package com.nordetra.filecloud.common.download;

public interface DownloadListener {
    void onTaskStart(String filename);
    void onTaskStop();
    void onTaskCancel();
    void onTaskProgress(long completed, long length);
    void onTaskEnd(EndCause cause, Exception e);
}
