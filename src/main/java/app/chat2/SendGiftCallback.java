package app.chat2;

import android.content.Intent;

import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.GiftRe;
import com.lannelio.woodata.entities.response.SendGiftRe;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.core.GiftSender;
import app.network.ApiClient;
import app.res.drawable.StringResourceIds;
import toast.ToastUtils;

/**
 * Result of sending the selected gift: on success the gift goes into the chat as a gift message
 * and the balance is reloaded; code 9 (not enough diamonds) opens the recharge screen.
 */
public class SendGiftCallback implements GiftSender.SendGiftCallback {
    public final GiftPanel panel;
    /** The gift being sent, taken when the send started. */
    public final GiftRe gift;

    public SendGiftCallback(GiftPanel panel) {
        this.panel = panel;
        this.gift = panel.selectedGift;
    }

    @Override
    public void onSendSuccess(SendGiftRe re) {
        panel.callback.dismissLoading();
        CustomMsgSendGiftAttachment attachment = new CustomMsgSendGiftAttachment(gift.name, gift.icon, null, null);
        panel.callback.sendMessage(MessageBuilder.createCustomMessage(panel.user.imId, SessionTypeEnum.P2P, attachment));
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/A4FbE1FrAMzdUttnArwaHQZYuSrjYxOcnYepCOcSx7o=",
                new Object(), DiamondRe.class, new DiamondCallback(panel));
    }

    @Override
    public void onSendFail(int statusCode, Throwable t) {
        panel.callback.dismissLoading();
        if (statusCode == 9) {
            panel.activity.startActivity(new Intent("com.cyletix.android.diamondrecharge"));
        } else {
            ToastUtils.show(StringResourceIds.network_is_not_available, 0);
        }
    }
}
