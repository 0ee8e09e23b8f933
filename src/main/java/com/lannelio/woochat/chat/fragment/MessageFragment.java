/*
 * Runs a one-to-one chat screen. It builds its view binding by hand, then creates a message list
 * panel and an input panel around a ChatSession made from the fragment arguments. It keeps the
 * list in step with messages from the IM SDK and with EventBus events. Incoming SDK messages pass
 * through receiveMessageObserver into messageListPanel, while outgoing ones go through
 * MessageSendUtils, whose callbacks add them to the list or refresh it. onCreateView must run
 * before onActivityCreated, because the panels are built from its binding; the resume, pause,
 * event and destroy handlers then use those panels. onDestroy undoes the EventBus, SDK and keyed
 * callback registrations made along the way.
 */
package com.lannelio.woochat.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ChatInputBinding;
import app.binding.GiftLayoutBinding;
import app.binding.MsgTextLayoutBinding;
import org.greenrobot.eventbus.EventBus;
import app.call2.CallState;
import app.chat.MsgAdapter;
import app.chat2.BaseChatFragment;
import app.chat2.ChatInputPanel;
import app.chat2.FragmentHolder;
import app.chat2.MessageListPanel;
import app.chat2.NotifyDataSetChangedRunnable;
import app.chat2.ScrollToBottomRunnable;
import app.chat2.AdapterRemoveCallback;
import app.chat3.AudioPlayManager;
import app.chat3.ChatCallbacks;
import app.chat3.ConfigResponseCallback;
import app.chat3.ConsumeResponseCallback;
import app.chat3.PriPhotoDialog;
import app.core.ChatCallbackRegistry;
import app.core.GiftSender;
import app.core.VipManager;
import app.event.MessageTranslateEvent;
import app.network.ApiClient;
import app.prefs.UiKitPrefs;
import app.res.drawable.AnimatorRes;
import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import app.res.drawable.StringResourceIds;
import app.res2.StringIds;
import app.session.ChatSession;
import app.session.MessageView;
import app.binding.BottomLayoutBinding;
import logging.AppLogger;
import toast.ToastUtils;
import app.util2.SharedPrefsHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.atcholder.AVChatAction;
import com.lannelio.woochat.chat.atcholder.BaseAction;
import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.FaceAction;
import com.lannelio.woochat.chat.atcholder.ImageAction;
import com.lannelio.woochat.chat.http.SessionCustomization;
import com.lannelio.woochat.chat.views.EmojiUnicodePickerView;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.ConsumePriPhotoReq;
import com.lannelio.woodata.entities.request.GetPrivateImageConfigReq;
import com.lannelio.woodata.entities.response.ConsumeStoneByPrivatePhotoRsp;
import com.lannelio.woodata.entities.response.GetPrivateImageConfigRsp;
import com.lannelio.woodata.event.CallVideoEvent;
import com.lannelio.woodata.event.CallVoiceEvent;
import com.lannelio.woodata.event.LocationUpdateEvent;
import com.lannelio.woodata.event.OnSaveMsgEvent;
import com.lannelio.woodata.event.PayFinishEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseChatFragment<ChatInputBinding> implements MessageView, MessageSendUtils.SendListener {
    public SessionTypeEnum sessionType;
    public MessageListPanel messageListPanel;
    public String account;
    public SessionCustomization customization;
    public String country;
    public UserBean userBean;
    /**
     * Main-thread handler owned by the fragment; onDestroy drops everything still queued on it.
     */
    public Handler handler2 = new Handler(Looper.getMainLooper());
    /**
     * Set only in onDestroy; it ends the self-restarting pulse animation loop.
     */
    public boolean isDestroyed = false;
    public static final int DEFAULT_INDEX = 0;
    public ChatInputPanel msgSendLayout;
    @Nullable
    public GetPrivateImageConfigRsp privateImageConfig;
    @Nullable
    public PriPhotoDialog priPhotoDialog;
    public MessageSendUtils sendUtils;
    public Observer<List<IMMessage>> receiveMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            if (list != null && !list.isEmpty()) {
                MessageListPanel panel = messageListPanel;
                // Reads the scroll position before any message is added, so the check means "the
                // user was already at the end". The list must use a LinearLayoutManager or this
                // cast fails. With 10 items and position 9 fully visible, 9 >= 9 gives true. With
                // an empty list the call yields -1 and the item count is 0, so -1 >= -1 also gives
                // true.
                int lastVisiblePosition = ((LinearLayoutManager) panel.panel.messageList.getLayoutManager())
                        .findLastCompletelyVisibleItemPosition();
                boolean wasAtBottom = lastVisiblePosition >= panel.adapter.getItemCount() - 1;
                boolean added = false;
                ArrayList<IMMessage> addedMessages = new ArrayList<>(list.size());
                for (IMMessage message : list) {
                    // call messages are held back as drafts until they may be shown
                    if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()
                            && message.getAttachment() instanceof CustomNERTCMsgAttachment) {
                        // A call attachment is set to draft only when it asks for a delayed
                        // display; preview call attachments below are set to draft every time.
                        // Only the status is changed here, and isValidMessage decides separately
                        // whether the message joins the list.
                        if (((CustomNERTCMsgAttachment) message.getAttachment()).isNeedDelayShow()) {
                            message.setStatus(MsgStatusEnum.draft);
                        }
                    } else if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()
                            && message.getAttachment() instanceof CustomPreviewNERTCMsgAttachment) {
                        message.setStatus(MsgStatusEnum.draft);
                    }
                    if (panel.isValidMessage(message)) {
                        panel.messages.add(message);
                        addedMessages.add(message);
                        added = true;
                    }
                }
                if (added) {
                    List<IMMessage> items = panel.messages;
                    if (items.size() != 0) {
                        // New messages are appended first and then the whole list is re-sorted by
                        // time, so a batch that arrives out of order, or older than what is shown,
                        // still lands in time order.
                        Collections.sort(items, MessageListPanel.MESSAGE_TIME_COMPARATOR);
                    }
                    panel.adapter.notifyDataSetChanged();
                    panel.updateQuestionView();
                }
                // Scrolling depends only on the last message of the batch. If the batch ends with
                // a message the panel rejects, the list does not move even when earlier messages
                // were added and the user was at the bottom.
                if (panel.isValidMessage(list.get(list.size() - 1)) && wasAtBottom) {
                    panel.scrollToBottom();
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChatInputPanel panel = msgSendLayout;
        // -1 is Activity.RESULT_OK; cancelled or failed results are not routed to any action.
        if (resultCode == -1) {
            // bits 8-15 of the request code hold the action's index plus one
            int actionNumber = requestCode << 16 >> 24;
            if (actionNumber != 0) {
                int index = actionNumber - 1;
                if (index < 0 || index >= panel.actions.size()) {
                    AppLogger.log("MsgSendLayout", "request code out of actions' range");
                } else {
                    // Indexes into the actions list built in onActivityCreated, so the position of
                    // each action in that list fixes its request-code prefix.
                    BaseAction action = panel.actions.get(index);
                    if (action != null) {
                        action.onActivityResult(requestCode & 0xff, resultCode, data);
                    }
                }
            }
        }
    }

    /**
     * Loads a fresh AnimatorSet for the phone icon on each run and starts it again from
     * onAnimationEnd, giving an endless pulse. It must run after binding is assigned, and it stops
     * once onDestroy sets isDestroyed.
     */
    public final void startPulseAnimation() {
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorRes.animator_chat_phone);
        animatorSet.setTarget(binding.phoneIcon);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isDestroyed) {
                    startPulseAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    public final void showPrivatePhotoDialog(@NonNull IMMessage tmpMsg) {
        if (priPhotoDialog == null) {
            priPhotoDialog = new PriPhotoDialog();
        }
        PriPhotoDialog dialog = priPhotoDialog;
        // The listener is replaced on each call, so confirming the shared dialog acts on the
        // message passed most recently.
        dialog.listener = new PriPhotoListener(this, tmpMsg);
        dialog.show(getChildFragmentManager(), "priPhotoDialog");
    }

    /** Confirming the dialog unlocks message (PriPhotoClickHandler). */
    public static class PriPhotoListener implements PriPhotoDialog.Listener {
        public final MessageFragment fragment;
        public final IMMessage message;

        public PriPhotoListener(MessageFragment fragment, IMMessage message) {
            this.fragment = fragment;
            this.message = message;
        }
    }

    /** The unlock reply for message (ConsumeResponseCallback). */
    public static class ConsumeListenerImpl implements ChatCallbacks.ConsumeListener {
        public final MessageFragment fragment;
        public final IMMessage message;

        public ConsumeListenerImpl(MessageFragment fragment, IMMessage message) {
            this.fragment = fragment;
            this.message = message;
        }

        public void onFailed(int code, String msg) {
            // Code 9 opens the activity registered for a fixed implicit intent action; every other
            // failure code only shows a toast.
            if (code == 9) {
                Intent intent = new Intent("com.cyletix.android.diamondrecharge");
                fragment.startActivity(intent);
            } else {
                ToastUtils.show(StringResourceIds.consumePriPhotoFailed, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Sends a paid unlock request for a private-photo message; the reply reaches
     * ConsumeListenerImpl through ConsumeResponseCallback.
     */
    public final void consumePrivatePhoto(IMMessage tmpMsg) {
        // The message must carry a CustomMsgStrategyPictureAttachment whose photo id is a decimal
        // number; otherwise the cast or Long.parseLong throws. userBean must also be non-null
        // here.
        CustomMsgStrategyPictureAttachment attachment = (CustomMsgStrategyPictureAttachment) tmpMsg.getAttachment();
        ConsumePriPhotoReq req = new ConsumePriPhotoReq(Long.parseLong(attachment.getPhotoId()), userBean.imId, tmpMsg.getUuid());
        ChatCallbacks callbacks = ChatCallbacks.Holder.INSTANCE;
        ChatCallbacks.ConsumeListener consumeListener = new ConsumeListenerImpl(this, tmpMsg);
        ApiClient apiClient = ApiClient.Holder.instance;
        ConsumeResponseCallback callback = new ConsumeResponseCallback(callbacks, consumeListener);
        apiClient.factory.request("/x3L6n_NEc4iuPsPGQilT1g==/MJPaTOZPc5vwh9GbkK-T5y9keFTc36LZIR3AdfbjqCc=", req,
                ConsumeStoneByPrivatePhotoRsp.class, this, callback);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Only adds the message when it belongs to the session the list is showing, so local messages
     * for other sessions are ignored without error.
     */
    @Override
    public void appendLocalMessage(IMMessage message) {
        MessageListPanel panel = messageListPanel;
        if (panel.session.sessionId.equals(message.getSessionId())) {
            panel.adapter.addData(message);
            panel.scrollToBottom();
        }
    }

    @Override
    public long getUserId() {
        // Returns 0 when the fragment was created without a userBean argument.
        return userBean != null ? userBean.userId : 0;
    }

    @Override
    public boolean sendMessage(@NonNull IMMessage message) {
        // Hands the message to MessageSendUtils and returns true at once; the outcome comes back
        // later through onMessageSent or onSendFailed.
        sendUtils.send(message);
        return true;
    }

    @Override
    public void onSendFinished() {
        if (msgSendLayout != null) {
            // Skipped when the input panel has not been built yet, that is, before
            // onActivityCreated.
            msgSendLayout.openVipActivity();
        }
    }

    /** A message on its way (or the tip that replaced a blocked one) joins the list at once. */
    @Override
    public void onMessageSent(IMMessage message) {
        messageListPanel.onMessageReceived(message);
    }

    @Override
    public void onSendFailed() {
        // The full refresh is posted to the list panel's handler instead of run here, so it
        // happens after the current work on that handler's thread.
        messageListPanel.handler.post(new NotifyDataSetChangedRunnable(messageListPanel));
    }

    @Override
    public void promptPrivatePhoto(@NonNull IMMessage tmpMsg) {
        // The dialog is shown whenever no config has been loaded or the config sets alwaysPrompt.
        // Otherwise a stored count of 0 still shows the dialog, and any other count unlocks right
        // away. For example, with a config loaded, alwaysPrompt false and a stored count of 2,
        // consumePrivatePhoto runs without asking.
        if (privateImageConfig == null || privateImageConfig.alwaysPrompt) {
            showPrivatePhotoDialog(tmpMsg);
        } else {
            int showPriPhotoDialogCount = SharedPrefsHolder.getInstance().prefs.getInt("showPriPhotoDialogCount", 0);
            if (showPriPhotoDialogCount == 0) {
                showPrivatePhotoDialog(tmpMsg);
            } else {
                consumePrivatePhoto(tmpMsg);
            }
        }
    }

    @Override
    public void setChatMode(int mode) {
        // The mode is stored on the list panel, and mode 1 switches the adapter to its VIP
        // display; every other value clears that flag. The whole list is then redrawn.
        messageListPanel.replyState = mode;
        MsgAdapter adapter = messageListPanel.adapter;
        if (adapter != null) {
            adapter.isVip = mode == 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToBottom() {
        // The 200 ms delay lets pending layout changes settle before the list jumps to its last
        // item.
        messageListPanel.handler.postDelayed(new ScrollToBottomRunnable(messageListPanel), 200L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; each @Subscribe method below receives events
        // only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long now = System.currentTimeMillis();
        AppLogger.log("MessageFragment", " onActivityCreated time=" + System.currentTimeMillis());
        // The arguments must be present and must hold the session id and type. The anchor,
        // userBean and customization entries may be absent.
        Bundle arguments = getArguments();
        account = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");
        userBean = (UserBean) arguments.getSerializable("userBean");
        customization = (SessionCustomization) arguments.getSerializable("customization");
        ChatSession session = new ChatSession(getActivity(), account, sessionType, this, true);
        // When the panel survives from an earlier creation, it is pointed at the new session, its
        // data is cleared and history is reloaded from the anchor, instead of a second panel being
        // built.
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanel(session, binding, anchor, false, false, userBean);
        } else {
            messageListPanel.session = session;
            BaseQuickAdapter adapter = messageListPanel.adapter;
            if (adapter != null) {
                adapter.getData().clear();
                messageListPanel.adapter.notifyDataSetChanged();
            }
            messageListPanel.initHistory(anchor);
            AppLogger.log("MessageListPanelEx", "reload() method, sessionId:" + account + ",time=" + System.currentTimeMillis());
        }
        if (msgSendLayout == null) {
            // The order of this list fixes each action's index for onActivityResult: image first,
            // face second, then the video call action unless the user type is "3", then any
            // customization actions.
            List<BaseAction> actions = new ArrayList<>();
            actions.add(new ImageAction());
            actions.add(new FaceAction());
            // The host activity must be a P2PMessageActivity or this cast throws. country is only
            // read here, so when the input panel is reused the country kept from the earlier run
            // is passed on.
            P2PMessageActivity p2PMessageActivity = (P2PMessageActivity) getActivity();
            if (!"3".equals(p2PMessageActivity.user.type)) {
                actions.add(new AVChatAction(CallType.VIDEO, p2PMessageActivity.user));
            }
            country = p2PMessageActivity.user.country;
            if (customization != null) {
                ArrayList<BaseAction> customActions = customization.actions;
                if (customActions != null) {
                    actions.addAll(customActions);
                }
            }
            msgSendLayout = new ChatInputPanel(session, binding, actions);
        } else {
            msgSendLayout.sessionInfo = session;
        }
        // Created again on each call, tied to the current view lifecycle.
        sendUtils = new MessageSendUtils(getViewLifecycleOwner(), this, country);
        // Registers receiveMessageObserver with the IM SDK; onDestroy removes it with the same
        // instance, which must not be replaced between the two calls.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, true);

        // The private-image config is only requested when a user is known; its answer goes through
        // ConfigResponseCallback to the FragmentHolder wrapping this fragment.
        if (userBean != null) {
            ChatCallbacks callbacks = ChatCallbacks.Holder.INSTANCE;
            FragmentHolder holder = new FragmentHolder(this);
            ApiClient apiClient = ApiClient.Holder.instance;
            GetPrivateImageConfigReq req = new GetPrivateImageConfigReq(userBean.userStringId);
            ConfigResponseCallback callback = new ConfigResponseCallback(callbacks, holder);
            apiClient.factory.request("/WGmq9Vu1s_lCuLgGgjWEEw==/df6_twED3GtGRk7bdtf_Up5THEF7h0qYo_IP9xm2jpZ6qYzJxn5wxNXPHn6nxZkT", req,
                    GetPrivateImageConfigRsp.class, this, callback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Set right after super so that a pulse animation ending from here on does not start
        // another round.
        this.isDestroyed = true;

        EventBus.getDefault().unregister(this);
        // Callbacks are keyed by the toString of this fragment and of the input panel, so these
        // removals only match registrations made under the same keys, such as the panel's key used
        // in onMessageEvent.
        VipManager.VipHolder.instance.removeCallbacks(this.toString());
        ChatCallbackRegistry.RegistryHolder.instance.removeCallbacks(this.toString());
        GiftSender.GiftSenderHolder.instance.cancel(this.toString());
        if (msgSendLayout != null) {
            VipManager.VipHolder.instance.removeCallbacks(msgSendLayout.toString());
            ChatCallbackRegistry.RegistryHolder.instance.removeCallbacks(msgSendLayout.toString());
            GiftSender.GiftSenderHolder.instance.cancel(msgSendLayout.toString());
        }
        // Assumes onActivityCreated has run; messageListPanel is dereferenced without a null
        // check.
        messageListPanel.registerObservers(false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, false);
        if (msgSendLayout != null) {
            Handler panelHandler = msgSendLayout.handler;
            if (panelHandler != null) {
                // Passing null drops every pending runnable and message on the panel's handler, so
                // none of them run against a destroyed view.
                panelHandler.removeCallbacksAndMessages(null);
            }
            AudioRecorder audioRecorder = msgSendLayout.recorder;
            if (audioRecorder != null) {
                audioRecorder.destroyAudioRecorder();
            }
        }
        handler2.removeCallbacksAndMessages(null);
        AppLogger.log("MessageFragment", "onDestroy,time=" + System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayFinishEvent event) {
        AppLogger.log("MessageFragment", "onMessageEvent start,time=" + System.currentTimeMillis());
        ChatInputPanel panel = msgSendLayout;
        // Re-reads the VIP state under the panel's key, which onDestroy removes, and whether sending
        // is allowed now. Arriving before onActivityCreated would hit a null panel.
        VipManager.VipHolder.instance.requestVipStatus(panel.toString(), new AdapterRemoveCallback(panel));
        panel.checkCanSendMsg();
        AppLogger.log("MessageFragment", "onMessageEvent end,time=" + System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTranslateEvent(MessageTranslateEvent event) {
        if (event.message == null) {
            return;
        }
        // Swaps in the translated copy at the position of the first message with the same uuid.
        // The delayed scroll is posted even when no message matched.
        int index = 0;
        for (IMMessage message : messageListPanel.adapter.getData()) {
            if (message.getUuid().equals(event.message.getUuid())) {
                messageListPanel.adapter.setData(index, event.message);
                break;
            }
            index++;
        }
        messageListPanel.handler.postDelayed(new ScrollToBottomRunnable(messageListPanel), 200L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMsgEvent(LocationUpdateEvent<IMMessage> event) {
        // Same uuid search as for translations, but it does not scroll afterwards.
        int index = 0;
        IMMessage message = event.t;
        for (IMMessage message1 : messageListPanel.adapter.getData()) {
            if (message1.getUuid().equals(message.getUuid())) {
                messageListPanel.adapter.setData(index, message);
                break;
            }
            index++;
        }
    }

    /**
     * EventBus dispatches by event class, so any IMMessage posted on the bus lands here. The
     * matching item already in the list is marked read in place and only its row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMsgEvent(IMMessage message) {
        if (messageListPanel == null) {
            return;
        }
        int index = 0;
        for (IMMessage message1 : messageListPanel.adapter.getData()) {
            if (message1.getUuid().equals(message.getUuid())) {
                message1.setStatus(MsgStatusEnum.read);
                messageListPanel.adapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every required view by hand. id and parentView always name the view being looked
        // up and its parent, so any failed lookup breaks out of the labelled block to the
        // exception below with that id's resource name.
        View rootView = inflater.inflate(LayoutRes.woo_im_msg_fragment, container, false);

        // the view whose child is being looked up, used to name a missing id
        View parentView = rootView;
        int id;
        missingId:
        {
            id = IdRes.bottom_layout;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // The children below are looked up inside bottom_layout, not in the root view.
            parentView = bottomView;
            id = IdRes.emoticon_picker_view;
            EmojiUnicodePickerView emoticonPickerView = (EmojiUnicodePickerView) ViewBindings.findChildViewById(bottomView, id);
            if (emoticonPickerView == null) {
                break missingId;
            }
            id = IdRes.layout_gift;
            View giftView = ViewBindings.findChildViewById(bottomView, id);
            if (giftView == null) {
                break missingId;
            }
            GiftLayoutBinding giftBinding = GiftLayoutBinding.bind(giftView);
            id = IdRes.layout_novip;
            LinearLayout layoutNoVip = (LinearLayout) ViewBindings.findChildViewById(bottomView, id);
            if (layoutNoVip == null) {
                break missingId;
            }
            id = IdRes.layout_waiting;
            LinearLayout layoutWaiting = (LinearLayout) ViewBindings.findChildViewById(bottomView, id);
            if (layoutWaiting == null) {
                break missingId;
            }
            id = IdRes.messageActivityBottomLayout;
            LinearLayout messageActivityBottomLayout = (LinearLayout) ViewBindings.findChildViewById(bottomView, id);
            if (messageActivityBottomLayout == null) {
                break missingId;
            }
            id = IdRes.msg_text_layout;
            View msgTextView = ViewBindings.findChildViewById(bottomView, id);
            if (msgTextView == null) {
                break missingId;
            }

            // The text input controls are looked up inside msg_text_layout.
            parentView = msgTextView;
            id = IdRes.audioRecord;
            Button audioRecord = (Button) ViewBindings.findChildViewById(msgTextView, id);
            if (audioRecord == null) {
                break missingId;
            }
            id = IdRes.audioTextSwitchFL;
            FrameLayout audioTextSwitchFL = (FrameLayout) ViewBindings.findChildViewById(msgTextView, id);
            if (audioTextSwitchFL == null) {
                break missingId;
            }
            id = IdRes.btnAudioMsg;
            TextView btnAudioMsg = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (btnAudioMsg == null) {
                break missingId;
            }
            id = IdRes.btnFaceMsg;
            TextView btnFaceMsg = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (btnFaceMsg == null) {
                break missingId;
            }
            id = IdRes.btnGiftMsg;
            TextView btnGiftMsg = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (btnGiftMsg == null) {
                break missingId;
            }
            id = IdRes.btnPictureMsg;
            TextView btnPictureMsg = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (btnPictureMsg == null) {
                break missingId;
            }
            id = IdRes.btnTextMsg;
            TextView btnTextMsg = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (btnTextMsg == null) {
                break missingId;
            }
            id = IdRes.buttonSendMessage;
            TextView buttonSendMessage = (TextView) ViewBindings.findChildViewById(msgTextView, id);
            if (buttonSendMessage == null) {
                break missingId;
            }
            id = IdRes.editTextMsg;
            EditText editTextMsg = (EditText) ViewBindings.findChildViewById(msgTextView, id);
            if (editTextMsg == null) {
                break missingId;
            }
            id = IdRes.sendFL;
            FrameLayout sendFL = (FrameLayout) ViewBindings.findChildViewById(msgTextView, id);
            if (sendFL == null) {
                break missingId;
            }
            id = IdRes.switchFL;
            FrameLayout switchFL = (FrameLayout) ViewBindings.findChildViewById(msgTextView, id);
            if (switchFL == null) {
                break missingId;
            }
            RelativeLayout msgTextRoot = (RelativeLayout) msgTextView;
            MsgTextLayoutBinding msgTextBinding = new MsgTextLayoutBinding(msgTextRoot, audioRecord, audioTextSwitchFL,
                    btnAudioMsg, btnFaceMsg, btnGiftMsg, btnPictureMsg, btnTextMsg, buttonSendMessage, editTextMsg,
                    sendFL, switchFL, msgTextRoot);

            // Back to bottom_layout for its last child, now that the nested text layout binding is
            // built.
            parentView = bottomView;
            id = IdRes.rl_noVip;
            RelativeLayout rlNoVip = (RelativeLayout) ViewBindings.findChildViewById(bottomView, id);
            if (rlNoVip == null) {
                break missingId;
            }
            BottomLayoutBinding bottomBinding = new BottomLayoutBinding((RelativeLayout) bottomView, emoticonPickerView,
                    giftBinding, layoutNoVip, layoutWaiting, messageActivityBottomLayout, msgTextBinding, rlNoVip);

            // The remaining views are direct lookups from the root.
            parentView = rootView;
            id = IdRes.fl_audio_chat;
            FrameLayout flAudioChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAudioChat == null) {
                break missingId;
            }
            id = IdRes.flPlayAudio;
            FrameLayout flPlayAudio = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPlayAudio == null) {
                break missingId;
            }
            id = IdRes.iv_audio_chat;
            ImageView ivAudioChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAudioChat == null) {
                break missingId;
            }
            id = IdRes.iv_video_chat;
            FrameLayout ivVideoChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoChat == null) {
                break missingId;
            }
            id = IdRes.iv_video_chat_in;
            ImageView ivVideoChatIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoChatIn == null) {
                break missingId;
            }
            id = IdRes.iv_voice_1;
            ImageView ivVoice1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice1 == null) {
                break missingId;
            }
            id = IdRes.iv_voice_2;
            ImageView ivVoice2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice2 == null) {
                break missingId;
            }
            id = IdRes.iv_voice_3;
            ImageView ivVoice3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice3 == null) {
                break missingId;
            }
            id = IdRes.iv_voice_4;
            ImageView ivVoice4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice4 == null) {
                break missingId;
            }
            id = IdRes.iv_voice_5;
            ImageView ivVoice5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice5 == null) {
                break missingId;
            }
            id = IdRes.iv_voice_record;
            ImageView ivVoiceRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceRecord == null) {
                break missingId;
            }
            id = IdRes.ll_qa_title;
            LinearLayout llQaTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQaTitle == null) {
                break missingId;
            }
            id = IdRes.ll_video_kiss;
            LinearLayout llVideoKiss = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideoKiss == null) {
                break missingId;
            }
            id = IdRes.ll_voice_record_num;
            LinearLayout llVoiceRecordNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVoiceRecordNum == null) {
                break missingId;
            }
            id = IdRes.llt_qa_answer;
            LinearLayout lltQaAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lltQaAnswer == null) {
                break missingId;
            }
            id = IdRes.msgList;
            RecyclerView msgList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (msgList == null) {
                break missingId;
            }
            id = IdRes.msg_list_container;
            FrameLayout msgListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgListContainer == null) {
                break missingId;
            }
            id = IdRes.rlt_qa;
            RelativeLayout rltQa = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltQa == null) {
                break missingId;
            }
            id = IdRes.srl_layout;
            SmartRefreshLayout srlLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlLayout == null) {
                break missingId;
            }
            id = IdRes.timer_tip;
            TextView timerTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerTip == null) {
                break missingId;
            }
            id = IdRes.tv_qa_title;
            TextView tvQaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQaTitle == null) {
                break missingId;
            }
            this.binding = new ChatInputBinding((LinearLayout) rootView, bottomBinding, flAudioChat, flPlayAudio,
                    ivAudioChat, ivVideoChat, ivVideoChatIn, ivVoice1, ivVoice2, ivVoice3, ivVoice4, ivVoice5,
                    ivVoiceRecord, llQaTitle, llVideoKiss, llVoiceRecordNum, lltQaAnswer, msgList, msgListContainer,
                    rltQa, srlLayout, timerTip, tvQaTitle);
            // binding must be assigned before the animation starts, because startPulseAnimation
            // targets a view held by it.
            startPulseAnimation();
            return binding.root;
        }
        // Reached only through a break, so the resource name is the one for the id whose lookup
        // returned null.
        String resourceName = parentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onTransformed() {
        messageListPanel.handler.postDelayed(new ScrollToBottomRunnable(messageListPanel), 200L);
    }

    @Override
    public void showLoading(int tips) {
        // Zero or a negative value falls back to the generic loading text.
        if (tips > 0) {
            showLoadingDialog(tips);
        } else {
            showLoadingDialog(StringIds.str_loading);
        }
    }

    /** Shows resId in the loading dialog while an action (a gift being sent) is under way. */
    @Override
    public void showText(int resId) {
        showLoading(resId);
    }

    @Override
    public void hideLoading() {
        // Collapses the input panel's open panels; the loading dialog is not touched here.
        msgSendLayout.hideAllPanels(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is switched to earpiece or speaker from a stored preference, read again on
        // every resume.
        boolean earphoneMode = UiKitPrefs.getPrefs().getBoolean("KEY_EARPHONE_MODE", false);
        AudioPlayManager.getInstance().setEarphoneMode(earphoneMode);
        CallState callState = CallState.InstanceHolder.INSTANCE;
        // Marks this session as the one being viewed, both in CallState and in the IM SDK; onPause
        // clears both.
        callState.sessionId = account;
        callState.sessionType = sessionType;
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        // While this screen is shown, the volume keys adjust the voice-call stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        AppLogger.log("MessageFragment", "onResume,time=" + System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        CallState callState = CallState.InstanceHolder.INSTANCE;
        callState.sessionId = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        callState.sessionType = SessionTypeEnum.None;
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        // Any running voice recording is stopped when the screen leaves the foreground;
        // msgSendLayout must already exist.
        if (msgSendLayout.recorder != null) {
            msgSendLayout.stopRecording(true);
        }

        AudioPlayManager.getInstance().stopPlaying();
        AppLogger.log("MessageFragment", "onPause,time=" + System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallEvent(CallVideoEvent event) {
        // Only the exact tag "click to call" passes true to startCall; a null, empty or different
        // tag passes false.
        if (!TextUtils.isEmpty(event.eventTag) && event.eventTag.equals("click to call")) {
            msgSendLayout.startCall(CallType.VIDEO, true);
        } else {
            msgSendLayout.startCall(CallType.VIDEO, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceCallEvent(CallVoiceEvent event) {
        msgSendLayout.startCall(CallType.AUDIO, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveMsgEvent(OnSaveMsgEvent<IMMessage> event) {
        // Adds the message through the same path as a message that has just been sent.
        messageListPanel.onMessageReceived(event.t);
    }

}
