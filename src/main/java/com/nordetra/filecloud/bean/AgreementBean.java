/*
 * A mutable holder that pairs a title with its body text. Both fields stay null until their
 * setters run, and the getters return exactly what was set.
 */
package com.nordetra.filecloud.bean;

/**
 * One terms document: name is its title, detail its text.
 */
public class AgreementBean {
    private String name;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
