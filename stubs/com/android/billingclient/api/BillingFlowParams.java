// Plain stand-in for Google Play Billing (com.android.billingclient.api.BillingFlowParams).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * What a purchase flow buys and for whom.
 */
public class BillingFlowParams {
    /** The first product names a package. */
    public boolean a;
    /** Obfuscated account id; it comes back on the purchase. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public SubscriptionUpdateParams d;
    /** The products bought. */
    public List<ProductDetailsParams> e;
    /** Products in the older SKU form. */
    public ArrayList<SkuDetails> f;
    /** The price is personalised. */
    public boolean g;

    /** One product of the purchase and the offer taken. */
    public static class ProductDetailsParams {
        public final ProductDetails a;
        /** Offer token. */
        public final String b;

        public ProductDetailsParams(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** The subscription a purchase replaces. */
    public static class SubscriptionUpdateParams {
        /** Purchase token of the old subscription. */
        public String a;
        /** Proration mode. */
        public int b;
    }
}
