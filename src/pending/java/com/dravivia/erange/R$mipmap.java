/*
 * Declares 522 int constants, one per mipmap image resource of the app, each used as the
 * identifier of that image. The values run without a gap from 0x7f100000 to 0x7f100209 and rise by
 * one in the ASCII order of the field names, so no two constants share a value. The class has no
 * state, no behaviour and no call order to respect. The final class and the private constructor at
 * its end leave it as a pure holder of these numbers.
 */
package com.dravivia.erange;

/**
 * Final, with only static members and a private constructor, so it is never subclassed or
 * instantiated. Every field is a static final int with a constant initializer, so Java treats each
 * one as a constant variable. Code that names one is bound to its number when that code is
 * compiled. If a value here changes and a referencing class is not rebuilt, that class keeps the
 * old number.
 */
public final class R$mipmap {
  /**
   * First constant of the block. Each following field is exactly one above the field before it.
   * For example, airport_icon_label is 0x7f100001 and airport_icon_media is 0x7f100002.
   */
  public static final int airport_icon_airline = 0x7f100000;

  public static final int airport_icon_label = 0x7f100001;

  public static final int airport_icon_media = 0x7f100002;

  public static final int airport_icon_plan = 0x7f100003;

  public static final int airport_icon_uploading = 0x7f100004;

  public static final int airport_icon_workbench = 0x7f100005;

  public static final int airport_nav_icon_list = 0x7f100006;

  public static final int airport_nav_icon_mapmode = 0x7f100007;

  /**
   * Each _light variant here sits exactly one above its plain name: airport_nav_icon_mapmode is
   * 0x7f100007 and the _light form is 0x7f100008. This holds because the longer name sorts
   * directly after its prefix and no other name falls between them.
   */
  public static final int airport_nav_icon_mapmode_light = 0x7f100008;

  public static final int airport_pic_jdh0 = 0x7f100009;

  /**
   * Sort order places album_ after every airport_ name ('i' before 'l') and before appointment_
   * ('l' before 'p'). That puts it at 0x7f10000a, just past airport_pic_jdh0 at 0x7f100009.
   */
  public static final int album_bg_head = 0x7f10000a;

  public static final int appointment_approv = 0x7f10000b;

  public static final int appointment_icon_eventhd = 0x7f10000c;

  public static final int appointment_icon_expert = 0x7f10000d;

  public static final int appointment_icon_order = 0x7f10000e;

  public static final int appointment_icon_volunteer = 0x7f10000f;

  public static final int appointment_ng = 0x7f100010;

  public static final int appointment_pass = 0x7f100011;

  /**
   * Names spelled ariport_ sort after every appointment_ name because 'r' follows 'p'. They
   * therefore take 0x7f100012 and 0x7f100013, not slots next to the airport_ block at 0x7f100000
   * through 0x7f100009.
   */
  public static final int ariport_pic_dock2 = 0x7f100012;

  public static final int ariport_pic_m3t0 = 0x7f100013;

  /**
   * arrow_down follows the ariport_ pair because "arr" sorts after "ari", so it takes the next
   * value, 0x7f100014.
   */
  public static final int arrow_down = 0x7f100014;

  public static final int base_animal_default = 0x7f100015;

  public static final int base_animal_rugen_default = 0x7f100016;

  /**
   * The base_ic_ names come before every base_icon_ name because '_' (0x5F) sorts below 'o'
   * (0x6F). So base_ic_single_checked is 0x7f100024 and base_icon_add_circle_green follows at
   * 0x7f100025.
   */
  public static final int base_ic_arrows = 0x7f100017;

  public static final int base_ic_arrows_down = 0x7f100018;

  public static final int base_ic_arrows_down_gray = 0x7f100019;

  public static final int base_ic_arrows_left = 0x7f10001a;

  public static final int base_ic_arrows_left_gray = 0x7f10001b;

  public static final int base_ic_arrows_up_gray = 0x7f10001c;

  public static final int base_ic_circle_green_add = 0x7f10001d;

  public static final int base_ic_del_recycling_bucket = 0x7f10001e;

  public static final int base_ic_delete_red = 0x7f10001f;

  public static final int base_ic_edit = 0x7f100020;

  public static final int base_ic_radio_button_checked = 0x7f100021;

  public static final int base_ic_radio_button_uncheck = 0x7f100022;

  public static final int base_ic_radio_selected = 0x7f100023;

  public static final int base_ic_single_checked = 0x7f100024;

  public static final int base_icon_add_circle_green = 0x7f100025;

  public static final int base_icon_circle_delete = 0x7f100026;

