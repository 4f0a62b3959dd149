/*
 * Maps fixed names to fixed int values, with no behaviour and no state beyond these public static
 * final fields. The class is final and has only a private constructor, so no instance is ever made
 * and every field is read through the class name. The names appear in ascending character order,
 * and the values rise with them from 2131558400 to 2131559276, so no two fields share a value. The
 * sequence has gaps, though: some integers between neighbouring fields belong to no field here.
 */
package com.dravivia.module_main;

/**
 * Each field is static, final, of type int and initialised with a literal, which makes it a
 * constant variable in Java terms. That lets it appear where the language demands a constant
 * expression, such as a switch case label or an annotation argument. It also means javac copies
 * the number into every class that reads the field. A class compiled against an earlier value
 * keeps that earlier number until it is recompiled, even after this file changes.
 */
public final class R$layout {
  /**
   * This lowest value starts an unbroken run of 46 consecutive integers, 2131558400 through
   * 2131558445, one for each field down to activity_base. Within this run, the value of any field
   * equals this one plus the field's position counted from zero. That arithmetic stops holding at
   * the gap that follows activity_base.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  public static final int _xpopup_adapter_text_match = 2131558401;

  public static final int _xpopup_attach_impl_list = 2131558402;

  public static final int _xpopup_attach_popup_view = 2131558403;

  public static final int _xpopup_bottom_impl_list = 2131558404;

  public static final int _xpopup_bottom_popup_view = 2131558405;

  public static final int _xpopup_bubble_attach_popup_view = 2131558406;

  public static final int _xpopup_center_impl_confirm = 2131558407;

  public static final int _xpopup_center_impl_list = 2131558408;

  public static final int _xpopup_center_impl_loading = 2131558409;

  public static final int _xpopup_center_popup_view = 2131558410;

  public static final int _xpopup_divider = 2131558411;

  public static final int _xpopup_drawer_popup_view = 2131558412;

  public static final int _xpopup_fullscreen_popup_view = 2131558413;

  public static final int _xpopup_image_viewer_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  public static final int _xpopup_position_popup_view = 2131558416;

  /**
   * The underscore-led names come before this one because '_' has a lower character code (95) than
   * 'a' (97). The values follow that name order, so this field's 2131558417 sits one above
   * _xpopup_position_popup_view's 2131558416.
   */
  public static final int abc_action_bar_title_item = 2131558417;

  public static final int abc_action_bar_up_container = 2131558418;

  public static final int abc_action_menu_item_layout = 2131558419;

  public static final int abc_action_menu_layout = 2131558420;

  public static final int abc_action_mode_bar = 2131558421;

  public static final int abc_action_mode_close_item_material = 2131558422;

  public static final int abc_activity_chooser_view = 2131558423;

  public static final int abc_activity_chooser_view_list_item = 2131558424;

  public static final int abc_alert_dialog_button_bar_material = 2131558425;

  public static final int abc_alert_dialog_material = 2131558426;

  public static final int abc_alert_dialog_title_material = 2131558427;

  public static final int abc_cascading_menu_item_layout = 2131558428;

  public static final int abc_dialog_title_material = 2131558429;

  public static final int abc_expanded_menu_layout = 2131558430;

  public static final int abc_list_menu_item_checkbox = 2131558431;

  public static final int abc_list_menu_item_icon = 2131558432;

  public static final int abc_list_menu_item_layout = 2131558433;

  public static final int abc_list_menu_item_radio = 2131558434;

  public static final int abc_popup_menu_header_item_layout = 2131558435;

  public static final int abc_popup_menu_item_layout = 2131558436;

  public static final int abc_screen_content_include = 2131558437;

  public static final int abc_screen_simple = 2131558438;

  public static final int abc_screen_simple_overlay_action_mode = 2131558439;

  public static final int abc_screen_toolbar = 2131558440;

  public static final int abc_search_dropdown_item_icons_2line = 2131558441;

  public static final int abc_search_view = 2131558442;

