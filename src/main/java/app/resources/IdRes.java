/*
 * Gathers named int constants, sorted in ASCII order of their names, with the values rising
 * strictly along that order. The class has only static members, so callers read the constants by
 * name and need no instance.
 */
package app.resources;

public final class IdRes {
    /**
     * Each field is a constant variable, so the compiler copies its value into every class that
     * reads it; a changed value takes effect there only after those classes are recompiled.
     * Because they are constants, they can also serve as case labels in a switch.
     */
    public static final int action_bar = 2131230727;
    public static final int action_bar_activity_content = 2131230728;
    public static final int action_bar_container = 2131230729;
    public static final int action_bar_root = 2131230730;
    public static final int action_bar_spinner = 2131230731;
    public static final int action_bar_subtitle = 2131230732;
    public static final int action_bar_title = 2131230733;
    public static final int action_container = 2131230734;
    public static final int action_context_bar = 2131230735;
    public static final int action_divider = 2131230736;
    public static final int action_image = 2131230737;
    public static final int action_menu_divider = 2131230738;
    public static final int action_menu_presenter = 2131230739;
    public static final int action_mode_bar = 2131230740;
    public static final int action_mode_bar_stub = 2131230741;
    public static final int action_mode_close_button = 2131230742;
    /**
     * Values are not contiguous: action_mode_close_button is 2131230742 and action_text is
     * 2131230744, so an id cannot be derived from its neighbour by adding 1.
     */
    public static final int action_text = 2131230744;
    public static final int actions = 2131230745;
    public static final int activity_chooser_view_content = 2131230746;
    public static final int add = 2131230749;
    public static final int alertTitle = 2131230753;
    public static final int async = 2131230757;
    public static final int blocking = 2131230761;
    public static final int bottom = 2131230762;
    public static final int buttonPanel = 2131230769;
    public static final int checkbox = 2131230776;
    public static final int chronometer = 2131230777;
    public static final int content = 2131230787;
    public static final int contentPanel = 2131230788;
    public static final int controls_container = 2131230789;
    public static final int custom = 2131230791;
    public static final int customPanel = 2131230792;
    public static final int custom_action_left_button = 2131230793;
    public static final int custom_action_right_button = 2131230794;
    public static final int decor_content_parent = 2131230796;
    public static final int default_activity_button = 2131230797;
    public static final int drop_shadow_bottom = 2131230807;
    public static final int drop_shadow_top = 2131230808;
    public static final int edit_query = 2131230809;
    public static final int end = 2131230810;
    public static final int expand_activities_button = 2131230815;
    public static final int expanded_menu = 2131230816;
    public static final int extra_views_container = 2131230817;
    public static final int forever = 2131230823;
    public static final int fullscreen_button = 2131230824;
    public static final int group_divider = 2131230827;
    public static final int home = 2131230829;
    public static final int icon = 2131230831;
    public static final int icon_group = 2131230832;
    public static final int image = 2131230835;
    public static final int info = 2131230842;
    public static final int italic = 2131230844;
    public static final int item_touch_helper_previous_elevation = 2131230846;
    public static final int left = 2131230849;
    public static final int line1 = 2131230851;
    public static final int line3 = 2131230852;
    /**
     * listMode sorts before list_item because uppercase M (77) comes before underscore (95) in
     * ASCII; the same rule puts customPanel before custom_action_left_button and
     * titleDividerNoCustom before title_template.
     */
    public static final int listMode = 2131230853;
    public static final int list_item = 2131230854;
    public static final int live_video_indicator = 2131230855;
    public static final int menu_button = 2131230867;
    public static final int menu_root = 2131230868;
    public static final int message = 2131230869;
    /**
     * The gap here is wider: message is 2131230869 and multiply is 2131230911, 42 apart.
     */
    public static final int multiply = 2131230911;
    public static final int none = 2131230916;
    public static final int normal = 2131230917;
    public static final int notification_background = 2131230918;
    public static final int notification_main_column = 2131230919;
    public static final int notification_main_column_container = 2131230920;
    public static final int panel = 2131230934;
    public static final int parentPanel = 2131230937;
    public static final int play_pause_button = 2131230942;
    public static final int progress = 2131230944;
    public static final int progress_circular = 2131230946;
    public static final int progress_horizontal = 2131230947;
    public static final int radio = 2131230948;
    public static final int recycler_view = 2131230949;
    public static final int right = 2131230951;
    public static final int right_icon = 2131230952;
    public static final int right_side = 2131230953;
    public static final int screen = 2131230957;
    public static final int scrollIndicatorDown = 2131230959;
    public static final int scrollIndicatorUp = 2131230960;
    public static final int scrollView = 2131230961;
    public static final int search_badge = 2131230978;
    public static final int search_bar = 2131230979;
    public static final int search_button = 2131230980;
    public static final int search_close_btn = 2131230981;
    public static final int search_edit_frame = 2131230982;
    public static final int search_go_btn = 2131230983;
    public static final int search_mag_icon = 2131230984;
    public static final int search_plate = 2131230985;
    public static final int search_src_text = 2131230986;
    public static final int search_voice_btn = 2131230987;
    public static final int select_dialog_listview = 2131230988;
    public static final int shortcut = 2131230996;
    public static final int spacer = 2131231005;
    public static final int split_action_bar = 2131231006;
    public static final int src_atop = 2131231009;
    public static final int src_in = 2131231010;
    public static final int src_over = 2131231011;
    public static final int start = 2131231013;
    public static final int submenuarrow = 2131231016;
    public static final int submit_area = 2131231017;
    public static final int tabMode = 2131231018;
    public static final int tag_transition_group = 2131231019;
    public static final int tag_unhandled_key_event_manager = 2131231020;
    public static final int tag_unhandled_key_listeners = 2131231021;
    /**
     * Each value is larger than the one above it, so no two names share a value, and the values
     * can key a map or a switch without collisions.
     */
    public static final int text = 2131231022;
    public static final int text2 = 2131231023;
    public static final int textSpacerNoButtons = 2131231024;
    public static final int textSpacerNoTitle = 2131231025;
    public static final int time = 2131231057;
    public static final int title = 2131231058;
    public static final int titleDividerNoCustom = 2131231059;
    public static final int title_template = 2131231060;
    public static final int top = 2131231063;
    public static final int topPanel = 2131231064;
    public static final int uniform = 2131231071;
    public static final int up = 2131231073;
    public static final int video_title = 2131231077;
    public static final int wrap_content = 2131231083;
    /**
     * youtube_button and youtube_player_seekbar close the list with the two largest values, 365
     * above action_bar at 2131230727. Even the largest, 2131231092, is below Integer.MAX_VALUE
     * (2147483647), so every literal fits in an int.
     */
    public static final int youtube_button = 2131231091;
    public static final int youtube_player_seekbar = 2131231092;
}
