/*
 * Process-wide mutable badge settings; BadgeUpdater clears badgeEnabled after a failed update.
 */
package app.chat3;

import android.os.Handler;

public class BadgeState {
    public static boolean badgeEnabled = true;
    public static Handler handler;
}
