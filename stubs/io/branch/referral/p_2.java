// Plain stand-in for the Branch SDK (io.branch.referral logout request, shrunk name p_2).
package io.branch.referral;

import android.content.Context;

/**
 * Logs the user out: the stored identity is cleared.
 */
public class p_2 extends ServerRequest {
    /** Told when the logout is done; may be null. */
    public final Branch.f_2 j;

    public p_2(Context context, Branch.f_2 callback) {
        super(context);
        j = callback;
    }

    /** True when the app may use the network, which the request needs. */
    public boolean c(Context context) {
        return hasInternetPermission(context);
    }

    @Override
    protected void handleLocally(Branch branch) {
        c.b.remove(PrefHelper.KEY_IDENTITY).apply();
        if (j != null) {
            j.a(true, null);
        }
    }
}
