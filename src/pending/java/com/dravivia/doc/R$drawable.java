package com.dravivia.doc;

/**
 * Utility class that holds the ids of drawable resources.
 */
public final class R$drawable {
    //Avoid instantiation

    private R$drawable() {
        //private constructor
    }


    /**Id for drawable/abc_ab_share_pack_mtrl_alpha**/
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

    /**Id for drawable/abc_action_bar_item_background_material**/
    public static final int abc_action_bar_item_background_material = 0x7f08002a;

    /**Id for drawable/abc_btn_borderless_material**/
    public static final int abc_btn_borderless_material = 0x7f08002b;

    /**Id for drawable/abc_btn_check_material**/
    public static final int abc_btn_check_material = 0x7f08002c;

    /**Id for drawable/abc_btn_check_material_anim**/
    public static final int abc_btn_check_material_anim = 0x7f08002d;

    /**Id for drawable/abc_btn_check_to_on_mtrl_000**/
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

    /**Id for drawable/abc_btn_check_to_on_mtrl_015**/
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

    /**Id for drawable/abc_btn_colored_material**/
    public static final int abc_btn_colored_material = 0x7f080030;

    /**Id for drawable/abc_btn_default_mtrl_shape**/
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;

    /**Id for drawable/abc_btn_radio_material**/
    public static final int abc_btn_radio_material = 0x7f080032;

    /**Id for drawable/abc_btn_radio_material_anim**/
    public static final int abc_btn_radio_material_anim = 0x7f080033;

    /**Id for drawable/abc_btn_radio_to_on_mtrl_000**/
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

    /**Id for drawable/abc_btn_radio_to_on_mtrl_015**/
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

    /**Id for drawable/abc_btn_switch_to_on_mtrl_00001**/
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

    /**Id for drawable/abc_btn_switch_to_on_mtrl_00012**/
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

    /**Id for drawable/abc_cab_background_internal_bg**/
    public static final int abc_cab_background_internal_bg = 0x7f080038;

    /**Id for drawable/abc_cab_background_top_material**/
    public static final int abc_cab_background_top_material = 0x7f080039;

    /**Id for drawable/abc_cab_background_top_mtrl_alpha**/
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

    /**Id for drawable/abc_control_background_material**/
    public static final int abc_control_background_material = 0x7f08003b;

    /**Id for drawable/abc_dialog_material_background**/
    public static final int abc_dialog_material_background = 0x7f08003c;

    /**Id for drawable/abc_edit_text_material**/
    public static final int abc_edit_text_material = 0x7f08003d;

    /**Id for drawable/abc_ic_ab_back_material**/
    public static final int abc_ic_ab_back_material = 0x7f08003e;

    /**Id for drawable/abc_ic_arrow_drop_right_black_24dp**/
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

    /**Id for drawable/abc_ic_clear_material**/
    public static final int abc_ic_clear_material = 0x7f080040;

    /**Id for drawable/abc_ic_commit_search_api_mtrl_alpha**/
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

    /**Id for drawable/abc_ic_go_search_api_material**/
    public static final int abc_ic_go_search_api_material = 0x7f080042;

    /**Id for drawable/abc_ic_menu_copy_mtrl_am_alpha**/
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

    /**Id for drawable/abc_ic_menu_cut_mtrl_alpha**/
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

    /**Id for drawable/abc_ic_menu_overflow_material**/
    public static final int abc_ic_menu_overflow_material = 0x7f080045;

    /**Id for drawable/abc_ic_menu_paste_mtrl_am_alpha**/
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

    /**Id for drawable/abc_ic_menu_selectall_mtrl_alpha**/
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

    /**Id for drawable/abc_ic_menu_share_mtrl_alpha**/
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

    /**Id for drawable/abc_ic_search_api_material**/
    public static final int abc_ic_search_api_material = 0x7f080049;

    /**Id for drawable/abc_ic_voice_search_api_material**/
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;

    /**Id for drawable/abc_item_background_holo_dark**/
    public static final int abc_item_background_holo_dark = 0x7f08004b;

    /**Id for drawable/abc_item_background_holo_light**/
    public static final int abc_item_background_holo_light = 0x7f08004c;

    /**Id for drawable/abc_list_divider_material**/
    public static final int abc_list_divider_material = 0x7f08004d;

    /**Id for drawable/abc_list_divider_mtrl_alpha**/
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

    /**Id for drawable/abc_list_focused_holo**/
    public static final int abc_list_focused_holo = 0x7f08004f;

    /**Id for drawable/abc_list_longpressed_holo**/
    public static final int abc_list_longpressed_holo = 0x7f080050;

    /**Id for drawable/abc_list_pressed_holo_dark**/
    public static final int abc_list_pressed_holo_dark = 0x7f080051;

    /**Id for drawable/abc_list_pressed_holo_light**/
    public static final int abc_list_pressed_holo_light = 0x7f080052;

    /**Id for drawable/abc_list_selector_background_transition_holo_dark**/
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

    /**Id for drawable/abc_list_selector_background_transition_holo_light**/
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

    /**Id for drawable/abc_list_selector_disabled_holo_dark**/
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

    /**Id for drawable/abc_list_selector_disabled_holo_light**/
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

    /**Id for drawable/abc_list_selector_holo_dark**/
    public static final int abc_list_selector_holo_dark = 0x7f080057;

    /**Id for drawable/abc_list_selector_holo_light**/
    public static final int abc_list_selector_holo_light = 0x7f080058;

    /**Id for drawable/abc_menu_hardkey_panel_mtrl_mult**/
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

    /**Id for drawable/abc_popup_background_mtrl_mult**/
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

    /**Id for drawable/abc_ratingbar_indicator_material**/
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;

    /**Id for drawable/abc_ratingbar_material**/
    public static final int abc_ratingbar_material = 0x7f08005c;

    /**Id for drawable/abc_ratingbar_small_material**/
    public static final int abc_ratingbar_small_material = 0x7f08005d;

    /**Id for drawable/abc_scrubber_control_off_mtrl_alpha**/
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

    /**Id for drawable/abc_scrubber_control_to_pressed_mtrl_000**/
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

    /**Id for drawable/abc_scrubber_control_to_pressed_mtrl_005**/
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

    /**Id for drawable/abc_scrubber_primary_mtrl_alpha**/
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

    /**Id for drawable/abc_scrubber_track_mtrl_alpha**/
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

    /**Id for drawable/abc_seekbar_thumb_material**/
    public static final int abc_seekbar_thumb_material = 0x7f080063;

    /**Id for drawable/abc_seekbar_tick_mark_material**/
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;

    /**Id for drawable/abc_seekbar_track_material**/
    public static final int abc_seekbar_track_material = 0x7f080065;

    /**Id for drawable/abc_spinner_mtrl_am_alpha**/
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

    /**Id for drawable/abc_spinner_textfield_background_material**/
    public static final int abc_spinner_textfield_background_material = 0x7f080067;

    /**Id for drawable/abc_star_black_48dp**/
    public static final int abc_star_black_48dp = 0x7f080068;

    /**Id for drawable/abc_star_half_black_48dp**/
    public static final int abc_star_half_black_48dp = 0x7f080069;

    /**Id for drawable/abc_switch_thumb_material**/
    public static final int abc_switch_thumb_material = 0x7f08006a;

    /**Id for drawable/abc_switch_track_mtrl_alpha**/
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

    /**Id for drawable/abc_tab_indicator_material**/
    public static final int abc_tab_indicator_material = 0x7f08006c;

    /**Id for drawable/abc_tab_indicator_mtrl_alpha**/
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

    /**Id for drawable/abc_text_cursor_material**/
    public static final int abc_text_cursor_material = 0x7f08006e;

    /**Id for drawable/abc_text_select_handle_left_mtrl**/
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

    /**Id for drawable/abc_text_select_handle_middle_mtrl**/
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

    /**Id for drawable/abc_text_select_handle_right_mtrl**/
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

    /**Id for drawable/abc_textfield_activated_mtrl_alpha**/
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

    /**Id for drawable/abc_textfield_default_mtrl_alpha**/
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

    /**Id for drawable/abc_textfield_search_activated_mtrl_alpha**/
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

    /**Id for drawable/abc_textfield_search_default_mtrl_alpha**/
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

    /**Id for drawable/abc_textfield_search_material**/
    public static final int abc_textfield_search_material = 0x7f080076;

    /**Id for drawable/abc_vector_test**/
    public static final int abc_vector_test = 0x7f080077;

    /**Id for drawable/avd_hide_password**/
    public static final int avd_hide_password = 0x7f080086;

    /**Id for drawable/avd_show_password**/
    public static final int avd_show_password = 0x7f080087;

    /**Id for drawable/background_button**/
    public static final int background_button = 0x7f080088;

    /**Id for drawable/background_touch_view**/
    public static final int background_touch_view = 0x7f080089;

    /**Id for drawable/base_ai_album_icon**/
    public static final int base_ai_album_icon = 0x7f08008a;

    /**Id for drawable/base_ai_back_white**/
    public static final int base_ai_back_white = 0x7f08008b;

    /**Id for drawable/base_ai_btn_ghost_green**/
    public static final int base_ai_btn_ghost_green = 0x7f08008c;

    /**Id for drawable/base_ai_btn_ghost_white**/
    public static final int base_ai_btn_ghost_white = 0x7f08008d;

    /**Id for drawable/base_ai_btn_primary**/
    public static final int base_ai_btn_primary = 0x7f08008e;

    /**Id for drawable/base_ai_result_item_bg**/
    public static final int base_ai_result_item_bg = 0x7f08008f;

    /**Id for drawable/base_ai_scan_line**/
    public static final int base_ai_scan_line = 0x7f080090;

    /**Id for drawable/base_ai_shutter_inner**/
    public static final int base_ai_shutter_inner = 0x7f080091;

    /**Id for drawable/base_ai_shutter_outer**/
    public static final int base_ai_shutter_outer = 0x7f080092;

    /**Id for drawable/base_ai_species_default**/
    public static final int base_ai_species_default = 0x7f080093;

    /**Id for drawable/base_black_left_arrow_24**/
    public static final int base_black_left_arrow_24 = 0x7f080094;

    /**Id for drawable/base_black_right_arrow_24**/
    public static final int base_black_right_arrow_24 = 0x7f080095;

    /**Id for drawable/base_circle_progress_style**/
    public static final int base_circle_progress_style = 0x7f080096;

    /**Id for drawable/base_circular_green_32dp**/
    public static final int base_circular_green_32dp = 0x7f080097;

    /**Id for drawable/base_circular_green_48dp**/
    public static final int base_circular_green_48dp = 0x7f080098;

    /**Id for drawable/base_circular_white_32dp**/
    public static final int base_circular_white_32dp = 0x7f080099;

    /**Id for drawable/base_circular_white_48dp**/
    public static final int base_circular_white_48dp = 0x7f08009a;

    /**Id for drawable/base_control_selector**/
    public static final int base_control_selector = 0x7f08009b;

    /**Id for drawable/base_deefault_pic**/
    public static final int base_deefault_pic = 0x7f08009c;

    /**Id for drawable/base_et_bg_r8**/
    public static final int base_et_bg_r8 = 0x7f08009d;

    /**Id for drawable/base_field_radio_button_selector**/
    public static final int base_field_radio_button_selector = 0x7f08009e;

    /**Id for drawable/base_floating_window_animation**/
    public static final int base_floating_window_animation = 0x7f08009f;

    /**Id for drawable/base_gray_left_arrow_24**/
    public static final int base_gray_left_arrow_24 = 0x7f0800a0;

    /**Id for drawable/base_gray_right_arrow_24**/
    public static final int base_gray_right_arrow_24 = 0x7f0800a1;

    /**Id for drawable/base_ic_direction**/
    public static final int base_ic_direction = 0x7f0800a2;

    /**Id for drawable/base_ic_location**/
    public static final int base_ic_location = 0x7f0800a3;

    /**Id for drawable/base_ic_search**/
    public static final int base_ic_search = 0x7f0800a4;

    /**Id for drawable/base_icon_download_gray**/
    public static final int base_icon_download_gray = 0x7f0800a5;

    /**Id for drawable/base_icon_download_gray_light**/
    public static final int base_icon_download_gray_light = 0x7f0800a6;

    /**Id for drawable/base_icon_setting_24_black**/
    public static final int base_icon_setting_24_black = 0x7f0800a7;

    /**Id for drawable/base_image_button_selector**/
    public static final int base_image_button_selector = 0x7f0800a8;

    /**Id for drawable/base_location_selector**/
    public static final int base_location_selector = 0x7f0800a9;

    /**Id for drawable/base_pictureselector_only_album_bg**/
    public static final int base_pictureselector_only_album_bg = 0x7f0800aa;

    /**Id for drawable/base_pictureselector_preview_grey_oval_normal**/
    public static final int base_pictureselector_preview_grey_oval_normal = 0x7f0800ab;

    /**Id for drawable/base_pictureselector_titlle_bg**/
    public static final int base_pictureselector_titlle_bg = 0x7f0800ac;

    /**Id for drawable/base_pictureselector_white_preview_selector**/
    public static final int base_pictureselector_white_preview_selector = 0x7f0800ad;

    /**Id for drawable/base_progressbar_horizontal**/
    public static final int base_progressbar_horizontal = 0x7f0800ae;

    /**Id for drawable/base_search_bg_white_r20**/
    public static final int base_search_bg_white_r20 = 0x7f0800af;

    /**Id for drawable/base_selected_bg**/
    public static final int base_selected_bg = 0x7f0800b0;

    /**Id for drawable/base_selector_checkbox**/
    public static final int base_selector_checkbox = 0x7f0800b1;

    /**Id for drawable/base_selector_checked**/
    public static final int base_selector_checked = 0x7f0800b2;

    /**Id for drawable/base_selector_unchecked**/
    public static final int base_selector_unchecked = 0x7f0800b3;

    /**Id for drawable/base_shape_cc_r4**/
    public static final int base_shape_cc_r4 = 0x7f0800b4;

    /**Id for drawable/base_shape_decimal_left_f7f8fa_r4**/
    public static final int base_shape_decimal_left_f7f8fa_r4 = 0x7f0800b5;

    /**Id for drawable/base_shape_decimal_left_gray_r4**/
    public static final int base_shape_decimal_left_gray_r4 = 0x7f0800b6;

    /**Id for drawable/base_shape_decimal_left_r4**/
    public static final int base_shape_decimal_left_r4 = 0x7f0800b7;

    /**Id for drawable/base_shape_decimal_right_gray_r4**/
    public static final int base_shape_decimal_right_gray_r4 = 0x7f0800b8;

    /**Id for drawable/base_shape_decimal_right_r4**/
    public static final int base_shape_decimal_right_r4 = 0x7f0800b9;

    /**Id for drawable/base_shape_fill_gray_r4**/
    public static final int base_shape_fill_gray_r4 = 0x7f0800ba;

    /**Id for drawable/base_shape_fill_white_gray_line_r0**/
    public static final int base_shape_fill_white_gray_line_r0 = 0x7f0800bb;

    /**Id for drawable/base_shape_fill_white_gray_line_r4**/
    public static final int base_shape_fill_white_gray_line_r4 = 0x7f0800bc;

    /**Id for drawable/base_shape_fill_white_green2_line_r4**/
    public static final int base_shape_fill_white_green2_line_r4 = 0x7f0800bd;

    /**Id for drawable/base_shape_fill_white_green_line_r4**/
    public static final int base_shape_fill_white_green_line_r4 = 0x7f0800be;

    /**Id for drawable/base_shape_fill_white_green_line_r8**/
    public static final int base_shape_fill_white_green_line_r8 = 0x7f0800bf;

    /**Id for drawable/base_shape_fill_white_r4**/
    public static final int base_shape_fill_white_r4 = 0x7f0800c0;

    /**Id for drawable/base_shape_gray_r16**/
    public static final int base_shape_gray_r16 = 0x7f0800c2;

