/*
 * Builds the message box list once user profiles for the recent contacts have loaded. Each recent
 * contact is paired with its matching user, contacts without a match are dropped, and the pairs go
 * into the fragment's tempList. For team sessions with unread messages it starts an async query
 * for the older unread messages. If the fragment is still added it moves tempList into msgBoxList,
 * refreshes, and notifies any unread listener; on both success and failure the pull-to-refresh is
 * finished.
 */
package app.chat2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.entities.UserBean;

import app.core.UserRepo;
import app.databinding.RecentContactsBinding;

import java.util.ArrayList;
import java.util.List;

public class MsgBoxLoader implements UserRepo.UserListCallback {
    public final MsgBoxFragment fragment;
    public final List contacts;

    public MsgBoxLoader(MsgBoxFragment fragment, List contacts) {
        this.fragment = fragment;
        this.contacts = contacts;
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onUsersLoaded(List<UserBean> userList) {
        ArrayList<MsgBoxBean> arrayList = new ArrayList<>();
        // contacts is untyped, and each element is cast to RecentContact as it is read.
        for (RecentContact contact : (List<RecentContact>) this.contacts) {
            UserBean userById = MsgBoxFragment.findUserByImId(this.fragment, contact.getContactId(), userList);
            if (userById != null) {
                MsgBoxBean messageBoxBean = new MsgBoxBean();
                messageBoxBean.recentContact = contact;
                messageBoxBean.userBean = userById;
                arrayList.add(messageBoxBean);
            }
        }
        // Parked on the fragment so the merge below can consume it.
        this.fragment.tempList = arrayList;
        for (MsgBoxBean messageBoxBean2 : arrayList) {
            if (messageBoxBean2.recentContact.getSessionType() == SessionTypeEnum.Team) {
                MsgBoxFragment teamFragment = this.fragment;
                // Load the unread team messages older than the most recent one
                if (messageBoxBean2.recentContact.getSessionType() == SessionTypeEnum.Team && messageBoxBean2.recentContact.getUnreadCount() > 0) {
                    ArrayList<String> uuids = new ArrayList<>(1);
                    uuids.add(messageBoxBean2.recentContact.getRecentMessageId());
                    // Blocking lookup of the session's most recent message by uuid, used as the
                    // anchor for the older-message query.
                    List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                    if (messages != null && messages.size() >= 1) {
                        IMMessage message = messages.get(0);
                        // The anchor is itself one unread message, so it asks for unread minus one
                        // older messages; for example, 5 unread fetches 4 before the anchor, and
                        // the results go to TeamMessagesCallback.
                        NIMClient.getService(MsgService.class)
                                .queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD,
                                messageBoxBean2.recentContact.getUnreadCount() - 1, false).setCallback(new TeamMessagesCallback(teamFragment, message));
                    }
                }
            }
        }
        MsgBoxFragment msgBoxFragment = this.fragment;
        // Set before the isAdded check, so it is true even when the list is not refreshed.
        msgBoxFragment.contactsLoaded = true;
        if (msgBoxFragment.isAdded()) {
            MsgBoxFragment msgBoxFragment2 = this.fragment;
            msgBoxFragment2.msgBoxList.clear();
            List<MsgBoxBean> list = msgBoxFragment2.tempList;
            if (list != null) {
                msgBoxFragment2.msgBoxList.addAll(list);
                // Cleared after copying so the same batch is not added again on a later merge.
                msgBoxFragment2.tempList = null;
            }
            msgBoxFragment2.refreshList(true);
            if (msgBoxFragment2.unreadListener != null) {
                msgBoxFragment2.unreadListener.onRefresh();
            }
        }
        ((RecentContactsBinding) this.fragment.binding).refreshLayout.finishRefresh();
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onLoadFailed() {
        ((RecentContactsBinding) this.fragment.binding).refreshLayout.finishRefresh();
    }
}
