// Plain stand-in for the Facebook SDK (com.facebook.login.LoginClient).
package com.facebook.login;

/**
 * Holder of the login request type.
 */
public class LoginClient {

    /**
     * One login attempt. The stand-in carries nothing in it: no login ever reaches a Facebook
     * account here.
     */
    public static class Request {
    }
}
