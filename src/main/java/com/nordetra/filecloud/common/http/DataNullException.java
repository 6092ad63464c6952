/*
 * Package-private unchecked exception that BaseCallback uses for missing bodies, null data and
 * empty-message errors.
 */
package com.nordetra.filecloud.common.http;

class DataNullException extends RuntimeException {
    public DataNullException(String msg) {
        super(msg);
    }
}
