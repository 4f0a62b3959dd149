/*
 * Maps each mipmap resource name of this module to its int resource ID, and every field is marked
 * @DrawableRes so lint can check that the value only reaches parameters that expect a drawable
 * resource ID. Callers read a field through the class name and pass the int to Android APIs that
 * resolve it against the app's Resources, such as ImageView.setImageResource or
 * ContextCompat.getDrawable. The class holds no state and has no methods, so no call order
 * applies. Down the file the values only rise, from 2131755020 to 2131755529, and they stay below
 * every ID in the plurals, raw and xml classes of this package.
 */
package com.dravivia.module_map;

import androidx.annotation.DrawableRes;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; it serves only as a holder of constants read through the class name.
 */
public final class R$mipmap {

      /**
       * Every field here is static final and set from an int literal, which makes it a
       * compile-time constant. The Java compiler copies the number itself into each class that
       * reads the field, so a changed value reaches those classes only when they are recompiled as
       * well. The same property lets these fields serve as switch case labels, and because no two
       * values in this class are equal, a switch built from them cannot fail with a duplicate
       * label.
       */
      @DrawableRes
      public static final int appointment_icon_eventhd = 2131755020;

      @DrawableRes
      public static final int appointment_icon_expert = 2131755021;

      @DrawableRes
      public static final int appointment_icon_order = 2131755022;

      @DrawableRes
      public static final int appointment_icon_volunteer = 2131755023;

      /**
       * The values skip from 2131755023 just above to 2131755028 here, so the IDs are not a dense
       * sequence. Adding an offset to a neighbouring field can give a number that no field in this
       * class holds, and resolving such a number throws Resources.NotFoundException if no resource
       * carries it.
       */
      @DrawableRes
      public static final int arrow_down = 2131755028;

      @DrawableRes
      public static final int base_animal_default = 2131755029;

      @DrawableRes
      public static final int base_animal_rugen_default = 2131755030;

      @DrawableRes
      public static final int base_ic_arrows = 2131755031;

      @DrawableRes
      public static final int base_ic_arrows_down = 2131755032;

      @DrawableRes
      public static final int base_ic_arrows_down_gray = 2131755033;

      @DrawableRes
      public static final int base_ic_arrows_left = 2131755034;

      @DrawableRes
      public static final int base_ic_arrows_left_gray = 2131755035;

      @DrawableRes
      public static final int base_ic_arrows_up_gray = 2131755036;

      @DrawableRes
      public static final int base_ic_circle_green_add = 2131755037;

      @DrawableRes
      public static final int base_ic_del_recycling_bucket = 2131755038;

      @DrawableRes
      public static final int base_ic_delete_red = 2131755039;

      @DrawableRes
      public static final int base_ic_edit = 2131755040;

      /**
       * This checked and unchecked pair happens to be adjacent, at 2131755041 and 2131755042, but
       * state pairs elsewhere in the class are not. For example, icon_checkbox_circle is
       * 2131755150 and icon_uncheckbox_circle is 2131755227, 77 apart. Code that switches an image
       * by state should name both fields rather than add 1 to one of them.
       */
      @DrawableRes
      public static final int base_ic_radio_button_checked = 2131755041;

      @DrawableRes
      public static final int base_ic_radio_button_uncheck = 2131755042;

      @DrawableRes
      public static final int base_ic_radio_selected = 2131755043;

      @DrawableRes
      public static final int base_ic_single_checked = 2131755044;

      @DrawableRes
      public static final int base_icon_add_circle_green = 2131755045;

      @DrawableRes
      public static final int base_icon_circle_delete = 2131755046;

      @DrawableRes
      public static final int base_icon_close = 2131755047;

      @DrawableRes
      public static final int base_icon_copy = 2131755048;

      @DrawableRes
      public static final int base_icon_deploymentpoint = 2131755049;

      @DrawableRes
      public static final int base_icon_editor_line_green = 2131755050;

      @DrawableRes
      public static final int base_icon_file = 2131755051;

      @DrawableRes
      public static final int base_icon_filter_black = 2131755052;

      @DrawableRes
      public static final int base_icon_marker_default = 2131755053;

      @DrawableRes
      public static final int base_icon_monitoring = 2131755054;

      @DrawableRes
      public static final int base_icon_picture = 2131755055;

