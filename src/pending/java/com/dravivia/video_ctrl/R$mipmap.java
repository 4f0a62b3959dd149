/*
 * Holds the integer identifiers of the module's mipmap image resources, one public static final
 * int per image, to be passed to Android APIs that load images by resource ID. Every value uses
 * the Android 0xPPTTEEEE layout with package byte 0x7f and type byte 0x10, so only the low four
 * hex digits differ between entries. All fields but video_ctrl_icon_monitoring are compile-time
 * constants that javac copies into each class that reads them. That one field is a blank final,
 * filled by the static initializer when the class is first initialized. The class keeps no mutable
 * state and cannot be instantiated.
 */
package com.dravivia.video_ctrl;

/**
 * Final with a private constructor, so the type cannot be subclassed or instantiated; callers read
 * its fields statically, for example R$mipmap.base_icon_close, which yields 0x7f10002f.
 */
public final class R$mipmap {
  /**
   * Worked split of the layout: 0x7f10000c is package 0x7f, type 0x10, entry 0x000c, and the four
   * appointment_ icons here occupy entries 0x000c through 0x000f with no gaps.
   */
  public static final int appointment_icon_eventhd = 0x7f10000c;

  public static final int appointment_icon_expert = 0x7f10000d;

  public static final int appointment_icon_order = 0x7f10000e;

  public static final int appointment_icon_volunteer = 0x7f10000f;

  /**
   * Entry indices jump here from 0x000f to 0x001d; values rise with the alphabetical order of the
   * names but skip indices, so a neighbour's ID cannot be found by adding one unless the run is
   * shown to be unbroken.
   */
  public static final int base_animal_default = 0x7f10001d;

  public static final int base_animal_rugen_default = 0x7f10001e;

  public static final int base_ic_arrows = 0x7f10001f;

  public static final int base_ic_arrows_down = 0x7f100020;

  public static final int base_ic_arrows_down_gray = 0x7f100021;

  public static final int base_ic_arrows_left = 0x7f100022;

  public static final int base_ic_arrows_left_gray = 0x7f100023;

  public static final int base_ic_arrows_up_gray = 0x7f100024;

  /**
   * base_ic_circle_green_add (0x7f100025) and base_icon_add_circle_green (0x7f10002d) are separate
   * entries with separate values, so switching a caller from one name to the other changes which
   * image is resolved.
   */
  public static final int base_ic_circle_green_add = 0x7f100025;

  public static final int base_ic_del_recycling_bucket = 0x7f100026;

  public static final int base_ic_delete_red = 0x7f100027;

  public static final int base_ic_edit = 0x7f100028;

  public static final int base_ic_radio_button_checked = 0x7f100029;

  public static final int base_ic_radio_button_uncheck = 0x7f10002a;

  public static final int base_ic_radio_selected = 0x7f10002b;

  public static final int base_ic_single_checked = 0x7f10002c;

  public static final int base_icon_add_circle_green = 0x7f10002d;

  public static final int base_icon_circle_delete = 0x7f10002e;

  public static final int base_icon_close = 0x7f10002f;

  public static final int base_icon_copy = 0x7f100030;

  public static final int base_icon_deploymentpoint = 0x7f100031;

  public static final int base_icon_editor_line_green = 0x7f100032;

  public static final int base_icon_file = 0x7f100033;

  public static final int base_icon_filter_black = 0x7f100034;

  /**
   * This and the other initialized fields are constant expressions, so a class compiled against
   * them holds the literal, here 0x7f100035; if a value changes, such classes keep the old number
   * until they are recompiled.
   */
  public static final int base_icon_marker_default = 0x7f100035;

  public static final int base_icon_monitoring = 0x7f100036;

  public static final int base_icon_picture = 0x7f100037;

  public static final int base_icon_play = 0x7f100038;

  public static final int base_icon_sign_point = 0x7f100039;

  public static final int base_icon_voice_print_monitor = 0x7f10003a;

  /**
   * The twelve base_map_ entries run from 0x7f10003b to 0x7f100046 without a gap: 0x46 minus 0x3b
   * is 11, plus one gives twelve values for twelve fields.
   */
  public static final int base_map_amphibian = 0x7f10003b;

  public static final int base_map_bird = 0x7f10003c;

  public static final int base_map_fish = 0x7f10003d;

  public static final int base_map_form_record = 0x7f10003e;