  public static final int abc_select_dialog_material = 2131558443;

  public static final int abc_tooltip = 2131558444;

  public static final int activity_base = 2131558445;

  /**
   * No field holds 2131558446: activity_base is 2131558445 and this field jumps to 2131558447.
   * Because of gaps like this, a value cannot be found by adding an offset to a neighbour's value;
   * each one has to be read from its own field.
   */
  public static final int activity_endisable_service = 2131558447;

  public static final int activity_inject_fragment = 2131558448;

  public static final int activity_main = 2131558449;

  public static final int activity_only_query_data = 2131558450;

  public static final int activity_other = 2131558451;

  /**
   * The value skips 2131558452 after activity_other's 2131558451. The next field, audio_main at
   * 2131558459, leaves the five integers 2131558454 through 2131558458 without a field.
   */
  public static final int activity_simp = 2131558453;

  /**
   * audio_main starts another consecutive run that lasts through
   * cast_tracks_chooser_dialog_row_layout at 2131558567. That is 109 integers, each held by one
   * field in name order.
   */
  public static final int audio_main = 2131558459;

  public static final int audio_recording_fragment = 2131558460;

  public static final int audio_select_fragment = 2131558461;

  public static final int audio_select_item = 2131558462;

  public static final int base_add_circle_view = 2131558463;

  public static final int base_add_sub_number_input = 2131558464;

  public static final int base_audio_record = 2131558465;

  /**
   * This is a different constant from audio_recording_fragment at 2131558460, six lower. Passing
   * one name where the other is meant compiles without complaint but yields a different number.
   */
  public static final int base_audio_recording_fragment = 2131558466;

  public static final int base_autorun_config_hint = 2131558467;

  public static final int base_big_image_preview_activity = 2131558468;

  public static final int base_button = 2131558469;

  public static final int base_calendar_days_select_item = 2131558470;

  public static final int base_calendar_days_select_view = 2131558471;

  public static final int base_cascade_selector_view = 2131558472;

  public static final int base_code_group_view = 2131558473;

  /**
   * Callers compile against the name exactly as written here. Renaming this field, or any other,
   * breaks each source reference to it, while classes already compiled keep the inlined number and
   * do not notice.
   */
  public static final int base_comfirm_dialog = 2131558474;

  public static final int base_common_species_selector_item = 2131558475;

  public static final int base_date_filter_drawerlayout_pop = 2131558476;

  public static final int base_date_range_picker = 2131558477;

  /**
   * base_date_time1 and base_date_time2 hold adjacent values, 2131558478 and 2131558479. The
   * trailing digit is only part of each name, and it orders the two fields by character code ('1'
   * before '2').
   */
  public static final int base_date_time1 = 2131558478;

  public static final int base_date_time2 = 2131558479;

  public static final int base_dict_select_child_item = 2131558480;

  public static final int base_dict_select_ground_item = 2131558481;

  public static final int base_ej_datetime_picker = 2131558482;

  public static final int base_fix_track_fragment = 2131558483;

  public static final int base_fix_track_item = 2131558484;

  public static final int base_float_view = 2131558485;

  public static final int base_fragment_ai_recognize = 2131558486;

  public static final int base_fragment_common_species_selector_header = 2131558487;

  public static final int base_fragment_input_location = 2131558488;

  public static final int base_full_screen_root = 2131558489;

  public static final int base_gsyvedioplayer_video_volume_dialog_right = 2131558490;

  public static final int base_hot_item = 2131558491;

  public static final int base_image_banner_item = 2131558492;

  public static final int base_image_item = 2131558493;

  public static final int base_image_preview = 2131558494;

  /**
   * The name ending in '2' sorts before base_image_preview_item because '2' (50) has a lower
   * character code than '_' (95). That is why 2131558495 sits between base_image_preview's
   * 2131558494 and base_image_preview_item's 2131558496.
   */
  public static final int base_image_preview2 = 2131558495;

  public static final int base_image_preview_item = 2131558496;

