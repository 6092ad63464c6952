/*
 * Holds a download's file id, name, status, progress and icon, without accessors.
 */
package com.nordetra.filecloud.bean;

public class DownloadIngBean {
    private String fileId;
    private String fileName;
    private int status;
    private int progress;
    private String icon;
}