  public static final int base_map_fungus = 0x7f10003f;

  public static final int base_map_insect = 0x7f100040;

  public static final int base_map_mammal = 0x7f100041;

  public static final int base_map_plant = 0x7f100042;

  public static final int base_map_reptile = 0x7f100043;

  public static final int base_map_soil = 0x7f100044;

  public static final int base_map_vege = 0x7f100045;

  public static final int base_map_water = 0x7f100046;

  /**
   * The pause and play media icons hold adjacent entries 0x0047 and 0x0048; like every field here
   * they are plain ints, so passing one where an ID of another resource type is expected still
   * compiles.
   */
  public static final int base_media_icon_pause = 0x7f100047;

  public static final int base_media_icon_play = 0x7f100048;

  public static final int base_qr_code = 0x7f100049;

  public static final int base_record_disaster_disease = 0x7f10004a;

  public static final int base_record_disaster_insect = 0x7f10004b;

  public static final int base_record_disaster_nature = 0x7f10004c;

  public static final int base_record_disaster_species = 0x7f10004d;

  public static final int base_sample_type_dot = 0x7f10004e;

  public static final int base_sample_type_face = 0x7f10004f;

  public static final int base_sample_type_line = 0x7f100050;

  public static final int base_species_no_picture = 0x7f100051;

  public static final int base_video_default = 0x7f100052;

  public static final int base_voice_default = 0x7f100053;

  /**
   * camera_icon_pic_yellow is entry 0x0055 and camera_icon_video_red is 0x0057; no field here
   * holds 0x0056, and the monitoring icon declared after them takes its value only from the static
   * block at the end.
   */
  public static final int camera_icon_pic_yellow = 0x7f100055;

  public static final int camera_icon_video_red = 0x7f100057;

  // aapt resource value: 0x7f100185
  public static final int video_ctrl_icon_monitoring;

  /**
   * circle resumes the ascending sequence at 0x7f10005d; the field declared just above sits
   * outside both name and value order, and its value 0x7f100185 belongs between user_location and
   * window_bubble.
   */
  public static final int circle = 0x7f10005d;

  public static final int default_avatar = 0x7f10005e;

  public static final int float_window_set1 = 0x7f100061;

  public static final int float_window_set2 = 0x7f100062;

  public static final int huawei_bg_run_permission1 = 0x7f100065;

  public static final int huawei_bg_run_permission2 = 0x7f100066;

  public static final int ic_arrow_double_left = 0x7f100067;

  public static final int ic_arrow_double_right = 0x7f100068;

  public static final int ic_audio = 0x7f100069;

  public static final int ic_bg_dis_online = 0x7f10006a;

  public static final int ic_bg_online = 0x7f10006b;

  public static final int ic_form_control_checked = 0x7f10006c;

  public static final int ic_form_control_uncheck = 0x7f10006d;

  public static final int ic_jzs_logo = 0x7f10006e;

  /**
   * ic_logo at 0x7f10006f and the ic_logo_ variants after it are distinct entries 0x006f to
   * 0x0076; which of them a caller loads is decided only by the name it references.
   */
  public static final int ic_logo = 0x7f10006f;

  public static final int ic_logo_bhsd = 0x7f100070;

  public static final int ic_logo_btyh = 0x7f100071;

  public static final int ic_logo_glgs = 0x7f100072;

  public static final int ic_logo_hnsf = 0x7f100073;

  public static final int ic_logo_master = 0x7f100074;

  public static final int ic_logo_nonggang = 0x7f100075;

  public static final int ic_logo_rugen = 0x7f100076;

  public static final int ic_proj_form = 0x7f100078;

  public static final int ic_proj_form2 = 0x7f100079;

  public static final int ic_shadow_bg = 0x7f10007a;

  public static final int ic_shankou_logo = 0x7f10007b;

  public static final int ic_swds_logo = 0x7f10007d;

  public static final int icon_ai_recognize = 0x7f10007e;

  public static final int icon_arrow_left_white = 0x7f100081;

  public static final int icon_arrow_right_white = 0x7f100082;

  public static final int icon_arrow_right_white_down = 0x7f100083;

  public static final int icon_calendar_black = 0x7f100089;

  public static final int icon_calendar_white = 0x7f10008a;

  public static final int icon_camera_angle_white = 0x7f10008b;

