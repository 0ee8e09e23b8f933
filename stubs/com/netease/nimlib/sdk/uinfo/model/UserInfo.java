// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();
}
