// Plain stand-in for Google Play Billing internals (buy request with extra parameters, shrunk name w2.n_2).
package w2;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

/**
 * Asks for a buy intent, passing the extra parameters built by zzb.zzf; the answer bundle comes
 * from {@link BillingClientImpl#buyIntent(String, String)}.
 */
public class n_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final String productId;
    private final Bundle extraParams;

    public n_2(BillingClientImpl client, int apiVersion, String productId, String productType,
               BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.extraParams = extraParams;
    }

    @Override
    public Object call() {
        return client.buyIntent(productId, extraParams.getString("accountId"));
    }
}
