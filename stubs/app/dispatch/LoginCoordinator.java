// Plain stand-in for the Facebook SDK's login manager (named app.dispatch.LoginCoordinator by the app).
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import login.ActivityRequest;
import model.LoginInfo;

/**
 * Starts Facebook logins and turns their activity results into callbacks. No Facebook account
 * can be reached on this device, so every login ends as a failed one: the activity gets a
 * cancelled result for the login request code, carrying an error, which its callback manager
 * hands to the registered handler and so to {@link #handleActivityResult}.
 */
public class LoginCoordinator {

    public static final String TAG = "LoginCoordinator";

    private static final String EXTRA_ERROR = "error";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_USER_ID = "user_id";

    private static final LoginCoordinator instance = new LoginCoordinator();

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginCoordinator getInstance() {
        return instance;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public LoginClient.Request createLoginRequest(LoginRequest request) {
        return new LoginClient.Request();
    }

    /**
     * Posts the failed result to the main thread, as the login screen would return it when it
     * cannot sign in.
     */
    public void startLogin(final ActivityStarter starter, LoginClient.Request request) {
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        final Intent data = new Intent()
                .putExtra(EXTRA_ERROR, "Log in attempt failed: Facebook cannot be reached on this device");
        new Handler(Looper.getMainLooper()).post(
                () -> starter.deliverResult(requestCode, Activity.RESULT_CANCELED, data));
    }

    /**
     * An error in the data fails the login; RESULT_OK with a token succeeds and makes that token
     * current; anything else is a cancel.
     */
    public void handleActivityResult(int resultCode, Intent data, ActivityRequest<LoginResult> request) {
        if (request == null) {
            return;
        }
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (error != null) {
            request.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            LoginInfo loginInfo = new LoginInfo(token, data.getStringExtra(EXTRA_USER_ID));
            LoginInfo.setCurrent(loginInfo);
            request.onSuccess(new LoginResult(loginInfo));
        } else {
            request.onCancel();
        }
    }

    public void logOut() {
        LoginInfo.setCurrent(null);
    }

    /** Checks requested permissions. */
    public static final class Companion {

        private Companion() {
        }

        /** Publish and manage permissions may not be asked for in a read login. */
        public static boolean isPublishPermission(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
        }
    }

    /** The activity a login is started from; it receives the login's result. */
    public static class ActivityStarter {
        public final Activity activity;

        public ActivityStarter(Activity activity) {
            this.activity = activity;
        }

        /** Hands the result to the activity's onActivityResult, which is protected in Activity. */
        void deliverResult(int requestCode, int resultCode, Intent data) {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
