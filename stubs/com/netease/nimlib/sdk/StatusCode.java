// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

/**
 * Login state of the client.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINED
}
