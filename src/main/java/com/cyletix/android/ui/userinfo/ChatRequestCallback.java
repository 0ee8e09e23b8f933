/*
 * Completion callback for the greeting IM message sent by HelloSuccessObserver; every outcome is
 * ignored, and the activity passed in is not kept.
 */
package com.cyletix.android.ui.userinfo;

import com.netease.nimlib.sdk.RequestCallback;

public class ChatRequestCallback implements RequestCallback {
    public ChatRequestCallback(ItInfoActivity activity) {
    }

    @Override
    public void onSuccess(Object o) {
        Void result = (Void) o;
    }

    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onException(Throwable throwable) {
    }
}
