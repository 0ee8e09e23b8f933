/*
 * Shared, stateless Graph API callback that ignores the response and writes one fixed line to the
 * Facebook SDK's APP_EVENTS logger, tagged with AppIndexing.getTag(), so a failed request logs the
 * same line as a successful one.
 */
package app.analytics2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

public final class FbIndexCallback implements GraphRequest.Callback {
    public static final FbIndexCallback instance = new FbIndexCallback();

    @Override
    public final void onCompleted(GraphResponse response) {
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, AppIndexing.getTag(), "App index sent to FB!");
    }
}
