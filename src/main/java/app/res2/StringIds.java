/*
 * Defines a flat table of 607 named int constants, so that other code can refer to a number by
 * name instead of writing it out; the class holds no state and no logic. All values share the
 * upper half 0x7f12 and differ only in the lower 16 bits, which span 0x0000 to 0x02e9. Most
 * declarations are sorted by name in case-sensitive ASCII order, and their values climb in step
 * with that order, so a field's neighbours bound its value. The last six fields break the name
 * order, and their values fill holes left in the sorted run.
 */
package app.res2;

/**
 * Every member is static, so callers read fields as StringIds.name without an instance, and final
 * blocks subclassing. Each field is a static final primitive with a constant initializer, so javac
 * copies its value into every class that reads it. A changed number here therefore reaches those
 * classes only after they are recompiled too.
 */
public final class StringIds {
  /**
   * Account is 0x7f120000, which is 2131886080 in decimal (127 × 16777216 + 18 × 65536).
   * Integer.toString and string concatenation print that decimal form, so adding a field's lower
   * 16 bits to this base maps a printed number back to a name; for example, 2131886081 is
   * AccountAndSecurity.
   */
  public static final int Account = 0x7f120000;

  public static final int AccountAndSecurity = 0x7f120001;

  public static final int Choose_your_age = 0x7f120002;

  public static final int Choose_your_gender = 0x7f120003;

  public static final int Connect_now = 0x7f120004;

  public static final int Connection_failed = 0x7f120005;

  public static final int Exit = 0x7f120006;

  public static final int Go_chat = 0x7f120007;

  public static final int Google = 0x7f120008;

  public static final int Love_concept = 0x7f120009;

  public static final int Make_friends_purpose = 0x7f12000a;

  public static final int Man = 0x7f12000b;

  public static final int No_visitors = 0x7f12000c;

  public static final int PersonalSignatureIllegal = 0x7f12000d;

  public static final int QuantityConsumed = 0x7f12000e;

  public static final int SetPassword = 0x7f12000f;

  public static final int Today_time = 0x7f120010;

  public static final int Visitor = 0x7f120011;

  public static final int Woman = 0x7f120012;

  /**
   * Yesterday_time, at 0x0013, closes the block of names that start with a capital letter. Those
   * 20 fields use 0x0000 to 0x0013 without a hole, and the lowercase names follow because ASCII
   * sorts 'A' to 'Z' before 'a' to 'z'.
   */
  public static final int Yesterday_time = 0x7f120013;

  /**
   * The abc_ names form one contiguous block of 27 values, from 0x0014 to 0x002e. No unused number
   * lies inside that range.
   */
  public static final int abc_action_bar_home_description = 0x7f120014;

  public static final int abc_action_bar_up_description = 0x7f120015;

  public static final int abc_action_menu_overflow_description = 0x7f120016;

  public static final int abc_action_mode_done = 0x7f120017;

  public static final int abc_activity_chooser_view_see_all = 0x7f120018;

  public static final int abc_activitychooserview_choose_application = 0x7f120019;

  public static final int abc_capital_off = 0x7f12001a;

  public static final int abc_capital_on = 0x7f12001b;

  public static final int abc_menu_alt_shortcut_label = 0x7f12001c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12001d;

  public static final int abc_menu_delete_shortcut_label = 0x7f12001e;

  public static final int abc_menu_enter_shortcut_label = 0x7f12001f;

  public static final int abc_menu_function_shortcut_label = 0x7f120020;

  public static final int abc_menu_meta_shortcut_label = 0x7f120021;

  public static final int abc_menu_shift_shortcut_label = 0x7f120022;

  public static final int abc_menu_space_shortcut_label = 0x7f120023;

  public static final int abc_menu_sym_shortcut_label = 0x7f120024;

  public static final int abc_prepend_shortcut_label = 0x7f120025;

  public static final int abc_search_hint = 0x7f120026;

  public static final int abc_searchview_description_clear = 0x7f120027;

  public static final int abc_searchview_description_query = 0x7f120028;

  public static final int abc_searchview_description_search = 0x7f120029;

  public static final int abc_searchview_description_submit = 0x7f12002a;

  public static final int abc_searchview_description_voice = 0x7f12002b;

  public static final int abc_shareactionprovider_share_with = 0x7f12002c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12002d;

  public static final int abc_toolbar_collapse_description = 0x7f12002e;

  /**
   * Values keep counting from the abc_ block without a break: about_private_agreement is 0x002f,
   * and the run continues unbroken through app_team at 0x003f.
   */
  public static final int about_private_agreement = 0x7f12002f;

  public static final int about_user_agreement = 0x7f120030;

  public static final int about_woo = 0x7f120031;

  public static final int access_her_location = 0x7f120032;

  public static final int account_change_pwd = 0x7f120033;

  public static final int account_info_title = 0x7f120034;

  public static final int account_number = 0x7f120035;

  public static final int account_pwd = 0x7f120036;

  public static final int account_user_id = 0x7f120037;

  public static final int age = 0x7f120038;

  public static final int agreement = 0x7f120039;

  public static final int and = 0x7f12003a;

  public static final int androidx_camera_default_config_provider = 0x7f12003b;

  public static final int answer_ing = 0x7f12003c;

  public static final int answered = 0x7f12003d;

  public static final int app_name = 0x7f12003e;

  public static final int app_team = 0x7f12003f;

  /**
   * The number 0x7f120040 is not assigned to any field here, so ask_for jumps from app_team's
   * 0x003f to 0x0041. Because holes like this are spread through the table, a field's low value is
   * not its position: ask_for is the 65th field (index 64) but holds 0x41 = 65. That offset of one
   * grows with each later hole.
   */
  public static final int ask_for = 0x7f120041;

