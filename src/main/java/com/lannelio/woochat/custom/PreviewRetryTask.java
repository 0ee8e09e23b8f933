package com.lannelio.woochat.custom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.TimerTask;

import app.chat3.LifecycleHandler;

/**
 * Hands a preview-video message that came during a call back to the message handler a second
 * later, on the main thread, which starts it or waits again.
 */
public class PreviewRetryTask extends TimerTask {
    public final IMMessage message;

    public PreviewRetryTask(IMMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() ->
                LifecycleHandler.Holder.INSTANCE.messageObserver.onEvent(Collections.singletonList(message)));
    }
}
