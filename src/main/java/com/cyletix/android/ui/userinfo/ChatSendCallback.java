/*
 * Send listener that supplies the receiving user's id from the activity reached through the
 * ItInfoObserver holder. Every send-progress notification is left empty.
 */
package com.cyletix.android.ui.userinfo;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.UserBean;

public class ChatSendCallback implements MessageSendUtils.SendListener {
    public final ItInfoObserver holder;

    public ChatSendCallback(ItInfoObserver holder) {
        this.holder = holder;
    }

    @Override
    public long getUserId() {
        UserBean userBean = holder.activity.userBean;
        // Returns 0 while the profile's userBean has not been loaded, so callers never see a null
        // dereference here.
        return userBean != null ? userBean.userId : 0L;
    }

    @Override
    public void onSendFinished() {
    }

    @Override
    public void onTransformed() {
    }

    @Override
    public void onMessageSent(IMMessage message) {
    }

    @Override
    public void onSendFailed() {
    }
}
