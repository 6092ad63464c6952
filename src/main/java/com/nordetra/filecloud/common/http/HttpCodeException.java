/*
 * Unchecked, so it can be thrown from callbacks without a throws clause. super keeps msg for
 * getMessage, and the code is stored beside it.
 */
package com.nordetra.filecloud.common.http;

/**
 * A failed answer. BaseCallback passes the server's message as the code, and hands getCode() on to
 * onFailed as the message, so code is never null.
 */
public class HttpCodeException extends RuntimeException {
    private final String code;

    public HttpCodeException(String code, String msg) {
        super(msg);
        this.code = code == null ? "" : code;
    }

    public String getCode() {
        return code;
    }
}
