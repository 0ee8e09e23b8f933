/*
 * Runs the bottom input bar of a one-to-one chat screen: typed text with a send button,
 * hold-to-talk voice messages, an emoji picker, a gift panel, a paged actions panel and audio or
 * video call buttons. The constructor wires the view listeners and starts two server checks, the
 * VIP status request and checkCanSendMsg, whose callbacks are keyed by this panel's toString().
 * One click listener routes taps by comparing the tapped view with the bound views. Panels open
 * through Runnables posted on the main-looper handler 200 ms later, and each hide method first
 * removes its pending Runnable so a late post cannot reopen a panel just closed. Recording results
 * come back through the recorder callbacks, while a Timer with AmplitudeTimerTask pings
 * amplitudeHandler every 100 ms to redraw the five volume bars.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.atcholder.BaseAction;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woochat.chat.views.EmojiPickerListener;
import com.lannelio.woochat.chat.views.EmojiUnicodePickerView;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.GetCanSendMsgReq;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.GetIsSendMsgRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.call2.CallLauncher;
import app.call2.CallState;
import app.core.ChatCallbackRegistry;
import app.core.PictureHelper;
import app.core.SendMsgListener;
import app.core.VipManager;
import app.network.ApiClient;
import app.res.drawable.DrawableIds;
import app.res.drawable.DrawableRes;
import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import app.res.drawable.StringResourceIds;
import app.analytics.AnalyticsReporter;
import app.binding.ActionsPagerHolder;
import app.binding.ChatInputBinding;
import app.binding.GiftLayoutBinding;
import app.permission.PermissionRequester;
import app.session.ChatSession;
import dialog.ConfirmPopup;
import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The panel passes itself to the AudioRecorder as its IAudioRecordCallback, and to the emoji
 * picker as its listener once the picker is first opened.
 */
public class ChatInputPanel implements EmojiPickerListener, IAudioRecordCallback {
    /** Longest voice message, in seconds. */
    public static final int MAX_RECORD_SECONDS = 60;

    /**
     * Supplies the hosting activity, the session id and type used to build every outgoing message,
     * and the messageSender that sends them and scrolls the list.
     */
    public ChatSession sessionInfo;
    public final ChatInputBinding binding;
    public GiftPanel giftPanel;
    public UserBean targetUser;
    /**
     * Set to true by a tap on textToggle, which swaps the text field for the record button, and
     * reset by showInputMode. onRecordStart only updates the recording UI while this is true.
     */
    public boolean isVoiceMode = false;
    /**
     * While true, a press on the record button starts no recording (checked in VoiceTouchListener
     * on ACTION_DOWN).
     */
    public boolean isSending = false;
    public Handler handler;
    public PermissionRequester permissionRequester;
    public View sendStatusView;
    public boolean isVoiceButtonVisible = true;
    /**
     * Event-clock time of the press that started the current recording; moves within 200 ms of it
     * are ignored by VoiceTouchListener.
     */
    public long delayTime;
    /**
     * True from the press or onRecordStart until stopRecording or a drag-out cancel. onRecordFail
     * only shows its toast while this is still true.
     */
    public boolean recording = false;
    public AudioRecorder recorder;
    public final List<BaseAction> actions;
    /**
     * Drives the volume bars for one recording. It is cancelled before a new one is made and when
     * recording stops or hits the time limit.
     */
    public Timer timer;
    /**
     * hideKeyboard sets this to false; the next showKeyboardTask then moves the cursor to the end
     * of the text once and sets it back to true.
     */
    public boolean cursorNeedsReset = true;
    /** When the last typing notice went out, in ms. */
    public long typingTime;

