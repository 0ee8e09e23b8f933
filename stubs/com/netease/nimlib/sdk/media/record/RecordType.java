// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
