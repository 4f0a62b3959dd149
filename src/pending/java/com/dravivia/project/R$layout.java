/*
 * Maps each layout name to a fixed int resource ID, one public static final field per layout, for
 * code that passes these IDs to layout-loading APIs such as setContentView or
 * LayoutInflater.inflate. Most fields get their value from a literal initializer, which makes each
 * a compile-time constant that the Java compiler copies into every class that reads it. A small
 * project_ group is instead declared blank and assigned in the static initializer at the end, so
 * callers read those values from this class at run time. The class holds no other state and has no
 * methods to call.
 */
package com.dravivia.project;

import androidx.annotation.LayoutRes;

/**
 * The class is final and its only constructor is private, so it is never instantiated or extended
 * and serves only as a namespace for the constants. Fields are listed in name order, and their
 * values rise in that same order, with runs of consecutive numbers broken by jumps, so neither the
 * order nor the spacing of values can be used to compute one ID from another.
 */
public final class R$layout {
  @LayoutRes
  public static final int _xpopup_adapter_text = 2131558400;

  @LayoutRes
  public static final int _xpopup_adapter_text_match = 2131558401;

  @LayoutRes
  public static final int _xpopup_attach_impl_list = 2131558402;

  @LayoutRes
  public static final int _xpopup_attach_popup_view = 2131558403;

  /**
   * The _xpopup_ fields form one unbroken run from 2131558400 to 2131558416, seventeen values
   * rising by one per field in declaration order.
   */
  @LayoutRes
  public static final int _xpopup_bottom_impl_list = 2131558404;

  @LayoutRes
  public static final int _xpopup_bottom_popup_view = 2131558405;

  @LayoutRes
  public static final int _xpopup_bubble_attach_popup_view = 2131558406;

  @LayoutRes
  public static final int _xpopup_center_impl_confirm = 2131558407;

  @LayoutRes
  public static final int _xpopup_center_impl_list = 2131558408;

  @LayoutRes
  public static final int _xpopup_center_impl_loading = 2131558409;

  @LayoutRes
  public static final int _xpopup_center_popup_view = 2131558410;

  @LayoutRes
  public static final int _xpopup_divider = 2131558411;

  @LayoutRes
  public static final int _xpopup_drawer_popup_view = 2131558412;

  @LayoutRes
  public static final int _xpopup_fullscreen_popup_view = 2131558413;

  @LayoutRes
  public static final int _xpopup_image_viewer_popup_view = 2131558414;

  @LayoutRes
  public static final int _xpopup_partshadow_popup_view = 2131558415;

  @LayoutRes
  public static final int _xpopup_position_popup_view = 2131558416;

  /**
   * The abc_ fields continue straight on from the last _xpopup_ value, 2131558416, and run without
   * a break from 2131558417 to 2131558444, twenty-eight fields in all.
   */
  @LayoutRes
  public static final int abc_action_bar_title_item = 2131558417;

  @LayoutRes
  public static final int abc_action_bar_up_container = 2131558418;

  @LayoutRes
  public static final int abc_action_menu_item_layout = 2131558419;

  @LayoutRes
  public static final int abc_action_menu_layout = 2131558420;

  @LayoutRes
  public static final int abc_action_mode_bar = 2131558421;

  @LayoutRes
  public static final int abc_action_mode_close_item_material = 2131558422;

  @LayoutRes
  public static final int abc_activity_chooser_view = 2131558423;

  @LayoutRes
  public static final int abc_activity_chooser_view_list_item = 2131558424;

  @LayoutRes
  public static final int abc_alert_dialog_button_bar_material = 2131558425;

  @LayoutRes
  public static final int abc_alert_dialog_material = 2131558426;

  @LayoutRes
  public static final int abc_alert_dialog_title_material = 2131558427;

  @LayoutRes
  public static final int abc_cascading_menu_item_layout = 2131558428;

  @LayoutRes
  public static final int abc_dialog_title_material = 2131558429;

  @LayoutRes
  public static final int abc_expanded_menu_layout = 2131558430;

  @LayoutRes
  public static final int abc_list_menu_item_checkbox = 2131558431;

  @LayoutRes
  public static final int abc_list_menu_item_icon = 2131558432;

  @LayoutRes
  public static final int abc_list_menu_item_layout = 2131558433;

  @LayoutRes
  public static final int abc_list_menu_item_radio = 2131558434;

  @LayoutRes
  public static final int abc_popup_menu_header_item_layout = 2131558435;

  @LayoutRes
  public static final int abc_popup_menu_item_layout = 2131558436;

  @LayoutRes
  public static final int abc_screen_content_include = 2131558437;

  @LayoutRes
  public static final int abc_screen_simple = 2131558438;

  @LayoutRes
  public static final int abc_screen_simple_overlay_action_mode = 2131558439;