  public static final int base_image_preview_item2 = 2131558497;

  public static final int base_image_preview_item_audio = 2131558498;

  public static final int base_image_preview_item_image = 2131558499;

  public static final int base_image_preview_item_video = 2131558500;

  public static final int base_input_bottom_popup = 2131558501;

  public static final int base_input_comfirm_dialog = 2131558502;

  public static final int base_input_length = 2131558503;

  public static final int base_input_location = 2131558504;

  public static final int base_item_ai_recognize_result = 2131558505;

  public static final int base_item_center = 2131558506;

  public static final int base_item_img_select = 2131558507;

  public static final int base_item_img_select2 = 2131558508;

  public static final int base_item_img_select_round_corner = 2131558509;

  public static final int base_item_selector_species = 2131558510;

  public static final int base_item_text = 2131558511;

  public static final int base_item_txt_select_type_tile = 2131558512;

  public static final int base_keep_live_hint = 2131558513;

  public static final int base_keep_live_hint_item = 2131558514;

  public static final int base_keep_live_hint_item_image = 2131558515;

  public static final int base_label_multi_op_bottom_popup = 2131558516;

  public static final int base_list_item_video = 2131558517;

  public static final int base_list_top_switch_view = 2131558518;

  public static final int base_load_offline_data_popup = 2131558519;

  public static final int base_micro_station_map_detail_dialog = 2131558520;

  public static final int base_month_view = 2131558521;

  public static final int base_more_menu = 2131558522;

  public static final int base_multi_op_bottom_popup = 2131558523;

  public static final int base_multi_op_item = 2131558524;

  public static final int base_multi_op_popup_item = 2131558525;

  public static final int base_patrol_route_line_select_popup_view = 2131558526;

  public static final int base_patrol_task_select_item_child = 2131558527;

  public static final int base_patrol_task_select_item_ground = 2131558528;

  public static final int base_patrolmap_select_popup_view = 2131558529;

  public static final int base_rick_text_view = 2131558530;

  public static final int base_rv = 2131558531;

  public static final int base_search_view = 2131558532;

  public static final int base_select_dept_popup = 2131558533;

  public static final int base_single_op_bottom_popup = 2131558534;

  public static final int base_single_op_popup_item = 2131558535;

  public static final int base_smart_refresh = 2131558536;

  public static final int base_tab_item = 2131558537;

  public static final int base_tab_vp = 2131558538;

  public static final int base_task_select_item = 2131558539;

  public static final int base_tracking_notification = 2131558540;

  public static final int base_tree_node_item = 2131558541;

  public static final int base_ucrop_image = 2131558542;

  public static final int base_update_map_dialog = 2131558543;

  public static final int base_user_select_popup_view = 2131558544;

  public static final int base_user_select_popup_view_item = 2131558545;

  public static final int base_user_select_popup_view_top_item = 2131558546;

  /**
   * This value, 2131558547, is separate from video_layout_standard's 2131559145 further down, 598
   * higher. The shared suffix links the names only.
   */
  public static final int base_video_layout_standard = 2131558547;

  public static final int base_view_file = 2131558548;

  public static final int base_vp_tab_layout = 2131558549;

  public static final int base_water_text_view = 2131558550;

  public static final int base_week_item = 2131558551;

  public static final int base_week_view = 2131558552;

  public static final int base_year_view = 2131558553;

  public static final int bonuspack_bubble = 2131558554;

  public static final int bottom_navigation_bar_container = 2131558555;

  public static final int breadcrumbs_view_dropdown_item = 2131558556;

  public static final int breadcrumbs_view_item_arrow = 2131558557;

  public static final int breadcrumbs_view_item_text = 2131558558;

  public static final int brvah_quick_view_load_more = 2131558559;

  public static final int btm_pop_select = 2131558560;

  public static final int cast_device_chooser_dialog = 2131558561;

  public static final int cast_expanded_controller_activity = 2131558562;

  public static final int cast_help_text = 2131558563;

