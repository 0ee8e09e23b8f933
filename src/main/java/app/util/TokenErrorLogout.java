package app.util;

import android.app.Activity;

import com.lannelio.woodata.event.TokenErrorEvent;
import com.lannelio.woodata.local.KeyValueData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.session.ActivityTracker;

/**
 * Logs out to the login screen when the server rejects the session token (TokenErrorEvent, from
 * TokenErrorHandler). Registered on the EventBus once, at application start. Events that arrive
 * once the session is already cleared, or while no screen is open, are ignored.
 */
public class TokenErrorLogout {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenError(TokenErrorEvent event) {
        if ("".equals(KeyValueData.getInstance().getLoginToken())) {
            return;
        }
        Activity top = ActivityTracker.getInstance().activities.peekLast();
        if (top != null) {
            LogoutHelper.logout2(top);
        }
    }
}
