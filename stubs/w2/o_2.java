// Plain stand-in for Google Play Billing internals (billing requests, shrunk name w2.o_2).
package w2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One of three requests, picked by the constructor: look up products, consume a purchase, or ask
 * for a plain buy intent. Listeners are told on the client's main-thread handler.
 */
public class o_2 implements Callable<Object> {
    private final int kind;
    private final BillingClientImpl client;
    private QueryProductDetailsParams queryParams;
    private ProductDetailsResponseListener detailsListener;
    private g_2 consumeParams;
    private ConsumeResponseListener consumeListener;
    private String productId;

    public o_2(BillingClientImpl client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        kind = 0;
        this.client = client;
        queryParams = params;
        detailsListener = listener;
    }

    public o_2(BillingClientImpl client, g_2 params, ConsumeResponseListener listener) {
        kind = 1;
        this.client = client;
        consumeParams = params;
        consumeListener = listener;
    }

    public o_2(BillingClientImpl client, String productId, String productType) {
        kind = 2;
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                // Every product asked for is described from its id and type.
                List<ProductDetails> details = new ArrayList<>();
                for (QueryProductDetailsParams.Product product : queryParams.a) {
                    details.add(new ProductDetails(product.a, product.b, client.e.getPackageName()));
                }
                client.c.post(() -> detailsListener.onProductDetailsResponse(u_2.g, details));
                return null;
            case 1:
                client.c.post(() -> consumeListener.onConsumeResponse(u_2.g, consumeParams.a));
                return null;
            default:
                return client.buyIntent(productId, null);
        }
    }
}
