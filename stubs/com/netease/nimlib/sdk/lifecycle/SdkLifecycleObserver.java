// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    /**
     * Tells the observer whether the SDK finished initializing in the main process. The
     * in-process SDK is ready from the start, so a registered observer hears true at once.
     */
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