      @DrawableRes
      public static final int base_icon_play = 2131755056;

      @DrawableRes
      public static final int base_icon_sign_point = 2131755057;

      @DrawableRes
      public static final int base_icon_voice_print_monitor = 2131755058;

      /**
       * The twelve base_map_ fields run without a skip from 2131755059 for amphibian to 2131755070
       * for water. The wk_icon_survey_ fields near the end have similar suffixes but hold
       * different values and have a skip inside, so a table that pairs the two series must list
       * each pair by name.
       */
      @DrawableRes
      public static final int base_map_amphibian = 2131755059;

      @DrawableRes
      public static final int base_map_bird = 2131755060;

      @DrawableRes
      public static final int base_map_fish = 2131755061;

      @DrawableRes
      public static final int base_map_form_record = 2131755062;

      @DrawableRes
      public static final int base_map_fungus = 2131755063;

      @DrawableRes
      public static final int base_map_insect = 2131755064;

      @DrawableRes
      public static final int base_map_mammal = 2131755065;

      @DrawableRes
      public static final int base_map_plant = 2131755066;

      @DrawableRes
      public static final int base_map_reptile = 2131755067;

      @DrawableRes
      public static final int base_map_soil = 2131755068;

      @DrawableRes
      public static final int base_map_vege = 2131755069;

      @DrawableRes
      public static final int base_map_water = 2131755070;

      /**
       * Pause comes before play here, at 2131755071 and 2131755072, because values in this class
       * follow name order. The map_icon_pause and map_icon_play fields further down sit three
       * apart, at 2131755303 and 2131755306, so a toggle between them cannot be written as plus or
       * minus one.
       */
      @DrawableRes
      public static final int base_media_icon_pause = 2131755071;

      @DrawableRes
      public static final int base_media_icon_play = 2131755072;

      @DrawableRes
      public static final int base_qr_code = 2131755073;

      @DrawableRes
      public static final int base_record_disaster_disease = 2131755074;

      @DrawableRes
      public static final int base_record_disaster_insect = 2131755075;

      @DrawableRes
      public static final int base_record_disaster_nature = 2131755076;

      @DrawableRes
      public static final int base_record_disaster_species = 2131755077;

      @DrawableRes
      public static final int base_sample_type_dot = 2131755078;

      @DrawableRes
      public static final int base_sample_type_face = 2131755079;

      @DrawableRes
      public static final int base_sample_type_line = 2131755080;

      @DrawableRes
      public static final int base_species_no_picture = 2131755081;

      @DrawableRes
      public static final int base_video_default = 2131755082;

      @DrawableRes
      public static final int base_voice_default = 2131755083;

      /**
       * Another skip: base_voice_default just above is 2131755083 and this field is 2131755093,
       * ten higher. camera_icon_video_red then skips again to 2131755095, so even fields that
       * share a prefix are not always consecutive.
       */
      @DrawableRes
      public static final int camera_icon_pic_yellow = 2131755093;

      @DrawableRes
      public static final int camera_icon_video_red = 2131755095;

      @DrawableRes
      public static final int circle = 2131755101;

      @DrawableRes
      public static final int default_avatar = 2131755102;

      @DrawableRes
      public static final int float_window_set1 = 2131755105;

      @DrawableRes
      public static final int float_window_set2 = 2131755106;

      @DrawableRes
      public static final int huawei_bg_run_permission1 = 2131755109;

      @DrawableRes
      public static final int huawei_bg_run_permission2 = 2131755110;

      /**
       * In this class the ic_ fields come first and hold lower values than the icon_ fields, in
       * line with the underscore sorting before the letter o. This run ends with ic_swds_logo at
       * 2131755133, and icon_ai_recognize follows at 2131755134.
       */
      @DrawableRes
      public static final int ic_arrow_double_left = 2131755111;

      @DrawableRes
      public static final int ic_arrow_double_right = 2131755112;

      @DrawableRes
      public static final int ic_audio = 2131755113;

      @DrawableRes
      public static final int ic_bg_dis_online = 2131755114;

      @DrawableRes
      public static final int ic_bg_online = 2131755115;

      @DrawableRes
      public static final int ic_form_control_checked = 2131755116;

      @DrawableRes
      public static final int ic_form_control_uncheck = 2131755117;

      @DrawableRes
      public static final int ic_jzs_logo = 2131755118;