    /**Id for drawable/base_shape_gray_r16_f7f8fa**/
    public static final int base_shape_gray_r16_f7f8fa = 0x7f0800c3;

    /**Id for drawable/base_shape_gray_r4**/
    public static final int base_shape_gray_r4 = 0x7f0800c4;

    /**Id for drawable/base_shape_gray_r4_f7f8fa**/
    public static final int base_shape_gray_r4_f7f8fa = 0x7f0800c5;

    /**Id for drawable/base_shape_gray_r8_f7f8fa**/
    public static final int base_shape_gray_r8_f7f8fa = 0x7f0800c6;

    /**Id for drawable/base_shape_green2_r20**/
    public static final int base_shape_green2_r20 = 0x7f0800c8;

    /**Id for drawable/base_shape_green_r16_01906c**/
    public static final int base_shape_green_r16_01906c = 0x7f0800c9;

    /**Id for drawable/base_shape_green_r20**/
    public static final int base_shape_green_r20 = 0x7f0800ca;

    /**Id for drawable/base_shape_green_r4**/
    public static final int base_shape_green_r4 = 0x7f0800cb;

    /**Id for drawable/base_shape_white_r16**/
    public static final int base_shape_white_r16 = 0x7f0800cc;

    /**Id for drawable/base_shape_white_r20**/
    public static final int base_shape_white_r20 = 0x7f0800cd;

    /**Id for drawable/base_shape_white_r8**/
    public static final int base_shape_white_r8 = 0x7f0800ce;

    /**Id for drawable/base_single_selector**/
    public static final int base_single_selector = 0x7f0800cf;

    /**Id for drawable/base_stroke_green_r4**/
    public static final int base_stroke_green_r4 = 0x7f0800d0;

    /**Id for drawable/base_txt_select_txt_bg_normal**/
    public static final int base_txt_select_txt_bg_normal = 0x7f0800d1;

    /**Id for drawable/base_txt_select_txt_bg_selected**/
    public static final int base_txt_select_txt_bg_selected = 0x7f0800d2;

    /**Id for drawable/base_unselect_bg**/
    public static final int base_unselect_bg = 0x7f0800d3;

    /**Id for drawable/baseline_arrow_drop_down_24**/
    public static final int baseline_arrow_drop_down_24 = 0x7f0800d5;

    /**Id for drawable/baseline_cancel_24**/
    public static final int baseline_cancel_24 = 0x7f0800d6;

    /**Id for drawable/baseline_triangle_arrow_down_black_24**/
    public static final int baseline_triangle_arrow_down_black_24 = 0x7f0800d7;

    /**Id for drawable/baseline_triangle_arrow_right_black_24**/
    public static final int baseline_triangle_arrow_right_black_24 = 0x7f0800d8;

    /**Id for drawable/bonuspack_bubble**/
    public static final int bonuspack_bubble = 0x7f0800d9;

    /**Id for drawable/brvah_sample_footer_loading**/
    public static final int brvah_sample_footer_loading = 0x7f0800da;

    /**Id for drawable/brvah_sample_footer_loading_progress**/
    public static final int brvah_sample_footer_loading_progress = 0x7f0800db;

    /**Id for drawable/btm_pop_select_bg**/
    public static final int btm_pop_select_bg = 0x7f0800dc;

    /**Id for drawable/btm_pop_select_title_bg**/
    public static final int btm_pop_select_title_bg = 0x7f0800dd;

    /**Id for drawable/btn_checkbox_checked_mtrl**/
    public static final int btn_checkbox_checked_mtrl = 0x7f0800de;

    /**Id for drawable/btn_checkbox_checked_to_unchecked_mtrl_animation**/
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800df;

    /**Id for drawable/btn_checkbox_unchecked_mtrl**/
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e0;

    /**Id for drawable/btn_checkbox_unchecked_to_checked_mtrl_animation**/
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e1;

    /**Id for drawable/btn_moreinfo**/
    public static final int btn_moreinfo = 0x7f0800e2;

    /**Id for drawable/btn_radio_off_mtrl**/
    public static final int btn_radio_off_mtrl = 0x7f0800e3;

    /**Id for drawable/btn_radio_off_to_on_mtrl_animation**/
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e4;

    /**Id for drawable/btn_radio_on_mtrl**/
    public static final int btn_radio_on_mtrl = 0x7f0800e5;

    /**Id for drawable/btn_radio_on_to_off_mtrl_animation**/
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e6;

    /**Id for drawable/cancel_circle_filled_24**/
    public static final int cancel_circle_filled_24 = 0x7f0800e7;

    /**Id for drawable/cast_abc_scrubber_control_off_mtrl_alpha**/
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f0800e8;

    /**Id for drawable/cast_abc_scrubber_control_to_pressed_mtrl_000**/
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800e9;

    /**Id for drawable/cast_abc_scrubber_control_to_pressed_mtrl_005**/
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ea;

    /**Id for drawable/cast_abc_scrubber_primary_mtrl_alpha**/
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f0800eb;

    /**Id for drawable/cast_album_art_placeholder**/
    public static final int cast_album_art_placeholder = 0x7f0800ec;

    /**Id for drawable/cast_album_art_placeholder_large**/
    public static final int cast_album_art_placeholder_large = 0x7f0800ed;

    /**Id for drawable/cast_expanded_controller_actionbar_bg_gradient_light**/
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f0800ee;

    /**Id for drawable/cast_expanded_controller_bg_gradient_light**/
    public static final int cast_expanded_controller_bg_gradient_light = 0x7f0800ef;

    /**Id for drawable/cast_expanded_controller_live_indicator_drawable**/
    public static final int cast_expanded_controller_live_indicator_drawable = 0x7f0800f0;

    /**Id for drawable/cast_expanded_controller_seekbar_thumb**/
    public static final int cast_expanded_controller_seekbar_thumb = 0x7f0800f1;

    /**Id for drawable/cast_expanded_controller_seekbar_track**/
    public static final int cast_expanded_controller_seekbar_track = 0x7f0800f2;

    /**Id for drawable/cast_ic_expanded_controller_closed_caption**/
    public static final int cast_ic_expanded_controller_closed_caption = 0x7f0800f3;

    /**Id for drawable/cast_ic_expanded_controller_forward30**/
    public static final int cast_ic_expanded_controller_forward30 = 0x7f0800f4;

    /**Id for drawable/cast_ic_expanded_controller_mute**/
    public static final int cast_ic_expanded_controller_mute = 0x7f0800f5;

    /**Id for drawable/cast_ic_expanded_controller_pause**/
    public static final int cast_ic_expanded_controller_pause = 0x7f0800f6;

    /**Id for drawable/cast_ic_expanded_controller_play**/
    public static final int cast_ic_expanded_controller_play = 0x7f0800f7;

    /**Id for drawable/cast_ic_expanded_controller_rewind30**/
    public static final int cast_ic_expanded_controller_rewind30 = 0x7f0800f8;

    /**Id for drawable/cast_ic_expanded_controller_skip_next**/
    public static final int cast_ic_expanded_controller_skip_next = 0x7f0800f9;

    /**Id for drawable/cast_ic_expanded_controller_skip_previous**/
    public static final int cast_ic_expanded_controller_skip_previous = 0x7f0800fa;

    /**Id for drawable/cast_ic_expanded_controller_stop**/
    public static final int cast_ic_expanded_controller_stop = 0x7f0800fb;

    /**Id for drawable/cast_ic_mini_controller_closed_caption**/
    public static final int cast_ic_mini_controller_closed_caption = 0x7f0800fc;

    /**Id for drawable/cast_ic_mini_controller_forward30**/
    public static final int cast_ic_mini_controller_forward30 = 0x7f0800fd;

    /**Id for drawable/cast_ic_mini_controller_mute**/
    public static final int cast_ic_mini_controller_mute = 0x7f0800fe;

    /**Id for drawable/cast_ic_mini_controller_pause**/
    public static final int cast_ic_mini_controller_pause = 0x7f0800ff;

    /**Id for drawable/cast_ic_mini_controller_pause_large**/
    public static final int cast_ic_mini_controller_pause_large = 0x7f080100;

    /**Id for drawable/cast_ic_mini_controller_play**/
    public static final int cast_ic_mini_controller_play = 0x7f080101;

    /**Id for drawable/cast_ic_mini_controller_play_large**/
    public static final int cast_ic_mini_controller_play_large = 0x7f080102;

    /**Id for drawable/cast_ic_mini_controller_rewind30**/
    public static final int cast_ic_mini_controller_rewind30 = 0x7f080103;

    /**Id for drawable/cast_ic_mini_controller_skip_next**/
    public static final int cast_ic_mini_controller_skip_next = 0x7f080104;

    /**Id for drawable/cast_ic_mini_controller_skip_prev**/
    public static final int cast_ic_mini_controller_skip_prev = 0x7f080105;

    /**Id for drawable/cast_ic_mini_controller_stop**/
    public static final int cast_ic_mini_controller_stop = 0x7f080106;

    /**Id for drawable/cast_ic_mini_controller_stop_large**/
    public static final int cast_ic_mini_controller_stop_large = 0x7f080107;

    /**Id for drawable/cast_ic_notification_0**/
    public static final int cast_ic_notification_0 = 0x7f080108;

    /**Id for drawable/cast_ic_notification_1**/
    public static final int cast_ic_notification_1 = 0x7f080109;

    /**Id for drawable/cast_ic_notification_2**/
    public static final int cast_ic_notification_2 = 0x7f08010a;

    /**Id for drawable/cast_ic_notification_connecting**/
    public static final int cast_ic_notification_connecting = 0x7f08010b;

    /**Id for drawable/cast_ic_notification_disconnect**/
    public static final int cast_ic_notification_disconnect = 0x7f08010c;

    /**Id for drawable/cast_ic_notification_forward**/
    public static final int cast_ic_notification_forward = 0x7f08010d;

    /**Id for drawable/cast_ic_notification_forward10**/
    public static final int cast_ic_notification_forward10 = 0x7f08010e;

    /**Id for drawable/cast_ic_notification_forward30**/
    public static final int cast_ic_notification_forward30 = 0x7f08010f;

    /**Id for drawable/cast_ic_notification_on**/
    public static final int cast_ic_notification_on = 0x7f080110;

    /**Id for drawable/cast_ic_notification_pause**/
    public static final int cast_ic_notification_pause = 0x7f080111;

    /**Id for drawable/cast_ic_notification_play**/
    public static final int cast_ic_notification_play = 0x7f080112;

    /**Id for drawable/cast_ic_notification_rewind**/
    public static final int cast_ic_notification_rewind = 0x7f080113;

    /**Id for drawable/cast_ic_notification_rewind10**/
    public static final int cast_ic_notification_rewind10 = 0x7f080114;

    /**Id for drawable/cast_ic_notification_rewind30**/
    public static final int cast_ic_notification_rewind30 = 0x7f080115;

    /**Id for drawable/cast_ic_notification_skip_next**/
    public static final int cast_ic_notification_skip_next = 0x7f080116;

    /**Id for drawable/cast_ic_notification_skip_prev**/
    public static final int cast_ic_notification_skip_prev = 0x7f080117;

    /**Id for drawable/cast_ic_notification_small_icon**/
    public static final int cast_ic_notification_small_icon = 0x7f080118;

    /**Id for drawable/cast_ic_notification_stop_live_stream**/
    public static final int cast_ic_notification_stop_live_stream = 0x7f080119;

    /**Id for drawable/cast_ic_stop_circle_filled_grey600**/
    public static final int cast_ic_stop_circle_filled_grey600 = 0x7f08011a;

    /**Id for drawable/cast_ic_stop_circle_filled_white**/
    public static final int cast_ic_stop_circle_filled_white = 0x7f08011b;

    /**Id for drawable/cast_mini_controller_gradient_light**/
    public static final int cast_mini_controller_gradient_light = 0x7f08011c;

    /**Id for drawable/cast_mini_controller_progress_drawable**/
    public static final int cast_mini_controller_progress_drawable = 0x7f08011d;

    /**Id for drawable/cast_skip_ad_label_border**/
    public static final int cast_skip_ad_label_border = 0x7f08011e;

    /**Id for drawable/cast_tooltip_background**/
    public static final int cast_tooltip_background = 0x7f08011f;

    /**Id for drawable/center**/
    public static final int center = 0x7f080120;

    /**Id for drawable/circle_add**/
    public static final int circle_add = 0x7f080128;

    /**Id for drawable/common_full_open_on_phone**/
    public static final int common_full_open_on_phone = 0x7f080129;

    /**Id for drawable/common_google_signin_btn_icon_dark**/
    public static final int common_google_signin_btn_icon_dark = 0x7f08012a;

    /**Id for drawable/common_google_signin_btn_icon_dark_focused**/
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08012b;

    /**Id for drawable/common_google_signin_btn_icon_dark_normal**/
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08012c;

    /**Id for drawable/common_google_signin_btn_icon_dark_normal_background**/
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08012d;

    /**Id for drawable/common_google_signin_btn_icon_disabled**/
    public static final int common_google_signin_btn_icon_disabled = 0x7f08012e;

    /**Id for drawable/common_google_signin_btn_icon_light**/
    public static final int common_google_signin_btn_icon_light = 0x7f08012f;

    /**Id for drawable/common_google_signin_btn_icon_light_focused**/
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080130;

    /**Id for drawable/common_google_signin_btn_icon_light_normal**/
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080131;

    /**Id for drawable/common_google_signin_btn_icon_light_normal_background**/
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080132;

    /**Id for drawable/common_google_signin_btn_text_dark**/
    public static final int common_google_signin_btn_text_dark = 0x7f080133;

    /**Id for drawable/common_google_signin_btn_text_dark_focused**/
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080134;

    /**Id for drawable/common_google_signin_btn_text_dark_normal**/
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080135;

    /**Id for drawable/common_google_signin_btn_text_dark_normal_background**/
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080136;

    /**Id for drawable/common_google_signin_btn_text_disabled**/
    public static final int common_google_signin_btn_text_disabled = 0x7f080137;

    /**Id for drawable/common_google_signin_btn_text_light**/
    public static final int common_google_signin_btn_text_light = 0x7f080138;

    /**Id for drawable/common_google_signin_btn_text_light_focused**/
    public static final int common_google_signin_btn_text_light_focused = 0x7f080139;

    /**Id for drawable/common_google_signin_btn_text_light_normal**/
    public static final int common_google_signin_btn_text_light_normal = 0x7f08013a;

    /**Id for drawable/common_google_signin_btn_text_light_normal_background**/
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08013b;

    /**Id for drawable/design_fab_background**/
    public static final int design_fab_background = 0x7f08013c;

    /**Id for drawable/design_ic_visibility**/
    public static final int design_ic_visibility = 0x7f08013d;

    /**Id for drawable/design_ic_visibility_off**/
    public static final int design_ic_visibility_off = 0x7f08013e;

    /**Id for drawable/design_password_eye**/
    public static final int design_password_eye = 0x7f08013f;

    /**Id for drawable/design_snackbar_background**/
    public static final int design_snackbar_background = 0x7f080140;

    /**Id for drawable/empty_drawable**/
    public static final int empty_drawable = 0x7f08014b;

    /**Id for drawable/exo_edit_mode_logo**/
    public static final int exo_edit_mode_logo = 0x7f08014c;

    /**Id for drawable/exo_ic_audiotrack**/
    public static final int exo_ic_audiotrack = 0x7f08014d;

    /**Id for drawable/exo_ic_check**/
    public static final int exo_ic_check = 0x7f08014e;

    /**Id for drawable/exo_ic_chevron_left**/
    public static final int exo_ic_chevron_left = 0x7f08014f;

    /**Id for drawable/exo_ic_chevron_right**/
    public static final int exo_ic_chevron_right = 0x7f080150;

    /**Id for drawable/exo_ic_default_album_image**/
    public static final int exo_ic_default_album_image = 0x7f080151;

