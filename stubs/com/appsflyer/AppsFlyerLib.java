// Plain stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib).
package com.appsflyer;

import android.content.Context;

import java.util.Map;

/**
 * Attribution without a server: events are dropped.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
