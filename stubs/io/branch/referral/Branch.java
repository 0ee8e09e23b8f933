// Plain stand-in for the Branch SDK (io.branch.referral.Branch), under the shrunk names callers use.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.cyletix.android.app.WooApplication;

import org.json.JSONException;
import org.json.JSONObject;

import u.v_2;

/**
 * Branch in-process, without network: requests are answered at once from the stored state, and a
 * session start reports empty referring parameters.
 */
public class Branch {
    /** The instance, made by {@link #i()}. */
    public static Branch B;

    public final PrefHelper b;
    public final Context d;

    private Branch(Context context) {
        d = context;
        b = new PrefHelper(context);
    }

    /** Told when a session start or identity request finishes. */
    public interface c_2 {
        void a(JSONObject referringParams, v_2 error);
    }

    /** Told when a logout finishes. */
    public interface f_2 {
        void a(boolean loggedOut, v_2 error);
    }

    /** Starts a session: {@link #a()} runs with the fields set. */
    public static class e_2 {
        /** Told when the session has started. */
        public c_2 a;
        /** Link data of the opening intent; nothing resolves it without a server. */
        public Uri c;
        /** Restart an already running session. */
        public boolean d;

        e_2() {
        }

        public void a() {
            if (a != null) {
                a.a(new JSONObject(), null);
            }
        }
    }

    /**
     * The instance for the application's context; it is made again when that context changes, as
     * when a new application object starts.
     */
    public static synchronized Branch i() {
        Context app = WooApplication.appContext;
        if (app != null && (B == null || B.d != app)) {
            B = new Branch(app);
        }
        return B;
    }

    public static e_2 u(Activity activity) {
        return new e_2();
    }

    /** Parses stored referring parameters; unset or unreadable text gives an empty object. */
    public JSONObject f(String params) {
        if (params == null || PrefHelper.NO_STRING_VALUE.equals(params)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Handles a request; without a server it is answered at once. */
    public void k(ServerRequest request) {
        request.handleLocally(this);
    }
}
