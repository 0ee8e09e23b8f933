package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletix.android.app.WooApplication;

import java.util.UUID;

/**
 * The advertising id sent with requests and events. Without Google Play services on the device it
 * is an id made once for this installation and kept in preferences.
 */
public class AdvertisingIds {
    public static synchronized String getAdvertisingId() {
        SharedPreferences prefs = WooApplication.appContext.getSharedPreferences("advertising", Context.MODE_PRIVATE);
        String id = prefs.getString("aaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("aaid", id).apply();
        }
        return id;
    }
}
