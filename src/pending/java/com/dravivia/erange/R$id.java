/*
 * Holds one public static final int for each named identifier in package com.dravivia.erange,
 * wrapped in a holder class with no methods, no instance state and no required call order. The
 * values form one dense run: every constant shares the upper sixteen bits 0x7f0a, and the lower
 * sixteen bits climb by one from 0x0000 at ALT to 0x01c0 at dataBinding, which gives 449
 * constants. Declaration order is plain ASCII order of the names, so all-uppercase and capitalized
 * names come first, then the underscore-led name, then lowercase names. Each field is a
 * compile-time constant, so any Java code that reads one has the number copied into its own class
 * file when that code is compiled.
 */
package com.dravivia.erange;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one. An instance would hold nothing, because every member is static, and
 * callers read the fields through the class name. The $ in the class name is an ordinary Java
 * identifier character here, and code must refer to the class by exactly this name.
 */
public final class R$id {
  /**
   * This is the first constant in the run, with low half 0x0000. As a full int, 0x7f0a0000 is
   * 32522 × 65536 = 2131361792, so the value is not zero even though its low sixteen bits are. The
   * top byte 0x7f is below 0x80, which keeps the sign bit clear, so this value and every later one
   * here is a positive int.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * This value is one more than ALT's. BOTTOM_END follows ALT because 'B' (0x42) sorts after 'A'
   * (0x41). The ordering compares character codes, not dictionary order, so case matters.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Barrier (0x7f0a0003) and the lowercase barrier further down (0x7f0a0093) are two separate
   * constants with different values, because Java identifiers are case-sensitive. Code that means
   * one of them must name it with the exact case. Swapping them compiles cleanly but yields a
   * different number.
   */
  public static final int Barrier = 0x7f0a0003;

  /**
   * These four BaseQuickAdapter_ names come after Barrier because their third characters compare
   * 's' (0x73) against 'r' (0x72). Among the four, the suffixes sort databinding, dragging,
   * swiping, viewholder, which matches their values 0x0004 through 0x0007.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;

  /**
   * BottomHLine (0x0008) comes after the BaseQuickAdapter_ run and before CTRL. The comparison
   * stops at the second character, where 'o' (0x6F) is greater than 'a' (0x61). Uppercase-led
   * names finish with Translate at 0x0019 and the two WEB_VIEW-style names right after.
   */
  public static final int BottomHLine = 0x7f0a0008;

  public static final int CTRL = 0x7f0a0009;

  public static final int FUNCTION = 0x7f0a000a;

  public static final int FixedBehind = 0x7f0a000b;

  public static final int FixedFront = 0x7f0a000c;

  public static final int GroupLabel = 0x7f0a000d;

  public static final int META = 0x7f0a000e;

  public static final int MatchLayout = 0x7f0a000f;

  public static final int NO_DEBUG = 0x7f0a0010;

  public static final int SHIFT = 0x7f0a0011;

  public static final int SHOW_ALL = 0x7f0a0012;

  public static final int SHOW_PATH = 0x7f0a0013;

  public static final int SHOW_PROGRESS = 0x7f0a0014;

  public static final int SYM = 0x7f0a0015;

  public static final int Scale = 0x7f0a0016;

  public static final int TOP_END = 0x7f0a0017;

  public static final int TOP_START = 0x7f0a0018;

  public static final int Translate = 0x7f0a0019;

  /**
   * UC_WEB_VIEW_CLIENT_DELEGATE (0x001a) sorts before WEB_VIEW_CLIENT_DELEGATE (0x001b) only
   * because 'U' (0x55) is less than 'W' (0x57). The two names share a suffix, but their values are
   * unrelated beyond being adjacent in the run.
   */
  public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 0x7f0a001a;

  public static final int WEB_VIEW_CLIENT_DELEGATE = 0x7f0a001b;

  /**
   * _ll_temp sits between the uppercase-led names and the lowercase ones. Its leading '_' (0x5F)
   * is greater than 'Z' (0x5A) and less than 'a' (0x61). Its low half, 0x001c, is 28, so it is the
   * 29th constant counting ALT as the first.
   */
  public static final int _ll_temp = 0x7f0a001c;

  /**
   * Lowercase-led names start here at 0x001d, or 29. From here to the end of the class, each value
   * is still exactly one above the value before it.
   */
  public static final int accelerate = 0x7f0a001d;

