package com.lannelio.woodata.entities;

/**
 * A failed request as handed to observers: error code, message and request path. data can carry
 * extra context, such as the list position the request was for.
 */
public class ErrorData<T> {
    public int code;
    public String msg;
    public String url;
    public T data;

    public ErrorData(int code, String msg, String url) {
        this.code = code;
        this.msg = msg;
        this.url = url;
    }
}
