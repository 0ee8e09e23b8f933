/*
 * Waits for the SDK to report that main-process initialization has finished, then unsubscribes
 * itself and builds the user info cache.
 */
package mellalor;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

import java.util.Objects;

import nim.chat.RecordConfig;

public class LoginInitObserver implements Observer<Boolean> {
    
    public final RecordConfig kit;
    
    
    public LoginInitObserver(RecordConfig kit) {
        this.kit = kit;
    }
    
    @Override
    public void onEvent(Boolean isMainProcessInitComplete) {
        Log.i("NimUIKitImpl", "observeMainProcessInitCompleteResult onEvent:" + isMainProcessInitComplete);
        if (isMainProcessInitComplete != null && isMainProcessInitComplete) {
            // Passing false unregisters this observer, so the cache is built once per
            // registration; null or false events are only logged.
            NIMClient.getService(SdkLifecycleObserver.class).observeMainProcessInitCompleteResult(this, false);
            Objects.requireNonNull(this.kit);
            StatusCodes.buildUserCache();
        }
    }
}
