/*
 * Declares a fixed table of public int constants, one per name, which other code reads only by
 * field reference; the class holds no state and runs no logic. Values rise strictly from the first
 * field to the last, and the names run in character order alongside them. A new entry keeps both
 * orders only if its value falls between its neighbours' values. Each field is static final with a
 * constant initializer, so Java copies the number into every class compiled against it. Changing a
 * value here therefore reaches those callers only after they are recompiled.
 */
package com.dravivia.tour;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and its members are read statically: for example, R$drawable.abc_vector_test
 * yields 0x7f080077.
 */
public final class R$drawable {
  /**
   * Every value in the table shares the upper 16 bits 0x7f08, so two entries differ only in their
   * low 16 bits; this one is 0x7f080029 and the next is 0x7f08002a, a step of 1.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  /**
   * As a compile-time constant, this field, like every other here, can serve as a case label in a
   * switch over an int, and the compiler rejects two labels whose values are equal.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  /**
   * Values strictly increase down the file, so no two fields share a number, and a search from a
   * value back to its name finds at most one field.
   */
  public static final int abc_btn_borderless_material = 0x7f08002b;

  /**
   * All values lie between 0x7f080029 and 0x7f0804b7, well below Integer.MAX_VALUE, so subtracting
   * any two entries cannot overflow; the widest difference is 0x7f0804b7 - 0x7f080029 = 0x48e,
   * which is 1166.
   */
  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  /**
   * This is the last value in its run; the next field starts at 0x7f080086, and 0x86 - 0x77 = 15,
   * so no field here uses the 14 values in between. An entry cannot be assumed to equal its
   * predecessor plus one.
   */
  public static final int abc_vector_test = 0x7f080077;

  /**
   * These two fields take adjacent values, 0x7f080086 and 0x7f080087, and their order follows
   * their names, because "hide" sorts before "show".
   */
  public static final int avd_hide_password = 0x7f080086;

  public static final int avd_show_password = 0x7f080087;

  public static final int base_ai_album_icon = 0x7f08008a;

  public static final int base_ai_back_white = 0x7f08008b;

  public static final int base_ai_btn_ghost_green = 0x7f08008c;

  public static final int base_ai_btn_ghost_white = 0x7f08008d;

  public static final int base_ai_btn_primary = 0x7f08008e;

  public static final int base_ai_result_item_bg = 0x7f08008f;

  public static final int base_ai_scan_line = 0x7f080090;

  public static final int base_ai_shutter_inner = 0x7f080091;

  public static final int base_ai_shutter_outer = 0x7f080092;

  public static final int base_ai_species_default = 0x7f080093;

  public static final int base_black_left_arrow_24 = 0x7f080094;

  public static final int base_black_right_arrow_24 = 0x7f080095;

  public static final int base_circle_progress_style = 0x7f080096;

  public static final int base_circular_green_32dp = 0x7f080097;

  public static final int base_circular_green_48dp = 0x7f080098;

  public static final int base_circular_white_32dp = 0x7f080099;

  public static final int base_circular_white_48dp = 0x7f08009a;

  public static final int base_control_selector = 0x7f08009b;

  public static final int base_deefault_pic = 0x7f08009c;

  public static final int base_et_bg_r8 = 0x7f08009d;

  public static final int base_field_radio_button_selector = 0x7f08009e;

  public static final int base_floating_window_animation = 0x7f08009f;

  public static final int base_gray_left_arrow_24 = 0x7f0800a0;

  public static final int base_gray_right_arrow_24 = 0x7f0800a1;

  public static final int base_ic_direction = 0x7f0800a2;

  public static final int base_ic_location = 0x7f0800a3;

  public static final int base_ic_search = 0x7f0800a4;

  public static final int base_icon_download_gray = 0x7f0800a5;

  public static final int base_icon_download_gray_light = 0x7f0800a6;

  public static final int base_icon_setting_24_black = 0x7f0800a7;

  public static final int base_image_button_selector = 0x7f0800a8;

  public static final int base_location_selector = 0x7f0800a9;

  public static final int base_pictureselector_only_album_bg = 0x7f0800aa;

  public static final int base_pictureselector_preview_grey_oval_normal = 0x7f0800ab;

  public static final int base_pictureselector_titlle_bg = 0x7f0800ac;

  public static final int base_pictureselector_white_preview_selector = 0x7f0800ad;

  public static final int base_progressbar_horizontal = 0x7f0800ae;

  public static final int base_search_bg_white_r20 = 0x7f0800af;

  public static final int base_selected_bg = 0x7f0800b0;

  public static final int base_selector_checkbox = 0x7f0800b1;

  public static final int base_selector_checked = 0x7f0800b2;

  public static final int base_selector_unchecked = 0x7f0800b3;

  public static final int base_shape_cc_r4 = 0x7f0800b4;

  public static final int base_shape_decimal_left_f7f8fa_r4 = 0x7f0800b5;

  public static final int base_shape_decimal_left_gray_r4 = 0x7f0800b6;

  public static final int base_shape_decimal_left_r4 = 0x7f0800b7;

  public static final int base_shape_decimal_right_gray_r4 = 0x7f0800b8;

  public static final int base_shape_decimal_right_r4 = 0x7f0800b9;

  public static final int base_shape_fill_gray_r4 = 0x7f0800ba;

  public static final int base_shape_fill_white_gray_line_r0 = 0x7f0800bb;

  public static final int base_shape_fill_white_gray_line_r4 = 0x7f0800bc;

  public static final int base_shape_fill_white_green2_line_r4 = 0x7f0800bd;

  public static final int base_shape_fill_white_green_line_r4 = 0x7f0800be;

  public static final int base_shape_fill_white_green_line_r8 = 0x7f0800bf;

  public static final int base_shape_fill_white_r4 = 0x7f0800c0;

  /**
   * This value jumps by 2 from the previous field's 0x7f0800c0, so the value 0x7f0800c1 appears on
   * no field; the same gap occurs again at 0x7f0800c7 before base_shape_green2_r20.
   */
  public static final int base_shape_gray_r16 = 0x7f0800c2;

  public static final int base_shape_gray_r16_f7f8fa = 0x7f0800c3;

  public static final int base_shape_gray_r4 = 0x7f0800c4;

  public static final int base_shape_gray_r4_f7f8fa = 0x7f0800c5;

  public static final int base_shape_gray_r8_f7f8fa = 0x7f0800c6;

  public static final int base_shape_green2_r20 = 0x7f0800c8;

  public static final int base_shape_green_r16_01906c = 0x7f0800c9;

  public static final int base_shape_green_r20 = 0x7f0800ca;

  public static final int base_shape_green_r4 = 0x7f0800cb;

  public static final int base_shape_white_r16 = 0x7f0800cc;

  public static final int base_shape_white_r20 = 0x7f0800cd;

  public static final int base_shape_white_r8 = 0x7f0800ce;

  public static final int base_single_selector = 0x7f0800cf;

  public static final int base_stroke_green_r4 = 0x7f0800d0;

  public static final int base_txt_select_txt_bg_normal = 0x7f0800d1;

  public static final int base_txt_select_txt_bg_selected = 0x7f0800d2;

  public static final int base_unselect_bg = 0x7f0800d3;

  public static final int baseline_arrow_drop_down_24 = 0x7f0800d5;

  public static final int baseline_cancel_24 = 0x7f0800d6;

  public static final int baseline_triangle_arrow_down_black_24 = 0x7f0800d7;

  public static final int baseline_triangle_arrow_right_black_24 = 0x7f0800d8;

  public static final int bonuspack_bubble = 0x7f0800d9;

  public static final int brvah_sample_footer_loading = 0x7f0800da;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800db;

  public static final int btm_pop_select_bg = 0x7f0800dc;

  public static final int btm_pop_select_title_bg = 0x7f0800dd;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800de;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800df;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e1;

  public static final int btn_moreinfo = 0x7f0800e2;

  public static final int btn_radio_off_mtrl = 0x7f0800e3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e4;

  public static final int btn_radio_on_mtrl = 0x7f0800e5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e6;

  public static final int cancel_circle_filled_24 = 0x7f0800e7;

  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f0800e8;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800e9;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ea;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f0800eb;

  public static final int cast_album_art_placeholder = 0x7f0800ec;

