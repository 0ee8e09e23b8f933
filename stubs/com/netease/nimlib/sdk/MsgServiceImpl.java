// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message store and its observers. Each account has a mailbox, its history in time order,
 * holding copies of messages, and a recent-contact list. A P2P message is stored twice: as sent
 * (Out) in the sender's mailbox and as received (In, unread) in the receiver's, each with the
 * other party as session id. A team message is stored as sent for the sender and as received for
 * each other member of the team, with the team as session id.
 */
final class MsgServiceImpl implements MsgService, MsgServiceObserve {
    /** Code of calls made while logged out. */
    static final int NOT_LOGGED_IN = 1000;

    private final Map<String, List<IMMessageImpl>> mailboxes = new HashMap<>();
    private final Map<String, Map<String, Contact>> recents = new HashMap<>();
    /** Team id to its members' accounts. */
    private final Map<String, Set<String>> teams = new HashMap<>();
    /** Local anti-spam word list: word to operator (1 replace, 2 block, 3 mark). */
    private final Map<String, Integer> antiSpamWords = new LinkedHashMap<>();
    private String chattingId;
    private SessionTypeEnum chattingType;

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AttachmentProgress>> progressObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();

    // ---- sending and storing ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        final IMMessageImpl msg = (IMMessageImpl) message;
        String me = NIMClient.account;
        if (me == null) {
            msg.setStatus(MsgStatusEnum.fail);
            NIMClient.dispatch(statusObservers, (IMMessage) msg);
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        msg.setFromAccount(me);
        msg.setDirect(MsgDirectionEnum.Out);
        if (!resend) {
            msg.setTime(System.currentTimeMillis());
        }
        msg.setStatus(MsgStatusEnum.success);
        if (msg.getAttachment() instanceof FileAttachment) {
            // The file stays where it is, so the "upload" is complete at once.
            msg.setAttachStatus(AttachStatusEnum.transferred);
            long size = new File(((FileAttachment) msg.getAttachment()).getPath()).length();
            NIMClient.dispatch(progressObservers, new AttachmentProgress(msg.getUuid(), size, size));
        }
        route(msg);
        NIMClient.dispatch(statusObservers, (IMMessage) msg);
        return FutureImpl.success(null);
    }

    synchronized void addTeamMember(String teamId, String account) {
        Set<String> members = teams.get(teamId);
        if (members == null) {
            members = new LinkedHashSet<>();
            teams.put(teamId, members);
        }
        members.add(account);
    }

    /**
     * Delivers a message from its from-account to its session: stores the sent copy for the
     * sender and the received copy for the P2P receiver or for each other member of the team,
     * whose receive observers hear of it when that account is logged in.
     */
    synchronized void route(IMMessageImpl msg) {
        String from = msg.getFromAccount();
        String to = msg.getSessionId();
        IMMessageImpl sent = msg.copy();
        sent.setDirect(MsgDirectionEnum.Out);
        store(from, sent);
        if (msg.getSessionType() == SessionTypeEnum.Team && teams.containsKey(to)) {
            for (String member : teams.get(to)) {
                if (!member.equals(from)) {
                    receive(msg, member, to);
                }
            }
        } else if (msg.getSessionType() == SessionTypeEnum.P2P && !to.equals(from)) {
            receive(msg, to, from);
        }
    }

