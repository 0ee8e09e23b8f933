package com.cyletix.android.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.response.LoginRe;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.login.AvatarLoginCallback;
import app.util3.DialogUtils;

/**
 * Last step of a new user's login. The avatar upload (SetAvatarClickListener) ends in the IM login
 * itself; skipping the upload logs in to IM here. Either way the result arrives in resultLiveData.
 */
public class SetAvatarViewModel extends BaseLoginViewModel<LoginRe> {
    public SetAvatarViewModel(@NonNull Application application) {
        super(application);
    }

    public void loginWithoutAvatar(LoginRe loginRe) {
        LoginInfo info = new LoginInfo(loginRe.user.imId, loginRe.imAccessToken, null, 0);
        DialogUtils.loginWithCallback(info, new AvatarLoginCallback(this, loginRe));
    }
}
