/*
 * Maps 797 names to fixed int ids, one public static final field per name, with no methods and no
 * mutable state. Most fields carry their value in the declaration, which makes them constant
 * variables, so compiled callers copy the number into their own code. The nine fields left blank
 * here get their values in the static block at the end, so callers read those through the field at
 * run time, and the first such read runs that block. The ids rise in the same order as the names
 * sort by character code, from 2131099648 for GreyWhite to 2131100490 for white, and some values
 * in that span are skipped.
 */
package app.res.drawable;

/**
 * Every member is static, so callers use the fields through the class name and never need an
 * instance; final only stops subclassing. The 797 fields spread over the 843 values from
 * 2131099648 to 2131100490, so 46 values in that span belong to no field here. The highest id sits
 * 16383157 below Integer.MAX_VALUE (2147483647), so every value fits a signed int with no wrap to
 * negative.
 */
public final class ChatColorIds {
  /**
   * This field comes first and holds the lowest value, 2131099648, because the ordering is by
   * character code: 'G' is 71, which is lower than '_' at 95 and every lowercase letter from 97.
   * The next field, _99000000, gets 2131099649, and the one after it gets 2131099650.
   */
  public static final int GreyWhite = 2131099648;
  
  /**
   * The leading underscore is what makes this a legal Java identifier, since a name may not start
   * with a digit. Without it the class would not compile. The underscore also places the field
   * between the uppercase name above and the lowercase abc_ names below, so its id, 2131099649,
   * lies between theirs.
   */
  public static final int _99000000 = 2131099649;
  
  /**
   * The abc_ run takes 25 consecutive ids with no holes, from 2131099650 here to 2131099674 at
   * abc_tint_switch_track. Each name sorts just after the previous one. For example,
   * abc_search_url_text (2131099663) is a prefix of abc_search_url_text_normal (2131099664), so it
   * comes first.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099651;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099652;
  
  public static final int abc_btn_colored_text_material = 2131099653;
  
  public static final int abc_color_highlight_material = 2131099654;
  
  public static final int abc_decor_view_status_guard = 2131099655;
  
  public static final int abc_decor_view_status_guard_light = 2131099656;
  
  public static final int abc_hint_foreground_material_dark = 2131099657;
  
  public static final int abc_hint_foreground_material_light = 2131099658;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099659;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099660;
  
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
  
  /**
   * The accent_ names sort before androidx_ because 'c' is lower than 'n'. Their ids are
   * 2131099675 and 2131099676, and the next field in the file starts at 2131099678.
   */
  public static final int accent_material_dark = 2131099675;
  
  public static final int accent_material_light = 2131099676;
  
  /**
   * No field here holds 2131099677. The ids are therefore not dense, and code that reaches one
   * field's id by adding an offset to another's would land on a value this class does not name.
   * Compare fields by identity rather than by arithmetic.
   */
  public static final int androidx_core_ripple_material_light = 2131099678;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099679;
  
  /**
   * One value, 2131099680, is skipped before this field, the second single-step hole. The four
   * background_ fields that follow are contiguous, 2131099681 to 2131099684.
   */
  public static final int background_floating_material_dark = 2131099681;
  
  public static final int background_floating_material_light = 2131099682;
  
  public static final int background_material_dark = 2131099683;
  
  public static final int background_material_light = 2131099684;
  
  /**
   * Both neighbours of black (2131099685) are skipped values: 2131099686 before black_alpha_60 and
   * 2131099688 after it. So three fields in a row each stand two apart: 685, 687, 689.
   */
  public static final int black = 2131099685;
  
  public static final int black_alpha_60 = 2131099687;
  
  /**
   * bottom_container_bg sorts before bright_ because 'o' is lower than 'r'. At 2131099689 it fits
   * that order even though its name has nothing in common with the black_ fields before it.
   */
  public static final int bottom_container_bg = 2131099689;
  
  public static final int bright_foreground_disabled_material_dark = 2131099690;
  
  public static final int bright_foreground_disabled_material_light = 2131099691;
  
  public static final int bright_foreground_inverse_material_dark = 2131099692;
  
  public static final int bright_foreground_inverse_material_light = 2131099693;
  
  public static final int bright_foreground_material_dark = 2131099694;
  
  public static final int bright_foreground_material_light = 2131099695;
  
  /**
   * The id jumps five values here, from 2131099695 at bright_foreground_material_light to
   * 2131099701. This is the second-largest hole in the class. The cardview_ and checkbox_ fields
   * that follow are contiguous again up to 2131099707.
   */
  public static final int button_material_dark = 2131099701;
  
  public static final int button_material_light = 2131099702;
  
  public static final int cardview_dark_background = 2131099703;
  
  public static final int cardview_light_background = 2131099704;
  
  public static final int cardview_shadow_end_color = 2131099705;
  
  public static final int cardview_shadow_start_color = 2131099706;
  
  public static final int checkbox_themeable_attribute_color = 2131099707;
  
  /**
   * Because the sort is by character code, colorPrimary (2131099708) precedes colorPrimaryDark
   * (2131099709), the shorter prefix coming first. colorWhite (2131099710) precedes every color_
   * name, since 'W' is 87 and '_' is 95. The first color_ field, color_0018ff, therefore gets
   * 2131099711.
   */
  public static final int colorPrimary = 2131099708;
  
  public static final int colorPrimaryDark = 2131099709;
  
  public static final int colorWhite = 2131099710;
  
  public static final int color_0018ff = 2131099711;
  
  public static final int color_0019ff = 2131099712;
  
  /**
   * This is a blank final: it has no value in its declaration, and the static block gives it
   * 2131099713. That value still falls between color_0019ff (2131099712) and color_010101
   * (2131099715), so ordering by id matches ordering by name here too. Because it is not a
   * constant variable, it cannot be used as a switch case label or an annotation element value.
   */
  public static final int color_00BB09;
  
  /**
   * 2131099714 is skipped just before this field. The blank final above takes 2131099713, the
   * value right after color_0019ff, so only one number is left between it and this field.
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
   * Java identifiers are case-sensitive, so this field and color_381eff on the next declaration
   * are two separate fields with different ids: 2131099727 here and 2131099728 there. The
   * uppercase spelling sorts first because 'E' is 69 and 'e' is 101. A change in letter case at a
   * call site silently selects the other id instead of failing to compile.
   */
  public static final int color_381EFF = 2131099727;
  
  public static final int color_381eff = 2131099728;
  
