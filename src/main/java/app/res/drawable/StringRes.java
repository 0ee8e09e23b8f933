/*
 * Integer ids for string resources in name order; waiting_answer gets 2131820551 in the static
 * block, so unlike the others it is not a compile-time constant.
 */
package app.res.drawable;

public final class StringRes {
    public static final int get_gold = 2131820544;
    public static final int jump = 2131820545;
    public static final int jump_down = 2131820546;
    public static final int jump_up = 2131820547;
    public static final int match_success = 2131820548;
    public static final int picture_music = 2131820549;
    public static final int places_keep = 2131820550;
    public static final int waiting_answer;

    static {
        waiting_answer = 2131820551;
    }
}
