/*
 * Holds named int constants and nothing else: no method runs, no field can change, and the only
 * thing callers share is these fixed numbers. Every value has the upper half 0x7f0a, so any two
 * constants differ only in their low 16 bits, which here range from 0x0001 to 0x0f7f with many
 * numbers left unassigned. Each field is a Java compile-time constant, so code that reads one gets
 * the number copied into its own class file and can use it as a switch case label. After a value
 * here changes, that code must be recompiled before it sees the new number.
 */
package com.dravivia.patrol;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated from outside; every use is a static read such as R$id.button. Two constants compare
 * with == because they are plain ints.
 */
public final class R$id { private R$id() {}
  /**
   * 0x7f0a0001 is 2131361793 in decimal: 0x7f0a0000 is 127 × 16777216 + 10 × 65536 = 2130706432 +
   * 655360 = 2131361792, plus 1. The leading hex digit 7 leaves bit 31 clear, so this value, and
   * each value below with the same 0x7f top byte, is a positive int.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The low half jumps from 0x0002 to 0x0004, so 0x7f0a0003 belongs to no field in this class.
   * Code that steps through a range by adding 1 to a known constant can land on a number with no
   * name here. BaseQuickAdapter comes after BOTTOM_START because the second letters compare 'O'
   * (79) below 'a' (97). That is character-code order, not case-blind alphabetical order, which
   * would put Base first.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;

  /**
   * The values 0x0008 through 0x000a, three numbers between the last BaseQuickAdapter field and
   * this one, have no field here.
   */
  public static final int FixedBehind = 0x7f0a000b;

  public static final int FixedFront = 0x7f0a000c;

  /**
   * 0x000d and 0x000e are skipped before this value, so FixedFront plus 1 is not MatchLayout.
   */
  public static final int MatchLayout = 0x7f0a000f;

  public static final int NO_DEBUG = 0x7f0a0010;

  /**
   * 0x0011 has no name here, so SHOW_ALL is two above NO_DEBUG rather than one.
   */
  public static final int SHOW_ALL = 0x7f0a0012;

  public static final int SHOW_PATH = 0x7f0a0013;

  public static final int SHOW_PROGRESS = 0x7f0a0014;

  /**
   * Java identifiers are case-sensitive, so Scale and the lowercase scale further down are
   * separate fields: 0x7f0a0016 and 0x7f0a0857, which are 0x0841 = 2113 apart. Typing the wrong
   * case still compiles and silently gives the other number.
   */
  public static final int Scale = 0x7f0a0016;

  public static final int TOP_END = 0x7f0a0017;

  public static final int TOP_START = 0x7f0a0018;

  public static final int Translate = 0x7f0a0019;

  public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 0x7f0a001a;

  public static final int WEB_VIEW_CLIENT_DELEGATE = 0x7f0a001b;

  /**
   * A leading underscore is a legal Java identifier start. This name falls between the uppercase
   * names and the lowercase ones because '_' (95) sits between 'Z' (90) and 'a' (97). The values
   * follow that: 0x001b above, 0x001c here, 0x001d for accelerate below.
   */
  public static final int _ll_temp = 0x7f0a001c;

  public static final int accelerate = 0x7f0a001d;

  /**
   * accessibility_action sorts before accessibility_custom because 'a' (97) is below 'c' (99) at
   * the first differing character, which puts this value at 0x001e, directly before the
   * custom-action block.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a001e;

  /**
   * The 32 custom-action fields are numbered by name text, not by the trailing number. _1 is
   * 0x0020, but the next value 0x0021 goes to _10, and _2 only appears at 0x002b. So the id for
   * action n is not 0x7f0a001f + n: for n = 2 that sum gives 0x7f0a0021, which is the _10 field.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001f;

  public static final int accessibility_custom_action_1 = 0x7f0a0020;

  /**
   * _10 follows _1 directly because, compared character by character, "1" is a prefix of "10" and
   * every other single digit from 2 up is larger than '1'. Its value, 0x0021, is two above _0.
   */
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
   * _2 comes after _1 and all ten of _10 to _19, so its value 0x002b is 43 - 31 = 12 steps above
   * _0 at 0x001f, not 2.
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

  /**
   * _3 lands 11 steps after _2 (0x0036 - 0x002b): one step for _2 itself and ten for _20 through
   * _29.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0036;

  public static final int accessibility_custom_action_30 = 0x7f0a0037;

  public static final int accessibility_custom_action_31 = 0x7f0a0038;

  /**
   * Only _3, _30 and _31 sit between _3 and _4, so this value is 0x0039, three above _3's 0x0036.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a0039;

  public static final int accessibility_custom_action_5 = 0x7f0a003a;

  public static final int accessibility_custom_action_6 = 0x7f0a003b;

  public static final int accessibility_custom_action_7 = 0x7f0a003c;

  public static final int accessibility_custom_action_8 = 0x7f0a003d;

  /**
   * _9 closes the block: 0x003e - 0x001f = 0x1f = 31, so the 32 custom-action fields use 32
   * consecutive values with no gap.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a003e;

  /**
   * 0x003f has no field. action0 comes before action_bar because '0' (48) is below '_' (95), so
   * the action_bar fields start one higher at 0x0041.
   */
  public static final int action0 = 0x7f0a0040;

  /**
   * action_bar through action_bar_title take seven consecutive values, 0x0041 to 0x0047. A shorter
   * name that is a prefix of a longer one gets the lower value: action_bar is below
   * action_bar_activity_content.
   */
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

  public static final int add = 0x7f0a005f;

  /**
   * addTxt sorts right after its prefix add (0x005f), but 0x0060 and 0x0061 have no name here, so
   * the gap between the two is 3, not 1.
   */
  public static final int addTxt = 0x7f0a0062;

  /**
   * 0x0063 and 0x0064 are unassigned here, so adjust_height is three above addTxt.
   */
  public static final int adjust_height = 0x7f0a0065;

  public static final int adjust_width = 0x7f0a0066;

  /**
   * alertTitle skips four values, 0x0067 through 0x006a, after adjust_width at 0x0066.
   */
  public static final int alertTitle = 0x7f0a006b;

  public static final int aligned = 0x7f0a006c;

  public static final int allSelectLine = 0x7f0a006e;

  public static final int always = 0x7f0a0070;

  public static final int anim_view = 0x7f0a0071;

  public static final int animateToEnd = 0x7f0a0072;

  public static final int animateToStart = 0x7f0a0073;

  public static final int apm_over_bitmap_image_url = 0x7f0a0074;

  public static final int app_video_brightness = 0x7f0a0075;

  public static final int app_video_brightness_box = 0x7f0a0076;

  public static final int app_video_brightness_icon = 0x7f0a0077;

  public static final int arc = 0x7f0a0078;

  /**
   * asConfigured comes before async because 'C' (67) is below 'y' (121). The values 0x0079 and
   * 0x007a before it have no field here.
   */
  public static final int asConfigured = 0x7f0a007b;

  public static final int async = 0x7f0a007c;

  public static final int attachPopupContainer = 0x7f0a007d;

  public static final int audioView = 0x7f0a007e;

  public static final int audio_list_view = 0x7f0a007f;

  /**
   * The auto group shows the ordering rules at work. auto (0x0081) is lowest as the shared prefix.
   * autoComplete, autoCompleteToEnd and autoCompleteToStart follow at 0x0082 to 0x0084 because an
   * uppercase letter sorts below '_'. auto_quality comes last at 0x0085. The value 0x0080 just
   * below this one is unassigned.
   */
  public static final int auto = 0x7f0a0081;

  public static final int autoComplete = 0x7f0a0082;

  public static final int autoCompleteToEnd = 0x7f0a0083;

  public static final int autoCompleteToStart = 0x7f0a0084;

  public static final int auto_quality = 0x7f0a0085;

  public static final int avatar = 0x7f0a0086;

  public static final int back = 0x7f0a0087;

  /**
   * back_tiny is three above back, since 0x0088 and 0x0089 are unassigned here.
   */
  public static final int back_tiny = 0x7f0a008a;

  public static final int background_image_view = 0x7f0a008b;

  public static final int background_place_holder_image_view = 0x7f0a008c;

  public static final int background_style_default = 0x7f0a008d;

  public static final int background_style_ripple = 0x7f0a008e;

  public static final int background_style_static = 0x7f0a008f;

  public static final int banner_data_key = 0x7f0a0090;

  public static final int banner_pos_key = 0x7f0a0091;

  public static final int barrier = 0x7f0a0093;

  /**
   * Between barrier (0x0093) and this value lie eleven unassigned numbers, 0x0094 through 0x009e,
   * the largest gap so far in the file.
   */
  public static final int baseline = 0x7f0a009f;

  /**
   * Three values, 0x00a0 through 0x00a2, are skipped before below_section_mark.
   */
  public static final int below_section_mark = 0x7f0a00a3;

  /**
   * 0x00a4 has no name here.
   */
  public static final int big_preview_image = 0x7f0a00a5;

  public static final int blocking = 0x7f0a00a6;

  public static final int blurred_background_image_view = 0x7f0a00a7;

  public static final int bold = 0x7f0a00a8;

  public static final int bottom = 0x7f0a00a9;

  /**
   * bottomLine (0x00ae) and bottomPopupContainer (0x00b0) sort ahead of bottom_guideline (0x00b3)
   * because the uppercase 'L' (76) and 'P' (80) are below '_' (95). Four values, 0x00aa to 0x00ad,
   * sit unused between bottom and bottomLine.
   */
  public static final int bottomLine = 0x7f0a00ae;

  public static final int bottomPopupContainer = 0x7f0a00b0;

  public static final int bottom_guideline = 0x7f0a00b3;

  public static final int bottom_line = 0x7f0a00b4;

  public static final int bottom_nar_bar = 0x7f0a00b5;

  public static final int bottom_navigation_bar_container = 0x7f0a00b6;

  public static final int bottom_navigation_bar_item_container = 0x7f0a00b7;

  public static final int bottom_navigation_bar_overLay = 0x7f0a00b8;

  public static final int bottom_progressbar = 0x7f0a00b9;

  public static final int bottom_sides = 0x7f0a00ba;

  /**
   * 0x00bb is skipped before bounce.
   */
  public static final int bounce = 0x7f0a00bc;

  public static final int boxCheck = 0x7f0a00bf;

  public static final int boxNo = 0x7f0a00c3;

  /**
   * boxPriorityHigh, boxPriorityLow and boxPriorityMedium take 0x00c5, 0x00c6 and 0x00c7 in
   * alphabetical order, High, Low, Medium. That is not low-to-high order, so code that maps a
   * priority level to one of these must pick the field by name, not by adding a level offset to
   * one of them.
   */
  public static final int boxPriorityHigh = 0x7f0a00c5;

  public static final int boxPriorityLow = 0x7f0a00c6;

  public static final int boxPriorityMedium = 0x7f0a00c7;

  public static final int boxYes = 0x7f0a00cb;

  /**
   * Six values, 0x00cc through 0x00d1, lie unassigned between boxYes and btnAlbum.
   */
  public static final int btnAlbum = 0x7f0a00d2;

  public static final int btnCancel = 0x7f0a00d4;

  public static final int btnCheck = 0x7f0a00d5;

  public static final int btnConfirm = 0x7f0a00d6;

  public static final int btnExit = 0x7f0a00d9;

  public static final int btnOk = 0x7f0a00e0;

  public static final int btnRetry = 0x7f0a00e4;

  public static final int btnShutter = 0x7f0a00e6;

  public static final int btnStartFix = 0x7f0a00e8;

  public static final int btnSubmit = 0x7f0a00e9;

