package com.lannelio.woochat.chat.atcholder.viewholder;

import android.content.Context;
import android.view.View;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.MsgAdapter;

/**
 * Content of one chat row. MsgAdapter creates a holder per message type (no-argument
 * constructor), sets the fields, adds getContentView() to the row, then calls inflateContentView()
 * and bindContentView().
 */
public abstract class MsgViewHolderBase {
    public IMMessage message;
    public Context context;
    public MsgAdapter adapter;
    /** The peer. */
    public UserBean sheUserBean;
    /** The whole row. */
    public View view;
    public boolean isVip;

    /** A new content view for the row. */
    public abstract View getContentView();

    /** Picks the views to fill, e.g. by the message's direction. */
    public abstract void inflateContentView();

    /** Fills the content view from the message. */
    public abstract void bindContentView();

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /** Whether the content sits in a chat bubble. */
    public boolean isShowBubble() {
        return true;
    }

    /** Whether the content is centred, without avatars or bubble. */
    public boolean isMiddleItem() {
        return false;
    }

    /** Bubble background of received messages. */
    public int leftBackground() {
        return R.drawable.bg_chat_left;
    }

    /** Bubble background of sent messages. */
    public int rightBackground() {
        return R.drawable.bg_chat_right;
    }

    /** The bubble was tapped. */
    public void onItemClick() {
    }
}