  public static final int ask_for_gift = 0x7f120042;

  public static final int ask_for_title = 0x7f120043;

  /**
   * attention takes 0x0046, which leaves 0x0044 and 0x0045 unassigned after ask_for_title at
   * 0x0043.
   */
  public static final int attention = 0x7f120046;

  public static final int audio_call = 0x7f120047;

  public static final int audio_message = 0x7f120048;

  public static final int available_diamonds = 0x7f120049;

  public static final int avatar = 0x7f12004a;

  public static final int avchat_be_rejected = 0x7f12004b;

  public static final int avchat_call_finish = 0x7f12004c;

  public static final int avchat_cancel = 0x7f12004d;

  public static final int avchat_has_reject = 0x7f12004e;

  public static final int avchat_is_busy_opposite = 0x7f12004f;

  public static final int avchat_is_busy_self = 0x7f120050;

  public static final int avchat_no_pick_up = 0x7f120051;

  public static final int banner_adapter_null_error = 0x7f120052;

  public static final int banner_adapter_use_error = 0x7f120053;

  public static final int become_member = 0x7f120054;

  public static final int bind_failed = 0x7f120055;

  public static final int bind_success = 0x7f120056;

  public static final int birthday = 0x7f120057;

  public static final int black_list_send_tip = 0x7f120058;

  public static final int bliss_name = 0x7f120059;

  public static final int block_content = 0x7f12005a;

  public static final int block_error = 0x7f12005b;

  public static final int block_success = 0x7f12005c;

  public static final int blocked_list = 0x7f12005d;

  /**
   * 0x005e is skipped between blocked_list at 0x005d and this field at 0x005f. The four brvah_
   * names then run from 0x005f to 0x0062.
   */
  public static final int brvah_load_complete = 0x7f12005f;

  public static final int brvah_load_end = 0x7f120060;

  public static final int brvah_load_failed = 0x7f120061;

  public static final int brvah_loading = 0x7f120062;

  public static final int buddy = 0x7f120063;

  public static final int busy = 0x7f120064;

  public static final int buy_now = 0x7f120065;

  public static final int call_timeout = 0x7f120066;

  public static final int cancel = 0x7f120067;

  public static final int change_pwd_confirm = 0x7f120068;

  public static final int change_pwd_current = 0x7f120069;

  public static final int change_pwd_new = 0x7f12006a;

  public static final int change_pwd_save = 0x7f12006b;

  /**
   * After change_pwd_save at 0x006b, the numbers 0x006c to 0x006e are absent, so chat_bottom_tip
   * lands on 0x006f.
   */
  public static final int chat_bottom_tip = 0x7f12006f;

  public static final int chat_top_tip = 0x7f120070;

  public static final int chats = 0x7f120071;

  public static final int check = 0x7f120072;

  /**
   * 0x0073 is skipped here, and 0x0075 two lines later. As a result, check, choose_three,
   * click_back_answering and click_to_call_back_now sit at 0x0072, 0x0074, 0x0076 and 0x0077.
   */
  public static final int choose_three = 0x7f120074;

  public static final int click_back_answering = 0x7f120076;

  public static final int click_to_call_back_now = 0x7f120077;

  /**
   * click_to_call_back_now is 0x0077 and this field is 0x008f, a jump of 0x18. That leaves 23
   * numbers, 0x0078 to 0x008e, with no name in this class. The common_ names that follow are
   * contiguous through 0x00a0.
   */
  public static final int common_google_play_services_enable_button = 0x7f12008f;

  public static final int common_google_play_services_enable_text = 0x7f120090;

  public static final int common_google_play_services_enable_title = 0x7f120091;

  public static final int common_google_play_services_install_button = 0x7f120092;

  public static final int common_google_play_services_install_text = 0x7f120093;

  public static final int common_google_play_services_install_title = 0x7f120094;

  public static final int common_google_play_services_notification_channel_name = 0x7f120095;

  public static final int common_google_play_services_notification_ticker = 0x7f120096;

  public static final int common_google_play_services_unknown_issue = 0x7f120097;

  public static final int common_google_play_services_unsupported_text = 0x7f120098;

  public static final int common_google_play_services_update_button = 0x7f120099;

  public static final int common_google_play_services_update_text = 0x7f12009a;

  public static final int common_google_play_services_update_title = 0x7f12009b;

  public static final int common_google_play_services_updating_text = 0x7f12009c;

  public static final int common_google_play_services_wear_update_text = 0x7f12009d;

  public static final int common_open_on_phone = 0x7f12009e;

  public static final int common_signin_button_text = 0x7f12009f;

  public static final int common_signin_button_text_long = 0x7f1200a0;

  public static final int complete = 0x7f1200a1;

  /**
   * confirmNewPwb sorts before confirm_payment because 'N' (0x4e) is below '_' (0x5f) in ASCII.
   * The same rule puts giftNum before gift_given, levelQ after level, myLevel before my_photos and
   * payWith before pay_fail_text1, and in each case the values follow that order.
   */
  public static final int confirmNewPwb = 0x7f1200a2;

  public static final int confirm_payment = 0x7f1200a3;

  public static final int congratulations = 0x7f1200a4;

  public static final int connectting = 0x7f1200a5;

  public static final int consumePriPhotoFailed = 0x7f1200a6;

  public static final int consumePriPhotoSuccess = 0x7f1200a7;

  public static final int continue_to_recharge = 0x7f1200a8;

  public static final int continue_waiting_match = 0x7f1200a9;

  public static final int cruelly_missed = 0x7f1200aa;

  public static final int dear_name = 0x7f1200ab;

  /**
   * 0x00ac is skipped between dear_name at 0x00ab and diamond_is_not_enough at 0x00ad.
   */
  public static final int diamond_is_not_enough = 0x7f1200ad;

