/*
 * Holds a fixed table of named int constants, one per layout name, grouped by name prefix and
 * listed in ascending name order. Nothing runs when the class loads beyond assigning the literals,
 * and no field can be reassigned because each is final. Other code reads a field by name and
 * passes the int along, so the class keeps no state and needs no call order. Every value shares
 * the upper half 0x7f0c and differs only in the lower 16 bits, which rise from 0x0000 to 0x036c
 * down the listing.
 */
package com.dravivia.dji.airport;

/**
 * Because the class is final, no subclass can add or shadow constants under this type. Together
 * with the private constructor, this makes the class a plain namespace of static fields. Each
 * field is a static final int set from a literal, so Java treats it as a compile-time constant.
 * Referencing classes embed the number itself, which means a changed value here reaches callers
 * only after they are recompiled as well.
 */
public final class R$layout {
  /**
   * First entry and lowest value. In decimal it is 0x7f * 16777216 + 0x0c * 65536 = 2130706432 +
   * 786432 = 2131492864. Every other field equals this number plus its own lower 16 bits, so the
   * next line is 2131492865. The top byte 0x7f is below 0x80, so the sign bit is clear and every
   * value in the class is positive and non-zero.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;
  /**
   * A name that extends another name with a suffix sorts directly after it and here gets the next
   * value, 0x7f0c0000 + 1. Stepping from one field to another by adding 1 is not dependable,
   * because the spacing changes wherever the listing skips values.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;
  public static final int _xpopup_attach_impl_list = 0x7f0c0002;
  public static final int _xpopup_attach_popup_view = 0x7f0c0003;
  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;
  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;
  public static final int _xpopup_center_impl_list = 0x7f0c0008;
  public static final int _xpopup_center_impl_loading = 0x7f0c0009;
  public static final int _xpopup_center_popup_view = 0x7f0c000a;
  public static final int _xpopup_divider = 0x7f0c000b;
  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;
  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;
  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
  public static final int _xpopup_position_popup_view = 0x7f0c0010;
  /**
   * This group is contiguous: 28 names take 0x7f0c0011 through 0x7f0c002c with no skipped value
   * (0x2c - 0x11 + 1 = 28). It sorts after the underscore group because '_' (0x5F) comes before
   * 'a' (0x61) in character order.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;
  public static final int abc_action_bar_up_container = 0x7f0c0012;
  public static final int abc_action_menu_item_layout = 0x7f0c0013;
  public static final int abc_action_menu_layout = 0x7f0c0014;
  public static final int abc_action_mode_bar = 0x7f0c0015;
  public static final int abc_action_mode_close_item_material = 0x7f0c0016;
  public static final int abc_activity_chooser_view = 0x7f0c0017;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
  public static final int abc_alert_dialog_material = 0x7f0c001a;
  public static final int abc_alert_dialog_title_material = 0x7f0c001b;
  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
  public static final int abc_dialog_title_material = 0x7f0c001d;
  public static final int abc_expanded_menu_layout = 0x7f0c001e;
  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
  public static final int abc_list_menu_item_icon = 0x7f0c0020;
  public static final int abc_list_menu_item_layout = 0x7f0c0021;
  public static final int abc_list_menu_item_radio = 0x7f0c0022;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
  public static final int abc_popup_menu_item_layout = 0x7f0c0024;
  public static final int abc_screen_content_include = 0x7f0c0025;
  public static final int abc_screen_simple = 0x7f0c0026;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
  public static final int abc_screen_toolbar = 0x7f0c0028;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
  public static final int abc_search_view = 0x7f0c002a;
  public static final int abc_select_dialog_material = 0x7f0c002b;
  public static final int abc_tooltip = 0x7f0c002c;
  /**
   * The step from 0x7f0c002d here to 0x7f0c002f on the next line leaves 0x7f0c002e held by no
   * field in this class. A range test such as first <= id <= last therefore does not prove that
   * some named field matches the id.
   */
  public static final int activity_base = 0x7f0c002d;
  public static final int activity_endisable_service = 0x7f0c002f;
  public static final int activity_inject_fragment = 0x7f0c0030;
  public static final int activity_main = 0x7f0c0031;
  public static final int activity_only_query_data = 0x7f0c0032;
  public static final int activity_other = 0x7f0c0033;
  /**
   * Another value is skipped just above, from 0x7f0c0033 to 0x7f0c0035. From here the values run
   * without a gap through 0x7f0c00a7: 115 names for 0xa7 - 0x35 + 1 = 115 slots.
   */
  public static final int activity_simp = 0x7f0c0035;
  public static final int airport_drone_flight_state_panel = 0x7f0c0036;
  public static final int airport_flight_line_filter_drawer = 0x7f0c0037;
  public static final int airport_flight_plan_filter_drawer = 0x7f0c0038;
  public static final int airport_project_filter_drawer = 0x7f0c0039;
  public static final int airport_project_media_filter_drawer = 0x7f0c003a;
  public static final int audio_main = 0x7f0c003b;
  public static final int audio_recording_fragment = 0x7f0c003c;
  public static final int audio_select_fragment = 0x7f0c003d;
  public static final int audio_select_item = 0x7f0c003e;
  /**
   * The largest prefix group starts here, with 91 entries from 0x7f0c003f to 0x7f0c0099 (0x99 -
   * 0x3f + 1 = 91). (value & 0xFFFF) gives a field's offset; base_rv, for example, gives 0x83 =
   * 131. Because two values are skipped earlier, base_rv sits at zero-based index 129 in the
   * listing, so an offset is not a position.
   */
  public static final int base_add_circle_view = 0x7f0c003f;
  public static final int base_add_sub_number_input = 0x7f0c0040;
  public static final int base_audio_record = 0x7f0c0041;
  public static final int base_audio_recording_fragment = 0x7f0c0042;
  public static final int base_autorun_config_hint = 0x7f0c0043;
  public static final int base_big_image_preview_activity = 0x7f0c0044;
  public static final int base_button = 0x7f0c0045;
  public static final int base_calendar_days_select_item = 0x7f0c0046;
  public static final int base_calendar_days_select_view = 0x7f0c0047;
  public static final int base_cascade_selector_view = 0x7f0c0048;
  public static final int base_code_group_view = 0x7f0c0049;
  /**
   * Callers use field names as the only key, and Java matches them exactly as written. This name
   * and base_input_comfirm_dialog further down must be referenced with this exact spelling.
   * Renaming a field breaks every reference to it at compile time rather than at run time.
   */
  public static final int base_comfirm_dialog = 0x7f0c004a;
  public static final int base_common_species_selector_item = 0x7f0c004b;
  public static final int base_date_filter_drawerlayout_pop = 0x7f0c004c;
  public static final int base_date_range_picker = 0x7f0c004d;
  public static final int base_date_time1 = 0x7f0c004e;
  public static final int base_date_time2 = 0x7f0c004f;
  public static final int base_dict_select_child_item = 0x7f0c0050;
  public static final int base_dict_select_ground_item = 0x7f0c0051;
  public static final int base_ej_datetime_picker = 0x7f0c0052;
  public static final int base_fix_track_fragment = 0x7f0c0053;
  public static final int base_fix_track_item = 0x7f0c0054;
  public static final int base_float_view = 0x7f0c0055;
  public static final int base_fragment_ai_recognize = 0x7f0c0056;
  public static final int base_fragment_common_species_selector_header = 0x7f0c0057;
  public static final int base_fragment_input_location = 0x7f0c0058;
  public static final int base_full_screen_root = 0x7f0c0059;
  public static final int base_gsyvedioplayer_video_volume_dialog_right = 0x7f0c005a;
  public static final int base_hot_item = 0x7f0c005b;
  public static final int base_image_banner_item = 0x7f0c005c;
  public static final int base_image_item = 0x7f0c005d;
  public static final int base_image_preview = 0x7f0c005e;
  /**
   * A name with a trailing 2 sorts between the plain name and its underscore variants, because '2'
   * (0x32) comes before '_' (0x5F). That is why 0x7f0c005f sits between base_image_preview at
   * 0x7f0c005e and base_image_preview_item at 0x7f0c0060.
   */
  public static final int base_image_preview2 = 0x7f0c005f;
  public static final int base_image_preview_item = 0x7f0c0060;
  public static final int base_image_preview_item2 = 0x7f0c0061;
  public static final int base_image_preview_item_audio = 0x7f0c0062;
  public static final int base_image_preview_item_image = 0x7f0c0063;
  public static final int base_image_preview_item_video = 0x7f0c0064;
  public static final int base_input_bottom_popup = 0x7f0c0065;
  public static final int base_input_comfirm_dialog = 0x7f0c0066;
  public static final int base_input_length = 0x7f0c0067;
  public static final int base_input_location = 0x7f0c0068;
  public static final int base_item_ai_recognize_result = 0x7f0c0069;
  public static final int base_item_center = 0x7f0c006a;
  public static final int base_item_img_select = 0x7f0c006b;
  public static final int base_item_img_select2 = 0x7f0c006c;
  public static final int base_item_img_select_round_corner = 0x7f0c006d;
  public static final int base_item_selector_species = 0x7f0c006e;
  public static final int base_item_text = 0x7f0c006f;
  public static final int base_item_txt_select_type_tile = 0x7f0c0070;
  public static final int base_keep_live_hint = 0x7f0c0071;
  public static final int base_keep_live_hint_item = 0x7f0c0072;
  public static final int base_keep_live_hint_item_image = 0x7f0c0073;
  public static final int base_label_multi_op_bottom_popup = 0x7f0c0074;
  public static final int base_list_item_video = 0x7f0c0075;
  public static final int base_list_top_switch_view = 0x7f0c0076;
  public static final int base_load_offline_data_popup = 0x7f0c0077;
  public static final int base_micro_station_map_detail_dialog = 0x7f0c0078;
  public static final int base_month_view = 0x7f0c0079;
  public static final int base_more_menu = 0x7f0c007a;
  public static final int base_multi_op_bottom_popup = 0x7f0c007b;
  public static final int base_multi_op_item = 0x7f0c007c;
  public static final int base_multi_op_popup_item = 0x7f0c007d;
  public static final int base_patrol_route_line_select_popup_view = 0x7f0c007e;
  public static final int base_patrol_task_select_item_child = 0x7f0c007f;
  public static final int base_patrol_task_select_item_ground = 0x7f0c0080;
  public static final int base_patrolmap_select_popup_view = 0x7f0c0081;
  public static final int base_rick_text_view = 0x7f0c0082;
  public static final int base_rv = 0x7f0c0083;
  public static final int base_search_view = 0x7f0c0084;
  public static final int base_select_dept_popup = 0x7f0c0085;
  public static final int base_single_op_bottom_popup = 0x7f0c0086;
  public static final int base_single_op_popup_item = 0x7f0c0087;
  public static final int base_smart_refresh = 0x7f0c0088;
  public static final int base_tab_item = 0x7f0c0089;
  public static final int base_tab_vp = 0x7f0c008a;
  public static final int base_task_select_item = 0x7f0c008b;
  public static final int base_tracking_notification = 0x7f0c008c;
  public static final int base_tree_node_item = 0x7f0c008d;
  public static final int base_ucrop_image = 0x7f0c008e;
  public static final int base_update_map_dialog = 0x7f0c008f;
  public static final int base_user_select_popup_view = 0x7f0c0090;
  public static final int base_user_select_popup_view_item = 0x7f0c0091;
  public static final int base_user_select_popup_view_top_item = 0x7f0c0092;
  public static final int base_video_layout_standard = 0x7f0c0093;
  public static final int base_view_file = 0x7f0c0094;
  public static final int base_vp_tab_layout = 0x7f0c0095;
  public static final int base_water_text_view = 0x7f0c0096;
  public static final int base_week_item = 0x7f0c0097;
  public static final int base_week_view = 0x7f0c0098;
  public static final int base_year_view = 0x7f0c0099;
  /**
   * Shorter prefix groups follow. Throughout the class each value is larger than the one above it,
   * so a name-ordered scan of this listing is also value-ordered. Mapping an int back to a name
   * can therefore stop as soon as the scanned value passes the target.
   */
  public static final int bonuspack_bubble = 0x7f0c009a;
  public static final int bottom_navigation_bar_container = 0x7f0c009b;
  public static final int breadcrumbs_view_dropdown_item = 0x7f0c009c;
  public static final int breadcrumbs_view_item_arrow = 0x7f0c009d;
  public static final int breadcrumbs_view_item_text = 0x7f0c009e;
  public static final int brvah_quick_view_load_more = 0x7f0c009f;
  public static final int btm_pop_select = 0x7f0c00a0;
  public static final int cast_device_chooser_dialog = 0x7f0c00a1;
  public static final int cast_expanded_controller_activity = 0x7f0c00a2;
  public static final int cast_help_text = 0x7f0c00a3;
  public static final int cast_intro_overlay = 0x7f0c00a4;
  public static final int cast_mini_controller = 0x7f0c00a5;
  public static final int cast_tracks_chooser_dialog_layout = 0x7f0c00a6;
  public static final int cast_tracks_chooser_dialog_row_layout = 0x7f0c00a7;
  /**
   * Values jump from 0x7f0c00a7 to 0x7f0c00aa here, leaving two slots with no field. The run that
   * follows is contiguous through 0x7f0c00f0: 71 names for 0xf0 - 0xaa + 1 = 71 values.
   */
  public static final int common_container = 0x7f0c00aa;
  public static final int common_loading_dialog = 0x7f0c00ab;
  public static final int common_loading_layout = 0x7f0c00ac;
  public static final int common_toolbar = 0x7f0c00ad;
  public static final int common_version_dialog = 0x7f0c00ae;
  public static final int custom_alert_dialog = 0x7f0c00af;
  public static final int custom_dialog = 0x7f0c00b0;
  public static final int design_bottom_navigation_item = 0x7f0c00b1;
  public static final int design_bottom_sheet_dialog = 0x7f0c00b2;
  public static final int design_layout_snackbar = 0x7f0c00b3;
  public static final int design_layout_snackbar_include = 0x7f0c00b4;
  public static final int design_layout_tab_icon = 0x7f0c00b5;
  public static final int design_layout_tab_text = 0x7f0c00b6;
  public static final int design_menu_item_action_area = 0x7f0c00b7;
  public static final int design_navigation_item = 0x7f0c00b8;
  public static final int design_navigation_item_header = 0x7f0c00b9;
  public static final int design_navigation_item_separator = 0x7f0c00ba;
  public static final int design_navigation_item_subheader = 0x7f0c00bb;
  public static final int design_navigation_menu = 0x7f0c00bc;
  public static final int design_navigation_menu_item = 0x7f0c00bd;
  public static final int design_text_input_end_icon = 0x7f0c00be;
  public static final int design_text_input_start_icon = 0x7f0c00bf;
  /**
   * Forty-nine entries sharing one prefix fill 0x7f0c00c0 to 0x7f0c00f0 without a skip (0xf0 -
   * 0xc0 + 1 = 49). This is the second-largest single prefix group in the class.
   */
  public static final int djiairport_air_video_float_view = 0x7f0c00c0;
  public static final int djiairport_air_video_float_view2 = 0x7f0c00c1;
  public static final int djiairport_flight_line_detail_fragment = 0x7f0c00c2;
  public static final int djiairport_flight_line_import_create_fragment = 0x7f0c00c3;
  public static final int djiairport_flight_line_list_item = 0x7f0c00c4;
  public static final int djiairport_flight_plan_create_fragment = 0x7f0c00c5;
  public static final int djiairport_flight_plan_detail_fragment = 0x7f0c00c6;
  /**
   * A trailing digit makes a separate constant, not a variant of the field above. This one has its
   * own value, 0x7f0c00c7, which no other field shares, so the two names cannot be used
   * interchangeably.
   */
  public static final int djiairport_flight_plan_detail_fragment2 = 0x7f0c00c7;
  public static final int djiairport_flight_plan_list_item = 0x7f0c00c8;
  public static final int djiairport_map_image_preview_grid_view = 0x7f0c00c9;
  public static final int djiairport_map_image_preview_item = 0x7f0c00ca;
  public static final int djiairport_media_detail_activity = 0x7f0c00cb;
  public static final int djiairport_media_detail_frament = 0x7f0c00cc;
  public static final int djiairport_media_detail_frament2 = 0x7f0c00cd;
  public static final int djiairport_media_image_detail_frament = 0x7f0c00ce;
  public static final int djiairport_media_list_fragment = 0x7f0c00cf;
  public static final int djiairport_media_video_detail_frament = 0x7f0c00d0;
  public static final int djiairport_media_video_layout_cover = 0x7f0c00d1;
  public static final int djiairport_media_vp_tab_layout = 0x7f0c00d2;
  public static final int djiairport_one_key_flight_task_create_execute_time_item = 0x7f0c00d3;
  public static final int djiairport_one_key_flight_task_create_microbase_station_item = 0x7f0c00d4;
  public static final int djiairport_one_key_flight_task_create_microbase_station_view = 0x7f0c00d5;
  public static final int djiairport_one_key_flight_task_create_strategy_continue_repeat_view = 0x7f0c00d6;
  public static final int djiairport_one_key_flight_task_create_strategy_month_day_item = 0x7f0c00d7;
  public static final int djiairport_one_key_flight_task_create_strategy_time_repeat_view = 0x7f0c00d8;
  public static final int djiairport_one_key_flight_task_create_view = 0x7f0c00d9;
  public static final int djiairport_project_air_video_line_activity = 0x7f0c00da;
  public static final int djiairport_project_air_video_line_mbs_box_view = 0x7f0c00db;
  public static final int djiairport_project_detail_fragment = 0x7f0c00dc;
  public static final int djiairport_project_device_item = 0x7f0c00dd;
  public static final int djiairport_project_list_item = 0x7f0c00de;
  public static final int djiairport_project_media_item = 0x7f0c00df;
  public static final int djiairport_project_media_level_item = 0x7f0c00e0;
  public static final int djiairport_project_number_item = 0x7f0c00e1;
  public static final int djiairport_project_share_set_fragment = 0x7f0c00e2;
  public static final int djiairport_project_weather_block_info_item = 0x7f0c00e3;
  public static final int djiairport_project_weather_block_set_fragment = 0x7f0c00e4;
  public static final int djiairport_project_workbench_activity = 0x7f0c00e5;
  public static final int djiairport_project_workbench_device_item = 0x7f0c00e6;
  public static final int djiairport_project_workbench_device_item_airport = 0x7f0c00e7;
  public static final int djiairport_project_workbench_device_item_boxrecycle = 0x7f0c00e8;
  public static final int djiairport_project_workbench_device_item_drone = 0x7f0c00e9;
  public static final int djiairport_project_workbench_device_item_header = 0x7f0c00ea;
  public static final int djiairport_refresh_list_has_toolbar_layout = 0x7f0c00eb;
  public static final int djiairport_textview_box = 0x7f0c00ec;
  public static final int djiairport_video_layout_cover = 0x7f0c00ed;
  public static final int djiairport_video_line_float1 = 0x7f0c00ee;
  public static final int djiairport_workbench_float_bottom_menu = 0x7f0c00ef;
  public static final int djiairport_workbench_layout = 0x7f0c00f0;
  /**
   * The jump from 0x7f0c00f0 to 0x7f0c00fc leaves eleven values with no field (0xf1 through 0xfb).
   * From here twelve names run contiguously up to 0x7f0c0107.
   */
  public static final int empty_layout = 0x7f0c00fc;
  public static final int exo_legacy_player_control_view = 0x7f0c00fd;
  public static final int exo_list_divider = 0x7f0c00fe;
  public static final int exo_player_control_ffwd_button = 0x7f0c00ff;
  public static final int exo_player_control_rewind_button = 0x7f0c0100;
  public static final int exo_player_control_view = 0x7f0c0101;
  public static final int exo_player_view = 0x7f0c0102;
  public static final int exo_styled_settings_list = 0x7f0c0103;
  public static final int exo_styled_settings_list_item = 0x7f0c0104;
  public static final int exo_styled_sub_settings_list_item = 0x7f0c0105;
  public static final int exo_track_selection_dialog = 0x7f0c0106;
  public static final int fixed_bottom_navigation_item = 0x7f0c0107;
  /**
   * The value 0x7f0c0108 is skipped just above. Five contiguous names then reach 0x7f0c010d before
   * the next line jumps to 0x7f0c0139, leaving 43 values (0x10e through 0x138) with no field.
   */
  public static final int group_adapter_default_empty_view = 0x7f0c0109;
  public static final int gv_filter_image = 0x7f0c010a;
  public static final int hwpush_trans_activity = 0x7f0c010b;
  public static final int include_pickerview_topbar = 0x7f0c010c;
  public static final int info_audio_play_layout = 0x7f0c010d;
  /**
   * Thirteen names run contiguously from 0x7f0c0139 to 0x7f0c0145. This field's offset of 0x139 =
   * 313 is already well above its zero-based index of 254 in the listing.
   */
  public static final int item_btm_mutil_select = 0x7f0c0139;
  public static final int item_btm_single_select = 0x7f0c013a;
  public static final int item_img_select = 0x7f0c013b;
  public static final int item_mutil_select_checkbox = 0x7f0c013c;
  public static final int item_picture_adapter = 0x7f0c013d;
  public static final int item_single_select_hint_text_arrow = 0x7f0c013e;
  public static final int item_video_adapter = 0x7f0c013f;
  public static final int item_voice_adapter = 0x7f0c0140;
  public static final int layout_basepickerview = 0x7f0c0141;
  public static final int layout_number = 0x7f0c0142;
  public static final int layout_video_number = 0x7f0c0143;
  public static final int line_h_0_5dp = 0x7f0c0144;
  public static final int line_h_1dp = 0x7f0c0145;
  /**
   * Names that continue with a digit, such as m3_, sort before main because '3' (0x33) precedes
   * 'a' (0x61). The short run 0x7f0c014e to 0x7f0c0153 ends at main.
   */
  public static final int m3_alert_dialog = 0x7f0c014e;
  public static final int m3_alert_dialog_actions = 0x7f0c014f;
  public static final int m3_alert_dialog_title = 0x7f0c0150;
  public static final int m3_auto_complete_simple_item = 0x7f0c0151;
  public static final int m3_side_sheet_dialog = 0x7f0c0152;
  public static final int main = 0x7f0c0153;
  /**
   * From 0x7f0c0153 to 0x7f0c01b4 the listing jumps by 0x61 = 97, so the 96 values in between have
   * no field. This field's offset, 0x1b4 = 436, is far above its zero-based index of 273.
   */
  public static final int material_chip_input_combo = 0x7f0c01b4;
  public static final int material_clock_display = 0x7f0c01b5;
  public static final int material_clock_display_divider = 0x7f0c01b6;
  public static final int material_clock_period_toggle = 0x7f0c01b7;
  public static final int material_clock_period_toggle_land = 0x7f0c01b8;
  public static final int material_clockface_textview = 0x7f0c01b9;
  public static final int material_clockface_view = 0x7f0c01ba;
  public static final int material_radial_view_group = 0x7f0c01bb;
  public static final int material_textinput_timepicker = 0x7f0c01bc;
  public static final int material_time_chip = 0x7f0c01bd;
  public static final int material_time_input = 0x7f0c01be;
  public static final int material_timepicker = 0x7f0c01bf;
  public static final int material_timepicker_dialog = 0x7f0c01c0;
  public static final int material_timepicker_textinput_display = 0x7f0c01c1;
  /**
   * Nine contiguous names run from 0x7f0c01cf to 0x7f0c01d7. They sort after the group above
   * because the second characters compare 'e' after 'a'.
   */
  public static final int media3_notification_media_action = 0x7f0c01cf;
  public static final int media3_notification_media_cancel_action = 0x7f0c01d0;
  public static final int media3_notification_template_big_media = 0x7f0c01d1;
  public static final int media3_notification_template_big_media_custom = 0x7f0c01d2;
  public static final int media3_notification_template_big_media_narrow = 0x7f0c01d3;
  public static final int media3_notification_template_big_media_narrow_custom = 0x7f0c01d4;
  public static final int media3_notification_template_lines_media = 0x7f0c01d5;
  public static final int media3_notification_template_media = 0x7f0c01d6;
  public static final int media3_notification_template_media_custom = 0x7f0c01d7;
  /**
   * Fifteen contiguous names run from 0x7f0c01ee to 0x7f0c01fc (0xe + 1 = 15). The single value
   * 0x7f0c01fd just after the group has no field.
   */
  public static final int mr_cast_dialog = 0x7f0c01ee;
  public static final int mr_cast_group_item = 0x7f0c01ef;
  public static final int mr_cast_group_volume_item = 0x7f0c01f0;
  public static final int mr_cast_header_item = 0x7f0c01f1;
  public static final int mr_cast_media_metadata = 0x7f0c01f2;
  public static final int mr_cast_route_item = 0x7f0c01f3;
  public static final int mr_chooser_dialog = 0x7f0c01f4;
  public static final int mr_chooser_list_item = 0x7f0c01f5;
  public static final int mr_controller_material_dialog_b = 0x7f0c01f6;
  public static final int mr_controller_volume_item = 0x7f0c01f7;
  public static final int mr_picker_dialog = 0x7f0c01f8;
  public static final int mr_picker_header_item = 0x7f0c01f9;
  public static final int mr_picker_route_item = 0x7f0c01fa;
  public static final int mr_playback_control = 0x7f0c01fb;
  public static final int mr_volume_control = 0x7f0c01fc;
  /**
   * This is the longest run after the opening block: 47 names from 0x7f0c01fe through 0x7f0c022c
   * with no skipped value (0x22c - 0x1fe + 1 = 47). The run crosses from one prefix group into the
   * next at 0x7f0c021e without a gap.
   */
  public static final int mtrl_alert_dialog = 0x7f0c01fe;
  public static final int mtrl_alert_dialog_actions = 0x7f0c01ff;
  public static final int mtrl_alert_dialog_title = 0x7f0c0200;
  public static final int mtrl_alert_select_dialog_item = 0x7f0c0201;
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0202;
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0203;
  public static final int mtrl_auto_complete_simple_item = 0x7f0c0204;
  public static final int mtrl_calendar_day = 0x7f0c0205;
  public static final int mtrl_calendar_day_of_week = 0x7f0c0206;
  public static final int mtrl_calendar_days_of_week = 0x7f0c0207;
  public static final int mtrl_calendar_horizontal = 0x7f0c0208;
  public static final int mtrl_calendar_month = 0x7f0c0209;
  public static final int mtrl_calendar_month_labeled = 0x7f0c020a;
  public static final int mtrl_calendar_month_navigation = 0x7f0c020b;
  public static final int mtrl_calendar_months = 0x7f0c020c;
  public static final int mtrl_calendar_vertical = 0x7f0c020d;
  public static final int mtrl_calendar_year = 0x7f0c020e;
  public static final int mtrl_layout_snackbar = 0x7f0c020f;
  public static final int mtrl_layout_snackbar_include = 0x7f0c0210;
  public static final int mtrl_navigation_rail_item = 0x7f0c0211;
  public static final int mtrl_picker_actions = 0x7f0c0212;
  public static final int mtrl_picker_dialog = 0x7f0c0213;
  public static final int mtrl_picker_fullscreen = 0x7f0c0214;
  public static final int mtrl_picker_header_dialog = 0x7f0c0215;
  public static final int mtrl_picker_header_fullscreen = 0x7f0c0216;
  public static final int mtrl_picker_header_selection_text = 0x7f0c0217;
  public static final int mtrl_picker_header_title_text = 0x7f0c0218;
  public static final int mtrl_picker_header_toggle = 0x7f0c0219;
  public static final int mtrl_picker_text_input_date = 0x7f0c021a;
  public static final int mtrl_picker_text_input_date_range = 0x7f0c021b;
  public static final int mtrl_search_bar = 0x7f0c021c;
  public static final int mtrl_search_view = 0x7f0c021d;
  public static final int notification_action = 0x7f0c021e;
  public static final int notification_action_tombstone = 0x7f0c021f;
  public static final int notification_media_action = 0x7f0c0220;
  public static final int notification_media_cancel_action = 0x7f0c0221;
  public static final int notification_template_big_media = 0x7f0c0222;
  public static final int notification_template_big_media_custom = 0x7f0c0223;
  public static final int notification_template_big_media_narrow = 0x7f0c0224;
  public static final int notification_template_big_media_narrow_custom = 0x7f0c0225;
  public static final int notification_template_custom_big = 0x7f0c0226;
  public static final int notification_template_icon_group = 0x7f0c0227;
  public static final int notification_template_lines_media = 0x7f0c0228;
  public static final int notification_template_media = 0x7f0c0229;
  public static final int notification_template_media_custom = 0x7f0c022a;
  public static final int notification_template_part_chronometer = 0x7f0c022b;
  public static final int notification_template_part_time = 0x7f0c022c;
  /**
   * After 0x7f0c022c the next value is 0x7f0c0247, a step of 0x1b = 27 that leaves 26 values with
   * no field. Five names then run contiguously to 0x7f0c024b.
   */
  public static final int permissionx_default_dialog_layout = 0x7f0c0247;
  public static final int permissionx_permission_item = 0x7f0c0248;
  public static final int pickerview_options = 0x7f0c0249;
  public static final int pickerview_time = 0x7f0c024a;
  public static final int picture_camera_view = 0x7f0c024b;
  /**
   * Thirty-three names run contiguously from 0x7f0c0254 to 0x7f0c0274 (0x20 + 1 = 33). The
   * preceding jump skips the eight values 0x24c through 0x253.
   */
  public static final int ps_activity_container = 0x7f0c0254;
  public static final int ps_album_folder_item = 0x7f0c0255;
  public static final int ps_alert_dialog = 0x7f0c0256;
  public static final int ps_bottom_nav_bar = 0x7f0c0257;
  public static final int ps_common_dialog = 0x7f0c0258;
  public static final int ps_complete_selected_layout = 0x7f0c0259;
  public static final int ps_custom_album_folder_item = 0x7f0c025a;
  public static final int ps_custom_bottom_nav_bar = 0x7f0c025b;
  public static final int ps_custom_complete_selected_layout = 0x7f0c025c;
  public static final int ps_custom_fragment_preview = 0x7f0c025d;
  public static final int ps_custom_fragment_selector = 0x7f0c025e;
  public static final int ps_custom_item_grid_audio = 0x7f0c025f;
  public static final int ps_custom_item_grid_image = 0x7f0c0260;
  public static final int ps_custom_item_grid_video = 0x7f0c0261;
  public static final int ps_custom_preview_gallery_item = 0x7f0c0262;
  public static final int ps_custom_preview_image = 0x7f0c0263;
  public static final int ps_custom_preview_video = 0x7f0c0264;
  public static final int ps_custom_title_bar = 0x7f0c0265;
  public static final int ps_dialog_camera_selected = 0x7f0c0266;
  public static final int ps_empty = 0x7f0c0267;
  public static final int ps_fragment_preview = 0x7f0c0268;
  public static final int ps_fragment_selector = 0x7f0c0269;
  public static final int ps_item_grid_audio = 0x7f0c026a;
  public static final int ps_item_grid_camera = 0x7f0c026b;
  public static final int ps_item_grid_image = 0x7f0c026c;
  public static final int ps_item_grid_video = 0x7f0c026d;
  public static final int ps_preview_audio = 0x7f0c026e;
  public static final int ps_preview_gallery_item = 0x7f0c026f;
  public static final int ps_preview_image = 0x7f0c0270;
  public static final int ps_preview_video = 0x7f0c0271;
  public static final int ps_remind_dialog = 0x7f0c0272;
  public static final int ps_title_bar = 0x7f0c0273;
  public static final int ps_window_folder = 0x7f0c0274;
  /**
   * Seven contiguous names run from 0x7f0c0280 to 0x7f0c0286. The next line then jumps to
   * 0x7f0c02ca, leaving the 67 values 0x287 through 0x2c9 with no field.
   */
  public static final int select_dialog_item_material = 0x7f0c0280;
  public static final int select_dialog_multichoice_material = 0x7f0c0281;
  public static final int select_dialog_singlechoice_material = 0x7f0c0282;
  public static final int sh_default_progress_layout = 0x7f0c0283;
  public static final int sh_item_photoview = 0x7f0c0284;
  public static final int sh_layout_preview = 0x7f0c0285;
  public static final int shifting_bottom_navigation_item = 0x7f0c0286;
  public static final int srl_classics_footer = 0x7f0c02ca;
  public static final int support_simple_spinner_dropdown_item = 0x7f0c02cb;
  public static final int tab_layout = 0x7f0c02cc;
  /**
   * Eleven contiguous names run from 0x7f0c02d7 to 0x7f0c02e1. After them, the three values 0x2e2
   * through 0x2e4 have no field before the group below.
   */
  public static final int ucrop_activity_multiple = 0x7f0c02d7;
  public static final int ucrop_activity_photobox = 0x7f0c02d8;
  public static final int ucrop_aspect_ratio = 0x7f0c02d9;
  public static final int ucrop_controls = 0x7f0c02da;
  public static final int ucrop_fragment_photobox = 0x7f0c02db;
  public static final int ucrop_gallery_adapter_item = 0x7f0c02dc;
  public static final int ucrop_layout_rotate_wheel = 0x7f0c02dd;
  public static final int ucrop_layout_scale_wheel = 0x7f0c02de;
  public static final int ucrop_view = 0x7f0c02df;
  public static final int utils_toast_view = 0x7f0c02e0;
  public static final int video_brightness = 0x7f0c02e1;
  /**
   * Eight contiguous names run from 0x7f0c02e5 to 0x7f0c02ec. The step to the last field, 0x36c -
   * 0x2ec = 0x80 = 128, is the second-largest in the class.
   */
  public static final int video_layout_ad = 0x7f0c02e5;
  public static final int video_layout_custom = 0x7f0c02e6;
  public static final int video_layout_normal = 0x7f0c02e7;
  public static final int video_layout_sample_ad = 0x7f0c02e8;
  public static final int video_layout_standard = 0x7f0c02e9;
  public static final int video_progress_dialog = 0x7f0c02ea;
  public static final int video_volume_dialog = 0x7f0c02eb;
  public static final int view_sync_result = 0x7f0c02ec;
  /**
   * This is the last field and the highest value, 0x7f0c036c, which is 2131492864 + 876 =
   * 2131493740 in decimal. The class has 426 fields spread over offsets 0 to 876, so 451 of the
   * 877 possible lower-bit values in that span have no field.
   */
  public static final int work_id_edit_popup = 0x7f0c036c;

  /**
   * With a private no-arg constructor, nothing outside the class can create an instance, and
   * nothing inside creates one, so all access goes through the static fields. Without this
   * constructor, Java would add a public default constructor and allow instances.
   */
  private R$layout() {}
}
