/*
 * All three handlers are empty, so a send using this callback reports nothing back, and the host
 * argument is not stored.
 */
package com.cyletix.android.ui.main;

import com.netease.nimlib.sdk.RequestCallback;

public class SendMessageCallback implements RequestCallback<Void> {

    public SendMessageCallback(VideoFragment host) {

    }

    @Override
    public void onSuccess(Void param) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
