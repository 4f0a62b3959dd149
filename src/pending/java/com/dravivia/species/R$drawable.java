/*
 * Declares a holder class whose only content is 1018 public static final int fields and a private
 * constructor, with no methods, no mutable state and no call order to respect. Each field ties a
 * name to a fixed int value that other code reads by static access. Every initializer is a
 * constant expression, so each field is a compile-time constant that the Java compiler copies into
 * any class reading it, and a changed value reaches those callers only when they are recompiled.
 * In the entries written here the values rise strictly from 2131230761 to 2131231927 as the names
 * go up in character order, in runs of consecutive numbers split by gaps. The range holds 1167
 * values, of which 1018 are used and 149 belong to no field.
 */
package com.dravivia.species;

/**
 * Final with only a private constructor, so it can be neither subclassed nor created from outside,
 * and every use goes through the class name; for example abc_vector_test yields 2131230839.
 * Because the fields are compile-time constants, they can also serve as case labels in a switch
 * statement. Since the values rise strictly, no two fields share a value, so a reflective search
 * of the fields for a value finds at most one name.
 */
public final class R$drawable {
  /**
   * The abc_ run, from here to abc_vector_test, fills consecutive values from 2131230761 through
   * 2131230839. 2131230839 − 2131230761 + 1 = 79, which matches the 79 abc_ fields, so no value
   * inside this run is skipped.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
  
  public static final int abc_action_bar_item_background_material = 2131230762;
  
  public static final int abc_btn_borderless_material = 2131230763;
  
  public static final int abc_btn_check_material = 2131230764;
  
  public static final int abc_btn_check_material_anim = 2131230765;
  
  /**
   * Numeric suffixes in names do not carry into the values. abc_btn_check_to_on_mtrl_000 and _015
   * sit on the adjacent values 2131230766 and 2131230767, so a value here cannot be computed from
   * a suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
  
  public static final int abc_btn_colored_material = 2131230768;
  
  public static final int abc_btn_default_mtrl_shape = 2131230769;
  
  public static final int abc_btn_radio_material = 2131230770;
  
  public static final int abc_btn_radio_material_anim = 2131230771;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  
  /**
   * The same holds for _00001 and _00012 at 2131230774 and 2131230775: the suffixes differ by 11,
   * but the values differ by 1.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
  
  public static final int abc_cab_background_internal_bg = 2131230776;
  
  public static final int abc_cab_background_top_material = 2131230777;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
  
  public static final int abc_control_background_material = 2131230779;
  
  public static final int abc_dialog_material_background = 2131230780;
  
  public static final int abc_edit_text_material = 2131230781;
  
  public static final int abc_ic_ab_back_material = 2131230782;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
  
  public static final int abc_ic_clear_material = 2131230784;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
  
  public static final int abc_ic_go_search_api_material = 2131230786;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
  
  public static final int abc_ic_menu_overflow_material = 2131230789;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
  
  public static final int abc_ic_search_api_material = 2131230793;
  
  public static final int abc_ic_voice_search_api_material = 2131230794;
  
  public static final int abc_item_background_holo_dark = 2131230795;
  
  public static final int abc_item_background_holo_light = 2131230796;
  
  /**
   * The twelve abc_list_ fields occupy 2131230797 through 2131230808 in a row, with each _dark
   * entry one below its _light partner because "dark" sorts before "light".
   */
  public static final int abc_list_divider_material = 2131230797;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230798;
  
  public static final int abc_list_focused_holo = 2131230799;
  
  public static final int abc_list_longpressed_holo = 2131230800;
  
  public static final int abc_list_pressed_holo_dark = 2131230801;
  
  public static final int abc_list_pressed_holo_light = 2131230802;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230804;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230805;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230806;
  
  public static final int abc_list_selector_holo_dark = 2131230807;
  
  public static final int abc_list_selector_holo_light = 2131230808;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
  
  public static final int abc_popup_background_mtrl_mult = 2131230810;
  
  public static final int abc_ratingbar_indicator_material = 2131230811;
  
  public static final int abc_ratingbar_material = 2131230812;
  
  public static final int abc_ratingbar_small_material = 2131230813;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
  
  public static final int abc_seekbar_thumb_material = 2131230819;
  
  public static final int abc_seekbar_tick_mark_material = 2131230820;
  
  public static final int abc_seekbar_track_material = 2131230821;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230822;
  
  public static final int abc_spinner_textfield_background_material = 2131230823;
  
  public static final int abc_star_black_48dp = 2131230824;
  
  public static final int abc_star_half_black_48dp = 2131230825;
  
  public static final int abc_switch_thumb_material = 2131230826;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230827;
  
  public static final int abc_tab_indicator_material = 2131230828;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
  
  public static final int abc_text_cursor_material = 2131230830;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230831;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230832;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230833;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
  
  public static final int abc_textfield_search_material = 2131230838;
  
  public static final int abc_vector_test = 2131230839;
  
  /**
   * A gap opens here. abc_vector_test holds 2131230839 and this field holds 2131230854, so the 14
   * values 2131230840 to 2131230853 belong to no field in this class. Code that steps through a
   * range of these values cannot assume that each step lands on a declared name.
   */
  public static final int avd_hide_password = 2131230854;
  
  public static final int avd_show_password = 2131230855;
  
  public static final int background_button = 2131230856;
  
  public static final int background_touch_view = 2131230857;
  
  /**
   * The ten base_ai_ fields occupy 2131230858 through 2131230867 with no break. They are ordered
   * by the text after base_ai_, so album, back, btn, result, scan, shutter and species follow one
   * another.
   */
  public static final int base_ai_album_icon = 2131230858;
  
  public static final int base_ai_back_white = 2131230859;
  
  public static final int base_ai_btn_ghost_green = 2131230860;
  
  public static final int base_ai_btn_ghost_white = 2131230861;
  
  public static final int base_ai_btn_primary = 2131230862;
  
  public static final int base_ai_result_item_bg = 2131230863;
  
  public static final int base_ai_scan_line = 2131230864;
  
  public static final int base_ai_shutter_inner = 2131230865;
  
  public static final int base_ai_shutter_outer = 2131230866;
  
  public static final int base_ai_species_default = 2131230867;
  
  public static final int base_black_left_arrow_24 = 2131230868;
  
  public static final int base_black_right_arrow_24 = 2131230869;
  
  public static final int base_circle_progress_style = 2131230870;
  
  public static final int base_circular_green_32dp = 2131230871;
  
  public static final int base_circular_green_48dp = 2131230872;
  
  public static final int base_circular_white_32dp = 2131230873;
  
  public static final int base_circular_white_48dp = 2131230874;
  
  public static final int base_control_selector = 2131230875;
  
  public static final int base_deefault_pic = 2131230876;
  
  public static final int base_et_bg_r8 = 2131230877;
  
  public static final int base_field_radio_button_selector = 2131230878;
  
  public static final int base_floating_window_animation = 2131230879;
  
  public static final int base_gray_left_arrow_24 = 2131230880;
  
  public static final int base_gray_right_arrow_24 = 2131230881;
  
  public static final int base_ic_direction = 2131230882;
  
  public static final int base_ic_location = 2131230883;
  
  public static final int base_ic_search = 2131230884;
  
  public static final int base_icon_download_gray = 2131230885;
  
  public static final int base_icon_download_gray_light = 2131230886;
  
  public static final int base_icon_setting_24_black = 2131230887;
  
  public static final int base_image_button_selector = 2131230888;
  
  public static final int base_location_selector = 2131230889;
  
  public static final int base_pictureselector_only_album_bg = 2131230890;
  
  public static final int base_pictureselector_preview_grey_oval_normal = 2131230891;
  
  public static final int base_pictureselector_titlle_bg = 2131230892;
  
  public static final int base_pictureselector_white_preview_selector = 2131230893;
  
  public static final int base_progressbar_horizontal = 2131230894;
  
  public static final int base_search_bg_white_r20 = 2131230895;
  
  public static final int base_selected_bg = 2131230896;
  
  public static final int base_selector_checkbox = 2131230897;
  
  public static final int base_selector_checked = 2131230898;
  
  public static final int base_selector_unchecked = 2131230899;
  
  public static final int base_shape_cc_r4 = 2131230900;
  
  public static final int base_shape_decimal_left_f7f8fa_r4 = 2131230901;
  
  public static final int base_shape_decimal_left_gray_r4 = 2131230902;
  
  public static final int base_shape_decimal_left_r4 = 2131230903;
  
  public static final int base_shape_decimal_right_gray_r4 = 2131230904;
  
  public static final int base_shape_decimal_right_r4 = 2131230905;
  
  public static final int base_shape_fill_gray_r4 = 2131230906;
  
  public static final int base_shape_fill_white_gray_line_r0 = 2131230907;
  
  public static final int base_shape_fill_white_gray_line_r4 = 2131230908;
  
  public static final int base_shape_fill_white_green2_line_r4 = 2131230909;
  
  public static final int base_shape_fill_white_green_line_r4 = 2131230910;
  
  public static final int base_shape_fill_white_green_line_r8 = 2131230911;
  
  public static final int base_shape_fill_white_r4 = 2131230912;
  
