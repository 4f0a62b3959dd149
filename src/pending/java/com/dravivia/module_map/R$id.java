/*
 * Maps names to fixed int values and does nothing else: there are no methods, no mutable state and
 * no required call order, since every value is set once when the class is initialized. The
 * constants form two runs, each sorted by name in character-code order, the second beginning at
 * add. Within a run the values climb with the names, and the second run's values fall into gaps of
 * the first, as in content 2131362215, contentPanel 2131362216, contentView 2131362217 (second
 * run) and content_container 2131362218. Every field is static final with a literal initializer,
 * so each is a compile-time constant that referring code copies into itself when compiled; a
 * changed value reaches that code only once it is rebuilt.
 */
package com.dravivia.module_map;

/**
 * Being final, and having only the private constructor at the end, the class can be neither
 * subclassed nor instantiated from outside, so it is reached only through its static fields. The
 * dollar sign is an ordinary identifier character in Java, so source code names this top-level
 * class exactly as R$id. Because the fields are plain ints rather than an enum, the compiler
 * accepts any int wherever one of them is expected; nothing ties a value back to its name.
 */
public final class R$id {
  /**
   * Sorting by character code puts uppercase names ahead of lowercase ones, so BOTTOM_END through
   * WEB_VIEW_CLIENT_DELEGATE, then _ll_temp, come before accelerate, and their values likewise
   * open the run, starting at 2131361793.
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * BOTTOM_END and BOTTOM_START differ by exactly one, yet the next value, 2131361796, skips
   * 2131361795. Adjacent names therefore do not promise adjacent values, so each constant has to
   * be referenced by its own name, not reached as an offset from a neighbour.
   */
  public static final int BOTTOM_START = 2131361794;

  /**
   * The four BaseQuickAdapter_ constants run without a gap from 2131361796 to 2131361799; they sit
   * together only because their names share a prefix and so sort next to each other.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361796;

  public static final int BaseQuickAdapter_dragging_support = 2131361797;

  public static final int BaseQuickAdapter_swiping_support = 2131361798;

  public static final int BaseQuickAdapter_viewholder_support = 2131361799;

  /**
   * FixedBehind and FixedFront are 2131361803 and 2131361804; the values 2131361800 to 2131361802
   * belong to no field in this class, in either run.
   */
  public static final int FixedBehind = 2131361803;

  public static final int FixedFront = 2131361804;

  public static final int MatchLayout = 2131361807;

  /**
   * NO_DEBUG is 2131361808 and SHOW_ALL 2131361810, with nothing at 2131361809. SHOW_ALL,
   * SHOW_PATH and SHOW_PROGRESS then take three values in a row, so their numeric order matches
   * only their alphabetical order.
   */
  public static final int NO_DEBUG = 2131361808;

  public static final int SHOW_ALL = 2131361810;

  public static final int SHOW_PATH = 2131361811;

  public static final int SHOW_PROGRESS = 2131361812;

  /**
   * Java names are case-sensitive, so Scale here (2131361814) and scale further down (2131363927)
   * are two separate constants with unrelated values. Typing one spelling in place of the other
   * still compiles but yields the other number.
   */
  public static final int Scale = 2131361814;

  public static final int TOP_END = 2131361815;

  public static final int TOP_START = 2131361816;

  public static final int Translate = 2131361817;

  /**
   * The two delegate constants are adjacent, 2131361818 and 2131361819, because UC_ sorts just
   * before WEB_ within the uppercase block.
   */
  public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131361818;

  public static final int WEB_VIEW_CLIENT_DELEGATE = 2131361819;

  /**
   * A leading underscore is legal in a Java name. The underscore's character code lies between the
   * uppercase and the lowercase letters, which is why _ll_temp (2131361820) follows every
   * uppercase name and directly precedes accelerate (2131361821).
   */
  public static final int _ll_temp = 2131361820;

  public static final int accelerate = 2131361821;

  /**
   * accessibility_action_clickable_span, at 2131361822, comes directly before the numbered
   * custom-action set but takes no part in its numbering.
   */
  public static final int accessibility_action_clickable_span = 2131361822;

  /**
   * The 32 accessibility_custom_action_ constants fill 2131361823 through 2131361854 in
   * name-string order, not numeric order: _0 is 2131361823, _1 is 2131361824, _10 is 2131361825,
   * and _2 only arrives at 2131361835, after _19. Turning an index n into its constant therefore
   * needs a lookup such as an array or a switch over these names; adding n to the _0 value lands
   * on the wrong field for every n from 2 to 31, for instance n = 2 gives 2131361825, which is
   * _10.
   */
  public static final int accessibility_custom_action_0 = 2131361823;

  public static final int accessibility_custom_action_1 = 2131361824;

  public static final int accessibility_custom_action_10 = 2131361825;

  public static final int accessibility_custom_action_11 = 2131361826;

  public static final int accessibility_custom_action_12 = 2131361827;

  public static final int accessibility_custom_action_13 = 2131361828;

  public static final int accessibility_custom_action_14 = 2131361829;

  public static final int accessibility_custom_action_15 = 2131361830;

  public static final int accessibility_custom_action_16 = 2131361831;

  public static final int accessibility_custom_action_17 = 2131361832;

  public static final int accessibility_custom_action_18 = 2131361833;

  public static final int accessibility_custom_action_19 = 2131361834;

  public static final int accessibility_custom_action_2 = 2131361835;

  public static final int accessibility_custom_action_20 = 2131361836;

  public static final int accessibility_custom_action_21 = 2131361837;

  public static final int accessibility_custom_action_22 = 2131361838;

  public static final int accessibility_custom_action_23 = 2131361839;

  public static final int accessibility_custom_action_24 = 2131361840;

  public static final int accessibility_custom_action_25 = 2131361841;

  public static final int accessibility_custom_action_26 = 2131361842;

  public static final int accessibility_custom_action_27 = 2131361843;

  public static final int accessibility_custom_action_28 = 2131361844;

  public static final int accessibility_custom_action_29 = 2131361845;

  /**
   * _3 (2131361846) sits between _29 and _30 for the same reason: the string "3" sorts after "29"
   * and before "30".
   */
  public static final int accessibility_custom_action_3 = 2131361846;

  public static final int accessibility_custom_action_30 = 2131361847;

  public static final int accessibility_custom_action_31 = 2131361848;

  public static final int accessibility_custom_action_4 = 2131361849;

  public static final int accessibility_custom_action_5 = 2131361850;

  public static final int accessibility_custom_action_6 = 2131361851;

  public static final int accessibility_custom_action_7 = 2131361852;

  public static final int accessibility_custom_action_8 = 2131361853;

  /**
   * The set ends with _9 at 2131361854 because the string "9" sorts after "31"; its values
   * therefore end on the suffix 9, not 31.
   */
  public static final int accessibility_custom_action_9 = 2131361854;

  /**
   * action0 is 2131361856, leaving 2131361855 in neither run. The digit 0 has a lower character
   * code than the underscore, which is why action0 precedes action_bar.
   */
  public static final int action0 = 2131361856;

  /**
   * The seven action_bar constants take 2131361857 through 2131361863 in a row; action_bar itself,
   * being a prefix of all the others, sorts and numbers first.
   */
  public static final int action_bar = 2131361857;

  public static final int action_bar_activity_content = 2131361858;

  public static final int action_bar_container = 2131361859;

  public static final int action_bar_root = 2131361860;

  public static final int action_bar_spinner = 2131361861;

  public static final int action_bar_subtitle = 2131361862;

  public static final int action_bar_title = 2131361863;

  public static final int action_container = 2131361864;

  public static final int action_context_bar = 2131361865;

  public static final int action_divider = 2131361866;

  public static final int action_image = 2131361867;

  public static final int action_menu_divider = 2131361868;

  public static final int action_menu_presenter = 2131361869;

  /**
   * action_mode_bar, action_mode_bar_stub and action_mode_close_button follow on at 2131361870 to
   * 2131361872. A name that merely extends another, such as action_mode_bar_stub, gets its own
   * value and shares nothing with the shorter name.
   */
  public static final int action_mode_bar = 2131361870;

  public static final int action_mode_bar_stub = 2131361871;

  public static final int action_mode_close_button = 2131361872;

  public static final int action_text = 2131361873;

  public static final int actions = 2131361874;

  public static final int activity_chooser_view_content = 2131361875;

  public static final int activity_root = 2131361876;

  /**
   * The ad_ constants end at ad_time, 2131361886, and the next value, 2131361887, belongs to add
   * in the second run. Merged by value, the two runs read ad_time, add, addTrail, addTrailMode,
   * addTxt, add_tag, add_to_map, adjust_height, with no gap from 2131361886 to 2131361893.
   */
  public static final int ad_background_image_view = 2131361877;

  public static final int ad_container = 2131361878;

  public static final int ad_full_id = 2131361879;

  public static final int ad_image_view = 2131361880;

  public static final int ad_in_progress_label = 2131361881;

  public static final int ad_label = 2131361882;

  public static final int ad_skip_button = 2131361883;

  public static final int ad_skip_text = 2131361884;

  public static final int ad_small_id = 2131361885;

  public static final int ad_time = 2131361886;

  /**
   * addTxt (2131361890) is a first-run name whose value lies between the second run's addTrailMode
   * (2131361889) and add_tag (2131361891); finding which name owns a nearby value means searching
   * both runs.
   */
  public static final int addTxt = 2131361890;

  public static final int adjust_height = 2131361893;

  public static final int adjust_width = 2131361894;

  public static final int alertTitle = 2131361899;

  public static final int aligned = 2131361900;

  public static final int allSelectLine = 2131361902;

  public static final int always = 2131361904;

  public static final int anim_view = 2131361905;

  public static final int animateToEnd = 2131361906;

  public static final int animateToStart = 2131361907;

  public static final int apm_over_bitmap_image_url = 2131361908;

  /**
   * The three app_video_brightness constants take 2131361909 to 2131361911, the bare name lowest
   * because it is a prefix of the other two.
   */
  public static final int app_video_brightness = 2131361909;

  public static final int app_video_brightness_box = 2131361910;

  public static final int app_video_brightness_icon = 2131361911;

  public static final int arc = 2131361912;

  public static final int asConfigured = 2131361915;

  public static final int async = 2131361916;

  public static final int attachPopupContainer = 2131361917;

  public static final int audioView = 2131361918;

  public static final int audio_list_view = 2131361919;

  public static final int auto = 2131361921;

  public static final int autoComplete = 2131361922;

  public static final int autoCompleteToEnd = 2131361923;

  public static final int autoCompleteToStart = 2131361924;

  public static final int auto_quality = 2131361925;

  public static final int back_tiny = 2131361930;

  public static final int background_image_view = 2131361931;

  public static final int background_place_holder_image_view = 2131361932;

  /**
   * background_style_default, _ripple and _static take 2131361933 to 2131361935; comparing them
   * numerically ranks them only by spelling.
   */
  public static final int background_style_default = 2131361933;

  public static final int background_style_ripple = 2131361934;

  public static final int background_style_static = 2131361935;

  /**
   * banner_data_key (2131361936) and banner_pos_key (2131361937) are distinct ints, so code that
   * uses both as separate keys gets two different numbers, here one apart.
   */
  public static final int banner_data_key = 2131361936;

  public static final int banner_pos_key = 2131361937;

  public static final int barrier = 2131361939;

  public static final int baseline = 2131361951;

  public static final int below_section_mark = 2131361955;

  public static final int big_preview_image = 2131361957;

  public static final int blocking = 2131361958;

  public static final int blurred_background_image_view = 2131361959;

  public static final int bold = 2131361960;

  /**
   * bottom (2131361961) is unrelated to BOTTOM_END or BOTTOM_START despite the shared word; the
   * names differ in case, and bottom lies 168 above BOTTOM_END.
   */
  public static final int bottom = 2131361961;

  public static final int bottomPopupContainer = 2131361968;

  public static final int bottom_guideline = 2131361971;

  public static final int bottom_line = 2131361972;

  public static final int bottom_nar_bar = 2131361973;

  public static final int bottom_navigation_bar_container = 2131361974;

  public static final int bottom_navigation_bar_item_container = 2131361975;

  public static final int bottom_navigation_bar_overLay = 2131361976;

  public static final int bottom_progressbar = 2131361977;

  /**
   * bottom_sides is 2131361978 and bounce 2131361980; the value between them, 2131361979, is
   * bottom_sliding in the second run.
   */
  public static final int bottom_sides = 2131361978;

  public static final int bounce = 2131361980;

  public static final int boxCheck = 2131361983;

  /**
   * The btn names are split between runs: btnAlbum (2131362002), the second run's btnAreaMeasure
   * (2131362003), then btnCancel (2131362004) back here. In the same way btnStart (2131362023,
   * second run) falls between btnShutter (2131362022) and btnStartFix (2131362024).
   */
  public static final int btnAlbum = 2131362002;