  /**
   * btnSubmit at 0x00e9 is followed directly by btn_activity at 0x00ea. Every btn name whose
   * fourth character is an uppercase letter sorts before every btn_ name, since 'A' to 'Z' (65 to
   * 90) are below '_' (95).
   */
  public static final int btn_activity = 0x7f0a00ea;

  public static final int btn_cancel = 0x7f0a00ed;

  public static final int btn_commit = 0x7f0a00ee;

  public static final int btn_inject_fragment = 0x7f0a00f1;

  public static final int btn_more = 0x7f0a00f4;

  public static final int btn_only_query_data = 0x7f0a00f5;

  public static final int btn_show_origin = 0x7f0a00f7;

  public static final int bubbleContainer = 0x7f0a00fa;

  public static final int bubble_description = 0x7f0a00fc;

  public static final int bubble_image = 0x7f0a00fd;

  public static final int bubble_moreinfo = 0x7f0a00fe;

  public static final int bubble_subdescription = 0x7f0a00ff;

  public static final int bubble_title = 0x7f0a0100;

  public static final int button = 0x7f0a0101;

  public static final int buttonPanel = 0x7f0a0102;

  /**
   * Unlike the custom-action block, button_0 through button_3 have single-digit suffixes, so here
   * the offset works: 0x0103 + 2 = 0x0105, which is button_2. Adding 4 or more would run past this
   * block into button_play_pause_toggle at 0x0107.
   */
  public static final int button_0 = 0x7f0a0103;

  public static final int button_1 = 0x7f0a0104;

  public static final int button_2 = 0x7f0a0105;

  public static final int button_3 = 0x7f0a0106;

  public static final int button_play_pause_toggle = 0x7f0a0107;

  public static final int button_scan_copy = 0x7f0a0108;

  public static final int cameraPreviewView = 0x7f0a0109;

  public static final int cancel_action = 0x7f0a010f;

  public static final int cancel_button = 0x7f0a0110;

  public static final int capture_layout = 0x7f0a0112;

  public static final int cardview2 = 0x7f0a0113;

  /**
   * The nine cast_button_type fields use consecutive values 0x0114 to 0x011c. forward_30_seconds
   * and rewind_30_seconds are placed by their leading word, closed_caption before custom because
   * 'l' (108) is below 'u' (117); the embedded 30 has no numeric effect on the order.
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
   * The cb-plus-uppercase names (0x012c to 0x012e) come before the cb_ names, and 0x012f between
   * the two groups is unassigned.
   */
  public static final int cbEnabledMask = 0x7f0a012c;

  public static final int cbPage = 0x7f0a012d;

  public static final int cbWithImageVideo = 0x7f0a012e;

  /**
   * cb_attach_camera_mode is the first cb_ name and sits at 0x0130. The cb_ group runs up to
   * cb_watermark at 0x015c, with 0x0135 and 0x0144 among the unassigned values inside it.
   */
  public static final int cb_attach_camera_mode = 0x7f0a0130;

  public static final int cb_attach_system_mode = 0x7f0a0131;

  public static final int cb_auto_video = 0x7f0a0132;

  public static final int cb_camera_focus = 0x7f0a0133;

  public static final int cb_camera_zoom = 0x7f0a0134;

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
   * cb_isCamera (0x0142) precedes cb_isGif (0x0143) because 'C' (67) is below 'G' (71); both sort
   * after cb_inject_layout since 's' (115) is above 'n' (110).
   */
  public static final int cb_isCamera = 0x7f0a0142;

  public static final int cb_isGif = 0x7f0a0143;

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

  /**
   * center, centerCrop, centerInside and centerPopupContainer take four consecutive values, 0x015d
   * to 0x0160, with the bare prefix first and the uppercase continuations in letter order C, I, P.
   */
  public static final int center = 0x7f0a015d;

  public static final int centerCrop = 0x7f0a015e;

  public static final int centerInside = 0x7f0a015f;

  public static final int centerPopupContainer = 0x7f0a0160;

  /**
   * Three values, 0x0161 to 0x0163, are unassigned before chain.
   */
  public static final int chain = 0x7f0a0164;

  public static final int check_view = 0x7f0a0166;

  public static final int checkbox = 0x7f0a0167;

  public static final int checked = 0x7f0a0169;

  public static final int chronometer = 0x7f0a016b;

  public static final int circle = 0x7f0a016c;

  public static final int circle_center = 0x7f0a016f;

  public static final int cl = 0x7f0a0170;

  /**
   * clRoot and cl_root differ only in an uppercase letter versus an underscore, yet they are
   * separate fields 0x018f - 0x017c = 0x13 = 19 values apart. 'R' (82) sorts below '_' (95), so
   * every cl-plus-uppercase name here (clRoot, clTab, clView) is below cl_root.
   */
  public static final int clRoot = 0x7f0a017c;

  public static final int clTab = 0x7f0a017f;

  public static final int clView = 0x7f0a0183;

  public static final int cl_root = 0x7f0a018f;

  public static final int clear_text = 0x7f0a0190;

  /**
   * clockwise and counterclockwise are far apart (0x0193 and 0x01b1, 30 values) because the order
   * goes by leading characters; related names are not grouped by meaning.
   */
  public static final int clockwise = 0x7f0a0193;

  public static final int column = 0x7f0a0198;

  public static final int column_reverse = 0x7f0a0199;

  /**
   * Five values, 0x019a to 0x019e, are skipped after column_reverse.
   */
  public static final int compatible = 0x7f0a019f;

  public static final int compress = 0x7f0a01a0;

  public static final int confirm_button = 0x7f0a01a1;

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

  public static final int cos = 0x7f0a01b0;

  public static final int counterclockwise = 0x7f0a01b1;

  public static final int cover = 0x7f0a01b2;

  public static final int cover_preview = 0x7f0a01b3;

  public static final int cover_preview_bg = 0x7f0a01b4;

  public static final int cpv_video = 0x7f0a01b7;

  public static final int cpv_voice = 0x7f0a01b8;

  public static final int cradle = 0x7f0a01b9;

  public static final int current = 0x7f0a01bb;

  public static final int custom = 0x7f0a01bc;

  public static final int customPanel = 0x7f0a01bd;

  public static final int cut = 0x7f0a01be;

  public static final int dark = 0x7f0a01bf;

  public static final int dataBinding = 0x7f0a01c0;

  public static final int dateSelectorView = 0x7f0a01c1;

  public static final int dateView = 0x7f0a01c2;

  public static final int dateView1 = 0x7f0a01c3;

  public static final int dateView2 = 0x7f0a01c4;

  public static final int date_picker_actions = 0x7f0a01c5;

  /**
   * day and day1 through day7 take consecutive values, so within this block dayN equals 0x7f0a01c6
   * + N for N from 1 to 7; for example day5 is 0x01c6 + 5 = 0x01cb. decelerate follows at 0x01d2,
   * so the formula fails above 7.
   */
  public static final int day = 0x7f0a01c6;

  public static final int day1 = 0x7f0a01c7;

  public static final int day2 = 0x7f0a01c8;

  public static final int day3 = 0x7f0a01c9;

  public static final int day4 = 0x7f0a01ca;

  public static final int day5 = 0x7f0a01cb;

  public static final int day6 = 0x7f0a01cc;

  public static final int day7 = 0x7f0a01cd;

  /**
   * Four values, 0x01ce to 0x01d1, are unassigned before decelerate.
   */
  public static final int decelerate = 0x7f0a01d2;

  public static final int decelerateAndComplete = 0x7f0a01d3;

  public static final int decor_content_parent = 0x7f0a01d4;

  public static final int default_activity_button = 0x7f0a01d5;

  /**
   * 0x01d6 to 0x01d8 are unused here, three values.
   */
  public static final int deltaRelative = 0x7f0a01d9;

  public static final int desc_head = 0x7f0a01dc;

  public static final int design_bottom_sheet = 0x7f0a01dd;

  public static final int design_menu_item_action_area = 0x7f0a01de;

  public static final int design_menu_item_action_area_stub = 0x7f0a01df;

  public static final int design_menu_item_text = 0x7f0a01e0;

  public static final int design_navigation_view = 0x7f0a01e1;

  /**
   * 0x01e2 has no field in this class.
   */
  public static final int dialog_button = 0x7f0a01e3;

  /**
   * disjoint skips five values, 0x01e4 through 0x01e8, after dialog_button.
   */
  public static final int disjoint = 0x7f0a01e9;

  public static final int done_button = 0x7f0a01eb;

  /**
   * The six drag fields take consecutive values 0x01ee to 0x01f3 in the order Down, End, Left,
   * Right, Start, Up, which is alphabetical and not grouped by axis.
   */
  public static final int dragDown = 0x7f0a01ee;

  public static final int dragEnd = 0x7f0a01ef;

  public static final int dragLeft = 0x7f0a01f0;

  public static final int dragRight = 0x7f0a01f1;

  public static final int dragStart = 0x7f0a01f2;

  public static final int dragUp = 0x7f0a01f3;

  public static final int drawerContentContainer = 0x7f0a01f4;

  public static final int drawerLayout = 0x7f0a01f5;

  public static final int dropdown_menu = 0x7f0a01f8;

  public static final int duration_image_tip = 0x7f0a01f9;

  public static final int duration_progressbar = 0x7f0a01fa;

  /**
   * easeIn, easeInOut and easeOut are consecutive at 0x01fb to 0x01fd. easeIn is a prefix of
   * easeInOut and so comes first, and easeInOut precedes easeOut because 'I' (73) is below 'O'
   * (79).
   */
  public static final int easeIn = 0x7f0a01fb;

  public static final int easeInOut = 0x7f0a01fc;

  public static final int easeOut = 0x7f0a01fd;

  /**
   * 0x01fe and 0x01ff are skipped before edit_query.
   */
  public static final int edit_query = 0x7f0a0200;

  public static final int elastic = 0x7f0a0201;

  public static final int embed = 0x7f0a0202;

  public static final int enable_service_text = 0x7f0a0204;

  public static final int end = 0x7f0a0205;

  public static final int endToStart = 0x7f0a0206;

  public static final int end_padder = 0x7f0a0207;

  public static final int end_text = 0x7f0a0208;

  public static final int end_text_container = 0x7f0a0209;

  public static final int et = 0x7f0a020e;

  /**
   * The et names with an uppercase third character span 0x0229 to 0x027e. The et_ names start at
   * 0x0294, leaving 21 unassigned values, 0x027f to 0x0293, between the two groups.
   */
  public static final int etContent = 0x7f0a0229;

  public static final int etDate = 0x7f0a0230;

  public static final int etExecuteCycleCount = 0x7f0a023c;

  public static final int etInput = 0x7f0a0248;

  public static final int etNum = 0x7f0a025b;

  public static final int etPre = 0x7f0a0264;

  public static final int etPrefix = 0x7f0a0265;

  public static final int etRuleCount = 0x7f0a026d;

  public static final int etSearch = 0x7f0a0270;

  public static final int etTaskName = 0x7f0a027e;

  public static final int et_altitude = 0x7f0a0294;

  public static final int et_d_d = 0x7f0a0299;

  public static final int et_dm_d = 0x7f0a029a;

  public static final int et_dm_m = 0x7f0a029b;

  /**
   * The three et_dms fields end in d, m and s and take consecutive values 0x029c to 0x029e, right
   * after et_dm_d and et_dm_m at 0x029a and 0x029b.
   */
  public static final int et_dms_d = 0x7f0a029c;

  public static final int et_dms_m = 0x7f0a029d;

  public static final int et_dms_s = 0x7f0a029e;

