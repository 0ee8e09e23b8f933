package com.lannelio.woochat.agora.activities;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.session.MessageView;

/**
 * The gift panel's view of a video call screen: passes the panel's reports to the screen's
 * GiftPanelListener. The chat-only parts of MessageView do nothing here.
 */
public class CallGiftMessageView implements MessageView {
    public final RtcVideoCallActivity activity;

    public CallGiftMessageView(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissLoading() {
        activity.mGiftListener.onLoadingFinished();
    }

    @Override
    public void appendLocalMessage(IMMessage message) {
        activity.mGiftListener.onGiftMessage(message);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        return activity.mGiftListener.onSendGift(message);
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

    @Override
    public void showLoading(int tips) {
        activity.mGiftListener.onLoadingStart(0);
    }

    @Override
    public void hideLoading() {
        activity.mGiftListener.onLoadingFinished();
    }

    @Override
    public void showText(int resId) {
        activity.mGiftListener.onLoadingStart(resId);
    }
}
