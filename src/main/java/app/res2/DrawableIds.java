/*
 * Holds seven int constants from 2130837507 to 2130837515, rising in declaration order.
 */
package app.res2;

public final class DrawableIds {
    public static final int animator_head_up = 2130837507;

    public static final int animator_head_up_tail = 2130837508;

    public static final int animator_incoming_call = 2130837509;

    public static final int animator_match_head_bg1 = 2130837510;

    public static final int animator_match_head_bg2 = 2130837511;

    public static final int animator_match_head_bg3 = 2130837512;

    /**
     * Skips 2130837513 and 2130837514, so this value cannot be derived from its neighbours by
     * offset.
     */
    public static final int animator_touch_down = 2130837515;
}
