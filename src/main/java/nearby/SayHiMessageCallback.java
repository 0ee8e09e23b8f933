/*
 * Receives the result of sending the greeting IM message; the constructor and every callback have
 * empty bodies, so nothing happens on success, failure or exception.
 */
package nearby;

import com.netease.nimlib.sdk.RequestCallback;

public class SayHiMessageCallback implements RequestCallback<Void> {

    public SayHiMessageCallback(NearbyFragment nearbyFragment) {

    }

    @Override
    public void onSuccess(Void param) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {

    }
}
