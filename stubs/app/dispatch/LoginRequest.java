// Plain stand-in for the Facebook SDK's login configuration (named app.dispatch.LoginRequest by the app).
package app.dispatch;

import java.util.Collection;

/**
 * The permissions a login asks for. The nonce and the mask of defaulted arguments are accepted
 * as the callers pass them; the stand-in has no use for a nonce.
 */
public class LoginRequest {

    public final Collection<String> permissions;

    public LoginRequest(Collection<String> permissions, String nonce, int defaultsMask) {
        this.permissions = permissions;
    }
}