    public ChatInputPanel(ChatSession sessionInfo, ChatInputBinding binding, List<BaseAction> actions) {
        this.sessionInfo = sessionInfo;
        this.binding = binding;
        this.actions = actions;
        // The handler is bound to the main looper, so every posted panel Runnable runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        isVoiceButtonVisible = true;
        permissionRequester = new PermissionRequester(sessionInfo.activity);
        FragmentActivity activity = this.sessionInfo.activity;
        // The session's activity must be a P2PMessageActivity, or this cast throws
        // ClassCastException; the target user it supplies feeds the gift panel, the call request
        // and the send check.
        targetUser = ((P2PMessageActivity) activity).targetUser;
        // Records AAC audio capped at MAX_RECORD_SECONDS (60 s); reaching the cap ends in
        // onRecordReachedMaxTime.
        recorder = new AudioRecorder(activity, RecordType.AAC, MAX_RECORD_SECONDS, this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup actionsParent = (ViewGroup) binding.inputArea.rootInLayout;
        // The layout is inflated with attachToRoot false and added explicitly on the next line, so
        // it ends up as the last child of the input area's root.
        View actionsView = inflater.inflate(LayoutRes.woo_im_msg_actions_layout, actionsParent, false);
        actionsParent.addView(actionsView);
        // missingId always holds the id looked up last. If the indicator is absent it stays
        // actions_indicator and viewPager stays null; otherwise it becomes the pager's id. The
        // exception below therefore names the view that was missing.
        int missingId = IdRes.actions_indicator;
        LinearLayout indicator = (LinearLayout) ViewBindings.findChildViewById(actionsView, missingId);
        ViewPager viewPager = null;
        if (indicator != null) {
            missingId = IdRes.viewPager;
            viewPager = (ViewPager) ViewBindings.findChildViewById(actionsView, missingId);
        }
        if (viewPager == null) {
            String resourceName = actionsView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout actionsRoot = (LinearLayout) actionsView;
        actionsHolder = new ActionsPagerHolder(actionsRoot, indicator, actionsRoot, viewPager);
        sendStatusView = binding.inputArea.jumpLandIcon.sendStatusView;
        // Starting state: voiceToggle hidden and textToggle shown, the same toggle state
        // showInputMode sets.
        binding.inputArea.jumpLandIcon.voiceToggle.setVisibility(View.GONE);
        binding.inputArea.jumpLandIcon.textToggle.setVisibility(View.VISIBLE);
        if (isVoiceButtonVisible) {
            binding.inputArea.jumpLandIcon.voiceButton.setVisibility(View.VISIBLE);
        } else {
            binding.inputArea.jumpLandIcon.voiceButton.setVisibility(View.GONE);
        }
        // The request is keyed by this panel's toString(), the same key checkCanSendMsg uses for
        // its callback map.
        VipManager.VipHolder.instance.requestVipStatus(this.toString(), new AdapterRemoveCallback(ChatInputPanel.this));
        // Fires the server check that decides, asynchronously, whether sendStatusView or the
        // jumpText prompt is shown.
        checkCanSendMsg();
        // All these views share one clickListener, which tells them apart by identity.
        binding.inputArea.jumpLandIcon.voiceToggle.setOnClickListener(clickListener);
        binding.inputArea.jumpLandIcon.textToggle.setOnClickListener(clickListener);
        binding.inputArea.jumpLandIcon.sendButton.setOnClickListener(clickListener);
        binding.audioCallButton.setOnClickListener(clickListener);
        binding.videoCallButton.setOnClickListener(clickListener);
        binding.inputArea.jumpLandIcon.giftButton.setOnClickListener(clickListener);
        binding.inputArea.jumpLandIcon.emojiButton.setOnClickListener(clickListener);
        binding.inputArea.jumpLandIcon.imageButton.setOnClickListener(clickListener);
        binding.inputArea.sheIcon.setOnClickListener(clickListener);

        binding.inputArea.jumpLandIcon.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.inputArea.jumpLandIcon.inputField.setOnTouchListener(new TouchFocusListener(ChatInputPanel.this));
        binding.inputArea.jumpLandIcon.inputField.setOnFocusChangeListener(new HintFocusListener(ChatInputPanel.this));
        binding.inputArea.jumpLandIcon.inputField.addTextChangedListener(new InputLengthWatcher(ChatInputPanel.this));

        // Press-and-hold recording on the record button is handled entirely by VoiceTouchListener.
        binding.inputArea.jumpLandIcon.recordButton.setOnTouchListener(new VoiceTouchListener(ChatInputPanel.this));
        // The field starts empty, so this leaves the send button visible but dimmed to 0.3 alpha
        // and not clickable.
        refreshSendButton(false);
        // Each action receives its position in the list as its index and the session as its
        // container.
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(sessionInfo);
        }
        // Built last because it needs targetUser, the gift layout binding and the session's
        // message sender.
        giftPanel = new GiftPanel(targetUser, binding.inputArea.goldIcon, sessionInfo.messageSender, sessionInfo.activity, 1);
    }

    /**
     * Switches the bar into text mode: closes the emoji, actions and gift panels, clears
     * isVoiceMode and shows the text field and send button in place of the record button. With
     * showKeyboard true the keyboard opens 200 ms later through showKeyboardTask; otherwise it is
     * hidden at once.
     */
    public static void showInputMode(ChatInputPanel panel, boolean showKeyboard) {
        panel.hideEmojiPicker();
        panel.hideActionsPanel();
        panel.hideGiftPanel();
        panel.isVoiceMode = false;
        panel.binding.inputBar.setVisibility(View.VISIBLE);
        panel.binding.inputArea.jumpLandIcon.recordButton.setVisibility(View.GONE);
        panel.binding.inputArea.jumpLandIcon.inputField.setVisibility(View.VISIBLE);
        panel.binding.inputArea.jumpLandIcon.voiceToggle.setVisibility(View.GONE);
        panel.binding.inputArea.jumpLandIcon.textToggle.setVisibility(View.VISIBLE);
        panel.binding.inputArea.jumpLandIcon.sendButton.setVisibility(View.VISIBLE);
        panel.binding.inputArea.jumpLandIcon.sendStatusView.setVisibility(View.VISIBLE);
        if (showKeyboard) {
            panel.handler.postDelayed(panel.showKeyboardTask, 200L);
        } else {
            panel.hideKeyboard();
        }
    }

    /**
     * Enables the send button only when the text contains a character other than space, tab, line
     * feed or carriage return and the field has focus. For example "a b" becomes "ab" and, with
     * focus, the button is enabled; "  \n" becomes empty and the button is dimmed. The button
     * stays visible either way; only its alpha and clickability change.
     */
    public final void updateSendButton(EditText editText) {
        String text = editText.getText().toString();
        String stripped;
        if (text == null) {
            stripped = null;
        } else {
            // drop every space, tab and line break before checking for content
            StringBuilder builder = new StringBuilder(text);
            // Walking from the end means deleteCharAt never shifts a character that has not been
            // checked yet.
            int index = builder.length();
            while (--index >= 0) {
                char c = builder.charAt(index);
                if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                    builder.deleteCharAt(index);
                }
            }
            stripped = builder.toString();
        }
        if (!TextUtils.isEmpty(stripped) && editText.hasFocus()) {
            binding.inputArea.jumpLandIcon.sendButton.setVisibility(View.VISIBLE);
            binding.inputArea.jumpLandIcon.sendButton.setAlpha(1.0f);
            binding.inputArea.jumpLandIcon.sendButton.setClickable(true);
        } else {
            binding.inputArea.jumpLandIcon.sendButton.setClickable(false);
            binding.inputArea.jumpLandIcon.sendButton.setVisibility(View.VISIBLE);
            binding.inputArea.jumpLandIcon.sendButton.setAlpha(0.3f);
        }
    }

