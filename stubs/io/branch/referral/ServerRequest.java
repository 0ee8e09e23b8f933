// Plain stand-in for the Branch SDK (io.branch.referral request base).
package io.branch.referral;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cyletix.android.app.WooApplication;

import org.json.JSONObject;

/**
 * A request to Branch. There is no server: {@link Branch#k(ServerRequest)} answers it in-process.
 */
public abstract class ServerRequest {
    /** The request's parameters. */
    public final JSONObject a = new JSONObject();
    public final PrefHelper c;
    /** True when the request could not be built. */
    public boolean g;

    /** A null context falls back to the application's. */
    protected ServerRequest(Context context) {
        c = new PrefHelper(context != null ? context : WooApplication.appContext);
    }

    /** Does what the server's answer would have done. */
    protected abstract void handleLocally(Branch branch);

    static boolean hasInternetPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
