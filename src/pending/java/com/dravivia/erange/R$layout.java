/*
 * Maps each layout resource name to the int ID under which the app's compiled resource table
 * stores that layout, so callers can pass a named constant rather than a raw number to any Android
 * API that takes a layout ID. Every value shares the high half 0x7f0d and differs only in its low
 * 16 bits. Those bits count up by one from 0x0000 to 0x038f, in ascending character order of the
 * names, which gives 912 constants. Nothing here holds state or runs code: the fields are static
 * final literals, and the private constructor leaves no way to make an instance, so the class
 * works only as a namespace.
 */
package com.dravivia.erange;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Javac copies the number itself into each class that reads it, and the number can serve as a case
 * label in a switch. The price is that a changed value here does not reach classes compiled
 * earlier: they keep the old number until they are recompiled, and a mismatch sends them to a
 * different layout or to none at all.
 */
public final class R$layout {
  /**
   * Read the value with Android's 0xPPTTEEEE ID layout: 0x7f is the package byte for an app's own
   * resources, 0x0d is the type byte shared by every constant in this class, and 0x0000 is the
   * entry index. The name sorts first because '_' (0x5F) comes before every lowercase letter in
   * character order. As a decimal int, which is how it shows up in logs, the value is 2131558400.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * A name that extends another sorts right after it unless some other name falls between them, so
   * _match lands on index 0x0001, one past _text. That step of exactly one between neighbours
   * holds down the whole table, which is what makes each index equal to the name's position in
   * sorted order.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  /**
   * Each index is a position in the sorted list. Adding a new layout whose name sorts before this
   * one would therefore push this entry and every later one up by one. The numbers must change as
   * a set, together with the resource table they describe; hand-editing a single constant breaks
   * the link between name and layout.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  /**
   * attach_impl_list comes before attach_popup_view because 'i' (0x69) sorts before 'p' (0x70).
   * The first differing character decides, and the characters after it play no part. Index 0x0003
   * is 3 in decimal.
   */
  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  /**
   * The two bottom_ names at 0x0004 and 0x0005 precede bubble_attach_popup_view. After the shared
   * "_xpopup_b", 'o' (0x6F) sorts before 'u' (0x75), which places this entry at 0x0006.
   */
  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static final int _xpopup_center_impl_list = 0x7f0d0008;

  public static final int _xpopup_center_impl_loading = 0x7f0d0009;

  /**
   * center_popup_view follows the three center_impl_ names at 0x0007 through 0x0009 because 'i'
   * sorts before 'p'. Its low half, 0x000a, is 10 in decimal, the first index that needs a hex
   * letter digit.
   */
  public static final int _xpopup_center_popup_view = 0x7f0d000a;

  public static final int _xpopup_divider = 0x7f0d000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  /**
   * _xpopup_position_popup_view closes the run of names that start with '_'. Its index 0x0010 is
   * 16, so that prefix holds 17 entries, 0 through 16. Any new name beginning with '_' would land
   * in this block and shift every abc_ constant and everything after it.
   */
  public static final int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * abc_ names start at 0x0011 (17) because no name beginning with 'a' sorts before "ab". The
   * block runs to abc_tooltip at 0x002c (44), 28 entries in all.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;

  public static final int abc_action_bar_up_container = 0x7f0d0012;

  public static final int abc_action_menu_item_layout = 0x7f0d0013;

  public static final int abc_action_menu_layout = 0x7f0d0014;

  public static final int abc_action_mode_bar = 0x7f0d0015;

  public static final int abc_action_mode_close_item_material = 0x7f0d0016;

  public static final int abc_activity_chooser_view = 0x7f0d0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;

  public static final int abc_alert_dialog_material = 0x7f0d001a;

  public static final int abc_alert_dialog_title_material = 0x7f0d001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;

  public static final int abc_dialog_title_material = 0x7f0d001d;

  public static final int abc_expanded_menu_layout = 0x7f0d001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;

  public static final int abc_list_menu_item_icon = 0x7f0d0020;

  public static final int abc_list_menu_item_layout = 0x7f0d0021;

  public static final int abc_list_menu_item_radio = 0x7f0d0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;

  public static final int abc_popup_menu_item_layout = 0x7f0d0024;

  public static final int abc_screen_content_include = 0x7f0d0025;

  /**
   * abc_screen_simple precedes abc_screen_simple_overlay_action_mode because a shorter name comes
   * before any longer name it begins. abc_screen_content_include at 0x0025 is ahead of both
   * because 'c' sorts before 's'.
   */
  public static final int abc_screen_simple = 0x7f0d0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

  public static final int abc_screen_toolbar = 0x7f0d0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

  public static final int abc_search_view = 0x7f0d002a;

  public static final int abc_select_dialog_material = 0x7f0d002b;

  public static final int abc_tooltip = 0x7f0d002c;

  /**
   * activity_ names take 0x002d through 0x0035, indices 45 to 53, nine entries. activity_main
   * precedes activity_only_query_data and activity_other because 'm' sorts before 'o'.
   * activity_only precedes activity_other because 'n' sorts before 't'.
   */
  public static final int activity_base = 0x7f0d002d;

  public static final int activity_camera_scan = 0x7f0d002e;

  public static final int activity_endisable_service = 0x7f0d002f;

  public static final int activity_inject_fragment = 0x7f0d0030;

  public static final int activity_main = 0x7f0d0031;

  public static final int activity_only_query_data = 0x7f0d0032;

  public static final int activity_other = 0x7f0d0033;

  public static final int activity_scan_result = 0x7f0d0034;

  public static final int activity_simp = 0x7f0d0035;

  /**
   * airport_ entries at 0x0036 to 0x003a (54 to 58) follow activity_ because 'i' sorts after 'c',
   * and precede audio_ because 'i' sorts before 'u'. airport_drone_flight_state_panel leads its
   * group because 'd' sorts ahead of the 'f' and 'p' that start the other four suffixes.
   */
  public static final int airport_drone_flight_state_panel = 0x7f0d0036;

  public static final int airport_flight_line_filter_drawer = 0x7f0d0037;

  public static final int airport_flight_plan_filter_drawer = 0x7f0d0038;

  public static final int airport_project_filter_drawer = 0x7f0d0039;

  public static final int airport_project_media_filter_drawer = 0x7f0d003a;

  /**
   * audio_ holds four entries, 0x003b to 0x003e (59 to 62). audio_recording_fragment and
   * base_audio_recording_fragment at 0x0042 are separate layouts with separate IDs, even though
   * one name ends with the other.
   */
  public static final int audio_main = 0x7f0d003b;

  public static final int audio_recording_fragment = 0x7f0d003c;

  public static final int audio_select_fragment = 0x7f0d003d;

  public static final int audio_select_item = 0x7f0d003e;

  /**
   * base_ spans 0x003f to 0x0099, indices 63 to 153, for 91 entries, the same count as map_ and
   * more than any other prefix. base_add_circle_view leads because "add" sorts before "audio",
   * "autorun" and every later base_ suffix.
   */
  public static final int base_add_circle_view = 0x7f0d003f;

  public static final int base_add_sub_number_input = 0x7f0d0040;

  /**
   * base_audio_record precedes base_audio_recording_fragment because it begins that name. Both
   * precede base_autorun_config_hint because, after "au", 'd' sorts before 't'. Their indices are
   * 0x0041, 0x0042 and 0x0043, that is 65, 66 and 67.
   */
  public static final int base_audio_record = 0x7f0d0041;

  public static final int base_audio_recording_fragment = 0x7f0d0042;

  public static final int base_autorun_config_hint = 0x7f0d0043;

  public static final int base_big_image_preview_activity = 0x7f0d0044;

  public static final int base_button = 0x7f0d0045;

  public static final int base_calendar_days_select_item = 0x7f0d0046;

  public static final int base_calendar_days_select_view = 0x7f0d0047;

  public static final int base_cascade_selector_view = 0x7f0d0048;

  public static final int base_code_group_view = 0x7f0d0049;

  public static final int base_comfirm_dialog = 0x7f0d004a;

  public static final int base_common_species_selector_item = 0x7f0d004b;

  public static final int base_date_filter_drawerlayout_pop = 0x7f0d004c;

  public static final int base_date_range_picker = 0x7f0d004d;

  /**
   * A trailing digit sorts like any other character, so base_date_time1 (0x004e, 78) comes before
   * base_date_time2 (0x004f, 79) because '1' (0x31) is below '2' (0x32). With ten or more such
   * names, a "10" would sort between "1" and "2", not after "9".
   */
  public static final int base_date_time1 = 0x7f0d004e;

  public static final int base_date_time2 = 0x7f0d004f;

  public static final int base_dict_select_child_item = 0x7f0d0050;

  public static final int base_dict_select_ground_item = 0x7f0d0051;

  public static final int base_ej_datetime_picker = 0x7f0d0052;

  public static final int base_fix_track_fragment = 0x7f0d0053;

  public static final int base_fix_track_item = 0x7f0d0054;

  public static final int base_float_view = 0x7f0d0055;

  public static final int base_fragment_ai_recognize = 0x7f0d0056;

  public static final int base_fragment_common_species_selector_header = 0x7f0d0057;

  public static final int base_fragment_input_location = 0x7f0d0058;

  public static final int base_full_screen_root = 0x7f0d0059;

  public static final int base_gsyvedioplayer_video_volume_dialog_right = 0x7f0d005a;

  public static final int base_hot_item = 0x7f0d005b;

  public static final int base_image_banner_item = 0x7f0d005c;

  public static final int base_image_item = 0x7f0d005d;

  public static final int base_image_preview = 0x7f0d005e;

  public static final int base_image_preview2 = 0x7f0d005f;

  public static final int base_image_preview_item = 0x7f0d0060;

  public static final int base_image_preview_item2 = 0x7f0d0061;

  public static final int base_image_preview_item_audio = 0x7f0d0062;

  public static final int base_image_preview_item_image = 0x7f0d0063;

  public static final int base_image_preview_item_video = 0x7f0d0064;

  public static final int base_input_bottom_popup = 0x7f0d0065;

  public static final int base_input_comfirm_dialog = 0x7f0d0066;

  public static final int base_input_length = 0x7f0d0067;

  public static final int base_input_location = 0x7f0d0068;

  public static final int base_item_ai_recognize_result = 0x7f0d0069;

  public static final int base_item_center = 0x7f0d006a;

