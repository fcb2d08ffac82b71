/*
 * Holds a flat table of named int ids, one public static final field per name, with no methods and
 * no instance state. Values rise with the character order of the names: ALT is 2131296256, the
 * lowest, and zero_corner_chip is 2131296751, the highest. Of the 477 fields, 419 get their value
 * where they are declared and are compile-time constants. The other 58 are declared blank and are
 * assigned in the static initializer at the end of the class. Nothing here changes a value after
 * class initialization, so callers can only read the ids, compare them or pass them on.
 */
package pro.prisatra.moviex;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java gives it an
 * implicit public one. An instance would carry nothing, because every member is static and is read
 * through the class name.
 */
public final class ViewIds {
  /**
   * This is a blank final, assigned once in the static initializer below. It is therefore not a
   * constant expression, which has two effects. It cannot be used as a switch case label or an
   * annotation value. And each read goes through the field at run time, which first triggers
   * initialization of this class.
   */
  public static final int action;

  /**
   * This field is a compile-time constant, so javac copies 2131296311 into every class that reads
   * it. If the value here changes and those classes are not recompiled, they keep the old number.
   * It sits one above action (2131296310), even though action is assigned later in the static
   * block. Value order follows the names, not the order of assignment.
   */
  public static final int action0 = 2131296311;

  /**
   * The upper-case names come first, from ALT at 2131296256 to TOP_START at 2131296269, followed
   * by _byte at 2131296270. This is because in character order the capital letters A–Z come before
   * the underscore, and the underscore comes before the small letters.
   */
  public static final int ALT = 2131296256;

  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int CTRL = 2131296259;

  public static final int FUNCTION = 2131296260;

  public static final int META = 2131296261;

  public static final int NO_DEBUG = 2131296262;

  public static final int SHIFT = 2131296263;

  public static final int SHOW_ALL = 2131296264;

  public static final int SHOW_PATH = 2131296265;

  public static final int SHOW_PROGRESS = 2131296266;

  public static final int SYM = 2131296267;

  public static final int TOP_END = 2131296268;

  public static final int TOP_START = 2131296269;

  /**
   * byte, double, float, long and short are reserved words in Java and cannot be identifiers on
   * their own, so these names need the leading character. _integer has the same shape, although
   * integer is not reserved.
   */
  public static final int _byte = 2131296270;

  public static final int _double = 2131296271;

  public static final int _float = 2131296272;

  public static final int _integer = 2131296273;

  public static final int _long = 2131296274;

  public static final int _short = 2131296275;

  public static final int accelerate = 2131296276;

  public static final int accessibility_action_clickable_span = 2131296277;

  /**
   * The custom-action ids follow character order, not the numeric suffix: _0 is 2131296278, _1 is
   * 2131296279, _10 is 2131296280 and _2 is 2131296290. The id for action n therefore cannot be
   * computed as _0 + n. For example, 2131296278 + 2 gives 2131296280, which is _10, not _2. Map a
   * suffix to its field by name or through an explicit array.
   */
  public static final int accessibility_custom_action_0 = 2131296278;

  public static final int accessibility_custom_action_1 = 2131296279;

  public static final int accessibility_custom_action_10 = 2131296280;

  public static final int accessibility_custom_action_11 = 2131296281;

  public static final int accessibility_custom_action_12 = 2131296282;

  public static final int accessibility_custom_action_13 = 2131296283;

  public static final int accessibility_custom_action_14 = 2131296284;

  public static final int accessibility_custom_action_15 = 2131296285;

  public static final int accessibility_custom_action_16 = 2131296286;

  public static final int accessibility_custom_action_17 = 2131296287;

  public static final int accessibility_custom_action_18 = 2131296288;

  public static final int accessibility_custom_action_19 = 2131296289;

  public static final int accessibility_custom_action_2 = 2131296290;

  public static final int accessibility_custom_action_20 = 2131296291;

  public static final int accessibility_custom_action_21 = 2131296292;

  public static final int accessibility_custom_action_22 = 2131296293;

  public static final int accessibility_custom_action_23 = 2131296294;

  public static final int accessibility_custom_action_24 = 2131296295;

  public static final int accessibility_custom_action_25 = 2131296296;

  public static final int accessibility_custom_action_26 = 2131296297;

