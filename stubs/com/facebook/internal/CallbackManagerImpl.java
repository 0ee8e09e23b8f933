// Plain stand-in for the Facebook SDK (com.facebook.internal.CallbackManagerImpl).
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one callback per request code and passes each activity result to the callback of its
 * code.
 */
public final class CallbackManagerImpl implements CallbackManager {

    /** Callbacks by request code. */
    public final Map<Integer, a_2> a = new HashMap<>();

    /** A callback for one request code: gets the result code and data, returns true if handled. */
    public interface a_2 {
        boolean a(int resultCode, Intent data);
    }

    /** Request codes of the SDK's own screens, counted from the SDK's base code 0xface. */
    public enum RequestCodeOffset {
        Login(0);

        private static final int BASE_REQUEST_CODE = 0xface;
        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            return BASE_REQUEST_CODE + offset;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        a_2 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