    /** Stores the received copy of the message for the account, in the given session. */
    private void receive(IMMessageImpl msg, String to, String sessionId) {
        IMMessageImpl received = msg.copy();
        received.setSessionId(sessionId);
        received.setDirect(MsgDirectionEnum.In);
        received.setStatus(MsgStatusEnum.unread);
        received.setLocalExtension(null);
        if (received.getAttachment() instanceof FileAttachment) {
            received.setAttachStatus(AttachStatusEnum.transferred);
        }
        store(to, received);
        if (to.equals(NIMClient.account)) {
            NIMClient.dispatch(receiveObservers, listOf(received.copy()));
        }
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        IMMessageImpl copy = ((IMMessageImpl) message).copy();
        copy.setDirect(me.equals(copy.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        synchronized (this) {
            store(me, copy);
        }
        if (notify) {
            NIMClient.dispatch(receiveObservers, listOf(copy.copy()));
        }
        return FutureImpl.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        ((IMMessageImpl) message).setTime(time);
        return saveMessageToLocal(message, notify);
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        message.setFromAccount(fromAccount);
        return saveMessageToLocal(message, false);
    }

    /**
     * Puts the copy into the account's mailbox, in time order (after messages of the same time),
     * replacing a stored message with the same uuid, and updates the recent contact.
     */
    private void store(String account, IMMessageImpl msg) {
        List<IMMessageImpl> box = mailbox(account);
        boolean added = true;
        for (Iterator<IMMessageImpl> it = box.iterator(); it.hasNext(); ) {
            if (it.next().isTheSame(msg)) {
                it.remove();
                added = false;
            }
        }
        int index = box.size();
        while (index > 0 && box.get(index - 1).getTime() > msg.getTime()) {
            index--;
        }
        box.add(index, msg);

        String key = key(msg.getSessionId(), msg.getSessionType());
        Map<String, Contact> contacts = contacts(account);
        Contact contact = contacts.get(key);
        if (contact == null) {
            contact = new Contact(msg.getSessionId(), msg.getSessionType());
            contacts.put(key, contact);
        }
        if (msg.getTime() >= contact.time) {
            contact.show(msg);
        }
        boolean counts = msg.getConfig() == null || msg.getConfig().enableUnreadCount;
        if (added && counts && msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() == MsgStatusEnum.unread
                && !isChatting(account, msg.getSessionId(), msg.getSessionType())) {
            contact.unreadCount++;
        }
    }

    private boolean isChatting(String account, String sessionId, SessionTypeEnum sessionType) {
        return account.equals(NIMClient.account) && sessionId.equals(chattingId) && sessionType == chattingType;
    }

    private List<IMMessageImpl> mailbox(String account) {
        List<IMMessageImpl> box = mailboxes.get(account);
        if (box == null) {
            box = new ArrayList<>();
            mailboxes.put(account, box);
        }
        return box;
    }

    private Map<String, Contact> contacts(String account) {
        Map<String, Contact> contacts = recents.get(account);
        if (contacts == null) {
            contacts = new HashMap<>();
            recents.put(account, contacts);
        }
        return contacts;
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    // ---- queries ----

    /** The logged-in account's messages of one session, in time order. */
    private List<IMMessageImpl> session(String sessionId, SessionTypeEnum sessionType) {
        return session(NIMClient.account, sessionId, sessionType);
    }

    /** An account's messages of one session, in time order, whoever is logged in. */
    synchronized List<IMMessage> history(String account, String sessionId, SessionTypeEnum sessionType) {
        return copies(session(account, sessionId, sessionType));
    }

    private List<IMMessageImpl> session(String account, String sessionId, SessionTypeEnum sessionType) {
        List<IMMessageImpl> result = new ArrayList<>();
        for (IMMessageImpl msg : mailbox(account)) {
            if (msg.getSessionType() == sessionType && msg.getSessionId().equals(sessionId)) {
                result.add(msg);
            }
        }
        return result;
    }

    /** Index where messages newer than the anchor start; a time of 0 or less means "now". */
    private static int newerStart(List<IMMessageImpl> list, IMMessage anchor) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(anchor)) {
                return i + 1;
            }
        }
        if (anchor.getTime() <= 0) {
            return list.size();
        }
        int i = 0;
        while (i < list.size() && list.get(i).getTime() < anchor.getTime()) {
            i++;
        }
        return i;
    }