  public static final int accessibility_custom_action_27 = 2131296298;

  public static final int accessibility_custom_action_28 = 2131296299;

  public static final int accessibility_custom_action_29 = 2131296300;

  public static final int accessibility_custom_action_3 = 2131296301;

  public static final int accessibility_custom_action_30 = 2131296302;

  public static final int accessibility_custom_action_31 = 2131296303;

  public static final int accessibility_custom_action_4 = 2131296304;

  public static final int accessibility_custom_action_5 = 2131296305;

  public static final int accessibility_custom_action_6 = 2131296306;

  public static final int accessibility_custom_action_7 = 2131296307;

  public static final int accessibility_custom_action_8 = 2131296308;

  /**
   * The 32 suffixes 0 to 31 fill 2131296278 through 2131296309 with no gap. A check that an id
   * lies between accessibility_custom_action_0 and accessibility_custom_action_9 inclusive
   * therefore matches exactly these 32 fields, even though _9 is not the largest suffix.
   */
  public static final int accessibility_custom_action_9 = 2131296309;

  /**
   * This is a blank final set in the static block (2131296331). Unlike its neighbour add, it
   * cannot be written as `case ViewIds.actor_list_item:`, because a case label needs a constant
   * expression. Code that dispatches on it must use if/else comparisons instead.
   */
  public static final int actor_list_item;

  public static final int adView;

  public static final int add = 2131296333;

  public static final int alertTitle = 2131296334;

  public static final int aligned = 2131296335;

  public static final int all = 2131296336;

  public static final int always = 2131296337;

  public static final int animateToEnd = 2131296338;

  public static final int animateToStart = 2131296339;

  /**
   * appBar (2131296340) and applyFilters (2131296341) are blank finals, yet their values sit
   * between the constants animateToStart (2131296339) and asConfigured (2131296342). The numbering
   * ignores which of the two declaration forms a field uses.
   */
  public static final int appBar;

  public static final int applyFilters;

  public static final int asConfigured = 2131296342;

  public static final int async = 2131296343;

  public static final int auto = 2131296344;

  public static final int autoComplete = 2131296345;

  public static final int autoCompleteToEnd = 2131296346;

  public static final int autoCompleteToStart = 2131296347;

  public static final int backdrop;

  public static final int barrier = 2131296349;

  public static final int baseline = 2131296350;

  public static final int beginOnFirstDraw = 2131296351;

  public static final int beginning = 2131296352;

  public static final int birthday = 2131296353;

  public static final int birthday_text;

  public static final int blocking = 2131296355;

  public static final int body = 2131296356;

  public static final int bottom = 2131296357;

  public static final int bounce = 2131296358;

  public static final int browser_actions_header_text = 2131296359;

  public static final int browser_actions_menu_item_icon = 2131296360;

  public static final int browser_actions_menu_item_text = 2131296361;

  public static final int browser_actions_menu_items = 2131296362;

  public static final int browser_actions_menu_view = 2131296363;

  public static final int budget = 2131296364;

  public static final int budget_text;

  public static final int buttonPanel = 2131296366;

  public static final int cancel_action = 2131296367;

  public static final int cancel_button = 2131296368;

  public static final int category_list_item = 2131296369;

  public static final int center = 2131296370;

  public static final int center_horizontal = 2131296371;

  public static final int center_vertical = 2131296372;

  public static final int chain = 2131296373;

  public static final int chains = 2131296374;

  public static final int checkbox = 2131296375;

  public static final int checked = 2131296376;

  public static final int chip;

  /**
   * chip is 2131296377, then chip1, chip2 and chip3 take 2131296378 to 2131296380, and chip_group
   * is 2131296381. Digits sort before the underscore, so the numbered chips come ahead of
   * chip_group.
   */
  public static final int chip1 = 2131296378;

  public static final int chip2 = 2131296379;

  public static final int chip3 = 2131296380;

  public static final int chip_group = 2131296381;

  public static final int chronometer = 2131296382;

  public static final int circle = 2131296383;

  public static final int clearFilters;

  public static final int clear_btn = 2131296385;

  public static final int clear_text = 2131296386;

  public static final int clip_horizontal = 2131296387;

  public static final int clip_vertical = 2131296388;

  public static final int collapseActionView = 2131296389;

  public static final int collapsingToolbar = 2131296390;