  /**
   * base_item_img_select, base_item_img_select2 and base_item_img_select_round_corner take 0x006b,
   * 0x006c and 0x006d (107, 108, 109). The bare name comes first because it begins the other two,
   * and then the digit '2' (0x32) sorts before '_' (0x5F).
   */
  public static final int base_item_img_select = 0x7f0d006b;

  public static final int base_item_img_select2 = 0x7f0d006c;

  public static final int base_item_img_select_round_corner = 0x7f0d006d;

  public static final int base_item_selector_species = 0x7f0d006e;

  public static final int base_item_text = 0x7f0d006f;

  public static final int base_item_txt_select_type_tile = 0x7f0d0070;

  public static final int base_keep_live_hint = 0x7f0d0071;

  public static final int base_keep_live_hint_item = 0x7f0d0072;

  public static final int base_keep_live_hint_item_image = 0x7f0d0073;

  public static final int base_label_multi_op_bottom_popup = 0x7f0d0074;

  public static final int base_list_item_video = 0x7f0d0075;

  public static final int base_list_top_switch_view = 0x7f0d0076;

  public static final int base_load_offline_data_popup = 0x7f0d0077;

  public static final int base_micro_station_map_detail_dialog = 0x7f0d0078;

  public static final int base_month_view = 0x7f0d0079;

  public static final int base_more_menu = 0x7f0d007a;

  public static final int base_multi_op_bottom_popup = 0x7f0d007b;

  public static final int base_multi_op_item = 0x7f0d007c;

  public static final int base_multi_op_popup_item = 0x7f0d007d;

  public static final int base_patrol_route_line_select_popup_view = 0x7f0d007e;

  public static final int base_patrol_task_select_item_child = 0x7f0d007f;

  public static final int base_patrol_task_select_item_ground = 0x7f0d0080;

  /**
   * base_patrolmap_select_popup_view (0x0081, 129) follows every base_patrol_ name because '_'
   * (0x5F) sorts before 'm' (0x6D). That places it after base_patrol_task_select_item_ground
   * rather than among those entries.
   */
  public static final int base_patrolmap_select_popup_view = 0x7f0d0081;

  public static final int base_rick_text_view = 0x7f0d0082;

  public static final int base_rv = 0x7f0d0083;

  public static final int base_search_view = 0x7f0d0084;

  public static final int base_select_dept_popup = 0x7f0d0085;

  public static final int base_single_op_bottom_popup = 0x7f0d0086;

  public static final int base_single_op_popup_item = 0x7f0d0087;

  public static final int base_smart_refresh = 0x7f0d0088;

  public static final int base_tab_item = 0x7f0d0089;

  public static final int base_tab_vp = 0x7f0d008a;

  public static final int base_task_select_item = 0x7f0d008b;

  public static final int base_tracking_notification = 0x7f0d008c;

  public static final int base_tree_node_item = 0x7f0d008d;

  public static final int base_ucrop_image = 0x7f0d008e;

  public static final int base_update_map_dialog = 0x7f0d008f;

  /**
   * The three base_user_select_popup_view names take 0x0090 to 0x0092 (144 to 146). The bare view
   * comes first because it begins the other two, and _item precedes _top_item because 'i' sorts
   * before 't'.
   */
  public static final int base_user_select_popup_view = 0x7f0d0090;

  public static final int base_user_select_popup_view_item = 0x7f0d0091;

  public static final int base_user_select_popup_view_top_item = 0x7f0d0092;

  public static final int base_video_layout_standard = 0x7f0d0093;

  public static final int base_view_file = 0x7f0d0094;

  public static final int base_vp_tab_layout = 0x7f0d0095;

  public static final int base_water_text_view = 0x7f0d0096;

  public static final int base_week_item = 0x7f0d0097;

  public static final int base_week_view = 0x7f0d0098;

  /**
   * base_year_view at 0x0099 (153) ends base_, since 'y' is the highest letter that starts any
   * suffix after that prefix. bonuspack_bubble follows at 0x009a because "ba" sorts before "bo".
   */
  public static final int base_year_view = 0x7f0d0099;

  public static final int bonuspack_bubble = 0x7f0d009a;

  /**
   * bottom_navigation_bar_container (0x009b, 155) follows bonuspack_bubble because, after "bo",
   * 'n' sorts before 't'. fixed_bottom_navigation_item and shifting_bottom_navigation_item are
   * filed under their first word, far from this entry, because only the full name's characters
   * decide order.
   */
  public static final int bottom_navigation_bar_container = 0x7f0d009b;

  public static final int breadcrumbs_view_dropdown_item = 0x7f0d009c;

  public static final int breadcrumbs_view_item_arrow = 0x7f0d009d;

  public static final int breadcrumbs_view_item_text = 0x7f0d009e;

  /**
   * brvah_quick_view_load_more (0x009f, 159) sits after the three breadcrumbs_view_ entries
   * because, after "br", 'e' sorts before 'v'. It sits before btm_pop_select because 'r' sorts
   * before 't'.
   */
  public static final int brvah_quick_view_load_more = 0x7f0d009f;

  public static final int btm_pop_select = 0x7f0d00a0;

  /**
   * cast_ entries run from 0x00a1 to 0x00a7, indices 161 to 167, seven constants.
   * cast_tracks_chooser_dialog_layout precedes cast_tracks_chooser_dialog_row_layout because 'l'
   * sorts before 'r'.
   */
  public static final int cast_device_chooser_dialog = 0x7f0d00a1;

  public static final int cast_expanded_controller_activity = 0x7f0d00a2;

  public static final int cast_help_text = 0x7f0d00a3;

  public static final int cast_intro_overlay = 0x7f0d00a4;

  public static final int cast_mini_controller = 0x7f0d00a5;

  public static final int cast_tracks_chooser_dialog_layout = 0x7f0d00a6;

  public static final int cast_tracks_chooser_dialog_row_layout = 0x7f0d00a7;

  public static final int chart_patrol_statistics = 0x7f0d00a8;

  public static final int chart_patrol_statistics_item = 0x7f0d00a9;

  /**
   * common_ spans 0x00aa to 0x00ae (170 to 174). common_container leads because, after "common_",
   * 'c' sorts before 'l'. common_loading_dialog then precedes common_loading_layout because 'd'
   * sorts before 'l'.
   */
  public static final int common_container = 0x7f0d00aa;

  public static final int common_loading_dialog = 0x7f0d00ab;

  public static final int common_loading_layout = 0x7f0d00ac;

  public static final int common_toolbar = 0x7f0d00ad;

  public static final int common_version_dialog = 0x7f0d00ae;

  /**
   * custom_alert_dialog (0x00af, 175) and custom_dialog (0x00b0, 176) are separate resources with
   * separate IDs, as are m3_alert_dialog and mtrl_alert_dialog further down. Passing one constant
   * where a look-alike is meant inflates a different layout.
   */
  public static final int custom_alert_dialog = 0x7f0d00af;

  public static final int custom_dialog = 0x7f0d00b0;

  /**
   * design_ names fill 0x00b1 to 0x00bf, 177 to 191, fifteen entries. Prefixes leave no gap
   * between them, so the next prefix, djiairport_, starting at the round 0x00c0 follows from the
   * counts alone, not from any alignment rule.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00b1;

  public static final int design_bottom_sheet_dialog = 0x7f0d00b2;

  public static final int design_layout_snackbar = 0x7f0d00b3;

  public static final int design_layout_snackbar_include = 0x7f0d00b4;

  public static final int design_layout_tab_icon = 0x7f0d00b5;

  public static final int design_layout_tab_text = 0x7f0d00b6;

  public static final int design_menu_item_action_area = 0x7f0d00b7;

  public static final int design_navigation_item = 0x7f0d00b8;

  public static final int design_navigation_item_header = 0x7f0d00b9;

  public static final int design_navigation_item_separator = 0x7f0d00ba;

  public static final int design_navigation_item_subheader = 0x7f0d00bb;

  public static final int design_navigation_menu = 0x7f0d00bc;

  public static final int design_navigation_menu_item = 0x7f0d00bd;

  public static final int design_text_input_end_icon = 0x7f0d00be;

  public static final int design_text_input_start_icon = 0x7f0d00bf;

  /**
   * djiairport_ entries take 0x00c0 to 0x00f0, indices 192 to 240, 49 in all.
   * djiairport_air_video_float_view precedes djiairport_air_video_float_view2 as the shorter name,
   * the same rule that orders the _frament and _frament2 pair further down.
   */
  public static final int djiairport_air_video_float_view = 0x7f0d00c0;

  public static final int djiairport_air_video_float_view2 = 0x7f0d00c1;

  public static final int djiairport_flight_line_detail_fragment = 0x7f0d00c2;

  public static final int djiairport_flight_line_import_create_fragment = 0x7f0d00c3;

  public static final int djiairport_flight_line_list_item = 0x7f0d00c4;

  public static final int djiairport_flight_plan_create_fragment = 0x7f0d00c5;

  public static final int djiairport_flight_plan_detail_fragment = 0x7f0d00c6;

  public static final int djiairport_flight_plan_detail_fragment2 = 0x7f0d00c7;

  public static final int djiairport_flight_plan_list_item = 0x7f0d00c8;

  public static final int djiairport_map_image_preview_grid_view = 0x7f0d00c9;

  public static final int djiairport_map_image_preview_item = 0x7f0d00ca;

  public static final int djiairport_media_detail_activity = 0x7f0d00cb;

  /**
   * djiairport_media_detail_frament (0x00cc, 204) comes after djiairport_media_detail_activity
   * (0x00cb) because 'a' sorts before 'f'. The constant's name is the only handle Java code has on
   * this layout, so callers must spell it exactly as declared.
   */
  public static final int djiairport_media_detail_frament = 0x7f0d00cc;

  public static final int djiairport_media_detail_frament2 = 0x7f0d00cd;

  public static final int djiairport_media_image_detail_frament = 0x7f0d00ce;

  public static final int djiairport_media_list_fragment = 0x7f0d00cf;

  public static final int djiairport_media_video_detail_frament = 0x7f0d00d0;

  public static final int djiairport_media_video_layout_cover = 0x7f0d00d1;

  public static final int djiairport_media_vp_tab_layout = 0x7f0d00d2;