  /**
   * One value, 2131230913, is skipped between base_shape_fill_white_r4 at 2131230912 and this
   * field at 2131230914.
   */
  public static final int base_shape_gray_r16 = 2131230914;
  
  /**
   * A name that extends another as a prefix sorts directly after it. base_shape_gray_r16 is
   * 2131230914 and base_shape_gray_r16_f7f8fa is 2131230915, and base_shape_gray_r4 and
   * base_shape_gray_r4_f7f8fa follow at 2131230916 and 2131230917.
   */
  public static final int base_shape_gray_r16_f7f8fa = 2131230915;
  
  public static final int base_shape_gray_r4 = 2131230916;
  
  public static final int base_shape_gray_r4_f7f8fa = 2131230917;
  
  public static final int base_shape_gray_r8_f7f8fa = 2131230918;
  
  /**
   * Another single value, 2131230919, is skipped between base_shape_gray_r8_f7f8fa at 2131230918
   * and this field at 2131230920.
   */
  public static final int base_shape_green2_r20 = 2131230920;
  
  public static final int base_shape_green_r16_01906c = 2131230921;
  
  public static final int base_shape_green_r20 = 2131230922;
  
  public static final int base_shape_green_r4 = 2131230923;
  
  public static final int base_shape_white_r16 = 2131230924;
  
  public static final int base_shape_white_r20 = 2131230925;
  
  public static final int base_shape_white_r8 = 2131230926;
  
  public static final int base_single_selector = 2131230927;
  
  public static final int base_stroke_green_r4 = 2131230928;
  
  public static final int base_txt_select_txt_bg_normal = 2131230929;
  
  public static final int base_txt_select_txt_bg_selected = 2131230930;
  
  public static final int base_unselect_bg = 2131230931;
  
  /**
   * No field holds 2131230932: base_unselect_bg ends the base_ run at 2131230931, and the
   * baseline_ fields start at 2131230933. In character order '_' comes before 'l', so every base_
   * name precedes every baseline_ name.
   */
  public static final int baseline_arrow_drop_down_24 = 2131230933;
  
  public static final int baseline_cancel_24 = 2131230934;
  
  public static final int baseline_triangle_arrow_down_black_24 = 2131230935;
  
  public static final int baseline_triangle_arrow_right_black_24 = 2131230936;
  
  public static final int bonuspack_bubble = 2131230937;
  
  public static final int brvah_sample_footer_loading = 2131230938;
  
  public static final int brvah_sample_footer_loading_progress = 2131230939;
  
  public static final int btm_pop_select_bg = 2131230940;
  
  public static final int btm_pop_select_title_bg = 2131230941;
  
  public static final int btn_checkbox_checked_mtrl = 2131230942;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230943;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230944;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230945;
  
  public static final int btn_moreinfo = 2131230946;
  
  public static final int btn_radio_off_mtrl = 2131230947;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230948;
  
  public static final int btn_radio_on_mtrl = 2131230949;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230950;
  
  public static final int cancel_circle_filled_24 = 2131230951;
  
  /**
   * The 56 cast_ fields run without a break from 2131230952 to 2131231007, and center follows
   * immediately at 2131231008.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230952;
  
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230953;
  
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230954;
  
  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230955;
  
  public static final int cast_album_art_placeholder = 2131230956;
  
  public static final int cast_album_art_placeholder_large = 2131230957;
  
  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230958;
  
  public static final int cast_expanded_controller_bg_gradient_light = 2131230959;
  
  public static final int cast_expanded_controller_live_indicator_drawable = 2131230960;
  
  public static final int cast_expanded_controller_seekbar_thumb = 2131230961;
  
  public static final int cast_expanded_controller_seekbar_track = 2131230962;
  
  public static final int cast_ic_expanded_controller_closed_caption = 2131230963;
  
  public static final int cast_ic_expanded_controller_forward30 = 2131230964;
  
  public static final int cast_ic_expanded_controller_mute = 2131230965;
  
  public static final int cast_ic_expanded_controller_pause = 2131230966;
  
  public static final int cast_ic_expanded_controller_play = 2131230967;
  
  public static final int cast_ic_expanded_controller_rewind30 = 2131230968;
  
  public static final int cast_ic_expanded_controller_skip_next = 2131230969;
  
  public static final int cast_ic_expanded_controller_skip_previous = 2131230970;
  
  public static final int cast_ic_expanded_controller_stop = 2131230971;
  
  public static final int cast_ic_mini_controller_closed_caption = 2131230972;
  
  public static final int cast_ic_mini_controller_forward30 = 2131230973;
  
  public static final int cast_ic_mini_controller_mute = 2131230974;
  
  public static final int cast_ic_mini_controller_pause = 2131230975;
  
  public static final int cast_ic_mini_controller_pause_large = 2131230976;
  
  public static final int cast_ic_mini_controller_play = 2131230977;
  
  public static final int cast_ic_mini_controller_play_large = 2131230978;
  
  public static final int cast_ic_mini_controller_rewind30 = 2131230979;
  
  public static final int cast_ic_mini_controller_skip_next = 2131230980;
  
  public static final int cast_ic_mini_controller_skip_prev = 2131230981;
  
  public static final int cast_ic_mini_controller_stop = 2131230982;
  
  public static final int cast_ic_mini_controller_stop_large = 2131230983;
  
  /**
   * Here a digit suffix happens to line up with the value. cast_ic_notification_0, _1 and _2 are
   * 2131230984 plus their suffix, that is 2131230984, 2131230985 and 2131230986.
   * cast_ic_notification_connecting continues at 2131230987 because digits sort before letters.
   */
  public static final int cast_ic_notification_0 = 2131230984;
  
  public static final int cast_ic_notification_1 = 2131230985;
  
  public static final int cast_ic_notification_2 = 2131230986;
  
  public static final int cast_ic_notification_connecting = 2131230987;
  
  public static final int cast_ic_notification_disconnect = 2131230988;
  
  public static final int cast_ic_notification_forward = 2131230989;
  
  public static final int cast_ic_notification_forward10 = 2131230990;
  
  public static final int cast_ic_notification_forward30 = 2131230991;
  
  public static final int cast_ic_notification_on = 2131230992;
  
  public static final int cast_ic_notification_pause = 2131230993;
  
  public static final int cast_ic_notification_play = 2131230994;
  
  public static final int cast_ic_notification_rewind = 2131230995;
  
  public static final int cast_ic_notification_rewind10 = 2131230996;
  
  public static final int cast_ic_notification_rewind30 = 2131230997;
  
  public static final int cast_ic_notification_skip_next = 2131230998;
  
  public static final int cast_ic_notification_skip_prev = 2131230999;
  
  public static final int cast_ic_notification_small_icon = 2131231000;
  
  public static final int cast_ic_notification_stop_live_stream = 2131231001;
  
  public static final int cast_ic_stop_circle_filled_grey600 = 2131231002;
  
  public static final int cast_ic_stop_circle_filled_white = 2131231003;
  
  public static final int cast_mini_controller_gradient_light = 2131231004;
  
  public static final int cast_mini_controller_progress_drawable = 2131231005;
  
  public static final int cast_skip_ad_label_border = 2131231006;
  
  public static final int cast_tooltip_background = 2131231007;
  
  public static final int center = 2131231008;
  
  /**
   * Seven values, 2131231009 to 2131231015, belong to no field between center at 2131231008 and
   * this field at 2131231016.
   */
  public static final int circle_add = 2131231016;
  
  /**
   * The 19 common_ fields fill consecutive values from 2131231017 to 2131231035. The five design_
   * fields carry on straight after, from 2131231036 to 2131231040.
   */
  public static final int common_full_open_on_phone = 2131231017;
  
  public static final int common_google_signin_btn_icon_dark = 2131231018;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131231019;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131231020;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231021;
  
  public static final int common_google_signin_btn_icon_disabled = 2131231022;
  
  public static final int common_google_signin_btn_icon_light = 2131231023;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131231024;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131231025;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231026;
  
  public static final int common_google_signin_btn_text_dark = 2131231027;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131231028;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131231029;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231030;
  
  public static final int common_google_signin_btn_text_disabled = 2131231031;
  
  public static final int common_google_signin_btn_text_light = 2131231032;
  
  public static final int common_google_signin_btn_text_light_focused = 2131231033;
  
  public static final int common_google_signin_btn_text_light_normal = 2131231034;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131231035;
  
  public static final int design_fab_background = 2131231036;
  
  public static final int design_ic_visibility = 2131231037;
  
  public static final int design_ic_visibility_off = 2131231038;
  
  public static final int design_password_eye = 2131231039;
  
  public static final int design_snackbar_background = 2131231040;
  
  /**
   * Ten values, 2131231041 to 2131231050, are skipped between design_snackbar_background and this
   * field.
   */
  public static final int empty_drawable = 2131231051;
  
  /**
   * The 81 exo_ fields run without a break from 2131231052 to 2131231132. 2131231132 − 2131231052
   * + 1 = 81.
   */
  public static final int exo_edit_mode_logo = 2131231052;
  
  public static final int exo_ic_audiotrack = 2131231053;
  
  public static final int exo_ic_check = 2131231054;
  
