/*
 * Handles the result of a user-profile fetch for one account and passes it to every callback
 * queued under that account in the cache's pendingCallbacks. An exception goes only to the single
 * callback given at construction and leaves the queue in place. Any other result notifies the
 * queue and then removes it.
 */
package mellalor;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Iterator;
import java.util.List;

public class UserInfoCallbackWrapper extends RequestCallbackWrapper {
    
    public final String account;
    
    public final RequestCallback callback;
    
    public final RecentContactCache cache;
    
    public UserInfoCallbackWrapper(RecentContactCache cache, RequestCallback callback, String account) {
        super();
        this.cache = cache;
        this.callback = callback;
        this.account = account;
    }
    
    @Override
    public void onResult(int code, Object result, Throwable exception) {
        List<NimUserInfo> users = (List<NimUserInfo>) result;
        if (exception != null) {
            if (callback != null) {
                callback.onException(exception);
            }
        } else {
            boolean hasCallback = (cache.pendingCallbacks.get(account) != null && cache.pendingCallbacks.get(account).size() > 0);
            // Only a 200 with a non-empty list yields a user; a 200 with an empty list still calls
            // onSuccess, with null.
            NimUserInfo user = (code == 200 && users != null && !users.isEmpty()) ? users.get(0) : null;
            if (hasCallback) {
                List<RequestCallback<NimUserInfo>> callbacks = cache.pendingCallbacks
                      .get(account);
                if (callbacks != null) {
                    Iterator<RequestCallback<NimUserInfo>> iterator =
                          callbacks.iterator();
                    while (iterator.hasNext()) {
                        RequestCallback<NimUserInfo> nimUserInfoRequestCallback =
                              iterator.next();
                        // Example: code 404 calls onFailed(404) on each queued callback, while 200
                        // with [u1, u2] passes u1 to each.
                        if (code == 200) {
                            nimUserInfoRequestCallback.onSuccess(user);
                        } else {
                            nimUserInfoRequestCallback.onFailed(code);
                        }
                    }
                }
            }
            // The removal runs whether or not anything was queued.
            cache.pendingCallbacks.remove(account);
        }
    }
}
