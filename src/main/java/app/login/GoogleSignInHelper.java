/*
 * Runs Google sign-in and extracts the ID token. startSignIn launches the sign-in intent with
 * options that ask for the email and an ID token for the given web client ID. handleSignInResult
 * turns the returned intent into a token and passes it to TokenCallback.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class GoogleSignInHelper {
	
	public static final int NO_ERROR = 0;

	public static class InstanceHolder {
		
		/**
		 * Single shared helper, created when InstanceHolder is first accessed.
		 */
		public static GoogleSignInHelper INSTANCE = new GoogleSignInHelper();
	}

	public GoogleSignInClient signInClient;

	public void startSignIn(final Activity activity, final String webClientId, final int requestCode) {
		
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build();
		
		// A new client is built and stored on every call, replacing the previous one.
		signInClient = GoogleSignIn.getClient(activity, gso);
		
		final Intent signInIntent = signInClient.getSignInIntent();
		
		activity.startActivityForResult(signInIntent, requestCode);
	}
	
	// Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
	public void handleSignInResult(final int resultCode, final Intent data, final int requestCode, final FirebaseAuth auth, final Activity activity, final TokenCallback callback) {
		
		// Continues only when the two codes passed in are equal; otherwise the callback is not
		// invoked at all.
		if (resultCode != requestCode) {
			return;
		}
		
		final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
		
		try {
			String token = task.getResult(ApiException.class).getIdToken();

			// An empty or null token is reported as null, the same as a failure, so callers see
			// only a usable token or null.
			if (!TextUtils.isEmpty(token)) {
				callback.onToken(token);
			} else {
				callback.onToken(null);
			}
		} catch (Exception e) {
			// Google Sign In failed
			callback.onToken(null);
			e.printStackTrace();
		}
	}
}
