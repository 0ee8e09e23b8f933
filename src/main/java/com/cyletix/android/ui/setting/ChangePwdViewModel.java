package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;

/**
 * Sets or changes the account password. The server's (empty) reply goes to resultLiveData, a
 * refusal (such as a wrong current password) to errorLiveData.
 */
public class ChangePwdViewModel extends TViewModel<Object> {

    public ChangePwdViewModel(@NonNull Application application) {
        super(application);
    }

    public void changePassword(String oldPassword, String newPassword) {
        Map<String, Object> body = new HashMap<>();
        body.put("oldPassword", oldPassword);
        body.put("newPassword", newPassword);
        send("/api/user/password/change", body);
    }

    public void setPassword(String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("password", password);
        send("/api/user/password/set", body);
    }

    private void send(String path, Map<String, Object> body) {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(path, body, Object.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onStart(String url) {
                        postUrl(url);
                    }

                    @Override
                    public void onSuccess(String url, Object data) {
                        resultLiveData.setValue(data);
                    }

                    @Override
                    public void onFailure(String url, int code, Throwable error) {
                        postError(code, error.getMessage(), url);
                    }
                });
    }
}
