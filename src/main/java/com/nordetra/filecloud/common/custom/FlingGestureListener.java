/*
 * Fling callback with both motion events, both velocities and the bound data.
 */
package com.nordetra.filecloud.common.custom;

import android.view.MotionEvent;

public interface FlingGestureListener<T> {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, T data);
}