  public static final int confirm = 2131296391;

  public static final int confirm_button = 2131296392;

  public static final int container = 2131296393;

  /**
   * content is blank and assigned 2131296394 below; contentPanel, the next name, is the constant
   * 2131296395. Renaming either field changes only source references. The number stays as written,
   * because the values are literals and are not derived from the names.
   */
  public static final int content;

  public static final int contentPanel = 2131296395;

  public static final int coordinator = 2131296396;

  public static final int cos = 2131296397;

  public static final int custom = 2131296398;

  public static final int customPanel = 2131296399;

  public static final int cut = 2131296400;

  public static final int date_picker_actions = 2131296401;

  public static final int deathday = 2131296402;

  public static final int deathday_text;

  public static final int decelerate = 2131296404;

  public static final int decelerateAndComplete = 2131296405;

  public static final int decor_content_parent = 2131296406;

  public static final int default_activity_button = 2131296407;

  public static final int deltaRelative = 2131296408;

  public static final int description;

  public static final int design_bottom_sheet = 2131296410;

  public static final int design_menu_item_action_area = 2131296411;

  public static final int design_menu_item_action_area_stub = 2131296412;

  public static final int design_menu_item_text = 2131296413;

  public static final int design_navigation_view = 2131296414;

  public static final int dialog_button = 2131296415;

  public static final int dimensions = 2131296416;

  public static final int direct = 2131296417;

  public static final int disableHome = 2131296418;

  public static final int disablePostScroll = 2131296419;

  public static final int disableScroll = 2131296420;

  public static final int divider = 2131296421;

  public static final int dots = 2131296422;

  public static final int dragDown = 2131296423;

  public static final int dragEnd = 2131296424;

  public static final int dragLeft = 2131296425;

  public static final int dragRight = 2131296426;

  public static final int dragStart = 2131296427;

  public static final int dragUp = 2131296428;

  /**
   * drawer (2131296429) and drawerLayout (2131296430) are adjacent blank finals. Both are assigned
   * in the static block, so both must keep exactly one assignment there, or the class no longer
   * compiles.
   */
  public static final int drawer;

  public static final int drawerLayout;

  public static final int dropdown_menu = 2131296431;

  public static final int duration = 2131296432;

  public static final int duration_text;

  public static final int easeIn = 2131296434;

  public static final int easeInOut = 2131296435;

  public static final int easeOut = 2131296436;

  public static final int edit_query = 2131296437;

  public static final int end = 2131296438;

  public static final int end_padder = 2131296439;

  public static final int enterAlways = 2131296440;

  public static final int enterAlwaysCollapsed = 2131296441;

  public static final int exitUntilCollapsed = 2131296442;

  public static final int expand_activities_button = 2131296443;

  public static final int expanded_menu = 2131296444;

  public static final int extendedFab;

  public static final int fabMenu;

  public static final int fade = 2131296447;

  public static final int favorite_action;

  public static final int fill = 2131296449;

  public static final int fill_horizontal = 2131296450;

  public static final int fill_vertical = 2131296451;

  public static final int filled = 2131296452;

  public static final int filter = 2131296453;

  public static final int filter_chip;

  public static final int first = 2131296455;

  public static final int fitToContents = 2131296456;

  public static final int fixed = 2131296457;

  public static final int flip = 2131296458;

  public static final int floating = 2131296459;

  public static final int floatingSearchView;

  public static final int forever = 2131296461;

  public static final int fourth = 2131296462;

  public static final int fragment_container_view_tag = 2131296463;

  public static final int gender = 2131296464;

  public static final int gender_text;

  public static final int genre;

  public static final int genre_list_item = 2131296467;

  public static final int genres;

  public static final int ghost_view = 2131296469;

  public static final int ghost_view_holder = 2131296470;

  public static final int gone = 2131296471;

  public static final int graph = 2131296472;

  public static final int graph_wrap = 2131296473;

  public static final int group_divider = 2131296474;

  public static final int groups = 2131296475;

  public static final int guideline = 2131296476;

  public static final int hideable = 2131296477;

  public static final int home = 2131296478;

  public static final int homeAsUp = 2131296479;

  public static final int honorRequest = 2131296480;

  public static final int icon = 2131296481;

  public static final int icon_group = 2131296482;

  public static final int ifRoom = 2131296483;

