/*
 * One emulator category with its id and localized name. extra is a single string that readers
 * split on commas, so "nes,fc" names the folders nes and fc.
 */
package com.nordetra.filecloud.bean;

import java.io.Serializable;

/**
 * An emulator category. extra lists the folder names used for it, comma-separated.
 */
public class SimulatorsBean implements Serializable {
    private String id;
    private String translateName;
    private String extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTranslateName() {
        return translateName;
    }

    public void setTranslateName(String translateName) {
        this.translateName = translateName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
