package app.res2;

import com.cyletix.android.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    public static final int dialog_comment_app = R.layout.dialog_comment_app;
    public static final int dialog_diamond_back = R.layout.dialog_diamond_back;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_recharge = R.layout.dialog_recharge;
    public static final int dialog_retention = R.layout.dialog_retention;
    public static final int dialog_upi_pay = R.layout.dialog_upi_pay;
    public static final int item_dialog_comment_app = R.layout.item_dialog_comment_app;
    public static final int item_guide_user = R.layout.item_guide_user;
    public static final int item_rv_upi = R.layout.item_rv_upi;
    public static final int pop_register_guide = R.layout.pop_register_guide;
    public static final int woo_control_video = R.layout.woo_control_video;
    public static final int woo_control_video_strategy = R.layout.woo_control_video_strategy;
    public static final int item_jump = R.layout.item_jump;
    public static final int item_scroll_page = R.layout.item_scroll_page;
    public static final int layout_play_loading = R.layout.layout_play_loading;
    public static final int layout_quick_match = R.layout.layout_quick_match;
}
