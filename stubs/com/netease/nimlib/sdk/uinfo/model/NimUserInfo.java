// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** A user profile held by the IM server. */
public interface NimUserInfo extends UserInfo, Serializable {
}
