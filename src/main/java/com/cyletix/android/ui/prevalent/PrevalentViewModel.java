package com.cyletix.android.ui.prevalent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.PrevalentReq;
import com.lannelio.woodata.entities.response.GetRandomUser4Banner;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.entities.vmbean.PopularListWrapBean;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

import app.network.ApiClient;

/**
 * The popular tab's data: pages of popular users (with the request each answers), the header
 * banner, and the results of greeting one user or the banner users at once.
 */
public class PrevalentViewModel extends TViewModel<Object> {
    public static final String PATH_LIST = "/api/popular/list";
    public static final String PATH_BANNER = "/api/popular/banner";

    public final MutableLiveData<PopularListWrapBean> popularLiveData = new MutableLiveData<>();
    public final MutableLiveData<HelloRe> helloLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> sayHiErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<GetRandomUser4Banner> bannerLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> bannerErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> batchSayHiSuccessLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> batchSayHiErrorLiveData = new MutableLiveData<>();

    public PrevalentViewModel(@NonNull Application application) {
        super(application);
    }

    /** One page for a country ("" for all); requestType is "refresh" or "loadmore". */
    public void loadPopularList(int page, int pageSize, String country, String requestType) {
        PrevalentReq req = new PrevalentReq();
        req.pageNum = page;
        req.pageSize = pageSize;
        req.country = country;
        ApiClient.Holder.instance.factory.requestList(PATH_LIST, req, UserBean.class, new HttpResponeListenerImpl<Object>() {
            @Override
            public void onStart(String path) {
                postUrl(path);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String path, Object data) {
                PopularListWrapBean wrap = new PopularListWrapBean();
                wrap.list = (List<UserBean>) data;
                wrap.prevalentReq = req;
                wrap.requestType = requestType;
                popularLiveData.setValue(wrap);
            }

            @Override
            public void onFailure(String path, int code, Throwable error) {
                postError(code, error == null ? "" : error.getMessage(), path);
            }
        });
    }

    public void loadBanner() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_BANNER, new Object(), GetRandomUser4Banner.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        bannerLiveData.setValue((GetRandomUser4Banner) data);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        bannerErrorLiveData.setValue(new ErrorData<>(code, error == null ? "" : error.getMessage(), path));
                    }
                });
    }
}