  public static final int diamond_not_enough_to_recharge = 0x7f1200ae;

  /**
   * The suffixes 1 to 4 map to the consecutive values 0x00af to 0x00b2, so text1 + 3 equals text4
   * here. Reaching a field by offsetting from text1 holds only while these four stay consecutive.
   */
  public static final int diamonds_pay_suc_text1 = 0x7f1200af;

  public static final int diamonds_pay_suc_text2 = 0x7f1200b0;

  public static final int diamonds_pay_suc_text3 = 0x7f1200b1;

  public static final int diamonds_pay_suc_text4 = 0x7f1200b2;

  public static final int diamonds_title = 0x7f1200b3;

  public static final int dislike_error = 0x7f1200b4;

  /**
   * Nine numbers, 0x00b5 through 0x00bd, are unassigned between dislike_error at 0x00b4 and
   * edit_information at 0x00be.
   */
  public static final int edit_information = 0x7f1200be;

  public static final int empty = 0x7f1200bf;

  public static final int empty_index_follow = 0x7f1200c0;

  public static final int enalbleCallPermission = 0x7f1200c1;

  public static final int enjoying_woo = 0x7f1200c2;

  public static final int enjoying_woo_info = 0x7f1200c3;

  public static final int enterNewPwb = 0x7f1200c4;

  /**
   * 0x00c5 to 0x00c7 are skipped after enterNewPwb at 0x00c4, so exit_account_to_login starts
   * again at 0x00c8.
   */
  public static final int exit_account_to_login = 0x7f1200c8;

  public static final int exit_match = 0x7f1200c9;

  public static final int exit_match_hint = 0x7f1200ca;

  /**
   * The exo_ names occupy one unbroken span of 51 fields, from 0x00cb to 0x00fd. The next hole is
   * 0x00fe, just before expression at 0x00ff.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f1200cb;

  public static final int exo_controls_cc_enabled_description = 0x7f1200cc;

  public static final int exo_controls_custom_playback_speed = 0x7f1200cd;

  public static final int exo_controls_fastforward_description = 0x7f1200ce;

  public static final int exo_controls_fullscreen_enter_description = 0x7f1200cf;

  public static final int exo_controls_fullscreen_exit_description = 0x7f1200d0;

  public static final int exo_controls_hide = 0x7f1200d1;

  public static final int exo_controls_next_description = 0x7f1200d2;

  public static final int exo_controls_overflow_hide_description = 0x7f1200d3;

  public static final int exo_controls_overflow_show_description = 0x7f1200d4;

  public static final int exo_controls_pause_description = 0x7f1200d5;

  public static final int exo_controls_play_description = 0x7f1200d6;

  public static final int exo_controls_playback_speed = 0x7f1200d7;

  public static final int exo_controls_playback_speed_normal = 0x7f1200d8;

  public static final int exo_controls_previous_description = 0x7f1200d9;

  public static final int exo_controls_repeat_all_description = 0x7f1200da;

  public static final int exo_controls_repeat_off_description = 0x7f1200db;

  public static final int exo_controls_repeat_one_description = 0x7f1200dc;

  public static final int exo_controls_rewind_description = 0x7f1200dd;

  public static final int exo_controls_seek_bar_description = 0x7f1200de;

  public static final int exo_controls_settings_description = 0x7f1200df;

  public static final int exo_controls_show = 0x7f1200e0;

  public static final int exo_controls_shuffle_off_description = 0x7f1200e1;

  public static final int exo_controls_shuffle_on_description = 0x7f1200e2;

  public static final int exo_controls_stop_description = 0x7f1200e3;

  public static final int exo_controls_time_placeholder = 0x7f1200e4;

  public static final int exo_controls_vr_description = 0x7f1200e5;

  public static final int exo_download_completed = 0x7f1200e6;

  public static final int exo_download_description = 0x7f1200e7;

  public static final int exo_download_downloading = 0x7f1200e8;

  public static final int exo_download_failed = 0x7f1200e9;

  public static final int exo_download_notification_channel_name = 0x7f1200ea;

  public static final int exo_download_removing = 0x7f1200eb;

  public static final int exo_item_list = 0x7f1200ec;

  public static final int exo_track_bitrate = 0x7f1200ed;

  public static final int exo_track_mono = 0x7f1200ee;

  public static final int exo_track_resolution = 0x7f1200ef;

  public static final int exo_track_role_alternate = 0x7f1200f0;

  public static final int exo_track_role_closed_captions = 0x7f1200f1;

  public static final int exo_track_role_commentary = 0x7f1200f2;

  public static final int exo_track_role_supplementary = 0x7f1200f3;

  public static final int exo_track_selection_auto = 0x7f1200f4;

  public static final int exo_track_selection_none = 0x7f1200f5;

  public static final int exo_track_selection_title_audio = 0x7f1200f6;

  public static final int exo_track_selection_title_text = 0x7f1200f7;

  public static final int exo_track_selection_title_video = 0x7f1200f8;

  public static final int exo_track_stereo = 0x7f1200f9;

  public static final int exo_track_surround = 0x7f1200fa;

  public static final int exo_track_surround_5_point_1 = 0x7f1200fb;

  public static final int exo_track_surround_7_point_1 = 0x7f1200fc;

  public static final int exo_track_unknown = 0x7f1200fd;

  public static final int expression = 0x7f1200ff;

  /**
   * 0x0100 and 0x0101 are skipped, so face_book_login, the first field whose low half needs three
   * hex digits, is 0x0102 = 258.
   */
  public static final int face_book_login = 0x7f120102;

  public static final int facebook = 0x7f120103;

  public static final int facebook_app_id = 0x7f120104;