  public static final int et_input = 0x7f0a029f;

  /**
   * Ten values, 0x02a0 to 0x02a9, lie unused between et_input and this one. From here the 50 exo_
   * fields run without a gap to exo_vr: 0x02db - 0x02aa = 0x31 = 49 steps.
   */
  public static final int exo_ad_overlay = 0x7f0a02aa;

  public static final int exo_artwork = 0x7f0a02ab;

  public static final int exo_audio_track = 0x7f0a02ac;

  public static final int exo_basic_controls = 0x7f0a02ad;

  public static final int exo_bottom_bar = 0x7f0a02ae;

  public static final int exo_buffering = 0x7f0a02af;

  public static final int exo_center_controls = 0x7f0a02b0;

  public static final int exo_check = 0x7f0a02b1;

  public static final int exo_content_frame = 0x7f0a02b2;

  /**
   * exo_controller (0x02b3), exo_controller_placeholder (0x02b4) and exo_controls_background
   * (0x02b5) show the ordering rules. A name comes before any longer name it is a prefix of, and
   * "controlle" sorts below "controls" because 'e' (101) is below 's' (115).
   */
  public static final int exo_controller = 0x7f0a02b3;

  public static final int exo_controller_placeholder = 0x7f0a02b4;

  public static final int exo_controls_background = 0x7f0a02b5;

  public static final int exo_duration = 0x7f0a02b6;

  public static final int exo_error_message = 0x7f0a02b7;

  public static final int exo_extra_controls = 0x7f0a02b8;

  public static final int exo_extra_controls_scroll_view = 0x7f0a02b9;

  public static final int exo_ffwd = 0x7f0a02ba;

  public static final int exo_ffwd_with_amount = 0x7f0a02bb;

  public static final int exo_fullscreen = 0x7f0a02bc;

  public static final int exo_icon = 0x7f0a02bd;

  public static final int exo_image = 0x7f0a02be;

  public static final int exo_main_text = 0x7f0a02bf;

  public static final int exo_minimal_controls = 0x7f0a02c0;

  public static final int exo_minimal_fullscreen = 0x7f0a02c1;

  public static final int exo_next = 0x7f0a02c2;

  public static final int exo_overflow_hide = 0x7f0a02c3;

  public static final int exo_overflow_show = 0x7f0a02c4;

  public static final int exo_overlay = 0x7f0a02c5;

  public static final int exo_pause = 0x7f0a02c6;

  /**
   * exo_play (0x02c7), exo_play_pause (0x02c8) and exo_playback_speed (0x02c9): after the shared
   * "play", '_' (95) sorts below 'b' (98), so the underscore variant comes before playback.
   */
  public static final int exo_play = 0x7f0a02c7;

  public static final int exo_play_pause = 0x7f0a02c8;

  public static final int exo_playback_speed = 0x7f0a02c9;

  public static final int exo_position = 0x7f0a02ca;

  public static final int exo_prev = 0x7f0a02cb;

  public static final int exo_progress = 0x7f0a02cc;

  public static final int exo_progress_placeholder = 0x7f0a02cd;

  public static final int exo_repeat_toggle = 0x7f0a02ce;

  public static final int exo_rew = 0x7f0a02cf;

  public static final int exo_rew_with_amount = 0x7f0a02d0;

  public static final int exo_settings = 0x7f0a02d1;

  public static final int exo_settings_listview = 0x7f0a02d2;

  public static final int exo_shuffle = 0x7f0a02d3;

  public static final int exo_shutter = 0x7f0a02d4;

  /**
   * exo_sub_text (0x02d5) is below exo_subtitle (0x02d6) because '_' is below 't'. exo_subtitles
   * follows at 0x02d7 as the longer name with the same prefix.
   */
  public static final int exo_sub_text = 0x7f0a02d5;

  public static final int exo_subtitle = 0x7f0a02d6;

  public static final int exo_subtitles = 0x7f0a02d7;

  public static final int exo_text = 0x7f0a02d8;

  public static final int exo_time = 0x7f0a02d9;

  public static final int exo_track_selection_view = 0x7f0a02da;

  /**
   * exo_vr is the last of the consecutive exo_ run. The next field, expand_activities_button,
   * takes 0x02dc directly after it.
   */
  public static final int exo_vr = 0x7f0a02db;

  public static final int expand_activities_button = 0x7f0a02dc;

  public static final int expanded_controller_layout = 0x7f0a02dd;

  public static final int expanded_menu = 0x7f0a02de;

  /**
   * 0x02df is skipped after expanded_menu.
   */
  public static final int fade = 0x7f0a02e0;

  public static final int fast = 0x7f0a02e1;

  /**
   * 0x02e2 has no field here.
   */
  public static final int fill = 0x7f0a02e3;

  public static final int fillCenter = 0x7f0a02e4;

  public static final int fillEnd = 0x7f0a02e5;

  public static final int fillStart = 0x7f0a02e6;

  /**
   * filled comes after fillCenter, fillEnd and fillStart (0x02e4 to 0x02e6) because the uppercase
   * 'C', 'E' and 'S' sort below 'e' (101). 0x02e7 and 0x02e8 are unassigned.
   */
  public static final int filled = 0x7f0a02e9;

  public static final int fingerDragHelper = 0x7f0a02ea;

  public static final int first_image = 0x7f0a02eb;

  public static final int fit = 0x7f0a02ec;

  public static final int fitCenter = 0x7f0a02ed;

  public static final int fitEnd = 0x7f0a02ee;

  public static final int fitStart = 0x7f0a02ef;

  /**
   * 0x02f0 is unassigned between fitStart and fitXY.
   */
  public static final int fitXY = 0x7f0a02f1;

  public static final int fiv = 0x7f0a02f2;

  public static final int fixed = 0x7f0a02f3;

  /**
   * The five fixed_bottom_navigation fields at 0x02f4 to 0x02f8 pair up, suffix for suffix, with
   * the five shifting_bottom_navigation fields at 0x0885 to 0x0889. Each pair differs by 0x591 =
   * 1425 in this listing, but that offset is just a result of the values assigned here.
   */
  public static final int fixed_bottom_navigation_badge = 0x7f0a02f4;

  public static final int fixed_bottom_navigation_container = 0x7f0a02f5;

  public static final int fixed_bottom_navigation_icon = 0x7f0a02f6;

  public static final int fixed_bottom_navigation_icon_container = 0x7f0a02f7;

  public static final int fixed_bottom_navigation_title = 0x7f0a02f8;

  public static final int fixed_height = 0x7f0a02f9;

  public static final int fixed_width = 0x7f0a02fa;

  public static final int fl = 0x7f0a02fb;

  /**
   * Eight values, 0x02fd to 0x0304, are unused between flAdd and flArrow.
   */
  public static final int flAdd = 0x7f0a02fc;

  public static final int flArrow = 0x7f0a0305;

  public static final int flBottom = 0x7f0a0306;

  public static final int flCamera = 0x7f0a030a;

  public static final int flClose = 0x7f0a030c;

  public static final int flContainer = 0x7f0a030d;

  public static final int flCopy = 0x7f0a0311;

  public static final int flDel = 0x7f0a0313;

  public static final int flEdit = 0x7f0a0317;

  public static final int flEmpty = 0x7f0a0318;

  public static final int flFlag = 0x7f0a0319;

  public static final int flOff = 0x7f0a0324;

  public static final int flRelease = 0x7f0a0327;

  public static final int flSearch = 0x7f0a032d;

  public static final int flTop = 0x7f0a032f;

  /**
   * fl_container follows flTop after six unused values, 0x0330 to 0x0335; the fl-plus-uppercase
   * names sort before fl_ as elsewhere.
   */
  public static final int fl_container = 0x7f0a0336;

  /**
   * Three values, 0x0337 to 0x0339, are skipped before flex_end.
   */
  public static final int flex_end = 0x7f0a033a;

  public static final int flex_start = 0x7f0a033b;

  public static final int flip = 0x7f0a033d;

  public static final int floating = 0x7f0a033e;

  public static final int flowerFrameCamera = 0x7f0a033f;

  public static final int flowerFrameRecognizing = 0x7f0a0340;

  public static final int fm_center_progress_container = 0x7f0a0341;

  public static final int fm_image_show_origin_container = 0x7f0a0342;

  public static final int focus_view = 0x7f0a0343;

  public static final int folder_list = 0x7f0a0344;

  public static final int footer = 0x7f0a0345;

  public static final int forever = 0x7f0a0347;

  public static final int formatted = 0x7f0a0349;

  public static final int fragment_container = 0x7f0a034a;

  public static final int fragment_container_view_tag = 0x7f0a034b;

  public static final int fullPopupContainer = 0x7f0a034c;

  public static final int full_id = 0x7f0a034d;

  public static final int fullscreen = 0x7f0a034e;

  public static final int fullscreen_header = 0x7f0a034f;

  public static final int ghost_view = 0x7f0a0351;

  public static final int ghost_view_holder = 0x7f0a0352;

  public static final int glide_custom_view_target_tag = 0x7f0a0353;

  public static final int gone = 0x7f0a0354;

  /**
   * Five values, 0x0355 to 0x0359, are unassigned before grayscale.
   */
  public static final int grayscale = 0x7f0a035a;

  /**
   * 25 values, 0x035b through 0x0373, have no field between grayscale and group_divider.
   */
  public static final int group_divider = 0x7f0a0374;

  public static final int guide = 0x7f0a0376;

  public static final int guide2 = 0x7f0a0377;

  public static final int guideline = 0x7f0a037d;

  /**
   * Twelve values, 0x037e to 0x0389, lie unused between guideline and header_title.
   */
  public static final int header_title = 0x7f0a038a;

  public static final int hierarchy = 0x7f0a038e;

  public static final int high_quality = 0x7f0a038f;

  public static final int home = 0x7f0a0392;

  public static final int home_toolbar = 0x7f0a0394;

  public static final int honorRequest = 0x7f0a0395;

  public static final int horizontal = 0x7f0a0396;

  /**
   * hour, hour1 and hour2 are consecutive at 0x0397 to 0x0399, the same shape as day and, further
   * down, min, month, second and year: the bare name first, then the digit suffixes.
   */
  public static final int hour = 0x7f0a0397;

  public static final int hour1 = 0x7f0a0398;

  public static final int hour2 = 0x7f0a0399;

  public static final int icon = 0x7f0a039b;

  public static final int icon_group = 0x7f0a039d;

  public static final int icon_only = 0x7f0a039e;

  public static final int icon_view = 0x7f0a039f;

  public static final int ignore = 0x7f0a03a1;

  public static final int ignoreRequest = 0x7f0a03a2;

  public static final int ilv_lat = 0x7f0a03a3;

  public static final int ilv_lng = 0x7f0a03a4;

  public static final int image = 0x7f0a03a5;

  public static final int imageView = 0x7f0a03a7;

  public static final int image_flash = 0x7f0a03a8;

  public static final int image_scan_back = 0x7f0a03a9;

  public static final int image_switch = 0x7f0a03aa;

  public static final int image_view = 0x7f0a03ab;

  public static final int image_view_crop = 0x7f0a03ac;

  public static final int image_view_logo = 0x7f0a03ad;

  public static final int image_view_state_aspect_ratio = 0x7f0a03ae;

  public static final int image_view_state_rotate = 0x7f0a03af;

  public static final int image_view_state_scale = 0x7f0a03b0;

  public static final int imgCloseButton = 0x7f0a03b2;

  public static final int img_download = 0x7f0a03b9;

  public static final int immersion_fits_layout_overlap = 0x7f0a03c4;

  public static final int immersion_navigation_bar_view = 0x7f0a03c5;

