package keys;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;

/**
 * The AES key shared with the API server, from the app's settings (R.string.api_key).
 */
public class KeyProvider {
    public static String getKey() {
        return WooApplication.appContext.getString(R.string.api_key);
    }
}