  @LayoutRes
  public static final int abc_screen_toolbar = 2131558440;

  @LayoutRes
  public static final int abc_search_dropdown_item_icons_2line = 2131558441;

  @LayoutRes
  public static final int abc_search_view = 2131558442;

  @LayoutRes
  public static final int abc_select_dialog_material = 2131558443;

  @LayoutRes
  public static final int abc_tooltip = 2131558444;

  /**
   * The activity_ fields take 2131558445 through 2131558453, nine consecutive values that follow
   * directly from abc_tooltip at 2131558444.
   */
  @LayoutRes
  public static final int activity_base = 2131558445;

  @LayoutRes
  public static final int activity_camera_scan = 2131558446;

  @LayoutRes
  public static final int activity_endisable_service = 2131558447;

  @LayoutRes
  public static final int activity_inject_fragment = 2131558448;

  @LayoutRes
  public static final int activity_main = 2131558449;

  @LayoutRes
  public static final int activity_only_query_data = 2131558450;

  @LayoutRes
  public static final int activity_other = 2131558451;

  @LayoutRes
  public static final int activity_scan_result = 2131558452;

  /**
   * activity_simp is 2131558453, but the next field, audio_main, is 2131558459, a jump of six,
   * which is why adjacent names must not be assumed to hold adjacent values.
   */
  @LayoutRes
  public static final int activity_simp = 2131558453;

  /**
   * The audio_ fields restart the step-of-one pattern at 2131558459 and run to 2131558462, four
   * values, before the base_ run begins at 2131558463.
   */
  @LayoutRes
  public static final int audio_main = 2131558459;

  @LayoutRes
  public static final int audio_recording_fragment = 2131558460;

  @LayoutRes
  public static final int audio_select_fragment = 2131558461;

  @LayoutRes
  public static final int audio_select_item = 2131558462;

  /**
   * The base_ fields form the longest unbroken run here, from 2131558463 to 2131558553, ninety-one
   * fields each one above the last. Names ending in 1, 2 or other suffixes, such as
   * base_date_time1 and base_date_time2, are separate layouts with separate IDs, 2131558478 and
   * 2131558479.
   */
  @LayoutRes
  public static final int base_add_circle_view = 2131558463;

  @LayoutRes
  public static final int base_add_sub_number_input = 2131558464;

  @LayoutRes
  public static final int base_audio_record = 2131558465;

  @LayoutRes
  public static final int base_audio_recording_fragment = 2131558466;

  @LayoutRes
  public static final int base_autorun_config_hint = 2131558467;

  @LayoutRes
  public static final int base_big_image_preview_activity = 2131558468;

  @LayoutRes
  public static final int base_button = 2131558469;

  @LayoutRes
  public static final int base_calendar_days_select_item = 2131558470;

  @LayoutRes
  public static final int base_calendar_days_select_view = 2131558471;

  @LayoutRes
  public static final int base_cascade_selector_view = 2131558472;

  @LayoutRes
  public static final int base_code_group_view = 2131558473;

  @LayoutRes
  public static final int base_comfirm_dialog = 2131558474;

  @LayoutRes
  public static final int base_common_species_selector_item = 2131558475;

  @LayoutRes
  public static final int base_date_filter_drawerlayout_pop = 2131558476;

  @LayoutRes
  public static final int base_date_range_picker = 2131558477;

  /**
   * base_date_time1 and base_date_time2 are distinct fields with adjacent values 2131558478 and
   * 2131558479; the numeric suffix is part of the name, not an index that can be computed.
   */
  @LayoutRes
  public static final int base_date_time1 = 2131558478;

  @LayoutRes
  public static final int base_date_time2 = 2131558479;

  @LayoutRes
  public static final int base_dict_select_child_item = 2131558480;

  @LayoutRes
  public static final int base_dict_select_ground_item = 2131558481;

  @LayoutRes
  public static final int base_ej_datetime_picker = 2131558482;

  @LayoutRes
  public static final int base_fix_track_fragment = 2131558483;

  @LayoutRes
  public static final int base_fix_track_item = 2131558484;

  @LayoutRes
  public static final int base_float_view = 2131558485;

  @LayoutRes
  public static final int base_fragment_ai_recognize = 2131558486;

  @LayoutRes
  public static final int base_fragment_common_species_selector_header = 2131558487;

  @LayoutRes
  public static final int base_fragment_input_location = 2131558488;

  @LayoutRes
  public static final int base_full_screen_root = 2131558489;

  @LayoutRes
  public static final int base_gsyvedioplayer_video_volume_dialog_right = 2131558490;

  @LayoutRes
  public static final int base_hot_item = 2131558491;

  @LayoutRes
  public static final int base_image_banner_item = 2131558492;

  @LayoutRes
  public static final int base_image_item = 2131558493;

  @LayoutRes
  public static final int base_image_preview = 2131558494;