      @DrawableRes
      public static final int ic_logo = 2131755119;

      @DrawableRes
      public static final int ic_logo_bhsd = 2131755120;

      @DrawableRes
      public static final int ic_logo_btyh = 2131755121;

      @DrawableRes
      public static final int ic_logo_glgs = 2131755122;

      @DrawableRes
      public static final int ic_logo_hnsf = 2131755123;

      @DrawableRes
      public static final int ic_logo_master = 2131755124;

      @DrawableRes
      public static final int ic_logo_nonggang = 2131755125;

      @DrawableRes
      public static final int ic_logo_rugen = 2131755126;

      @DrawableRes
      public static final int ic_proj_form = 2131755128;

      @DrawableRes
      public static final int ic_proj_form2 = 2131755129;

      @DrawableRes
      public static final int ic_shadow_bg = 2131755130;

      @DrawableRes
      public static final int ic_shankou_logo = 2131755131;

      @DrawableRes
      public static final int ic_swds_logo = 2131755133;

      @DrawableRes
      public static final int icon_ai_recognize = 2131755134;

      @DrawableRes
      public static final int icon_all = 2131755135;

      @DrawableRes
      public static final int icon_arrow_left_white = 2131755137;

      @DrawableRes
      public static final int icon_arrow_right_white = 2131755138;

      @DrawableRes
      public static final int icon_arrow_right_white_down = 2131755139;

      @DrawableRes
      public static final int icon_calendar_black = 2131755145;

      @DrawableRes
      public static final int icon_calendar_white = 2131755146;

      @DrawableRes
      public static final int icon_camera_angle_white = 2131755147;

      @DrawableRes
      public static final int icon_checkbox_circle = 2131755150;

      @DrawableRes
      public static final int icon_circle_close_gray = 2131755153;

      @DrawableRes
      public static final int icon_close = 2131755154;

      @DrawableRes
      public static final int icon_close_x = 2131755155;

      @DrawableRes
      public static final int icon_community = 2131755156;

      @DrawableRes
      public static final int icon_community_towns = 2131755157;

      @DrawableRes
      public static final int icon_community_village = 2131755158;

      @DrawableRes
      public static final int icon_copy_black = 2131755160;

      @DrawableRes
      public static final int icon_delete_black = 2131755161;

      @DrawableRes
      public static final int icon_derive_black = 2131755163;

      @DrawableRes
      public static final int icon_dotted_line_green = 2131755165;

      @DrawableRes
      public static final int icon_edit_black = 2131755168;

      @DrawableRes
      public static final int icon_editor_line_white = 2131755169;

      @DrawableRes
      public static final int icon_exit_fullscreen_white = 2131755171;

      @DrawableRes
      public static final int icon_feedback = 2131755172;

      @DrawableRes
      public static final int icon_file = 2131755173;

      @DrawableRes
      public static final int icon_form_audio = 2131755174;

      @DrawableRes
      public static final int icon_form_play = 2131755176;

      @DrawableRes
      public static final int icon_full_white = 2131755177;

      @DrawableRes
      public static final int icon_green_pause = 2131755178;

      @DrawableRes
      public static final int icon_green_play = 2131755179;

      @DrawableRes
      public static final int icon_info_red = 2131755180;

      @DrawableRes
      public static final int icon_light_off_white = 2131755182;

      @DrawableRes
      public static final int icon_listmode_black = 2131755183;

      @DrawableRes
      public static final int icon_location_green = 2131755184;

      /**
       * Several fields have community in their names: icon_community is 2131755156,
       * icon_map_community 2131755185, map_icon_community 2131755285 and wk_icon_community
       * 2131755429. Each is a separate ID, so putting one field in place of another in a caller
       * changes which resource is loaded, even when the names look alike.
       */
      @DrawableRes
      public static final int icon_map_community = 2131755185;

      @DrawableRes
      public static final int icon_map_community_towns = 2131755186;

      @DrawableRes
      public static final int icon_map_community_village = 2131755187;

      @DrawableRes
      public static final int icon_mapmode_black = 2131755188;

      @DrawableRes
      public static final int icon_mapsign_bg = 2131755189;

      @DrawableRes
      public static final int icon_mapsign_bg_yellow = 2131755190;

      @DrawableRes
      public static final int icon_mbs_connect_result_fail = 2131755191;