    /**Id for drawable/exo_ic_forward**/
    public static final int exo_ic_forward = 0x7f080152;

    /**Id for drawable/exo_ic_fullscreen_enter**/
    public static final int exo_ic_fullscreen_enter = 0x7f080153;

    /**Id for drawable/exo_ic_fullscreen_exit**/
    public static final int exo_ic_fullscreen_exit = 0x7f080154;

    /**Id for drawable/exo_ic_pause_circle_filled**/
    public static final int exo_ic_pause_circle_filled = 0x7f080155;

    /**Id for drawable/exo_ic_play_circle_filled**/
    public static final int exo_ic_play_circle_filled = 0x7f080156;

    /**Id for drawable/exo_ic_rewind**/
    public static final int exo_ic_rewind = 0x7f080157;

    /**Id for drawable/exo_ic_settings**/
    public static final int exo_ic_settings = 0x7f080158;

    /**Id for drawable/exo_ic_skip_next**/
    public static final int exo_ic_skip_next = 0x7f080159;

    /**Id for drawable/exo_ic_skip_previous**/
    public static final int exo_ic_skip_previous = 0x7f08015a;

    /**Id for drawable/exo_ic_speed**/
    public static final int exo_ic_speed = 0x7f08015b;

    /**Id for drawable/exo_ic_subtitle_off**/
    public static final int exo_ic_subtitle_off = 0x7f08015c;

    /**Id for drawable/exo_ic_subtitle_on**/
    public static final int exo_ic_subtitle_on = 0x7f08015d;

    /**Id for drawable/exo_icon_circular_play**/
    public static final int exo_icon_circular_play = 0x7f08015e;

    /**Id for drawable/exo_icon_fastforward**/
    public static final int exo_icon_fastforward = 0x7f08015f;

    /**Id for drawable/exo_icon_fullscreen_enter**/
    public static final int exo_icon_fullscreen_enter = 0x7f080160;

    /**Id for drawable/exo_icon_fullscreen_exit**/
    public static final int exo_icon_fullscreen_exit = 0x7f080161;

    /**Id for drawable/exo_icon_next**/
    public static final int exo_icon_next = 0x7f080162;

    /**Id for drawable/exo_icon_pause**/
    public static final int exo_icon_pause = 0x7f080163;

    /**Id for drawable/exo_icon_play**/
    public static final int exo_icon_play = 0x7f080164;

    /**Id for drawable/exo_icon_previous**/
    public static final int exo_icon_previous = 0x7f080165;

    /**Id for drawable/exo_icon_repeat_all**/
    public static final int exo_icon_repeat_all = 0x7f080166;

    /**Id for drawable/exo_icon_repeat_off**/
    public static final int exo_icon_repeat_off = 0x7f080167;

    /**Id for drawable/exo_icon_repeat_one**/
    public static final int exo_icon_repeat_one = 0x7f080168;

    /**Id for drawable/exo_icon_rewind**/
    public static final int exo_icon_rewind = 0x7f080169;

    /**Id for drawable/exo_icon_shuffle_off**/
    public static final int exo_icon_shuffle_off = 0x7f08016a;

    /**Id for drawable/exo_icon_shuffle_on**/
    public static final int exo_icon_shuffle_on = 0x7f08016b;

    /**Id for drawable/exo_icon_stop**/
    public static final int exo_icon_stop = 0x7f08016c;

    /**Id for drawable/exo_icon_vr**/
    public static final int exo_icon_vr = 0x7f08016d;

    /**Id for drawable/exo_legacy_controls_fastforward**/
    public static final int exo_legacy_controls_fastforward = 0x7f08016e;

    /**Id for drawable/exo_legacy_controls_fullscreen_enter**/
    public static final int exo_legacy_controls_fullscreen_enter = 0x7f08016f;

    /**Id for drawable/exo_legacy_controls_fullscreen_exit**/
    public static final int exo_legacy_controls_fullscreen_exit = 0x7f080170;

    /**Id for drawable/exo_legacy_controls_next**/
    public static final int exo_legacy_controls_next = 0x7f080171;

    /**Id for drawable/exo_legacy_controls_pause**/
    public static final int exo_legacy_controls_pause = 0x7f080172;

    /**Id for drawable/exo_legacy_controls_play**/
    public static final int exo_legacy_controls_play = 0x7f080173;

    /**Id for drawable/exo_legacy_controls_previous**/
    public static final int exo_legacy_controls_previous = 0x7f080174;

    /**Id for drawable/exo_legacy_controls_repeat_all**/
    public static final int exo_legacy_controls_repeat_all = 0x7f080175;

    /**Id for drawable/exo_legacy_controls_repeat_off**/
    public static final int exo_legacy_controls_repeat_off = 0x7f080176;

    /**Id for drawable/exo_legacy_controls_repeat_one**/
    public static final int exo_legacy_controls_repeat_one = 0x7f080177;

    /**Id for drawable/exo_legacy_controls_rewind**/
    public static final int exo_legacy_controls_rewind = 0x7f080178;

    /**Id for drawable/exo_legacy_controls_shuffle_off**/
    public static final int exo_legacy_controls_shuffle_off = 0x7f080179;

    /**Id for drawable/exo_legacy_controls_shuffle_on**/
    public static final int exo_legacy_controls_shuffle_on = 0x7f08017a;

    /**Id for drawable/exo_legacy_controls_vr**/
    public static final int exo_legacy_controls_vr = 0x7f08017b;

    /**Id for drawable/exo_notification_fastforward**/
    public static final int exo_notification_fastforward = 0x7f08017c;

    /**Id for drawable/exo_notification_next**/
    public static final int exo_notification_next = 0x7f08017d;

    /**Id for drawable/exo_notification_pause**/
    public static final int exo_notification_pause = 0x7f08017e;

    /**Id for drawable/exo_notification_play**/
    public static final int exo_notification_play = 0x7f08017f;

    /**Id for drawable/exo_notification_previous**/
    public static final int exo_notification_previous = 0x7f080180;

    /**Id for drawable/exo_notification_rewind**/
    public static final int exo_notification_rewind = 0x7f080181;

    /**Id for drawable/exo_notification_small_icon**/
    public static final int exo_notification_small_icon = 0x7f080182;

    /**Id for drawable/exo_notification_stop**/
    public static final int exo_notification_stop = 0x7f080183;

    /**Id for drawable/exo_rounded_rectangle**/
    public static final int exo_rounded_rectangle = 0x7f080184;

    /**Id for drawable/exo_styled_controls_audiotrack**/
    public static final int exo_styled_controls_audiotrack = 0x7f080185;

    /**Id for drawable/exo_styled_controls_check**/
    public static final int exo_styled_controls_check = 0x7f080186;

    /**Id for drawable/exo_styled_controls_fastforward**/
    public static final int exo_styled_controls_fastforward = 0x7f080187;

    /**Id for drawable/exo_styled_controls_fullscreen_enter**/
    public static final int exo_styled_controls_fullscreen_enter = 0x7f080188;

    /**Id for drawable/exo_styled_controls_fullscreen_exit**/
    public static final int exo_styled_controls_fullscreen_exit = 0x7f080189;

    /**Id for drawable/exo_styled_controls_next**/
    public static final int exo_styled_controls_next = 0x7f08018a;

    /**Id for drawable/exo_styled_controls_overflow_hide**/
    public static final int exo_styled_controls_overflow_hide = 0x7f08018b;

    /**Id for drawable/exo_styled_controls_overflow_show**/
    public static final int exo_styled_controls_overflow_show = 0x7f08018c;

    /**Id for drawable/exo_styled_controls_pause**/
    public static final int exo_styled_controls_pause = 0x7f08018d;

    /**Id for drawable/exo_styled_controls_play**/
    public static final int exo_styled_controls_play = 0x7f08018e;

    /**Id for drawable/exo_styled_controls_previous**/
    public static final int exo_styled_controls_previous = 0x7f08018f;

    /**Id for drawable/exo_styled_controls_repeat_all**/
    public static final int exo_styled_controls_repeat_all = 0x7f080190;

    /**Id for drawable/exo_styled_controls_repeat_off**/
    public static final int exo_styled_controls_repeat_off = 0x7f080191;

    /**Id for drawable/exo_styled_controls_repeat_one**/
    public static final int exo_styled_controls_repeat_one = 0x7f080192;

    /**Id for drawable/exo_styled_controls_rewind**/
    public static final int exo_styled_controls_rewind = 0x7f080193;

    /**Id for drawable/exo_styled_controls_settings**/
    public static final int exo_styled_controls_settings = 0x7f080194;

    /**Id for drawable/exo_styled_controls_shuffle_off**/
    public static final int exo_styled_controls_shuffle_off = 0x7f080195;

    /**Id for drawable/exo_styled_controls_shuffle_on**/
    public static final int exo_styled_controls_shuffle_on = 0x7f080196;

    /**Id for drawable/exo_styled_controls_simple_fastforward**/
    public static final int exo_styled_controls_simple_fastforward = 0x7f080197;

    /**Id for drawable/exo_styled_controls_simple_rewind**/
    public static final int exo_styled_controls_simple_rewind = 0x7f080198;

    /**Id for drawable/exo_styled_controls_speed**/
    public static final int exo_styled_controls_speed = 0x7f080199;

    /**Id for drawable/exo_styled_controls_subtitle_off**/
    public static final int exo_styled_controls_subtitle_off = 0x7f08019a;

    /**Id for drawable/exo_styled_controls_subtitle_on**/
    public static final int exo_styled_controls_subtitle_on = 0x7f08019b;

    /**Id for drawable/exo_styled_controls_vr**/
    public static final int exo_styled_controls_vr = 0x7f08019c;

    /**Id for drawable/focus_failed**/
    public static final int focus_failed = 0x7f08019d;

    /**Id for drawable/focus_focused**/
    public static final int focus_focused = 0x7f08019e;

    /**Id for drawable/focus_focusing**/
    public static final int focus_focusing = 0x7f08019f;

    /**Id for drawable/fragmentation_help**/
    public static final int fragmentation_help = 0x7f0801a0;

    /**Id for drawable/fragmentation_ic_expandable**/
    public static final int fragmentation_ic_expandable = 0x7f0801a1;

    /**Id for drawable/fragmentation_ic_right**/
    public static final int fragmentation_ic_right = 0x7f0801a2;

    /**Id for drawable/fragmentation_ic_stack**/
    public static final int fragmentation_ic_stack = 0x7f0801a3;

    /**Id for drawable/googleg_disabled_color_18**/
    public static final int googleg_disabled_color_18 = 0x7f0801a4;

    /**Id for drawable/googleg_standard_color_18**/
    public static final int googleg_standard_color_18 = 0x7f0801a5;

    /**Id for drawable/gray_circle_bg**/
    public static final int gray_circle_bg = 0x7f0801a8;

    /**Id for drawable/gray_square_circle_bg_white_stroke**/
    public static final int gray_square_circle_bg_white_stroke = 0x7f0801a9;

    /**Id for drawable/group_adapter_empty_view_image**/
    public static final int group_adapter_empty_view_image = 0x7f0801ab;

    /**Id for drawable/ic_action_close**/
    public static final int ic_action_close = 0x7f0801ac;

    /**Id for drawable/ic_add_image**/
    public static final int ic_add_image = 0x7f0801ad;

    /**Id for drawable/ic_arrow_back_black_24**/
    public static final int ic_arrow_back_black_24 = 0x7f0801ae;

    /**Id for drawable/ic_arrow_back_white_24dp**/
    public static final int ic_arrow_back_white_24dp = 0x7f0801af;

    /**Id for drawable/ic_audiotrack_dark**/
    public static final int ic_audiotrack_dark = 0x7f0801b0;

    /**Id for drawable/ic_audiotrack_light**/
    public static final int ic_audiotrack_light = 0x7f0801b1;

    /**Id for drawable/ic_back_black_24dp**/
    public static final int ic_back_black_24dp = 0x7f0801b2;

    /**Id for drawable/ic_baseline_arrow_back_ios_24**/
    public static final int ic_baseline_arrow_back_ios_24 = 0x7f0801b4;

    /**Id for drawable/ic_check**/
    public static final int ic_check = 0x7f0801b9;

    /**Id for drawable/ic_checked_checkbox**/
    public static final int ic_checked_checkbox = 0x7f0801ba;

    /**Id for drawable/ic_chevron_right_black_24dp**/
    public static final int ic_chevron_right_black_24dp = 0x7f0801bb;

    /**Id for drawable/ic_clear_black_24**/
    public static final int ic_clear_black_24 = 0x7f0801bc;

    /**Id for drawable/ic_clock_black_24dp**/
    public static final int ic_clock_black_24dp = 0x7f0801bd;

    /**Id for drawable/ic_dialog_close_dark**/
    public static final int ic_dialog_close_dark = 0x7f0801be;

    /**Id for drawable/ic_dialog_close_light**/
    public static final int ic_dialog_close_light = 0x7f0801bf;

    /**Id for drawable/ic_dump_delete**/
    public static final int ic_dump_delete = 0x7f0801c0;

    /**Id for drawable/ic_float_window_setting**/
    public static final int ic_float_window_setting = 0x7f0801c1;

    /**Id for drawable/ic_group_collapse_00**/
    public static final int ic_group_collapse_00 = 0x7f0801c2;

    /**Id for drawable/ic_group_collapse_01**/
    public static final int ic_group_collapse_01 = 0x7f0801c3;

    /**Id for drawable/ic_group_collapse_02**/
    public static final int ic_group_collapse_02 = 0x7f0801c4;

    /**Id for drawable/ic_group_collapse_03**/
    public static final int ic_group_collapse_03 = 0x7f0801c5;

    /**Id for drawable/ic_group_collapse_04**/
    public static final int ic_group_collapse_04 = 0x7f0801c6;

    /**Id for drawable/ic_group_collapse_05**/
    public static final int ic_group_collapse_05 = 0x7f0801c7;

    /**Id for drawable/ic_group_collapse_06**/
    public static final int ic_group_collapse_06 = 0x7f0801c8;

    /**Id for drawable/ic_group_collapse_07**/
    public static final int ic_group_collapse_07 = 0x7f0801c9;

    /**Id for drawable/ic_group_collapse_08**/
    public static final int ic_group_collapse_08 = 0x7f0801ca;

    /**Id for drawable/ic_group_collapse_09**/
    public static final int ic_group_collapse_09 = 0x7f0801cb;

    /**Id for drawable/ic_group_collapse_10**/
    public static final int ic_group_collapse_10 = 0x7f0801cc;

    /**Id for drawable/ic_group_collapse_11**/
    public static final int ic_group_collapse_11 = 0x7f0801cd;

    /**Id for drawable/ic_group_collapse_12**/
    public static final int ic_group_collapse_12 = 0x7f0801ce;

    /**Id for drawable/ic_group_collapse_13**/
    public static final int ic_group_collapse_13 = 0x7f0801cf;

    /**Id for drawable/ic_group_collapse_14**/
    public static final int ic_group_collapse_14 = 0x7f0801d0;

    /**Id for drawable/ic_group_collapse_15**/
    public static final int ic_group_collapse_15 = 0x7f0801d1;

    /**Id for drawable/ic_group_expand_00**/
    public static final int ic_group_expand_00 = 0x7f0801d2;

    /**Id for drawable/ic_group_expand_01**/
    public static final int ic_group_expand_01 = 0x7f0801d3;

    /**Id for drawable/ic_group_expand_02**/
    public static final int ic_group_expand_02 = 0x7f0801d4;

    /**Id for drawable/ic_group_expand_03**/
    public static final int ic_group_expand_03 = 0x7f0801d5;

    /**Id for drawable/ic_group_expand_04**/
    public static final int ic_group_expand_04 = 0x7f0801d6;

    /**Id for drawable/ic_group_expand_05**/
    public static final int ic_group_expand_05 = 0x7f0801d7;

    /**Id for drawable/ic_group_expand_06**/
    public static final int ic_group_expand_06 = 0x7f0801d8;

