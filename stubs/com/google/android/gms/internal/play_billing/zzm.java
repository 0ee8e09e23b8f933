// Plain stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzm).
package com.google.android.gms.internal.play_billing;

/**
 * Argument checks.
 */
public final class zzm {

    private zzm() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
