/*
 * Contract for list items that declare which layout resource renders them.
 */
package com.nordetra.filecloud.common.bean;

import androidx.annotation.LayoutRes;

public interface MultiTypeItem {

    @LayoutRes
    int getLayoutId();
}
