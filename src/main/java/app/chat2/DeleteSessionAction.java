package app.chat2;

import android.widget.PopupWindow;

import app.dialog.PopupActionListener;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class DeleteSessionAction implements PopupActionListener {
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

    @Override // app.dialog.PopupActionListener
    public void dismissOnCancel(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    @Override // app.dialog.PopupActionListener
    public void onConfirmDelete(PopupWindow popupWindow) {
        // Dismisses first, then deletes the contact and local history, and removes the row by the
        // position captured when the popup opened; that position is stale if the list changed
        // meanwhile.
        popupWindow.dismiss();
        this.msgService.deleteRecentContact(this.contact);
        this.msgService.clearChattingHistory(this.sessionId, this.sessionType, false);
        this.fragment.adapter.a_5.remove(this.adapterPosition);
        MsgBoxFragment fragment = this.fragment;
        // Posting with a zero delay runs the follow-up after the current event finishes, not
        // inline.
        BaseChatFragment.handler.postDelayed(new app.task.StartTask(fragment, new com.lannelio.woochat.agora.activities.SessionDeletedAction(this)), 0L);
    }
}
