// Plain stand-in for Google sign-in's screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Would let the user pick a Google account. There is none here, so it closes at once, cancelled;
 * GoogleSignIn turns that result into a failed sign-in.
 */
public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
