/*
 * Maps color names to fixed int values, with one public static final field per name and no methods
 * or other state. Values rise strictly in declaration order, from 2131099648 to 2131100490, but
 * with gaps, so a field's value cannot be computed from its position in the list. Each field is a
 * compile-time constant, so the Java compiler copies its value into any class that reads it by
 * name. Changing a number here therefore reaches other classes only after they are recompiled. The
 * whole range overlaps neither ArrayIds nor DrawableIds, so a value alone tells which of the three
 * classes it comes from.
 */
package app.res2;

/**
 * Declared final so no subclass can be made; since no constructor is written, Java supplies a
 * public no-argument one, though every member is static and needs no instance.
 */
public final class ColorIds {
  /**
   * Lowest value in the class; the 29 fields from here through accent_material_light take every
   * integer from 2131099648 to 2131099676 in turn.
   */
  public static final int GreyWhite = 2131099648;

  public static final int _99000000 = 2131099649;

  public static final int abc_background_cache_hint_selector_material_dark =
      2131099650;

  public static final int abc_background_cache_hint_selector_material_light =
      2131099651;

  public static final int abc_btn_colored_borderless_text_material = 2131099652;

  public static final int abc_btn_colored_text_material = 2131099653;

  public static final int abc_color_highlight_material = 2131099654;

  public static final int abc_decor_view_status_guard = 2131099655;

  public static final int abc_decor_view_status_guard_light = 2131099656;

  public static final int abc_hint_foreground_material_dark = 2131099657;

  public static final int abc_hint_foreground_material_light = 2131099658;

  public static final int abc_primary_text_disable_only_material_dark =
      2131099659;

  public static final int abc_primary_text_disable_only_material_light =
      2131099660;

  public static final int abc_primary_text_material_dark = 2131099661;

  public static final int abc_primary_text_material_light = 2131099662;

  public static final int abc_search_url_text = 2131099663;

  public static final int abc_search_url_text_normal = 2131099664;

  public static final int abc_search_url_text_pressed = 2131099665;

  public static final int abc_search_url_text_selected = 2131099666;

  public static final int abc_secondary_text_material_dark = 2131099667;

  public static final int abc_secondary_text_material_light = 2131099668;

  public static final int abc_tint_btn_checkable = 2131099669;

  public static final int abc_tint_default = 2131099670;

  public static final int abc_tint_edittext = 2131099671;

  public static final int abc_tint_seek_thumb = 2131099672;

  public static final int abc_tint_spinner = 2131099673;

  public static final int abc_tint_switch_track = 2131099674;

  public static final int accent_material_dark = 2131099675;

  public static final int accent_material_light = 2131099676;

  /**
   * The sequence skips 2131099677, which no field in this class holds, so this value is
   * accent_material_light's plus two rather than plus one.
   */
  public static final int androidx_core_ripple_material_light = 2131099678;

  public static final int androidx_core_secondary_text_default_material_light =
      2131099679;

  /**
   * Another single skip: 2131099680 is absent, so this field is 2131099681 right after 2131099679
   * on androidx_core_secondary_text_default_material_light.
   */
  public static final int background_floating_material_dark = 2131099681;

  public static final int background_floating_material_light = 2131099682;

  public static final int background_material_dark = 2131099683;

  public static final int background_material_light = 2131099684;

  public static final int black = 2131099685;

  /**
   * Skips 2131099686: black is 2131099685 and this field is 2131099687, so adjacent names do not
   * imply adjacent values.
   */
  public static final int black_alpha_60 = 2131099687;

  /**
   * Skips 2131099688 as well, leaving a one-value hole on each side of black_alpha_60.
   */
  public static final int bottom_container_bg = 2131099689;

  public static final int bright_foreground_disabled_material_dark = 2131099690;

  public static final int bright_foreground_disabled_material_light = 2131099691;

  public static final int bright_foreground_inverse_material_dark = 2131099692;

  public static final int bright_foreground_inverse_material_light = 2131099693;

  public static final int bright_foreground_material_dark = 2131099694;

  public static final int bright_foreground_material_light = 2131099695;

  /**
   * Five values, 2131099696 through 2131099700, lie between bright_foreground_material_light and
   * this field, and no field in this class is assigned any of them.
   */
  public static final int button_material_dark = 2131099701;

  public static final int button_material_light = 2131099702;

  public static final int cardview_dark_background = 2131099703;

  public static final int cardview_light_background = 2131099704;

  public static final int cardview_shadow_end_color = 2131099705;

  public static final int cardview_shadow_start_color = 2131099706;

