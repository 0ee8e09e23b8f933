/*
 * Builds a product details query for a list of ids of one product type and runs it on
 * BillingManager's shared client. The answer goes to a ProductDetailsCallback that wraps
 * BillingManager.errorCallback. It does nothing when no client exists. It throws
 * IllegalArgumentException for a null id or type, an empty list, or a mix of inapp and subs.
 * Otherwise the callback gets an empty list when the client is not ready, when the product details
 * query is reported as not supported, or when g returns null.
 */
package pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.List;

import product.ProductDetailsCallback;

public class QueryProductDetailsTask implements Runnable {
    /**
     * Raw list: each element is cast to String in run, so a non-String element throws
     * ClassCastException.
     */
    public final ArrayList productIds;
    public final String productType;

    public QueryProductDetailsTask(BillingManager manager, ArrayList<String> productIds, String productType) {
        this.productIds = productIds;
        this.productType = productType;
    }

    @Override
    public void run() {
        //查询商品
        if (BillingManager.billingClient == null) {
            GooglePayUtils.ErrorListener errorCallback = BillingManager.errorCallback;
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> data = new ArrayList<>();
        boolean hasInapp = false;
        for (int i = 0; i < productIds.size(); i++) {
            QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
            String productId = (String) productIds.get(i);
            String productType = this.productType;
            builder.a = productId;
            builder.b = productType;
            // A single null id aborts the whole query before anything is sent.
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            } else if (productType == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            } else {
                data.add(new QueryProductDetailsParams.Product(builder));
            }
        }
        List<QueryProductDetailsParams.Product> pruductData = new ArrayList<>(data);
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        List<QueryProductDetailsParams.Product> list = pruductData;
        // An empty id list fails here, because the loop above adds exactly one product per id.
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        } else {
            boolean hasSubs = false;
            for (QueryProductDetailsParams.Product next : list) {
                // Only a mix of inapp and subs is rejected; other type strings pass through
                // unchecked.
                hasInapp |= next.b.equals("inapp");
                hasSubs |= next.b.equals("subs");
            }
            if (hasInapp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = zzu.zzk(list);
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);
            BillingClient billingClient = BillingManager.billingClient;
            // errorCallback is read when the task runs, so the GooglePayUtils built most recently
            // receives the result.
            ProductDetailsCallback productListener = new ProductDetailsCallback(BillingManager.errorCallback, this.productType);
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            // Each early exit below still answers the callback, always with an empty product list.
            if (!billingClientImpl.isReady()) {
                productListener.onResult(w2.u_2.h, new ArrayList<>());
            } else if (!billingClientImpl.o) {
                zzb.zzo("BillingClient", "Querying product details is not supported.");
                productListener.onResult(w2.u_2.m, new ArrayList<>());
            } else if (billingClientImpl.g(new w2.o_2(billingClientImpl, queryProductDetailsParams, productListener),
                    30000L, new w2.p_2(productListener), billingClientImpl.c()) == null) {
                productListener.onResult(billingClientImpl.e(), new ArrayList<>());
            }
        }
    }
}
