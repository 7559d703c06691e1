/*
 * Lists named int constants, each followed by a comment that gives the same value in hexadecimal.
 * The names run in ASCII order and the values rise with them, in three runs of consecutive numbers
 * separated by gaps.
 */
package app.resources;

public final class StringRes {
    /**
     * Nothing checks the hex comment against the literal, so a changed value needs its comment
     * changed as well. Like any compile-time constant, the value is copied into the classes that
     * read it.
     */
    public static final int abc_action_bar_home_description = 2131689472; // 0x7f0f0000
    public static final int abc_action_bar_up_description = 2131689473; // 0x7f0f0001
    public static final int abc_action_menu_overflow_description = 2131689474; // 0x7f0f0002
    public static final int abc_action_mode_done = 2131689475; // 0x7f0f0003
    public static final int abc_activity_chooser_view_see_all = 2131689476; // 0x7f0f0004
    public static final int abc_activitychooserview_choose_application = 2131689477; // 0x7f0f0005
    public static final int abc_capital_off = 2131689478; // 0x7f0f0006
    public static final int abc_capital_on = 2131689479; // 0x7f0f0007
    public static final int abc_font_family_body_1_material = 2131689480; // 0x7f0f0008
    public static final int abc_font_family_body_2_material = 2131689481; // 0x7f0f0009
    public static final int abc_font_family_button_material = 2131689482; // 0x7f0f000a
    public static final int abc_font_family_caption_material = 2131689483; // 0x7f0f000b
    public static final int abc_font_family_display_1_material = 2131689484; // 0x7f0f000c
    public static final int abc_font_family_display_2_material = 2131689485; // 0x7f0f000d
    public static final int abc_font_family_display_3_material = 2131689486; // 0x7f0f000e
    public static final int abc_font_family_display_4_material = 2131689487; // 0x7f0f000f
    public static final int abc_font_family_headline_material = 2131689488; // 0x7f0f0010
    public static final int abc_font_family_menu_material = 2131689489; // 0x7f0f0011
    public static final int abc_font_family_subhead_material = 2131689490; // 0x7f0f0012
    public static final int abc_font_family_title_material = 2131689491; // 0x7f0f0013
    public static final int abc_menu_alt_shortcut_label = 2131689492; // 0x7f0f0014
    public static final int abc_menu_ctrl_shortcut_label = 2131689493; // 0x7f0f0015
    public static final int abc_menu_delete_shortcut_label = 2131689494; // 0x7f0f0016
    public static final int abc_menu_enter_shortcut_label = 2131689495; // 0x7f0f0017
    public static final int abc_menu_function_shortcut_label = 2131689496; // 0x7f0f0018
    public static final int abc_menu_meta_shortcut_label = 2131689497; // 0x7f0f0019
    public static final int abc_menu_shift_shortcut_label = 2131689498; // 0x7f0f001a
    public static final int abc_menu_space_shortcut_label = 2131689499; // 0x7f0f001b
    public static final int abc_menu_sym_shortcut_label = 2131689500; // 0x7f0f001c
    public static final int abc_prepend_shortcut_label = 2131689501; // 0x7f0f001d
    /**
     * Example: 2131689472 is 0x7f0f0000, and abc_search_hint at 2131689502 is 30 more, which is
     * 0x7f0f001e.
     */
    public static final int abc_search_hint = 2131689502; // 0x7f0f001e
    public static final int abc_searchview_description_clear = 2131689503; // 0x7f0f001f
    public static final int abc_searchview_description_query = 2131689504; // 0x7f0f0020
    public static final int abc_searchview_description_search = 2131689505; // 0x7f0f0021
    public static final int abc_searchview_description_submit = 2131689506; // 0x7f0f0022
    public static final int abc_searchview_description_voice = 2131689507; // 0x7f0f0023
    public static final int abc_shareactionprovider_share_with = 2131689508; // 0x7f0f0024
    public static final int abc_shareactionprovider_share_with_application = 2131689509; // 0x7f0f0025
    /**
     * The first run ends here, with 39 constants from 2131689472 to 2131689510 and no gaps. Within
     * this run, a value minus 2131689472 gives its place in the list counting from 0; for
     * abc_search_hint that is 30.
     */
    public static final int abc_toolbar_collapse_description = 2131689510; // 0x7f0f0026
    /**
     * The second run starts 4 above the first run's end and covers the seven ayp_ names, from
     * 2131689514 to 2131689520.
     */
    public static final int ayp_custom_action_left = 2131689514; // 0x7f0f002a
    public static final int ayp_custom_action_right = 2131689515; // 0x7f0f002b
    public static final int ayp_full_screen_button = 2131689516; // 0x7f0f002c
    public static final int ayp_live = 2131689517; // 0x7f0f002d
    public static final int ayp_null_time = 2131689518; // 0x7f0f002e
    public static final int ayp_open_video_in_youtube = 2131689519; // 0x7f0f002f
    public static final int ayp_play_button = 2131689520; // 0x7f0f0030
    /**
     * A gap of 59 separates ayp_play_button from search_menu_title; the last two values,
     * 2131689579 and 2131689580, are consecutive.
     */
    public static final int search_menu_title = 2131689579; // 0x7f0f006b
    public static final int status_bar_notification_info_overflow = 2131689580; // 0x7f0f006c
}