  public static final int cast_intro_overlay = 2131558564;

  public static final int cast_mini_controller = 2131558565;

  public static final int cast_tracks_chooser_dialog_layout = 2131558566;

  public static final int cast_tracks_chooser_dialog_row_layout = 2131558567;

  /**
   * The sequence skips two values here: cast_tracks_chooser_dialog_row_layout ends at 2131558567,
   * and this field starts at 2131558570, so 2131558568 and 2131558569 belong to no field.
   */
  public static final int common_container = 2131558570;

  public static final int common_loading_dialog = 2131558571;

  public static final int common_loading_layout = 2131558572;

  public static final int common_toolbar = 2131558573;

  public static final int common_version_dialog = 2131558574;

  public static final int custom_alert_dialog = 2131558575;

  public static final int custom_dialog = 2131558576;

  public static final int design_bottom_navigation_item = 2131558577;

  public static final int design_bottom_sheet_dialog = 2131558578;

  public static final int design_layout_snackbar = 2131558579;

  public static final int design_layout_snackbar_include = 2131558580;

  public static final int design_layout_tab_icon = 2131558581;

  public static final int design_layout_tab_text = 2131558582;

  public static final int design_menu_item_action_area = 2131558583;

  public static final int design_navigation_item = 2131558584;

  public static final int design_navigation_item_header = 2131558585;

  public static final int design_navigation_item_separator = 2131558586;

  public static final int design_navigation_item_subheader = 2131558587;

  public static final int design_navigation_menu = 2131558588;

  public static final int design_navigation_menu_item = 2131558589;

  public static final int design_text_input_end_icon = 2131558590;

  public static final int design_text_input_start_icon = 2131558591;

  /**
   * This is a jump of 61 from design_text_input_start_icon's 2131558591. It leaves the 60 integers
   * 2131558592 through 2131558651 without a field, which is the widest gap in the first half of
   * the list.
   */
  public static final int empty_layout = 2131558652;

  public static final int exo_legacy_player_control_view = 2131558653;

  public static final int exo_list_divider = 2131558654;

  public static final int exo_player_control_ffwd_button = 2131558655;

  public static final int exo_player_control_rewind_button = 2131558656;

  public static final int exo_player_control_view = 2131558657;

  public static final int exo_player_view = 2131558658;

  public static final int exo_styled_settings_list = 2131558659;

  public static final int exo_styled_settings_list_item = 2131558660;

  public static final int exo_styled_sub_settings_list_item = 2131558661;

  public static final int exo_track_selection_dialog = 2131558662;

  public static final int fixed_bottom_navigation_item = 2131558663;

  /**
   * Only 2131558664 lies between fixed_bottom_navigation_item's 2131558663 and this field's
   * 2131558665, and no field here holds it.
   */
  public static final int group_adapter_default_empty_view = 2131558665;

  public static final int gv_filter_image = 2131558666;

  public static final int hwpush_trans_activity = 2131558667;

  public static final int include_pickerview_topbar = 2131558668;

  public static final int info_audio_play_layout = 2131558669;

  /**
   * The values jump from info_audio_play_layout's 2131558669 to 2131558713, leaving 43 integers
   * unused. Note that item_img_select, at 2131558715, is a separate constant from
   * base_item_img_select at 2131558507.
   */
  public static final int item_btm_mutil_select = 2131558713;

  public static final int item_btm_single_select = 2131558714;

  public static final int item_img_select = 2131558715;

  public static final int item_mutil_select_checkbox = 2131558716;

  public static final int item_picture_adapter = 2131558717;

  public static final int item_single_select_hint_text_arrow = 2131558718;

  public static final int item_video_adapter = 2131558719;

  public static final int item_voice_adapter = 2131558720;

  public static final int layout_basepickerview = 2131558721;

  public static final int layout_number = 2131558722;

  public static final int layout_video_number = 2131558723;

  public static final int line_h_0_5dp = 2131558724;

  public static final int line_h_1dp = 2131558725;