  public static final int facebook_client_token = 0x7f120105;

  public static final int fans = 0x7f120106;

  /**
   * 0x0107 is skipped between fans at 0x0106 and this field at 0x0108. 0x0109 is skipped again
   * before five_say_hello_to_recharge at 0x010a.
   */
  public static final int fb_login_protocol_scheme = 0x7f120108;

  public static final int five_say_hello_to_recharge = 0x7f12010a;

  public static final int follow = 0x7f12010b;

  public static final int follow_error = 0x7f12010c;

  public static final int follow_suc = 0x7f12010d;

  /**
   * 0x010e is unassigned. gender, gender_female and gender_male take 0x010f to 0x0111 in name
   * order, so female sits below male only because 'f' sorts before 'm'.
   */
  public static final int gender = 0x7f12010f;

  public static final int gender_female = 0x7f120110;

  public static final int gender_male = 0x7f120111;

  public static final int get_diamond_enough_error = 0x7f120112;

  public static final int get_vip_failed = 0x7f120113;

  public static final int gift = 0x7f120114;

  public static final int giftNum = 0x7f120115;

  public static final int gift_given = 0x7f120116;

  public static final int gift_message = 0x7f120117;

  public static final int gift_received = 0x7f120118;

  public static final int gifts = 0x7f120119;

  public static final int goddess = 0x7f12011a;

  /**
   * Three numbers, 0x011b to 0x011d, are skipped after goddess at 0x011a.
   */
  public static final int google_pay_failed = 0x7f12011e;

  public static final int google_pay_success = 0x7f12011f;

  public static final int google_pay_unavailable = 0x7f120120;

  /**
   * 0x0121 is skipped between google_pay_unavailable at 0x0120 and gradeTable at 0x0122.
   */
  public static final int gradeTable = 0x7f120122;

  public static final int has_an_account_password_login = 0x7f120123;

  public static final int height = 0x7f120124;

  public static final int hello = 0x7f120125;

  /**
   * hi is 0x0127, which leaves 0x0126 free after hello. 0x0128 and 0x0129 are then skipped before
   * hint_each_day_say_hi_once at 0x012a.
   */
  public static final int hi = 0x7f120127;

  public static final int hint_each_day_say_hi_once = 0x7f12012a;

  public static final int hot = 0x7f12012b;

  public static final int humanVerify = 0x7f12012c;

  public static final int i_am_waiting_for_you = 0x7f12012d;

  /**
   * id sorts after i_am_waiting_for_you because '_' (0x5f) is below 'd' (0x64). 0x012e between
   * them is unassigned.
   */
  public static final int id = 0x7f12012f;

  public static final int ijkplayer_dummy = 0x7f120130;

  public static final int index_all = 0x7f120131;

  public static final int index_country = 0x7f120132;

  public static final int indicator_color_error = 0x7f120133;

  public static final int indicator_null_error = 0x7f120134;

  public static final int info = 0x7f120135;

  public static final int info_about = 0x7f120136;

  public static final int info_about_hint = 0x7f120137;

  public static final int info_gender = 0x7f120138;

  public static final int info_name = 0x7f120139;

  public static final int input_panel_audio_call = 0x7f12013a;

  public static final int input_panel_photo = 0x7f12013b;

  public static final int input_panel_video_call = 0x7f12013c;

  public static final int invite_you_chat_video = 0x7f12013d;

  public static final int invite_you_chat_voice = 0x7f12013e;

  public static final int is_doing = 0x7f12013f;

  public static final int it_gift_more = 0x7f120140;

  public static final int it_rank_gift = 0x7f120141;

  public static final int it_rank_title = 0x7f120142;

  public static final int it_total_gift = 0x7f120143;

  public static final int it_total_receive = 0x7f120144;

  /**
   * 0x0145 is skipped between it_total_receive at 0x0144 and job at 0x0146.
   */
  public static final int job = 0x7f120146;

  public static final int jump_ad = 0x7f120147;

  public static final int kickout_encrypt_database = 0x7f120148;

  public static final int km = 0x7f120149;

  public static final int last_login_time = 0x7f12014a;

  public static final int level = 0x7f12014b;

  public static final int levelQ = 0x7f12014c;

  public static final int link = 0x7f12014d;

  public static final int load_end = 0x7f12014e;

  public static final int load_failed = 0x7f12014f;

  public static final int loading = 0x7f120150;

  public static final int location_message = 0x7f120151;

  public static final int location_permission_for_location_msg = 0x7f120152;

  public static final int login_failed = 0x7f120153;

  public static final int login_with = 0x7f120154;

  public static final int main_msg_list_delete_chatting = 0x7f120155;

  public static final int makeVideoCall = 0x7f120156;

  public static final int makeVoiceCall = 0x7f120157;

  public static final int male_god = 0x7f120158;

  public static final int match = 0x7f120159;

  public static final int match_fg_info1 = 0x7f12015a;

  public static final int match_filter_title = 0x7f12015b;

  public static final int match_hint_recharge = 0x7f12015c;

  public static final int match_hint_vip = 0x7f12015d;

  public static final int match_price_info = 0x7f12015e;

  public static final int matching = 0x7f12015f;

  public static final int matching_call_info1 = 0x7f120160;

  /**
   * matching_call_info1 and matching_call_info4 are adjacent at 0x0160 and 0x0161, and no info2 or
   * info3 is declared. A numeric suffix here therefore does not predict a value.
   */
  public static final int matching_call_info4 = 0x7f120161;

  public static final int matching_call_tips1 = 0x7f120162;

  public static final int matching_call_tips2 = 0x7f120163;

  public static final int matching_success_waiting = 0x7f120164;

  public static final int member_privileges = 0x7f120167;

