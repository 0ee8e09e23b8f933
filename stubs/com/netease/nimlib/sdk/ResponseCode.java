// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
}