  /**
   * This blank final receives 2131099729 from the static block. That places it right after
   * color_381eff (2131099728) and right before color_3C3C3C (2131099730), with no hole on either
   * side.
   */
  public static final int color_38D40E;
  
  public static final int color_3C3C3C = 2131099730;
  
  public static final int color_404040 = 2131099731;
  
  public static final int color_414141 = 2131099732;
  
  public static final int color_41d6d8 = 2131099733;
  
  public static final int color_424242 = 2131099734;
  
  public static final int color_434343 = 2131099735;
  
  public static final int color_4594FF = 2131099736;
  
  public static final int color_464545 = 2131099737;
  
  public static final int color_4865AD = 2131099738;
  
  /**
   * This blank final gets 2131099739 in the static block. The value 2131099740 after it belongs to
   * no field here, so color_4f4f4f starts at 2131099741. Note that 'B' sorts before 'f' in
   * color_4B8EF2 versus color_4f4f4f, even though B is the earlier hex digit only when case is
   * ignored.
   */
  public static final int color_4B8EF2;
  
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
   * One value, 2131099761, is skipped between color_868686 (2131099760) and this field at
   * 2131099762.
   */
  public static final int color_888888 = 2131099762;
  
  public static final int color_8b8b8b = 2131099763;
  
  public static final int color_908888 = 2131099764;
  
  public static final int color_989898 = 2131099765;
  
  public static final int color_999999 = 2131099766;
  
  /**
   * color_9E9E9E (2131099767) precedes color_9c9c9c (2131099768) because uppercase 'E' (69) is
   * lower than lowercase 'c' (99). Read as hex numbers, 9c would be the smaller of the two. The
   * ids follow character codes, not the magnitudes the names spell out.
   */
  public static final int color_9E9E9E = 2131099767;
  
  public static final int color_9c9c9c = 2131099768;
  
  public static final int color_9d9d9d = 2131099769;
  
  /**
   * color_9f9898 is the last name whose second character is a digit, at 2131099770. The next id,
   * 2131099771, is skipped before the first uppercase-letter name, and '9' (57) sorts before 'A'
   * (65).
   */
  public static final int color_9f9898 = 2131099770;
  
  /**
   * This blank final gets 2131099772 from the static block. Values 2131099771 before it and
   * 2131099773 after it are both unused here, so its neighbours color_9f9898 (2131099770) and
   * color_C5C4C4 (2131099774) each stand two away.
   */
  public static final int color_A3A3A3;
  
  public static final int color_C5C4C4 = 2131099774;
  
  public static final int color_DCDCDC = 2131099775;
  
  public static final int color_DFD7D7 = 2131099776;
  
  public static final int color_E92CFF = 2131099777;
  
  public static final int color_E9642F = 2131099778;
  
  public static final int color_E9E9E9 = 2131099779;
  
  public static final int color_EF107A = 2131099780;
  
  /**
   * This blank final gets 2131099781 in the static block, directly between color_EF107A
   * (2131099780) and color_F5F5F5 (2131099782).
   */
  public static final int color_F24B8A;
  
  public static final int color_F5F5F5 = 2131099782;
  
  public static final int color_FE0B9A = 2131099783;
  
  public static final int color_FE3627 = 2131099784;
  
  public static final int color_FE4600 = 2131099785;
  
  public static final int color_FEBA11 = 2131099786;
  
  public static final int color_FF0079 = 2131099787;
  
  public static final int color_FF2233 = 2131099788;
  
  public static final int color_FF4700 = 2131099789;
  
  /**
   * This blank final gets 2131099790 in the static block. color_FF6884 between it and color_FF9600
   * keeps an inline 2131099791, so fields initialized here and in the static block alternate
   * within the run: 790 from the block, 791 inline, 792 from the block, 793 inline.
   */
  public static final int color_FF474C;
  
  public static final int color_FF6884 = 2131099791;
  
  /**
   * This blank final gets 2131099792 in the static block and is the last uppercase blank final.
   * Like the others, it must be assigned exactly once before class initialization finishes, so
   * dropping or duplicating its line in the block fails compilation.
   */
  public static final int color_FF9600;
  
  public static final int color_FFAE4F = 2131099793;
  
  public static final int color_FFBE23 = 2131099794;
  
  public static final int color_FFC0E6 = 2131099795;
  
  public static final int color_FFC2FF = 2131099796;
  
  public static final int color_FFD1DC = 2131099797;
  
  public static final int color_FFE00E = 2131099798;
  
  public static final int color_FFE8BC = 2131099799;
  
  /**
   * color_FFE8BC (2131099799) precedes this field at 2131099800 because every uppercase-hex name
   * sorts before every lowercase one. The two runs do not interleave by hex magnitude:
   * color_a1a1a1 comes after color_FFE8BC even though A1 is smaller than FF.
   */
  public static final int color_a1a1a1 = 2131099800;
  
  public static final int color_a5a5a5 = 2131099801;
  
  public static final int color_aaaaaa = 2131099802;
  
  public static final int color_b3000000 = 2131099803;
  
  public static final int color_b77bfa = 2131099804;
  
  public static final int color_bbbbbb = 2131099805;
  
  /**
   * The letters after color_ set this field's place, not the digits that follow: "bl" falls after
   * "bb" and before "d8". That places it at 2131099806, between color_bbbbbb (2131099805) and
   * color_d8d8d8 (2131099807).
   */
  public static final int color_black_333333 = 2131099806;
  
  public static final int color_d8d8d8 = 2131099807;
  
  public static final int color_dbdbdb = 2131099808;
  
  public static final int color_dfdfdf = 2131099809;
  
  public static final int color_e5e5e5 = 2131099810;
  
  public static final int color_e6e6e6 = 2131099811;
  
  /**
   * 2131099812 is skipped between color_e6e6e6 (2131099811) and this field at 2131099813.
   */
  public static final int color_e7e7e7 = 2131099813;
  
  public static final int color_e85528 = 2131099814;
  
  public static final int color_e8e8e8 = 2131099815;
  
  public static final int color_e95e2a = 2131099816;
  
  public static final int color_eaeaea = 2131099817;
  
  public static final int color_ebebeb = 2131099818;
  
  /**
   * This blank final gets 2131099819 from the static block. It lies between color_ebebeb
   * (2131099818) and color_efefef (2131099820), and 'e7' sorts after 'eb' because '7' (55) is
   * lower than 'b' (98) only in the first differing position, 'e' against 'e' then 'e' against
   * 'b'.
   */
  public static final int color_ee720e;
  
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
  
