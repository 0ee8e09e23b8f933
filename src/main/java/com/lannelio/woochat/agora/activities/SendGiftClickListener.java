package com.lannelio.woochat.agora.activities;

import android.view.View;

import com.lannelio.woochat.chat.fragment.GiftPanel;

/**
 * The gift button of a video call: opens the gift panel for the other party, made on first use.
 */
public class SendGiftClickListener implements View.OnClickListener {
    /** The chat's gift list (GiftsReq type 1). */
    private static final int GIFT_TYPE = 1;

    public final RtcVideoCallActivity activity;

    public SendGiftClickListener(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.remoteUser == null) {
            return;
        }
        if (activity.giftPanel == null) {
            activity.giftPanel = new GiftPanel(activity.remoteUser, activity.viewBinding.layoutGift,
                    new CallGiftMessageView(activity), activity, GIFT_TYPE);
        }
        activity.viewBinding.flGiftLayout.setVisibility(View.VISIBLE);
        activity.giftPanel.show();
        activity.mGiftListener.onPanelShown();
    }
}