  @LayoutRes
  public static final int base_image_preview2 = 2131558495;

  @LayoutRes
  public static final int base_image_preview_item = 2131558496;

  @LayoutRes
  public static final int base_image_preview_item2 = 2131558497;

  @LayoutRes
  public static final int base_image_preview_item_audio = 2131558498;

  @LayoutRes
  public static final int base_image_preview_item_image = 2131558499;

  @LayoutRes
  public static final int base_image_preview_item_video = 2131558500;

  @LayoutRes
  public static final int base_input_bottom_popup = 2131558501;

  @LayoutRes
  public static final int base_input_comfirm_dialog = 2131558502;

  @LayoutRes
  public static final int base_input_length = 2131558503;

  @LayoutRes
  public static final int base_input_location = 2131558504;

  @LayoutRes
  public static final int base_item_ai_recognize_result = 2131558505;

  @LayoutRes
  public static final int base_item_center = 2131558506;

  @LayoutRes
  public static final int base_item_img_select = 2131558507;

  @LayoutRes
  public static final int base_item_img_select2 = 2131558508;

  @LayoutRes
  public static final int base_item_img_select_round_corner = 2131558509;

  @LayoutRes
  public static final int base_item_selector_species = 2131558510;

  @LayoutRes
  public static final int base_item_text = 2131558511;

  @LayoutRes
  public static final int base_item_txt_select_type_tile = 2131558512;

  @LayoutRes
  public static final int base_keep_live_hint = 2131558513;

  @LayoutRes
  public static final int base_keep_live_hint_item = 2131558514;

  @LayoutRes
  public static final int base_keep_live_hint_item_image = 2131558515;

  @LayoutRes
  public static final int base_label_multi_op_bottom_popup = 2131558516;

  @LayoutRes
  public static final int base_list_item_video = 2131558517;

  @LayoutRes
  public static final int base_list_top_switch_view = 2131558518;

  @LayoutRes
  public static final int base_load_offline_data_popup = 2131558519;

  @LayoutRes
  public static final int base_micro_station_map_detail_dialog = 2131558520;

  @LayoutRes
  public static final int base_month_view = 2131558521;

  @LayoutRes
  public static final int base_more_menu = 2131558522;

  @LayoutRes
  public static final int base_multi_op_bottom_popup = 2131558523;

  @LayoutRes
  public static final int base_multi_op_item = 2131558524;

  @LayoutRes
  public static final int base_multi_op_popup_item = 2131558525;

  @LayoutRes
  public static final int base_patrol_route_line_select_popup_view = 2131558526;

  @LayoutRes
  public static final int base_patrol_task_select_item_child = 2131558527;

  @LayoutRes
  public static final int base_patrol_task_select_item_ground = 2131558528;

  @LayoutRes
  public static final int base_patrolmap_select_popup_view = 2131558529;

  @LayoutRes
  public static final int base_rick_text_view = 2131558530;

  @LayoutRes
  public static final int base_rv = 2131558531;

  @LayoutRes
  public static final int base_search_view = 2131558532;

  @LayoutRes
  public static final int base_select_dept_popup = 2131558533;

  @LayoutRes
  public static final int base_single_op_bottom_popup = 2131558534;

  @LayoutRes
  public static final int base_single_op_popup_item = 2131558535;

  @LayoutRes
  public static final int base_smart_refresh = 2131558536;

  @LayoutRes
  public static final int base_tab_item = 2131558537;

  @LayoutRes
  public static final int base_tab_vp = 2131558538;

  @LayoutRes
  public static final int base_task_select_item = 2131558539;

  @LayoutRes
  public static final int base_tracking_notification = 2131558540;

  @LayoutRes
  public static final int base_tree_node_item = 2131558541;

  @LayoutRes
  public static final int base_ucrop_image = 2131558542;

  @LayoutRes
  public static final int base_update_map_dialog = 2131558543;

  @LayoutRes
  public static final int base_user_select_popup_view = 2131558544;

  @LayoutRes
  public static final int base_user_select_popup_view_item = 2131558545;

  @LayoutRes
  public static final int base_user_select_popup_view_top_item = 2131558546;

  @LayoutRes
  public static final int base_video_layout_standard = 2131558547;

  @LayoutRes
  public static final int base_view_file = 2131558548;

  @LayoutRes
  public static final int base_vp_tab_layout = 2131558549;

  @LayoutRes
  public static final int base_water_text_view = 2131558550;

  @LayoutRes
  public static final int base_week_item = 2131558551;

  @LayoutRes
  public static final int base_week_view = 2131558552;

  @LayoutRes
  public static final int base_year_view = 2131558553;

  /**
   * bonuspack_bubble at 2131558554 continues directly from base_year_view at 2131558553, and the
   * run keeps rising by one through btm_pop_select at 2131558560.
   */
  @LayoutRes
  public static final int bonuspack_bubble = 2131558554;