  public static final int base_icon_close = 0x7f100027;

  public static final int base_icon_copy = 0x7f100028;

  public static final int base_icon_deploymentpoint = 0x7f100029;

  public static final int base_icon_editor_line_green = 0x7f10002a;

  public static final int base_icon_file = 0x7f10002b;

  public static final int base_icon_filter_black = 0x7f10002c;

  public static final int base_icon_marker_default = 0x7f10002d;

  public static final int base_icon_monitoring = 0x7f10002e;

  public static final int base_icon_picture = 0x7f10002f;

  public static final int base_icon_play = 0x7f100030;

  public static final int base_icon_sign_point = 0x7f100031;

  public static final int base_icon_voice_print_monitor = 0x7f100032;

  /**
   * Twelve base_map_ constants, amphibian through water, occupy 0x7f100033 to 0x7f10003e: 0x3e
   * minus 0x33 is 11, plus one gives 12. Their order is alphabetical, not any grouping by
   * category.
   */
  public static final int base_map_amphibian = 0x7f100033;

  public static final int base_map_bird = 0x7f100034;

  public static final int base_map_fish = 0x7f100035;

  public static final int base_map_form_record = 0x7f100036;

  public static final int base_map_fungus = 0x7f100037;

  public static final int base_map_insect = 0x7f100038;

  public static final int base_map_mammal = 0x7f100039;

  public static final int base_map_plant = 0x7f10003a;

  public static final int base_map_reptile = 0x7f10003b;

  public static final int base_map_soil = 0x7f10003c;

  public static final int base_map_vege = 0x7f10003d;

  public static final int base_map_water = 0x7f10003e;

  /**
   * The pause constant precedes play purely by spelling: pause is 0x7f10003f and play is
   * 0x7f100040. Nothing in the values ties either one to a player state.
   */
  public static final int base_media_icon_pause = 0x7f10003f;

  public static final int base_media_icon_play = 0x7f100040;

  public static final int base_qr_code = 0x7f100041;

  public static final int base_record_disaster_disease = 0x7f100042;

  public static final int base_record_disaster_insect = 0x7f100043;

  public static final int base_record_disaster_nature = 0x7f100044;

  public static final int base_record_disaster_species = 0x7f100045;

  public static final int base_sample_type_dot = 0x7f100046;

  public static final int base_sample_type_face = 0x7f100047;

  public static final int base_sample_type_line = 0x7f100048;

  public static final int base_species_no_picture = 0x7f100049;

  public static final int base_video_default = 0x7f10004a;

  public static final int base_voice_default = 0x7f10004b;

  public static final int bhsd_bg = 0x7f10004c;

  public static final int bs_battery_bg = 0x7f10004d;

  public static final int bs_icon_sync = 0x7f10004e;

  public static final int bs_img = 0x7f10004f;

  public static final int bs_journal = 0x7f100050;

  public static final int bs_media = 0x7f100051;

  /**
   * bs_setting (0x7f100052) comes before bslogo144 (0x7f100053) because the '_' after "bs" sorts
   * below the letter 'l'.
   */
  public static final int bs_setting = 0x7f100052;

  public static final int bslogo144 = 0x7f100053;

  public static final int btn_float_add = 0x7f100054;

  public static final int camera_icon_pic_yellow = 0x7f100055;

  public static final int camera_icon_upload = 0x7f100056;

  public static final int camera_icon_video_red = 0x7f100057;

  public static final int chart_btn_search = 0x7f100058;

  public static final int chart_species_no_picture = 0x7f100059;

  /**
   * Three frames, f1 to f3, sit at 0x7f10005a, 0x7f10005b and 0x7f10005c. They are adjacent only
   * because no other name sorts between them. A new name starting with chart_voice_playing_f and
   * sorting inside this run would separate them.
   */
  public static final int chart_voice_playing_f1 = 0x7f10005a;

  public static final int chart_voice_playing_f2 = 0x7f10005b;

  public static final int chart_voice_playing_f3 = 0x7f10005c;

  public static final int circle = 0x7f10005d;

  public static final int default_avatar = 0x7f10005e;

  public static final int default_pic_bs = 0x7f10005f;

  public static final int empty_succeed = 0x7f100060;

  public static final int float_window_set1 = 0x7f100061;

  public static final int float_window_set2 = 0x7f100062;

  public static final int hn_bg = 0x7f100063;

  public static final int home_header_bg = 0x7f100064;

  public static final int huawei_bg_run_permission1 = 0x7f100065;

  public static final int huawei_bg_run_permission2 = 0x7f100066;

