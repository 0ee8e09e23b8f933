/*
 * Connects one screen to the shared BillingManager and turns purchase results into server checks
 * and pay callbacks. The constructor clears the manager's static callbacks and installs new ones
 * bound to this instance, so the most recently built GooglePayUtils receives all billing events.
 * Completed purchases arrive in PurchaseHandler.onPurchase. For each purchase it sends the token,
 * the first product id, the advertising id and any order id to the server. VerifyPurchaseCallback
 * handles the reply, and results reach every PayCallback in callbacks through the main-thread
 * handler.
 */
package pay.google;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.request.GooglePayReq;
import com.lannelio.woodata.entities.response.GoogleRe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import ads.AdvertisingIds;
import app.network.ApiClient;
import toast.ToastUtils;
import app.util3.DialogUtils;

public class GooglePayUtils {
    public final Activity activity;
    /** Details of the screen's products, kept by ErrorListener once queried; startPurchase needs them. */
    public List<ProductDetails> productDetails;
    /**
     * Listeners run by NotifySuccessTask and NotifyFailureTask. Nothing here adds to it, so
     * callers register their own; with an empty list, results reach no one.
     */
    public List<PayCallback> callbacks=new ArrayList<>();
    /**
     * Bound to the main looper, so pay callbacks run on the UI thread whatever thread the billing
     * or network reply arrived on.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    /**
     * The shared BillingManager.instance, kept so VerifyPurchaseCallback can require it before
     * consuming.
     */
    public BillingManager billingManager;

    //创建
    public GooglePayUtils(Activity activity){
        this.activity=activity;
        // The old callbacks are cleared first. If BillingManager.instance is null, requireNonNull
        // below throws and they stay cleared.
        BillingManager.purchaseErrorCallback = null;
        BillingManager.errorCallback = null;
        BillingManager.productCallback = null;
        BillingClient.Builder builder = BillingManager.clientBuilder;
        if (builder != null) {
            builder.c = null;
        }
        BillingManager tempBillingManager = BillingManager.instance;
        PurchaseHandler purchaseErrorCallback = new PurchaseHandler();
        Objects.requireNonNull(tempBillingManager);
        BillingManager.purchaseErrorCallback = purchaseErrorCallback;
        ErrorListener errorCallback = new ErrorListener();
        BillingManager.errorCallback = errorCallback;
        ProductListener productCallback = new ProductListener();
        BillingManager.productCallback = productCallback;
        billingManager=tempBillingManager;
    }

    /**
     * BillingManager.errorCallback: product queries hand it their answer (see
     * product.ProductDetailsCallback), and it keeps the details for this screen.
     */
    public class ErrorListener {
        public ErrorListener() {
        }

        public void onProductDetails(List<ProductDetails> list) {
            // Each query replaces the earlier list, so only the latest products are kept.
            productDetails = list;
        }
    }

    /**
     * Installed as BillingManager.productCallback, but it declares no methods.
     */
    public class ProductListener {
        public ProductListener() {
        }
    }

    /** Told when a purchase cannot start because billing is not connected. */
    public interface BillingCallback {
        void onBillingUnavailable();
    }

    /**
     * Both methods run on the main thread, because they are only invoked from tasks posted to
     * handler.
     */
    public interface PayCallback {

      void onSuccess(GoogleRe GoogleRe);

      void onFailure();
        }

    public class PurchaseHandler {
           public PurchaseHandler() {
            }

            public void onPurchaseError() {
                // Shows a failure toast, reports code 6004, then tells every PayCallback on the
                // main thread.
                ToastUtils.show(R.string.google_pay_failed, 0);
                DialogUtils.reportError("GooglePayUtils", "onPurchaseError", 6004, "onPurchaseError");
                handler.post(new NotifyFailureTask(GooglePayUtils.this));
            }

            /**
             * Each purchase is sent to the server for checking. The list is never null: a flow
             * that ends without purchases goes to onPurchaseError (see PurchaseUpdateListener).
             */
            public void onPurchase(List<Purchase> list) {
                for (Purchase purchase : list) {
                    Objects.requireNonNull(purchase);
                    ArrayList<String> skus = new ArrayList<>();
                    // product ids come from the purchase's original JSON, either as an array or a single id
                    if (purchase.c.has("productIds")) {
                        JSONArray array = purchase.c.optJSONArray("productIds");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                skus.add(array.optString(i));
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        skus.add(purchase.c.optString("productId"));
                    }
                    // A purchase with no product id is skipped without any error or callback. When
                    // several ids exist, only the first is sent.
                    if (skus.size() > 0) {
                        GooglePayReq req= new GooglePayReq();
                        req.purchaseToken = purchase.getPurchaseToken();
                        req.goodsId=skus.get(0);
                        req.aaId = AdvertisingIds.getAdvertisingId();
                        // orderId stays unset unless purchase.a() gives a non-empty value.
                        if (purchase.a() != null && !TextUtils.isEmpty((String) purchase.a().a)) {
                            req.orderId = (String) purchase.a().a;
                        }
                        // The order id is left off the builder; LogUtil appends it before
                        // reporting under code 6001.
                        LogUtil.log(new StringBuilder().append("purchaseToken:").append(req.purchaseToken).append(",").append("req.goodsId:").append(req.goodsId).append(",").append("req.aaId:").append(req.aaId).append(",").append("req.orderId:")
                                ,req.orderId,"GooglePayUtils","onPurchaseSuccess",6001
                                );
                        GooglePayUtils payUtils = GooglePayUtils.this;
                        Objects.requireNonNull(payUtils);
                        ApiClient apiClient = ApiClient.Holder.instance;
                        // Each purchase gets its own callback holding it, so the reply consumes
                        // that purchase's token.
                        VerifyPurchaseCallback verifyCallback = new VerifyPurchaseCallback(payUtils,purchase);
                        apiClient.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/90VHhAdiyLjmUP8iQ8CDVHyS7CMnZJ3zjRNib7Jcog4=", req,
                                GoogleRe.class, verifyCallback);
                    }
                }
            }
        }

}
