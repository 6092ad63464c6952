/*
 * Callback that takes no arguments and returns nothing.
 */
package com.nordetra.filecloud.common.custom;

public interface IOperateListener {
    void onOperate();
}
