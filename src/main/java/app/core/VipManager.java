/*
 * Fetches the user's VIP status from the server, caches it in vipState and vipExpireTime, and
 * answers callers through VipCallback. requestVipStatus registers the callback under key and a
 * fresh subKey before sending. The response updates the cache, then calls the callback only if its
 * entry is still present, so removeCallbacks silences pending requests.
 */
package app.core;

import android.text.TextUtils;

import app.network.ApiClient;
import com.lannelio.woodata.entities.response.GetVipRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.concurrent.ConcurrentHashMap;

public class VipManager {
    public int vipState = -1;//-1:未请求状态 0：不是vip  1是vip
    public long vipExpireTime = 0;//vip过期时间

    public ConcurrentHashMap<Object, ConcurrentHashMap<Object, VipCallback>> callbacks = new ConcurrentHashMap<>();

    private VipManager() {
    }

    public static interface VipCallback {
        void onSuccess3(Object subKey, int state);
        void onFailure3(Object subKey);
    }

    public static class VipHolder {
        public static VipManager instance = new VipManager();
    }

    public void removeCallbacks(String key) {
        if (!TextUtils.isEmpty(key)) {
            ConcurrentHashMap<Object, VipCallback> map = callbacks.get(key);
            if (map != null) {
                map.clear();
            }
            callbacks.remove(key);
        }
    }

    public void requestVipStatus(Object key, VipCallback callback) {
        // A new subKey per call keeps concurrent requests under the same key from overwriting each
        // other's callbacks.
        Object subKey = new Object();
        // With a null key or callback the request still runs and updates the cached state, but
        // nothing is notified.
        if (key != null && callback != null) {
            ConcurrentHashMap<Object, VipCallback> map = callbacks.get(key);
            if (map == null) {
                map = new ConcurrentHashMap<>();
                callbacks.put(key, map);
            }
            map.put(subKey, callback);
        }

        ApiClient apiClient = ApiClient.Holder.instance;
        Object requestTag = new Object();
        // The request is tied to requestTag rather than to a lifecycle, so it can finish after the
        // caller is gone; removing its callbacks is how a caller opts out.
        apiClient.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/HqE74sw1Jeh_Ydb7AUJRO50MWssGNcYaZ0WCluhpg1I=", requestTag, GetVipRe.class, new HttpResponeListenerImpl() {
            @Override
            public void onFailure(String url, int errorNo, Throwable strMsg) {
                ConcurrentHashMap<Object, VipCallback> map = key != null ? callbacks.get(key) : null;
                // remove returns the callback only the first time, so each registration is
                // notified at most once.
                VipCallback registered = map != null ? map.remove(subKey) : null;
                if (callback != null && registered != null) {
                    registered.onFailure3(subKey);
                }
            }

            @Override
            public void onSuccess(String url, Object data) {
                GetVipRe vipInfo = (GetVipRe) data;

                //当前时间
                long now = System.currentTimeMillis();
                // Within this class vipState leaves -1 only here: it becomes 1 when isMember is
                // true, else 0.
                vipState = vipInfo.isMember == true ? 1 : 0;
                vipExpireTime = vipInfo.outTime;

                ConcurrentHashMap<Object, VipCallback> map = key != null ? callbacks.get(key) : null;
                VipCallback registered = map != null ? map.remove(subKey) : null;
                if (callback != null && registered != null) {
                    registered.onSuccess3(subKey, vipState);
                }
            }
        });
    }
}
