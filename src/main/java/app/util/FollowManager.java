/*
 * Sends follow and unfollow requests for a user id and routes each result back to the callback
 * given with that request. Callbacks sit in two maps, one per action, grouped first by a
 * caller-supplied tag and then by a fresh key made for each request. The response listener looks
 * the callback up again by tag and key when the reply arrives. If clearListeners was called with
 * that tag in the meantime, the reply is dropped silently, which lets a caller detach its pending
 * callbacks.
 */
package app.util;

import android.text.TextUtils;

import com.lannelio.woodata.entities.request.FollowReq;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.HashMap;

import app.network.ApiClient;

public class FollowManager {
    public static FollowManager instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static FollowManager getInstance() {
        if (instance == null) {
            instance = new FollowManager();
        }
        return instance;
    }

    /**
     * Maps tag to an inner map of per-request key to callback. Entries are not removed when a
     * request completes; they stay until clearListeners is called with an equal tag.
     */
    public HashMap<Object, HashMap<Object, FollowCallback>> followListeners = new HashMap<>();

    public HashMap<Object, HashMap<Object, UnfollowCallback>> unfollowListeners = new HashMap<>();

    /**
     * Null or empty tags are ignored. Lookup uses equals on the tag, so this String matches
     * entries that follow or unfollow registered with an equal String tag.
     */
    public void clearListeners(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            HashMap<Object, FollowCallback> map = followListeners.get(tag);
            if (map != null) {
                map.clear();
            }
            followListeners.remove(tag);
            HashMap<Object, UnfollowCallback> map2 = unfollowListeners.get(tag);
            if (map2 != null) {
                map2.clear();
            }
            unfollowListeners.remove(tag);
        }
    }

    public void follow(Object tag, String toUserId, FollowCallback callback) {
        final Object toFollow = tag;
        // A new Object is equal only to itself. Two follow calls with the same tag, such as quick
        // taps on two users in one list, therefore each keep their own callback instead of
        // replacing each other.
        Object key = new Object();
        HashMap<Object, FollowCallback> map = followListeners.get(toFollow);
        if (map == null) {
            map = new HashMap<>();
            followListeners.put(toFollow, map);
        }
        map.put(key, callback);
        final Object myKey = key;
        ApiClient apiClient = ApiClient.Holder.instance;
        FollowReq req = new FollowReq(toUserId);
        apiClient.factory.requestWithoutLifecycle("/6OBrfRkt0gAmzTYDPL6qHQ==/SxDrS7fl0f3eWiorR1asmw==", req, Object.class, new HttpResponeListener<Object>() {
            @Override
            public void onFailure(String url, int code, Throwable throwable) {
                // The callback runs only if it is still registered under this tag and key. After
                // clearListeners(tag), neither onSuccess nor onFailure is delivered.
                if (followListeners != null && followListeners.get(toFollow) != null && followListeners.get(toFollow).get(myKey) != null)
                    followListeners.get(toFollow).get(myKey).onFailure();
            }

            // Start and finish events are not forwarded; callbacks only learn the outcome.
            @Override
            public void onFinished() {

            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onSuccess(String url, Object object) {
                if (followListeners != null && followListeners.get(toFollow) != null && followListeners.get(toFollow).get(myKey) != null)
                    followListeners.get(toFollow).get(myKey).onSuccess();
            }

        });
    }

    /**
     * Mirrors follow, using unfollowListeners and a different endpoint; the same tag-and-key
     * lookup decides whether the reply reaches the callback.
     */
    public void unfollow(Object tag, String toUserId, UnfollowCallback callback) {
        final Object toUnfollow = tag;
        Object key = new Object();
        HashMap<Object, UnfollowCallback> map = unfollowListeners.get(toUnfollow);
        if (map == null) {
            map = new HashMap<>();
            unfollowListeners.put(toUnfollow, map);
        }
        map.put(key, callback);
        final Object myKey = key;
        ApiClient apiClient = ApiClient.Holder.instance;
        FollowReq req = new FollowReq(toUserId);
        apiClient.factory.requestWithoutLifecycle("/6OBrfRkt0gAmzTYDPL6qHQ==/oBFGrFlzbcAjBKCA9rHmGQ==", req, Object.class, new HttpResponeListener<Object>() {
            @Override
            public void onFailure(String url, int code, Throwable throwable) {
                if (unfollowListeners != null && unfollowListeners.get(toUnfollow) != null && unfollowListeners.get(toUnfollow).get(myKey) != null)
                    unfollowListeners.get(toUnfollow).get(myKey).onFailure();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onSuccess(String url, Object object) {
                if (unfollowListeners != null && unfollowListeners.get(toUnfollow) != null && unfollowListeners.get(toUnfollow).get(myKey) != null)
                    unfollowListeners.get(toUnfollow).get(myKey).onSuccess();
            }
        });
    }

    public interface FollowCallback {
        void onSuccess();

        void onFailure();
    }

    public interface UnfollowCallback {
        void onSuccess();

        void onFailure();
    }
}