  public static final int immersion_status_bar_view = 0x7f0a03c6;

  public static final int indeterminate = 0x7f0a03ce;

  public static final int info = 0x7f0a03cf;

  public static final int invisible = 0x7f0a03d2;

  public static final int inward = 0x7f0a03d3;

  public static final int isexpand = 0x7f0a03d4;

  public static final int italic = 0x7f0a03d5;

  public static final int item_touch_helper_previous_elevation = 0x7f0a03d8;

  public static final int iv = 0x7f0a03d9;

  public static final int ivArrow = 0x7f0a03e9;

  public static final int ivBack = 0x7f0a03ec;

  public static final int ivBox = 0x7f0a03f2;

  public static final int ivCamera = 0x7f0a03f9;

  public static final int ivCancel = 0x7f0a03fc;

  public static final int ivClose = 0x7f0a03fe;

  public static final int ivColor = 0x7f0a0400;

  public static final int ivDate = 0x7f0a040d;

  public static final int ivDel = 0x7f0a040f;

  public static final int ivEditor = 0x7f0a041e;

  public static final int ivErrPlaceholder = 0x7f0a041f;

  public static final int ivFlag = 0x7f0a0427;

  public static final int ivForm = 0x7f0a042c;

  public static final int ivImage = 0x7f0a0437;

  public static final int ivLogo = 0x7f0a0442;

  public static final int ivNextMonth = 0x7f0a044b;

  public static final int ivOk = 0x7f0a044d;

  public static final int ivPhoto = 0x7f0a0451;

  public static final int ivPic = 0x7f0a0452;

  public static final int ivPicture = 0x7f0a0453;

  public static final int ivPlay = 0x7f0a0457;

  public static final int ivPreMonth = 0x7f0a0459;

  public static final int ivRelTask = 0x7f0a0461;

  public static final int ivRightClose = 0x7f0a0469;

  public static final int ivSearch = 0x7f0a046b;

  public static final int ivShare = 0x7f0a046e;

  public static final int ivStart = 0x7f0a0477;

  public static final int ivSuccessPlaceholder = 0x7f0a047c;

  public static final int ivTimeArrow = 0x7f0a0481;

  public static final int ivVideoPlay = 0x7f0a0490;

  public static final int ivUser = 0x7f0a048d;

  /**
   * The iv_ names start at 0x0499. Every iv name with an uppercase third character sits at or
   * below 0x0490, because uppercase letters sort below '_'.
   */
  public static final int iv_avatar = 0x7f0a0499;

  public static final int iv_back = 0x7f0a049a;

  public static final int iv_close = 0x7f0a049c;

  public static final int iv_copy = 0x7f0a049d;

  public static final int iv_del = 0x7f0a049e;

  public static final int iv_e_n = 0x7f0a04a1;

  public static final int iv_file = 0x7f0a04a3;

  public static final int iv_image = 0x7f0a04a6;

  public static final int iv_img = 0x7f0a04a7;

  public static final int iv_light = 0x7f0a04a8;

  public static final int iv_mask = 0x7f0a04ac;

  public static final int iv_photo = 0x7f0a04ad;

  public static final int iv_play_back = 0x7f0a04ae;

  public static final int iv_play_fast = 0x7f0a04af;

  public static final int iv_play_video = 0x7f0a04b0;

  public static final int iv_select = 0x7f0a04b1;

  public static final int iv_sync_flag = 0x7f0a04b3;

  public static final int iv_top = 0x7f0a04b4;

  public static final int iv_top_right = 0x7f0a04b5;

  public static final int iv_version_logo = 0x7f0a04b6;

  public static final int jumpToEnd = 0x7f0a04b7;

  public static final int jumpToStart = 0x7f0a04b8;

  public static final int jump_ad = 0x7f0a04b9;

  public static final int justified = 0x7f0a04ba;

  public static final int labeled = 0x7f0a04bb;

  public static final int layer_animation = 0x7f0a04bc;

  public static final int layout = 0x7f0a04bd;

  public static final int layout_aspect_ratio = 0x7f0a04bf;

  public static final int layout_bottom = 0x7f0a04c0;

  public static final int layout_rotate_wheel = 0x7f0a04c1;

  public static final int layout_scale_wheel = 0x7f0a04c2;

  public static final int layout_scan_title = 0x7f0a04c3;

  public static final int layout_top = 0x7f0a04c4;

  public static final int left = 0x7f0a04c5;

  public static final int leftLine = 0x7f0a04c6;

  public static final int leftToRight = 0x7f0a04c7;

  public static final int left_back = 0x7f0a04c8;

  public static final int light = 0x7f0a04c9;

  public static final int line = 0x7f0a04ca;

  /**
   * line1 through line4 are consecutive at 0x04cc to 0x04cf, so lineN is 0x04cb + N for N from 1
   * to 4. 0x04cb itself, between line and line1, has no field here.
   */
  public static final int line1 = 0x7f0a04cc;

  public static final int line2 = 0x7f0a04cd;

  public static final int line3 = 0x7f0a04ce;

  public static final int line4 = 0x7f0a04cf;

  /**
   * This value is exactly 0x100 = 256 above line4 (0x05cf - 0x04cf). The 255 numbers from 0x04d0
   * to 0x05ce belong to no field in this class, the widest gap in it.
   */
  public static final int linear = 0x7f0a05cf;

  public static final int listMode = 0x7f0a05d0;

  public static final int list_item = 0x7f0a05d1;

  public static final int list_item_container_audio = 0x7f0a05d3;

  public static final int list_item_container_video = 0x7f0a05d4;

  public static final int live_indicator_dot = 0x7f0a05d5;

  public static final int live_indicator_text = 0x7f0a05d6;

  public static final int live_indicators = 0x7f0a05d7;

  /**
   * Five values, 0x05d8 to 0x05dc, are unused before llAllSelect.
   */
  public static final int llAllSelect = 0x7f0a05dd;

  public static final int llBottomBtn = 0x7f0a05e4;

  public static final int llBottomView = 0x7f0a05e6;

  public static final int llContent = 0x7f0a05ec;

  public static final int llExecuteCycle = 0x7f0a05f7;

  public static final int llExecuteCycleCount = 0x7f0a05f8;

  public static final int llExecuteDate = 0x7f0a05f9;

  public static final int llHeaderBg = 0x7f0a0600;

  public static final int llPatrolArea = 0x7f0a0614;

  public static final int llPatrolDates = 0x7f0a0615;

  public static final int llPatrolForm = 0x7f0a0616;

  public static final int llPatrolShift = 0x7f0a0619;

  public static final int llPatrolUploadProcess = 0x7f0a061b;

  public static final int llPatrolUser = 0x7f0a061c;

  /**
   * As with the boxPriority fields, the three llPriority values 0x061e, 0x061f and 0x0620 run
   * High, Low, Medium in alphabetical order. The offset from boxPriorityHigh to llPriorityHigh is
   * a different number again, so each id has to be taken by its own name.
   */
  public static final int llPriorityHigh = 0x7f0a061e;

  public static final int llPriorityLow = 0x7f0a061f;

  public static final int llPriorityMedium = 0x7f0a0620;

  public static final int llShare = 0x7f0a062e;

  public static final int llStartPatrol = 0x7f0a0630;

  public static final int llType = 0x7f0a0639;

  public static final int llWeek = 0x7f0a0644;

  public static final int ll_container = 0x7f0a065e;

  public static final int ll_loading = 0x7f0a0665;

  public static final int ll_play_menu = 0x7f0a066a;

  public static final int ll_select_video_size = 0x7f0a0670;

  public static final int ll_title_container = 0x7f0a0675;

  public static final int loadProgress = 0x7f0a067b;

  public static final int loadView = 0x7f0a067c;

  public static final int load_more_load_complete_view = 0x7f0a067d;

  public static final int load_more_load_end_view = 0x7f0a067e;

  public static final int load_more_load_fail_view = 0x7f0a067f;

  public static final int load_more_loading_view = 0x7f0a0680;

  public static final int loading = 0x7f0a0681;

  public static final int loading_indicator = 0x7f0a0682;

  public static final int loading_progress = 0x7f0a0683;

  public static final int loading_text = 0x7f0a0684;

  public static final int loadview = 0x7f0a0685;

  public static final int location_auth_btn = 0x7f0a0687;

  public static final int lock_screen = 0x7f0a068a;

  public static final int low_quality = 0x7f0a068b;

  public static final int m3_side_sheet = 0x7f0a068c;

  public static final int magical = 0x7f0a068d;

  /**
   * Ten values, 0x068e through 0x0697, are unassigned before marquee.
   */
  public static final int marquee = 0x7f0a0698;

  public static final int masked = 0x7f0a069a;

  public static final int match_parent = 0x7f0a069b;

  public static final int material_clock_display = 0x7f0a069c;

  public static final int material_clock_display_and_toggle = 0x7f0a069d;

  public static final int material_clock_face = 0x7f0a069e;

  public static final int material_clock_hand = 0x7f0a069f;

  public static final int material_clock_level = 0x7f0a06a0;

  public static final int material_clock_period_am_button = 0x7f0a06a1;

  public static final int material_clock_period_pm_button = 0x7f0a06a2;

  public static final int material_clock_period_toggle = 0x7f0a06a3;

  public static final int material_hour_text_input = 0x7f0a06a4;

  public static final int material_hour_tv = 0x7f0a06a5;

  public static final int material_label = 0x7f0a06a6;

  public static final int material_minute_text_input = 0x7f0a06a7;

  public static final int material_minute_tv = 0x7f0a06a8;

  public static final int material_textinput_timepicker = 0x7f0a06a9;

  public static final int material_timepicker_cancel_button = 0x7f0a06aa;

  public static final int material_timepicker_container = 0x7f0a06ab;

  public static final int material_timepicker_mode_button = 0x7f0a06ac;

  public static final int material_timepicker_ok_button = 0x7f0a06ad;

  public static final int material_timepicker_view = 0x7f0a06ae;

  public static final int material_value_index = 0x7f0a06af;

  public static final int matrix = 0x7f0a06b0;

  public static final int media_actions = 0x7f0a06b2;

  public static final int media_controller_compat_view_tag = 0x7f0a06b3;

  public static final int menu_crop = 0x7f0a06b5;

  public static final int menu_loader = 0x7f0a06b6;

  public static final int message = 0x7f0a06b7;

  public static final int messageText = 0x7f0a06b8;

  public static final int middle = 0x7f0a06b9;

  /**
   * min, min1 and min2 take 0x06ba to 0x06bc, and mini comes right after at 0x06bd because '2'
   * (50) is below 'i' (105). minus follows at 0x06be since 'i' is below 'u'.
   */
  public static final int min = 0x7f0a06ba;

  public static final int min1 = 0x7f0a06bb;

  public static final int min2 = 0x7f0a06bc;

  public static final int mini = 0x7f0a06bd;

  public static final int minus = 0x7f0a06be;

  public static final int mode_default = 0x7f0a06bf;

  public static final int mode_fixed = 0x7f0a06c0;

  public static final int mode_fixed_no_title = 0x7f0a06c1;

  public static final int mode_shifting = 0x7f0a06c2;

  public static final int mode_shifting_no_title = 0x7f0a06c3;

  /**
   * The month group shows digits, uppercase letters and the underscore in rising order. month1 and
   * month2 ('1' = 49, '2' = 50) come before monthAdd and monthMinus ('A' = 65, 'M' = 77), which
   * come before month_grid ('_' = 95). 0x06c4 just below is unassigned.
   */
  public static final int month = 0x7f0a06c5;

  public static final int month1 = 0x7f0a06c6;

