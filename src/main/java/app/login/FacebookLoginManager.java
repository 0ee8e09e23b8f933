/*
 * Wraps Facebook login in a process-wide instance. registerCallback creates a fresh callback
 * manager and puts a ResultHandlerCallback under the Facebook login request code; that handler
 * wraps the caller's FacebookLoginCallback in a CallbackAdapter. unregisterCallback removes that
 * entry again. logIn checks the requested permissions and starts a native-with-fallback login from
 * the given activity through LoginCoordinator.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;

import app.dispatch.LoginCoordinator;
import app.dispatch.LoginRequest;
import app.dispatch.LoginResult;
import app.dispatch.ResultHandlerCallback;

import login.ActivityRequest;

import helper.ArgumentChecks;
import helper.Strings;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public class FacebookLoginManager {

    /**
     * Adapts FacebookLoginCallback to ActivityRequest by forwarding cancel, success and error
     * one-to-one, without changing the arguments.
     */
    public static class CallbackAdapter implements ActivityRequest<LoginResult> {
        public FacebookLoginCallback callback;

        public CallbackAdapter(FacebookLoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }

        @Override
        public void onSuccess(LoginResult result) {
            callback.onSuccess(result);
        }

        @Override
        public void onError(FacebookException error) {
            callback.onError(error);
        }
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null unless this public
     * field is reassigned.
     */
    public static FacebookLoginManager instance = new FacebookLoginManager();
    public CallbackManager callbackManager;

    public static synchronized FacebookLoginManager getInstance() {
        return instance;
    }

    public void registerCallback(FacebookLoginCallback callback) {
        // Each call replaces the previous manager, so only the handler from the latest
        // registration is reachable through callbackManager.
        callbackManager = new CallbackManagerImpl();
        LoginCoordinator coordinator = LoginCoordinator.getInstance();
        CallbackManager manager = callbackManager;
        CallbackAdapter adapter = new CallbackAdapter(callback);
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl managerImpl = (CallbackManagerImpl) manager;
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        ResultHandlerCallback handler = new ResultHandlerCallback(coordinator, adapter);
        Objects.requireNonNull(managerImpl);
        ArgumentChecks.notNull(handler, "callback");
        // Register the result handler under the Facebook login request code
        managerImpl.a.put(requestCode, handler);
    }

    public void logIn(Context context) {
        LoginCoordinator.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginCoordinator coordinator = LoginCoordinator.getInstance();
        // The context must be an Activity; any other Context fails here with a ClassCastException.
        Activity activity = (Activity) context;
        // Only read permissions are requested. The loop below throws FacebookException for any
        // permission that LoginCoordinator classes as publish or manage, so adding one here makes
        // every login throw.
        Collection<String> permissions = Arrays.asList("public_profile", "user_gender");
        if (permissions != null) {
            for (String permission : permissions) {
                if (LoginCoordinator.Companion.isPublishPermission(permission)) {
                    throw new FacebookException(Strings.concat("Cannot pass a publish or manage permission (",
                            permission, ") to a request for read authorization"));
                }
            }
        }
        LoginRequest request = new LoginRequest(permissions, null, 2);
        if (activity instanceof ActivityResultRegistryOwner) {
            // Only a warning is logged; login still proceeds for activities that support the
            // androidx result APIs.
            Log.w(LoginCoordinator.TAG,
                    "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        // Turns the permission request into a LoginClient.Request, which startLogin launches from
        // the wrapped activity.
        LoginClient.Request loginRequest = coordinator.createLoginRequest(request);
        coordinator.startLogin(new LoginCoordinator.ActivityStarter(activity), loginRequest);
    }

    public void unregisterCallback() {
        // Does nothing if registerCallback was never called. After removal callbackManager stays
        // set, so a second call just removes an absent key.
        if (callbackManager != null) {
            LoginCoordinator.getInstance();
            CallbackManager manager = callbackManager;
            if (!(manager instanceof CallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            CallbackManagerImpl managerImpl = (CallbackManagerImpl) manager;
            int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
            managerImpl.a.remove(Integer.valueOf(requestCode));
        }
    }
}
