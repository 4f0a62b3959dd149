/*
 * Maps drawable resource names to int ids so that code can name an image by a field instead of a
 * bare number. Every field is a public static final int with a literal value, so javac treats each
 * one as a compile-time constant and copies the number into any class that reads it; a caller
 * keeps the value it was compiled against until it is compiled again. The @DrawableRes mark on
 * each field lets Android lint flag an int of some other kind passed where a drawable id is
 * expected. The class holds no changing state and needs no order of calls.
 */
package com.dravivia.info;

import androidx.annotation.DrawableRes;

/**
 * Final with a private constructor, so the type can be neither subclassed nor instantiated, and
 * members are read statically as R$drawable.name; the dollar sign is a legal identifier character,
 * so the type name is written exactly as declared.
 */
public final class R$drawable {
  @DrawableRes
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  @DrawableRes
  public static final int abc_action_bar_item_background_material = 2131230762;

  @DrawableRes
  public static final int abc_btn_borderless_material = 2131230763;

  @DrawableRes
  public static final int abc_btn_check_material = 2131230764;

  @DrawableRes
  public static final int abc_btn_check_material_anim = 2131230765;

  /**
   * The number in the name and the value step together here: _000 holds 2131230766 and _015 holds
   * 2131230767, a difference of 1, not 15, so the suffix is not an offset into the id range.
   */
  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  @DrawableRes
  public static final int abc_btn_colored_material = 2131230768;

  @DrawableRes
  public static final int abc_btn_default_mtrl_shape = 2131230769;

  @DrawableRes
  public static final int abc_btn_radio_material = 2131230770;

  @DrawableRes
  public static final int abc_btn_radio_material_anim = 2131230771;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  @DrawableRes
  public static final int abc_cab_background_internal_bg = 2131230776;

  @DrawableRes
  public static final int abc_cab_background_top_material = 2131230777;

  @DrawableRes
  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

  @DrawableRes
  public static final int abc_control_background_material = 2131230779;

  @DrawableRes
  public static final int abc_dialog_material_background = 2131230780;

  @DrawableRes
  public static final int abc_edit_text_material = 2131230781;

  @DrawableRes
  public static final int abc_ic_ab_back_material = 2131230782;

  @DrawableRes
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  @DrawableRes
  public static final int abc_ic_clear_material = 2131230784;

  @DrawableRes
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  @DrawableRes
  public static final int abc_ic_go_search_api_material = 2131230786;

  @DrawableRes
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  @DrawableRes
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  @DrawableRes
  public static final int abc_ic_menu_overflow_material = 2131230789;

  @DrawableRes
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  @DrawableRes
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  @DrawableRes
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

  @DrawableRes
  public static final int abc_ic_search_api_material = 2131230793;

  @DrawableRes
  public static final int abc_ic_voice_search_api_material = 2131230794;

  @DrawableRes
  public static final int abc_item_background_holo_dark = 2131230795;

  @DrawableRes
  public static final int abc_item_background_holo_light = 2131230796;

  @DrawableRes
  public static final int abc_list_divider_material = 2131230797;

  @DrawableRes
  public static final int abc_list_divider_mtrl_alpha = 2131230798;

  @DrawableRes
  public static final int abc_list_focused_holo = 2131230799;

  @DrawableRes
  public static final int abc_list_longpressed_holo = 2131230800;

  @DrawableRes
  public static final int abc_list_pressed_holo_dark = 2131230801;

  @DrawableRes
  public static final int abc_list_pressed_holo_light = 2131230802;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_light = 2131230804;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_dark = 2131230805;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_light = 2131230806;

  @DrawableRes
  public static final int abc_list_selector_holo_dark = 2131230807;

  @DrawableRes
  public static final int abc_list_selector_holo_light = 2131230808;

  @DrawableRes
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

  @DrawableRes
  public static final int abc_popup_background_mtrl_mult = 2131230810;

  @DrawableRes
  public static final int abc_ratingbar_indicator_material = 2131230811;

  @DrawableRes
  public static final int abc_ratingbar_material = 2131230812;

  @DrawableRes
  public static final int abc_ratingbar_small_material = 2131230813;

  @DrawableRes
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

  @DrawableRes
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

  @DrawableRes
  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

  @DrawableRes
  public static final int abc_seekbar_thumb_material = 2131230819;

  @DrawableRes
  public static final int abc_seekbar_tick_mark_material = 2131230820;

  @DrawableRes
  public static final int abc_seekbar_track_material = 2131230821;

  @DrawableRes
  public static final int abc_spinner_mtrl_am_alpha = 2131230822;

  @DrawableRes
  public static final int abc_spinner_textfield_background_material = 2131230823;

  @DrawableRes
  public static final int abc_star_black_48dp = 2131230824;

  @DrawableRes
  public static final int abc_star_half_black_48dp = 2131230825;

  @DrawableRes
  public static final int abc_switch_thumb_material = 2131230826;

  @DrawableRes
  public static final int abc_switch_track_mtrl_alpha = 2131230827;

  @DrawableRes
  public static final int abc_tab_indicator_material = 2131230828;

  @DrawableRes
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

  @DrawableRes
  public static final int abc_text_cursor_material = 2131230830;

  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl = 2131230831;

  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl = 2131230832;

  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl = 2131230833;

  @DrawableRes
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

  @DrawableRes
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;

  @DrawableRes
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

  @DrawableRes
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

  @DrawableRes
  public static final int abc_textfield_search_material = 2131230838;

  @DrawableRes
  public static final int abc_vector_test = 2131230839;

  /**
   * Jumps from 2131230839 on the field above to 2131230854, a gap of 15; adding 1 to the previous
   * id gives 2131230840, which no field here names, so an id must come from its field and never
   * from another id plus an offset.
   */
  @DrawableRes
  public static final int avd_hide_password = 2131230854;

  @DrawableRes
  public static final int avd_show_password = 2131230855;

  @DrawableRes
  public static final int base_ai_album_icon = 2131230858;

  @DrawableRes
  public static final int base_ai_back_white = 2131230859;

  @DrawableRes
  public static final int base_ai_btn_ghost_green = 2131230860;

  @DrawableRes
  public static final int base_ai_btn_ghost_white = 2131230861;

  @DrawableRes
  public static final int base_ai_btn_primary = 2131230862;

  @DrawableRes
  public static final int base_ai_result_item_bg = 2131230863;

  @DrawableRes
  public static final int base_ai_scan_line = 2131230864;

  @DrawableRes
  public static final int base_ai_shutter_inner = 2131230865;

  @DrawableRes
  public static final int base_ai_shutter_outer = 2131230866;

  @DrawableRes
  public static final int base_ai_species_default = 2131230867;

  @DrawableRes
  public static final int base_black_left_arrow_24 = 2131230868;

  @DrawableRes
  public static final int base_black_right_arrow_24 = 2131230869;

  @DrawableRes
  public static final int base_circle_progress_style = 2131230870;

  @DrawableRes
  public static final int base_circular_green_32dp = 2131230871;

  @DrawableRes
  public static final int base_circular_green_48dp = 2131230872;

  @DrawableRes
  public static final int base_circular_white_32dp = 2131230873;

  @DrawableRes
  public static final int base_circular_white_48dp = 2131230874;

  @DrawableRes
  public static final int base_control_selector = 2131230875;

  @DrawableRes
  public static final int base_deefault_pic = 2131230876;

  @DrawableRes
  public static final int base_et_bg_r8 = 2131230877;

  @DrawableRes
  public static final int base_field_radio_button_selector = 2131230878;

  @DrawableRes
  public static final int base_floating_window_animation = 2131230879;

  @DrawableRes
  public static final int base_gray_left_arrow_24 = 2131230880;

  @DrawableRes
  public static final int base_gray_right_arrow_24 = 2131230881;

  @DrawableRes
  public static final int base_ic_direction = 2131230882;

  @DrawableRes
  public static final int base_ic_location = 2131230883;

  @DrawableRes
  public static final int base_ic_search = 2131230884;

  @DrawableRes
  public static final int base_icon_download_gray = 2131230885;

  @DrawableRes
  public static final int base_icon_download_gray_light = 2131230886;

  @DrawableRes
  public static final int base_icon_setting_24_black = 2131230887;

  @DrawableRes
  public static final int base_image_button_selector = 2131230888;

  @DrawableRes
  public static final int base_location_selector = 2131230889;

  @DrawableRes
  public static final int base_pictureselector_only_album_bg = 2131230890;

  @DrawableRes
  public static final int base_pictureselector_preview_grey_oval_normal = 2131230891;

  @DrawableRes
  public static final int base_pictureselector_titlle_bg = 2131230892;

  @DrawableRes
  public static final int base_pictureselector_white_preview_selector = 2131230893;

  @DrawableRes
  public static final int base_progressbar_horizontal = 2131230894;

  @DrawableRes
  public static final int base_search_bg_white_r20 = 2131230895;

  @DrawableRes
  public static final int base_selected_bg = 2131230896;

  @DrawableRes
  public static final int base_selector_checkbox = 2131230897;

  @DrawableRes
  public static final int base_selector_checked = 2131230898;

  @DrawableRes
  public static final int base_selector_unchecked = 2131230899;

  @DrawableRes
  public static final int base_shape_cc_r4 = 2131230900;

  @DrawableRes
  public static final int base_shape_decimal_left_f7f8fa_r4 = 2131230901;

  @DrawableRes
  public static final int base_shape_decimal_left_gray_r4 = 2131230902;

  @DrawableRes
  public static final int base_shape_decimal_left_r4 = 2131230903;

  @DrawableRes
  public static final int base_shape_decimal_right_gray_r4 = 2131230904;

  @DrawableRes
  public static final int base_shape_decimal_right_r4 = 2131230905;

  @DrawableRes
  public static final int base_shape_fill_gray_r4 = 2131230906;

  @DrawableRes
  public static final int base_shape_fill_white_gray_line_r0 = 2131230907;

  @DrawableRes
  public static final int base_shape_fill_white_gray_line_r4 = 2131230908;

  @DrawableRes
  public static final int base_shape_fill_white_green2_line_r4 = 2131230909;

  @DrawableRes
  public static final int base_shape_fill_white_green_line_r4 = 2131230910;

  @DrawableRes
  public static final int base_shape_fill_white_green_line_r8 = 2131230911;

  @DrawableRes
  public static final int base_shape_fill_white_r4 = 2131230912;

  /**
   * 2131230913 sits between the field above (2131230912) and this one (2131230914) and is named by
   * no field in this class.
   */
  @DrawableRes
  public static final int base_shape_gray_r16 = 2131230914;

