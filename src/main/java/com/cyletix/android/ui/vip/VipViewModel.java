/*
 * Makes the VIP screen's network calls through ApiClient and publishes the results in
 * MutableLiveData fields that VipActivity observes. loadGoods and getPayCountryList form a chain:
 * a successful goods response triggers the pay-types request, whose listener is given the goods.
 * createOrder and loadGoods report their URL through postUrl on start and their failures through
 * postError. Back-intercept failures are dropped.
 */
package com.cyletix.android.ui.vip;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.request.BackInterceptReq;
import com.lannelio.woodata.entities.request.CreateOrderReq;
import com.lannelio.woodata.entities.request.GoodsTypeReq;
import com.lannelio.woodata.entities.request.VipBannerReq;
import com.lannelio.woodata.entities.response.BackInterceptRe;
import com.lannelio.woodata.entities.response.CreateOrderRe;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.GoodReV2;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.entities.response.VipBannerRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import app.analytics.AnalyticsReporter;
import app.network.ApiClient;
import app.vip.GoodsHttpListener;
import app.vip.VipPayListHttpListener;

import java.util.List;

public class VipViewModel extends TViewModel<List<GoodsRe>> {

    /**
     * Carries the order response with dollar copied onto it.
     */
    public MutableLiveData<CreateOrderRe> createOrderResult = new MutableLiveData<>();

    public MutableLiveData<CreateOrderV2Re> createOrderV2Result = new MutableLiveData<>();

    public MutableLiveData<String> tokenResult = new MutableLiveData<>();

    public MutableLiveData<DiamondRe> diamondResult = new MutableLiveData<>();

    /**
     * Observed in VipActivity by VipGoodsListObserver.
     */
    public MutableLiveData<List<VipBannerRe>> bannerResult = new MutableLiveData<>();

    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MutableLiveData<ErrorData> errorData = new MutableLiveData<>();

    /**
     * Observed in VipActivity by VipErrorObserver.
     */
    public MutableLiveData<ErrorData> orderError = new MutableLiveData<>();

    /**
     * Set only when the back-intercept request succeeds.
     */
    public MutableLiveData<BackInterceptRe> backInterceptResult = new MutableLiveData<>();

    public MutableLiveData<List<VipBannerRe>> bannerListResult = new MutableLiveData<>();

    public MutableLiveData<ErrorData> loadError = new MutableLiveData<>();

    public VipViewModel(Application application) {
        super(application);
    }

    /**
     * Only goodsId and payType are sent; dollar is not part of the request and is used only on the
     * result and in analytics.
     */
    public void createOrder(String goodsId, String payType, String dollar) {
        CreateOrderReq req = new CreateOrderReq();
        req.goodsId = goodsId;
        req.payType = payType;
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/vip/order", req, CreateOrderRe.class, new HttpResponeListener() {

            @Override
            public void onStart(String url) {
                postUrl(url);
            }

            @Override
            public void onSuccess(String url, Object result) {
                CreateOrderRe r = (CreateOrderRe) result;
                // dollar is set before setValue, so observers see it on the result.
                r.dollar = dollar;
                createOrderResult.setValue(r);
                AnalyticsReporter.SingletonHolder.INSTANCE.trackGoodsEvent("", goodsId, dollar);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailure(String url, int statusCode, Throwable exception) {
                // exception.getMessage() is passed through as is, whether or not it is null.
                postError(statusCode, exception.getMessage(), url);
            }
        });
    }

    /**
     * VipActivity passes 2 as the type.
     */
    public void checkBackIntercept(int type) {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/vip/back-intercept", new BackInterceptReq(type), BackInterceptRe.class, new HttpResponeListener() {

            @Override
            public void onSuccess(String url, Object result) {
                BackInterceptRe r = ((BackInterceptRe) result);
                backInterceptResult.setValue(r);
            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onFinished() {

            }

            // Failures are ignored, so backInterceptResult keeps its earlier value (null at first)
            // and the back key behaves normally.
            @Override
            public void onFailure(String url, int statusCode, Throwable exception) {

            }
        });
    }

    public void loadGoods(String type, boolean primitive) {
        GoodsTypeReq req = new GoodsTypeReq();
        req.type = type;
        req.primitive = primitive;

        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/vip/goods", req, GoodReV2.class, new HttpResponeListenerImpl() {

            @Override
            public void onStart(String url) {
                postUrl(url);
            }

            @Override
            public void onSuccess(String url, Object result) {
                GoodReV2 r = (GoodReV2) result;
                // The goods are not published here; they go on to the pay-types request, so goods
                // and pay types are delivered together.
                VipViewModel.this.getPayCountryList(r);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailure(String url, int statusCode, Throwable exception) {
                postError(statusCode, exception.getMessage(), url);
            }
        });
    }

    public void loadBannerData() {
        // Requests banners with VipBannerReq(1), and the response is handled by
        // VipPayListHttpListener.
        ApiClient.Holder.instance.factory.requestList("/api/vip/banners", new VipBannerReq(1), VipBannerRe.class, new VipPayListHttpListener(this));
    }

    public void getPayCountryList(GoodReV2 goodReV2) {
        // Sends an empty Object as the body. GoodsHttpListener keeps goodReV2 so both responses
        // can be combined.
        ApiClient.Holder.instance.factory.requestList("/api/vip/pay-types", new Object(), PayListRe.class, new GoodsHttpListener(this, goodReV2));
    }
}
