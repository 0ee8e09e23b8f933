package com.lannelio.woochat.agora;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.ui.rate.RateActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.bean.rtm_event.BaseTalkInfo;
import com.lannelio.woochat.agora.bean.rtm_event.RefuseTalkInfo;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.Store;
import app.call2.CallLauncher;
import app.call2.GsonUtils;
import io.agora.rtc.RtcEngine;

/**
 * A video call placed to a host: it rings, connects when the host accepts, is charged per minute
 * and ends on hang-up, then offers to rate the host; or ends when the host rejects or never
 * answers, a match call after its ten-second countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private static final String HOST_IM = "im10002";
    private static final long HOST_ID = 10002L;

    private CallTestSupport support;
    private Store.User me;
    private ActivityController<RtcVideoCallActivity> controller;

    @Before
    public void setUp() throws Exception {
        support = new CallTestSupport(8461);
        me = support.signIn();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
        support.stop();
    }

    /** Places the call as the popular list does and returns the invite the host got. */
    private InvitedEvent placeCall() {
        return placeCall(false);
    }

    private InvitedEvent placeCall(boolean matchCall) {
        UserBean host = new UserBean();
        host.imId = HOST_IM;
        host.userId = HOST_ID;
        host.nickname = "Host";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallLauncher.launchCall(from, CallType.VIDEO, host);
        Intent intent = shadowOf(support.app).getNextStartedActivity();
        assertEquals(RtcVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("matchCall", matchCall);
        controller = Robolectric.buildActivity(RtcVideoCallActivity.class, intent).setup();
        return support.awaitInviteTo(HOST_IM);
    }

    @Test
    public void acceptedCallConnectsIsChargedFollowsAndHangsUp() {
        InvitedEvent invite = placeCall();
        RtcVideoCallActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.viewBinding.llyCancel.getVisibility());

        LocalImServer.acceptInvite(HOST_IM, invite.getChannelBaseInfo().getChannelId(),
                GsonUtils.toJson(new BaseTalkInfo()));
        // The caller fetches its RTC token and joins; then the host appears in the channel.
        await(() -> RtcEngine.simulateRemoteUser((int) HOST_ID, true));
        await(() -> activity.remoteJoined);
        assertEquals(View.VISIBLE, activity.viewBinding.llyDialogOperation.getVisibility());
        // The first minute is charged at once: 60 diamonds.
        await(() -> me.stone == 940);
        assertNotNull(me.busyChannel);
        // The caller can follow the host from the call.
        await(() -> activity.viewBinding.rlFollow.getVisibility() == View.VISIBLE);
        activity.viewBinding.rlFollow.performClick();
        await(() -> me.following.contains(HOST_ID));
        // The server records the follow before its answer reaches the screen.
        await(() -> activity.viewBinding.rlFollow.getVisibility() == View.GONE);

        activity.viewBinding.ivHangup.performClick();
        assertTrue(activity.isFinishing());
        await(() -> me.busyChannel == null);
        controller.destroy();
    }

    @Test
    public void hungUpCallOpensRatingWhichRecordsScoreAndTag() {
        InvitedEvent invite = placeCall();
        RtcVideoCallActivity activity = controller.get();
        LocalImServer.acceptInvite(HOST_IM, invite.getChannelBaseInfo().getChannelId(),
                GsonUtils.toJson(new BaseTalkInfo()));
        await(() -> RtcEngine.simulateRemoteUser((int) HOST_ID, true));
        // Connected: the server says this user has not rated the host yet.
        await(() -> !activity.skipRate);
        activity.viewBinding.ivHangup.performClick();
        controller.destroy();
        Intent rate = shadowOf(support.app).getNextStartedActivity();
        assertEquals("com.cyletix.android.rate", rate.getAction());
        assertEquals(HOST_IM, rate.getStringExtra("intent_key_user_im_id"));

        RateActivity screen = Robolectric.buildActivity(RateActivity.class, rate).setup().get();
        RecyclerView tags = screen.findViewById(com.cyletix.android.R.id.rv_tags);
        await(() -> screen.userStringId != null && tags.findViewHolderForAdapterPosition(0) != null);
        screen.ratingBar.setRating(4);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(com.cyletix.android.R.id.tv_submit).performClick();
        await(screen::isFinishing);
        assertEquals(support.app.getString(com.cyletix.android.R.string.rate_suc), ShadowToast.getTextOfLatestToast());
        Store.User host = support.server.store().user("s10002");
        assertEquals(1, host.scoreCount);
        assertEquals(Integer.valueOf(1), host.tagCounts.get(1));
    }

    @Test
    public void rejectedCallCloses() {
        InvitedEvent invite = placeCall();
        LocalImServer.rejectInvite(HOST_IM, invite.getChannelBaseInfo().getChannelId(),
                GsonUtils.toJson(new RefuseTalkInfo("", null)));
        await(() -> controller.get().isFinishing());
        assertEquals(support.app.getString(com.cyletix.android.R.string.avchat_has_reject), ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void unansweredMatchCallCountsDownThenShowsMissedAndCloses() {
        placeCall(true);
        RtcVideoCallActivity activity = controller.get();
        // The match countdown shows the seconds left, once a second from 10.
        await(() -> "5".equals(activity.viewBinding.tvMatchTime.getText().toString()));
        await(() -> activity.viewBinding.llYouMissed.getVisibility() == View.VISIBLE);
        // The heart-broken animation plays once, then the screen closes and the invite is withdrawn.
        await(activity::isFinishing);
        await(() -> {
            for (ChannelCommonEvent event : LocalImServer.eventsFor(HOST_IM)) {
                if (event instanceof CanceledInviteEvent && me.imId.equals(event.getFromAccountId())) {
                    return true;
                }
            }
            return false;
        });
        controller.destroy();
    }

    @Test
    public void unansweredCallTimesOut() {
        placeCall();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> controller.get().isFinishing());
        assertEquals(support.app.getString(com.cyletix.android.R.string.avchat_no_pick_up), ShadowToast.getTextOfLatestToast());
        assertNull(me.busyChannel);
        controller.destroy();
    }
}