  /**
   * The eight integers 2131558726 through 2131558733 belong to no field. This name comes before
   * main because '3' has a lower character code than any letter.
   */
  public static final int m3_alert_dialog = 2131558734;

  public static final int m3_alert_dialog_actions = 2131558735;

  public static final int m3_alert_dialog_title = 2131558736;

  public static final int m3_auto_complete_simple_item = 2131558737;

  public static final int m3_side_sheet_dialog = 2131558738;

  /**
   * main, main_activity_main at 2131558740 and activity_main at 2131558449 are three different
   * constants despite the overlapping words.
   */
  public static final int main = 2131558739;

  public static final int main_activity_main = 2131558740;

  public static final int main_fragment_work = 2131558741;

  public static final int main_menu_group_child_new = 2131558742;

  public static final int main_menu_group_header_new = 2131558743;

  public static final int main_menu_header = 2131558744;

  /**
   * After main_menu_header's 2131558744, the sequence resumes at 2131558836, leaving 91 integers
   * without a field.
   */
  public static final int material_chip_input_combo = 2131558836;

  public static final int material_clock_display = 2131558837;

  public static final int material_clock_display_divider = 2131558838;

  public static final int material_clock_period_toggle = 2131558839;

  public static final int material_clock_period_toggle_land = 2131558840;

  public static final int material_clockface_textview = 2131558841;

  public static final int material_clockface_view = 2131558842;

  public static final int material_radial_view_group = 2131558843;

  public static final int material_textinput_timepicker = 2131558844;

  public static final int material_time_chip = 2131558845;

  public static final int material_time_input = 2131558846;

  public static final int material_timepicker = 2131558847;

  public static final int material_timepicker_dialog = 2131558848;

  public static final int material_timepicker_textinput_display = 2131558849;

  /**
   * The sequence skips 13 values, 2131558850 through 2131558862. This name sorts after every
   * material_ name because 'e' follows 'a' in the second character.
   */
  public static final int media3_notification_media_action = 2131558863;

  public static final int media3_notification_media_cancel_action = 2131558864;

  public static final int media3_notification_template_big_media = 2131558865;

  public static final int media3_notification_template_big_media_custom = 2131558866;

  public static final int media3_notification_template_big_media_narrow = 2131558867;

  public static final int media3_notification_template_big_media_narrow_custom = 2131558868;

  public static final int media3_notification_template_lines_media = 2131558869;

  public static final int media3_notification_template_media = 2131558870;

  public static final int media3_notification_template_media_custom = 2131558871;

  /**
   * The 22 integers 2131558872 through 2131558893 lie between the last media3_ field and this one,
   * and no field holds them.
   */
  public static final int mr_cast_dialog = 2131558894;

  public static final int mr_cast_group_item = 2131558895;

  public static final int mr_cast_group_volume_item = 2131558896;

  public static final int mr_cast_header_item = 2131558897;

  public static final int mr_cast_media_metadata = 2131558898;

  public static final int mr_cast_route_item = 2131558899;

  public static final int mr_chooser_dialog = 2131558900;

  public static final int mr_chooser_list_item = 2131558901;

  public static final int mr_controller_material_dialog_b = 2131558902;

  public static final int mr_controller_volume_item = 2131558903;

  public static final int mr_picker_dialog = 2131558904;

  public static final int mr_picker_header_item = 2131558905;

  public static final int mr_picker_route_item = 2131558906;

  public static final int mr_playback_control = 2131558907;

  public static final int mr_volume_control = 2131558908;

  /**
   * Only 2131558909 is skipped after mr_volume_control's 2131558908. The mr_ names precede mtrl_
   * because 'r' comes before 't'.
   */
  public static final int mtrl_alert_dialog = 2131558910;

  public static final int mtrl_alert_dialog_actions = 2131558911;

  public static final int mtrl_alert_dialog_title = 2131558912;

  public static final int mtrl_alert_select_dialog_item = 2131558913;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558914;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558915;

