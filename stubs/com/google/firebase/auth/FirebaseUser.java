// Plain stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser).
package com.google.firebase.auth;

/**
 * A signed-in Firebase user. Nobody signs in through the stand-in, so none exists.
 */
public class FirebaseUser {

    FirebaseUser() {
    }
}