  public static final int membership_deadline = 0x7f120168;

  public static final int message = 0x7f120169;

  public static final int mine = 0x7f12016c;

  public static final int mine_diamond = 0x7f12016d;

  public static final int mine_msg = 0x7f12016e;

  public static final int mine_setting = 0x7f12016f;

  public static final int mine_vip = 0x7f120170;

  public static final int mine_visitors = 0x7f120171;

  public static final int modify_suc = 0x7f120172;

  /**
   * This is the largest hole in the table. modify_suc is 0x0172 and mutually_follow is 0x0196, a
   * jump of 0x24 = 36, so the 35 numbers 0x0173 through 0x0195 carry no name here.
   */
  public static final int mutually_follow = 0x7f120196;

  public static final int myLevel = 0x7f120197;

  public static final int my_photos = 0x7f120198;

  public static final int my_present = 0x7f120199;

  public static final int my_video = 0x7f12019a;

  /**
   * 0x019b is skipped between my_video at 0x019a and nearby at 0x019c.
   */
  public static final int nearby = 0x7f12019c;

  public static final int net_broken = 0x7f12019d;

  public static final int net_call = 0x7f12019e;

  public static final int network_is_not_available = 0x7f12019f;

  public static final int nextStep = 0x7f1201a0;

  public static final int nice_to_meet_you = 0x7f1201a1;

  public static final int nickNameIllegal = 0x7f1201a2;

  /**
   * The nim_ names run unbroken through 14 fields, from 0x01a3 to 0x01b0, directly after
   * nickNameIllegal at 0x01a2.
   */
  public static final int nim_status_bar_audio_message = 0x7f1201a3;

  public static final int nim_status_bar_custom_message = 0x7f1201a4;

  public static final int nim_status_bar_file_message = 0x7f1201a5;

  public static final int nim_status_bar_hidden_msg_content = 0x7f1201a6;

  public static final int nim_status_bar_image_message = 0x7f1201a7;

  public static final int nim_status_bar_location_message = 0x7f1201a8;

  public static final int nim_status_bar_multi_messages_incoming = 0x7f1201a9;

  public static final int nim_status_bar_notification_message = 0x7f1201aa;

  public static final int nim_status_bar_ticker_text = 0x7f1201ab;

  public static final int nim_status_bar_unsupported_message = 0x7f1201ac;

  public static final int nim_status_bar_video_message = 0x7f1201ad;

  public static final int nim_status_connecting = 0x7f1201ae;

  public static final int nim_status_logining = 0x7f1201af;

  public static final int nim_status_unlogin = 0x7f1201b0;

  public static final int no_fans = 0x7f1201b1;

  public static final int no_historical_information = 0x7f1201b2;

  public static final int no_more = 0x7f1201b3;

  public static final int no_mutually = 0x7f1201b4;

  public static final int no_net = 0x7f1201b5;

  public static final int no_present = 0x7f1201b6;

  public static final int no_url = 0x7f1201b7;

  public static final int not_interested = 0x7f1201b8;

  /**
   * 0x01b9 and 0x01ba are skipped after not_interested at 0x01b8.
   */
  public static final int ok = 0x7f1201bb;

  public static final int oneClickGreeting = 0x7f1201bc;

  public static final int one_click_registration = 0x7f1201bd;

  public static final int one_click_suc = 0x7f1201be;

  public static final int online = 0x7f1201bf;

  public static final int orther_network_maybe_not_good = 0x7f1201c0;

  public static final int orther_network_not_good = 0x7f1201c1;

  public static final int other_busy = 0x7f1201c2;

  public static final int other_hung_up = 0x7f1201c3;

  /**
   * 0x01c4 and 0x01c5 are skipped after other_hung_up at 0x01c3.
   */
  public static final int page_error_try_later = 0x7f1201c6;

  public static final int pair_up = 0x7f1201c7;

  /**
   * Six numbers, 0x01c8 through 0x01cd, sit unassigned between pair_up at 0x01c7 and payWith at
   * 0x01ce. From payWith onward the values stay contiguous through the end of the picture_ block.
   */
  public static final int payWith = 0x7f1201ce;

  public static final int pay_fail_text1 = 0x7f1201cf;

  public static final int pay_fail_text2 = 0x7f1201d0;

  public static final int payment_content = 0x7f1201d1;

  public static final int payment_title = 0x7f1201d2;

  public static final int people_visited_me = 0x7f1201d3;

  public static final int per_min = 0x7f1201d4;

  public static final int phoneVerify = 0x7f1201d5;

  public static final int phone_call = 0x7f1201d6;

  /**
   * The picture_ names alone fill 62 consecutive numbers, from 0x01d7 to 0x0214.
   */
  public static final int picture_all_audio = 0x7f1201d7;

  public static final int picture_audio = 0x7f1201d8;

  public static final int picture_audio_empty = 0x7f1201d9;

  public static final int picture_audio_error = 0x7f1201da;

  public static final int picture_camera = 0x7f1201db;

  public static final int picture_camera_roll = 0x7f1201dc;

  public static final int picture_camera_roll_num = 0x7f1201dd;

  public static final int picture_cancel = 0x7f1201de;

  public static final int picture_choose_limit_seconds = 0x7f1201df;

  public static final int picture_choose_max_seconds = 0x7f1201e0;

  public static final int picture_choose_min_seconds = 0x7f1201e1;

  public static final int picture_completed = 0x7f1201e2;

  public static final int picture_confirm = 0x7f1201e3;

  public static final int picture_data_exception = 0x7f1201e4;

  public static final int picture_data_null = 0x7f1201e5;

  public static final int picture_done = 0x7f1201e6;

  public static final int picture_done_front_num = 0x7f1201e7;

