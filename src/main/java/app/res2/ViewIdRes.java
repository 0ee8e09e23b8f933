package app.res2;

import com.cyletix.android.R;

/**
 * View id resources.
 */
public final class ViewIdRes {
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_countyFlag = R.id.iv_countyFlag;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_logo = R.id.iv_logo;
    public static final int iv_right = R.id.iv_right;
    public static final int iv_star = R.id.iv_star;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rl_content = R.id.rl_content;
    public static final int rv_upi = R.id.rv_upi;
    public static final int rv_user = R.id.rv_user;
    public static final int tv_appName = R.id.tv_appName;
    public static final int tv_back = R.id.tv_back;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_commit = R.id.tv_commit;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_exit = R.id.tv_exit;
    public static final int tv_goChat = R.id.tv_goChat;
    public static final int tv_head_title = R.id.tv_head_title;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_payWith = R.id.tv_payWith;
    public static final int tv_recharge_content = R.id.tv_recharge_content;
    public static final int tv_retention_content = R.id.tv_retention_content;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_sure = R.id.tv_sure;
    public static final int tv_title = R.id.tv_title;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_play = R.id.iv_play;
    public static final int surface_container = R.id.surface_container;
    public static final int fl_head = R.id.fl_head;
    public static final int fl_head1 = R.id.fl_head1;
    public static final int fl_head2 = R.id.fl_head2;
    public static final int fl_no_touch = R.id.fl_no_touch;
    public static final int fl_touch = R.id.fl_touch;
    public static final int iv_click_jump = R.id.iv_click_jump;
    public static final int iv_head1 = R.id.iv_head1;
    public static final int iv_head2 = R.id.iv_head2;
    public static final int iv_head_round = R.id.iv_head_round;
    public static final int ll_add_success = R.id.ll_add_success;
    public static final int tv_pos = R.id.tv_pos;
    public static final int tv_pos1 = R.id.tv_pos1;
    public static final int tv_pos2 = R.id.tv_pos2;
}
