package pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * The app's one Google Play billing connection. The client and the handlers of the current pay
 * screen are static: the newest GooglePayUtils replaces the handlers of an earlier screen.
 */
public class BillingManager {
    public static final BillingManager instance = new BillingManager();

    /** Builder of the client; PaymentDialog gives it the purchases listener. */
    public static BillingClient.Builder clientBuilder;
    public static BillingClient billingClient;
    /** Gets purchases and failed purchase flows. */
    public static GooglePayUtils.PurchaseHandler purchaseErrorCallback;
    /** Keeps the product details a query answers with. */
    public static GooglePayUtils.ErrorListener errorCallback;
    public static GooglePayUtils.ProductListener productCallback;
    /** Told when a purchase cannot start because billing is not connected. */
    public static GooglePayUtils.BillingCallback billingCallback;

    /** Product ids of the current pay screen. */
    public ArrayList<String> skuList;
    private boolean connecting;

    /**
     * True when the client is connected. Otherwise it starts connecting (once at a time) and returns
     * false; once connected, the products in skuList and the owned purchases are queried.
     */
    public synchronized boolean isReady() {
        if (billingClient == null) {
            return false;
        }
        if (billingClient.isReady()) {
            return true;
        }
        if (!connecting) {
            connecting = true;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    synchronized (BillingManager.this) {
                        connecting = false;
                    }
                    if (billingResult.a == BillingClient.BillingResponseCode.OK && skuList != null && !skuList.isEmpty()) {
                        new QueryProductDetailsTask(BillingManager.this, skuList, "inapp").run();
                        queryPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    synchronized (BillingManager.this) {
                        connecting = false;
                    }
                }
            });
        }
        return false;
    }

    /**
     * Purchases the user owns but that were not consumed yet (e.g. the app closed before the server
     * check) go to the purchase handler, which has the server check them.
     */
    public void queryPurchases() {
        if (billingClient == null) {
            return;
        }
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchases) -> {
            GooglePayUtils.PurchaseHandler handler = purchaseErrorCallback;
            if (billingResult.a == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()
                    && handler != null) {
                handler.onPurchase(purchases);
            }
        });
    }
}
