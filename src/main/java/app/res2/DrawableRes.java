package app.res2;

import com.cyletix.android.R;

/**
 * Drawable resource ids of the jump game.
 */
public final class DrawableRes {
    public static final int bg_match_call1 = R.drawable.bg_match_call1;
    public static final int bg_match_call2 = R.drawable.bg_match_call2;
    public static final int bg_match_call3 = R.drawable.bg_match_call3;
    public static final int bg_match_call4 = R.drawable.bg_match_call4;
    public static final int bg_match_call5 = R.drawable.bg_match_call5;
    public static final int bg_match_call6 = R.drawable.bg_match_call6;
    public static final int bg_match_call7 = R.drawable.bg_match_call7;
    public static final int bg_match_call8 = R.drawable.bg_match_call8;
    public static final int bg_match_call9 = R.drawable.bg_match_call9;
    public static final int bg_match_call10 = R.drawable.bg_match_call10;
    public static final int bg_match_call11 = R.drawable.bg_match_call11;
    public static final int bg_match_call12 = R.drawable.bg_match_call12;
    public static final int bg_match_call13 = R.drawable.bg_match_call13;
    public static final int bg_match_call14 = R.drawable.bg_match_call14;
    public static final int bg_match_call15 = R.drawable.bg_match_call15;
    public static final int bg_match_call16 = R.drawable.bg_match_call16;
    public static final int ic_default_circle_portriat = R.mipmap.ic_default_circle_portriat;
}
