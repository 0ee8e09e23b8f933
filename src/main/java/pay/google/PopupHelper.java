package pay.google;

import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 辅助类，用于设置 PopupWindow 背景
 */
public final class PopupHelper {
    /**
     * 设置 PopupWindow 背景颜色
     *
     * @param color 背景颜色（ARGB）
     * @param popup 目标 PopupWindow
     */
    public static void setPopupBackground(
            int color,
            PopupWindow popup) {
        // A new ColorDrawable is set on every call; passing Color.TRANSPARENT gives a see-through
        // background.
        popup.setBackgroundDrawable(new ColorDrawable(color));
    }
}