  /**
   * btnCancel (2131362004), the second run's btn_cancel (2131362029) and cancel_button
   * (2131362064) are three separate constants; similar spelling gives no shared value.
   */
  public static final int btnCancel = 2131362004;

  public static final int btnCheck = 2131362005;

  public static final int btnConfirm = 2131362006;

  public static final int btnExit = 2131362009;

  public static final int btnOk = 2131362016;

  public static final int btnRetry = 2131362020;

  public static final int btnShutter = 2131362022;

  public static final int btnStartFix = 2131362024;

  public static final int btnSubmit = 2131362025;

  /**
   * CamelCase btn names sort ahead of btn_ names because uppercase letters have lower codes than
   * the underscore, so btnSubmit (2131362025) directly precedes btn_activity (2131362026).
   */
  public static final int btn_activity = 2131362026;

  public static final int btn_commit = 2131362030;

  public static final int btn_inject_fragment = 2131362033;

  public static final int btn_more = 2131362036;

  public static final int btn_only_query_data = 2131362037;

  public static final int btn_show_origin = 2131362039;

  public static final int bubbleContainer = 2131362042;

  public static final int bubble_description = 2131362044;

  public static final int bubble_image = 2131362045;

  public static final int bubble_moreinfo = 2131362046;

  public static final int bubble_subdescription = 2131362047;

  public static final int bubble_title = 2131362048;

  public static final int button = 2131362049;

  public static final int buttonPanel = 2131362050;

  /**
   * button_0 to button_3 take 2131362051 to 2131362054. With single-digit suffixes the string
   * order matches the number order, so here, unlike the accessibility set, the button_0 value plus
   * n does equal button_n for n from 0 to 3.
   */
  public static final int button_0 = 2131362051;

  public static final int button_1 = 2131362052;

  public static final int button_2 = 2131362053;

  public static final int button_3 = 2131362054;

  public static final int button_play_pause_toggle = 2131362055;

  public static final int button_scan_copy = 2131362056;

  public static final int cameraPreviewView = 2131362057;

  public static final int cancel_action = 2131362063;

  public static final int cancel_button = 2131362064;

  public static final int capture_layout = 2131362066;

  public static final int cardview2 = 2131362067;

  /**
   * From cast_button_type_closed_caption to cast_seek_bar, 24 cast_ constants fill 2131362068
   * through 2131362091 without a gap, ordered by spelling alone.
   */
  public static final int cast_button_type_closed_caption = 2131362068;

  public static final int cast_button_type_custom = 2131362069;

  public static final int cast_button_type_empty = 2131362070;

  public static final int cast_button_type_forward_30_seconds = 2131362071;

  public static final int cast_button_type_mute_toggle = 2131362072;

  public static final int cast_button_type_play_pause_toggle = 2131362073;

  public static final int cast_button_type_rewind_30_seconds = 2131362074;

  public static final int cast_button_type_skip_next = 2131362075;

  public static final int cast_button_type_skip_previous = 2131362076;

  public static final int cast_device_chooser_learn_more = 2131362077;

  public static final int cast_device_chooser_list = 2131362078;

  public static final int cast_device_chooser_progress_bar = 2131362079;

  public static final int cast_device_chooser_search_status = 2131362080;

  public static final int cast_device_chooser_searching = 2131362081;

  public static final int cast_device_chooser_title = 2131362082;

  public static final int cast_device_chooser_wifi_warning = 2131362083;

  public static final int cast_device_chooser_wifi_warning_description = 2131362084;

  public static final int cast_device_chooser_zero_devices = 2131362085;

  public static final int cast_device_chooser_zero_devices_status = 2131362086;

  public static final int cast_featurehighlight_help_text_body_view = 2131362087;

  public static final int cast_featurehighlight_help_text_header_view = 2131362088;

  public static final int cast_featurehighlight_view = 2131362089;

  public static final int cast_notification_id = 2131362090;

  public static final int cast_seek_bar = 2131362091;

  /**
   * cbEnabledMask, cbPage and cbWithImageVideo come before every cb_ name because uppercase
   * letters sort before the underscore. cbWithImageVideo is 2131362094 and cb_attach_camera_mode
   * 2131362096; the value between, 2131362095, is the second run's cb_all.
   */
  public static final int cbEnabledMask = 2131362092;

  public static final int cbPage = 2131362093;

  public static final int cbWithImageVideo = 2131362094;

  public static final int cb_attach_camera_mode = 2131362096;

  public static final int cb_attach_system_mode = 2131362097;

  public static final int cb_auto_video = 2131362098;

  public static final int cb_camera_focus = 2131362099;

  public static final int cb_camera_zoom = 2131362100;

  /**
   * cb_choose_mode (2131362102) follows the second run's cb_check (2131362101), which itself
   * follows cb_camera_zoom (2131362100) from this run.
   */
  public static final int cb_choose_mode = 2131362102;

  public static final int cb_compress = 2131362103;

  public static final int cb_crop = 2131362104;

  public static final int cb_crop_circular = 2131362105;

  public static final int cb_custom_camera = 2131362106;

  public static final int cb_custom_loading = 2131362107;

  public static final int cb_custom_preview = 2131362108;

  public static final int cb_custom_sandbox = 2131362109;

  public static final int cb_editor = 2131362110;

  public static final int cb_fast_select = 2131362111;

  public static final int cb_hide = 2131362112;

  public static final int cb_inject_layout = 2131362113;

  public static final int cb_isCamera = 2131362114;

  public static final int cb_isGif = 2131362115;

  /**
   * cb_not_gif (2131362118) comes after cb_isGif (2131362115) and the second run's cb_merge
   * (2131362116); 2131362117 belongs to neither run.
   */
  public static final int cb_not_gif = 2131362118;

  public static final int cb_only_dir = 2131362119;

  public static final int cb_original = 2131362120;

  public static final int cb_permission_desc = 2131362121;

  public static final int cb_preview_audio = 2131362122;

  public static final int cb_preview_full = 2131362123;

  public static final int cb_preview_img = 2131362124;

  public static final int cb_preview_scale = 2131362125;

  public static final int cb_preview_video = 2131362126;

  /**
   * cb_query_sort_order (2131362127) and cb_selected_anim (2131362129) bracket the second run's
   * cb_select (2131362128), which sorts first as a prefix of cb_selected_anim.
   */
  public static final int cb_query_sort_order = 2131362127;

  public static final int cb_selected_anim = 2131362129;

  public static final int cb_showCropFrame = 2131362130;

  public static final int cb_showCropGrid = 2131362131;

  public static final int cb_single_back = 2131362132;

  public static final int cb_skip_not_gif = 2131362133;

  public static final int cb_styleCrop = 2131362134;

  public static final int cb_system_album = 2131362135;

  public static final int cb_time_axis = 2131362136;

  public static final int cb_video_resume = 2131362137;

  public static final int cb_video_thumbnails = 2131362138;

  public static final int cb_voice = 2131362139;

  public static final int cb_watermark = 2131362140;

  /**
   * center, centerCrop, centerInside and centerPopupContainer fill 2131362141 to 2131362144, the
   * bare name lowest.
   */
  public static final int center = 2131362141;

  public static final int centerCrop = 2131362142;

  public static final int centerInside = 2131362143;

  public static final int centerPopupContainer = 2131362144;

  public static final int chain = 2131362148;

  public static final int check_view = 2131362150;

  public static final int checkbox = 2131362151;

  public static final int checked = 2131362153;

  public static final int chronometer = 2131362155;

  public static final int circle = 2131362156;

  public static final int circle_center = 2131362159;

  /**
   * The cl names alternate between runs by value: cl 2131362160, clForm 2131362165 and clRoolt
   * 2131362171 (second run), clView 2131362179, cl_date_container 2131362183 and cl_download
   * 2131362184 (second run), then cl_root 2131362191.
   */
  public static final int cl = 2131362160;

  public static final int clView = 2131362179;

  public static final int cl_root = 2131362191;

  public static final int clear_text = 2131362192;

  public static final int clockwise = 2131362195;

  public static final int column = 2131362200;

  public static final int column_reverse = 2131362201;

  public static final int compatible = 2131362207;

  public static final int compress = 2131362208;

  public static final int confirm_button = 2131362209;

  public static final int container = 2131362212;

  public static final int container_all = 2131362213;

  public static final int container_current = 2131362214;

  public static final int content = 2131362215;

  public static final int contentPanel = 2131362216;

  public static final int content_container = 2131362218;

  public static final int contiguous = 2131362219;

  public static final int controllers = 2131362220;

  public static final int controls_shadow = 2131362221;

  public static final int controls_wrapper = 2131362222;

  public static final int coordinator = 2131362223;

  public static final int cos = 2131362224;

  public static final int counterclockwise = 2131362225;

  public static final int cover = 2131362226;

  public static final int cover_preview = 2131362227;

  public static final int cover_preview_bg = 2131362228;

  public static final int cpv_video = 2131362231;

  public static final int cpv_voice = 2131362232;

  public static final int cradle = 2131362233;

  public static final int current = 2131362235;

  public static final int custom = 2131362236;

  public static final int customPanel = 2131362237;

  public static final int cut = 2131362238;

  public static final int dark = 2131362239;

  public static final int dataBinding = 2131362240;

  public static final int dateSelectorView = 2131362241;

  public static final int dateView = 2131362242;

  /**
   * dateView1 and dateView2 follow dateView (2131362242) at 2131362243 and 2131362244.
   */
  public static final int dateView1 = 2131362243;

  public static final int dateView2 = 2131362244;

  public static final int date_picker_actions = 2131362245;

  /**
   * day and day1 to day7 occupy eight values in a row, 2131362246 to 2131362253, so the day value
   * plus n equals dayn for n from 1 to 7; this holds only because no other name in either run
   * sorts among them.
   */
  public static final int day = 2131362246;

  public static final int day1 = 2131362247;

  public static final int day2 = 2131362248;

  public static final int day3 = 2131362249;

  public static final int day4 = 2131362250;

  public static final int day5 = 2131362251;

  public static final int day6 = 2131362252;

  public static final int day7 = 2131362253;

  public static final int decelerate = 2131362258;

  public static final int decelerateAndComplete = 2131362259;

  public static final int decor_content_parent = 2131362260;

  public static final int default_activity_button = 2131362261;

  public static final int deltaRelative = 2131362265;

  public static final int desc_head = 2131362268;

  public static final int design_bottom_sheet = 2131362269;

  public static final int design_menu_item_action_area = 2131362270;

  public static final int design_menu_item_action_area_stub = 2131362271;

  public static final int design_menu_item_text = 2131362272;

  public static final int design_navigation_view = 2131362273;

  public static final int dialog_button = 2131362275;

  public static final int disjoint = 2131362281;

  public static final int done_button = 2131362283;

  /**
   * The six drag constants run from 2131362286 to 2131362291 in alphabetical order, Down, End,
   * Left, Right, Start, Up, so numeric order says nothing about which directions are opposites.
   */
  public static final int dragDown = 2131362286;

  public static final int dragEnd = 2131362287;

  public static final int dragLeft = 2131362288;

  public static final int dragRight = 2131362289;

  public static final int dragStart = 2131362290;

  public static final int dragUp = 2131362291;

  public static final int drawerContentContainer = 2131362292;

  public static final int drawerLayout = 2131362293;

  public static final int dropdown_menu = 2131362296;

  public static final int duration_image_tip = 2131362297;

  public static final int duration_progressbar = 2131362298;

  /**
   * easeIn, easeInOut and easeOut take 2131362299 to 2131362301; easeIn comes first as a prefix of
   * easeInOut.
   */
  public static final int easeIn = 2131362299;

  public static final int easeInOut = 2131362300;

  public static final int easeOut = 2131362301;

  public static final int edit_query = 2131362304;

  public static final int elastic = 2131362305;

  public static final int embed = 2131362306;

  public static final int enable_service_text = 2131362308;

  public static final int end = 2131362309;

  public static final int endToStart = 2131362310;

  public static final int end_padder = 2131362311;

  public static final int end_text = 2131362312;

  public static final int end_text_container = 2131362313;

  /**
   * et (2131362318) and etContent (2131362345) are 27 apart, and no field in either run takes a
   * value between them.
   */
  public static final int et = 2131362318;

  public static final int etContent = 2131362345;

  public static final int etDate = 2131362352;

  public static final int etInput = 2131362376;

  public static final int etNum = 2131362395;

  /**
   * etPre (2131362404) and etPrefix (2131362405) are separate constants; one name being the start
   * of the other only makes them neighbours.
   */
  public static final int etPre = 2131362404;

  public static final int etPrefix = 2131362405;

