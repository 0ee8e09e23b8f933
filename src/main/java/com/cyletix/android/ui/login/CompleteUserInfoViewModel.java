package com.cyletix.android.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.LoginRe;

import java.util.HashMap;
import java.util.Map;

import app.login.UserInfoSaveCallback;
import app.network.ApiClient;

/**
 * Sends the gender and age that complete a new user's profile; UserInfoSaveCallback stores them and
 * posts the updated LoginRe to resultLiveData.
 */
public class CompleteUserInfoViewModel extends BaseLoginViewModel<LoginRe> {
    public CompleteUserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveUserInfo(LoginRe loginRe, int age, String gender) {
        Map<String, Object> body = new HashMap<>();
        body.put("gender", gender);
        body.put("age", age);
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/user/complete", body, UserBean.class,
                new UserInfoSaveCallback(this, loginRe, age, gender));
    }
}
