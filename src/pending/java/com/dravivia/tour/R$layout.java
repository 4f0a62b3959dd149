/*
 * Maps each layout name to a fixed int id, giving code a compile-time constant to use wherever a
 * layout is requested by number. Every value shares the upper half 0x7f0d. The lower 16 bits rise
 * strictly from the first declaration to the last, so the names are in ascending order of both
 * spelling and value, and no two names share a value. The rise is not by one throughout: runs of
 * consecutive values are separated by skipped ranges, so an id can never be computed from a
 * neighbour. The class holds no state and does no work at run time.
 */
package com.dravivia.tour;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and is used only through its static fields. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. javac copies the number into every class
 * that reads it, so changing a value here has no effect on callers that were already compiled
 * until they are rebuilt too.
 */
public final class R$layout {
  /**
   * This is the lowest value in the class. 0x7f0d0000 is 127 × 16777216 + 13 × 65536 = 2130706432
   * + 851968 = 2131558400 in decimal, and its low half is zero. The top byte 0x7f is below 0x80,
   * so this value and every later one stay positive as a Java int.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * The step from the previous field is exactly one here (0x7f0d0001 − 0x7f0d0000 = 1). The first
   * 45 names continue that way up to 0x7f0d002c. Later sections skip values, so offset arithmetic
   * between two ids cannot be relied on.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static final int _xpopup_center_impl_list = 0x7f0d0008;

  public static final int _xpopup_center_impl_loading = 0x7f0d0009;

  public static final int _xpopup_center_popup_view = 0x7f0d000a;

  public static final int _xpopup_divider = 0x7f0d000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  public static final int _xpopup_position_popup_view = 0x7f0d0010;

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

  public static final int abc_screen_simple = 0x7f0d0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

  public static final int abc_screen_toolbar = 0x7f0d0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

  public static final int abc_search_view = 0x7f0d002a;

  public static final int abc_select_dialog_material = 0x7f0d002b;

  public static final int abc_tooltip = 0x7f0d002c;

  /**
   * This is the first break in the sequence. This field is 0x7f0d002d and the next field holds
   * 0x7f0d002f, so 0x7f0d002e belongs to no name in this class. A lookup by a value in such a gap
   * matches none of these fields.
   */
  public static final int activity_base = 0x7f0d002d;

  public static final int activity_endisable_service = 0x7f0d002f;

  public static final int activity_inject_fragment = 0x7f0d0030;

  public static final int activity_main = 0x7f0d0031;

  public static final int activity_only_query_data = 0x7f0d0032;

  public static final int activity_other = 0x7f0d0033;

  /**
   * Value 0x0035 is followed by 0x003b at the next field, a jump of six. The five values 0x0036
   * through 0x003a have no name here.
   */
  public static final int activity_simp = 0x7f0d0035;

  public static final int audio_main = 0x7f0d003b;

  /**
   * audio_recording_fragment (0x003c) and base_audio_recording_fragment (0x0042) differ only by a
   * prefix, yet they are separate constants six apart. Both are plain ints, so picking the wrong
   * one compiles without complaint.
   */
  public static final int audio_recording_fragment = 0x7f0d003c;

  public static final int audio_select_fragment = 0x7f0d003d;

  public static final int audio_select_item = 0x7f0d003e;

  /**
   * This opens a run in which each field is exactly one above the last, from 0x7f0d003f to
   * base_year_view at 0x7f0d0099. That is 0x99 − 0x3f = 0x5a = 90 steps, so 91 names in unbroken
   * sequence.
   */
  public static final int base_add_circle_view = 0x7f0d003f;

  public static final int base_add_sub_number_input = 0x7f0d0040;

  public static final int base_audio_record = 0x7f0d0041;

  public static final int base_audio_recording_fragment = 0x7f0d0042;

  public static final int base_autorun_config_hint = 0x7f0d0043;

  public static final int base_big_image_preview_activity = 0x7f0d0044;

  public static final int base_button = 0x7f0d0045;

  public static final int base_calendar_days_select_item = 0x7f0d0046;

  public static final int base_calendar_days_select_view = 0x7f0d0047;

  public static final int base_cascade_selector_view = 0x7f0d0048;

  public static final int base_code_group_view = 0x7f0d0049;

  /**
   * Fields are ordered by their exact spelling as written. base_comfirm_dialog (0x004a) comes
   * before base_common_species_selector_item (0x004b) because "comf" sorts before "comm". Renaming
   * a field in the source changes where it sorts but not, by itself, its value.
   */
  public static final int base_comfirm_dialog = 0x7f0d004a;