  public static final int icon_checkbox_circle = 0x7f10008e;

  public static final int icon_circle_close_gray = 0x7f100091;

  public static final int icon_close = 0x7f100092;

  public static final int icon_close_x = 0x7f100093;

  public static final int icon_community = 0x7f100094;

  public static final int icon_community_towns = 0x7f100095;

  public static final int icon_community_village = 0x7f100096;

  public static final int icon_delete_black = 0x7f100099;

  public static final int icon_derive_black = 0x7f10009b;

  public static final int icon_dotted_line_green = 0x7f10009d;

  public static final int icon_edit_black = 0x7f1000a0;

  public static final int icon_exit_fullscreen_white = 0x7f1000a3;

  public static final int icon_file = 0x7f1000a5;

  public static final int icon_form_audio = 0x7f1000a6;

  public static final int icon_form_play = 0x7f1000a8;

  public static final int icon_full_white = 0x7f1000a9;

  public static final int icon_green_pause = 0x7f1000aa;

  public static final int icon_green_play = 0x7f1000ab;

  public static final int icon_info_red = 0x7f1000ac;

  public static final int icon_light_off_white = 0x7f1000ae;

  public static final int icon_listmode_black = 0x7f1000af;

  public static final int icon_location_green = 0x7f1000b0;

  /**
   * The icon_map_community trio (0x00b1 to 0x00b3) parallels the icon_community trio (0x0094 to
   * 0x0096) by name, but the two sets share no values, so each set must be referenced by its own
   * names.
   */
  public static final int icon_map_community = 0x7f1000b1;

  public static final int icon_map_community_towns = 0x7f1000b2;

  public static final int icon_map_community_village = 0x7f1000b3;

  public static final int icon_mapmode_black = 0x7f1000b4;

  public static final int icon_mapsign_bg = 0x7f1000b5;

  public static final int icon_mapsign_bg_yellow = 0x7f1000b6;

  public static final int icon_mbs_connect_result_fail = 0x7f1000b7;

  public static final int icon_mbs_connect_result_success = 0x7f1000b8;

  public static final int icon_micro_station_connect = 0x7f1000b9;

  public static final int icon_micro_station_online = 0x7f1000ba;

  public static final int icon_micro_station_unconnect = 0x7f1000bb;

  public static final int icon_pagedisplays_black = 0x7f1000bc;

  public static final int icon_paly_line_white = 0x7f1000be;

  public static final int icon_phone_green = 0x7f1000bf;

  public static final int icon_play_circle_white = 0x7f1000c0;

  public static final int icon_play_white_64 = 0x7f1000c1;

  public static final int icon_post_green = 0x7f1000c2;

  public static final int icon_recordmap_green = 0x7f1000c4;

  public static final int icon_recordmap_red = 0x7f1000c5;

  public static final int icon_reset_red = 0x7f1000c7;

  public static final int icon_reset_white = 0x7f1000c8;

  public static final int icon_screen_black = 0x7f1000ca;

  public static final int icon_select_radio = 0x7f1000cb;

  public static final int icon_set_white = 0x7f1000cc;

  public static final int icon_share_white = 0x7f1000cd;

  public static final int icon_sign_black = 0x7f1000ce;

  public static final int icon_succeed_green = 0x7f1000d5;

  public static final int icon_switch_white = 0x7f1000d7;

  public static final int icon_tickets_green = 0x7f1000d9;

  public static final int icon_uncheckbox_circle = 0x7f1000db;

  public static final int icon_update = 0x7f1000dc;

  public static final int inform_icon_audio = 0x7f1000e0;

  public static final int inform_icon_video = 0x7f1000e1;

  /**
   * The seventeen loading_ frames hold consecutive values 0x7f1000e2 to 0x7f1000f2, so frame n
   * equals 0x7f1000e1 + n; for n = 10 that gives 0x7f1000eb, matching loading_10.
   */
  public static final int loading_01 = 0x7f1000e2;

  public static final int loading_02 = 0x7f1000e3;

  public static final int loading_03 = 0x7f1000e4;

  public static final int loading_04 = 0x7f1000e5;

  public static final int loading_05 = 0x7f1000e6;

  public static final int loading_06 = 0x7f1000e7;

  public static final int loading_07 = 0x7f1000e8;

  public static final int loading_08 = 0x7f1000e9;

  public static final int loading_09 = 0x7f1000ea;

