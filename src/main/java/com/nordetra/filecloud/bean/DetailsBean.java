/*
 * An immutable holder for one row's type name, fixed at construction because no setter exists.
 */
package com.nordetra.filecloud.bean;

/**
 * One row of the details list; the row's title and icon come from its position.
 */
public class DetailsBean {
    private final String typeName;

    public DetailsBean(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