  public static final int base_common_species_selector_item = 0x7f0d004b;

  public static final int base_date_filter_drawerlayout_pop = 0x7f0d004c;

  public static final int base_date_range_picker = 0x7f0d004d;

  /**
   * base_date_time1 and base_date_time2 differ only in the final digit. They hold the adjacent
   * values 0x004e and 0x004f, so a slip in that digit quietly selects the neighbouring layout.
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

  /**
   * Suffixed names follow the same pattern. base_image_preview is 0x005e and base_image_preview2
   * is 0x005f, and the item variants just below pair up the same way (0x0060 and 0x0061).
   */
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
   * This is the last value of the unbroken base run, 0x0099. The next field continues without a
   * gap at 0x009a.
   */
  public static final int base_year_view = 0x7f0d0099;

  public static final int bonuspack_bubble = 0x7f0d009a;

  public static final int bottom_navigation_bar_container = 0x7f0d009b;

  public static final int breadcrumbs_view_dropdown_item = 0x7f0d009c;

  public static final int breadcrumbs_view_item_arrow = 0x7f0d009d;

  public static final int breadcrumbs_view_item_text = 0x7f0d009e;

  public static final int brvah_quick_view_load_more = 0x7f0d009f;

  public static final int btm_pop_select = 0x7f0d00a0;

  /**
   * The cast names take seven consecutive values, 0x00a1 through 0x00a7. After them the sequence
   * skips 0x00a8 and 0x00a9 before common_container.
   */
  public static final int cast_device_chooser_dialog = 0x7f0d00a1;

  public static final int cast_expanded_controller_activity = 0x7f0d00a2;

  public static final int cast_help_text = 0x7f0d00a3;

  public static final int cast_intro_overlay = 0x7f0d00a4;

  public static final int cast_mini_controller = 0x7f0d00a5;

  public static final int cast_tracks_chooser_dialog_layout = 0x7f0d00a6;

  public static final int cast_tracks_chooser_dialog_row_layout = 0x7f0d00a7;

  /**
   * 0x00aa follows 0x00a7 at the field above, so the two values in between have no name here.
   */
  public static final int common_container = 0x7f0d00aa;

  public static final int common_loading_dialog = 0x7f0d00ab;

  public static final int common_loading_layout = 0x7f0d00ac;

  public static final int common_toolbar = 0x7f0d00ad;

  public static final int common_version_dialog = 0x7f0d00ae;

  public static final int custom_alert_dialog = 0x7f0d00af;

  public static final int custom_dialog = 0x7f0d00b0;

  /**
   * This starts fifteen consecutive design names, 0x00b1 to 0x00bf, which is 0xbf − 0xb1 = 14
   * steps.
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
   * This is the largest jump so far. The field above ends at 0x00bf and this one holds 0x00fc, a
   * difference of 0x3d = 61, which leaves 60 values with no name in this class.
   */
  public static final int empty_layout = 0x7f0d00fc;

  public static final int exo_legacy_player_control_view = 0x7f0d00fd;

  public static final int exo_list_divider = 0x7f0d00fe;

  public static final int exo_player_control_ffwd_button = 0x7f0d00ff;

  public static final int exo_player_control_rewind_button = 0x7f0d0100;

  public static final int exo_player_control_view = 0x7f0d0101;

  public static final int exo_player_view = 0x7f0d0102;

  public static final int exo_styled_settings_list = 0x7f0d0103;

  public static final int exo_styled_settings_list_item = 0x7f0d0104;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d0105;

  public static final int exo_track_selection_dialog = 0x7f0d0106;

  public static final int fixed_bottom_navigation_item = 0x7f0d0107;

  /**
   * fixed_bottom_navigation_item holds 0x0107 and this field holds 0x0109, so 0x0108 is skipped.
   */
  public static final int group_adapter_default_empty_view = 0x7f0d0109;

  public static final int gv_filter_image = 0x7f0d010a;

  public static final int hwpush_trans_activity = 0x7f0d010b;

  public static final int include_pickerview_topbar = 0x7f0d010c;

  public static final int info_audio_play_layout = 0x7f0d010d;

