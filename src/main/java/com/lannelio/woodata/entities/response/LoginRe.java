package com.lannelio.woodata.entities.response;

import com.lannelio.woodata.entities.UserBean;

/**
 * Result of a sign-in: the API token, the IM token, the user and profile state.
 */
public class LoginRe {
    public String accessToken;
    public String imAccessToken;
    public UserBean user;
    public boolean dataComplete;
    public boolean hasPw;
}
