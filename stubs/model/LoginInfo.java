// Plain stand-in for the Facebook SDK's access token (named model.LoginInfo by the app).
package model;

/**
 * The token of a Facebook login and the user it belongs to. The current one is set by a
 * successful login and cleared by a logout.
 */
public class LoginInfo {

    private static LoginInfo current;

    public final String token;
    public final String userId;

    public LoginInfo(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** Returns the token of the logged-in user, or null when nobody is logged in. */
    public static synchronized LoginInfo getCurrent() {
        return current;
    }

    public static synchronized void setCurrent(LoginInfo loginInfo) {
        current = loginInfo;
    }
}