    /**Id for drawable/ic_group_expand_07**/
    public static final int ic_group_expand_07 = 0x7f0801d9;

    /**Id for drawable/ic_group_expand_08**/
    public static final int ic_group_expand_08 = 0x7f0801da;

    /**Id for drawable/ic_group_expand_09**/
    public static final int ic_group_expand_09 = 0x7f0801db;

    /**Id for drawable/ic_group_expand_10**/
    public static final int ic_group_expand_10 = 0x7f0801dc;

    /**Id for drawable/ic_group_expand_11**/
    public static final int ic_group_expand_11 = 0x7f0801dd;

    /**Id for drawable/ic_group_expand_12**/
    public static final int ic_group_expand_12 = 0x7f0801de;

    /**Id for drawable/ic_group_expand_13**/
    public static final int ic_group_expand_13 = 0x7f0801df;

    /**Id for drawable/ic_group_expand_14**/
    public static final int ic_group_expand_14 = 0x7f0801e0;

    /**Id for drawable/ic_group_expand_15**/
    public static final int ic_group_expand_15 = 0x7f0801e1;

    /**Id for drawable/ic_highlight_close_24dp**/
    public static final int ic_highlight_close_24dp = 0x7f0801e2;

    /**Id for drawable/ic_highlight_open_24dp**/
    public static final int ic_highlight_open_24dp = 0x7f0801e3;

    /**Id for drawable/ic_huawei_hm_power_setting**/
    public static final int ic_huawei_hm_power_setting = 0x7f0801e4;

    /**Id for drawable/ic_item_delete**/
    public static final int ic_item_delete = 0x7f0801ed;

    /**Id for drawable/ic_keyboard_black_24dp**/
    public static final int ic_keyboard_black_24dp = 0x7f0801ee;

    /**Id for drawable/ic_launcher**/
    public static final int ic_launcher = 0x7f0801ef;

    /**Id for drawable/ic_launcher_background**/
    public static final int ic_launcher_background = 0x7f0801f0;

    /**Id for drawable/ic_m3_chip_check**/
    public static final int ic_m3_chip_check = 0x7f0801f2;

    /**Id for drawable/ic_m3_chip_checked_circle**/
    public static final int ic_m3_chip_checked_circle = 0x7f0801f3;

    /**Id for drawable/ic_m3_chip_close**/
    public static final int ic_m3_chip_close = 0x7f0801f4;

    /**Id for drawable/ic_mark_win**/
    public static final int ic_mark_win = 0x7f0801f5;

    /**Id for drawable/ic_marker_area**/
    public static final int ic_marker_area = 0x7f0801f6;

    /**Id for drawable/ic_marker_dot**/
    public static final int ic_marker_dot = 0x7f0801f8;

    /**Id for drawable/ic_marker_line**/
    public static final int ic_marker_line = 0x7f0801f9;

    /**Id for drawable/ic_media_pause_dark**/
    public static final int ic_media_pause_dark = 0x7f0801fa;

    /**Id for drawable/ic_media_pause_light**/
    public static final int ic_media_pause_light = 0x7f0801fb;

    /**Id for drawable/ic_media_play_dark**/
    public static final int ic_media_play_dark = 0x7f0801fc;

    /**Id for drawable/ic_media_play_light**/
    public static final int ic_media_play_light = 0x7f0801fd;

    /**Id for drawable/ic_media_stop_dark**/
    public static final int ic_media_stop_dark = 0x7f0801fe;

    /**Id for drawable/ic_media_stop_light**/
    public static final int ic_media_stop_light = 0x7f0801ff;

    /**Id for drawable/ic_menu_compass**/
    public static final int ic_menu_compass = 0x7f080200;

    /**Id for drawable/ic_menu_mapmode**/
    public static final int ic_menu_mapmode = 0x7f080201;

    /**Id for drawable/ic_menu_mylocation**/
    public static final int ic_menu_mylocation = 0x7f080202;

    /**Id for drawable/ic_menu_offline**/
    public static final int ic_menu_offline = 0x7f080203;

    /**Id for drawable/ic_minus**/
    public static final int ic_minus = 0x7f080204;

    /**Id for drawable/ic_mr_button_connected_00_dark**/
    public static final int ic_mr_button_connected_00_dark = 0x7f080205;

    /**Id for drawable/ic_mr_button_connected_00_light**/
    public static final int ic_mr_button_connected_00_light = 0x7f080206;

    /**Id for drawable/ic_mr_button_connected_01_dark**/
    public static final int ic_mr_button_connected_01_dark = 0x7f080207;

    /**Id for drawable/ic_mr_button_connected_01_light**/
    public static final int ic_mr_button_connected_01_light = 0x7f080208;

    /**Id for drawable/ic_mr_button_connected_02_dark**/
    public static final int ic_mr_button_connected_02_dark = 0x7f080209;

    /**Id for drawable/ic_mr_button_connected_02_light**/
    public static final int ic_mr_button_connected_02_light = 0x7f08020a;

    /**Id for drawable/ic_mr_button_connected_03_dark**/
    public static final int ic_mr_button_connected_03_dark = 0x7f08020b;

    /**Id for drawable/ic_mr_button_connected_03_light**/
    public static final int ic_mr_button_connected_03_light = 0x7f08020c;

    /**Id for drawable/ic_mr_button_connected_04_dark**/
    public static final int ic_mr_button_connected_04_dark = 0x7f08020d;

    /**Id for drawable/ic_mr_button_connected_04_light**/
    public static final int ic_mr_button_connected_04_light = 0x7f08020e;

    /**Id for drawable/ic_mr_button_connected_05_dark**/
    public static final int ic_mr_button_connected_05_dark = 0x7f08020f;

    /**Id for drawable/ic_mr_button_connected_05_light**/
    public static final int ic_mr_button_connected_05_light = 0x7f080210;

    /**Id for drawable/ic_mr_button_connected_06_dark**/
    public static final int ic_mr_button_connected_06_dark = 0x7f080211;

    /**Id for drawable/ic_mr_button_connected_06_light**/
    public static final int ic_mr_button_connected_06_light = 0x7f080212;

    /**Id for drawable/ic_mr_button_connected_07_dark**/
    public static final int ic_mr_button_connected_07_dark = 0x7f080213;

    /**Id for drawable/ic_mr_button_connected_07_light**/
    public static final int ic_mr_button_connected_07_light = 0x7f080214;

    /**Id for drawable/ic_mr_button_connected_08_dark**/
    public static final int ic_mr_button_connected_08_dark = 0x7f080215;

    /**Id for drawable/ic_mr_button_connected_08_light**/
    public static final int ic_mr_button_connected_08_light = 0x7f080216;

    /**Id for drawable/ic_mr_button_connected_09_dark**/
    public static final int ic_mr_button_connected_09_dark = 0x7f080217;

    /**Id for drawable/ic_mr_button_connected_09_light**/
    public static final int ic_mr_button_connected_09_light = 0x7f080218;

    /**Id for drawable/ic_mr_button_connected_10_dark**/
    public static final int ic_mr_button_connected_10_dark = 0x7f080219;

    /**Id for drawable/ic_mr_button_connected_10_light**/
    public static final int ic_mr_button_connected_10_light = 0x7f08021a;

    /**Id for drawable/ic_mr_button_connected_11_dark**/
    public static final int ic_mr_button_connected_11_dark = 0x7f08021b;

    /**Id for drawable/ic_mr_button_connected_11_light**/
    public static final int ic_mr_button_connected_11_light = 0x7f08021c;

    /**Id for drawable/ic_mr_button_connected_12_dark**/
    public static final int ic_mr_button_connected_12_dark = 0x7f08021d;

    /**Id for drawable/ic_mr_button_connected_12_light**/
    public static final int ic_mr_button_connected_12_light = 0x7f08021e;

    /**Id for drawable/ic_mr_button_connected_13_dark**/
    public static final int ic_mr_button_connected_13_dark = 0x7f08021f;

    /**Id for drawable/ic_mr_button_connected_13_light**/
    public static final int ic_mr_button_connected_13_light = 0x7f080220;

    /**Id for drawable/ic_mr_button_connected_14_dark**/
    public static final int ic_mr_button_connected_14_dark = 0x7f080221;

    /**Id for drawable/ic_mr_button_connected_14_light**/
    public static final int ic_mr_button_connected_14_light = 0x7f080222;

    /**Id for drawable/ic_mr_button_connected_15_dark**/
    public static final int ic_mr_button_connected_15_dark = 0x7f080223;

    /**Id for drawable/ic_mr_button_connected_15_light**/
    public static final int ic_mr_button_connected_15_light = 0x7f080224;

    /**Id for drawable/ic_mr_button_connected_16_dark**/
    public static final int ic_mr_button_connected_16_dark = 0x7f080225;

    /**Id for drawable/ic_mr_button_connected_16_light**/
    public static final int ic_mr_button_connected_16_light = 0x7f080226;

    /**Id for drawable/ic_mr_button_connected_17_dark**/
    public static final int ic_mr_button_connected_17_dark = 0x7f080227;

    /**Id for drawable/ic_mr_button_connected_17_light**/
    public static final int ic_mr_button_connected_17_light = 0x7f080228;

    /**Id for drawable/ic_mr_button_connected_18_dark**/
    public static final int ic_mr_button_connected_18_dark = 0x7f080229;

    /**Id for drawable/ic_mr_button_connected_18_light**/
    public static final int ic_mr_button_connected_18_light = 0x7f08022a;

    /**Id for drawable/ic_mr_button_connected_19_dark**/
    public static final int ic_mr_button_connected_19_dark = 0x7f08022b;

    /**Id for drawable/ic_mr_button_connected_19_light**/
    public static final int ic_mr_button_connected_19_light = 0x7f08022c;

    /**Id for drawable/ic_mr_button_connected_20_dark**/
    public static final int ic_mr_button_connected_20_dark = 0x7f08022d;

    /**Id for drawable/ic_mr_button_connected_20_light**/
    public static final int ic_mr_button_connected_20_light = 0x7f08022e;

    /**Id for drawable/ic_mr_button_connected_21_dark**/
    public static final int ic_mr_button_connected_21_dark = 0x7f08022f;

    /**Id for drawable/ic_mr_button_connected_21_light**/
    public static final int ic_mr_button_connected_21_light = 0x7f080230;

    /**Id for drawable/ic_mr_button_connected_22_dark**/
    public static final int ic_mr_button_connected_22_dark = 0x7f080231;

    /**Id for drawable/ic_mr_button_connected_22_light**/
    public static final int ic_mr_button_connected_22_light = 0x7f080232;

    /**Id for drawable/ic_mr_button_connected_23_dark**/
    public static final int ic_mr_button_connected_23_dark = 0x7f080233;

    /**Id for drawable/ic_mr_button_connected_23_light**/
    public static final int ic_mr_button_connected_23_light = 0x7f080234;

    /**Id for drawable/ic_mr_button_connected_24_dark**/
    public static final int ic_mr_button_connected_24_dark = 0x7f080235;

    /**Id for drawable/ic_mr_button_connected_24_light**/
    public static final int ic_mr_button_connected_24_light = 0x7f080236;

    /**Id for drawable/ic_mr_button_connected_25_dark**/
    public static final int ic_mr_button_connected_25_dark = 0x7f080237;

    /**Id for drawable/ic_mr_button_connected_25_light**/
    public static final int ic_mr_button_connected_25_light = 0x7f080238;

    /**Id for drawable/ic_mr_button_connected_26_dark**/
    public static final int ic_mr_button_connected_26_dark = 0x7f080239;

    /**Id for drawable/ic_mr_button_connected_26_light**/
    public static final int ic_mr_button_connected_26_light = 0x7f08023a;

    /**Id for drawable/ic_mr_button_connected_27_dark**/
    public static final int ic_mr_button_connected_27_dark = 0x7f08023b;

    /**Id for drawable/ic_mr_button_connected_27_light**/
    public static final int ic_mr_button_connected_27_light = 0x7f08023c;

    /**Id for drawable/ic_mr_button_connected_28_dark**/
    public static final int ic_mr_button_connected_28_dark = 0x7f08023d;

    /**Id for drawable/ic_mr_button_connected_28_light**/
    public static final int ic_mr_button_connected_28_light = 0x7f08023e;

    /**Id for drawable/ic_mr_button_connected_29_dark**/
    public static final int ic_mr_button_connected_29_dark = 0x7f08023f;

    /**Id for drawable/ic_mr_button_connected_29_light**/
    public static final int ic_mr_button_connected_29_light = 0x7f080240;

    /**Id for drawable/ic_mr_button_connected_30_dark**/
    public static final int ic_mr_button_connected_30_dark = 0x7f080241;

    /**Id for drawable/ic_mr_button_connected_30_light**/
    public static final int ic_mr_button_connected_30_light = 0x7f080242;

    /**Id for drawable/ic_mr_button_connecting_00_dark**/
    public static final int ic_mr_button_connecting_00_dark = 0x7f080243;

    /**Id for drawable/ic_mr_button_connecting_00_light**/
    public static final int ic_mr_button_connecting_00_light = 0x7f080244;

    /**Id for drawable/ic_mr_button_connecting_01_dark**/
    public static final int ic_mr_button_connecting_01_dark = 0x7f080245;

    /**Id for drawable/ic_mr_button_connecting_01_light**/
    public static final int ic_mr_button_connecting_01_light = 0x7f080246;

    /**Id for drawable/ic_mr_button_connecting_02_dark**/
    public static final int ic_mr_button_connecting_02_dark = 0x7f080247;

    /**Id for drawable/ic_mr_button_connecting_02_light**/
    public static final int ic_mr_button_connecting_02_light = 0x7f080248;

    /**Id for drawable/ic_mr_button_connecting_03_dark**/
    public static final int ic_mr_button_connecting_03_dark = 0x7f080249;

    /**Id for drawable/ic_mr_button_connecting_03_light**/
    public static final int ic_mr_button_connecting_03_light = 0x7f08024a;

    /**Id for drawable/ic_mr_button_connecting_04_dark**/
    public static final int ic_mr_button_connecting_04_dark = 0x7f08024b;

    /**Id for drawable/ic_mr_button_connecting_04_light**/
    public static final int ic_mr_button_connecting_04_light = 0x7f08024c;

    /**Id for drawable/ic_mr_button_connecting_05_dark**/
    public static final int ic_mr_button_connecting_05_dark = 0x7f08024d;

    /**Id for drawable/ic_mr_button_connecting_05_light**/
    public static final int ic_mr_button_connecting_05_light = 0x7f08024e;

    /**Id for drawable/ic_mr_button_connecting_06_dark**/
    public static final int ic_mr_button_connecting_06_dark = 0x7f08024f;

    /**Id for drawable/ic_mr_button_connecting_06_light**/
    public static final int ic_mr_button_connecting_06_light = 0x7f080250;

    /**Id for drawable/ic_mr_button_connecting_07_dark**/
    public static final int ic_mr_button_connecting_07_dark = 0x7f080251;

    /**Id for drawable/ic_mr_button_connecting_07_light**/
    public static final int ic_mr_button_connecting_07_light = 0x7f080252;

    /**Id for drawable/ic_mr_button_connecting_08_dark**/
    public static final int ic_mr_button_connecting_08_dark = 0x7f080253;

    /**Id for drawable/ic_mr_button_connecting_08_light**/
    public static final int ic_mr_button_connecting_08_light = 0x7f080254;

    /**Id for drawable/ic_mr_button_connecting_09_dark**/
    public static final int ic_mr_button_connecting_09_dark = 0x7f080255;

    /**Id for drawable/ic_mr_button_connecting_09_light**/
    public static final int ic_mr_button_connecting_09_light = 0x7f080256;

    /**Id for drawable/ic_mr_button_connecting_10_dark**/
    public static final int ic_mr_button_connecting_10_dark = 0x7f080257;

