// Plain stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth).
package com.google.firebase.auth;

/**
 * Firebase Auth with nobody signed in.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null: no sign-in call exists in the stand-in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