  /**
   * 2131099707 is skipped between cardview_shadow_start_color and colorPrimary; colorPrimary
   * through color_00BB09 then run consecutively up to 2131099713.
   */
  public static final int colorPrimary = 2131099708;

  public static final int colorPrimaryDark = 2131099709;

  public static final int colorWhite = 2131099710;

  public static final int color_0018ff = 2131099711;

  public static final int color_0019ff = 2131099712;

  public static final int color_00BB09 = 2131099713;

  /**
   * Skips 2131099714; from here the run is unbroken through color_4B8EF2, 24 fields covering
   * 2131099715 to 2131099739.
   */
  public static final int color_010101 = 2131099715;

  public static final int color_0a0a0a = 2131099716;

  public static final int color_202020 = 2131099717;

  public static final int color_242424 = 2131099718;

  public static final int color_252525 = 2131099719;

  public static final int color_25d4ff = 2131099720;

  public static final int color_2A2A2A = 2131099721;

  public static final int color_2F2F2F = 2131099722;

  public static final int color_311717 = 2131099723;

  public static final int color_3556A0 = 2131099724;

  public static final int color_362af5 = 2131099725;

  public static final int color_363636 = 2131099726;

  /**
   * Holds 2131099727, one below color_381eff on the next field.
   */
  public static final int color_381EFF = 2131099727;

  /**
   * Differs from color_381EFF only in letter case; Java names are case-sensitive, so both fields
   * exist side by side with distinct values, 2131099727 and 2131099728.
   */
  public static final int color_381eff = 2131099728;

  public static final int color_38D40E = 2131099729;

  public static final int color_3C3C3C = 2131099730;

  public static final int color_404040 = 2131099731;

  public static final int color_414141 = 2131099732;

  public static final int color_41d6d8 = 2131099733;

  public static final int color_424242 = 2131099734;

  public static final int color_434343 = 2131099735;

  public static final int color_4594FF = 2131099736;

  public static final int color_464545 = 2131099737;

  public static final int color_4865AD = 2131099738;

  public static final int color_4B8EF2 = 2131099739;

  /**
   * Skips 2131099740; the 20 fields from here through color_868686 cover 2131099741 to 2131099760.
   */
  public static final int color_4f4f4f = 2131099741;

  public static final int color_525252 = 2131099742;

  public static final int color_545454 = 2131099743;

  public static final int color_595959 = 2131099744;

  public static final int color_5c5b5b = 2131099745;

  public static final int color_656565 = 2131099746;

  public static final int color_6900EA = 2131099747;

  public static final int color_696969 = 2131099748;

  public static final int color_6d6d6d = 2131099749;

  public static final int color_6f6f76 = 2131099750;

  public static final int color_727272 = 2131099751;

  public static final int color_747474 = 2131099752;

  public static final int color_767676 = 2131099753;

  public static final int color_787878 = 2131099754;

  public static final int color_7A7A7A = 2131099755;

  public static final int color_7C7C7C = 2131099756;

  public static final int color_80ffffff = 2131099757;

  public static final int color_828282 = 2131099758;

  public static final int color_848484 = 2131099759;

  public static final int color_868686 = 2131099760;

  /**
   * Skips 2131099761 after color_868686; the run that follows reaches color_9f9898 at 2131099770.
   */
  public static final int color_888888 = 2131099762;

  public static final int color_8b8b8b = 2131099763;

  public static final int color_908888 = 2131099764;

  public static final int color_989898 = 2131099765;

  public static final int color_999999 = 2131099766;

  public static final int color_9E9E9E = 2131099767;

  public static final int color_9c9c9c = 2131099768;

  public static final int color_9d9d9d = 2131099769;

  public static final int color_9f9898 = 2131099770;

  /**
   * Skips 2131099771, and the next field skips 2131099773 too, so color_A3A3A3 and color_C5C4C4
   * differ by two.
   */
  public static final int color_A3A3A3 = 2131099772;

  public static final int color_C5C4C4 = 2131099774;

  /**
   * From here through color_e6e6e6 the 37 values run unbroken, 2131099775 to 2131099811.
   */
  public static final int color_DCDCDC = 2131099775;

  public static final int color_DFD7D7 = 2131099776;

  public static final int color_E92CFF = 2131099777;

  public static final int color_E9642F = 2131099778;

  public static final int color_E9E9E9 = 2131099779;

  public static final int color_EF107A = 2131099780;

  public static final int color_F24B8A = 2131099781;

  public static final int color_F5F5F5 = 2131099782;

  public static final int color_FE0B9A = 2131099783;

  public static final int color_FE3627 = 2131099784;

