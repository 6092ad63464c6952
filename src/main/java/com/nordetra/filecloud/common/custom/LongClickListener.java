/*
 * Long-click callback with bound data; the boolean tells the view whether it was consumed.
 */
package com.nordetra.filecloud.common.custom;

import android.view.View;

public interface LongClickListener<T> {
    boolean onLongClick(View v, T data);
}
