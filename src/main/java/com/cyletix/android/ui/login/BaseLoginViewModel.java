package com.cyletix.android.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.viewmodel.TViewModel;

/**
 * Base of the login and registration view models: once the server and the IM login have
 * succeeded, the old session is cleared, the new one saved and the login recorded.
 */
public class BaseLoginViewModel<T> extends TViewModel<T> {
    public BaseLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void clearUserData() {
        KeyValueData.getInstance().loginOut();
    }

    public void saveLoginInfo(String accessToken, String imAccessToken, UserBean user, boolean dataComplete, boolean hasPw) {
        KeyValueData data = KeyValueData.getInstance();
        data.setLoginToken(accessToken);
        data.setNimToken(imAccessToken);
        data.setLoginUser(user);
        data.setIsUserInfoComplete(dataComplete);
        data.setIsHasPw(hasPw);
    }

    /**
     * Type 0 is a registration, 1 an account login, 2 a third-party login. An account login makes
     * that account the default, so the next start offers it.
     */
    public void reportLogin(LoginRe loginRe, int type, String account) {
        if (type == 1 && !TextUtils.isEmpty(account)) {
            KeyValueData.getInstance().setDefaultLoginAccount(account);
        }
    }
}
