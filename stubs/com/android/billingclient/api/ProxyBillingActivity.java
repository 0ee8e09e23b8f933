// Plain stand-in for Google Play Billing (com.android.billingclient.api.ProxyBillingActivity).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Would show the Play Store's purchase screen. There is none here, so it closes at once; the
 * purchase outcome has already been sent to the client's listener.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
