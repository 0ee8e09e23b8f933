package product;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import pay.google.GooglePayUtils;

/**
 * Gets the answer to a product details query and hands the details to the pay screen's receiver
 * (BillingManager.errorCallback), which keeps them for purchases. A failed query hands over
 * nothing.
 */
public class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final GooglePayUtils.ErrorListener receiver;

    /** productType is the type that was queried; the receiver keeps the details whatever it is. */
    public ProductDetailsCallback(GooglePayUtils.ErrorListener receiver, String productType) {
        this.receiver = receiver;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        onResult(billingResult, productDetails);
    }

    public void onResult(BillingResult billingResult, List<ProductDetails> productDetails) {
        if (billingResult.a == BillingClient.BillingResponseCode.OK && receiver != null) {
            receiver.onProductDetails(productDetails);
        }
    }
}