  public static final int cast_album_art_placeholder_large = 0x7f0800ed;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f0800ee;

  public static final int cast_expanded_controller_bg_gradient_light = 0x7f0800ef;

  public static final int cast_expanded_controller_live_indicator_drawable = 0x7f0800f0;

  public static final int cast_expanded_controller_seekbar_thumb = 0x7f0800f1;

  public static final int cast_expanded_controller_seekbar_track = 0x7f0800f2;

  public static final int cast_ic_expanded_controller_closed_caption = 0x7f0800f3;

  public static final int cast_ic_expanded_controller_forward30 = 0x7f0800f4;

  public static final int cast_ic_expanded_controller_mute = 0x7f0800f5;

  public static final int cast_ic_expanded_controller_pause = 0x7f0800f6;

  public static final int cast_ic_expanded_controller_play = 0x7f0800f7;

  public static final int cast_ic_expanded_controller_rewind30 = 0x7f0800f8;

  public static final int cast_ic_expanded_controller_skip_next = 0x7f0800f9;

  public static final int cast_ic_expanded_controller_skip_previous = 0x7f0800fa;

  public static final int cast_ic_expanded_controller_stop = 0x7f0800fb;

  public static final int cast_ic_mini_controller_closed_caption = 0x7f0800fc;

  public static final int cast_ic_mini_controller_forward30 = 0x7f0800fd;

  public static final int cast_ic_mini_controller_mute = 0x7f0800fe;

  public static final int cast_ic_mini_controller_pause = 0x7f0800ff;

  public static final int cast_ic_mini_controller_pause_large = 0x7f080100;

  public static final int cast_ic_mini_controller_play = 0x7f080101;

  public static final int cast_ic_mini_controller_play_large = 0x7f080102;

  public static final int cast_ic_mini_controller_rewind30 = 0x7f080103;

  public static final int cast_ic_mini_controller_skip_next = 0x7f080104;

  public static final int cast_ic_mini_controller_skip_prev = 0x7f080105;

  public static final int cast_ic_mini_controller_stop = 0x7f080106;

  public static final int cast_ic_mini_controller_stop_large = 0x7f080107;

  /**
   * The suffixes 0, 1 and 2 map to 0x7f080108, 0x7f080109 and 0x7f08010a, one apart. The run then
   * continues with _connecting, since any letter sorts after any digit.
   */
  public static final int cast_ic_notification_0 = 0x7f080108;

  public static final int cast_ic_notification_1 = 0x7f080109;

  public static final int cast_ic_notification_2 = 0x7f08010a;

  public static final int cast_ic_notification_connecting = 0x7f08010b;

  public static final int cast_ic_notification_disconnect = 0x7f08010c;

  public static final int cast_ic_notification_forward = 0x7f08010d;

  public static final int cast_ic_notification_forward10 = 0x7f08010e;

  public static final int cast_ic_notification_forward30 = 0x7f08010f;

  public static final int cast_ic_notification_on = 0x7f080110;

  public static final int cast_ic_notification_pause = 0x7f080111;

  public static final int cast_ic_notification_play = 0x7f080112;

  public static final int cast_ic_notification_rewind = 0x7f080113;

  public static final int cast_ic_notification_rewind10 = 0x7f080114;

  public static final int cast_ic_notification_rewind30 = 0x7f080115;

  public static final int cast_ic_notification_skip_next = 0x7f080116;

  public static final int cast_ic_notification_skip_prev = 0x7f080117;

  public static final int cast_ic_notification_small_icon = 0x7f080118;

  public static final int cast_ic_notification_stop_live_stream = 0x7f080119;

  public static final int cast_ic_stop_circle_filled_grey600 = 0x7f08011a;

  public static final int cast_ic_stop_circle_filled_white = 0x7f08011b;

  public static final int cast_mini_controller_gradient_light = 0x7f08011c;

  public static final int cast_mini_controller_progress_drawable = 0x7f08011d;

  public static final int cast_skip_ad_label_border = 0x7f08011e;

  public static final int cast_tooltip_background = 0x7f08011f;

  /**
   * The next field, circle_add, takes 0x7f080128, eight above this one's 0x7f080120, so seven
   * values between them belong to no field.
   */
  public static final int center = 0x7f080120;

  public static final int circle_add = 0x7f080128;

  public static final int common_full_open_on_phone = 0x7f080129;

  public static final int common_google_signin_btn_icon_dark = 0x7f08012a;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08012b;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08012c;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08012d;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08012e;

  public static final int common_google_signin_btn_icon_light = 0x7f08012f;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080130;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080131;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080132;

  public static final int common_google_signin_btn_text_dark = 0x7f080133;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080134;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080135;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080136;

  public static final int common_google_signin_btn_text_disabled = 0x7f080137;

  public static final int common_google_signin_btn_text_light = 0x7f080138;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080139;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08013a;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08013b;

  public static final int design_fab_background = 0x7f08013c;

  public static final int design_ic_visibility = 0x7f08013d;

  public static final int design_ic_visibility_off = 0x7f08013e;

  public static final int design_password_eye = 0x7f08013f;

  public static final int design_snackbar_background = 0x7f080140;

  /**
   * This value sits 11 above design_snackbar_background's 0x7f080140, showing that neighbouring
   * names can be far apart in value.
   */
  public static final int empty_drawable = 0x7f08014b;

  public static final int exo_edit_mode_logo = 0x7f08014c;

  public static final int exo_ic_audiotrack = 0x7f08014d;

  public static final int exo_ic_check = 0x7f08014e;

  public static final int exo_ic_chevron_left = 0x7f08014f;

  public static final int exo_ic_chevron_right = 0x7f080150;

  public static final int exo_ic_default_album_image = 0x7f080151;

  public static final int exo_ic_forward = 0x7f080152;

  public static final int exo_ic_fullscreen_enter = 0x7f080153;

  public static final int exo_ic_fullscreen_exit = 0x7f080154;

  public static final int exo_ic_pause_circle_filled = 0x7f080155;

  public static final int exo_ic_play_circle_filled = 0x7f080156;

  public static final int exo_ic_rewind = 0x7f080157;

  public static final int exo_ic_settings = 0x7f080158;

  public static final int exo_ic_skip_next = 0x7f080159;

  public static final int exo_ic_skip_previous = 0x7f08015a;

  public static final int exo_ic_speed = 0x7f08015b;

  public static final int exo_ic_subtitle_off = 0x7f08015c;

  public static final int exo_ic_subtitle_on = 0x7f08015d;

  public static final int exo_icon_circular_play = 0x7f08015e;

  public static final int exo_icon_fastforward = 0x7f08015f;

  public static final int exo_icon_fullscreen_enter = 0x7f080160;

  public static final int exo_icon_fullscreen_exit = 0x7f080161;

  public static final int exo_icon_next = 0x7f080162;

  public static final int exo_icon_pause = 0x7f080163;

  public static final int exo_icon_play = 0x7f080164;

  public static final int exo_icon_previous = 0x7f080165;

  public static final int exo_icon_repeat_all = 0x7f080166;

  public static final int exo_icon_repeat_off = 0x7f080167;

  public static final int exo_icon_repeat_one = 0x7f080168;

  public static final int exo_icon_rewind = 0x7f080169;

  public static final int exo_icon_shuffle_off = 0x7f08016a;

  public static final int exo_icon_shuffle_on = 0x7f08016b;

  public static final int exo_icon_stop = 0x7f08016c;

  public static final int exo_icon_vr = 0x7f08016d;

  public static final int exo_legacy_controls_fastforward = 0x7f08016e;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f08016f;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f080170;

  public static final int exo_legacy_controls_next = 0x7f080171;

  public static final int exo_legacy_controls_pause = 0x7f080172;

  public static final int exo_legacy_controls_play = 0x7f080173;

  public static final int exo_legacy_controls_previous = 0x7f080174;

  public static final int exo_legacy_controls_repeat_all = 0x7f080175;

  public static final int exo_legacy_controls_repeat_off = 0x7f080176;

  public static final int exo_legacy_controls_repeat_one = 0x7f080177;

  public static final int exo_legacy_controls_rewind = 0x7f080178;

  public static final int exo_legacy_controls_shuffle_off = 0x7f080179;

