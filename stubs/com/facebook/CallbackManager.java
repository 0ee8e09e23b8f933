// Plain stand-in for the Facebook SDK (com.facebook.CallbackManager).
package com.facebook;

import android.content.Intent;

/**
 * Receives activity results and hands them to the SDK callbacks registered for them.
 */
public interface CallbackManager {

    /** Returns true when a callback took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