  public static final int picture_empty = 0x7f1201e8;

  public static final int picture_empty_audio_title = 0x7f1201e9;

  public static final int picture_empty_title = 0x7f1201ea;

  public static final int picture_error = 0x7f1201eb;

  public static final int picture_gif_tag = 0x7f1201ec;

  public static final int picture_go_setting = 0x7f1201ed;

  public static final int picture_jurisdiction = 0x7f1201ee;

  public static final int picture_know = 0x7f1201ef;

  public static final int picture_long_chart = 0x7f1201f0;

  public static final int picture_message = 0x7f1201f1;

  public static final int picture_message_audio_max_num = 0x7f1201f2;

  public static final int picture_message_max_num = 0x7f1201f3;

  public static final int picture_message_video_max_num = 0x7f1201f4;

  public static final int picture_min_img_num = 0x7f1201f5;

  public static final int picture_min_video_num = 0x7f1201f6;

  public static final int picture_not_crop_data = 0x7f1201f7;

  public static final int picture_original_image = 0x7f1201f8;

  public static final int picture_pause_audio = 0x7f1201f9;

  public static final int picture_photo_camera = 0x7f1201fa;

  public static final int picture_photo_pictures = 0x7f1201fb;

  public static final int picture_photo_recording = 0x7f1201fc;

  public static final int picture_photograph = 0x7f1201fd;

  public static final int picture_play_audio = 0x7f1201fe;

  public static final int picture_please = 0x7f1201ff;

  public static final int picture_please_select = 0x7f120200;

  public static final int picture_preview = 0x7f120201;

  public static final int picture_preview_image_num = 0x7f120202;

  public static final int picture_preview_num = 0x7f120203;

  public static final int picture_prompt = 0x7f120204;

  public static final int picture_prompt_content = 0x7f120205;

  public static final int picture_quit_audio = 0x7f120206;

  public static final int picture_record_video = 0x7f120207;

  public static final int picture_recording_time_is_short = 0x7f120208;

  public static final int picture_rule = 0x7f120209;

  public static final int picture_save_error = 0x7f12020a;

  public static final int picture_save_success = 0x7f12020b;

  public static final int picture_select = 0x7f12020c;

  public static final int picture_send = 0x7f12020d;

  public static final int picture_send_num = 0x7f12020e;

  public static final int picture_stop_audio = 0x7f12020f;

  public static final int picture_take_picture = 0x7f120210;

  public static final int picture_tape = 0x7f120211;

  public static final int picture_video_error = 0x7f120212;

  public static final int picture_video_toast = 0x7f120213;

  public static final int picture_warning = 0x7f120214;

  /**
   * Eight numbers, 0x0215 to 0x021c, are skipped after picture_warning at 0x0214.
   */
  public static final int please_select = 0x7f12021d;

  public static final int please_select_picture = 0x7f12021e;

  public static final int policy = 0x7f12021f;

  public static final int popular = 0x7f120220;

  /**
   * 0x0221 to 0x0223 are skipped after popular at 0x0220.
   */
  public static final int random_match = 0x7f120224;

  public static final int ranking = 0x7f120225;

  public static final int rate_error = 0x7f120226;

  public static final int rate_suc = 0x7f120227;

  public static final int rate_us = 0x7f120228;

  public static final int receiveGift = 0x7f120229;

  public static final int recent_visitors_title = 0x7f12022a;

  public static final int recharge = 0x7f12022b;

  public static final int record_audio = 0x7f12022c;

  public static final int record_audio_end = 0x7f12022d;

  public static final int recording_cancel = 0x7f12022e;

  public static final int recording_cancel_tip = 0x7f12022f;

  public static final int recording_error = 0x7f120230;

  public static final int recording_max_time = 0x7f120231;

  /**
   * 0x0232 is skipped between recording_max_time at 0x0231 and register_bottom_info at 0x0233.
   */
  public static final int register_bottom_info = 0x7f120233;

  public static final int register_failed = 0x7f120234;

  public static final int register_failed_device_registered = 0x7f120235;

  /**
   * remindBIndConfirm sorts before remindBindContent because uppercase 'I' (0x49) is below
   * lowercase 'i' (0x69). 0x0236, just before it, is unassigned.
   */
  public static final int remindBIndConfirm = 0x7f120237;

  public static final int remindBindContent = 0x7f120238;

  public static final int replay_ask = 0x7f120239;

  public static final int reply = 0x7f12023a;

  public static final int reply_success = 0x7f12023b;

  public static final int report = 0x7f12023c;

  public static final int report_content_hint = 0x7f12023d;

  public static final int report_empty_content = 0x7f12023e;

  public static final int report_empty_img = 0x7f12023f;

  public static final int report_error = 0x7f120240;

  public static final int report_has_submitted = 0x7f120241;

  /**
   * The report_type_ suffixes are words, so they sort alphabetically: four is 0x0242, one 0x0243,
   * three 0x0244 and two 0x0245. A comparison such as report_type_one < report_type_four is false,
   * so code that needs counting order has to list the names itself rather than rely on their
   * numbers.
   */
  public static final int report_type_four = 0x7f120242;

  public static final int report_type_one = 0x7f120243;

  public static final int report_type_three = 0x7f120244;

  public static final int report_type_two = 0x7f120245;

  /**
   * 0x0246 is skipped between report_type_two at 0x0245 and rulePlease at 0x0247.
   */
  public static final int rulePlease = 0x7f120247;

  public static final int rule_pwb = 0x7f120248;

  public static final int rules = 0x7f120249;

  public static final int rules_content = 0x7f12024a;

  public static final int say_hi = 0x7f12024b;

  public static final int sayhi_failed = 0x7f12024c;

  public static final int sdcard_not_exist_error = 0x7f12024d;

