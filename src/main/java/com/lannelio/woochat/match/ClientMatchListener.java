package com.lannelio.woochat.match;

import com.lannelio.woodata.entities.response.ClientMatchRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

/**
 * The result of one match request, for the MatchManager; a failure (nobody to match, too few
 * diamonds) counts as no match.
 */
public class ClientMatchListener implements HttpResponeListener<ClientMatchRe> {
    public final MatchManager manager;

    public ClientMatchListener(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(String path) {
        manager.matching = true;
    }

    @Override
    public void onSuccess(String path, ClientMatchRe data) {
        if (manager.matching) {
            manager.matching = false;
            manager.matchChecker.setValue(data);
        }
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        if (manager.matching) {
            manager.matching = false;
            manager.matchChecker.setValue(null);
        }
    }

    @Override
    public void onFinished() {
    }
}
