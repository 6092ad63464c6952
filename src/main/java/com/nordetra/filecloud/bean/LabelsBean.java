/*
 * Describes a label chip: its id, its localized name, and two packed ARGB colour ints for the text
 * and the background. An unset colour is 0, which is fully transparent black.
 */
package com.nordetra.filecloud.bean;

import java.io.Serializable;

/**
 * A file label; textColor and textBg are colour ints.
 */
public class LabelsBean implements Serializable {
    private String id;
    private String translateName;
    private int textColor;
    private int textBg;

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

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBg() {
        return textBg;
    }

    public void setTextBg(int textBg) {
        this.textBg = textBg;
    }
}