  public static final int exo_ic_chevron_left = 2131231055;
  
  public static final int exo_ic_chevron_right = 2131231056;
  
  public static final int exo_ic_default_album_image = 2131231057;
  
  public static final int exo_ic_forward = 2131231058;
  
  public static final int exo_ic_fullscreen_enter = 2131231059;
  
  public static final int exo_ic_fullscreen_exit = 2131231060;
  
  public static final int exo_ic_pause_circle_filled = 2131231061;
  
  public static final int exo_ic_play_circle_filled = 2131231062;
  
  public static final int exo_ic_rewind = 2131231063;
  
  public static final int exo_ic_settings = 2131231064;
  
  public static final int exo_ic_skip_next = 2131231065;
  
  public static final int exo_ic_skip_previous = 2131231066;
  
  public static final int exo_ic_speed = 2131231067;
  
  public static final int exo_ic_subtitle_off = 2131231068;
  
  public static final int exo_ic_subtitle_on = 2131231069;
  
  /**
   * The exo_ic_ names end at 2131231069, and exo_icon_ begins here at 2131231070. Because '_'
   * sorts before 'o', every exo_ic_ entry precedes every exo_icon_ entry.
   */
  public static final int exo_icon_circular_play = 2131231070;
  
  public static final int exo_icon_fastforward = 2131231071;
  
  public static final int exo_icon_fullscreen_enter = 2131231072;
  
  public static final int exo_icon_fullscreen_exit = 2131231073;
  
  public static final int exo_icon_next = 2131231074;
  
  public static final int exo_icon_pause = 2131231075;
  
  public static final int exo_icon_play = 2131231076;
  
  public static final int exo_icon_previous = 2131231077;
  
  public static final int exo_icon_repeat_all = 2131231078;
  
  public static final int exo_icon_repeat_off = 2131231079;
  
  public static final int exo_icon_repeat_one = 2131231080;
  
  public static final int exo_icon_rewind = 2131231081;
  
  public static final int exo_icon_shuffle_off = 2131231082;
  
  public static final int exo_icon_shuffle_on = 2131231083;
  
  public static final int exo_icon_stop = 2131231084;
  
  public static final int exo_icon_vr = 2131231085;
  
  /**
   * Within the exo_ run, the 14 exo_legacy_controls_ fields take 2131231086 to 2131231099. The 8
   * exo_notification_ fields take 2131231100 to 2131231107, and the 24 exo_styled_controls_ fields
   * take 2131231109 to 2131231132.
   */
  public static final int exo_legacy_controls_fastforward = 2131231086;
  
  public static final int exo_legacy_controls_fullscreen_enter = 2131231087;
  
  public static final int exo_legacy_controls_fullscreen_exit = 2131231088;
  
  public static final int exo_legacy_controls_next = 2131231089;
  
  public static final int exo_legacy_controls_pause = 2131231090;
  
  public static final int exo_legacy_controls_play = 2131231091;
  
  public static final int exo_legacy_controls_previous = 2131231092;
  
  public static final int exo_legacy_controls_repeat_all = 2131231093;
  
  public static final int exo_legacy_controls_repeat_off = 2131231094;
  
  public static final int exo_legacy_controls_repeat_one = 2131231095;
  
  public static final int exo_legacy_controls_rewind = 2131231096;
  
  public static final int exo_legacy_controls_shuffle_off = 2131231097;
  
  public static final int exo_legacy_controls_shuffle_on = 2131231098;
  
  public static final int exo_legacy_controls_vr = 2131231099;
  
  public static final int exo_notification_fastforward = 2131231100;
  
  public static final int exo_notification_next = 2131231101;
  
  public static final int exo_notification_pause = 2131231102;
  
  public static final int exo_notification_play = 2131231103;
  
  public static final int exo_notification_previous = 2131231104;
  
  public static final int exo_notification_rewind = 2131231105;
  
  public static final int exo_notification_small_icon = 2131231106;
  
  public static final int exo_notification_stop = 2131231107;
  
  public static final int exo_rounded_rectangle = 2131231108;
  
  public static final int exo_styled_controls_audiotrack = 2131231109;
  
  public static final int exo_styled_controls_check = 2131231110;
  
  public static final int exo_styled_controls_fastforward = 2131231111;
  
  public static final int exo_styled_controls_fullscreen_enter = 2131231112;
  
  public static final int exo_styled_controls_fullscreen_exit = 2131231113;
  
  public static final int exo_styled_controls_next = 2131231114;
  
  public static final int exo_styled_controls_overflow_hide = 2131231115;
  
  public static final int exo_styled_controls_overflow_show = 2131231116;
  
  public static final int exo_styled_controls_pause = 2131231117;
  
  public static final int exo_styled_controls_play = 2131231118;
  
  public static final int exo_styled_controls_previous = 2131231119;
  
  public static final int exo_styled_controls_repeat_all = 2131231120;
  
  public static final int exo_styled_controls_repeat_off = 2131231121;
  
  public static final int exo_styled_controls_repeat_one = 2131231122;
  
  public static final int exo_styled_controls_rewind = 2131231123;
  
  public static final int exo_styled_controls_settings = 2131231124;
  
  public static final int exo_styled_controls_shuffle_off = 2131231125;
  
  public static final int exo_styled_controls_shuffle_on = 2131231126;
  
  public static final int exo_styled_controls_simple_fastforward = 2131231127;
  
  public static final int exo_styled_controls_simple_rewind = 2131231128;
  
  public static final int exo_styled_controls_speed = 2131231129;
  
  public static final int exo_styled_controls_subtitle_off = 2131231130;
  
  public static final int exo_styled_controls_subtitle_on = 2131231131;
  
  public static final int exo_styled_controls_vr = 2131231132;
  
  public static final int focus_failed = 2131231133;
  
  public static final int focus_focused = 2131231134;
  
  public static final int focus_focusing = 2131231135;
  
  public static final int fragmentation_help = 2131231136;
  
  public static final int fragmentation_ic_expandable = 2131231137;
  
  public static final int fragmentation_ic_right = 2131231138;
  
  public static final int fragmentation_ic_stack = 2131231139;
  
  public static final int googleg_disabled_color_18 = 2131231140;
  
  public static final int googleg_standard_color_18 = 2131231141;
  
  /**
   * Values 2131231142 and 2131231143 belong to no field between googleg_standard_color_18 and this
   * field. A further single value, 2131231146, is skipped before group_adapter_empty_view_image.
   */
  public static final int gray_circle_bg = 2131231144;
  
  public static final int gray_square_circle_bg_white_stroke = 2131231145;
  
  public static final int group_adapter_empty_view_image = 2131231147;
  
  public static final int ic_action_close = 2131231148;
  
  public static final int ic_add_image = 2131231149;
  
  public static final int ic_arrow_back_black_24 = 2131231150;
  
  public static final int ic_arrow_back_white_24dp = 2131231151;
  
  public static final int ic_audiotrack_dark = 2131231152;
  
  public static final int ic_audiotrack_light = 2131231153;
  
  public static final int ic_back_black_24dp = 2131231154;
  
  /**
   * 2131231155 is skipped between ic_back_black_24dp at 2131231154 and this field at 2131231156.
   */
  public static final int ic_baseline_arrow_back_ios_24 = 2131231156;
  
  /**
   * Four values, 2131231157 to 2131231160, are skipped before ic_check.
   */
  public static final int ic_check = 2131231161;
  
  public static final int ic_checked_checkbox = 2131231162;
  
  public static final int ic_chevron_right_black_24dp = 2131231163;
  
  public static final int ic_clear_black_24 = 2131231164;
  
  public static final int ic_clock_black_24dp = 2131231165;
  
  public static final int ic_dialog_close_dark = 2131231166;
  
  public static final int ic_dialog_close_light = 2131231167;
  
  public static final int ic_dump_delete = 2131231168;
  
  public static final int ic_float_window_setting = 2131231169;
  
  /**
   * ic_group_collapse_00 to _15 take the 16 consecutive values 2131231170 to 2131231185. For these
   * fields the two-digit suffix n gives 2131231170 + n; for example _07 is 2131231177. This
   * relation comes only from the spacing of the values written here and stops holding if an entry
   * in the run is added or removed.
   */
  public static final int ic_group_collapse_00 = 2131231170;
  
  public static final int ic_group_collapse_01 = 2131231171;
  
  public static final int ic_group_collapse_02 = 2131231172;
  
  public static final int ic_group_collapse_03 = 2131231173;
  
  public static final int ic_group_collapse_04 = 2131231174;
  
  public static final int ic_group_collapse_05 = 2131231175;
  
  public static final int ic_group_collapse_06 = 2131231176;
  
  public static final int ic_group_collapse_07 = 2131231177;
  
  public static final int ic_group_collapse_08 = 2131231178;
  
  public static final int ic_group_collapse_09 = 2131231179;
  
  public static final int ic_group_collapse_10 = 2131231180;
  
  public static final int ic_group_collapse_11 = 2131231181;
  
  public static final int ic_group_collapse_12 = 2131231182;
  
  public static final int ic_group_collapse_13 = 2131231183;
  
  public static final int ic_group_collapse_14 = 2131231184;
  