  @DrawableRes
  public static final int base_shape_gray_r16_f7f8fa = 2131230915;

  @DrawableRes
  public static final int base_shape_gray_r4 = 2131230916;

  @DrawableRes
  public static final int base_shape_gray_r4_f7f8fa = 2131230917;

  @DrawableRes
  public static final int base_shape_gray_r8_f7f8fa = 2131230918;

  /**
   * Skips 2131230919: the field above holds 2131230918 and this one 2131230920.
   */
  @DrawableRes
  public static final int base_shape_green2_r20 = 2131230920;

  @DrawableRes
  public static final int base_shape_green_r16_01906c = 2131230921;

  @DrawableRes
  public static final int base_shape_green_r20 = 2131230922;

  @DrawableRes
  public static final int base_shape_green_r4 = 2131230923;

  @DrawableRes
  public static final int base_shape_white_r16 = 2131230924;

  @DrawableRes
  public static final int base_shape_white_r20 = 2131230925;

  @DrawableRes
  public static final int base_shape_white_r8 = 2131230926;

  @DrawableRes
  public static final int base_single_selector = 2131230927;

  @DrawableRes
  public static final int base_stroke_green_r4 = 2131230928;

  @DrawableRes
  public static final int base_txt_select_txt_bg_normal = 2131230929;

  @DrawableRes
  public static final int base_txt_select_txt_bg_selected = 2131230930;

  @DrawableRes
  public static final int base_unselect_bg = 2131230931;

  /**
   * Skips 2131230932: the field above holds 2131230931 and this one 2131230933.
   */
  @DrawableRes
  public static final int baseline_arrow_drop_down_24 = 2131230933;

  @DrawableRes
  public static final int baseline_cancel_24 = 2131230934;

  @DrawableRes
  public static final int baseline_triangle_arrow_down_black_24 = 2131230935;

  @DrawableRes
  public static final int baseline_triangle_arrow_right_black_24 = 2131230936;

  @DrawableRes
  public static final int bonuspack_bubble = 2131230937;

  @DrawableRes
  public static final int brvah_sample_footer_loading = 2131230938;

  @DrawableRes
  public static final int brvah_sample_footer_loading_progress = 2131230939;

  @DrawableRes
  public static final int btm_pop_select_bg = 2131230940;

  @DrawableRes
  public static final int btm_pop_select_title_bg = 2131230941;

  @DrawableRes
  public static final int btn_checkbox_checked_mtrl = 2131230942;

  @DrawableRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230943;

  @DrawableRes
  public static final int btn_checkbox_unchecked_mtrl = 2131230944;

  @DrawableRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230945;

  @DrawableRes
  public static final int btn_moreinfo = 2131230946;

  @DrawableRes
  public static final int btn_radio_off_mtrl = 2131230947;

  @DrawableRes
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230948;

  @DrawableRes
  public static final int btn_radio_on_mtrl = 2131230949;

  @DrawableRes
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230950;

  @DrawableRes
  public static final int cancel_circle_filled_24 = 2131230951;

  @DrawableRes
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230952;

  @DrawableRes
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230953;

  @DrawableRes
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230954;

  @DrawableRes
  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230955;

  @DrawableRes
  public static final int cast_album_art_placeholder = 2131230956;

  @DrawableRes
  public static final int cast_album_art_placeholder_large = 2131230957;

  @DrawableRes
  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230958;

  @DrawableRes
  public static final int cast_expanded_controller_bg_gradient_light = 2131230959;

  @DrawableRes
  public static final int cast_expanded_controller_live_indicator_drawable = 2131230960;

  @DrawableRes
  public static final int cast_expanded_controller_seekbar_thumb = 2131230961;

  @DrawableRes
  public static final int cast_expanded_controller_seekbar_track = 2131230962;

  @DrawableRes
  public static final int cast_ic_expanded_controller_closed_caption = 2131230963;

  @DrawableRes
  public static final int cast_ic_expanded_controller_forward30 = 2131230964;

  @DrawableRes
  public static final int cast_ic_expanded_controller_mute = 2131230965;

  @DrawableRes
  public static final int cast_ic_expanded_controller_pause = 2131230966;

  @DrawableRes
  public static final int cast_ic_expanded_controller_play = 2131230967;

  @DrawableRes
  public static final int cast_ic_expanded_controller_rewind30 = 2131230968;

  @DrawableRes
  public static final int cast_ic_expanded_controller_skip_next = 2131230969;

  @DrawableRes
  public static final int cast_ic_expanded_controller_skip_previous = 2131230970;

  @DrawableRes
  public static final int cast_ic_expanded_controller_stop = 2131230971;

  @DrawableRes
  public static final int cast_ic_mini_controller_closed_caption = 2131230972;

  @DrawableRes
  public static final int cast_ic_mini_controller_forward30 = 2131230973;

  @DrawableRes
  public static final int cast_ic_mini_controller_mute = 2131230974;

  @DrawableRes
  public static final int cast_ic_mini_controller_pause = 2131230975;

  @DrawableRes
  public static final int cast_ic_mini_controller_pause_large = 2131230976;

  @DrawableRes
  public static final int cast_ic_mini_controller_play = 2131230977;

  @DrawableRes
  public static final int cast_ic_mini_controller_play_large = 2131230978;

  @DrawableRes
  public static final int cast_ic_mini_controller_rewind30 = 2131230979;

  @DrawableRes
  public static final int cast_ic_mini_controller_skip_next = 2131230980;

  @DrawableRes
  public static final int cast_ic_mini_controller_skip_prev = 2131230981;

  @DrawableRes
  public static final int cast_ic_mini_controller_stop = 2131230982;

  @DrawableRes
  public static final int cast_ic_mini_controller_stop_large = 2131230983;

  @DrawableRes
  public static final int cast_ic_notification_0 = 2131230984;

  @DrawableRes
  public static final int cast_ic_notification_1 = 2131230985;

  @DrawableRes
  public static final int cast_ic_notification_2 = 2131230986;

  @DrawableRes
  public static final int cast_ic_notification_connecting = 2131230987;

  @DrawableRes
  public static final int cast_ic_notification_disconnect = 2131230988;

  @DrawableRes
  public static final int cast_ic_notification_forward = 2131230989;

  @DrawableRes
  public static final int cast_ic_notification_forward10 = 2131230990;

  @DrawableRes
  public static final int cast_ic_notification_forward30 = 2131230991;

  @DrawableRes
  public static final int cast_ic_notification_on = 2131230992;

  @DrawableRes
  public static final int cast_ic_notification_pause = 2131230993;

  @DrawableRes
  public static final int cast_ic_notification_play = 2131230994;

  @DrawableRes
  public static final int cast_ic_notification_rewind = 2131230995;

  @DrawableRes
  public static final int cast_ic_notification_rewind10 = 2131230996;

  @DrawableRes
  public static final int cast_ic_notification_rewind30 = 2131230997;

  @DrawableRes
  public static final int cast_ic_notification_skip_next = 2131230998;

  @DrawableRes
  public static final int cast_ic_notification_skip_prev = 2131230999;

  @DrawableRes
  public static final int cast_ic_notification_small_icon = 2131231000;

  @DrawableRes
  public static final int cast_ic_notification_stop_live_stream = 2131231001;

  @DrawableRes
  public static final int cast_ic_stop_circle_filled_grey600 = 2131231002;

  @DrawableRes
  public static final int cast_ic_stop_circle_filled_white = 2131231003;

  @DrawableRes
  public static final int cast_mini_controller_gradient_light = 2131231004;

  @DrawableRes
  public static final int cast_mini_controller_progress_drawable = 2131231005;

  @DrawableRes
  public static final int cast_skip_ad_label_border = 2131231006;

  @DrawableRes
  public static final int cast_tooltip_background = 2131231007;

  @DrawableRes
  public static final int center = 2131231008;

  /**
   * Gap of 8 after the field above: 2131231008 to 2131231016, so the seven values from 2131231009
   * to 2131231015 have no field here.
   */
  @DrawableRes
  public static final int circle_add = 2131231016;

  @DrawableRes
  public static final int common_full_open_on_phone = 2131231017;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark = 2131231018;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_focused = 2131231019;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal = 2131231020;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231021;

  @DrawableRes
  public static final int common_google_signin_btn_icon_disabled = 2131231022;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light = 2131231023;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_focused = 2131231024;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal = 2131231025;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231026;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark = 2131231027;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_focused = 2131231028;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal = 2131231029;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231030;

  @DrawableRes
  public static final int common_google_signin_btn_text_disabled = 2131231031;

  @DrawableRes
  public static final int common_google_signin_btn_text_light = 2131231032;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_focused = 2131231033;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal = 2131231034;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal_background = 2131231035;

  @DrawableRes
  public static final int design_fab_background = 2131231036;

  @DrawableRes
  public static final int design_ic_visibility = 2131231037;

  @DrawableRes
  public static final int design_ic_visibility_off = 2131231038;

  @DrawableRes
  public static final int design_password_eye = 2131231039;

  @DrawableRes
  public static final int design_snackbar_background = 2131231040;

  /**
   * Gap of 9 after the field above: 2131231040 to 2131231049.
   */
  @DrawableRes
  public static final int dr_oval_gray_line = 2131231049;

  @DrawableRes
  public static final int dr_oval_translucent = 2131231050;

  @DrawableRes
  public static final int empty_drawable = 2131231051;

  @DrawableRes
  public static final int exo_edit_mode_logo = 2131231052;

  @DrawableRes
  public static final int exo_ic_audiotrack = 2131231053;

  @DrawableRes
  public static final int exo_ic_check = 2131231054;

  @DrawableRes
  public static final int exo_ic_chevron_left = 2131231055;

  @DrawableRes
  public static final int exo_ic_chevron_right = 2131231056;

  @DrawableRes
  public static final int exo_ic_default_album_image = 2131231057;

  @DrawableRes
  public static final int exo_ic_forward = 2131231058;

  @DrawableRes
  public static final int exo_ic_fullscreen_enter = 2131231059;

  @DrawableRes
  public static final int exo_ic_fullscreen_exit = 2131231060;

  @DrawableRes
  public static final int exo_ic_pause_circle_filled = 2131231061;

  @DrawableRes
  public static final int exo_ic_play_circle_filled = 2131231062;

  @DrawableRes
  public static final int exo_ic_rewind = 2131231063;

  @DrawableRes
  public static final int exo_ic_settings = 2131231064;

  @DrawableRes
  public static final int exo_ic_skip_next = 2131231065;

  @DrawableRes
  public static final int exo_ic_skip_previous = 2131231066;