  public static final int search_for = 0x7f12024e;

  public static final int search_menu_title = 0x7f12024f;

  /**
   * 0x0250 and 0x0251 are skipped after search_menu_title at 0x024f.
   */
  public static final int select_question_type = 0x7f120252;

  public static final int select_rate_label = 0x7f120253;

  public static final int select_rate_score = 0x7f120254;

  public static final int send = 0x7f120255;

  public static final int sendPrivatePhoto = 0x7f120256;

  public static final int send_failed = 0x7f120257;

  public static final int send_gift_default_desc = 0x7f120258;

  public static final int send_gift_title_receive = 0x7f120259;

  public static final int send_gift_title_send = 0x7f12025a;

  /**
   * 0x025b is skipped between send_gift_title_send at 0x025a and send_video_invitation at 0x025c.
   */
  public static final int send_video_invitation = 0x7f12025c;

  public static final int send_voice_invitation = 0x7f12025d;

  public static final int sent = 0x7f12025e;

  public static final int she_missed_you_ = 0x7f12025f;

  public static final int show = 0x7f120260;

  public static final int sign_in = 0x7f120261;

  public static final int skip = 0x7f120262;

  public static final int srl_component_falsify = 0x7f120263;

  public static final int srl_content_empty = 0x7f120264;

  public static final int star_review = 0x7f120265;

  public static final int start_matching = 0x7f120266;

  public static final int status_bar_notification_info_overflow = 0x7f120267;

  /**
   * From str_cancel at 0x0268 to str_weight at 0x027a, this sorted run uses only 13 of the 19
   * numbers. The six left out (0x0269, 0x026f, 0x0270, 0x0271, 0x0274 and 0x0276) are held by the
   * six fields declared after you_has_call.
   */
  public static final int str_cancel = 0x7f120268;

  public static final int str_greeting = 0x7f12026a;

  public static final int str_height = 0x7f12026b;

  public static final int str_hint_input_match = 0x7f12026c;

  public static final int str_hot = 0x7f12026d;

  public static final int str_information = 0x7f12026e;

  public static final int str_ok = 0x7f120272;

  public static final int str_payment_failed = 0x7f120273;

  public static final int str_say_hello_success = 0x7f120275;

  public static final int str_title_send_gift = 0x7f120277;

  public static final int str_typing = 0x7f120278;

  public static final int str_wait_for_an_answer = 0x7f120279;

  public static final int str_weight = 0x7f12027a;

  public static final int submit = 0x7f12027b;

  /**
   * Five numbers, 0x027c to 0x0280, are skipped after submit at 0x027b.
   */
  public static final int successful_matching_rate = 0x7f120281;

  public static final int sure_hung_up = 0x7f120282;

  public static final int switch_account = 0x7f120283;

  public static final int switch_cancel = 0x7f120284;

  public static final int switch_confirm = 0x7f120285;

  public static final int switch_msg = 0x7f120286;

  public static final int switch_user = 0x7f120287;

  public static final int system_msg_title = 0x7f120288;

  /**
   * 0x0289 and 0x028a are skipped after system_msg_title at 0x0288.
   */
  public static final int the_match_is_successful = 0x7f12028b;

  public static final int the_other_party = 0x7f12028c;

  public static final int think_again = 0x7f12028d;

  public static final int timer_default = 0x7f12028e;

  public static final int tip_input_current_pwd = 0x7f12028f;

  public static final int tip_input_new_pwd = 0x7f120290;

  public static final int tip_not_the_same_pwd = 0x7f120291;

  public static final int tips = 0x7f120292;

  public static final int tips_not_wifi = 0x7f120293;

  public static final int tips_not_wifi_cancel = 0x7f120294;

  public static final int tips_not_wifi_confirm = 0x7f120295;

  public static final int to_chat_s = 0x7f120296;

  public static final int today = 0x7f120297;

  public static final int today_is_fate = 0x7f120298;

  public static final int translate_auto_english = 0x7f120299;

  public static final int translate_not_support = 0x7f12029a;

  /**
   * The nine ucrop_ names run from 0x029b to 0x02a3 without a hole.
   */
  public static final int ucrop_crop = 0x7f12029b;

  public static final int ucrop_error_input_data_is_absent = 0x7f12029c;

  public static final int ucrop_gif_tag = 0x7f12029d;

  public static final int ucrop_label_edit_photo = 0x7f12029e;

  public static final int ucrop_label_original = 0x7f12029f;

  public static final int ucrop_menu_crop = 0x7f1202a0;

  public static final int ucrop_mutate_exception_hint = 0x7f1202a1;

  public static final int ucrop_rotate = 0x7f1202a2;

  public static final int ucrop_scale = 0x7f1202a3;

  public static final int un_follow = 0x7f1202a4;

  public static final int unbind_failed_hint = 0x7f1202a5;

  public static final int unbind_success = 0x7f1202a6;

  public static final int unblock = 0x7f1202a7;

  public static final int unfollow_error = 0x7f1202a8;

  public static final int unfollow_suc = 0x7f1202a9;

  public static final int uniqueID = 0x7f1202aa;

  /**
   * unknow_size precedes unknown_message because '_' (0x5f) sorts before 'n' (0x6e).
   * unkown_msg_please_update follows both because its fourth character, 'o', comes after 'n'.
   */
  public static final int unknow_size = 0x7f1202ab;

  public static final int unknown_message = 0x7f1202ac;

  public static final int unkown_msg_please_update = 0x7f1202ad;

  public static final int unlink = 0x7f1202ae;

  public static final int unlockPriPhotoSuccess = 0x7f1202af;

  public static final int unlock_vip = 0x7f1202b0;

  public static final int unsupport_desc = 0x7f1202b1;