  /**
   * Within djiairport_one_key_flight_task_create_, execute_time_item sorts first at 0x00d3 (211).
   * The two microbase_station names follow, then the three strategy_ names, then view at 0x00d9
   * (217), because 'e' < 'm' < 's' < 'v'.
   */
  public static final int djiairport_one_key_flight_task_create_execute_time_item = 0x7f0d00d3;

  public static final int djiairport_one_key_flight_task_create_microbase_station_item = 0x7f0d00d4;

  public static final int djiairport_one_key_flight_task_create_microbase_station_view = 0x7f0d00d5;

  public static final int djiairport_one_key_flight_task_create_strategy_continue_repeat_view = 0x7f0d00d6;

  public static final int djiairport_one_key_flight_task_create_strategy_month_day_item = 0x7f0d00d7;

  public static final int djiairport_one_key_flight_task_create_strategy_time_repeat_view = 0x7f0d00d8;

  public static final int djiairport_one_key_flight_task_create_view = 0x7f0d00d9;

  public static final int djiairport_project_air_video_line_activity = 0x7f0d00da;

  public static final int djiairport_project_air_video_line_mbs_box_view = 0x7f0d00db;

  public static final int djiairport_project_detail_fragment = 0x7f0d00dc;

  public static final int djiairport_project_device_item = 0x7f0d00dd;

  public static final int djiairport_project_list_item = 0x7f0d00de;

  public static final int djiairport_project_media_item = 0x7f0d00df;

  public static final int djiairport_project_media_level_item = 0x7f0d00e0;

  public static final int djiairport_project_number_item = 0x7f0d00e1;

  public static final int djiairport_project_share_set_fragment = 0x7f0d00e2;

  public static final int djiairport_project_weather_block_info_item = 0x7f0d00e3;

  public static final int djiairport_project_weather_block_set_fragment = 0x7f0d00e4;

  public static final int djiairport_project_workbench_activity = 0x7f0d00e5;

  /**
   * The five djiairport_project_workbench_device_item names run from 0x00e6 to 0x00ea (230 to
   * 234). The bare name leads, and its four extensions follow as airport, boxrecycle, drone,
   * header because 'a' < 'b' < 'd' < 'h'.
   */
  public static final int djiairport_project_workbench_device_item = 0x7f0d00e6;

  public static final int djiairport_project_workbench_device_item_airport = 0x7f0d00e7;

  public static final int djiairport_project_workbench_device_item_boxrecycle = 0x7f0d00e8;

  public static final int djiairport_project_workbench_device_item_drone = 0x7f0d00e9;

  public static final int djiairport_project_workbench_device_item_header = 0x7f0d00ea;

  public static final int djiairport_refresh_list_has_toolbar_layout = 0x7f0d00eb;

  public static final int djiairport_textview_box = 0x7f0d00ec;

  public static final int djiairport_video_layout_cover = 0x7f0d00ed;

  public static final int djiairport_video_line_float1 = 0x7f0d00ee;

  public static final int djiairport_workbench_float_bottom_menu = 0x7f0d00ef;

  public static final int djiairport_workbench_layout = 0x7f0d00f0;

  /**
   * drm_ covers 0x00f1 to 0x00fb (241 to 251), eleven entries. It begins right after
   * djiairport_workbench_layout because "dj" sorts before "dr". In each record_add_fragment and
   * record_detail_fragment pair, the add entry comes first because 'a' sorts before 'd'.
   */
  public static final int drm_disease_record_add_fragment = 0x7f0d00f1;

  public static final int drm_disease_record_detail_fragment = 0x7f0d00f2;

  public static final int drm_disease_records_item = 0x7f0d00f3;

  public static final int drm_invasive_species_record_add_fragment = 0x7f0d00f4;

  public static final int drm_invasive_species_record_detail_fragment = 0x7f0d00f5;

  public static final int drm_manger_config_drawerlayout = 0x7f0d00f6;

  public static final int drm_natural_disaster_record_add_fragment = 0x7f0d00f7;

  public static final int drm_natural_disaster_record_detail_fragment = 0x7f0d00f8;

  public static final int drm_pests_diseases_record_add_fragment = 0x7f0d00f9;

  public static final int drm_pests_diseases_record_detail_fragment = 0x7f0d00fa;

  public static final int drm_test_main = 0x7f0d00fb;

  public static final int empty_layout = 0x7f0d00fc;

  public static final int exo_legacy_player_control_view = 0x7f0d00fd;

  public static final int exo_list_divider = 0x7f0d00fe;

  /**
   * exo_player_control_ffwd_button holds 0x00ff (255), the largest index that fits in one byte,
   * and the next constant, exo_player_control_rewind_button, is 0x0100 (256). The entry index is a
   * full 16-bit field, so the carry moves into the third byte while the type byte stays 0x0d.
   * Indices up to 0xffff, or 65535, remain available.
   */
  public static final int exo_player_control_ffwd_button = 0x7f0d00ff;

  public static final int exo_player_control_rewind_button = 0x7f0d0100;

  public static final int exo_player_control_view = 0x7f0d0101;

  public static final int exo_player_view = 0x7f0d0102;

  public static final int exo_styled_settings_list = 0x7f0d0103;

  public static final int exo_styled_settings_list_item = 0x7f0d0104;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d0105;

  /**
   * exo_track_selection_dialog at 0x0106 (262) closes the exo_ block of ten entries that starts at
   * 0x00fd. fixed_bottom_navigation_item follows at 0x0107 because 'f' sorts after 'e'.
   */
  public static final int exo_track_selection_dialog = 0x7f0d0106;

  public static final int fixed_bottom_navigation_item = 0x7f0d0107;

  public static final int form_type_single_choice = 0x7f0d0108;

  public static final int group_adapter_default_empty_view = 0x7f0d0109;

  /**
   * gv_filter_image (0x010a, 266) and hwpush_trans_activity (0x010b, 267) are single-entry
   * prefixes. A lone name still takes exactly one index, so adding or removing such a prefix
   * shifts every later ID by one.
   */
  public static final int gv_filter_image = 0x7f0d010a;

  public static final int hwpush_trans_activity = 0x7f0d010b;

  public static final int include_pickerview_topbar = 0x7f0d010c;

  /**
   * info_ names span 0x010d to 0x0138, 269 to 312, 44 entries. include_pickerview_topbar, just
   * before them at 0x010c, is filed under "inc", which sorts ahead of "inf" because 'c' is below
   * 'f'.
   */
  public static final int info_audio_play_layout = 0x7f0d010d;

  public static final int info_community_add_fragment = 0x7f0d010e;

  public static final int info_community_campaign_add_fragment = 0x7f0d010f;

  public static final int info_community_detail_ambitus = 0x7f0d0110;

  public static final int info_community_detail_ambitus_item = 0x7f0d0111;

  public static final int info_community_detail_base = 0x7f0d0112;

  public static final int info_community_detail_campaign_item = 0x7f0d0113;

  public static final int info_community_detail_campaign_type_item = 0x7f0d0114;

  public static final int info_community_detail_info_item = 0x7f0d0115;

  public static final int info_community_detail_info_item_group = 0x7f0d0116;

  public static final int info_community_detail_map = 0x7f0d0117;

  public static final int info_community_detail_media = 0x7f0d0118;

  public static final int info_community_detail_media_item = 0x7f0d0119;

  public static final int info_community_detail_member_item = 0x7f0d011a;

  public static final int info_community_detail_outreach = 0x7f0d011b;

  public static final int info_community_detail_outreach_detail = 0x7f0d011c;

  public static final int info_community_detail_report = 0x7f0d011d;

  public static final int info_community_detail_report_item = 0x7f0d011e;

  public static final int info_community_detail_user = 0x7f0d011f;

  public static final int info_community_item = 0x7f0d0120;

  public static final int info_community_node_header_item = 0x7f0d0121;

  public static final int info_communitys_top = 0x7f0d0122;

  public static final int info_doc_reference_detail = 0x7f0d0123;

  public static final int info_doc_reference_file_item = 0x7f0d0124;

  public static final int info_doc_reference_filter = 0x7f0d0125;

  public static final int info_doc_reference_item = 0x7f0d0126;

  public static final int info_doc_reference_preview = 0x7f0d0127;

  /**
   * info_species_col_des_popup (0x0128, 296) precedes info_species_col_desc_item (0x0129, 297).
   * After the shared "des", '_' (0x5F) is compared with 'c' (0x63) and the underscore sorts first,
   * so word boundaries do not group names the way a reader might expect.
   */
  public static final int info_species_col_des_popup = 0x7f0d0128;

  public static final int info_species_col_desc_item = 0x7f0d0129;

  public static final int info_species_col_desc_item_group = 0x7f0d012a;

  public static final int info_species_col_detail_audio_item = 0x7f0d012b;

  public static final int info_species_col_detail_base = 0x7f0d012c;

  public static final int info_species_col_detail_desc = 0x7f0d012d;

  public static final int info_species_col_detail_distribution = 0x7f0d012e;

  public static final int info_species_col_detail_distribution_item = 0x7f0d012f;

  public static final int info_species_col_image_item = 0x7f0d0130;

  public static final int info_species_col_images_top = 0x7f0d0131;

  public static final int info_species_col_item = 0x7f0d0132;

  public static final int info_species_col_lib_item = 0x7f0d0133;

  public static final int info_species_col_lib_top = 0x7f0d0134;

  public static final int info_species_col_searchname_item = 0x7f0d0135;

  public static final int info_species_col_threaten_gradle_item = 0x7f0d0136;

  public static final int info_species_col_tree_item = 0x7f0d0137;

  public static final int info_species_name_item = 0x7f0d0138;

  /**
   * item_ has eight entries, from 0x0139 to 0x0140 (313 to 320). item_btm_mutil_select precedes
   * item_btm_single_select because 'm' sorts before 's'.
   */
  public static final int item_btm_mutil_select = 0x7f0d0139;

  public static final int item_btm_single_select = 0x7f0d013a;

  public static final int item_img_select = 0x7f0d013b;

  public static final int item_mutil_select_checkbox = 0x7f0d013c;

  public static final int item_picture_adapter = 0x7f0d013d;

  public static final int item_single_select_hint_text_arrow = 0x7f0d013e;

  public static final int item_video_adapter = 0x7f0d013f;

  public static final int item_voice_adapter = 0x7f0d0140;

  public static final int layout_basepickerview = 0x7f0d0141;

  public static final int layout_number = 0x7f0d0142;

