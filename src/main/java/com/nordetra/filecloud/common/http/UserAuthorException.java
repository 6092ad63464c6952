/*
 * Package-private unchecked exception for body code 103003; onFailure reports it as
 * onFailed(103003, message).
 */
package com.nordetra.filecloud.common.http;

class UserAuthorException extends RuntimeException {
    public UserAuthorException(String msg) {
        super(msg);
    }
}
