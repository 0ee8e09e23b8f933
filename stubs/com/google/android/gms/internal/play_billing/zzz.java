// Plain stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzz).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/**
 * Iterable helpers.
 */
public final class zzz {

    private zzz() {
    }

    /** The first element, or the default when there is none. */
    public static Object zza(Iterable<?> elements, Object defaultValue) {
        Iterator<?> iterator = elements.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
