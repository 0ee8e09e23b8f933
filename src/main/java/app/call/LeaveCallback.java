/*
 * Turns a signalling leave result into an optional RequestCallback: code 200 becomes onSuccess,
 * any other code becomes onFailed with that code, and a null callback ignores both. The exception
 * argument is not used.
 */
package app.call;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

public class LeaveCallback extends RequestCallbackWrapper<Void> {
    public final RequestCallback<Void> callback;

    public LeaveCallback(SwCallHelper helper, RequestCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code == 200) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            if (callback != null) {
                callback.onFailed(code);
            }
        }
    }
}