    /**Id for drawable/ic_mr_button_connecting_10_light**/
    public static final int ic_mr_button_connecting_10_light = 0x7f080258;

    /**Id for drawable/ic_mr_button_connecting_11_dark**/
    public static final int ic_mr_button_connecting_11_dark = 0x7f080259;

    /**Id for drawable/ic_mr_button_connecting_11_light**/
    public static final int ic_mr_button_connecting_11_light = 0x7f08025a;

    /**Id for drawable/ic_mr_button_connecting_12_dark**/
    public static final int ic_mr_button_connecting_12_dark = 0x7f08025b;

    /**Id for drawable/ic_mr_button_connecting_12_light**/
    public static final int ic_mr_button_connecting_12_light = 0x7f08025c;

    /**Id for drawable/ic_mr_button_connecting_13_dark**/
    public static final int ic_mr_button_connecting_13_dark = 0x7f08025d;

    /**Id for drawable/ic_mr_button_connecting_13_light**/
    public static final int ic_mr_button_connecting_13_light = 0x7f08025e;

    /**Id for drawable/ic_mr_button_connecting_14_dark**/
    public static final int ic_mr_button_connecting_14_dark = 0x7f08025f;

    /**Id for drawable/ic_mr_button_connecting_14_light**/
    public static final int ic_mr_button_connecting_14_light = 0x7f080260;

    /**Id for drawable/ic_mr_button_connecting_15_dark**/
    public static final int ic_mr_button_connecting_15_dark = 0x7f080261;

    /**Id for drawable/ic_mr_button_connecting_15_light**/
    public static final int ic_mr_button_connecting_15_light = 0x7f080262;

    /**Id for drawable/ic_mr_button_connecting_16_dark**/
    public static final int ic_mr_button_connecting_16_dark = 0x7f080263;

    /**Id for drawable/ic_mr_button_connecting_16_light**/
    public static final int ic_mr_button_connecting_16_light = 0x7f080264;

    /**Id for drawable/ic_mr_button_connecting_17_dark**/
    public static final int ic_mr_button_connecting_17_dark = 0x7f080265;

    /**Id for drawable/ic_mr_button_connecting_17_light**/
    public static final int ic_mr_button_connecting_17_light = 0x7f080266;

    /**Id for drawable/ic_mr_button_connecting_18_dark**/
    public static final int ic_mr_button_connecting_18_dark = 0x7f080267;

    /**Id for drawable/ic_mr_button_connecting_18_light**/
    public static final int ic_mr_button_connecting_18_light = 0x7f080268;

    /**Id for drawable/ic_mr_button_connecting_19_dark**/
    public static final int ic_mr_button_connecting_19_dark = 0x7f080269;

    /**Id for drawable/ic_mr_button_connecting_19_light**/
    public static final int ic_mr_button_connecting_19_light = 0x7f08026a;

    /**Id for drawable/ic_mr_button_connecting_20_dark**/
    public static final int ic_mr_button_connecting_20_dark = 0x7f08026b;

    /**Id for drawable/ic_mr_button_connecting_20_light**/
    public static final int ic_mr_button_connecting_20_light = 0x7f08026c;

    /**Id for drawable/ic_mr_button_connecting_21_dark**/
    public static final int ic_mr_button_connecting_21_dark = 0x7f08026d;

    /**Id for drawable/ic_mr_button_connecting_21_light**/
    public static final int ic_mr_button_connecting_21_light = 0x7f08026e;

    /**Id for drawable/ic_mr_button_connecting_22_dark**/
    public static final int ic_mr_button_connecting_22_dark = 0x7f08026f;

    /**Id for drawable/ic_mr_button_connecting_22_light**/
    public static final int ic_mr_button_connecting_22_light = 0x7f080270;

    /**Id for drawable/ic_mr_button_connecting_23_dark**/
    public static final int ic_mr_button_connecting_23_dark = 0x7f080271;

    /**Id for drawable/ic_mr_button_connecting_23_light**/
    public static final int ic_mr_button_connecting_23_light = 0x7f080272;

    /**Id for drawable/ic_mr_button_connecting_24_dark**/
    public static final int ic_mr_button_connecting_24_dark = 0x7f080273;

    /**Id for drawable/ic_mr_button_connecting_24_light**/
    public static final int ic_mr_button_connecting_24_light = 0x7f080274;

    /**Id for drawable/ic_mr_button_connecting_25_dark**/
    public static final int ic_mr_button_connecting_25_dark = 0x7f080275;

    /**Id for drawable/ic_mr_button_connecting_25_light**/
    public static final int ic_mr_button_connecting_25_light = 0x7f080276;

    /**Id for drawable/ic_mr_button_connecting_26_dark**/
    public static final int ic_mr_button_connecting_26_dark = 0x7f080277;

    /**Id for drawable/ic_mr_button_connecting_26_light**/
    public static final int ic_mr_button_connecting_26_light = 0x7f080278;

    /**Id for drawable/ic_mr_button_connecting_27_dark**/
    public static final int ic_mr_button_connecting_27_dark = 0x7f080279;

    /**Id for drawable/ic_mr_button_connecting_27_light**/
    public static final int ic_mr_button_connecting_27_light = 0x7f08027a;

    /**Id for drawable/ic_mr_button_connecting_28_dark**/
    public static final int ic_mr_button_connecting_28_dark = 0x7f08027b;

    /**Id for drawable/ic_mr_button_connecting_28_light**/
    public static final int ic_mr_button_connecting_28_light = 0x7f08027c;

    /**Id for drawable/ic_mr_button_connecting_29_dark**/
    public static final int ic_mr_button_connecting_29_dark = 0x7f08027d;

    /**Id for drawable/ic_mr_button_connecting_29_light**/
    public static final int ic_mr_button_connecting_29_light = 0x7f08027e;

    /**Id for drawable/ic_mr_button_connecting_30_dark**/
    public static final int ic_mr_button_connecting_30_dark = 0x7f08027f;

    /**Id for drawable/ic_mr_button_connecting_30_light**/
    public static final int ic_mr_button_connecting_30_light = 0x7f080280;

    /**Id for drawable/ic_mr_button_disabled_dark**/
    public static final int ic_mr_button_disabled_dark = 0x7f080281;

    /**Id for drawable/ic_mr_button_disabled_light**/
    public static final int ic_mr_button_disabled_light = 0x7f080282;

    /**Id for drawable/ic_mr_button_disconnected_dark**/
    public static final int ic_mr_button_disconnected_dark = 0x7f080283;

    /**Id for drawable/ic_mr_button_disconnected_light**/
    public static final int ic_mr_button_disconnected_light = 0x7f080284;

    /**Id for drawable/ic_mr_button_grey**/
    public static final int ic_mr_button_grey = 0x7f080285;

    /**Id for drawable/ic_mtrl_checked_circle**/
    public static final int ic_mtrl_checked_circle = 0x7f080286;

    /**Id for drawable/ic_mtrl_chip_checked_black**/
    public static final int ic_mtrl_chip_checked_black = 0x7f080287;

    /**Id for drawable/ic_mtrl_chip_checked_circle**/
    public static final int ic_mtrl_chip_checked_circle = 0x7f080288;

    /**Id for drawable/ic_mtrl_chip_close_circle**/
    public static final int ic_mtrl_chip_close_circle = 0x7f080289;

    /**Id for drawable/ic_normal_delete**/
    public static final int ic_normal_delete = 0x7f08028a;

    /**Id for drawable/ic_orange_arrow_down**/
    public static final int ic_orange_arrow_down = 0x7f08028b;

    /**Id for drawable/ic_play**/
    public static final int ic_play = 0x7f08028c;

    /**Id for drawable/ic_plus**/
    public static final int ic_plus = 0x7f08028d;

    /**Id for drawable/ic_search_black_24**/
    public static final int ic_search_black_24 = 0x7f08028e;

    /**Id for drawable/ic_setting**/
    public static final int ic_setting = 0x7f08028f;

    /**Id for drawable/ic_unchecked_checkbox**/
    public static final int ic_unchecked_checkbox = 0x7f080290;

    /**Id for drawable/ic_vivo_power_setting**/
    public static final int ic_vivo_power_setting = 0x7f080291;

    /**Id for drawable/ic_vol_mute**/
    public static final int ic_vol_mute = 0x7f080292;

    /**Id for drawable/ic_vol_type_speaker_dark**/
    public static final int ic_vol_type_speaker_dark = 0x7f080293;

    /**Id for drawable/ic_vol_type_speaker_group_dark**/
    public static final int ic_vol_type_speaker_group_dark = 0x7f080294;

    /**Id for drawable/ic_vol_type_speaker_group_light**/
    public static final int ic_vol_type_speaker_group_light = 0x7f080295;

    /**Id for drawable/ic_vol_type_speaker_light**/
    public static final int ic_vol_type_speaker_light = 0x7f080296;

    /**Id for drawable/ic_vol_type_tv_dark**/
    public static final int ic_vol_type_tv_dark = 0x7f080297;

    /**Id for drawable/ic_vol_type_tv_light**/
    public static final int ic_vol_type_tv_light = 0x7f080298;

    /**Id for drawable/ic_vol_unmute**/
    public static final int ic_vol_unmute = 0x7f080299;

    /**Id for drawable/icon_download_new**/
    public static final int icon_download_new = 0x7f08029a;

    /**Id for drawable/iv_rock_app_setting**/
    public static final int iv_rock_app_setting = 0x7f08029b;

    /**Id for drawable/load_failed**/
    public static final int load_failed = 0x7f08029c;

    /**Id for drawable/lock**/
    public static final int lock = 0x7f08029d;

    /**Id for drawable/m3_appbar_background**/
    public static final int m3_appbar_background = 0x7f08029e;

    /**Id for drawable/m3_avd_hide_password**/
    public static final int m3_avd_hide_password = 0x7f08029f;

    /**Id for drawable/m3_avd_show_password**/
    public static final int m3_avd_show_password = 0x7f0802a0;

    /**Id for drawable/m3_password_eye**/
    public static final int m3_password_eye = 0x7f0802a1;

    /**Id for drawable/m3_popupmenu_background_overlay**/
    public static final int m3_popupmenu_background_overlay = 0x7f0802a2;

    /**Id for drawable/m3_radiobutton_ripple**/
    public static final int m3_radiobutton_ripple = 0x7f0802a3;

    /**Id for drawable/m3_selection_control_ripple**/
    public static final int m3_selection_control_ripple = 0x7f0802a4;

    /**Id for drawable/m3_tabs_background**/
    public static final int m3_tabs_background = 0x7f0802a5;

    /**Id for drawable/m3_tabs_line_indicator**/
    public static final int m3_tabs_line_indicator = 0x7f0802a6;

    /**Id for drawable/m3_tabs_rounded_line_indicator**/
    public static final int m3_tabs_rounded_line_indicator = 0x7f0802a7;

    /**Id for drawable/m3_tabs_transparent_background**/
    public static final int m3_tabs_transparent_background = 0x7f0802a8;

    /**Id for drawable/main_btn_bg**/
    public static final int main_btn_bg = 0x7f0802a9;

    /**Id for drawable/main_btn_bg_disable**/
    public static final int main_btn_bg_disable = 0x7f0802aa;

    /**Id for drawable/main_btn_bg_no_corner**/
    public static final int main_btn_bg_no_corner = 0x7f0802ab;

    /**Id for drawable/main_btn_bg_selector**/
    public static final int main_btn_bg_selector = 0x7f0802ac;

    /**Id for drawable/main_shape_red_line_fill_white**/
    public static final int main_shape_red_line_fill_white = 0x7f0802b2;

    /**Id for drawable/main_shape_white_r20**/
    public static final int main_shape_white_r20 = 0x7f0802b6;

    /**Id for drawable/main_shape_white_r4**/
    public static final int main_shape_white_r4 = 0x7f0802b7;

    /**Id for drawable/map_floating_tracking1**/
    public static final int map_floating_tracking1 = 0x7f0802ba;

    /**Id for drawable/map_floating_tracking2**/
    public static final int map_floating_tracking2 = 0x7f0802bb;

    /**Id for drawable/map_floating_tracking3**/
    public static final int map_floating_tracking3 = 0x7f0802bc;

    /**Id for drawable/map_floating_tracking4**/
    public static final int map_floating_tracking4 = 0x7f0802bd;

    /**Id for drawable/map_floating_tracking5**/
    public static final int map_floating_tracking5 = 0x7f0802be;

    /**Id for drawable/map_floating_tracking6**/
    public static final int map_floating_tracking6 = 0x7f0802bf;

    /**Id for drawable/map_floating_tracking7**/
    public static final int map_floating_tracking7 = 0x7f0802c0;

    /**Id for drawable/map_floating_tracking8**/
    public static final int map_floating_tracking8 = 0x7f0802c1;

    /**Id for drawable/map_floating_tracking9**/
    public static final int map_floating_tracking9 = 0x7f0802c2;

    /**Id for drawable/marker_cluster**/
    public static final int marker_cluster = 0x7f0802df;

    /**Id for drawable/marker_default**/
    public static final int marker_default = 0x7f0802e0;

    /**Id for drawable/marker_default_focused_base**/
    public static final int marker_default_focused_base = 0x7f0802e1;

    /**Id for drawable/material_cursor_drawable**/
    public static final int material_cursor_drawable = 0x7f0802e2;

    /**Id for drawable/material_ic_calendar_black_24dp**/
    public static final int material_ic_calendar_black_24dp = 0x7f0802e3;

    /**Id for drawable/material_ic_clear_black_24dp**/
    public static final int material_ic_clear_black_24dp = 0x7f0802e4;

    /**Id for drawable/material_ic_edit_black_24dp**/
    public static final int material_ic_edit_black_24dp = 0x7f0802e5;

    /**Id for drawable/material_ic_keyboard_arrow_left_black_24dp**/
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802e6;

    /**Id for drawable/material_ic_keyboard_arrow_next_black_24dp**/
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802e7;

    /**Id for drawable/material_ic_keyboard_arrow_previous_black_24dp**/
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802e8;

    /**Id for drawable/material_ic_keyboard_arrow_right_black_24dp**/
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802e9;

    /**Id for drawable/material_ic_menu_arrow_down_black_24dp**/
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ea;

    /**Id for drawable/material_ic_menu_arrow_up_black_24dp**/
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802eb;

    /**Id for drawable/media3_icon_album**/
    public static final int media3_icon_album = 0x7f0802ed;

    /**Id for drawable/media3_icon_artist**/
    public static final int media3_icon_artist = 0x7f0802ee;

    /**Id for drawable/media3_icon_block**/
    public static final int media3_icon_block = 0x7f0802ef;

    /**Id for drawable/media3_icon_bookmark_filled**/
    public static final int media3_icon_bookmark_filled = 0x7f0802f0;

    /**Id for drawable/media3_icon_bookmark_unfilled**/
    public static final int media3_icon_bookmark_unfilled = 0x7f0802f1;

    /**Id for drawable/media3_icon_check_circle_filled**/
    public static final int media3_icon_check_circle_filled = 0x7f0802f2;

    /**Id for drawable/media3_icon_check_circle_unfilled**/
    public static final int media3_icon_check_circle_unfilled = 0x7f0802f3;

    /**Id for drawable/media3_icon_circular_play**/
    public static final int media3_icon_circular_play = 0x7f0802f4;

    /**Id for drawable/media3_icon_closed_captions**/
    public static final int media3_icon_closed_captions = 0x7f0802f5;

    /**Id for drawable/media3_icon_closed_captions_off**/
    public static final int media3_icon_closed_captions_off = 0x7f0802f6;

    /**Id for drawable/media3_icon_fast_forward**/
    public static final int media3_icon_fast_forward = 0x7f0802f7;

    /**Id for drawable/media3_icon_feed**/
    public static final int media3_icon_feed = 0x7f0802f8;

    /**Id for drawable/media3_icon_flag_filled**/
    public static final int media3_icon_flag_filled = 0x7f0802f9;