  public static final int etSearch = 2131362416;

  public static final int et_altitude = 2131362452;

  /**
   * The six et_d, et_dm and et_dms constants take 2131362457 to 2131362462; shorter names sort
   * first, so et_d_d is lowest and et_dms_s highest.
   */
  public static final int et_d_d = 2131362457;

  public static final int et_dm_d = 2131362458;

  public static final int et_dm_m = 2131362459;

  public static final int et_dms_d = 2131362460;

  public static final int et_dms_m = 2131362461;

  public static final int et_dms_s = 2131362462;

  public static final int et_input = 2131362463;

  /**
   * The 50 exo_ constants from exo_ad_overlay to exo_vr use every value from 2131362474 through
   * 2131362523, with no gap.
   */
  public static final int exo_ad_overlay = 2131362474;

  public static final int exo_artwork = 2131362475;

  public static final int exo_audio_track = 2131362476;

  public static final int exo_basic_controls = 2131362477;

  public static final int exo_bottom_bar = 2131362478;

  public static final int exo_buffering = 2131362479;

  public static final int exo_center_controls = 2131362480;

  public static final int exo_check = 2131362481;

  public static final int exo_content_frame = 2131362482;

  public static final int exo_controller = 2131362483;

  public static final int exo_controller_placeholder = 2131362484;

  public static final int exo_controls_background = 2131362485;

  public static final int exo_duration = 2131362486;

  public static final int exo_error_message = 2131362487;

  public static final int exo_extra_controls = 2131362488;

  public static final int exo_extra_controls_scroll_view = 2131362489;

  public static final int exo_ffwd = 2131362490;

  public static final int exo_ffwd_with_amount = 2131362491;

  public static final int exo_fullscreen = 2131362492;

  public static final int exo_icon = 2131362493;

  public static final int exo_image = 2131362494;

  public static final int exo_main_text = 2131362495;

  public static final int exo_minimal_controls = 2131362496;

  public static final int exo_minimal_fullscreen = 2131362497;

  public static final int exo_next = 2131362498;

  public static final int exo_overflow_hide = 2131362499;

  public static final int exo_overflow_show = 2131362500;

  public static final int exo_overlay = 2131362501;

  public static final int exo_pause = 2131362502;

  public static final int exo_play = 2131362503;

  public static final int exo_play_pause = 2131362504;

  public static final int exo_playback_speed = 2131362505;

  public static final int exo_position = 2131362506;

  public static final int exo_prev = 2131362507;

  public static final int exo_progress = 2131362508;

  public static final int exo_progress_placeholder = 2131362509;

  public static final int exo_repeat_toggle = 2131362510;

  public static final int exo_rew = 2131362511;

  public static final int exo_rew_with_amount = 2131362512;

  public static final int exo_settings = 2131362513;

  public static final int exo_settings_listview = 2131362514;

  public static final int exo_shuffle = 2131362515;

  public static final int exo_shutter = 2131362516;

  public static final int exo_sub_text = 2131362517;

  /**
   * exo_subtitle (2131362518) and exo_subtitles (2131362519) differ by one letter and by one in
   * value; dropping or adding the trailing s quietly selects the other constant.
   */
  public static final int exo_subtitle = 2131362518;

  public static final int exo_subtitles = 2131362519;

  public static final int exo_text = 2131362520;

  public static final int exo_time = 2131362521;

  public static final int exo_track_selection_view = 2131362522;

  public static final int exo_vr = 2131362523;

  public static final int expand_activities_button = 2131362524;

  public static final int expanded_controller_layout = 2131362525;

  public static final int expanded_menu = 2131362526;

  public static final int fade = 2131362528;

  public static final int fast = 2131362529;

  /**
   * fill, fillCenter, fillEnd and fillStart are 2131362531 to 2131362534, but filled is
   * 2131362537, since its lowercase e sorts after the capitals in the other names; 2131362535 and
   * 2131362536 belong to neither run.
   */
  public static final int fill = 2131362531;

  public static final int fillCenter = 2131362532;

  public static final int fillEnd = 2131362533;

  public static final int fillStart = 2131362534;

  public static final int filled = 2131362537;

  public static final int fingerDragHelper = 2131362538;

  public static final int first_image = 2131362539;

  public static final int fit = 2131362540;

  /**
   * fitCenter, fitEnd and fitStart take 2131362541 to 2131362543, while fitXY is 2131362545, with
   * 2131362544 in neither run.
   */
  public static final int fitCenter = 2131362541;

  public static final int fitEnd = 2131362542;

  public static final int fitStart = 2131362543;

  public static final int fitXY = 2131362545;

  public static final int fiv = 2131362546;

  public static final int fixed = 2131362547;

  public static final int fixed_bottom_navigation_badge = 2131362548;

  public static final int fixed_bottom_navigation_container = 2131362549;

  public static final int fixed_bottom_navigation_icon = 2131362550;

  public static final int fixed_bottom_navigation_icon_container = 2131362551;

  public static final int fixed_bottom_navigation_title = 2131362552;

  public static final int fixed_height = 2131362553;

  public static final int fixed_width = 2131362554;

  /**
   * flArrow is 2131362565, ten above the second run's fl (2131362555); flBottom (2131362566) is
   * followed by the second run's flBottomMenu (2131362567).
   */
  public static final int flArrow = 2131362565;

  public static final int flBottom = 2131362566;

  public static final int flCamera = 2131362570;

  public static final int flClose = 2131362572;

  /**
   * flContainer (2131362573), the second run's flContent (2131362574) and fl_container
   * (2131362614) are three constants; flContainer and fl_container differ only in case and an
   * underscore yet lie 41 apart.
   */
  public static final int flContainer = 2131362573;

  public static final int flEmpty = 2131362584;

  public static final int flFlag = 2131362585;

  public static final int flSearch = 2131362605;

  public static final int flTop = 2131362607;

  public static final int fl_container = 2131362614;

  public static final int flex_end = 2131362618;

  public static final int flex_start = 2131362619;

  public static final int flip = 2131362621;

  public static final int floating = 2131362622;

  public static final int flowerFrameCamera = 2131362623;

  public static final int flowerFrameRecognizing = 2131362624;

  public static final int fm_center_progress_container = 2131362625;

  public static final int fm_image_show_origin_container = 2131362626;

  public static final int focus_view = 2131362627;

  public static final int folder_list = 2131362628;

  public static final int footer = 2131362629;

  public static final int forever = 2131362631;

  public static final int formatted = 2131362633;

  public static final int fragment_container = 2131362634;

  public static final int fragment_container_view_tag = 2131362635;

  public static final int fullPopupContainer = 2131362636;

  public static final int full_id = 2131362637;

  public static final int fullscreen = 2131362638;

  public static final int fullscreen_header = 2131362639;

  public static final int ghost_view = 2131362641;

  public static final int ghost_view_holder = 2131362642;

  public static final int glide_custom_view_target_tag = 2131362643;

  public static final int gone = 2131362644;

  public static final int grayscale = 2131362650;

  /**
   * group_divider (2131362676) is followed by the second run's guide (2131362678) and guideline
   * (2131362685); 2131362677 is in neither run.
   */
  public static final int group_divider = 2131362676;

  public static final int header_title = 2131362698;

  public static final int hierarchy = 2131362702;

  public static final int high_quality = 2131362703;

  public static final int home = 2131362706;

  public static final int home_toolbar = 2131362708;

  public static final int honorRequest = 2131362709;

  public static final int horizontal = 2131362710;

  /**
   * hour, hour1 and hour2 take 2131362711 to 2131362713, the bare name lowest because digits sort
   * after the end of a shorter name.
   */
  public static final int hour = 2131362711;

  public static final int hour1 = 2131362712;

  public static final int hour2 = 2131362713;

  public static final int icon = 2131362715;

  public static final int icon_group = 2131362717;

  public static final int icon_only = 2131362718;

  public static final int icon_view = 2131362719;

  public static final int ignore = 2131362721;

  public static final int ignoreRequest = 2131362722;

  public static final int ilv_lat = 2131362723;

  public static final int ilv_lng = 2131362724;

  /**
   * image is 2131362725 and imageView 2131362727, while the second run's image_view is 2131362731;
   * imageView and image_view are separate constants four apart.
   */
  public static final int image = 2131362725;

  public static final int imageView = 2131362727;

  public static final int image_flash = 2131362728;

  public static final int image_scan_back = 2131362729;

  public static final int image_switch = 2131362730;

  public static final int image_view_crop = 2131362732;

  public static final int image_view_logo = 2131362733;

  public static final int image_view_state_aspect_ratio = 2131362734;

  public static final int image_view_state_rotate = 2131362735;

  public static final int image_view_state_scale = 2131362736;

  public static final int imgCloseButton = 2131362738;

  public static final int img_download = 2131362745;

  public static final int immersion_fits_layout_overlap = 2131362756;

  public static final int immersion_navigation_bar_view = 2131362757;

  public static final int immersion_status_bar_view = 2131362758;

  public static final int indeterminate = 2131362766;

  public static final int info = 2131362767;

  public static final int invisible = 2131362770;

  public static final int inward = 2131362771;

  public static final int isexpand = 2131362772;

  public static final int italic = 2131362773;

  /**
   * item_touch_helper_previous_elevation (2131362776) is followed directly by the second run's iv
   * (2131362777).
   */
  public static final int item_touch_helper_previous_elevation = 2131362776;

  /**
   * The camelCase iv names of this run start at ivBox (2131362802); lower iv values, such as iv
   * (2131362777) and ivBack (2131362796), belong to the second run.
   */
  public static final int ivBox = 2131362802;

  public static final int ivCamera = 2131362809;

  public static final int ivCancel = 2131362812;

  public static final int ivDel = 2131362831;

  public static final int ivEditor = 2131362846;

  public static final int ivErrPlaceholder = 2131362847;

  public static final int ivImage = 2131362871;

  public static final int ivNextMonth = 2131362891;

  public static final int ivOk = 2131362893;

  public static final int ivPhoto = 2131362897;

  public static final int ivPic = 2131362898;

  public static final int ivPicture = 2131362899;

  public static final int ivPlay = 2131362903;

  public static final int ivPreMonth = 2131362905;

  public static final int ivRightClose = 2131362921;

  public static final int ivSearch = 2131362923;

  public static final int ivShare = 2131362926;

  public static final int ivStart = 2131362935;

  public static final int ivSuccessPlaceholder = 2131362940;

  public static final int ivVideoPlay = 2131362960;

  /**
   * iv_copy (2131362973) lies between the second run's iv_close (2131362972) and iv_del
   * (2131362974).
   */
  public static final int iv_copy = 2131362973;

  public static final int iv_e_n = 2131362977;

  public static final int iv_file = 2131362979;

  public static final int iv_light = 2131362984;

  public static final int iv_mask = 2131362988;

  public static final int iv_photo = 2131362989;

  public static final int iv_play_back = 2131362990;

  public static final int iv_play_fast = 2131362991;

  public static final int iv_play_video = 2131362992;

  public static final int iv_select = 2131362993;

  /**
   * jumpToEnd, jumpToStart and jump_ad take 2131362999 to 2131363001; the capital T sorts before
   * the underscore, putting jump_ad last.
   */
  public static final int jumpToEnd = 2131362999;

  public static final int jumpToStart = 2131363000;

  public static final int jump_ad = 2131363001;

  public static final int justified = 2131363002;

  public static final int labeled = 2131363003;

  public static final int layer_animation = 2131363004;

  public static final int layout = 2131363005;

  public static final int layout_aspect_ratio = 2131363007;

  public static final int layout_bottom = 2131363008;

  public static final int layout_rotate_wheel = 2131363009;

  public static final int layout_scale_wheel = 2131363010;

  public static final int layout_scan_title = 2131363011;

  public static final int layout_top = 2131363012;

  /**
   * left is 2131363013 and leftToRight 2131363015, with 2131363014 in neither run; left_back
   * follows at 2131363016.
   */
  public static final int left = 2131363013;

  public static final int leftToRight = 2131363015;

  public static final int left_back = 2131363016;

  /**
   * From light (2131363017) to linear (2131363279) this run jumps by 262; the second run's line
   * (2131363018) through lineTrackName (2131363237) sit inside that span.
   */
  public static final int light = 2131363017;

  public static final int linear = 2131363279;

  public static final int listMode = 2131363280;

  public static final int list_item = 2131363281;

  public static final int list_item_container_audio = 2131363283;

  public static final int list_item_container_video = 2131363284;

  public static final int live_indicator_dot = 2131363285;

  public static final int live_indicator_text = 2131363286;

  public static final int live_indicators = 2131363287;

  /**
   * llBottomView (2131363302) sits among second-run ll names such as llAllSelect (2131363293) and
   * llCommonMenu (2131363306).
   */
  public static final int llBottomView = 2131363302;