  /**
   * color_grey_555555 follows color_fffefe because 'g' is above 'f'. At 2131099842 it is the first
   * of two color_ names spelled with words, followed by color_network_bar_bg_ee4b62 at 2131099843.
   */
  public static final int color_grey_555555 = 2131099842;
  
  public static final int color_network_bar_bg_ee4b62 = 2131099843;
  
  /**
   * Thirteen values, 2131099844 through 2131099856, are skipped before this field, the widest hole
   * in the class. The common_google_signin_ run then takes eleven contiguous ids up to 2131099867.
   */
  public static final int common_google_signin_btn_text_dark = 2131099857;
  
  public static final int common_google_signin_btn_text_dark_default = 2131099858;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131099859;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131099860;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131099861;
  
  public static final int common_google_signin_btn_text_light = 2131099862;
  
  public static final int common_google_signin_btn_text_light_default = 2131099863;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131099864;
  
  public static final int common_google_signin_btn_text_light_focused = 2131099865;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131099866;
  
  public static final int common_google_signin_btn_tint = 2131099867;
  
  /**
   * The design_ run holds 38 contiguous ids, from 2131099868 here to 2131099905 at
   * design_snackbar_background_color. Inside it, every design_dark_default_ name precedes every
   * design_default_ name because 'a' is lower than 'e' at the eighth character.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099868;
  
  public static final int design_box_stroke_color = 2131099869;
  
  public static final int design_dark_default_color_background = 2131099870;
  
  public static final int design_dark_default_color_error = 2131099871;
  
  public static final int design_dark_default_color_on_background = 2131099872;
  
  public static final int design_dark_default_color_on_error = 2131099873;
  
  public static final int design_dark_default_color_on_primary = 2131099874;
  
  public static final int design_dark_default_color_on_secondary = 2131099875;
  
  public static final int design_dark_default_color_on_surface = 2131099876;
  
  public static final int design_dark_default_color_primary = 2131099877;
  
  public static final int design_dark_default_color_primary_dark = 2131099878;
  
  public static final int design_dark_default_color_primary_variant = 2131099879;
  
  public static final int design_dark_default_color_secondary = 2131099880;
  
  public static final int design_dark_default_color_secondary_variant = 2131099881;
  
  public static final int design_dark_default_color_surface = 2131099882;
  
  public static final int design_default_color_background = 2131099883;
  
  public static final int design_default_color_error = 2131099884;
  
  public static final int design_default_color_on_background = 2131099885;
  
  public static final int design_default_color_on_error = 2131099886;
  
  public static final int design_default_color_on_primary = 2131099887;
  
  public static final int design_default_color_on_secondary = 2131099888;
  
  public static final int design_default_color_on_surface = 2131099889;
  
  public static final int design_default_color_primary = 2131099890;
  
  public static final int design_default_color_primary_dark = 2131099891;
  
  public static final int design_default_color_primary_variant = 2131099892;
  
  public static final int design_default_color_secondary = 2131099893;
  
  public static final int design_default_color_secondary_variant = 2131099894;
  
  public static final int design_default_color_surface = 2131099895;
  
  public static final int design_error = 2131099896;
  
  public static final int design_fab_shadow_end_color = 2131099897;
  
  public static final int design_fab_shadow_mid_color = 2131099898;
  
  public static final int design_fab_shadow_start_color = 2131099899;
  
  public static final int design_fab_stroke_end_inner_color = 2131099900;
  
  public static final int design_fab_stroke_end_outer_color = 2131099901;
  
  public static final int design_fab_stroke_top_inner_color = 2131099902;
  
  public static final int design_fab_stroke_top_outer_color = 2131099903;
  
  public static final int design_icon_tint = 2131099904;
  
  public static final int design_snackbar_background_color = 2131099905;
  
  public static final int dim_foreground_disabled_material_dark = 2131099906;
  
  public static final int dim_foreground_disabled_material_light = 2131099907;
  
  public static final int dim_foreground_material_dark = 2131099908;
  
  public static final int dim_foreground_material_light = 2131099909;
  
  /**
   * 2131099910 is skipped after dim_foreground_material_light (2131099909), so the error_color_
   * pair starts at 2131099911.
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
   * Four values, 2131099926 through 2131099929, are skipped after gray7 (2131099925), and two
   * more, 2131099932 and 2131099933, after the highlighted_text_ pair. The next field,
   * local_image_woo_textcolor, lands at 2131099934.
   */
  public static final int highlighted_text_material_dark = 2131099930;
  
  public static final int highlighted_text_material_light = 2131099931;
  
  public static final int local_image_woo_textcolor = 2131099934;
  
  /**
   * This name sorts between local_image_woo_textcolor (2131099934) and material_blue_grey_800
   * (2131099936) because the character '6' (54) is lower than 'a' (97). That gives it 2131099935.
   */
  public static final int m6D6767 = 2131099935;
  
  public static final int material_blue_grey_800 = 2131099936;
  
  public static final int material_blue_grey_900 = 2131099937;
  
  public static final int material_blue_grey_950 = 2131099938;
  
  public static final int material_deep_teal_200 = 2131099939;
  
  public static final int material_deep_teal_500 = 2131099940;
  
  public static final int material_grey_100 = 2131099941;
  
  public static final int material_grey_300 = 2131099942;
  
  /**
   * Names are compared as text, so material_grey_50 (2131099943) comes after material_grey_300
   * (2131099942) and before material_grey_600 (2131099944). '5' falls between '3' and '6', however
   * many digits follow it.
   */
  public static final int material_grey_50 = 2131099943;
  
  public static final int material_grey_600 = 2131099944;
  
  public static final int material_grey_800 = 2131099945;
  
  public static final int material_grey_850 = 2131099946;
  
  public static final int material_grey_900 = 2131099947;
  
  public static final int material_on_background_disabled = 2131099948;
  
  public static final int material_on_background_emphasis_high_type = 2131099949;
  
  public static final int material_on_background_emphasis_medium = 2131099950;
  
  public static final int material_on_primary_disabled = 2131099951;
  
  public static final int material_on_primary_emphasis_high_type = 2131099952;
  
  public static final int material_on_primary_emphasis_medium = 2131099953;
  
  public static final int material_on_surface_disabled = 2131099954;
  
  public static final int material_on_surface_emphasis_high_type = 2131099955;
  
  public static final int material_on_surface_emphasis_medium = 2131099956;
  
  public static final int material_on_surface_stroke = 2131099957;
  