  public static final int exo_legacy_controls_shuffle_on = 0x7f08017a;

  public static final int exo_legacy_controls_vr = 0x7f08017b;

  public static final int exo_notification_fastforward = 0x7f08017c;

  public static final int exo_notification_next = 0x7f08017d;

  public static final int exo_notification_pause = 0x7f08017e;

  public static final int exo_notification_play = 0x7f08017f;

  public static final int exo_notification_previous = 0x7f080180;

  public static final int exo_notification_rewind = 0x7f080181;

  public static final int exo_notification_small_icon = 0x7f080182;

  public static final int exo_notification_stop = 0x7f080183;

  public static final int exo_rounded_rectangle = 0x7f080184;

  public static final int exo_styled_controls_audiotrack = 0x7f080185;

  public static final int exo_styled_controls_check = 0x7f080186;

  public static final int exo_styled_controls_fastforward = 0x7f080187;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080188;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080189;

  public static final int exo_styled_controls_next = 0x7f08018a;

  public static final int exo_styled_controls_overflow_hide = 0x7f08018b;

  public static final int exo_styled_controls_overflow_show = 0x7f08018c;

  public static final int exo_styled_controls_pause = 0x7f08018d;

  public static final int exo_styled_controls_play = 0x7f08018e;

  public static final int exo_styled_controls_previous = 0x7f08018f;

  public static final int exo_styled_controls_repeat_all = 0x7f080190;

  public static final int exo_styled_controls_repeat_off = 0x7f080191;

  public static final int exo_styled_controls_repeat_one = 0x7f080192;

  public static final int exo_styled_controls_rewind = 0x7f080193;

  public static final int exo_styled_controls_settings = 0x7f080194;

  public static final int exo_styled_controls_shuffle_off = 0x7f080195;

  public static final int exo_styled_controls_shuffle_on = 0x7f080196;

  public static final int exo_styled_controls_simple_fastforward = 0x7f080197;

  public static final int exo_styled_controls_simple_rewind = 0x7f080198;

  public static final int exo_styled_controls_speed = 0x7f080199;

  public static final int exo_styled_controls_subtitle_off = 0x7f08019a;

  public static final int exo_styled_controls_subtitle_on = 0x7f08019b;

  public static final int exo_styled_controls_vr = 0x7f08019c;

  public static final int focus_failed = 0x7f08019d;

  public static final int focus_focused = 0x7f08019e;

  public static final int focus_focusing = 0x7f08019f;

  public static final int fragmentation_help = 0x7f0801a0;

  public static final int fragmentation_ic_expandable = 0x7f0801a1;

  public static final int fragmentation_ic_right = 0x7f0801a2;

  public static final int fragmentation_ic_stack = 0x7f0801a3;

  public static final int googleg_disabled_color_18 = 0x7f0801a4;

  public static final int googleg_standard_color_18 = 0x7f0801a5;

  public static final int gray_circle_bg = 0x7f0801a8;

  public static final int gray_square_circle_bg_white_stroke = 0x7f0801a9;

  public static final int group_adapter_empty_view_image = 0x7f0801ab;

  public static final int ic_action_close = 0x7f0801ac;

  public static final int ic_add_image = 0x7f0801ad;

  public static final int ic_arrow_back_black_24 = 0x7f0801ae;

  public static final int ic_audiotrack_dark = 0x7f0801b0;

  public static final int ic_audiotrack_light = 0x7f0801b1;

  public static final int ic_back_black_24dp = 0x7f0801b2;

  public static final int ic_baseline_arrow_back_ios_24 = 0x7f0801b4;

  public static final int ic_check = 0x7f0801b9;

  public static final int ic_checked_checkbox = 0x7f0801ba;

  public static final int ic_chevron_right_black_24dp = 0x7f0801bb;

  public static final int ic_clear_black_24 = 0x7f0801bc;

  public static final int ic_clock_black_24dp = 0x7f0801bd;

  public static final int ic_dialog_close_dark = 0x7f0801be;

  public static final int ic_dialog_close_light = 0x7f0801bf;

  public static final int ic_dump_delete = 0x7f0801c0;

  public static final int ic_float_window_setting = 0x7f0801c1;

  /**
   * This starts a run of 16 zero-padded frames, _00 to _15, at 0x7f0801c2 to 0x7f0801d1. Frame n
   * has the value 0x7f0801c2 + n; for example, _09 is 0x7f0801c2 + 9 = 0x7f0801cb. The padding
   * keeps character order equal to numeric order.
   */
  public static final int ic_group_collapse_00 = 0x7f0801c2;

  public static final int ic_group_collapse_01 = 0x7f0801c3;

  public static final int ic_group_collapse_02 = 0x7f0801c4;

  public static final int ic_group_collapse_03 = 0x7f0801c5;

  public static final int ic_group_collapse_04 = 0x7f0801c6;

  public static final int ic_group_collapse_05 = 0x7f0801c7;

  public static final int ic_group_collapse_06 = 0x7f0801c8;

  public static final int ic_group_collapse_07 = 0x7f0801c9;

  public static final int ic_group_collapse_08 = 0x7f0801ca;

  public static final int ic_group_collapse_09 = 0x7f0801cb;

  public static final int ic_group_collapse_10 = 0x7f0801cc;

  public static final int ic_group_collapse_11 = 0x7f0801cd;

  public static final int ic_group_collapse_12 = 0x7f0801ce;

  public static final int ic_group_collapse_13 = 0x7f0801cf;

  public static final int ic_group_collapse_14 = 0x7f0801d0;

  public static final int ic_group_collapse_15 = 0x7f0801d1;

  /**
   * The expand run follows the collapse run directly, so expand_n equals collapse_n + 0x10; for
   * example, expand_05 is 0x7f0801c7 + 0x10 = 0x7f0801d7.
   */
  public static final int ic_group_expand_00 = 0x7f0801d2;

  public static final int ic_group_expand_01 = 0x7f0801d3;

  public static final int ic_group_expand_02 = 0x7f0801d4;

  public static final int ic_group_expand_03 = 0x7f0801d5;

  public static final int ic_group_expand_04 = 0x7f0801d6;

  public static final int ic_group_expand_05 = 0x7f0801d7;

  public static final int ic_group_expand_06 = 0x7f0801d8;

  public static final int ic_group_expand_07 = 0x7f0801d9;

  public static final int ic_group_expand_08 = 0x7f0801da;

  public static final int ic_group_expand_09 = 0x7f0801db;

  public static final int ic_group_expand_10 = 0x7f0801dc;

  public static final int ic_group_expand_11 = 0x7f0801dd;

  public static final int ic_group_expand_12 = 0x7f0801de;

  public static final int ic_group_expand_13 = 0x7f0801df;

  public static final int ic_group_expand_14 = 0x7f0801e0;

  public static final int ic_group_expand_15 = 0x7f0801e1;

  public static final int ic_huawei_hm_power_setting = 0x7f0801e4;

  public static final int ic_item_delete = 0x7f0801ed;

  public static final int ic_keyboard_black_24dp = 0x7f0801ee;

  public static final int ic_launcher = 0x7f0801ef;

  public static final int ic_launcher_background = 0x7f0801f0;

  public static final int ic_m3_chip_check = 0x7f0801f2;

  public static final int ic_m3_chip_checked_circle = 0x7f0801f3;

  public static final int ic_m3_chip_close = 0x7f0801f4;

  public static final int ic_mark_win = 0x7f0801f5;

  public static final int ic_marker_area = 0x7f0801f6;

  public static final int ic_marker_dot = 0x7f0801f8;

  public static final int ic_marker_line = 0x7f0801f9;

  public static final int ic_media_pause_dark = 0x7f0801fa;

  public static final int ic_media_pause_light = 0x7f0801fb;

  public static final int ic_media_play_dark = 0x7f0801fc;

  public static final int ic_media_play_light = 0x7f0801fd;

  public static final int ic_media_stop_dark = 0x7f0801fe;

  public static final int ic_media_stop_light = 0x7f0801ff;

  public static final int ic_menu_compass = 0x7f080200;

  public static final int ic_menu_mapmode = 0x7f080201;

  public static final int ic_menu_mylocation = 0x7f080202;

  public static final int ic_menu_offline = 0x7f080203;

