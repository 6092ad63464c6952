/*
 * Reports success or failure, each with a value of type T.
 */
package com.nordetra.filecloud.common.custom;

public interface StatusListener<T> {
    void onSuccess(T data);
    void onFail(T data);
}
