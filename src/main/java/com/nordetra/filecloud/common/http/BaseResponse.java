/*
 * A generic envelope in which T is the payload type, as in BaseResponse<TokenBean>. code is text,
 * so success checks compare it against the string "200", and data may be null on failure.
 */
package com.nordetra.filecloud.common.http;

/**
 * The envelope of every server answer: code "200" with data on success, otherwise a business code
 * and a message.
 */
public class BaseResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