  public static final int accessibility_action_clickable_span = 0x7f0a001e;

  /**
   * The accessibility_custom_action_ suffixes are compared as text, not as numbers. So _0 is
   * 0x001f, _1 is 0x0020, and then _10 through _19 take 0x0021 to 0x002a before _2 appears.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001f;

  public static final int accessibility_custom_action_1 = 0x7f0a0020;

  public static final int accessibility_custom_action_10 = 0x7f0a0021;

  public static final int accessibility_custom_action_11 = 0x7f0a0022;

  public static final int accessibility_custom_action_12 = 0x7f0a0023;

  public static final int accessibility_custom_action_13 = 0x7f0a0024;

  public static final int accessibility_custom_action_14 = 0x7f0a0025;

  public static final int accessibility_custom_action_15 = 0x7f0a0026;

  public static final int accessibility_custom_action_16 = 0x7f0a0027;

  public static final int accessibility_custom_action_17 = 0x7f0a0028;

  public static final int accessibility_custom_action_18 = 0x7f0a0029;

  public static final int accessibility_custom_action_19 = 0x7f0a002a;

  /**
   * Because of text ordering, accessibility_custom_action_2 is 0x002b (43), while
   * accessibility_custom_action_10 is 0x0021 (33). A loop that computes action N as action_0 plus
   * N would land on the wrong constant for any N above 1. Each one must be read by its own name.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a002b;

  public static final int accessibility_custom_action_20 = 0x7f0a002c;

  public static final int accessibility_custom_action_21 = 0x7f0a002d;

  public static final int accessibility_custom_action_22 = 0x7f0a002e;

  public static final int accessibility_custom_action_23 = 0x7f0a002f;

  public static final int accessibility_custom_action_24 = 0x7f0a0030;

  public static final int accessibility_custom_action_25 = 0x7f0a0031;

  public static final int accessibility_custom_action_26 = 0x7f0a0032;

  public static final int accessibility_custom_action_27 = 0x7f0a0033;

  public static final int accessibility_custom_action_28 = 0x7f0a0034;

  public static final int accessibility_custom_action_29 = 0x7f0a0035;

  public static final int accessibility_custom_action_3 = 0x7f0a0036;

  public static final int accessibility_custom_action_30 = 0x7f0a0037;

  public static final int accessibility_custom_action_31 = 0x7f0a0038;

  public static final int accessibility_custom_action_4 = 0x7f0a0039;

  public static final int accessibility_custom_action_5 = 0x7f0a003a;

  public static final int accessibility_custom_action_6 = 0x7f0a003b;

  public static final int accessibility_custom_action_7 = 0x7f0a003c;

  public static final int accessibility_custom_action_8 = 0x7f0a003d;

  /**
   * accessibility_custom_action_9 closes that group at 0x003e. It is last because '9' (0x39) is
   * the highest digit, and it sorts after _8 and after _30 and _31, whose first suffix digit is
   * '3'.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a003e;

  public static final int acquisition_value_line = 0x7f0a003f;

  /**
   * action0 (0x0040) precedes action_bar (0x0041) because '0' (0x30) is less than '_' (0x5F).
   * Digits in a name therefore sort ahead of an underscore at the same position.
   */
  public static final int action0 = 0x7f0a0040;

  public static final int action_bar = 0x7f0a0041;

  public static final int action_bar_activity_content = 0x7f0a0042;

  public static final int action_bar_container = 0x7f0a0043;

  public static final int action_bar_root = 0x7f0a0044;

  public static final int action_bar_spinner = 0x7f0a0045;

  public static final int action_bar_subtitle = 0x7f0a0046;

  public static final int action_bar_title = 0x7f0a0047;

  public static final int action_container = 0x7f0a0048;

  public static final int action_context_bar = 0x7f0a0049;

  public static final int action_divider = 0x7f0a004a;

  public static final int action_image = 0x7f0a004b;

  public static final int action_menu_divider = 0x7f0a004c;

  public static final int action_menu_presenter = 0x7f0a004d;

  public static final int action_mode_bar = 0x7f0a004e;

  public static final int action_mode_bar_stub = 0x7f0a004f;

  public static final int action_mode_close_button = 0x7f0a0050;

  public static final int action_text = 0x7f0a0051;

  public static final int actions = 0x7f0a0052;

  public static final int activity_chooser_view_content = 0x7f0a0053;

  public static final int activity_root = 0x7f0a0054;

