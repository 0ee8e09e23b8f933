// Plain stand-in for the Branch SDK (io.branch.referral identify-user request, shrunk name n_2).
package io.branch.referral;

import android.content.Context;

import org.json.JSONException;

import u.v_2;

/**
 * Sets the user's identity.
 */
public class n_2 extends ServerRequest {
    /** Told when the identity is set; may be null. */
    public final Branch.c_2 j;

    public n_2(Context context, Branch.c_2 callback, String userId) {
        super(context);
        j = callback;
        try {
            a.put(Defines.Jsonkey.Identity.getKey(), userId);
        } catch (JSONException e) {
            g = true;
        }
    }

    /**
     * True when the request is not to be sent: the app may not use the network (the callback is
     * told), or the identity is empty or already the stored one.
     */
    public boolean t(Context context) {
        if (!hasInternetPermission(context)) {
            if (j != null) {
                j.a(null, new v_2("Trouble setting the user alias.", -102));
            }
            return true;
        }
        String userId = a.optString(Defines.Jsonkey.Identity.getKey(), null);
        return userId == null || userId.isEmpty() || userId.equals(c.j());
    }

    @Override
    protected void handleLocally(Branch branch) {
        c.b.putString(PrefHelper.KEY_IDENTITY, a.optString(Defines.Jsonkey.Identity.getKey())).apply();
        if (j != null) {
            j.a(branch.f(branch.b.m()), null);
        }
    }
}
