package pay.google;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 辅助类，用于在 Activity 窗口的指定位置显示 PopupWindow
 */
public final class PopupLocator {
    /**
     * 在当前Activity的窗口中显示 PopupWindow
     *
     * @param activity Activity 对象
     * @param popup    目标 PopupWindow
     * @param gravity  显示方向（如 Gravity.BOTTOM）
     * @param xOffset  X 偏移量
     * @param yOffset  Y 偏移量
     */
    public static void showPopupAt(
            Activity activity,
            PopupWindow popup,
            int gravity,
            int xOffset,
            int yOffset) {
        // Anchoring to the decor view lets the popup be placed without a child view, with gravity
        // and offsets measured against the whole window.
        popup.showAtLocation(
                activity.getWindow().getDecorView(),
                gravity,
                xOffset,
                yOffset
        );
    }
}