  @DrawableRes
  public static final int exo_ic_speed = 2131231067;

  @DrawableRes
  public static final int exo_ic_subtitle_off = 2131231068;

  @DrawableRes
  public static final int exo_ic_subtitle_on = 2131231069;

  @DrawableRes
  public static final int exo_icon_circular_play = 2131231070;

  @DrawableRes
  public static final int exo_icon_fastforward = 2131231071;

  @DrawableRes
  public static final int exo_icon_fullscreen_enter = 2131231072;

  @DrawableRes
  public static final int exo_icon_fullscreen_exit = 2131231073;

  @DrawableRes
  public static final int exo_icon_next = 2131231074;

  @DrawableRes
  public static final int exo_icon_pause = 2131231075;

  @DrawableRes
  public static final int exo_icon_play = 2131231076;

  @DrawableRes
  public static final int exo_icon_previous = 2131231077;

  @DrawableRes
  public static final int exo_icon_repeat_all = 2131231078;

  @DrawableRes
  public static final int exo_icon_repeat_off = 2131231079;

  @DrawableRes
  public static final int exo_icon_repeat_one = 2131231080;

  @DrawableRes
  public static final int exo_icon_rewind = 2131231081;

  @DrawableRes
  public static final int exo_icon_shuffle_off = 2131231082;

  @DrawableRes
  public static final int exo_icon_shuffle_on = 2131231083;

  @DrawableRes
  public static final int exo_icon_stop = 2131231084;

  @DrawableRes
  public static final int exo_icon_vr = 2131231085;

  @DrawableRes
  public static final int exo_legacy_controls_fastforward = 2131231086;

  @DrawableRes
  public static final int exo_legacy_controls_fullscreen_enter = 2131231087;

  @DrawableRes
  public static final int exo_legacy_controls_fullscreen_exit = 2131231088;

  @DrawableRes
  public static final int exo_legacy_controls_next = 2131231089;

  @DrawableRes
  public static final int exo_legacy_controls_pause = 2131231090;

  @DrawableRes
  public static final int exo_legacy_controls_play = 2131231091;

  @DrawableRes
  public static final int exo_legacy_controls_previous = 2131231092;

  @DrawableRes
  public static final int exo_legacy_controls_repeat_all = 2131231093;

  @DrawableRes
  public static final int exo_legacy_controls_repeat_off = 2131231094;

  @DrawableRes
  public static final int exo_legacy_controls_repeat_one = 2131231095;

  @DrawableRes
  public static final int exo_legacy_controls_rewind = 2131231096;

  @DrawableRes
  public static final int exo_legacy_controls_shuffle_off = 2131231097;

  @DrawableRes
  public static final int exo_legacy_controls_shuffle_on = 2131231098;

  @DrawableRes
  public static final int exo_legacy_controls_vr = 2131231099;

  @DrawableRes
  public static final int exo_notification_fastforward = 2131231100;

  @DrawableRes
  public static final int exo_notification_next = 2131231101;

  @DrawableRes
  public static final int exo_notification_pause = 2131231102;

  @DrawableRes
  public static final int exo_notification_play = 2131231103;

  @DrawableRes
  public static final int exo_notification_previous = 2131231104;

  @DrawableRes
  public static final int exo_notification_rewind = 2131231105;

  @DrawableRes
  public static final int exo_notification_small_icon = 2131231106;

  @DrawableRes
  public static final int exo_notification_stop = 2131231107;

  @DrawableRes
  public static final int exo_rounded_rectangle = 2131231108;

  @DrawableRes
  public static final int exo_styled_controls_audiotrack = 2131231109;

  @DrawableRes
  public static final int exo_styled_controls_check = 2131231110;

  @DrawableRes
  public static final int exo_styled_controls_fastforward = 2131231111;

  @DrawableRes
  public static final int exo_styled_controls_fullscreen_enter = 2131231112;

  @DrawableRes
  public static final int exo_styled_controls_fullscreen_exit = 2131231113;

  @DrawableRes
  public static final int exo_styled_controls_next = 2131231114;

  @DrawableRes
  public static final int exo_styled_controls_overflow_hide = 2131231115;

  @DrawableRes
  public static final int exo_styled_controls_overflow_show = 2131231116;

  @DrawableRes
  public static final int exo_styled_controls_pause = 2131231117;

  @DrawableRes
  public static final int exo_styled_controls_play = 2131231118;

  @DrawableRes
  public static final int exo_styled_controls_previous = 2131231119;

  @DrawableRes
  public static final int exo_styled_controls_repeat_all = 2131231120;

  @DrawableRes
  public static final int exo_styled_controls_repeat_off = 2131231121;

  @DrawableRes
  public static final int exo_styled_controls_repeat_one = 2131231122;

  @DrawableRes
  public static final int exo_styled_controls_rewind = 2131231123;

  @DrawableRes
  public static final int exo_styled_controls_settings = 2131231124;

  @DrawableRes
  public static final int exo_styled_controls_shuffle_off = 2131231125;

  @DrawableRes
  public static final int exo_styled_controls_shuffle_on = 2131231126;

  @DrawableRes
  public static final int exo_styled_controls_simple_fastforward = 2131231127;

  @DrawableRes
  public static final int exo_styled_controls_simple_rewind = 2131231128;

  @DrawableRes
  public static final int exo_styled_controls_speed = 2131231129;

  @DrawableRes
  public static final int exo_styled_controls_subtitle_off = 2131231130;

  @DrawableRes
  public static final int exo_styled_controls_subtitle_on = 2131231131;

  @DrawableRes
  public static final int exo_styled_controls_vr = 2131231132;

  @DrawableRes
  public static final int focus_failed = 2131231133;

  @DrawableRes
  public static final int focus_focused = 2131231134;

  @DrawableRes
  public static final int focus_focusing = 2131231135;

  @DrawableRes
  public static final int fragmentation_help = 2131231136;

  @DrawableRes
  public static final int fragmentation_ic_expandable = 2131231137;

  @DrawableRes
  public static final int fragmentation_ic_right = 2131231138;

  @DrawableRes
  public static final int fragmentation_ic_stack = 2131231139;

  @DrawableRes
  public static final int googleg_disabled_color_18 = 2131231140;

  @DrawableRes
  public static final int googleg_standard_color_18 = 2131231141;

  /**
   * Skips 2131231142 and 2131231143: the field above holds 2131231141.
   */
  @DrawableRes
  public static final int gray_circle_bg = 2131231144;

  @DrawableRes
  public static final int gray_square_circle_bg_white_stroke = 2131231145;

  /**
   * Skips 2131231146: the field above holds 2131231145.
   */
  @DrawableRes
  public static final int group_adapter_empty_view_image = 2131231147;

  @DrawableRes
  public static final int ic_action_close = 2131231148;

  @DrawableRes
  public static final int ic_add_image = 2131231149;

  @DrawableRes
  public static final int ic_arrow_back_black_24 = 2131231150;

  /**
   * Skips 2131231151: the field above holds 2131231150.
   */
  @DrawableRes
  public static final int ic_audiotrack_dark = 2131231152;

  @DrawableRes
  public static final int ic_audiotrack_light = 2131231153;

  @DrawableRes
  public static final int ic_back_black_24dp = 2131231154;

  /**
   * Skips 2131231155: the field above holds 2131231154.
   */
  @DrawableRes
  public static final int ic_baseline_arrow_back_ios_24 = 2131231156;

  /**
   * Gap of 5 after the field above: 2131231156 to 2131231161.
   */
  @DrawableRes
  public static final int ic_check = 2131231161;

  @DrawableRes
  public static final int ic_checked_checkbox = 2131231162;

  @DrawableRes
  public static final int ic_chevron_right_black_24dp = 2131231163;

  @DrawableRes
  public static final int ic_clear_black_24 = 2131231164;

  @DrawableRes
  public static final int ic_clock_black_24dp = 2131231165;

  @DrawableRes
  public static final int ic_dialog_close_dark = 2131231166;

  @DrawableRes
  public static final int ic_dialog_close_light = 2131231167;

  @DrawableRes
  public static final int ic_dump_delete = 2131231168;

  @DrawableRes
  public static final int ic_float_window_setting = 2131231169;

  /**
   * The sixteen collapse fields _00 through _15 run without a gap from 2131231170 to 2131231185,
   * and the expand fields that follow continue at 2131231186; the class gives no promise of this,
   * so code that steps through the series by index should read each field by name.
   */
  @DrawableRes
  public static final int ic_group_collapse_00 = 2131231170;

  @DrawableRes
  public static final int ic_group_collapse_01 = 2131231171;

  @DrawableRes
  public static final int ic_group_collapse_02 = 2131231172;

  @DrawableRes
  public static final int ic_group_collapse_03 = 2131231173;

  @DrawableRes
  public static final int ic_group_collapse_04 = 2131231174;

  @DrawableRes
  public static final int ic_group_collapse_05 = 2131231175;

  @DrawableRes
  public static final int ic_group_collapse_06 = 2131231176;

  @DrawableRes
  public static final int ic_group_collapse_07 = 2131231177;

  @DrawableRes
  public static final int ic_group_collapse_08 = 2131231178;

  @DrawableRes
  public static final int ic_group_collapse_09 = 2131231179;

  @DrawableRes
  public static final int ic_group_collapse_10 = 2131231180;

  @DrawableRes
  public static final int ic_group_collapse_11 = 2131231181;

  @DrawableRes
  public static final int ic_group_collapse_12 = 2131231182;

  @DrawableRes
  public static final int ic_group_collapse_13 = 2131231183;

  @DrawableRes
  public static final int ic_group_collapse_14 = 2131231184;

  @DrawableRes
  public static final int ic_group_collapse_15 = 2131231185;

  @DrawableRes
  public static final int ic_group_expand_00 = 2131231186;

  @DrawableRes
  public static final int ic_group_expand_01 = 2131231187;

  @DrawableRes
  public static final int ic_group_expand_02 = 2131231188;

  @DrawableRes
  public static final int ic_group_expand_03 = 2131231189;

  @DrawableRes
  public static final int ic_group_expand_04 = 2131231190;

  @DrawableRes
  public static final int ic_group_expand_05 = 2131231191;

  @DrawableRes
  public static final int ic_group_expand_06 = 2131231192;

  @DrawableRes
  public static final int ic_group_expand_07 = 2131231193;

  @DrawableRes
  public static final int ic_group_expand_08 = 2131231194;

  @DrawableRes
  public static final int ic_group_expand_09 = 2131231195;

  @DrawableRes
  public static final int ic_group_expand_10 = 2131231196;