  public static final int llShare = 2131363374;

  public static final int llWeek = 2131363396;

  public static final int ll_container = 2131363422;

  public static final int ll_loading = 2131363429;

  public static final int ll_play_menu = 2131363434;

  public static final int ll_select_video_size = 2131363440;

  public static final int ll_title_container = 2131363445;

  /**
   * loadView (2131363452) and loadview (2131363461) differ only in the case of one letter and are
   * nine apart; the four load_more_ constants and the loading names take the values between.
   */
  public static final int loadProgress = 2131363451;

  public static final int loadView = 2131363452;

  public static final int load_more_load_complete_view = 2131363453;

  public static final int load_more_load_end_view = 2131363454;

  public static final int load_more_load_fail_view = 2131363455;

  public static final int load_more_loading_view = 2131363456;

  public static final int loading = 2131363457;

  public static final int loading_indicator = 2131363458;

  public static final int loading_progress = 2131363459;

  public static final int loading_text = 2131363460;

  public static final int loadview = 2131363461;

  public static final int location_auth_btn = 2131363463;

  public static final int lock_screen = 2131363466;

  public static final int low_quality = 2131363467;

  /**
   * The digit in m3_side_sheet (2131363468) sorts before any letter, placing it just ahead of
   * magical (2131363469), which is followed by the second run's map (2131363470).
   */
  public static final int m3_side_sheet = 2131363468;

  public static final int magical = 2131363469;

  /**
   * marquee (2131363480) follows the second run's marker_drawer (2131363479).
   */
  public static final int marquee = 2131363480;

  public static final int masked = 2131363482;

  public static final int match_parent = 2131363483;

  /**
   * The 20 material_ constants, from material_clock_display to material_value_index, take
   * 2131363484 through 2131363503 without a gap.
   */
  public static final int material_clock_display = 2131363484;

  public static final int material_clock_display_and_toggle = 2131363485;

  public static final int material_clock_face = 2131363486;

  public static final int material_clock_hand = 2131363487;

  public static final int material_clock_level = 2131363488;

  public static final int material_clock_period_am_button = 2131363489;

  public static final int material_clock_period_pm_button = 2131363490;

  public static final int material_clock_period_toggle = 2131363491;

  public static final int material_hour_text_input = 2131363492;

  public static final int material_hour_tv = 2131363493;

  public static final int material_label = 2131363494;

  public static final int material_minute_text_input = 2131363495;

  public static final int material_minute_tv = 2131363496;

  public static final int material_textinput_timepicker = 2131363497;

  public static final int material_timepicker_cancel_button = 2131363498;

  public static final int material_timepicker_container = 2131363499;

  public static final int material_timepicker_mode_button = 2131363500;

  public static final int material_timepicker_ok_button = 2131363501;

  public static final int material_timepicker_view = 2131363502;

  public static final int material_value_index = 2131363503;

  public static final int matrix = 2131363504;

  public static final int media_actions = 2131363506;

  public static final int media_controller_compat_view_tag = 2131363507;

  public static final int menu_crop = 2131363509;

  public static final int menu_loader = 2131363510;

  public static final int message = 2131363511;

  public static final int messageText = 2131363512;

  public static final int middle = 2131363513;

  /**
   * min, min1 and min2 take 2131363514 to 2131363516; mini (2131363517) and minus (2131363518)
   * come after because digits sort before the letter i.
   */
  public static final int min = 2131363514;

  public static final int min1 = 2131363515;

  public static final int min2 = 2131363516;

  public static final int mini = 2131363517;

  public static final int minus = 2131363518;

  /**
   * The five mode_ constants take 2131363519 to 2131363523; mode_fixed numbers below
   * mode_fixed_no_title because it is that name's prefix.
   */
  public static final int mode_default = 2131363519;

  public static final int mode_fixed = 2131363520;

  public static final int mode_fixed_no_title = 2131363521;

  public static final int mode_shifting = 2131363522;

  public static final int mode_shifting_no_title = 2131363523;

  /**
   * month, month1, month2, monthAdd, monthMinus and month_grid take 2131363525 to 2131363530 in a
   * row, ordered digits, then capitals, then the underscore.
   */
  public static final int month = 2131363525;

  public static final int month1 = 2131363526;

  public static final int month2 = 2131363527;

  public static final int monthAdd = 2131363528;

  public static final int monthMinus = 2131363529;

  public static final int month_grid = 2131363530;

  public static final int month_navigation_bar = 2131363531;

  public static final int month_navigation_fragment_toggle = 2131363532;

  public static final int month_navigation_next = 2131363533;

  public static final int month_navigation_previous = 2131363534;

  public static final int month_title = 2131363535;

  /**
   * motion_base (2131363537) follows the second run's motionLayout (2131363536).
   */
  public static final int motion_base = 2131363537;

  /**
   * The 53 mr_ constants, from mr_art to mr_volume_slider, fill 2131363538 through 2131363590
   * without a gap.
   */
  public static final int mr_art = 2131363538;

  public static final int mr_cast_checkbox = 2131363539;

  public static final int mr_cast_close_button = 2131363540;

  public static final int mr_cast_divider = 2131363541;

  public static final int mr_cast_group_icon = 2131363542;

  public static final int mr_cast_group_name = 2131363543;

  public static final int mr_cast_group_progress_bar = 2131363544;

  public static final int mr_cast_header_name = 2131363545;

  public static final int mr_cast_list = 2131363546;

  public static final int mr_cast_meta_art = 2131363547;

  public static final int mr_cast_meta_background = 2131363548;

  public static final int mr_cast_meta_black_scrim = 2131363549;

  public static final int mr_cast_meta_subtitle = 2131363550;

  public static final int mr_cast_meta_title = 2131363551;

  public static final int mr_cast_mute_button = 2131363552;

  public static final int mr_cast_route_icon = 2131363553;

  public static final int mr_cast_route_name = 2131363554;

  public static final int mr_cast_route_progress_bar = 2131363555;

  public static final int mr_cast_stop_button = 2131363556;

  public static final int mr_cast_volume_layout = 2131363557;

  public static final int mr_cast_volume_slider = 2131363558;

  public static final int mr_chooser_list = 2131363559;

  public static final int mr_chooser_route_desc = 2131363560;

  public static final int mr_chooser_route_icon = 2131363561;

  public static final int mr_chooser_route_name = 2131363562;

  public static final int mr_chooser_route_progress_bar = 2131363563;

  public static final int mr_chooser_title = 2131363564;

  public static final int mr_close = 2131363565;

  public static final int mr_control_divider = 2131363566;

  public static final int mr_control_playback_ctrl = 2131363567;

  public static final int mr_control_subtitle = 2131363568;

  public static final int mr_control_title = 2131363569;

  public static final int mr_control_title_container = 2131363570;

  public static final int mr_custom_control = 2131363571;

  public static final int mr_default_control = 2131363572;

  public static final int mr_dialog_area = 2131363573;

  public static final int mr_expandable_area = 2131363574;

  public static final int mr_group_expand_collapse = 2131363575;

  public static final int mr_group_volume_route_name = 2131363576;

  public static final int mr_media_main_control = 2131363577;

  public static final int mr_name = 2131363578;

  public static final int mr_picker_close_button = 2131363579;

  public static final int mr_picker_header_name = 2131363580;

  public static final int mr_picker_list = 2131363581;

  public static final int mr_picker_route_icon = 2131363582;

  public static final int mr_picker_route_name = 2131363583;

  public static final int mr_picker_route_progress_bar = 2131363584;

  public static final int mr_playback_control = 2131363585;

  public static final int mr_title_bar = 2131363586;

  public static final int mr_volume_control = 2131363587;

  public static final int mr_volume_group_list = 2131363588;

  public static final int mr_volume_item_icon = 2131363589;

  public static final int mr_volume_slider = 2131363590;

  /**
   * The 23 mtrl_ constants, from mtrl_anchor_parent to mtrl_view_tag_bottom_padding, fill
   * 2131363595 through 2131363617 without a gap.
   */
  public static final int mtrl_anchor_parent = 2131363595;

  public static final int mtrl_calendar_day_selector_frame = 2131363596;

  public static final int mtrl_calendar_days_of_week = 2131363597;

  public static final int mtrl_calendar_frame = 2131363598;

  public static final int mtrl_calendar_main_pane = 2131363599;

  public static final int mtrl_calendar_months = 2131363600;

  public static final int mtrl_calendar_selection_frame = 2131363601;

  public static final int mtrl_calendar_text_input_frame = 2131363602;

  public static final int mtrl_calendar_year_selector_frame = 2131363603;

  public static final int mtrl_card_checked_layer_id = 2131363604;

  public static final int mtrl_child_content_container = 2131363605;

  public static final int mtrl_internal_children_alpha_tag = 2131363606;

  public static final int mtrl_motion_snapshot_view = 2131363607;

  public static final int mtrl_picker_fullscreen = 2131363608;

  public static final int mtrl_picker_header = 2131363609;

  public static final int mtrl_picker_header_selection_text = 2131363610;

  public static final int mtrl_picker_header_title_and_selection = 2131363611;

  public static final int mtrl_picker_header_toggle = 2131363612;

  public static final int mtrl_picker_text_input_date = 2131363613;

  public static final int mtrl_picker_text_input_range_end = 2131363614;

  public static final int mtrl_picker_text_input_range_start = 2131363615;

  public static final int mtrl_picker_title_text = 2131363616;

  public static final int mtrl_view_tag_bottom_padding = 2131363617;

  public static final int multiply = 2131363619;

  public static final int music_seek_bar = 2131363620;

  public static final int navigation_bar_item_active_indicator_view = 2131363624;

  public static final int navigation_bar_item_icon_container = 2131363625;

  public static final int navigation_bar_item_icon_view = 2131363626;

  public static final int navigation_bar_item_labels_group = 2131363627;

  public static final int navigation_bar_item_large_label_view = 2131363628;

  public static final int navigation_bar_item_small_label_view = 2131363629;

  public static final int navigation_header_container = 2131363630;

  /**
   * negativeBtn and negativeLayout are 2131363631 and 2131363632, mirroring positiveBtn and
   * positiveLayout at 2131363699 and 2131363700; each pair is adjacent only through sorting.
   */
  public static final int negativeBtn = 2131363631;

  public static final int negativeLayout = 2131363632;

  public static final int never = 2131363634;

  public static final int no_cache = 2131363637;

  public static final int none = 2131363638;

  public static final int normal = 2131363639;

  public static final int notification_background = 2131363640;

  public static final int notification_main_column = 2131363641;

  public static final int notification_main_column_container = 2131363642;

  public static final int nowrap = 2131363643;

  public static final int numTxt = 2131363650;

  public static final int off = 2131363654;

  public static final int on = 2131363657;

  public static final int onAttachStateChangeListener = 2131363658;

  public static final int onDateChanged = 2131363659;

  public static final int ordinary = 2131363666;

  public static final int outline = 2131363667;

  public static final int outmost_container = 2131363668;

  public static final int outward = 2131363669;

  public static final int oval = 2131363670;

  public static final int packed = 2131363671;

  public static final int pager = 2131363672;

  public static final int parallax = 2131363673;

  public static final int parent = 2131363674;

  public static final int parentPanel = 2131363675;

  public static final int parentRelative = 2131363676;

  public static final int parent_matrix = 2131363677;

  public static final int password_toggle = 2131363678;

  public static final int path = 2131363679;

  public static final int pathRelative = 2131363680;

  public static final int percent = 2131363684;

  public static final int performance = 2131363685;

  public static final int permissionIcon = 2131363686;

  public static final int permissionText = 2131363687;

  public static final int permissionsLayout = 2131363688;

  public static final int photoView = 2131363689;

  public static final int photoViewContainer = 2131363690;

  public static final int picture_img = 2131363691;

  public static final int pin = 2131363692;

  public static final int placeholderView = 2131363693;

  public static final int plain = 2131363694;

  public static final int playerView = 2131363695;

  public static final int plus = 2131363696;

  public static final int position = 2131363697;

  public static final int positionPopupContainer = 2131363698;

  public static final int positiveBtn = 2131363699;

  public static final int positiveLayout = 2131363700;

  public static final int postLayout = 2131363701;

  public static final int pressed = 2131363704;

  public static final int previewView = 2131363705;

  public static final int preview_image = 2131363706;

  public static final int preview_layout = 2131363707;

  /**
   * progress_circular (2131363713) and progress_layout (2131363715) are interleaved with the
   * second run's progress (2131363708), progressBar (2131363709), progress_bar (2131363712) and
   * progress_horizontal (2131363714); progressBar and progress_bar are separate constants three
   * apart.
   */
  public static final int progress_circular = 2131363713;

