/*
 * Finds a directory for the call engine's log file, creating it when needed, and returns the log
 * file's path, or an empty string if the directory cannot be made.
 */
package app.call2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class LogPathUtils {
    public static String getLogFilePath(Context context) {
        File file = null;
        // API 29 and up uses a "log" folder under the app-specific external Documents directory.
        if (Build.VERSION.SDK_INT >= 29) {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log");
        } else {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String str = File.separator;
            // Older versions build a directory, named agora-rtm.log, under the package-named
            // folder in shared external storage, so the result is
            // <external>/<package>/agora-rtm.log/agora-rtc.log.
            file = new File(absolutePath + str + context.getPackageName() + str + "agora-rtm.log");
            if (!file.exists()) {
                // If mkdirs fails, file becomes null and the method returns "".
                if (!file.mkdirs()) {
                    file = null;
                }
            }
        }

        boolean success = file != null;
        if (file != null && !file.exists()) {
            success = file.mkdir();
        }

        // Only the path is returned; the log file itself is not created here.
        return success ? new File(file, "agora-rtc.log").getAbsolutePath() : "";
    }
}
