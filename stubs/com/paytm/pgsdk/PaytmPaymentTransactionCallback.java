// Plain stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk.PaytmPaymentTransactionCallback).
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Told how a Paytm transaction ended.
 */
public interface PaytmPaymentTransactionCallback {

    /** The transaction finished; the bundle holds Paytm's answer (STATUS, ORDERID, ...). */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String message);

    void clientAuthenticationFailed(String message);

    void someUIErrorOccurred(String message);

    void onErrorLoadingWebPage(int errorCode, String message, String failingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle inResponse);
}