  /**
   * The ad_ names run from 0x0055 to 0x005e. They precede add (0x005f) because '_' (0x5F) is less
   * than 'd' (0x64) at the third character.
   */
  public static final int ad_background_image_view = 0x7f0a0055;

  public static final int ad_container = 0x7f0a0056;

  public static final int ad_full_id = 0x7f0a0057;

  public static final int ad_image_view = 0x7f0a0058;

  public static final int ad_in_progress_label = 0x7f0a0059;

  public static final int ad_label = 0x7f0a005a;

  public static final int ad_skip_button = 0x7f0a005b;

  public static final int ad_skip_text = 0x7f0a005c;

  public static final int ad_small_id = 0x7f0a005d;

  public static final int ad_time = 0x7f0a005e;

  /**
   * add, addTrail, addTrailMode, addTxt, add_tag and add_to_map take consecutive values 0x005f
   * through 0x0064. Bare add comes first because a name that is a prefix of another sorts before
   * it. Camel-case forms like addTrail precede add_tag because 'T' (0x54) is less than '_' (0x5F).
   */
  public static final int add = 0x7f0a005f;

  public static final int addTrail = 0x7f0a0060;

  public static final int addTrailMode = 0x7f0a0061;

  public static final int addTxt = 0x7f0a0062;

  public static final int add_tag = 0x7f0a0063;

  public static final int add_to_map = 0x7f0a0064;

  public static final int adjust_height = 0x7f0a0065;

  public static final int adjust_width = 0x7f0a0066;

  public static final int airportPlayer = 0x7f0a0067;

  public static final int airportView = 0x7f0a0068;

  public static final int airport_video_player_full_id = 0x7f0a0069;

  public static final int airport_video_player_small_id = 0x7f0a006a;

  public static final int alertTitle = 0x7f0a006b;

  public static final int aligned = 0x7f0a006c;

  public static final int all = 0x7f0a006d;

  public static final int allSelectLine = 0x7f0a006e;

  public static final int altitude_value_line = 0x7f0a006f;

  /**
   * always (0x0070) is an ordinary int like its neighbours. Its value is 0x7f0a0000 + 112 =
   * 2131361904, and it carries no meaning here beyond being unique in this class.
   */
  public static final int always = 0x7f0a0070;

  public static final int anim_view = 0x7f0a0071;

  public static final int animateToEnd = 0x7f0a0072;

  public static final int animateToStart = 0x7f0a0073;

  public static final int apm_over_bitmap_image_url = 0x7f0a0074;

  public static final int app_video_brightness = 0x7f0a0075;

  public static final int app_video_brightness_box = 0x7f0a0076;

  public static final int app_video_brightness_icon = 0x7f0a0077;

  public static final int arc = 0x7f0a0078;

  public static final int area = 0x7f0a0079;

  public static final int arrowSpecies = 0x7f0a007a;

  public static final int asConfigured = 0x7f0a007b;

  public static final int async = 0x7f0a007c;

  public static final int attachPopupContainer = 0x7f0a007d;

  public static final int audioView = 0x7f0a007e;

  public static final int audio_list_view = 0x7f0a007f;

  public static final int auth_value_line = 0x7f0a0080;

  public static final int auto = 0x7f0a0081;

  public static final int autoComplete = 0x7f0a0082;

  public static final int autoCompleteToEnd = 0x7f0a0083;

  public static final int autoCompleteToStart = 0x7f0a0084;

  public static final int auto_quality = 0x7f0a0085;

  public static final int avatar = 0x7f0a0086;

  public static final int back = 0x7f0a0087;

  public static final int backBg = 0x7f0a0088;

  public static final int backUserLine = 0x7f0a0089;

  public static final int back_tiny = 0x7f0a008a;

  public static final int background_image_view = 0x7f0a008b;

  public static final int background_place_holder_image_view = 0x7f0a008c;

  public static final int background_style_default = 0x7f0a008d;

  public static final int background_style_ripple = 0x7f0a008e;

  public static final int background_style_static = 0x7f0a008f;

  public static final int banner_data_key = 0x7f0a0090;

  public static final int banner_pos_key = 0x7f0a0091;

  public static final int bar_chart = 0x7f0a0092;

  /**
   * This lowercase barrier (0x0093, or 147) is distinct from Barrier (0x0003). The barrierX names
   * that follow, such as barrierActivityImpact at 0x0094, extend it, because a shorter prefix
   * sorts first.
   */
  public static final int barrier = 0x7f0a0093;

