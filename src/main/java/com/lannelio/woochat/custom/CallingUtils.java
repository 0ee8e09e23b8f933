package com.lannelio.woochat.custom;

import android.app.Activity;

import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.match.MatchManager;
import com.lannelio.woodata.entities.response.ClientMatchRe;

import app.call.SwCallHelper;

/**
 * Turns a random match into a call: the matched user is called on video, as a match call.
 */
public class CallingUtils {

    public static class CallingUtilsHolder {
        public static final CallingUtils instance = new CallingUtils();
    }

    public void startMatchCall(Activity activity, ClientMatchRe match) {
        MatchManager.Holder.INSTANCE.stopMatching();
        RtcManager.Holder.INSTANCE.loadLoginUser();
        SwCallHelper.InstanceHolder.instance.startCallActivity(match.user, true, RtcVideoCallActivity.class);
    }

    /** Nobody was matched: the last result is dropped. */
    public void clearMatch() {
        MatchManager.Holder.INSTANCE.resetMatchState();
    }

    /** The match call ends: no more matching. */
    public void endCall() {
        MatchManager.Holder.INSTANCE.stopMatching();
    }

    public void release() {
        MatchManager.Holder.INSTANCE.resetMatchState();
    }
}
