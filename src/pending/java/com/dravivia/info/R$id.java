/*
 * Gives 1362 integer identifiers fixed names in the layout of an Android R.id resource class, so
 * other code can refer to each number by a symbol instead of a literal. The class holds no state
 * and no logic beyond these constants. Each field is a public static final int set from a literal,
 * which makes it a compile-time constant: javac copies the number into every class that reads it,
 * and such a constant may serve as a switch case label. Names are listed in character-code order,
 * with uppercase first, then underscore, then lowercase. Many related names sit on consecutive
 * values, while some numbers between neighbours go unused.
 */
package com.dravivia.info;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated, and every member is read statically; for example, R$id.zoom yields 2131365759. The
 * dollar sign is a legal identifier character, so Java source names this top-level class exactly
 * as R$id. Because the fields are compile-time constants, editing a value here reaches a reading
 * class only when that class is compiled again.
 */
public final class R$id {
  /**
   * First constant in the listing. The last one, zoom, is 2131365759, so the 1362 fields spread
   * over the 3967 numbers from 2131361793 upward and leave many numbers unused. Every value begins
   * with 2131, so none is 0 or negative.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The four BaseQuickAdapter_ names hold the consecutive values 2131361796 to 2131361799, and no
   * field here holds 2131361795. They follow BOTTOM_START because character codes decide the
   * order: 'a' (0x61) in "Ba" sorts after 'O' (0x4F) in "BO".
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361796;

  public static final int BaseQuickAdapter_dragging_support = 2131361797;

  public static final int BaseQuickAdapter_swiping_support = 2131361798;

  public static final int BaseQuickAdapter_viewholder_support = 2131361799;

  /**
   * FixedBehind and FixedFront are adjacent at 2131361803 and 2131361804. Their shared prefix
   * keeps them together, and "Be" sorts before "Fr".
   */
  public static final int FixedBehind = 2131361803;

  public static final int FixedFront = 2131361804;

  public static final int MatchLayout = 2131361807;

  public static final int NO_DEBUG = 2131361808;

  public static final int SHOW_ALL = 2131361810;

  public static final int SHOW_PATH = 2131361811;

  public static final int SHOW_PROGRESS = 2131361812;

  public static final int Scale = 2131361814;

  public static final int TOP_END = 2131361815;

  public static final int TOP_START = 2131361816;

  public static final int Translate = 2131361817;

  public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131361818;

  public static final int WEB_VIEW_CLIENT_DELEGATE = 2131361819;

  /**
   * This is the only name starting with an underscore. It sits between the uppercase names and the
   * lowercase ones because '_' (0x5F) falls after 'Z' (0x5A) and before 'a' (0x61) in character
   * codes.
   */
  public static final int _ll_temp = 2131361820;

  public static final int accelerate = 2131361821;

  public static final int accessibility_action_clickable_span = 2131361822;

  /**
   * The 32 accessibility_custom_action_ fields hold the consecutive values 2131361823 to
   * 2131361854, but they are assigned in string order of their suffixes (0, 1, 10 to 19, 2, 20 to
   * 29, 3, 30, 31, 4 to 9), not in numeric order. So the value for suffix n cannot be found as the
   * base plus n. Suffix 1 is base plus 1, while suffix 2 is base plus 12.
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

  /**
   * A worked example of the string ordering: _19 holds 2131361834 and _2 holds 2131361835, so
   * suffix 2 lands one past suffix 19 instead of one past suffix 1 (2131361824).
   */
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

  public static final int accessibility_custom_action_3 = 2131361846;

  /**
   * _30 (2131361847) and _31 (2131361848) follow _3 (2131361846) directly. The run then resumes
   * with _4 at 2131361849 and ends with _9 at 2131361854.
   */
  public static final int accessibility_custom_action_30 = 2131361847;

  public static final int accessibility_custom_action_31 = 2131361848;

  public static final int accessibility_custom_action_4 = 2131361849;

  public static final int accessibility_custom_action_5 = 2131361850;

  public static final int accessibility_custom_action_6 = 2131361851;

  public static final int accessibility_custom_action_7 = 2131361852;

  public static final int accessibility_custom_action_8 = 2131361853;

  public static final int accessibility_custom_action_9 = 2131361854;

  /**
   * action0 (2131361856) precedes action_bar (2131361857) because '0' (0x30) sorts before '_'. The
   * action_ names then run without gaps up to actions at 2131361874.
   */
  public static final int action0 = 2131361856;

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

  public static final int action_mode_bar = 2131361870;

  public static final int action_mode_bar_stub = 2131361871;

  public static final int action_mode_close_button = 2131361872;

  public static final int action_text = 2131361873;

  public static final int actions = 2131361874;

  public static final int activity_chooser_view_content = 2131361875;

  public static final int activity_root = 2131361876;