  public static final int material_slider_active_tick_marks_color = 2131099958;
  
  public static final int material_slider_active_track_color = 2131099959;
  
  public static final int material_slider_halo_color = 2131099960;
  
  public static final int material_slider_inactive_tick_marks_color = 2131099961;
  
  public static final int material_slider_inactive_track_color = 2131099962;
  
  public static final int material_slider_thumb_color = 2131099963;
  
  /**
   * The mtrl_ run takes 51 contiguous ids, from 2131099964 to 2131100014. Where one name extends
   * another, the shorter one comes first: mtrl_tabs_icon_color_selector at 2131100005 precedes
   * mtrl_tabs_icon_color_selector_colored at 2131100006.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099964;
  
  public static final int mtrl_bottom_nav_colored_ripple_color = 2131099965;
  
  public static final int mtrl_bottom_nav_item_tint = 2131099966;
  
  public static final int mtrl_bottom_nav_ripple_color = 2131099967;
  
  public static final int mtrl_btn_bg_color_selector = 2131099968;
  
  public static final int mtrl_btn_ripple_color = 2131099969;
  
  public static final int mtrl_btn_stroke_color_selector = 2131099970;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099971;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131099972;
  
  public static final int mtrl_btn_text_color_disabled = 2131099973;
  
  public static final int mtrl_btn_text_color_selector = 2131099974;
  
  public static final int mtrl_btn_transparent_bg_color = 2131099975;
  
  public static final int mtrl_calendar_item_stroke_color = 2131099976;
  
  public static final int mtrl_calendar_selected_range = 2131099977;
  
  public static final int mtrl_card_view_foreground = 2131099978;
  
  public static final int mtrl_card_view_ripple = 2131099979;
  
  public static final int mtrl_chip_background_color = 2131099980;
  
  public static final int mtrl_chip_close_icon_tint = 2131099981;
  
  public static final int mtrl_chip_ripple_color = 2131099982;
  
  public static final int mtrl_chip_surface_color = 2131099983;
  
  public static final int mtrl_chip_text_color = 2131099984;
  
  public static final int mtrl_choice_chip_background_color = 2131099985;
  
  public static final int mtrl_choice_chip_ripple_color = 2131099986;
  
  public static final int mtrl_choice_chip_text_color = 2131099987;
  
  public static final int mtrl_error = 2131099988;
  
  public static final int mtrl_fab_bg_color_selector = 2131099989;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131099990;
  
  public static final int mtrl_fab_ripple_color = 2131099991;
  
  public static final int mtrl_filled_background_color = 2131099992;
  
  public static final int mtrl_filled_icon_tint = 2131099993;
  
  public static final int mtrl_filled_stroke_color = 2131099994;
  
  public static final int mtrl_indicator_text_color = 2131099995;
  
  public static final int mtrl_navigation_item_background_color = 2131099996;
  
  public static final int mtrl_navigation_item_icon_tint = 2131099997;
  
  public static final int mtrl_navigation_item_text_color = 2131099998;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099999;
  
  public static final int mtrl_outlined_icon_tint = 2131100000;
  
  public static final int mtrl_outlined_stroke_color = 2131100001;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100002;
  
  public static final int mtrl_scrim_color = 2131100003;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100004;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100005;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100006;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100007;
  
  public static final int mtrl_tabs_ripple_color = 2131100008;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100009;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100010;
  
  public static final int mtrl_textinput_disabled_color = 2131100011;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100012;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100013;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100014;
  
  /**
   * 2131100015 is skipped between mtrl_textinput_hovered_box_stroke_color (2131100014) and this
   * field at 2131100016.
   */
  public static final int notification_action_color_filter = 2131100016;
  
  public static final int notification_icon_bg_color = 2131100017;
  
  public static final int notification_material_background_media_default_color = 2131100018;
  
  /**
   * Two values, 2131100019 and 2131100020, are skipped after the notification_ fields. The
   * pickerview_ run starts here at 2131100021, and it precedes picture_ because 'k' is lower than
   * 't'.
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
  
  /**
   * picture_color_20 (2131100030) precedes picture_color_20c064 (2131100031) because it is a
   * prefix of that name. The names mix short and long hex-like suffixes, but their ids still
   * follow plain character order.
   */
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
  
  /**
   * picture_color_ba3 (2131100042) and ucrop_color_ba3 (2131100465) share a suffix but are
   * different ids; the same holds for picture_color_ec (2131100049) and ucrop_color_ec
   * (2131100474). Matching on the end of a name does not find the same value.
   */
  public static final int picture_color_ba3 = 2131100042;
  
  public static final int picture_color_bfe85d = 2131100043;
  
  /**
   * picture_color_black (2131100044), black (2131099685) and ucrop_color_black (2131100466) are
   * three separate ids. Likewise white, colorWhite, exo_white, picture_color_white and
   * ucrop_color_white each have their own value, so swapping one for another changes which id a
   * caller gets.
   */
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
  
  public static final int places_autocomplete_error_button = 2131100068;
  
  public static final int places_autocomplete_error_message = 2131100069;
  
  public static final int places_autocomplete_fullscreen_background = 2131100070;
  
  public static final int places_autocomplete_list_background = 2131100071;
  
  public static final int places_autocomplete_prediction_primary_text = 2131100072;
  
  public static final int places_autocomplete_prediction_primary_text_highlight = 2131100073;
  
  public static final int places_autocomplete_prediction_secondary_text = 2131100074;
  
  public static final int places_autocomplete_progress_tint = 2131100075;
  
  public static final int places_autocomplete_search_hint = 2131100076;
  
  public static final int places_autocomplete_search_text = 2131100077;
  
  public static final int places_autocomplete_separator = 2131100078;
  
  public static final int places_text_black_alpha_26 = 2131100079;
  
  public static final int places_text_black_alpha_87 = 2131100080;
  
  public static final int places_text_white_alpha_26 = 2131100081;
  
  public static final int places_text_white_alpha_87 = 2131100082;
  
  public static final int places_ui_default_primary = 2131100083;
  
  public static final int places_ui_default_primary_dark = 2131100084;
  
  public static final int primary_dark_material_dark = 2131100085;
  
  public static final int primary_dark_material_light = 2131100086;
  
  public static final int primary_material_dark = 2131100087;
  
  public static final int primary_material_light = 2131100088;
  
  public static final int primary_text_default_material_dark = 2131100089;
  
  public static final int primary_text_default_material_light = 2131100090;
  
