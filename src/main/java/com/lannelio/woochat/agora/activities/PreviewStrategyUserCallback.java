/*
 * Receives a user list loaded by UserRepo and opens the preview strategy screen for the first
 * user, passing along the saved intent, source, request code and callback. A null list, an empty
 * list or a load failure opens nothing.
 */
package com.lannelio.woochat.agora.activities;

import android.content.Intent;

import com.lannelio.woodata.entities.UserBean;

import app.core.UserRepo;

import java.util.List;

public class PreviewStrategyUserCallback implements UserRepo.UserListCallback {
    public final PreviewVideoStrategyActivity.CallRequest callback;
    public final Intent intent;
    public final int requestCode;
    public final String source;

    public PreviewStrategyUserCallback(Intent intent, String str, int i, PreviewVideoStrategyActivity.CallRequest callRequest) {
        this.intent = intent;
        this.source = str;
        this.requestCode = i;
        this.callback = callRequest;
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onUsersLoaded(List<UserBean> list) {
        // Only index 0 is used; any other users in the list are ignored.
        if (list != null && list.size() > 0) {
            PreviewVideoStrategyActivity.launchPreview(list.get(0), this.intent, this.source, this.requestCode, this.callback);
        }
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onLoadFailed() {
    }
}
