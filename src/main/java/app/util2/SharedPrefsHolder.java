package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletix.android.app.WooApplication;

/**
 * The app's own preferences file (e.g. how often the private photo prompt was confirmed).
 */
public class SharedPrefsHolder {
    private static SharedPrefsHolder instance;

    public final SharedPreferences prefs;

    private SharedPrefsHolder(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Made on first use from the application context. */
    public static synchronized SharedPrefsHolder getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHolder(WooApplication.appContext);
        }
        return instance;
    }
}