  /**
   * Every ic_ name precedes every icon_ name by the same underscore-before-letter rule. The last
   * ic_ entry, ic_swds_logo, is 0x7f10007d, and icon_ai_recognize follows at 0x7f10007e.
   */
  public static final int ic_arrow_double_left = 0x7f100067;

  public static final int ic_arrow_double_right = 0x7f100068;

  public static final int ic_audio = 0x7f100069;

  public static final int ic_bg_dis_online = 0x7f10006a;

  public static final int ic_bg_online = 0x7f10006b;

  public static final int ic_form_control_checked = 0x7f10006c;

  public static final int ic_form_control_uncheck = 0x7f10006d;

  public static final int ic_jzs_logo = 0x7f10006e;

  public static final int ic_logo = 0x7f10006f;

  public static final int ic_logo_bhsd = 0x7f100070;

  public static final int ic_logo_btyh = 0x7f100071;

  public static final int ic_logo_glgs = 0x7f100072;

  public static final int ic_logo_hnsf = 0x7f100073;

  public static final int ic_logo_master = 0x7f100074;

  public static final int ic_logo_nonggang = 0x7f100075;

  public static final int ic_logo_rugen = 0x7f100076;

  public static final int ic_mobile = 0x7f100077;

  public static final int ic_proj_form = 0x7f100078;

  public static final int ic_proj_form2 = 0x7f100079;

  public static final int ic_shadow_bg = 0x7f10007a;

  public static final int ic_shankou_logo = 0x7f10007b;

  public static final int ic_sms = 0x7f10007c;

  public static final int ic_swds_logo = 0x7f10007d;

  public static final int icon_ai_recognize = 0x7f10007e;

  public static final int icon_all = 0x7f10007f;

  public static final int icon_app_setting = 0x7f100080;

  public static final int icon_arrow_left_white = 0x7f100081;

  public static final int icon_arrow_right_white = 0x7f100082;

  public static final int icon_arrow_right_white_down = 0x7f100083;

  /**
   * The numeric ranges live only in the names. The ids themselves are plain sequence numbers, so
   * choosing one of these constants from a level value has to be done by whatever code picks among
   * them.
   */
  public static final int icon_battery0_19 = 0x7f100084;

  public static final int icon_battery20_39 = 0x7f100085;

  public static final int icon_battery40_59 = 0x7f100086;

  public static final int icon_battery60_79 = 0x7f100087;

  public static final int icon_battery90_100 = 0x7f100088;

  public static final int icon_calendar_black = 0x7f100089;

  public static final int icon_calendar_white = 0x7f10008a;

  public static final int icon_camera_angle_white = 0x7f10008b;

  public static final int icon_camera_focus = 0x7f10008c;

  public static final int icon_camera_takeing = 0x7f10008d;

  public static final int icon_checkbox_circle = 0x7f10008e;

  public static final int icon_checkbox_circle_fill = 0x7f10008f;

  public static final int icon_checkbox_circle_unfill = 0x7f100090;

  public static final int icon_circle_close_gray = 0x7f100091;

  public static final int icon_close = 0x7f100092;

  public static final int icon_close_x = 0x7f100093;

  public static final int icon_community = 0x7f100094;

  public static final int icon_community_towns = 0x7f100095;

  public static final int icon_community_village = 0x7f100096;

  public static final int icon_console = 0x7f100097;

  public static final int icon_copy_black = 0x7f100098;

  public static final int icon_delete_black = 0x7f100099;

  public static final int icon_delete_white = 0x7f10009a;

  public static final int icon_derive_black = 0x7f10009b;

  public static final int icon_document = 0x7f10009c;

  public static final int icon_dotted_line_green = 0x7f10009d;

  public static final int icon_download = 0x7f10009e;

  public static final int icon_download_white = 0x7f10009f;

  public static final int icon_edit_black = 0x7f1000a0;

  public static final int icon_editor_line_white = 0x7f1000a1;

  public static final int icon_equipment_callsign = 0x7f1000a2;

  public static final int icon_exit_fullscreen_white = 0x7f1000a3;

  public static final int icon_feedback = 0x7f1000a4;

  public static final int icon_file = 0x7f1000a5;

  public static final int icon_form_audio = 0x7f1000a6;

  public static final int icon_form_file = 0x7f1000a7;

  public static final int icon_form_play = 0x7f1000a8;

  public static final int icon_full_white = 0x7f1000a9;

  public static final int icon_green_pause = 0x7f1000aa;

  public static final int icon_green_play = 0x7f1000ab;

  public static final int icon_info_red = 0x7f1000ac;

  public static final int icon_intro = 0x7f1000ad;