  public static final int primary_text_disabled_material_dark = 2131100091;
  
  public static final int primary_text_disabled_material_light = 2131100092;
  
  public static final int quantum_amber100 = 2131100093;
  
  public static final int quantum_amber200 = 2131100094;
  
  public static final int quantum_amber300 = 2131100095;
  
  public static final int quantum_amber400 = 2131100096;
  
  /**
   * quantum_amber50 sorts after quantum_amber400 and before quantum_amber500 because '5' follows
   * '4' and a prefix comes before its extensions. The ids run 2131100096, 2131100097, 2131100098,
   * so the numbered shades are not in numeric order.
   */
  public static final int quantum_amber50 = 2131100097;
  
  public static final int quantum_amber500 = 2131100098;
  
  public static final int quantum_amber600 = 2131100099;
  
  public static final int quantum_amber700 = 2131100100;
  
  public static final int quantum_amber800 = 2131100101;
  
  public static final int quantum_amber900 = 2131100102;
  
  /**
   * quantum_amberA100 (2131100103) follows quantum_amber900 (2131100102) because '9' (57) is lower
   * than 'A' (65). Each A-suffixed shade of a family therefore sits after all of that family's
   * plain numbered ones.
   */
  public static final int quantum_amberA100 = 2131100103;
  
  public static final int quantum_amberA200 = 2131100104;
  
  public static final int quantum_amberA400 = 2131100105;
  
  public static final int quantum_amberA700 = 2131100106;
  
  /**
   * In quantum_black_, the digit name 100 (2131100107) precedes divider, hint_text, secondary_text
   * and text (2131100108 to 2131100111) because '1' is lower than any lowercase letter.
   * quantum_white_ at 2131100416 to 2131100420 follows the same order.
   */
  public static final int quantum_black_100 = 2131100107;
  
  public static final int quantum_black_divider = 2131100108;
  
  public static final int quantum_black_hint_text = 2131100109;
  
  public static final int quantum_black_secondary_text = 2131100110;
  
  public static final int quantum_black_text = 2131100111;
  
  public static final int quantum_bluegrey100 = 2131100112;
  
  public static final int quantum_bluegrey200 = 2131100113;
  
  public static final int quantum_bluegrey300 = 2131100114;
  
  public static final int quantum_bluegrey400 = 2131100115;
  
  public static final int quantum_bluegrey50 = 2131100116;
  
  public static final int quantum_bluegrey500 = 2131100117;
  
  public static final int quantum_bluegrey600 = 2131100118;
  
  public static final int quantum_bluegrey700 = 2131100119;
  
  public static final int quantum_bluegrey800 = 2131100120;
  
  public static final int quantum_bluegrey900 = 2131100121;
  
  public static final int quantum_bluegrey950 = 2131100122;
  
  /**
   * A family name with no suffix comes first, as a prefix of the rest: quantum_brown at
   * 2131100123, then eleven shades up to 2131100133. quantum_cyan, which also has A-suffixed
   * shades, fills fifteen consecutive ids, 2131100134 through 2131100148.
   */
  public static final int quantum_brown = 2131100123;
  
  public static final int quantum_brown100 = 2131100124;
  
  public static final int quantum_brown200 = 2131100125;
  
  public static final int quantum_brown300 = 2131100126;
  
  public static final int quantum_brown400 = 2131100127;
  
  public static final int quantum_brown50 = 2131100128;
  
  public static final int quantum_brown500 = 2131100129;
  
  public static final int quantum_brown600 = 2131100130;
  
  public static final int quantum_brown700 = 2131100131;
  
  public static final int quantum_brown800 = 2131100132;
  
  public static final int quantum_brown900 = 2131100133;
  
  public static final int quantum_cyan = 2131100134;
  
  public static final int quantum_cyan100 = 2131100135;
  
  public static final int quantum_cyan200 = 2131100136;
  
  public static final int quantum_cyan300 = 2131100137;
  
  public static final int quantum_cyan400 = 2131100138;
  
  public static final int quantum_cyan50 = 2131100139;
  
  public static final int quantum_cyan500 = 2131100140;
  
  public static final int quantum_cyan600 = 2131100141;
  
  public static final int quantum_cyan700 = 2131100142;
  
  public static final int quantum_cyan800 = 2131100143;
  
  public static final int quantum_cyan900 = 2131100144;
  
  public static final int quantum_cyanA100 = 2131100145;
  
  public static final int quantum_cyanA200 = 2131100146;
  
  public static final int quantum_cyanA400 = 2131100147;
  
  public static final int quantum_cyanA700 = 2131100148;
  
  public static final int quantum_deeporange = 2131100149;
  
  public static final int quantum_deeporange100 = 2131100150;
  
  public static final int quantum_deeporange200 = 2131100151;
  
  public static final int quantum_deeporange300 = 2131100152;
  
  public static final int quantum_deeporange400 = 2131100153;
  
  public static final int quantum_deeporange50 = 2131100154;
  
  public static final int quantum_deeporange500 = 2131100155;
  
  public static final int quantum_deeporange600 = 2131100156;
  
  public static final int quantum_deeporange700 = 2131100157;
  
  public static final int quantum_deeporange800 = 2131100158;
  
  public static final int quantum_deeporange900 = 2131100159;
  
  public static final int quantum_deeporangeA100 = 2131100160;
  
  public static final int quantum_deeporangeA200 = 2131100161;
  
  public static final int quantum_deeporangeA400 = 2131100162;
  
  public static final int quantum_deeporangeA700 = 2131100163;
  
  public static final int quantum_deeppurple = 2131100164;
  
  public static final int quantum_deeppurple100 = 2131100165;
  
  public static final int quantum_deeppurple200 = 2131100166;
  
  public static final int quantum_deeppurple300 = 2131100167;
  
  public static final int quantum_deeppurple400 = 2131100168;
  
  public static final int quantum_deeppurple50 = 2131100169;
  
  public static final int quantum_deeppurple500 = 2131100170;
  
  public static final int quantum_deeppurple600 = 2131100171;
  
  public static final int quantum_deeppurple700 = 2131100172;
  
  public static final int quantum_deeppurple800 = 2131100173;
  
  public static final int quantum_deeppurple900 = 2131100174;
  
  public static final int quantum_deeppurpleA100 = 2131100175;
  
  public static final int quantum_deeppurpleA200 = 2131100176;
  
  public static final int quantum_deeppurpleA400 = 2131100177;
  
  public static final int quantum_deeppurpleA700 = 2131100178;
  
