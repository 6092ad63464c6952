/*
 * A write-only pair for a storage picker: both fields have setters, but no getters are defined
 * here.
 */
package com.nordetra.filecloud.common.bean;

/**
 * A storage location the user may pick: its label and its root path.
 */
public class StoragePathOptionInfo {
    private String text;
    private String path;

    public void setText(String text) {
        this.text = text;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
