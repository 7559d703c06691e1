/*
 * Holds a flat table of public static final int constants with no methods or instance state. The
 * 373 values fill one unbroken run from 2131230720 to 2131231092, one value per name, so no two
 * names share a value. Each constant is set from a literal, so Java treats it as a compile-time
 * constant. It can be used as a switch case label, and it is copied into every class that reads
 * it.
 */
package app.moviedetail;

public final class ViewIds {
    /**
     * action0 starts the lower-case run at 2131230726. The six upper-case names spread through the
     * table take the six values just below it, 2131230720 to 2131230725.
     */
    public static final int action0 = 2131230726;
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
    public static final int action_settings = 2131230743;
    public static final int action_text = 2131230744;
    /**
     * Each lower-case entry is one above the lower-case entry listed before it. For example,
     * actions is 2131230745, which is action_text's 2131230744 plus 1. Inserting a name mid-table
     * keeps the run unbroken only if every later value moves up by one.
     */
    public static final int actions = 2131230745;
    public static final int activity_chooser_view_content = 2131230746;
    public static final int adMainWrapper = 2131230747;
    public static final int adTheaterWrapper = 2131230748;
    public static final int add = 2131230749;
    public static final int address = 2131230750;
    public static final int adjust_height = 2131230751;
    public static final int adjust_width = 2131230752;
    public static final int alertTitle = 2131230753;
    public static final int all = 2131230754;
    public static final int always = 2131230755;
    /**
     * ALT is listed between always and appbar, but its value 2131230720 is the lowest in the
     * table, so listing order and numeric order differ here. appbar continues from always:
     * 2131230755 plus 1 gives 2131230756.
     */
    public static final int ALT           = 2131230720;
    public static final int appbar = 2131230756;
    public static final int async = 2131230757;
    public static final int auto = 2131230758;
    public static final int barrier = 2131230759;
    public static final int beginning = 2131230760;
    public static final int blocking = 2131230761;
    public static final int bottom = 2131230762;
    public static final int branchname = 2131230763;
    public static final int browser_actions_header_text = 2131230764;
    public static final int browser_actions_menu_item_icon = 2131230765;
    public static final int browser_actions_menu_item_text = 2131230766;
    public static final int browser_actions_menu_items = 2131230767;
    public static final int browser_actions_menu_view = 2131230768;
    public static final int buttonPanel = 2131230769;
    public static final int cancel_action = 2131230770;
    public static final int center = 2131230771;
    public static final int center_horizontal = 2131230772;
    public static final int center_vertical = 2131230773;
    public static final int chains = 2131230774;
    public static final int changeCity = 2131230775;
    public static final int checkbox = 2131230776;
    public static final int chronometer = 2131230777;
    /**
     * Being compile-time constants with distinct values, any of these can serve together as case
     * labels in one switch without a duplicate-label compile error.
     */
    public static final int cityName = 2131230778;
    public static final int cityTheater = 2131230779;
    public static final int clamp = 2131230780;
    public static final int clip_horizontal = 2131230781;
    public static final int clip_vertical = 2131230782;
    public static final int closeImageZoom = 2131230783;
    public static final int closeTrailer = 2131230784;
    public static final int collapseActionView = 2131230785;
    /**
     * Java copies the literal of a static final int into each compiled class that reads it. A
     * changed value here reaches another class only once that class is recompiled too.
     */
    public static final int container = 2131230786;
    public static final int content = 2131230787;
    public static final int contentPanel = 2131230788;
    public static final int controls_container = 2131230789;
    public static final int coordinator = 2131230790;
    /**
     * CTRL is 2131230721, one above ALT. Around it, the lower-case run goes on unbroken: custom at
     * 2131230791 follows coordinator at 2131230790.
     */
    public static final int CTRL          = 2131230721;
    public static final int custom = 2131230791;
    public static final int customPanel = 2131230792;
    public static final int custom_action_left_button = 2131230793;
    public static final int custom_action_right_button = 2131230794;
    public static final int dark = 2131230795;
    public static final int decor_content_parent = 2131230796;
    public static final int default_activity_button = 2131230797;
    public static final int design_bottom_sheet = 2131230798;
    public static final int design_menu_item_action_area = 2131230799;
    public static final int design_menu_item_action_area_stub = 2131230800;
    public static final int design_menu_item_text = 2131230801;
    public static final int design_navigation_view = 2131230802;
    public static final int dimensions = 2131230803;
    public static final int direct = 2131230804;
    public static final int disableHome = 2131230805;
    public static final int drawer_layout = 2131230806;
    public static final int drop_shadow_bottom = 2131230807;
    public static final int drop_shadow_top = 2131230808;
    public static final int edit_query = 2131230809;
    public static final int end = 2131230810;
    public static final int end_padder = 2131230811;
    public static final int enterAlways = 2131230812;
    public static final int enterAlwaysCollapsed = 2131230813;
    public static final int exitUntilCollapsed = 2131230814;
    public static final int expand_activities_button = 2131230815;
    public static final int expanded_menu = 2131230816;
    public static final int extra_views_container = 2131230817;
    public static final int fill = 2131230818;
    public static final int fill_horizontal = 2131230819;
    public static final int fill_vertical = 2131230820;
    public static final int filled = 2131230821;
    public static final int fixed = 2131230822;
    public static final int forever = 2131230823;
    public static final int fullscreen_button = 2131230824;
    /**
     * FUNCTION is 2131230722, the third value after ALT and CTRL. ghost_view on the next line
     * resumes the lower-case run at 2131230825, one above fullscreen_button.
     */
    public static final int FUNCTION = 2131230722;
    public static final int ghost_view = 2131230825;
    public static final int gone = 2131230826;
    public static final int group_divider = 2131230827;
    public static final int groups = 2131230828;
    public static final int home = 2131230829;
    public static final int homeAsUp = 2131230830;
    public static final int icon = 2131230831;
    public static final int icon_group = 2131230832;
    public static final int icon_only = 2131230833;
    public static final int ifRoom = 2131230834;
    public static final int image = 2131230835;
    public static final int imageView = 2131230836;
    /**
     * imageView, imageView1, imageView2 and imageView3 are four separate constants with the
     * consecutive values 2131230836 to 2131230839. The digit is only part of each name.
     */
    public static final int imageView1 = 2131230837;
    public static final int imageView2 = 2131230838;
    public static final int imageView3 = 2131230839;
    public static final int imageZoom = 2131230840;
    public static final int imageZoomWrapper = 2131230841;
    public static final int info = 2131230842;
    public static final int invisible = 2131230843;
    public static final int italic = 2131230844;
    public static final int itemMovieBasic = 2131230845;
    public static final int item_touch_helper_previous_elevation = 2131230846;
    public static final int labeled = 2131230847;
    public static final int largeLabel = 2131230848;
    public static final int left = 2131230849;
    public static final int light = 2131230850;
    public static final int line1 = 2131230851;
    public static final int line3 = 2131230852;
    public static final int listMode = 2131230853;
    public static final int list_item = 2131230854;
    public static final int live_video_indicator = 2131230855;
    public static final int locationName = 2131230856;
    public static final int mainFragmentMenu = 2131230857;
    public static final int mainFragmentMenuHamburger = 2131230858;
    public static final int mainFragmentMenuSearch = 2131230859;
    public static final int mainFragmentMenuSearchText = 2131230860;
    public static final int mainFragmentScroller = 2131230861;
    public static final int mainLayoutCoordinator = 2131230862;
    public static final int mainLayoutFrames = 2131230863;
    public static final int mainLoader = 2131230864;
    public static final int masked = 2131230865;
    public static final int media_actions = 2131230866;
    public static final int menu_button = 2131230867;
    public static final int menu_root = 2131230868;
    public static final int message = 2131230869;
    /**
     * META is 2131230723. middle on the next line is 2131230870, one above message at 2131230869,
     * so the upper-case entry does not shift its neighbours.
     */
    public static final int META          = 2131230723;
    public static final int middle = 2131230870;
    public static final int mini = 2131230871;
    public static final int mirror = 2131230872;
    public static final int movieBasicGrid = 2131230873;
    public static final int movieCasts = 2131230874;
    /**
     * The names starting with movieDetail run contiguously from 2131230875 to 2131230897. Those 23
     * values are exactly the 23 constants from movieDetailBranch to movieDetailToolbarText.
     */
    public static final int movieDetailBranch = 2131230875;
    public static final int movieDetailCasts = 2131230876;
    public static final int movieDetailChangeCity = 2131230877;
    public static final int movieDetailClass = 2131230878;
    public static final int movieDetailClassPrice = 2131230879;
    public static final int movieDetailFragmentCastSynopsis = 2131230880;
    public static final int movieDetailFragmentDate = 2131230881;
    public static final int movieDetailFragmentPlayingAt = 2131230882;
    public static final int movieDetailFranchise = 2131230883;
    public static final int movieDetailGenre = 2131230884;
    public static final int movieDetailImage = 2131230885;
    public static final int movieDetailImageWrapper = 2131230886;
    public static final int movieDetailImageZoom = 2131230887;
    public static final int movieDetailInfo = 2131230888;
    public static final int movieDetailMenu = 2131230889;
    public static final int movieDetailProgress = 2131230890;
    public static final int movieDetailScheduleWrapper = 2131230891;
    public static final int movieDetailSynopsis = 2131230892;
    public static final int movieDetailTiming = 2131230893;
    public static final int movieDetailTitle = 2131230894;
    public static final int movieDetailToolbarBack = 2131230895;
    public static final int movieDetailToolbarSearch = 2131230896;
    public static final int movieDetailToolbarText = 2131230897;
    public static final int movieGenre = 2131230898;
    public static final int movieImage = 2131230899;
    public static final int movieInfo = 2131230900;
    public static final int movieListMenu = 2131230901;
    public static final int movieListOptionMenu = 2131230902;
    public static final int movieListRecycler = 2131230903;
    public static final int movieListToolbarBack = 2131230904;
    public static final int movieListToolbarSearch = 2131230905;
    public static final int movieListToolbarSearchReset = 2131230906;
    public static final int movieListToolbarText = 2131230907;
    public static final int movieName = 2131230908;
    public static final int mtrl_child_content_container = 2131230909;
    public static final int mtrl_internal_children_alpha_tag = 2131230910;
    public static final int multiply = 2131230911;
    public static final int nav_rate = 2131230912;
    public static final int nav_view = 2131230913;
    public static final int navigation_header_container = 2131230914;
    public static final int never = 2131230915;
    public static final int none = 2131230916;
    public static final int normal = 2131230917;
    public static final int notification_background = 2131230918;
    public static final int notification_main_column = 2131230919;
    public static final int notification_main_column_container = 2131230920;
    /**
     * nowPlayingImage through now_playing_main_recycler take the five values 2131230921 to
     * 2131230925. The names mix camelCase and underscores, and Java keeps them as written.
     */
    public static final int nowPlayingImage = 2131230921;
    public static final int nowPlayingMainFragment = 2131230922;
    public static final int nowPlayingMore = 2131230923;
    public static final int nowPlayingTitle = 2131230924;
    public static final int now_playing_main_recycler = 2131230925;
    public static final int np2 = 2131230926;
    /**
     * The five optionMenu constants take 2131230927 to 2131230931, directly after np2 at
     * 2131230926.
     */
    public static final int optionMenuAllCity = 2131230927;
    public static final int optionMenuAllCityText = 2131230928;
    public static final int optionMenuCount = 2131230929;
    public static final int optionMenuCurrentCity = 2131230930;
    public static final int optionMenuCurrentCityText = 2131230931;
    public static final int outline = 2131230932;
    public static final int packed = 2131230933;
    public static final int panel = 2131230934;
    public static final int parallax = 2131230935;
    public static final int parent = 2131230936;
    public static final int parentPanel = 2131230937;
    public static final int parent_matrix = 2131230938;
    public static final int percent = 2131230939;
    public static final int pin = 2131230940;
    public static final int playTrailer = 2131230941;
    public static final int play_pause_button = 2131230942;
    public static final int playingAt = 2131230943;
    public static final int progress = 2131230944;
    public static final int progressBar = 2131230945;
    public static final int progress_circular = 2131230946;
    public static final int progress_horizontal = 2131230947;
    public static final int radio = 2131230948;
    public static final int recycler_view = 2131230949;
    public static final int repeat = 2131230950;
    public static final int right = 2131230951;
    public static final int right_icon = 2131230952;
    public static final int right_side = 2131230953;
    public static final int save_image_matrix = 2131230954;
    public static final int save_non_transition_alpha = 2131230955;
    public static final int save_scale_type = 2131230956;
    public static final int screen = 2131230957;
    public static final int scroll = 2131230958;
    public static final int scrollIndicatorDown = 2131230959;
    public static final int scrollIndicatorUp = 2131230960;
    public static final int scrollView = 2131230961;
    public static final int scrollable = 2131230962;
    /**
     * The eight searchFragment constants run from 2131230963 to 2131230970. The searchOptionMenu
     * group continues immediately after them, from 2131230971 to 2131230977.
     */
    public static final int searchFragmentCityItem = 2131230963;
    public static final int searchFragmentMainLayout = 2131230964;
    public static final int searchFragmentMenu = 2131230965;
    public static final int searchFragmentMovieItem = 2131230966;
    public static final int searchFragmentRecycler = 2131230967;
    public static final int searchFragmentText = 2131230968;
    public static final int searchFragmentTheaterLocationItem = 2131230969;
    public static final int searchFragmentToolbarBack = 2131230970;
    public static final int searchOptionMenu = 2131230971;
    public static final int searchOptionMenuBioskop = 2131230972;
    public static final int searchOptionMenuBioskopText = 2131230973;
    public static final int searchOptionMenuCity = 2131230974;
    public static final int searchOptionMenuCityText = 2131230975;
    public static final int searchOptionMenuMovie = 2131230976;
    public static final int searchOptionMenuMovieText = 2131230977;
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
    public static final int selected = 2131230989;
    /**
     * The six shareResult names take 2131230990 to 2131230995, in the order listed.
     */
    public static final int shareResult = 2131230990;
    public static final int shareResultFB = 2131230991;
    public static final int shareResultFBTheater = 2131230992;
    public static final int shareResultTheater = 2131230993;
    public static final int shareResultWA = 2131230994;
    public static final int shareResultWATheater = 2131230995;
    public static final int shortcut = 2131230996;
    public static final int showCustom = 2131230997;
    public static final int showHome = 2131230998;
    public static final int showTitle = 2131230999;
    /**
     * SHIFT is 2131230724. smallLabel, two lines on, is 2131231000, continuing from showTitle at
     * 2131230999.
     */
    public static final int SHIFT         = 2131230724;
    public static final int smallLabel = 2131231000;
    public static final int snackbar_action = 2131231001;
    public static final int snackbar_text = 2131231002;
    public static final int snap = 2131231003;
    public static final int snapMargins = 2131231004;
    public static final int spacer = 2131231005;
    public static final int split_action_bar = 2131231006;
    public static final int spread = 2131231007;
    public static final int spread_inside = 2131231008;
    public static final int src_atop = 2131231009;
    public static final int src_in = 2131231010;
    public static final int src_over = 2131231011;
    public static final int standard = 2131231012;
    public static final int start = 2131231013;
    public static final int status_bar_latest_event_content = 2131231014;
    public static final int stretch = 2131231015;
    public static final int submenuarrow = 2131231016;
    public static final int submit_area = 2131231017;
    /**
     * SYM is 2131230725, the last upper-case value. It sits just one below action0 at 2131230726,
     * so the two runs join into one. tabMode at 2131231018 follows submit_area at 2131231017.
     */
    public static final int SYM           = 2131230725;
    public static final int tabMode = 2131231018;
    public static final int tag_transition_group = 2131231019;
    public static final int tag_unhandled_key_event_manager = 2131231020;
    public static final int tag_unhandled_key_listeners = 2131231021;
    public static final int text = 2131231022;
    public static final int text2 = 2131231023;
    public static final int textSpacerNoButtons = 2131231024;
    public static final int textSpacerNoTitle = 2131231025;
    public static final int textStart = 2131231026;
    public static final int textView = 2131231027;
    public static final int text_input_password_toggle = 2131231028;
    public static final int textinput_counter = 2131231029;
    public static final int textinput_error = 2131231030;
    public static final int textinput_helper_text = 2131231031;
    public static final int theaterBranchCount = 2131231032;
    public static final int theaterBranchCountLabel = 2131231033;
    public static final int theaterImage = 2131231034;
    public static final int theaterItemWrapper = 2131231035;
    /**
     * The theaterLocation names from theaterLocationAddress to theaterLocationsMore form 17
     * consecutive values, 2131231036 to 2131231052.
     */
    public static final int theaterLocationAddress = 2131231036;
    public static final int theaterLocationClassName = 2131231037;
    public static final int theaterLocationClassPrice = 2131231038;
    public static final int theaterLocationClassTiming = 2131231039;
    public static final int theaterLocationFranchise = 2131231040;
    public static final int theaterLocationImage = 2131231041;
    public static final int theaterLocationImageWrapper = 2131231042;
    public static final int theaterLocationImageZoom = 2131231043;
    public static final int theaterLocationMenu = 2131231044;
    public static final int theaterLocationMovieInfo = 2131231045;
    public static final int theaterLocationMovieName = 2131231046;
    public static final int theaterLocationName = 2131231047;
    public static final int theaterLocationProgress = 2131231048;
    public static final int theaterLocationToolbarBack = 2131231049;
    public static final int theaterLocationToolbarSearch = 2131231050;
    public static final int theaterLocationToolbarText = 2131231051;
    public static final int theaterLocationsMore = 2131231052;
    public static final int theaterMainFragment = 2131231053;
    public static final int theaterMovieDetail = 2131231054;
    public static final int theater_main_recycler = 2131231055;
    public static final int theaters = 2131231056;
    public static final int time = 2131231057;
    public static final int title = 2131231058;
    public static final int titleDividerNoCustom = 2131231059;
    public static final int title_template = 2131231060;
    public static final int toolbar = 2131231061;
    public static final int toolbar_item_container = 2131231062;
    public static final int top = 2131231063;
    public static final int topPanel = 2131231064;
    public static final int touch_outside = 2131231065;
    public static final int transition_current_scene = 2131231066;
    public static final int transition_layout_save = 2131231067;
    public static final int transition_position = 2131231068;
    public static final int transition_scene_layoutid_cache = 2131231069;
    public static final int transition_transform = 2131231070;
    public static final int uniform = 2131231071;
    public static final int unlabeled = 2131231072;
    public static final int up = 2131231073;
    public static final int upcomingMore = 2131231074;
    public static final int upcoming_main_recycler = 2131231075;
    public static final int useLogo = 2131231076;
    public static final int video_title = 2131231077;
    public static final int view_offset_helper = 2131231078;
    public static final int visible = 2131231079;
    public static final int wide = 2131231080;
    public static final int withText = 2131231081;
    public static final int wrap = 2131231082;
    public static final int wrap_content = 2131231083;
    /**
     * The youtube names take the last nine values of the table, 2131231084 to 2131231092.
     */
    public static final int youtubePlayer = 2131231084;
    public static final int youtubePlayerClose = 2131231085;
    public static final int youtubePlayerControl = 2131231086;
    public static final int youtubePlayerFulscreen = 2131231087;
    public static final int youtubePlayerWrapper = 2131231088;
    public static final int youtubeViewSwitcher = 2131231089;
    public static final int youtubeViewWrapper = 2131231090;
    public static final int youtube_button = 2131231091;
    /**
     * This is the largest value in the table. With 373 constants starting at 2131230720, the run
     * ends at 2131230720 + 372 = 2131231092, still below Integer.MAX_VALUE, so every value is a
     * positive int.
     */
    public static final int youtube_player_seekbar = 2131231092;
}