    /**
     * Reports whether the emoji picker or the actions panel was visible at the moment of the call;
     * the gift panel and keyboard are not counted. The hiding itself runs later through
     * scheduleHidePanels, so the result describes the state before hiding.
     */
    public boolean hideAllPanels(boolean forceHide) {
        boolean wasVisible = false;
        if (binding.inputArea.backgroundIcon != null && binding.inputArea.backgroundIcon.getVisibility() == View.VISIBLE) {
            wasVisible = true;
        }
        if (actionsHolder.container != null && actionsHolder.container.getVisibility() == View.VISIBLE) {
            wasVisible = true;
        }
        scheduleHidePanels(forceHide);
        return wasVisible;
    }

    /**
     * Opens the VIP screen through an implicit intent action; callers set the analytics source
     * first.
     */
    public void openVipActivity() {
        Intent intent = new Intent("com.cyletix.android.vip");
        sessionInfo.activity.startActivity(intent);
    }

    /**
     * Removing the pending showActionsTask keeps a delayed show from reopening the panel after it
     * was hidden.
     */
    public final void hideActionsPanel() {
        binding.inputBar.setVisibility(View.VISIBLE);
        handler.removeCallbacks(showActionsTask);
        if (actionsHolder.container != null) {
            actionsHolder.container.setVisibility(View.GONE);
        }
    }