  public static final int barrierActivityImpact = 0x7f0a0094;

  public static final int barrierAffectArea = 0x7f0a0095;

  public static final int barrierAffectType = 0x7f0a0096;

  public static final int barrierDisasterType = 0x7f0a0097;

  public static final int barrierDistributionArea = 0x7f0a0098;

  public static final int barrierHabitat = 0x7f0a0099;

  public static final int barrierHabitatDamage = 0x7f0a009a;

  public static final int barrierInstallRequest = 0x7f0a009b;

  public static final int barrierSpeciesDes = 0x7f0a009c;

  public static final int barrierTrends = 0x7f0a009d;

  public static final int barrierUser = 0x7f0a009e;

  /**
   * baseline (0x009f) and basemap (0x00a0) differ at the fifth character, where 'l' (0x6C) is less
   * than 'm' (0x6D), so baseline gets the lower value.
   */
  public static final int baseline = 0x7f0a009f;

  public static final int basemap = 0x7f0a00a0;

  public static final int beginOnFirstDraw = 0x7f0a00a1;

  public static final int beginning = 0x7f0a00a2;

  public static final int below_section_mark = 0x7f0a00a3;

  public static final int bgView = 0x7f0a00a4;

  public static final int big_preview_image = 0x7f0a00a5;

  public static final int blocking = 0x7f0a00a6;

  public static final int blurred_background_image_view = 0x7f0a00a7;

  public static final int bold = 0x7f0a00a8;

  public static final int bottom = 0x7f0a00a9;

  public static final int bottomBar = 0x7f0a00aa;

  public static final int bottomBg = 0x7f0a00ab;

  public static final int bottomDivider = 0x7f0a00ac;

  public static final int bottomGray = 0x7f0a00ad;

  /**
   * bottomLine (0x00ae) and bottom_line (0x00b4) are separate constants with different numbers.
   * Every camel-case bottomX name, from bottomBar at 0x00aa to bottomWhite at 0x00b2, precedes
   * every bottom_x name. Uppercase letters sort below '_' (0x5F), and '_' sorts below lowercase.
   */
  public static final int bottomLine = 0x7f0a00ae;

  public static final int bottomMenu = 0x7f0a00af;

  public static final int bottomPopupContainer = 0x7f0a00b0;

  public static final int bottomView = 0x7f0a00b1;

  public static final int bottomWhite = 0x7f0a00b2;

  public static final int bottom_guideline = 0x7f0a00b3;

  public static final int bottom_line = 0x7f0a00b4;

  public static final int bottom_nar_bar = 0x7f0a00b5;

  public static final int bottom_navigation_bar_container = 0x7f0a00b6;

  public static final int bottom_navigation_bar_item_container = 0x7f0a00b7;

  public static final int bottom_navigation_bar_overLay = 0x7f0a00b8;

  public static final int bottom_progressbar = 0x7f0a00b9;

  public static final int bottom_sides = 0x7f0a00ba;

  public static final int bottom_sliding = 0x7f0a00bb;

  public static final int bounce = 0x7f0a00bc;

  /**
   * The box names cover 0x00bd through 0x00cb and are ordered by their full text. For example,
   * boxPriorityHigh, boxPriorityLow and boxPriorityMedium get 0x00c5, 0x00c6 and 0x00c7 because
   * 'H' < 'L' < 'M'.
   */
  public static final int boxAccuracyGNSS = 0x7f0a00bd;

  public static final int boxAccuracyRTK = 0x7f0a00be;

  public static final int boxCheck = 0x7f0a00bf;

  public static final int boxLeapFrogTask = 0x7f0a00c0;

  public static final int boxLossSignalContinue = 0x7f0a00c1;

  public static final int boxLossSignalReturn = 0x7f0a00c2;

  public static final int boxNo = 0x7f0a00c3;

  public static final int boxNormalTask = 0x7f0a00c4;

  public static final int boxPriorityHigh = 0x7f0a00c5;

  public static final int boxPriorityLow = 0x7f0a00c6;

  public static final int boxPriorityMedium = 0x7f0a00c7;

  public static final int boxSexMan = 0x7f0a00c8;

  public static final int boxSexWoman = 0x7f0a00c9;

  public static final int boxView = 0x7f0a00ca;

  public static final int boxYes = 0x7f0a00cb;