    /**Id for drawable/media3_icon_flag_unfilled**/
    public static final int media3_icon_flag_unfilled = 0x7f0802fa;

    /**Id for drawable/media3_icon_heart_filled**/
    public static final int media3_icon_heart_filled = 0x7f0802fb;

    /**Id for drawable/media3_icon_heart_unfilled**/
    public static final int media3_icon_heart_unfilled = 0x7f0802fc;

    /**Id for drawable/media3_icon_minus**/
    public static final int media3_icon_minus = 0x7f0802fd;

    /**Id for drawable/media3_icon_minus_circle_filled**/
    public static final int media3_icon_minus_circle_filled = 0x7f0802fe;

    /**Id for drawable/media3_icon_minus_circle_unfilled**/
    public static final int media3_icon_minus_circle_unfilled = 0x7f0802ff;

    /**Id for drawable/media3_icon_next**/
    public static final int media3_icon_next = 0x7f080300;

    /**Id for drawable/media3_icon_pause**/
    public static final int media3_icon_pause = 0x7f080301;

    /**Id for drawable/media3_icon_play**/
    public static final int media3_icon_play = 0x7f080302;

    /**Id for drawable/media3_icon_playback_speed**/
    public static final int media3_icon_playback_speed = 0x7f080303;

    /**Id for drawable/media3_icon_playback_speed_0_5**/
    public static final int media3_icon_playback_speed_0_5 = 0x7f080304;

    /**Id for drawable/media3_icon_playback_speed_0_8**/
    public static final int media3_icon_playback_speed_0_8 = 0x7f080305;

    /**Id for drawable/media3_icon_playback_speed_1_0**/
    public static final int media3_icon_playback_speed_1_0 = 0x7f080306;

    /**Id for drawable/media3_icon_playback_speed_1_2**/
    public static final int media3_icon_playback_speed_1_2 = 0x7f080307;

    /**Id for drawable/media3_icon_playback_speed_1_5**/
    public static final int media3_icon_playback_speed_1_5 = 0x7f080308;

    /**Id for drawable/media3_icon_playback_speed_1_8**/
    public static final int media3_icon_playback_speed_1_8 = 0x7f080309;

    /**Id for drawable/media3_icon_playback_speed_2_0**/
    public static final int media3_icon_playback_speed_2_0 = 0x7f08030a;

    /**Id for drawable/media3_icon_playlist_add**/
    public static final int media3_icon_playlist_add = 0x7f08030b;

    /**Id for drawable/media3_icon_playlist_remove**/
    public static final int media3_icon_playlist_remove = 0x7f08030c;

    /**Id for drawable/media3_icon_plus**/
    public static final int media3_icon_plus = 0x7f08030d;

    /**Id for drawable/media3_icon_plus_circle_filled**/
    public static final int media3_icon_plus_circle_filled = 0x7f08030e;

    /**Id for drawable/media3_icon_plus_circle_unfilled**/
    public static final int media3_icon_plus_circle_unfilled = 0x7f08030f;

    /**Id for drawable/media3_icon_previous**/
    public static final int media3_icon_previous = 0x7f080310;

    /**Id for drawable/media3_icon_quality**/
    public static final int media3_icon_quality = 0x7f080311;

    /**Id for drawable/media3_icon_queue_add**/
    public static final int media3_icon_queue_add = 0x7f080312;

    /**Id for drawable/media3_icon_queue_next**/
    public static final int media3_icon_queue_next = 0x7f080313;

    /**Id for drawable/media3_icon_queue_remove**/
    public static final int media3_icon_queue_remove = 0x7f080314;

    /**Id for drawable/media3_icon_radio**/
    public static final int media3_icon_radio = 0x7f080315;

    /**Id for drawable/media3_icon_repeat_all**/
    public static final int media3_icon_repeat_all = 0x7f080316;

    /**Id for drawable/media3_icon_repeat_off**/
    public static final int media3_icon_repeat_off = 0x7f080317;

    /**Id for drawable/media3_icon_repeat_one**/
    public static final int media3_icon_repeat_one = 0x7f080318;

    /**Id for drawable/media3_icon_rewind**/
    public static final int media3_icon_rewind = 0x7f080319;

    /**Id for drawable/media3_icon_settings**/
    public static final int media3_icon_settings = 0x7f08031a;

    /**Id for drawable/media3_icon_share**/
    public static final int media3_icon_share = 0x7f08031b;

    /**Id for drawable/media3_icon_shuffle_off**/
    public static final int media3_icon_shuffle_off = 0x7f08031c;

    /**Id for drawable/media3_icon_shuffle_on**/
    public static final int media3_icon_shuffle_on = 0x7f08031d;

    /**Id for drawable/media3_icon_shuffle_star**/
    public static final int media3_icon_shuffle_star = 0x7f08031e;

    /**Id for drawable/media3_icon_signal**/
    public static final int media3_icon_signal = 0x7f08031f;

    /**Id for drawable/media3_icon_skip_back**/
    public static final int media3_icon_skip_back = 0x7f080320;

    /**Id for drawable/media3_icon_skip_back_10**/
    public static final int media3_icon_skip_back_10 = 0x7f080321;

    /**Id for drawable/media3_icon_skip_back_15**/
    public static final int media3_icon_skip_back_15 = 0x7f080322;

    /**Id for drawable/media3_icon_skip_back_30**/
    public static final int media3_icon_skip_back_30 = 0x7f080323;

    /**Id for drawable/media3_icon_skip_back_5**/
    public static final int media3_icon_skip_back_5 = 0x7f080324;

    /**Id for drawable/media3_icon_skip_forward**/
    public static final int media3_icon_skip_forward = 0x7f080325;

    /**Id for drawable/media3_icon_skip_forward_10**/
    public static final int media3_icon_skip_forward_10 = 0x7f080326;

    /**Id for drawable/media3_icon_skip_forward_15**/
    public static final int media3_icon_skip_forward_15 = 0x7f080327;

    /**Id for drawable/media3_icon_skip_forward_30**/
    public static final int media3_icon_skip_forward_30 = 0x7f080328;

    /**Id for drawable/media3_icon_skip_forward_5**/
    public static final int media3_icon_skip_forward_5 = 0x7f080329;

    /**Id for drawable/media3_icon_star_filled**/
    public static final int media3_icon_star_filled = 0x7f08032a;

    /**Id for drawable/media3_icon_star_unfilled**/
    public static final int media3_icon_star_unfilled = 0x7f08032b;

    /**Id for drawable/media3_icon_stop**/
    public static final int media3_icon_stop = 0x7f08032c;

    /**Id for drawable/media3_icon_subtitles**/
    public static final int media3_icon_subtitles = 0x7f08032d;

    /**Id for drawable/media3_icon_subtitles_off**/
    public static final int media3_icon_subtitles_off = 0x7f08032e;

    /**Id for drawable/media3_icon_sync**/
    public static final int media3_icon_sync = 0x7f08032f;

    /**Id for drawable/media3_icon_thumb_down_filled**/
    public static final int media3_icon_thumb_down_filled = 0x7f080330;

    /**Id for drawable/media3_icon_thumb_down_unfilled**/
    public static final int media3_icon_thumb_down_unfilled = 0x7f080331;

    /**Id for drawable/media3_icon_thumb_up_filled**/
    public static final int media3_icon_thumb_up_filled = 0x7f080332;

    /**Id for drawable/media3_icon_thumb_up_unfilled**/
    public static final int media3_icon_thumb_up_unfilled = 0x7f080333;

    /**Id for drawable/media3_icon_volume_down**/
    public static final int media3_icon_volume_down = 0x7f080334;

    /**Id for drawable/media3_icon_volume_off**/
    public static final int media3_icon_volume_off = 0x7f080335;

    /**Id for drawable/media3_icon_volume_up**/
    public static final int media3_icon_volume_up = 0x7f080336;

    /**Id for drawable/media3_notification_small_icon**/
    public static final int media3_notification_small_icon = 0x7f080337;

    /**Id for drawable/media_session_service_notification_ic_music_note**/
    public static final int media_session_service_notification_ic_music_note = 0x7f080338;

    /**Id for drawable/moreinfo_arrow**/
    public static final int moreinfo_arrow = 0x7f080343;

    /**Id for drawable/moreinfo_arrow_pressed**/
    public static final int moreinfo_arrow_pressed = 0x7f080344;

    /**Id for drawable/mr_button_connected_dark**/
    public static final int mr_button_connected_dark = 0x7f080345;

    /**Id for drawable/mr_button_connected_light**/
    public static final int mr_button_connected_light = 0x7f080346;

    /**Id for drawable/mr_button_connecting_dark**/
    public static final int mr_button_connecting_dark = 0x7f080347;

    /**Id for drawable/mr_button_connecting_light**/
    public static final int mr_button_connecting_light = 0x7f080348;

    /**Id for drawable/mr_button_dark**/
    public static final int mr_button_dark = 0x7f080349;

    /**Id for drawable/mr_button_dark_static**/
    public static final int mr_button_dark_static = 0x7f08034a;

    /**Id for drawable/mr_button_light**/
    public static final int mr_button_light = 0x7f08034b;

    /**Id for drawable/mr_button_light_static**/
    public static final int mr_button_light_static = 0x7f08034c;

    /**Id for drawable/mr_cast_checkbox**/
    public static final int mr_cast_checkbox = 0x7f08034d;

    /**Id for drawable/mr_cast_group_seekbar_track**/
    public static final int mr_cast_group_seekbar_track = 0x7f08034e;

    /**Id for drawable/mr_cast_mute_button**/
    public static final int mr_cast_mute_button = 0x7f08034f;

    /**Id for drawable/mr_cast_route_seekbar_track**/
    public static final int mr_cast_route_seekbar_track = 0x7f080350;

    /**Id for drawable/mr_cast_stop**/
    public static final int mr_cast_stop = 0x7f080351;

    /**Id for drawable/mr_cast_thumb**/
    public static final int mr_cast_thumb = 0x7f080352;

    /**Id for drawable/mr_dialog_close_dark**/
    public static final int mr_dialog_close_dark = 0x7f080353;

    /**Id for drawable/mr_dialog_close_light**/
    public static final int mr_dialog_close_light = 0x7f080354;

    /**Id for drawable/mr_dialog_material_background_dark**/
    public static final int mr_dialog_material_background_dark = 0x7f080355;

    /**Id for drawable/mr_dialog_material_background_light**/
    public static final int mr_dialog_material_background_light = 0x7f080356;

    /**Id for drawable/mr_group_collapse**/
    public static final int mr_group_collapse = 0x7f080357;

    /**Id for drawable/mr_group_expand**/
    public static final int mr_group_expand = 0x7f080358;

    /**Id for drawable/mr_media_pause_dark**/
    public static final int mr_media_pause_dark = 0x7f080359;

    /**Id for drawable/mr_media_pause_light**/
    public static final int mr_media_pause_light = 0x7f08035a;

    /**Id for drawable/mr_media_play_dark**/
    public static final int mr_media_play_dark = 0x7f08035b;

    /**Id for drawable/mr_media_play_light**/
    public static final int mr_media_play_light = 0x7f08035c;

    /**Id for drawable/mr_media_stop_dark**/
    public static final int mr_media_stop_dark = 0x7f08035d;

    /**Id for drawable/mr_media_stop_light**/
    public static final int mr_media_stop_light = 0x7f08035e;

    /**Id for drawable/mr_vol_type_audiotrack_dark**/
    public static final int mr_vol_type_audiotrack_dark = 0x7f08035f;

    /**Id for drawable/mr_vol_type_audiotrack_light**/
    public static final int mr_vol_type_audiotrack_light = 0x7f080360;

    /**Id for drawable/mrb_star_border_icon_black_36dp**/
    public static final int mrb_star_border_icon_black_36dp = 0x7f080361;

    /**Id for drawable/mrb_star_icon_black_36dp**/
    public static final int mrb_star_icon_black_36dp = 0x7f080362;

    /**Id for drawable/mtrl_bottomsheet_drag_handle**/
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080363;

    /**Id for drawable/mtrl_checkbox_button**/
    public static final int mtrl_checkbox_button = 0x7f080364;

    /**Id for drawable/mtrl_checkbox_button_checked_unchecked**/
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080365;

    /**Id for drawable/mtrl_checkbox_button_icon**/
    public static final int mtrl_checkbox_button_icon = 0x7f080366;

    /**Id for drawable/mtrl_checkbox_button_icon_checked_indeterminate**/
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080367;

    /**Id for drawable/mtrl_checkbox_button_icon_checked_unchecked**/
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080368;

    /**Id for drawable/mtrl_checkbox_button_icon_indeterminate_checked**/
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080369;

    /**Id for drawable/mtrl_checkbox_button_icon_indeterminate_unchecked**/
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08036a;

    /**Id for drawable/mtrl_checkbox_button_icon_unchecked_checked**/
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08036b;

    /**Id for drawable/mtrl_checkbox_button_icon_unchecked_indeterminate**/
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08036c;

    /**Id for drawable/mtrl_checkbox_button_unchecked_checked**/
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08036d;

    /**Id for drawable/mtrl_dialog_background**/
    public static final int mtrl_dialog_background = 0x7f08036e;

    /**Id for drawable/mtrl_dropdown_arrow**/
    public static final int mtrl_dropdown_arrow = 0x7f08036f;

    /**Id for drawable/mtrl_ic_arrow_drop_down**/
    public static final int mtrl_ic_arrow_drop_down = 0x7f080370;

    /**Id for drawable/mtrl_ic_arrow_drop_up**/
    public static final int mtrl_ic_arrow_drop_up = 0x7f080371;

    /**Id for drawable/mtrl_ic_cancel**/
    public static final int mtrl_ic_cancel = 0x7f080372;

    /**Id for drawable/mtrl_ic_check_mark**/
    public static final int mtrl_ic_check_mark = 0x7f080373;

    /**Id for drawable/mtrl_ic_checkbox_checked**/
    public static final int mtrl_ic_checkbox_checked = 0x7f080374;

    /**Id for drawable/mtrl_ic_checkbox_unchecked**/
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080375;

    /**Id for drawable/mtrl_ic_error**/
    public static final int mtrl_ic_error = 0x7f080376;

    /**Id for drawable/mtrl_ic_indeterminate**/
    public static final int mtrl_ic_indeterminate = 0x7f080377;

    /**Id for drawable/mtrl_navigation_bar_item_background**/
    public static final int mtrl_navigation_bar_item_background = 0x7f080378;

    /**Id for drawable/mtrl_popupmenu_background**/
    public static final int mtrl_popupmenu_background = 0x7f080379;

    /**Id for drawable/mtrl_popupmenu_background_overlay**/
    public static final int mtrl_popupmenu_background_overlay = 0x7f08037a;

    /**Id for drawable/mtrl_switch_thumb**/
    public static final int mtrl_switch_thumb = 0x7f08037b;

    /**Id for drawable/mtrl_switch_thumb_checked**/
    public static final int mtrl_switch_thumb_checked = 0x7f08037c;

    /**Id for drawable/mtrl_switch_thumb_checked_pressed**/
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f08037d;

    /**Id for drawable/mtrl_switch_thumb_checked_unchecked**/
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08037e;

    /**Id for drawable/mtrl_switch_thumb_pressed**/
    public static final int mtrl_switch_thumb_pressed = 0x7f08037f;

    /**Id for drawable/mtrl_switch_thumb_pressed_checked**/
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080380;

    /**Id for drawable/mtrl_switch_thumb_pressed_unchecked**/
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080381;

    /**Id for drawable/mtrl_switch_thumb_unchecked**/
    public static final int mtrl_switch_thumb_unchecked = 0x7f080382;

    /**Id for drawable/mtrl_switch_thumb_unchecked_checked**/
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080383;

    /**Id for drawable/mtrl_switch_thumb_unchecked_pressed**/
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080384;

    /**Id for drawable/mtrl_switch_track**/
    public static final int mtrl_switch_track = 0x7f080385;

