/*
 * Static helpers for comparing and checking text, finding the current process name and running
 * work on the main thread. contentEquals and isBlank only inspect their arguments. getProcessName
 * tries three sources in turn and stops at the first non-empty name. runOnMainThread either runs
 * the task at once or hands it to the handler held by MainThreadHolder.
 */
package app.util2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {
    /**
     * Returns true iff two CharSequences have the same content.
     */
    public static boolean contentEquals(CharSequence one, CharSequence other) {
        // Two references to the same object count as equal, including both null, so
        // contentEquals(null, null) is true.
        if (one == other) {
            // Short circuit
            return true;
        }
        if (one == null || other == null) {
            return false;
        }
        int textLength = one.length();
        if (textLength != other.length()) {
            return false;
        }

        // Two Strings can use String.equals; mixed types, such as a String and a StringBuilder
        // both holding "abc", go through the char loop below and still give true.
        if (one instanceof String && other instanceof String) {
            return one.equals(other);
        }

        for (int i = 0; i < textLength; i++) {
            if (one.charAt(i) != other.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns "" when the first two sources find nothing and the reflective step throws.
     */
    public static String getProcessName() {
        String currentProcName = "";
        try {
            // Reads the kernel's command line for this pid; if readLine returns null, the
            // exception is caught and the name falls back to "".
            File file = new File("/proc/" + Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // trim drops leading and trailing characters up to U+0020, which also strips NUL
            // padding after the name.
            currentProcName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            currentProcName = "";
        }

        if (!TextUtils.isEmpty(currentProcName)) {
            return currentProcName;
        }

        try {
            // Second source: the ActivityManager list of running processes, matched by pid,
            // skipping entries whose name is null.
            ActivityManager manager = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
                if (runningApps != null && runningApps.size() != 0) {
                    for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                        if (procInfo.pid == Process.myPid()) {
                            if (procInfo.processName != null) {
                                currentProcName = procInfo.processName;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(currentProcName)) {
            return currentProcName;
        }
        // Last source: reflective access to the application's loaded-apk object and its activity
        // thread; any failure leaves the current value in place.
        try {
            Application application = AppContext.get();
            Field loadedApkField = application.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            currentProcName = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcName;
    }

    /**
     * Null, empty and all-whitespace strings are blank: "  \t" gives true, while " a" gives false
     * once it reaches the 'a'.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        if (len == 0) {
            return true;
        }
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void runOnMainThread(Runnable runnable) {
        Handler handler = MainThreadHolder.handler;
        // On the main thread the runnable runs synchronously, before this method returns; from any
        // other thread it runs later, when the handler processes it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHolder.handler.post(runnable);
        }
    }
}
