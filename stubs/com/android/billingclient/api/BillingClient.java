// Plain stand-in for Google Play Billing (com.android.billingclient.api.BillingClient).
package com.android.billingclient.api;

import android.content.Context;

/**
 * Billing client. The stand-in ({@link BillingClientImpl}) connects, describes the products asked
 * for and owns no purchases; every purchase flow ends unpaid.
 */
public abstract class BillingClient {

    /** Response codes the stand-in answers with. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public static class Builder {
        private final Context context;
        /** Pending purchases are enabled; the library requires it. */
        public boolean a;
        /** Gets the outcome of every purchase flow. */
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
            this.context = context;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!a) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClientImpl(context, c);
        }
    }
}
