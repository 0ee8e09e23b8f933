package com.lannelio.woochat.custom;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The short text that stands for a message in a notification, a push or the recent list.
 */
public class MessageDigestUtil {

    public static String digest(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return WooApplication.appContext.getString(R.string.msg_digest_picture);
            case audio:
                return WooApplication.appContext.getString(R.string.msg_digest_voice);
            case nrtc_netcall:
                return WooApplication.appContext.getString(R.string.msg_digest_call);
            default:
                return WooApplication.appContext.getString(R.string.msg_digest_message);
        }
    }
}
