package app.service;

import android.text.TextUtils;

import logging.AppLogger;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import mellalor.RecentContactCache;
import mellalor.UserInfoCallbackWrapper;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Supplies IM user infos from the shared RecentContactCache (ChatConfig.optionsProvider).
 */
public class AppDataHelper {

    /**
     * The argument is not stored.
     */
    public AppDataHelper(int i) {}

    /**
     * Gets the cached user info of a user and starts fetching it when it is not cached.
     *
     * @param account account of user
     * @return user info of a user, or null if not cached
     */
    public UserInfo getUserInfo(String account) {
        RecentContactCache cache = RecentContactCache.InstanceHolder.instance;
        Objects.requireNonNull(cache);
        Map<String, NimUserInfo> account2UserMap;
        NimUserInfo nimUserInfo;
        // An empty account or a missing map skips the lookup, logs the state and yields null.
        if (!TextUtils.isEmpty(account) && (account2UserMap = cache.userInfos) != null) {
            nimUserInfo = account2UserMap.get(account);
        } else {
            AppLogger.log("nim_user_cache",
                    "getUserInfo null, account=" + account + ", account2UserMap=" + cache.userInfos);
            nimUserInfo = null;
        }
        // The pending entry is stored before fetching, so repeated calls for one account start
        // only a single fetch while it is outstanding. An empty account never triggers a fetch.
        if (nimUserInfo == null && !TextUtils.isEmpty(account) && !cache.pendingCallbacks.containsKey(account)) {
            ArrayList<RequestCallback<NimUserInfo>> callbacks = new ArrayList<>();
            cache.pendingCallbacks.put(account, callbacks);
            ArrayList<String> accounts = new ArrayList<>(1);
            accounts.add(account);
            UserService service = NIMClient.getService(UserService.class);
            // The result goes to the cache wrapper, and this call still returns null for an
            // uncached account.
            service.fetchUserInfo(accounts)
                    .setCallback(new UserInfoCallbackWrapper(cache, null, account));
        }
        return nimUserInfo;
    }
}