  public static final int mtrl_auto_complete_simple_item = 2131558916;

  public static final int mtrl_calendar_day = 2131558917;

  public static final int mtrl_calendar_day_of_week = 2131558918;

  public static final int mtrl_calendar_days_of_week = 2131558919;

  public static final int mtrl_calendar_horizontal = 2131558920;

  public static final int mtrl_calendar_month = 2131558921;

  public static final int mtrl_calendar_month_labeled = 2131558922;

  public static final int mtrl_calendar_month_navigation = 2131558923;

  public static final int mtrl_calendar_months = 2131558924;

  public static final int mtrl_calendar_vertical = 2131558925;

  public static final int mtrl_calendar_year = 2131558926;

  public static final int mtrl_layout_snackbar = 2131558927;

  public static final int mtrl_layout_snackbar_include = 2131558928;

  public static final int mtrl_navigation_rail_item = 2131558929;

  public static final int mtrl_picker_actions = 2131558930;

  public static final int mtrl_picker_dialog = 2131558931;

  public static final int mtrl_picker_fullscreen = 2131558932;

  public static final int mtrl_picker_header_dialog = 2131558933;

  public static final int mtrl_picker_header_fullscreen = 2131558934;

  public static final int mtrl_picker_header_selection_text = 2131558935;

  public static final int mtrl_picker_header_title_text = 2131558936;

  public static final int mtrl_picker_header_toggle = 2131558937;

  public static final int mtrl_picker_text_input_date = 2131558938;

  public static final int mtrl_picker_text_input_date_range = 2131558939;

  public static final int mtrl_search_bar = 2131558940;

  public static final int mtrl_search_view = 2131558941;

  /**
   * This field continues without a break from mtrl_search_view's 2131558941. From
   * mtrl_alert_dialog at 2131558910 through notification_template_part_time at 2131558956 runs a
   * block of 47 consecutive values.
   */
  public static final int notification_action = 2131558942;

  public static final int notification_action_tombstone = 2131558943;

  public static final int notification_media_action = 2131558944;

  public static final int notification_media_cancel_action = 2131558945;

  public static final int notification_template_big_media = 2131558946;

  public static final int notification_template_big_media_custom = 2131558947;

  public static final int notification_template_big_media_narrow = 2131558948;

  public static final int notification_template_big_media_narrow_custom = 2131558949;

  public static final int notification_template_custom_big = 2131558950;

  public static final int notification_template_icon_group = 2131558951;

  public static final int notification_template_lines_media = 2131558952;

  public static final int notification_template_media = 2131558953;

  public static final int notification_template_media_custom = 2131558954;

  public static final int notification_template_part_chronometer = 2131558955;

  public static final int notification_template_part_time = 2131558956;

  /**
   * The 26 integers 2131558957 through 2131558982 are skipped here.
   */
  public static final int permissionx_default_dialog_layout = 2131558983;

  public static final int permissionx_permission_item = 2131558984;

  public static final int pickerview_options = 2131558985;

  public static final int pickerview_time = 2131558986;

  public static final int picture_camera_view = 2131558987;

  /**
   * This starts a run of 33 consecutive values, 2131558996 through 2131559028, after a skip of
   * eight, 2131558988 through 2131558995, that follows picture_camera_view.
   */
  public static final int ps_activity_container = 2131558996;

  public static final int ps_album_folder_item = 2131558997;

  public static final int ps_alert_dialog = 2131558998;

  public static final int ps_bottom_nav_bar = 2131558999;

  public static final int ps_common_dialog = 2131559000;

  public static final int ps_complete_selected_layout = 2131559001;

  public static final int ps_custom_album_folder_item = 2131559002;

  public static final int ps_custom_bottom_nav_bar = 2131559003;

  public static final int ps_custom_complete_selected_layout = 2131559004;

  public static final int ps_custom_fragment_preview = 2131559005;

  public static final int ps_custom_fragment_selector = 2131559006;

  public static final int ps_custom_item_grid_audio = 2131559007;

