package toast;

import android.widget.Toast;

import com.cyletix.android.app.WooApplication;

/**
 * Short or long toasts from anywhere, shown with the application context.
 */
public class ToastUtils {
    public static void show(int resId, int duration) {
        show(WooApplication.appContext.getString(resId), duration);
    }

    public static void show(String text, int duration) {
        Toast.makeText(WooApplication.appContext, text, duration).show();
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }
}