  public static final int color_FE4600 = 2131099785;

  public static final int color_FEBA11 = 2131099786;

  public static final int color_FF0079 = 2131099787;

  public static final int color_FF2233 = 2131099788;

  public static final int color_FF4700 = 2131099789;

  public static final int color_FF474C = 2131099790;

  public static final int color_FF6884 = 2131099791;

  public static final int color_FF9600 = 2131099792;

  public static final int color_FFAE4F = 2131099793;

  public static final int color_FFBE23 = 2131099794;

  public static final int color_FFC0E6 = 2131099795;

  public static final int color_FFC2FF = 2131099796;

  public static final int color_FFD1DC = 2131099797;

  public static final int color_FFE00E = 2131099798;

  public static final int color_FFE8BC = 2131099799;

  public static final int color_a1a1a1 = 2131099800;

  public static final int color_a5a5a5 = 2131099801;

  public static final int color_aaaaaa = 2131099802;

  public static final int color_b3000000 = 2131099803;

  public static final int color_b77bfa = 2131099804;

  public static final int color_bbbbbb = 2131099805;

  public static final int color_black_333333 = 2131099806;

  public static final int color_d8d8d8 = 2131099807;

  public static final int color_dbdbdb = 2131099808;

  public static final int color_dfdfdf = 2131099809;

  public static final int color_e5e5e5 = 2131099810;

  public static final int color_e6e6e6 = 2131099811;

  /**
   * Skips 2131099812; the following 31 fields, through color_network_bar_bg_ee4b62, run from
   * 2131099813 to 2131099843.
   */
  public static final int color_e7e7e7 = 2131099813;

  public static final int color_e85528 = 2131099814;

  public static final int color_e8e8e8 = 2131099815;

  public static final int color_e95e2a = 2131099816;

  public static final int color_eaeaea = 2131099817;

  public static final int color_ebebeb = 2131099818;

  public static final int color_ee720e = 2131099819;

  public static final int color_efefef = 2131099820;

  public static final int color_f0f0f0 = 2131099821;

  public static final int color_f7f7f7 = 2131099822;

  public static final int color_f8bd1f = 2131099823;

  public static final int color_f8f8f8 = 2131099824;

  public static final int color_fefefe = 2131099825;

  public static final int color_ff01cc = 2131099826;

  public static final int color_ff16cb = 2131099827;

  public static final int color_ff4500 = 2131099828;

  public static final int color_ff49d6 = 2131099829;

  public static final int color_ff4a19 = 2131099830;

  public static final int color_ff580e = 2131099831;

  public static final int color_ff5e1f = 2131099832;

  public static final int color_ff60e0 = 2131099833;

  public static final int color_ff7200 = 2131099834;

  public static final int color_ff76ba = 2131099835;

  public static final int color_ff773b = 2131099836;

  public static final int color_ff9f2d = 2131099837;

  public static final int color_ffbbf0 = 2131099838;

  public static final int color_ffc3ff = 2131099839;

  public static final int color_ffdba5 = 2131099840;

  public static final int color_fffefe = 2131099841;

  public static final int color_grey_555555 = 2131099842;

  public static final int color_network_bar_bg_ee4b62 = 2131099843;

  /**
   * Thirteen values, 2131099844 to 2131099856, separate this field from
   * color_network_bar_bg_ee4b62; the 11 common_google_signin_btn fields from here are consecutive
   * up to 2131099867.
   */
  public static final int common_google_signin_btn_text_dark = 2131099857;

  public static final int common_google_signin_btn_text_dark_default =
      2131099858;

  public static final int common_google_signin_btn_text_dark_disabled =
      2131099859;

  public static final int common_google_signin_btn_text_dark_focused =
      2131099860;

  public static final int common_google_signin_btn_text_dark_pressed =
      2131099861;

  public static final int common_google_signin_btn_text_light = 2131099862;

  public static final int common_google_signin_btn_text_light_default =
      2131099863;

  public static final int common_google_signin_btn_text_light_disabled =
      2131099864;

  public static final int common_google_signin_btn_text_light_focused =
      2131099865;

  public static final int common_google_signin_btn_text_light_pressed =
      2131099866;

  public static final int common_google_signin_btn_tint = 2131099867;

  /**
   * A 38-value gap: 2131099868 through 2131099905 belong to no field in this class, and the four
   * dim_foreground fields then take 2131099906 to 2131099909.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099906;

  public static final int dim_foreground_disabled_material_light = 2131099907;

  public static final int dim_foreground_material_dark = 2131099908;

  public static final int dim_foreground_material_light = 2131099909;

  /**
   * Skips 2131099910 after dim_foreground_material_light; the next 15 fields run through gray7 at
   * 2131099925.
   */
  public static final int error_color_material_dark = 2131099911;

