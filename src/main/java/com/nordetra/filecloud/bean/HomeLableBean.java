/*
 * Exposes a single type name for a recommendation row; no setter exists.
 */
package com.nordetra.filecloud.bean;

/**
 * Row of item_home_recommend; the binding reads only the type name.
 */
public class HomeLableBean {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
