// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.app;

import android.app.ActivityManager;

public class AppForegroundWatcherCompat {
    /** True unless the app's process currently has foreground importance. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