  /**
   * The ten names from ad_background_image_view to ad_time take the consecutive values 2131361877
   * to 2131361886. ad_container (2131361878) sits inside this run.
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

  public static final int add = 2131361887;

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

  public static final int back = 2131361927;

  public static final int back_tiny = 2131361930;

  public static final int background_image_view = 2131361931;

  public static final int background_place_holder_image_view = 2131361932;

  public static final int background_style_default = 2131361933;

  public static final int background_style_ripple = 2131361934;

  public static final int background_style_static = 2131361935;

  public static final int banner_data_key = 2131361936;

  public static final int banner_pos_key = 2131361937;

  public static final int barrier = 2131361939;

  public static final int baseline = 2131361951;

  public static final int below_section_mark = 2131361955;

  public static final int big_preview_image = 2131361957;

  public static final int blocking = 2131361958;

  public static final int blurred_background_image_view = 2131361959;

  public static final int bold = 2131361960;

  public static final int bottom = 2131361961;

  public static final int bottomPopupContainer = 2131361968;

  public static final int bottom_guideline = 2131361971;

  public static final int bottom_line = 2131361972;

  public static final int bottom_nar_bar = 2131361973;

  public static final int bottom_navigation_bar_container = 2131361974;

  public static final int bottom_navigation_bar_item_container = 2131361975;

  public static final int bottom_navigation_bar_overLay = 2131361976;

  public static final int bottom_progressbar = 2131361977;

  public static final int bottom_sides = 2131361978;

  public static final int bounce = 2131361980;

  public static final int boxCheck = 2131361983;

  public static final int btnAlbum = 2131362002;

  public static final int btnCancel = 2131362004;

  public static final int btnCheck = 2131362005;

  public static final int btnConfirm = 2131362006;

  public static final int btnExit = 2131362009;

  public static final int btnOk = 2131362016;

  public static final int btnRetry = 2131362020;

  public static final int btnShutter = 2131362022;

  public static final int btnStartFix = 2131362024;

  public static final int btnSubmit = 2131362025;

  public static final int btn_activity = 2131362026;

  public static final int btn_cancel = 2131362029;

  public static final int btn_commit = 2131362030;

  public static final int btn_inject_fragment = 2131362033;

  public static final int btn_more = 2131362036;

  public static final int btn_only_query_data = 2131362037;

  public static final int btn_show_origin = 2131362039;

  /**
   * bubbleContainer is 2131362042. The bubble_ names that follow start at 2131362044, so
   * 2131362043 is unused here, and the capital 'C' puts bubbleContainer before bubble_.
   */
  public static final int bubbleContainer = 2131362042;

  public static final int bubble_description = 2131362044;

  public static final int bubble_image = 2131362045;

  public static final int bubble_moreinfo = 2131362046;

  public static final int bubble_subdescription = 2131362047;

  public static final int bubble_title = 2131362048;

  public static final int button = 2131362049;

  public static final int buttonPanel = 2131362050;

  /**
   * button_0 to button_3 take the consecutive values 2131362051 to 2131362054, so in this run
   * button_n equals button_0 plus n. A single-digit suffix keeps string order and numeric order
   * the same here.
   */
  public static final int button_0 = 2131362051;

  public static final int button_1 = 2131362052;

  public static final int button_2 = 2131362053;

  public static final int button_3 = 2131362054;

  public static final int button_play_pause_toggle = 2131362055;

  public static final int cameraPreviewView = 2131362057;

  public static final int cancel_action = 2131362063;

  public static final int cancel_button = 2131362064;

  public static final int capture_layout = 2131362066;

  public static final int cardview2 = 2131362067;

  /**
   * The nine cast_button_type_ names run without gaps from 2131362068 to 2131362076. The
   * cast_device_chooser_ names continue directly from 2131362077 to 2131362086.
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
   * The three camel-case cb names (2131362092 to 2131362094) come before every cb_ name because
   * uppercase letters sort before '_'. The cb_ run then starts at 2131362096. Within it,
   * 2131362101 and 2131362116 belong to no field here.
   */
  public static final int cbEnabledMask = 2131362092;

  public static final int cbPage = 2131362093;

  public static final int cbWithImageVideo = 2131362094;

  public static final int cb_attach_camera_mode = 2131362096;

  public static final int cb_attach_system_mode = 2131362097;

  public static final int cb_auto_video = 2131362098;

  public static final int cb_camera_focus = 2131362099;

  public static final int cb_camera_zoom = 2131362100;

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

  public static final int cb_mode = 2131362117;

  public static final int cb_not_gif = 2131362118;

  public static final int cb_only_dir = 2131362119;

  public static final int cb_original = 2131362120;

  public static final int cb_permission_desc = 2131362121;

  public static final int cb_preview_audio = 2131362122;

  public static final int cb_preview_full = 2131362123;

  public static final int cb_preview_img = 2131362124;

  public static final int cb_preview_scale = 2131362125;

