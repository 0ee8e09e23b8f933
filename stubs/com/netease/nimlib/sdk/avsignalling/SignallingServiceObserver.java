// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

public interface SignallingServiceObserver {
    /** Signalling events addressed to the logged-in account. */
    void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register);
}