  public static final int ic_minus = 0x7f080204;

  /**
   * This starts 31 frames, _00 to _30, each with a dark and a light entry, 62 values in all, from
   * 0x7f080205 to 0x7f080242. Frame n dark is 0x7f080205 + 2n and its light entry is one higher.
   * For example, n = 30 gives 0x7f080205 + 0x3c = 0x7f080241 for dark and 0x7f080242 for light.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f080205;

  public static final int ic_mr_button_connected_00_light = 0x7f080206;

  public static final int ic_mr_button_connected_01_dark = 0x7f080207;

  public static final int ic_mr_button_connected_01_light = 0x7f080208;

  public static final int ic_mr_button_connected_02_dark = 0x7f080209;

  public static final int ic_mr_button_connected_02_light = 0x7f08020a;

  public static final int ic_mr_button_connected_03_dark = 0x7f08020b;

  public static final int ic_mr_button_connected_03_light = 0x7f08020c;

  public static final int ic_mr_button_connected_04_dark = 0x7f08020d;

  public static final int ic_mr_button_connected_04_light = 0x7f08020e;

  public static final int ic_mr_button_connected_05_dark = 0x7f08020f;

  public static final int ic_mr_button_connected_05_light = 0x7f080210;

  public static final int ic_mr_button_connected_06_dark = 0x7f080211;

  public static final int ic_mr_button_connected_06_light = 0x7f080212;

  public static final int ic_mr_button_connected_07_dark = 0x7f080213;

  public static final int ic_mr_button_connected_07_light = 0x7f080214;

  public static final int ic_mr_button_connected_08_dark = 0x7f080215;

  public static final int ic_mr_button_connected_08_light = 0x7f080216;

  public static final int ic_mr_button_connected_09_dark = 0x7f080217;

  public static final int ic_mr_button_connected_09_light = 0x7f080218;

  public static final int ic_mr_button_connected_10_dark = 0x7f080219;

  public static final int ic_mr_button_connected_10_light = 0x7f08021a;

  public static final int ic_mr_button_connected_11_dark = 0x7f08021b;

  public static final int ic_mr_button_connected_11_light = 0x7f08021c;

  public static final int ic_mr_button_connected_12_dark = 0x7f08021d;

  public static final int ic_mr_button_connected_12_light = 0x7f08021e;

  public static final int ic_mr_button_connected_13_dark = 0x7f08021f;

  public static final int ic_mr_button_connected_13_light = 0x7f080220;

  public static final int ic_mr_button_connected_14_dark = 0x7f080221;

  public static final int ic_mr_button_connected_14_light = 0x7f080222;

  public static final int ic_mr_button_connected_15_dark = 0x7f080223;

  public static final int ic_mr_button_connected_15_light = 0x7f080224;

  public static final int ic_mr_button_connected_16_dark = 0x7f080225;

  public static final int ic_mr_button_connected_16_light = 0x7f080226;

  public static final int ic_mr_button_connected_17_dark = 0x7f080227;

  public static final int ic_mr_button_connected_17_light = 0x7f080228;

  public static final int ic_mr_button_connected_18_dark = 0x7f080229;

  public static final int ic_mr_button_connected_18_light = 0x7f08022a;

  public static final int ic_mr_button_connected_19_dark = 0x7f08022b;

  public static final int ic_mr_button_connected_19_light = 0x7f08022c;

  public static final int ic_mr_button_connected_20_dark = 0x7f08022d;

  public static final int ic_mr_button_connected_20_light = 0x7f08022e;

  public static final int ic_mr_button_connected_21_dark = 0x7f08022f;

  public static final int ic_mr_button_connected_21_light = 0x7f080230;

  public static final int ic_mr_button_connected_22_dark = 0x7f080231;

  public static final int ic_mr_button_connected_22_light = 0x7f080232;

  public static final int ic_mr_button_connected_23_dark = 0x7f080233;

  public static final int ic_mr_button_connected_23_light = 0x7f080234;

  public static final int ic_mr_button_connected_24_dark = 0x7f080235;

  public static final int ic_mr_button_connected_24_light = 0x7f080236;

  public static final int ic_mr_button_connected_25_dark = 0x7f080237;

  public static final int ic_mr_button_connected_25_light = 0x7f080238;

  public static final int ic_mr_button_connected_26_dark = 0x7f080239;

  public static final int ic_mr_button_connected_26_light = 0x7f08023a;

  public static final int ic_mr_button_connected_27_dark = 0x7f08023b;

  public static final int ic_mr_button_connected_27_light = 0x7f08023c;

  public static final int ic_mr_button_connected_28_dark = 0x7f08023d;

  public static final int ic_mr_button_connected_28_light = 0x7f08023e;

  public static final int ic_mr_button_connected_29_dark = 0x7f08023f;

  public static final int ic_mr_button_connected_29_light = 0x7f080240;

  public static final int ic_mr_button_connected_30_dark = 0x7f080241;

  public static final int ic_mr_button_connected_30_light = 0x7f080242;

  /**
   * The connecting run repeats the connected layout directly after it, so connecting_n_dark equals
   * connected_n_dark + 0x3e (62). For example, frame 15 goes from 0x7f080223 to 0x7f080261.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f080243;

  public static final int ic_mr_button_connecting_00_light = 0x7f080244;

  public static final int ic_mr_button_connecting_01_dark = 0x7f080245;

  public static final int ic_mr_button_connecting_01_light = 0x7f080246;

  public static final int ic_mr_button_connecting_02_dark = 0x7f080247;

  public static final int ic_mr_button_connecting_02_light = 0x7f080248;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080249;

  public static final int ic_mr_button_connecting_03_light = 0x7f08024a;

  public static final int ic_mr_button_connecting_04_dark = 0x7f08024b;

  public static final int ic_mr_button_connecting_04_light = 0x7f08024c;

  public static final int ic_mr_button_connecting_05_dark = 0x7f08024d;

  public static final int ic_mr_button_connecting_05_light = 0x7f08024e;

  public static final int ic_mr_button_connecting_06_dark = 0x7f08024f;

  public static final int ic_mr_button_connecting_06_light = 0x7f080250;

  public static final int ic_mr_button_connecting_07_dark = 0x7f080251;

  public static final int ic_mr_button_connecting_07_light = 0x7f080252;

  public static final int ic_mr_button_connecting_08_dark = 0x7f080253;

  public static final int ic_mr_button_connecting_08_light = 0x7f080254;

  public static final int ic_mr_button_connecting_09_dark = 0x7f080255;

  public static final int ic_mr_button_connecting_09_light = 0x7f080256;

  public static final int ic_mr_button_connecting_10_dark = 0x7f080257;

  public static final int ic_mr_button_connecting_10_light = 0x7f080258;

  public static final int ic_mr_button_connecting_11_dark = 0x7f080259;

  public static final int ic_mr_button_connecting_11_light = 0x7f08025a;

  public static final int ic_mr_button_connecting_12_dark = 0x7f08025b;

  public static final int ic_mr_button_connecting_12_light = 0x7f08025c;

  public static final int ic_mr_button_connecting_13_dark = 0x7f08025d;

  public static final int ic_mr_button_connecting_13_light = 0x7f08025e;

  public static final int ic_mr_button_connecting_14_dark = 0x7f08025f;

  public static final int ic_mr_button_connecting_14_light = 0x7f080260;

  public static final int ic_mr_button_connecting_15_dark = 0x7f080261;

  public static final int ic_mr_button_connecting_15_light = 0x7f080262;

  public static final int ic_mr_button_connecting_16_dark = 0x7f080263;

  public static final int ic_mr_button_connecting_16_light = 0x7f080264;

  public static final int ic_mr_button_connecting_17_dark = 0x7f080265;

  public static final int ic_mr_button_connecting_17_light = 0x7f080266;

  public static final int ic_mr_button_connecting_18_dark = 0x7f080267;

  public static final int ic_mr_button_connecting_18_light = 0x7f080268;

  public static final int ic_mr_button_connecting_19_dark = 0x7f080269;

  public static final int ic_mr_button_connecting_19_light = 0x7f08026a;

  public static final int ic_mr_button_connecting_20_dark = 0x7f08026b;

  public static final int ic_mr_button_connecting_20_light = 0x7f08026c;

  public static final int ic_mr_button_connecting_21_dark = 0x7f08026d;

  public static final int ic_mr_button_connecting_21_light = 0x7f08026e;

  public static final int ic_mr_button_connecting_22_dark = 0x7f08026f;

  public static final int ic_mr_button_connecting_22_light = 0x7f080270;

  public static final int ic_mr_button_connecting_23_dark = 0x7f080271;

  public static final int ic_mr_button_connecting_23_light = 0x7f080272;

  public static final int ic_mr_button_connecting_24_dark = 0x7f080273;

  public static final int ic_mr_button_connecting_24_light = 0x7f080274;

  public static final int ic_mr_button_connecting_25_dark = 0x7f080275;

  public static final int ic_mr_button_connecting_25_light = 0x7f080276;

  public static final int ic_mr_button_connecting_26_dark = 0x7f080277;

  public static final int ic_mr_button_connecting_26_light = 0x7f080278;

  public static final int ic_mr_button_connecting_27_dark = 0x7f080279;

  public static final int ic_mr_button_connecting_27_light = 0x7f08027a;

  public static final int ic_mr_button_connecting_28_dark = 0x7f08027b;

  public static final int ic_mr_button_connecting_28_light = 0x7f08027c;

  public static final int ic_mr_button_connecting_29_dark = 0x7f08027d;

  public static final int ic_mr_button_connecting_29_light = 0x7f08027e;

  public static final int ic_mr_button_connecting_30_dark = 0x7f08027f;

  public static final int ic_mr_button_connecting_30_light = 0x7f080280;

  /**
   * The disabled and disconnected pairs keep the dark-then-light order at 0x7f080281 to
   * 0x7f080284, because "dark" sorts before "light".
   */
  public static final int ic_mr_button_disabled_dark = 0x7f080281;

