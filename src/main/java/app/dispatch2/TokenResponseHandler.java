/*
 * Completion callback for a graph request. If response.c is non-null, error.i goes to
 * callback.onError and nothing is cached. Otherwise response.d is stored in VipActivityBinding's
 * cache under the access token and then passed to callback.onSuccess.
 */
package app.dispatch2;

import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import app.camera.ArrayPool;
import graph.GraphRequestBatch;

/**
 * Reports a graph response to its callback and caches the returned object under the access token.
 */
public final class TokenResponseHandler implements GraphRequestBatch.GraphRequestCallback {
    public final RecentContactsLoadCallback.ResponseCallback callback;
    public final String accessToken;

    public TokenResponseHandler(RecentContactsLoadCallback.ResponseCallback responseCallback, String accessToken) {
        this.callback = responseCallback;
        this.accessToken = accessToken;
    }

    @Override // graph.GraphRequestBatch.GraphRequestCallback
    public final void onCompleted(GraphResponse response) {
        RecentContactsLoadCallback.ResponseCallback callback = this.callback;
        String accessToken = this.accessToken;
        ArrayPool.checkParameterNotNull(callback, "$callback");
        ArrayPool.checkParameterNotNull(accessToken, "$accessToken");
        FacebookRequestError error = response.c;
        if (error != null) {
            callback.onError(error.i);
            return;
        }
        JSONObject jsonObject = response.d;
        // A response with neither an error nor an object throws IllegalStateException, and neither
        // callback method runs.
        if (jsonObject == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // Caching before onSuccess means the object is already in the cache when the callback
        // runs; a repeated token replaces the earlier entry only if the cache works like a map.
        VipActivityBinding.INSTANCE.cache.put(accessToken, jsonObject);
        callback.onSuccess(response.d);
    }

}
