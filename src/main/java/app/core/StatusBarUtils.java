/*
 * Switches the status bar between light and dark icons. setLightStatusBar rebuilds the decor
 * view's system UI flags, carrying over the fullscreen, navigation and immersive flags already
 * set, and on MIUI v9 it also applies MIUI's own extra flag. setMeizuLightStatusBar runs that and,
 * on Flyme older than major version 7, toggles a Meizu bit in the window attributes by reflection.
 * Vendor facts come from RomInfo.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatusBarUtils {

    public static int cachedFlags;

    /**
     * Adds flag to appliedFlags only when every bit of it is already set on the decor view. With
     * fullscreen active, for example, that bit is carried over; otherwise appliedFlags comes back
     * unchanged.
     */
    public static int applyFlag(Window window, int appliedFlags, int flag) {
        if ((window.getDecorView().getSystemUiVisibility() & flag) == flag) {
            appliedFlags |= flag;
        }
        return appliedFlags;
    }

    @TargetApi(23)
    public static boolean setLightStatusBar(Window window, boolean lightStatusBar) {
        // setSystemUiVisibility replaces the whole value, so flags worth keeping must be re-added
        // below or they would be cleared; false starts from 256, without the light-status-bar bit.
        int flags = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 256;
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = applyFlag(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(flags);
        // Only a MIUI version string of exactly v9 triggers the reflective call; its result is
        // ignored and true is always returned.
        if ("v9".equals(RomInfo.miuiVersion)) {
            setMiuiLightStatusBar(window, lightStatusBar);
        }
        return true;
    }


    public static boolean setMeizuLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            setLightStatusBar(window, dark);
            boolean needSetIconDark = false;
            String value = RomInfo.flymeVersion;
            if (value != null && !value.equals("")) {
                try {
                    Pattern pattern = Pattern.compile("(\\d+\\.){2}\\d");
                    Matcher matcher = pattern.matcher(RomInfo.flymeVersion);
                    if (matcher.find()) {
                        String version = matcher.group();
                        String[] versions;
                        if (version.length() > 0 && (versions = version.split("\\.")).length >= 1) {
                            if (Integer.parseInt(versions[0]) < 7) {
                                needSetIconDark = true;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                }
            }
            String[] devices = RomInfo.meizuBoards;
            boolean isDevice = false;
            String BOARD = Build.BOARD;
            if (BOARD != null) {
                for (String device : devices) {
                    if (BOARD.equals(device)) {
                        isDevice = true;
                        break;
                    }
                }
            }
            // Amounts to isDevice = isDevice || RomInfo.isFlyme(), so a listed board or a Flyme
            // ROM both count.
            if (!isDevice && !RomInfo.isFlyme()) {
                isDevice = false;
            } else {
                isDevice = true;
            }
            if (isDevice && needSetIconDark) {
                try {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    meizuFlags.setAccessible(true);
                    meizuFlags2.setAccessible(true);
                    int bit = meizuFlags.getInt(null);
                    int value2 = meizuFlags2.getInt(layoutParams);
                    if (dark) {
                        value2 |= bit;
                    } else {
                        // XOR with all ones inverts the bit, so this clears only that bit; for a
                        // bit of 0x200 the mask is 0xFFFFFDFF.
                        value2 &= bit ^ 0xFFFFFFFF;
                    }
                    meizuFlags2.setInt(layoutParams, value2);
                    // The changed params take effect only once they are written back to the
                    // window.
                    window.setAttributes(layoutParams);
                    result = true;
                } catch (Exception e) {
                    return result;
                }
            } else if (RomInfo.isFlyme()) {
                result = true;
            }
        }
        return result;
    }

    public static boolean setMiuiLightStatusBar(Window window, boolean darkmode) {
        if (window == null) {
            return false;
        }
        Class clazz = window.getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // Window.setExtraFlags(value, mask) is found by reflection. Dark mode sets the flag
            // within the mask, while value 0 clears it; a missing class, field or method lands in
            // the catch and gives false.
            Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
            if (darkmode) {
                extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
            } else {
                extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