  public static final int icon_light_off_white = 0x7f1000ae;

  public static final int icon_listmode_black = 0x7f1000af;

  public static final int icon_location_green = 0x7f1000b0;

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

  public static final int icon_paly_line_red = 0x7f1000bd;

  public static final int icon_paly_line_white = 0x7f1000be;

  public static final int icon_phone_green = 0x7f1000bf;

  public static final int icon_play_circle_white = 0x7f1000c0;

  public static final int icon_play_white_64 = 0x7f1000c1;

  public static final int icon_post_green = 0x7f1000c2;

  public static final int icon_pwd = 0x7f1000c3;

  public static final int icon_recordmap_green = 0x7f1000c4;

  public static final int icon_recordmap_red = 0x7f1000c5;

  public static final int icon_remotecontrol = 0x7f1000c6;

  public static final int icon_reset_red = 0x7f1000c7;

  public static final int icon_reset_white = 0x7f1000c8;

  public static final int icon_satellite = 0x7f1000c9;

  public static final int icon_screen_black = 0x7f1000ca;

  public static final int icon_select_radio = 0x7f1000cb;

  public static final int icon_set_white = 0x7f1000cc;

  public static final int icon_share_white = 0x7f1000cd;

  public static final int icon_sign_black = 0x7f1000ce;

  /**
   * Six signal constants run from icon_signal0 at 0x7f1000cf to icon_signal5 at 0x7f1000d4. Here
   * icon_signal0 + n equals the constant for icon_signaln when n is 0 to 5. That arithmetic
   * depends on the names staying adjacent in sort order.
   */
  public static final int icon_signal0 = 0x7f1000cf;

  public static final int icon_signal1 = 0x7f1000d0;

  public static final int icon_signal2 = 0x7f1000d1;

  public static final int icon_signal3 = 0x7f1000d2;

  public static final int icon_signal4 = 0x7f1000d3;

  public static final int icon_signal5 = 0x7f1000d4;

  public static final int icon_succeed_green = 0x7f1000d5;

  public static final int icon_switch_lens = 0x7f1000d6;

  public static final int icon_switch_white = 0x7f1000d7;

  public static final int icon_tarmac = 0x7f1000d8;

  public static final int icon_tickets_green = 0x7f1000d9;

  public static final int icon_trajectoryclipping = 0x7f1000da;

  public static final int icon_uncheckbox_circle = 0x7f1000db;

  public static final int icon_update = 0x7f1000dc;

  public static final int icon_wind = 0x7f1000dd;

  public static final int icon_window_off = 0x7f1000de;

  public static final int icon_window_on = 0x7f1000df;

  public static final int inform_icon_audio = 0x7f1000e0;

  public static final int inform_icon_video = 0x7f1000e1;

  /**
   * Seventeen frames, loading_01 to loading_17, take 0x7f1000e2 through 0x7f1000f2: 0xf2 minus
   * 0xe2 is 16, plus one gives 17. The two-digit padding keeps loading_10 (0x7f1000eb) right after
   * loading_09 (0x7f1000ea). Without the padding, a name like loading_10 would sort between
   * loading_1 and loading_2, and frame order would no longer match value order.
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

  /**
   * The begin and end constants are adjacent, at 0x7f1000f3 and 0x7f1000f4, because "begin" sorts
   * before "end".
   */
  public static final int locus_pic_begin = 0x7f1000f3;

  public static final int locus_pic_end = 0x7f1000f4;

  public static final int login_bhsd_logo = 0x7f1000f5;

  public static final int login_glg_bg = 0x7f1000f6;

  public static final int login_hnsf_logo = 0x7f1000f7;

  public static final int login_icon_note = 0x7f1000f8;

  public static final int login_icon_phone = 0x7f1000f9;

  public static final int login_icon_pwd_green = 0x7f1000fa;

  public static final int login_logo = 0x7f1000fb;

  public static final int login_nongggang_logo = 0x7f1000fc;

  public static final int login_pic_vmap = 0x7f1000fd;

  public static final int login_rugen_logo = 0x7f1000fe;

  public static final int map_arrows_fold = 0x7f1000ff;

  public static final int map_arrows_right = 0x7f100100;

  public static final int map_arrows_unfold = 0x7f100101;

  public static final int map_bg_location_info = 0x7f100102;

  public static final int map_bg_team_mate_info = 0x7f100103;

  public static final int map_check_box_checked = 0x7f100104;

  public static final int map_check_box_uncheck = 0x7f100105;

  public static final int map_demo_line = 0x7f100106;

  public static final int map_demo_point = 0x7f100107;

