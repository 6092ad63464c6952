/*
 * Pairs a presigned link with the name and suffix to save the download under. The link stops
 * working after its time limit, so a bean kept for later can go stale.
 */
package com.nordetra.filecloud.bean;

/**
 * A time-limited download link for one file.
 */
public class SignedUrlBean {
    private String signedUrl;
    private String suffix;
    private String fileName;

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
