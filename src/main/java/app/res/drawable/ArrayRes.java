/*
 * Integer ids for array resources; week gets 2130903044 in the static block, so unlike the other
 * four it is not a compile-time constant.
 */
package app.res.drawable;

public final class ArrayRes {
    public static final int exo_playback_speeds = 2130903040;
    public static final int exo_speed_multiplied_by_100 = 2130903041;
    public static final int match_filter_array = 2130903042;
    public static final int str_sayhi_10_contents = 2130903043;
    public static final int week;

    static {
        week = 2130903044;
    }
}
