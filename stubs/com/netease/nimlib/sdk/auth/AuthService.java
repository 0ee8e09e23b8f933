// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Logs the account in. Any non-empty account and token are accepted (the in-process server
     * keeps no passwords); an empty one fails with code 302. The result is the LoginInfo.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