  public static final int map_export_kml = 0x7f100108;

  public static final int map_ic_area = 0x7f100109;

  public static final int map_ic_date = 0x7f10010a;

  public static final int map_ic_download_head = 0x7f10010b;

  public static final int map_ic_track_start = 0x7f10010c;

  public static final int map_icon_add = 0x7f10010d;

  public static final int map_icon_art_reef = 0x7f10010e;

  public static final int map_icon_boundary = 0x7f10010f;

  public static final int map_icon_buoy = 0x7f100110;

  public static final int map_icon_cancel = 0x7f100111;

  public static final int map_icon_cave = 0x7f100112;

  public static final int map_icon_cliff = 0x7f100113;

  public static final int map_icon_close = 0x7f100114;

  public static final int map_icon_community = 0x7f100115;

  public static final int map_icon_controltower = 0x7f100116;

  public static final int map_icon_default = 0x7f100117;

  public static final int map_icon_delete = 0x7f100118;

  public static final int map_icon_detail = 0x7f100119;

  public static final int map_icon_distance = 0x7f10011a;

  public static final int map_icon_download = 0x7f10011b;

  public static final int map_icon_educationcenter = 0x7f10011c;

  public static final int map_icon_firecamera = 0x7f10011d;

  public static final int map_icon_infraredcamera = 0x7f10011e;

  public static final int map_icon_interest = 0x7f10011f;

  public static final int map_icon_last_location = 0x7f100120;

  public static final int map_icon_layer = 0x7f100121;

  public static final int map_icon_management = 0x7f100122;

  public static final int map_icon_mission_card = 0x7f100123;

  public static final int map_icon_network_break = 0x7f100124;

  public static final int map_icon_network_connect = 0x7f100125;

  public static final int map_icon_patrolpoint = 0x7f100126;

  public static final int map_icon_pause = 0x7f100127;

  public static final int map_icon_peak = 0x7f100128;

  public static final int map_icon_photo = 0x7f100129;

  public static final int map_icon_play = 0x7f10012a;

  public static final int map_icon_pool = 0x7f10012b;

  public static final int map_icon_puddle = 0x7f10012c;

  public static final int map_icon_reef = 0x7f10012d;

  public static final int map_icon_remove = 0x7f10012e;

  public static final int map_icon_sample = 0x7f10012f;

  public static final int map_icon_screen = 0x7f100130;

  public static final int map_icon_shorthand = 0x7f100131;

  public static final int map_icon_sign = 0x7f100132;

  public static final int map_icon_sign2 = 0x7f100133;

  public static final int map_icon_spring = 0x7f100134;

  public static final int map_icon_stele = 0x7f100135;

  public static final int map_icon_stickingpoint = 0x7f100136;

  public static final int map_icon_tinystation = 0x7f100137;

  public static final int map_icon_tower_mark = 0x7f100138;

  public static final int map_icon_towerstation = 0x7f100139;

  public static final int map_icon_transform = 0x7f10013a;

  public static final int map_icon_videocamera = 0x7f10013b;

  public static final int map_icon_watchtower = 0x7f10013c;

  public static final int map_marker = 0x7f10013d;

  public static final int map_my_location = 0x7f10013e;

  public static final int map_qrcode_scan_light_blue = 0x7f10013f;

  public static final int map_track_del = 0x7f100140;

  /**
   * The five map_type_ constants run from 0x7f100141 for map_type_1 to 0x7f100145 for map_type_5.
   * So map_type_1 + (n - 1) gives map_type_n for n from 1 to 5, as long as no new name sorts among
   * them.
   */
  public static final int map_type_1 = 0x7f100141;

  public static final int map_type_2 = 0x7f100142;

  public static final int map_type_3 = 0x7f100143;

  public static final int map_type_4 = 0x7f100144;

  public static final int map_type_5 = 0x7f100145;

  public static final int map_user_bg = 0x7f100146;

  public static final int map_walk_icon_recordlist = 0x7f100147;

  public static final int map_walk_icon_task = 0x7f100148;

  public static final int map_walk_icon_tracklist = 0x7f100149;

  public static final int mbs_arrow_down = 0x7f10014a;

  public static final int mine_icon_notice = 0x7f10014b;

  public static final int mine_icon_unread_dot = 0x7f10014c;

  /**
   * Six mine_item constants cover 0x7f10014d to 0x7f100152. The single-digit suffixes sort
   * correctly only while the count stays below ten.
   */
  public static final int mine_item1 = 0x7f10014d;

  public static final int mine_item2 = 0x7f10014e;

  public static final int mine_item3 = 0x7f10014f;