  public static final int layout_video_number = 0x7f0d0143;

  /**
   * line_h_0_5dp (0x0144, 324) precedes line_h_1dp (0x0145, 325) because '0' sorts before '1'. The
   * comparison works on characters, so the underscores standing in for a decimal point are never
   * read as a numeric 0.5.
   */
  public static final int line_h_0_5dp = 0x7f0d0144;

  public static final int line_h_1dp = 0x7f0d0145;

  public static final int login_activity_splash = 0x7f0d0146;

  public static final int login_dialog_orglist = 0x7f0d0147;

  public static final int login_fragment_login = 0x7f0d0148;

  public static final int login_fragment_login_master = 0x7f0d0149;

  public static final int login_popup_org_item = 0x7f0d014a;

  public static final int login_popup_orglist = 0x7f0d014b;

  public static final int login_protocol_privacy = 0x7f0d014c;

  public static final int login_protocol_privacy_view = 0x7f0d014d;

  /**
   * m3_ entries (0x014e to 0x0152, 334 to 338) come before main because '3' (0x33) sorts below
   * every lowercase letter. A digit right after a shared first letter therefore moves a name ahead
   * of all word-spelled names under that letter.
   */
  public static final int m3_alert_dialog = 0x7f0d014e;

  public static final int m3_alert_dialog_actions = 0x7f0d014f;

  public static final int m3_alert_dialog_title = 0x7f0d0150;

  public static final int m3_auto_complete_simple_item = 0x7f0d0151;

  public static final int m3_side_sheet_dialog = 0x7f0d0152;

  /**
   * main (0x0153, 339) begins every main_ name, so it precedes main_activity_main and the other
   * main_ entries through 0x0158. main and activity_main at 0x0031 are different layouts despite
   * the shared word.
   */
  public static final int main = 0x7f0d0153;

  public static final int main_activity_main = 0x7f0d0154;

  public static final int main_fragment_work = 0x7f0d0155;

  public static final int main_menu_group_child_new = 0x7f0d0156;

  public static final int main_menu_group_header_new = 0x7f0d0157;

  public static final int main_menu_header = 0x7f0d0158;

  /**
   * map_ runs from 0x0159 to 0x01b3, 345 to 435, 91 entries, as many as base_. A new map_ name
   * would shift the IDs of all later map_ names and of every layout from material_ to the end of
   * the table.
   */
  public static final int map_add_marker_fragment = 0x7f0d0159;

  /**
   * map_alta_detail (0x015a, 346) precedes map_altas_item (0x015b, 347). After the shared
   * "map_alta", '_' (0x5F) is compared with 's' (0x73) and sorts first.
   */
  public static final int map_alta_detail = 0x7f0d015a;

  public static final int map_altas_item = 0x7f0d015b;

  public static final int map_altas_list_drawerlayout = 0x7f0d015c;

  public static final int map_area_measure_fragment = 0x7f0d015d;

  public static final int map_bottom_sliding_view = 0x7f0d015e;

  public static final int map_custom_dlg = 0x7f0d015f;

  public static final int map_dialog_marker = 0x7f0d0160;

  public static final int map_download_map_pop = 0x7f0d0161;

  public static final int map_download_progess_dialog = 0x7f0d0162;

  /**
   * map_drawerlayout_map and map_drawerlayout_map2 take 0x0163 and 0x0164 (355, 356), and
   * map_fragment_main and map_fragment_main2 take 0x016c and 0x016d. In both pairs, the name
   * without the digit comes first.
   */
  public static final int map_drawerlayout_map = 0x7f0d0163;

  public static final int map_drawerlayout_map2 = 0x7f0d0164;

  public static final int map_end_patrol_dialog = 0x7f0d0165;

  public static final int map_fast_enter_all_fragment = 0x7f0d0166;

  public static final int map_flipper_child_handle_abnormal = 0x7f0d0167;

  public static final int map_flipper_child_on_track = 0x7f0d0168;

  public static final int map_fragment_generate_line = 0x7f0d0169;

  public static final int map_fragment_kml_import = 0x7f0d016a;

  public static final int map_fragment_kml_type_setting = 0x7f0d016b;

  public static final int map_fragment_main = 0x7f0d016c;

  public static final int map_fragment_main2 = 0x7f0d016d;

  public static final int map_fragment_marker = 0x7f0d016e;

  public static final int map_fragment_marker_detail = 0x7f0d016f;

  public static final int map_fragment_marker_esa_sw = 0x7f0d0170;

  public static final int map_fragment_marker_history = 0x7f0d0171;

  public static final int map_fragment_marker_history_parent = 0x7f0d0172;

  public static final int map_fragment_marker_info = 0x7f0d0173;

  public static final int map_fragment_marker_other = 0x7f0d0174;

  public static final int map_fragment_user_track = 0x7f0d0175;

  public static final int map_generate_line_project = 0x7f0d0176;

  public static final int map_generate_line_title = 0x7f0d0177;

  public static final int map_item_btm_enter = 0x7f0d0178;

  public static final int map_item_fast_enter_project_title = 0x7f0d0179;

  public static final int map_item_generate_line_plan = 0x7f0d017a;

  public static final int map_item_generate_line_project = 0x7f0d017b;

  public static final int map_item_kml_import_info = 0x7f0d017c;

  public static final int map_item_kml_import_title = 0x7f0d017d;

  public static final int map_item_map_source = 0x7f0d017e;

  public static final int map_item_marker_history = 0x7f0d017f;

  public static final int map_item_marker_picture = 0x7f0d0180;

  public static final int map_item_marker_tag = 0x7f0d0181;

  public static final int map_item_my_track = 0x7f0d0182;

  /**
   * map_item_node_first, second and third (0x0183 to 0x0185, 387 to 389) fall in that order only
   * because 'f' < 's' < 't'. A "fourth" would sort between "first" and "second", so position here
   * follows spelling, not the meaning of the words.
   */
  public static final int map_item_node_first = 0x7f0d0183;

  public static final int map_item_node_second = 0x7f0d0184;

  public static final int map_item_node_third = 0x7f0d0185;

  public static final int map_item_patrol_grid = 0x7f0d0186;

  public static final int map_item_raster = 0x7f0d0187;

  public static final int map_item_record_type_form = 0x7f0d0188;

  public static final int map_item_record_type_form_header = 0x7f0d0189;

  public static final int map_item_tab_layout = 0x7f0d018a;

  public static final int map_item_team_filter_type_list = 0x7f0d018b;

  public static final int map_item_team_friend = 0x7f0d018c;

  public static final int map_item_team_friend_divider = 0x7f0d018d;

  public static final int map_kml_to_track_fragment = 0x7f0d018e;

  public static final int map_location_detail = 0x7f0d018f;

  public static final int map_location_fragment = 0x7f0d0190;

  public static final int map_main_bottom_menu = 0x7f0d0191;

  public static final int map_marker_type_picker = 0x7f0d0192;

  public static final int map_offline_package_item = 0x7f0d0193;

  /**
   * map_patrol_task_end_time_popup, start_popup and stop_popup sit at 0x0194, 0x0195 and 0x0196
   * (404 to 406), with "start" before "stop" because 'a' sorts before 'o'.
   * map_patrol_track_start_end_popup follows at 0x0197 because "task" sorts before "track".
   */
  public static final int map_patrol_task_end_time_popup = 0x7f0d0194;

  public static final int map_patrol_task_start_popup = 0x7f0d0195;

  public static final int map_patrol_task_stop_popup = 0x7f0d0196;

  public static final int map_patrol_track_start_end_popup = 0x7f0d0197;

  public static final int map_permission = 0x7f0d0198;

  public static final int map_project_item_form = 0x7f0d0199;

  public static final int map_project_item_node = 0x7f0d019a;

  public static final int map_raster_detail_pop = 0x7f0d019b;

  public static final int map_record_list_drawerlayout = 0x7f0d019c;

  public static final int map_record_type_item = 0x7f0d019d;

  public static final int map_record_type_popup = 0x7f0d019e;

  public static final int map_remind_banner = 0x7f0d019f;

  public static final int map_sample_item_node = 0x7f0d01a0;

  public static final int map_sw_item = 0x7f0d01a1;

  public static final int map_sw_item_header = 0x7f0d01a2;

  public static final int map_sw_marker_other_item = 0x7f0d01a3;

  public static final int map_task_list_drawerlayout = 0x7f0d01a4;

  public static final int map_task_type_popup = 0x7f0d01a5;

  public static final int map_team_dwawer_pop = 0x7f0d01a6;

  public static final int map_team_mate_info_pop = 0x7f0d01a7;

  public static final int map_track_detail_fragment = 0x7f0d01a8;

  public static final int map_track_detail_rel_record = 0x7f0d01a9;

  public static final int map_track_feedback_fragment = 0x7f0d01aa;

  public static final int map_track_record_item = 0x7f0d01ab;

  public static final int map_track_rel_drm_records_item = 0x7f0d01ac;

  public static final int map_track_rel_proj_records_item = 0x7f0d01ad;

  public static final int map_track_rel_records_item = 0x7f0d01ae;

  public static final int map_track_rel_records_item_no_more = 0x7f0d01af;

  public static final int map_track_rel_water_records_item = 0x7f0d01b0;

  public static final int map_track_to_line_marker_fragment = 0x7f0d01b1;

  /**
   * map_view (0x01b2, 434) and map_zoom_default_set_fragment (0x01b3, 435) close map_, since 'v'
   * and 'z' are the highest letters that start a suffix after that prefix.
   * material_chip_input_combo follows at 0x01b4 because "map" sorts before "mat".
   */
  public static final int map_view = 0x7f0d01b2;

  public static final int map_zoom_default_set_fragment = 0x7f0d01b3;

  public static final int material_chip_input_combo = 0x7f0d01b4;

  public static final int material_clock_display = 0x7f0d01b5;

  public static final int material_clock_display_divider = 0x7f0d01b6;

  public static final int material_clock_period_toggle = 0x7f0d01b7;

  public static final int material_clock_period_toggle_land = 0x7f0d01b8;

  public static final int material_clockface_textview = 0x7f0d01b9;

  public static final int material_clockface_view = 0x7f0d01ba;

  public static final int material_radial_view_group = 0x7f0d01bb;

  public static final int material_textinput_timepicker = 0x7f0d01bc;

