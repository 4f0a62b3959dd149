/*
 * Maps each layout name to one int resource id, as public static final fields on a class that
 * cannot be instantiated, so other code can name a layout by field instead of by raw number. A
 * field's value can be passed to Android calls that take a layout resource id, such as
 * Activity.setContentView or LayoutInflater.inflate. No state is shared beyond these constants and
 * no call order applies, because every field has a constant initializer and nothing else runs.
 * Values rise strictly in the order the fields are listed, so all 468 are distinct, but
 * neighbouring values are not always one apart.
 */
package com.dravivia.module_map;

/**
 * Being final, the class cannot be subclassed, and with the private constructor below it is only
 * ever read through its static fields. Every field is a compile-time constant, so Java copies the
 * number into each class that reads it. Changing a value here without recompiling those readers
 * leaves them holding the old number. Because they are constants, the fields can also serve as
 * case labels in a switch on a layout id.
 */
public final class R$layout {
    /**
     * 2131558400 is the smallest value in the class. The seventeen entries from here through
     * _xpopup_position_popup_view run without a break, from 2131558400 to 2131558416. That
     * contiguity holds only within this run, so no code should assume it elsewhere.
     */
    public static final int _xpopup_adapter_text = 2131558400;
    /**
     * Sharing a prefix with the field above does not mean sharing an id: this one is 2131558401,
     * one more than _xpopup_adapter_text's 2131558400. Referencing the wrong field silently
     * inflates the other layout rather than failing.
     */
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
     * The abc_ entries form one unbroken run of 28 values, 2131558417 through 2131558444, starting
     * right after the last _xpopup_ value of 2131558416.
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
    /**
     * The nine activity_ entries are consecutive, 2131558445 through 2131558453. Their ids carry
     * no link to any activity class; the name is the only tie.
     */
    public static final int activity_base = 2131558445;
    public static final int activity_camera_scan = 2131558446;
    public static final int activity_endisable_service = 2131558447;
    public static final int activity_inject_fragment = 2131558448;
    public static final int activity_main = 2131558449;
    public static final int activity_only_query_data = 2131558450;
    public static final int activity_other = 2131558451;
    public static final int activity_scan_result = 2131558452;
    public static final int activity_simp = 2131558453;
    /**
     * audio_main is 2131558459, six above activity_simp's 2131558453 on the line before. An id
     * therefore cannot be computed by adding a fixed offset to a neighbouring field; each must be
     * read by name.
     */
    public static final int audio_main = 2131558459;
    /**
     * This id, 2131558460, differs from base_audio_recording_fragment's 2131558466, so the two
     * names refer to separate layouts even though one name contains the other.
     */
    public static final int audio_recording_fragment = 2131558460;
    public static final int audio_select_fragment = 2131558461;
    public static final int audio_select_item = 2131558462;
    /**
     * The base_ block is the largest unbroken run here: 91 fields from 2131558463 to
     * base_year_view at 2131558553, each one above the last. Inserting a field in the middle of
     * this list would not shift the others, because each value is written out explicitly.
     */
    public static final int base_add_circle_view = 2131558463;
    public static final int base_add_sub_number_input = 2131558464;
    public static final int base_audio_record = 2131558465;
    public static final int base_audio_recording_fragment = 2131558466;
    public static final int base_autorun_config_hint = 2131558467;
    public static final int base_big_image_preview_activity = 2131558468;
    public static final int base_button = 2131558469;
    public static final int base_calendar_days_select_item = 2131558470;
    public static final int base_calendar_days_select_view = 2131558471;
    public static final int base_cascade_selector_view = 2131558472;
    public static final int base_code_group_view = 2131558473;
    public static final int base_comfirm_dialog = 2131558474;
    public static final int base_common_species_selector_item = 2131558475;
    public static final int base_date_filter_drawerlayout_pop = 2131558476;
    public static final int base_date_range_picker = 2131558477;
    /**
     * The digits 1 and 2 in base_date_time1 and base_date_time2 are only part of the names. The
     * ids are 2131558478 and 2131558479, and code cannot build the field name from a number, since
     * plain field access has no lookup by string.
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
    /**
     * base_image_preview is 2131558494 and base_image_preview2 is 2131558495. Swapping one for the
     * other inflates a different layout, and because both are plain ints neither a build nor a run
     * flags the mix-up.
     */
    public static final int base_image_preview = 2131558494;
    public static final int base_image_preview2 = 2131558495;
    /**
     * The preview item layouts come as four variants: 2131558496, 2131558497 for the "2" form, and
     * 2131558498 to 2131558500 for the audio, image and video forms. Each variant has its own id,
     * so a caller that picks a layout per media kind must choose the matching field itself.
     */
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
     * base_video_layout_standard holds 2131558547, while video_layout_standard near the end holds
     * 2131559145. The shared tail of the name gives them no common value.
     */
    public static final int base_video_layout_standard = 2131558547;
    public static final int base_view_file = 2131558548;
    public static final int base_vp_tab_layout = 2131558549;
    public static final int base_water_text_view = 2131558550;
    public static final int base_week_item = 2131558551;
    public static final int base_week_view = 2131558552;
    public static final int base_year_view = 2131558553;
    /**
     * From bonuspack_bubble the values continue the base_ run without a break, ending at
     * 2131558567 with cast_tracks_chooser_dialog_row_layout. That makes 14 fields in all.
     */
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
     * common_container is 2131558570, three above the 2131558567 on the line before.
     */
    public static final int common_container = 2131558570;
    public static final int common_loading_dialog = 2131558571;
    public static final int common_loading_layout = 2131558572;
    public static final int common_toolbar = 2131558573;
    public static final int common_version_dialog = 2131558574;
    public static final int custom_alert_dialog = 2131558575;
    public static final int custom_dialog = 2131558576;
    /**
     * The fifteen design_ fields run unbroken from 2131558577 to 2131558591.
     */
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
     * empty_layout at 2131558652 sits 61 above design_text_input_start_icon's 2131558591, the
     * widest gap so far. The list stays strictly increasing, so a binary search over these values
     * in list order would still work.
     */
    public static final int empty_layout = 2131558652;
    /**
     * The ten exo_ fields are consecutive, 2131558653 to 2131558662. They are followed by
     * fixed_bottom_navigation_item at 2131558663, then a gap of two to
     * group_adapter_default_empty_view at 2131558665.
     */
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
    public static final int group_adapter_default_empty_view = 2131558665;
    public static final int gv_filter_image = 2131558666;
    public static final int hwpush_trans_activity = 2131558667;
    public static final int include_pickerview_topbar = 2131558668;
    public static final int info_audio_play_layout = 2131558669;
    /**
     * The item_ entries start at 2131558713, 44 above info_audio_play_layout's 2131558669. The
     * following layout_ and line_h_ entries continue in step through 2131558725.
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
     * The m3_ dialog fields start at 2131558734. m3_alert_dialog is distinct from
     * mtrl_alert_dialog at 2131558910, so the two alert dialog layouts are never interchangeable
     * by value.
     */
    public static final int m3_alert_dialog = 2131558734;
    public static final int m3_alert_dialog_actions = 2131558735;
    public static final int m3_alert_dialog_title = 2131558736;
    public static final int m3_auto_complete_simple_item = 2131558737;
    public static final int m3_side_sheet_dialog = 2131558738;
    /**
     * main is 2131558739. Despite the short name, it shares its value with no other field, and in
     * particular not with activity_main's 2131558449.
     */
    public static final int main = 2131558739;
    /**
     * Every map_ field lies in one unbroken run of 91 values, 2131558745 through
     * map_zoom_default_set_fragment at 2131558835. No map_ entry appears outside this range.
     */
    public static final int map_add_marker_fragment = 2131558745;
    public static final int map_alta_detail = 2131558746;
    public static final int map_altas_item = 2131558747;
    public static final int map_altas_list_drawerlayout = 2131558748;
    public static final int map_area_measure_fragment = 2131558749;
    public static final int map_bottom_sliding_view = 2131558750;
    public static final int map_custom_dlg = 2131558751;
    public static final int map_dialog_marker = 2131558752;
    public static final int map_download_map_pop = 2131558753;
    public static final int map_download_progess_dialog = 2131558754;
    /**
     * map_drawerlayout_map (2131558755) and map_drawerlayout_map2 (2131558756) are separate
     * layouts. The same holds for map_fragment_main and map_fragment_main2 at 2131558764 and
     * 2131558765.
     */
    public static final int map_drawerlayout_map = 2131558755;
    public static final int map_drawerlayout_map2 = 2131558756;
    public static final int map_end_patrol_dialog = 2131558757;
    public static final int map_fast_enter_all_fragment = 2131558758;
    public static final int map_flipper_child_handle_abnormal = 2131558759;
    public static final int map_flipper_child_on_track = 2131558760;
    public static final int map_fragment_generate_line = 2131558761;
    public static final int map_fragment_kml_import = 2131558762;
    public static final int map_fragment_kml_type_setting = 2131558763;
    /**
     * Choosing between map_fragment_main and map_fragment_main2 is a choice of layout file. The
     * two ids differ by one only because of their place in the list, not by any rule a caller
     * could depend on.
     */
    public static final int map_fragment_main = 2131558764;
    public static final int map_fragment_main2 = 2131558765;
    public static final int map_fragment_marker = 2131558766;
    public static final int map_fragment_marker_detail = 2131558767;
    public static final int map_fragment_marker_esa_sw = 2131558768;
    public static final int map_fragment_marker_history = 2131558769;
    public static final int map_fragment_marker_history_parent = 2131558770;
    public static final int map_fragment_marker_info = 2131558771;
    public static final int map_fragment_marker_other = 2131558772;
    public static final int map_fragment_user_track = 2131558773;
    public static final int map_generate_line_project = 2131558774;
    public static final int map_generate_line_title = 2131558775;
    public static final int map_item_btm_enter = 2131558776;
    public static final int map_item_fast_enter_project_title = 2131558777;
    public static final int map_item_generate_line_plan = 2131558778;
    public static final int map_item_generate_line_project = 2131558779;
    public static final int map_item_kml_import_info = 2131558780;
    public static final int map_item_kml_import_title = 2131558781;
    public static final int map_item_map_source = 2131558782;
    public static final int map_item_marker_history = 2131558783;
    public static final int map_item_marker_picture = 2131558784;
    public static final int map_item_marker_tag = 2131558785;
    public static final int map_item_my_track = 2131558786;
    public static final int map_item_node_first = 2131558787;
    public static final int map_item_node_second = 2131558788;
    public static final int map_item_node_third = 2131558789;
    public static final int map_item_patrol_grid = 2131558790;
    public static final int map_item_raster = 2131558791;
    public static final int map_item_record_type_form = 2131558792;
    public static final int map_item_record_type_form_header = 2131558793;
    public static final int map_item_tab_layout = 2131558794;
    public static final int map_item_team_filter_type_list = 2131558795;
    public static final int map_item_team_friend = 2131558796;
    public static final int map_item_team_friend_divider = 2131558797;
    public static final int map_kml_to_track_fragment = 2131558798;
    public static final int map_location_detail = 2131558799;
    public static final int map_location_fragment = 2131558800;
    public static final int map_main_bottom_menu = 2131558801;
    public static final int map_marker_type_picker = 2131558802;
    public static final int map_offline_package_item = 2131558803;
    public static final int map_patrol_task_end_time_popup = 2131558804;
    public static final int map_patrol_task_start_popup = 2131558805;
    public static final int map_patrol_task_stop_popup = 2131558806;
    public static final int map_patrol_track_start_end_popup = 2131558807;
    public static final int map_permission = 2131558808;
    public static final int map_project_item_form = 2131558809;
    public static final int map_project_item_node = 2131558810;
    public static final int map_raster_detail_pop = 2131558811;
    public static final int map_record_list_drawerlayout = 2131558812;
    public static final int map_record_type_item = 2131558813;
    public static final int map_record_type_popup = 2131558814;
    public static final int map_remind_banner = 2131558815;
    public static final int map_sample_item_node = 2131558816;
    public static final int map_sw_item = 2131558817;
    public static final int map_sw_item_header = 2131558818;
    public static final int map_sw_marker_other_item = 2131558819;
    public static final int map_task_list_drawerlayout = 2131558820;
    public static final int map_task_type_popup = 2131558821;
    public static final int map_team_dwawer_pop = 2131558822;
    public static final int map_team_mate_info_pop = 2131558823;
    public static final int map_track_detail_fragment = 2131558824;
    public static final int map_track_detail_rel_record = 2131558825;
    public static final int map_track_feedback_fragment = 2131558826;
    public static final int map_track_record_item = 2131558827;
    public static final int map_track_rel_drm_records_item = 2131558828;
    public static final int map_track_rel_proj_records_item = 2131558829;
    public static final int map_track_rel_records_item = 2131558830;
    public static final int map_track_rel_records_item_no_more = 2131558831;
    public static final int map_track_rel_water_records_item = 2131558832;
    public static final int map_track_to_line_marker_fragment = 2131558833;
    /**
     * map_view is a layout id, 2131558834, like every other field here. It is not a view id, so
     * passing it where a view id is expected finds nothing rather than raising a type error, since
     * both are plain ints.
     */
    public static final int map_view = 2131558834;
    public static final int map_zoom_default_set_fragment = 2131558835;
    /**
     * The fourteen material_ fields run consecutively from 2131558836 to 2131558849.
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
     * The nine media3_notification_ fields, 2131558863 to 2131558871, mirror the names of
     * notification_ entries further down, for example 2131558865 here against
     * notification_template_big_media's 2131558946. Each pair therefore points at two different
     * layouts.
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
     * The fifteen mr_ fields run unbroken from 2131558894 to 2131558908. mtrl_ then resumes at
     * 2131558910, skipping a single value.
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
     * The 32 mtrl_ fields are consecutive, 2131558910 through 2131558941. notification_ continues
     * directly after at 2131558942.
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
     * The fifteen notification_ fields end at 2131558956. The next entry,
     * permissionx_default_dialog_layout, is 27 higher at 2131558983.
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
     * The permissionx_, pickerview_ and picture_camera_view entries form one consecutive stretch,
     * 2131558983 to 2131558987.
     */
    public static final int permissionx_default_dialog_layout = 2131558983;
    public static final int permissionx_permission_item = 2131558984;
    public static final int pickerview_options = 2131558985;
    public static final int pickerview_time = 2131558986;
    public static final int picture_camera_view = 2131558987;
    /**
     * The 33 ps_ fields run unbroken from 2131558996 to 2131559028. Each layout with a ps_custom_
     * form has its own id apart from the plain form, for example ps_custom_item_grid_image at
     * 2131559008 against ps_item_grid_image at 2131559020.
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
     * The sc_, select_dialog_, sh_ and shifting_ entries run consecutively from 2131559037 to
     * 2131559046. After them comes a 68-value jump to srl_classics_footer at 2131559114.
     */
    public static final int sc_acrivity_qr2 = 2131559037;
    public static final int sc_activity_qr = 2131559038;
    public static final int sc_custom_barcode_scanner = 2131559039;
    public static final int select_dialog_item_material = 2131559040;
    public static final int select_dialog_multichoice_material = 2131559041;
    public static final int select_dialog_singlechoice_material = 2131559042;
    public static final int sh_default_progress_layout = 2131559043;
    public static final int sh_item_photoview = 2131559044;
    public static final int sh_layout_preview = 2131559045;
    public static final int shifting_bottom_navigation_item = 2131559046;
    public static final int srl_classics_footer = 2131559114;
    public static final int support_simple_spinner_dropdown_item = 2131559115;
    public static final int tab_layout = 2131559116;
    /**
     * The nine ucrop_ fields, 2131559127 to 2131559135, are separate from base_ucrop_image at
     * 2131558542 in the base_ block. Code using either must name the one it needs.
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
    /**
     * video_brightness is 2131559137. The video_layout_ fields begin four higher at 2131559141 and
     * run consecutively to video_volume_dialog at 2131559147.
     */
    public static final int video_brightness = 2131559137;
    public static final int video_layout_ad = 2131559141;
    public static final int video_layout_custom = 2131559142;
    public static final int video_layout_normal = 2131559143;
    public static final int video_layout_sample_ad = 2131559144;
    public static final int video_layout_standard = 2131559145;
    public static final int video_progress_dialog = 2131559146;
    public static final int video_volume_dialog = 2131559147;
    public static final int view_sync_result = 2131559148;
    /**
     * 2131559276 is the largest value, 128 above view_sync_result. Across the class the ids span
     * 876 values (2131559276 minus 2131558400) for 468 fields. So an id cannot be turned into a
     * list position by subtracting the first value; only the explicit fields give the mapping.
     */
    public static final int work_id_edit_popup = 2131559276;

    /**
     * Private, so code outside the class cannot create an instance. Since no field belongs to an
     * instance, an object would carry no state anyway.
     */
    private R$layout() {
    }
}