  public static final int breadcrumbs_view = 0x7f0a00cc;

  /**
   * btn (0x00cd) comes before every btnX and btn_x name, because a name that is a prefix of a
   * longer one sorts first. The btnX camel-case group then ends at btnSubmit (0x00e9), and
   * btn_activity follows at 0x00ea.
   */
  public static final int btn = 0x7f0a00cd;

  public static final int btnAddDisease = 0x7f0a00ce;

  public static final int btnAddInvasiveSpecies = 0x7f0a00cf;

  public static final int btnAddNaturalDisaster = 0x7f0a00d0;

  public static final int btnAddPestsDiseases = 0x7f0a00d1;

  public static final int btnAlbum = 0x7f0a00d2;

  public static final int btnAreaMeasure = 0x7f0a00d3;

  public static final int btnCancel = 0x7f0a00d4;

  public static final int btnCheck = 0x7f0a00d5;

  public static final int btnConfirm = 0x7f0a00d6;

  public static final int btnConnect = 0x7f0a00d7;

  public static final int btnDroneRecordCamera = 0x7f0a00d8;

  public static final int btnExit = 0x7f0a00d9;

  /**
   * btnGenerate is 0x00da, or 218 decimal. As a full int, that is 2131361792 + 218 = 2131362010.
   */
  public static final int btnGenerate = 0x7f0a00da;

  public static final int btnListDisease = 0x7f0a00db;

  public static final int btnListInvasiveSpecies = 0x7f0a00dc;

  public static final int btnListNaturalDisaster = 0x7f0a00dd;

  public static final int btnListPestsDiseases = 0x7f0a00de;

  public static final int btnLocation = 0x7f0a00df;

  public static final int btnOk = 0x7f0a00e0;

  public static final int btnPause = 0x7f0a00e1;

  public static final int btnReject = 0x7f0a00e2;

  public static final int btnRestart = 0x7f0a00e3;

  public static final int btnRetry = 0x7f0a00e4;

  public static final int btnSave = 0x7f0a00e5;

  public static final int btnShutter = 0x7f0a00e6;

  public static final int btnStart = 0x7f0a00e7;

  public static final int btnStartFix = 0x7f0a00e8;

  public static final int btnSubmit = 0x7f0a00e9;

  public static final int btn_activity = 0x7f0a00ea;

  public static final int btn_add = 0x7f0a00eb;

  public static final int btn_background = 0x7f0a00ec;

  public static final int btn_cancel = 0x7f0a00ed;

  public static final int btn_commit = 0x7f0a00ee;

  public static final int btn_download = 0x7f0a00ef;

  public static final int btn_get_captcha = 0x7f0a00f0;

  public static final int btn_inject_fragment = 0x7f0a00f1;

  public static final int btn_location = 0x7f0a00f2;

  public static final int btn_login = 0x7f0a00f3;

  public static final int btn_more = 0x7f0a00f4;

  public static final int btn_only_query_data = 0x7f0a00f5;

  public static final int btn_pause = 0x7f0a00f6;

  public static final int btn_show_origin = 0x7f0a00f7;

  public static final int btn_title_qr_code = 0x7f0a00f8;

  public static final int btn_title_right = 0x7f0a00f9;

  public static final int bubbleContainer = 0x7f0a00fa;

  public static final int bubbleSeekBar = 0x7f0a00fb;

  public static final int bubble_description = 0x7f0a00fc;

  public static final int bubble_image = 0x7f0a00fd;

  public static final int bubble_moreinfo = 0x7f0a00fe;

  public static final int bubble_subdescription = 0x7f0a00ff;

  public static final int bubble_title = 0x7f0a0100;

  public static final int button = 0x7f0a0101;

  public static final int buttonPanel = 0x7f0a0102;

  /**
   * button_0 through button_3 take 0x0103 through 0x0106, ahead of button_play_pause_toggle
   * (0x0107). This order holds because '0' to '3' (0x30 to 0x33) are less than 'p' (0x70). Unlike
   * the accessibility group, these four single-digit suffixes happen to run in numeric order.
   */
  public static final int button_0 = 0x7f0a0103;

  public static final int button_1 = 0x7f0a0104;

  public static final int button_2 = 0x7f0a0105;

  public static final int button_3 = 0x7f0a0106;

  public static final int button_play_pause_toggle = 0x7f0a0107;

  public static final int button_scan_copy = 0x7f0a0108;

