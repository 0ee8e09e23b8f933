// Plain stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzu).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable lists.
 */
public final class zzu {

    private zzu() {
    }

    /** An unmodifiable copy of the elements. */
    public static <E> List<E> zzk(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}
