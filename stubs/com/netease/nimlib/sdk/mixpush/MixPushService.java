// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    /** True when the intent comes from tapping an FCM notification (it has "google.message_id"). */
    boolean isFCMIntent(Intent intent);

    /**
     * The push payload of an FCM intent as a JSON object string: its String extras, without the
     * "google.*", "from" and "collapse_key" entries FCM adds itself.
     */
    String parseFCMPayload(Intent intent);
}
