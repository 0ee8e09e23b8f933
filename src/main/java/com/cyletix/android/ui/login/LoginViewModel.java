package com.cyletix.android.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.response.LoginRe;

import java.util.HashMap;
import java.util.Map;

import app.login.LoginHttpCallback;
import app.network.ApiClient;

/**
 * Account login: the server checks account and password, LoginHttpCallback then logs in to IM and
 * the result arrives in resultLiveData.
 */
public class LoginViewModel extends BaseLoginViewModel<LoginRe> {
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void login(String account, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        body.put("password", password);
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/login/account", body, LoginRe.class,
                new LoginHttpCallback(this, account));
    }
}