  public static final int month2 = 0x7f0a06c7;

  public static final int monthAdd = 0x7f0a06c8;

  public static final int monthMinus = 0x7f0a06c9;

  public static final int month_grid = 0x7f0a06ca;

  public static final int month_navigation_bar = 0x7f0a06cb;

  public static final int month_navigation_fragment_toggle = 0x7f0a06cc;

  public static final int month_navigation_next = 0x7f0a06cd;

  public static final int month_navigation_previous = 0x7f0a06ce;

  public static final int month_title = 0x7f0a06cf;

  /**
   * 0x06d0 is unassigned before motion_base.
   */
  public static final int motion_base = 0x7f0a06d1;

  /**
   * The 53 mr_ fields run without a gap from 0x06d2 to 0x0706 (0x0706 - 0x06d2 = 0x34 = 52 steps).
   * Inserting or removing a name anywhere in that range would shift which number each later name
   * holds.
   */
  public static final int mr_art = 0x7f0a06d2;

  public static final int mr_cast_checkbox = 0x7f0a06d3;

  public static final int mr_cast_close_button = 0x7f0a06d4;

  public static final int mr_cast_divider = 0x7f0a06d5;

  public static final int mr_cast_group_icon = 0x7f0a06d6;

  public static final int mr_cast_group_name = 0x7f0a06d7;

  public static final int mr_cast_group_progress_bar = 0x7f0a06d8;

  public static final int mr_cast_header_name = 0x7f0a06d9;

  public static final int mr_cast_list = 0x7f0a06da;

  public static final int mr_cast_meta_art = 0x7f0a06db;

  public static final int mr_cast_meta_background = 0x7f0a06dc;

  public static final int mr_cast_meta_black_scrim = 0x7f0a06dd;

  public static final int mr_cast_meta_subtitle = 0x7f0a06de;

  public static final int mr_cast_meta_title = 0x7f0a06df;

  public static final int mr_cast_mute_button = 0x7f0a06e0;

  public static final int mr_cast_route_icon = 0x7f0a06e1;

  public static final int mr_cast_route_name = 0x7f0a06e2;

  public static final int mr_cast_route_progress_bar = 0x7f0a06e3;

  public static final int mr_cast_stop_button = 0x7f0a06e4;

  public static final int mr_cast_volume_layout = 0x7f0a06e5;

  public static final int mr_cast_volume_slider = 0x7f0a06e6;

  public static final int mr_chooser_list = 0x7f0a06e7;

  public static final int mr_chooser_route_desc = 0x7f0a06e8;

  public static final int mr_chooser_route_icon = 0x7f0a06e9;

  public static final int mr_chooser_route_name = 0x7f0a06ea;

  public static final int mr_chooser_route_progress_bar = 0x7f0a06eb;

  public static final int mr_chooser_title = 0x7f0a06ec;

  public static final int mr_close = 0x7f0a06ed;

  public static final int mr_control_divider = 0x7f0a06ee;

  public static final int mr_control_playback_ctrl = 0x7f0a06ef;

  public static final int mr_control_subtitle = 0x7f0a06f0;

  public static final int mr_control_title = 0x7f0a06f1;

  public static final int mr_control_title_container = 0x7f0a06f2;

  public static final int mr_custom_control = 0x7f0a06f3;

  public static final int mr_default_control = 0x7f0a06f4;

  public static final int mr_dialog_area = 0x7f0a06f5;

  public static final int mr_expandable_area = 0x7f0a06f6;

  public static final int mr_group_expand_collapse = 0x7f0a06f7;

  public static final int mr_group_volume_route_name = 0x7f0a06f8;

  public static final int mr_media_main_control = 0x7f0a06f9;

  public static final int mr_name = 0x7f0a06fa;

  public static final int mr_picker_close_button = 0x7f0a06fb;

  public static final int mr_picker_header_name = 0x7f0a06fc;

  public static final int mr_picker_list = 0x7f0a06fd;

  public static final int mr_picker_route_icon = 0x7f0a06fe;

  public static final int mr_picker_route_name = 0x7f0a06ff;

  public static final int mr_picker_route_progress_bar = 0x7f0a0700;

  public static final int mr_playback_control = 0x7f0a0701;

  public static final int mr_title_bar = 0x7f0a0702;

  public static final int mr_volume_control = 0x7f0a0703;

  public static final int mr_volume_group_list = 0x7f0a0704;

  public static final int mr_volume_item_icon = 0x7f0a0705;

  public static final int mr_volume_slider = 0x7f0a0706;

  /**
   * Four values, 0x0707 to 0x070a, are unused between the mr_ block and the mtrl_ block.
   */
  public static final int mtrl_anchor_parent = 0x7f0a070b;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a070c;

  public static final int mtrl_calendar_days_of_week = 0x7f0a070d;

  public static final int mtrl_calendar_frame = 0x7f0a070e;

  public static final int mtrl_calendar_main_pane = 0x7f0a070f;

  public static final int mtrl_calendar_months = 0x7f0a0710;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0711;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0712;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0713;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0714;

  public static final int mtrl_child_content_container = 0x7f0a0715;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0716;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0717;

  public static final int mtrl_picker_fullscreen = 0x7f0a0718;

  public static final int mtrl_picker_header = 0x7f0a0719;

  public static final int mtrl_picker_header_selection_text = 0x7f0a071a;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a071b;

  public static final int mtrl_picker_header_toggle = 0x7f0a071c;

  public static final int mtrl_picker_text_input_date = 0x7f0a071d;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a071e;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a071f;

  public static final int mtrl_picker_title_text = 0x7f0a0720;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0721;

  /**
   * 0x0722 has no field in this class.
   */
  public static final int multiply = 0x7f0a0723;

  public static final int music_seek_bar = 0x7f0a0724;

  public static final int name = 0x7f0a0725;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0728;

  public static final int navigation_bar_item_icon_container = 0x7f0a0729;

  public static final int navigation_bar_item_icon_view = 0x7f0a072a;

  public static final int navigation_bar_item_labels_group = 0x7f0a072b;

  public static final int navigation_bar_item_large_label_view = 0x7f0a072c;

  public static final int navigation_bar_item_small_label_view = 0x7f0a072d;

  public static final int navigation_header_container = 0x7f0a072e;

  public static final int negativeBtn = 0x7f0a072f;

  public static final int negativeLayout = 0x7f0a0730;

  public static final int never = 0x7f0a0732;

  /**
   * no_cache precedes none because '_' (95) is below 'n' (110); 0x0733 and 0x0734 before it are
   * unassigned.
   */
  public static final int no_cache = 0x7f0a0735;

  public static final int none = 0x7f0a0736;

  public static final int normal = 0x7f0a0737;

  public static final int notification_background = 0x7f0a0738;

  public static final int notification_main_column = 0x7f0a0739;

  public static final int notification_main_column_container = 0x7f0a073a;

  public static final int nowrap = 0x7f0a073b;

  /**
   * Six values, 0x073c to 0x0741, are unassigned between nowrap and numTxt.
   */
  public static final int numTxt = 0x7f0a0742;

  /**
   * off is at 0x0746, after three unused values 0x0743 to 0x0745. on follows at 0x0749, with
   * 0x0747 and 0x0748 also unassigned, so off and on are three apart.
   */
  public static final int off = 0x7f0a0746;

  public static final int on = 0x7f0a0749;

  public static final int onAttachStateChangeListener = 0x7f0a074a;

  public static final int onDateChanged = 0x7f0a074b;

  /**
   * options1 to options3 are consecutive at 0x074e to 0x0750. optionspicker follows at 0x0751
   * because '3' (51) is below 'p' (112), so optionsN = 0x074d + N holds only for N from 1 to 3.
   */
  public static final int options1 = 0x7f0a074e;

  public static final int options2 = 0x7f0a074f;

  public static final int options3 = 0x7f0a0750;

  public static final int optionspicker = 0x7f0a0751;

  public static final int ordinary = 0x7f0a0752;

  public static final int outline = 0x7f0a0753;

  public static final int outmost_container = 0x7f0a0754;

  public static final int outward = 0x7f0a0755;

  public static final int oval = 0x7f0a0756;

  public static final int packed = 0x7f0a0757;

  public static final int pager = 0x7f0a0758;

  public static final int parallax = 0x7f0a0759;

  public static final int parent = 0x7f0a075a;

  public static final int parentPanel = 0x7f0a075b;

  public static final int parentRelative = 0x7f0a075c;

  public static final int parent_matrix = 0x7f0a075d;

  public static final int password_toggle = 0x7f0a075e;

  public static final int path = 0x7f0a075f;

  public static final int pathRelative = 0x7f0a0760;

  /**
   * Three values, 0x0761 to 0x0763, are unused before percent.
   */
  public static final int percent = 0x7f0a0764;

  public static final int performance = 0x7f0a0765;

  public static final int permissionIcon = 0x7f0a0766;

  public static final int permissionText = 0x7f0a0767;

  public static final int permissionsLayout = 0x7f0a0768;

  public static final int photoView = 0x7f0a0769;

  public static final int photoViewContainer = 0x7f0a076a;

  public static final int picture_img = 0x7f0a076b;

  public static final int pin = 0x7f0a076c;

  public static final int placeholderView = 0x7f0a076d;

  public static final int plain = 0x7f0a076e;

  public static final int playerView = 0x7f0a076f;

  public static final int plus = 0x7f0a0770;

  public static final int position = 0x7f0a0771;

  public static final int positionPopupContainer = 0x7f0a0772;

  public static final int positiveBtn = 0x7f0a0773;

  public static final int positiveLayout = 0x7f0a0774;

  public static final int postLayout = 0x7f0a0775;

  public static final int pressed = 0x7f0a0778;

  public static final int previewView = 0x7f0a0779;

  public static final int preview_image = 0x7f0a077a;

  public static final int preview_layout = 0x7f0a077b;

  public static final int progress = 0x7f0a077c;

  public static final int progressBar = 0x7f0a077d;

  /**
   * 0x077e to 0x0780 are unassigned after progressBar.
   */
  public static final int progress_circular = 0x7f0a0781;

  public static final int progress_horizontal = 0x7f0a0782;

  public static final int progress_view = 0x7f0a0784;

  /**
   * The sixteen ps_ fields take the consecutive values 0x0785 to 0x0794. ps_tv_select_num (0x0790)
   * comes before ps_tv_selected (0x0791) because '_' (95) sorts below 'e' (101).
   */
  public static final int ps_complete_select = 0x7f0a0785;

  public static final int ps_iv_arrow = 0x7f0a0786;

  public static final int ps_iv_delete = 0x7f0a0787;

  public static final int ps_iv_left_back = 0x7f0a0788;

  public static final int ps_rl_album_bg = 0x7f0a0789;

  public static final int ps_rl_album_click = 0x7f0a078a;

  public static final int ps_tv_cancel = 0x7f0a078b;

  public static final int ps_tv_complete = 0x7f0a078c;

  public static final int ps_tv_editor = 0x7f0a078d;

  public static final int ps_tv_photo = 0x7f0a078e;

  public static final int ps_tv_preview = 0x7f0a078f;

  public static final int ps_tv_select_num = 0x7f0a0790;

  public static final int ps_tv_selected = 0x7f0a0791;

  public static final int ps_tv_selected_word = 0x7f0a0792;

  public static final int ps_tv_title = 0x7f0a0793;

  public static final int ps_tv_video = 0x7f0a0794;

  public static final int radio = 0x7f0a0795;

  public static final int radioGroup = 0x7f0a0796;

