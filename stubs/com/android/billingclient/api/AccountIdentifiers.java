// Plain stand-in for Google Play Billing (com.android.billingclient.api.AccountIdentifiers).
package com.android.billingclient.api;

/**
 * The account id given to the purchase flow, as it comes back on a purchase.
 */
public final class AccountIdentifiers {
    /** Obfuscated account id. */
    public final String a;

    AccountIdentifiers(String obfuscatedAccountId) {
        a = obfuscatedAccountId;
    }
}