  public static final int ic_group_collapse_15 = 2131231185;
  
  /**
   * The expand set follows the whole collapse set, so each ic_group_expand_ value is its collapse
   * twin plus 16. For example, ic_group_collapse_05 is 2131231175 and ic_group_expand_05 is
   * 2131231191.
   */
  public static final int ic_group_expand_00 = 2131231186;
  
  public static final int ic_group_expand_01 = 2131231187;
  
  public static final int ic_group_expand_02 = 2131231188;
  
  public static final int ic_group_expand_03 = 2131231189;
  
  public static final int ic_group_expand_04 = 2131231190;
  
  public static final int ic_group_expand_05 = 2131231191;
  
  public static final int ic_group_expand_06 = 2131231192;
  
  public static final int ic_group_expand_07 = 2131231193;
  
  public static final int ic_group_expand_08 = 2131231194;
  
  public static final int ic_group_expand_09 = 2131231195;
  
  public static final int ic_group_expand_10 = 2131231196;
  
  public static final int ic_group_expand_11 = 2131231197;
  
  public static final int ic_group_expand_12 = 2131231198;
  
  public static final int ic_group_expand_13 = 2131231199;
  
  public static final int ic_group_expand_14 = 2131231200;
  
  public static final int ic_group_expand_15 = 2131231201;
  
  public static final int ic_highlight_close_24dp = 2131231202;
  
  public static final int ic_highlight_open_24dp = 2131231203;
  
  public static final int ic_huawei_hm_power_setting = 2131231204;
  
  /**
   * Eight values, 2131231205 to 2131231212, belong to no field between the previous entry at
   * 2131231204 and ic_item_delete.
   */
  public static final int ic_item_delete = 2131231213;
  
  public static final int ic_keyboard_black_24dp = 2131231214;
  
  public static final int ic_launcher = 2131231215;
  
  public static final int ic_launcher_background = 2131231216;
  
  /**
   * 2131231217 is skipped between ic_launcher_background and this field.
   */
  public static final int ic_m3_chip_check = 2131231218;
  
  public static final int ic_m3_chip_checked_circle = 2131231219;
  
  public static final int ic_m3_chip_close = 2131231220;
  
  public static final int ic_mark_win = 2131231221;
  
  public static final int ic_marker_area = 2131231222;
  
  /**
   * 2131231223 is skipped between ic_marker_area at 2131231222 and ic_marker_dot at 2131231224.
   */
  public static final int ic_marker_dot = 2131231224;
  
  public static final int ic_marker_line = 2131231225;
  
  public static final int ic_media_pause_dark = 2131231226;
  
  public static final int ic_media_pause_light = 2131231227;
  
  public static final int ic_media_play_dark = 2131231228;
  
  public static final int ic_media_play_light = 2131231229;
  
  public static final int ic_media_stop_dark = 2131231230;
  
  public static final int ic_media_stop_light = 2131231231;
  
  public static final int ic_menu_compass = 2131231232;
  
  public static final int ic_menu_mapmode = 2131231233;
  
  public static final int ic_menu_mylocation = 2131231234;
  
  public static final int ic_menu_offline = 2131231235;
  
  public static final int ic_minus = 2131231236;
  
  /**
   * The connected set pairs a _dark field and a _light field for each frame suffix from 00 to 30.
   * That makes 62 fields on the consecutive values 2131231237 to 2131231298. For frame n, dark =
   * 2131231237 + 2n and light = dark + 1. For n = 15 this gives 2131231267 and 2131231268, which
   * match the _15 fields.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231237;
  
  public static final int ic_mr_button_connected_00_light = 2131231238;
  
  public static final int ic_mr_button_connected_01_dark = 2131231239;
  
  public static final int ic_mr_button_connected_01_light = 2131231240;
  
  public static final int ic_mr_button_connected_02_dark = 2131231241;
  
  public static final int ic_mr_button_connected_02_light = 2131231242;
  
  public static final int ic_mr_button_connected_03_dark = 2131231243;
  
  public static final int ic_mr_button_connected_03_light = 2131231244;
  
  public static final int ic_mr_button_connected_04_dark = 2131231245;
  
  public static final int ic_mr_button_connected_04_light = 2131231246;
  
  public static final int ic_mr_button_connected_05_dark = 2131231247;
  
  public static final int ic_mr_button_connected_05_light = 2131231248;
  
  public static final int ic_mr_button_connected_06_dark = 2131231249;
  
  public static final int ic_mr_button_connected_06_light = 2131231250;
  
  public static final int ic_mr_button_connected_07_dark = 2131231251;
  
  public static final int ic_mr_button_connected_07_light = 2131231252;
  
  public static final int ic_mr_button_connected_08_dark = 2131231253;
  
  public static final int ic_mr_button_connected_08_light = 2131231254;
  
  public static final int ic_mr_button_connected_09_dark = 2131231255;
  
  public static final int ic_mr_button_connected_09_light = 2131231256;
  
  public static final int ic_mr_button_connected_10_dark = 2131231257;
  
  public static final int ic_mr_button_connected_10_light = 2131231258;
  
  public static final int ic_mr_button_connected_11_dark = 2131231259;
  
  public static final int ic_mr_button_connected_11_light = 2131231260;
  
  public static final int ic_mr_button_connected_12_dark = 2131231261;
  
  public static final int ic_mr_button_connected_12_light = 2131231262;
  
  public static final int ic_mr_button_connected_13_dark = 2131231263;
  
  public static final int ic_mr_button_connected_13_light = 2131231264;
  
  public static final int ic_mr_button_connected_14_dark = 2131231265;
  
  public static final int ic_mr_button_connected_14_light = 2131231266;
  
  public static final int ic_mr_button_connected_15_dark = 2131231267;
  
  public static final int ic_mr_button_connected_15_light = 2131231268;
  
  public static final int ic_mr_button_connected_16_dark = 2131231269;
  
  public static final int ic_mr_button_connected_16_light = 2131231270;
  
  public static final int ic_mr_button_connected_17_dark = 2131231271;
  
  public static final int ic_mr_button_connected_17_light = 2131231272;
  
  public static final int ic_mr_button_connected_18_dark = 2131231273;
  
  public static final int ic_mr_button_connected_18_light = 2131231274;
  
  public static final int ic_mr_button_connected_19_dark = 2131231275;
  
  public static final int ic_mr_button_connected_19_light = 2131231276;
  
  public static final int ic_mr_button_connected_20_dark = 2131231277;
  
  public static final int ic_mr_button_connected_20_light = 2131231278;
  
  public static final int ic_mr_button_connected_21_dark = 2131231279;
  
  public static final int ic_mr_button_connected_21_light = 2131231280;
  
  public static final int ic_mr_button_connected_22_dark = 2131231281;
  
  public static final int ic_mr_button_connected_22_light = 2131231282;
  
  public static final int ic_mr_button_connected_23_dark = 2131231283;
  
  public static final int ic_mr_button_connected_23_light = 2131231284;
  
  public static final int ic_mr_button_connected_24_dark = 2131231285;
  
  public static final int ic_mr_button_connected_24_light = 2131231286;
  
  public static final int ic_mr_button_connected_25_dark = 2131231287;
  
  public static final int ic_mr_button_connected_25_light = 2131231288;
  
  public static final int ic_mr_button_connected_26_dark = 2131231289;
  
  public static final int ic_mr_button_connected_26_light = 2131231290;
  
  public static final int ic_mr_button_connected_27_dark = 2131231291;
  
  public static final int ic_mr_button_connected_27_light = 2131231292;
  
  public static final int ic_mr_button_connected_28_dark = 2131231293;
  
  public static final int ic_mr_button_connected_28_light = 2131231294;
  
  public static final int ic_mr_button_connected_29_dark = 2131231295;
  
  public static final int ic_mr_button_connected_29_light = 2131231296;
  
  public static final int ic_mr_button_connected_30_dark = 2131231297;
  
  public static final int ic_mr_button_connected_30_light = 2131231298;
  
  /**
   * The connecting set repeats the same layout directly after the connected set, from 2131231299
   * to 2131231360. Here dark = 2131231299 + 2n and light = dark + 1, so _30_dark is 2131231299 +
   * 60 = 2131231359.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231299;
  
  public static final int ic_mr_button_connecting_00_light = 2131231300;
  
  public static final int ic_mr_button_connecting_01_dark = 2131231301;
  
  public static final int ic_mr_button_connecting_01_light = 2131231302;
  
  public static final int ic_mr_button_connecting_02_dark = 2131231303;
  
  public static final int ic_mr_button_connecting_02_light = 2131231304;
  
  public static final int ic_mr_button_connecting_03_dark = 2131231305;
  
  public static final int ic_mr_button_connecting_03_light = 2131231306;
  
  public static final int ic_mr_button_connecting_04_dark = 2131231307;
  
  public static final int ic_mr_button_connecting_04_light = 2131231308;
  
  public static final int ic_mr_button_connecting_05_dark = 2131231309;
  
  public static final int ic_mr_button_connecting_05_light = 2131231310;
  
  public static final int ic_mr_button_connecting_06_dark = 2131231311;
  
  public static final int ic_mr_button_connecting_06_light = 2131231312;
  
  public static final int ic_mr_button_connecting_07_dark = 2131231313;
  
  public static final int ic_mr_button_connecting_07_light = 2131231314;
  
  public static final int ic_mr_button_connecting_08_dark = 2131231315;
  
  public static final int ic_mr_button_connecting_08_light = 2131231316;
  
  public static final int ic_mr_button_connecting_09_dark = 2131231317;
  
  public static final int ic_mr_button_connecting_09_light = 2131231318;
  
  public static final int ic_mr_button_connecting_10_dark = 2131231319;
  
  public static final int ic_mr_button_connecting_10_light = 2131231320;
  
  public static final int ic_mr_button_connecting_11_dark = 2131231321;
  
  public static final int ic_mr_button_connecting_11_light = 2131231322;
  
  public static final int ic_mr_button_connecting_12_dark = 2131231323;
  
  public static final int ic_mr_button_connecting_12_light = 2131231324;
  
  public static final int ic_mr_button_connecting_13_dark = 2131231325;
  
  public static final int ic_mr_button_connecting_13_light = 2131231326;
  
  public static final int ic_mr_button_connecting_14_dark = 2131231327;
  
  public static final int ic_mr_button_connecting_14_light = 2131231328;
  
  public static final int ic_mr_button_connecting_15_dark = 2131231329;
  
  public static final int ic_mr_button_connecting_15_light = 2131231330;
  
  public static final int ic_mr_button_connecting_16_dark = 2131231331;
  
  public static final int ic_mr_button_connecting_16_light = 2131231332;
  
  public static final int ic_mr_button_connecting_17_dark = 2131231333;
  
  public static final int ic_mr_button_connecting_17_light = 2131231334;
  
  public static final int ic_mr_button_connecting_18_dark = 2131231335;
  
  public static final int ic_mr_button_connecting_18_light = 2131231336;
  
  public static final int ic_mr_button_connecting_19_dark = 2131231337;
  
  public static final int ic_mr_button_connecting_19_light = 2131231338;
  
  public static final int ic_mr_button_connecting_20_dark = 2131231339;
  
  public static final int ic_mr_button_connecting_20_light = 2131231340;
  
  public static final int ic_mr_button_connecting_21_dark = 2131231341;
  
  public static final int ic_mr_button_connecting_21_light = 2131231342;
  
  public static final int ic_mr_button_connecting_22_dark = 2131231343;
  
  public static final int ic_mr_button_connecting_22_light = 2131231344;
  
  public static final int ic_mr_button_connecting_23_dark = 2131231345;
  
  public static final int ic_mr_button_connecting_23_light = 2131231346;
  
  public static final int ic_mr_button_connecting_24_dark = 2131231347;
  
  public static final int ic_mr_button_connecting_24_light = 2131231348;
  
  public static final int ic_mr_button_connecting_25_dark = 2131231349;
  
  public static final int ic_mr_button_connecting_25_light = 2131231350;
  
  public static final int ic_mr_button_connecting_26_dark = 2131231351;
  
  public static final int ic_mr_button_connecting_26_light = 2131231352;
  
  public static final int ic_mr_button_connecting_27_dark = 2131231353;
  
  public static final int ic_mr_button_connecting_27_light = 2131231354;
  
  public static final int ic_mr_button_connecting_28_dark = 2131231355;
  
  public static final int ic_mr_button_connecting_28_light = 2131231356;
  
  public static final int ic_mr_button_connecting_29_dark = 2131231357;
  
  public static final int ic_mr_button_connecting_29_light = 2131231358;
  
  public static final int ic_mr_button_connecting_30_dark = 2131231359;
  
  public static final int ic_mr_button_connecting_30_light = 2131231360;
  
  /**
   * The disabled and disconnected pairs continue at 2131231361 through 2131231364, still with dark
   * before light. ic_mr_button_grey takes 2131231365 because "grey" sorts after "disconnected".
   */
  public static final int ic_mr_button_disabled_dark = 2131231361;
  
