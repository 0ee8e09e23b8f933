// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /** Type of an empty message, which only serves as a query anchor. */
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    notification(5),
    tip(10),
    nrtc_netcall(12),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
