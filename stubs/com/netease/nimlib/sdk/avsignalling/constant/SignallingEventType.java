// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType {
    CLOSE,
    INVITE,
    CANCEL_INVITE,
    REJECT,
    ACCEPT
}
