/*
 * Exposes a single type name for a home list row.
 */
package com.nordetra.filecloud.bean;

/**
 * Row of item_home_data; the binding reads only the type name.
 */
public class HomeBean {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
