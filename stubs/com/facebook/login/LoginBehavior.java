// Plain stand-in for the Facebook SDK (com.facebook.login.LoginBehavior).
package com.facebook.login;

/**
 * How a login is carried out: through the Facebook app, falling back to a web dialog.
 */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