  public static final int ic_mr_button_disabled_light = 2131231362;
  
  public static final int ic_mr_button_disconnected_dark = 2131231363;
  
  public static final int ic_mr_button_disconnected_light = 2131231364;
  
  public static final int ic_mr_button_grey = 2131231365;
  
  public static final int ic_mtrl_checked_circle = 2131231366;
  
  public static final int ic_mtrl_chip_checked_black = 2131231367;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231368;
  
  public static final int ic_mtrl_chip_close_circle = 2131231369;
  
  public static final int ic_normal_delete = 2131231370;
  
  public static final int ic_orange_arrow_down = 2131231371;
  
  public static final int ic_play = 2131231372;
  
  public static final int ic_plus = 2131231373;
  
  public static final int ic_search_black_24 = 2131231374;
  
  public static final int ic_setting = 2131231375;
  
  public static final int ic_unchecked_checkbox = 2131231376;
  
  public static final int ic_vivo_power_setting = 2131231377;
  
  public static final int ic_vol_mute = 2131231378;
  
  public static final int ic_vol_type_speaker_dark = 2131231379;
  
  public static final int ic_vol_type_speaker_group_dark = 2131231380;
  
  public static final int ic_vol_type_speaker_group_light = 2131231381;
  
  public static final int ic_vol_type_speaker_light = 2131231382;
  
  public static final int ic_vol_type_tv_dark = 2131231383;
  
  public static final int ic_vol_type_tv_light = 2131231384;
  
  public static final int ic_vol_unmute = 2131231385;
  
  /**
   * icon_ names follow every ic_ name because '_' sorts before 'o'. The last ic_ value is
   * 2131231385, and this field takes 2131231386.
   */
  public static final int icon_download_new = 2131231386;
  
  public static final int iv_rock_app_setting = 2131231387;
  
  public static final int load_failed = 2131231388;
  
  public static final int lock = 2131231389;
  
  /**
   * The eleven m3_ fields take the consecutive values 2131231390 to 2131231400.
   */
  public static final int m3_appbar_background = 2131231390;
  
  public static final int m3_avd_hide_password = 2131231391;
  
  public static final int m3_avd_show_password = 2131231392;
  
  public static final int m3_password_eye = 2131231393;
  
  public static final int m3_popupmenu_background_overlay = 2131231394;
  
  public static final int m3_radiobutton_ripple = 2131231395;
  
  public static final int m3_selection_control_ripple = 2131231396;
  
  public static final int m3_tabs_background = 2131231397;
  
  public static final int m3_tabs_line_indicator = 2131231398;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231399;
  
  public static final int m3_tabs_transparent_background = 2131231400;
  
  public static final int main_btn_bg = 2131231401;
  
  public static final int main_btn_bg_disable = 2131231402;
  
  public static final int main_btn_bg_no_corner = 2131231403;
  
  public static final int main_btn_bg_selector = 2131231404;
  
  /**
   * Five values, 2131231405 to 2131231409, are skipped between main_btn_bg_selector and this
   * field.
   */
  public static final int main_shape_red_line_fill_white = 2131231410;
  
  /**
   * Three more values, 2131231411 to 2131231413, are skipped before main_shape_white_r20.
   */
  public static final int main_shape_white_r20 = 2131231414;
  
  public static final int main_shape_white_r4 = 2131231415;
  
  /**
   * map_floating_tracking1 to 9 take 2131231418 to 2131231426, so trackingN is 2131231417 + N; for
   * example tracking5 is 2131231422. The two values just before this run, 2131231416 and
   * 2131231417, belong to no field.
   */
  public static final int map_floating_tracking1 = 2131231418;
  
  public static final int map_floating_tracking2 = 2131231419;
  
  public static final int map_floating_tracking3 = 2131231420;
  
  public static final int map_floating_tracking4 = 2131231421;
  
  public static final int map_floating_tracking5 = 2131231422;
  
  public static final int map_floating_tracking6 = 2131231423;
  
  public static final int map_floating_tracking7 = 2131231424;
  
  public static final int map_floating_tracking8 = 2131231425;
  
  public static final int map_floating_tracking9 = 2131231426;
  
  /**
   * Twenty-eight values, 2131231427 to 2131231454, belong to no field between
   * map_floating_tracking9 and marker_cluster. This is the widest gap among the values written
   * here.
   */
  public static final int marker_cluster = 2131231455;
  
  public static final int marker_default = 2131231456;
  
  public static final int marker_default_focused_base = 2131231457;
  
  public static final int material_cursor_drawable = 2131231458;
  
  public static final int material_ic_calendar_black_24dp = 2131231459;
  
  public static final int material_ic_clear_black_24dp = 2131231460;
  
  public static final int material_ic_edit_black_24dp = 2131231461;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231462;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231463;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231464;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231465;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231466;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231467;
  
  /**
   * 2131231468 is skipped after material_ic_menu_arrow_up_black_24dp. The media3_icon_ fields then
   * run without a break to 2131231542, and media3_notification_small_icon follows at 2131231543.
   */
  public static final int media3_icon_album = 2131231469;
  
  public static final int media3_icon_artist = 2131231470;
  
  public static final int media3_icon_block = 2131231471;
  
  public static final int media3_icon_bookmark_filled = 2131231472;
  
  public static final int media3_icon_bookmark_unfilled = 2131231473;
  
