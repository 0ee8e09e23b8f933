// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /**
     * Fetches the server's profiles of the accounts (see LocalImServer.putUser) and caches them.
     * Accounts the server does not know are left out of the result.
     */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

    /** The cached profile, or null when it has not been fetched. */
    NimUserInfo getUserInfo(String account);

    /** All cached profiles. */
    List<NimUserInfo> getAllUserInfo();
}
