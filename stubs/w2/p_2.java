// Plain stand-in for Google Play Billing internals (product lookup timeout, shrunk name w2.p_2).
package w2;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;

/**
 * Tells the listener that a product lookup timed out.
 */
public class p_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public p_2(ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(u_2.i, Collections.emptyList());
    }
}