  public static final int ignore = 2131296484;

  public static final int ignoreRequest = 2131296485;

  public static final int image = 2131296486;

  public static final int info = 2131296487;

  public static final int info_category = 2131296488;

  public static final int invisible = 2131296489;

  public static final int italic = 2131296490;

  public static final int item_touch_helper_previous_elevation = 2131296491;

  public static final int jumpToEnd = 2131296492;

  public static final int jumpToStart = 2131296493;

  public static final int labeled = 2131296494;

  public static final int largeLabel = 2131296495;

  public static final int layout = 2131296496;

  /**
   * left is 2131296497, assigned in the static block. left_action (2131296498) and left_icon
   * (2131296499) follow it directly because the shorter name sorts first.
   */
  public static final int left;

  public static final int left_action = 2131296498;

  public static final int left_icon = 2131296499;

  public static final int license;

  public static final int license_item;

  public static final int like_action;

  public static final int line1 = 2131296503;

  public static final int line3 = 2131296504;

  public static final int linear = 2131296505;

  public static final int listMode = 2131296506;

  public static final int list_item = 2131296507;

  public static final int main_content = 2131296508;

  public static final int masked = 2131296509;

  public static final int media_actions = 2131296510;

  public static final int menu = 2131296511;

  /**
   * menu is 2131296511, and the nine menu_ names fill 2131296512 to 2131296520. menu_view
   * (2131296519) falls between menu_translate and menu_watchlist by spelling, so a range test from
   * menu_adfree to menu_watchlist also matches menu_view.
   */
  public static final int menu_adfree = 2131296512;

  public static final int menu_feedback = 2131296513;

  public static final int menu_hidden = 2131296514;

  public static final int menu_licenses = 2131296515;

  public static final int menu_liked = 2131296516;

  public static final int menu_privacy_policy = 2131296517;

  public static final int menu_translate = 2131296518;

  public static final int menu_view = 2131296519;

  public static final int menu_watchlist = 2131296520;

  public static final int message = 2131296521;

  public static final int middle = 2131296522;

  public static final int mini = 2131296523;

  public static final int month_grid = 2131296524;

  public static final int month_navigation_bar = 2131296525;

  public static final int month_navigation_fragment_toggle = 2131296526;

  public static final int month_navigation_next = 2131296527;

  public static final int month_navigation_previous = 2131296528;

  public static final int month_title = 2131296529;

  public static final int motion_base = 2131296530;

  public static final int movie_card_item;

  public static final int movie_list_item_small;

  public static final int movies_category = 2131296533;

  /**
   * The eight mtrl_calendar_ ids are consecutive, from 2131296534 to 2131296541. The mtrl_picker_
   * ids that follow are consecutive as well, ending at 2131296554.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296534;

  public static final int mtrl_calendar_days_of_week = 2131296535;

  public static final int mtrl_calendar_frame = 2131296536;

  public static final int mtrl_calendar_main_pane = 2131296537;

  public static final int mtrl_calendar_months = 2131296538;

  public static final int mtrl_calendar_selection_frame = 2131296539;

  public static final int mtrl_calendar_text_input_frame = 2131296540;

  public static final int mtrl_calendar_year_selector_frame = 2131296541;

  public static final int mtrl_card_checked_layer_id = 2131296542;

  public static final int mtrl_child_content_container = 2131296543;

  public static final int mtrl_internal_children_alpha_tag = 2131296544;

  public static final int mtrl_motion_snapshot_view = 2131296545;

  public static final int mtrl_picker_fullscreen = 2131296546;

  public static final int mtrl_picker_header = 2131296547;

  public static final int mtrl_picker_header_selection_text = 2131296548;

  public static final int mtrl_picker_header_title_and_selection = 2131296549;

  public static final int mtrl_picker_header_toggle = 2131296550;

  public static final int mtrl_picker_text_input_date = 2131296551;

  public static final int mtrl_picker_text_input_range_end = 2131296552;

  public static final int mtrl_picker_text_input_range_start = 2131296553;

  public static final int mtrl_picker_title_text = 2131296554;

  public static final int multiply = 2131296555;

  /**
   * name (2131296556) and navigation (2131296557) are blank finals. navigation_feed (2131296558)
   * is a constant and comes right after navigation, because an underscore follows the shared
   * prefix.
   */
  public static final int name;