  public static final int mine_item4 = 0x7f100150;

  public static final int mine_item5 = 0x7f100151;

  public static final int mine_item6 = 0x7f100152;

  public static final int my_icon_arrow_down = 0x7f100153;

  public static final int my_icon_arrow_up = 0x7f100154;

  public static final int navbar_icon_mapdownload = 0x7f100155;

  public static final int navbar_icon_scan = 0x7f100156;

  public static final int no_content = 0x7f100157;

  public static final int no_data = 0x7f100158;

  public static final int nonggang_bg = 0x7f100159;

  public static final int oppo_high_power1 = 0x7f10015a;

  public static final int oppo_high_power2 = 0x7f10015b;

  public static final int oppo_high_power3 = 0x7f10015c;

  public static final int oppo_high_power4 = 0x7f10015d;

  public static final int patrol_icon_photos = 0x7f10015e;

  public static final int patrol_nav_icon_recordlist = 0x7f10015f;

  public static final int patrol_nav_icon_task = 0x7f100160;

  public static final int pic_btn_photograph = 0x7f100161;

  public static final int pic_uav_coord = 0x7f100162;

  public static final int pic_uav_parking = 0x7f100163;

  public static final int place_holder_loading = 0x7f100164;

  public static final int project_nav_icon_survey = 0x7f100165;

  /**
   * These three follow alphabetical order, not rank: copper is 0x7f100166, gold 0x7f100167 and
   * silver 0x7f100168. Code cannot derive a placing from the numeric order of these values.
   */
  public static final int ranking_copper = 0x7f100166;

  public static final int ranking_gold = 0x7f100167;

  public static final int ranking_silver = 0x7f100168;

  public static final int record_bg_green = 0x7f100169;

  public static final int record_bg_white = 0x7f10016a;

  public static final int record_rank_level_header_bg = 0x7f10016b;

  public static final int rugen_bg = 0x7f10016c;

  public static final int sc_img = 0x7f10016d;

  public static final int sc_light = 0x7f10016e;

  public static final int sc_qrcode_scan_light_blue = 0x7f10016f;

  public static final int sign_location = 0x7f100170;

  public static final int task_icon_finish = 0x7f100171;

  public static final int task_icon_unfinish = 0x7f100172;

  public static final int tbs_pic_noequipment = 0x7f100173;

  public static final int tour_resource_map_icon = 0x7f100174;

  public static final int tour_title_bg = 0x7f100175;

  /**
   * Each _light form is one above its plain form: take_off is 0x7f100176 and take_off_light is
   * 0x7f100177. Then take_on is 0x7f100178 and take_on_light is 0x7f100179. The pairs stay grouped
   * by state because "off" sorts before "on".
   */
  public static final int uav_control_icon_take_off = 0x7f100176;

  public static final int uav_control_icon_take_off_light = 0x7f100177;

  public static final int uav_control_icon_take_on = 0x7f100178;

  public static final int uav_control_icon_take_on_light = 0x7f100179;

  public static final int uav_pic_dashboard = 0x7f10017a;

  public static final int upload_icon_close = 0x7f10017b;

  public static final int user_help_video = 0x7f10017c;

  public static final int user_icon_busi = 0x7f10017d;

  public static final int user_icon_camera = 0x7f10017e;

  public static final int user_icon_conversion_white = 0x7f10017f;

  public static final int user_icon_green = 0x7f100180;

  public static final int user_icon_report = 0x7f100181;

  public static final int user_icon_statistics = 0x7f100182;

  public static final int user_location = 0x7f100183;

  public static final int user_rank_bg = 0x7f100184;

  public static final int video_ctrl_icon_monitoring = 0x7f100185;

  public static final int window_bubble = 0x7f100186;

  /**
   * wk_banner (0x7f100187) sorts before every wk_ci_ name because 'b' precedes 'c'. That block in
   * turn runs from wk_ci_banner at 0x7f100188 to wk_ci_icon_voiceprint at 0x7f1001a2.
   */
  public static final int wk_banner = 0x7f100187;

  public static final int wk_ci_banner = 0x7f100188;

  public static final int wk_ci_icon_amphibious = 0x7f100189;

  public static final int wk_ci_icon_bird = 0x7f10018a;

  public static final int wk_ci_icon_camera = 0x7f10018b;

  public static final int wk_ci_icon_community = 0x7f10018c;

  public static final int wk_ci_icon_communitysurvey = 0x7f10018d;

  public static final int wk_ci_icon_document = 0x7f10018e;

  public static final int wk_ci_icon_ommusurvey = 0x7f10018f;

  public static final int wk_ci_icon_pictures = 0x7f100190;