  @LayoutRes
  public static final int bottom_navigation_bar_container = 2131558555;

  @LayoutRes
  public static final int breadcrumbs_view_dropdown_item = 2131558556;

  @LayoutRes
  public static final int breadcrumbs_view_item_arrow = 2131558557;

  @LayoutRes
  public static final int breadcrumbs_view_item_text = 2131558558;

  @LayoutRes
  public static final int brvah_quick_view_load_more = 2131558559;

  @LayoutRes
  public static final int btm_pop_select = 2131558560;

  /**
   * The cast_ fields hold seven consecutive values, 2131558561 through 2131558567, and are
   * followed by common_container at 2131558570, a step of three rather than one.
   */
  @LayoutRes
  public static final int cast_device_chooser_dialog = 2131558561;

  @LayoutRes
  public static final int cast_expanded_controller_activity = 2131558562;

  @LayoutRes
  public static final int cast_help_text = 2131558563;

  @LayoutRes
  public static final int cast_intro_overlay = 2131558564;

  @LayoutRes
  public static final int cast_mini_controller = 2131558565;

  @LayoutRes
  public static final int cast_tracks_chooser_dialog_layout = 2131558566;

  @LayoutRes
  public static final int cast_tracks_chooser_dialog_row_layout = 2131558567;

  /**
   * The common_ fields run 2131558570 to 2131558574, and the custom_ pair takes 2131558575 and
   * 2131558576, directly before the design_ run.
   */
  @LayoutRes
  public static final int common_container = 2131558570;

  @LayoutRes
  public static final int common_loading_dialog = 2131558571;

  @LayoutRes
  public static final int common_loading_layout = 2131558572;

  @LayoutRes
  public static final int common_toolbar = 2131558573;

  @LayoutRes
  public static final int common_version_dialog = 2131558574;

  @LayoutRes
  public static final int custom_alert_dialog = 2131558575;

  @LayoutRes
  public static final int custom_dialog = 2131558576;

  /**
   * The design_ fields take fifteen consecutive values, 2131558577 to 2131558591.
   */
  @LayoutRes
  public static final int design_bottom_navigation_item = 2131558577;

  @LayoutRes
  public static final int design_bottom_sheet_dialog = 2131558578;

  @LayoutRes
  public static final int design_layout_snackbar = 2131558579;

  @LayoutRes
  public static final int design_layout_snackbar_include = 2131558580;

  @LayoutRes
  public static final int design_layout_tab_icon = 2131558581;

  @LayoutRes
  public static final int design_layout_tab_text = 2131558582;

  @LayoutRes
  public static final int design_menu_item_action_area = 2131558583;

  @LayoutRes
  public static final int design_navigation_item = 2131558584;

  @LayoutRes
  public static final int design_navigation_item_header = 2131558585;

  @LayoutRes
  public static final int design_navigation_item_separator = 2131558586;

  @LayoutRes
  public static final int design_navigation_item_subheader = 2131558587;

  @LayoutRes
  public static final int design_navigation_menu = 2131558588;

  @LayoutRes
  public static final int design_navigation_menu_item = 2131558589;

  @LayoutRes
  public static final int design_text_input_end_icon = 2131558590;

  @LayoutRes
  public static final int design_text_input_start_icon = 2131558591;

  /**
   * empty_layout is 2131558652, sixty-one above design_text_input_start_icon at 2131558591, the
   * widest jump in the early part of the class.
   */
  @LayoutRes
  public static final int empty_layout = 2131558652;

  /**
   * The exo_ fields run from 2131558653 to 2131558662, ten values, and
   * fixed_bottom_navigation_item follows at 2131558663.
   */
  @LayoutRes
  public static final int exo_legacy_player_control_view = 2131558653;

  @LayoutRes
  public static final int exo_list_divider = 2131558654;

  @LayoutRes
  public static final int exo_player_control_ffwd_button = 2131558655;

  @LayoutRes
  public static final int exo_player_control_rewind_button = 2131558656;

  @LayoutRes
  public static final int exo_player_control_view = 2131558657;

  @LayoutRes
  public static final int exo_player_view = 2131558658;

  @LayoutRes
  public static final int exo_styled_settings_list = 2131558659;

  @LayoutRes
  public static final int exo_styled_settings_list_item = 2131558660;

  @LayoutRes
  public static final int exo_styled_sub_settings_list_item = 2131558661;

  @LayoutRes
  public static final int exo_track_selection_dialog = 2131558662;

  @LayoutRes
  public static final int fixed_bottom_navigation_item = 2131558663;

  /**
   * group_adapter_default_empty_view is 2131558665, two above fixed_bottom_navigation_item at
   * 2131558663, and a short run of single fields follows through info_audio_play_layout at
   * 2131558669.
   */
  @LayoutRes
  public static final int group_adapter_default_empty_view = 2131558665;

