// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.constant;

/**
 * State of a message's file: def for messages without a file, transferred once the file is
 * available locally (files never leave the process, so that is at once).
 */
public enum AttachStatusEnum {
    def,
    transferred
}
