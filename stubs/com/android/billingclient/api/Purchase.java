// Plain stand-in for Google Play Billing (com.android.billingclient.api.Purchase).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the Play Store's JSON for it.
 */
public class Purchase {
    /** The purchase JSON. */
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The account id given to the purchase flow, or null when none was given. */
    public AccountIdentifiers a() {
        String accountId = c.optString("obfuscatedAccountId", null);
        return accountId != null ? new AccountIdentifiers(accountId) : null;
    }
}
