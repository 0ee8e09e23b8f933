package com.lannelio.woochat.match;

import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.response.ClientMatchRe;

/**
 * Random matching: a match request's result is handed to the observers of matchChecker, the
 * matched user, or null when nobody was matched.
 */
public class MatchManager {

    public static class Holder {
        public static final MatchManager INSTANCE = new MatchManager();
    }

    public final MutableLiveData<ClientMatchRe> matchChecker = new MutableLiveData<>();
    /** True while a match request waits for its result. */
    public boolean matching;

    /** A result still on its way is dropped. */
    public void stopMatching() {
        matching = false;
    }

    /** Drops the last result, so that observers added later do not get it. On the main thread. */
    public void resetMatchState() {
        if (matchChecker.getValue() != null) {
            matchChecker.setValue(null);
        }
    }
}