  public static final int cb_preview_video = 2131362126;

  public static final int cb_query_sort_order = 2131362127;

  public static final int cb_select = 2131362128;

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
   * cl, clHeader, clTop, clView, cl_root and then clear_text show the ordering rule. Uppercase
   * 'H', 'T' and 'V' come first, then '_', then lowercase 'e', even though the values themselves
   * are far apart (2131362160 to 2131362192).
   */
  public static final int cl = 2131362160;

  public static final int clHeader = 2131362166;

  public static final int clTop = 2131362176;

  public static final int clView = 2131362179;

  public static final int cl_root = 2131362191;

  public static final int clear_text = 2131362192;

  public static final int clockwise = 2131362195;

  public static final int column = 2131362200;

  public static final int column_reverse = 2131362201;

  public static final int commonMap = 2131362203;

  public static final int compatible = 2131362207;

  public static final int compress = 2131362208;

  public static final int confirm_button = 2131362209;

  public static final int container = 2131362212;

  public static final int container_all = 2131362213;

  public static final int container_current = 2131362214;

  public static final int content = 2131362215;

  public static final int contentPanel = 2131362216;

  public static final int contentView = 2131362217;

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

  public static final int dateView1 = 2131362243;

  public static final int dateView2 = 2131362244;

  public static final int date_picker_actions = 2131362245;

  /**
   * day is 2131362246, and day1 to day7 follow at 2131362247 to 2131362253, so in this run dayN
   * equals day plus N. For example, day5 equals 2131362246 + 5 = 2131362251.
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
   * The six drag names hold 2131362286 to 2131362291 in alphabetical order (Down, End, Left,
   * Right, Start, Up), not in any directional pattern. Code that pairs opposite directions has to
   * name each constant rather than use an offset.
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

  public static final int easeIn = 2131362299;

  public static final int easeInOut = 2131362300;

  public static final int easeOut = 2131362301;

  public static final int edit_query = 2131362304;

  public static final int elastic = 2131362305;

  public static final int embed = 2131362306;

  public static final int emptyView = 2131362307;

  public static final int enable_service_text = 2131362308;

  public static final int end = 2131362309;

  public static final int endToStart = 2131362310;

  public static final int end_padder = 2131362311;

  public static final int end_text = 2131362312;

  public static final int end_text_container = 2131362313;

  public static final int et = 2131362318;

  public static final int etCampaign = 2131362333;

  public static final int etCampaignDuration = 2131362334;

  public static final int etCampaignRecord = 2131362335;

  public static final int etCampaignUserCount = 2131362336;

  public static final int etCommunityName = 2131362344;

  public static final int etContent = 2131362345;

  public static final int etDate = 2131362352;

  public static final int etInput = 2131362376;

  public static final int etNum = 2131362395;

  public static final int etPre = 2131362404;

  public static final int etPrefix = 2131362405;

  public static final int etSearch = 2131362416;

  /**
   * The et_ coordinate inputs are consecutive from et_altitude (2131362452) onward except for
   * 2131362453 to 2131362456, which have no field here. et_dms_d, et_dms_m and et_dms_s sit side
   * by side at 2131362460 to 2131362462.
   */
  public static final int et_altitude = 2131362452;

  public static final int et_d_d = 2131362457;

  public static final int et_dm_d = 2131362458;

  public static final int et_dm_m = 2131362459;

  public static final int et_dms_d = 2131362460;

  public static final int et_dms_m = 2131362461;

  public static final int et_dms_s = 2131362462;

  public static final int et_input = 2131362463;

  /**
   * The 50 exo_ names, from exo_ad_overlay to exo_vr, hold every value from 2131362474 to
   * 2131362523 with no gaps, ordered by their full name strings. For example, exo_play
   * (2131362503) comes before exo_play_pause (2131362504) because the shorter name sorts first.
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

  public static final int fill = 2131362531;

  public static final int fillCenter = 2131362532;

  public static final int fillEnd = 2131362533;

  public static final int fillStart = 2131362534;

  public static final int filled = 2131362537;

  public static final int fingerDragHelper = 2131362538;

  public static final int first_image = 2131362539;

  public static final int fit = 2131362540;

  public static final int fitCenter = 2131362541;

  public static final int fitEnd = 2131362542;

  public static final int fitStart = 2131362543;

  public static final int fitXY = 2131362545;

  public static final int fiv = 2131362546;

  public static final int fixed = 2131362547;

  /**
   * The five fixed_bottom_navigation_ names (badge, container, icon, icon_container, title) take
   * 2131362548 to 2131362552. The five shifting_bottom_navigation_ names use the same suffixes in
   * the same order at 2131363973 to 2131363977, so within each group a given suffix sits at the
   * same offset from that group's badge.
   */
  public static final int fixed_bottom_navigation_badge = 2131362548;

  public static final int fixed_bottom_navigation_container = 2131362549;

