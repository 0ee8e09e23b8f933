package strings;

import com.cyletix.android.app.WooApplication;

/**
 * Strings by resource id, for code that has no context at hand.
 */
public final class StringResProvider {
    private StringResProvider() {
    }

    public static String getString(int id) {
        return WooApplication.appContext.getString(id);
    }
}
