/*
 * Gives fixed int values to string names as compile-time constants, following the same pattern as
 * DrawableRes. Names are alphabetical and values rise strictly with them, so each value is
 * distinct. Because javac copies each value into every class that reads it, a changed value
 * reaches those classes only once they are recompiled.
 */
package app.res3;

public final class StringRes {

    /**
     * The 27 abc_ entries run one apart, from 0x7f120014 to 0x7f12002e.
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
     * From here on the spacing is irregular, for example 0x7f12003e here and 0x7f120130 next.
     */
    public static final int app_name = 0x7f12003e;
    public static final int ijkplayer_dummy = 0x7f120130;
    public static final int jump_ad = 0x7f120147;
    public static final int no_net = 0x7f1201b5;
    public static final int no_url = 0x7f1201b7;
    public static final int search_menu_title = 0x7f12024f;
    public static final int status_bar_notification_info_overflow = 0x7f120267;
    /**
     * The three tips_not_wifi entries are consecutive and end at 0x7f120295, the highest value in
     * the class.
     */
    public static final int tips_not_wifi = 0x7f120293;
    public static final int tips_not_wifi_cancel = 0x7f120294;
    public static final int tips_not_wifi_confirm = 0x7f120295;
}