  public static final int ic_mr_button_disabled_light = 0x7f080282;

  public static final int ic_mr_button_disconnected_dark = 0x7f080283;

  public static final int ic_mr_button_disconnected_light = 0x7f080284;

  public static final int ic_mr_button_grey = 0x7f080285;

  public static final int ic_mtrl_checked_circle = 0x7f080286;

  public static final int ic_mtrl_chip_checked_black = 0x7f080287;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080288;

  public static final int ic_mtrl_chip_close_circle = 0x7f080289;

  public static final int ic_normal_delete = 0x7f08028a;

  public static final int ic_orange_arrow_down = 0x7f08028b;

  public static final int ic_play = 0x7f08028c;

  public static final int ic_plus = 0x7f08028d;

  public static final int ic_search_black_24 = 0x7f08028e;

  public static final int ic_setting = 0x7f08028f;

  public static final int ic_unchecked_checkbox = 0x7f080290;

  public static final int ic_vivo_power_setting = 0x7f080291;

  public static final int ic_vol_mute = 0x7f080292;

  public static final int ic_vol_type_speaker_dark = 0x7f080293;

  public static final int ic_vol_type_speaker_group_dark = 0x7f080294;

  public static final int ic_vol_type_speaker_group_light = 0x7f080295;

  public static final int ic_vol_type_speaker_light = 0x7f080296;

  public static final int ic_vol_type_tv_dark = 0x7f080297;

  public static final int ic_vol_type_tv_light = 0x7f080298;

  public static final int ic_vol_unmute = 0x7f080299;

  public static final int icon_download_new = 0x7f08029a;

  public static final int iv_rock_app_setting = 0x7f08029b;

  public static final int load_failed = 0x7f08029c;

  public static final int lock = 0x7f08029d;

  public static final int m3_appbar_background = 0x7f08029e;

  public static final int m3_avd_hide_password = 0x7f08029f;

  public static final int m3_avd_show_password = 0x7f0802a0;

  public static final int m3_password_eye = 0x7f0802a1;

  public static final int m3_popupmenu_background_overlay = 0x7f0802a2;

  public static final int m3_radiobutton_ripple = 0x7f0802a3;

  public static final int m3_selection_control_ripple = 0x7f0802a4;

  public static final int m3_tabs_background = 0x7f0802a5;

  public static final int m3_tabs_line_indicator = 0x7f0802a6;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0802a7;

  public static final int m3_tabs_transparent_background = 0x7f0802a8;

  public static final int main_btn_bg = 0x7f0802a9;

  public static final int main_btn_bg_disable = 0x7f0802aa;

  public static final int main_btn_bg_no_corner = 0x7f0802ab;

  public static final int main_btn_bg_selector = 0x7f0802ac;

  public static final int main_shape_red_line_fill_white = 0x7f0802b2;

  public static final int main_shape_white_r20 = 0x7f0802b6;

  public static final int main_shape_white_r4 = 0x7f0802b7;

  /**
   * These nine frames use unpadded digits at 0x7f0802ba to 0x7f0802c2. Character order matches
   * numeric order only while each number has one digit; a name ending in 10 would sort between 1
   * and 2.
   */
  public static final int map_floating_tracking1 = 0x7f0802ba;

  public static final int map_floating_tracking2 = 0x7f0802bb;

  public static final int map_floating_tracking3 = 0x7f0802bc;

  public static final int map_floating_tracking4 = 0x7f0802bd;

  public static final int map_floating_tracking5 = 0x7f0802be;

  public static final int map_floating_tracking6 = 0x7f0802bf;

  public static final int map_floating_tracking7 = 0x7f0802c0;

  public static final int map_floating_tracking8 = 0x7f0802c1;

  public static final int map_floating_tracking9 = 0x7f0802c2;

  /**
   * This value is 0x1d (29) above map_floating_tracking9's 0x7f0802c2, so 28 values between the
   * two fields are unused.
   */
  public static final int marker_cluster = 0x7f0802df;

  public static final int marker_default = 0x7f0802e0;

  public static final int marker_default_focused_base = 0x7f0802e1;

  public static final int material_cursor_drawable = 0x7f0802e2;

  public static final int material_ic_calendar_black_24dp = 0x7f0802e3;

  public static final int material_ic_clear_black_24dp = 0x7f0802e4;

  public static final int material_ic_edit_black_24dp = 0x7f0802e5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802e6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802e7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802e8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802e9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ea;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802eb;

  public static final int media3_icon_album = 0x7f0802ed;

  public static final int media3_icon_artist = 0x7f0802ee;

  public static final int media3_icon_block = 0x7f0802ef;

  public static final int media3_icon_bookmark_filled = 0x7f0802f0;

  public static final int media3_icon_bookmark_unfilled = 0x7f0802f1;

  public static final int media3_icon_check_circle_filled = 0x7f0802f2;

  public static final int media3_icon_check_circle_unfilled = 0x7f0802f3;

  public static final int media3_icon_circular_play = 0x7f0802f4;

  public static final int media3_icon_closed_captions = 0x7f0802f5;

  public static final int media3_icon_closed_captions_off = 0x7f0802f6;

  public static final int media3_icon_fast_forward = 0x7f0802f7;

  public static final int media3_icon_feed = 0x7f0802f8;

  public static final int media3_icon_flag_filled = 0x7f0802f9;

  public static final int media3_icon_flag_unfilled = 0x7f0802fa;

  public static final int media3_icon_heart_filled = 0x7f0802fb;

  public static final int media3_icon_heart_unfilled = 0x7f0802fc;

  public static final int media3_icon_minus = 0x7f0802fd;

  public static final int media3_icon_minus_circle_filled = 0x7f0802fe;

  public static final int media3_icon_minus_circle_unfilled = 0x7f0802ff;

  public static final int media3_icon_next = 0x7f080300;

  public static final int media3_icon_pause = 0x7f080301;

  public static final int media3_icon_play = 0x7f080302;

  public static final int media3_icon_playback_speed = 0x7f080303;

  /**
   * The seven speed variants, _0_5 to _2_0, take 0x7f080304 to 0x7f08030a. Every suffix has the
   * same digit-underscore-digit shape, so character order and numeric order agree here.
   */
  public static final int media3_icon_playback_speed_0_5 = 0x7f080304;

  public static final int media3_icon_playback_speed_0_8 = 0x7f080305;

  public static final int media3_icon_playback_speed_1_0 = 0x7f080306;

  public static final int media3_icon_playback_speed_1_2 = 0x7f080307;