  @DrawableRes
  public static final int ic_group_expand_11 = 2131231197;

  @DrawableRes
  public static final int ic_group_expand_12 = 2131231198;

  @DrawableRes
  public static final int ic_group_expand_13 = 2131231199;

  @DrawableRes
  public static final int ic_group_expand_14 = 2131231200;

  @DrawableRes
  public static final int ic_group_expand_15 = 2131231201;

  /**
   * Gap of 3 after the field above: 2131231201 to 2131231204.
   */
  @DrawableRes
  public static final int ic_huawei_hm_power_setting = 2131231204;

  /**
   * Gap of 9 after the field above: 2131231204 to 2131231213.
   */
  @DrawableRes
  public static final int ic_item_delete = 2131231213;

  @DrawableRes
  public static final int ic_keyboard_black_24dp = 2131231214;

  @DrawableRes
  public static final int ic_launcher = 2131231215;

  @DrawableRes
  public static final int ic_launcher_background = 2131231216;

  /**
   * Skips 2131231217: the field above holds 2131231216.
   */
  @DrawableRes
  public static final int ic_m3_chip_check = 2131231218;

  @DrawableRes
  public static final int ic_m3_chip_checked_circle = 2131231219;

  @DrawableRes
  public static final int ic_m3_chip_close = 2131231220;

  @DrawableRes
  public static final int ic_mark_win = 2131231221;

  @DrawableRes
  public static final int ic_marker_area = 2131231222;

  /**
   * Skips 2131231223, so ic_marker_area (2131231222) and ic_marker_dot (2131231224) are two apart.
   */
  @DrawableRes
  public static final int ic_marker_dot = 2131231224;

  @DrawableRes
  public static final int ic_marker_line = 2131231225;

  @DrawableRes
  public static final int ic_media_pause_dark = 2131231226;

  @DrawableRes
  public static final int ic_media_pause_light = 2131231227;

  @DrawableRes
  public static final int ic_media_play_dark = 2131231228;

  @DrawableRes
  public static final int ic_media_play_light = 2131231229;

  @DrawableRes
  public static final int ic_media_stop_dark = 2131231230;

  @DrawableRes
  public static final int ic_media_stop_light = 2131231231;

  @DrawableRes
  public static final int ic_menu_compass = 2131231232;

  @DrawableRes
  public static final int ic_menu_mapmode = 2131231233;

  @DrawableRes
  public static final int ic_menu_mylocation = 2131231234;

  @DrawableRes
  public static final int ic_menu_offline = 2131231235;

  @DrawableRes
  public static final int ic_minus = 2131231236;

  /**
   * The connected series pairs a _dark and a _light field per step, so _00_dark is 2131231237 and
   * _30_light is 2131231298: 31 steps times 2 fields gives 62 values, and 2131231298 minus
   * 2131231237 plus 1 is also 62.
   */
  @DrawableRes
  public static final int ic_mr_button_connected_00_dark = 2131231237;

  @DrawableRes
  public static final int ic_mr_button_connected_00_light = 2131231238;

  @DrawableRes
  public static final int ic_mr_button_connected_01_dark = 2131231239;

  @DrawableRes
  public static final int ic_mr_button_connected_01_light = 2131231240;

  @DrawableRes
  public static final int ic_mr_button_connected_02_dark = 2131231241;

  @DrawableRes
  public static final int ic_mr_button_connected_02_light = 2131231242;

  @DrawableRes
  public static final int ic_mr_button_connected_03_dark = 2131231243;

  @DrawableRes
  public static final int ic_mr_button_connected_03_light = 2131231244;

  @DrawableRes
  public static final int ic_mr_button_connected_04_dark = 2131231245;

  @DrawableRes
  public static final int ic_mr_button_connected_04_light = 2131231246;

  @DrawableRes
  public static final int ic_mr_button_connected_05_dark = 2131231247;

  @DrawableRes
  public static final int ic_mr_button_connected_05_light = 2131231248;

  @DrawableRes
  public static final int ic_mr_button_connected_06_dark = 2131231249;

  @DrawableRes
  public static final int ic_mr_button_connected_06_light = 2131231250;

  @DrawableRes
  public static final int ic_mr_button_connected_07_dark = 2131231251;

  @DrawableRes
  public static final int ic_mr_button_connected_07_light = 2131231252;

  @DrawableRes
  public static final int ic_mr_button_connected_08_dark = 2131231253;

  @DrawableRes
  public static final int ic_mr_button_connected_08_light = 2131231254;

  @DrawableRes
  public static final int ic_mr_button_connected_09_dark = 2131231255;

  @DrawableRes
  public static final int ic_mr_button_connected_09_light = 2131231256;

  @DrawableRes
  public static final int ic_mr_button_connected_10_dark = 2131231257;

  @DrawableRes
  public static final int ic_mr_button_connected_10_light = 2131231258;

  @DrawableRes
  public static final int ic_mr_button_connected_11_dark = 2131231259;

  @DrawableRes
  public static final int ic_mr_button_connected_11_light = 2131231260;

  @DrawableRes
  public static final int ic_mr_button_connected_12_dark = 2131231261;

  @DrawableRes
  public static final int ic_mr_button_connected_12_light = 2131231262;

  @DrawableRes
  public static final int ic_mr_button_connected_13_dark = 2131231263;

  @DrawableRes
  public static final int ic_mr_button_connected_13_light = 2131231264;

  @DrawableRes
  public static final int ic_mr_button_connected_14_dark = 2131231265;

  @DrawableRes
  public static final int ic_mr_button_connected_14_light = 2131231266;

  @DrawableRes
  public static final int ic_mr_button_connected_15_dark = 2131231267;

  @DrawableRes
  public static final int ic_mr_button_connected_15_light = 2131231268;

  @DrawableRes
  public static final int ic_mr_button_connected_16_dark = 2131231269;

  @DrawableRes
  public static final int ic_mr_button_connected_16_light = 2131231270;

  @DrawableRes
  public static final int ic_mr_button_connected_17_dark = 2131231271;

  @DrawableRes
  public static final int ic_mr_button_connected_17_light = 2131231272;

  @DrawableRes
  public static final int ic_mr_button_connected_18_dark = 2131231273;

  @DrawableRes
  public static final int ic_mr_button_connected_18_light = 2131231274;

  @DrawableRes
  public static final int ic_mr_button_connected_19_dark = 2131231275;

  @DrawableRes
  public static final int ic_mr_button_connected_19_light = 2131231276;

  @DrawableRes
  public static final int ic_mr_button_connected_20_dark = 2131231277;

  @DrawableRes
  public static final int ic_mr_button_connected_20_light = 2131231278;

  @DrawableRes
  public static final int ic_mr_button_connected_21_dark = 2131231279;

  @DrawableRes
  public static final int ic_mr_button_connected_21_light = 2131231280;

  @DrawableRes
  public static final int ic_mr_button_connected_22_dark = 2131231281;

  @DrawableRes
  public static final int ic_mr_button_connected_22_light = 2131231282;

  @DrawableRes
  public static final int ic_mr_button_connected_23_dark = 2131231283;

  @DrawableRes
  public static final int ic_mr_button_connected_23_light = 2131231284;

  @DrawableRes
  public static final int ic_mr_button_connected_24_dark = 2131231285;

  @DrawableRes
  public static final int ic_mr_button_connected_24_light = 2131231286;

  @DrawableRes
  public static final int ic_mr_button_connected_25_dark = 2131231287;

  @DrawableRes
  public static final int ic_mr_button_connected_25_light = 2131231288;

  @DrawableRes
  public static final int ic_mr_button_connected_26_dark = 2131231289;

  @DrawableRes
  public static final int ic_mr_button_connected_26_light = 2131231290;

  @DrawableRes
  public static final int ic_mr_button_connected_27_dark = 2131231291;

  @DrawableRes
  public static final int ic_mr_button_connected_27_light = 2131231292;

  @DrawableRes
  public static final int ic_mr_button_connected_28_dark = 2131231293;

  @DrawableRes
  public static final int ic_mr_button_connected_28_light = 2131231294;

  @DrawableRes
  public static final int ic_mr_button_connected_29_dark = 2131231295;

  @DrawableRes
  public static final int ic_mr_button_connected_29_light = 2131231296;

  @DrawableRes
  public static final int ic_mr_button_connected_30_dark = 2131231297;

  @DrawableRes
  public static final int ic_mr_button_connected_30_light = 2131231298;

  /**
   * The connecting series follows straight on at 2131231299 and uses the same dark/light pairing
   * over 62 values, ending at 2131231360 on _30_light.
   */
  @DrawableRes
  public static final int ic_mr_button_connecting_00_dark = 2131231299;

  @DrawableRes
  public static final int ic_mr_button_connecting_00_light = 2131231300;

  @DrawableRes
  public static final int ic_mr_button_connecting_01_dark = 2131231301;

  @DrawableRes
  public static final int ic_mr_button_connecting_01_light = 2131231302;

  @DrawableRes
  public static final int ic_mr_button_connecting_02_dark = 2131231303;

  @DrawableRes
  public static final int ic_mr_button_connecting_02_light = 2131231304;

  @DrawableRes
  public static final int ic_mr_button_connecting_03_dark = 2131231305;

  @DrawableRes
  public static final int ic_mr_button_connecting_03_light = 2131231306;

  @DrawableRes
  public static final int ic_mr_button_connecting_04_dark = 2131231307;

  @DrawableRes
  public static final int ic_mr_button_connecting_04_light = 2131231308;

  @DrawableRes
  public static final int ic_mr_button_connecting_05_dark = 2131231309;

  @DrawableRes
  public static final int ic_mr_button_connecting_05_light = 2131231310;

  @DrawableRes
  public static final int ic_mr_button_connecting_06_dark = 2131231311;

  @DrawableRes
  public static final int ic_mr_button_connecting_06_light = 2131231312;

  @DrawableRes
  public static final int ic_mr_button_connecting_07_dark = 2131231313;

  @DrawableRes
  public static final int ic_mr_button_connecting_07_light = 2131231314;

  @DrawableRes
  public static final int ic_mr_button_connecting_08_dark = 2131231315;

  @DrawableRes
  public static final int ic_mr_button_connecting_08_light = 2131231316;

  @DrawableRes
  public static final int ic_mr_button_connecting_09_dark = 2131231317;

  @DrawableRes
  public static final int ic_mr_button_connecting_09_light = 2131231318;

  @DrawableRes
  public static final int ic_mr_button_connecting_10_dark = 2131231319;

  @DrawableRes
  public static final int ic_mr_button_connecting_10_light = 2131231320;

