// Plain stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.cyletix.android.app.WooApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config without a server: values are the in-app defaults, read from the XML resource given
 * to {@link #setDefaultsAsync(int)} (entries of key and value under defaultsMap). A fetch finds
 * nothing new, and its task completes successfully.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing is fetched, so the settings have no effect. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults at once through the application's resources. A malformed resource fails
     * the returned task and keeps the earlier defaults.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        XmlResourceParser parser = WooApplication.appContext.getResources().getXml(xmlResId);
        try {
            Map<String, String> read = new HashMap<>();
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            read.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
            defaults.clear();
            defaults.putAll(read);
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
    }

    /**
     * Nothing is fetched, so nothing new is activated: the task succeeds with false, and its
     * listeners run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The default for the key, or "" when there is none (the library's default string). */
    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
