/*
 * Click listener for the preview strategy screen, where action 0 answers the preview and any other
 * value declines it. Answering marks the activity ended, stops the ring animation and sound,
 * records an analytics event, and asks the server whether a video call to the previewed user is
 * allowed. AllowCallResponseListener then finishes the screen. Declining only stops the sound and
 * finishes.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.AnimatorSet;
import android.view.View;

import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woodata.entities.request.AllowCallReq;

import app.call2.CallHelperHolder;
import app.network.ApiClient;

import java.util.Map;
import java.util.Objects;

public final class PreviewStrategyClickListener implements View.OnClickListener {
    public final int action;
    public final PreviewVideoStrategyActivity activity;

    public PreviewStrategyClickListener(PreviewVideoStrategyActivity previewVideoStrategyActivity, int i) {
        this.action = i;
        this.activity = previewVideoStrategyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PreviewVideoStrategyActivity previewVideoStrategyActivity = this.activity;
                previewVideoStrategyActivity.callEnded = true;
                previewVideoStrategyActivity.destroyed = true;
                // Listeners are removed before the cancel, so the animator's end callbacks do not
                // fire while the preview is being answered.
                AnimatorSet animatorSet = previewVideoStrategyActivity.phoneAnimator;
                if (animatorSet != null) {
                    animatorSet.removeAllListeners();
                    previewVideoStrategyActivity.phoneAnimator.cancel();
                }
                Map<String, Object> remoteExtension = previewVideoStrategyActivity.strategyMsg.getRemoteExtension();
                // The event is tracked only when the message extension has both strategyId and
                // userId with non-null values. They are read as Integer, so a value of another
                // type throws ClassCastException.
                if (remoteExtension != null && remoteExtension.containsKey("strategyId") && remoteExtension.containsKey("userId")) {
                    Integer num = (Integer) remoteExtension.get("strategyId");
                    Integer num2 = (Integer) remoteExtension.get("userId");
                    if (!(num == null || num2 == null)) {
                        CallHelperHolder.InstanceHolder.INSTANCE.helper.trackPageEvent("answer_cover_video", num.intValue(), num2.intValue());
                    }
                }
                AVChatSoundPlayer.instance().stop();
                // The "videoChat" type and the user's IM id identify the call being checked.
                ApiClient.Holder.instance.allowCall(new AllowCallReq(previewVideoStrategyActivity.user.imId, "videoChat"), previewVideoStrategyActivity, new AllowCallResponseListener(previewVideoStrategyActivity));
                return;
            default:
                PreviewVideoStrategyActivity previewVideoStrategyActivity2 = this.activity;
                int i = PreviewVideoStrategyActivity.DEFAULT_VALUE;
                Objects.requireNonNull(previewVideoStrategyActivity2);
                AVChatSoundPlayer.instance().stop();
                previewVideoStrategyActivity2.finish();
                return;
        }
    }
}
