/*
 * Item click callback with the clicked view, its data and position.
 */
package com.nordetra.filecloud.common.custom;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
