/*
 * Reads a resolution and a format from a camera config object, passing a static key of the config
 * type together with the caller's fallback value.
 */
package app.util3;

import android.util.Size;

public final class ConfigDefaults {
    public static Size getDefaultResolution(androidx.camera.core.impl.g_2 config, Size defaultResolution) {
        return config.d(androidx.camera.core.impl.g_2.d, defaultResolution);
    }

    public static int getDefaultFormat(androidx.camera.core.impl.g_2 config, int defaultTarget) {
        return config.d(androidx.camera.core.impl.g_2.c, defaultTarget).intValue();
    }
}
