package com.lannelio.woochat.chat.http;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * How the recent-contacts list shows a conversation.
 */
public abstract class RecentCustomization {

    /** The text that stands for the contact's last message. */
    public abstract String getDefaultDigest(RecentContact recent);
}