  public static final int fixed_bottom_navigation_icon = 2131362550;

  public static final int fixed_bottom_navigation_icon_container = 2131362551;

  public static final int fixed_bottom_navigation_title = 2131362552;

  public static final int fixed_height = 2131362553;

  public static final int fixed_width = 2131362554;

  public static final int fl = 2131362555;

  public static final int flArrow = 2131362565;

  public static final int flBottom = 2131362566;

  public static final int flCamera = 2131362570;

  public static final int flClose = 2131362572;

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

  public static final int group_divider = 2131362676;

  public static final int guide = 2131362678;

  public static final int guideLine = 2131362684;

  public static final int guideline = 2131362685;

  public static final int header_title = 2131362698;

  public static final int hierarchy = 2131362702;

  public static final int high_quality = 2131362703;

  public static final int home = 2131362706;

  public static final int home_toolbar = 2131362708;

  public static final int honorRequest = 2131362709;

  public static final int horizontal = 2131362710;

  /**
   * hour (2131362711), hour1 (2131362712) and hour2 (2131362713) are consecutive. The same
   * base-plus-one, base-plus-two layout holds for min, month, second and year.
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

  public static final int image = 2131362725;

  public static final int imageView = 2131362727;

  public static final int image_flash = 2131362728;

  public static final int image_switch = 2131362730;

  public static final int image_view = 2131362731;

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

  public static final int includeAdd = 2131362759;

  public static final int include_search = 2131362765;

  public static final int indeterminate = 2131362766;

  public static final int info = 2131362767;

  public static final int invisible = 2131362770;

  public static final int inward = 2131362771;

  public static final int isexpand = 2131362772;

  public static final int italic = 2131362773;

  public static final int item_touch_helper_previous_elevation = 2131362776;

  /**
   * iv (2131362777), the camel-case names from ivArrow to ivWorkUser, and then iv_avatar show the
   * ordering rule again. Capitals sort before '_', so every ivX name precedes every iv_x name.
   */
  public static final int iv = 2131362777;

  public static final int ivArrow = 2131362793;

  public static final int ivBack = 2131362796;

  public static final int ivBanner = 2131362798;

  public static final int ivBox = 2131362802;

  public static final int ivCamera = 2131362809;

  public static final int ivCampaignTime = 2131362810;

  public static final int ivCampaignType = 2131362811;

  public static final int ivCancel = 2131362812;

  public static final int ivClose = 2131362814;

  public static final int ivCommunityLevelType = 2131362817;

  public static final int ivCommunityLoc = 2131362818;

  public static final int ivCommunityType = 2131362819;

  public static final int ivDate = 2131362829;

  public static final int ivDel = 2131362831;

  public static final int ivEditor = 2131362846;

  public static final int ivErrPlaceholder = 2131362847;

  public static final int ivFlag = 2131362855;

  public static final int ivIcon = 2131362870;

  public static final int ivImage = 2131362871;

  public static final int ivLogo = 2131362882;

  public static final int ivNextMonth = 2131362891;

  public static final int ivNoImage = 2131362892;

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

  public static final int ivUserIcon = 2131362959;

  public static final int ivVideoPlay = 2131362960;

  public static final int ivWorkUser = 2131362965;

  public static final int iv_avatar = 2131362969;

  public static final int iv_back = 2131362970;

  public static final int iv_close = 2131362972;

  public static final int iv_copy = 2131362973;

  public static final int iv_del = 2131362974;

  public static final int iv_e_n = 2131362977;

  public static final int iv_file = 2131362979;

  public static final int iv_image = 2131362982;

  public static final int iv_img = 2131362983;

  public static final int iv_mask = 2131362988;

  public static final int iv_photo = 2131362989;

  public static final int iv_play_back = 2131362990;

  public static final int iv_play_fast = 2131362991;

  public static final int iv_play_video = 2131362992;

  public static final int iv_select = 2131362993;

  public static final int iv_version_logo = 2131362998;

