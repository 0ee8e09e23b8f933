/*
 * Handles the answer to a confirm popup about deleting a recent-contact session. Cancel only
 * closes the popup. Confirm closes it, deletes the recent contact and its chat history through the
 * NIM message service, drops the row from the fragment's adapter data, and then asks the fragment
 * to refresh.
 */
package app.chat2;

import android.widget.PopupWindow;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import dialog.ConfirmPopup;

public class DeleteSessionAction implements ConfirmPopup.PopupCallback {
    public final MsgBoxFragment fragment;
    public final MsgService msgService;
    public final RecentContact contact;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final int adapterPosition;

    public DeleteSessionAction(MsgBoxFragment fragment, MsgService msgService, RecentContact contact, String sessionId, SessionTypeEnum sessionType, int adapterPosition) {
        this.fragment = fragment;
        this.msgService = msgService;
        this.contact = contact;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public void onCancel(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    @Override
    public void onConfirm(PopupWindow popupWindow) {
        popupWindow.dismiss();
        this.msgService.deleteRecentContact(this.contact);
        this.msgService.clearChattingHistory(this.sessionId, this.sessionType, false);
        // Removes by the position captured when the action was built, so that index must still
        // point at this contact's row in the adapter data when confirm runs.
        this.fragment.adapter.getData().remove(this.adapterPosition);
        MsgBoxFragment fragment = this.fragment;
        // Posting with a zero delay runs the follow-up after the current event finishes, not
        // inline, and only while the fragment is still added.
        BaseChatFragment.handler.postDelayed(() -> {
            if (fragment.isAdded()) {
                fragment.refreshList(true);
            }
        }, 0L);
    }
}