  public static final int media3_icon_playback_speed_1_5 = 0x7f080308;

  public static final int media3_icon_playback_speed_1_8 = 0x7f080309;

  public static final int media3_icon_playback_speed_2_0 = 0x7f08030a;

  public static final int media3_icon_playlist_add = 0x7f08030b;

  public static final int media3_icon_playlist_remove = 0x7f08030c;

  public static final int media3_icon_plus = 0x7f08030d;

  public static final int media3_icon_plus_circle_filled = 0x7f08030e;

  public static final int media3_icon_plus_circle_unfilled = 0x7f08030f;

  public static final int media3_icon_previous = 0x7f080310;

  public static final int media3_icon_quality = 0x7f080311;

  public static final int media3_icon_queue_add = 0x7f080312;

  public static final int media3_icon_queue_next = 0x7f080313;

  public static final int media3_icon_queue_remove = 0x7f080314;

  public static final int media3_icon_radio = 0x7f080315;

  public static final int media3_icon_repeat_all = 0x7f080316;

  public static final int media3_icon_repeat_off = 0x7f080317;

  public static final int media3_icon_repeat_one = 0x7f080318;

  public static final int media3_icon_rewind = 0x7f080319;

  public static final int media3_icon_settings = 0x7f08031a;

  public static final int media3_icon_share = 0x7f08031b;

  public static final int media3_icon_shuffle_off = 0x7f08031c;

  public static final int media3_icon_shuffle_on = 0x7f08031d;

  public static final int media3_icon_shuffle_star = 0x7f08031e;

  public static final int media3_icon_signal = 0x7f08031f;

  /**
   * These suffixes sort by character, not by number. _10, _15, _30 and _5 take 0x7f080321 to
   * 0x7f080324, so _5 sits after _30 because '5' > '3', and the values do not rise with the number
   * in the name.
   */
  public static final int media3_icon_skip_back = 0x7f080320;

  public static final int media3_icon_skip_back_10 = 0x7f080321;

  public static final int media3_icon_skip_back_15 = 0x7f080322;

  public static final int media3_icon_skip_back_30 = 0x7f080323;

  public static final int media3_icon_skip_back_5 = 0x7f080324;

  /**
   * The skip_forward run repeats the skip_back ordering: _5 takes 0x7f080329, the highest of the
   * five, even though 5 is the smallest number.
   */
  public static final int media3_icon_skip_forward = 0x7f080325;

  public static final int media3_icon_skip_forward_10 = 0x7f080326;

  public static final int media3_icon_skip_forward_15 = 0x7f080327;

  public static final int media3_icon_skip_forward_30 = 0x7f080328;

  public static final int media3_icon_skip_forward_5 = 0x7f080329;

  public static final int media3_icon_star_filled = 0x7f08032a;

  public static final int media3_icon_star_unfilled = 0x7f08032b;

  public static final int media3_icon_stop = 0x7f08032c;

  public static final int media3_icon_subtitles = 0x7f08032d;

  public static final int media3_icon_subtitles_off = 0x7f08032e;

  public static final int media3_icon_sync = 0x7f08032f;

  public static final int media3_icon_thumb_down_filled = 0x7f080330;

  public static final int media3_icon_thumb_down_unfilled = 0x7f080331;

  public static final int media3_icon_thumb_up_filled = 0x7f080332;

  public static final int media3_icon_thumb_up_unfilled = 0x7f080333;

  public static final int media3_icon_volume_down = 0x7f080334;

  public static final int media3_icon_volume_off = 0x7f080335;

  public static final int media3_icon_volume_up = 0x7f080336;

  public static final int media3_notification_small_icon = 0x7f080337;

  public static final int media_session_service_notification_ic_music_note = 0x7f080338;

  /**
   * This value is 11 above media_session_service_notification_ic_music_note's 0x7f080338, so
   * 0x7f080339 to 0x7f080342 belong to no field.
   */
  public static final int moreinfo_arrow = 0x7f080343;

  public static final int moreinfo_arrow_pressed = 0x7f080344;

  public static final int mr_button_connected_dark = 0x7f080345;

  public static final int mr_button_connected_light = 0x7f080346;

  public static final int mr_button_connecting_dark = 0x7f080347;

  public static final int mr_button_connecting_light = 0x7f080348;

  public static final int mr_button_dark = 0x7f080349;

  public static final int mr_button_dark_static = 0x7f08034a;

  public static final int mr_button_light = 0x7f08034b;

  public static final int mr_button_light_static = 0x7f08034c;

  public static final int mr_cast_checkbox = 0x7f08034d;

  public static final int mr_cast_group_seekbar_track = 0x7f08034e;

  public static final int mr_cast_mute_button = 0x7f08034f;

  public static final int mr_cast_route_seekbar_track = 0x7f080350;

  public static final int mr_cast_stop = 0x7f080351;

  public static final int mr_cast_thumb = 0x7f080352;

  public static final int mr_dialog_close_dark = 0x7f080353;

  public static final int mr_dialog_close_light = 0x7f080354;

  public static final int mr_dialog_material_background_dark = 0x7f080355;

  public static final int mr_dialog_material_background_light = 0x7f080356;

  public static final int mr_group_collapse = 0x7f080357;

  public static final int mr_group_expand = 0x7f080358;

  public static final int mr_media_pause_dark = 0x7f080359;

  public static final int mr_media_pause_light = 0x7f08035a;

  public static final int mr_media_play_dark = 0x7f08035b;

  public static final int mr_media_play_light = 0x7f08035c;

  public static final int mr_media_stop_dark = 0x7f08035d;

  public static final int mr_media_stop_light = 0x7f08035e;

  public static final int mr_vol_type_audiotrack_dark = 0x7f08035f;

  public static final int mr_vol_type_audiotrack_light = 0x7f080360;

  public static final int mrb_star_border_icon_black_36dp = 0x7f080361;

  public static final int mrb_star_icon_black_36dp = 0x7f080362;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f080363;

  public static final int mtrl_checkbox_button = 0x7f080364;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080365;

  public static final int mtrl_checkbox_button_icon = 0x7f080366;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080367;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080368;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080369;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08036a;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08036b;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08036c;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08036d;

  public static final int mtrl_dialog_background = 0x7f08036e;

  public static final int mtrl_dropdown_arrow = 0x7f08036f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080370;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080371;

  public static final int mtrl_ic_cancel = 0x7f080372;

  public static final int mtrl_ic_check_mark = 0x7f080373;

  public static final int mtrl_ic_checkbox_checked = 0x7f080374;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080375;

  public static final int mtrl_ic_error = 0x7f080376;

  public static final int mtrl_ic_indeterminate = 0x7f080377;

  public static final int mtrl_navigation_bar_item_background = 0x7f080378;

  public static final int mtrl_popupmenu_background = 0x7f080379;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08037a;

  public static final int mtrl_switch_thumb = 0x7f08037b;

  public static final int mtrl_switch_thumb_checked = 0x7f08037c;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08037d;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08037e;

  public static final int mtrl_switch_thumb_pressed = 0x7f08037f;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080380;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080381;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080382;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080383;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080384;

  public static final int mtrl_switch_track = 0x7f080385;

  public static final int mtrl_switch_track_decoration = 0x7f080386;

  public static final int mtrl_tabs_default_indicator = 0x7f080387;

  public static final int navigation_empty_icon = 0x7f080388;

  public static final int navto_small = 0x7f080389;

  public static final int next = 0x7f08038a;

  public static final int not_started_circle_filled_24 = 0x7f08038b;

  public static final int notification_action_background = 0x7f08038c;

  public static final int notification_bg = 0x7f08038d;

  public static final int notification_bg_low = 0x7f08038e;

  public static final int notification_bg_low_normal = 0x7f08038f;

  public static final int notification_bg_low_pressed = 0x7f080390;

  public static final int notification_bg_normal = 0x7f080391;

  public static final int notification_bg_normal_pressed = 0x7f080392;

  public static final int notification_icon_background = 0x7f080393;

  public static final int notification_template_icon_bg = 0x7f080394;

  public static final int notification_template_icon_low_bg = 0x7f080395;

  public static final int notification_tile_bg = 0x7f080396;

  public static final int notify_panel_notification_icon_bg = 0x7f080397;

