package com.lannelio.woochat.chat.http;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.lannelio.woochat.chat.atcholder.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How a 1:1 chat session behaves: message screening before sending, message digests and
 * stickers. Serializable because the chat screen receives it as an intent extra and fragment
 * argument.
 */
public abstract class SessionCustomization implements Serializable {

    /** Extra input actions of the session, after the chat's own; null for none. */
    public ArrayList<BaseAction> actions;

    /** The attachment that sends the sticker item of a category, or null for no sticker. */
    public abstract MsgAttachment createStickerAttachment(String category, String item);

    /** The text that stands for the message in lists and notifications. */
    public abstract String getMessageDigest(IMMessage message);

    /** Whether the message may be sent; may change the message first. */
    public abstract boolean isAllowSendMessage(IMMessage message);

    /** Result of an activity that the chat screen started; the base ignores it. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
