// Plain stand-in for Google Play Billing (com.android.billingclient.api.SkuDetails).
package com.android.billingclient.api;

/**
 * Details of a product in the older SKU form. The stand-in answers with ProductDetails only, so
 * none is made.
 */
public class SkuDetails {

    SkuDetails() {
    }
}