  public static final int ok_circle_pin_24 = 0x7f080398;

  public static final int osm_ic_center_map = 0x7f080399;

  public static final int osm_ic_follow_me = 0x7f08039a;

  public static final int osm_ic_follow_me_on = 0x7f08039b;

  public static final int osm_ic_ic_map_ortho = 0x7f08039c;

  public static final int outline_add_24 = 0x7f08039d;

  /**
   * The previous field, outline_add_24, holds 0x7f08039d, so five values, 0x7f08039e to
   * 0x7f0803a2, lie unused before this one.
   */
  public static final int pause_circle_filled_24 = 0x7f0803a3;

  public static final int permissionx_default_dialog_bg = 0x7f0803a4;

  public static final int permissionx_ic_alert = 0x7f0803a5;

  public static final int permissionx_ic_install = 0x7f0803a6;

  public static final int permissionx_ic_notification = 0x7f0803a7;

  public static final int permissionx_ic_setting = 0x7f0803a8;

  public static final int person = 0x7f0803a9;

  public static final int picture_ic_camera = 0x7f0803aa;

  public static final int picture_ic_flash_auto = 0x7f0803ab;

  public static final int picture_ic_flash_off = 0x7f0803ac;

  public static final int picture_ic_flash_on = 0x7f0803ad;

  public static final int picture_icon_camera = 0x7f0803ae;

  public static final int picture_icon_close = 0x7f0803af;

  public static final int picture_icon_placeholder = 0x7f0803b0;

  public static final int picture_icon_shadow_bg = 0x7f0803b1;

  public static final int picture_icon_video = 0x7f0803b2;

  public static final int picture_image_placeholder = 0x7f0803b3;

  public static final int place_holder_animation = 0x7f0803b4;

  /**
   * This value follows place_holder_animation's 0x7f0803b4 by 4, leaving three unused values in
   * between.
   */
  public static final int previous = 0x7f0803b8;

  public static final int ps_album_bg = 0x7f0803b9;

  public static final int ps_anim_progress = 0x7f0803ba;

  public static final int ps_audio_placeholder = 0x7f0803bb;

  public static final int ps_btn_left_bottom_selector = 0x7f0803bc;

  public static final int ps_btn_left_normal = 0x7f0803bd;

  public static final int ps_btn_left_select = 0x7f0803be;

  public static final int ps_btn_right_bottom_selector = 0x7f0803bf;

  public static final int ps_btn_right_normal = 0x7f0803c0;

  public static final int ps_btn_right_select = 0x7f0803c1;

  public static final int ps_btn_selector = 0x7f0803c2;

  public static final int ps_cancel_default_bg = 0x7f0803c3;

  public static final int ps_checkbox_selector = 0x7f0803c4;

  public static final int ps_default_num_oval_normal = 0x7f0803c5;

  public static final int ps_default_num_oval_selected = 0x7f0803c6;

  public static final int ps_default_num_selector = 0x7f0803c7;

  public static final int ps_demo_blue_num_normal = 0x7f0803c8;

  public static final int ps_demo_blue_num_selected = 0x7f0803c9;

  public static final int ps_demo_blue_num_selector = 0x7f0803ca;

  public static final int ps_demo_custom_selector = 0x7f0803cb;

  public static final int ps_demo_only_album_bg = 0x7f0803cc;

  public static final int ps_demo_permission_desc_bg = 0x7f0803cd;

  public static final int ps_demo_preview_blue_num_selected = 0x7f0803ce;

  public static final int ps_demo_preview_blue_num_selector = 0x7f0803cf;

  public static final int ps_demo_preview_grey_oval_normal = 0x7f0803d0;

  public static final int ps_demo_transparent_bg = 0x7f0803d1;

  public static final int ps_demo_white_preview_selector = 0x7f0803d2;

  public static final int ps_dialog_loading_bg = 0x7f0803d3;

  public static final int ps_dialog_shadow = 0x7f0803d4;

  public static final int ps_gif_tag = 0x7f0803d5;

  public static final int ps_ic_audio = 0x7f0803d6;

  public static final int ps_ic_audio_placeholder = 0x7f0803d7;

  public static final int ps_ic_audio_play = 0x7f0803d8;

  public static final int ps_ic_audio_play_cover = 0x7f0803d9;

  public static final int ps_ic_audio_stop = 0x7f0803da;

  public static final int ps_ic_back = 0x7f0803db;

  public static final int ps_ic_black_back = 0x7f0803dc;

  public static final int ps_ic_camera = 0x7f0803dd;

  public static final int ps_ic_default_arrow = 0x7f0803de;

  public static final int ps_ic_delete = 0x7f0803df;

  public static final int ps_ic_editor = 0x7f0803e0;

  public static final int ps_ic_fast_play = 0x7f0803e1;

  public static final int ps_ic_grey_arrow = 0x7f0803e2;

  public static final int ps_ic_no_data = 0x7f0803e3;

  public static final int ps_ic_normal = 0x7f0803e4;

  public static final int ps_ic_normal_back = 0x7f0803e5;

  public static final int ps_ic_placeholder = 0x7f0803e6;

  public static final int ps_ic_preview_selected = 0x7f0803e7;

  public static final int ps_ic_progress = 0x7f0803e8;

  public static final int ps_ic_seek_bar_thumb = 0x7f0803e9;

  public static final int ps_ic_selected = 0x7f0803ea;

  public static final int ps_ic_shadow_bg = 0x7f0803eb;

  public static final int ps_ic_slow_audio = 0x7f0803ec;

  public static final int ps_ic_trans_1px = 0x7f0803ed;

  public static final int ps_ic_video = 0x7f0803ee;

  public static final int ps_ic_video_play = 0x7f0803ef;

  public static final int ps_image_placeholder = 0x7f0803f0;

  public static final int ps_item_select_bg = 0x7f0803f1;

  public static final int ps_layer_progress = 0x7f0803f2;

  public static final int ps_num_oval = 0x7f0803f3;

  public static final int ps_orange_oval = 0x7f0803f4;

  public static final int ps_original_checkbox = 0x7f0803f5;

  public static final int ps_original_wechat_normal = 0x7f0803f6;

  public static final int ps_original_wechat_selected = 0x7f0803f7;

  public static final int ps_preview_checkbox_selector = 0x7f0803f8;

  public static final int ps_preview_gallery_bg = 0x7f0803f9;

  public static final int ps_preview_gallery_frame = 0x7f0803fa;

  public static final int ps_seek_bar_thumb_normal = 0x7f0803fb;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0803fc;

  public static final int ps_select_check = 0x7f0803fd;

  public static final int ps_select_complete_bg = 0x7f0803fe;

  public static final int ps_select_complete_normal_bg = 0x7f0803ff;

  public static final int ps_transparent_space = 0x7f080400;

  public static final int ps_view_normal = 0x7f080401;

  public static final int ps_view_press = 0x7f080402;

  public static final int quantum_ic_art_track_grey600_48 = 0x7f080403;

  public static final int quantum_ic_bigtop_updates_white_24 = 0x7f080404;

  public static final int quantum_ic_cast_connected_white_24 = 0x7f080405;

  public static final int quantum_ic_cast_white_36 = 0x7f080406;

  public static final int quantum_ic_clear_white_24 = 0x7f080407;

  public static final int quantum_ic_closed_caption_grey600_36 = 0x7f080408;

  public static final int quantum_ic_closed_caption_white_36 = 0x7f080409;

  public static final int quantum_ic_forward_10_white_24 = 0x7f08040a;

  public static final int quantum_ic_forward_30_grey600_36 = 0x7f08040b;

  public static final int quantum_ic_forward_30_white_24 = 0x7f08040c;

  public static final int quantum_ic_forward_30_white_36 = 0x7f08040d;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f08040e;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f08040f;

  public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f080410;

  public static final int quantum_ic_pause_grey600_36 = 0x7f080411;

  public static final int quantum_ic_pause_grey600_48 = 0x7f080412;

  public static final int quantum_ic_pause_white_24 = 0x7f080413;

  public static final int quantum_ic_play_arrow_grey600_36 = 0x7f080414;

  public static final int quantum_ic_play_arrow_grey600_48 = 0x7f080415;

  public static final int quantum_ic_play_arrow_white_24 = 0x7f080416;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f080417;

