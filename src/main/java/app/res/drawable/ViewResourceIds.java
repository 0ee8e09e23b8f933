package app.res.drawable;

import com.cyletix.android.R;

/**
 * View id resources; entries are added once the resources they name exist.
 */
public final class ViewResourceIds {
    public static final int iv_accept = R.id.iv_accept;
    public static final int iv_level = R.id.iv_level;
    public static final int iv_phoneVerify = R.id.iv_phoneVerify;
    public static final int iv_reject = R.id.iv_reject;
    public static final int ll_accept = R.id.ll_accept;
    public static final int ll_humanVerify = R.id.ll_humanVerify;
    public static final int ll_info = R.id.ll_info;
    public static final int player = R.id.player;
    public static final int tv_call_comment = R.id.tv_call_comment;
    public static final int tv_call_user = R.id.tv_call_user;
    public static final int tv_country = R.id.tv_country;
    public static final int tv_distance = R.id.tv_distance;
    public static final int tv_gender = R.id.tv_gender;
    public static final int tv_height = R.id.tv_height;
}