  @DrawableRes
  public static final int ic_mr_button_connecting_11_dark = 2131231321;

  @DrawableRes
  public static final int ic_mr_button_connecting_11_light = 2131231322;

  @DrawableRes
  public static final int ic_mr_button_connecting_12_dark = 2131231323;

  @DrawableRes
  public static final int ic_mr_button_connecting_12_light = 2131231324;

  @DrawableRes
  public static final int ic_mr_button_connecting_13_dark = 2131231325;

  @DrawableRes
  public static final int ic_mr_button_connecting_13_light = 2131231326;

  @DrawableRes
  public static final int ic_mr_button_connecting_14_dark = 2131231327;

  @DrawableRes
  public static final int ic_mr_button_connecting_14_light = 2131231328;

  @DrawableRes
  public static final int ic_mr_button_connecting_15_dark = 2131231329;

  @DrawableRes
  public static final int ic_mr_button_connecting_15_light = 2131231330;

  @DrawableRes
  public static final int ic_mr_button_connecting_16_dark = 2131231331;

  @DrawableRes
  public static final int ic_mr_button_connecting_16_light = 2131231332;

  @DrawableRes
  public static final int ic_mr_button_connecting_17_dark = 2131231333;

  @DrawableRes
  public static final int ic_mr_button_connecting_17_light = 2131231334;

  @DrawableRes
  public static final int ic_mr_button_connecting_18_dark = 2131231335;

  @DrawableRes
  public static final int ic_mr_button_connecting_18_light = 2131231336;

  @DrawableRes
  public static final int ic_mr_button_connecting_19_dark = 2131231337;

  @DrawableRes
  public static final int ic_mr_button_connecting_19_light = 2131231338;

  @DrawableRes
  public static final int ic_mr_button_connecting_20_dark = 2131231339;

  @DrawableRes
  public static final int ic_mr_button_connecting_20_light = 2131231340;

  @DrawableRes
  public static final int ic_mr_button_connecting_21_dark = 2131231341;

  @DrawableRes
  public static final int ic_mr_button_connecting_21_light = 2131231342;

  @DrawableRes
  public static final int ic_mr_button_connecting_22_dark = 2131231343;

  @DrawableRes
  public static final int ic_mr_button_connecting_22_light = 2131231344;

  @DrawableRes
  public static final int ic_mr_button_connecting_23_dark = 2131231345;

  @DrawableRes
  public static final int ic_mr_button_connecting_23_light = 2131231346;

  @DrawableRes
  public static final int ic_mr_button_connecting_24_dark = 2131231347;

  @DrawableRes
  public static final int ic_mr_button_connecting_24_light = 2131231348;

  @DrawableRes
  public static final int ic_mr_button_connecting_25_dark = 2131231349;

  @DrawableRes
  public static final int ic_mr_button_connecting_25_light = 2131231350;

  @DrawableRes
  public static final int ic_mr_button_connecting_26_dark = 2131231351;

  @DrawableRes
  public static final int ic_mr_button_connecting_26_light = 2131231352;

  @DrawableRes
  public static final int ic_mr_button_connecting_27_dark = 2131231353;

  @DrawableRes
  public static final int ic_mr_button_connecting_27_light = 2131231354;

  @DrawableRes
  public static final int ic_mr_button_connecting_28_dark = 2131231355;

  @DrawableRes
  public static final int ic_mr_button_connecting_28_light = 2131231356;

  @DrawableRes
  public static final int ic_mr_button_connecting_29_dark = 2131231357;

  @DrawableRes
  public static final int ic_mr_button_connecting_29_light = 2131231358;

  @DrawableRes
  public static final int ic_mr_button_connecting_30_dark = 2131231359;

  @DrawableRes
  public static final int ic_mr_button_connecting_30_light = 2131231360;

  @DrawableRes
  public static final int ic_mr_button_disabled_dark = 2131231361;

  @DrawableRes
  public static final int ic_mr_button_disabled_light = 2131231362;

  @DrawableRes
  public static final int ic_mr_button_disconnected_dark = 2131231363;

  @DrawableRes
  public static final int ic_mr_button_disconnected_light = 2131231364;

  @DrawableRes
  public static final int ic_mr_button_grey = 2131231365;

  @DrawableRes
  public static final int ic_mtrl_checked_circle = 2131231366;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_black = 2131231367;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_circle = 2131231368;

  @DrawableRes
  public static final int ic_mtrl_chip_close_circle = 2131231369;

  @DrawableRes
  public static final int ic_normal_delete = 2131231370;

  @DrawableRes
  public static final int ic_orange_arrow_down = 2131231371;

  @DrawableRes
  public static final int ic_play = 2131231372;

  @DrawableRes
  public static final int ic_plus = 2131231373;

  @DrawableRes
  public static final int ic_search_black_24 = 2131231374;

  @DrawableRes
  public static final int ic_setting = 2131231375;

  @DrawableRes
  public static final int ic_unchecked_checkbox = 2131231376;

  @DrawableRes
  public static final int ic_vivo_power_setting = 2131231377;

  @DrawableRes
  public static final int ic_vol_mute = 2131231378;

  @DrawableRes
  public static final int ic_vol_type_speaker_dark = 2131231379;

  @DrawableRes
  public static final int ic_vol_type_speaker_group_dark = 2131231380;

  @DrawableRes
  public static final int ic_vol_type_speaker_group_light = 2131231381;

  @DrawableRes
  public static final int ic_vol_type_speaker_light = 2131231382;

  @DrawableRes
  public static final int ic_vol_type_tv_dark = 2131231383;

  @DrawableRes
  public static final int ic_vol_type_tv_light = 2131231384;

  @DrawableRes
  public static final int ic_vol_unmute = 2131231385;

  @DrawableRes
  public static final int icon_download_new = 2131231386;

  @DrawableRes
  public static final int iv_rock_app_setting = 2131231387;

  @DrawableRes
  public static final int load_failed = 2131231388;

  @DrawableRes
  public static final int lock = 2131231389;

  @DrawableRes
  public static final int m3_appbar_background = 2131231390;

  @DrawableRes
  public static final int m3_avd_hide_password = 2131231391;

  @DrawableRes
  public static final int m3_avd_show_password = 2131231392;

  @DrawableRes
  public static final int m3_password_eye = 2131231393;

  @DrawableRes
  public static final int m3_popupmenu_background_overlay = 2131231394;

  @DrawableRes
  public static final int m3_radiobutton_ripple = 2131231395;

  @DrawableRes
  public static final int m3_selection_control_ripple = 2131231396;

  @DrawableRes
  public static final int m3_tabs_background = 2131231397;

  @DrawableRes
  public static final int m3_tabs_line_indicator = 2131231398;

  @DrawableRes
  public static final int m3_tabs_rounded_line_indicator = 2131231399;

  @DrawableRes
  public static final int m3_tabs_transparent_background = 2131231400;

  @DrawableRes
  public static final int main_btn_bg = 2131231401;

  @DrawableRes
  public static final int main_btn_bg_disable = 2131231402;

  @DrawableRes
  public static final int main_btn_bg_no_corner = 2131231403;

  @DrawableRes
  public static final int main_btn_bg_selector = 2131231404;

  /**
   * Gap of 6 after the field above: 2131231404 to 2131231410.
   */
  @DrawableRes
  public static final int main_shape_red_line_fill_white = 2131231410;

  /**
   * Gap of 4 after the field above: 2131231410 to 2131231414.
   */
  @DrawableRes
  public static final int main_shape_white_r20 = 2131231414;

  @DrawableRes
  public static final int main_shape_white_r4 = 2131231415;

  /**
   * Gap of 3 after the field above: 2131231415 to 2131231418; the nine tracking fields then run
   * 2131231418 through 2131231426 with no gap.
   */
  @DrawableRes
  public static final int map_floating_tracking1 = 2131231418;

  @DrawableRes
  public static final int map_floating_tracking2 = 2131231419;

  @DrawableRes
  public static final int map_floating_tracking3 = 2131231420;

  @DrawableRes
  public static final int map_floating_tracking4 = 2131231421;

  @DrawableRes
  public static final int map_floating_tracking5 = 2131231422;

  @DrawableRes
  public static final int map_floating_tracking6 = 2131231423;

  @DrawableRes
  public static final int map_floating_tracking7 = 2131231424;

  @DrawableRes
  public static final int map_floating_tracking8 = 2131231425;

  @DrawableRes
  public static final int map_floating_tracking9 = 2131231426;

  /**
   * Gap of 29 after map_floating_tracking9: 2131231426 to 2131231455, the widest gap in this
   * class.
   */
  @DrawableRes
  public static final int marker_cluster = 2131231455;

  @DrawableRes
  public static final int marker_default = 2131231456;

  @DrawableRes
  public static final int marker_default_focused_base = 2131231457;

  @DrawableRes
  public static final int material_cursor_drawable = 2131231458;

  @DrawableRes
  public static final int material_ic_calendar_black_24dp = 2131231459;

  @DrawableRes
  public static final int material_ic_clear_black_24dp = 2131231460;

  @DrawableRes
  public static final int material_ic_edit_black_24dp = 2131231461;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231462;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231463;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231464;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231465;

  @DrawableRes
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231466;

  @DrawableRes
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231467;

  /**
   * Skips 2131231468: the field above holds 2131231467.
   */
  @DrawableRes
  public static final int media3_icon_album = 2131231469;

  @DrawableRes
  public static final int media3_icon_artist = 2131231470;

  @DrawableRes
  public static final int media3_icon_block = 2131231471;

  @DrawableRes
  public static final int media3_icon_bookmark_filled = 2131231472;

  @DrawableRes
  public static final int media3_icon_bookmark_unfilled = 2131231473;

  @DrawableRes
  public static final int media3_icon_check_circle_filled = 2131231474;

  @DrawableRes
  public static final int media3_icon_check_circle_unfilled = 2131231475;

  @DrawableRes
  public static final int media3_icon_circular_play = 2131231476;

  @DrawableRes
  public static final int media3_icon_closed_captions = 2131231477;

  @DrawableRes
  public static final int media3_icon_closed_captions_off = 2131231478;

  @DrawableRes
  public static final int media3_icon_fast_forward = 2131231479;

  @DrawableRes
  public static final int media3_icon_feed = 2131231480;

  @DrawableRes
  public static final int media3_icon_flag_filled = 2131231481;

  @DrawableRes
  public static final int media3_icon_flag_unfilled = 2131231482;

  @DrawableRes
  public static final int media3_icon_heart_filled = 2131231483;

  @DrawableRes
  public static final int media3_icon_heart_unfilled = 2131231484;