    /**Id for drawable/mtrl_switch_track_decoration**/
    public static final int mtrl_switch_track_decoration = 0x7f080386;

    /**Id for drawable/mtrl_tabs_default_indicator**/
    public static final int mtrl_tabs_default_indicator = 0x7f080387;

    /**Id for drawable/navigation_empty_icon**/
    public static final int navigation_empty_icon = 0x7f080388;

    /**Id for drawable/navto_small**/
    public static final int navto_small = 0x7f080389;

    /**Id for drawable/next**/
    public static final int next = 0x7f08038a;

    /**Id for drawable/not_started_circle_filled_24**/
    public static final int not_started_circle_filled_24 = 0x7f08038b;

    /**Id for drawable/notification_action_background**/
    public static final int notification_action_background = 0x7f08038c;

    /**Id for drawable/notification_bg**/
    public static final int notification_bg = 0x7f08038d;

    /**Id for drawable/notification_bg_low**/
    public static final int notification_bg_low = 0x7f08038e;

    /**Id for drawable/notification_bg_low_normal**/
    public static final int notification_bg_low_normal = 0x7f08038f;

    /**Id for drawable/notification_bg_low_pressed**/
    public static final int notification_bg_low_pressed = 0x7f080390;

    /**Id for drawable/notification_bg_normal**/
    public static final int notification_bg_normal = 0x7f080391;

    /**Id for drawable/notification_bg_normal_pressed**/
    public static final int notification_bg_normal_pressed = 0x7f080392;

    /**Id for drawable/notification_icon_background**/
    public static final int notification_icon_background = 0x7f080393;

    /**Id for drawable/notification_template_icon_bg**/
    public static final int notification_template_icon_bg = 0x7f080394;

    /**Id for drawable/notification_template_icon_low_bg**/
    public static final int notification_template_icon_low_bg = 0x7f080395;

    /**Id for drawable/notification_tile_bg**/
    public static final int notification_tile_bg = 0x7f080396;

    /**Id for drawable/notify_panel_notification_icon_bg**/
    public static final int notify_panel_notification_icon_bg = 0x7f080397;

    /**Id for drawable/ok_circle_pin_24**/
    public static final int ok_circle_pin_24 = 0x7f080398;

    /**Id for drawable/osm_ic_center_map**/
    public static final int osm_ic_center_map = 0x7f080399;

    /**Id for drawable/osm_ic_follow_me**/
    public static final int osm_ic_follow_me = 0x7f08039a;

    /**Id for drawable/osm_ic_follow_me_on**/
    public static final int osm_ic_follow_me_on = 0x7f08039b;

    /**Id for drawable/osm_ic_ic_map_ortho**/
    public static final int osm_ic_ic_map_ortho = 0x7f08039c;

    /**Id for drawable/outline_add_24**/
    public static final int outline_add_24 = 0x7f08039d;

    /**Id for drawable/pause_circle_filled_24**/
    public static final int pause_circle_filled_24 = 0x7f0803a3;

    /**Id for drawable/permissionx_default_dialog_bg**/
    public static final int permissionx_default_dialog_bg = 0x7f0803a4;

    /**Id for drawable/permissionx_ic_alert**/
    public static final int permissionx_ic_alert = 0x7f0803a5;

    /**Id for drawable/permissionx_ic_install**/
    public static final int permissionx_ic_install = 0x7f0803a6;

    /**Id for drawable/permissionx_ic_notification**/
    public static final int permissionx_ic_notification = 0x7f0803a7;

    /**Id for drawable/permissionx_ic_setting**/
    public static final int permissionx_ic_setting = 0x7f0803a8;

    /**Id for drawable/person**/
    public static final int person = 0x7f0803a9;

    /**Id for drawable/picture_ic_camera**/
    public static final int picture_ic_camera = 0x7f0803aa;

    /**Id for drawable/picture_ic_flash_auto**/
    public static final int picture_ic_flash_auto = 0x7f0803ab;

    /**Id for drawable/picture_ic_flash_off**/
    public static final int picture_ic_flash_off = 0x7f0803ac;

    /**Id for drawable/picture_ic_flash_on**/
    public static final int picture_ic_flash_on = 0x7f0803ad;

    /**Id for drawable/picture_icon_camera**/
    public static final int picture_icon_camera = 0x7f0803ae;

    /**Id for drawable/picture_icon_close**/
    public static final int picture_icon_close = 0x7f0803af;

    /**Id for drawable/picture_icon_placeholder**/
    public static final int picture_icon_placeholder = 0x7f0803b0;

    /**Id for drawable/picture_icon_shadow_bg**/
    public static final int picture_icon_shadow_bg = 0x7f0803b1;

    /**Id for drawable/picture_icon_video**/
    public static final int picture_icon_video = 0x7f0803b2;

    /**Id for drawable/picture_image_placeholder**/
    public static final int picture_image_placeholder = 0x7f0803b3;

    /**Id for drawable/place_holder_animation**/
    public static final int place_holder_animation = 0x7f0803b4;

    /**Id for drawable/previous**/
    public static final int previous = 0x7f0803b8;

    /**Id for drawable/ps_album_bg**/
    public static final int ps_album_bg = 0x7f0803b9;

    /**Id for drawable/ps_anim_progress**/
    public static final int ps_anim_progress = 0x7f0803ba;

    /**Id for drawable/ps_audio_placeholder**/
    public static final int ps_audio_placeholder = 0x7f0803bb;

    /**Id for drawable/ps_btn_left_bottom_selector**/
    public static final int ps_btn_left_bottom_selector = 0x7f0803bc;

    /**Id for drawable/ps_btn_left_normal**/
    public static final int ps_btn_left_normal = 0x7f0803bd;

    /**Id for drawable/ps_btn_left_select**/
    public static final int ps_btn_left_select = 0x7f0803be;

    /**Id for drawable/ps_btn_right_bottom_selector**/
    public static final int ps_btn_right_bottom_selector = 0x7f0803bf;

    /**Id for drawable/ps_btn_right_normal**/
    public static final int ps_btn_right_normal = 0x7f0803c0;

    /**Id for drawable/ps_btn_right_select**/
    public static final int ps_btn_right_select = 0x7f0803c1;

    /**Id for drawable/ps_btn_selector**/
    public static final int ps_btn_selector = 0x7f0803c2;

    /**Id for drawable/ps_cancel_default_bg**/
    public static final int ps_cancel_default_bg = 0x7f0803c3;

    /**Id for drawable/ps_checkbox_selector**/
    public static final int ps_checkbox_selector = 0x7f0803c4;

    /**Id for drawable/ps_default_num_oval_normal**/
    public static final int ps_default_num_oval_normal = 0x7f0803c5;

    /**Id for drawable/ps_default_num_oval_selected**/
    public static final int ps_default_num_oval_selected = 0x7f0803c6;

    /**Id for drawable/ps_default_num_selector**/
    public static final int ps_default_num_selector = 0x7f0803c7;

    /**Id for drawable/ps_demo_blue_num_normal**/
    public static final int ps_demo_blue_num_normal = 0x7f0803c8;

    /**Id for drawable/ps_demo_blue_num_selected**/
    public static final int ps_demo_blue_num_selected = 0x7f0803c9;

    /**Id for drawable/ps_demo_blue_num_selector**/
    public static final int ps_demo_blue_num_selector = 0x7f0803ca;

    /**Id for drawable/ps_demo_custom_selector**/
    public static final int ps_demo_custom_selector = 0x7f0803cb;

    /**Id for drawable/ps_demo_only_album_bg**/
    public static final int ps_demo_only_album_bg = 0x7f0803cc;

    /**Id for drawable/ps_demo_permission_desc_bg**/
    public static final int ps_demo_permission_desc_bg = 0x7f0803cd;

    /**Id for drawable/ps_demo_preview_blue_num_selected**/
    public static final int ps_demo_preview_blue_num_selected = 0x7f0803ce;

    /**Id for drawable/ps_demo_preview_blue_num_selector**/
    public static final int ps_demo_preview_blue_num_selector = 0x7f0803cf;

    /**Id for drawable/ps_demo_preview_grey_oval_normal**/
    public static final int ps_demo_preview_grey_oval_normal = 0x7f0803d0;

    /**Id for drawable/ps_demo_transparent_bg**/
    public static final int ps_demo_transparent_bg = 0x7f0803d1;

    /**Id for drawable/ps_demo_white_preview_selector**/
    public static final int ps_demo_white_preview_selector = 0x7f0803d2;

    /**Id for drawable/ps_dialog_loading_bg**/
    public static final int ps_dialog_loading_bg = 0x7f0803d3;

    /**Id for drawable/ps_dialog_shadow**/
    public static final int ps_dialog_shadow = 0x7f0803d4;

    /**Id for drawable/ps_gif_tag**/
    public static final int ps_gif_tag = 0x7f0803d5;

    /**Id for drawable/ps_ic_audio**/
    public static final int ps_ic_audio = 0x7f0803d6;

    /**Id for drawable/ps_ic_audio_placeholder**/
    public static final int ps_ic_audio_placeholder = 0x7f0803d7;

    /**Id for drawable/ps_ic_audio_play**/
    public static final int ps_ic_audio_play = 0x7f0803d8;

    /**Id for drawable/ps_ic_audio_play_cover**/
    public static final int ps_ic_audio_play_cover = 0x7f0803d9;

    /**Id for drawable/ps_ic_audio_stop**/
    public static final int ps_ic_audio_stop = 0x7f0803da;

    /**Id for drawable/ps_ic_back**/
    public static final int ps_ic_back = 0x7f0803db;

    /**Id for drawable/ps_ic_black_back**/
    public static final int ps_ic_black_back = 0x7f0803dc;

    /**Id for drawable/ps_ic_camera**/
    public static final int ps_ic_camera = 0x7f0803dd;

    /**Id for drawable/ps_ic_default_arrow**/
    public static final int ps_ic_default_arrow = 0x7f0803de;

    /**Id for drawable/ps_ic_delete**/
    public static final int ps_ic_delete = 0x7f0803df;

    /**Id for drawable/ps_ic_editor**/
    public static final int ps_ic_editor = 0x7f0803e0;

    /**Id for drawable/ps_ic_fast_play**/
    public static final int ps_ic_fast_play = 0x7f0803e1;

    /**Id for drawable/ps_ic_grey_arrow**/
    public static final int ps_ic_grey_arrow = 0x7f0803e2;

    /**Id for drawable/ps_ic_no_data**/
    public static final int ps_ic_no_data = 0x7f0803e3;

    /**Id for drawable/ps_ic_normal**/
    public static final int ps_ic_normal = 0x7f0803e4;

    /**Id for drawable/ps_ic_normal_back**/
    public static final int ps_ic_normal_back = 0x7f0803e5;

    /**Id for drawable/ps_ic_placeholder**/
    public static final int ps_ic_placeholder = 0x7f0803e6;

    /**Id for drawable/ps_ic_preview_selected**/
    public static final int ps_ic_preview_selected = 0x7f0803e7;

    /**Id for drawable/ps_ic_progress**/
    public static final int ps_ic_progress = 0x7f0803e8;

    /**Id for drawable/ps_ic_seek_bar_thumb**/
    public static final int ps_ic_seek_bar_thumb = 0x7f0803e9;

    /**Id for drawable/ps_ic_selected**/
    public static final int ps_ic_selected = 0x7f0803ea;

    /**Id for drawable/ps_ic_shadow_bg**/
    public static final int ps_ic_shadow_bg = 0x7f0803eb;

    /**Id for drawable/ps_ic_slow_audio**/
    public static final int ps_ic_slow_audio = 0x7f0803ec;

    /**Id for drawable/ps_ic_trans_1px**/
    public static final int ps_ic_trans_1px = 0x7f0803ed;

    /**Id for drawable/ps_ic_video**/
    public static final int ps_ic_video = 0x7f0803ee;

    /**Id for drawable/ps_ic_video_play**/
    public static final int ps_ic_video_play = 0x7f0803ef;

    /**Id for drawable/ps_image_placeholder**/
    public static final int ps_image_placeholder = 0x7f0803f0;

    /**Id for drawable/ps_item_select_bg**/
    public static final int ps_item_select_bg = 0x7f0803f1;

    /**Id for drawable/ps_layer_progress**/
    public static final int ps_layer_progress = 0x7f0803f2;

    /**Id for drawable/ps_num_oval**/
    public static final int ps_num_oval = 0x7f0803f3;

    /**Id for drawable/ps_orange_oval**/
    public static final int ps_orange_oval = 0x7f0803f4;

    /**Id for drawable/ps_original_checkbox**/
    public static final int ps_original_checkbox = 0x7f0803f5;

    /**Id for drawable/ps_original_wechat_normal**/
    public static final int ps_original_wechat_normal = 0x7f0803f6;

    /**Id for drawable/ps_original_wechat_selected**/
    public static final int ps_original_wechat_selected = 0x7f0803f7;

    /**Id for drawable/ps_preview_checkbox_selector**/
    public static final int ps_preview_checkbox_selector = 0x7f0803f8;

    /**Id for drawable/ps_preview_gallery_bg**/
    public static final int ps_preview_gallery_bg = 0x7f0803f9;

    /**Id for drawable/ps_preview_gallery_frame**/
    public static final int ps_preview_gallery_frame = 0x7f0803fa;

    /**Id for drawable/ps_seek_bar_thumb_normal**/
    public static final int ps_seek_bar_thumb_normal = 0x7f0803fb;

    /**Id for drawable/ps_seek_bar_thumb_pressed**/
    public static final int ps_seek_bar_thumb_pressed = 0x7f0803fc;

    /**Id for drawable/ps_select_check**/
    public static final int ps_select_check = 0x7f0803fd;

    /**Id for drawable/ps_select_complete_bg**/
    public static final int ps_select_complete_bg = 0x7f0803fe;

    /**Id for drawable/ps_select_complete_normal_bg**/
    public static final int ps_select_complete_normal_bg = 0x7f0803ff;

    /**Id for drawable/ps_transparent_space**/
    public static final int ps_transparent_space = 0x7f080400;

    /**Id for drawable/ps_view_normal**/
    public static final int ps_view_normal = 0x7f080401;

    /**Id for drawable/ps_view_press**/
    public static final int ps_view_press = 0x7f080402;

    /**Id for drawable/quantum_ic_art_track_grey600_48**/
    public static final int quantum_ic_art_track_grey600_48 = 0x7f080403;

    /**Id for drawable/quantum_ic_bigtop_updates_white_24**/
    public static final int quantum_ic_bigtop_updates_white_24 = 0x7f080404;

    /**Id for drawable/quantum_ic_cast_connected_white_24**/
    public static final int quantum_ic_cast_connected_white_24 = 0x7f080405;

    /**Id for drawable/quantum_ic_cast_white_36**/
    public static final int quantum_ic_cast_white_36 = 0x7f080406;

    /**Id for drawable/quantum_ic_clear_white_24**/
    public static final int quantum_ic_clear_white_24 = 0x7f080407;

    /**Id for drawable/quantum_ic_closed_caption_grey600_36**/
    public static final int quantum_ic_closed_caption_grey600_36 = 0x7f080408;

    /**Id for drawable/quantum_ic_closed_caption_white_36**/
    public static final int quantum_ic_closed_caption_white_36 = 0x7f080409;

    /**Id for drawable/quantum_ic_forward_10_white_24**/
    public static final int quantum_ic_forward_10_white_24 = 0x7f08040a;

    /**Id for drawable/quantum_ic_forward_30_grey600_36**/
    public static final int quantum_ic_forward_30_grey600_36 = 0x7f08040b;

    /**Id for drawable/quantum_ic_forward_30_white_24**/
    public static final int quantum_ic_forward_30_white_24 = 0x7f08040c;

    /**Id for drawable/quantum_ic_forward_30_white_36**/
    public static final int quantum_ic_forward_30_white_36 = 0x7f08040d;

