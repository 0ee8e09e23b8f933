// Plain stand-in for Google Play Billing (com.android.billingclient.api.ConsumeResponseListener).
package com.android.billingclient.api;

/**
 * Told when a purchase has been consumed.
 */
public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
