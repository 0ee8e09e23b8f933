package pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Forwards purchase updates from the billing client to the registered purchase handler.
 */
public class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public PurchaseUpdateListener(BillingManager billingManager) {

    }

    /**
     * A flow that ends with any code but OK (cancelled, failed), or without purchases, is reported
     * as a failure; otherwise the purchases go to the server check.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        GooglePayUtils.PurchaseHandler handler = BillingManager.purchaseErrorCallback;
        if (handler == null) {
            return;
        }
        if (billingResult.a != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            handler.onPurchaseError();
        } else {
            handler.onPurchase(list);
        }
    }
}