  public static final int quantum_error_dark = 2131100179;
  
  public static final int quantum_error_light = 2131100180;
  
  public static final int quantum_googblue = 2131100181;
  
  public static final int quantum_googblue100 = 2131100182;
  
  public static final int quantum_googblue200 = 2131100183;
  
  public static final int quantum_googblue300 = 2131100184;
  
  public static final int quantum_googblue400 = 2131100185;
  
  public static final int quantum_googblue50 = 2131100186;
  
  public static final int quantum_googblue500 = 2131100187;
  
  public static final int quantum_googblue600 = 2131100188;
  
  public static final int quantum_googblue700 = 2131100189;
  
  public static final int quantum_googblue800 = 2131100190;
  
  public static final int quantum_googblue900 = 2131100191;
  
  public static final int quantum_googblueA100 = 2131100192;
  
  public static final int quantum_googblueA200 = 2131100193;
  
  public static final int quantum_googblueA400 = 2131100194;
  
  public static final int quantum_googblueA700 = 2131100195;
  
  public static final int quantum_googgreen = 2131100196;
  
  public static final int quantum_googgreen100 = 2131100197;
  
  public static final int quantum_googgreen200 = 2131100198;
  
  public static final int quantum_googgreen300 = 2131100199;
  
  public static final int quantum_googgreen400 = 2131100200;
  
  public static final int quantum_googgreen50 = 2131100201;
  
  public static final int quantum_googgreen500 = 2131100202;
  
  public static final int quantum_googgreen600 = 2131100203;
  
  public static final int quantum_googgreen700 = 2131100204;
  
  public static final int quantum_googgreen800 = 2131100205;
  
  public static final int quantum_googgreen900 = 2131100206;
  
  public static final int quantum_googgreenA100 = 2131100207;
  
  public static final int quantum_googgreenA200 = 2131100208;
  
  public static final int quantum_googgreenA400 = 2131100209;
  
  public static final int quantum_googgreenA700 = 2131100210;
  
  public static final int quantum_googred = 2131100211;
  
  public static final int quantum_googred100 = 2131100212;
  
  public static final int quantum_googred200 = 2131100213;
  
  public static final int quantum_googred300 = 2131100214;
  
  public static final int quantum_googred400 = 2131100215;
  
  public static final int quantum_googred50 = 2131100216;
  
  public static final int quantum_googred500 = 2131100217;
  
  public static final int quantum_googred600 = 2131100218;
  
  public static final int quantum_googred700 = 2131100219;
  
  public static final int quantum_googred800 = 2131100220;
  
  public static final int quantum_googred900 = 2131100221;
  
  public static final int quantum_googredA100 = 2131100222;
  
  public static final int quantum_googredA200 = 2131100223;
  
  public static final int quantum_googredA400 = 2131100224;
  
  public static final int quantum_googredA700 = 2131100225;
  
  public static final int quantum_googyellow = 2131100226;
  
  public static final int quantum_googyellow100 = 2131100227;
  
  public static final int quantum_googyellow200 = 2131100228;
  
  public static final int quantum_googyellow300 = 2131100229;
  
  public static final int quantum_googyellow400 = 2131100230;
  
  public static final int quantum_googyellow50 = 2131100231;
  
  public static final int quantum_googyellow500 = 2131100232;
  
  public static final int quantum_googyellow600 = 2131100233;
  
  public static final int quantum_googyellow700 = 2131100234;
  
  public static final int quantum_googyellow800 = 2131100235;
  
  public static final int quantum_googyellow900 = 2131100236;
  
  public static final int quantum_googyellowA100 = 2131100237;
  
  public static final int quantum_googyellowA200 = 2131100238;
  
  public static final int quantum_googyellowA400 = 2131100239;
  
  public static final int quantum_googyellowA700 = 2131100240;
  
  public static final int quantum_grey = 2131100241;
  
  public static final int quantum_grey100 = 2131100242;
  
  public static final int quantum_grey200 = 2131100243;
  
  public static final int quantum_grey300 = 2131100244;
  
  public static final int quantum_grey400 = 2131100245;
  
  public static final int quantum_grey50 = 2131100246;
  
  public static final int quantum_grey500 = 2131100247;
  
  public static final int quantum_grey600 = 2131100248;
  
  public static final int quantum_grey700 = 2131100249;
  
  public static final int quantum_grey800 = 2131100250;
  
  public static final int quantum_grey900 = 2131100251;
  
  /**
   * quantum_greyblack1000 (2131100252) and quantum_greywhite1000 (2131100253) follow
   * quantum_grey900 because 'b' and 'w' are higher than '9'. quantum_indigo, which begins at
   * 2131100254, comes next because "i" is higher than "g".
   */
  public static final int quantum_greyblack1000 = 2131100252;
  
  public static final int quantum_greywhite1000 = 2131100253;
  
  public static final int quantum_indigo = 2131100254;
  
  public static final int quantum_indigo100 = 2131100255;
  
  public static final int quantum_indigo200 = 2131100256;
  
  public static final int quantum_indigo300 = 2131100257;
  
  public static final int quantum_indigo400 = 2131100258;
  
  public static final int quantum_indigo50 = 2131100259;
  
  public static final int quantum_indigo500 = 2131100260;
  
  public static final int quantum_indigo600 = 2131100261;
  
  public static final int quantum_indigo700 = 2131100262;
  
  public static final int quantum_indigo800 = 2131100263;
  
  public static final int quantum_indigo900 = 2131100264;
  
  public static final int quantum_indigoA100 = 2131100265;
  
  public static final int quantum_indigoA200 = 2131100266;
  
  public static final int quantum_indigoA400 = 2131100267;
  
  public static final int quantum_indigoA700 = 2131100268;
  
  public static final int quantum_lightblue = 2131100269;
  
  public static final int quantum_lightblue100 = 2131100270;
  
  public static final int quantum_lightblue200 = 2131100271;
  
  public static final int quantum_lightblue300 = 2131100272;
  
  public static final int quantum_lightblue400 = 2131100273;
  
  public static final int quantum_lightblue50 = 2131100274;
  
  public static final int quantum_lightblue500 = 2131100275;
  
  public static final int quantum_lightblue600 = 2131100276;
  
  public static final int quantum_lightblue700 = 2131100277;
  
  public static final int quantum_lightblue800 = 2131100278;
  
  public static final int quantum_lightblue900 = 2131100279;
  
  public static final int quantum_lightblueA100 = 2131100280;
  
  public static final int quantum_lightblueA200 = 2131100281;
  
