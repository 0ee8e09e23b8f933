// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The small services: login, user profiles, FCM intents, SDK lifecycle and teams.
 */
final class ClientServicesImpl implements AuthService, UserService, MixPushService, SdkLifecycleObserver,
        TeamService {
    /** Profiles held by the in-process server. */
    private final Map<String, NimUserInfo> serverUsers = new LinkedHashMap<>();
    /** Profiles fetched by this client. */
    private final Map<String, NimUserInfo> cache = new LinkedHashMap<>();
    private final List<Observer<Boolean>> initObservers = new CopyOnWriteArrayList<>();

    // ---- AuthService ----

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getToken())
                || !info.getToken().equals(tokens.get(info.getAccount()))) {
            return FutureImpl.failed(302);
        }
        NIMClient.account = info.getAccount();
        NIMClient.status = StatusCode.LOGINED;
        return FutureImpl.success(info);
    }

    @Override
    public void logout() {
        NIMClient.account = null;
        NIMClient.status = StatusCode.UNLOGIN;
        NIMClient.MSG.resetChatting();
    }

    /** The IM accounts and tokens that the app's server registered, the only ones that log in. */
    private final java.util.Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();

    void registerToken(String account, String token) {
        tokens.put(account, token);
    }

    // ---- UserService ----

    synchronized void putUser(String account, String name) {
        serverUsers.put(account, new User(account, name));
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = serverUsers.get(account);
            if (user != null) {
                cache.put(account, user);
                found.add(user);
            }
        }
        return FutureImpl.success(found);
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return cache.get(account);
    }

    @Override
    public synchronized List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<>(cache.values());
    }

    // ---- MixPushService ----

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.hasExtra("google.message_id");
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        JSONObject payload = new JSONObject();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.getString(key);
                if (value != null && !key.startsWith("google.") && !key.equals("from")
                        && !key.equals("collapse_key")) {
                    try {
                        payload.put(key, value);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return payload.toString();
    }

    // ---- SdkLifecycleObserver ----

    @Override
    public void observeMainProcessInitCompleteResult(final Observer<Boolean> observer, boolean register) {
        NIMClient.register(initObservers, observer, register);
        if (register && observer != null) {
            NIMClient.post(new Runnable() {
                @Override
                public void run() {
                    if (initObservers.contains(observer)) {
                        observer.onEvent(Boolean.TRUE);
                    }
                }
            });
        }
    }

    // ---- TeamService ----

    /** Team messages carry no read receipts in process, so there are none to refresh. */
    @Override
    public void refreshTeamMessageReceipt(List<IMMessage> messages) {
    }

    private static final class User implements NimUserInfo {
        private final String account;
        private final String name;

        User(String account, String name) {
            this.account = account;
            this.name = name;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
