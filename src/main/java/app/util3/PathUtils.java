/*
 * Appends the app's package name and then str to the builder. It returns the builder's whole text,
 * including anything it already held.
 */
package app.util3;

import android.content.Context;

public final class PathUtils {
    public static String appendPackageName(Context context, StringBuilder sb, String str) {
        sb.append(context.getPackageName());
        sb.append(str);
        return sb.toString();
    }
}
