package app.chat2;


import app.call2.CustomNotificationHandler;
import app.chat.MsgAdapter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * One NIM Observer that dispatches to one of four handlers by an int type fixed at construction.
 * Types 0 to 2 act on a MessageListPanel: 0 deletes one message, 1 deletes a batch from local
 * history and the adapter, and 2 deletes a session's messages older than a time. Any other type,
 * which the one-argument constructor sets to 3, forwards a custom notification's parsed JSON id
 * and data to a CustomNotificationHandler. Each branch casts target, so target must suit the type.
 */
public final class SessionEventObserver implements Observer, Serializable {

    // Selects which event this observer handles
    public final int type;
    /**
     * Either a MessageListPanel or a CustomNotificationHandler, matching type.
     */
    public final Object target;

    @Override // com.netease.nimlib.sdk.Observer
    public final void onEvent(Object obj) {
        switch (this.type) {
            case 0:
                ((MessageListPanel) this.target).deleteMessage((IMMessage) obj, true, false);
                return;
            case 1:
                MessageListPanel messageListPanel = (MessageListPanel) this.target;
                List list = (List) obj;
                // Removes the batch from local history before touching the adapter.
                NIMClient.getService(MsgService.class).deleteChattingHistory(list, true);
                ArrayList arrayList = new ArrayList();
                Set<String> set = uuids(messageListPanel.messages);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    IMMessage iMMessage = (IMMessage) it.next();
                    String uuid = iMMessage.getUuid();
                    if (!((HashSet) set).contains(uuid)) {
                        arrayList.add(iMMessage);
                    }
                }
                MsgAdapter msgAdapter = messageListPanel.adapter;
                Objects.requireNonNull(msgAdapter);
                // An empty batch leaves the adapter unchanged.
                if (list != null && !list.isEmpty()) {
                    // Collects, in ascending order, the adapter indexes of messages whose uuid is
                    // in the batch.
                    ArrayList arrayList2 = new ArrayList(list.size());
                    Set<String> set2 = uuids(list);
                    List<IMMessage> list2 = msgAdapter.getData();
                    int index = 0;
                    for (IMMessage iMMessage2 : list2) {
                        String uuid2 = iMMessage2.getUuid();
                        if (((HashSet) set2).contains(uuid2)) {
                            arrayList2.add(Integer.valueOf(index));
                        }
                        index++;
                    }
                    if (!arrayList2.isEmpty()) {
                        // Removes from the highest index down so each removal leaves the pending
                        // lower indexes valid; for example, matches at 2 and 5 remove 5, then 2.
                        for (int size = arrayList2.size() - 1; size >= 0; size--) {
                            int intValue = ((Integer) arrayList2.get(size)).intValue();
                            IMMessage iMMessage3 = list2.get(intValue);
                            msgAdapter.removeAt(intValue);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                MessageListPanel messageListPanel2 = (MessageListPanel) this.target;
                List list3 = (List) obj;
                Objects.requireNonNull(messageListPanel2);
                Iterator it2 = list3.iterator();
                while (it2.hasNext()) {
                    SessionMsgDeleteOption sessionMsgDeleteOption = (SessionMsgDeleteOption) it2.next();
                    String sessionId = sessionMsgDeleteOption.getSessionId();
                    SessionTypeEnum sessionType = sessionMsgDeleteOption.getSessionType();
                    long time = sessionMsgDeleteOption.getTime();
                    // Only options for the session this panel shows are applied, and all others
                    // are ignored.
                    if (messageListPanel2.session.sessionId.equals(sessionId) && messageListPanel2.session.sessionType == sessionType) {
                        ((MsgService) NIMClient.getService(MsgService.class)).deleteRangeHistory(sessionId, sessionType, 0L, time);
                        MsgAdapter msgAdapter2 = messageListPanel2.adapter;
                        Objects.requireNonNull(msgAdapter2);
                        // Zero or negative times are skipped, because the loop below could match
                        // nothing for them.
                        if (time > 0 && 0 < time) {
                            List<IMMessage> list4 = msgAdapter2.getData();
                            if (list4 != null && !list4.isEmpty()) {
                                // Walks backward from the end so each removal shifts only items
                                // already visited, and previousIndex is still the adapter position
                                // to notify.
                                ListIterator<IMMessage> listIterator = list4.listIterator(list4.size());
                                while (listIterator.hasPrevious()) {
                                    try {
                                        int previousIndex = listIterator.previousIndex();
                                        long time2 = listIterator.previous().getTime();
                                        // Removes messages strictly older than time that have a
                                        // positive timestamp; for example, time 1000 removes a
                                        // message at 999 but keeps one at 1000.
                                        if (time2 < time && time2 > 0) {
                                            listIterator.remove();
                                            msgAdapter2.notifyItemRemoved(previousIndex);
                                        }
                                    } catch (Throwable th2) {
                                        // A failure on one item is printed and the walk continues
                                        // with the earlier items.
                                        th2.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                CustomNotificationHandler customNotificationHandler = (CustomNotificationHandler) this.target;
                CustomNotification customNotification = (CustomNotification) obj;
                Objects.requireNonNull(customNotificationHandler);
                String content = customNotification.getContent();
                try {
                    // Content must be a JSON object with an int "id" and an object "data"; bad
                    // JSON, missing keys and any exception from the handler are all swallowed.
                    JSONObject jSONObject = new JSONObject(content);
                    customNotificationHandler.handleNotification(jSONObject.getInt("id"), jSONObject.getJSONObject("data"));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    /**
     * Observer for custom notifications, and type 3 routes to the default branch.
     */
    public SessionEventObserver(CustomNotificationHandler customNotificationHandler) {
        this.type = 3;
        this.target = customNotificationHandler;
    }

    /**
     * type picks the panel branch: 0 for a single delete, 1 for a batch delete, 2 for a time-range
     * delete.
     */
    public SessionEventObserver(MessageListPanel messageListPanel, int type) {
        this.type = type;
        this.target = messageListPanel;
    }

    /** The uuids of the messages in list. */
    private static Set<String> uuids(List<?> list) {
        // Each element is cast to IMMessage, and duplicate uuids collapse into one entry.
        Set<String> set = new HashSet<>();
        for (Object message : list) {
            set.add(((IMMessage) message).getUuid());
        }
        return set;
    }
}