  /**
   * jumpToEnd and jumpToStart are adjacent (2131362999 and 2131363000) and sort by their final
   * word. The same End-before-Start order appears in animateToEnd/animateToStart and
   * autoCompleteToEnd/autoCompleteToStart.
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

  public static final int layout_top = 2131363012;

  public static final int left = 2131363013;

  public static final int leftToRight = 2131363015;

  public static final int left_back = 2131363016;

  public static final int light = 2131363017;

  public static final int line = 2131363018;

  public static final int line1 = 2131363020;

  public static final int line2 = 2131363021;

  public static final int line3 = 2131363022;

  public static final int lineCampaignDuration = 2131363060;

  public static final int lineCampaignImage = 2131363061;

  public static final int lineCampaignRecord = 2131363062;

  public static final int lineCampaignTime = 2131363063;

  public static final int lineCampaignType = 2131363064;

  public static final int lineCampaignUserCount = 2131363065;

  public static final int lineCommunityLevelType = 2131363076;

  public static final int lineCommunityLoc = 2131363077;

  public static final int lineCommunityType = 2131363078;

  public static final int lineName = 2131363159;

  public static final int lineWorkUser = 2131363274;

  public static final int linear = 2131363279;

  public static final int listMode = 2131363280;

  public static final int list_item = 2131363281;

  public static final int list_item_container = 2131363282;

  public static final int list_item_container_audio = 2131363283;

  public static final int list_item_container_video = 2131363284;

  public static final int live_indicator_dot = 2131363285;

  public static final int live_indicator_text = 2131363286;

  public static final int live_indicators = 2131363287;

  public static final int llAllSelect = 2131363293;

  public static final int llBottomView = 2131363302;

  public static final int llCenter = 2131363305;

  public static final int llImage = 2131363331;

  public static final int llShare = 2131363374;

  public static final int llType = 2131363385;

  public static final int llWeek = 2131363396;

  public static final int ll_container = 2131363422;

  public static final int ll_loading = 2131363429;

  public static final int ll_play_menu = 2131363434;

  public static final int ll_select_video_size = 2131363440;

  public static final int ll_title_container = 2131363445;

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

  public static final int m3_side_sheet = 2131363468;

  public static final int magical = 2131363469;

  public static final int marquee = 2131363480;

  public static final int masked = 2131363482;

  public static final int match_parent = 2131363483;

  /**
   * The material_clock_, material_hour_, material_minute_, material_textinput_ and
   * material_timepicker_ names, together with material_value_index, fill every value from
   * 2131363484 to 2131363503.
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
   * min is 2131363514, with min1 and min2 at 2131363515 and 2131363516. The next constant, mini,
   * takes 2131363517 because "min" followed by a letter sorts after "min" followed by a digit.
   */
  public static final int min = 2131363514;

  public static final int min1 = 2131363515;

  public static final int min2 = 2131363516;

  public static final int mini = 2131363517;

  public static final int minus = 2131363518;

  public static final int mode_default = 2131363519;

  public static final int mode_fixed = 2131363520;

  public static final int mode_fixed_no_title = 2131363521;

  public static final int mode_shifting = 2131363522;

  public static final int mode_shifting_no_title = 2131363523;

  /**
   * month, month1 and month2 are 2131363525 to 2131363527. monthAdd (2131363528) and monthMinus
   * (2131363529) follow them. Digits sort before capitals, and both groups sort before month_grid.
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

  public static final int motion_base = 2131363537;

  /**
   * The 53 mr_ names fill 2131363538 to 2131363590 without gaps, so any value in that span belongs
   * to exactly one mr_ field.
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
   * The mtrl_ names run from 2131363595 to 2131363617. After mr_volume_slider (2131363590), the
   * numbers 2131363591 to 2131363594 have no field here.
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

  public static final int name = 2131363621;

  public static final int navigation_bar_item_active_indicator_view = 2131363624;

  public static final int navigation_bar_item_icon_container = 2131363625;

  public static final int navigation_bar_item_icon_view = 2131363626;

  public static final int navigation_bar_item_labels_group = 2131363627;

  public static final int navigation_bar_item_large_label_view = 2131363628;

  public static final int navigation_bar_item_small_label_view = 2131363629;

  public static final int navigation_header_container = 2131363630;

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

  /**
   * options1 to options3 are consecutive at 2131363662 to 2131363664, so optionsN equals options1
   * plus N minus 1. For example, options3 = 2131363662 + 2. optionspicker follows at 2131363665.
   */
  public static final int options1 = 2131363662;

  public static final int options2 = 2131363663;

  public static final int options3 = 2131363664;

  public static final int optionspicker = 2131363665;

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

  public static final int progress = 2131363708;

  public static final int progressBar = 2131363709;

  public static final int progress_circular = 2131363713;

  public static final int progress_horizontal = 2131363714;

  public static final int progress_view = 2131363716;