  public static final int wk_ci_icon_recordlist = 0x7f100191;

  public static final int wk_ci_icon_samplecollect = 0x7f100192;

  public static final int wk_ci_icon_samplecollect2 = 0x7f100193;

  public static final int wk_ci_icon_shorthand = 0x7f100194;

  public static final int wk_ci_icon_special_map = 0x7f100195;

  public static final int wk_ci_icon_species_community = 0x7f100196;

  public static final int wk_ci_icon_staff = 0x7f100197;

  public static final int wk_ci_icon_survey = 0x7f100198;

  public static final int wk_ci_icon_survey_botany = 0x7f100199;

  public static final int wk_ci_icon_survey_fish = 0x7f10019a;

  public static final int wk_ci_icon_survey_fungus = 0x7f10019b;

  public static final int wk_ci_icon_survey_insect = 0x7f10019c;

  public static final int wk_ci_icon_survey_soil = 0x7f10019d;

  public static final int wk_ci_icon_survey_specialproject = 0x7f10019e;

  public static final int wk_ci_icon_survey_water = 0x7f10019f;

  public static final int wk_ci_icon_tracklist = 0x7f1001a0;

  public static final int wk_ci_icon_travel = 0x7f1001a1;

  public static final int wk_ci_icon_voiceprint = 0x7f1001a2;

  /**
   * The wk_icon_ block starts at 0x7f1001a3, right after the last wk_ci_ value, because 'c' sorts
   * before 'i'.
   */
  public static final int wk_icon_airport = 0x7f1001a3;

  public static final int wk_icon_camera = 0x7f1001a4;

  public static final int wk_icon_community = 0x7f1001a5;

  public static final int wk_icon_document = 0x7f1001a6;

  public static final int wk_icon_epidemic = 0x7f1001a7;

  public static final int wk_icon_event = 0x7f1001a8;

  public static final int wk_icon_guide = 0x7f1001a9;

  public static final int wk_icon_identify = 0x7f1001aa;

  public static final int wk_icon_insectpest = 0x7f1001ab;

  public static final int wk_icon_invasive_species = 0x7f1001ac;

  public static final int wk_icon_map = 0x7f1001ad;

  public static final int wk_icon_marker = 0x7f1001ae;

  public static final int wk_icon_mdup = 0x7f1001af;

  public static final int wk_icon_monitoring = 0x7f1001b0;

  public static final int wk_icon_naturalhazard = 0x7f1001b1;

  public static final int wk_icon_pictures = 0x7f1001b2;

  public static final int wk_icon_project = 0x7f1001b3;

  public static final int wk_icon_samplecollect = 0x7f1001b4;

  public static final int wk_icon_samplecollect2 = 0x7f1001b5;

  public static final int wk_icon_shorthand = 0x7f1001b6;

  public static final int wk_icon_staff = 0x7f1001b7;

  /**
   * wk_icon_survey (0x7f1001b8) comes before all its longer variants, since a name sorts ahead of
   * any name it prefixes.
   */
  public static final int wk_icon_survey = 0x7f1001b8;

  /**
   * Twelve wk_icon_survey_ constants follow, amphibian through water, at 0x7f1001b9 to 0x7f1001c4.
   * 0x1c4 minus 0x1b9 is 11, plus one gives 12.
   */
  public static final int wk_icon_survey_amphibian = 0x7f1001b9;

  public static final int wk_icon_survey_animal = 0x7f1001ba;

  public static final int wk_icon_survey_bird = 0x7f1001bb;

  public static final int wk_icon_survey_botany = 0x7f1001bc;

  public static final int wk_icon_survey_fish = 0x7f1001bd;

  public static final int wk_icon_survey_fungus = 0x7f1001be;

  public static final int wk_icon_survey_insect = 0x7f1001bf;

  public static final int wk_icon_survey_reptile = 0x7f1001c0;

  public static final int wk_icon_survey_soil = 0x7f1001c1;

  public static final int wk_icon_survey_specialproject = 0x7f1001c2;

  public static final int wk_icon_survey_vege = 0x7f1001c3;

  public static final int wk_icon_survey_water = 0x7f1001c4;

  public static final int wk_icon_tour = 0x7f1001c5;

  public static final int wk_icon_tracklist = 0x7f1001c6;

  public static final int wk_icon_voiceprint = 0x7f1001c7;

  public static final int wk_identify_mark_error = 0x7f1001c8;

  public static final int wk_identify_mark_right = 0x7f1001c9;

  public static final int work_arrow_down = 0x7f1001ca;

  public static final int work_arrows_unfold = 0x7f1001cb;