  public static final int material_time_chip = 0x7f0d01bd;

  public static final int material_time_input = 0x7f0d01be;

  public static final int material_timepicker = 0x7f0d01bf;

  public static final int material_timepicker_dialog = 0x7f0d01c0;

  public static final int material_timepicker_textinput_display = 0x7f0d01c1;

  /**
   * mbs_ fills 0x01c2 to 0x01ce, 450 to 462, thirteen entries. mbs_map_download_map_pop (0x01cc)
   * and map_download_map_pop (0x0161) share a suffix but are distinct layouts with unrelated IDs.
   */
  public static final int mbs_app_setting_fragment = 0x7f0d01c2;

  public static final int mbs_device_deploy_detail_view = 0x7f0d01c3;

  public static final int mbs_device_detail_fragment = 0x7f0d01c4;

  public static final int mbs_device_dir_download_file = 0x7f0d01c5;

  public static final int mbs_device_dir_file_fragment = 0x7f0d01c6;

  public static final int mbs_device_list_item = 0x7f0d01c7;

  public static final int mbs_device_map_fragment = 0x7f0d01c8;

  public static final int mbs_dir_file_item = 0x7f0d01c9;

  public static final int mbs_err_loc_item = 0x7f0d01ca;

  public static final int mbs_file_download_confirm_popup = 0x7f0d01cb;

  public static final int mbs_map_download_map_pop = 0x7f0d01cc;

  public static final int mbs_micro_stations_map_fragment = 0x7f0d01cd;

  public static final int mbs_micro_stations_map_view = 0x7f0d01ce;

  /**
   * All seven media3_notification_template_ suffixes, at 0x01d1 to 0x01d7, reappear under
   * notification_template_, which has four more. Each matching pair still carries two separate
   * IDs, so a caller must choose the constant from the set it means.
   */
  public static final int media3_notification_media_action = 0x7f0d01cf;

  public static final int media3_notification_media_cancel_action = 0x7f0d01d0;

  public static final int media3_notification_template_big_media = 0x7f0d01d1;

  public static final int media3_notification_template_big_media_custom = 0x7f0d01d2;

  public static final int media3_notification_template_big_media_narrow = 0x7f0d01d3;

  public static final int media3_notification_template_big_media_narrow_custom = 0x7f0d01d4;

  public static final int media3_notification_template_lines_media = 0x7f0d01d5;

  public static final int media3_notification_template_media = 0x7f0d01d6;

  public static final int media3_notification_template_media_custom = 0x7f0d01d7;

  /**
   * mine_ holds 22 entries, from 0x01d8 to 0x01ed (472 to 493). "mine" comes after "media3"
   * because 'i' sorts after 'e', and before mr_ because 'i' sorts before 'r'.
   */
  public static final int mine_app_instruction_video_item = 0x7f0d01d8;

  public static final int mine_fragment_bar_chart = 0x7f0d01d9;

  public static final int mine_fragment_line_chart = 0x7f0d01da;

  public static final int mine_fragment_main = 0x7f0d01db;

  public static final int mine_fragment_notice = 0x7f0d01dc;

  public static final int mine_fragment_notice_detail = 0x7f0d01dd;

  public static final int mine_fragment_privacy_center = 0x7f0d01de;

  public static final int mine_fragment_schedule = 0x7f0d01df;

  public static final int mine_fragment_setting = 0x7f0d01e0;

  public static final int mine_fragment_user_info = 0x7f0d01e1;

  public static final int mine_item_notice = 0x7f0d01e2;

  public static final int mine_login_out_sync_hint = 0x7f0d01e3;

  public static final int mine_record_item = 0x7f0d01e4;

  public static final int mine_schedule_date_item = 0x7f0d01e5;

  public static final int mine_schedule_detail_item = 0x7f0d01e6;

  public static final int mine_setting_radio_button = 0x7f0d01e7;

  public static final int mine_user_info_detail_fragment = 0x7f0d01e8;

  public static final int mine_user_info_edit_fragment = 0x7f0d01e9;

  public static final int mine_user_info_list_item = 0x7f0d01ea;

  public static final int mine_user_list_drawerlayout = 0x7f0d01eb;

  public static final int mine_user_loc_top_view = 0x7f0d01ec;

  public static final int mine_users_location = 0x7f0d01ed;

  /**
   * mr_ spans 0x01ee to 0x01fc (494 to 508), fifteen entries. msb_main_fragment sits alone at
   * 0x01fd (509), between mr_ and mtrl_, because 'r' < 's' < 't'.
   */
  public static final int mr_cast_dialog = 0x7f0d01ee;

  public static final int mr_cast_group_item = 0x7f0d01ef;

  public static final int mr_cast_group_volume_item = 0x7f0d01f0;

  public static final int mr_cast_header_item = 0x7f0d01f1;

  public static final int mr_cast_media_metadata = 0x7f0d01f2;

  public static final int mr_cast_route_item = 0x7f0d01f3;

  public static final int mr_chooser_dialog = 0x7f0d01f4;

  public static final int mr_chooser_list_item = 0x7f0d01f5;

  public static final int mr_controller_material_dialog_b = 0x7f0d01f6;

  public static final int mr_controller_volume_item = 0x7f0d01f7;

  public static final int mr_picker_dialog = 0x7f0d01f8;

  public static final int mr_picker_header_item = 0x7f0d01f9;

  public static final int mr_picker_route_item = 0x7f0d01fa;

  public static final int mr_playback_control = 0x7f0d01fb;

  public static final int mr_volume_control = 0x7f0d01fc;

  public static final int msb_main_fragment = 0x7f0d01fd;

  /**
   * mtrl_ covers 0x01fe to 0x021d, 510 to 541, 32 entries. mtrl_alert_select_dialog_item,
   * _multichoice and _singlechoice keep their 'i' < 'm' < 's' order. select_dialog_item_material,
   * _multichoice_material and _singlechoice_material follow the same order at 0x0280 to 0x0282.
   */
  public static final int mtrl_alert_dialog = 0x7f0d01fe;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01ff;

  public static final int mtrl_alert_dialog_title = 0x7f0d0200;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0201;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0202;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0203;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d0204;

  /**
   * mtrl_calendar_day (0x0205) precedes mtrl_calendar_day_of_week (0x0206), which precedes
   * mtrl_calendar_days_of_week (0x0207). The bare name comes first, and then '_' (0x5F) sorts
   * before 's' (0x73).
   */
  public static final int mtrl_calendar_day = 0x7f0d0205;

  public static final int mtrl_calendar_day_of_week = 0x7f0d0206;

  public static final int mtrl_calendar_days_of_week = 0x7f0d0207;

  public static final int mtrl_calendar_horizontal = 0x7f0d0208;

  public static final int mtrl_calendar_month = 0x7f0d0209;

  public static final int mtrl_calendar_month_labeled = 0x7f0d020a;

  public static final int mtrl_calendar_month_navigation = 0x7f0d020b;

  public static final int mtrl_calendar_months = 0x7f0d020c;

  public static final int mtrl_calendar_vertical = 0x7f0d020d;

  public static final int mtrl_calendar_year = 0x7f0d020e;

  public static final int mtrl_layout_snackbar = 0x7f0d020f;

  public static final int mtrl_layout_snackbar_include = 0x7f0d0210;

  public static final int mtrl_navigation_rail_item = 0x7f0d0211;

  public static final int mtrl_picker_actions = 0x7f0d0212;

  public static final int mtrl_picker_dialog = 0x7f0d0213;

  public static final int mtrl_picker_fullscreen = 0x7f0d0214;

  public static final int mtrl_picker_header_dialog = 0x7f0d0215;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d0216;

  public static final int mtrl_picker_header_selection_text = 0x7f0d0217;

  public static final int mtrl_picker_header_title_text = 0x7f0d0218;

  public static final int mtrl_picker_header_toggle = 0x7f0d0219;

  public static final int mtrl_picker_text_input_date = 0x7f0d021a;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d021b;

  public static final int mtrl_search_bar = 0x7f0d021c;

  public static final int mtrl_search_view = 0x7f0d021d;

  /**
   * notification_ entries fill 0x021e to 0x022c, 542 to 556, fifteen entries. notification_action
   * precedes notification_action_tombstone because it begins that name, and both precede the
   * notification_media_ names because 'a' sorts before 'm'.
   */
  public static final int notification_action = 0x7f0d021e;

  public static final int notification_action_tombstone = 0x7f0d021f;

  public static final int notification_media_action = 0x7f0d0220;

  public static final int notification_media_cancel_action = 0x7f0d0221;

  public static final int notification_template_big_media = 0x7f0d0222;

  public static final int notification_template_big_media_custom = 0x7f0d0223;

  public static final int notification_template_big_media_narrow = 0x7f0d0224;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0225;

  public static final int notification_template_custom_big = 0x7f0d0226;

  public static final int notification_template_icon_group = 0x7f0d0227;

  public static final int notification_template_lines_media = 0x7f0d0228;

  public static final int notification_template_media = 0x7f0d0229;

  public static final int notification_template_media_custom = 0x7f0d022a;

  public static final int notification_template_part_chronometer = 0x7f0d022b;

  public static final int notification_template_part_time = 0x7f0d022c;

  /**
   * patrol_ spans 0x022d to 0x0246, 557 to 582, 26 entries. It starts with patrol_perf_item
   * because "pe" sorts before "ph" and before "r". The letters after the prefix decide position,
   * not what the words mean.
   */
  public static final int patrol_perf_item = 0x7f0d022d;

  public static final int patrol_photo_album_item = 0x7f0d022e;

  public static final int patrol_photo_album_item_header = 0x7f0d022f;

  public static final int patrol_photo_album_list_filter_view = 0x7f0d0230;

  /**
   * patrol_rank_level_parent (0x0231, 561) precedes patrol_rankleval_parent_tab_item (0x0232, 562)
   * because, after "rank", '_' sorts before 'l'. patrol_record_rank_level follows at 0x0234 only
   * after patrol_record_list_drawerlayout, because 'l' sorts before 'r'.
   */
  public static final int patrol_rank_level_parent = 0x7f0d0231;

  public static final int patrol_rankleval_parent_tab_item = 0x7f0d0232;

  public static final int patrol_record_list_drawerlayout = 0x7f0d0233;

  public static final int patrol_record_rank_level = 0x7f0d0234;

  public static final int patrol_record_rank_level_item = 0x7f0d0235;

