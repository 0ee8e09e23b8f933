package com.cyletix.android.ui.userinfo;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.session.MessageView;

/**
 * The gift panel's view of the profile screen: the spinner while a gift is sent, and the gift
 * message sent to the user through the profile's MessageSendUtils. The chat-only parts of
 * MessageView do nothing here.
 */
public class GiftMessageView implements MessageView {
    public final ItInfoActivity activity;

    public GiftMessageView(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissLoading() {
        activity.dismissLoading();
    }

    @Override
    public void appendLocalMessage(IMMessage message) {
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        activity.messageSendUtils.send(message);
        return true;
    }

    @Override
    public void promptPrivatePhoto(IMMessage message) {
    }

    @Override
    public void setChatMode(int mode) {
    }

    @Override
    public void scrollToBottom() {
    }

    /** tips 0 or less: the dialog's default text. */
    @Override
    public void showLoading(int tips) {
        if (tips > 0) {
            activity.showLoading(tips);
        } else {
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
    }

    /** A gift is on its way: the panel has closed, so its mask goes too. */
    @Override
    public void showText(int resId) {
        activity.binding.giftPanelMask.setVisibility(View.GONE);
        activity.showLoading(resId);
    }
}
