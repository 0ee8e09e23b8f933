package com.lannelio.woochat.chat;

import static com.lannelio.woochat.chat.ChatTestSupport.await;
import static com.lannelio.woochat.chat.ChatTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyletix.android.R;
import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woodata.entities.Answer;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsReporter;
import app.binding.ChatInputBinding;
import app.chat3.AudioPlayManager;
import app.chat3.LifecycleHandler;

/**
 * Received messages: the notification of one that arrives in the background, and those the chat
 * acts on: translation, Q&A cards, call records, voice messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    private ChatTestSupport chat;

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestSupport();
        chat.login("10005", "s10001");
    }

    @After
    public void tearDown() {
        chat.stop();
    }

    /** The peer sends the message; returns its row once the chat shows it. */
    private View receive(IMMessage message) {
        int before = chat.rows().size();
        LocalImServer.deliverMessage(chat.peer.imId, message);
        await(() -> chat.rows().size() == before + 1);
        idle();
        return chat.rowView(before);
    }

    private View bubble(View row) {
        return row.findViewById(R.id.msg_container_with_reply_tip);
    }

    @Test
    public void messageArrivingInTheBackgroundPostsANotificationThatOpensThatChat() {
        chat.open();
        chat.controller.pause().stop().destroy();
        chat.controller = null;
        assertTrue(LifecycleHandler.Holder.INSTANCE.inBackground);
        NotificationManager manager = chat.app.getSystemService(NotificationManager.class);
        LocalImServer.deliverMessage(chat.peer.imId,
                MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "are you there"));
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(chat.peer.nickname, shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
        List<?> content = (List<?>) open.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        assertEquals(chat.peer.imId, ((IMMessage) content.get(0)).getSessionId());

        // A sender with no avatar gets one too.
        chat.server.store().user("s10002").icon = "";
        LocalImServer.deliverMessage("im10002",
                MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "hello"));
        await(() -> shadowOf(manager).getAllNotifications().size() == 2);
    }

    @Test
    public void failedTranslationHidesTheSpinnerAndOffersTranslateAgain() {
        chat.open();
        View row = receive(MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "hola amigo"));
        View button = row.findViewById(R.id.translate_btn);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.translate_loading).getVisibility());
        await(() -> chat.rows().get(0).getLocalExtension() != null
                && Boolean.FALSE.equals(chat.rows().get(0).getLocalExtension().get("translate_state")));
        idle();
        View shown = chat.rowView(0);
        assertEquals(View.GONE, shown.findViewById(R.id.translate_loading).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.translate_btn).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_translate).getVisibility());
        assertEquals(List.of("hola amigo", "Translate"), ChatTestSupport.texts(bubble(shown)));
    }

    @Test
    public void answeringTheQuestionCardSendsTheAnswerAndWaitsForAReply() {
        chat.open();
        List<Answer> answers = new ArrayList<>();
        for (String text : new String[]{"Yes", "No"}) {
            Answer answer = new Answer();
            answer.answer = text;
            answer.ids = text.toLowerCase();
            answers.add(answer);
        }
        IMMessage question = MessageBuilder.createCustomMessage(chat.me.user.imId, SessionTypeEnum.P2P,
                new CustomMsgQuestionAttachment("Do you like music?", answers));
        Map<String, Object> strategy = new HashMap<>();
        strategy.put("strategyId", 7);
        strategy.put("userId", (int) chat.peer.userId);
        question.setRemoteExtension(strategy);
        receive(question);
        ChatInputBinding screen = chat.fragment().binding;
        assertEquals(View.VISIBLE, screen.questionContainer.getVisibility());
        assertEquals("Do you like music?", screen.questionTitle.getText().toString());
        assertEquals(List.of("Yes", "No"), ChatTestSupport.texts(screen.answerContainer));
        assertEquals(View.GONE, screen.inputArea.rootInLayout.getVisibility());

        screen.answerContainer.getChildAt(0).performClick();
        await(() -> chat.rows().size() == 2 && chat.rows().get(1).getStatus() == MsgStatusEnum.success);
        assertEquals("Yes", ((AnswerCustomMsgAttachment) chat.rows().get(1).getAttachment()).getAnswer());
        idle();
        assertEquals(View.GONE, screen.questionContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.inputArea.waitingLayout.getVisibility());
        assertTrue(chat.peerHistory().get(1).getAttachment() instanceof AnswerCustomMsgAttachment);
    }

    @Test
    public void tappingAVideoCallRecordCallsThePeerBack() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.myAccount().stone = 1000;
        chat.open();
        View row = receive(MessageBuilder.createCustomMessage(chat.me.user.imId, SessionTypeEnum.P2P,
                new CustomNERTCMsgAttachment(2, 30, false)));
        assertTrue(ChatTestSupport.texts(row).containsAll(List.of("Video call invitation", "Tap to call back now")));

        bubble(row).performClick();
        Intent call = chat.awaitStarted(RtcVideoCallActivity.class.getName());
        assertEquals(chat.peer.imId, call.getStringExtra("invent_fromAccountId"));
    }

    @Test
    public void tappingAVoiceCallRecordAsNonVipOpensTheVipScreen() {
        chat.open();
        View row = receive(MessageBuilder.createCustomMessage(chat.me.user.imId, SessionTypeEnum.P2P,
                new CustomNERTCMsgAttachment(CustomNERTCMsgAttachment.CALL_TYPE_AUDIO, 30, false)));
        assertTrue(ChatTestSupport.texts(row).contains("Voice call invitation"));

        bubble(row).performClick();
        chat.awaitStarted("com.cyletix.android.vip");
        assertEquals("chat_voice_call", AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource);
    }

    @Test
    public void tappingAVoiceMessagePlaysItToTheEndAndMarksItRead() throws Exception {
        chat.open();
        // One second at the recorder's 2000 bytes a second.
        File clip = new File(chat.app.getCacheDir(), "clip.aac");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2000]);
        }
        View row = receive(MessageBuilder.createAudioMessage(chat.me.user.imId, SessionTypeEnum.P2P, clip, 1000));
        assertEquals(List.of("1\""), ChatTestSupport.texts(bubble(row)));

        bubble(row).performClick();
        idle();
        AudioPlayManager player = AudioPlayManager.getInstance();
        assertTrue(player.isPlaying());
        IMMessage message = chat.rows().get(0);
        assertEquals(message.getUuid(), player.getPlayingMessage().getUuid());
        assertEquals(MsgStatusEnum.read, message.getStatus());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(player.isPlaying());
        assertNull(player.getPlayingMessage());
    }
}
