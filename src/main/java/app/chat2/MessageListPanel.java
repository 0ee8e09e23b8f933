/*
 * Drives one chat session's message list. It sets up the RecyclerView, adapter and scroll and
 * refresh listeners. It loads history pages from the NIM message service through the inner
 * MessageLoader. It keeps the list in step with SDK events for message status, attachment
 * progress, deletions and friend changes. The messages list is handed to MsgAdapter at
 * construction, and positions found in it are used as adapter positions. After loads and received
 * messages, updateQuestionView rebuilds the question/answer area and the input/waiting panel from
 * the last item. The constructor ends with registerObservers(true); calling
 * registerObservers(false) detaches the same listeners.
 */
package app.chat2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woodata.entities.Answer;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.local.KeyValueData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsReporter;
import app.chat.MsgAdapter;
import app.chat3.MessageHolder;
import app.util3.DialogUtils;
import mellalor.ChatConfig;
import app.binding.ChatInputBinding;
import app.res.R;
import app.session.ChatSession;
import nim.chat.ConnectionObserver;
import logging.AppLogger;
import toast.ToastUtils;

/**
 * 消息列表展示模块
 */
public class MessageListPanel {

    private static final String TAG = "MessageListPanelEx";

    public static final Comparator<IMMessage> MESSAGE_TIME_COMPARATOR = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage o1, IMMessage o2) {
            // Takes the sign of the long difference instead of casting it to int. A gap of, say,
            // 3,000,000,000 ms therefore still yields 1 rather than a wrapped negative.
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0 : (time < 0 ? -1 : 1);
        }
    };

    public ChatSession session;
    /**
     * View binding holding messageList, the refresh layout payView, the question views and
     * inputArea.
     */
    public final ChatInputBinding panel;
    public final UserBean user;

    public MsgAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Passed to MsgAdapter as its data list; indexOfUuid and onMessageReceived index into it.
     */
    public List<IMMessage> messages = new ArrayList<>();

    public Handler handler;

    public MessageLoader historyLoader;

    /**
     * When true, loadMessages returns without querying. The loader constructor sets it for the
     * query it starts, and every callback result clears it. loadMessages and pullHistory never set
     * it themselves.
     */
    public boolean loadingHistory;

    /**
     * Read only in updateQuestionView, where the value 0 enables the reply-success toast; it
     * starts at -1.
     */
    public int replyState = -1;

    public MessageListPanel(ChatSession session, ChatInputBinding panel, IMMessage anchor, boolean fromLatest, boolean fromStart, UserBean user) {
        this.session = session;
        this.panel = panel;
        this.user = user;


        layoutManager = new LinearLayoutManager(session.activity);
        // Stacking from the end keeps a short history pinned to the bottom, next to the input
        // area.
        layoutManager.setStackFromEnd(true);
        panel.messageList.setLayoutManager(layoutManager);
        panel.messageList.requestDisallowInterceptTouchEvent(true);
        panel.messageList.addOnScrollListener(new ScrollStateListener(this));
        panel.messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        panel.payView.setOnRefreshListener(new PullRefreshListener(this));
        panel.messageList.addOnScrollListener(new BottomReachedListener(this));

        // The adapter must exist before initHistory, because the loader callback adds pages
        // straight into it.
        adapter = new MsgAdapter(messages, session, user, KeyValueData.getInstance().getLoginUser());
        adapter.resendListener = new ResendCallback();
        // Registering the avatar id as a child-click view is what lets AvatarClickListener receive
        // taps on it.
        adapter.addChildClickViewIds(R.id.iv_head_chat_left);

        adapter.setOnItemChildClickListener(new AvatarClickListener(this));
        
        // Only starts an asynchronous query; rows arrive later through MessageLoader.callback.
        initHistory(anchor);


        panel.messageList.setAdapter(adapter);

        handler = new Handler(Looper.getMainLooper());

        registerObservers(true);
        AppLogger.log(TAG,  "init() method, sessionId" + session.sessionId + ",time=" + System.currentTimeMillis());
    }

    public final void scrollToBottom() {
        panel.messageList.scrollToPosition(adapter.getItemCount());
        // Targets the last row, count - 1, so with 20 items it is 19. Integer.MIN_VALUE is
        // LinearLayoutManager's "no offset" marker, so the row is aligned as a plain scroll would
        // place it.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * 获取UUID所在item的位置
     *
     * @param uuid 消息UUID
     */
    public final int indexOfUuid(String uuid) {
        // Linear scan returning the first match, or -1 when absent. TextUtils.equals also matches
        // two null uuids.
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            String uuidThis = message.getUuid();
            if (TextUtils.equals(uuidThis, uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 删除消息，并从列表中移除
     */
    public final void deleteMessage(final IMMessage message, boolean refresh, boolean isFromSelf) {

        NIMClient.getService(MsgService.class).deleteChattingHistory(message, !isFromSelf);

        List<IMMessage> items = new ArrayList<>();
        for (IMMessage item : this.messages) {
            if (!item.getUuid().equals(message.getUuid())) {
                items.add(item);
            }
        }

        // Walks the adapter data by isTheSame. With data [a, b, c] and a match on b, the loop
        // stops with index 1. With no match, index ends at 3, which fails the count check, so
        // nothing is removed.
        if (message != null) {
            int index = 0;
            Iterator<IMMessage> iterator = adapter.getData().iterator();
            while (iterator.hasNext() && !iterator.next().isTheSame(message)) {
                index++;
            }
            if (index < adapter.getItemCount()) {
                adapter.removeAt(index);
            }
        }
    }

    /**
     * 内部加载数据类
     */
    public class MessageLoader {

        /**
         * Direction of the most recent query. The shared callback reads it to append or prepend a
         * page, and getQueryAnchor reads it to pick which end of the list to query from.
         */
        public QueryDirectionEnum direction = null;

        /**
         * Rows requested per query; the callback compares the filtered count against it.
         */
        public final int pageSize = 20;

        /** The panel this loader fills. */
        public final MessageListPanel owner = MessageListPanel.this;

        public final boolean fromLatest;

        public final IMMessage anchorMessage;

        /**
         * True until the first successful non-null result. While true, the callback removes
         * duplicates, inserts the anchor and scrolls to the bottom.
         */
        public boolean firstLoad = true;

        public MessageLoader(IMMessage anchor, boolean fromLatest) {
            this.anchorMessage = anchor;
            this.fromLatest = fromLatest;
            if (fromLatest) {
                pullHistory();
            } else {
                // With no anchor it loads older messages and raises loadingHistory. This makes
                // initHistory's own loadMessages call return at once.
                if (anchor == null) {
                    loadMessages(QueryDirectionEnum.QUERY_OLD);
                    loadingHistory = true;
                } else {
                    direction = QueryDirectionEnum.QUERY_NEW;
                    IMMessage anchor_ = getQueryAnchor();
                    NIMClient.getService(MsgService.class).queryMessageListEx(anchor_, direction, pageSize, true).setCallback(callback);
                    // Holds off initHistory's QUERY_OLD load, which would share the direction
                    // field with this query; older pages come with the next pull.
                    loadingHistory = true;
                }
            }

        }

        /**
         * An empty list queries from the anchor message or, failing that, from an empty time-0
         * message of this session. Otherwise QUERY_OLD starts at index 0, the oldest row, and
         * QUERY_NEW at the last row; with 5 rows that is index 4.
         */
        public final IMMessage getQueryAnchor() {
            if (messages.size() == 0) {
                IMMessage anchor = (anchorMessage != null) ? anchorMessage :
                        MessageBuilder.createEmptyMessage(session.sessionId, session.sessionType, 0);
                return anchor;
            } else {
                int index = 0;
                if (direction == QueryDirectionEnum.QUERY_NEW) {
                    index = messages.size() - 1;
                }
                return messages.get(index);
            }
        }

        /**
         * direction must be set before getQueryAnchor, since the anchor choice depends on it.
         */
        public final void loadMessages(QueryDirectionEnum direction) {
            if (loadingHistory) {
                return;
            }
            this.direction = direction;
            IMMessage anchor = getQueryAnchor();
            NIMClient.getService(MsgService.class).queryMessageListEx(anchor, direction, pageSize, true).setCallback(callback);
            AppLogger.log(TAG, ",queryMessageListEx, sessionId:" + session.sessionId + ",time=" + System.currentTimeMillis());
        }

        /**
         * Always pages older messages from the server and does not consult loadingHistory.
         */
        public final void pullHistory() {
            AppLogger.log(TAG, ",pullMessageHistoryExType, sessionId:" + session.sessionId + ",time=" + System.currentTimeMillis());
            direction = QueryDirectionEnum.QUERY_OLD;
            IMMessage anchor = getQueryAnchor();
            NIMClient.getService(MsgService.class).pullMessageHistoryExType(anchor, 0, pageSize, direction, null,  true,true).setCallback(callback);
        }

        /**
         * One callback instance serves every query this loader issues, so how it places a page
         * depends on the direction field at the time the result arrives.
         */
        public final RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                AppLogger.log(TAG, "onResult method(): sessionId:" + session.sessionId + ", code:" + code + ", messages:" + (messages != null ? messages.size() : null) + ",exception:" + (exception != null && !TextUtils.isEmpty(exception.getMessage()) ? exception.getMessage() : "null") + ",time=" + System.currentTimeMillis());
                // Cleared before the result checks so a failed query doesn't leave later loads
                // blocked.
                loadingHistory = false;
                if (code != ResponseCode.RES_SUCCESS || exception != null) {
                    // Both directions stop the refresh spinner; any other direction value leaves
                    // it running.
                    if (direction == QueryDirectionEnum.QUERY_OLD) {
                        panel.payView.finishRefresh();
                    } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                        panel.payView.finishRefresh();
                    }
                    return;
                }

                if (messages == null) {
                    return;
                }

                AppLogger.log(TAG, ",onMessageLoaded UI start, sessionId:" + session.sessionId + ", time =" + System.currentTimeMillis());

                // Filters in place, dropping rows from other sessions and rows flagged as deleted
                // before they are counted or shown.
                Iterator<IMMessage> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    IMMessage message = iterator.next();
                    if (!isValidMessage(message)) {
                        iterator.remove();
                    }
                }

                panel.payView.finishRefresh();

                int count = messages.size();
                boolean noMoreMessage = count < pageSize;

                // Only loaders built with fromLatest reverse the page; initHistory always builds
                // with false.
                if (fromLatest) {
                    Collections.reverse(messages);
                }

                // Rows can already be present before the first page lands, for example outgoing
                // messages inserted by onMessageReceived. Each loaded message removes at most one
                // matching existing row so it isn't shown twice.
                if (firstLoad && MessageListPanel.this.messages.size() > 0) {
                    for (IMMessage message : messages) {
                        int index = 0;
                        for (IMMessage item : MessageListPanel.this.messages) {
                            if (item.isTheSame(message)) {
                                adapter.removeAt(index);
                                break;
                            }
                            index++;
                        }
                    }
                }

                // The anchor is placed before the first page so it shows ahead of the newer entries.
                if (firstLoad && anchorMessage != null) {
                    messages.add(0, anchorMessage);
                }


                // Newer pages go after the list, older ones before it; both are in time order.
                boolean isForward = direction == QueryDirectionEnum.QUERY_NEW;
                // Newer pages go after the list and older ones before it.
                if (isForward) {
                    adapter.addData(messages);
                } else {
                    adapter.addData(0, messages);
                }

                // Scrolls only after the first page, so paging older history doesn't jump the
                // view.
                if (firstLoad) {
                    scrollToBottom();
				}

                // Team sessions also refresh read receipts for the rows just added.
                if (session.sessionType == SessionTypeEnum.Team) {
                    NIMSDK.getTeamService().refreshTeamMessageReceipt(messages);
				}
                firstLoad = false;
				AppLogger.log(TAG,  ",onMessageLoaded UI end, sessionId:" + session.sessionId + ", time =" + System.currentTimeMillis());
                // Runs after every successful page, since the last row may have changed.
                updateQuestionView();
            }
        };
    }

    public final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(final IMMessage message) {
            // Events for other sessions or locally deleted messages are dropped here.
            if (!isValidMessage(message)) {
				return;
			}
            AppLogger.debug(TAG, String.format("content: %s, callbackExt: %s", message.getContent(), message.getCallbackExtension()));
            onMessageReceived(message);
        }
    };

    public final Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            int position = indexOfUuid(progress.getUuid());
            // Unknown uuids give -1 and are ignored, as are positions beyond the list.
            if (position < 0 || position >= messages.size()) {
                return;
            }

            IMMessage message = messages.get(position);
            long transferred = progress.getTransferred();
            long total = progress.getTotal();
            notifyItemAt(position);
        }
    };

    /**
     * Each deletion event kind gets its own SessionEventObserver bound to this panel with a
     * distinct code: 0, 1 or 2.
     */
    public final Observer<IMMessage> deleteMsgObserver = new SessionEventObserver(this, 0);

    public final Observer<List<IMMessage>> batchDeleteObserver = new SessionEventObserver(this, 1);

    public final Observer<List<SessionMsgDeleteOption>> sessionDeleteObserver = new SessionEventObserver(this, 2);

    public final ConnectionObserver friendChangeListener = new ConnectionObserver() {
        @Override
        public void onUserIds(List<String> accounts) {
            // In P2P, the list redraws only when the changed accounts include the peer or the
            // current account. Every other session type redraws on any change.
            if (session.sessionType == SessionTypeEnum.P2P) {
                if (accounts.contains(session.sessionId) || accounts.contains(ChatConfig.currentAccount)) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 注册消息变更监听
     */
    public final void registerObservers(boolean register) {
        // The same final observer instances are passed on both calls, so unregistering names
        // exactly the objects that were registered.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        service.observeDeleteMsgSelf(deleteMsgObserver, register);
        service.observeDeleteMsgSelfBatch(batchDeleteObserver, register);
        service.observeDeleteSessionHistoryMsgs(sessionDeleteObserver, register);

        DialogUtils.getDefaultInstance().updateListener(friendChangeListener, register);

        // Creates the shared MessageHolder on first use so the status listener always has a list
        // to join or leave.
        if (MessageHolder.instance == null) {
            MessageHolder.instance = new MessageHolder();
        }
        MessageHolder holder = MessageHolder.instance;
        if (register) {
            holder.items.add(statusListener);
        } else {
            holder.items.remove(statusListener);
        }
    }

    /**
     * 收到新消息，有可能是自己主动发出的消息
     */
    public final void onMessageReceived(IMMessage message) {
        // An unknown uuid is added only when it is outgoing, and only if the list is empty or the
        // message is newer than row 0, the oldest. It is inserted before the first later row. With
        // times [10, 20, 30], a message at 25 goes to index 2. One at 5 is not added, and neither
        // are unknown incoming messages. A known uuid replaces its row and posts a row refresh.
        int index = indexOfUuid(message.getUuid());
        if (index < 0) {
            if (message.getDirect() == MsgDirectionEnum.Out) {
                boolean addNew = messages.size() == 0 || message.getTime() > messages.get(0).getTime();
                if (addNew) {
                    index = 0;
                    for (; index < messages.size(); index++) {
                        IMMessage item = messages.get(index);
                        if (message.getTime() < item.getTime()) {
                            break;
                        }
                    }
                    messages.add(index, message);
                    adapter.notifyItemInserted(index);
                }
            }
        } else if (index >= 0 && index < messages.size()) {
            messages.set(index, message);
            List<IMMessage> msgList = new ArrayList(1);
            msgList.add(message);

            handler.post(new ItemChangedRunnable(this, index));
        }
        updateQuestionView();
    }

    /**
     * 刷新指定位置的item
     */
    public final void notifyItemAt(final int position) {
        // Posting defers the refresh to the main looper, after the current work finishes.
        handler.post(new ItemChangedRunnable(this, position));
    }

    public final boolean isValidMessage(IMMessage message) {
        Map<String, Object> localExt = message.getLocalExtension();
        // A true "isDeletedMsg" flag hides the message; the stored value must be a Boolean.
        if (localExt != null && localExt.containsKey("isDeletedMsg") && (Boolean) localExt.get("isDeletedMsg")) {
            return false;
        }

        boolean isThisSession = false;
        // Both session type and session id must match this panel's session.
        if (message.getSessionType() == session.sessionType) {
            if (message.getSessionId() != null &&
                    message.getSessionId().equals(session.sessionId)) {
                isThisSession = true;
            }
        }

        return isThisSession;
    }

    /**
     * Overrides nothing; it is the entry registerObservers adds to or removes from MessageHolder's
     * items.
     */
    public final MessageHolder.MessageItem statusListener = new MessageHolder.MessageItem() {
    };

    /**
     * 结束问题显示
     */
    public final void hideQuestion() {
        panel.questionContainer.setVisibility(View.GONE);
    }

    /**
     * Decides the bottom area from the last adapter row only. A question shows its answers and
     * hides the input. A sent answer shows the waiting panel. Any other last row shows the input.
     */
    public final void updateQuestionView() {
        if (adapter.getData().size() <= 0) {
            return;
        }
        IMMessage lastMsg = adapter.getItem(adapter.getData().size() - 1);
        if (lastMsg.getAttachment() instanceof CustomMsgQuestionAttachment) {
            panel.questionContainer.setVisibility(View.VISIBLE);
            final CustomMsgQuestionAttachment questionAttachment = (CustomMsgQuestionAttachment) lastMsg.getAttachment();
            panel.questionTitle.setText(questionAttachment.getQuestion());
            List<Answer> answers = questionAttachment.getAnswers();
            panel.answerContainer.removeAllViews();
            Map<String, Object> localExt = lastMsg.getLocalExtension();
            Integer strategyId = null;
            // A missing, null or false "readStatus" counts as unread. Only then is strategyId
            // read, so answers to an already-read question carry a null strategyId.
            if (localExt == null || !localExt.containsKey("readStatus") || localExt.get("readStatus") == null || !(Boolean) localExt.get("readStatus")) {
                // 未读时上报问答消息已读
                Map<String, Object> remoteExt = lastMsg.getRemoteExtension();
                // The read event is reported only when both keys exist; both values must be
                // Integers.
                if (remoteExt != null && remoteExt.containsKey("strategyId") && remoteExt.containsKey("userId")) {
                    strategyId = (Integer) remoteExt.get("strategyId");
                    Integer userId = (Integer) remoteExt.get("userId");
                    AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("read_QA_message", strategyId, userId);
                }
            }
            if (answers != null) {
                for (int i = 0; i < answers.size(); i++) {
                    // Inflated without a parent. Layout params are set at addView, with full
                    // width, wrapped height and a 12dp bottom margin between answers.
                    View view = LayoutInflater.from(session.activity).inflate(R.layout.nim_message_item_qa_answer, null);
                    TextView answerTextView = view.findViewById(R.id.tv_qa_answer);
                    final Answer answer = answers.get(i);
                    answerTextView.setText(answer.answer);
                    LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = session.activity.getResources().getDimensionPixelSize(R.dimen.dp_size_12);
                    panel.answerContainer.addView(view, lp);
                    view.setOnClickListener(new AnswerClickListener(this, answer, lastMsg, strategyId));
                }
            }

            panel.inputArea.rootInLayout.setVisibility(View.GONE);
            panel.inputArea.waitingLayout.setVisibility(View.INVISIBLE);
        } else if (lastMsg.getAttachment() instanceof AnswerCustomMsgAttachment) {
            // Compares status values instead of enum identity. Success shows the waiting panel,
            // and also a toast when replyState is 0.
            if (lastMsg.getStatus().getValue() == MsgStatusEnum.success.getValue()) {
                // 切换最后状面板显示“回复成功”
                panel.inputArea.rootInLayout.setVisibility(View.GONE);
                panel.inputArea.waitingLayout.setVisibility(View.VISIBLE);
                hideQuestion();
                if (replyState == 0) {
                    ToastUtils.show(R.string.reply_success, Toast.LENGTH_SHORT);
                }
            } else if (lastMsg.getStatus().getValue() == MsgStatusEnum.fail.getValue()) {
                panel.inputArea.rootInLayout.setVisibility(View.GONE);
                panel.inputArea.waitingLayout.setVisibility(View.INVISIBLE);
                hideQuestion();
            } else {
                // Any status other than success or fail, such as still sending, shows the input
                // again.
                hideQuestion();
                panel.inputArea.rootInLayout.setVisibility(View.VISIBLE);
                panel.inputArea.waitingLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            hideQuestion();
            // 切换最后状面板显示“等待回复”
            panel.inputArea.rootInLayout.setVisibility(View.VISIBLE);
            panel.inputArea.waitingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void initHistory(IMMessage anchor) {
        // Always builds a loader with fromLatest false, so the else branch runs. The loader
        // constructor has already started a query and set loadingHistory, so that loadMessages
        // call returns at once.
        MessageLoader loader = new MessageLoader(anchor, false);
        historyLoader = loader;
        if (loader.fromLatest) {
            loader.pullHistory();
        } else {
            loader.loadMessages(QueryDirectionEnum.QUERY_OLD);
        }
    }

    /**
     * Resend removes the existing row, found by equals, before sending again. It marks the message
     * with a "resendMessage" local flag and sends it through the session's sender.
     */
    public class ResendCallback extends MsgAdapter.DefaultMsgListener {
        public final void resendMessage(IMMessage message) {
            message.setStatus(MsgStatusEnum.sending);
            int index = adapter.getData().indexOf(message);
            if (index != -1) {
                adapter.removeAt(index);
            }

            Map<String, Object> localExt = message.getLocalExtension();
            if (localExt == null) { localExt = new HashMap<>(); }
            localExt.put("resendMessage", true);
            message.setLocalExtension(localExt);
            session.messageSender.sendMessage(message);
        }
    }
}
