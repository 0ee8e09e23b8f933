/*
 * Responds to a token error by posting a TokenErrorEvent on the default EventBus and leaves the
 * handling to its subscribers. One shared INSTANCE is exposed.
 */
package app.session;

import org.greenrobot.eventbus.EventBus;

import com.cyletix.android.app.WooApplication;
import com.lannelio.woodata.event.TokenErrorEvent;
import com.lannelio.woodata.http.callback.OnTokenErrorListener;

import java.io.Serializable;

public final class TokenErrorHandler implements OnTokenErrorListener, Serializable {
    public static final TokenErrorHandler INSTANCE = new TokenErrorHandler();

    @Override
    public final void onTokenError() {
        WooApplication application = WooApplication.instance;
        EventBus.getDefault().post(new TokenErrorEvent());
    }
}