  /**
   * Six values, 0x0797 to 0x079c, are unassigned between radioGroup and rbCheck.
   */
  public static final int rbCheck = 0x7f0a079d;

  public static final int rb_activity_result = 0x7f0a079e;

  public static final int rb_all = 0x7f0a079f;

  public static final int rb_alpha = 0x7f0a07a0;

  public static final int rb_ar = 0x7f0a07a1;

  public static final int rb_audio = 0x7f0a07a2;

  public static final int rb_callback_result = 0x7f0a07a3;

  public static final int rb_coil = 0x7f0a07a4;

  /**
   * The crop fields order by characters, not by aspect ratio: 16to9 (0x07a5) precedes 1to1
   * (0x07a6) because '6' (54) is below 't' (116). Then 3to2 and 3to4 follow, and rb_crop_default
   * comes last at 0x07a9.
   */
  public static final int rb_crop_16to9 = 0x7f0a07a5;

  public static final int rb_crop_1to1 = 0x7f0a07a6;

  public static final int rb_crop_3to2 = 0x7f0a07a7;

  public static final int rb_crop_3to4 = 0x7f0a07a8;

  public static final int rb_crop_default = 0x7f0a07a9;

  public static final int rb_cs = 0x7f0a07aa;

  public static final int rb_de = 0x7f0a07ab;

  public static final int rb_default = 0x7f0a07ac;

  public static final int rb_default_style = 0x7f0a07ad;

  public static final int rb_exo_player = 0x7f0a07ae;

  public static final int rb_fr = 0x7f0a07af;

  public static final int rb_glide = 0x7f0a07b0;

  public static final int rb_ijk_player = 0x7f0a07b1;

  public static final int rb_image = 0x7f0a07b2;

  public static final int rb_jpan = 0x7f0a07b3;

  public static final int rb_ka = 0x7f0a07b4;

  public static final int rb_kk = 0x7f0a07b5;

  public static final int rb_launcher_result = 0x7f0a07b6;

  public static final int rb_media_player = 0x7f0a07b7;

  public static final int rb_num_style = 0x7f0a07b8;

  public static final int rb_photo_default_animation = 0x7f0a07b9;

  public static final int rb_photo_up_animation = 0x7f0a07ba;

  public static final int rb_picasso = 0x7f0a07bb;

  public static final int rb_portugal = 0x7f0a07bc;

  public static final int rb_ru = 0x7f0a07bd;

  public static final int rb_slide_in = 0x7f0a07be;

  public static final int rb_spanish = 0x7f0a07bf;

  public static final int rb_system = 0x7f0a07c0;

  public static final int rb_system_player = 0x7f0a07c1;

  public static final int rb_tw = 0x7f0a07c2;

  public static final int rb_us = 0x7f0a07c3;

  public static final int rb_video = 0x7f0a07c4;

  public static final int rb_we_chat_style = 0x7f0a07c5;

  public static final int rb_white_style = 0x7f0a07c6;

  public static final int rectangles = 0x7f0a07c8;

  public static final int recycler = 0x7f0a07cc;

  public static final int recyclerView = 0x7f0a07cd;

  public static final int recycler_gallery = 0x7f0a07ce;

  public static final int refresh = 0x7f0a07cf;

  /**
   * Fourteen values, 0x07d0 to 0x07dd, lie unused between refresh and reverseSawtooth.
   */
  public static final int reverseSawtooth = 0x7f0a07de;

  public static final int rgb_animation = 0x7f0a07df;

  public static final int rgb_crop = 0x7f0a07e0;

  public static final int rgb_engine = 0x7f0a07e1;

  public static final int rgb_language = 0x7f0a07e2;

  public static final int rgb_list_anim = 0x7f0a07e3;

  public static final int rgb_photo_mode = 0x7f0a07e4;

  public static final int rgb_result = 0x7f0a07e5;

  public static final int rgb_style = 0x7f0a07e6;

  public static final int rgb_video_player = 0x7f0a07e7;

  public static final int right = 0x7f0a07e9;

  public static final int rightLine = 0x7f0a07eb;

  public static final int rightToLeft = 0x7f0a07ed;

  public static final int right_icon = 0x7f0a07ee;

  public static final int right_side = 0x7f0a07ef;

  public static final int rl_title_bar = 0x7f0a07f2;

  public static final int rootView = 0x7f0a07f6;

  public static final int rootViewBg = 0x7f0a07f7;

  public static final int rootViewCl = 0x7f0a07f8;

  public static final int rotate_scroll_wheel = 0x7f0a07f9;

  public static final int round = 0x7f0a07fa;

  public static final int round_group = 0x7f0a07fb;

  public static final int rounded = 0x7f0a07fc;

  public static final int row = 0x7f0a07fd;

  public static final int row_index_key = 0x7f0a07fe;

  public static final int row_reverse = 0x7f0a07ff;

  public static final int rv = 0x7f0a0800;

  public static final int rvBar = 0x7f0a0803;

  public static final int rvBarLine = 0x7f0a0804;

  public static final int rvForm = 0x7f0a080e;

  public static final int rvHotSpecies = 0x7f0a0810;

  public static final int rvInfo = 0x7f0a0812;

  public static final int rvLine = 0x7f0a0813;

  public static final int rvMissionInfo = 0x7f0a0818;

  public static final int rvRank = 0x7f0a081e;

  public static final int rvResults = 0x7f0a0825;

  public static final int rvRule = 0x7f0a0827;

  public static final int rvShift = 0x7f0a0829;

  public static final int rvTab = 0x7f0a082c;

  /**
   * 26 values, 0x082d through 0x0846, have no field between rvTab and rv_select.
   */
  public static final int rv_select = 0x7f0a0847;

  public static final int rv_topbar = 0x7f0a084b;

  /**
   * Eight values, 0x084c to 0x0853, are unassigned before save_non_transition_alpha.
   */
  public static final int save_non_transition_alpha = 0x7f0a0854;

  public static final int save_overlay_view = 0x7f0a0855;

  public static final int sawtooth = 0x7f0a0856;

  /**
   * This lowercase field is distinct from Scale near the top of the class; see the note there on
   * case-sensitive names.
   */
  public static final int scale = 0x7f0a0857;

  public static final int scale_scroll_wheel = 0x7f0a0858;

  public static final int scanLine = 0x7f0a0859;

  public static final int screen = 0x7f0a085a;

  public static final int scrollIndicatorDown = 0x7f0a085c;

  public static final int scrollIndicatorUp = 0x7f0a085d;

  public static final int scrollView = 0x7f0a085e;

  public static final int scrollable = 0x7f0a085f;

  /**
   * searchView (0x0861) sits directly before search_badge (0x0862) because 'V' (86) is below '_'
   * (95). 0x0860 just below is unassigned.
   */
  public static final int searchView = 0x7f0a0861;

  public static final int search_badge = 0x7f0a0862;

  public static final int search_bar = 0x7f0a0863;

  public static final int search_bar_text_view = 0x7f0a0864;

  public static final int search_button = 0x7f0a0865;

  public static final int search_close_btn = 0x7f0a0866;

  public static final int search_edit_frame = 0x7f0a0867;

  public static final int search_go_btn = 0x7f0a0868;

  public static final int search_mag_icon = 0x7f0a0869;

  public static final int search_plate = 0x7f0a086a;

  public static final int search_src_text = 0x7f0a086b;

  public static final int search_view_background = 0x7f0a086c;

  public static final int search_view_clear_button = 0x7f0a086d;

  public static final int search_view_content_container = 0x7f0a086e;

  public static final int search_view_divider = 0x7f0a086f;

  public static final int search_view_dummy_toolbar = 0x7f0a0870;

  public static final int search_view_edit_text = 0x7f0a0871;

  public static final int search_view_header_container = 0x7f0a0872;

  public static final int search_view_root = 0x7f0a0873;

  public static final int search_view_scrim = 0x7f0a0874;

  public static final int search_view_search_prefix = 0x7f0a0875;

  public static final int search_view_status_bar_spacer = 0x7f0a0876;

  public static final int search_view_toolbar = 0x7f0a0877;

  public static final int search_view_toolbar_container = 0x7f0a0878;

  public static final int search_voice_btn = 0x7f0a0879;

  /**
   * second, second1 and second2 are consecutive at 0x087a to 0x087c, the same layout as hour and
   * min.
   */
  public static final int second = 0x7f0a087a;

  public static final int second1 = 0x7f0a087b;

  public static final int second2 = 0x7f0a087c;

  public static final int seek_bar = 0x7f0a087d;

  public static final int seek_bar_indicators = 0x7f0a087e;

  public static final int select_click_area = 0x7f0a087f;

  public static final int select_dialog_listview = 0x7f0a0880;

  public static final int selected = 0x7f0a0881;

  public static final int selection_type = 0x7f0a0882;

  public static final int sh_progress_text = 0x7f0a0883;

  public static final int sh_progress_view = 0x7f0a0884;

  /**
   * Each shifting_bottom_navigation value is 0x591 above its fixed_bottom_navigation counterpart
   * with the same suffix; for example badge is 0x02f4 + 0x591 = 0x0885.
   */
  public static final int shifting_bottom_navigation_badge = 0x7f0a0885;

  public static final int shifting_bottom_navigation_container = 0x7f0a0886;

  public static final int shifting_bottom_navigation_icon = 0x7f0a0887;

  public static final int shifting_bottom_navigation_icon_container = 0x7f0a0888;

  public static final int shifting_bottom_navigation_title = 0x7f0a0889;

  public static final int shortcut = 0x7f0a088a;

  public static final int sides = 0x7f0a088e;

  public static final int sin = 0x7f0a088f;

  public static final int slide = 0x7f0a0893;

  public static final int slow = 0x7f0a0894;

  public static final int small_close = 0x7f0a0895;

  public static final int small_id = 0x7f0a0896;

  public static final int snackbar_action = 0x7f0a0898;

  public static final int snackbar_text = 0x7f0a0899;

  /**
   * Four values, 0x089a to 0x089d, are unused before space_around.
   */
  public static final int space_around = 0x7f0a089e;

  public static final int space_between = 0x7f0a089f;

  public static final int spacer = 0x7f0a08a0;

  public static final int special_effects_controller_view_tag = 0x7f0a08a1;

  /**
   * Five values, 0x08a2 to 0x08a6, are unassigned before spherical_gl_surface_view.
   */
  public static final int spherical_gl_surface_view = 0x7f0a08a7;

  public static final int spline = 0x7f0a08a8;

  public static final int split_action_bar = 0x7f0a08a9;

  public static final int spread = 0x7f0a08aa;

  public static final int spread_inside = 0x7f0a08ab;

  public static final int square = 0x7f0a08ac;

  public static final int src_atop = 0x7f0a08ad;

  public static final int src_in = 0x7f0a08ae;

  public static final int src_over = 0x7f0a08af;

  public static final int srl_classics_arrow = 0x7f0a08b0;

  public static final int srl_classics_progress = 0x7f0a08b1;

  public static final int srl_classics_title = 0x7f0a08b2;

  public static final int srl_tag = 0x7f0a08b3;

  public static final int standard = 0x7f0a08b4;

  public static final int start = 0x7f0a08b5;

  public static final int startHorizontal = 0x7f0a08b7;

  public static final int startToEnd = 0x7f0a08b8;

  public static final int startVertical = 0x7f0a08b9;

  public static final int start_text = 0x7f0a08ba;

  public static final int start_text_container = 0x7f0a08bb;

  public static final int stateCamera = 0x7f0a08bd;

  public static final int stateFailed = 0x7f0a08be;

  public static final int stateRecognizing = 0x7f0a08bf;

  public static final int stateResult = 0x7f0a08c0;

