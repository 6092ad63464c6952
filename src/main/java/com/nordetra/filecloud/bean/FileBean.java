/*
 * Exposes a file name and status text for display. No setter or constructor here assigns them, so
 * both start out null.
 */
package com.nordetra.filecloud.bean;

/**
 * Row of item_file_data; the binding reads only these two values.
 */
public class FileBean {
    private String fileName;
    private String statusText;

    public String getFileName() {
        return fileName;
    }

    public String getStatusText() {
        return statusText;
    }
}