  @LayoutRes
  public static final int gv_filter_image = 2131558666;

  @LayoutRes
  public static final int hwpush_trans_activity = 2131558667;

  @LayoutRes
  public static final int include_pickerview_topbar = 2131558668;

  @LayoutRes
  public static final int info_audio_play_layout = 2131558669;

  /**
   * The item_ fields start at 2131558713, forty-four above info_audio_play_layout at 2131558669,
   * and take eight consecutive values up to 2131558720.
   */
  @LayoutRes
  public static final int item_btm_mutil_select = 2131558713;

  @LayoutRes
  public static final int item_btm_single_select = 2131558714;

  @LayoutRes
  public static final int item_img_select = 2131558715;

  @LayoutRes
  public static final int item_mutil_select_checkbox = 2131558716;

  @LayoutRes
  public static final int item_picture_adapter = 2131558717;

  @LayoutRes
  public static final int item_single_select_hint_text_arrow = 2131558718;

  @LayoutRes
  public static final int item_video_adapter = 2131558719;

  @LayoutRes
  public static final int item_voice_adapter = 2131558720;

  /**
   * layout_basepickerview, layout_number and layout_video_number hold 2131558721 to 2131558723,
   * and the two line_h_ fields continue at 2131558724 and 2131558725.
   */
  @LayoutRes
  public static final int layout_basepickerview = 2131558721;

  @LayoutRes
  public static final int layout_number = 2131558722;

  @LayoutRes
  public static final int layout_video_number = 2131558723;

  @LayoutRes
  public static final int line_h_0_5dp = 2131558724;

  @LayoutRes
  public static final int line_h_1dp = 2131558725;

  /**
   * The m3_ fields hold 2131558734 to 2131558738, five values, and main takes the next one,
   * 2131558739; m3_ sorts before main because the digit 3 comes before the letter a.
   */
  @LayoutRes
  public static final int m3_alert_dialog = 2131558734;

  @LayoutRes
  public static final int m3_alert_dialog_actions = 2131558735;

  @LayoutRes
  public static final int m3_alert_dialog_title = 2131558736;

  @LayoutRes
  public static final int m3_auto_complete_simple_item = 2131558737;

  @LayoutRes
  public static final int m3_side_sheet_dialog = 2131558738;

  @LayoutRes
  public static final int main = 2131558739;

  /**
   * material_chip_input_combo is 2131558836, ninety-seven above main at 2131558739, and the
   * material_ fields then run through fourteen consecutive values to 2131558849.
   */
  @LayoutRes
  public static final int material_chip_input_combo = 2131558836;

  @LayoutRes
  public static final int material_clock_display = 2131558837;

  @LayoutRes
  public static final int material_clock_display_divider = 2131558838;

  @LayoutRes
  public static final int material_clock_period_toggle = 2131558839;

  @LayoutRes
  public static final int material_clock_period_toggle_land = 2131558840;

  @LayoutRes
  public static final int material_clockface_textview = 2131558841;

  @LayoutRes
  public static final int material_clockface_view = 2131558842;

  @LayoutRes
  public static final int material_radial_view_group = 2131558843;

  @LayoutRes
  public static final int material_textinput_timepicker = 2131558844;

  @LayoutRes
  public static final int material_time_chip = 2131558845;

  @LayoutRes
  public static final int material_time_input = 2131558846;

  @LayoutRes
  public static final int material_timepicker = 2131558847;

  @LayoutRes
  public static final int material_timepicker_dialog = 2131558848;

  @LayoutRes
  public static final int material_timepicker_textinput_display = 2131558849;

  /**
   * The media3_ fields take nine consecutive values, 2131558863 to 2131558871.
   */
  @LayoutRes
  public static final int media3_notification_media_action = 2131558863;

  @LayoutRes
  public static final int media3_notification_media_cancel_action = 2131558864;

  @LayoutRes
  public static final int media3_notification_template_big_media = 2131558865;

  @LayoutRes
  public static final int media3_notification_template_big_media_custom = 2131558866;

  @LayoutRes
  public static final int media3_notification_template_big_media_narrow = 2131558867;

  @LayoutRes
  public static final int media3_notification_template_big_media_narrow_custom = 2131558868;

  @LayoutRes
  public static final int media3_notification_template_lines_media = 2131558869;

  @LayoutRes
  public static final int media3_notification_template_media = 2131558870;

  @LayoutRes
  public static final int media3_notification_template_media_custom = 2131558871;

  /**
   * The mr_ fields run from 2131558894 to 2131558908, fifteen values, and mtrl_alert_dialog
   * follows at 2131558910, skipping one number.
   */
  @LayoutRes
  public static final int mr_cast_dialog = 2131558894;

