/*
 * Pairs a download URL with a package name and a public int status.
 */
package com.nordetra.filecloud.bean;

/**
 * 下载地址和包名
 */
public class ItemInfo {

    public String pkgName;
    public String url;
    public int status;

    public ItemInfo(String url, String pkgName) {
        this.url = url;//下载地址
        this.pkgName = pkgName;//包名
    }
}
