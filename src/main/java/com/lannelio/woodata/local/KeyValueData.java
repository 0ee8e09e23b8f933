package com.lannelio.woodata.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletix.android.app.WooApplication;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.UserBean;

/**
 * The stored session: the signed-in user, the API and IM tokens, and profile flags. The default
 * login account is kept across sign-outs so the login screen can offer it again.
 */
public class KeyValueData {
    private static final String PREFS_NAME = "key_value_data";
    private static final String KEY_LOGIN_USER = "login_user";
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_NIM_TOKEN = "nim_token";
    private static final String KEY_DEFAULT_LOGIN_ACCOUNT = "default_login_account";
    private static final String KEY_IS_HAS_PW = "is_has_pw";
    private static final String KEY_IS_USER_INFO_COMPLETE = "is_user_info_complete";

    private static KeyValueData instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /** The stored user, parsed once; null when nobody is signed in. */
    private UserBean loginUser;

    private KeyValueData(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_LOGIN_USER, null);
        if (json != null) {
            loginUser = gson.fromJson(json, UserBean.class);
        }
    }

    /** Needs WooApplication.appContext to be set. */
    public static synchronized KeyValueData getInstance() {
        if (instance == null) {
            instance = new KeyValueData(WooApplication.appContext);
        }
        return instance;
    }

    public synchronized UserBean getLoginUser() {
        return loginUser;
    }

    public synchronized void setLoginUser(UserBean user) {
        loginUser = user;
        prefs.edit().putString(KEY_LOGIN_USER, user == null ? null : gson.toJson(user)).apply();
    }

    /** The API token, or "" when signed out. */
    public String getLoginToken() {
        return prefs.getString(KEY_LOGIN_TOKEN, "");
    }

    public void setLoginToken(String token) {
        prefs.edit().putString(KEY_LOGIN_TOKEN, token).apply();
    }

    /** The IM token, or "" when signed out. */
    public String getNimToken() {
        return prefs.getString(KEY_NIM_TOKEN, "");
    }

    public void setNimToken(String token) {
        prefs.edit().putString(KEY_NIM_TOKEN, token).apply();
    }

    /** The account last used to sign in, or "". */
    public String getDefaultLoginAccount() {
        return prefs.getString(KEY_DEFAULT_LOGIN_ACCOUNT, "");
    }

    public void setDefaultLoginAccount(String account) {
        prefs.edit().putString(KEY_DEFAULT_LOGIN_ACCOUNT, account).apply();
    }

    /** Whether the account has a password set. */
    public boolean getIsHasPw() {
        return prefs.getBoolean(KEY_IS_HAS_PW, false);
    }

    public void setIsHasPw(boolean hasPw) {
        prefs.edit().putBoolean(KEY_IS_HAS_PW, hasPw).apply();
    }

    public void setIsUserInfoComplete(boolean complete) {
        prefs.edit().putBoolean(KEY_IS_USER_INFO_COMPLETE, complete).apply();
    }

    /** Clears the session; the default login account stays. */
    public synchronized void loginOut() {
        loginUser = null;
        prefs.edit()
                .remove(KEY_LOGIN_USER)
                .remove(KEY_LOGIN_TOKEN)
                .remove(KEY_NIM_TOKEN)
                .remove(KEY_IS_HAS_PW)
                .remove(KEY_IS_USER_INFO_COMPLETE)
                .apply();
    }
}