  @LayoutRes
  public static final int mr_cast_group_item = 2131558895;

  @LayoutRes
  public static final int mr_cast_group_volume_item = 2131558896;

  @LayoutRes
  public static final int mr_cast_header_item = 2131558897;

  @LayoutRes
  public static final int mr_cast_media_metadata = 2131558898;

  @LayoutRes
  public static final int mr_cast_route_item = 2131558899;

  @LayoutRes
  public static final int mr_chooser_dialog = 2131558900;

  @LayoutRes
  public static final int mr_chooser_list_item = 2131558901;

  @LayoutRes
  public static final int mr_controller_material_dialog_b = 2131558902;

  @LayoutRes
  public static final int mr_controller_volume_item = 2131558903;

  @LayoutRes
  public static final int mr_picker_dialog = 2131558904;

  @LayoutRes
  public static final int mr_picker_header_item = 2131558905;

  @LayoutRes
  public static final int mr_picker_route_item = 2131558906;

  @LayoutRes
  public static final int mr_playback_control = 2131558907;

  @LayoutRes
  public static final int mr_volume_control = 2131558908;

  /**
   * The mtrl_ fields hold thirty-two consecutive values, 2131558910 to 2131558941, and
   * notification_action continues directly at 2131558942.
   */
  @LayoutRes
  public static final int mtrl_alert_dialog = 2131558910;

  @LayoutRes
  public static final int mtrl_alert_dialog_actions = 2131558911;

  @LayoutRes
  public static final int mtrl_alert_dialog_title = 2131558912;

  @LayoutRes
  public static final int mtrl_alert_select_dialog_item = 2131558913;

  @LayoutRes
  public static final int mtrl_alert_select_dialog_multichoice = 2131558914;

  @LayoutRes
  public static final int mtrl_alert_select_dialog_singlechoice = 2131558915;

  @LayoutRes
  public static final int mtrl_auto_complete_simple_item = 2131558916;

  @LayoutRes
  public static final int mtrl_calendar_day = 2131558917;

  @LayoutRes
  public static final int mtrl_calendar_day_of_week = 2131558918;

  @LayoutRes
  public static final int mtrl_calendar_days_of_week = 2131558919;

  @LayoutRes
  public static final int mtrl_calendar_horizontal = 2131558920;

  @LayoutRes
  public static final int mtrl_calendar_month = 2131558921;

  @LayoutRes
  public static final int mtrl_calendar_month_labeled = 2131558922;

  @LayoutRes
  public static final int mtrl_calendar_month_navigation = 2131558923;

  @LayoutRes
  public static final int mtrl_calendar_months = 2131558924;

  @LayoutRes
  public static final int mtrl_calendar_vertical = 2131558925;

  @LayoutRes
  public static final int mtrl_calendar_year = 2131558926;

  @LayoutRes
  public static final int mtrl_layout_snackbar = 2131558927;

  @LayoutRes
  public static final int mtrl_layout_snackbar_include = 2131558928;

  @LayoutRes
  public static final int mtrl_navigation_rail_item = 2131558929;

  @LayoutRes
  public static final int mtrl_picker_actions = 2131558930;

  @LayoutRes
  public static final int mtrl_picker_dialog = 2131558931;

  @LayoutRes
  public static final int mtrl_picker_fullscreen = 2131558932;

  @LayoutRes
  public static final int mtrl_picker_header_dialog = 2131558933;

  @LayoutRes
  public static final int mtrl_picker_header_fullscreen = 2131558934;

  @LayoutRes
  public static final int mtrl_picker_header_selection_text = 2131558935;

  @LayoutRes
  public static final int mtrl_picker_header_title_text = 2131558936;

  @LayoutRes
  public static final int mtrl_picker_header_toggle = 2131558937;

  @LayoutRes
  public static final int mtrl_picker_text_input_date = 2131558938;

  @LayoutRes
  public static final int mtrl_picker_text_input_date_range = 2131558939;

  @LayoutRes
  public static final int mtrl_search_bar = 2131558940;

  @LayoutRes
  public static final int mtrl_search_view = 2131558941;

  /**
   * The notification_ fields run from 2131558942 to 2131558956, fifteen values.
   */
  @LayoutRes
  public static final int notification_action = 2131558942;

  @LayoutRes
  public static final int notification_action_tombstone = 2131558943;

  @LayoutRes
  public static final int notification_media_action = 2131558944;

  @LayoutRes
  public static final int notification_media_cancel_action = 2131558945;

  @LayoutRes
  public static final int notification_template_big_media = 2131558946;

  @LayoutRes
  public static final int notification_template_big_media_custom = 2131558947;

  @LayoutRes
  public static final int notification_template_big_media_narrow = 2131558948;

  @LayoutRes
  public static final int notification_template_big_media_narrow_custom = 2131558949;

  @LayoutRes
  public static final int notification_template_custom_big = 2131558950;

