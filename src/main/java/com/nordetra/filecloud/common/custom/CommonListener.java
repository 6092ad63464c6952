/*
 * Single callback that hands one value of type T back.
 */
package com.nordetra.filecloud.common.custom;

public interface CommonListener<T> {
    void onBack(T data);
}