  public static final int media3_icon_check_circle_filled = 2131231474;
  
  public static final int media3_icon_check_circle_unfilled = 2131231475;
  
  public static final int media3_icon_circular_play = 2131231476;
  
  public static final int media3_icon_closed_captions = 2131231477;
  
  public static final int media3_icon_closed_captions_off = 2131231478;
  
  public static final int media3_icon_fast_forward = 2131231479;
  
  public static final int media3_icon_feed = 2131231480;
  
  public static final int media3_icon_flag_filled = 2131231481;
  
  public static final int media3_icon_flag_unfilled = 2131231482;
  
  public static final int media3_icon_heart_filled = 2131231483;
  
  public static final int media3_icon_heart_unfilled = 2131231484;
  
  public static final int media3_icon_minus = 2131231485;
  
  public static final int media3_icon_minus_circle_filled = 2131231486;
  
  public static final int media3_icon_minus_circle_unfilled = 2131231487;
  
  public static final int media3_icon_next = 2131231488;
  
  public static final int media3_icon_pause = 2131231489;
  
  public static final int media3_icon_play = 2131231490;
  
  public static final int media3_icon_playback_speed = 2131231491;
  
  /**
   * The seven playback_speed_ fields with a numeric tail take 2131231492 to 2131231498, from 0_5
   * first to 2_0 last, because these tails sort the same way as text and as numbers.
   */
  public static final int media3_icon_playback_speed_0_5 = 2131231492;
  
  public static final int media3_icon_playback_speed_0_8 = 2131231493;
  
  public static final int media3_icon_playback_speed_1_0 = 2131231494;
  
  public static final int media3_icon_playback_speed_1_2 = 2131231495;
  
  public static final int media3_icon_playback_speed_1_5 = 2131231496;
  
  public static final int media3_icon_playback_speed_1_8 = 2131231497;
  
  public static final int media3_icon_playback_speed_2_0 = 2131231498;
  
  public static final int media3_icon_playlist_add = 2131231499;
  
  public static final int media3_icon_playlist_remove = 2131231500;
  
  public static final int media3_icon_plus = 2131231501;
  
  public static final int media3_icon_plus_circle_filled = 2131231502;
  
  public static final int media3_icon_plus_circle_unfilled = 2131231503;
  
  public static final int media3_icon_previous = 2131231504;
  
  public static final int media3_icon_quality = 2131231505;
  
  public static final int media3_icon_queue_add = 2131231506;
  
  public static final int media3_icon_queue_next = 2131231507;
  
  public static final int media3_icon_queue_remove = 2131231508;
  
  public static final int media3_icon_radio = 2131231509;
  
  public static final int media3_icon_repeat_all = 2131231510;
  
  public static final int media3_icon_repeat_off = 2131231511;
  
  public static final int media3_icon_repeat_one = 2131231512;
  
  public static final int media3_icon_rewind = 2131231513;
  
  public static final int media3_icon_settings = 2131231514;
  
  public static final int media3_icon_share = 2131231515;
  
  public static final int media3_icon_shuffle_off = 2131231516;
  
  public static final int media3_icon_shuffle_on = 2131231517;
  
  public static final int media3_icon_shuffle_star = 2131231518;
  
  public static final int media3_icon_signal = 2131231519;
  
  public static final int media3_icon_skip_back = 2131231520;
  
  public static final int media3_icon_skip_back_10 = 2131231521;
  
  public static final int media3_icon_skip_back_15 = 2131231522;
  
  public static final int media3_icon_skip_back_30 = 2131231523;
  
  /**
   * Character order, not numeric order, places this field. skip_back_10, _15 and _30 hold
   * 2131231521 to 2131231523, and skip_back_5 comes after them at 2131231524 because '5' sorts
   * after '3'. The skip_forward_ fields repeat the pattern, with _5 at 2131231529.
   */
  public static final int media3_icon_skip_back_5 = 2131231524;
  
  public static final int media3_icon_skip_forward = 2131231525;
  
  public static final int media3_icon_skip_forward_10 = 2131231526;
  
  public static final int media3_icon_skip_forward_15 = 2131231527;
  
  public static final int media3_icon_skip_forward_30 = 2131231528;
  
  public static final int media3_icon_skip_forward_5 = 2131231529;
  
  public static final int media3_icon_star_filled = 2131231530;
  
  public static final int media3_icon_star_unfilled = 2131231531;
  
  public static final int media3_icon_stop = 2131231532;
  
  public static final int media3_icon_subtitles = 2131231533;
  
  public static final int media3_icon_subtitles_off = 2131231534;
  
  public static final int media3_icon_sync = 2131231535;
  
  public static final int media3_icon_thumb_down_filled = 2131231536;
  
  public static final int media3_icon_thumb_down_unfilled = 2131231537;
  
  public static final int media3_icon_thumb_up_filled = 2131231538;
  
  public static final int media3_icon_thumb_up_unfilled = 2131231539;
  
  public static final int media3_icon_volume_down = 2131231540;
  
  public static final int media3_icon_volume_off = 2131231541;
  
  public static final int media3_icon_volume_up = 2131231542;
  
  public static final int media3_notification_small_icon = 2131231543;
  
  public static final int media_session_service_notification_ic_music_note = 2131231544;
  
  /**
   * Ten values, 2131231545 to 2131231554, are skipped between
   * media_session_service_notification_ic_music_note and this field.
   */
  public static final int moreinfo_arrow = 2131231555;
  
  public static final int moreinfo_arrow_pressed = 2131231556;
  
  /**
   * The 28 mr_ fields take 2131231557 to 2131231584 in a row. The mrb_ fields come after every mr_
   * name because '_' sorts before 'b'.
   */
  public static final int mr_button_connected_dark = 2131231557;
  
  public static final int mr_button_connected_light = 2131231558;
  
  public static final int mr_button_connecting_dark = 2131231559;
  
  public static final int mr_button_connecting_light = 2131231560;
  
  public static final int mr_button_dark = 2131231561;
  
  public static final int mr_button_dark_static = 2131231562;
  
  public static final int mr_button_light = 2131231563;
  
  public static final int mr_button_light_static = 2131231564;
  
  public static final int mr_cast_checkbox = 2131231565;
  
  public static final int mr_cast_group_seekbar_track = 2131231566;
  
  public static final int mr_cast_mute_button = 2131231567;
  
  public static final int mr_cast_route_seekbar_track = 2131231568;
  
  public static final int mr_cast_stop = 2131231569;
  
  public static final int mr_cast_thumb = 2131231570;
  
  public static final int mr_dialog_close_dark = 2131231571;
  
  public static final int mr_dialog_close_light = 2131231572;
  
  public static final int mr_dialog_material_background_dark = 2131231573;
  
  public static final int mr_dialog_material_background_light = 2131231574;
  
  public static final int mr_group_collapse = 2131231575;
  
  public static final int mr_group_expand = 2131231576;
  
  public static final int mr_media_pause_dark = 2131231577;
  
  public static final int mr_media_pause_light = 2131231578;
  
  public static final int mr_media_play_dark = 2131231579;
  
  public static final int mr_media_play_light = 2131231580;
  
  public static final int mr_media_stop_dark = 2131231581;
  
  public static final int mr_media_stop_light = 2131231582;
  
  public static final int mr_vol_type_audiotrack_dark = 2131231583;
  
  public static final int mr_vol_type_audiotrack_light = 2131231584;
  
  public static final int mrb_star_border_icon_black_36dp = 2131231585;
  
  public static final int mrb_star_icon_black_36dp = 2131231586;
  
  public static final int mtrl_bottomsheet_drag_handle = 2131231587;
  
  /**
   * The mtrl_ run, from mtrl_bottomsheet_drag_handle to mtrl_tabs_default_indicator, holds 37
   * fields on the consecutive values 2131231587 to 2131231623.
   */
  public static final int mtrl_checkbox_button = 2131231588;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231589;
  
  public static final int mtrl_checkbox_button_icon = 2131231590;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231591;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231592;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231593;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231594;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231595;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231596;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231597;
  
  public static final int mtrl_dialog_background = 2131231598;
  
  public static final int mtrl_dropdown_arrow = 2131231599;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231600;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231601;
  
  public static final int mtrl_ic_cancel = 2131231602;
  
  public static final int mtrl_ic_check_mark = 2131231603;
  
  public static final int mtrl_ic_checkbox_checked = 2131231604;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231605;
  
  public static final int mtrl_ic_error = 2131231606;
  
  public static final int mtrl_ic_indeterminate = 2131231607;
  
  public static final int mtrl_navigation_bar_item_background = 2131231608;
  
  public static final int mtrl_popupmenu_background = 2131231609;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231610;
  
  public static final int mtrl_switch_thumb = 2131231611;
  
  public static final int mtrl_switch_thumb_checked = 2131231612;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231613;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231614;
  
  public static final int mtrl_switch_thumb_pressed = 2131231615;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231616;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231617;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231618;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231619;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231620;
  
  public static final int mtrl_switch_track = 2131231621;
  
  public static final int mtrl_switch_track_decoration = 2131231622;
  
  public static final int mtrl_tabs_default_indicator = 2131231623;
  