  @LayoutRes
  public static final int notification_template_icon_group = 2131558951;

  @LayoutRes
  public static final int notification_template_lines_media = 2131558952;

  @LayoutRes
  public static final int notification_template_media = 2131558953;

  @LayoutRes
  public static final int notification_template_media_custom = 2131558954;

  @LayoutRes
  public static final int notification_template_part_chronometer = 2131558955;

  @LayoutRes
  public static final int notification_template_part_time = 2131558956;

  /**
   * The two permissionx_ fields start at 2131558983, and the values then rise by one through
   * pickerview_options, pickerview_time and picture_camera_view at 2131558987, the last literal
   * value before the project_ group.
   */
  @LayoutRes
  public static final int permissionx_default_dialog_layout = 2131558983;

  @LayoutRes
  public static final int permissionx_permission_item = 2131558984;

  @LayoutRes
  public static final int pickerview_options = 2131558985;

  @LayoutRes
  public static final int pickerview_time = 2131558986;

  @LayoutRes
  public static final int picture_camera_view = 2131558987;

  /**
   * This field and the seven project_ fields after it have no initializer, so each is a blank
   * final that the static block at the end of the class must assign exactly once; leaving one
   * unassigned, or assigning it twice, is a compile error. Because they are not constant
   * expressions, callers read the value from this class at run time, and the fields cannot serve
   * as switch case labels or annotation element values, so code that chooses among these layouts
   * has to use if/else comparisons instead.
   */
  @LayoutRes
  public static final int project_form_item;

  @LayoutRes
  public static final int project_project_detail;

  @LayoutRes
  public static final int project_project_detail_item;

  @LayoutRes
  public static final int project_project_detail_sample_map_item;

  @LayoutRes
  public static final int project_project_task_item;

  @LayoutRes
  public static final int project_record_list_drawerlayout;

  @LayoutRes
  public static final int project_records_item;

  /**
   * project_task_list_drawerlayout is the last of the eight blank finals; reading any of them,
   * unlike reading a literal-initialized field, makes the JVM initialize this class and run its
   * static block first, so the value seen is always the assigned one.
   */
  @LayoutRes
  public static final int project_task_list_drawerlayout;

  /**
   * The ps_ fields hold thirty-three consecutive values, 2131558996 to 2131559028. They start
   * directly after the highest value assigned in the static block, 2131558995, so the blank finals
   * keep the same rising sequence as the literal fields around them.
   */
  @LayoutRes
  public static final int ps_activity_container = 2131558996;

  @LayoutRes
  public static final int ps_album_folder_item = 2131558997;

  @LayoutRes
  public static final int ps_alert_dialog = 2131558998;

  @LayoutRes
  public static final int ps_bottom_nav_bar = 2131558999;

  @LayoutRes
  public static final int ps_common_dialog = 2131559000;

  @LayoutRes
  public static final int ps_complete_selected_layout = 2131559001;

  @LayoutRes
  public static final int ps_custom_album_folder_item = 2131559002;

  @LayoutRes
  public static final int ps_custom_bottom_nav_bar = 2131559003;

  @LayoutRes
  public static final int ps_custom_complete_selected_layout = 2131559004;

  @LayoutRes
  public static final int ps_custom_fragment_preview = 2131559005;

  @LayoutRes
  public static final int ps_custom_fragment_selector = 2131559006;

  @LayoutRes
  public static final int ps_custom_item_grid_audio = 2131559007;

  @LayoutRes
  public static final int ps_custom_item_grid_image = 2131559008;

  @LayoutRes
  public static final int ps_custom_item_grid_video = 2131559009;

  @LayoutRes
  public static final int ps_custom_preview_gallery_item = 2131559010;

  @LayoutRes
  public static final int ps_custom_preview_image = 2131559011;

  @LayoutRes
  public static final int ps_custom_preview_video = 2131559012;

  @LayoutRes
  public static final int ps_custom_title_bar = 2131559013;

  @LayoutRes
  public static final int ps_dialog_camera_selected = 2131559014;

  @LayoutRes
  public static final int ps_empty = 2131559015;

  @LayoutRes
  public static final int ps_fragment_preview = 2131559016;

  @LayoutRes
  public static final int ps_fragment_selector = 2131559017;

  @LayoutRes
  public static final int ps_item_grid_audio = 2131559018;

  @LayoutRes
  public static final int ps_item_grid_camera = 2131559019;

  @LayoutRes
  public static final int ps_item_grid_image = 2131559020;

  @LayoutRes
  public static final int ps_item_grid_video = 2131559021;

  @LayoutRes
  public static final int ps_preview_audio = 2131559022;

  @LayoutRes
  public static final int ps_preview_gallery_item = 2131559023;

  @LayoutRes
  public static final int ps_preview_image = 2131559024;

