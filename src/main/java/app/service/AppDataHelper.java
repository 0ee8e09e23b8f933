package app.service;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.io.ByteBufferFiles;
import app.lifecycle.ActivityAttachListener;
import logging.AppLogger;
import app.transform.Encoder;
import app.transform.Options;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import mellalor.RecentContactCache;
import mellalor.UserInfoCallbackWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class AppDataHelper implements Encoder, ActivityAttachListener {

    /**
     * The argument is not stored.
     */
    public AppDataHelper(int i) {}

    /**
     * The object must be a ByteBuffer, or a ClassCastException is thrown instead of returning
     * false. A failed write returns false and is logged only when debug logging is on for the tag.
     */
    @Override
    public boolean encode(Object object, File file, Options options) {
        ByteBuffer data = (ByteBuffer) object;
        try {
            ByteBufferFiles.writeToFile(data, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public void onAttach(Activity activity) {

    }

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
        if (!TextUtils.isEmpty(account) && (account2UserMap = cache.account2UserMap) != null) {
            nimUserInfo = account2UserMap.get(account);
        } else {
            AppLogger.log("nim_user_cache",
                    "getUserInfo null, account=" + account + ", account2UserMap=" + cache.account2UserMap);
            nimUserInfo = null;
        }
        // The pending entry is stored before fetching, so repeated calls for one account start
        // only a single fetch while it is outstanding. An empty account never triggers a fetch.
        if (nimUserInfo == null && !TextUtils.isEmpty(account) && !cache.pendingRequests.containsKey(account)) {
            ArrayList<RequestCallback<NimUserInfo>> callbacks = new ArrayList<>();
            cache.pendingRequests.put(account, callbacks);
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