  public static final int navigation_empty_icon = 2131231624;
  
  public static final int navto_small = 2131231625;
  
  public static final int next = 2131231626;
  
  public static final int not_started_circle_filled_24 = 2131231627;
  
  /**
   * The eleven notification_ fields take 2131231628 to 2131231638.
   * notify_panel_notification_icon_bg follows at 2131231639 because "notify" sorts after
   * "notification".
   */
  public static final int notification_action_background = 2131231628;
  
  public static final int notification_bg = 2131231629;
  
  public static final int notification_bg_low = 2131231630;
  
  public static final int notification_bg_low_normal = 2131231631;
  
  public static final int notification_bg_low_pressed = 2131231632;
  
  public static final int notification_bg_normal = 2131231633;
  
  public static final int notification_bg_normal_pressed = 2131231634;
  
  public static final int notification_icon_background = 2131231635;
  
  public static final int notification_template_icon_bg = 2131231636;
  
  public static final int notification_template_icon_low_bg = 2131231637;
  
  public static final int notification_tile_bg = 2131231638;
  
  public static final int notify_panel_notification_icon_bg = 2131231639;
  
  public static final int ok_circle_pin_24 = 2131231640;
  
  public static final int osm_ic_center_map = 2131231641;
  
  public static final int osm_ic_follow_me = 2131231642;
  
  public static final int osm_ic_follow_me_on = 2131231643;
  
  public static final int osm_ic_ic_map_ortho = 2131231644;
  
  public static final int outline_add_24 = 2131231645;
  
  /**
   * Five values, 2131231646 to 2131231650, are skipped between outline_add_24 and this field.
   */
  public static final int pause_circle_filled_24 = 2131231651;
  
  public static final int permissionx_default_dialog_bg = 2131231652;
  
  public static final int permissionx_ic_alert = 2131231653;
  
  public static final int permissionx_ic_install = 2131231654;
  
  public static final int permissionx_ic_notification = 2131231655;
  
  public static final int permissionx_ic_setting = 2131231656;
  
  public static final int person = 2131231657;
  
  public static final int picture_ic_camera = 2131231658;
  
  public static final int picture_ic_flash_auto = 2131231659;
  
  public static final int picture_ic_flash_off = 2131231660;
  
  public static final int picture_ic_flash_on = 2131231661;
  
  public static final int picture_icon_camera = 2131231662;
  
  public static final int picture_icon_close = 2131231663;
  
  public static final int picture_icon_placeholder = 2131231664;
  
  public static final int picture_icon_shadow_bg = 2131231665;
  
  public static final int picture_icon_video = 2131231666;
  
  public static final int picture_image_placeholder = 2131231667;
  
  public static final int place_holder_animation = 2131231668;
  
  /**
   * Three values, 2131231669 to 2131231671, are skipped between place_holder_animation and this
   * field.
   */
  public static final int previous = 2131231672;
  
  /**
   * The 74 ps_ fields run without a break from 2131231673 to 2131231746. 2131231746 − 2131231673 +
   * 1 = 74.
   */
  public static final int ps_album_bg = 2131231673;
  
  public static final int ps_anim_progress = 2131231674;
  
  public static final int ps_audio_placeholder = 2131231675;
  
  public static final int ps_btn_left_bottom_selector = 2131231676;
  
  public static final int ps_btn_left_normal = 2131231677;
  
  public static final int ps_btn_left_select = 2131231678;
  
  public static final int ps_btn_right_bottom_selector = 2131231679;
  
  public static final int ps_btn_right_normal = 2131231680;
  
  public static final int ps_btn_right_select = 2131231681;
  
  public static final int ps_btn_selector = 2131231682;
  
  public static final int ps_cancel_default_bg = 2131231683;
  
  public static final int ps_checkbox_selector = 2131231684;
  
  public static final int ps_default_num_oval_normal = 2131231685;
  
  public static final int ps_default_num_oval_selected = 2131231686;
  
  public static final int ps_default_num_selector = 2131231687;
  
  public static final int ps_demo_blue_num_normal = 2131231688;
  
  public static final int ps_demo_blue_num_selected = 2131231689;
  
  public static final int ps_demo_blue_num_selector = 2131231690;
  
  public static final int ps_demo_custom_selector = 2131231691;
  
  public static final int ps_demo_only_album_bg = 2131231692;
  
  public static final int ps_demo_permission_desc_bg = 2131231693;
  
  public static final int ps_demo_preview_blue_num_selected = 2131231694;
  
  public static final int ps_demo_preview_blue_num_selector = 2131231695;
  
  public static final int ps_demo_preview_grey_oval_normal = 2131231696;
  
  public static final int ps_demo_transparent_bg = 2131231697;
  
  public static final int ps_demo_white_preview_selector = 2131231698;
  
  public static final int ps_dialog_loading_bg = 2131231699;
  
  public static final int ps_dialog_shadow = 2131231700;
  
  public static final int ps_gif_tag = 2131231701;
  
  public static final int ps_ic_audio = 2131231702;
  
  public static final int ps_ic_audio_placeholder = 2131231703;
  
  public static final int ps_ic_audio_play = 2131231704;
  
  public static final int ps_ic_audio_play_cover = 2131231705;
  
  public static final int ps_ic_audio_stop = 2131231706;
  
  public static final int ps_ic_back = 2131231707;
  
  public static final int ps_ic_black_back = 2131231708;
  
  public static final int ps_ic_camera = 2131231709;
  
  public static final int ps_ic_default_arrow = 2131231710;
  
  public static final int ps_ic_delete = 2131231711;
  
  public static final int ps_ic_editor = 2131231712;
  
  public static final int ps_ic_fast_play = 2131231713;
  
  public static final int ps_ic_grey_arrow = 2131231714;
  
  public static final int ps_ic_no_data = 2131231715;
  
  public static final int ps_ic_normal = 2131231716;
  
  public static final int ps_ic_normal_back = 2131231717;
  
  public static final int ps_ic_placeholder = 2131231718;
  
  public static final int ps_ic_preview_selected = 2131231719;
  
  public static final int ps_ic_progress = 2131231720;
  
  public static final int ps_ic_seek_bar_thumb = 2131231721;
  
  public static final int ps_ic_selected = 2131231722;
  
  public static final int ps_ic_shadow_bg = 2131231723;
  
  public static final int ps_ic_slow_audio = 2131231724;
  
  public static final int ps_ic_trans_1px = 2131231725;
  
  public static final int ps_ic_video = 2131231726;
  
  public static final int ps_ic_video_play = 2131231727;
  
  public static final int ps_image_placeholder = 2131231728;
  
  public static final int ps_item_select_bg = 2131231729;
  
  public static final int ps_layer_progress = 2131231730;
  
  public static final int ps_num_oval = 2131231731;
  
  public static final int ps_orange_oval = 2131231732;
  
  public static final int ps_original_checkbox = 2131231733;
  
  public static final int ps_original_wechat_normal = 2131231734;
  
  public static final int ps_original_wechat_selected = 2131231735;
  
  public static final int ps_preview_checkbox_selector = 2131231736;
  
  public static final int ps_preview_gallery_bg = 2131231737;
  
  public static final int ps_preview_gallery_frame = 2131231738;
  
  public static final int ps_seek_bar_thumb_normal = 2131231739;
  
  public static final int ps_seek_bar_thumb_pressed = 2131231740;
  
  public static final int ps_select_check = 2131231741;
  
  public static final int ps_select_complete_bg = 2131231742;
  
  public static final int ps_select_complete_normal_bg = 2131231743;
  
  public static final int ps_transparent_space = 2131231744;
  
  public static final int ps_view_normal = 2131231745;
  
  public static final int ps_view_press = 2131231746;
  
  /**
   * The 41 quantum_ fields run without a break from 2131231747 to 2131231787.
   */
  public static final int quantum_ic_art_track_grey600_48 = 2131231747;
  
  public static final int quantum_ic_bigtop_updates_white_24 = 2131231748;
  
  public static final int quantum_ic_cast_connected_white_24 = 2131231749;
  
  public static final int quantum_ic_cast_white_36 = 2131231750;
  
  public static final int quantum_ic_clear_white_24 = 2131231751;
  
  public static final int quantum_ic_closed_caption_grey600_36 = 2131231752;
  
  public static final int quantum_ic_closed_caption_white_36 = 2131231753;
  
  public static final int quantum_ic_forward_10_white_24 = 2131231754;
  
  public static final int quantum_ic_forward_30_grey600_36 = 2131231755;
  
  public static final int quantum_ic_forward_30_white_24 = 2131231756;
  
  public static final int quantum_ic_forward_30_white_36 = 2131231757;
  
  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231758;
  
  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231759;
  
  public static final int quantum_ic_pause_circle_filled_white_36 = 2131231760;
  
  public static final int quantum_ic_pause_grey600_36 = 2131231761;
  
  public static final int quantum_ic_pause_grey600_48 = 2131231762;
  
  public static final int quantum_ic_pause_white_24 = 2131231763;
  
  public static final int quantum_ic_play_arrow_grey600_36 = 2131231764;
  
  public static final int quantum_ic_play_arrow_grey600_48 = 2131231765;
  
