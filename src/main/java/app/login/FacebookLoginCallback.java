/*
 * Receives the three outcomes of a Facebook login: cancel, success with a result, or error.
 */
package app.login;

import com.facebook.FacebookException;

import app.dispatch.LoginResult;

public interface FacebookLoginCallback {

    void onCancel();

    void onSuccess(LoginResult loginResult);

    void onError(FacebookException exception);

}