  public static final int progress_layout = 2131363715;

  public static final int progress_view = 2131363716;

  /**
   * The 16 ps_ constants, from ps_complete_select to ps_tv_video, fill 2131363717 through
   * 2131363732.
   */
  public static final int ps_complete_select = 2131363717;

  public static final int ps_iv_arrow = 2131363718;

  public static final int ps_iv_delete = 2131363719;

  public static final int ps_iv_left_back = 2131363720;

  public static final int ps_rl_album_bg = 2131363721;

  public static final int ps_rl_album_click = 2131363722;

  public static final int ps_tv_cancel = 2131363723;

  public static final int ps_tv_complete = 2131363724;

  public static final int ps_tv_editor = 2131363725;

  public static final int ps_tv_photo = 2131363726;

  public static final int ps_tv_preview = 2131363727;

  public static final int ps_tv_select_num = 2131363728;

  public static final int ps_tv_selected = 2131363729;

  public static final int ps_tv_selected_word = 2131363730;

  public static final int ps_tv_title = 2131363731;

  public static final int ps_tv_video = 2131363732;

  public static final int radio = 2131363733;

  /**
   * rbCheck is 2131363741, and the 41 rb_ constants that follow, from rb_activity_result to
   * rb_white_style, fill 2131363742 through 2131363782 without a gap.
   */
  public static final int rbCheck = 2131363741;

  public static final int rb_activity_result = 2131363742;

  public static final int rb_all = 2131363743;

  public static final int rb_alpha = 2131363744;

  public static final int rb_ar = 2131363745;

  public static final int rb_audio = 2131363746;

  public static final int rb_callback_result = 2131363747;

  public static final int rb_coil = 2131363748;

  /**
   * rb_crop_16to9 (2131363749) numbers below rb_crop_1to1 (2131363750) because the character 6
   * sorts before t; the ratio written in a name says nothing about the value's order.
   */
  public static final int rb_crop_16to9 = 2131363749;

  public static final int rb_crop_1to1 = 2131363750;

  public static final int rb_crop_3to2 = 2131363751;

  public static final int rb_crop_3to4 = 2131363752;

  public static final int rb_crop_default = 2131363753;

  public static final int rb_cs = 2131363754;

  public static final int rb_de = 2131363755;

  public static final int rb_default = 2131363756;

  public static final int rb_default_style = 2131363757;

  public static final int rb_exo_player = 2131363758;

  public static final int rb_fr = 2131363759;

  public static final int rb_glide = 2131363760;

  public static final int rb_ijk_player = 2131363761;

  public static final int rb_image = 2131363762;

  public static final int rb_jpan = 2131363763;

  public static final int rb_ka = 2131363764;

  public static final int rb_kk = 2131363765;

  public static final int rb_launcher_result = 2131363766;

  public static final int rb_media_player = 2131363767;

  public static final int rb_num_style = 2131363768;

  public static final int rb_photo_default_animation = 2131363769;

  public static final int rb_photo_up_animation = 2131363770;

  public static final int rb_picasso = 2131363771;

  public static final int rb_portugal = 2131363772;

  public static final int rb_ru = 2131363773;

  public static final int rb_slide_in = 2131363774;

  public static final int rb_spanish = 2131363775;

  public static final int rb_system = 2131363776;

  public static final int rb_system_player = 2131363777;

  public static final int rb_tw = 2131363778;

  public static final int rb_us = 2131363779;

  public static final int rb_video = 2131363780;

  public static final int rb_we_chat_style = 2131363781;

  public static final int rb_white_style = 2131363782;

  public static final int rectangles = 2131363784;

  public static final int recycler = 2131363788;

  public static final int recycler_gallery = 2131363790;

  public static final int refresh = 2131363791;

  public static final int relRecordView = 2131363793;

  public static final int remindBannerRoot = 2131363800;

  public static final int reverseSawtooth = 2131363806;

  /**
   * The nine rgb_ constants take 2131363807 to 2131363815 in a row.
   */
  public static final int rgb_animation = 2131363807;

  public static final int rgb_crop = 2131363808;

  public static final int rgb_engine = 2131363809;

  public static final int rgb_language = 2131363810;

  public static final int rgb_list_anim = 2131363811;

  public static final int rgb_photo_mode = 2131363812;

  public static final int rgb_result = 2131363813;

  public static final int rgb_style = 2131363814;

  public static final int rgb_video_player = 2131363815;

  /**
   * right is 2131363817, then the second run's rightMenu (2131363820) and this run's rightToLeft,
   * right_icon and right_side at 2131363821 to 2131363823; 2131363818 and 2131363819 are in
   * neither run.
   */
  public static final int right = 2131363817;

  public static final int rightToLeft = 2131363821;

  public static final int right_icon = 2131363822;

  public static final int right_side = 2131363823;

  public static final int rl_title_bar = 2131363826;

  /**
   * rootView, rootViewBg and rootViewCl take 2131363830 to 2131363832.
   */
  public static final int rootView = 2131363830;

  public static final int rootViewBg = 2131363831;

  public static final int rootViewCl = 2131363832;

  public static final int rotate_scroll_wheel = 2131363833;

  public static final int round = 2131363834;

  public static final int round_group = 2131363835;

  public static final int rounded = 2131363836;

  public static final int row = 2131363837;

  public static final int row_index_key = 2131363838;

  public static final int row_reverse = 2131363839;

  public static final int rvBar = 2131363843;

  public static final int rvBarLine = 2131363844;

  public static final int rvHotSpecies = 2131363856;

  public static final int rvLine = 2131363859;

  public static final int rvResults = 2131363877;

  public static final int rvTab = 2131363884;

  public static final int rv_select = 2131363911;

  public static final int rv_topbar = 2131363915;

  public static final int save_non_transition_alpha = 2131363924;

  public static final int save_overlay_view = 2131363925;

  public static final int sawtooth = 2131363926;

  public static final int scale = 2131363927;

  public static final int scale_scroll_wheel = 2131363928;

  public static final int scanLine = 2131363929;

  public static final int screen = 2131363930;

  public static final int scrollIndicatorDown = 2131363932;

  public static final int scrollIndicatorUp = 2131363933;

  public static final int scrollView = 2131363934;

  public static final int scrollable = 2131363935;

  /**
   * searchView (2131363937) follows the second run's search (2131363936) and precedes the 24
   * search_ constants, which fill 2131363938 through 2131363961; a capital V sorts before the
   * underscore.
   */
  public static final int searchView = 2131363937;

  public static final int search_badge = 2131363938;

  public static final int search_bar = 2131363939;

  public static final int search_bar_text_view = 2131363940;

  public static final int search_button = 2131363941;

  public static final int search_close_btn = 2131363942;

  public static final int search_edit_frame = 2131363943;

  public static final int search_go_btn = 2131363944;

  public static final int search_mag_icon = 2131363945;

  public static final int search_plate = 2131363946;

  public static final int search_src_text = 2131363947;

  public static final int search_view_background = 2131363948;

  public static final int search_view_clear_button = 2131363949;

  public static final int search_view_content_container = 2131363950;

  public static final int search_view_divider = 2131363951;

  public static final int search_view_dummy_toolbar = 2131363952;

  public static final int search_view_edit_text = 2131363953;

  public static final int search_view_header_container = 2131363954;

  public static final int search_view_root = 2131363955;

  public static final int search_view_scrim = 2131363956;

  public static final int search_view_search_prefix = 2131363957;

  public static final int search_view_status_bar_spacer = 2131363958;

  public static final int search_view_toolbar = 2131363959;

  public static final int search_view_toolbar_container = 2131363960;

  public static final int search_voice_btn = 2131363961;

  /**
   * second, second1 and second2 take 2131363962 to 2131363964, following the same pattern as hour
   * and min.
   */
  public static final int second = 2131363962;

  public static final int second1 = 2131363963;

  public static final int second2 = 2131363964;

  public static final int seek_bar = 2131363965;

  public static final int seek_bar_indicators = 2131363966;

  public static final int select_click_area = 2131363967;

  public static final int select_dialog_listview = 2131363968;

  public static final int selected = 2131363969;

  public static final int selection_type = 2131363970;

  public static final int sh_progress_text = 2131363971;

  public static final int sh_progress_view = 2131363972;

  /**
   * The five shifting_bottom_navigation_ constants (2131363973 to 2131363977) carry the same
   * suffixes in the same order as the five fixed_bottom_navigation_ ones (2131362548 to
   * 2131362552), so matching names differ by 1425 in every pair; that holds only because both sets
   * are gapless and sorted alike.
   */
  public static final int shifting_bottom_navigation_badge = 2131363973;

  public static final int shifting_bottom_navigation_container = 2131363974;

  public static final int shifting_bottom_navigation_icon = 2131363975;

  public static final int shifting_bottom_navigation_icon_container = 2131363976;

  public static final int shifting_bottom_navigation_title = 2131363977;

  public static final int shortcut = 2131363978;

  public static final int sides = 2131363982;

  public static final int sin = 2131363983;

  public static final int slide = 2131363987;

  public static final int slow = 2131363988;

  public static final int small_close = 2131363989;

  public static final int small_id = 2131363990;

  public static final int snackbar_action = 2131363992;

  public static final int snackbar_text = 2131363993;

  public static final int space_around = 2131363998;

  public static final int space_between = 2131363999;

  public static final int spacer = 2131364000;

  public static final int special_effects_controller_view_tag = 2131364001;

  public static final int spherical_gl_surface_view = 2131364007;

  public static final int spline = 2131364008;

  public static final int split_action_bar = 2131364009;

  public static final int spread = 2131364010;

  public static final int spread_inside = 2131364011;

  public static final int square = 2131364012;

  public static final int src_atop = 2131364013;

  public static final int src_in = 2131364014;

  public static final int src_over = 2131364015;

  public static final int srl_classics_arrow = 2131364016;

  public static final int srl_classics_progress = 2131364017;

  public static final int srl_classics_title = 2131364018;

  public static final int srl_tag = 2131364019;

  public static final int standard = 2131364020;

  public static final int start = 2131364021;

  public static final int startHorizontal = 2131364023;

  public static final int startToEnd = 2131364024;

  public static final int startVertical = 2131364025;

  public static final int start_text = 2131364026;

  public static final int start_text_container = 2131364027;

  /**
   * stateCamera through stateResult take 2131364029 to 2131364032, and the state_ names follow at
   * 2131364033 to 2131364035; the image_view_state_ names elsewhere are separate values.
   */
  public static final int stateCamera = 2131364029;

  public static final int stateFailed = 2131364030;

  public static final int stateRecognizing = 2131364031;

  public static final int stateResult = 2131364032;

  public static final int state_aspect_ratio = 2131364033;

  public static final int state_rotate = 2131364034;

  public static final int state_scale = 2131364035;

  public static final int staticLayout = 2131364036;

  public static final int staticPostLayout = 2131364037;

  public static final int static_view = 2131364038;

  public static final int status_bar_latest_event_content = 2131364039;

  public static final int status_text = 2131364041;

  public static final int stop = 2131364042;

  public static final int stretch = 2131364043;

  public static final int strikeThru = 2131364044;

  public static final int subTxt = 2131364045;

  public static final int submenuarrow = 2131364046;

  public static final int submit_area = 2131364047;

  public static final int subtitle_view = 2131364048;

  public static final int support_container = 2131364049;

  public static final int surface_container = 2131364050;

  public static final int surface_customize_view_scan = 2131364051;

  public static final int surface_view = 2131364052;

  public static final int surface_view_scan = 2131364053;

  /**
   * tab is 2131364095, followed by the second run's tabLayout (2131364096) and this run's tabMode,
   * tab_content and tab_host (2131364097 to 2131364099).
   */
  public static final int tab = 2131364095;

  public static final int tabMode = 2131364097;

  public static final int tab_content = 2131364098;

  public static final int tab_host = 2131364099;

  /**
   * The 13 tag_ constants, from tag_accessibility_actions to tag_window_insets_animation_callback,
   * fill 2131364100 through 2131364112.
   */
  public static final int tag_accessibility_actions = 2131364100;

  public static final int tag_accessibility_clickable_spans = 2131364101;

  public static final int tag_accessibility_heading = 2131364102;

  public static final int tag_accessibility_pane_title = 2131364103;

  public static final int tag_on_apply_window_listener = 2131364104;

  public static final int tag_on_receive_content_listener = 2131364105;

  public static final int tag_on_receive_content_mime_types = 2131364106;

  public static final int tag_screen_reader_focusable = 2131364107;

  public static final int tag_state_description = 2131364108;

  public static final int tag_transition_group = 2131364109;

  public static final int tag_unhandled_key_event_manager = 2131364110;

  public static final int tag_unhandled_key_listeners = 2131364111;