  public static final int unsupport_title = 0x7f1202b2;

  public static final int upgrade = 0x7f1202b3;

  public static final int uploadPhoto = 0x7f1202b4;

  public static final int upload_avatar = 0x7f1202b5;

  public static final int upload_avatar_deputy = 0x7f1202b6;

  public static final int upload_cert = 0x7f1202b7;

  public static final int upload_photo = 0x7f1202b8;

  public static final int upload_profile_picture = 0x7f1202b9;

  public static final int upload_profile_picture_title = 0x7f1202ba;

  public static final int upload_profile_title = 0x7f1202bb;

  /**
   * 0x02bc is skipped between upload_profile_title at 0x02bb and userInfomation at 0x02bd.
   */
  public static final int userInfomation = 0x7f1202bd;

  public static final int user_avatar = 0x7f1202be;

  public static final int user_login = 0x7f1202bf;

  /**
   * 0x02c0 and 0x02c1 are skipped after user_login at 0x02bf.
   */
  public static final int video = 0x7f1202c2;

  public static final int video_block = 0x7f1202c3;

  public static final int video_call = 0x7f1202c4;

  public static final int video_chat = 0x7f1202c5;

  public static final int video_message = 0x7f1202c6;

  public static final int video_report = 0x7f1202c7;

  /**
   * video_strategy_c1 to c4 take the consecutive values 0x02c8 to 0x02cb. video_strategy_wait
   * follows at 0x02cc because 'w' sorts after 'c'.
   */
  public static final int video_strategy_c1 = 0x7f1202c8;

  public static final int video_strategy_c2 = 0x7f1202c9;

  public static final int video_strategy_c3 = 0x7f1202ca;

  public static final int video_strategy_c4 = 0x7f1202cb;

  public static final int video_strategy_wait = 0x7f1202cc;

  public static final int vip_continue = 0x7f1202cd;

  public static final int vip_expired = 0x7f1202ce;

  public static final int vip_pay_suc_text1 = 0x7f1202cf;

  public static final int vip_pay_suc_text2 = 0x7f1202d0;

  public static final int vip_pay_suc_text3 = 0x7f1202d1;

  /**
   * Both vip_privilege_ series sort their word suffixes alphabetically: five, four, one, three,
   * two. The deputy_ series spans 0x02d2 to 0x02d6 and the plain series 0x02d7 to 0x02db, so each
   * plain field is its deputy_ partner plus 5; for example, vip_privilege_one 0x02d9 −
   * vip_privilege_deputy_one 0x02d4 = 5.
   */
  public static final int vip_privilege_deputy_five = 0x7f1202d2;

  public static final int vip_privilege_deputy_four = 0x7f1202d3;

  public static final int vip_privilege_deputy_one = 0x7f1202d4;

  public static final int vip_privilege_deputy_three = 0x7f1202d5;

  public static final int vip_privilege_deputy_two = 0x7f1202d6;

  public static final int vip_privilege_five = 0x7f1202d7;

  public static final int vip_privilege_four = 0x7f1202d8;

  public static final int vip_privilege_one = 0x7f1202d9;

  public static final int vip_privilege_three = 0x7f1202da;

  public static final int vip_privilege_two = 0x7f1202db;

  public static final int vip_store = 0x7f1202dc;

  public static final int vip_visible = 0x7f1202dd;

  public static final int visitors_describe = 0x7f1202de;

  public static final int visitors_title = 0x7f1202df;

  public static final int visitors_unlock_vip = 0x7f1202e0;

  public static final int voice_chat = 0x7f1202e1;

  /**
   * 0x02e2 is skipped before wait_replay, and 0x02e4 before weight two lines later.
   */
  public static final int wait_replay = 0x7f1202e3;

  public static final int weight = 0x7f1202e5;

  public static final int world_travel = 0x7f1202e6;

  public static final int x_diamonds_min = 0x7f1202e7;

  public static final int yesterday = 0x7f1202e8;

  /**
   * you_has_call holds the highest value, 0x7f1202e9 = 2131886825, with low half 0x02e9 = 745.
   * With 607 fields spread over the 746 numbers from 0x0000 to 0x02e9, 139 numbers in that range
   * are not assigned here.
   */
  public static final int you_has_call = 0x7f1202e9;

  /**
   * The remaining fields are out of name order, but their values slot into the str_ holes.
   * str_say_hello at 0x0274 lies between str_payment_failed at 0x0273 and str_say_hello_success at
   * 0x0275, matching where its name would sort. Declaration order does not matter for constants
   * like these, so moving them changes nothing for callers.
   */
  public static final int str_say_hello = 0x7f120274;

  /**
   * str_get, at 0x0269, fills the gap between str_cancel (0x0268) and str_greeting (0x026a).
   */
  public static final int str_get = 0x7f120269;

  /**
   * str_loading, str_no_sayhi_10_content and str_no_sayhi_10_title take 0x026f, 0x0270 and 0x0271.
   * These are the three numbers between str_information at 0x026e and str_ok at 0x0272.
   */
  public static final int str_loading = 0x7f12026f;

  /**
   * Each trailing value lands on a number the sorted run leaves free. The compiler accepts two
   * fields with the same number, so a new field needs that check by hand; if two equal fields were
   * then used as case labels in one switch, compilation would fail with a duplicate label.
   */
  public static final int str_no_sayhi_10_content = 0x7f120270;

  public static final int str_no_sayhi_10_title = 0x7f120271;

  /**
   * 0x0276 sits between str_say_hello_success (0x0275) and str_title_send_gift (0x0277). With it,
   * the str_ block from 0x0268 to 0x027a has no unassigned number left.
   */
  public static final int str_sayhi_10_title = 0x7f120276;
}
