// Plain stand-in for the Facebook SDK (com.facebook.FacebookAuthorizationException).
package com.facebook;

/**
 * A login that failed on authorization.
 */
public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