  @LayoutRes
  public static final int ps_preview_video = 2131559025;

  @LayoutRes
  public static final int ps_remind_dialog = 2131559026;

  @LayoutRes
  public static final int ps_title_bar = 2131559027;

  @LayoutRes
  public static final int ps_window_folder = 2131559028;

  /**
   * sc_acrivity_qr2 is 2131559037, eight above ps_window_folder at 2131559028; it sorts before
   * sc_activity_qr because r comes before t. The values then rise by one through select_dialog_,
   * sh_ and shifting_bottom_navigation_item at 2131559046.
   */
  @LayoutRes
  public static final int sc_acrivity_qr2 = 2131559037;

  @LayoutRes
  public static final int sc_activity_qr = 2131559038;

  @LayoutRes
  public static final int sc_custom_barcode_scanner = 2131559039;

  @LayoutRes
  public static final int select_dialog_item_material = 2131559040;

  @LayoutRes
  public static final int select_dialog_multichoice_material = 2131559041;

  @LayoutRes
  public static final int select_dialog_singlechoice_material = 2131559042;

  @LayoutRes
  public static final int sh_default_progress_layout = 2131559043;

  @LayoutRes
  public static final int sh_item_photoview = 2131559044;

  @LayoutRes
  public static final int sh_layout_preview = 2131559045;

  @LayoutRes
  public static final int shifting_bottom_navigation_item = 2131559046;

  /**
   * srl_classics_footer is 2131559114, sixty-eight above shifting_bottom_navigation_item at
   * 2131559046, and support_simple_spinner_dropdown_item and tab_layout continue at 2131559115 and
   * 2131559116.
   */
  @LayoutRes
  public static final int srl_classics_footer = 2131559114;

  @LayoutRes
  public static final int support_simple_spinner_dropdown_item = 2131559115;

  @LayoutRes
  public static final int tab_layout = 2131559116;

  /**
   * The ucrop_ fields take nine consecutive values, 2131559127 to 2131559135, followed directly by
   * utils_toast_view at 2131559136 and video_brightness at 2131559137.
   */
  @LayoutRes
  public static final int ucrop_activity_multiple = 2131559127;

  @LayoutRes
  public static final int ucrop_activity_photobox = 2131559128;

  @LayoutRes
  public static final int ucrop_aspect_ratio = 2131559129;

  @LayoutRes
  public static final int ucrop_controls = 2131559130;

  @LayoutRes
  public static final int ucrop_fragment_photobox = 2131559131;

  @LayoutRes
  public static final int ucrop_gallery_adapter_item = 2131559132;

  @LayoutRes
  public static final int ucrop_layout_rotate_wheel = 2131559133;

  @LayoutRes
  public static final int ucrop_layout_scale_wheel = 2131559134;

  @LayoutRes
  public static final int ucrop_view = 2131559135;

  @LayoutRes
  public static final int utils_toast_view = 2131559136;

  @LayoutRes
  public static final int video_brightness = 2131559137;

  /**
   * video_layout_ad is 2131559141, four above video_brightness at 2131559137, and the video_
   * fields then rise by one through video_volume_dialog at 2131559147, with view_sync_result at
   * 2131559148.
   */
  @LayoutRes
  public static final int video_layout_ad = 2131559141;

  @LayoutRes
  public static final int video_layout_custom = 2131559142;

  @LayoutRes
  public static final int video_layout_normal = 2131559143;

  @LayoutRes
  public static final int video_layout_sample_ad = 2131559144;

  @LayoutRes
  public static final int video_layout_standard = 2131559145;

  @LayoutRes
  public static final int video_progress_dialog = 2131559146;

  @LayoutRes
  public static final int video_volume_dialog = 2131559147;

  @LayoutRes
  public static final int view_sync_result = 2131559148;

  /**
   * work_id_edit_popup holds the largest value in the class, 2131559276, which is 128 above
   * view_sync_result at 2131559148.
   */
  @LayoutRes
  public static final int work_id_edit_popup = 2131559276;

  // Assigned here rather than inline so the values are not compile-time constants.
  static {
    // The assignments run when the class is initialized. Keeping them in name order makes the
    // values rise by one from 2131558988 to 2131558995, filling exactly the space between
    // picture_camera_view at 2131558987 and ps_activity_container at 2131558996. Any new blank
    // final added above needs its own assignment here.
    project_form_item = 2131558988;
    project_project_detail = 2131558989;
    project_project_detail_item = 2131558990;
    project_project_detail_sample_map_item = 2131558991;
    project_project_task_item = 2131558992;
    project_record_list_drawerlayout = 2131558993;
    project_records_item = 2131558994;
    project_task_list_drawerlayout = 2131558995;
  }

  /**
   * Private so that nothing outside the class can create an instance; the class is used only
   * through its static fields.
   */
  private R$layout() {}
}