  public static final int navigation;

  public static final int navigation_feed = 2131296558;

  public static final int navigation_header_container = 2131296559;

  public static final int navigation_movies = 2131296560;

  public static final int never = 2131296561;

  public static final int noLeftAction = 2131296562;

  public static final int noScroll = 2131296563;

  public static final int none = 2131296564;

  public static final int normal = 2131296565;

  public static final int notification_background = 2131296566;

  public static final int notification_main_column = 2131296567;

  public static final int notification_main_column_container = 2131296568;

  public static final int off = 2131296569;

  public static final int on = 2131296570;

  public static final int outline = 2131296571;

  public static final int packed = 2131296572;

  public static final int parallax = 2131296573;

  public static final int parent = 2131296574;

  public static final int parentPanel = 2131296575;

  public static final int parentRelative = 2131296576;

  public static final int parent_matrix = 2131296577;

  public static final int parent_view = 2131296578;

  public static final int password_toggle = 2131296579;

  public static final int path = 2131296580;

  public static final int pathRelative = 2131296581;

  public static final int peekHeight = 2131296582;

  public static final int percent = 2131296583;

  /**
   * photo is 2131296584 and photoCard is 2131296585, both assigned below. The constant photoLayout
   * is 2131296586, since C sorts before L.
   */
  public static final int photo;

  public static final int photoCard;

  public static final int photoLayout = 2131296586;

  public static final int pin = 2131296587;

  public static final int placeOfBirth;

  public static final int position = 2131296589;

  public static final int postLayout = 2131296590;

  /**
   * poster, posterLayout and progress take 2131296591 to 2131296593 in the static block.
   * progress_circular (2131296594) and progress_horizontal (2131296595) are inline constants.
   */
  public static final int poster;

  public static final int posterLayout;

  public static final int progress;

  public static final int progress_circular = 2131296594;

  public static final int progress_horizontal = 2131296595;

  public static final int radio = 2131296596;

  /**
   * rangeBar, rating and ratingBar take 2131296597 to 2131296599. ratingBar comes before the
   * constant rating_text (2131296600) because a capital B sorts before the underscore.
   */
  public static final int rangeBar;

  public static final int rating;

  public static final int ratingBar;

  public static final int rating_text = 2131296600;

  public static final int ratio = 2131296601;

  public static final int rectangles = 2131296602;

  public static final int release_date = 2131296603;

  public static final int release_date_text;

  public static final int revenue = 2131296605;

  public static final int revenue_text;

  public static final int reverseSawtooth = 2131296607;

  public static final int right;

  public static final int right_icon = 2131296609;

  public static final int right_side = 2131296610;

  public static final int rounded = 2131296611;

  public static final int row_index_key = 2131296612;

  public static final int save_non_transition_alpha = 2131296613;

  public static final int save_overlay_view = 2131296614;

  public static final int sawtooth = 2131296615;

  public static final int scale = 2131296616;

  public static final int screen = 2131296617;

  public static final int scroll = 2131296618;

  public static final int scrollIndicatorDown = 2131296619;

  public static final int scrollIndicatorUp = 2131296620;

  public static final int scrollView = 2131296621;

  public static final int scrollable = 2131296622;

  public static final int search_badge = 2131296623;

  public static final int search_bar = 2131296624;

  public static final int search_bar_left_action_container = 2131296625;

  public static final int search_bar_mic_or_ex = 2131296626;

  public static final int search_bar_overflow_menu = 2131296627;

  public static final int search_bar_search_progress = 2131296628;

  public static final int search_bar_text = 2131296629;

  public static final int search_button = 2131296630;

  public static final int search_close_btn = 2131296631;

  public static final int search_edit_frame = 2131296632;

  public static final int search_go_btn = 2131296633;

  public static final int search_input_parent = 2131296634;

  public static final int search_mag_icon = 2131296635;

  public static final int search_plate = 2131296636;

  public static final int search_query_section = 2131296637;

  public static final int search_src_text = 2131296638;

  public static final int search_suggestions_section = 2131296639;

  public static final int search_voice_btn = 2131296640;

  public static final int second = 2131296641;

  public static final int select_dialog_listview = 2131296642;

  public static final int selected = 2131296643;

  public static final int shortcut = 2131296644;

