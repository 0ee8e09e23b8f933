// Plain stand-in for Google Play Billing (com.android.billingclient.api.BillingClientStateListener).
package com.android.billingclient.api;

/**
 * Told when the billing connection is set up or lost.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
