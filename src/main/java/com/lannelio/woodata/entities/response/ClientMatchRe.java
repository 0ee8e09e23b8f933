package com.lannelio.woodata.entities.response;

import com.lannelio.woodata.entities.UserBean;

/**
 * Result of a random-match request: the matched user.
 */
public class ClientMatchRe {
    public UserBean user;
}