  public static final int tag_window_insets_animation_callback = 2131364112;

  /**
   * text2 (2131364116) follows the second run's text1 (2131364115); 2131364114 and 2131364117 are
   * in neither run.
   */
  public static final int text2 = 2131364116;

  public static final int textSpacerNoButtons = 2131364118;

  public static final int textSpacerNoTitle = 2131364119;

  public static final int textTitle = 2131364121;

  public static final int textWatcher = 2131364124;

  public static final int text_input_end_icon = 2131364125;

  public static final int text_input_error_icon = 2131364126;

  public static final int text_input_start_icon = 2131364127;

  public static final int text_list_view = 2131364128;

  public static final int text_view = 2131364129;

  public static final int text_view_crop = 2131364130;

  public static final int text_view_rotate = 2131364131;

  public static final int text_view_scale = 2131364132;

  public static final int text_view_scan_album = 2131364133;

  public static final int text_view_scan_result = 2131364134;

  public static final int text_view_scan_title = 2131364135;

  /**
   * The six textinput_ constants take 2131364136 to 2131364141; the text_input_ names, spelled
   * with an extra underscore, are separate values at 2131364125 to 2131364127.
   */
  public static final int textinput_counter = 2131364136;

  public static final int textinput_error = 2131364137;

  public static final int textinput_helper_text = 2131364138;

  public static final int textinput_placeholder = 2131364139;

  public static final int textinput_prefix_text = 2131364140;

  public static final int textinput_suffix_text = 2131364141;

  public static final int texture_view = 2131364142;

  public static final int thumb = 2131364143;

  public static final int time = 2131364145;

  public static final int timeDivider = 2131364146;

  public static final int timepicker = 2131364149;

  public static final int titleDividerNoCustom = 2131364151;

  public static final int title_bar = 2131364152;

  public static final int title_bar_line = 2131364153;

  public static final int title_template = 2131364155;

  public static final int title_view = 2131364156;

  /**
   * toolbarTittle (2131364161) and toolbar_title (2131364167) are separate constants despite their
   * similar spelling.
   */
  public static final int toolbar = 2131364158;

  public static final int toolbarBack = 2131364159;

  public static final int toolbarShadow = 2131364160;

  public static final int toolbarTittle = 2131364161;

  public static final int toolbar_contentTitle = 2131364162;

  public static final int toolbar_right_icon = 2131364163;

  public static final int toolbar_right_icon2 = 2131364164;

  public static final int toolbar_right_text = 2131364165;

  public static final int toolbar_right_text2 = 2131364166;

  public static final int toolbar_title = 2131364167;

  public static final int tooltip = 2131364168;

  public static final int tooltip_container = 2131364169;

  public static final int topCenterView = 2131364172;

  public static final int topDivider = 2131364173;

  public static final int topPanel = 2131364176;

  public static final int topView = 2131364177;

  public static final int top_line = 2131364178;

  public static final int top_status_bar = 2131364179;

  public static final int total = 2131364181;

  public static final int touch_outside = 2131364182;

  public static final int transition_current_scene = 2131364190;

  public static final int transition_layout_save = 2131364191;

  public static final int transition_position = 2131364192;

  public static final int transition_scene_layoutid_cache = 2131364193;

  public static final int transition_transform = 2131364194;

  /**
   * triangle (2131364195) is followed by the second run's tv, tv1 and tv2 at 2131364196 to
   * 2131364198.
   */
  public static final int triangle = 2131364195;

  /**
   * tvAddRecordContent (2131364217) lies between the second run's tvAccompanyUser (2131364211) and
   * tvAddTime (2131364219).
   */
  public static final int tvAddRecordContent = 2131364217;

  public static final int tvAllSelect = 2131364245;

  public static final int tvAppName = 2131364249;

  public static final int tvAutoRunSet = 2131364274;

  public static final int tvBasic = 2131364285;

  public static final int tvCamera = 2131364323;

  public static final int tvCameraHint = 2131364324;

  public static final int tvCheck = 2131364343;

  public static final int tvConfidence = 2131364395;

  public static final int tvConfirm = 2131364396;

  public static final int tvCreate = 2131364415;

  /**
   * tvDate and tvDateLabel (second run) and tvDay here take 2131364437 to 2131364439 between them.
   */
  public static final int tvDay = 2131364439;

  public static final int tvDisableTip = 2131364494;

  public static final int tvDuration = 2131364516;

  public static final int tvFileName = 2131364578;

  public static final int tvFileSize = 2131364579;

  public static final int tvFloatWindowToSet = 2131364621;

  public static final int tvInputHint = 2131364704;

  public static final int tvLabel = 2131364727;

  public static final int tvLabelHint = 2131364728;

  public static final int tvLatin = 2131364737;

  public static final int tvLength = 2131364739;

  public static final int tvLoc = 2131364754;

  public static final int tvModel = 2131364814;

  public static final int tvModelLabel = 2131364815;

  public static final int tvMonth = 2131364816;

  public static final int tvMyindicator = 2131364823;

  public static final int tvNumLabel = 2131364840;

  public static final int tvOk = 2131364845;

  public static final int tvPreLabel = 2131364922;

  public static final int tvRelUser = 2131365007;

  public static final int tvRemark1 = 2131365013;

  public static final int tvResult = 2131365023;

  public static final int tvRv = 2131365057;

  public static final int tvSearch = 2131365068;

  public static final int tvSelectCount = 2131365071;

  public static final int tvShare = 2131365084;

  public static final int tvSn = 2131365125;

  public static final int tvSnLabel = 2131365126;

  public static final int tvStutas = 2131365180;

  public static final int tvToSet = 2131365256;

  public static final int tvUpdateTime = 2131365312;

  public static final int tvVideoName = 2131365366;

  public static final int tvVideoRemark = 2131365370;

  /**
   * tvWeek1 to tvWeek7 take 2131365403 to 2131365409, so the tvWeek1 value plus n - 1 equals
   * tvWeekn for n from 1 to 7.
   */
  public static final int tvWeek1 = 2131365403;

  public static final int tvWeek2 = 2131365404;

  public static final int tvWeek3 = 2131365405;

  public static final int tvWeek4 = 2131365406;

  public static final int tvWeek5 = 2131365407;

  public static final int tvWeek6 = 2131365408;

  public static final int tvWeek7 = 2131365409;

  public static final int tvYear = 2131365425;

  public static final int tvYearMonth = 2131365427;

  public static final int tv_audio_name = 2131365440;

  public static final int tv_build_loader = 2131365451;

  public static final int tv_col_name = 2131365466;

  /**
   * tv_current, tv_current_data_time and tv_current_time take 2131365472 to 2131365474, directly
   * after the second run's tv_confirm and tv_content.
   */
  public static final int tv_current = 2131365472;

  public static final int tv_current_data_time = 2131365473;

  public static final int tv_current_time = 2131365474;

  public static final int tv_data_empty = 2131365475;

  public static final int tv_delete_text = 2131365481;

  public static final int tv_duration = 2131365492;

  public static final int tv_e_n = 2131365493;

  public static final int tv_folder_name = 2131365510;

  public static final int tv_indicator = 2131365525;

  public static final int tv_media_tag = 2131365546;

  public static final int tv_original_tips = 2131365558;

  public static final int tv_pager_indicator = 2131365559;

  public static final int tv_prompt = 2131365569;

  public static final int tv_range_hint = 2131365572;

  /**
   * tv_result (2131365587) and tvResult (2131365023) are different constants 564 apart.
   */
  public static final int tv_result = 2131365587;

  public static final int tv_select_num = 2131365592;

  public static final int tv_select_tag = 2131365593;

  public static final int tv_select_video_num = 2131365594;

  public static final int tv_share = 2131365597;

  public static final int tv_size = 2131365598;

  public static final int tv_text_select = 2131365621;

  public static final int tv_tips = 2131365625;

  /**
   * tv_title1 (2131365627) follows the second run's tv_title (2131365626).
   */
  public static final int tv_title1 = 2131365627;

  /**
   * tv_total_duration (2131365639) lies between the second run's tv_total_distance (2131365638)
   * and tv_total_time (2131365640).
   */
  public static final int tv_total_duration = 2131365639;

  public static final int tv_unit = 2131365648;

  public static final int tv_update_time = 2131365651;

  public static final int tvb_inject_fragment = 2131365659;

  public static final int tvb_inject_result_fragment = 2131365660;

  public static final int tvtitle = 2131365667;

  /**
   * The four ucrop constants take 2131365670 to 2131365673, directly after the second run's type
   * and typeFileType.
   */
  public static final int ucrop = 2131365670;

  public static final int ucrop_frame = 2131365671;

  public static final int ucrop_multiple = 2131365672;

  public static final int ucrop_photobox = 2131365673;

  public static final int unchecked = 2131365674;

  public static final int underline = 2131365675;

  public static final int uniform = 2131365676;

  public static final int unlabeled = 2131365677;

  public static final int up = 2131365679;

  /**
   * The four utv icon-view constants take 2131365681 to 2131365684, and the second run's v_detail
   * (2131365685) comes next.
   */
  public static final int utvBottomIconView = 2131365681;

  public static final int utvLeftIconView = 2131365682;

  public static final int utvRightIconView = 2131365683;

  public static final int utvTopIconView = 2131365684;

  public static final int vertical = 2131365687;

  public static final int videoPlayer = 2131365690;

  public static final int video_decoder_gl_surface_view = 2131365691;

  public static final int video_line = 2131365693;

  public static final int video_minus = 2131365694;

  public static final int video_play_preview = 2131365695;

  public static final int video_plus = 2131365696;

  public static final int viewBorder = 2131365698;

  public static final int viewCustom = 2131365700;

  /**
   * viewPager (2131365705), the second run's viewPager2 (2131365706), viewPager22 (2131365707) and
   * the second run's view_pager (2131365715) are four distinct constants.
   */
  public static final int viewPager = 2131365705;

  public static final int viewPager22 = 2131365707;

  public static final int view_current_select = 2131365711;

  public static final int view_offset_helper = 2131365713;

  public static final int view_overlay = 2131365714;

  public static final int view_title = 2131365716;

  /**
   * The four view_tree_ constants take 2131365718 to 2131365721, directly after the second run's
   * view_top_line.
   */
  public static final int view_tree_lifecycle_owner = 2131365718;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365719;

  public static final int view_tree_saved_state_registry_owner = 2131365720;

  public static final int view_tree_view_model_store_owner = 2131365721;

  public static final int visible = 2131365722;

  public static final int visible_removing_fragment_view_tag = 2131365723;

  public static final int volume_item_container = 2131365726;

  public static final int volume_progressbar = 2131365727;

  public static final int vp = 2131365728;

  public static final int vv_divider = 2131365729;

  public static final int waterTextIncludeView = 2131365730;

  public static final int waterTextRootView = 2131365731;

  public static final int watermark_overlay = 2131365732;

  public static final int webView = 2131365733;

  public static final int when_playing = 2131365734;

  public static final int wide = 2131365736;

  public static final int widget = 2131365737;

  public static final int widget_container = 2131365738;

  public static final int with_icon = 2131365740;

  public static final int withinBounds = 2131365741;

  /**
   * wrap, wrap_content and wrap_reverse take 2131365743 to 2131365745, and the four wrapper_ names
   * follow at 2131365746 to 2131365749.
   */
  public static final int wrap = 2131365743;

  public static final int wrap_content = 2131365744;

  public static final int wrap_reverse = 2131365745;

  public static final int wrapper_controls = 2131365746;

  public static final int wrapper_reset_rotate = 2131365747;

  public static final int wrapper_rotate_by_angle = 2131365748;

  public static final int wrapper_states = 2131365749;

  public static final int xpopup_divider = 2131365750;

  public static final int xpopup_divider1 = 2131365751;

  public static final int xpopup_divider2 = 2131365752;

  /**
   * year, year1, year2, yearAdd and yearMinus take 2131365753 to 2131365757; 2131365758 is in
   * neither run.
   */
  public static final int year = 2131365753;

  public static final int year1 = 2131365754;

  public static final int year2 = 2131365755;

  public static final int yearAdd = 2131365756;

  public static final int yearMinus = 2131365757;

  /**
   * zoom, at 2131365759, is the largest value in the class and closes the first run; the second
   * run's highest is view_top_line at 2131365717.
   */
  public static final int zoom = 2131365759;

  /**
   * A second alphabetical run starts here with values low again, from 2131361887. Its names sort
   * only among themselves, so add follows zoom in the source but is numerically just above
   * ad_time.
   */
  public static final int add = 2131361887;

  /**
   * add, addTrail and addTrailMode take 2131361887 to 2131361889, each shorter name first.
   */
  public static final int addTrail = 2131361888;

  public static final int addTrailMode = 2131361889;