  public static final int work_back = 0x7f1001cc;

  public static final int work_comment = 0x7f1001cd;

  public static final int work_custom_info = 0x7f1001ce;

  public static final int work_default_layer = 0x7f1001cf;

  public static final int work_deploy_add_camera = 0x7f1001d0;

  /**
   * Five badge constants take 0x7f1001d1 to 0x7f1001d5 in the order processed, processing, reject,
   * rollback, undo. "processed" sorts first because 'e' precedes 'i'. This order reflects spelling
   * only, not any workflow sequence.
   */
  public static final int work_em_badge_processed = 0x7f1001d1;

  public static final int work_em_badge_processing = 0x7f1001d2;

  public static final int work_em_badge_reject = 0x7f1001d3;

  public static final int work_em_badge_rollback = 0x7f1001d4;

  public static final int work_em_badge_undo = 0x7f1001d5;

  public static final int work_em_detail_title_info_bg = 0x7f1001d6;

  public static final int work_em_ic_copy = 0x7f1001d7;

  public static final int work_em_ic_file = 0x7f1001d8;

  public static final int work_em_ic_img = 0x7f1001d9;

  public static final int work_event_approve_copy = 0x7f1001da;

  public static final int work_event_approve_group = 0x7f1001db;

  /**
   * The five work_event_pic_ constants run from back at 0x7f1001dc to refuse at 0x7f1001e0, again
   * purely in alphabetical order.
   */
  public static final int work_event_pic_back = 0x7f1001dc;

  public static final int work_event_pic_cancel = 0x7f1001dd;

  public static final int work_event_pic_doing = 0x7f1001de;

  public static final int work_event_pic_finish = 0x7f1001df;

  public static final int work_event_pic_refuse = 0x7f1001e0;

  public static final int work_flag_back = 0x7f1001e1;

  public static final int work_flag_pass = 0x7f1001e2;

  public static final int work_flag_processing = 0x7f1001e3;

  public static final int work_form_pic_equipment_default = 0x7f1001e4;

  public static final int work_form_unit_bg = 0x7f1001e5;

  public static final int work_ic_add = 0x7f1001e6;

  public static final int work_ic_del = 0x7f1001e7;

  public static final int work_ic_delete_red = 0x7f1001e8;

  public static final int work_ic_form = 0x7f1001e9;

  public static final int work_ic_form_triangle = 0x7f1001ea;

  public static final int work_ic_leader = 0x7f1001eb;

  public static final int work_ic_start_time = 0x7f1001ec;

  public static final int work_ic_sync = 0x7f1001ed;

  public static final int work_icon_camera_add = 0x7f1001ee;

  public static final int work_icon_camera_adddot = 0x7f1001ef;

  public static final int work_icon_comment = 0x7f1001f0;

  public static final int work_icon_date = 0x7f1001f1;

  public static final int work_icon_event_add = 0x7f1001f2;

  public static final int work_icon_event_audit = 0x7f1001f3;

  public static final int work_icon_event_receive = 0x7f1001f4;

  public static final int work_icon_handle = 0x7f1001f5;

  public static final int work_icon_information = 0x7f1001f6;

  public static final int work_icon_pass = 0x7f1001f7;

  public static final int work_icon_patrol_mission = 0x7f1001f8;

  public static final int work_icon_refuse = 0x7f1001f9;

  public static final int work_icon_refuse_min = 0x7f1001fa;

  public static final int work_icon_refuselinear = 0x7f1001fb;

  public static final int work_icon_select = 0x7f1001fc;

  public static final int work_icon_shorthand_add = 0x7f1001fd;

  public static final int work_icon_shorthand_identify = 0x7f1001fe;

  public static final int work_pass = 0x7f1001ff;

  public static final int work_reivewing = 0x7f100200;

  public static final int work_reject = 0x7f100201;

  public static final int work_report_add = 0x7f100202;

  public static final int work_review_ng = 0x7f100203;

  public static final int work_review_pass = 0x7f100204;

  public static final int work_sign_location = 0x7f100205;

  public static final int work_species_no_picture = 0x7f100206;

  public static final int xiaomi_power_use1 = 0x7f100207;

  public static final int xiaomi_power_use2 = 0x7f100208;

  /**
   * Highest value in the block. 0x209 is 521, and counting from 0x7f100000 inclusive gives the 522
   * constants declared above.
   */
  public static final int xiaomi_power_use3 = 0x7f100209;

  /**
   * Private and never called inside the class. All members are static, so no instance is needed,
   * and code outside this class cannot create one.
   */
  private R$mipmap() {}
}