  /**
   * The sixteen ps_ names fill 2131363717 to 2131363732 in string order, from ps_complete_select
   * to ps_tv_video.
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
   * rbCheck (2131363741) comes before every rb_ name for the same uppercase-before-underscore
   * reason. The rb_ run then covers 2131363742 to 2131363782 without gaps.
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
   * The rb_crop_ suffixes are ordered as strings. 16to9 (2131363749) comes before 1to1
   * (2131363750) because '6' (0x36) sorts before 't' (0x74), and rb_crop_default closes the group
   * at 2131363753.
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

  public static final int recyclerView = 2131363789;

  public static final int recycler_gallery = 2131363790;

  public static final int refresh = 2131363791;

  public static final int reverseSawtooth = 2131363806;

  /**
   * The nine rgb_ names hold 2131363807 to 2131363815 consecutively. richTextView continues
   * directly at 2131363816.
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

  public static final int richTextView = 2131363816;

  public static final int right = 2131363817;

  public static final int rightToLeft = 2131363821;

  public static final int right_icon = 2131363822;

  public static final int right_side = 2131363823;

  public static final int rl_title_bar = 2131363826;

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

  public static final int rv = 2131363840;

  public static final int rvBar = 2131363843;

  public static final int rvBarLine = 2131363844;

  public static final int rvCampaignImage = 2131363845;

  public static final int rvHeader = 2131363855;

  public static final int rvHotSpecies = 2131363856;

  public static final int rvLine = 2131363859;

  public static final int rvResults = 2131363877;

  public static final int rvTab = 2131363884;

  public static final int rvType = 2131363888;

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

  /**
   * The search_view_ names fill 2131363948 to 2131363960 without gaps, and search_voice_btn
   * follows at 2131363961.
   */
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
   * second (2131363962), second1 (2131363963) and second2 (2131363964) are consecutive, like the
   * hour, min, month and year groups.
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
   * stateCamera, stateFailed, stateRecognizing and stateResult hold 2131364029 to 2131364032 in
   * alphabetical order. That order says nothing about the order of any states that code moves
   * through.
   */
  public static final int stateCamera = 2131364029;

  public static final int stateFailed = 2131364030;

  public static final int stateRecognizing = 2131364031;

  public static final int stateResult = 2131364032;

  /**
   * state_aspect_ratio, state_rotate and state_scale (2131364033 to 2131364035) use the same
   * suffix order as image_view_state_aspect_ratio/rotate/scale (2131362734 to 2131362736). Between
   * the two groups the difference is 1299 for each suffix.
   */
  public static final int state_aspect_ratio = 2131364033;

  public static final int state_rotate = 2131364034;

  public static final int state_scale = 2131364035;

  public static final int staticLayout = 2131364036;

  public static final int staticPostLayout = 2131364037;

  public static final int static_view = 2131364038;

  public static final int status_bar_latest_event_content = 2131364039;

  public static final int status_bar_view = 2131364040;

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

  public static final int surface_view = 2131364052;

  public static final int sw = 2131364054;

  public static final int swCommunity = 2131364062;

  public static final int tab = 2131364095;

  public static final int tabMode = 2131364097;

  public static final int tab_content = 2131364098;

  public static final int tab_host = 2131364099;

  /**
   * The thirteen tag_ names fill 2131364100 to 2131364112 with no gaps, from
   * tag_accessibility_actions to tag_window_insets_animation_callback.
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

  public static final int text = 2131364114;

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

  /**
   * The six textinput_ names hold 2131364136 to 2131364141. text_view_scale ends at 2131364132, so
   * 2131364133 to 2131364135 have no field here.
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

  public static final int title = 2131364150;

  public static final int titleDividerNoCustom = 2131364151;

  public static final int title_bar = 2131364152;

  public static final int title_bar_line = 2131364153;

  public static final int title_template = 2131364155;

  public static final int title_view = 2131364156;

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

  public static final int top = 2131364170;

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

  public static final int triangle = 2131364195;

  /**
   * tv is 2131364196, and the next name, tvAddRecordContent, jumps to 2131364217. The camel-case
   * tv names all precede tv_audio_name (2131365440), so a search for a name should go by this
   * character-code order.
   */
  public static final int tv = 2131364196;

  public static final int tvAddRecordContent = 2131364217;

  public static final int tvAllSelect = 2131364245;

  public static final int tvAppName = 2131364249;

  public static final int tvAutoRunSet = 2131364274;

  public static final int tvBack = 2131364282;

  public static final int tvBasic = 2131364285;

  public static final int tvCamera = 2131364323;

  public static final int tvCameraHint = 2131364324;

  public static final int tvCampaignDurationLabel = 2131364330;

  public static final int tvCampaignImageLabel = 2131364331;

  public static final int tvCampaignNameLabel = 2131364332;

  public static final int tvCampaignRecordLabel = 2131364333;

  public static final int tvCampaignTime = 2131364334;

  public static final int tvCampaignTimeLabel = 2131364335;

  public static final int tvCampaignType = 2131364336;

  public static final int tvCampaignTypeLabel = 2131364337;

  public static final int tvCampaignUserCountLabel = 2131364338;

  public static final int tvCancel = 2131364339;

  public static final int tvCheck = 2131364343;

  /**
   * The ten tvCommunityCampaign names alternate value and Label form, from 2131364370 to
   * 2131364379, because a Label suffix sorts right after its shorter base name.
   */
  public static final int tvCommunityCampaignDuration = 2131364370;

  public static final int tvCommunityCampaignDurationLabel = 2131364371;

  public static final int tvCommunityCampaignRecord = 2131364372;

  public static final int tvCommunityCampaignRecordLabel = 2131364373;

  public static final int tvCommunityCampaignTime = 2131364374;