      @DrawableRes
      public static final int icon_mbs_connect_result_success = 2131755192;

      @DrawableRes
      public static final int icon_micro_station_connect = 2131755193;

      @DrawableRes
      public static final int icon_micro_station_online = 2131755194;

      @DrawableRes
      public static final int icon_micro_station_unconnect = 2131755195;

      @DrawableRes
      public static final int icon_pagedisplays_black = 2131755196;

      @DrawableRes
      public static final int icon_paly_line_red = 2131755197;

      @DrawableRes
      public static final int icon_paly_line_white = 2131755198;

      @DrawableRes
      public static final int icon_phone_green = 2131755199;

      @DrawableRes
      public static final int icon_play_circle_white = 2131755200;

      @DrawableRes
      public static final int icon_play_white_64 = 2131755201;

      @DrawableRes
      public static final int icon_post_green = 2131755202;

      @DrawableRes
      public static final int icon_recordmap_green = 2131755204;

      @DrawableRes
      public static final int icon_recordmap_red = 2131755205;

      @DrawableRes
      public static final int icon_reset_red = 2131755207;

      @DrawableRes
      public static final int icon_reset_white = 2131755208;

      @DrawableRes
      public static final int icon_screen_black = 2131755210;

      @DrawableRes
      public static final int icon_select_radio = 2131755211;

      @DrawableRes
      public static final int icon_set_white = 2131755212;

      @DrawableRes
      public static final int icon_share_white = 2131755213;

      @DrawableRes
      public static final int icon_sign_black = 2131755214;

      @DrawableRes
      public static final int icon_succeed_green = 2131755221;

      @DrawableRes
      public static final int icon_switch_white = 2131755223;

      @DrawableRes
      public static final int icon_tickets_green = 2131755225;

      @DrawableRes
      public static final int icon_trajectoryclipping = 2131755226;

      @DrawableRes
      public static final int icon_uncheckbox_circle = 2131755227;

      @DrawableRes
      public static final int icon_update = 2131755228;

      @DrawableRes
      public static final int inform_icon_audio = 2131755232;

      @DrawableRes
      public static final int inform_icon_video = 2131755233;

      /**
       * The seventeen loading_ fields are consecutive, from 2131755234 for loading_01 to
       * 2131755250 for loading_17, so loading_01 plus 16 equals loading_17. An int array filled
       * with these fields in suffix order keeps index i at loading_ number i + 1; for example,
       * index 4 holds 2131755238, which is loading_05.
       */
      @DrawableRes
      public static final int loading_01 = 2131755234;

      @DrawableRes
      public static final int loading_02 = 2131755235;

      @DrawableRes
      public static final int loading_03 = 2131755236;

      @DrawableRes
      public static final int loading_04 = 2131755237;

      @DrawableRes
      public static final int loading_05 = 2131755238;

      @DrawableRes
      public static final int loading_06 = 2131755239;

      @DrawableRes
      public static final int loading_07 = 2131755240;

      @DrawableRes
      public static final int loading_08 = 2131755241;

      @DrawableRes
      public static final int loading_09 = 2131755242;

      @DrawableRes
      public static final int loading_10 = 2131755243;

      @DrawableRes
      public static final int loading_11 = 2131755244;

      @DrawableRes
      public static final int loading_12 = 2131755245;

      @DrawableRes
      public static final int loading_13 = 2131755246;

      @DrawableRes
      public static final int loading_14 = 2131755247;

      @DrawableRes
      public static final int loading_15 = 2131755248;

      @DrawableRes
      public static final int loading_16 = 2131755249;

      @DrawableRes
      public static final int loading_17 = 2131755250;

      @DrawableRes
      public static final int locus_pic_begin = 2131755251;

      @DrawableRes
      public static final int locus_pic_end = 2131755252;

      @DrawableRes
      public static final int login_glg_bg = 2131755254;

      @DrawableRes
      public static final int login_pic_vmap = 2131755261;

      @DrawableRes
      public static final int map_arrows_fold = 2131755263;

      @DrawableRes
      public static final int map_arrows_right = 2131755264;

      @DrawableRes
      public static final int map_arrows_unfold = 2131755265;

      @DrawableRes
      public static final int map_bg_location_info = 2131755266;

      @DrawableRes
      public static final int map_bg_team_mate_info = 2131755267;

