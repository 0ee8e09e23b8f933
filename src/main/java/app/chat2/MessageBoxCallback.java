/*
 * Contract between the message-box list and its host: it supplies text for a contact's digest and
 * title, and receives updates, sends, refreshes and unread-count changes.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.entities.MsgBoxBean;

public interface MessageBoxCallback {
  String getMessageDigest(RecentContact recentContact, MsgAttachment msgAttachment);

  String getSessionTitle(RecentContact recentContact);

  void onItemUpdated(MsgBoxBean msgBoxBean);

  void onMessageSent(IMMessage iMMessage);

  void onRefresh();

  /**
   * The int argument carries the changed unread count.
   */
  void onUnreadChanged(int i);
}
