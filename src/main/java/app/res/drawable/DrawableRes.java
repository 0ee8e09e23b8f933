/*
 * Integer ids for drawable resources, one constant per name, sorted by name with ids rising in
 * step and with gaps between runs. Most are set at declaration and are compile-time constants.
 * Twenty are blank finals assigned in the static block, which keeps them out of constant folding
 * and switch case labels. Each static-block value fits the gap its name leaves in the sorted list,
 * so the whole table still reads in name order.
 */
package app.res.drawable;

public final class DrawableRes {
    /**
     * Ids jump where no constant is listed: audio_call_red_icon is 2131689477 and bg_chat_audio_in
     * is 2131689482, so neighbouring names need not have neighbouring ids.
     */
    public static final int audio_call_left_black_icon = 2131689475;
    public static final int audio_call_left_white_icon = 2131689476;
    public static final int audio_call_red_icon = 2131689477;
    public static final int bg_chat_audio_in = 2131689482;
    public static final int bg_chat_audio_out = 2131689483;
    public static final int bg_chat_video_in = 2131689484;
    public static final int bg_chat_video_out = 2131689485;
    public static final int bg_edit_pop_sayhi = 2131689486;
    public static final int bg_gift_chat_guang = 2131689487;
    public static final int bg_location_novip = 2131689489;
    public static final int bg_location_vip = 2131689490;
    public static final int bg_match_call = 2131689492;
    /**
     * The numbered series sorts as text. bg_match_call1 is 2131689493, bg_match_call10 is
     * 2131689494, and bg_match_call2 only comes at 2131689501, so an id cannot be found by adding
     * the number to a base.
     */
    public static final int bg_match_call1 = 2131689493;
    public static final int bg_match_call10 = 2131689494;
    public static final int bg_match_call11 = 2131689495;
    public static final int bg_match_call12 = 2131689496;
    public static final int bg_match_call13 = 2131689497;
    public static final int bg_match_call14 = 2131689498;
    public static final int bg_match_call15 = 2131689499;
    public static final int bg_match_call16 = 2131689500;
    public static final int bg_match_call2 = 2131689501;
    public static final int bg_match_call3 = 2131689502;
    public static final int bg_match_call4 = 2131689503;
    public static final int bg_match_call5 = 2131689504;
    public static final int bg_match_call6 = 2131689505;
    public static final int bg_match_call7 = 2131689506;
    public static final int bg_match_call8 = 2131689507;
    /**
     * bg_match_call9 at 2131689508 closes the sixteen numbered entries, which together with
     * bg_match_call form one unbroken run from 2131689492.
     */
    public static final int bg_match_call9 = 2131689508;
    public static final int bg_title_send_gift = 2131689514;
    public static final int chat_msg_fail_tip = 2131689515;
    public static final int comment_back = 2131689516;
    public static final int comment_bg = 2131689517;
    public static final int comment_header = 2131689518;
    public static final int error_placeholder = 2131689521;
    public static final int first_guide_top = 2131689526;
    public static final int gif_air_heart = 2131689528;
    public static final int gif_heart_broken = 2131689529;
    public static final int ic_chat_match = 2131689538;
    /**
     * Assigned 2131689539 in the static block, the one value between ic_chat_match at 2131689538
     * and ic_default_circle_portriat at 2131689540.
     */
    public static final int ic_country_placeholder;
    public static final int ic_default_circle_portriat = 2131689540;
    public static final int ic_diamond_dialog_top = 2131689543;
    public static final int ic_diamonds_ask_gift = 2131689544;
    public static final int ic_gift_ask_title = 2131689545;
    public static final int ic_like_match = 2131689549;
    public static final int ic_match_call_btn_normal = 2131689550;
    public static final int ic_match_call_btn_press = 2131689551;
    public static final int ic_match_call_land = 2131689552;
    public static final int ic_no_network = 2131689557;
    public static final int ic_recharge_dialog_top = 2131689558;
    public static final int ic_report_match = 2131689559;
    public static final int ic_strategy_audio = 2131689560;
    public static final int ic_strategy_call = 2131689561;
    public static final int ic_strategy_video = 2131689562;
    public static final int ic_vip_back_top2 = 2131689564;
    public static final int icon_adress = 2131689565;
    public static final int icon_adress_show = 2131689566;
    public static final int icon_call_follow = 2131689569;
    public static final int icon_chat_accept_audio = 2131689570;
    public static final int icon_chat_accept_video = 2131689571;
    public static final int icon_chat_audio = 2131689572;
    public static final int icon_chat_camera_switch = 2131689573;
    public static final int icon_chat_camera_switch2 = 2131689574;
    public static final int icon_chat_diamonds = 2131689575;
    public static final int icon_chat_gift = 2131689576;
    public static final int icon_chat_gift_kuohao = 2131689577;
    public static final int icon_chat_keyboard = 2131689578;
    /**
     * The five icon_chat_menu ids come from the static block as 2131689579 to 2131689583. They
     * fill the run between icon_chat_keyboard at 2131689578 and icon_chat_more at 2131689584.
     */
    public static final int icon_chat_menu_face;
    public static final int icon_chat_menu_gift;
    public static final int icon_chat_menu_phone;
    public static final int icon_chat_menu_picture;
    public static final int icon_chat_menu_video;
    public static final int icon_chat_more = 2131689584;
    public static final int icon_chat_qa = 2131689585;
    public static final int icon_chat_reject = 2131689586;
    public static final int icon_chat_report = 2131689587;
    public static final int icon_chat_send = 2131689588;
    public static final int icon_chat_video = 2131689589;
    /**
     * Static-block values 2131689590 and 2131689591 follow icon_chat_video at 2131689589, and ids
     * then jump to 2131689594 for icon_close_match.
     */
    public static final int icon_chat_voice_off;
    public static final int icon_chat_voice_on;
    public static final int icon_close_match = 2131689594;
    public static final int icon_close_sayhi = 2131689595;
    public static final int icon_float_phone = 2131689600;
    public static final int icon_gift_btn = 2131689602;
    public static final int icon_gift_call = 2131689603;
    public static final int icon_gold_match_call = 2131689604;
    public static final int icon_heart_video_call = 2131689606;
    public static final int icon_height_video = 2131689608;
    public static final int icon_human_verify = 2131689609;
    public static final int icon_it_info_video = 2131689614;
    public static final int icon_local_down = 2131689617;
    public static final int icon_local_up = 2131689618;
    public static final int icon_location_label = 2131689620;
    public static final int icon_location_video = 2131689621;
    public static final int icon_location_vip = 2131689622;
    /**
     * icon_logo and icon_logo_msg are 2131689627 and 2131689628, both set in the static block.
     */
    public static final int icon_logo;
    public static final int icon_logo_msg;
    public static final int icon_msg_list_empty = 2131689632;
    public static final int icon_percent_add_1 = 2131689636;
    public static final int icon_phone_verify = 2131689637;
    public static final int icon_place_holder_hot_header = 2131689638;
    /**
     * icon_placeholder and icon_placeholder_chat take 2131689639 and 2131689640. From
     * icon_place_holder_hot_header at 2131689638 to icon_player_play at 2131689641, the ids
     * therefore run without a gap.
     */
    public static final int icon_placeholder;
    public static final int icon_placeholder_chat;
    public static final int icon_player_play = 2131689641;
    public static final int icon_right_black = 2131689649;
    public static final int icon_say_hi_batch = 2131689650;
    public static final int icon_small_screen = 2131689652;
    public static final int icon_translating_match = 2131689655;
    public static final int icon_upi_close = 2131689656;
    /**
     * icon_video_man is 2131689660 and icon_video_woman is 2131689665, on either side of
     * icon_video_phone at 2131689663 in name order.
     */
    public static final int icon_video_man;
    public static final int icon_video_phone = 2131689663;
    public static final int icon_video_woman;
    public static final int icon_voice_add = 2131689668;
    /**
     * 2131689669 and 2131689670 from the static block sit between icon_voice_add at 2131689668 and
     * icon_voice_switch at 2131689671.
     */
    public static final int icon_voice_cancel_chat;
    public static final int icon_voice_recording_chat;
    public static final int icon_voice_switch = 2131689671;
    public static final int img_one_register_top = 2131689674;
    public static final int img_top_pri_photo = 2131689678;
    public static final int iv_close_pri_phtoto = 2131689685;
    public static final int level_card_bg_place_holder = 2131689686;
    /**
     * Assigned 2131689689 in the static block, after level_card_bg_place_holder at 2131689686.
     */
    public static final int level_small_icon_place_holder;
    public static final int lock_pri_photo = 2131689693;
    /**
     * Set to 2131689705, two below msg_error_tip at 2131689707.
     */
    public static final int msg_avatar_placeholder;
    public static final int msg_error_tip = 2131689707;
    public static final int normal_back = 2131689723;
    /**
     * Assigned 2131689738 in the static block, between normal_back at 2131689723 and star_half at
     * 2131689747.
     */
    public static final int picture_placeholder;
    public static final int star_half = 2131689747;
    public static final int star_normal = 2131689748;
    public static final int star_press = 2131689749;
    public static final int super_exposure = 2131689750;
    public static final int super_exposure_z = 2131689751;
    public static final int today_is_fate_top = 2131689755;
    public static final int today_safa = 2131689756;
    public static final int translate_ic_gray_btn = 2131689757;
    public static final int translate_ic_gray_loading = 2131689758;
    public static final int translate_ic_white_btn = 2131689759;
    public static final int translate_ic_white_loading = 2131689760;
    public static final int video_call_left_black_icon = 2131689768;
    public static final int video_call_left_white_icon = 2131689769;
    public static final int video_strategy_vip = 2131689772;
    /**
     * Gets 2131689773 in the static block, between video_strategy_vip at 2131689772 and
     * video_strategy_watch_bg at 2131689774.
     */
    public static final int video_strategy_watch;
    public static final int video_strategy_watch_bg = 2131689774;
    public static final int white_back = 2131689782;

    static {
        // Every blank final above must be assigned exactly once in this block or the class does
        // not compile. Values read from these fields are fetched at run time rather than folded
        // into the caller.
        ic_country_placeholder = 2131689539;
        icon_chat_menu_face = 2131689579;
        icon_chat_menu_gift = 2131689580;
        icon_chat_menu_phone = 2131689581;
        icon_chat_menu_picture = 2131689582;
        icon_chat_menu_video = 2131689583;
        icon_chat_voice_off = 2131689590;
        icon_chat_voice_on = 2131689591;
        icon_logo = 2131689627;
        icon_logo_msg = 2131689628;
        icon_placeholder = 2131689639;
        icon_placeholder_chat = 2131689640;
        icon_video_man = 2131689660;
        icon_video_woman = 2131689665;
        icon_voice_cancel_chat = 2131689669;
        icon_voice_recording_chat = 2131689670;
        level_small_icon_place_holder = 2131689689;
        msg_avatar_placeholder = 2131689705;
        picture_placeholder = 2131689738;
        video_strategy_watch = 2131689773;
    }
}
