/*
 * Handles the reply to sending a call invite. On success the shared instance is marked outgoing
 * and the UI is told the invite went out. The signalling channel id is recorded, and a fresh ring
 * timer starts with helper.ringTimeoutMs and one-second ticks. Error codes 10201 and 10202 are
 * also treated as a sent invite but request an RTC token instead of starting the timer. Other
 * failures and exceptions call SwCallHelper.failAndReset.
 */
package app.call;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import logging.AppLogger;

public class InviteSendCallback implements RequestCallback {
    public final SwCallHelper helper;
    public final InviteParamBuilder builder;
    public final String channelId;
    public final String channelName;

    public InviteSendCallback(SwCallHelper helper, InviteParamBuilder builder, String channelId, String channelName) {
        this.helper = helper;
        this.builder = builder;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public void onSuccess(Object obj) {
        // Call state and the UI callback go through the shared instance, while the channel id and
        // the timer go through helper.
        SwCallHelper instance = SwCallHelper.InstanceHolder.instance;
        instance.callState = SwCallHelper.STATE_OUTGOING;
        instance.uiCallback.onInviteSent(this.builder);
        this.helper.imChannelId = this.channelId;
        // Any earlier ring timer is canceled before the new one is assigned, so two timers never
        // count down together.
        this.helper.cancelRingTimer();
        this.helper.ringTimer = new InviteTimeoutTimer(this.helper, this.helper.ringTimeoutMs, 1000L);
        this.helper.ringTimer.start();
    }

    @Override
    public void onFailed(final int code) {
        AppLogger.log("SwCallHelper", "sendInvited failed channelName = " + channelName + " code = " + code);
        // For these two codes the invite counts as sent, and a token for the RTC channel is
        // requested with an empty second argument and the shared uid.
        if (code == 10201 || code == 10202) {
            SwCallHelper instance = SwCallHelper.InstanceHolder.instance;
            instance.callState = SwCallHelper.STATE_OUTGOING;
            instance.uiCallback.onInviteSent(this.builder);
            this.helper.requestSwToken(this.channelName, "", instance.callConfig.uid);
            this.helper.imChannelId = this.channelId;
            return;
        }
        SwCallHelper.failAndReset(this.helper, code, this.channelId);
    }

    @Override
    public void onException(Throwable th) {
        // An exception is reported with code -1 and this callback's channel id.
        SwCallHelper.failAndReset(this.helper, -1, this.channelId);
    }
}