  public static final int cameraPreviewView = 0x7f0a0109;

  public static final int camera_angle_value_line = 0x7f0a010a;

  public static final int camera_height_value_line = 0x7f0a010b;

  public static final int camera_value_line = 0x7f0a010c;

  public static final int cancel = 0x7f0a010d;

  public static final int cancelBg = 0x7f0a010e;

  public static final int cancel_action = 0x7f0a010f;

  public static final int cancel_button = 0x7f0a0110;

  public static final int canopyDensityBarrier = 0x7f0a0111;

  public static final int capture_layout = 0x7f0a0112;

  public static final int cardview2 = 0x7f0a0113;

  /**
   * The cast_ names span 0x0114 through 0x012b in text order of their suffixes. So
   * cast_button_type_forward_30_seconds (0x0117) precedes cast_button_type_mute_toggle (0x0118),
   * because 'f' sorts before 'm'.
   */
  public static final int cast_button_type_closed_caption = 0x7f0a0114;

  public static final int cast_button_type_custom = 0x7f0a0115;

  public static final int cast_button_type_empty = 0x7f0a0116;

  public static final int cast_button_type_forward_30_seconds = 0x7f0a0117;

  public static final int cast_button_type_mute_toggle = 0x7f0a0118;

  public static final int cast_button_type_play_pause_toggle = 0x7f0a0119;

  public static final int cast_button_type_rewind_30_seconds = 0x7f0a011a;

  public static final int cast_button_type_skip_next = 0x7f0a011b;

  public static final int cast_button_type_skip_previous = 0x7f0a011c;

  public static final int cast_device_chooser_learn_more = 0x7f0a011d;

  public static final int cast_device_chooser_list = 0x7f0a011e;

  public static final int cast_device_chooser_progress_bar = 0x7f0a011f;

  public static final int cast_device_chooser_search_status = 0x7f0a0120;

  public static final int cast_device_chooser_searching = 0x7f0a0121;

  public static final int cast_device_chooser_title = 0x7f0a0122;

  public static final int cast_device_chooser_wifi_warning = 0x7f0a0123;

  public static final int cast_device_chooser_wifi_warning_description = 0x7f0a0124;

  public static final int cast_device_chooser_zero_devices = 0x7f0a0125;

  public static final int cast_device_chooser_zero_devices_status = 0x7f0a0126;

  public static final int cast_featurehighlight_help_text_body_view = 0x7f0a0127;

  public static final int cast_featurehighlight_help_text_header_view = 0x7f0a0128;

  public static final int cast_featurehighlight_view = 0x7f0a0129;

  public static final int cast_notification_id = 0x7f0a012a;

  public static final int cast_seek_bar = 0x7f0a012b;

  /**
   * The cb names split the same way as the bottom names. Camel-case cbEnabledMask, cbPage and
   * cbWithImageVideo (0x012c to 0x012e) precede every cb_ name, which starts at cb_all (0x012f).
   */
  public static final int cbEnabledMask = 0x7f0a012c;

  public static final int cbPage = 0x7f0a012d;

  public static final int cbWithImageVideo = 0x7f0a012e;

  public static final int cb_all = 0x7f0a012f;

  public static final int cb_attach_camera_mode = 0x7f0a0130;

  public static final int cb_attach_system_mode = 0x7f0a0131;

  public static final int cb_auto_video = 0x7f0a0132;

  public static final int cb_camera_focus = 0x7f0a0133;

  public static final int cb_camera_zoom = 0x7f0a0134;

  public static final int cb_check = 0x7f0a0135;

  public static final int cb_choose_mode = 0x7f0a0136;

  public static final int cb_compress = 0x7f0a0137;

  public static final int cb_crop = 0x7f0a0138;

  public static final int cb_crop_circular = 0x7f0a0139;

  public static final int cb_custom_camera = 0x7f0a013a;

  public static final int cb_custom_loading = 0x7f0a013b;

  public static final int cb_custom_preview = 0x7f0a013c;

  public static final int cb_custom_sandbox = 0x7f0a013d;

  public static final int cb_editor = 0x7f0a013e;

  public static final int cb_fast_select = 0x7f0a013f;

  public static final int cb_hide = 0x7f0a0140;

  public static final int cb_inject_layout = 0x7f0a0141;

