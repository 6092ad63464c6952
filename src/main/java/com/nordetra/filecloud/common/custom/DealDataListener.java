/*
 * Turns one data object, with its column and position, into ViewData.
 */
package com.nordetra.filecloud.common.custom;

import com.nordetra.filecloud.common.bean.ViewData;

public interface DealDataListener {
    ViewData dealData(int col, Object data, int position);
}
