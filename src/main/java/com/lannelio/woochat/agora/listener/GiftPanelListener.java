package com.lannelio.woochat.agora.listener;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the gift panel of a call screen reports to the screen.
 */
public interface GiftPanelListener {
    void onCountdown(int countdown);

    void onPanelShown();

    /** A send started; code is a string to show, or 0 or less for the loading indicator. */
    void onLoadingStart(int code);

    void onLoadingFinished();

    /** A gift was bought; the screen sends its message. Returns whether it was taken. */
    boolean onSendGift(IMMessage msg);

    void onGiftMessage(IMMessage msg);

    void onPanelHidden();
}