  public static final int quantum_ic_play_circle_filled_white_36 = 0x7f080418;

  public static final int quantum_ic_refresh_white_24 = 0x7f080419;

  public static final int quantum_ic_replay_10_white_24 = 0x7f08041a;

  public static final int quantum_ic_replay_30_grey600_36 = 0x7f08041b;

  public static final int quantum_ic_replay_30_white_24 = 0x7f08041c;

  public static final int quantum_ic_replay_30_white_36 = 0x7f08041d;

  public static final int quantum_ic_replay_white_24 = 0x7f08041e;

  public static final int quantum_ic_skip_next_grey600_36 = 0x7f08041f;

  public static final int quantum_ic_skip_next_white_24 = 0x7f080420;

  public static final int quantum_ic_skip_next_white_36 = 0x7f080421;

  public static final int quantum_ic_skip_previous_grey600_36 = 0x7f080422;

  public static final int quantum_ic_skip_previous_white_24 = 0x7f080423;

  public static final int quantum_ic_skip_previous_white_36 = 0x7f080424;

  public static final int quantum_ic_stop_grey600_36 = 0x7f080425;

  public static final int quantum_ic_stop_grey600_48 = 0x7f080426;

  public static final int quantum_ic_stop_white_24 = 0x7f080427;

  public static final int quantum_ic_volume_off_grey600_36 = 0x7f080428;

  public static final int quantum_ic_volume_off_white_36 = 0x7f080429;

  public static final int quantum_ic_volume_up_grey600_36 = 0x7f08042a;

  public static final int quantum_ic_volume_up_white_36 = 0x7f08042b;

  public static final int radius_border = 0x7f08042c;

  public static final int round_navigation_white_48 = 0x7f08042d;

  public static final int selector_pickerview_btn = 0x7f080431;

  public static final int shape_bottom_green_conner_8dp = 0x7f080432;

  public static final int shape_bottom_white_conner_8dp = 0x7f080433;

  public static final int shape_fill_black_conner_8dp = 0x7f080435;

  public static final int shape_fill_gray_c0c4cc_r2 = 0x7f080436;

  public static final int shape_fill_gray_left_r4 = 0x7f080437;

  public static final int shape_fill_green_left_r4 = 0x7f080438;

  public static final int shape_fill_green_r2 = 0x7f080439;

  public static final int shape_fill_green_right_r4 = 0x7f08043a;

  public static final int shape_fill_green_success_r2 = 0x7f08043b;

  public static final int shape_fill_white_left_r4 = 0x7f08043c;

  public static final int shape_fill_white_right_r4 = 0x7f08043d;

  public static final int shape_gray_conner_4dp = 0x7f08043f;

  public static final int shape_indicator_bg = 0x7f080443;

  public static final int shape_search_bg = 0x7f080445;

  public static final int shape_white_conner_8dp = 0x7f080446;

  public static final int shape_white_gray_line_conner_2dp = 0x7f080448;

  public static final int shape_white_gray_line_conner_4dp = 0x7f080449;

  public static final int shape_white_top_conner_20dp = 0x7f08044b;

  public static final int sharp_add_black_36 = 0x7f08044c;

  public static final int sharp_remove_black_36 = 0x7f08044d;

  public static final int sw_selector_thumb = 0x7f08044e;

  public static final int sw_selector_track = 0x7f08044f;

  public static final int tab_indicator_green = 0x7f080450;

  public static final int test_level_drawable = 0x7f080451;

  public static final int toolbar_shad = 0x7f080452;

  public static final int tooltip_frame_dark = 0x7f080453;

  public static final int tooltip_frame_light = 0x7f080454;

  public static final int trans_gray969696_corner_15dp = 0x7f080455;

  public static final int trans_gray_corner_15dp = 0x7f080456;

  public static final int twotone_navigation_black_48 = 0x7f080457;

  public static final int ucrop_crop = 0x7f080458;

  public static final int ucrop_gallery_bg = 0x7f080459;

  public static final int ucrop_gallery_current = 0x7f08045a;

  public static final int ucrop_ic_angle = 0x7f08045b;

  public static final int ucrop_ic_crop = 0x7f08045c;

  public static final int ucrop_ic_crop_unselected = 0x7f08045d;

  public static final int ucrop_ic_cross = 0x7f08045e;

  public static final int ucrop_ic_done = 0x7f08045f;

  public static final int ucrop_ic_next = 0x7f080460;

  public static final int ucrop_ic_reset = 0x7f080461;

  public static final int ucrop_ic_rotate = 0x7f080462;

  public static final int ucrop_ic_rotate_unselected = 0x7f080463;

  public static final int ucrop_ic_scale = 0x7f080464;

  public static final int ucrop_ic_scale_unselected = 0x7f080465;

  public static final int ucrop_rotate = 0x7f080466;

  public static final int ucrop_scale = 0x7f080467;

  public static final int ucrop_shadow_upside = 0x7f080468;

  public static final int ucrop_vector_ic_crop = 0x7f080469;

  public static final int ucrop_vector_loader = 0x7f08046a;

  public static final int ucrop_vector_loader_animated = 0x7f08046b;

  public static final int ucrop_wrapper_controls_shape = 0x7f08046c;

  public static final int unlock = 0x7f08046d;

  public static final int utils_toast_bg = 0x7f08046e;

  public static final int video_back = 0x7f08046f;

  public static final int video_backward_icon = 0x7f080470;

  public static final int video_brightness_6_white_36dp = 0x7f080471;

  public static final int video_click_error_selector = 0x7f080472;

  public static final int video_click_pause_selector = 0x7f080473;

  public static final int video_click_play_selector = 0x7f080474;

  public static final int video_dialog_progress = 0x7f080475;

  public static final int video_dialog_progress_bg = 0x7f080476;

  public static final int video_enlarge = 0x7f080477;

  public static final int video_error_normal = 0x7f080478;

  public static final int video_error_pressed = 0x7f080479;

  public static final int video_forward_icon = 0x7f08047a;

  public static final int video_jump_btn_bg = 0x7f08047b;

  public static final int video_loading = 0x7f08047c;

  public static final int video_loading_bg = 0x7f08047d;

  public static final int video_pause_normal = 0x7f08047e;

  public static final int video_pause_pressed = 0x7f08047f;

  public static final int video_play_normal = 0x7f080480;

  public static final int video_play_pressed = 0x7f080481;

  public static final int video_progress = 0x7f080482;

  public static final int video_seek_progress = 0x7f080483;

  public static final int video_seek_progress_green = 0x7f080484;

  public static final int video_seek_thumb = 0x7f080485;

  public static final int video_seek_thumb_green = 0x7f080486;

  public static final int video_seek_thumb_normal = 0x7f080487;

  public static final int video_seek_thumb_normal_green = 0x7f080488;

  public static final int video_seek_thumb_pressed = 0x7f080489;

  public static final int video_shrink = 0x7f08048a;

  public static final int video_small_close = 0x7f08048b;

  public static final int video_title_bg = 0x7f08048c;

  public static final int video_volume_icon = 0x7f08048d;

  public static final int video_volume_progress_bg = 0x7f08048e;

  public static final int work_arrow_drop_down_green_8 = 0x7f08048f;

  /**
   * This value is 8 above the previous field's 0x7f08048f. The next field jumps to 0x7f0804b1,
   * 0x1a (26) higher, so 25 values lie unused between them.
   */
  public static final int work_field_radio_button_selector = 0x7f080497;

  public static final int work_task_status_done_shape = 0x7f0804b1;

  public static final int work_task_status_end_shape = 0x7f0804b2;

  public static final int work_task_status_undo_shape = 0x7f0804b3;

  public static final int work_task_status_unrelease_shape = 0x7f0804b4;

  /**
   * The last two fields, 0x7f0804b6 and 0x7f0804b7, close the table, and 0x7f0804b7 is its largest
   * value; 0x7f0804b5 lies unused just before them.
   */
  public static final int zoom_in = 0x7f0804b6;

  public static final int zoom_out = 0x7f0804b7;

  /**
   * Declaring any constructor suppresses the implicit public one. This one is private and empty,
   * and nothing inside the class calls it, so no instance of the class ever exists.
   */
  private R$drawable() {}
}