  /**
   * cb_isCamera (0x0142) sorts after cb_inject_layout (0x0141) because 's' (0x73) is greater than
   * 'n' (0x6E). It precedes cb_merge because 'i' is less than 'm'.
   */
  public static final int cb_isCamera = 0x7f0a0142;

  public static final int cb_isGif = 0x7f0a0143;

  public static final int cb_merge = 0x7f0a0144;

  public static final int cb_mode = 0x7f0a0145;

  public static final int cb_not_gif = 0x7f0a0146;

  public static final int cb_only_dir = 0x7f0a0147;

  public static final int cb_original = 0x7f0a0148;

  public static final int cb_permission_desc = 0x7f0a0149;

  public static final int cb_preview_audio = 0x7f0a014a;

  public static final int cb_preview_full = 0x7f0a014b;

  public static final int cb_preview_img = 0x7f0a014c;

  public static final int cb_preview_scale = 0x7f0a014d;

  public static final int cb_preview_video = 0x7f0a014e;

  public static final int cb_query_sort_order = 0x7f0a014f;

  public static final int cb_select = 0x7f0a0150;

  public static final int cb_selected_anim = 0x7f0a0151;

  public static final int cb_showCropFrame = 0x7f0a0152;

  public static final int cb_showCropGrid = 0x7f0a0153;

  public static final int cb_single_back = 0x7f0a0154;

  public static final int cb_skip_not_gif = 0x7f0a0155;

  public static final int cb_styleCrop = 0x7f0a0156;

  public static final int cb_system_album = 0x7f0a0157;

  public static final int cb_time_axis = 0x7f0a0158;

  public static final int cb_video_resume = 0x7f0a0159;

  public static final int cb_video_thumbnails = 0x7f0a015a;

  public static final int cb_voice = 0x7f0a015b;

  public static final int cb_watermark = 0x7f0a015c;

  public static final int center = 0x7f0a015d;

  public static final int centerCrop = 0x7f0a015e;

  public static final int centerInside = 0x7f0a015f;

  public static final int centerPopupContainer = 0x7f0a0160;

  public static final int centerView = 0x7f0a0161;

  public static final int center_horizontal = 0x7f0a0162;

  public static final int center_vertical = 0x7f0a0163;

  public static final int chain = 0x7f0a0164;

  public static final int chains = 0x7f0a0165;

  public static final int check_view = 0x7f0a0166;

  public static final int checkbox = 0x7f0a0167;

  public static final int checkbox_group = 0x7f0a0168;

  public static final int checked = 0x7f0a0169;

  public static final int childView = 0x7f0a016a;

  public static final int chronometer = 0x7f0a016b;

  public static final int circle = 0x7f0a016c;

  public static final int circleImageView = 0x7f0a016d;

  public static final int circlePoint = 0x7f0a016e;

  public static final int circle_center = 0x7f0a016f;

  /**
   * cl (0x0170) is the shortest of the cl-prefixed names, so it comes first. The camel-case clX
   * names follow, then the cl_x names, starting at cl_base_info (0x0184).
   */
  public static final int cl = 0x7f0a0170;

  public static final int clBottom = 0x7f0a0171;

  public static final int clBoxView = 0x7f0a0172;

  public static final int clDes = 0x7f0a0173;

  public static final int clEditView = 0x7f0a0174;

  public static final int clForm = 0x7f0a0175;

  public static final int clHeader = 0x7f0a0176;

  public static final int clImage = 0x7f0a0177;

  public static final int clLoc = 0x7f0a0178;

  public static final int clPoint = 0x7f0a0179;

  public static final int clRecordIden = 0x7f0a017a;

  public static final int clRoolt = 0x7f0a017b;

  /**
   * clRoolt (0x017b), clRoot (0x017c) and cl_root (0x018f) are three different constants. clRoolt
   * sorts first because its fifth character 'l' (0x6C) is less than 't' (0x74). Referring to one
   * where another is meant compiles without complaint but yields a different int.
   */
  public static final int clRoot = 0x7f0a017c;

  public static final int clRv = 0x7f0a017d;

  public static final int clSubmitResult = 0x7f0a017e;

  public static final int clTab = 0x7f0a017f;

  public static final int clTop = 0x7f0a0180;

  public static final int clVideo = 0x7f0a0181;

  public static final int clVideoPlayer = 0x7f0a0182;

  public static final int clView = 0x7f0a0183;

  public static final int cl_base_info = 0x7f0a0184;

  public static final int cl_cc = 0x7f0a0185;