  @DrawableRes
  public static final int media3_icon_minus = 2131231485;

  @DrawableRes
  public static final int media3_icon_minus_circle_filled = 2131231486;

  @DrawableRes
  public static final int media3_icon_minus_circle_unfilled = 2131231487;

  @DrawableRes
  public static final int media3_icon_next = 2131231488;

  @DrawableRes
  public static final int media3_icon_pause = 2131231489;

  @DrawableRes
  public static final int media3_icon_play = 2131231490;

  @DrawableRes
  public static final int media3_icon_playback_speed = 2131231491;

  /**
   * The number in the name does not set the value: _0_5 holds 2131231492 and _2_0 holds
   * 2131231498, so these seven fields differ only by their position.
   */
  @DrawableRes
  public static final int media3_icon_playback_speed_0_5 = 2131231492;

  @DrawableRes
  public static final int media3_icon_playback_speed_0_8 = 2131231493;

  @DrawableRes
  public static final int media3_icon_playback_speed_1_0 = 2131231494;

  @DrawableRes
  public static final int media3_icon_playback_speed_1_2 = 2131231495;

  @DrawableRes
  public static final int media3_icon_playback_speed_1_5 = 2131231496;

  @DrawableRes
  public static final int media3_icon_playback_speed_1_8 = 2131231497;

  @DrawableRes
  public static final int media3_icon_playback_speed_2_0 = 2131231498;

  @DrawableRes
  public static final int media3_icon_playlist_add = 2131231499;

  @DrawableRes
  public static final int media3_icon_playlist_remove = 2131231500;

  @DrawableRes
  public static final int media3_icon_plus = 2131231501;

  @DrawableRes
  public static final int media3_icon_plus_circle_filled = 2131231502;

  @DrawableRes
  public static final int media3_icon_plus_circle_unfilled = 2131231503;

  @DrawableRes
  public static final int media3_icon_previous = 2131231504;

  @DrawableRes
  public static final int media3_icon_quality = 2131231505;

  @DrawableRes
  public static final int media3_icon_queue_add = 2131231506;

  @DrawableRes
  public static final int media3_icon_queue_next = 2131231507;

  @DrawableRes
  public static final int media3_icon_queue_remove = 2131231508;

  @DrawableRes
  public static final int media3_icon_radio = 2131231509;

  @DrawableRes
  public static final int media3_icon_repeat_all = 2131231510;

  @DrawableRes
  public static final int media3_icon_repeat_off = 2131231511;

  @DrawableRes
  public static final int media3_icon_repeat_one = 2131231512;

  @DrawableRes
  public static final int media3_icon_rewind = 2131231513;

  @DrawableRes
  public static final int media3_icon_settings = 2131231514;

  @DrawableRes
  public static final int media3_icon_share = 2131231515;

  @DrawableRes
  public static final int media3_icon_shuffle_off = 2131231516;

  @DrawableRes
  public static final int media3_icon_shuffle_on = 2131231517;

  @DrawableRes
  public static final int media3_icon_shuffle_star = 2131231518;

  @DrawableRes
  public static final int media3_icon_signal = 2131231519;

  @DrawableRes
  public static final int media3_icon_skip_back = 2131231520;

  @DrawableRes
  public static final int media3_icon_skip_back_10 = 2131231521;

  @DrawableRes
  public static final int media3_icon_skip_back_15 = 2131231522;

  @DrawableRes
  public static final int media3_icon_skip_back_30 = 2131231523;

  @DrawableRes
  public static final int media3_icon_skip_back_5 = 2131231524;

  @DrawableRes
  public static final int media3_icon_skip_forward = 2131231525;

  @DrawableRes
  public static final int media3_icon_skip_forward_10 = 2131231526;

  @DrawableRes
  public static final int media3_icon_skip_forward_15 = 2131231527;

  @DrawableRes
  public static final int media3_icon_skip_forward_30 = 2131231528;

  @DrawableRes
  public static final int media3_icon_skip_forward_5 = 2131231529;

  @DrawableRes
  public static final int media3_icon_star_filled = 2131231530;

  @DrawableRes
  public static final int media3_icon_star_unfilled = 2131231531;

  @DrawableRes
  public static final int media3_icon_stop = 2131231532;

  @DrawableRes
  public static final int media3_icon_subtitles = 2131231533;

  @DrawableRes
  public static final int media3_icon_subtitles_off = 2131231534;

  @DrawableRes
  public static final int media3_icon_sync = 2131231535;

  @DrawableRes
  public static final int media3_icon_thumb_down_filled = 2131231536;

  @DrawableRes
  public static final int media3_icon_thumb_down_unfilled = 2131231537;

  @DrawableRes
  public static final int media3_icon_thumb_up_filled = 2131231538;

  @DrawableRes
  public static final int media3_icon_thumb_up_unfilled = 2131231539;

  @DrawableRes
  public static final int media3_icon_volume_down = 2131231540;

  @DrawableRes
  public static final int media3_icon_volume_off = 2131231541;

  @DrawableRes
  public static final int media3_icon_volume_up = 2131231542;

  @DrawableRes
  public static final int media3_notification_small_icon = 2131231543;

  @DrawableRes
  public static final int media_session_service_notification_ic_music_note = 2131231544;

  /**
   * Gap of 11 after the field above: 2131231544 to 2131231555.
   */
  @DrawableRes
  public static final int moreinfo_arrow = 2131231555;

  @DrawableRes
  public static final int moreinfo_arrow_pressed = 2131231556;

  @DrawableRes
  public static final int mr_button_connected_dark = 2131231557;

  @DrawableRes
  public static final int mr_button_connected_light = 2131231558;

  @DrawableRes
  public static final int mr_button_connecting_dark = 2131231559;

  @DrawableRes
  public static final int mr_button_connecting_light = 2131231560;

  @DrawableRes
  public static final int mr_button_dark = 2131231561;

  @DrawableRes
  public static final int mr_button_dark_static = 2131231562;

  @DrawableRes
  public static final int mr_button_light = 2131231563;

  @DrawableRes
  public static final int mr_button_light_static = 2131231564;

  @DrawableRes
  public static final int mr_cast_checkbox = 2131231565;

  @DrawableRes
  public static final int mr_cast_group_seekbar_track = 2131231566;

  @DrawableRes
  public static final int mr_cast_mute_button = 2131231567;

  @DrawableRes
  public static final int mr_cast_route_seekbar_track = 2131231568;

  @DrawableRes
  public static final int mr_cast_stop = 2131231569;

  @DrawableRes
  public static final int mr_cast_thumb = 2131231570;

  @DrawableRes
  public static final int mr_dialog_close_dark = 2131231571;

  @DrawableRes
  public static final int mr_dialog_close_light = 2131231572;

  @DrawableRes
  public static final int mr_dialog_material_background_dark = 2131231573;

  @DrawableRes
  public static final int mr_dialog_material_background_light = 2131231574;

  @DrawableRes
  public static final int mr_group_collapse = 2131231575;

  @DrawableRes
  public static final int mr_group_expand = 2131231576;

  @DrawableRes
  public static final int mr_media_pause_dark = 2131231577;

  @DrawableRes
  public static final int mr_media_pause_light = 2131231578;

  @DrawableRes
  public static final int mr_media_play_dark = 2131231579;

  @DrawableRes
  public static final int mr_media_play_light = 2131231580;

  @DrawableRes
  public static final int mr_media_stop_dark = 2131231581;

  @DrawableRes
  public static final int mr_media_stop_light = 2131231582;

  @DrawableRes
  public static final int mr_vol_type_audiotrack_dark = 2131231583;

  @DrawableRes
  public static final int mr_vol_type_audiotrack_light = 2131231584;

  @DrawableRes
  public static final int mrb_star_border_icon_black_36dp = 2131231585;

  @DrawableRes
  public static final int mrb_star_icon_black_36dp = 2131231586;

  @DrawableRes
  public static final int mtrl_bottomsheet_drag_handle = 2131231587;

  @DrawableRes
  public static final int mtrl_checkbox_button = 2131231588;

  @DrawableRes
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231589;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon = 2131231590;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231591;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231592;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231593;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231594;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231595;

  @DrawableRes
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231596;

  @DrawableRes
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231597;

  @DrawableRes
  public static final int mtrl_dialog_background = 2131231598;

  @DrawableRes
  public static final int mtrl_dropdown_arrow = 2131231599;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_down = 2131231600;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_up = 2131231601;

  @DrawableRes
  public static final int mtrl_ic_cancel = 2131231602;

  @DrawableRes
  public static final int mtrl_ic_check_mark = 2131231603;

  @DrawableRes
  public static final int mtrl_ic_checkbox_checked = 2131231604;

  @DrawableRes
  public static final int mtrl_ic_checkbox_unchecked = 2131231605;

  @DrawableRes
  public static final int mtrl_ic_error = 2131231606;

  @DrawableRes
  public static final int mtrl_ic_indeterminate = 2131231607;

  @DrawableRes
  public static final int mtrl_navigation_bar_item_background = 2131231608;

  @DrawableRes
  public static final int mtrl_popupmenu_background = 2131231609;

  @DrawableRes
  public static final int mtrl_popupmenu_background_overlay = 2131231610;

  @DrawableRes
  public static final int mtrl_switch_thumb = 2131231611;

  @DrawableRes
  public static final int mtrl_switch_thumb_checked = 2131231612;

  @DrawableRes
  public static final int mtrl_switch_thumb_checked_pressed = 2131231613;

  @DrawableRes
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231614;

  @DrawableRes
  public static final int mtrl_switch_thumb_pressed = 2131231615;

  @DrawableRes
  public static final int mtrl_switch_thumb_pressed_checked = 2131231616;

  @DrawableRes
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231617;

  @DrawableRes
  public static final int mtrl_switch_thumb_unchecked = 2131231618;

  @DrawableRes
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231619;

  @DrawableRes
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231620;

  @DrawableRes
  public static final int mtrl_switch_track = 2131231621;

  @DrawableRes
  public static final int mtrl_switch_track_decoration = 2131231622;

  @DrawableRes
  public static final int mtrl_tabs_default_indicator = 2131231623;

  @DrawableRes
  public static final int navigation_empty_icon = 2131231624;

  @DrawableRes
  public static final int navto_small = 2131231625;

  @DrawableRes
  public static final int next = 2131231626;

  @DrawableRes
  public static final int not_started_circle_filled_24 = 2131231627;

  @DrawableRes
  public static final int notification_action_background = 2131231628;

  @DrawableRes
  public static final int notification_bg = 2131231629;

