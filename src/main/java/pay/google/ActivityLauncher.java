/*
 * Starts the given Activity class from the given context with a plain explicit Intent that carries
 * no extras or flags.
 */
package pay.google;

import android.content.Context;
import android.content.Intent;

/**
 * 辅助启动器，统一处理Activity启动逻辑
 */
public final class ActivityLauncher {
    public static void launchActivity(Context context,
                                      Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }
}