  public static final int error_color_material_light = 2131099912;

  public static final int exo_black_opacity_30 = 2131099913;

  public static final int exo_black_opacity_70 = 2131099914;

  public static final int exo_bottom_bar_background = 2131099915;

  public static final int exo_edit_mode_background_color = 2131099916;

  public static final int exo_error_message_background_color = 2131099917;

  public static final int exo_gray = 2131099918;

  public static final int exo_gray_ripple = 2131099919;

  public static final int exo_styled_error_message_background = 2131099920;

  public static final int exo_white = 2131099921;

  public static final int exo_white_opacity_70 = 2131099922;

  public static final int foreground_material_dark = 2131099923;

  public static final int foreground_material_light = 2131099924;

  public static final int gray7 = 2131099925;

  /**
   * Four values, 2131099926 to 2131099929, are skipped before this field.
   */
  public static final int highlighted_text_material_dark = 2131099930;

  public static final int highlighted_text_material_light = 2131099931;

  /**
   * Skips 2131099932 and 2131099933; from m6D6767 through material_grey_900 the values then rise
   * by one each, ending at 2131099947.
   */
  public static final int local_image_woo_textcolor = 2131099934;

  public static final int m6D6767 = 2131099935;

  public static final int material_blue_grey_800 = 2131099936;

  public static final int material_blue_grey_900 = 2131099937;

  public static final int material_blue_grey_950 = 2131099938;

  public static final int material_deep_teal_200 = 2131099939;

  public static final int material_deep_teal_500 = 2131099940;

  public static final int material_grey_100 = 2131099941;

  public static final int material_grey_300 = 2131099942;

  public static final int material_grey_50 = 2131099943;

  public static final int material_grey_600 = 2131099944;

  public static final int material_grey_800 = 2131099945;

  public static final int material_grey_850 = 2131099946;

  public static final int material_grey_900 = 2131099947;

  /**
   * The 68 values from 2131099948 to 2131100015 are skipped here, so this field minus
   * material_grey_900 gives a step of 69 instead of 1.
   */
  public static final int notification_action_color_filter = 2131100016;

  public static final int notification_icon_bg_color = 2131100017;

  public static final int notification_material_background_media_default_color =
      2131100018;

  /**
   * Skips 2131100019 and 2131100020; the 47 fields from here through picture_preview_text_color
   * take 2131100021 to 2131100067 without a break.
   */
  public static final int pickerview_bgColor_default = 2131100021;

  public static final int pickerview_bgColor_overlay = 2131100022;

  public static final int pickerview_bg_topbar = 2131100023;

  public static final int pickerview_timebtn_nor = 2131100024;

  public static final int pickerview_timebtn_pre = 2131100025;

  public static final int pickerview_topbar_title = 2131100026;

  public static final int pickerview_wheelview_textcolor_center = 2131100027;

  public static final int pickerview_wheelview_textcolor_divider = 2131100028;

  public static final int pickerview_wheelview_textcolor_out = 2131100029;

  public static final int picture_color_20 = 2131100030;

  public static final int picture_color_20c064 = 2131100031;

  public static final int picture_color_394a3e = 2131100032;

  public static final int picture_color_4d = 2131100033;

  public static final int picture_color_4e4d4e = 2131100034;

  public static final int picture_color_529BeA = 2131100035;

  public static final int picture_color_53575e = 2131100036;

  public static final int picture_color_70 = 2131100037;

  public static final int picture_color_80 = 2131100038;

  public static final int picture_color_9b = 2131100039;

  public static final int picture_color_a83 = 2131100040;

  public static final int picture_color_aab2bd = 2131100041;

  public static final int picture_color_ba3 = 2131100042;

  public static final int picture_color_bfe85d = 2131100043;

  public static final int picture_color_black = 2131100044;

  public static final int picture_color_blue = 2131100045;

  public static final int picture_color_e = 2131100046;

  public static final int picture_color_e0ff6100 = 2131100047;

  public static final int picture_color_eb = 2131100048;

  public static final int picture_color_ec = 2131100049;

  public static final int picture_color_f0 = 2131100050;

  public static final int picture_color_f2 = 2131100051;

  public static final int picture_color_fa = 2131100052;

  public static final int picture_color_fa632d = 2131100053;

  public static final int picture_color_ff572e = 2131100054;

  public static final int picture_color_ffd042 = 2131100055;

