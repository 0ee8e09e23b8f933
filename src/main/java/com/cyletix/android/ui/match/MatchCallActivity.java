package com.cyletix.android.ui.match;

import com.lannelio.woodata.entities.response.ClientMatchRe;
import com.lannelio.wooui.views.playloading.PlayLoadingView;

/**
 * The match screen is not part of this program and nothing opens it; this holds the callback
 * through which the jump game (PlayLoadingView) reports to the screen that hosts it.
 */
public final class MatchCallActivity {
    private MatchCallActivity() {
    }

    public interface PlayLoadingCallback extends PlayLoadingView.OnPlayLoadingListener {
        /** The head reached the last platform: show the matched user. */
        void setMatchView(ClientMatchRe matchResult);

        /** The next platform is higher and jumping up isn't allowed yet: show the waiting popup. */
        void showWaitPop();
    }
}
