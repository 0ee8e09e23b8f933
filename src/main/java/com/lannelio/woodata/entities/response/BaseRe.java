package com.lannelio.woodata.entities.response;

/**
 * The server envelope: code 0 is success, code 1 a token error; msg explains other codes.
 */
public class BaseRe {
    public int code;
    public String msg;
    public Object data;
}
