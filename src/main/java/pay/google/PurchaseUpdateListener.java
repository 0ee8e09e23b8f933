package pay.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import callback.PurchaseErrorCallback;

/**
 * Forwards purchase updates from the billing client to the registered purchase handler.
 */
public class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public PurchaseUpdateListener(BillingManager billingManager) {

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        PurchaseErrorCallback purchaseErrorCallback = BillingManager.purchaseErrorCallback;
        if (purchaseErrorCallback != null) {
            ((GooglePayUtils.PurchaseHandler) purchaseErrorCallback).onPurchase(list);
        }
    }
}
