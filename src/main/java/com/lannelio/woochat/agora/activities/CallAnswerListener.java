package com.lannelio.woochat.agora.activities;

import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import app.call2.CallLauncher;
import app.util3.DialogUtils;
import toast.ToastUtils;

/**
 * The server's answer when the callee taps accept on a call screen. Allowed: the invite is
 * accepted; for a strategy call, which has no invite, the screen closes and a real call to that
 * user is placed. Not allowed: the VIP page (not a member) or the recharge page (too few
 * diamonds) opens and the screen closes, rejecting the invite.
 */
public class CallAnswerListener extends HttpResponeListenerImpl<AllowCallRe> {
    public final BaseWooActivity activity;
    public final boolean strategyCall;
    public final boolean video;

    public CallAnswerListener(RtcVideoCallActivity activity) {
        this.activity = activity;
        this.strategyCall = activity.strategyCall;
        this.video = true;
    }

    public CallAnswerListener(RtcAudioCallActivity activity) {
        this.activity = activity;
        this.strategyCall = activity.strategyMode;
        this.video = false;
    }

    @Override
    public void onSuccess(String path, AllowCallRe re) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (re.allowCall) {
            if (strategyCall) {
                UserBean peer = video ? ((RtcVideoCallActivity) activity).remoteUser : ((RtcAudioCallActivity) activity).peerUser;
                activity.finish();
                if (peer != null) {
                    CallLauncher.launchCall(activity, video ? CallType.VIDEO : CallType.AUDIO, peer);
                }
                return;
            }
            InvitedEvent invite = RtcManager.Holder.INSTANCE.invitedEvent;
            if (invite != null) {
                // The loading shown by the accept tap stays until the peer joins.
                RtcManager.Holder.INSTANCE.accept(invite);
                return;
            }
            activity.finish();
            return;
        }
        activity.hideLoading();
        if (!re.member) {
            DialogUtils.openVipPage(activity);
        } else if (!re.enough) {
            DialogUtils.openDiamondRecharge(activity);
        }
        activity.finish();
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        activity.hideLoading();
        ToastUtils.show(error != null && error.getMessage() != null ? error.getMessage() : String.valueOf(code));
    }
}
