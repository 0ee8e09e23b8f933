/*
 * Gives fixed int values to drawable names as public static final constants, so other classes can
 * refer to them by name. Names are listed alphabetically and values rise strictly in the same
 * order, so no two share a value. The values have gaps, so one cannot be worked out from its
 * position. Each value is a compile-time constant that javac copies into every class reading it,
 * so a change here reaches those classes only after they are recompiled.
 */
package app.res3;

/**
 * The class is final and declares no instance members; it serves only as a namespace for the
 * constants below, read as for example DrawableRes.lock.
 */
public final class DrawableRes {

    /**
     * The abc_ entries span 0x7f080007 to 0x7f080055, mostly one apart, with breaks noted below.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * Jumps from 0x7f080045 to 0x7f080048, so neighbouring constants are not always one apart.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * Jumps again, from 0x7f08004c to 0x7f080050.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The btn_ entries start far past the abc_ block, at 0x7f0800f3, and skip 0x7f0800f7 between
     * the checkbox and radio groups.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800f3;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f4;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f5;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f6;
    public static final int btn_radio_off_mtrl = 0x7f0800f8;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f9;
    public static final int btn_radio_on_mtrl = 0x7f0800fa;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800fb;
    /**
     * empty_drawable and lock stand alone with wide steps on either side, for example 0x7f080136
     * then 0x7f0801a8.
     */
    public static final int empty_drawable = 0x7f080136;
    public static final int lock = 0x7f0801a8;
    /**
     * The eleven notification_ entries and notify_panel_notification_icon_bg run one apart, from
     * 0x7f0801c6 to 0x7f0801d1.
     */
    public static final int notification_action_background = 0x7f0801c6;
    public static final int notification_bg = 0x7f0801c7;
    public static final int notification_bg_low = 0x7f0801c8;
    public static final int notification_bg_low_normal = 0x7f0801c9;
    public static final int notification_bg_low_pressed = 0x7f0801ca;
    public static final int notification_bg_normal = 0x7f0801cb;
    public static final int notification_bg_normal_pressed = 0x7f0801cc;
    public static final int notification_icon_background = 0x7f0801cd;
    public static final int notification_template_icon_bg = 0x7f0801ce;
    public static final int notification_template_icon_low_bg = 0x7f0801cf;
    public static final int notification_tile_bg = 0x7f0801d0;
    public static final int notify_panel_notification_icon_bg = 0x7f0801d1;
    /**
     * The two tooltip entries are consecutive, and unlock follows after a larger step.
     */
    public static final int tooltip_frame_dark = 0x7f080294;
    public static final int tooltip_frame_light = 0x7f080295;
    public static final int unlock = 0x7f0802b3;
    /**
     * The 29 video_ entries run one apart from 0x7f0802b5 to 0x7f0802d1, which is the highest
     * value in the class.
     */
    public static final int video_back = 0x7f0802b5;
    public static final int video_backward_icon = 0x7f0802b6;
    public static final int video_brightness_6_white_36dp = 0x7f0802b7;
    public static final int video_click_error_selector = 0x7f0802b8;
    public static final int video_click_pause_selector = 0x7f0802b9;
    public static final int video_click_play_selector = 0x7f0802ba;
    public static final int video_dialog_progress = 0x7f0802bb;
    public static final int video_dialog_progress_bg = 0x7f0802bc;
    public static final int video_enlarge = 0x7f0802bd;
    public static final int video_error_normal = 0x7f0802be;
    public static final int video_error_pressed = 0x7f0802bf;
    public static final int video_forward_icon = 0x7f0802c0;
    public static final int video_jump_btn_bg = 0x7f0802c1;
    public static final int video_loading = 0x7f0802c2;
    public static final int video_loading_bg = 0x7f0802c3;
    public static final int video_pause_normal = 0x7f0802c4;
    public static final int video_pause_pressed = 0x7f0802c5;
    public static final int video_play_normal = 0x7f0802c6;
    public static final int video_play_pressed = 0x7f0802c7;
    public static final int video_progress = 0x7f0802c8;
    public static final int video_seek_progress = 0x7f0802c9;
    public static final int video_seek_thumb = 0x7f0802ca;
    public static final int video_seek_thumb_normal = 0x7f0802cb;
    public static final int video_seek_thumb_pressed = 0x7f0802cc;
    public static final int video_shrink = 0x7f0802cd;
    public static final int video_small_close = 0x7f0802ce;
    public static final int video_title_bg = 0x7f0802cf;
    public static final int video_volume_icon = 0x7f0802d0;
    public static final int video_volume_progress_bg = 0x7f0802d1;
}