  /**
   * add_tag (2131361891) and add_to_map (2131361892) sit just above the first run's addTxt
   * (2131361890).
   */
  public static final int add_tag = 2131361891;

  public static final int add_to_map = 2131361892;

  public static final int area = 2131361913;

  /**
   * avatar and back take 2131361926 and 2131361927; the first run resumes with back_tiny at
   * 2131361930, leaving 2131361928 and 2131361929 in neither run.
   */
  public static final int avatar = 2131361926;

  public static final int back = 2131361927;

  /**
   * basemap (2131361952) is directly above the first run's baseline (2131361951).
   */
  public static final int basemap = 2131361952;

  public static final int bottom_sliding = 2131361979;

  /**
   * btn (2131361997) numbers below every btn-prefixed name of the first run, the lowest of which
   * is btnAlbum (2131362002).
   */
  public static final int btn = 2131361997;

  public static final int btnAreaMeasure = 2131362003;

  public static final int btnGenerate = 2131362010;

  /**
   * btnPause (2131362017) and btn_pause (2131362038) are two constants 21 apart.
   */
  public static final int btnPause = 2131362017;

  public static final int btnRestart = 2131362019;

  public static final int btnSave = 2131362021;

  public static final int btnStart = 2131362023;

  /**
   * btn_background and btn_cancel take 2131362028 and 2131362029, between the first run's
   * btn_activity (2131362026) and btn_commit (2131362030).
   */
  public static final int btn_background = 2131362028;

  public static final int btn_cancel = 2131362029;

  public static final int btn_download = 2131362031;

  public static final int btn_location = 2131362034;

  public static final int btn_pause = 2131362038;

  public static final int btn_title_qr_code = 2131362040;

  public static final int btn_title_right = 2131362041;

  /**
   * bubbleSeekBar (2131362043) lies between the first run's bubbleContainer (2131362042) and
   * bubble_description (2131362044).
   */
  public static final int bubbleSeekBar = 2131362043;

  public static final int cancel = 2131362061;

  /**
   * This run's four cb_ names each fall between first-run cb_ values: cb_all at 2131362095,
   * cb_check at 2131362101, cb_merge at 2131362116 and cb_select at 2131362128.
   */
  public static final int cb_all = 2131362095;

  public static final int cb_check = 2131362101;

  public static final int cb_merge = 2131362116;

  public static final int cb_select = 2131362128;

  public static final int clForm = 2131362165;

  public static final int clRoolt = 2131362171;

  public static final int cl_date_container = 2131362183;

  public static final int cl_download = 2131362184;

  public static final int contentView = 2131362217;

  /**
   * delete, deleteTrailMode and deleteTxt take 2131362262 to 2131362264, between the first run's
   * default_activity_button (2131362261) and deltaRelative (2131362265).
   */
  public static final int delete = 2131362262;

  public static final int deleteTrailMode = 2131362263;

  public static final int deleteTxt = 2131362264;

  /**
   * dot (2131362284) lies between the first run's done_button (2131362283) and dragDown
   * (2131362286).
   */
  public static final int dot = 2131362284;

  /**
   * editTxt (2131362303) is directly below the first run's edit_query (2131362304).
   */
  public static final int editTxt = 2131362303;

  public static final int etName = 2131362392;

  public static final int etPatrolRoute = 2131362398;

  public static final int etRemark = 2131362410;

  public static final int etRemarkLen = 2131362411;

  public static final int etTrackName = 2131362435;

  /**
   * et_input_tag (2131362464) is directly above the first run's et_input (2131362463).
   */
  public static final int et_input_tag = 2131362464;

  public static final int et_name = 2131362467;

  public static final int et_remark = 2131362469;

  public static final int fl = 2131362555;

  public static final int flBottomMenu = 2131362567;

  public static final int flContent = 2131362574;

  public static final int fl_btm_enter_drag_root = 2131362612;

  public static final int fl_close = 2131362613;

  public static final int fl_item_check = 2131362615;

  public static final int groupPatrolRouteDept = 2131362668;

  public static final int groupSignPoint = 2131362671;

  public static final int guide = 2131362678;

  public static final int guideline = 2131362685;

  /**
   * halfLine and header take 2131362696 and 2131362697, directly before the first run's
   * header_title (2131362698).
   */
  public static final int halfLine = 2131362696;

  public static final int header = 2131362697;

  /**
   * history (2131362704) follows the first run's hierarchy and high_quality (2131362702 and
   * 2131362703).
   */
  public static final int history = 2131362704;

  /**
   * image_view (2131362731) is a separate constant from the first run's imageView (2131362727).
   */
  public static final int image_view = 2131362731;

  public static final int img = 2131362737;

  public static final int img_detail = 2131362744;

  public static final int img_form_icon = 2131362748;

  public static final int img_head = 2131362749;

  public static final int img_sample = 2131362754;

  public static final int img_sign = 2131362755;

  public static final int includeRecordView = 2131362764;

  public static final int iv = 2131362777;

  public static final int ivAreaMeasure = 2131362792;

  public static final int ivArrow = 2131362793;

  public static final int ivBack = 2131362796;

  public static final int ivClose = 2131362814;

  public static final int ivDate = 2131362829;

  public static final int ivEdit = 2131362844;

  public static final int ivFeedback = 2131362852;

  public static final int ivFlag = 2131362855;

  public static final int ivForm = 2131362860;

  public static final int ivIcon = 2131362870;

  public static final int ivLogo = 2131362882;

  public static final int ivRelTask = 2131362913;

  public static final int ivType = 2131362954;

  public static final int ivUpload = 2131362956;

  public static final int ivUser = 2131362957;

  public static final int iv_avatar = 2131362969;

  public static final int iv_back = 2131362970;

  public static final int iv_bg = 2131362971;

  public static final int iv_close = 2131362972;

  public static final int iv_del = 2131362974;

  public static final int iv_edit = 2131362978;

  public static final int iv_icon_distance = 2131362980;

  public static final int iv_icon_location = 2131362981;

  public static final int iv_image = 2131362982;

  public static final int iv_img = 2131362983;

  public static final int iv_map_item_btm_enter = 2131362986;

  public static final int iv_sync_flag = 2131362995;

  public static final int iv_top_right = 2131362997;

  public static final int iv_version_logo = 2131362998;

  /**
   * line and line0 to line9 take eleven values in a row, 2131363018 to 2131363028, so the line
   * value plus n + 1 equals linen for n from 0 to 9.
   */
  public static final int line = 2131363018;

  public static final int line0 = 2131363019;

  public static final int line1 = 2131363020;

  public static final int line2 = 2131363021;

  public static final int line3 = 2131363022;

  public static final int line4 = 2131363023;

  public static final int line5 = 2131363024;

  public static final int line6 = 2131363025;

  public static final int line7 = 2131363026;

  public static final int line8 = 2131363027;

  public static final int line9 = 2131363028;

  /**
   * lineAccompanyUser is 2131363030; 2131363029 is in neither run.
   */
  public static final int lineAccompanyUser = 2131363030;

  public static final int lineEndTime = 2131363106;

  public static final int lineEsa = 2131363110;

  public static final int linePatrolRoute = 2131363163;

  public static final int linePatrolRouteDept = 2131363164;

  public static final int linePatrolTask = 2131363165;

  public static final int linePatrolUser = 2131363166;

  public static final int lineRemark = 2131363189;

  public static final int lineSignPoint = 2131363203;

  public static final int lineTop = 2131363233;

  public static final int lineTrackName = 2131363237;

  public static final int llAccompanyUser = 2131363288;

  public static final int llAllSelect = 2131363293;

  public static final int llCommonMenu = 2131363306;

  public static final int llContent = 2131363308;

  public static final int llDelTrack = 2131363312;

  public static final int llEdit = 2131363316;

  public static final int llEndTime = 2131363317;

  public static final int llExportKml = 2131363322;

  public static final int llFloatWindowSetTitle = 2131363324;

  public static final int llGenerateMark = 2131363326;

  public static final int llIgnorePowerTitle = 2131363330;

  public static final int llListMode = 2131363332;

  public static final int llLocationTitle = 2131363335;

  public static final int llMeasure = 2131363343;

  public static final int llName = 2131363344;

  public static final int llNotifyTitle = 2131363346;

  public static final int llPatrolRoute = 2131363351;

  public static final int llPatrolRouteDept = 2131363352;

  public static final int llPatrolTask = 2131363354;

  public static final int llPatrolUser = 2131363356;

  public static final int llPermission = 2131363357;

  public static final int llProgress = 2131363364;

  public static final int llRangeSlider = 2131363365;

  public static final int llShowTrack = 2131363375;

  public static final int llStartTime = 2131363377;

  public static final int llTrackName = 2131363384;

  public static final int llType = 2131363385;

  public static final int llUpload = 2131363386;

  /**
   * ll_btm_container, ll_btm_container_cancel_ok and ll_btm_root take 2131363406 to 2131363408.
   */
  public static final int ll_btm_container = 2131363406;

  public static final int ll_btm_container_cancel_ok = 2131363407;

  public static final int ll_btm_root = 2131363408;

  public static final int ll_btn_detail = 2131363412;

  public static final int ll_cb_container = 2131363420;

  public static final int ll_control = 2131363424;

  public static final int ll_img_container = 2131363426;

  public static final int ll_latlng_container = 2131363427;

  public static final int ll_map_item_marker_history_right = 2131363432;

  public static final int ll_start_walk = 2131363441;

  public static final int ll_title = 2131363444;

  /**
   * The four ll_walk_ constants take 2131363446 to 2131363449, directly after the first run's
   * ll_title_container (2131363445).
   */
  public static final int ll_walk_addrecord = 2131363446;

  public static final int ll_walk_end = 2131363447;

  public static final int ll_walk_idle = 2131363448;

  public static final int ll_walk_ing = 2131363449;

  public static final int locSignInLL = 2131363462;

  public static final int location_text = 2131363464;

  public static final int map = 2131363470;

  public static final int mapParent = 2131363473;

  public static final int mapProgressBar = 2131363474;

  /**
   * mapView (2131363476) and map_view (2131363478) are separate constants two apart, with
   * map_drawer between.
   */
  public static final int mapView = 2131363476;

  public static final int map_drawer = 2131363477;

  public static final int map_view = 2131363478;

  public static final int marker_drawer = 2131363479;

  public static final int motionLayout = 2131363536;

  public static final int name = 2131363621;

  public static final int nsContent = 2131363645;

  public static final int nv = 2131363653;

  public static final int open_switch = 2131363661;

  /**
   * options1, options2 and options3 take 2131363662 to 2131363664, and optionspicker follows at
   * 2131363665.
   */
  public static final int options1 = 2131363662;

  public static final int options2 = 2131363663;

  public static final int options3 = 2131363664;

  public static final int optionspicker = 2131363665;

  public static final int progress = 2131363708;

  public static final int progressBar = 2131363709;

  public static final int progress_bar = 2131363712;

  public static final int progress_horizontal = 2131363714;

  /**
   * rangeSlider (2131363737) and range_slider (2131363738) are separate constants, adjacent only
   * through sorting.
   */
  public static final int rangeSlider = 2131363737;

  public static final int range_slider = 2131363738;

  public static final int raster_switch = 2131363739;

  public static final int recyclerView = 2131363789;

  /**
   * The remindBanner names take 2131363796 to 2131363801, except that 2131363800 is the first
   * run's remindBannerRoot, between remindBannerDetail and remindBannerTitle.
   */
  public static final int remindBanner = 2131363796;

  public static final int remindBannerBar = 2131363797;

  public static final int remindBannerClose = 2131363798;

  public static final int remindBannerDetail = 2131363799;

  public static final int remindBannerTitle = 2131363801;

  public static final int rightMenu = 2131363820;

  public static final int rlIcon = 2131363824;

  public static final int rv = 2131363840;

  public static final int rvFile = 2131363852;

  public static final int rvRecord = 2131363871;

  public static final int rv_btm_enter_ls = 2131363894;

  public static final int rv_history = 2131363900;

  public static final int rv_img = 2131363902;

  public static final int rv_kml_import = 2131363903;

  public static final int rv_layer = 2131363904;

  public static final int rv_map_btm_fast_enter_all_main = 2131363905;

  public static final int rv_map_source = 2131363906;

  public static final int rv_tag = 2131363913;

  public static final int rv_team = 2131363914;

  public static final int save = 2131363922;

  public static final int save_marker = 2131363923;

  public static final int search = 2131363936;

  public static final int speciesLL = 2131364004;

  public static final int species_drawer = 2131364005;

  public static final int status_bar_view = 2131364040;

  /**
   * sw is 2131364054; the sw-prefixed names after it are not gapless, since 2131364060, 2131364063
   * to 2131364068, 2131364070, 2131364072 and 2131364074 belong to neither run.
   */
  public static final int sw = 2131364054;

