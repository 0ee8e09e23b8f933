package app.chat2;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.entities.MsgBoxBean;

import app.util3.DialogUtils;

/**
 * Message box callback. Only onItemUpdated does anything: it shows the user info dialog for the
 * item's user. The title and digest methods return null, and the other hooks are empty.
 */
public class MsgBoxCallback implements MessageBoxCallback {

    public final MsgBoxFragment mFragment;

    public MsgBoxCallback(MsgBoxFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemUpdated(MsgBoxBean message) {
        DialogUtils.openP2PChat(mFragment.getActivity(), message.userBean, null);
    }

    @Override
    public String getSessionTitle(RecentContact recentContact) {
        return null;
    }

    @Override
    public String getMessageDigest(RecentContact recentContact, MsgAttachment attach) {
        return null;
    }

    @Override
    public void onMessageSent(IMMessage message) {

    }

    @Override
    public void onUnreadChanged(int unreadCount) {

    }

}
