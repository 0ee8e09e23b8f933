/*
 * Declares one shared constant array holding seven string keys, in fixed order.
 */
package app.call2;

public interface CallExtraKeys {
    String[] EXTRA_KEYS = {"invent_call_type", "invent_channel_type", "invent_channelId", "invent_requestId",
            "invent_fromAccountId", "invent_userIds", "rtc_channel_name"};
}
