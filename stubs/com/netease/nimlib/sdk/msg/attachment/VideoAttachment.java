// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    public VideoAttachment(String path, String displayName) {
        super(path, displayName);
    }
}
