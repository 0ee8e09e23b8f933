package com.cyletix.android.ui.vip;

import android.app.Application;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.PageReq;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

import app.network.ApiClient;

/**
 * The user's visitors, latest first, for the visitors screens.
 */
public class VisitorsViewModel extends TViewModel<List<UserBean>> {
    /** How many visitors one load asks for. */
    private static final int PAGE_SIZE = 50;

    public VisitorsViewModel(Application application) {
        super(application);
    }

    /** The list goes to resultLiveData, a failure to errorLiveData. */
    public void loadVisitors() {
        ApiClient.Holder.instance.factory.requestList("/api/user/visitors", new PageReq(1, PAGE_SIZE), UserBean.class,
                new HttpResponeListenerImpl() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(String url, Object data) {
                        resultLiveData.setValue((List<UserBean>) data);
                    }

                    @Override
                    public void onFailure(String url, int code, Throwable error) {
                        postError(code, error.getMessage(), url);
                    }
                });
    }
}
