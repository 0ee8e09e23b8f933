package com.lannelio.woochat.agora;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.cyletix.android.ui.setting.SystemMsgActivity;
import com.lannelio.woochat.agora.activities.PreviewVideoStrategyActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.call2.CallState;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaving a call screen puts the call in a float window that finishing the call removes; the
 * cover-video call, when accepted and allowed, becomes a real video call.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatAndPreviewTest {
    private CallTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new CallTestSupport(8463);
        support.signIn();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private int windows() {
        WindowManager manager = (WindowManager) support.app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews().size();
    }

    @Test
    public void leavingTheCallShowsTheFloatWindowUntilTheCallEnds() {
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(support.app, RtcVideoCallActivity.class);
        intent.putExtra("key-calling-role", 0);
        intent.putExtra("rtc_channel_name", "float-channel");
        intent.putExtra("invent_fromAccountId", "im10004");
        intent.putExtra("key-calling-peer-userid", "10004");
        ActivityController<RtcVideoCallActivity> controller = Robolectric.buildActivity(RtcVideoCallActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        int before = windows();
        controller.pause();
        assertEquals(before + 1, windows());
        controller.get().finish();
        assertEquals(before, windows());
        controller.stop().destroy();
    }

    @Test
    public void acceptedCoverVideoBecomesARealCall() {
        UserBean host = new UserBean();
        host.imId = "im10005";
        host.userId = 10005L;
        host.nickname = "Host";
        Intent intent = new Intent(support.app, PreviewVideoStrategyActivity.class);
        intent.putExtra("intent_key_user", host);
        intent.putExtra("intent_key_video_url", "");
        intent.putExtra("invent_channelId", "preview-channel");
        // The IM message that asked for this call, as LifecycleHandler passes it.
        IMMessage message = MessageBuilder.createTextMessage(support.me.user.imId, SessionTypeEnum.P2P, "");
        Map<String, Object> extension = new HashMap<>();
        extension.put("strategyId", 7);
        extension.put("userId", 10005);
        message.setRemoteExtension(extension);
        intent.putExtra("strategy_msg", message);
        ActivityController<PreviewVideoStrategyActivity> controller = Robolectric.buildActivity(PreviewVideoStrategyActivity.class, intent).create();
        PreviewVideoStrategyActivity activity = controller.get();
        // Stopped for the reason given in IncomingAndAudioCallTest.
        activity.destroyed = true;
        activity.phoneAnimator.removeAllListeners();
        activity.phoneAnimator.cancel();
        controller.start().resume().visible();
        assertTrue(CallState.InstanceHolder.INSTANCE.answering);

        activity.binding.llAccept.performClick();
        await(activity::isFinishing);
        controller.pause().stop().destroy();
        await(() -> {
            Intent next = shadowOf(support.app).getNextStartedActivity();
            return next != null && RtcVideoCallActivity.class.getName().equals(next.getComponent().getClassName())
                    && "im10005".equals(next.getStringExtra("invent_fromAccountId"));
        });
    }

    @Test
    public void coverVideoMissingOnTheServerPlaysFromItsUrl() {
        // The app is open on a screen other than the chat.
        ActivityController<SystemMsgActivity> open = Robolectric.buildActivity(SystemMsgActivity.class).setup();
        String url = "https://cdn-file.woo.local:8463/media/missing_cover.mp4";
        LocalImServer.deliverMessage("im10005", MessageBuilder.createCustomMessage(support.me.user.imId,
                SessionTypeEnum.P2P, new CustomPreviewNERTCMsgAttachment("missing_cover", url, 5)));
        Intent[] preview = new Intent[1];
        await(() -> (preview[0] = shadowOf(support.app).getNextStartedActivity()) != null);
        assertEquals(PreviewVideoStrategyActivity.class.getName(), preview[0].getComponent().getClassName());
        // The server's 404 is no video: the screen plays the URL, not a downloaded file.
        assertEquals(url, preview[0].getStringExtra("intent_key_video_url"));
        open.pause().stop().destroy();
    }
}