    /** Index where messages older than the anchor end (exclusive). */
    private static int olderEnd(List<IMMessageImpl> list, IMMessage anchor) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(anchor)) {
                return i;
            }
        }
        if (anchor.getTime() <= 0) {
            return list.size();
        }
        int end = 0;
        while (end < list.size() && list.get(end).getTime() <= anchor.getTime()) {
            end++;
        }
        return end;
    }

    private static List<IMMessage> listOf(IMMessage message) {
        List<IMMessage> list = new ArrayList<>(1);
        list.add(message);
        return list;
    }

    private static List<IMMessage> copies(List<IMMessageImpl> list) {
        List<IMMessage> result = new ArrayList<>(list.size());
        for (IMMessageImpl msg : list) {
            result.add(msg.copy());
        }
        return result;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor,
            QueryDirectionEnum direction, int limit, boolean asc) {
        if (NIMClient.account == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        List<IMMessageImpl> list = session(anchor.getSessionId(), anchor.getSessionType());
        int n = Math.max(limit, 0);
        List<IMMessageImpl> page;
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            int end = olderEnd(list, anchor);
            page = list.subList(Math.max(0, end - n), end);
        } else {
            int start = newerStart(list, anchor);
            page = list.subList(start, Math.min(list.size(), start + n));
        }
        List<IMMessage> result = copies(page);
        if (!asc) {
            Collections.reverse(result);
        }
        return FutureImpl.success(result);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime,
            int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear) {
        if (NIMClient.account == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        List<IMMessageImpl> list = session(anchor.getSessionId(), anchor.getSessionType());
        List<MsgTypeEnum> wanted = types == null ? null : Arrays.asList(types);
        List<IMMessageImpl> page = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        int i = old ? olderEnd(list, anchor) - 1 : newerStart(list, anchor);
        while (i >= 0 && i < list.size() && page.size() < limit) {
            IMMessageImpl msg = list.get(i);
            if (toTime > 0 && (old ? msg.getTime() < toTime : msg.getTime() > toTime)) {
                break;
            }
            if (wanted == null || wanted.contains(msg.getMsgType())) {
                page.add(msg);
            }
            i += old ? -1 : 1;
        }
        return FutureImpl.success(copies(page));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        if (NIMClient.account == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        return FutureImpl.success(queryMessageListByUuidBlock(uuids));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessageImpl> found = new ArrayList<>();
        if (NIMClient.account != null) {
            for (IMMessageImpl msg : mailbox(NIMClient.account)) {
                if (uuids.contains(msg.getUuid())) {
                    found.add(msg);
                }
            }
        }
        return copies(found);
    }

    /** The stored copy of the message in the logged-in account's mailbox, or null. */
    private IMMessageImpl stored(IMMessage message) {
        if (NIMClient.account == null) {
            return null;
        }
        for (IMMessageImpl msg : mailbox(NIMClient.account)) {
            if (msg.isTheSame(message)) {
                return msg;
            }
        }
        return null;
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        IMMessageImpl msg = stored(message);
        if (msg != null) {
            Map<String, Object> ext = message.getLocalExtension();
            msg.setLocalExtension(ext == null ? null : new HashMap<>(ext));
            msg.setStatus(message.getStatus());
        }
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        IMMessageImpl msg = stored(message);
        if (msg != null) {
            msg.setStatus(message.getStatus());
        }
    }

    // ---- deleting ----

    @Override
    public synchronized void deleteChattingHistory(IMMessage message, boolean ignore) {
        IMMessageImpl msg = stored(message);
        if (msg != null) {
            mailbox(NIMClient.account).remove(msg);
        }
    }

    @Override
    public synchronized void deleteChattingHistory(List<IMMessage> messages, boolean ignore) {
        for (IMMessage message : messages) {
            deleteChattingHistory(message, ignore);
        }
    }

    @Override
    public synchronized void deleteRangeHistory(String sessionId, SessionTypeEnum sessionType, long startTime,
                                                long endTime) {
        if (NIMClient.account == null) {
            return;
        }
        for (IMMessageImpl msg : session(sessionId, sessionType)) {
            if (msg.getTime() > startTime && msg.getTime() < endTime) {
                mailbox(NIMClient.account).remove(msg);
            }
        }
    }

    @Override
    public synchronized void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore) {
        if (NIMClient.account != null) {
            mailbox(NIMClient.account).removeAll(session(sessionId, sessionType));
        }
    }

    // ---- recent contacts ----

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        if (NIMClient.account == null) {
            return null;
        }
        Contact contact = contacts(NIMClient.account).get(key(contactId, sessionType));
        return contact == null ? null : contact.copy();
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (NIMClient.account == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        List<Contact> list = new ArrayList<>(contacts(NIMClient.account).values());
        Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        List<RecentContact> result = new ArrayList<>(list.size());
        for (Contact contact : list) {
            result.add(contact.copy());
        }
        return FutureImpl.success(result);
    }

    @Override
    public void deleteRecentContact(RecentContact contact) {
        deleteRecentContact2(contact.getContactId(), contact.getSessionType());
    }

    @Override
    public synchronized void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        if (NIMClient.account != null) {
            contacts(NIMClient.account).remove(key(contactId, sessionType));
        }
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingId = account;
        chattingType = sessionType;
        if (account != null && NIMClient.account != null) {
            Contact contact = contacts(NIMClient.account).get(key(account, sessionType));
            if (contact != null) {
                contact.unreadCount = 0;
            }
        }
    }

    /** Forgets the open chat, on logout. */
    synchronized void resetChatting() {
        chattingId = null;
        chattingType = null;
    }

    // ---- custom notifications and anti-spam ----

    /**
     * Only the logged-in account is online in process, so a notification reaches observers only
     * when it is addressed to that account.
     */
    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(NOT_LOGGED_IN);
        }
        deliverNotification(me, notification.getSessionId(), notification.getContent());
        return FutureImpl.success(null);
    }

    void deliverNotification(String from, String to, String content) {
        if (to != null && to.equals(NIMClient.account)) {
            CustomNotification received = new CustomNotification();
            received.setSessionId(from);
            received.setSessionType(SessionTypeEnum.P2P);
            received.setContent(content);
            NIMClient.dispatch(notificationObservers, received);
        }
    }

    synchronized void setAntiSpamWord(String word, int operator) {
        antiSpamWords.put(word, operator);
    }

    /**
     * The first listed word found in the text decides the operator; for operator 1 every
     * replace-word in the text is masked.
     */
    @Override
    public synchronized LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        if (content == null) {
            return new LocalAntiSpamResult(0, null);
        }
        int operator = 0;
        for (Map.Entry<String, Integer> entry : antiSpamWords.entrySet()) {
            if (content.contains(entry.getKey())) {
                operator = entry.getValue();
                break;
            }
        }
        String result = content;
        if (operator == 1) {
            for (Map.Entry<String, Integer> entry : antiSpamWords.entrySet()) {
                if (entry.getValue() == 1) {
                    result = result.replace(entry.getKey(), replacement);
                }
            }
        }
        return new LocalAntiSpamResult(operator, result);
    }

    // ---- observers ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NIMClient.register(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NIMClient.register(statusObservers, observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        NIMClient.register(progressObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NIMClient.register(notificationObservers, observer, register);
    }

    // The account has a single device in process, so deletions on "another device" never happen
    // and these observers have nothing to hear; registering them is accepted.

    @Override
    public void observeDeleteMsgSelf(Observer<IMMessage> observer, boolean register) {
    }

    @Override
    public void observeDeleteMsgSelfBatch(Observer<List<IMMessage>> observer, boolean register) {
    }

    @Override
    public void observeDeleteSessionHistoryMsgs(Observer<List<SessionMsgDeleteOption>> observer, boolean register) {
    }

    /** A recent contact, showing the session's latest message. */
    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String recentMessageId;
        int unreadCount;
        MsgTypeEnum msgType;
        String content;
        MsgAttachment attachment;
        long time;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        void show(IMMessage msg) {
            recentMessageId = msg.getUuid();
            msgType = msg.getMsgType();
            content = msg.getContent();
            attachment = msg.getAttachment();
            time = msg.getTime();
        }

        Contact copy() {
            Contact copy = new Contact(contactId, sessionType);
            copy.recentMessageId = recentMessageId;
            copy.unreadCount = unreadCount;
            copy.msgType = msgType;
            copy.content = content;
            copy.attachment = attachment;
            copy.time = time;
            return copy;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return recentMessageId;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
