// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(String path, String displayName) {
        super(path, displayName);
    }
}