  public static final int swBoundaryMark = 2131364058;

  public static final int swBreastplateMark = 2131364059;

  public static final int swCameraMark = 2131364061;

  public static final int swCommunity = 2131364062;

  public static final int swEsaMark = 2131364069;

  public static final int swGrid = 2131364071;

  public static final int swMapLabel = 2131364073;

  public static final int swMicroStationMark = 2131364075;

  public static final int swPatrolRoute = 2131364076;

  public static final int swSignPoint = 2131364077;

  public static final int swUserLoc = 2131364078;

  public static final int swVideoMonitorMark = 2131364079;

  public static final int swVoiceprintMark = 2131364080;

  /**
   * sw_marker, sw_raster and sw_sample are 2131364084, 2131364085 and 2131364087, and switch_me
   * and switch_other follow at 2131364089 and 2131364090.
   */
  public static final int sw_marker = 2131364084;

  public static final int sw_raster = 2131364085;

  public static final int sw_sample = 2131364087;

  public static final int switch_me = 2131364089;

  public static final int switch_other = 2131364090;

  public static final int sync_text = 2131364092;

  public static final int sync_text_title = 2131364093;

  public static final int tabLayout = 2131364096;

  public static final int team_drawer = 2131364113;

  public static final int text1 = 2131364115;

  public static final int title = 2131364150;

  public static final int title_layout = 2131364154;

  public static final int top = 2131364170;

  public static final int track_drawer = 2131364183;

  /**
   * The four trail_ constants take 2131364184 to 2131364187, directly after track_drawer
   * (2131364183).
   */
  public static final int trail_data = 2131364184;

  public static final int trail_end = 2131364185;

  public static final int trail_flipper = 2131364186;

  public static final int trail_start = 2131364187;

  /**
   * tv, tv1 and tv2 take 2131364196 to 2131364198, the bare name lowest.
   */
  public static final int tv = 2131364196;

  public static final int tv1 = 2131364197;

  public static final int tv2 = 2131364198;

  public static final int tvAccompanyUser = 2131364211;

  public static final int tvAddTime = 2131364219;

  public static final int tvArea = 2131364257;

  public static final int tvBack = 2131364282;

  public static final int tvBatch = 2131364286;

  public static final int tvBatteryStatus = 2131364289;

  public static final int tvBgLocationDes = 2131364292;

  public static final int tvBgLocationTitle = 2131364293;

  public static final int tvBoundaryLabel = 2131364304;

  public static final int tvBreastplateLabel = 2131364313;

  public static final int tvCameraMarkLabel = 2131364325;

  public static final int tvCancel = 2131364339;

  public static final int tvCommunityLabel = 2131364381;

  public static final int tvConfirmText = 2131364397;

  public static final int tvContent = 2131364401;

  public static final int tvContentTitle = 2131364402;

  public static final int tvCreateUser = 2131364418;

  public static final int tvCreateUserLabel = 2131364419;

  public static final int tvCropEnd = 2131364420;

  public static final int tvCropHint = 2131364421;

  public static final int tvCropStart = 2131364422;

  public static final int tvCurZoom = 2131364427;

  public static final int tvDate = 2131364437;

  public static final int tvDateLabel = 2131364438;

  public static final int tvDel = 2131364456;

  public static final int tvDistance = 2131364498;

  public static final int tvDistanceLabel = 2131364499;

  public static final int tvDistanceUnit = 2131364500;

  public static final int tvDownload = 2131364507;

  public static final int tvDownloadDes = 2131364508;

  public static final int tvEndTime = 2131364537;

  public static final int tvEsaLabel = 2131364551;

  public static final int tvFileType = 2131364580;

  public static final int tvFileTypeLabel = 2131364581;

  public static final int tvFilterTitle = 2131364583;

  /**
   * tvFirstLocation, tvFirstLocationCopy and tvFirstLocationLabel take 2131364586 to 2131364588,
   * in the same suffix order as the tvLastLocation trio at 2131364731 to 2131364733.
   */
  public static final int tvFirstLocation = 2131364586;

  public static final int tvFirstLocationCopy = 2131364587;

  public static final int tvFirstLocationLabel = 2131364588;

  public static final int tvFloatWindowDes = 2131364618;

  public static final int tvFloatWindowStatus = 2131364619;

  public static final int tvFloatWindowTitle = 2131364620;

  public static final int tvForm = 2131364625;

  public static final int tvFormLabel = 2131364626;

  public static final int tvGridLabel = 2131364643;

  public static final int tvHint = 2131364674;

  public static final int tvHour = 2131364679;

  public static final int tvIgnorePowerDes = 2131364688;

  public static final int tvIgnorePowerTitle = 2131364689;

  public static final int tvLastLocation = 2131364731;

  public static final int tvLastLocationCopy = 2131364732;

  public static final int tvLastLocationLabel = 2131364733;

  public static final int tvLocSignIn = 2131364759;

  public static final int tvLocation = 2131364761;

  public static final int tvLocationStatus = 2131364765;

  public static final int tvLowPowerDes = 2131364772;

  public static final int tvLowPowerTitle = 2131364773;

  public static final int tvMapCheckCodeNum = 2131364782;

  public static final int tvMapLabel = 2131364785;

  public static final int tvMicroStationLabel = 2131364799;

  public static final int tvMinute = 2131364804;

  public static final int tvName = 2131364824;

  public static final int tvNameLabel = 2131364825;

  public static final int tvNotifyDes = 2131364834;

  public static final int tvNotifyStatus = 2131364835;

  public static final int tvNotifyTitle = 2131364836;

  public static final int tvPatrolPhoto = 2131364859;

  public static final int tvPatrolRoute = 2131364860;

  public static final int tvPatrolRouteDept = 2131364861;

  public static final int tvPatrolRouteLabel = 2131364862;

  public static final int tvPatrolTask = 2131364864;

  public static final int tvPatrolUser = 2131364866;

  public static final int tvPeer = 2131364867;

  public static final int tvPeerLabel = 2131364868;

  public static final int tvPermission = 2131364871;

  public static final int tvPlace = 2131364880;

  public static final int tvPlaceLabel = 2131364881;

  public static final int tvPointReducer = 2131364915;

  public static final int tvProgress = 2131364929;

  public static final int tvRecordTime = 2131364973;

  public static final int tvRecordTimeLabel = 2131364974;

  public static final int tvRecordUser = 2131364976;

  public static final int tvRecordUserLabel = 2131364977;

  public static final int tvRef = 2131364990;

  public static final int tvRefLabel = 2131364993;

  public static final int tvRelTask = 2131365005;

  public static final int tvRelTaskLabel = 2131365006;

  public static final int tvRemark = 2131365012;

  public static final int tvRemarkLabel = 2131365014;

  public static final int tvRequireMark = 2131365022;

  public static final int tvRightOk = 2131365042;

  public static final int tvSave = 2131365065;

  public static final int tvSecond = 2131365069;

  public static final int tvSignInLabel = 2131365104;

  public static final int tvSmallSiteName = 2131365121;

  public static final int tvSmallSiteNameLabel = 2131365122;

  public static final int tvStartEndTime = 2131365165;

  public static final int tvStartEndTimeLabel = 2131365166;

  public static final int tvStatus = 2131365178;

  public static final int tvStatusLabel = 2131365179;

  public static final int tvSubTitle = 2131365184;

  public static final int tvTag = 2131365202;

  public static final int tvTagLabel = 2131365206;

  public static final int tvTask = 2131365208;

  public static final int tvTaskLabel = 2131365211;

  public static final int tvTime = 2131365237;

  public static final int tvTimeLabel = 2131365241;

  /**
   * tvTitle (2131365253), the first run's tv_title1, this run's tv_title (2131365626) and title
   * (2131364150) are all distinct constants.
   */
  public static final int tvTitle = 2131365253;

  public static final int tvTop = 2131365258;

  public static final int tvTrackName = 2131365272;

  public static final int tvTrackNameLabel = 2131365273;

  public static final int tvType = 2131365300;

  public static final int tvTypeLabel = 2131365301;

  public static final int tvUpdateDes = 2131365309;

  public static final int tvUpload = 2131365314;

  public static final int tvUploadLabel = 2131365315;

  public static final int tvUploadState = 2131365316;

  public static final int tvUser = 2131365317;

  public static final int tvUserLabel = 2131365327;

  public static final int tvUserLocLabel = 2131365328;

  public static final int tvVer = 2131365354;

  public static final int tvVideoMonitorLabel = 2131365365;

  public static final int tvVoiceprintLabel = 2131365390;

  public static final int tv_add_mark_info = 2131365432;

  public static final int tv_avg_distance = 2131365442;

  public static final int tv_avg_time = 2131365443;

  public static final int tv_back = 2131365444;

  public static final int tv_btn = 2131365450;

  /**
   * tv_cancel (2131365460) and tvCancel (2131364339) are separate constants 1121 apart.
   */
  public static final int tv_cancel = 2131365460;

  public static final int tv_center = 2131365463;

  public static final int tv_confirm = 2131365470;

  public static final int tv_content = 2131365471;

  public static final int tv_date = 2131365476;

  public static final int tv_dep = 2131365482;

  public static final int tv_desc = 2131365484;

  public static final int tv_detail = 2131365485;

  public static final int tv_distance = 2131365489;

  public static final int tv_distance_desc = 2131365490;

  public static final int tv_divider = 2131365491;

  public static final int tv_end_date = 2131365495;

  public static final int tv_file_name = 2131365508;

  public static final int tv_header = 2131365518;

  public static final int tv_hint_img = 2131365521;

  public static final int tv_id = 2131365523;

  public static final int tv_info = 2131365526;

  public static final int tv_last_location = 2131365531;

  public static final int tv_last_time = 2131365532;

  public static final int tv_latlng = 2131365533;

  public static final int tv_left = 2131365534;

  public static final int tv_manager = 2131365541;

  public static final int tv_map_btm_nodata = 2131365543;

  public static final int tv_map_item_btm_enter = 2131365544;

  public static final int tv_name = 2131365552;

  public static final int tv_network = 2131365555;

  public static final int tv_open = 2131365557;

  public static final int tv_phone = 2131365561;

  public static final int tv_plan = 2131365562;

  public static final int tv_point = 2131365563;

  public static final int tv_pos_title = 2131365564;

  public static final int tv_progress = 2131365566;

  public static final int tv_project = 2131365568;

  public static final int tv_recorder = 2131365573;

  public static final int tv_remark = 2131365582;

  public static final int tv_reset = 2131365586;

  public static final int tv_right = 2131365589;

  public static final int tv_save = 2131365590;

  public static final int tv_setting = 2131365595;

  public static final int tv_setting_type = 2131365596;

  public static final int tv_start_date = 2131365605;

  public static final int tv_submit = 2131365610;

  public static final int tv_sync_flag = 2131365611;

  public static final int tv_tab_layout_item = 2131365612;

  public static final int tv_tag = 2131365613;

  public static final int tv_tags = 2131365616;

  public static final int tv_team_list = 2131365618;

  public static final int tv_team_ls = 2131365619;

  public static final int tv_text = 2131365620;

  public static final int tv_time = 2131365622;

  public static final int tv_title = 2131365626;

  /**
   * tv_top1 through tv_top_range_unit take seven values in a row, 2131365631 to 2131365637.
   */
  public static final int tv_top1 = 2131365631;

  public static final int tv_top_distance = 2131365632;

  public static final int tv_top_hour = 2131365633;

  public static final int tv_top_hour_unit = 2131365634;

  public static final int tv_top_minute = 2131365635;

  public static final int tv_top_minute_unit = 2131365636;

  public static final int tv_top_range_unit = 2131365637;

  public static final int tv_total_distance = 2131365638;

  public static final int tv_total_time = 2131365640;

  public static final int tv_total_title = 2131365641;

  public static final int tv_track = 2131365642;

  public static final int tv_type = 2131365643;

  public static final int tv_until = 2131365650;

  public static final int tv_zoom = 2131365658;

  /**
   * type and typeFileType take 2131365668 and 2131365669, between the first run's tvtitle
   * (2131365667) and ucrop (2131365670).
   */
  public static final int type = 2131365668;

  public static final int typeFileType = 2131365669;

  public static final int v_detail = 2131365685;

  public static final int viewPager2 = 2131365706;

  public static final int view_cover = 2131365710;

  public static final int view_pager = 2131365715;

  /**
   * view_top_line, at 2131365717, is the last and highest value of the second run.
   */
  public static final int view_top_line = 2131365717;

  /**
   * Because this is the only constructor and it is private, no code outside the class can create
   * an instance, so the fields are used only statically.
   */
  private R$id() {}
}