    /**
     * Created on first use and reused afterwards; each scheduleHidePanels call posts the same
     * Runnable again.
     */
    public Runnable hidePanelsTask;

    public void scheduleHidePanels(boolean immediate) {
        if (hidePanelsTask == null) {
            hidePanelsTask = new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();
                    hideActionsPanel();
                    hideEmojiPicker();
                    hideGiftPanel();
                }
            };
        }
        // With immediate false the hiding waits the system double-tap timeout; with true it is
        // posted with no delay but still runs on a later pass of the main loop.
        long delay = immediate ? 0 : ViewConfiguration.getDoubleTapTimeout();
        handler.postDelayed(hidePanelsTask, delay);
    }

    /**
     * Shows the text field instead of the record button but leaves the toggle state opposite to
     * showInputMode: voiceToggle shown, textToggle hidden. The gift and emoji openers call this
     * before showing their panel.
     */
    public final void showTextInputUi() {
        binding.inputBar.setVisibility(View.VISIBLE);
        binding.inputArea.jumpLandIcon.recordButton.setVisibility(View.GONE);
        binding.inputArea.jumpLandIcon.inputField.setVisibility(View.VISIBLE);
        binding.inputArea.jumpLandIcon.voiceToggle.setVisibility(View.VISIBLE);
        binding.inputArea.jumpLandIcon.textToggle.setVisibility(View.GONE);
    }

    /**
     * backgroundIcon is the emoji picker view; the click handler posts this 200 ms after hiding
     * the keyboard.
     */
    public final Runnable showEmojiPickerTask = new Runnable() {
        @Override
        public void run() {
            binding.inputArea.backgroundIcon.setVisibility(View.VISIBLE);
        }
    };

    public final void hideEmojiPicker() {
        handler.removeCallbacks(showEmojiPickerTask);
        // backgroundIcon may be absent, so its visibility is only changed when the view exists.
        if (binding.inputArea.backgroundIcon != null) {
            binding.inputArea.backgroundIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Posted 200 ms after the keyboard is hidden when the gift button opens the panel.
     */
    public final Runnable showGiftPanelTask = new Runnable() {
        @Override
        public void run() {
            giftPanel.show();
        }
    };

    /**
     * Removing the pending show first means a hide right after a tap wins over the delayed show.
     */
    public final void hideGiftPanel() {
        handler.removeCallbacks(showGiftPanelTask);
        giftPanel.hide();
    }

    public final Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            EditText editText = binding.inputArea.jumpLandIcon.inputField;
            binding.inputBar.setVisibility(View.VISIBLE);
            // Focus is requested first because the input method manager shows the keyboard for the
            // focused view.
            editText.requestFocus();
            // Only after hideKeyboard cleared the flag is the cursor moved to the end of the text;
            // the flag is then set back.
            if (!cursorNeedsReset) {
                editText.setSelection(editText.getText().length());
                cursorNeedsReset = true;
            }
            ((InputMethodManager)
                    (sessionInfo.activity.getSystemService(Context.INPUT_METHOD_SERVICE)))
                    .showSoftInput(editText, 0);
            // Scrolls the message list so the newest message stays in view above the keyboard.
            sessionInfo.messageSender.scrollToBottom();
        }
    };

    public final Runnable showActionsTask = new Runnable() {
        @Override
        public void run() {
            actionsHolder.container.setVisibility(View.VISIBLE);
        }
    };

    public final void hideKeyboard() {
        // Clearing the flag makes the next showKeyboardTask put the cursor at the end of the text.
        cursorNeedsReset = false;
        // Cancels a keyboard show still waiting in the handler so it cannot undo this hide.
        handler.removeCallbacks(showKeyboardTask);
        InputMethodManager imm = (InputMethodManager)
                (sessionInfo.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(binding.inputArea.jumpLandIcon.inputField.getWindowToken(), 0);
        // The field also loses focus, so a later updateSendButton call dims the send button even
        // when text is present.
        binding.inputArea.jumpLandIcon.inputField.clearFocus();
    }

    /**
     * Uses screen coordinates. The point counts as outside when it is left of the view, right of
     * it, or more than 40 px above its top; any point below the top edge within the view's width
     * counts as inside. Example: a view at x 100, y 500 and 200 wide gives outside for rawY 450
     * (below 460) or rawX 320, and inside for rawX 150 with rawY 470.
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    /**
     * Asks the server whether messages may be sent to the target user and toggles the send-status
     * view and the jumpText prompt from the answer.
     */
    public final void checkCanSendMsg() {
        GetCanSendMsgReq request = new GetCanSendMsgReq();
        request.toUserId = targetUser.userId;
        ApiClient apiClient = ApiClient.Holder.instance;
        ChatCallbackRegistry callbackRegistry = ChatCallbackRegistry.RegistryHolder.instance;
        ChatCallbackRegistry.SendMsgCallback callback = new ChatCallbackRegistry.SendMsgCallback() {
            @Override
            public void onResult(boolean canSend) {
                // Allowed: sendStatusView shown and jumpText made INVISIBLE, so it keeps its
                // space; refused: the reverse.
                sendStatusView.setVisibility(canSend ? View.VISIBLE : View.GONE);
                binding.inputArea.jumpText.setVisibility(canSend ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onFailure() {
                // A failed request is treated like a refusal and shows the prompt.
                binding.inputArea.jumpText.setVisibility(View.VISIBLE);
                sendStatusView.setVisibility(View.GONE);
            }
        };
        String listenerId = toString();
        // A fresh Object as the inner key means each call adds its own entry under this panel's id
        // instead of replacing an earlier one.
        Object callbackKey = new Object();
        HashMap<Object, ChatCallbackRegistry.SendMsgCallback> callbackMap =
                callbackRegistry.sendMsgCallbacks.get(listenerId);
        // The per-panel map is created only on the first registration under this id.
        if (callbackMap == null) {
            callbackMap = new HashMap<>();
            callbackRegistry.sendMsgCallbacks.put(listenerId, callbackMap);
        }
        callbackMap.put(callbackKey, callback);
        // The listener gets the registry, the panel id and the key, the same pair the callback was
        // stored under.
        SendMsgListener listener = new SendMsgListener(callbackRegistry, listenerId, callbackKey);
        apiClient.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/JjIo2urIeTATFLvRu-c8U2SnhfWDY0jGwwscf-16ww4=", request, GetIsSendMsgRsp.class, listener);
    }

    /**
     * Ends the recording and resets the recording UI; with cancel true the recorder is told to
     * discard the recording rather than finish it.
     */
    public final void stopRecording(boolean cancel) {
        recording = false;
        // clear FLAG_KEEP_SCREEN_ON
        sessionInfo.activity.getWindow().setFlags(0, 128);
        // The recorder's result then arrives through onRecordSuccess or the other record
        // callbacks.
        recorder.completeRecord(cancel);
        binding.inputArea.jumpLandIcon.recordButton.setText(StringResourceIds.record_audio);
        binding.inputArea.jumpLandIcon.recordButton.setBackgroundResource(DrawableIds.bg_chat_voice_press);
        binding.recordingLayout.setVisibility(View.GONE);
        // Cancelling stops the 100 ms amplitude ticks. The timer is not set to null, and
        // onRecordStart cancels it again before creating a new one.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Passing true empties the field first, as after a successful send; the button state is then
     * recomputed from the field.
     */
    public final void refreshSendButton(boolean clearInput) {
        if (clearInput) {
            binding.inputArea.jumpLandIcon.inputField.setText("");
        }
        updateSendButton(binding.inputArea.jumpLandIcon.inputField);
    }

    /**
     * Asks the server whether a call of the given type is allowed and routes the result. decline
     * only changes the analytics source recorded before the VIP screen; the click handler always
     * passes false.
     */
    public void startCall(CallType callType, final boolean decline) {
        // No call is started while another call is being answered.
        if (CallState.InstanceHolder.INSTANCE.isAnswering()) {
            return;
        }
        // The call kind is sent as "videoChat" for video and "voiceChat" for any other type.
        AllowCallReq request = new AllowCallReq(targetUser.imId, callType == CallType.VIDEO ? "videoChat" : "voiceChat");
        ApiClient.Holder.instance.allowCall(request, sessionInfo.activity, new HttpResponeListenerImpl() {
            @Override
            public void onFailure(String url, int statusCode, Throwable error) {
                ToastUtils.show(StringResourceIds.network_is_not_available, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String url, Object response) {
                AllowCallRe allowRe = (AllowCallRe) response;
                // Allowed: the anchor account and id from the reply are copied onto targetUser
                // before launching, so the call uses them. Not a member: the analytics source is
                // recorded and the VIP screen opens. A member without enough balance: the recharge
                // screen opens. A member with enough balance who is still refused gets no
                // feedback.
                if (allowRe.allowCall) {
                    targetUser.realAccid = allowRe.anchorAccid;
                    targetUser.realUserId = allowRe.anchorId;
                    CallLauncher.launchCall(sessionInfo.activity, callType, targetUser);
                } else if (!allowRe.member) {
                    if (decline) {
                        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "chat_call_back";
                    } else {
                        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = callType == CallType.VIDEO ? "chat_video_call" : "chat_voice_call";
                    }
                    openVipActivity();
                } else if (!allowRe.enough) {
                    Intent intent = new Intent("com.cyletix.android.diamondrecharge");
                    sessionInfo.activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Taps are routed by comparing the view with each bound view in turn; only the first match
     * runs.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.inputArea.jumpLandIcon.voiceToggle) {
                showInputMode(ChatInputPanel.this, true);
                return;
            }
            if (view == binding.inputArea.jumpLandIcon.sendButton) {
                String text = binding.inputArea.jumpLandIcon.inputField.getText().toString();
                // The raw field text is sent, without the whitespace stripping that
                // updateSendButton applies.
                IMMessage message = MessageBuilder.createTextMessage(sessionInfo.sessionId, sessionInfo.sessionType, text);
                // The field is cleared only when the sender accepts the message, so rejected text
                // stays for another try.
                if (sessionInfo.messageSender.sendMessage(message)) {
                    refreshSendButton(true);
                    return;
                }
                return;
            }
            // textToggle switches to voice mode: the record button replaces the field and send
            // button, the keyboard, emoji picker and actions panel close, and the toggles swap.
            if (view == binding.inputArea.jumpLandIcon.textToggle) {
                isVoiceMode = true;
                binding.inputArea.jumpLandIcon.inputField.setVisibility(View.GONE);
                binding.inputArea.jumpLandIcon.recordButton.setVisibility(View.VISIBLE);
                binding.inputArea.jumpLandIcon.sendButton.setVisibility(View.GONE);
                hideKeyboard();
                hideEmojiPicker();
                hideActionsPanel();
                binding.inputBar.setVisibility(View.VISIBLE);
                binding.inputArea.jumpLandIcon.textToggle.setVisibility(View.GONE);
                binding.inputArea.jumpLandIcon.voiceToggle.setVisibility(View.VISIBLE);
            } else if (view == binding.audioCallButton) {
                startCall(CallType.AUDIO, false);
            } else if (view == binding.videoCallButton) {
                startCall(CallType.VIDEO, false);
            } else if (view == binding.inputArea.jumpLandIcon.giftButton) {
                GiftLayoutBinding giftPanelView = binding.inputArea.goldIcon;
                // Opens the gift panel when its binding is absent or its root is GONE, otherwise
                // closes it. The keyboard is hidden first and the panel shown 200 ms later.
                if (giftPanelView == null || giftPanelView.getRoot().getVisibility() == View.GONE) {
                    hideKeyboard();
                    hideActionsPanel();
                    showTextInputUi();
                    handler.postDelayed(showGiftPanelTask, 200L);
                    sessionInfo.messageSender.scrollToBottom();
                    hideEmojiPicker();
                } else {
                    hideGiftPanel();
                }
            } else if (view == binding.inputArea.jumpLandIcon.emojiButton) {
                EmojiUnicodePickerView emojiView = (EmojiUnicodePickerView) binding.inputArea.backgroundIcon;
                // Opens the picker when it is absent or GONE, otherwise closes it and brings the
                // keyboard back 200 ms later. Opening hides the keyboard, actions and gift panels
                // and gives the field focus so picked emoji have a target.
                if (emojiView == null || emojiView.getVisibility() == View.GONE) {
                    hideKeyboard();
                    hideActionsPanel();
                    showTextInputUi();
                    hideGiftPanel();
                    binding.inputBar.setVisibility(View.VISIBLE);
                    binding.inputArea.jumpLandIcon.inputField.requestFocus();
                    // The delayed show is posted, and the picker is also made visible at once on
                    // the next line.
                    handler.postDelayed(showEmojiPickerTask, 200L);
                    ((EmojiUnicodePickerView) binding.inputArea.backgroundIcon).setVisibility(View.VISIBLE);
                    EmojiUnicodePickerView pickerView = (EmojiUnicodePickerView) binding.inputArea.backgroundIcon;
                    // The panel registers itself as the picker's listener on each opening.
                    pickerView.setListener(ChatInputPanel.this);
                    if (!pickerView.listenerSet) {
                        pickerView.listenerSet = true;
                    }
                    sessionInfo.messageSender.scrollToBottom();
                } else {
                    hideEmojiPicker();
                    handler.postDelayed(showKeyboardTask, 200L);
                }
            } else if (view == binding.inputArea.jumpLandIcon.imageButton) {
                PictureHelper pictureHelper = PictureHelper.getInstance();
                PictureHelper.PictureCallback callback = new PictureHelper.PictureCallback() {
                    @Override
                    public void onResult(List<LocalMedia> medias) {
                        List<File> files = PictureHelper.toFiles(medias, sessionInfo.activity.getContentResolver());
                        // Only the first picked file is sent, as an image named after the file; an
                        // empty result or a null first entry sends nothing.
                        if (files.size() > 0 && files.get(0) != null) {
                            IMMessage message = MessageBuilder.createImageMessage(sessionInfo.sessionId, sessionInfo.sessionType, files.get(0), files.get(0).getName());
                            sessionInfo.messageSender.sendMessage(message);
                        }
                    }
                };
                pictureHelper.openGallery2(sessionInfo.activity, callback);
            } else if (view == (LinearLayout) binding.inputArea.sheIcon) {
                AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "chat_text_blocking_bar";
                openVipActivity();
            }
        }
    };

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File outputFile, RecordType recordType) {
        // The flag is set even when the UI is not in voice mode; only the visual updates below
        // depend on isVoiceMode.
        recording = true;
        if (!isVoiceMode) {
            return;
        }
        binding.inputArea.jumpLandIcon.recordButton.setText(StringResourceIds.record_audio_end);
        binding.inputArea.jumpLandIcon.recordButton.setBackgroundResource(DrawableIds.bg_chat_voice_pressed);
        updateRecordingTip(false);
        binding.recordingLayout.setVisibility(View.VISIBLE);
        // Any timer from an earlier recording is cancelled so only one ticks at a time.
        if (timer != null) {
            timer.cancel();
        }
        AmplitudeTimerTask task = new AmplitudeTimerTask(ChatInputPanel.this);
        timer = new Timer();
        // The first tick fires at once and then every 100 ms on the Timer's own thread, which is
        // why ticks go through amplitudeHandler.
        timer.schedule(task, 0L, 100L);
        binding.recordingSlideHint.setVisibility(View.VISIBLE);
        binding.recordingIcon.setImageResource(DrawableRes.icon_voice_recording_chat);
    }

    /**
     * Built with the looper of the thread constructing the panel, so the bars are redrawn on that
     * thread rather than the Timer thread.
     */
    public final Handler amplitudeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int amplitude = 1;
            // Scales the peak against 32767, the largest 16-bit sample, to a 0 to 10 level
            // truncated to an int. Example: a peak of 20000 gives 0.61 × 10 = 6.1, so level 6 and
            // 3 bars. Levels 0 to 2 or above 10 keep the default of 1 bar; 3 to 4 give 2, 5 to 6
            // give 3, 7 to 8 give 4, 9 to 10 give 5.
            int currentMaxAmplitude = (int) ((recorder.getCurrentRecordMaxAmplitude() * 1.0f / 32767.0f) * 10.0f);
            switch (currentMaxAmplitude) {
                case 5:
                case 6:
                    amplitude = 3;
                    break;
                case 3:
                case 4:
                    amplitude = 2;
                    break;
                case 7:
                case 8:
                    amplitude = 4;
                    break;
                case 9:
                case 10:
                    amplitude = 5;
                    break;
            }
            // Bar k is shown when the bar count is at least k, so the first bar is shown on every
            // tick.
            binding.volumeBar1.setVisibility(amplitude >= 1 ? View.VISIBLE : View.GONE);
            binding.volumeBar2.setVisibility(amplitude >= 2 ? View.VISIBLE : View.GONE);
            binding.volumeBar3.setVisibility(amplitude >= 3 ? View.VISIBLE : View.GONE);
            binding.volumeBar4.setVisibility(amplitude >= 4 ? View.VISIBLE : View.GONE);
            binding.volumeBar5.setVisibility(amplitude >= 5 ? View.VISIBLE : View.GONE);
        }
    };
    public ActionsPagerHolder actionsHolder;

    @Override
    public void onRecordSuccess(File audioFile, long duration, RecordType format) {
        // The audio message carries the file and duration exactly as the recorder reported them.
        IMMessage audioMessage = MessageBuilder.createAudioMessage(sessionInfo.sessionId, sessionInfo.sessionType, audioFile, duration);
        sessionInfo.messageSender.sendMessage(audioMessage);
    }

    @Override
    public void onRecordFail() {
        // A failure arriving after stopRecording or a drag-out cancel has cleared the flag shows
        // no toast.
        if (recording) {
            ToastUtils.show(StringResourceIds.recording_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * With cancel true the overlay switches to the cancel tip and cancel icon and hides the slide
     * hint; with false it shows the recording icon, the slide hint and the normal tip.
     */
    public final void updateRecordingTip(boolean cancel) {
        if (cancel) {
            binding.recordingTipText.setText(StringResourceIds.recording_cancel_tip);
            binding.recordingIcon.setImageResource(DrawableRes.icon_voice_cancel_chat);
            binding.recordingSlideHint.setVisibility(View.GONE);
        } else {
            binding.recordingIcon.setImageResource(DrawableRes.icon_voice_recording_chat);
            binding.recordingSlideHint.setVisibility(View.VISIBLE);
            binding.recordingTipText.setText(StringResourceIds.recording_cancel);
        }
    }

    /**
     * Nothing to do here; the callers that cancel already reset the UI themselves.
     */
    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // The overlay and amplitude ticks stop at once; the recording is only ended through the
        // recorder if the user confirms the popup.
        binding.recordingLayout.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
        }
        String message = sessionInfo.activity.getString(StringResourceIds.recording_max_time);
        ConfirmPopup dialog = new ConfirmPopup(sessionInfo.activity, message, new ConfirmPopup.PopupCallback() {
            @Override
            public void onCancel(PopupWindow popupWindow) {
                // Dismissing via cancel only closes the popup and makes no recorder call.
                popupWindow.dismiss();
            }

            @Override
            public void onConfirm(PopupWindow popupWindow) {
                popupWindow.dismiss();
                // Confirming hands the recorder true and the reported max time through
                // handleEndRecord.
                recorder.handleEndRecord(true, maxTime);
            }
        });
        dialog.show();
    }
}
