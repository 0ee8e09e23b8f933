package app.res2;

import com.cyletix.android.R;

/**
 * Raw sound resource ids.
 */
public final class SoundRes {
    public static final int get_gold = R.raw.get_gold;
    public static final int jump = R.raw.jump;
    public static final int jump_down = R.raw.jump_down;
    public static final int jump_up = R.raw.jump_up;
    public static final int match_success = R.raw.match_success;
}
