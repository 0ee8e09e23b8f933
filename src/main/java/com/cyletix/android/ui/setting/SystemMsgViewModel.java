package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.request.PageReq;
import com.lannelio.woodata.entities.response.SystemMsgRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

import app.network.ApiClient;

/**
 * The system messages, latest first, for SystemMsgActivity.
 */
public class SystemMsgViewModel extends TViewModel<List<SystemMsgRe.DataBean>> {

    public SystemMsgViewModel(@NonNull Application application) {
        super(application);
    }

    /** One page (from 1) goes to resultLiveData, a failure to errorLiveData. */
    public void load(int page, int pageSize) {
        ApiClient.Holder.instance.factory.requestList("/api/system/messages", new PageReq(page, pageSize),
                SystemMsgRe.DataBean.class, new HttpResponeListenerImpl<Object>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(String url, Object data) {
                        resultLiveData.setValue((List<SystemMsgRe.DataBean>) data);
                    }

                    @Override
                    public void onFailure(String url, int code, Throwable error) {
                        postError(code, error.getMessage(), url);
                    }
                });
    }
}
