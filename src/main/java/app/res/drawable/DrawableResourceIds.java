package app.res.drawable;

import com.cyletix.android.R;

/**
 * Drawable resource ids; entries are added once the resources they name exist.
 */
public final class DrawableResourceIds {
    public static final int icon_video_man = R.mipmap.icon_video_man;
    public static final int icon_video_woman = R.mipmap.icon_video_woman;
    public static final int level_small_icon_place_holder = R.mipmap.level_small_icon_place_holder;
}