  public static final int patrol_records_item = 0x7f0d0236;

  public static final int patrol_schedule_item = 0x7f0d0237;

  public static final int patrol_shift_des_item = 0x7f0d0238;

  public static final int patrol_task_calendar_item = 0x7f0d0239;

  public static final int patrol_task_create_form_item = 0x7f0d023a;

  public static final int patrol_task_create_fragment = 0x7f0d023b;

  public static final int patrol_task_create_user_item = 0x7f0d023c;

  public static final int patrol_task_detail = 0x7f0d023d;

  public static final int patrol_task_detail_des = 0x7f0d023e;

  public static final int patrol_task_filter_popview = 0x7f0d023f;

  public static final int patrol_task_item = 0x7f0d0240;

  public static final int patrol_task_list_drawerlayout = 0x7f0d0241;

  public static final int patrol_task_pop_item = 0x7f0d0242;

  public static final int patrol_task_pop_view = 0x7f0d0243;

  public static final int patrol_task_record_rank = 0x7f0d0244;

  public static final int patrol_task_tab_detail = 0x7f0d0245;

  public static final int patrol_tasks_calendar_fragment = 0x7f0d0246;

  /**
   * permissionx_ (0x0247, 0x0248), pickerview_ (0x0249, 0x024a) and picture_camera_view (0x024b,
   * 587) follow patrol_ because "pe" < "pi". pickerview sorts before picture because 'k' is below
   * 't'.
   */
  public static final int permissionx_default_dialog_layout = 0x7f0d0247;

  public static final int permissionx_permission_item = 0x7f0d0248;

  public static final int pickerview_options = 0x7f0d0249;

  public static final int pickerview_time = 0x7f0d024a;

  public static final int picture_camera_view = 0x7f0d024b;

  public static final int project_form_item = 0x7f0d024c;

  public static final int project_project_detail = 0x7f0d024d;

  public static final int project_project_detail_item = 0x7f0d024e;

  public static final int project_project_detail_sample_map_item = 0x7f0d024f;

  public static final int project_project_task_item = 0x7f0d0250;

  public static final int project_record_list_drawerlayout = 0x7f0d0251;

  public static final int project_records_item = 0x7f0d0252;

  public static final int project_task_list_drawerlayout = 0x7f0d0253;

  /**
   * ps_ fills 0x0254 to 0x0274, 596 to 628, 33 entries. The ps_custom_ names sit inside it,
   * between ps_complete_selected_layout and ps_dialog_camera_selected, because "cu" sorts after
   * "co" and before "d".
   */
  public static final int ps_activity_container = 0x7f0d0254;

  public static final int ps_album_folder_item = 0x7f0d0255;

  public static final int ps_alert_dialog = 0x7f0d0256;

  public static final int ps_bottom_nav_bar = 0x7f0d0257;

  public static final int ps_common_dialog = 0x7f0d0258;

  public static final int ps_complete_selected_layout = 0x7f0d0259;

  public static final int ps_custom_album_folder_item = 0x7f0d025a;

  public static final int ps_custom_bottom_nav_bar = 0x7f0d025b;

  public static final int ps_custom_complete_selected_layout = 0x7f0d025c;

  public static final int ps_custom_fragment_preview = 0x7f0d025d;

  public static final int ps_custom_fragment_selector = 0x7f0d025e;

  public static final int ps_custom_item_grid_audio = 0x7f0d025f;

  public static final int ps_custom_item_grid_image = 0x7f0d0260;

  public static final int ps_custom_item_grid_video = 0x7f0d0261;

  public static final int ps_custom_preview_gallery_item = 0x7f0d0262;

  public static final int ps_custom_preview_image = 0x7f0d0263;

  public static final int ps_custom_preview_video = 0x7f0d0264;

  public static final int ps_custom_title_bar = 0x7f0d0265;

  public static final int ps_dialog_camera_selected = 0x7f0d0266;

  public static final int ps_empty = 0x7f0d0267;

  public static final int ps_fragment_preview = 0x7f0d0268;

  public static final int ps_fragment_selector = 0x7f0d0269;

  public static final int ps_item_grid_audio = 0x7f0d026a;

  public static final int ps_item_grid_camera = 0x7f0d026b;

  public static final int ps_item_grid_image = 0x7f0d026c;

  public static final int ps_item_grid_video = 0x7f0d026d;

  public static final int ps_preview_audio = 0x7f0d026e;

  public static final int ps_preview_gallery_item = 0x7f0d026f;

  public static final int ps_preview_image = 0x7f0d0270;

  public static final int ps_preview_video = 0x7f0d0271;

  public static final int ps_remind_dialog = 0x7f0d0272;

  public static final int ps_title_bar = 0x7f0d0273;

  public static final int ps_window_folder = 0x7f0d0274;

  /**
   * public_service_ entries take 0x0275 to 0x027c, 629 to 636, eight in all, right after
   * ps_window_folder, because "ps" precedes "pu" ('s' sorts before 'u').
   */
  public static final int public_service_pre_book_approve_person_detail = 0x7f0d0275;

  public static final int public_service_pre_book_approve_person_item = 0x7f0d0276;

  public static final int public_service_pre_book_approve_record_list_drawerlayout = 0x7f0d0277;

  public static final int public_service_pre_book_approve_super_fragment = 0x7f0d0278;

  public static final int public_service_pre_book_approve_team_detail = 0x7f0d0279;

  public static final int public_service_pre_book_approve_team_item = 0x7f0d027a;

  public static final int public_service_volunteer_apply_approve_detail = 0x7f0d027b;

  public static final int public_service_volunteer_apply_approve_item = 0x7f0d027c;

  /**
   * sc_acrivity_qr2 (0x027d, 637) precedes sc_activity_qr (0x027e, 638). After the shared "sc_ac",
   * 'r' (0x72) sorts before 't' (0x74), so the trailing digit never comes into play.
   */
  public static final int sc_acrivity_qr2 = 0x7f0d027d;

  public static final int sc_activity_qr = 0x7f0d027e;

  public static final int sc_custom_barcode_scanner = 0x7f0d027f;

  public static final int select_dialog_item_material = 0x7f0d0280;

  public static final int select_dialog_multichoice_material = 0x7f0d0281;

  public static final int select_dialog_singlechoice_material = 0x7f0d0282;

  /**
   * sh_ holds three entries, at 0x0283 to 0x0285 (643 to 645). shifting_bottom_navigation_item
   * follows at 0x0286 because, after "sh", '_' sorts before 'i'. The select_ entries come just
   * before sh_ because 'e' sorts before 'h'.
   */
  public static final int sh_default_progress_layout = 0x7f0d0283;

  public static final int sh_item_photoview = 0x7f0d0284;

  public static final int sh_layout_preview = 0x7f0d0285;

  public static final int shifting_bottom_navigation_item = 0x7f0d0286;

  /**
   * species_ covers 0x0287 to 0x02c9, 647 to 713, 67 entries. species_add_head_record,
   * species_add_record and species_add_sub_record lead, in 'h' < 'r' < 's' order.
   */
  public static final int species_add_head_record = 0x7f0d0287;

  public static final int species_add_record = 0x7f0d0288;

  public static final int species_add_sub_record = 0x7f0d0289;

  public static final int species_col_detail_media_item = 0x7f0d028a;

  public static final int species_doc_reference_item = 0x7f0d028b;

  /**
   * The species_em_ names from 0x028c to 0x0297 put species_em_add first and
   * species_em_top_filter_view last. species_empty_layout at 0x0298 lands after all of them
   * because "em_" sorts before "emp".
   */
  public static final int species_em_add = 0x7f0d028c;

  public static final int species_em_comment_add = 0x7f0d028d;

  public static final int species_em_detail = 0x7f0d028e;

  public static final int species_em_detail_rel_record_item = 0x7f0d028f;

  public static final int species_em_flow_back_add = 0x7f0d0290;

  public static final int species_em_flow_back_item = 0x7f0d0291;

  public static final int species_em_flow_comment_item = 0x7f0d0292;

  public static final int species_em_flow_common_item = 0x7f0d0293;

  public static final int species_em_flow_refuse_item = 0x7f0d0294;

  public static final int species_em_list_item = 0x7f0d0295;

  public static final int species_em_report_item_type = 0x7f0d0296;

  public static final int species_em_top_filter_view = 0x7f0d0297;

  public static final int species_empty_layout = 0x7f0d0298;

  /**
   * The species_field_item_ names (0x0299 to 0x02a4, 665 to 676) are apart from the
   * species_record_field_item_ names at 0x02b8 to 0x02bb. The shared "field_item" does not group
   * them, because the word before it decides where each lands.
   */
  public static final int species_field_item_base = 0x7f0d0299;

  public static final int species_field_item_boolean = 0x7f0d029a;

  public static final int species_field_item_decimal = 0x7f0d029b;

  public static final int species_field_item_divider = 0x7f0d029c;

  public static final int species_field_item_img_select = 0x7f0d029d;

  public static final int species_field_item_img_select2 = 0x7f0d029e;

  public static final int species_field_item_score = 0x7f0d029f;

  public static final int species_field_item_species_code = 0x7f0d02a0;

  public static final int species_field_item_switch = 0x7f0d02a1;

  public static final int species_field_item_text_input = 0x7f0d02a2;

  public static final int species_field_item_time = 0x7f0d02a3;

  public static final int species_field_item_time_range = 0x7f0d02a4;

  public static final int species_form_record_info_window = 0x7f0d02a5;

  public static final int species_form_records_map = 0x7f0d02a6;

  public static final int species_fragment_record_track_detail = 0x7f0d02a7;

  public static final int species_fragment_species_code_select = 0x7f0d02a8;

  public static final int species_image_share_to_collect = 0x7f0d02a9;

  public static final int species_item_answer_default = 0x7f0d02aa;

  public static final int species_item_answer_speciescode = 0x7f0d02ab;

  public static final int species_item_contacts_selector = 0x7f0d02ac;

  public static final int species_item_em_detail_process_state_cc = 0x7f0d02ad;

  public static final int species_item_em_process_view_file = 0x7f0d02ae;

  public static final int species_item_em_record_detail_sub_record = 0x7f0d02af;

  public static final int species_item_em_record_detial_picture = 0x7f0d02b0;

  public static final int species_item_em_record_detial_voice = 0x7f0d02b1;