      @DrawableRes
      public static final int map_check_box_checked = 2131755268;

      @DrawableRes
      public static final int map_check_box_uncheck = 2131755269;

      @DrawableRes
      public static final int map_demo_line = 2131755270;

      @DrawableRes
      public static final int map_demo_point = 2131755271;

      @DrawableRes
      public static final int map_export_kml = 2131755272;

      @DrawableRes
      public static final int map_ic_area = 2131755273;

      @DrawableRes
      public static final int map_ic_date = 2131755274;

      @DrawableRes
      public static final int map_ic_download_head = 2131755275;

      @DrawableRes
      public static final int map_ic_track_start = 2131755276;

      @DrawableRes
      public static final int map_icon_add = 2131755277;

      @DrawableRes
      public static final int map_icon_art_reef = 2131755278;

      @DrawableRes
      public static final int map_icon_boundary = 2131755279;

      @DrawableRes
      public static final int map_icon_buoy = 2131755280;

      @DrawableRes
      public static final int map_icon_cancel = 2131755281;

      @DrawableRes
      public static final int map_icon_cave = 2131755282;

      @DrawableRes
      public static final int map_icon_cliff = 2131755283;

      @DrawableRes
      public static final int map_icon_close = 2131755284;

      @DrawableRes
      public static final int map_icon_community = 2131755285;

      @DrawableRes
      public static final int map_icon_controltower = 2131755286;

      @DrawableRes
      public static final int map_icon_default = 2131755287;

      @DrawableRes
      public static final int map_icon_delete = 2131755288;

      @DrawableRes
      public static final int map_icon_detail = 2131755289;

      @DrawableRes
      public static final int map_icon_distance = 2131755290;

      @DrawableRes
      public static final int map_icon_download = 2131755291;

      @DrawableRes
      public static final int map_icon_educationcenter = 2131755292;

      @DrawableRes
      public static final int map_icon_firecamera = 2131755293;

      @DrawableRes
      public static final int map_icon_infraredcamera = 2131755294;

      @DrawableRes
      public static final int map_icon_interest = 2131755295;

      @DrawableRes
      public static final int map_icon_last_location = 2131755296;

      @DrawableRes
      public static final int map_icon_layer = 2131755297;

      @DrawableRes
      public static final int map_icon_management = 2131755298;

      @DrawableRes
      public static final int map_icon_mission_card = 2131755299;

      @DrawableRes
      public static final int map_icon_network_break = 2131755300;

      @DrawableRes
      public static final int map_icon_network_connect = 2131755301;

      @DrawableRes
      public static final int map_icon_patrolpoint = 2131755302;

      @DrawableRes
      public static final int map_icon_pause = 2131755303;

      @DrawableRes
      public static final int map_icon_peak = 2131755304;

      @DrawableRes
      public static final int map_icon_photo = 2131755305;

      @DrawableRes
      public static final int map_icon_play = 2131755306;

      @DrawableRes
      public static final int map_icon_pool = 2131755307;

      @DrawableRes
      public static final int map_icon_puddle = 2131755308;

      @DrawableRes
      public static final int map_icon_reef = 2131755309;

      @DrawableRes
      public static final int map_icon_remove = 2131755310;

      @DrawableRes
      public static final int map_icon_sample = 2131755311;

      @DrawableRes
      public static final int map_icon_screen = 2131755312;

      @DrawableRes
      public static final int map_icon_shorthand = 2131755313;

      @DrawableRes
      public static final int map_icon_sign = 2131755314;

      @DrawableRes
      public static final int map_icon_sign2 = 2131755315;

      @DrawableRes
      public static final int map_icon_spring = 2131755316;

      @DrawableRes
      public static final int map_icon_stele = 2131755317;

      @DrawableRes
      public static final int map_icon_stickingpoint = 2131755318;

      @DrawableRes
      public static final int map_icon_tinystation = 2131755319;

      @DrawableRes
      public static final int map_icon_tower_mark = 2131755320;

      @DrawableRes
      public static final int map_icon_towerstation = 2131755321;

      @DrawableRes
      public static final int map_icon_transform = 2131755322;

      @DrawableRes
      public static final int map_icon_videocamera = 2131755323;

      @DrawableRes
      public static final int map_icon_watchtower = 2131755324;

      @DrawableRes
      public static final int map_marker = 2131755325;