  public static final int tvCommunityCampaignTimeLabel = 2131364375;

  public static final int tvCommunityCampaignUserCount = 2131364376;

  public static final int tvCommunityCampaignUserCountLabel = 2131364377;

  public static final int tvCommunityCampaignWorkUser = 2131364378;

  public static final int tvCommunityCampaignWorkUserLabel = 2131364379;

  public static final int tvCommunityHintLabel = 2131364380;

  public static final int tvCommunityLabel = 2131364381;

  public static final int tvCommunityLevelType = 2131364382;

  public static final int tvCommunityLevelTypeLabel = 2131364383;

  public static final int tvCommunityLoc = 2131364384;

  public static final int tvCommunityLocLabel = 2131364385;

  public static final int tvCommunityNameLabel = 2131364386;

  public static final int tvCommunityType = 2131364387;

  public static final int tvCommunityTypeLabel = 2131364388;

  public static final int tvConfidence = 2131364395;

  public static final int tvConfirm = 2131364396;

  public static final int tvConfirmText = 2131364397;

  public static final int tvContent = 2131364401;

  public static final int tvCreate = 2131364415;

  public static final int tvDate = 2131364437;

  public static final int tvDateLabel = 2131364438;

  public static final int tvDay = 2131364439;

  public static final int tvDetail = 2131364476;

  public static final int tvDisableTip = 2131364494;

  public static final int tvDuration = 2131364516;

  public static final int tvEntry = 2131364539;

  public static final int tvFileName = 2131364578;

  public static final int tvFileSize = 2131364579;

  public static final int tvFilterTitle = 2131364583;

  public static final int tvFloatWindowToSet = 2131364621;

  public static final int tvHint = 2131364674;

  public static final int tvIdCard = 2131364681;

  public static final int tvIdCardLabel = 2131364682;

  public static final int tvImageHintLabel = 2131364693;

  public static final int tvInputHint = 2131364704;

  public static final int tvLabel = 2131364727;

  public static final int tvLabelHint = 2131364728;

  public static final int tvLatin = 2131364737;

  public static final int tvLength = 2131364739;

  public static final int tvLoc = 2131364754;

  public static final int tvLocParent = 2131364756;

  public static final int tvMoblie = 2131364808;

  public static final int tvMoblieLabel = 2131364809;

  public static final int tvModel = 2131364814;

  public static final int tvModelLabel = 2131364815;

  public static final int tvMonth = 2131364816;

  public static final int tvMyindicator = 2131364823;

  public static final int tvName = 2131364824;

  public static final int tvNumLabel = 2131364840;

  public static final int tvOk = 2131364845;

  public static final int tvPreLabel = 2131364922;

  public static final int tvProgress = 2131364929;

  public static final int tvRefCommunity = 2131364991;

  public static final int tvRefCommunityLabel = 2131364992;

  public static final int tvRelUser = 2131365007;

  public static final int tvRemark = 2131365012;

  public static final int tvRemark1 = 2131365013;

  public static final int tvRemarkLabel = 2131365014;

  public static final int tvResult = 2131365023;

  public static final int tvRightOk = 2131365042;

  public static final int tvRole = 2131365044;

  public static final int tvRv = 2131365057;

  public static final int tvSearch = 2131365068;

  public static final int tvSelectCount = 2131365071;

  public static final int tvShare = 2131365084;

  public static final int tvSn = 2131365125;

  public static final int tvSnLabel = 2131365126;

  public static final int tvStatusLabel = 2131365179;

  public static final int tvStutas = 2131365180;

  /**
   * tvTag (2131365202) and tvTag1 to tvTag3 (2131365203 to 2131365205) are consecutive, so tvTagN
   * equals tvTag plus N.
   */
  public static final int tvTag = 2131365202;

  public static final int tvTag1 = 2131365203;

  public static final int tvTag2 = 2131365204;

  public static final int tvTag3 = 2131365205;

  public static final int tvTask = 2131365208;

  public static final int tvTime = 2131365237;

  public static final int tvTitle = 2131365253;

  public static final int tvToSet = 2131365256;

  public static final int tvTop = 2131365258;

  public static final int tvType = 2131365300;

  public static final int tvTypeLabel = 2131365301;

  public static final int tvTypeLabelIcon = 2131365302;

  public static final int tvUpdateTime = 2131365312;

  public static final int tvVideoName = 2131365366;

  public static final int tvVideoRemark = 2131365370;

  /**
   * tvWeek1 to tvWeek7 take 2131365403 to 2131365409 without gaps, so tvWeekN equals 2131365402
   * plus N. For example, tvWeek4 = 2131365406.
   */
  public static final int tvWeek1 = 2131365403;

  public static final int tvWeek2 = 2131365404;

  public static final int tvWeek3 = 2131365405;

  public static final int tvWeek4 = 2131365406;

