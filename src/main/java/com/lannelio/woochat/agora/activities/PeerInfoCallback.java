package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;

/**
 * Keeps the other party's profile as fetched again once an audio call connects.
 */
public class PeerInfoCallback implements UserRepo.UserListCallback {
    public final RtcAudioCallActivity activity;

    public PeerInfoCallback(RtcAudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        if (users != null && !users.isEmpty()) {
            activity.peerUser = users.get(0);
        }
    }

    @Override
    public void onLoadFailed() {
    }
}