  public static final int cl_container = 0x7f0a0186;

  public static final int cl_date_container = 0x7f0a0187;

  public static final int cl_download = 0x7f0a0188;

  public static final int cl_file = 0x7f0a0189;

  public static final int cl_hint_container = 0x7f0a018a;

  public static final int cl_img = 0x7f0a018b;

  public static final int cl_ls_guideline = 0x7f0a018c;

  public static final int cl_ls_info = 0x7f0a018d;

  public static final int cl_reason_container = 0x7f0a018e;

  public static final int cl_root = 0x7f0a018f;

  public static final int clear_text = 0x7f0a0190;

  public static final int clip_horizontal = 0x7f0a0191;

  public static final int clip_vertical = 0x7f0a0192;

  /**
   * clockwise (0x0193) and counterclockwise (0x01b1) are unrelated values, 30 positions apart.
   * Their distance comes only from the sort order of the names in between, not from any link
   * between the two.
   */
  public static final int clockwise = 0x7f0a0193;

  public static final int clusteringBarrier = 0x7f0a0194;

  public static final int collapseActionView = 0x7f0a0195;

  public static final int collect_value_line = 0x7f0a0196;

  public static final int collectionGroup = 0x7f0a0197;

  public static final int column = 0x7f0a0198;

  public static final int column_reverse = 0x7f0a0199;

  public static final int commentBg = 0x7f0a019a;

  public static final int commonMap = 0x7f0a019b;

  public static final int comp_captcha = 0x7f0a019c;

  public static final int comp_logo = 0x7f0a019d;

  public static final int comp_mobile = 0x7f0a019e;

  public static final int compatible = 0x7f0a019f;

  public static final int compress = 0x7f0a01a0;

  public static final int confirm_button = 0x7f0a01a1;

  public static final int connectStateView = 0x7f0a01a2;

  /**
   * constraintLayout (0x01a3) and container (0x01a4) are adjacent because the names diverge at the
   * sixth character, where 'r' (0x72) is less than 't' (0x74).
   */
  public static final int constraintLayout = 0x7f0a01a3;

  public static final int container = 0x7f0a01a4;

  public static final int container_all = 0x7f0a01a5;

  public static final int container_current = 0x7f0a01a6;

  public static final int content = 0x7f0a01a7;

  public static final int contentPanel = 0x7f0a01a8;

  public static final int contentView = 0x7f0a01a9;

  public static final int content_container = 0x7f0a01aa;

  public static final int contiguous = 0x7f0a01ab;

  public static final int controllers = 0x7f0a01ac;

  public static final int controls_shadow = 0x7f0a01ad;

  public static final int controls_wrapper = 0x7f0a01ae;

  public static final int coordinator = 0x7f0a01af;

  /**
   * cos (0x01b0) is a plain int constant like the rest. The name does not give it any numeric
   * relationship to other fields.
   */
  public static final int cos = 0x7f0a01b0;

  public static final int counterclockwise = 0x7f0a01b1;

  public static final int cover = 0x7f0a01b2;

  public static final int cover_preview = 0x7f0a01b3;

  public static final int cover_preview_bg = 0x7f0a01b4;

  public static final int coverageBarrier = 0x7f0a01b5;

  /**
   * cpv_media, cpv_video and cpv_voice take 0x01b6, 0x01b7 and 0x01b8. video precedes voice
   * because at the second character 'i' (0x69) is less than 'o' (0x6F).
   */
  public static final int cpv_media = 0x7f0a01b6;

  public static final int cpv_video = 0x7f0a01b7;

  public static final int cpv_voice = 0x7f0a01b8;

  public static final int cradle = 0x7f0a01b9;

  public static final int createTaskView = 0x7f0a01ba;

  public static final int current = 0x7f0a01bb;

  public static final int custom = 0x7f0a01bc;

  public static final int customPanel = 0x7f0a01bd;

  public static final int cut = 0x7f0a01be;

  public static final int dark = 0x7f0a01bf;

  /**
   * dataBinding is the last constant, with low half 0x01c0, or 448, which makes 449 constants
   * counting from zero. Its full value, 2131361792 + 448 = 2131362240, is still below
   * Integer.MAX_VALUE (2147483647). To keep the run dense and sorted, adding a name that sorts
   * before an existing one would mean shifting every later value by one.
   */
  public static final int dataBinding = 0x7f0a01c0;
}
