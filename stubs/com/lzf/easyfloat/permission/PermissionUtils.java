// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.permission.PermissionUtils).
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/**
 * The permission to draw over other apps, which app floats need. The stand-in asks the system's
 * current answer and opens no settings screen; the user grants it in the system settings.
 */
public class PermissionUtils {

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Reports whether the permission is granted now. */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        result.permissionResult(checkPermission(activity));
    }
}
