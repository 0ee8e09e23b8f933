/*
 * Shows a bottom payment sheet that lists pay types, and drives Google Play purchases through a
 * shared BillingManager and its static BillingClient. The constructor builds the full-width popup
 * once; showConfirm puts the price on the pay button, shows the sheet and binds the button to a
 * ClickDispatcher, which reports the chosen type through PaymentListener. queryProducts must run
 * first: it creates the static client if needed, stores the SKU list and, when the manager is
 * ready, runs a product details query and a purchases query. startPurchase then finds the matching
 * entry in request.productDetails, builds BillingFlowParams by hand, requests a buy intent under a
 * 5000 ms limit and starts ProxyBillingActivity with it. Failures return early after a toast, an
 * onBillingUnavailable callback or a BillingResult passed to billingClient.d.
 */
package pay.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cyletix.android.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.lannelio.woodata.entities.response.PayListRe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import adapter.PayTypeAdapter;
import toast.ToastUtils;
import listener.PaymentSelectListener;
import app.util3.DialogUtils;

import w2.u_2;

public class PaymentDialog {
    public Activity activity;
    /**
     * Created once in the constructor and reused; showConfirm shows it only when it is not already
     * showing, and ClickDispatcher dismisses it after a pay click.
     */
    public PopupWindow popup;
    public ImageView backButton;
    public TextView payButton;
    public RecyclerView payTypeList;
    /**
     * Holds the pay types; its selectedPosition picks the item that ClickDispatcher hands to the
     * listener.
     */
    public PayTypeAdapter adapter;
    /**
     * Shared purchase state: its activity, billingManager and productDetails feed both
     * startPurchase and queryProducts.
     */
    public GooglePayUtils request;
    /**
     * Not assigned in this class; while it is null, a pay button click neither calls back nor
     * closes the popup.
     */
    public PaymentListener listener;
    public ImageView loadingIcon;
    public TextView errorText;

