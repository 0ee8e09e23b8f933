/*
 * Handles the server's reply to the allow-call check sent when the user answers a preview video.
 * The activity is finished on every path. The reply decides whether a video call starts or which
 * purchase page opens. A failed request is handled like a non-member: it opens the VIP page.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.analytics.AnalyticsReporter;
import app.call2.CallHelperHolder;
import app.call2.CallLauncher;
import app.call2.CallState;
import com.lannelio.woochat.custom.CallType;
import app.util3.DialogUtils;

import java.util.Objects;

public class AllowCallResponseListener extends HttpResponeListenerImpl<AllowCallRe> {
    public final PreviewVideoStrategyActivity activity;

    public AllowCallResponseListener(PreviewVideoStrategyActivity previewVideoStrategyActivity) {
        this.activity = previewVideoStrategyActivity;
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onFailure(String str, int i, Throwable th) {
        DialogUtils.openVipPage(this.activity);
        this.activity.finish();
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onSuccess(String str, AllowCallRe allowCallRe) {
        if (allowCallRe.allowCall) {
            // Allowed: the preview becomes a real video call to its user. The preview is no longer
            // being answered once it finishes, so the call may start.
            this.activity.finish();
            CallState.InstanceHolder.INSTANCE.answering = false;
            CallLauncher.launchCall(this.activity, CallType.VIDEO, this.activity.user);
            return;
        }
        // A denied call is sorted by cause. A non-member gets the VIP page, with the pending
        // analytics source cleared to an empty string. A member without enough balance gets the
        // diamond recharge page. A member who has enough but is still denied gets no page before
        // the screen closes.
        if (!allowCallRe.member) {
            Objects.requireNonNull(CallHelperHolder.InstanceHolder.INSTANCE.helper);
            AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "";
            DialogUtils.openVipPage(this.activity);
        } else if (!allowCallRe.enough) {
            DialogUtils.openDiamondRecharge(this.activity);
        }
        this.activity.finish();
    }
}
