// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.auth.constant;

/** Progress of the data sync that follows a login. */
public enum LoginSyncStatus {
    NO_BEGIN,
    BEGIN_SYNC
}