  public static final int showCustom = 2131296645;

  public static final int showHamburger = 2131296646;

  public static final int showHome = 2131296647;

  public static final int showSearch = 2131296648;

  public static final int showTitle = 2131296649;

  public static final int sin = 2131296650;

  public static final int skipCollapsed = 2131296651;

  public static final int slide = 2131296652;

  public static final int smallLabel = 2131296653;

  public static final int snackbar_action = 2131296654;

  public static final int snackbar_text = 2131296655;

  public static final int snap = 2131296656;

  public static final int snapMargins = 2131296657;

  public static final int spacer = 2131296658;

  public static final int spline = 2131296659;

  public static final int split_action_bar = 2131296660;

  public static final int spread = 2131296661;

  public static final int spread_inside = 2131296662;

  public static final int square = 2131296663;

  public static final int src_atop = 2131296664;

  public static final int src_in = 2131296665;

  public static final int src_over = 2131296666;

  public static final int standard = 2131296667;

  public static final int start = 2131296668;

  public static final int startHorizontal = 2131296669;

  public static final int startVertical = 2131296670;

  public static final int staticLayout = 2131296671;

  public static final int staticPostLayout = 2131296672;

  public static final int status = 2131296673;

  public static final int status_bar_latest_event_content = 2131296674;

  /**
   * status_text (2131296675) is blank. It sits between the constants
   * status_bar_latest_event_content (2131296674) and stop (2131296676), so only this one field in
   * that stretch gives a non-constant read.
   */
  public static final int status_text;

  public static final int stop = 2131296676;

  public static final int stretch = 2131296677;

  /**
   * stub, stubAction, stubIcon, stubMessage, stubTitle and sublist are six blank finals. They take
   * the consecutive values 2131296678 to 2131296683.
   */
  public static final int stub;

  public static final int stubAction;

  public static final int stubIcon;

  public static final int stubMessage;

  public static final int stubTitle;

  public static final int sublist;

  public static final int submenuarrow = 2131296684;

  public static final int submit_area = 2131296685;

  public static final int subtitle = 2131296686;

  public static final int suggestions_list = 2131296687;

  public static final int suggestions_list_container = 2131296688;

  public static final int tabMode = 2131296689;

  /**
   * The eight tag_ ids are consecutive inline constants, from 2131296690 to 2131296697. Because
   * they are constants, readers get the numbers inlined and do not trigger class initialization.
   */
  public static final int tag_accessibility_actions = 2131296690;

  public static final int tag_accessibility_clickable_spans = 2131296691;

  public static final int tag_accessibility_heading = 2131296692;

  public static final int tag_accessibility_pane_title = 2131296693;

  public static final int tag_screen_reader_focusable = 2131296694;

  public static final int tag_transition_group = 2131296695;

  public static final int tag_unhandled_key_event_manager = 2131296696;

  public static final int tag_unhandled_key_listeners = 2131296697;

  public static final int test_checkbox_android_button_tint = 2131296698;

  public static final int test_checkbox_app_button_tint = 2131296699;

  public static final int test_radiobutton_android_button_tint = 2131296700;

  public static final int test_radiobutton_app_button_tint = 2131296701;

  /**
   * text is 2131296702, set in the static block. text2 (2131296703) and textEnd (2131296704)
   * follow it, because the digit 2 sorts before a capital E.
   */
  public static final int text;

  public static final int text2 = 2131296703;

  public static final int textEnd = 2131296704;

  public static final int textSpacerNoButtons = 2131296705;

  public static final int textSpacerNoTitle = 2131296706;

  public static final int textStart = 2131296707;

  public static final int text_input_end_icon = 2131296708;

  public static final int text_input_start_icon = 2131296709;

  public static final int textinput_counter = 2131296710;

  public static final int textinput_error = 2131296711;

  public static final int textinput_helper_text = 2131296712;

  public static final int textinput_placeholder = 2131296713;

  public static final int textinput_prefix_text = 2131296714;

  public static final int textinput_suffix_text = 2131296715;

  public static final int third = 2131296716;

  public static final int time = 2131296717;

  /**
   * title is 2131296718, assigned below. It is followed by titleDividerNoCustom (2131296719) and
   * title_template (2131296720), because capital D sorts before the underscore.
   */
  public static final int title;