  public static final int state_aspect_ratio = 0x7f0a08c1;

  public static final int state_rotate = 0x7f0a08c2;

  public static final int state_scale = 0x7f0a08c3;

  public static final int staticLayout = 0x7f0a08c4;

  public static final int staticPostLayout = 0x7f0a08c5;

  public static final int static_view = 0x7f0a08c6;

  public static final int status_bar_latest_event_content = 0x7f0a08c7;

  public static final int status_bar_view = 0x7f0a08c8;

  public static final int status_text = 0x7f0a08c9;

  public static final int stop = 0x7f0a08ca;

  public static final int stretch = 0x7f0a08cb;

  public static final int strikeThru = 0x7f0a08cc;

  public static final int subTxt = 0x7f0a08cd;

  public static final int submenuarrow = 0x7f0a08ce;

  public static final int submit_area = 0x7f0a08cf;

  public static final int subtitle_view = 0x7f0a08d0;

  public static final int support_container = 0x7f0a08d1;

  public static final int surface_container = 0x7f0a08d2;

  public static final int surface_customize_view_scan = 0x7f0a08d3;

  public static final int surface_view = 0x7f0a08d4;

  public static final int surface_view_scan = 0x7f0a08d5;

  public static final int sw = 0x7f0a08d6;

  /**
   * Forty values, 0x08d7 through 0x08fe, have no field before tab. The tab group then runs tab,
   * tabLayout, tabMode, tab_content, tab_host at 0x08ff to 0x0903.
   */
  public static final int tab = 0x7f0a08ff;

  public static final int tabLayout = 0x7f0a0900;

  public static final int tabMode = 0x7f0a0901;

  public static final int tab_content = 0x7f0a0902;

  public static final int tab_host = 0x7f0a0903;

  /**
   * The thirteen tag_ fields take 0x0904 to 0x0910 with no gap (0x0910 - 0x0904 = 12 steps).
   */
  public static final int tag_accessibility_actions = 0x7f0a0904;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0905;

  public static final int tag_accessibility_heading = 0x7f0a0906;

  public static final int tag_accessibility_pane_title = 0x7f0a0907;

  public static final int tag_on_apply_window_listener = 0x7f0a0908;

  public static final int tag_on_receive_content_listener = 0x7f0a0909;

  public static final int tag_on_receive_content_mime_types = 0x7f0a090a;

  public static final int tag_screen_reader_focusable = 0x7f0a090b;

  public static final int tag_state_description = 0x7f0a090c;

  public static final int tag_transition_group = 0x7f0a090d;

  public static final int tag_unhandled_key_event_manager = 0x7f0a090e;

  public static final int tag_unhandled_key_listeners = 0x7f0a090f;

  public static final int tag_window_insets_animation_callback = 0x7f0a0910;

  /**
   * 0x0911 and 0x0913 are unassigned, so text and text2 are two apart rather than consecutive.
   */
  public static final int text = 0x7f0a0912;

  public static final int text2 = 0x7f0a0914;

  public static final int textSpacerNoButtons = 0x7f0a0916;

  public static final int textSpacerNoTitle = 0x7f0a0917;

  public static final int textTitle = 0x7f0a0919;

  public static final int textWatcher = 0x7f0a091c;

  public static final int text_input_end_icon = 0x7f0a091d;

  public static final int text_input_error_icon = 0x7f0a091e;

  public static final int text_input_start_icon = 0x7f0a091f;

  public static final int text_list_view = 0x7f0a0920;

  public static final int text_view = 0x7f0a0921;

  public static final int text_view_crop = 0x7f0a0922;

  public static final int text_view_rotate = 0x7f0a0923;

  public static final int text_view_scale = 0x7f0a0924;

  public static final int text_view_scan_album = 0x7f0a0925;

  public static final int text_view_scan_result = 0x7f0a0926;

  public static final int text_view_scan_title = 0x7f0a0927;

  public static final int textinput_counter = 0x7f0a0928;

  public static final int textinput_error = 0x7f0a0929;

  public static final int textinput_helper_text = 0x7f0a092a;

  public static final int textinput_placeholder = 0x7f0a092b;

  public static final int textinput_prefix_text = 0x7f0a092c;

  public static final int textinput_suffix_text = 0x7f0a092d;

  public static final int texture_view = 0x7f0a092e;

  public static final int thumb = 0x7f0a092f;

  public static final int time = 0x7f0a0931;

  public static final int timeDivider = 0x7f0a0932;

  public static final int timepicker = 0x7f0a0935;

  public static final int title = 0x7f0a0936;

  public static final int titleDividerNoCustom = 0x7f0a0937;

  public static final int title_bar = 0x7f0a0938;

  public static final int title_bar_line = 0x7f0a0939;

  public static final int title_template = 0x7f0a093b;

  public static final int title_view = 0x7f0a093c;

  public static final int toolbar = 0x7f0a093e;

  public static final int toolbarBack = 0x7f0a093f;

  public static final int toolbarShadow = 0x7f0a0940;

  public static final int toolbarTittle = 0x7f0a0941;

  public static final int toolbar_contentTitle = 0x7f0a0942;

  public static final int toolbar_right_icon = 0x7f0a0943;

  public static final int toolbar_right_icon2 = 0x7f0a0944;

  public static final int toolbar_right_text = 0x7f0a0945;

  public static final int toolbar_right_text2 = 0x7f0a0946;

  public static final int toolbar_title = 0x7f0a0947;

  public static final int tooltip = 0x7f0a0948;

  public static final int tooltip_container = 0x7f0a0949;

  public static final int top = 0x7f0a094a;

  public static final int topCenterView = 0x7f0a094c;

  public static final int topDivider = 0x7f0a094d;

  public static final int topLine = 0x7f0a094f;

  public static final int topPanel = 0x7f0a0950;

  public static final int topView = 0x7f0a0951;

  public static final int top_line = 0x7f0a0952;

  public static final int top_status_bar = 0x7f0a0953;

  public static final int total = 0x7f0a0955;

  public static final int touch_outside = 0x7f0a0956;

  /**
   * Seven values, 0x0957 to 0x095d, are unused between touch_outside and this one.
   */
  public static final int transition_current_scene = 0x7f0a095e;

  public static final int transition_layout_save = 0x7f0a095f;

  public static final int transition_position = 0x7f0a0960;

  public static final int transition_scene_layoutid_cache = 0x7f0a0961;

  public static final int transition_transform = 0x7f0a0962;

  public static final int triangle = 0x7f0a0963;

  public static final int tv = 0x7f0a0964;

  public static final int tvAddRecordContent = 0x7f0a0979;

  public static final int tvAddTime = 0x7f0a097b;

  public static final int tvAfternoon = 0x7f0a0987;

  public static final int tvAllSelect = 0x7f0a0995;

  public static final int tvAppName = 0x7f0a0999;

  public static final int tvAuthor = 0x7f0a09b1;

  public static final int tvAutoRunSet = 0x7f0a09b2;

  public static final int tvBack = 0x7f0a09ba;

  public static final int tvBasic = 0x7f0a09bd;

  public static final int tvCamera = 0x7f0a09e3;

  public static final int tvCameraHint = 0x7f0a09e4;

  public static final int tvCancel = 0x7f0a09f3;

  public static final int tvCheck = 0x7f0a09f7;

  public static final int tvConfidence = 0x7f0a0a2b;

  public static final int tvConfirm = 0x7f0a0a2c;

  public static final int tvConfirmText = 0x7f0a0a2d;

  public static final int tvContent = 0x7f0a0a31;

  public static final int tvCount = 0x7f0a0a39;

  public static final int tvCountLabel = 0x7f0a0a3a;

  public static final int tvCreate = 0x7f0a0a3f;

  public static final int tvDate = 0x7f0a0a55;

  public static final int tvDateLabel = 0x7f0a0a56;

  public static final int tvDay = 0x7f0a0a57;

  public static final int tvDayShift = 0x7f0a0a58;

  public static final int tvDetail = 0x7f0a0a7c;

  public static final int tvDisableTip = 0x7f0a0a8e;

  public static final int tvDuration = 0x7f0a0aa4;

  public static final int tvEableTimeLabel = 0x7f0a0aa6;

  public static final int tvEableTimeTime = 0x7f0a0aa7;

  public static final int tvEnableTime = 0x7f0a0ab3;

  public static final int tvEnableTimeLabel = 0x7f0a0ab4;

  public static final int tvEndTime = 0x7f0a0ab9;

  public static final int tvEndTimeLabel = 0x7f0a0aba;

  public static final int tvError = 0x7f0a0ac5;

  public static final int tvExecuteCycle = 0x7f0a0acf;

  public static final int tvExecuteCycleCountAdd = 0x7f0a0ad0;

  public static final int tvExecuteCycleCountSub = 0x7f0a0ad1;

  public static final int tvExecuteDate = 0x7f0a0ad2;

  public static final int tvFileName = 0x7f0a0ae2;

  public static final int tvFileSize = 0x7f0a0ae3;

  public static final int tvFilterTitle = 0x7f0a0ae7;

  public static final int tvFloatWindowToSet = 0x7f0a0b0d;

  public static final int tvForm = 0x7f0a0b11;

  public static final int tvFormLabel = 0x7f0a0b12;

  public static final int tvFrequency = 0x7f0a0b13;

  public static final int tvFrequencyLabel = 0x7f0a0b14;

  public static final int tvFullDay = 0x7f0a0b15;

  public static final int tvGrid = 0x7f0a0b22;

  public static final int tvGridLabel = 0x7f0a0b23;

  public static final int tvGroup = 0x7f0a0b26;

  public static final int tvGroupLabel = 0x7f0a0b28;

  public static final int tvHight = 0x7f0a0b41;

  public static final int tvInputHint = 0x7f0a0b60;

  public static final int tvLabel = 0x7f0a0b77;

  public static final int tvLabelHint = 0x7f0a0b78;

  public static final int tvLatin = 0x7f0a0b81;

  public static final int tvLength = 0x7f0a0b83;

  public static final int tvLoc = 0x7f0a0b92;

  public static final int tvLow = 0x7f0a0ba3;

  public static final int tvMedium = 0x7f0a0bbc;

  public static final int tvMissionInfoLabel = 0x7f0a0bc5;

  public static final int tvModel = 0x7f0a0bce;

  public static final int tvModelLabel = 0x7f0a0bcf;

  public static final int tvMonth = 0x7f0a0bd0;

  public static final int tvMorning = 0x7f0a0bd4;

  public static final int tvMyRankLevel = 0x7f0a0bd6;

  public static final int tvMyindicator = 0x7f0a0bd7;

  public static final int tvName = 0x7f0a0bd8;

  public static final int tvNameLabel = 0x7f0a0bd9;

  public static final int tvNight = 0x7f0a0bda;

  public static final int tvNo = 0x7f0a0bdb;

  public static final int tvNoLabel = 0x7f0a0bdf;

  public static final int tvNumLabel = 0x7f0a0be8;

  public static final int tvOk = 0x7f0a0bed;

  public static final int tvPatrolArea = 0x7f0a0bf7;

  public static final int tvPatrolDate = 0x7f0a0bf8;

  public static final int tvPatrolForm = 0x7f0a0bf9;

  public static final int tvPatrolLine = 0x7f0a0bfa;

  public static final int tvPatrolShift = 0x7f0a0bff;

  public static final int tvPatrolUploadProcess = 0x7f0a0c01;

  public static final int tvPatrolUser = 0x7f0a0c02;

  public static final int tvPlace = 0x7f0a0c10;

  public static final int tvPlaceLabel = 0x7f0a0c11;

