package com.lannelio.woochat.chat;

import static com.lannelio.woochat.chat.ChatTestSupport.await;
import static com.lannelio.woochat.chat.ChatTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.wooui.ui.ScanImageActivity;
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

import java.util.List;

import app.binding.BottomLayoutBinding;

/** What the chat charges for or gates: the free-message quota, gifts and private photos. */
@RunWith(RobolectricTestRunner.class)
public class ChatGateTest {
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

    private BottomLayoutBinding input() {
        return chat.fragment().binding.inputArea;
    }

    private void send(String text) {
        EditText field = input().jumpLandIcon.inputField;
        field.requestFocus();
        field.setText(text);
        input().jumpLandIcon.sendButton.performClick();
    }

    private IMMessage last() {
        List<IMMessage> rows = chat.rows();
        return rows.get(rows.size() - 1);
    }

    private void makeVip() {
        chat.myAccount().vipUntil = System.currentTimeMillis() + 86_400_000L;
    }

    @Test
    public void nonVipPastTheFreeQuotaGetsTheVipPrompt() {
        chat.myAccount().freeMsgsUsed.put(chat.peer.userId, 2);
        chat.open();
        await(() -> input().jumpLandIcon.sendStatusView.getVisibility() == View.VISIBLE
                && input().jumpText.getVisibility() == View.INVISIBLE);

        send("last free one");
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertNull(chat.nextStarted());

        send("one too many");
        await(() -> chat.rows().size() == 2 && last().getStatus() == MsgStatusEnum.fail);
        chat.awaitStarted("com.cyletix.android.vip");
        assertEquals(1, chat.peerHistory().size());
    }

    @Test
    public void chatOpenedWithTheQuotaUsedShowsTheVipBarInsteadOfTheTextBar() {
        chat.myAccount().freeMsgsUsed.put(chat.peer.userId, 3);
        chat.open();
        await(() -> input().jumpText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, input().jumpLandIcon.sendStatusView.getVisibility());

        input().sheIcon.performClick();
        chat.awaitStarted("com.cyletix.android.vip");
    }

    /** Opens the gift panel and taps the first gift of the first page. */
    private void pickFirstGift() {
        input().jumpLandIcon.giftButton.performClick();
        await(() -> input().goldIcon.getRoot().getVisibility() == View.VISIBLE
                && input().goldIcon.banner.findViewById(R.id.rv_gift_page) != null);
        RecyclerView page = input().goldIcon.banner.findViewById(R.id.rv_gift_page);
        await(() -> page.findViewHolderForAdapterPosition(0) != null);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void giftSentWithDiamondsJoinsTheChatAndLowersTheBalance() {
        makeVip();
        chat.myAccount().stone = 100;
        chat.open();
        TextView balance = input().goldIcon.diamondsText;
        await(() -> "100".equals(balance.getText().toString()));

        pickFirstGift();
        input().goldIcon.sendButton.performClick();
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);
        assertEquals("Rose", ((CustomMsgSendGiftAttachment) last().getAttachment()).getGiftName());
        assertEquals(90, chat.myAccount().stone);
        await(() -> "90".equals(balance.getText().toString()));
        assertEquals(View.GONE, input().goldIcon.getRoot().getVisibility());
        assertTrue(ChatTestSupport.texts(chat.rowView(0)).toString().contains("Rose"));
    }

    @Test
    public void giftPanelRechargeLinkOpensTheDiamondScreen() {
        chat.open();
        input().jumpLandIcon.giftButton.performClick();
        await(() -> input().goldIcon.getRoot().getVisibility() == View.VISIBLE);
        input().goldIcon.rechargeLayout.performClick();
        Intent intent = chat.awaitStarted("com.cyletix.android.diamondrecharge");
        assertEquals(DiamondActivity.class.getName(),
                chat.app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void giftAfterTheFreeQuotaIsUsedReachesThePeer() {
        chat.myAccount().freeMsgsUsed.put(chat.peer.userId, 2);
        chat.myAccount().stone = 100;
        chat.open();
        await(() -> input().jumpLandIcon.sendStatusView.getVisibility() == View.VISIBLE);
        send("last free one");
        await(() -> chat.rows().size() == 1 && last().getStatus() == MsgStatusEnum.success);

        pickFirstGift();
        input().goldIcon.sendButton.performClick();
        await(() -> chat.rows().size() == 2 && last().getStatus() != MsgStatusEnum.sending);
        assertEquals(MsgStatusEnum.success, last().getStatus());
        assertTrue(chat.peerHistory().get(1).getAttachment() instanceof CustomMsgSendGiftAttachment);
    }

    @Test
    public void giftWithoutEnoughDiamondsOpensRechargeAndSendsNothing() {
        makeVip();
        chat.open();
        pickFirstGift();
        input().goldIcon.sendButton.performClick();
        chat.awaitStarted("com.cyletix.android.diamondrecharge");
        assertEquals(0, chat.rows().size());
        assertEquals(0, chat.myAccount().stone);
    }

    /** The peer sends its private photo; the chat shows it locked. */
    private View receivePrivatePhoto() {
        LocalImServer.deliverMessage(chat.peer.imId, MessageBuilder.createCustomMessage(chat.me.user.imId,
                SessionTypeEnum.P2P, new CustomMsgStrategyPictureAttachment("100015",
                        "https://cdn-file.woo.local:8443/media/photo_6.png")));
        await(() -> chat.rows().size() == 1);
        View row = chat.rowView(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_lock).getVisibility());
        return row;
    }

    /** Taps the locked photo and confirms the unlock prompt. */
    private void unlock(View row) {
        MessageFragment fragment = chat.fragment();
        await(() -> fragment.privateImageConfig != null);
        row.findViewById(R.id.msg_container_with_reply_tip).performClick();
        await(() -> fragment.priPhotoDialog != null && fragment.priPhotoDialog.getView() != null);
        TextView prompt = fragment.priPhotoDialog.getView().findViewById(R.id.tv_des);
        assertTrue(prompt.getText().toString().contains("20"));
        fragment.priPhotoDialog.getView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void privatePhotoUnlockedWithDiamondsOpensTheViewer() {
        makeVip();
        chat.myAccount().stone = 100;
        chat.open();
        unlock(receivePrivatePhoto());
        Intent viewer = chat.awaitStarted(ScanImageActivity.class.getName());
        assertTrue(String.valueOf(viewer.getSerializableExtra("list")).contains("/media/photo_6.png"));
        assertEquals(80, chat.myAccount().stone);
        idle();
        assertEquals(View.GONE, chat.rowView(0).findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void privatePhotoWithoutDiamondsOpensRechargeAndStaysLocked() {
        makeVip();
        chat.open();
        unlock(receivePrivatePhoto());
        chat.awaitStarted("com.cyletix.android.diamondrecharge");
        assertEquals(View.VISIBLE, chat.rowView(0).findViewById(R.id.iv_lock).getVisibility());
    }
}