  public static final int loading_10 = 0x7f1000eb;

  public static final int loading_11 = 0x7f1000ec;

  public static final int loading_12 = 0x7f1000ed;

  public static final int loading_13 = 0x7f1000ee;

  public static final int loading_14 = 0x7f1000ef;

  public static final int loading_15 = 0x7f1000f0;

  public static final int loading_16 = 0x7f1000f1;

  public static final int loading_17 = 0x7f1000f2;

  public static final int locus_pic_begin = 0x7f1000f3;

  public static final int locus_pic_end = 0x7f1000f4;

  public static final int login_glg_bg = 0x7f1000f6;

  public static final int login_pic_vmap = 0x7f1000fd;

  /**
   * The map_icon_ entries start at 0x7f10010e and skip indices (0x0111, 0x0114 and 0x0118 to
   * 0x011b, among others, are held by no field here), so their order by name is kept but their
   * spacing is not.
   */
  public static final int map_icon_art_reef = 0x7f10010e;

  public static final int map_icon_boundary = 0x7f10010f;

  public static final int map_icon_buoy = 0x7f100110;

  public static final int map_icon_cave = 0x7f100112;

  public static final int map_icon_cliff = 0x7f100113;

  public static final int map_icon_community = 0x7f100115;

  public static final int map_icon_controltower = 0x7f100116;

  /**
   * map_icon_default (0x7f100117) is a separate entry from map_marker (0x7f10013d) and
   * base_icon_marker_default (0x7f100035); the names alone decide which of the three a caller
   * gets.
   */
  public static final int map_icon_default = 0x7f100117;

  public static final int map_icon_educationcenter = 0x7f10011c;

  public static final int map_icon_firecamera = 0x7f10011d;

  public static final int map_icon_infraredcamera = 0x7f10011e;

  public static final int map_icon_interest = 0x7f10011f;

  public static final int map_icon_last_location = 0x7f100120;

  public static final int map_icon_management = 0x7f100122;

  public static final int map_icon_mission_card = 0x7f100123;

  public static final int map_icon_patrolpoint = 0x7f100126;

  public static final int map_icon_peak = 0x7f100128;

  public static final int map_icon_pool = 0x7f10012b;

  public static final int map_icon_puddle = 0x7f10012c;

  public static final int map_icon_reef = 0x7f10012d;

  public static final int map_icon_sample = 0x7f10012f;

  public static final int map_icon_screen = 0x7f100130;

  public static final int map_icon_spring = 0x7f100134;

  public static final int map_icon_stele = 0x7f100135;

  public static final int map_icon_stickingpoint = 0x7f100136;

  public static final int map_icon_tinystation = 0x7f100137;

  public static final int map_icon_tower_mark = 0x7f100138;

  public static final int map_icon_towerstation = 0x7f100139;

  public static final int map_icon_videocamera = 0x7f10013b;

  public static final int map_icon_watchtower = 0x7f10013c;

  public static final int map_marker = 0x7f10013d;

  public static final int map_my_location = 0x7f10013e;

  public static final int map_user_bg = 0x7f100146;

  public static final int navbar_icon_mapdownload = 0x7f100155;

  public static final int navbar_icon_scan = 0x7f100156;

  public static final int no_content = 0x7f100157;

  public static final int no_data = 0x7f100158;

  public static final int oppo_high_power1 = 0x7f10015a;

  public static final int oppo_high_power2 = 0x7f10015b;

  public static final int oppo_high_power3 = 0x7f10015c;

  public static final int oppo_high_power4 = 0x7f10015d;

  public static final int patrol_icon_photos = 0x7f10015e;

  public static final int patrol_nav_icon_recordlist = 0x7f10015f;

  public static final int patrol_nav_icon_task = 0x7f100160;

  public static final int pic_btn_photograph = 0x7f100161;

  public static final int place_holder_loading = 0x7f100164;

  /**
   * The three ranking_ medals are entries 0x0166 to 0x0168 in alphabetical order copper, gold,
   * silver, so stepping up one value from copper gives gold, not silver.
   */
  public static final int ranking_copper = 0x7f100166;

  public static final int ranking_gold = 0x7f100167;

  public static final int ranking_silver = 0x7f100168;

  public static final int record_bg_green = 0x7f100169;

  public static final int record_bg_white = 0x7f10016a;

  public static final int tour_resource_map_icon = 0x7f100174;

