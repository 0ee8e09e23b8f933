// Plain stand-in for the Branch SDK (io.branch.referral preferences).
package io.branch.referral;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Branch's stored state in the "branch_referral_shared_pref" preferences.
 */
public class PrefHelper {
    /** Stored for a value that is not set. */
    static final String NO_STRING_VALUE = "bnc_no_value";
    static final String KEY_IDENTITY = "bnc_identity";
    private static final String KEY_INSTALL_PARAMS = "bnc_install_params";

    private final SharedPreferences prefs;
    /** Editor of the preferences; callers apply their own changes. */
    public final SharedPreferences.Editor b;

    PrefHelper(Context context) {
        prefs = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
        b = prefs.edit();
    }

    /** The identity set for this user. */
    public String j() {
        return prefs.getString(KEY_IDENTITY, NO_STRING_VALUE);
    }

    /** The referring parameters of the install, as JSON text; never set without a server. */
    public String m() {
        return prefs.getString(KEY_INSTALL_PARAMS, NO_STRING_VALUE);
    }
}