  public static final int quantum_ic_play_arrow_white_24 = 2131231766;
  
  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231767;
  
  public static final int quantum_ic_play_circle_filled_white_36 = 2131231768;
  
  public static final int quantum_ic_refresh_white_24 = 2131231769;
  
  public static final int quantum_ic_replay_10_white_24 = 2131231770;
  
  public static final int quantum_ic_replay_30_grey600_36 = 2131231771;
  
  public static final int quantum_ic_replay_30_white_24 = 2131231772;
  
  public static final int quantum_ic_replay_30_white_36 = 2131231773;
  
  public static final int quantum_ic_replay_white_24 = 2131231774;
  
  public static final int quantum_ic_skip_next_grey600_36 = 2131231775;
  
  public static final int quantum_ic_skip_next_white_24 = 2131231776;
  
  public static final int quantum_ic_skip_next_white_36 = 2131231777;
  
  public static final int quantum_ic_skip_previous_grey600_36 = 2131231778;
  
  public static final int quantum_ic_skip_previous_white_24 = 2131231779;
  
  public static final int quantum_ic_skip_previous_white_36 = 2131231780;
  
  public static final int quantum_ic_stop_grey600_36 = 2131231781;
  
  public static final int quantum_ic_stop_grey600_48 = 2131231782;
  
  public static final int quantum_ic_stop_white_24 = 2131231783;
  
  public static final int quantum_ic_volume_off_grey600_36 = 2131231784;
  
  public static final int quantum_ic_volume_off_white_36 = 2131231785;
  
  public static final int quantum_ic_volume_up_grey600_36 = 2131231786;
  
  public static final int quantum_ic_volume_up_white_36 = 2131231787;
  
  public static final int radius_border = 2131231788;
  
  public static final int round_navigation_white_48 = 2131231789;
  
  public static final int sc_back = 2131231790;
  
  public static final int sc_btn_bg_normal = 2131231791;
  
  public static final int sc_btn_bg_selected = 2131231792;
  
  public static final int selector_pickerview_btn = 2131231793;
  
  public static final int shape_bottom_green_conner_8dp = 2131231794;
  
  public static final int shape_bottom_white_conner_8dp = 2131231795;
  
  /**
   * 2131231796 is skipped between shape_bottom_white_conner_8dp and this field.
   */
  public static final int shape_fill_black_conner_8dp = 2131231797;
  
  public static final int shape_fill_gray_c0c4cc_r2 = 2131231798;
  
  public static final int shape_fill_gray_left_r4 = 2131231799;
  
  public static final int shape_fill_green_left_r4 = 2131231800;
  
  public static final int shape_fill_green_r2 = 2131231801;
  
  public static final int shape_fill_green_right_r4 = 2131231802;
  
  public static final int shape_fill_green_success_r2 = 2131231803;
  
  public static final int shape_fill_white_left_r4 = 2131231804;
  
  public static final int shape_fill_white_right_r4 = 2131231805;
  
  /**
   * 2131231806 is skipped just before this field.
   */
  public static final int shape_gray_conner_4dp = 2131231807;
  
  /**
   * Three values, 2131231808 to 2131231810, are skipped before shape_indicator_bg.
   */
  public static final int shape_indicator_bg = 2131231811;
  
  /**
   * 2131231812 is skipped between shape_indicator_bg and this field.
   */
  public static final int shape_search_bg = 2131231813;
  
  public static final int shape_white_conner_8dp = 2131231814;
  
  /**
   * 2131231815 is skipped just before this field, and 2131231818 is skipped before
   * shape_white_top_conner_20dp.
   */
  public static final int shape_white_gray_line_conner_2dp = 2131231816;
  
  public static final int shape_white_gray_line_conner_4dp = 2131231817;
  
  public static final int shape_white_top_conner_20dp = 2131231819;
  
  public static final int sharp_add_black_36 = 2131231820;
  
  public static final int sharp_remove_black_36 = 2131231821;
  
  public static final int sw_selector_thumb = 2131231822;
  
  public static final int sw_selector_track = 2131231823;
  
  public static final int tab_indicator_green = 2131231824;
  
  public static final int test_level_drawable = 2131231825;
  
  public static final int toolbar_shad = 2131231826;
  
  public static final int tooltip_frame_dark = 2131231827;
  
  public static final int tooltip_frame_light = 2131231828;
  
  public static final int trans_gray969696_corner_15dp = 2131231829;
  
  public static final int trans_gray_corner_15dp = 2131231830;
  
  public static final int twotone_navigation_black_48 = 2131231831;
  
  /**
   * The 21 ucrop_ fields take the consecutive values 2131231832 to 2131231852.
   */
  public static final int ucrop_crop = 2131231832;
  
  public static final int ucrop_gallery_bg = 2131231833;
  
  public static final int ucrop_gallery_current = 2131231834;
  
  public static final int ucrop_ic_angle = 2131231835;
  
  public static final int ucrop_ic_crop = 2131231836;
  
  public static final int ucrop_ic_crop_unselected = 2131231837;
  
  public static final int ucrop_ic_cross = 2131231838;
  
  public static final int ucrop_ic_done = 2131231839;
  
  public static final int ucrop_ic_next = 2131231840;
  
  public static final int ucrop_ic_reset = 2131231841;
  
  public static final int ucrop_ic_rotate = 2131231842;
  
  public static final int ucrop_ic_rotate_unselected = 2131231843;
  
  public static final int ucrop_ic_scale = 2131231844;
  
  public static final int ucrop_ic_scale_unselected = 2131231845;
  
  public static final int ucrop_rotate = 2131231846;
  
  public static final int ucrop_scale = 2131231847;
  
  public static final int ucrop_shadow_upside = 2131231848;
  
  public static final int ucrop_vector_ic_crop = 2131231849;
  
  public static final int ucrop_vector_loader = 2131231850;
  
  public static final int ucrop_vector_loader_animated = 2131231851;
  
  public static final int ucrop_wrapper_controls_shape = 2131231852;
  
  public static final int unlock = 2131231853;
  
  public static final int utils_toast_bg = 2131231854;
  
  /**
   * The 32 video_ fields take the consecutive values 2131231855 to 2131231886.
   */
  public static final int video_back = 2131231855;
  
  public static final int video_backward_icon = 2131231856;
  
  public static final int video_brightness_6_white_36dp = 2131231857;
  
  public static final int video_click_error_selector = 2131231858;
  
  public static final int video_click_pause_selector = 2131231859;
  
  public static final int video_click_play_selector = 2131231860;
  
  public static final int video_dialog_progress = 2131231861;
  
  public static final int video_dialog_progress_bg = 2131231862;
  
  public static final int video_enlarge = 2131231863;
  
  public static final int video_error_normal = 2131231864;
  
  public static final int video_error_pressed = 2131231865;
  
  public static final int video_forward_icon = 2131231866;
  
  public static final int video_jump_btn_bg = 2131231867;
  
  public static final int video_loading = 2131231868;
  
  public static final int video_loading_bg = 2131231869;
  
  public static final int video_pause_normal = 2131231870;
  
  public static final int video_pause_pressed = 2131231871;
  
  public static final int video_play_normal = 2131231872;
  
  public static final int video_play_pressed = 2131231873;
  
  public static final int video_progress = 2131231874;
  
  public static final int video_seek_progress = 2131231875;
  
  public static final int video_seek_progress_green = 2131231876;
  
  public static final int video_seek_thumb = 2131231877;
  
  public static final int video_seek_thumb_green = 2131231878;
  
  public static final int video_seek_thumb_normal = 2131231879;
  
  public static final int video_seek_thumb_normal_green = 2131231880;
  
  public static final int video_seek_thumb_pressed = 2131231881;
  
  public static final int video_shrink = 2131231882;
  
  public static final int video_small_close = 2131231883;
  
  public static final int video_title_bg = 2131231884;
  
  public static final int video_volume_icon = 2131231885;
  
  public static final int video_volume_progress_bg = 2131231886;
  
  public static final int work_arrow_drop_down_green_8 = 2131231887;
  
  /**
   * Six values, 2131231888 to 2131231893, are skipped between work_arrow_drop_down_green_8 and
   * this field.
   */
  public static final int work_field_item_divider_line = 2131231894;
  
  public static final int work_field_radio_button_selector = 2131231895;
  
  /**
   * Twenty-five values, 2131231896 to 2131231920, are skipped between
   * work_field_radio_button_selector and this field. This is the second widest gap among the
   * values written here.
   */
  public static final int work_task_status_done_shape = 2131231921;
  
  public static final int work_task_status_end_shape = 2131231922;
  
  public static final int work_task_status_undo_shape = 2131231923;
  
  public static final int work_task_status_unrelease_shape = 2131231924;
  
  /**
   * 2131231925 is skipped before zoom_in. zoom_out, at 2131231927, holds the largest value in the
   * class.
   */
  public static final int zoom_in = 2131231926;
  
  public static final int zoom_out = 2131231927;
  
  /**
   * The constructor is private and empty, so no instance can be made from outside this class. With
   * no instance fields, an instance would have nothing to hold, and every field is reached through
   * the class itself.
   */
  private R$drawable() {}
}