  public static final int ps_custom_item_grid_image = 2131559008;

  public static final int ps_custom_item_grid_video = 2131559009;

  public static final int ps_custom_preview_gallery_item = 2131559010;

  public static final int ps_custom_preview_image = 2131559011;

  public static final int ps_custom_preview_video = 2131559012;

  public static final int ps_custom_title_bar = 2131559013;

  public static final int ps_dialog_camera_selected = 2131559014;

  public static final int ps_empty = 2131559015;

  public static final int ps_fragment_preview = 2131559016;

  public static final int ps_fragment_selector = 2131559017;

  public static final int ps_item_grid_audio = 2131559018;

  public static final int ps_item_grid_camera = 2131559019;

  public static final int ps_item_grid_image = 2131559020;

  public static final int ps_item_grid_video = 2131559021;

  public static final int ps_preview_audio = 2131559022;

  public static final int ps_preview_gallery_item = 2131559023;

  public static final int ps_preview_image = 2131559024;

  public static final int ps_preview_video = 2131559025;

  public static final int ps_remind_dialog = 2131559026;

  public static final int ps_title_bar = 2131559027;

  public static final int ps_window_folder = 2131559028;

  /**
   * The sequence resumes 12 past ps_window_folder's 2131559028, so the 11 integers from 2131559029
   * through 2131559039 have no field.
   */
  public static final int select_dialog_item_material = 2131559040;

  public static final int select_dialog_multichoice_material = 2131559041;

  public static final int select_dialog_singlechoice_material = 2131559042;

  public static final int sh_default_progress_layout = 2131559043;

  public static final int sh_item_photoview = 2131559044;

  public static final int sh_layout_preview = 2131559045;

  /**
   * The sh_ names come before this one because '_' (95) has a lower character code than 'i' (105).
   */
  public static final int shifting_bottom_navigation_item = 2131559046;

  /**
   * The 67 integers 2131559047 through 2131559113 lie unused between
   * shifting_bottom_navigation_item and this field.
   */
  public static final int srl_classics_footer = 2131559114;

  public static final int support_simple_spinner_dropdown_item = 2131559115;

  public static final int tab_layout = 2131559116;

  /**
   * The ten integers 2131559117 through 2131559126 are skipped after tab_layout's 2131559116.
   */
  public static final int ucrop_activity_multiple = 2131559127;

  public static final int ucrop_activity_photobox = 2131559128;

  public static final int ucrop_aspect_ratio = 2131559129;

  public static final int ucrop_controls = 2131559130;

  public static final int ucrop_fragment_photobox = 2131559131;

  public static final int ucrop_gallery_adapter_item = 2131559132;

  public static final int ucrop_layout_rotate_wheel = 2131559133;

  public static final int ucrop_layout_scale_wheel = 2131559134;

  public static final int ucrop_view = 2131559135;

  public static final int utils_toast_view = 2131559136;

  public static final int video_brightness = 2131559137;

  /**
   * The three integers 2131559138 through 2131559140 hold no field between video_brightness and
   * this one.
   */
  public static final int video_layout_ad = 2131559141;

  public static final int video_layout_custom = 2131559142;

  public static final int video_layout_normal = 2131559143;

  public static final int video_layout_sample_ad = 2131559144;

  public static final int video_layout_standard = 2131559145;

  public static final int video_progress_dialog = 2131559146;

  public static final int video_volume_dialog = 2131559147;

  public static final int view_sync_result = 2131559148;

  /**
   * This is the largest value in the class: 128 past view_sync_result's 2131559148, leaving 127
   * integers unused. It is still far below Integer.MAX_VALUE, 2147483647, so it is a valid int
   * literal without any suffix.
   */
  public static final int work_id_edit_popup = 2131559276;

  /**
   * Because this is the only constructor, Java generates no default public one. Being private, it
   * cannot be called from outside the class, and together with the final modifier it leaves no way
   * to create or extend an instance.
   */
  private R$layout() {}
}
