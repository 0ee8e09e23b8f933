// Plain stand-in for Google Play Billing (com.android.billingclient.api.QueryProductDetailsParams).
package com.android.billingclient.api;

import java.util.List;

/**
 * The products to look up.
 */
public class QueryProductDetailsParams {
    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        a = builder.a;
    }

    public static class Builder {
        public List<Product> a;
    }

    /** One product: its id and type. */
    public static class Product {
        /** Product id. */
        public final String a;
        /** Product type, "inapp" or "subs". */
        public final String b;

        public Product(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class Builder {
            public String a;
            public String b;
        }
    }
}