  public static final int tvWeek5 = 2131365407;

  public static final int tvWeek6 = 2131365408;

  public static final int tvWeek7 = 2131365409;

  public static final int tvWorkUser = 2131365423;

  public static final int tvWorkUserLabel = 2131365424;

  public static final int tvYear = 2131365425;

  public static final int tvYearLabel = 2131365426;

  public static final int tvYearMonth = 2131365427;

  public static final int tv_audio_name = 2131365440;

  public static final int tv_build_loader = 2131365451;

  public static final int tv_cancel = 2131365460;

  public static final int tv_col_name = 2131365466;

  public static final int tv_confirm = 2131365470;

  public static final int tv_content = 2131365471;

  public static final int tv_current = 2131365472;

  public static final int tv_current_data_time = 2131365473;

  public static final int tv_current_time = 2131365474;

  public static final int tv_data_empty = 2131365475;

  public static final int tv_delete_text = 2131365481;

  public static final int tv_desc = 2131365484;

  public static final int tv_duration = 2131365492;

  public static final int tv_e_n = 2131365493;

  public static final int tv_file_name = 2131365508;

  public static final int tv_folder_name = 2131365510;

  public static final int tv_indicator = 2131365525;

  public static final int tv_left = 2131365534;

  public static final int tv_media_tag = 2131365546;

  public static final int tv_original_tips = 2131365558;

  public static final int tv_pager_indicator = 2131365559;

  public static final int tv_progress = 2131365566;

  public static final int tv_prompt = 2131365569;

  public static final int tv_range_hint = 2131365572;

  public static final int tv_reset = 2131365586;

  public static final int tv_result = 2131365587;

  public static final int tv_right = 2131365589;

  public static final int tv_save = 2131365590;

  public static final int tv_select_num = 2131365592;

  public static final int tv_select_tag = 2131365593;

  public static final int tv_select_video_num = 2131365594;

  public static final int tv_share = 2131365597;

  public static final int tv_size = 2131365598;

  public static final int tv_text = 2131365620;

  public static final int tv_text_select = 2131365621;

  public static final int tv_tips = 2131365625;

  public static final int tv_title = 2131365626;

  public static final int tv_title1 = 2131365627;

  public static final int tv_total_duration = 2131365639;

  public static final int tv_unit = 2131365648;

  public static final int tv_update_time = 2131365651;

  public static final int tvb_inject_fragment = 2131365659;

  public static final int tvb_inject_result_fragment = 2131365660;

  public static final int tvtitle = 2131365667;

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
   * The four utv...IconView names hold 2131365681 to 2131365684 in the order Bottom, Left, Right,
   * Top. That order is alphabetical, not clockwise or any other layout order.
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

  public static final int viewBottomDivider = 2131365699;

  public static final int viewCustom = 2131365700;

  public static final int viewPager = 2131365705;

  public static final int viewPager2 = 2131365706;

  public static final int viewPager22 = 2131365707;

  public static final int view_cover = 2131365710;

  public static final int view_current_select = 2131365711;

  public static final int view_offset_helper = 2131365713;

  public static final int view_overlay = 2131365714;

  public static final int view_title = 2131365716;

  /**
   * The four view_tree_ names are consecutive at 2131365718 to 2131365721. visible and
   * visible_removing_fragment_view_tag follow at 2131365722 and 2131365723.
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

  public static final int widget_container = 2131365738;

  public static final int with_icon = 2131365740;

  public static final int withinBounds = 2131365741;

  public static final int wrap = 2131365743;

  public static final int wrap_content = 2131365744;

  public static final int wrap_reverse = 2131365745;

  /**
   * The four wrapper_ names hold 2131365746 to 2131365749, and the xpopup_divider group continues
   * directly at 2131365750 to 2131365752.
   */
  public static final int wrapper_controls = 2131365746;

  public static final int wrapper_reset_rotate = 2131365747;

  public static final int wrapper_rotate_by_angle = 2131365748;

  public static final int wrapper_states = 2131365749;

  public static final int xpopup_divider = 2131365750;

  public static final int xpopup_divider1 = 2131365751;

  public static final int xpopup_divider2 = 2131365752;

  /**
   * year, year1 and year2 are 2131365753 to 2131365755. yearAdd and yearMinus follow at 2131365756
   * and 2131365757, the same shape as the month group.
   */
  public static final int year = 2131365753;

  public static final int year1 = 2131365754;

  public static final int year2 = 2131365755;

  public static final int yearAdd = 2131365756;

  public static final int yearMinus = 2131365757;

  /**
   * Last constant. No field here holds 2131365758, the number between yearMinus and zoom.
   */
  public static final int zoom = 2131365759;

  /**
   * A private, empty constructor means no instance of R$id can be created from outside the class.
   * Together with the final modifier, this leaves the static fields as the only way to use the
   * class.
   */
  private R$id() {}
}
