// Plain stand-in for Google Play Billing (com.android.billingclient.api.ProductDetails).
package com.android.billingclient.api;

/**
 * A product as the Play Store describes it, built here from its id and type.
 */
public class ProductDetails {
    /** Product id. */
    public final String c;
    /** Product type, "inapp" or "subs". */
    public final String d;
    /** Older SKU details token; empty, as the stand-in has none. */
    public final String f = "";
    private final String packageName;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String productId, String productType, String packageName) {
        c = productId;
        d = productType;
        this.packageName = packageName;
        oneTimePurchaseOfferDetails = "inapp".equals(productType) ? new OneTimePurchaseOfferDetails(productId) : null;
    }

    /** The package the product belongs to. */
    public String b() {
        return packageName;
    }

    /** The offer of a one-time ("inapp") product; null for subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** Offer token, naming the product. */
        public final String a;

        OneTimePurchaseOfferDetails(String offerToken) {
            a = offerToken;
        }
    }
}