    /**Id for drawable/quantum_ic_keyboard_arrow_down_white_36**/
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f08040e;

    /**Id for drawable/quantum_ic_pause_circle_filled_grey600_36**/
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f08040f;

    /**Id for drawable/quantum_ic_pause_circle_filled_white_36**/
    public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f080410;

    /**Id for drawable/quantum_ic_pause_grey600_36**/
    public static final int quantum_ic_pause_grey600_36 = 0x7f080411;

    /**Id for drawable/quantum_ic_pause_grey600_48**/
    public static final int quantum_ic_pause_grey600_48 = 0x7f080412;

    /**Id for drawable/quantum_ic_pause_white_24**/
    public static final int quantum_ic_pause_white_24 = 0x7f080413;

    /**Id for drawable/quantum_ic_play_arrow_grey600_36**/
    public static final int quantum_ic_play_arrow_grey600_36 = 0x7f080414;

    /**Id for drawable/quantum_ic_play_arrow_grey600_48**/
    public static final int quantum_ic_play_arrow_grey600_48 = 0x7f080415;

    /**Id for drawable/quantum_ic_play_arrow_white_24**/
    public static final int quantum_ic_play_arrow_white_24 = 0x7f080416;

    /**Id for drawable/quantum_ic_play_circle_filled_grey600_36**/
    public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f080417;

    /**Id for drawable/quantum_ic_play_circle_filled_white_36**/
    public static final int quantum_ic_play_circle_filled_white_36 = 0x7f080418;

    /**Id for drawable/quantum_ic_refresh_white_24**/
    public static final int quantum_ic_refresh_white_24 = 0x7f080419;

    /**Id for drawable/quantum_ic_replay_10_white_24**/
    public static final int quantum_ic_replay_10_white_24 = 0x7f08041a;

    /**Id for drawable/quantum_ic_replay_30_grey600_36**/
    public static final int quantum_ic_replay_30_grey600_36 = 0x7f08041b;

    /**Id for drawable/quantum_ic_replay_30_white_24**/
    public static final int quantum_ic_replay_30_white_24 = 0x7f08041c;

    /**Id for drawable/quantum_ic_replay_30_white_36**/
    public static final int quantum_ic_replay_30_white_36 = 0x7f08041d;

    /**Id for drawable/quantum_ic_replay_white_24**/
    public static final int quantum_ic_replay_white_24 = 0x7f08041e;

    /**Id for drawable/quantum_ic_skip_next_grey600_36**/
    public static final int quantum_ic_skip_next_grey600_36 = 0x7f08041f;

    /**Id for drawable/quantum_ic_skip_next_white_24**/
    public static final int quantum_ic_skip_next_white_24 = 0x7f080420;

    /**Id for drawable/quantum_ic_skip_next_white_36**/
    public static final int quantum_ic_skip_next_white_36 = 0x7f080421;

    /**Id for drawable/quantum_ic_skip_previous_grey600_36**/
    public static final int quantum_ic_skip_previous_grey600_36 = 0x7f080422;

    /**Id for drawable/quantum_ic_skip_previous_white_24**/
    public static final int quantum_ic_skip_previous_white_24 = 0x7f080423;

    /**Id for drawable/quantum_ic_skip_previous_white_36**/
    public static final int quantum_ic_skip_previous_white_36 = 0x7f080424;

    /**Id for drawable/quantum_ic_stop_grey600_36**/
    public static final int quantum_ic_stop_grey600_36 = 0x7f080425;

    /**Id for drawable/quantum_ic_stop_grey600_48**/
    public static final int quantum_ic_stop_grey600_48 = 0x7f080426;

    /**Id for drawable/quantum_ic_stop_white_24**/
    public static final int quantum_ic_stop_white_24 = 0x7f080427;

    /**Id for drawable/quantum_ic_volume_off_grey600_36**/
    public static final int quantum_ic_volume_off_grey600_36 = 0x7f080428;

    /**Id for drawable/quantum_ic_volume_off_white_36**/
    public static final int quantum_ic_volume_off_white_36 = 0x7f080429;

    /**Id for drawable/quantum_ic_volume_up_grey600_36**/
    public static final int quantum_ic_volume_up_grey600_36 = 0x7f08042a;

    /**Id for drawable/quantum_ic_volume_up_white_36**/
    public static final int quantum_ic_volume_up_white_36 = 0x7f08042b;

    /**Id for drawable/radius_border**/
    public static final int radius_border = 0x7f08042c;

    /**Id for drawable/round_navigation_white_48**/
    public static final int round_navigation_white_48 = 0x7f08042d;

    /**Id for drawable/sc_back**/
    public static final int sc_back = 0x7f08042e;

    /**Id for drawable/sc_btn_bg_normal**/
    public static final int sc_btn_bg_normal = 0x7f08042f;

    /**Id for drawable/sc_btn_bg_selected**/
    public static final int sc_btn_bg_selected = 0x7f080430;

    /**Id for drawable/selector_pickerview_btn**/
    public static final int selector_pickerview_btn = 0x7f080431;

    /**Id for drawable/shape_bottom_green_conner_8dp**/
    public static final int shape_bottom_green_conner_8dp = 0x7f080432;

    /**Id for drawable/shape_bottom_white_conner_8dp**/
    public static final int shape_bottom_white_conner_8dp = 0x7f080433;

    /**Id for drawable/shape_fill_black_conner_8dp**/
    public static final int shape_fill_black_conner_8dp = 0x7f080435;

    /**Id for drawable/shape_fill_gray_c0c4cc_r2**/
    public static final int shape_fill_gray_c0c4cc_r2 = 0x7f080436;

    /**Id for drawable/shape_fill_gray_left_r4**/
    public static final int shape_fill_gray_left_r4 = 0x7f080437;

    /**Id for drawable/shape_fill_green_left_r4**/
    public static final int shape_fill_green_left_r4 = 0x7f080438;

    /**Id for drawable/shape_fill_green_r2**/
    public static final int shape_fill_green_r2 = 0x7f080439;

    /**Id for drawable/shape_fill_green_right_r4**/
    public static final int shape_fill_green_right_r4 = 0x7f08043a;

    /**Id for drawable/shape_fill_green_success_r2**/
    public static final int shape_fill_green_success_r2 = 0x7f08043b;

    /**Id for drawable/shape_fill_white_left_r4**/
    public static final int shape_fill_white_left_r4 = 0x7f08043c;

    /**Id for drawable/shape_fill_white_right_r4**/
    public static final int shape_fill_white_right_r4 = 0x7f08043d;

    /**Id for drawable/shape_gray_conner_4dp**/
    public static final int shape_gray_conner_4dp = 0x7f08043f;

    /**Id for drawable/shape_indicator_bg**/
    public static final int shape_indicator_bg = 0x7f080443;

    /**Id for drawable/shape_search_bg**/
    public static final int shape_search_bg = 0x7f080445;

    /**Id for drawable/shape_white_conner_8dp**/
    public static final int shape_white_conner_8dp = 0x7f080446;

    /**Id for drawable/shape_white_gray_line_conner_2dp**/
    public static final int shape_white_gray_line_conner_2dp = 0x7f080448;

    /**Id for drawable/shape_white_gray_line_conner_4dp**/
    public static final int shape_white_gray_line_conner_4dp = 0x7f080449;

    /**Id for drawable/shape_white_top_conner_20dp**/
    public static final int shape_white_top_conner_20dp = 0x7f08044b;

    /**Id for drawable/sharp_add_black_36**/
    public static final int sharp_add_black_36 = 0x7f08044c;

    /**Id for drawable/sharp_remove_black_36**/
    public static final int sharp_remove_black_36 = 0x7f08044d;

    /**Id for drawable/sw_selector_thumb**/
    public static final int sw_selector_thumb = 0x7f08044e;

    /**Id for drawable/sw_selector_track**/
    public static final int sw_selector_track = 0x7f08044f;

    /**Id for drawable/tab_indicator_green**/
    public static final int tab_indicator_green = 0x7f080450;

    /**Id for drawable/test_level_drawable**/
    public static final int test_level_drawable = 0x7f080451;

    /**Id for drawable/toolbar_shad**/
    public static final int toolbar_shad = 0x7f080452;

    /**Id for drawable/tooltip_frame_dark**/
    public static final int tooltip_frame_dark = 0x7f080453;

    /**Id for drawable/tooltip_frame_light**/
    public static final int tooltip_frame_light = 0x7f080454;

    /**Id for drawable/trans_gray969696_corner_15dp**/
    public static final int trans_gray969696_corner_15dp = 0x7f080455;

    /**Id for drawable/trans_gray_corner_15dp**/
    public static final int trans_gray_corner_15dp = 0x7f080456;

    /**Id for drawable/twotone_navigation_black_48**/
    public static final int twotone_navigation_black_48 = 0x7f080457;

    /**Id for drawable/ucrop_crop**/
    public static final int ucrop_crop = 0x7f080458;

    /**Id for drawable/ucrop_gallery_bg**/
    public static final int ucrop_gallery_bg = 0x7f080459;

    /**Id for drawable/ucrop_gallery_current**/
    public static final int ucrop_gallery_current = 0x7f08045a;

    /**Id for drawable/ucrop_ic_angle**/
    public static final int ucrop_ic_angle = 0x7f08045b;

    /**Id for drawable/ucrop_ic_crop**/
    public static final int ucrop_ic_crop = 0x7f08045c;

    /**Id for drawable/ucrop_ic_crop_unselected**/
    public static final int ucrop_ic_crop_unselected = 0x7f08045d;

    /**Id for drawable/ucrop_ic_cross**/
    public static final int ucrop_ic_cross = 0x7f08045e;

    /**Id for drawable/ucrop_ic_done**/
    public static final int ucrop_ic_done = 0x7f08045f;

    /**Id for drawable/ucrop_ic_next**/
    public static final int ucrop_ic_next = 0x7f080460;

    /**Id for drawable/ucrop_ic_reset**/
    public static final int ucrop_ic_reset = 0x7f080461;

    /**Id for drawable/ucrop_ic_rotate**/
    public static final int ucrop_ic_rotate = 0x7f080462;

    /**Id for drawable/ucrop_ic_rotate_unselected**/
    public static final int ucrop_ic_rotate_unselected = 0x7f080463;

    /**Id for drawable/ucrop_ic_scale**/
    public static final int ucrop_ic_scale = 0x7f080464;

    /**Id for drawable/ucrop_ic_scale_unselected**/
    public static final int ucrop_ic_scale_unselected = 0x7f080465;

    /**Id for drawable/ucrop_rotate**/
    public static final int ucrop_rotate = 0x7f080466;

    /**Id for drawable/ucrop_scale**/
    public static final int ucrop_scale = 0x7f080467;

    /**Id for drawable/ucrop_shadow_upside**/
    public static final int ucrop_shadow_upside = 0x7f080468;

    /**Id for drawable/ucrop_vector_ic_crop**/
    public static final int ucrop_vector_ic_crop = 0x7f080469;

    /**Id for drawable/ucrop_vector_loader**/
    public static final int ucrop_vector_loader = 0x7f08046a;

    /**Id for drawable/ucrop_vector_loader_animated**/
    public static final int ucrop_vector_loader_animated = 0x7f08046b;

    /**Id for drawable/ucrop_wrapper_controls_shape**/
    public static final int ucrop_wrapper_controls_shape = 0x7f08046c;

    /**Id for drawable/unlock**/
    public static final int unlock = 0x7f08046d;

    /**Id for drawable/utils_toast_bg**/
    public static final int utils_toast_bg = 0x7f08046e;

    /**Id for drawable/video_back**/
    public static final int video_back = 0x7f08046f;

    /**Id for drawable/video_backward_icon**/
    public static final int video_backward_icon = 0x7f080470;

    /**Id for drawable/video_brightness_6_white_36dp**/
    public static final int video_brightness_6_white_36dp = 0x7f080471;

    /**Id for drawable/video_click_error_selector**/
    public static final int video_click_error_selector = 0x7f080472;

    /**Id for drawable/video_click_pause_selector**/
    public static final int video_click_pause_selector = 0x7f080473;

    /**Id for drawable/video_click_play_selector**/
    public static final int video_click_play_selector = 0x7f080474;

    /**Id for drawable/video_dialog_progress**/
    public static final int video_dialog_progress = 0x7f080475;

    /**Id for drawable/video_dialog_progress_bg**/
    public static final int video_dialog_progress_bg = 0x7f080476;

    /**Id for drawable/video_enlarge**/
    public static final int video_enlarge = 0x7f080477;

    /**Id for drawable/video_error_normal**/
    public static final int video_error_normal = 0x7f080478;

    /**Id for drawable/video_error_pressed**/
    public static final int video_error_pressed = 0x7f080479;

    /**Id for drawable/video_forward_icon**/
    public static final int video_forward_icon = 0x7f08047a;

    /**Id for drawable/video_jump_btn_bg**/
    public static final int video_jump_btn_bg = 0x7f08047b;

    /**Id for drawable/video_loading**/
    public static final int video_loading = 0x7f08047c;

    /**Id for drawable/video_loading_bg**/
    public static final int video_loading_bg = 0x7f08047d;

    /**Id for drawable/video_pause_normal**/
    public static final int video_pause_normal = 0x7f08047e;

    /**Id for drawable/video_pause_pressed**/
    public static final int video_pause_pressed = 0x7f08047f;

    /**Id for drawable/video_play_normal**/
    public static final int video_play_normal = 0x7f080480;

    /**Id for drawable/video_play_pressed**/
    public static final int video_play_pressed = 0x7f080481;

    /**Id for drawable/video_progress**/
    public static final int video_progress = 0x7f080482;

    /**Id for drawable/video_seek_progress**/
    public static final int video_seek_progress = 0x7f080483;

    /**Id for drawable/video_seek_progress_green**/
    public static final int video_seek_progress_green = 0x7f080484;

    /**Id for drawable/video_seek_thumb**/
    public static final int video_seek_thumb = 0x7f080485;

    /**Id for drawable/video_seek_thumb_green**/
    public static final int video_seek_thumb_green = 0x7f080486;

    /**Id for drawable/video_seek_thumb_normal**/
    public static final int video_seek_thumb_normal = 0x7f080487;

    /**Id for drawable/video_seek_thumb_normal_green**/
    public static final int video_seek_thumb_normal_green = 0x7f080488;

    /**Id for drawable/video_seek_thumb_pressed**/
    public static final int video_seek_thumb_pressed = 0x7f080489;

    /**Id for drawable/video_shrink**/
    public static final int video_shrink = 0x7f08048a;

    /**Id for drawable/video_small_close**/
    public static final int video_small_close = 0x7f08048b;

    /**Id for drawable/video_title_bg**/
    public static final int video_title_bg = 0x7f08048c;

    /**Id for drawable/video_volume_icon**/
    public static final int video_volume_icon = 0x7f08048d;

    /**Id for drawable/video_volume_progress_bg**/
    public static final int video_volume_progress_bg = 0x7f08048e;

    /**Id for drawable/work_arrow_drop_down_green_8**/
    public static final int work_arrow_drop_down_green_8 = 0x7f08048f;

    /**Id for drawable/work_field_radio_button_selector**/
    public static final int work_field_radio_button_selector = 0x7f080497;

    /**Id for drawable/work_task_status_done_shape**/
    public static final int work_task_status_done_shape = 0x7f0804b1;

    /**Id for drawable/work_task_status_end_shape**/
    public static final int work_task_status_end_shape = 0x7f0804b2;

    /**Id for drawable/work_task_status_undo_shape**/
    public static final int work_task_status_undo_shape = 0x7f0804b3;

    /**Id for drawable/work_task_status_unrelease_shape**/
    public static final int work_task_status_unrelease_shape = 0x7f0804b4;

    /**Id for drawable/zoom_in**/
    public static final int zoom_in = 0x7f0804b6;

    /**Id for drawable/zoom_out**/
    public static final int zoom_out = 0x7f0804b7;

}