  public static final int species_item_sample_selector = 0x7f0d02b2;

  public static final int species_item_selector_body = 0x7f0d02b3;

  public static final int species_item_selector_body2 = 0x7f0d02b4;

  public static final int species_item_selector_header = 0x7f0d02b5;

  public static final int species_record_detail = 0x7f0d02b6;

  public static final int species_record_detail_view = 0x7f0d02b7;

  public static final int species_record_field_item_base = 0x7f0d02b8;

  public static final int species_record_field_item_file = 0x7f0d02b9;

  public static final int species_record_field_item_group = 0x7f0d02ba;

  public static final int species_record_field_item_sub = 0x7f0d02bb;

  public static final int species_record_rank_level = 0x7f0d02bc;

  public static final int species_record_sub_item_sample = 0x7f0d02bd;

  public static final int species_report_type_filter_view = 0x7f0d02be;

  public static final int species_report_type_select_layout = 0x7f0d02bf;

  public static final int species_selector_fragment = 0x7f0d02c0;

  public static final int species_shadow_popup = 0x7f0d02c1;

  public static final int species_shadow_popup_item = 0x7f0d02c2;

  public static final int species_shorthand_add = 0x7f0d02c3;

  public static final int species_shorthand_add_adapter_item = 0x7f0d02c4;

  public static final int species_shorthand_item = 0x7f0d02c5;

  public static final int species_shorthand_item_divider = 0x7f0d02c6;

  public static final int species_shorthand_myrecord_top_filter_time = 0x7f0d02c7;

  public static final int species_shorthand_parent = 0x7f0d02c8;

  public static final int species_shorthand_record_detail_view = 0x7f0d02c9;

  /**
   * srl_classics_footer (0x02ca, 714), support_simple_spinner_dropdown_item (0x02cb, 715) and
   * tab_layout (0x02cc, 716) are lone names between species_ and tour_. tab_layout, base_tab_vp
   * and map_item_tab_layout are different layouts with different IDs.
   */
  public static final int srl_classics_footer = 0x7f0d02ca;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d02cb;

  public static final int tab_layout = 0x7f0d02cc;

  /**
   * tour_resource_ spans 0x02cd to 0x02d6, 717 to 726, ten entries.
   * tour_resource_edit_des_fragment precedes tour_resource_edit_score_fragment because 'd' < 's'.
   * The three tour_resource_item_ names follow in des, point, score order.
   */
  public static final int tour_resource_detail_fragment = 0x7f0d02cd;

  public static final int tour_resource_edit_des_fragment = 0x7f0d02ce;

  public static final int tour_resource_edit_score_fragment = 0x7f0d02cf;

  public static final int tour_resource_item_des = 0x7f0d02d0;

  public static final int tour_resource_item_point = 0x7f0d02d1;

  public static final int tour_resource_item_score = 0x7f0d02d2;

  public static final int tour_resource_main_fragment = 0x7f0d02d3;

  public static final int tour_resource_point_add_fragment = 0x7f0d02d4;

  public static final int tour_resource_point_detail_fragment = 0x7f0d02d5;

  public static final int tour_resource_point_map_fragment = 0x7f0d02d6;

  /**
   * ucrop_ runs from 0x02d7 to 0x02df, 727 to 735, nine entries. It is separate from
   * base_ucrop_image at 0x008e, which is filed under "base".
   */
  public static final int ucrop_activity_multiple = 0x7f0d02d7;

  public static final int ucrop_activity_photobox = 0x7f0d02d8;

  public static final int ucrop_aspect_ratio = 0x7f0d02d9;

  public static final int ucrop_controls = 0x7f0d02da;

  public static final int ucrop_fragment_photobox = 0x7f0d02db;

  public static final int ucrop_gallery_adapter_item = 0x7f0d02dc;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d02dd;

  public static final int ucrop_layout_scale_wheel = 0x7f0d02de;

  public static final int ucrop_view = 0x7f0d02df;

  public static final int utils_toast_view = 0x7f0d02e0;

  /**
   * video_ covers 0x02e1 to 0x02eb, 737 to 747, eleven entries. video_layout_standard (0x02e9) and
   * base_video_layout_standard (0x0093) are two layouts, so a caller must pick the constant for
   * the layout it means.
   */
  public static final int video_brightness = 0x7f0d02e1;

  public static final int video_ctrl_live = 0x7f0d02e2;

  public static final int video_ctrl_monitor_list_item = 0x7f0d02e3;

  public static final int video_ctrl_simple = 0x7f0d02e4;

  public static final int video_layout_ad = 0x7f0d02e5;

  public static final int video_layout_custom = 0x7f0d02e6;

  public static final int video_layout_normal = 0x7f0d02e7;

  public static final int video_layout_sample_ad = 0x7f0d02e8;

  public static final int video_layout_standard = 0x7f0d02e9;

  public static final int video_progress_dialog = 0x7f0d02ea;

  public static final int video_volume_dialog = 0x7f0d02eb;

  /**
   * view_sync_result (0x02ec, 748) follows video_volume_dialog because, after "vi", the 'e' of
   * "view" sorts after the 'd' of "video".
   */
  public static final int view_sync_result = 0x7f0d02ec;

  /**
   * work2_ names occupy 0x02ed to 0x0345, 749 to 837, 89 entries. All of them come before any
   * work_ name because '2' (0x32) sorts below '_' (0x5F), so a reader looking for work_ entries
   * has to scan past this whole block.
   */
  public static final int work2_amphibian_survey_record_batch_add = 0x7f0d02ed;

  public static final int work2_amphibian_survey_record_detail = 0x7f0d02ee;

  public static final int work2_amphibian_survey_record_fill_detail = 0x7f0d02ef;

  public static final int work2_bird_survey_batch_add_item = 0x7f0d02f0;

  public static final int work2_bird_survey_record_batch_add = 0x7f0d02f1;

  public static final int work2_bird_survey_record_detail = 0x7f0d02f2;

  public static final int work2_bird_survey_record_fill_detail = 0x7f0d02f3;

  public static final int work2_bird_survey_records_item = 0x7f0d02f4;

  public static final int work2_bird_survey_records_item_statistics = 0x7f0d02f5;

  public static final int work2_code_group_view = 0x7f0d02f6;

  public static final int work2_fishing_survey_place_detail = 0x7f0d02f7;

  public static final int work2_fishing_survey_place_fill_detail = 0x7f0d02f8;

  public static final int work2_fishing_survey_place_list_item = 0x7f0d02f9;

  public static final int work2_fishing_survey_specimen_detail = 0x7f0d02fa;

  public static final int work2_fishing_survey_specimen_fill_detail = 0x7f0d02fb;

  public static final int work2_fishing_survey_specimen_list_item = 0x7f0d02fc;

  public static final int work2_fishing_survey_statistics_detail = 0x7f0d02fd;

  public static final int work2_fishing_survey_statistics_fill_detail = 0x7f0d02fe;

  public static final int work2_fishing_survey_statistics_list_item = 0x7f0d02ff;

  public static final int work2_fungus_collection_batch_add = 0x7f0d0300;

  public static final int work2_fungus_collection_detail = 0x7f0d0301;

  public static final int work2_fungus_collection_fill_detail = 0x7f0d0302;

  public static final int work2_fungus_collection_records_item = 0x7f0d0303;

  public static final int work2_insect_survey_record_detail = 0x7f0d0304;

  public static final int work2_insect_survey_record_fill_detail = 0x7f0d0305;

  public static final int work2_insect_survey_record_list_item = 0x7f0d0306;

  public static final int work2_insect_survey_sample_plot_detail = 0x7f0d0307;

  public static final int work2_insect_survey_sample_plot_fill_detail = 0x7f0d0308;

  public static final int work2_insect_survey_sample_plot_list_item = 0x7f0d0309;

  public static final int work2_insect_survey_specimen_detail = 0x7f0d030a;

  public static final int work2_insect_survey_specimen_fill_detail = 0x7f0d030b;

  public static final int work2_insect_survey_specimen_list_item = 0x7f0d030c;

  public static final int work2_loc_sign_in_record = 0x7f0d030d;

  public static final int work2_loc_sign_in_record_detail = 0x7f0d030e;

  public static final int work2_loc_sign_in_record_item = 0x7f0d030f;

  public static final int work2_loc_sign_in_record_review_timeline_item = 0x7f0d0310;

  public static final int work2_loc_sign_record_filter = 0x7f0d0311;

  public static final int work2_loc_signin_record_sw_child = 0x7f0d0312;

  public static final int work2_loc_signin_record_sw_group = 0x7f0d0313;

  /**
   * work2_mammal_survey_record_batch (0x0314, 788) precedes work2_mammal_survey_record_detail and
   * work2_mammal_survey_record_fill_detail because 'b' < 'd' < 'f'.
   */
  public static final int work2_mammal_survey_record_batch = 0x7f0d0314;

  public static final int work2_mammal_survey_record_detail = 0x7f0d0315;

  public static final int work2_mammal_survey_record_fill_detail = 0x7f0d0316;

  public static final int work2_manger_config_drawerlayout = 0x7f0d0317;

  public static final int work2_plant_collection_batch_add = 0x7f0d0318;

  public static final int work2_plant_collection_detail = 0x7f0d0319;

  public static final int work2_plant_collection_fill_detail = 0x7f0d031a;

  public static final int work2_plant_collection_records_item = 0x7f0d031b;

  public static final int work2_reptile_survey_record_batch_add = 0x7f0d031c;

  public static final int work2_reptile_survey_record_detail = 0x7f0d031d;

  public static final int work2_reptile_survey_record_fill_detail = 0x7f0d031e;

  public static final int work2_soil_collection_detail = 0x7f0d031f;

  public static final int work2_soil_collection_fill_detail = 0x7f0d0320;

  public static final int work2_soil_collection_records_item = 0x7f0d0321;

  public static final int work2_vege_quadrat_sub_num_item = 0x7f0d0322;

  public static final int work2_vege_survey_arbor_list_top = 0x7f0d0323;

  public static final int work2_vege_survey_forest_sample_area_item = 0x7f0d0324;

  public static final int work2_vege_survey_quadrat_area_input_pop = 0x7f0d0325;

  public static final int work2_vege_survey_quadrat_count_random_pop = 0x7f0d0326;

  public static final int work2_vege_survey_record_list_top = 0x7f0d0327;

