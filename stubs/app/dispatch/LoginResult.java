// Plain stand-in for the Facebook SDK's login result (named app.dispatch.LoginResult by the app).
package app.dispatch;

import model.LoginInfo;

/**
 * The outcome of a successful login.
 */
public class LoginResult {

    public final LoginInfo loginInfo;

    public LoginResult(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
