package com.lannelio.woochat.chat;

import static com.lannelio.woochat.chat.ChatTestSupport.await;
import static com.lannelio.woochat.chat.ChatTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.activitys.P2PMoreActivity;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.MsgTextLayoutBinding;

/** The one-to-one chat: opening it, history and live messages, sending and resending, its more menu. */
@RunWith(RobolectricTestRunner.class)
public class P2PChatTest {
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

    /** Messages from the peer, "m1" first, each a little later than the one before. */
    private List<String> receive(int count) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            texts.add("m" + i);
            LocalImServer.deliverMessage(chat.peer.imId,
                    MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "m" + i));
            Thread.sleep(2);
        }
        idle();
        return texts;
    }

    private MsgTextLayoutBinding textBar() {
        return chat.fragment().binding.inputArea.jumpLandIcon;
    }

    /** Types the text into the field and taps send. */
    private void send(String text) {
        EditText field = textBar().inputField;
        field.requestFocus();
        field.setText(text);
        field.setSelection(text.length());
        textBar().sendButton.performClick();
    }

    private IMMessage last() {
        List<IMMessage> rows = chat.rows();
        return rows.get(rows.size() - 1);
    }

    @Test
    public void openChatShowsPeerWithLatestHistoryPageAndPullLoadsOlder() throws Exception {
        List<String> sent = receive(25);
        P2PMessageActivity screen = chat.open();
        MessageFragment fragment = chat.fragment();
        assertEquals(chat.peer.imId, fragment.account);
        assertEquals(chat.peer.userStringId, screen.user.userStringId);
        await(() -> chat.rows().size() == 20);
        assertEquals(sent.subList(5, 25), chat.rowTexts());

        fragment.messageListPanel.panel.payView.autoRefresh();
        await(() -> chat.rows().size() == 25);
        assertEquals(sent, chat.rowTexts());
    }

    @Test
    public void chatLaidOutOnScreenShowsSentAndReceivedMessages() throws Exception {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        receive(1);
        P2PMessageActivity screen = chat.open();
        send("hello there");
        await(() -> chat.rows().size() == 2 && last().getStatus() == MsgStatusEnum.success);
        idle();
        List<String> shown = ChatTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("m1", "hello there")));
    }

    @Test
    public void liveMessageOfThisChatJoinsTheEndAndOthersStayOut() throws Exception {
        List<String> texts = receive(2);
        chat.open();
        await(() -> chat.rows().size() == 2);

        LocalImServer.deliverMessage("im10002",
                MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "from someone else"));
        LocalImServer.deliverMessage(chat.peer.imId,
                MessageBuilder.createTextMessage(chat.me.user.imId, SessionTypeEnum.P2P, "live"));
        texts.add("live");
        await(() -> chat.rows().size() == 3);
        idle();
        assertEquals(texts, chat.rowTexts());
        assertTrue(ChatTestSupport.texts(chat.rowView(2)).contains("live"));
    }

    @Test
    public void sentTextShowsAsSentAndReachesThePeer() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.open();
        send("hello there");
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertEquals("hello there", last().getContent());
        assertEquals("", textBar().inputField.getText().toString());

        List<IMMessage> peerSide = chat.peerHistory();
        assertEquals(1, peerSide.size());
        assertEquals("hello there", peerSide.get(0).getContent());
        assertEquals(MsgDirectionEnum.In, peerSide.get(0).getDirect());
    }

    @Test
    public void twoTextsSentBackToBackBothReachThePeer() {
        chat.open();
        send("first");
        send("second");
        // The other side looks in until both have come.
        await(() -> chat.peerHistory().size() == 2);
        List<String> peerSide = new ArrayList<>();
        for (IMMessage message : chat.peerHistory()) {
            peerSide.add(message.getContent());
        }
        // Each text passes its own server checks, so either may arrive first.
        assertTrue(peerSide.containsAll(List.of("first", "second")));
        assertEquals(MsgStatusEnum.success, chat.rows().get(0).getStatus());
        assertEquals(MsgStatusEnum.success, last().getStatus());
    }

    @Test
    public void textWithABlockedWordIsNotSent() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        LocalImServer.setAntiSpamWord("blockedword", 2);
        chat.open();
        send("a blockedword here");
        await(() -> chat.rows().size() == 1);
        idle();
        assertEquals(MsgTypeEnum.tip, last().getMsgType());
        assertEquals(List.of(), ChatTestSupport.texts(chat.rowView(0).findViewById(R.id.message_item_content)));
        assertEquals(0, chat.peerHistory().size());
    }

    @Test
    public void emojiPickedGoesIntoTheTextAndIsSent() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.open();
        textBar().inputField.requestFocus();
        textBar().inputField.setText("hi ");
        textBar().inputField.setSelection(3);
        textBar().emojiButton.performClick();
        idle();
        GridView picker = chat.fragment().binding.inputArea.backgroundIcon;
        assertEquals(View.VISIBLE, picker.getVisibility());
        String emoji = (String) picker.getAdapter().getItem(0);
        picker.performItemClick(null, 0, 0);
        assertEquals("hi " + emoji, textBar().inputField.getText().toString());

        textBar().sendButton.performClick();
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertEquals("hi " + emoji, last().getContent());
    }

    private MotionEvent touch(int action, long downTime, View view, int dy) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + 5, at[1] + 5 + dy, 0);
    }

    @Test
    public void heldRecordButtonSendsVoiceMessageOfThatLength() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.open();
        textBar().textToggle.performClick();
        idle();
        View record = textBar().recordButton;
        assertEquals(View.VISIBLE, record.getVisibility());
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down, record, 0));
        idle();
        assertEquals(View.VISIBLE, chat.fragment().binding.recordingLayout.getVisibility());
        advance(2000);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down, record, 0));
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertEquals(MsgTypeEnum.audio, last().getMsgType());
        assertEquals(2000, ((AudioAttachment) last().getAttachment()).getDuration(), 100);
        assertEquals(View.GONE, chat.fragment().binding.recordingLayout.getVisibility());
    }

    @Test
    public void slidingUpOffTheRecordButtonCancelsTheVoiceMessage() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.open();
        textBar().textToggle.performClick();
        idle();
        View record = textBar().recordButton;
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down, record, 0));
        advance(1000);
        assertEquals(View.VISIBLE, chat.fragment().binding.recordingLayout.getVisibility());
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, down, record, -200));
        idle();
        assertEquals(View.GONE, chat.fragment().binding.recordingLayout.getVisibility());
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down, record, -200));
        advance(1000);
        assertEquals(0, chat.rows().size());
    }

    @Test
    public void pickedPictureIsSentAsImage() throws Exception {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        chat.open();
        File picture = new File(chat.app.getCacheDir(), "picked.png");
        Files.copy(Paths.get(System.getProperty("apiserver.dir"), "media", "photo_1.png"), picture.toPath());
        textBar().imageButton.performClick();
        idle();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertEquals(MsgTypeEnum.image, last().getMsgType());
        assertEquals(picture.getPath(), ((ImageAttachment) last().getAttachment()).getPath());
        assertEquals(MsgTypeEnum.image, chat.peerHistory().get(0).getMsgType());
    }

    @Test
    public void refusedSendShowsFailedAndTappingTheAlertResendsIt() {
        // No free messages left and not a VIP: the server refuses.
        chat.myAccount().freeMsgsUsed.put(chat.peer.userId, 3);
        chat.open();
        send("are you there");
        // The row is redrawn by a posted refresh after the status changes, so wait for the row.
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.fail
                && chat.rowView(0).findViewById(R.id.msg_item_alert).getVisibility() == View.VISIBLE);
        View alert = chat.rowView(0).findViewById(R.id.msg_item_alert);

        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
        alert.performClick();
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success
                && chat.rowView(0).findViewById(R.id.msg_item_alert).getVisibility() == View.GONE);
        assertEquals("are you there", last().getContent());
        assertEquals(1, chat.peerHistory().size());
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void moreMenuReportsAndBlocksThePeer() {
        P2PMessageActivity screen = chat.open();
        screen.findViewById(R.id.iv_more).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        P2PMoreActivity menu = Robolectric.buildActivity(P2PMoreActivity.class, more).setup().get();
        menu.findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.cyletix.android.report", report.getAction());
        assertEquals(chat.peer.userStringId, report.getStringExtra("userStringId"));

        menu.findViewById(R.id.tv_block).performClick();
        await(menu::isFinishing);
        assertTrue(chat.myAccount().blocked.contains(chat.peer.userId));
    }
}
