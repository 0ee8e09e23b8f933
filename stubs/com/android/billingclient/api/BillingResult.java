// Plain stand-in for Google Play Billing (com.android.billingclient.api.BillingResult).
package com.android.billingclient.api;

/**
 * The outcome of a billing call.
 */
public class BillingResult {
    /** A BillingClient.BillingResponseCode. */
    public int a;
    /** Debug message. */
    public String b;
}
