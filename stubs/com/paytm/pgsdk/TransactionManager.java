// Plain stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk.TransactionManager).
package com.paytm.pgsdk;

import android.app.Activity;

/**
 * Starts a Paytm transaction for an order. There is no Paytm app or checkout here, so nothing can
 * be paid: the transaction ends at once as cancelled and the order stays unpaid.
 */
public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Tells the callback that the transaction for the order was cancelled; no activity is started. */
    public void startTransaction(Activity activity, int requestCode) {
        callback.onTransactionCancel("Paytm is not available for order " + order.orderId + ".", null);
    }
}