      @DrawableRes
      public static final int map_my_location = 2131755326;

      @DrawableRes
      public static final int map_qrcode_scan_light_blue = 2131755327;

      @DrawableRes
      public static final int map_track_del = 2131755328;

      /**
       * map_type_1 to map_type_5 hold 2131755329 to 2131755333, so map_type_n equals 2131755328 +
       * n only for n from 1 to 5. Outside that range the same sum lands on other fields: n = 0
       * gives 2131755328, map_track_del, and n = 6 gives 2131755334, map_user_bg, so an unchecked
       * number yields a different valid ID rather than an error.
       */
      @DrawableRes
      public static final int map_type_1 = 2131755329;

      @DrawableRes
      public static final int map_type_2 = 2131755330;

      @DrawableRes
      public static final int map_type_3 = 2131755331;

      @DrawableRes
      public static final int map_type_4 = 2131755332;

      @DrawableRes
      public static final int map_type_5 = 2131755333;

      @DrawableRes
      public static final int map_user_bg = 2131755334;

      @DrawableRes
      public static final int map_walk_icon_recordlist = 2131755335;

      @DrawableRes
      public static final int map_walk_icon_task = 2131755336;

      @DrawableRes
      public static final int map_walk_icon_tracklist = 2131755337;

      @DrawableRes
      public static final int navbar_icon_mapdownload = 2131755349;

      @DrawableRes
      public static final int navbar_icon_scan = 2131755350;

      @DrawableRes
      public static final int no_content = 2131755351;

      @DrawableRes
      public static final int no_data = 2131755352;

      @DrawableRes
      public static final int oppo_high_power1 = 2131755354;

      @DrawableRes
      public static final int oppo_high_power2 = 2131755355;

      @DrawableRes
      public static final int oppo_high_power3 = 2131755356;

      @DrawableRes
      public static final int oppo_high_power4 = 2131755357;

      @DrawableRes
      public static final int patrol_icon_photos = 2131755358;

      @DrawableRes
      public static final int patrol_nav_icon_recordlist = 2131755359;

      @DrawableRes
      public static final int patrol_nav_icon_task = 2131755360;

      @DrawableRes
      public static final int pic_btn_photograph = 2131755361;

      @DrawableRes
      public static final int place_holder_loading = 2131755364;

      /**
       * These three values follow the alphabetical order of the names: copper is 2131755366, gold
       * 2131755367 and silver 2131755368. Code that picks among them by a position number needs an
       * explicit mapping rather than an offset from ranking_copper.
       */
      @DrawableRes
      public static final int ranking_copper = 2131755366;

      @DrawableRes
      public static final int ranking_gold = 2131755367;

      @DrawableRes
      public static final int ranking_silver = 2131755368;

      @DrawableRes
      public static final int record_bg_green = 2131755369;

      @DrawableRes
      public static final int record_bg_white = 2131755370;

      @DrawableRes
      public static final int sc_img = 2131755373;

      @DrawableRes
      public static final int sc_light = 2131755374;

      @DrawableRes
      public static final int sc_qrcode_scan_light_blue = 2131755375;

      @DrawableRes
      public static final int sign_location = 2131755376;

      @DrawableRes
      public static final int tour_resource_map_icon = 2131755380;

      @DrawableRes
      public static final int upload_icon_close = 2131755387;

      @DrawableRes
      public static final int user_icon_green = 2131755392;

      @DrawableRes
      public static final int user_location = 2131755395;

      @DrawableRes
      public static final int video_ctrl_icon_monitoring = 2131755397;

      @DrawableRes
      public static final int window_bubble = 2131755398;

      /**
       * The wk_ fields begin here at 2131755413 and then jump 14 to wk_icon_airport at 2131755427.
       * Inside the wk_icon_ run there are further single skips: wk_icon_guide is 2131755433 and
       * wk_icon_insectpest 2131755435, and wk_icon_tour is 2131755461 and wk_icon_voiceprint
       * 2131755463.
       */
      @DrawableRes
      public static final int wk_ci_icon_special_map = 2131755413;

      @DrawableRes
      public static final int wk_icon_airport = 2131755427;

      @DrawableRes
      public static final int wk_icon_camera = 2131755428;

      @DrawableRes
      public static final int wk_icon_community = 2131755429;

      @DrawableRes
      public static final int wk_icon_document = 2131755430;

