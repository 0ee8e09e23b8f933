// Plain stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzb).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;

/**
 * Billing helpers: reading the Play Store's answer bundles, building purchase parameters and
 * logging.
 */
public final class zzb {
    /** BillingResponseCode.ERROR. */
    private static final int ERROR = 6;

    private zzb() {
    }

    /** The response code of an answer; OK when it has none, ERROR when there is no answer. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzo(tag, "Unexpected null bundle received!");
            return ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzo(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return ERROR;
    }

    /** The debug message of an answer, or "". */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message != null ? message : "";
    }

    /**
     * The extra parameters of a buy request: library version and the account and profile ids.
     * The three capability flags change nothing here.
     */
    public static Bundle zzf(BillingFlowParams params, boolean flagK, boolean flagP, boolean flagQ, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        if (params.b != null) {
            bundle.putString("accountId", params.b);
        }
        if (params.c != null) {
            bundle.putString("obfuscatedProfileId", params.c);
        }
        return bundle;
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
