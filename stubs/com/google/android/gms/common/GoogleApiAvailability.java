// Plain stand-in for Google Play services (com.google.android.gms.common.GoogleApiAvailability).
package com.google.android.gms.common;

import android.content.Context;

/**
 * Reports Play services as usable, so callers go on to the (stand-in) billing and sign-in clients.
 */
public class GoogleApiAvailability {
    /** ConnectionResult.SUCCESS. */
    private static final int SUCCESS = 0;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }
}
