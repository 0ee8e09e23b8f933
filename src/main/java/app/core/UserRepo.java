/*
 * Keeps an in-memory cache of users keyed by IM id and loads missing users from a fixed list
 * endpoint. getUsers serves cached users and requests only the rest, while fetchUsers always
 * requests every id. Both store fetched users through cacheUser and report through a
 * UserListCallback held under the caller's key and a per-call token. takeCallback hands each
 * callback out at most once, and removeCallbacks(key) discards pending ones so late replies are
 * ignored.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class UserRepo {
    /**
     * ConcurrentHashMap rejects null keys and values, so a null id in getUsers, or a fetched user
     * whose imId is null, throws NullPointerException.
     */
    public ConcurrentHashMap<String, UserBean> users = new ConcurrentHashMap<>();
    public Gson gson = new Gson();

    // callbacks grouped by owner key, then by per-request token
    public HashMap<Object, HashMap<Object, UserListCallback>> callbacks = new HashMap<>();

    public static class UserRepoHolder {
        public static UserRepo instance = new UserRepo();
    }

    public interface UserListCallback {
        public void onUsersLoaded(List<UserBean> users);

        public void onLoadFailed();
    }

    /**
     * Serialising to JSON and parsing back stores a separate UserBean, so later changes to user do
     * not reach the cached entry.
     */
    public static void cacheUser(UserRepo repo, String s, UserBean user) {
        String json = repo.gson.toJson(user);
        UserBean copy = repo.gson.fromJson(json, UserBean.class);
        repo.users.put(s, copy);
    }

    /**
     * The result lists cached users first, in imIds order, then fetched users in server order.
     * Example: imIds [a, b, c] with only a cached gives returnUsers [copy of a] and fetchIds [b,
     * c]. A reply of [b, c] then delivers [a, b, c].
     */
    public void getUsers(Object key, List<String> imIds, UserListCallback callback) {
        List<String> fetchIds = new ArrayList<String>();
        ArrayList<UserBean> returnUsers = new ArrayList<UserBean>();
        for (String id : imIds) {
            if (users.containsKey(id) && users.get(id) != null) {
                UserBean bean = users.get(id);
                if(bean != null) {
                    // Cached beans are handed out as Gson copies, so the caller can change them
                    // without touching the cache.
                    String json = gson.toJson(bean);
                    returnUsers.add(gson.fromJson(json, UserBean.class));
                } else {
                    returnUsers.add(bean);
                }
            } else {
                fetchIds.add(id);
            }
        }
        // Every id was cached, or imIds was empty. The callback runs synchronously here, and
        // nothing is registered or requested.
        if (fetchIds.size() == 0) {
            callback.onUsersLoaded(returnUsers);
            return;
        }

        final Object token = new Object();

        HashMap<Object, UserListCallback> cs = callbacks.get(key);
        if (cs == null) {
            cs = new HashMap<Object, UserListCallback>();
            callbacks.put(key, cs);
        }
        cs.put(token, callback);

        HashMap<String, Object> params = new HashMap<>();
        params.put("imIds", fetchIds);
        ApiClient.Holder.instance.factory.requestList("/WGmq9Vu1s_lCuLgGgjWEEw==/d-qEXkxxHjOeIqyZBM5nYef1N7o7B9k7LeXshk8cShg=", params, UserBean.class, new HttpResponeListener() {

            @Override
            public void onSuccess(String url, Object data) {
                List<UserBean> userBeans = (List<UserBean>) data;
                if (userBeans != null && userBeans.size() > 0) {
                    for (UserBean u : userBeans) {
                        cacheUser(UserRepo.this, u.imId, u);
                    }
                    // Fetched beans are appended as the server sent them, while the cache keeps
                    // its own copies.
                    returnUsers.addAll(userBeans);
                    UserListCallback c = takeCallback(key, token);
                    if (c != null) {
                        c.onUsersLoaded(returnUsers);
                    }
                } else {
                    // A null or empty reply counts as failure even when some users came from the
                    // cache, and those cached users are not delivered.
                    UserListCallback c = takeCallback(key, token);
                    if (c != null) {
                        c.onLoadFailed();
                    }
                }
            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onFailure(String url, int statusCode, Throwable t) {
                UserListCallback c = takeCallback(key, token);
                if (c != null) {
                    c.onLoadFailed();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Null or empty keys are ignored. Loads already sent still finish, but takeCallback then finds
     * nothing and their results are dropped.
     */
    public void removeCallbacks(String key) {
        if(!TextUtils.isEmpty(key)) {
            HashMap<Object, UserListCallback> cs = callbacks.get(key);
            if(cs != null) {
                cs.clear();
            }
            callbacks.remove(key);
        }
    }

    /**
     * Returns null when removeCallbacks already cleared the key. Deleting the emptied inner map
     * stops callbacks from keeping keys with nothing pending.
     */
    private UserListCallback takeCallback(Object key, Object token) {
        HashMap<Object, UserListCallback> cs = callbacks.get(key);
        if (cs == null) {
            return null;
        }
        UserListCallback c = cs.remove(token);
        if (cs.isEmpty()) {
            callbacks.remove(key);
        }
        return c;
    }

    /**
     * Skips the cache lookup, asks for every id and passes the server's list straight to
     * onUsersLoaded. Results still refresh the cache.
     */
    public void fetchUsers(Object key, List<String> imIds, UserListCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("imIds", imIds);

        final Object token = new Object();

        HashMap<Object, UserListCallback> cs = callbacks.get(key);
        if (cs == null) {
            cs = new HashMap<Object, UserListCallback>();
            callbacks.put(key, cs);
        }
        cs.put(token, callback);

        ApiClient.Holder.instance.factory.requestList("/WGmq9Vu1s_lCuLgGgjWEEw==/d-qEXkxxHjOeIqyZBM5nYef1N7o7B9k7LeXshk8cShg=", params, UserBean.class, new HttpResponeListener() {

            @Override
            public void onSuccess(String url, Object data) {
                List<UserBean> userBeans = (List<UserBean>) data;
                if (userBeans != null && userBeans.size() > 0) {
                    for (UserBean u : userBeans) {
                        cacheUser(UserRepo.this, u.imId, u);
                    }
                    UserListCallback c = takeCallback(key, token);
                    if (c != null) {
                        c.onUsersLoaded(userBeans);
                    }
                } else {
                    UserListCallback c = takeCallback(key, token);
                    if (c != null) {
                        c.onLoadFailed();
                    }
                }
            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onFailure(String url, int statusCode, Throwable t) {
                UserListCallback c = takeCallback(key, token);
                if (c != null) {
                    c.onLoadFailed();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