  public static final int tvPreLabel = 0x7f0a0c3a;

  public static final int tvRankLevel = 0x7f0a0c5e;

  public static final int tvRankLevelDate = 0x7f0a0c5f;

  public static final int tvRelTask = 0x7f0a0c8d;

  public static final int tvRelTaskLabel = 0x7f0a0c8e;

  public static final int tvRelUser = 0x7f0a0c8f;

  public static final int tvReleaseTime = 0x7f0a0c92;

  public static final int tvReleaseTimeLabel = 0x7f0a0c93;

  public static final int tvRemark = 0x7f0a0c94;

  public static final int tvRemark1 = 0x7f0a0c95;

  public static final int tvRemarkLabel = 0x7f0a0c96;

  public static final int tvResult = 0x7f0a0c9f;

  public static final int tvRightOk = 0x7f0a0cb2;

  public static final int tvRuleAdd = 0x7f0a0cb9;

  public static final int tvRuleHint = 0x7f0a0cba;

  public static final int tvRuleLabel = 0x7f0a0cbb;

  public static final int tvRuleSub = 0x7f0a0cbc;

  public static final int tvRv = 0x7f0a0cc1;

  public static final int tvSearch = 0x7f0a0ccc;

  public static final int tvSelectCount = 0x7f0a0ccf;

  public static final int tvShare = 0x7f0a0cdc;

  public static final int tvShift = 0x7f0a0cdf;

  public static final int tvShiftLabel = 0x7f0a0ce0;

  public static final int tvSn = 0x7f0a0d05;

  public static final int tvSnLabel = 0x7f0a0d06;

  public static final int tvStartPatrol = 0x7f0a0d2f;

  public static final int tvStatus = 0x7f0a0d3a;

  public static final int tvStatusLabel = 0x7f0a0d3b;

  public static final int tvStutas = 0x7f0a0d3c;

  public static final int tvTask = 0x7f0a0d58;

  public static final int tvTaskName = 0x7f0a0d5c;

  public static final int tvTaskRequest = 0x7f0a0d5e;

  public static final int tvTaskRequestLabel = 0x7f0a0d5f;

  public static final int tvTaskStatus = 0x7f0a0d62;

  public static final int tvTaskType = 0x7f0a0d65;

  public static final int tvTaskTypeLabel = 0x7f0a0d67;

  public static final int tvTime = 0x7f0a0d75;

  public static final int tvTimeLabel = 0x7f0a0d79;

  public static final int tvTitle = 0x7f0a0d85;

  public static final int tvToSet = 0x7f0a0d88;

  public static final int tvToolbar = 0x7f0a0d89;

  public static final int tvTop = 0x7f0a0d8a;

  public static final int tvType = 0x7f0a0db4;

  public static final int tvUpdateTime = 0x7f0a0dc0;

  public static final int tvUpload = 0x7f0a0dc2;

  public static final int tvUser = 0x7f0a0dc5;

  public static final int tvUserLabel = 0x7f0a0dcf;

  public static final int tvVideoName = 0x7f0a0df6;

  public static final int tvVideoRemark = 0x7f0a0dfa;

  /**
   * tvWeek1 to tvWeek7 are consecutive, so tvWeekN is 0x0e1a + N for N from 1 to 7; for example
   * tvWeek4 is 0x0e1e.
   */
  public static final int tvWeek1 = 0x7f0a0e1b;

  public static final int tvWeek2 = 0x7f0a0e1c;

  public static final int tvWeek3 = 0x7f0a0e1d;

  public static final int tvWeek4 = 0x7f0a0e1e;

  public static final int tvWeek5 = 0x7f0a0e1f;

  public static final int tvWeek6 = 0x7f0a0e20;

  public static final int tvWeek7 = 0x7f0a0e21;

  /**
   * 0x0e32 between tvYear and tvYearMonth is unassigned.
   */
  public static final int tvYear = 0x7f0a0e31;

  public static final int tvYearMonth = 0x7f0a0e33;

  /**
   * The tv_ names start at 0x0e40, above every tv name with an uppercase third character.
   */
  public static final int tv_audio_name = 0x7f0a0e40;

  public static final int tv_build_loader = 0x7f0a0e4b;

  public static final int tv_cancel = 0x7f0a0e54;

  public static final int tv_col_name = 0x7f0a0e5a;

  public static final int tv_confirm = 0x7f0a0e5e;

  public static final int tv_content = 0x7f0a0e5f;

  public static final int tv_current = 0x7f0a0e60;

  public static final int tv_current_data_time = 0x7f0a0e61;

  public static final int tv_current_time = 0x7f0a0e62;

  public static final int tv_data_empty = 0x7f0a0e63;

  public static final int tv_delete_text = 0x7f0a0e69;

  public static final int tv_desc = 0x7f0a0e6c;

  public static final int tv_duration = 0x7f0a0e74;

  public static final int tv_e_n = 0x7f0a0e75;

  public static final int tv_file_name = 0x7f0a0e84;

  public static final int tv_folder_name = 0x7f0a0e86;

  public static final int tv_indicator = 0x7f0a0e95;

  public static final int tv_left = 0x7f0a0e9e;

  public static final int tv_media_tag = 0x7f0a0eaa;

  public static final int tv_original_tips = 0x7f0a0eb6;

  public static final int tv_pager_indicator = 0x7f0a0eb7;

  public static final int tv_progress = 0x7f0a0ebe;

  public static final int tv_prompt = 0x7f0a0ec1;

  public static final int tv_range_hint = 0x7f0a0ec4;

  public static final int tv_reset = 0x7f0a0ed2;

  public static final int tv_result = 0x7f0a0ed3;

  public static final int tv_right = 0x7f0a0ed5;

  public static final int tv_save = 0x7f0a0ed6;

  public static final int tv_select_num = 0x7f0a0ed8;

  public static final int tv_select_tag = 0x7f0a0ed9;

  public static final int tv_select_video_num = 0x7f0a0eda;

  public static final int tv_share = 0x7f0a0edd;

  public static final int tv_size = 0x7f0a0ede;

  public static final int tv_sync_flag = 0x7f0a0eeb;

  public static final int tv_text = 0x7f0a0ef4;

  public static final int tv_text_select = 0x7f0a0ef5;

  public static final int tv_tips = 0x7f0a0ef9;

  public static final int tv_title = 0x7f0a0efa;

  public static final int tv_title1 = 0x7f0a0efb;

  public static final int tv_total_duration = 0x7f0a0f07;

  public static final int tv_unit = 0x7f0a0f10;

  public static final int tv_update_time = 0x7f0a0f13;

  /**
   * tv_ names come before tvb_ names, and tvtitle comes after both, because '_' (95) is below 'b'
   * (98), which is below 't' (116). The values are 0x0f13 for the last tv_ name, then 0x0f1b, then
   * 0x0f23.
   */
  public static final int tvb_inject_fragment = 0x7f0a0f1b;

  public static final int tvb_inject_result_fragment = 0x7f0a0f1c;

  public static final int tvtitle = 0x7f0a0f23;

  public static final int ucrop = 0x7f0a0f26;

  public static final int ucrop_frame = 0x7f0a0f27;

  public static final int ucrop_multiple = 0x7f0a0f28;

  public static final int ucrop_photobox = 0x7f0a0f29;

  public static final int unchecked = 0x7f0a0f2a;

  public static final int underline = 0x7f0a0f2b;

  public static final int uniform = 0x7f0a0f2c;

  public static final int unlabeled = 0x7f0a0f2d;

  public static final int up = 0x7f0a0f2f;

  /**
   * Four consecutive values, 0x0f31 to 0x0f34, run Bottom, Left, Right, Top in letter order.
   * 0x0f30 just below is unassigned.
   */
  public static final int utvBottomIconView = 0x7f0a0f31;

  public static final int utvLeftIconView = 0x7f0a0f32;

  public static final int utvRightIconView = 0x7f0a0f33;

  public static final int utvTopIconView = 0x7f0a0f34;

  /**
   * 0x0f35 and 0x0f36 are unused before vertical.
   */
  public static final int vertical = 0x7f0a0f37;

  public static final int videoPlayer = 0x7f0a0f3a;

  public static final int video_decoder_gl_surface_view = 0x7f0a0f3b;

  public static final int video_line = 0x7f0a0f3d;

  public static final int video_minus = 0x7f0a0f3e;

  public static final int video_play_preview = 0x7f0a0f3f;

  public static final int video_plus = 0x7f0a0f40;

  public static final int viewBg = 0x7f0a0f41;

  public static final int viewBorder = 0x7f0a0f42;

  public static final int viewCustom = 0x7f0a0f44;

  /**
   * viewPager, viewPager2 and viewPager22 take 0x0f49 to 0x0f4b, each name a prefix of the next,
   * and all sort below view_cover at 0x0f4e.
   */
  public static final int viewPager = 0x7f0a0f49;

  public static final int viewPager2 = 0x7f0a0f4a;

  public static final int viewPager22 = 0x7f0a0f4b;

  public static final int view_cover = 0x7f0a0f4e;

  public static final int view_current_select = 0x7f0a0f4f;

  public static final int view_offset_helper = 0x7f0a0f51;

  public static final int view_overlay = 0x7f0a0f52;

  public static final int view_title = 0x7f0a0f54;

  public static final int view_tree_lifecycle_owner = 0x7f0a0f56;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0f57;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0f58;

  public static final int view_tree_view_model_store_owner = 0x7f0a0f59;

  public static final int visible = 0x7f0a0f5a;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0f5b;

  public static final int volume_item_container = 0x7f0a0f5e;

  public static final int volume_progressbar = 0x7f0a0f5f;

  public static final int vp = 0x7f0a0f60;

  public static final int vv_divider = 0x7f0a0f61;

  public static final int waterTextIncludeView = 0x7f0a0f62;

  public static final int waterTextRootView = 0x7f0a0f63;

  public static final int watermark_overlay = 0x7f0a0f64;

  public static final int webView = 0x7f0a0f65;

  public static final int when_playing = 0x7f0a0f66;

  public static final int wide = 0x7f0a0f68;

  public static final int widget_container = 0x7f0a0f6a;

  public static final int with_icon = 0x7f0a0f6c;

  public static final int withinBounds = 0x7f0a0f6d;

  public static final int wrap = 0x7f0a0f6f;

  public static final int wrap_content = 0x7f0a0f70;

  public static final int wrap_reverse = 0x7f0a0f71;

  public static final int wrapper_controls = 0x7f0a0f72;

  public static final int wrapper_reset_rotate = 0x7f0a0f73;

  public static final int wrapper_rotate_by_angle = 0x7f0a0f74;

  public static final int wrapper_states = 0x7f0a0f75;

  public static final int xpopup_divider = 0x7f0a0f76;

  public static final int xpopup_divider1 = 0x7f0a0f77;

  public static final int xpopup_divider2 = 0x7f0a0f78;

  /**
   * The year group mirrors the month group suffix for suffix: year, year1, year2, yearAdd and
   * yearMinus at 0x0f79 to 0x0f7d, each 0x08b4 = 2228 above its month counterpart in this listing.
   */
  public static final int year = 0x7f0a0f79;

  public static final int year1 = 0x7f0a0f7a;

  public static final int year2 = 0x7f0a0f7b;

  public static final int yearAdd = 0x7f0a0f7c;

  public static final int yearMinus = 0x7f0a0f7d;

  /**
   * This is the largest value in the class. Its low half 0x0f7f is 3967, so the value is
   * 2131361792 + 3967 = 2131365759. 0x0f7e between yearMinus and zoom has no field.
   */
  public static final int zoom = 0x7f0a0f7f;
}