  public static final int work2_vegetation_quadrat_grid_item = 0x7f0d0328;

  /**
   * work2_vegetation_quadrat_settting (0x0329, 809) and work2_vegetation_quadrat_settting_detail
   * (0x032a, 810) sit between the grid_item entry and the survey_ entries, because "se" sorts
   * after "gr" and before "su".
   */
  public static final int work2_vegetation_quadrat_settting = 0x7f0d0329;

  public static final int work2_vegetation_quadrat_settting_detail = 0x7f0d032a;

  /**
   * Each work2_vegetation_quadrat_survey_ kind has a _detail and a _fill entry, and "detail" sorts
   * before "fill". The entries therefore alternate detail, fill from 0x032b (811) to 0x0340 (832),
   * eleven pairs in all. arbor comes before arborsub because '_' sorts before 's'.
   */
  public static final int work2_vegetation_quadrat_survey_arbor_record_detail = 0x7f0d032b;

  public static final int work2_vegetation_quadrat_survey_arbor_record_fill = 0x7f0d032c;

  public static final int work2_vegetation_quadrat_survey_arborsub_record_detail = 0x7f0d032d;

  public static final int work2_vegetation_quadrat_survey_arborsub_record_fill = 0x7f0d032e;

  public static final int work2_vegetation_quadrat_survey_bush_record_detail = 0x7f0d032f;

  public static final int work2_vegetation_quadrat_survey_bush_record_fill = 0x7f0d0330;

  public static final int work2_vegetation_quadrat_survey_forest_bush_record_detail = 0x7f0d0331;

  public static final int work2_vegetation_quadrat_survey_forest_bush_record_fill = 0x7f0d0332;

  public static final int work2_vegetation_quadrat_survey_forest_herbal_record_detail = 0x7f0d0333;

  public static final int work2_vegetation_quadrat_survey_forest_herbal_record_fill = 0x7f0d0334;

  public static final int work2_vegetation_quadrat_survey_grass_plant_record_detail = 0x7f0d0335;

  public static final int work2_vegetation_quadrat_survey_grass_plant_record_fill = 0x7f0d0336;

  public static final int work2_vegetation_quadrat_survey_herbal_record_detail = 0x7f0d0337;

  public static final int work2_vegetation_quadrat_survey_herbal_record_fill = 0x7f0d0338;

  public static final int work2_vegetation_quadrat_survey_less_tree_bush_record_detail = 0x7f0d0339;

  public static final int work2_vegetation_quadrat_survey_less_tree_bush_record_fill = 0x7f0d033a;

  public static final int work2_vegetation_quadrat_survey_liana_record_detail = 0x7f0d033b;

  public static final int work2_vegetation_quadrat_survey_liana_record_fill = 0x7f0d033c;

  public static final int work2_vegetation_quadrat_survey_parasite_record_detail = 0x7f0d033d;

  public static final int work2_vegetation_quadrat_survey_parasite_record_fill = 0x7f0d033e;

  public static final int work2_vegetation_quadrat_survey_wetland_plant_record_detail = 0x7f0d033f;

  public static final int work2_vegetation_quadrat_survey_wetland_plant_record_fill = 0x7f0d0340;

  public static final int work2_vegetation_sample_area_detail = 0x7f0d0341;

  public static final int work2_vegetation_sample_area_fill = 0x7f0d0342;

  public static final int work2_water_sample_collection_detail = 0x7f0d0343;

  public static final int work2_water_sample_collection_fill_detail = 0x7f0d0344;

  /**
   * work2_water_sample_collection_records_item at 0x0345 (837) ends work2_. work_dev_deploy_detail
   * takes the next index, 0x0346 (838), so the two families meet with no gap.
   */
  public static final int work2_water_sample_collection_records_item = 0x7f0d0345;

  /**
   * work_ spans 0x0346 to 0x038f, 838 to 911, 74 entries, the last block in the table.
   * work_dev_deploy_detail precedes work_device_deploy_add because, after "work_dev", '_' sorts
   * before 'i'.
   */
  public static final int work_dev_deploy_detail = 0x7f0d0346;

  public static final int work_device_deploy_add = 0x7f0d0347;

  public static final int work_device_deploy_recycle = 0x7f0d0348;

  public static final int work_device_list_item = 0x7f0d0349;

  public static final int work_dlg_em_process = 0x7f0d034a;

  public static final int work_dlg_em_user_select = 0x7f0d034b;

  public static final int work_facility_add = 0x7f0d034c;

  public static final int work_facility_detail = 0x7f0d034d;

  public static final int work_facility_list_drawerlayout = 0x7f0d034e;

  public static final int work_facility_list_item = 0x7f0d034f;

  public static final int work_facility_list_top_view = 0x7f0d0350;

  public static final int work_facility_log_add = 0x7f0d0351;

  public static final int work_facility_log_list_item = 0x7f0d0352;

  public static final int work_field_item_img_select = 0x7f0d0353;

  public static final int work_field_list_item_check_box = 0x7f0d0354;

  public static final int work_field_list_item_radio_button = 0x7f0d0355;

  public static final int work_field_popup_item_radio_button = 0x7f0d0356;

  public static final int work_fish_survey_list_drawerlayout = 0x7f0d0357;

  public static final int work_fragment = 0x7f0d0358;

  public static final int work_fragment_deploy_camera = 0x7f0d0359;

  public static final int work_fragment_deploy_camera_recircle = 0x7f0d035a;

  public static final int work_fragment_deploy_detail = 0x7f0d035b;

  public static final int work_fragment_deploy_new = 0x7f0d035c;

  public static final int work_fragment_deploys = 0x7f0d035d;

  public static final int work_fragment_detail_location = 0x7f0d035e;

  public static final int work_fragment_em_detail = 0x7f0d035f;

  public static final int work_fragment_habitat_monitor = 0x7f0d0360;

  public static final int work_fragment_infrared_camera = 0x7f0d0361;

  public static final int work_fragment_infrared_camera_file_upload = 0x7f0d0362;

  public static final int work_fragment_infrared_camera_info = 0x7f0d0363;

  public static final int work_fragment_infrared_camera_new = 0x7f0d0364;

  public static final int work_fragment_report = 0x7f0d0365;

  public static final int work_fragment_voice_print_deploy_tree_dbh = 0x7f0d0366;

  public static final int work_fragment_voice_print_sample_plan = 0x7f0d0367;

  public static final int work_header_camera = 0x7f0d0368;

  public static final int work_header_event_manager = 0x7f0d0369;

  public static final int work_header_fast_record = 0x7f0d036a;

  public static final int work_header_form = 0x7f0d036b;

  /**
   * work_id_edit_popup (0x036c, 876) follows the work_header_ names and precedes
   * work_infrared_camera_file_upload_item because, after "work_i", 'd' sorts before 'n'.
   */
  public static final int work_id_edit_popup = 0x7f0d036c;

  public static final int work_infrared_camera_file_upload_item = 0x7f0d036d;

  public static final int work_item_deploy_camera = 0x7f0d036e;

  public static final int work_item_deploy_detail_camera = 0x7f0d036f;

  public static final int work_item_deploy_detail_habitat = 0x7f0d0370;

  public static final int work_item_dev_ls = 0x7f0d0371;

  public static final int work_item_file = 0x7f0d0372;

  public static final int work_item_multi_choice = 0x7f0d0373;

  public static final int work_item_score = 0x7f0d0374;

  public static final int work_item_species_code_type = 0x7f0d0375;

  public static final int work_item_tab_layout = 0x7f0d0376;

  public static final int work_item_type = 0x7f0d0377;

  public static final int work_item_video = 0x7f0d0378;

  public static final int work_item_voice = 0x7f0d0379;

  /**
   * work_menu_group_child and work_menu_group_header (0x037a, 0x037b) have matching names under
   * main_, main_menu_group_child_new and main_menu_group_header_new at 0x0156 and 0x0157. The two
   * pairs are separate layouts with separate IDs.
   */
  public static final int work_menu_group_child = 0x7f0d037a;

  public static final int work_menu_group_header = 0x7f0d037b;

  public static final int work_menu_item = 0x7f0d037c;

  public static final int work_micor_station_recycle_list_item = 0x7f0d037d;

  public static final int work_micro_station_deploy_detail_more_menu = 0x7f0d037e;

  public static final int work_micro_stations_map = 0x7f0d037f;

  public static final int work_number_tab = 0x7f0d0380;

  public static final int work_popup_mutli_choice = 0x7f0d0381;

  public static final int work_popup_single_choice = 0x7f0d0382;

  public static final int work_popup_single_choice2 = 0x7f0d0383;

  public static final int work_popup_single_choice_title_item = 0x7f0d0384;

  public static final int work_single_choice_popup = 0x7f0d0385;

  public static final int work_single_choice_popup_item_title = 0x7f0d0386;

  /**
   * work_state_process_reject and work_state_process_undo (0x0387, 0x0388) come before
   * work_state_processed and work_state_processing (0x0389, 0x038a). The '_' after "process" sorts
   * before 'e' and 'i', and "processed" precedes "processing" because 'e' < 'i'.
   */
  public static final int work_state_process_reject = 0x7f0d0387;

  public static final int work_state_process_undo = 0x7f0d0388;

  public static final int work_state_processed = 0x7f0d0389;

  public static final int work_state_processing = 0x7f0d038a;

  public static final int work_task_list_drawerlayout = 0x7f0d038b;

  public static final int work_voice_print_monitor_deploy = 0x7f0d038c;

  public static final int work_voice_print_monitor_deploy_detail = 0x7f0d038d;

  /**
   * work_voice_print_sample_plan_detail_item (0x038e, 910) precedes
   * work_voice_print_sample_plan_item because 'd' sorts before 'i'.
   */
  public static final int work_voice_print_sample_plan_detail_item = 0x7f0d038e;

  /**
   * This is the highest index, 0x038f (911), so the table holds 912 layout IDs; as a decimal int
   * the value is 2131559311. A new layout whose name sorts after this one would take 0x0390
   * without moving any existing ID. That is the only kind of addition that leaves earlier numbers
   * alone.
   */
  public static final int work_voice_print_sample_plan_item = 0x7f0d038f;

  /**
   * The private constructor is the only one, so no code outside the class can create an instance.
   * With no instance fields or methods an instance would carry nothing anyway, and all access goes
   * through the static constants.
   */
  private R$layout() {
  }
}
