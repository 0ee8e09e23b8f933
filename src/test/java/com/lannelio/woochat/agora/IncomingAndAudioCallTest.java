package com.lannelio.woochat.agora;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.bean.rtm_event.BaseTalkInfo;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.utils.MyCallCustomInfo;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import apiserver.Store;
import app.call2.CallLauncher;
import app.call2.GsonUtils;
import io.agora.rtc.RtcEngine;

/**
 * An incoming video call opens its screen and connects when accepted, until the caller leaves,
 * and shows the caller; in the background it shows a notification until the caller cancels, and the next call's notification tells of that call; an audio call placed to a host connects and is charged, and back asks
 * before it hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingAndAudioCallTest {
    private static final String HOST_IM = "im10003";
    private static final long HOST_ID = 10003L;

    private CallTestSupport support;
    private Store.User me;
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        support = new CallTestSupport(8462);
        me = support.signIn();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            // Closing the screen ends its call, so the next test's call does not meet it as busy.
            if (!controller.get().isFinishing()) {
                controller.get().finish();
            }
            controller.destroy();
        }
        support.stop();
    }

    @Test
    public void incomingVideoCallIsAcceptedAndEndsWhenTheCallerLeaves() {
        String channelId = LocalImServer.invite(HOST_IM, me.imId, ChannelType.VIDEO, GsonUtils.toJson(
                new InviteTalkInfo(0, "incoming-channel", String.valueOf(HOST_ID), HOST_IM, new MyCallCustomInfo(false), null)));
        idle();
        Intent intent = shadowOf(support.app).getNextStartedActivity();
        assertEquals(RtcVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RtcVideoCallActivity> video = Robolectric.buildActivity(RtcVideoCallActivity.class, intent).create();
        controller = video;
        RtcVideoCallActivity activity = video.get();
        // The ring animation restarts itself when it ends, and Robolectric plays animations
        // through without the clock moving; it is stopped before the screen runs.
        activity.stopRingAnimation();
        video.start().resume().visible();
        assertEquals(View.VISIBLE, activity.viewBinding.llyInvitedOperation.getVisibility());

        activity.viewBinding.ivAccept.performClick();
        await(() -> {
            for (ChannelCommonEvent event : LocalImServer.eventsFor(HOST_IM)) {
                if (event instanceof InviteAckEvent && channelId.equals(event.getChannelBaseInfo().getChannelId())
                        && ((InviteAckEvent) event).getAckStatus() == InviteAckStatus.ACCEPT) {
                    return true;
                }
            }
            return false;
        });
        await(() -> RtcEngine.simulateRemoteUser((int) HOST_ID, true));
        await(() -> activity.remoteJoined);
        await(() -> me.stone == 940);

        RtcEngine.simulateRemoteUser((int) HOST_ID, false);
        await(activity::isFinishing);
    }

    @Test
    public void incomingCallInTheBackgroundShowsItsNotification() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) support.app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        String channelId = LocalImServer.invite(HOST_IM, me.imId, ChannelType.VIDEO, GsonUtils.toJson(
                new InviteTalkInfo(0, "background-channel", String.valueOf(HOST_ID), HOST_IM, new MyCallCustomInfo(false), null)));
        idle();
        NotificationManager notifications = (NotificationManager) support.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(1025);
        assertEquals("You have a call", shadowOf(notification).getContentTitle());
        assertTrue(shadowOf(notification).getContentText().toString().endsWith(" is calling you"));

        // The caller gives up: the notification goes.
        LocalImServer.cancelInvite(HOST_IM, me.imId, channelId, GsonUtils.toJson(new BaseTalkInfo()));
        idle();
        assertNull(shadowOf(notifications).getNotification(1025));

        // Dismissing the next call's notification tells of that call, not of the first.
        String nextChannelId = LocalImServer.invite(HOST_IM, me.imId, ChannelType.VIDEO, GsonUtils.toJson(
                new InviteTalkInfo(0, "background-channel-2", String.valueOf(HOST_ID), HOST_IM, new MyCallCustomInfo(false), null)));
        idle();
        Intent dismissed = shadowOf(shadowOf(notifications).getNotification(1025).deleteIntent).getSavedIntent();
        assertEquals(nextChannelId, dismissed.getStringExtra("invent_channelId"));
        LocalImServer.cancelInvite(HOST_IM, me.imId, nextChannelId, GsonUtils.toJson(new BaseTalkInfo()));
        idle();
    }

    @Test
    public void calleeOfACallFromAProfileSeesTheCaller() {
        // This user calls the host from its profile, which asks the server whether it may.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ItInfoActivity.start(from, "s10003");
        ItInfoActivity profile = Robolectric.buildActivity(ItInfoActivity.class, nextStarted(from)).setup().get();
        await(() -> profile.userBean != null);
        profile.binding.videoCallView.performClick();
        ActivityController<RtcVideoCallActivity> caller =
                Robolectric.buildActivity(RtcVideoCallActivity.class, nextStarted(profile)).setup();
        InvitedEvent invite = support.awaitInviteTo(HOST_IM);
        caller.get().viewBinding.llyCancel.performClick();
        await(caller.get()::isFinishing);
        caller.destroy();

        // The host's phone gets the invite the caller's screen sent.
        NIMClient.getService(AuthService.class).login(new LoginInfo(HOST_IM, support.server.store().user("s10003").imToken));
        LocalImServer.invite(me.imId, HOST_IM, ChannelType.VIDEO, invite.getCustomInfo());
        idle();
        ActivityController<RtcVideoCallActivity> video = Robolectric.buildActivity(RtcVideoCallActivity.class,
                shadowOf(support.app).getNextStartedActivity()).create();
        controller = video;
        video.get().stopRingAnimation();
        video.start().resume().visible();
        await(() -> me.nickname.equals(video.get().viewBinding.tvCallUser.getText().toString()));
    }

    @Test
    public void audioCallConnectsAndIsCharged() {
        RtcAudioCallActivity activity = audioCallToHost().get();
        InvitedEvent invite = support.awaitInviteTo(HOST_IM);
        LocalImServer.acceptInvite(HOST_IM, invite.getChannelBaseInfo().getChannelId(), GsonUtils.toJson(new BaseTalkInfo()));
        await(() -> RtcEngine.simulateRemoteUser((int) HOST_ID, true));
        await(() -> activity.connected);
        // A voice call costs 30 diamonds a minute.
        await(() -> me.stone == 970);

        activity.viewBinding.ivHangup.performClick();
        assertTrue(activity.isFinishing());
        await(() -> me.busyChannel == null);
    }

    @Test
    public void backAsksFirstAndCancelKeepsTheAudioCall() {
        RtcAudioCallActivity activity = audioCallToHost().get();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void audioCallGoesOutWhenOnlyStorageIsDenied() {
        shadowOf(support.app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone's permission dialog, which the screen opens to ask for what is missing.
        ComponentName dialog = new ComponentName(ShadowApplicationPackageManager.PERMISSION_CONTROLLER_PACKAGE_NAME, "GrantPermissionsActivity");
        shadowOf(support.app.getPackageManager()).addActivityIfNotPresent(dialog);
        IntentFilter filter = new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(support.app.getPackageManager()).addIntentFilterForActivity(dialog, filter);
        RtcAudioCallActivity activity = audioCallToHost().get();
        // The system asks for the two storage permissions and the user (or Android 13+) denies them.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        assertFalse(activity.isFinishing());
        support.awaitInviteTo(HOST_IM);
    }

    @Test
    public void aFailedAnswerDoesNotEndTheNextCallTenSecondsLater() {
        String channelId = LocalImServer.invite(HOST_IM, me.imId, ChannelType.VIDEO, GsonUtils.toJson(
                new InviteTalkInfo(0, "gone-channel", String.valueOf(HOST_ID), HOST_IM, new MyCallCustomInfo(false), null)));
        idle();
        ActivityController<RtcVideoCallActivity> video = Robolectric.buildActivity(RtcVideoCallActivity.class,
                shadowOf(support.app).getNextStartedActivity()).create();
        video.get().stopRingAnimation();
        video.start().resume().visible();
        // The host gives up and closes the channel just before this side answers, so the answer fails.
        LocalImServer.closeChannel(HOST_IM, channelId);
        video.get().viewBinding.ivAccept.performClick();
        await(video.get()::isFinishing);
        video.destroy();

        // This user then calls the host, whose phone is still ringing ten seconds later.
        audioCallToHost();
        support.awaitInviteTo(HOST_IM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(controller.get().isFinishing());
    }

    /** This user calls the host by voice; the call screen that opens is set up and torn down after the test. */
    private ActivityController<RtcAudioCallActivity> audioCallToHost() {
        UserBean host = new UserBean();
        host.imId = HOST_IM;
        host.userId = HOST_ID;
        CallLauncher.launchCall(Robolectric.buildActivity(Activity.class).setup().get(), CallType.AUDIO, host);
        Intent intent = shadowOf(support.app).getNextStartedActivity();
        assertEquals(RtcAudioCallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RtcAudioCallActivity> audio = Robolectric.buildActivity(RtcAudioCallActivity.class, intent).setup();
        controller = audio;
        return audio;
    }
}
