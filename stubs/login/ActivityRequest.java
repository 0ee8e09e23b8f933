// Plain stand-in for the Facebook SDK's login callback (named login.ActivityRequest by the app).
package login;

import com.facebook.FacebookException;

/**
 * Told how a login attempt ended: cancelled, succeeded with a result, or failed.
 */
public interface ActivityRequest<T> {

    void onCancel();

    void onSuccess(T result);

    void onError(FacebookException error);
}