  /**
   * This field follows info_audio_play_layout (0x010d) with 0x0139, a jump of 0x2c = 44.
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

  public static final int line_h_0_5dp = 0x7f0d0144;

  public static final int line_h_1dp = 0x7f0d0145;

  /**
   * Going from 0x0145 at the field above to 0x014e here skips eight values.
   */
  public static final int m3_alert_dialog = 0x7f0d014e;

  public static final int m3_alert_dialog_actions = 0x7f0d014f;

  public static final int m3_alert_dialog_title = 0x7f0d0150;

  public static final int m3_auto_complete_simple_item = 0x7f0d0151;

  public static final int m3_side_sheet_dialog = 0x7f0d0152;

  /**
   * main (0x0153) is a different constant from activity_main (0x0031). The two share no value even
   * though their spellings overlap.
   */
  public static final int main = 0x7f0d0153;

  /**
   * After main the values jump from 0x0153 to 0x01b4, a difference of 0x61 = 97.
   */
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
   * The material names end at 0x01c1, and this run of nine media3 names begins at 0x01cf, a
   * difference of 14. media3_notification_template_big_media is 0x01d1, while
   * notification_template_big_media further down is 0x0222, so the prefix alone decides which
   * constant is used.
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
   * Going from 0x01d7 to 0x01ee is a difference of 0x17 = 23. The mr names then run consecutively
   * up to 0x01fc.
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

  /**
   * mr_volume_control holds 0x01fc and this field holds 0x01fe, so 0x01fd is skipped. The mtrl
   * names from here run consecutively to 0x021d.
   */
  public static final int mtrl_alert_dialog = 0x7f0d01fe;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01ff;

  public static final int mtrl_alert_dialog_title = 0x7f0d0200;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0201;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0202;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0203;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d0204;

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
   * The notification names continue directly after the mtrl run, at 0x021e, with no gap.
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
   * Going from 0x022c at the field above to 0x0247 is a difference of 0x1b = 27, so 26 values are
   * skipped.
   */
  public static final int permissionx_default_dialog_layout = 0x7f0d0247;

  public static final int permissionx_permission_item = 0x7f0d0248;

  public static final int pickerview_options = 0x7f0d0249;

  public static final int pickerview_time = 0x7f0d024a;

  public static final int picture_camera_view = 0x7f0d024b;

  /**
   * The sequence jumps by nine here, from 0x024b to 0x0254. The ps names then take 33 consecutive
   * values, ending at 0x0274.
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
   * The ps run ends at 0x0274 and this field is 0x0280, a difference of 12.
   */
  public static final int select_dialog_item_material = 0x7f0d0280;

  public static final int select_dialog_multichoice_material = 0x7f0d0281;

  public static final int select_dialog_singlechoice_material = 0x7f0d0282;

  public static final int sh_default_progress_layout = 0x7f0d0283;

  public static final int sh_item_photoview = 0x7f0d0284;

  public static final int sh_layout_preview = 0x7f0d0285;

  public static final int shifting_bottom_navigation_item = 0x7f0d0286;

  /**
   * Going from 0x0286 at the field above to 0x02ca here is a difference of 0x44 = 68.
   */
  public static final int srl_classics_footer = 0x7f0d02ca;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d02cb;

  public static final int tab_layout = 0x7f0d02cc;

  /**
   * Ten tour_resource names occupy the consecutive values 0x02cd through 0x02d6.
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

  public static final int video_brightness = 0x7f0d02e1;

  /**
   * Going from 0x02e1 at video_brightness to 0x02e5 here skips three values.
   */
  public static final int video_layout_ad = 0x7f0d02e5;

  public static final int video_layout_custom = 0x7f0d02e6;

  public static final int video_layout_normal = 0x7f0d02e7;

  public static final int video_layout_sample_ad = 0x7f0d02e8;

  public static final int video_layout_standard = 0x7f0d02e9;

  public static final int video_progress_dialog = 0x7f0d02ea;

  public static final int video_volume_dialog = 0x7f0d02eb;

  public static final int view_sync_result = 0x7f0d02ec;

  /**
   * This is the highest value and the last field. 0x7f0d036c follows 0x7f0d02ec at the field above
   * by 0x80 = 128. In decimal it is 2131558400 + 876 = 2131559276, still below Integer.MAX_VALUE,
   * which is 2147483647.
   */
  public static final int work_id_edit_popup = 0x7f0d036c;

  /**
   * The only constructor is private and nothing in the class calls it, so no instance can exist.
   * Without it, Java would supply a public default constructor that lets other code create empty
   * instances.
   */
  private R$layout() {}
}