  public static final int picture_color_ffe85d = 2131100056;

  public static final int picture_color_grey = 2131100057;

  public static final int picture_color_grey_3e = 2131100058;

  public static final int picture_color_half_grey = 2131100059;

  public static final int picture_color_half_white = 2131100060;

  public static final int picture_color_light_grey = 2131100061;

  public static final int picture_color_transparent = 2131100062;

  public static final int picture_color_transparent_e0db = 2131100063;

  public static final int picture_color_transparent_white = 2131100064;

  public static final int picture_color_white = 2131100065;

  public static final int picture_list_text_color = 2131100066;

  public static final int picture_preview_text_color = 2131100067;

  /**
   * Seventeen values, 2131100068 to 2131100084, are skipped; the eight fields from here through
   * primary_text_disabled_material_light then run to 2131100092.
   */
  public static final int primary_dark_material_dark = 2131100085;

  public static final int primary_dark_material_light = 2131100086;

  public static final int primary_material_dark = 2131100087;

  public static final int primary_material_light = 2131100088;

  public static final int primary_text_default_material_dark = 2131100089;

  public static final int primary_text_default_material_light = 2131100090;

  public static final int primary_text_disabled_material_dark = 2131100091;

  public static final int primary_text_disabled_material_light = 2131100092;

  /**
   * The widest gap in the class: 344 values, 2131100093 through 2131100436, lie between
   * primary_text_disabled_material_light and this field.
   */
  public static final int ripple_material_dark = 2131100437;

  public static final int ripple_material_light = 2131100438;

  public static final int secondary_text_default_material_dark = 2131100439;

  public static final int secondary_text_default_material_light = 2131100440;

  public static final int secondary_text_disabled_material_dark = 2131100441;

  public static final int secondary_text_disabled_material_light = 2131100442;

  /**
   * Skips five values, 2131100443 to 2131100447, after secondary_text_disabled_material_light.
   */
  public static final int style_color = 2131100448;

  /**
   * Skips 2131100449; the six switch_thumb fields from here take 2131100450 to 2131100455.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100450;

  public static final int switch_thumb_disabled_material_light = 2131100451;

  public static final int switch_thumb_material_dark = 2131100452;

  public static final int switch_thumb_material_light = 2131100453;

  public static final int switch_thumb_normal_material_dark = 2131100454;

  public static final int switch_thumb_normal_material_light = 2131100455;

  /**
   * Four values, 2131100456 to 2131100459, are skipped; from here to the end of the class every
   * value is one above the previous.
   */
  public static final int tooltip_background_dark = 2131100460;

  public static final int tooltip_background_light = 2131100461;

  public static final int transparent = 2131100462;

  public static final int ucrop_color_active_aspect_ratio = 2131100463;

  public static final int ucrop_color_active_controls_color = 2131100464;

  public static final int ucrop_color_ba3 = 2131100465;

  public static final int ucrop_color_black = 2131100466;

  public static final int ucrop_color_blaze_orange = 2131100467;

  public static final int ucrop_color_crop_background = 2131100468;

  public static final int ucrop_color_default_crop_frame = 2131100469;

  public static final int ucrop_color_default_crop_grid = 2131100470;

  public static final int ucrop_color_default_dimmed = 2131100471;

  public static final int ucrop_color_default_logo = 2131100472;

  public static final int ucrop_color_ebony_clay = 2131100473;

  public static final int ucrop_color_ec = 2131100474;

  public static final int ucrop_color_heather = 2131100475;

  public static final int ucrop_color_inactive_aspect_ratio = 2131100476;

  public static final int ucrop_color_inactive_controls_color = 2131100477;

  public static final int ucrop_color_progress_wheel_line = 2131100478;

  public static final int ucrop_color_statusbar = 2131100479;

  public static final int ucrop_color_toolbar = 2131100480;

  public static final int ucrop_color_toolbar_widget = 2131100481;

  public static final int ucrop_color_white = 2131100482;

  public static final int ucrop_color_widget = 2131100483;

  public static final int ucrop_color_widget_active = 2131100484;

  public static final int ucrop_color_widget_background = 2131100485;

  public static final int ucrop_color_widget_rotate_angle = 2131100486;

  public static final int ucrop_color_widget_rotate_mid_line = 2131100487;

  public static final int ucrop_color_widget_text = 2131100488;

  public static final int ucrop_scale_text_view_selector = 2131100489;

  /**
   * Highest value in the class. A switch statement that named two fields with equal values as case
   * labels would not compile, so a new field must take a value that no other field here uses.
   */
  public static final int white = 2131100490;
}
