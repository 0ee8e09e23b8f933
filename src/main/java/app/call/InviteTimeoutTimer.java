/*
 * Ends a ring that ran out. This happens only while the helper's listener is non-null. It sends
 * the peer a call record with status 4, sets timedOut, tells the UI through onTimeout and leaves
 * the call.
 */
package app.call;

import android.os.CountDownTimer;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;

import app.ui.binding.CallInfo;

import app.call.callback.CallListener;

public class InviteTimeoutTimer extends CountDownTimer {
    public final SwCallHelper helper;

    public InviteTimeoutTimer(SwCallHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        CallListener listener = helper.listener;
        if (listener != null) {
            CallInfo info = helper.callInfo;
            // No call record is sent when callInfo is null; when present, its customInfo must be
            // an InviteTalkInfo for the cast that supplies rAccId.
            if (info  != null)
                SwCallHelper.sendCallMessage(helper,(ChannelType) info.channelType,(String) info.accountId,4,0,((InviteTalkInfo )info.customInfo).rAccId);
            // leaveCall ends in resetState, which clears timedOut again, so the flag is only seen
            // by onTimeout and what it calls.
            helper.timedOut = true;
            if (helper.uiCallback != null) {
                helper.uiCallback.onTimeout();
            }
            helper.leaveCall(null);
        }
    }
}