  public static final int titleDividerNoCustom = 2131296719;

  public static final int title_template = 2131296720;

  public static final int toggle = 2131296721;

  /**
   * toolbar (2131296722) and toolbarContainer (2131296723) are consecutive blank finals, placed
   * just before the constant top (2131296724).
   */
  public static final int toolbar;

  public static final int toolbarContainer;

  public static final int top = 2131296724;

  public static final int topPanel = 2131296725;

  public static final int touch_outside = 2131296726;

  public static final int transitionToEnd = 2131296727;

  public static final int transitionToStart = 2131296728;

  public static final int transition_current_scene = 2131296729;

  public static final int transition_layout_save = 2131296730;

  public static final int transition_position = 2131296731;

  public static final int transition_scene_layoutid_cache = 2131296732;

  public static final int transition_transform = 2131296733;

  public static final int triangle = 2131296734;

  public static final int unchecked = 2131296735;

  public static final int uniform = 2131296736;

  public static final int unlabeled = 2131296737;

  public static final int up = 2131296738;

  public static final int useLogo = 2131296739;

  /**
   * video (2131296740) is blank, and video_list_item (2131296741) is an inline constant. Reading
   * only the latter never forces the static block to run.
   */
  public static final int video;

  public static final int video_list_item = 2131296741;

  public static final int view_offset_helper = 2131296742;

  public static final int visible = 2131296743;

  public static final int visible_removing_fragment_view_tag = 2131296744;

  /**
   * web (2131296745) is the second-to-last blank final in the static block. youtube, at
   * 2131296750, is the last.
   */
  public static final int web;

  public static final int withText = 2131296746;

  public static final int withinBounds = 2131296747;

  public static final int wrap = 2131296748;

  public static final int wrap_content = 2131296749;

  public static final int youtube;

  /**
   * This is the highest value in the class. The gap up to Integer.MAX_VALUE (2147483647) is
   * 16,186,896, so adding more than that to any id here overflows to a negative int.
   */
  public static final int zero_corner_chip = 2131296751;

  static {
    // The static initializer runs once, when the class is first initialized, and the JVM's
    // initialization lock makes the assigned values visible to every thread that reads them
    // afterwards. Definite assignment requires each blank final above to be assigned here exactly
    // once: a missing or a second assignment is a compile error. The assignments read no other
    // field, so their order does not matter.
    action = 2131296310;
    actor_list_item = 2131296331;
    adView = 2131296332;
    appBar = 2131296340;
    applyFilters = 2131296341;
    backdrop = 2131296348;
    birthday_text = 2131296354;
    budget_text = 2131296365;
    chip = 2131296377;
    clearFilters = 2131296384;
    content = 2131296394;
    deathday_text = 2131296403;
    description = 2131296409;
    drawer = 2131296429;
    drawerLayout = 2131296430;
    duration_text = 2131296433;
    extendedFab = 2131296445;
    fabMenu = 2131296446;
    favorite_action = 2131296448;
    filter_chip = 2131296454;
    floatingSearchView = 2131296460;
    gender_text = 2131296465;
    genre = 2131296466;
    genres = 2131296468;
    left = 2131296497;
    license = 2131296500;
    license_item = 2131296501;
    like_action = 2131296502;
    movie_card_item = 2131296531;
    movie_list_item_small = 2131296532;
    name = 2131296556;
    navigation = 2131296557;
    photo = 2131296584;
    photoCard = 2131296585;
    placeOfBirth = 2131296588;
    poster = 2131296591;
    posterLayout = 2131296592;
    progress = 2131296593;
    rangeBar = 2131296597;
    rating = 2131296598;
    ratingBar = 2131296599;
    release_date_text = 2131296604;
    revenue_text = 2131296606;
    right = 2131296608;
    status_text = 2131296675;
    stub = 2131296678;
    stubAction = 2131296679;
    stubIcon = 2131296680;
    stubMessage = 2131296681;
    stubTitle = 2131296682;
    sublist = 2131296683;
    text = 2131296702;
    title = 2131296718;
    toolbar = 2131296722;
    toolbarContainer = 2131296723;
    video = 2131296740;
    web = 2131296745;
    // This is the last of the 58 assignments. Adding a blank final field above means adding its
    // single assignment to this block as well.
    youtube = 2131296750;
  }
}