  public static final int quantum_lightblueA400 = 2131100282;
  
  public static final int quantum_lightblueA700 = 2131100283;
  
  public static final int quantum_lightgreen = 2131100284;
  
  public static final int quantum_lightgreen100 = 2131100285;
  
  public static final int quantum_lightgreen200 = 2131100286;
  
  public static final int quantum_lightgreen300 = 2131100287;
  
  public static final int quantum_lightgreen400 = 2131100288;
  
  public static final int quantum_lightgreen50 = 2131100289;
  
  public static final int quantum_lightgreen500 = 2131100290;
  
  public static final int quantum_lightgreen600 = 2131100291;
  
  public static final int quantum_lightgreen700 = 2131100292;
  
  public static final int quantum_lightgreen800 = 2131100293;
  
  public static final int quantum_lightgreen900 = 2131100294;
  
  public static final int quantum_lightgreenA100 = 2131100295;
  
  public static final int quantum_lightgreenA200 = 2131100296;
  
  public static final int quantum_lightgreenA400 = 2131100297;
  
  public static final int quantum_lightgreenA700 = 2131100298;
  
  public static final int quantum_lime = 2131100299;
  
  public static final int quantum_lime100 = 2131100300;
  
  public static final int quantum_lime200 = 2131100301;
  
  public static final int quantum_lime300 = 2131100302;
  
  public static final int quantum_lime400 = 2131100303;
  
  public static final int quantum_lime50 = 2131100304;
  
  public static final int quantum_lime500 = 2131100305;
  
  public static final int quantum_lime600 = 2131100306;
  
  public static final int quantum_lime700 = 2131100307;
  
  public static final int quantum_lime800 = 2131100308;
  
  public static final int quantum_lime900 = 2131100309;
  
  public static final int quantum_limeA100 = 2131100310;
  
  public static final int quantum_limeA200 = 2131100311;
  
  public static final int quantum_limeA400 = 2131100312;
  
  public static final int quantum_limeA700 = 2131100313;
  
  public static final int quantum_orange = 2131100314;
  
  public static final int quantum_orange100 = 2131100315;
  
  public static final int quantum_orange200 = 2131100316;
  
  public static final int quantum_orange300 = 2131100317;
  
  public static final int quantum_orange400 = 2131100318;
  
  public static final int quantum_orange50 = 2131100319;
  
  public static final int quantum_orange500 = 2131100320;
  
  public static final int quantum_orange600 = 2131100321;
  
  public static final int quantum_orange700 = 2131100322;
  
  public static final int quantum_orange800 = 2131100323;
  
  public static final int quantum_orange900 = 2131100324;
  
  public static final int quantum_orangeA100 = 2131100325;
  
  public static final int quantum_orangeA200 = 2131100326;
  
  public static final int quantum_orangeA400 = 2131100327;
  
  public static final int quantum_orangeA700 = 2131100328;
  
  public static final int quantum_pink = 2131100329;
  
  public static final int quantum_pink100 = 2131100330;
  
  public static final int quantum_pink200 = 2131100331;
  
  public static final int quantum_pink300 = 2131100332;
  
  public static final int quantum_pink400 = 2131100333;
  
  public static final int quantum_pink50 = 2131100334;
  
  public static final int quantum_pink500 = 2131100335;
  
  public static final int quantum_pink600 = 2131100336;
  
  public static final int quantum_pink700 = 2131100337;
  
  public static final int quantum_pink800 = 2131100338;
  
  public static final int quantum_pink900 = 2131100339;
  
  public static final int quantum_pinkA100 = 2131100340;
  
  public static final int quantum_pinkA200 = 2131100341;
  
  public static final int quantum_pinkA400 = 2131100342;
  
  public static final int quantum_pinkA700 = 2131100343;
  
  public static final int quantum_purple = 2131100344;
  
  public static final int quantum_purple100 = 2131100345;
  
  public static final int quantum_purple200 = 2131100346;
  
  public static final int quantum_purple300 = 2131100347;
  
  public static final int quantum_purple400 = 2131100348;
  
  public static final int quantum_purple50 = 2131100349;
  
  public static final int quantum_purple500 = 2131100350;
  
  public static final int quantum_purple600 = 2131100351;
  
  public static final int quantum_purple700 = 2131100352;
  
  public static final int quantum_purple800 = 2131100353;
  
  public static final int quantum_purple900 = 2131100354;
  
  public static final int quantum_purpleA100 = 2131100355;
  
  public static final int quantum_purpleA200 = 2131100356;
  
  public static final int quantum_purpleA400 = 2131100357;
  
  public static final int quantum_purpleA700 = 2131100358;
  
  public static final int quantum_teal = 2131100359;
  
  public static final int quantum_teal100 = 2131100360;
  
  public static final int quantum_teal200 = 2131100361;
  
  public static final int quantum_teal300 = 2131100362;
  
  public static final int quantum_teal400 = 2131100363;
  
  public static final int quantum_teal50 = 2131100364;
  
  public static final int quantum_teal500 = 2131100365;
  
  public static final int quantum_teal600 = 2131100366;
  
  public static final int quantum_teal700 = 2131100367;
  
  public static final int quantum_teal800 = 2131100368;
  
  public static final int quantum_teal900 = 2131100369;
  
  public static final int quantum_tealA100 = 2131100370;
  
  public static final int quantum_tealA200 = 2131100371;
  
  public static final int quantum_tealA400 = 2131100372;
  
  public static final int quantum_tealA700 = 2131100373;
  
  /**
   * The vanilla families have no bare name, so each starts at its 100 shade and holds fourteen
   * ids. For quantum_vanillablue that is 2131100374 through 2131100387, before
   * quantum_vanillagreen100 at 2131100388.
   */
  public static final int quantum_vanillablue100 = 2131100374;
  
  public static final int quantum_vanillablue200 = 2131100375;
  
  public static final int quantum_vanillablue300 = 2131100376;
  
  public static final int quantum_vanillablue400 = 2131100377;
  
  public static final int quantum_vanillablue50 = 2131100378;
  
  public static final int quantum_vanillablue500 = 2131100379;
  
  public static final int quantum_vanillablue600 = 2131100380;
  
  public static final int quantum_vanillablue700 = 2131100381;
  
  public static final int quantum_vanillablue800 = 2131100382;
  
  public static final int quantum_vanillablue900 = 2131100383;
  
  public static final int quantum_vanillablueA100 = 2131100384;
  
