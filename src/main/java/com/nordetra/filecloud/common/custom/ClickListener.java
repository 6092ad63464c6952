/*
 * Click callback that also receives the data value bound to the view.
 */
package com.nordetra.filecloud.common.custom;

import android.view.View;

public interface ClickListener<T> {
    void onClick(View v, T data);
}