  @DrawableRes
  public static final int notification_bg_low = 2131231630;

  @DrawableRes
  public static final int notification_bg_low_normal = 2131231631;

  @DrawableRes
  public static final int notification_bg_low_pressed = 2131231632;

  @DrawableRes
  public static final int notification_bg_normal = 2131231633;

  @DrawableRes
  public static final int notification_bg_normal_pressed = 2131231634;

  @DrawableRes
  public static final int notification_icon_background = 2131231635;

  @DrawableRes
  public static final int notification_template_icon_bg = 2131231636;

  @DrawableRes
  public static final int notification_template_icon_low_bg = 2131231637;

  @DrawableRes
  public static final int notification_tile_bg = 2131231638;

  @DrawableRes
  public static final int notify_panel_notification_icon_bg = 2131231639;

  @DrawableRes
  public static final int ok_circle_pin_24 = 2131231640;

  @DrawableRes
  public static final int osm_ic_center_map = 2131231641;

  @DrawableRes
  public static final int osm_ic_follow_me = 2131231642;

  @DrawableRes
  public static final int osm_ic_follow_me_on = 2131231643;

  @DrawableRes
  public static final int osm_ic_ic_map_ortho = 2131231644;

  @DrawableRes
  public static final int outline_add_24 = 2131231645;

  /**
   * Gap of 6 after the field above: 2131231645 to 2131231651.
   */
  @DrawableRes
  public static final int pause_circle_filled_24 = 2131231651;

  @DrawableRes
  public static final int permissionx_default_dialog_bg = 2131231652;

  @DrawableRes
  public static final int permissionx_ic_alert = 2131231653;

  @DrawableRes
  public static final int permissionx_ic_install = 2131231654;

  @DrawableRes
  public static final int permissionx_ic_notification = 2131231655;

  @DrawableRes
  public static final int permissionx_ic_setting = 2131231656;

  @DrawableRes
  public static final int person = 2131231657;

  @DrawableRes
  public static final int picture_ic_camera = 2131231658;

  @DrawableRes
  public static final int picture_ic_flash_auto = 2131231659;

  @DrawableRes
  public static final int picture_ic_flash_off = 2131231660;

  @DrawableRes
  public static final int picture_ic_flash_on = 2131231661;

  @DrawableRes
  public static final int picture_icon_camera = 2131231662;

  @DrawableRes
  public static final int picture_icon_close = 2131231663;

  @DrawableRes
  public static final int picture_icon_placeholder = 2131231664;

  @DrawableRes
  public static final int picture_icon_shadow_bg = 2131231665;

  @DrawableRes
  public static final int picture_icon_video = 2131231666;

  @DrawableRes
  public static final int picture_image_placeholder = 2131231667;

  @DrawableRes
  public static final int place_holder_animation = 2131231668;

  /**
   * Gap of 4 after the field above: 2131231668 to 2131231672.
   */
  @DrawableRes
  public static final int previous = 2131231672;

  @DrawableRes
  public static final int ps_album_bg = 2131231673;

  @DrawableRes
  public static final int ps_anim_progress = 2131231674;

  @DrawableRes
  public static final int ps_audio_placeholder = 2131231675;

  @DrawableRes
  public static final int ps_btn_left_bottom_selector = 2131231676;

  @DrawableRes
  public static final int ps_btn_left_normal = 2131231677;

  @DrawableRes
  public static final int ps_btn_left_select = 2131231678;

  @DrawableRes
  public static final int ps_btn_right_bottom_selector = 2131231679;

  @DrawableRes
  public static final int ps_btn_right_normal = 2131231680;

  @DrawableRes
  public static final int ps_btn_right_select = 2131231681;

  @DrawableRes
  public static final int ps_btn_selector = 2131231682;

  @DrawableRes
  public static final int ps_cancel_default_bg = 2131231683;

  @DrawableRes
  public static final int ps_checkbox_selector = 2131231684;

  @DrawableRes
  public static final int ps_default_num_oval_normal = 2131231685;

  @DrawableRes
  public static final int ps_default_num_oval_selected = 2131231686;

  @DrawableRes
  public static final int ps_default_num_selector = 2131231687;

  @DrawableRes
  public static final int ps_demo_blue_num_normal = 2131231688;

  @DrawableRes
  public static final int ps_demo_blue_num_selected = 2131231689;

  @DrawableRes
  public static final int ps_demo_blue_num_selector = 2131231690;

  @DrawableRes
  public static final int ps_demo_custom_selector = 2131231691;

  @DrawableRes
  public static final int ps_demo_only_album_bg = 2131231692;

  @DrawableRes
  public static final int ps_demo_permission_desc_bg = 2131231693;

  @DrawableRes
  public static final int ps_demo_preview_blue_num_selected = 2131231694;

  @DrawableRes
  public static final int ps_demo_preview_blue_num_selector = 2131231695;

  @DrawableRes
  public static final int ps_demo_preview_grey_oval_normal = 2131231696;

  @DrawableRes
  public static final int ps_demo_transparent_bg = 2131231697;

  @DrawableRes
  public static final int ps_demo_white_preview_selector = 2131231698;

  @DrawableRes
  public static final int ps_dialog_loading_bg = 2131231699;

  @DrawableRes
  public static final int ps_dialog_shadow = 2131231700;

  @DrawableRes
  public static final int ps_gif_tag = 2131231701;

  @DrawableRes
  public static final int ps_ic_audio = 2131231702;

  @DrawableRes
  public static final int ps_ic_audio_placeholder = 2131231703;

  @DrawableRes
  public static final int ps_ic_audio_play = 2131231704;

  @DrawableRes
  public static final int ps_ic_audio_play_cover = 2131231705;

  @DrawableRes
  public static final int ps_ic_audio_stop = 2131231706;

  @DrawableRes
  public static final int ps_ic_back = 2131231707;

  @DrawableRes
  public static final int ps_ic_black_back = 2131231708;

  @DrawableRes
  public static final int ps_ic_camera = 2131231709;

  @DrawableRes
  public static final int ps_ic_default_arrow = 2131231710;

  @DrawableRes
  public static final int ps_ic_delete = 2131231711;

  @DrawableRes
  public static final int ps_ic_editor = 2131231712;

  @DrawableRes
  public static final int ps_ic_fast_play = 2131231713;

  @DrawableRes
  public static final int ps_ic_grey_arrow = 2131231714;

  @DrawableRes
  public static final int ps_ic_no_data = 2131231715;

  @DrawableRes
  public static final int ps_ic_normal = 2131231716;

  @DrawableRes
  public static final int ps_ic_normal_back = 2131231717;

  @DrawableRes
  public static final int ps_ic_placeholder = 2131231718;

  @DrawableRes
  public static final int ps_ic_preview_selected = 2131231719;

  @DrawableRes
  public static final int ps_ic_progress = 2131231720;

  @DrawableRes
  public static final int ps_ic_seek_bar_thumb = 2131231721;

  @DrawableRes
  public static final int ps_ic_selected = 2131231722;

  @DrawableRes
  public static final int ps_ic_shadow_bg = 2131231723;

  @DrawableRes
  public static final int ps_ic_slow_audio = 2131231724;

  @DrawableRes
  public static final int ps_ic_trans_1px = 2131231725;

  @DrawableRes
  public static final int ps_ic_video = 2131231726;

  @DrawableRes
  public static final int ps_ic_video_play = 2131231727;

  @DrawableRes
  public static final int ps_image_placeholder = 2131231728;

  @DrawableRes
  public static final int ps_item_select_bg = 2131231729;

  @DrawableRes
  public static final int ps_layer_progress = 2131231730;

  @DrawableRes
  public static final int ps_num_oval = 2131231731;

  @DrawableRes
  public static final int ps_orange_oval = 2131231732;

  @DrawableRes
  public static final int ps_original_checkbox = 2131231733;

  @DrawableRes
  public static final int ps_original_wechat_normal = 2131231734;

  @DrawableRes
  public static final int ps_original_wechat_selected = 2131231735;

  @DrawableRes
  public static final int ps_preview_checkbox_selector = 2131231736;

  @DrawableRes
  public static final int ps_preview_gallery_bg = 2131231737;

  @DrawableRes
  public static final int ps_preview_gallery_frame = 2131231738;

  @DrawableRes
  public static final int ps_seek_bar_thumb_normal = 2131231739;

  @DrawableRes
  public static final int ps_seek_bar_thumb_pressed = 2131231740;

  @DrawableRes
  public static final int ps_select_check = 2131231741;

  @DrawableRes
  public static final int ps_select_complete_bg = 2131231742;

  @DrawableRes
  public static final int ps_select_complete_normal_bg = 2131231743;

  @DrawableRes
  public static final int ps_transparent_space = 2131231744;

  @DrawableRes
  public static final int ps_view_normal = 2131231745;

  @DrawableRes
  public static final int ps_view_press = 2131231746;

  @DrawableRes
  public static final int quantum_ic_art_track_grey600_48 = 2131231747;

  @DrawableRes
  public static final int quantum_ic_bigtop_updates_white_24 = 2131231748;

  @DrawableRes
  public static final int quantum_ic_cast_connected_white_24 = 2131231749;

  @DrawableRes
  public static final int quantum_ic_cast_white_36 = 2131231750;

  @DrawableRes
  public static final int quantum_ic_clear_white_24 = 2131231751;

  @DrawableRes
  public static final int quantum_ic_closed_caption_grey600_36 = 2131231752;

  @DrawableRes
  public static final int quantum_ic_closed_caption_white_36 = 2131231753;

  @DrawableRes
  public static final int quantum_ic_forward_10_white_24 = 2131231754;

  @DrawableRes
  public static final int quantum_ic_forward_30_grey600_36 = 2131231755;

  @DrawableRes
  public static final int quantum_ic_forward_30_white_24 = 2131231756;

  @DrawableRes
  public static final int quantum_ic_forward_30_white_36 = 2131231757;

  @DrawableRes
  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231758;

  @DrawableRes
  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231759;

  @DrawableRes
  public static final int quantum_ic_pause_circle_filled_white_36 = 2131231760;

  @DrawableRes
  public static final int quantum_ic_pause_grey600_36 = 2131231761;

  @DrawableRes
  public static final int quantum_ic_pause_grey600_48 = 2131231762;

  @DrawableRes
  public static final int quantum_ic_pause_white_24 = 2131231763;

  @DrawableRes
  public static final int quantum_ic_play_arrow_grey600_36 = 2131231764;

  @DrawableRes
  public static final int quantum_ic_play_arrow_grey600_48 = 2131231765;

