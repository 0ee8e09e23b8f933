// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.List;

/**
 * Registers (register true) or removes observers of message events of the logged-in account.
 */
public interface MsgServiceObserve {
    /** Messages that arrive for the logged-in account. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Status changes of messages the logged-in account sends. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Upload progress of file attachments being sent. */
    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** Deletions made on another device of the same account. */
    void observeDeleteMsgSelf(Observer<IMMessage> observer, boolean register);

    /** Batch deletions made on another device of the same account. */
    void observeDeleteMsgSelfBatch(Observer<List<IMMessage>> observer, boolean register);

    /** Session history deleted on another device of the same account. */
    void observeDeleteSessionHistoryMsgs(Observer<List<SessionMsgDeleteOption>> observer, boolean register);
}
