// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Content of a non-text message. Custom attachments implement it.
 */
public interface MsgAttachment extends Serializable {
    /** The attachment as JSON; send is true when it is serialized for sending. */
    String toJson(boolean send);
}
