// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.model;

public interface NIMMessage {
    String getUuid();
}