  public static final int upload_icon_close = 0x7f10017b;

  public static final int user_icon_green = 0x7f100180;

  /**
   * user_location is 0x7f100183 and window_bubble below is 0x7f100186;
   * video_ctrl_icon_monitoring's value 0x7f100185 falls between them, matching where its name
   * sorts, though the field itself is declared near the top.
   */
  public static final int user_location = 0x7f100183;

  public static final int window_bubble = 0x7f100186;

  /**
   * The wk_ entries run from 0x7f100195 to 0x7f1001c7 with gaps, such as none at 0x01aa between
   * wk_icon_guide and wk_icon_insectpest or at 0x01c2 between the soil and vege survey icons.
   */
  public static final int wk_ci_icon_special_map = 0x7f100195;

  public static final int wk_icon_airport = 0x7f1001a3;

  public static final int wk_icon_camera = 0x7f1001a4;

  public static final int wk_icon_community = 0x7f1001a5;

  public static final int wk_icon_document = 0x7f1001a6;

  public static final int wk_icon_epidemic = 0x7f1001a7;

  public static final int wk_icon_event = 0x7f1001a8;

  public static final int wk_icon_guide = 0x7f1001a9;

  public static final int wk_icon_insectpest = 0x7f1001ab;

  public static final int wk_icon_invasive_species = 0x7f1001ac;

  public static final int wk_icon_map = 0x7f1001ad;

  public static final int wk_icon_marker = 0x7f1001ae;

  public static final int wk_icon_mdup = 0x7f1001af;

  public static final int wk_icon_monitoring = 0x7f1001b0;

  public static final int wk_icon_naturalhazard = 0x7f1001b1;

  public static final int wk_icon_pictures = 0x7f1001b2;

  public static final int wk_icon_shorthand = 0x7f1001b6;

  public static final int wk_icon_staff = 0x7f1001b7;

  public static final int wk_icon_survey_amphibian = 0x7f1001b9;

  public static final int wk_icon_survey_animal = 0x7f1001ba;

  public static final int wk_icon_survey_bird = 0x7f1001bb;

  public static final int wk_icon_survey_botany = 0x7f1001bc;

  public static final int wk_icon_survey_fish = 0x7f1001bd;

  public static final int wk_icon_survey_fungus = 0x7f1001be;

  public static final int wk_icon_survey_insect = 0x7f1001bf;

  public static final int wk_icon_survey_reptile = 0x7f1001c0;

  public static final int wk_icon_survey_soil = 0x7f1001c1;

  public static final int wk_icon_survey_vege = 0x7f1001c3;

  public static final int wk_icon_survey_water = 0x7f1001c4;

  public static final int wk_icon_tour = 0x7f1001c5;

  public static final int wk_icon_voiceprint = 0x7f1001c7;

  public static final int work_default_layer = 0x7f1001cf;

  public static final int work_form_pic_equipment_default = 0x7f1001e4;

  public static final int work_form_unit_bg = 0x7f1001e5;

  /**
   * work_ic_delete_red (0x7f1001e8) and base_ic_delete_red (0x7f100027) are distinct entries, as
   * are work_species_no_picture and base_species_no_picture, 0x7f100206 against 0x7f100051.
   */
  public static final int work_ic_delete_red = 0x7f1001e8;

  public static final int work_reivewing = 0x7f100200;

  public static final int work_review_ng = 0x7f100203;

  public static final int work_review_pass = 0x7f100204;

  public static final int work_species_no_picture = 0x7f100206;

  public static final int xiaomi_power_use1 = 0x7f100207;

  public static final int xiaomi_power_use2 = 0x7f100208;

  /**
   * This last entry, 0x7f100209, is the highest value in the class; every other field, including
   * the one set in the static block, is below it.
   */
  public static final int xiaomi_power_use3 = 0x7f100209;

  static {
    // Sole assignment of the blank final; Java requires a static blank final to be assigned
    // exactly once in a static initializer, so deleting or repeating this line stops compilation.
    // Because the field is not a constant expression, it cannot serve as a switch case label or
    // annotation value, and reading it triggers class initialization, which runs this block first.
    video_ctrl_icon_monitoring = 0x7f100185;
  }

  /**
   * Private so no instance is ever made; all members are static, so an instance would carry no
   * data.
   */
  private R$mipmap() {}
}
