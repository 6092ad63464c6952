/*
 * Touch callback with bound data; returning true consumes the event.
 */
package com.nordetra.filecloud.common.custom;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener<T> {
    boolean onTouch(View v, MotionEvent e, T data);
}
