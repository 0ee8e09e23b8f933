/*
 * Logs every lifecycle event of the call screen under code 5024 together with its channel name. It
 * unregisters itself on ON_DESTROY.
 */
package com.lannelio.woochat.agora.activities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util3.DialogUtils;

public class CallLifecycleLogger implements LifecycleEventObserver {
    public final RtcVideoCallActivity activity;

    public CallLifecycleLogger(RtcVideoCallActivity rtcVideoCallActivity) {
        this.activity = rtcVideoCallActivity;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The event name is appended to the channel, so every transition of one call can be traced
        // from the logs.
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5024, "swChannelId=" + this.activity.channelName + ",Lifecycle.Event=" + event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
