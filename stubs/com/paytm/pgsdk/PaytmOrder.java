// Plain stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk.PaytmOrder).
package com.paytm.pgsdk;

/**
 * The order a Paytm transaction pays, as the app's server created it. The stand-in pays nothing,
 * so of the merchant id, transaction token, amount and callback URL it keeps none.
 */
public class PaytmOrder {
    public final String orderId;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
    }
}
