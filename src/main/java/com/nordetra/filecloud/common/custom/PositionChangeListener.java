/*
 * Callback that receives a changed position as an int.
 */
package com.nordetra.filecloud.common.custom;

public interface PositionChangeListener {
    void onPositionChange(int position);
}