  public static final int quantum_vanillablueA200 = 2131100385;
  
  public static final int quantum_vanillablueA400 = 2131100386;
  
  public static final int quantum_vanillablueA700 = 2131100387;
  
  public static final int quantum_vanillagreen100 = 2131100388;
  
  public static final int quantum_vanillagreen200 = 2131100389;
  
  public static final int quantum_vanillagreen300 = 2131100390;
  
  public static final int quantum_vanillagreen400 = 2131100391;
  
  public static final int quantum_vanillagreen50 = 2131100392;
  
  public static final int quantum_vanillagreen500 = 2131100393;
  
  public static final int quantum_vanillagreen600 = 2131100394;
  
  public static final int quantum_vanillagreen700 = 2131100395;
  
  public static final int quantum_vanillagreen800 = 2131100396;
  
  public static final int quantum_vanillagreen900 = 2131100397;
  
  public static final int quantum_vanillagreenA100 = 2131100398;
  
  public static final int quantum_vanillagreenA200 = 2131100399;
  
  public static final int quantum_vanillagreenA400 = 2131100400;
  
  public static final int quantum_vanillagreenA700 = 2131100401;
  
  public static final int quantum_vanillared100 = 2131100402;
  
  public static final int quantum_vanillared200 = 2131100403;
  
  public static final int quantum_vanillared300 = 2131100404;
  
  public static final int quantum_vanillared400 = 2131100405;
  
  public static final int quantum_vanillared50 = 2131100406;
  
  public static final int quantum_vanillared500 = 2131100407;
  
  public static final int quantum_vanillared600 = 2131100408;
  
  public static final int quantum_vanillared700 = 2131100409;
  
  public static final int quantum_vanillared800 = 2131100410;
  
  public static final int quantum_vanillared900 = 2131100411;
  
  public static final int quantum_vanillaredA100 = 2131100412;
  
  public static final int quantum_vanillaredA200 = 2131100413;
  
  public static final int quantum_vanillaredA400 = 2131100414;
  
  public static final int quantum_vanillaredA700 = 2131100415;
  
  public static final int quantum_white_100 = 2131100416;
  
  public static final int quantum_white_divider = 2131100417;
  
  public static final int quantum_white_hint_text = 2131100418;
  
  public static final int quantum_white_secondary_text = 2131100419;
  
  public static final int quantum_white_text = 2131100420;
  
  public static final int quantum_yellow = 2131100421;
  
  public static final int quantum_yellow100 = 2131100422;
  
  public static final int quantum_yellow200 = 2131100423;
  
  public static final int quantum_yellow300 = 2131100424;
  
  public static final int quantum_yellow400 = 2131100425;
  
  public static final int quantum_yellow50 = 2131100426;
  
  public static final int quantum_yellow500 = 2131100427;
  
  public static final int quantum_yellow600 = 2131100428;
  
  public static final int quantum_yellow700 = 2131100429;
  
  public static final int quantum_yellow800 = 2131100430;
  
  public static final int quantum_yellow900 = 2131100431;
  
  public static final int quantum_yellowA100 = 2131100432;
  
  public static final int quantum_yellowA200 = 2131100433;
  
  public static final int quantum_yellowA400 = 2131100434;
  
  public static final int quantum_yellowA700 = 2131100435;
  
  /**
   * After the quantum_ block ends at quantum_yellowA700 (2131100435), the ids continue without a
   * hole through radiobutton_, ripple_ and secondary_text_, up to 2131100442.
   */
  public static final int radiobutton_themeable_attribute_color = 2131100436;
  
  public static final int ripple_material_dark = 2131100437;
  
  public static final int ripple_material_light = 2131100438;
  
  public static final int secondary_text_default_material_dark = 2131100439;
  
  public static final int secondary_text_default_material_light = 2131100440;
  
  public static final int secondary_text_disabled_material_dark = 2131100441;
  
  public static final int secondary_text_disabled_material_light = 2131100442;
  
  /**
   * Five values, 2131100443 to 2131100447, are skipped before this field at 2131100448, and
   * 2131100449 is skipped after it. The switch_thumb_ run therefore starts at 2131100450.
   */
  public static final int style_color = 2131100448;
  
  public static final int switch_thumb_disabled_material_dark = 2131100450;
  
  public static final int switch_thumb_disabled_material_light = 2131100451;
  
  public static final int switch_thumb_material_dark = 2131100452;
  
  public static final int switch_thumb_material_light = 2131100453;
  
  public static final int switch_thumb_normal_material_dark = 2131100454;
  
  public static final int switch_thumb_normal_material_light = 2131100455;
  
  public static final int test_mtrl_calendar_day = 2131100456;
  
  public static final int test_mtrl_calendar_day_selected = 2131100457;
  
  /**
   * Two values, 2131100458 and 2131100459, are skipped after the test_mtrl_calendar_ pair. The
   * tooltip_background_ fields then take 2131100460 and 2131100461.
   */
  public static final int tooltip_background_dark = 2131100460;
  
  public static final int tooltip_background_light = 2131100461;
  
  /**
   * This blank final gets 2131100462 in the static block, one above tooltip_background_light and
   * one below ucrop_color_active_aspect_ratio (2131100463). It is the only name outside the color_
   * run that is assigned there.
   */
  public static final int transparent;
  
  /**
   * The ucrop_ run takes 27 contiguous ids, 2131100463 through 2131100489.
   * ucrop_scale_text_view_selector comes last because 's' follows 'c' in ucrop_color_.
   */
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
   * This is the final field and the largest id, 2131100490, because 'w' sorts after 'u'. It is the
   * upper end of the 843-value span the class covers.
   */
  public static final int white = 2131100490;
  
  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each statement here is independent, so their order does not affect the results. However,
    // each of the nine blank finals must be assigned exactly once, or the class fails to compile.
    // A caller compiled against one of these fields reads it at run time, so a changed value here
    // reaches that caller without recompiling it. An inline-initialized field's old value stays in
    // callers until they are recompiled.
    color_00BB09 = 2131099713;
    color_38D40E = 2131099729;
    color_4B8EF2 = 2131099739;
    color_A3A3A3 = 2131099772;
    color_F24B8A = 2131099781;
    color_FF474C = 2131099790;
    color_FF9600 = 2131099792;
    color_ee720e = 2131099819;
    // transparent is assigned last even though it is declared after every color_ field except
    // nothing below ucrop_. Reading it from another class first triggers this whole block, and
    // then it yields 2131100462.
    transparent = 2131100462;
  }
}
