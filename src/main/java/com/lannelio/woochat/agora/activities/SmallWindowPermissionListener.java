/*
 * Receives the result of the floating-window permission request made through EasyFloat. A grant
 * sets permissionGranted on the shared IncomingCallNotifier singleton, and a denial leaves it
 * unchanged. The request activity finishes either way.
 */
package com.lannelio.woochat.agora.activities;

import android.app.Activity;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

import java.util.Objects;

import app.call.IncomingCallNotifier;

public final class SmallWindowPermissionListener implements OnPermissionResult {
    public final NERTCSmallRequestActivity activity;

    public SmallWindowPermissionListener(NERTCSmallRequestActivity nERTCSmallRequestActivity) {
        this.activity = nERTCSmallRequestActivity;
    }

    @Override // com.lzf.easyfloat.interfaces.OnPermissionResult
    public final void permissionResult(boolean granted) {
        NERTCSmallRequestActivity nERTCSmallRequestActivity = this.activity;
        int i = NERTCSmallRequestActivity.DEFAULT_STATE;
        Objects.requireNonNull(nERTCSmallRequestActivity);
        // In the code shown, the flag is only ever set to true, so a later denial does not reset
        // an earlier grant.
        if (granted) {
            IncomingCallNotifier incomingCallNotifier = IncomingCallNotifier.SingletonHolder.INSTANCE;
            incomingCallNotifier.permissionGranted = true;
        }
        nERTCSmallRequestActivity.finish();
    }
}
