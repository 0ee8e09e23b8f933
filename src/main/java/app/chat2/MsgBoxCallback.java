package app.chat2;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.event.UnreadMsgEvent;

import org.greenrobot.eventbus.EventBus;

import app.util3.DialogUtils;
import com.cyletix.android.ui.main.MsgBoxViewModel;

/**
 * Message box callback. onItemUpdated opens the chat with the item's user; onUnreadChanged keeps
 * the message tab's unread count and posts it as UnreadMsgEvent (the Me tab's notice). The title
 * and digest methods return null (the adapter then uses the default digest), and the other hooks
 * are empty.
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
        com.cyletix.android.ui.main.MsgBoxFragment.unreadCount = unreadCount;
        UnreadMsgEvent event = new UnreadMsgEvent();
        event.unreadNum = unreadCount;
        EventBus.getDefault().post(event);
        if (mFragment.getParentFragment() instanceof com.cyletix.android.ui.main.MsgBoxFragment) {
            com.cyletix.android.ui.main.MsgBoxFragment tab = (com.cyletix.android.ui.main.MsgBoxFragment) mFragment.getParentFragment();
            ((MsgBoxViewModel) tab.viewModel).unreadData.setValue(unreadCount);
        }
    }

}