      @DrawableRes
      public static final int wk_icon_epidemic = 2131755431;

      @DrawableRes
      public static final int wk_icon_event = 2131755432;

      @DrawableRes
      public static final int wk_icon_guide = 2131755433;

      @DrawableRes
      public static final int wk_icon_insectpest = 2131755435;

      @DrawableRes
      public static final int wk_icon_invasive_species = 2131755436;

      @DrawableRes
      public static final int wk_icon_map = 2131755437;

      @DrawableRes
      public static final int wk_icon_marker = 2131755438;

      @DrawableRes
      public static final int wk_icon_mdup = 2131755439;

      @DrawableRes
      public static final int wk_icon_monitoring = 2131755440;

      @DrawableRes
      public static final int wk_icon_naturalhazard = 2131755441;

      @DrawableRes
      public static final int wk_icon_pictures = 2131755442;

      @DrawableRes
      public static final int wk_icon_shorthand = 2131755446;

      @DrawableRes
      public static final int wk_icon_staff = 2131755447;

      @DrawableRes
      public static final int wk_icon_survey_amphibian = 2131755449;

      @DrawableRes
      public static final int wk_icon_survey_animal = 2131755450;

      @DrawableRes
      public static final int wk_icon_survey_bird = 2131755451;

      @DrawableRes
      public static final int wk_icon_survey_botany = 2131755452;

      @DrawableRes
      public static final int wk_icon_survey_fish = 2131755453;

      @DrawableRes
      public static final int wk_icon_survey_fungus = 2131755454;

      @DrawableRes
      public static final int wk_icon_survey_insect = 2131755455;

      @DrawableRes
      public static final int wk_icon_survey_reptile = 2131755456;

      @DrawableRes
      public static final int wk_icon_survey_soil = 2131755457;

      /**
       * wk_icon_survey_soil is 2131755457 and this field is 2131755459, skipping 2131755458. A
       * lookup that added a position in this list to wk_icon_survey_amphibian (2131755449) would
       * be right up to soil at position 8. At position 9 it would give 2131755458, which no field
       * here holds, instead of this value.
       */
      @DrawableRes
      public static final int wk_icon_survey_vege = 2131755459;

      @DrawableRes
      public static final int wk_icon_survey_water = 2131755460;

      @DrawableRes
      public static final int wk_icon_tour = 2131755461;

      @DrawableRes
      public static final int wk_icon_voiceprint = 2131755463;

      /**
       * The work_ fields are sparse: work_default_layer is 2131755471 and the next one,
       * work_form_pic_equipment_default, is 2131755492, 21 higher. None of them can be reached
       * from another by an offset.
       */
      @DrawableRes
      public static final int work_default_layer = 2131755471;

      @DrawableRes
      public static final int work_form_pic_equipment_default = 2131755492;

      @DrawableRes
      public static final int work_form_unit_bg = 2131755493;

      @DrawableRes
      public static final int work_ic_delete_red = 2131755496;

      /**
       * work_reivewing, work_review_ng and work_review_pass are 2131755520, 2131755523 and
       * 2131755524. Code that chooses one of them from a status value needs an explicit mapping,
       * since the first two are three apart and the last two are adjacent.
       */
      @DrawableRes
      public static final int work_reivewing = 2131755520;

      @DrawableRes
      public static final int work_review_ng = 2131755523;

      @DrawableRes
      public static final int work_review_pass = 2131755524;

      @DrawableRes
      public static final int work_species_no_picture = 2131755526;

      /**
       * These last three fields end the class at 2131755529, which is 0x7F100209, while the first
       * field, 2131755020, is 0x7F10000C. Every value here shares the upper 16 bits 0x7F10; in the
       * platform's resource ID layout those bits give the package and the resource type, leaving
       * the low 16 bits as the entry index. The plurals class starts at 0x7F110000, the next type
       * value.
       */
      @DrawableRes
      public static final int xiaomi_power_use1 = 2131755527;

      @DrawableRes
      public static final int xiaomi_power_use2 = 2131755528;

      @DrawableRes
      public static final int xiaomi_power_use3 = 2131755529;

      /**
       * The only constructor is private and empty, so no code outside the class can create an
       * instance; together with final, this leaves the static fields as the only way the class is
       * used.
       */
      private R$mipmap() {}
}