  @DrawableRes
  public static final int quantum_ic_play_arrow_white_24 = 2131231766;

  @DrawableRes
  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231767;

  @DrawableRes
  public static final int quantum_ic_play_circle_filled_white_36 = 2131231768;

  @DrawableRes
  public static final int quantum_ic_refresh_white_24 = 2131231769;

  @DrawableRes
  public static final int quantum_ic_replay_10_white_24 = 2131231770;

  @DrawableRes
  public static final int quantum_ic_replay_30_grey600_36 = 2131231771;

  @DrawableRes
  public static final int quantum_ic_replay_30_white_24 = 2131231772;

  @DrawableRes
  public static final int quantum_ic_replay_30_white_36 = 2131231773;

  @DrawableRes
  public static final int quantum_ic_replay_white_24 = 2131231774;

  @DrawableRes
  public static final int quantum_ic_skip_next_grey600_36 = 2131231775;

  @DrawableRes
  public static final int quantum_ic_skip_next_white_24 = 2131231776;

  @DrawableRes
  public static final int quantum_ic_skip_next_white_36 = 2131231777;

  @DrawableRes
  public static final int quantum_ic_skip_previous_grey600_36 = 2131231778;

  @DrawableRes
  public static final int quantum_ic_skip_previous_white_24 = 2131231779;

  @DrawableRes
  public static final int quantum_ic_skip_previous_white_36 = 2131231780;

  @DrawableRes
  public static final int quantum_ic_stop_grey600_36 = 2131231781;

  @DrawableRes
  public static final int quantum_ic_stop_grey600_48 = 2131231782;

  @DrawableRes
  public static final int quantum_ic_stop_white_24 = 2131231783;

  @DrawableRes
  public static final int quantum_ic_volume_off_grey600_36 = 2131231784;

  @DrawableRes
  public static final int quantum_ic_volume_off_white_36 = 2131231785;

  @DrawableRes
  public static final int quantum_ic_volume_up_grey600_36 = 2131231786;

  @DrawableRes
  public static final int quantum_ic_volume_up_white_36 = 2131231787;

  @DrawableRes
  public static final int radius_border = 2131231788;

  @DrawableRes
  public static final int round_navigation_white_48 = 2131231789;

  /**
   * Gap of 4 after the field above: 2131231789 to 2131231793.
   */
  @DrawableRes
  public static final int selector_pickerview_btn = 2131231793;

  @DrawableRes
  public static final int shape_bottom_green_conner_8dp = 2131231794;

  @DrawableRes
  public static final int shape_bottom_white_conner_8dp = 2131231795;

  @DrawableRes
  public static final int shape_color4caf50_corner_2 = 2131231796;

  @DrawableRes
  public static final int shape_fill_black_conner_8dp = 2131231797;

  @DrawableRes
  public static final int shape_fill_gray_c0c4cc_r2 = 2131231798;

  @DrawableRes
  public static final int shape_fill_gray_left_r4 = 2131231799;

  @DrawableRes
  public static final int shape_fill_green_left_r4 = 2131231800;

  @DrawableRes
  public static final int shape_fill_green_r2 = 2131231801;

  @DrawableRes
  public static final int shape_fill_green_right_r4 = 2131231802;

  @DrawableRes
  public static final int shape_fill_green_success_r2 = 2131231803;

  @DrawableRes
  public static final int shape_fill_white_left_r4 = 2131231804;

  @DrawableRes
  public static final int shape_fill_white_right_r4 = 2131231805;

  /**
   * Skips 2131231806: the field above holds 2131231805.
   */
  @DrawableRes
  public static final int shape_gray_conner_4dp = 2131231807;

  /**
   * Gap of 4 after the field above: 2131231807 to 2131231811.
   */
  @DrawableRes
  public static final int shape_indicator_bg = 2131231811;

  /**
   * Skips 2131231812: the field above holds 2131231811.
   */
  @DrawableRes
  public static final int shape_search_bg = 2131231813;

  @DrawableRes
  public static final int shape_white_conner_8dp = 2131231814;

  /**
   * Skips 2131231815: the field above holds 2131231814.
   */
  @DrawableRes
  public static final int shape_white_gray_line_conner_2dp = 2131231816;

  @DrawableRes
  public static final int shape_white_gray_line_conner_4dp = 2131231817;

  /**
   * Skips 2131231818: the field above holds 2131231817.
   */
  @DrawableRes
  public static final int shape_white_top_conner_20dp = 2131231819;

  @DrawableRes
  public static final int sharp_add_black_36 = 2131231820;

  @DrawableRes
  public static final int sharp_remove_black_36 = 2131231821;

  @DrawableRes
  public static final int sw_selector_thumb = 2131231822;

  @DrawableRes
  public static final int sw_selector_track = 2131231823;

  @DrawableRes
  public static final int tab_indicator_green = 2131231824;

  @DrawableRes
  public static final int test_level_drawable = 2131231825;

  @DrawableRes
  public static final int toolbar_shad = 2131231826;

  @DrawableRes
  public static final int tooltip_frame_dark = 2131231827;

  @DrawableRes
  public static final int tooltip_frame_light = 2131231828;

  @DrawableRes
  public static final int trans_gray969696_corner_15dp = 2131231829;

  @DrawableRes
  public static final int trans_gray_corner_15dp = 2131231830;

  @DrawableRes
  public static final int twotone_navigation_black_48 = 2131231831;

  @DrawableRes
  public static final int ucrop_crop = 2131231832;

  @DrawableRes
  public static final int ucrop_gallery_bg = 2131231833;

  @DrawableRes
  public static final int ucrop_gallery_current = 2131231834;

  @DrawableRes
  public static final int ucrop_ic_angle = 2131231835;

  @DrawableRes
  public static final int ucrop_ic_crop = 2131231836;

  @DrawableRes
  public static final int ucrop_ic_crop_unselected = 2131231837;

  @DrawableRes
  public static final int ucrop_ic_cross = 2131231838;

  @DrawableRes
  public static final int ucrop_ic_done = 2131231839;

  @DrawableRes
  public static final int ucrop_ic_next = 2131231840;

  @DrawableRes
  public static final int ucrop_ic_reset = 2131231841;

  @DrawableRes
  public static final int ucrop_ic_rotate = 2131231842;

  @DrawableRes
  public static final int ucrop_ic_rotate_unselected = 2131231843;

  @DrawableRes
  public static final int ucrop_ic_scale = 2131231844;

  @DrawableRes
  public static final int ucrop_ic_scale_unselected = 2131231845;

  @DrawableRes
  public static final int ucrop_rotate = 2131231846;

  @DrawableRes
  public static final int ucrop_scale = 2131231847;

  @DrawableRes
  public static final int ucrop_shadow_upside = 2131231848;

  @DrawableRes
  public static final int ucrop_vector_ic_crop = 2131231849;

  @DrawableRes
  public static final int ucrop_vector_loader = 2131231850;

  @DrawableRes
  public static final int ucrop_vector_loader_animated = 2131231851;

  @DrawableRes
  public static final int ucrop_wrapper_controls_shape = 2131231852;

  @DrawableRes
  public static final int unlock = 2131231853;

  @DrawableRes
  public static final int utils_toast_bg = 2131231854;

  @DrawableRes
  public static final int video_back = 2131231855;

  @DrawableRes
  public static final int video_backward_icon = 2131231856;

  @DrawableRes
  public static final int video_brightness_6_white_36dp = 2131231857;

  @DrawableRes
  public static final int video_click_error_selector = 2131231858;

  @DrawableRes
  public static final int video_click_pause_selector = 2131231859;

  @DrawableRes
  public static final int video_click_play_selector = 2131231860;

  @DrawableRes
  public static final int video_dialog_progress = 2131231861;

  @DrawableRes
  public static final int video_dialog_progress_bg = 2131231862;

  @DrawableRes
  public static final int video_enlarge = 2131231863;

  @DrawableRes
  public static final int video_error_normal = 2131231864;

  @DrawableRes
  public static final int video_error_pressed = 2131231865;

  @DrawableRes
  public static final int video_forward_icon = 2131231866;

  @DrawableRes
  public static final int video_jump_btn_bg = 2131231867;

  @DrawableRes
  public static final int video_loading = 2131231868;

  @DrawableRes
  public static final int video_loading_bg = 2131231869;

  @DrawableRes
  public static final int video_pause_normal = 2131231870;

  @DrawableRes
  public static final int video_pause_pressed = 2131231871;

  @DrawableRes
  public static final int video_play_normal = 2131231872;

  @DrawableRes
  public static final int video_play_pressed = 2131231873;

  @DrawableRes
  public static final int video_progress = 2131231874;

  @DrawableRes
  public static final int video_seek_progress = 2131231875;

  @DrawableRes
  public static final int video_seek_progress_green = 2131231876;

  @DrawableRes
  public static final int video_seek_thumb = 2131231877;

  @DrawableRes
  public static final int video_seek_thumb_green = 2131231878;

  @DrawableRes
  public static final int video_seek_thumb_normal = 2131231879;

  @DrawableRes
  public static final int video_seek_thumb_normal_green = 2131231880;

  @DrawableRes
  public static final int video_seek_thumb_pressed = 2131231881;

  @DrawableRes
  public static final int video_shrink = 2131231882;

  @DrawableRes
  public static final int video_small_close = 2131231883;

  @DrawableRes
  public static final int video_title_bg = 2131231884;

  @DrawableRes
  public static final int video_volume_icon = 2131231885;

  @DrawableRes
  public static final int video_volume_progress_bg = 2131231886;

  @DrawableRes
  public static final int work_arrow_drop_down_green_8 = 2131231887;

  /**
   * Gap of 8 after the field above: 2131231887 to 2131231895.
   */
  @DrawableRes
  public static final int work_field_radio_button_selector = 2131231895;

  /**
   * Gap of 26 after the field above: 2131231895 to 2131231921; the four task-status fields then
   * run 2131231921 through 2131231924.
   */
  @DrawableRes
  public static final int work_task_status_done_shape = 2131231921;

  @DrawableRes
  public static final int work_task_status_end_shape = 2131231922;

  @DrawableRes
  public static final int work_task_status_undo_shape = 2131231923;

  @DrawableRes
  public static final int work_task_status_unrelease_shape = 2131231924;

  /**
   * Skips 2131231925: the field above holds 2131231924.
   */
  @DrawableRes
  public static final int zoom_in = 2131231926;

  @DrawableRes
  public static final int zoom_out = 2131231927;

  /**
   * Empty and private, so no code outside this class can create an instance; with every member
   * static, an instance would give access to nothing more.
   */
  private R$drawable() {}
}
