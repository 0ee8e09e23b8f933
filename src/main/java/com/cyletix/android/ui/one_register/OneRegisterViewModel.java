package com.cyletix.android.ui.one_register;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cyletix.android.ui.login.BaseLoginViewModel;
import com.lannelio.woodata.entities.response.LoginRe;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.register.RegisterResponseListener;

/**
 * One-step visitor registration: the server creates the user from gender and age,
 * RegisterResponseListener then logs in to IM and the result arrives in resultLiveData.
 */
public class OneRegisterViewModel extends BaseLoginViewModel<LoginRe> {
    public OneRegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public void register(String gender, int age) {
        Map<String, Object> body = new HashMap<>();
        body.put("gender", gender);
        body.put("age", age);
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/register/visitor", body, LoginRe.class,
                new RegisterResponseListener(this));
    }
}
