/*
 * Sets the launcher icon's badge count on whatever thread runs it. The count is clamped to the
 * range 0 to 99, and badge use is switched off through BadgeState when the badge call throws.
 */
package app.chat3;

import android.content.Context;
import android.util.Log;

import java.util.List;

import config.ChatConfig;
import me.leolin.shortcutbadger.ShortcutBadgeException;

public class BadgeUpdater implements Runnable {
    public final int count;

    public BadgeUpdater(int count) {
        this.count = count;
    }

    @Override
    public void run() {
        int countNum = count;
        // Clamping examples: -3 becomes 0, 150 becomes 99 and 42 stays 42.
        if (count < 0) {
            countNum = 0;
        } else if (count > 99) {
            countNum = 99;
        }
        Context context = ChatConfig.context;
        List supportedBadgers = ac.b_2.a;
        boolean isSuccess = true;
        try {
            ac.b_2.a(context, countNum);
        } catch (ShortcutBadgeException e) {
            isSuccess = false;
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e);
            }
        }
        // A failure turns badgeEnabled off for the whole process, and this class does not set it
        // back to true.
        if (!isSuccess) {
            BadgeState.badgeEnabled = false;
        }
        Log.i("Badger", new StringBuilder().append("update badger count ").append(isSuccess ? "success" : "failed").toString());
    }
}
