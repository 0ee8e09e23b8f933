// Plain stand-in for Google Play Billing (com.android.billingclient.api.BillingClientImpl), under the shrunk names callers use.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The billing client without a Play Store. Results reach listeners on the main thread.
 */
public class BillingClientImpl extends BillingClient {

    /**
     * Test hook of the stand-in, for test code only: when true, a buy request is answered paid and
     * the purchase goes to the purchases listener. Set it reflectively; main code never does.
     */
    static boolean answerPaid;

    /** Library version, sent with purchase requests. */
    public final String b = "5.0.0";
    /** Main-thread handler. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The application context. */
    public final Context e;

    /*
     * What the Play Store supports; all become true once connected. h: subscriptions, j: extra
     * purchase parameters, k: API 9 purchases, l: offer tokens, m: purchases naming a package,
     * n: multi-item purchases, o: ProductDetails, p and q: further purchase parameters.
     */
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    /** Connects at once; the listener is told on the main thread. */
    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        h = j = k = l = m = n = o = p = q = true;
        BillingResult ok = result(BillingResponseCode.OK, "");
        c.post(() -> stateListener.onBillingSetupFinished(ok));
    }

    /** Nothing has ever been bought, so the list is empty. */
    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        BillingResult answer = connected ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        c.post(() -> purchasesListener.onQueryPurchasesResponse(answer, Collections.emptyList()));
    }

    /** The handler results are posted on. */
    public Handler c() {
        return c;
    }

    /** Ends a purchase flow with the given result and no purchases. */
    public void d(BillingResult billingResult) {
        c.post(() -> listener.onPurchasesUpdated(billingResult, Collections.emptyList()));
    }

    /** The result for a request that could not be started. */
    public BillingResult e() {
        return connected ? result(BillingResponseCode.ERROR, "Request could not be started.")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    /**
     * Runs a request. It runs at once on the calling thread, so it is done before any timeout and
     * onTimeout is not used.
     */
    public Future<Object> g(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> future = new FutureTask<>(request::call);
        future.run();
        return future;
    }

    /**
     * The Play Store's answer to a buy request, read through zzb: USER_CANCELED, as nobody pays
     * here. With the test hook set it is OK instead, and a purchase of the product, carrying the
     * account id, goes to the purchases listener.
     */
    public Bundle buyIntent(String productId, String accountId) {
        Bundle answer = new Bundle();
        if (!answerPaid) {
            answer.putInt("RESPONSE_CODE", BillingResponseCode.USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "The purchase was not paid.");
            return answer;
        }
        long now = System.currentTimeMillis();
        Purchase purchase;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + now);
            json.put("packageName", e.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", now);
            json.put("purchaseToken", productId + "." + now);
            json.put("obfuscatedAccountId", accountId);
            purchase = new Purchase(json.toString());
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        answer.putInt("RESPONSE_CODE", BillingResponseCode.OK);
        BillingResult ok = result(BillingResponseCode.OK, "");
        c.post(() -> listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
        return answer;
    }

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}
