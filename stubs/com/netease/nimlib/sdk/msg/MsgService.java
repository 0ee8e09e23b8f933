// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Messages of the logged-in account. Every account has its own history and recent-contact list;
 * calls made while logged out fail with code 1000.
 */
public interface MsgService {
    /** Passed to setChattingAccount when no chat is open. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /**
     * Sends the message: it is stored in the sender's and the receiver's history, its status
     * becomes success and status observers hear of it. resend keeps the original time.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores the message in the local history only; notify also tells receive observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** As saveMessageToLocal, with the message time set first. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /** Stores the message locally as coming from fromAccount, without notifying anyone. */
    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    /**
     * Up to limit messages of the anchor's session next to the anchor (older for QUERY_OLD,
     * newer for QUERY_NEW), sorted by time ascending when asc, else descending.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    /**
     * Up to limit messages of the anchor's session going away from the anchor in the given
     * direction and not past toTime (0: no bound), nearest first; types (null: all) filters them.
     */
    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                               QueryDirectionEnum direction, MsgTypeEnum[] types,
                                                               boolean persist, boolean persistClear);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** Writes the message's local extension and status to the stored copy. */
    void updateIMMessage(IMMessage message);

    /** Writes the message's status to the stored copy. */
    void updateIMMessageStatus(IMMessage message);

    void deleteChattingHistory(IMMessage message, boolean ignore);

    void deleteChattingHistory(List<IMMessage> messages, boolean ignore);

    /** Deletes the session's messages with startTime < time < endTime. */
    void deleteRangeHistory(String sessionId, SessionTypeEnum sessionType, long startTime, long endTime);

    /** Deletes all messages of the session; its recent contact stays. */
    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore);

    /** The session's recent contact, or null when there is none. */
    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    /** All recent contacts, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact contact);

    void deleteRecentContact2(String contactId, SessionTypeEnum sessionType);

    /**
     * Marks the session as open on screen: its unread count is cleared and messages arriving in it
     * do not raise it. MSG_CHATTING_ACCOUNT_NONE closes it.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** Checks the text against the local word list (see LocalImServer.setAntiSpamWord). */
    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);
}