    /**
     * Inflates dialog_payment, wires up the pay type list, the loading image and the back button,
     * and creates the popup; nothing is shown until showConfirm is called.
     */
    public PaymentDialog(Activity activity, GooglePayUtils request) {
        this.activity = activity;
        this.request = request;
        View popupContent = View.inflate(activity, R.layout.dialog_payment, null);

        // 初始化视图 Initialize views
        RelativeLayout containerLayout = popupContent.findViewById(R.id.rl_payment);
        backButton = popupContent.findViewById(R.id.iv_back);
        loadingIcon = popupContent.findViewById(R.id.iv_loading);
        errorText = popupContent.findViewById(R.id.tv_error);
        payButton = popupContent.findViewById(R.id.tv_pay);
        payTypeList = popupContent.findViewById(R.id.rv_pay_type);

        // 设置支付类型适配器 Set up payment type adapter
        adapter = new PayTypeAdapter(this.activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
        payTypeList.setLayoutManager(layoutManager);
        payTypeList.setAdapter(adapter);

        // 加载支付加载图 Load payment loading image
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.priority(Priority.HIGH).fitCenter();
        Glide.with(this.activity)
                .load(Integer.valueOf(R.mipmap.pay_type_loading))
                .apply(requestOptions)
                .into(loadingIcon);

        backButton.setOnClickListener(new ClickHandler(this));

        // The width comes from the default display, so the sheet spans the full screen width,
        // while its height wraps the content.
        int screenWidth = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getWidth();
        popup = new PopupWindow(popupContent, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the inflated layout is visible around the sheet.
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popup);
        // Focusable together with outside touchable lets a tap outside the sheet or the back key
        // dismiss it, and ADJUST_RESIZE resizes the sheet when the soft keyboard opens.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Buys productId and stores orderCode in build.b. This needs Play services, an earlier
     * queryProducts that filled request.productDetails, and an existing static client; without any
     * of these it stops with a toast or onBillingUnavailable.
     */
    public void startPurchase(String productId, String orderCode) {
        GooglePayUtils request = this.request;
        Activity currentActivity = request.activity;
        BillingClient existingClient = BillingManager.billingClient;

        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Any result other than 0 (ConnectionResult.SUCCESS) from isGooglePlayServicesAvailable
        // stops the purchase with a toast.
        if (availability == null || availability.isGooglePlayServicesAvailable(currentActivity) != 0) {
            ToastUtils.show(R.string.google_pay_unavailable, 0);
            return;
        }

        // check productDetails
        if (request.productDetails != null) {
            ProductDetails productDetails = null;
            // Linear search: productDetails is reset to null at the end of each pass that does not
            // match, so after the loop it holds the first entry whose c equals productId, or null.
            // Example: entries with c values [a, b] and productId b stop at index 1; productId x
            // leaves null.
            for (int i = 0; i < request.productDetails.size(); i++) {
                productDetails = request.productDetails.get(i);
                if (productId.equals(productDetails.c)) {
                    break;
                }
                productDetails = null;
            }
            if (productDetails == null) {
                ToastUtils.show(R.string.google_pay_failed, 0);
                return;
            }

            // 发起购买订单 launch pay flow
            BillingManager billingManager = request.billingManager;
            Activity activity = request.activity;
            // Only queryProducts creates the static client; without it, the callback is told that
            // billing is unavailable if one is registered.
            if (BillingManager.billingClient == null) {
                if (BillingManager.billingCallback != null) {
                    ((GooglePayUtils.BillingCallback) BillingManager.billingCallback).onBillingUnavailable();
                }
                return;
            }

            if (billingManager.isReady()) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                        new BillingFlowParams.ProductDetailsParams.Builder();
                paramsBuilder.a = productDetails;
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    paramsBuilder.b = productDetails.getOneTimePurchaseOfferDetails().a;
                }
                zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");

                // The list always holds this single product, so the type and package loops below
                // only compare it with itself and pass.
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                        Collections.singletonList(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
                ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList1 =
                        new ArrayList<>(productDetailsParamsList);
                boolean hasProducts = !productDetailsParamsList1.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                BillingFlowParams.ProductDetailsParams firstParams = productDetailsParamsList1.get(0);
                for (int i = 0; i < productDetailsParamsList1.size(); i++) {
                    BillingFlowParams.ProductDetailsParams params = productDetailsParamsList1.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                String packageName = firstParams.a.b();
                for (BillingFlowParams.ProductDetailsParams params : productDetailsParamsList1) {
                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                            && !packageName.equals(params.a.b())) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                // Call the billing client with the built params.
                BillingFlowParams build = new BillingFlowParams();
                // build.a becomes true exactly when b() of the first product returns a non-empty
                // string.
                build.a = hasProducts && !productDetailsParamsList1.get(0).a.b().isEmpty();
                build.b = orderCode;
                build.c = null;
                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // A subscription update with a null a and a b of 0; that 0 means it adds nothing
                // to hasExtraParams below.
                BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                updateParams.a = null;
                updateParams.b = 0;
                build.d = updateParams;
                build.f = new ArrayList<>();
                build.g = false;
                build.e = zzu.zzk(productDetailsParamsList1);

                // Reports event 6002 with the order code through DialogUtils.reportError before
                // any readiness check, so it fires even when the launch fails afterwards.
                DialogUtils.reportError("GooglePayUtils", "onPurchase", 6002, "orderId:" + orderCode);

                BillingClientImpl billingClient = (BillingClientImpl) BillingManager.billingClient;
                // Readiness is checked again on the client itself; when it fails, u_2.h goes to d
                // and nothing is launched.
                if (!billingClient.isReady()) {
                    billingClient.d(u_2.h);
                    return;
                }
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll(build.f);
                List productParamsList = build.e;
                SkuDetails skuDetails = (SkuDetails) zzz.zza(skuDetailsList, null);
                BillingFlowParams.ProductDetailsParams productDetailsParams =
                        (BillingFlowParams.ProductDetailsParams) zzz.zza(productParamsList, null);
                if (skuDetails != null) {
                    throw null;
                }
                ProductDetails purchaseDetails = productDetailsParams.a;
                String purchaseProductId = purchaseDetails.c;
                String productType = purchaseDetails.d;
                // Each capability check from here on passes its own u_2 result to d and returns
                // without starting anything.
                if (productType.equals("subs") && !billingClient.h) {
                    zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                    billingClient.d(u_2.j);
                    return;
                }
                // hasExtraParams is false only when b and c are null, d.b is 0, and a and g are
                // false; because b holds orderCode, any non-null orderCode makes it true and then
                // requires billingClient.j.
                boolean hasExtraParams = !(build.b == null && build.c == null && build.d.b == 0 && !build.a && !build.g);
                if (hasExtraParams && !billingClient.j) {
                    zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingClient.d(u_2.e);
                    return;
                }
                // skuDetailsList is copied from build.f, which was set to a new empty list, so
                // neither the multi-item check nor the SKU branch below is taken on this path.
                if (skuDetailsList.size() > 1 && !billingClient.n) {
                    zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingClient.d(u_2.k);
                    return;
                }
                if (!productParamsList.isEmpty() && !billingClient.o) {
                    zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    billingClient.d(u_2.m);
                    return;
                }

                Future future;
                // With j set, the purchase goes through the bundle built by zzb.zzf and the w2.n_2
                // task; otherwise w2.o_2 gets only the product id and type.
                if (billingClient.j) {
                    Bundle bundle = zzb.zzf(build, billingClient.k, billingClient.p, billingClient.q, billingClient.b);
                    if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        Iterator iterator = skuDetailsList.iterator();
                        if (iterator.hasNext()) {
                            Objects.requireNonNull((SkuDetails) iterator.next());
                            throw null;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                            if (1 < skuDetailsList.size()) {
                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        // For each product this adds its f to skuDetailsTokens when f is non-empty
                        // and its offer token b to offerTokens; from the second product on, it
                        // also adds c and d to additionalSkus and additionalSkuTypes. With one
                        // product the additional lists stay empty and are left out of the bundle.
                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerTokens = new ArrayList<>();
                        for (int i = 0; i < productParamsList.size(); i++) {
                            BillingFlowParams.ProductDetailsParams params =
                                    (BillingFlowParams.ProductDetailsParams) productParamsList.get(i);
                            ProductDetails details = params.a;
                            if (!details.f.isEmpty()) {
                                skuDetailsTokens.add(details.f);
                            }
                            offerTokens.add(params.b);
                            if (i > 0) {
                                additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.c);
                                additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.d);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // The product branch above always puts SKU_OFFER_ID_TOKEN_LIST, so on that
                    // path a client without l stops here with u_2.l.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                        billingClient.d(u_2.l);
                        return;
                    }
                    if (skuDetails != null) {
                        throw null;
                    }
                    boolean hasPackageName;
                    // hasPackageName records whether b() of the product is non-empty; further down
                    // it can raise the API version to 15 when m is set.
                    if (!TextUtils.isEmpty(productDetailsParams.a.b())) {
                        bundle.putString("skuPackageName", productDetailsParams.a.b());
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A PROXY_PACKAGE extra on the activity's intent is forwarded together with
                    // that package's versionName, or "package not found" when the package is not
                    // installed; a null intent is only passed to zzb.zzo and adds nothing.
                    Intent activityIntent = activity.getIntent();
                    if (activityIntent == null) {
                        zzb.zzo("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        try {
                            bundle.putString("proxyPackageVersion",
                                    billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The first condition that holds wins: o with products gives 17, then m with a
                    // package name gives 15, then k gives 9, and otherwise 6. Example: o false, m
                    // true and hasPackageName true give 15.
                    int apiVersion = billingClient.o && !productParamsList.isEmpty() ? 17
                            : billingClient.m && hasPackageName ? 15
                            : billingClient.k ? 9 : 6;
                    // billingClient.g receives the task, 5000L and billingClient.c; the result is
                    // awaited below with the same 5000 ms limit.
                    future = billingClient.g(new w2.n_2(billingClient, apiVersion, purchaseProductId, productType, build, bundle),
                            5000L, null, billingClient.c);
                } else {
                    future = billingClient.g(new w2.o_2(billingClient, purchaseProductId, productType),
                            5000L, null, billingClient.c);
                }
                try {
                    // Blocks the calling thread for up to 5000 ms; a timeout or a cancellation
                    // maps to u_2.i, and any other exception maps to u_2.h.
                    Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = zzb.zzb(resultBundle, "BillingClient");
                    String debugMessage = zzb.zzk(resultBundle, "BillingClient");
                    // A non-zero response code is wrapped with the bundle's debug message in a new
                    // BillingResult and passed to d instead of starting the flow.
                    if (responseCode != 0) {
                        zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        BillingResult billingResult = new BillingResult();
                        billingResult.a = responseCode;
                        billingResult.b = debugMessage;
                        billingClient.d(billingResult);
                        return;
                    }
                    // On code 0 the BUY_INTENT PendingIntent is handed to ProxyBillingActivity,
                    // which is started from request.activity.
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException | CancellationException e) {
                    zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    billingClient.d(u_2.i);
                    return;
                } catch (Exception e2) {
                    zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                    billingClient.d(u_2.h);
                    return;
                }
                BillingResult launchResult = u_2.g;
            } else {
                // When the manager is not ready, a registered callback hears onBillingUnavailable,
                // and nothing here tries to reconnect.
                if (BillingManager.billingCallback != null) {
                    ((GooglePayUtils.BillingCallback) BillingManager.billingCallback).onBillingUnavailable();
                }
            }
        } else {
            // No product list has been loaded yet, so no product can match.
            ToastUtils.show(R.string.google_pay_failed, 0);
        }
    }

    /**
     * 查询谷歌支付商品
     * Query goods from google pay
     * @param skus 商品 ID 列表
     */
    public void queryProducts(ArrayList<String> skus) {

        // Stores the SKU list, makes sure the static client exists, and runs the queries only when
        // the manager is already ready.
        GooglePayUtils request = this.request;
        // 商品列表
        request.billingManager.skuList = skus;

        BillingManager billingManager = BillingManager.instance;
        // 当前页面Activity
        Activity activity = request.activity;

        // Double-checked creation under the manager's lock builds the client once. Every path puts
        // a new PurchaseUpdateListener on the builder, but when billingClient is already set the
        // builder must be set too, or this throws.
        if (BillingManager.billingClient == null) {
            synchronized (billingManager) {
                if (BillingManager.billingClient == null) {
                    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                    // When Play services are unavailable, neither a builder nor a client is made,
                    // so billingClient stays null and a later startPurchase cannot continue.
                    if (availability == null || availability.isGooglePlayServicesAvailable(activity) != 0) {
                        // google pay service is unavailable
                        GooglePayUtils.ErrorListener billingErrorCallback = BillingManager.errorCallback;
                    } else {
                        // instance of BillingClientBuilder
                        BillingClient.Builder billingClientBuilder = new BillingClient.Builder(activity);
                        BillingManager.clientBuilder = billingClientBuilder;
                        // The listener and flag a are set before build(), so the built client is
                        // created with them.
                        billingClientBuilder.c = new PurchaseUpdateListener(billingManager);
                        billingClientBuilder.a = true;
                        // Stored statically, so every PaymentDialog shares this single client.
                        BillingManager.billingClient = billingClientBuilder.build();
                    }
                } else {
                    BillingManager.clientBuilder.c = new PurchaseUpdateListener(billingManager);
                }
            }
        } else {
            BillingManager.clientBuilder.c = new PurchaseUpdateListener(billingManager);
        }

        // A manager that is not ready starts connecting and returns; once connected it queries the
        // products and purchases itself (BillingManager.isReady).
        synchronized (billingManager) {
            if (!billingManager.isReady()) {
                return;
            }
            final ArrayList<String> arrayList = billingManager.skuList;

            // Queries "inapp" product details for the stored list; run() is called directly on the
            // current thread while the manager's lock is held, and queryPurchases follows in the
            // same locked block.
            QueryProductDetailsTask queryProductDetailsTask = new QueryProductDetailsTask(billingManager, arrayList, "inapp");
            if (billingManager.isReady()) {
                queryProductDetailsTask.run();
            }
            billingManager.queryPurchases();
        }
    }

    /**
     * Shows the sheet only when the popup exists, is not already showing and the activity is set;
     * a call while the sheet is showing changes nothing, including the goodsId and orderNo bound
     * to the button.
     */
    public void showConfirm(String goodsId, String realPrice, String orderNo) {
        if (popup != null && !popup.isShowing()) {
            if (activity == null) {
                return;
            }

            // confirm_payment is formatted with realPrice as its single argument.
            payButton.setText(activity.getResources().getString(R.string.confirm_payment, realPrice));
            // Applies the changed content, then shows the popup at the bottom of the activity's
            // decor view with no offset.
            popup.update();
            PopupLocator.showPopupAt(activity, popup, Gravity.BOTTOM, 0, 0);

            // A fresh PaymentSelectListener and ClickDispatcher are attached on each show, so the
            // button carries the goodsId and orderNo of the latest call that showed the sheet.
            adapter.selectListener = new PaymentSelectListener(this);
            // Set Pay button click listener
            payButton.setOnClickListener(new ClickDispatcher(this, goodsId, orderNo));
        }
    }


    /**
     * Implemented by the caller: ClickDispatcher calls onGooglePay for a "googlepay" type and
     * onPay for any other type, passing goodsId, the selected PayListRe and orderNo.
     */
    public interface PaymentListener {
        void onPay(String rechargeId, PayListRe data, String orderNo);
        void onGooglePay(String rechargeId, PayListRe data, String orderNo);
    }
}
