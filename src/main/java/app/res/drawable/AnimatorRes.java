/*
 * Integer ids for animator resources, listed by name with ids rising in the same order. Most are
 * compile-time constants set at declaration. animator_chat_phone and the three
 * animator_match_head_bg ids are assigned in the static block instead, so they are not constant
 * variables: the compiler does not inline them into callers, and they cannot serve as switch case
 * labels.
 */
package app.res.drawable;

public final class AnimatorRes {
    public static final int animator_chat_gift = 2130837504;
    public static final int animator_chat_gift_light = 2130837505;
    public static final int animator_chat_phone;
    public static final int animator_head_up = 2130837507;
    public static final int animator_head_up_tail = 2130837508;
    public static final int animator_incoming_call = 2130837509;
    public static final int animator_match_head_bg1;
    public static final int animator_match_head_bg2;
    public static final int animator_match_head_bg3;
    /**
     * The sequence skips 2130837513 and 2130837514 here, and 2130837519 to 2130837524 after
     * design_fab_show_motion_spec, so an id cannot be computed by counting positions.
     */
    public static final int animator_touch_down = 2130837515;
    public static final int design_appbar_state_list_animator = 2130837516;
    public static final int design_fab_hide_motion_spec = 2130837517;
    public static final int design_fab_show_motion_spec = 2130837518;
    public static final int mtrl_btn_state_list_anim = 2130837525;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
    public static final int mtrl_card_state_list_anim = 2130837527;
    public static final int mtrl_chip_state_list_anim = 2130837528;
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837531;
    public static final int mtrl_extended_fab_state_list_animator = 2130837532;
    public static final int mtrl_fab_hide_motion_spec = 2130837533;
    public static final int mtrl_fab_show_motion_spec = 2130837534;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837535;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837536;

    static {
        animator_chat_phone = 2130837506;
        animator_match_head_bg1 = 2130837510;
        animator_match_head_bg2 = 2130837511;
        animator_match_head_bg3 = 2130837512;
    }
}
