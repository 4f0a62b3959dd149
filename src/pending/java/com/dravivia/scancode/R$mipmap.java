/*
 * Maps each mipmap resource name to the int ID that Android resource calls take, such as
 * ImageView.setImageResource or ContextCompat.getDrawable, with one constant per name. The class
 * has no state and no logic, so callers only read its fields. Each field is a static final int
 * with a literal value, so javac copies the number into every class that reads it. Those classes
 * keep the old number until they are recompiled as well.
 */
package com.dravivia.scancode;

/**
 * The class is final and has a private constructor, so it can be neither instantiated from outside
 * nor subclassed; it acts only as a namespace of constants.
 */
public final class R$mipmap {
	/**
	 * Each value must equal the ID that the packaged resource table gives the same name. If they
	 * drift apart, a lookup returns a different image or throws Resources.NotFoundException. In
	 * this class the values rise in the same order as the names sort: appointment_icon_eventhd is
	 * 2131755020 and appointment_icon_expert is 2131755021.
	 */
	public static final int appointment_icon_eventhd = 2131755020;
	public static final int appointment_icon_expert = 2131755021;
	public static final int appointment_icon_order = 2131755022;
	public static final int appointment_icon_volunteer = 2131755023;
	/**
	 * The sequence has gaps. appointment_icon_volunteer is 2131755023 but base_animal_default is
	 * 2131755029, so an ID can only be reached from a neighbour by adding an offset where the
	 * values shown here prove the two are adjacent.
	 */
	public static final int base_animal_default = 2131755029;
	public static final int base_animal_rugen_default = 2131755030;
	public static final int base_ic_arrows = 2131755031;
	public static final int base_ic_arrows_down = 2131755032;
	public static final int base_ic_arrows_down_gray = 2131755033;
	public static final int base_ic_arrows_left = 2131755034;
	public static final int base_ic_arrows_left_gray = 2131755035;
	public static final int base_ic_arrows_up_gray = 2131755036;
	public static final int base_ic_circle_green_add = 2131755037;
	public static final int base_ic_del_recycling_bucket = 2131755038;
	public static final int base_ic_delete_red = 2131755039;
	public static final int base_ic_edit = 2131755040;
	/**
	 * Paired states such as checked and uncheck get separate IDs, 2131755041 and 2131755042.
	 * Changing state means choosing the other constant, because nothing in the number itself marks
	 * the state.
	 */
	public static final int base_ic_radio_button_checked = 2131755041;
	public static final int base_ic_radio_button_uncheck = 2131755042;
	public static final int base_ic_radio_selected = 2131755043;
	public static final int base_ic_single_checked = 2131755044;
	public static final int base_icon_add_circle_green = 2131755045;
	public static final int base_icon_circle_delete = 2131755046;
	public static final int base_icon_close = 2131755047;
	public static final int base_icon_copy = 2131755048;
	public static final int base_icon_deploymentpoint = 2131755049;
	public static final int base_icon_editor_line_green = 2131755050;
	public static final int base_icon_file = 2131755051;
	public static final int base_icon_filter_black = 2131755052;
	public static final int base_icon_marker_default = 2131755053;
	public static final int base_icon_monitoring = 2131755054;
	public static final int base_icon_picture = 2131755055;
	public static final int base_icon_play = 2131755056;
	public static final int base_icon_sign_point = 2131755057;
	public static final int base_icon_voice_print_monitor = 2131755058;
	/**
	 * The base_map_ entries form a run of twelve consecutive IDs, from amphibian at 2131755059 to
	 * water at 2131755070 (2131755059 + 11). Any new name that sorts inside this run would shift
	 * the values that follow it.
	 */
	public static final int base_map_amphibian = 2131755059;
	public static final int base_map_bird = 2131755060;
	public static final int base_map_fish = 2131755061;
	public static final int base_map_form_record = 2131755062;
	public static final int base_map_fungus = 2131755063;
	public static final int base_map_insect = 2131755064;
	public static final int base_map_mammal = 2131755065;
	public static final int base_map_plant = 2131755066;
	public static final int base_map_reptile = 2131755067;
	public static final int base_map_soil = 2131755068;
	public static final int base_map_vege = 2131755069;
	public static final int base_map_water = 2131755070;
	/**
	 * pause sorts before play, so pause holds the lower ID, 2131755071, and play holds 2131755072.
	 * The order of the IDs says nothing about which image is shown first.
	 */
	public static final int base_media_icon_pause = 2131755071;
	public static final int base_media_icon_play = 2131755072;
	public static final int base_qr_code = 2131755073;
	/**
	 * The four base_record_disaster_ IDs run from 2131755074 (disease) to 2131755077 (species) in
	 * name order: disease, insect, nature, species.
	 */
	public static final int base_record_disaster_disease = 2131755074;
	public static final int base_record_disaster_insect = 2131755075;
	public static final int base_record_disaster_nature = 2131755076;
	public static final int base_record_disaster_species = 2131755077;
	/**
	 * dot, face and line hold 2131755078, 2131755079 and 2131755080. These are separate constants,
	 * so a sample type needs an explicit mapping to its image and cannot be turned into an ID by
	 * arithmetic.
	 */
	public static final int base_sample_type_dot = 2131755078;
	public static final int base_sample_type_face = 2131755079;
	public static final int base_sample_type_line = 2131755080;
	public static final int base_species_no_picture = 2131755081;
	public static final int base_video_default = 2131755082;
	public static final int base_voice_default = 2131755083;
	/**
	 * Names that share a prefix need not be adjacent. camera_icon_pic_yellow is 2131755093 and
	 * camera_icon_video_red is 2131755095, and no field in this class uses 2131755094.
	 */
	public static final int camera_icon_pic_yellow = 2131755093;
	public static final int camera_icon_video_red = 2131755095;
	public static final int circle = 2131755101;
	public static final int default_avatar = 2131755102;
	/**
	 * The digit at the end belongs to the name only. float_window_set1 and float_window_set2
	 * happen to be adjacent, at 2131755105 and 2131755106.
	 */
	public static final int float_window_set1 = 2131755105;
	public static final int float_window_set2 = 2131755106;
	/**
	 * The two bg_run_permission images are adjacent at 2131755109 and 2131755110. Like the other
	 * numbered series, they are separate fields rather than an array.
	 */
	public static final int huawei_bg_run_permission1 = 2131755109;
	public static final int huawei_bg_run_permission2 = 2131755110;
	public static final int ic_arrow_double_left = 2131755111;
	public static final int ic_arrow_double_right = 2131755112;
	public static final int ic_audio = 2131755113;
	public static final int ic_bg_dis_online = 2131755114;
	public static final int ic_bg_online = 2131755115;
	public static final int ic_form_control_checked = 2131755116;
	public static final int ic_form_control_uncheck = 2131755117;
	public static final int ic_jzs_logo = 2131755118;
	/**
	 * The logo IDs run side by side from ic_jzs_logo at 2131755118 to ic_logo_rugen at 2131755126.
	 * Which one is shown depends on the code that reads these fields, not on anything in this
	 * class.
	 */
	public static final int ic_logo = 2131755119;
	public static final int ic_logo_bhsd = 2131755120;
	public static final int ic_logo_btyh = 2131755121;
	public static final int ic_logo_glgs = 2131755122;
	public static final int ic_logo_hnsf = 2131755123;
	public static final int ic_logo_master = 2131755124;
	public static final int ic_logo_nonggang = 2131755125;
	public static final int ic_logo_rugen = 2131755126;
	/**
	 * ic_proj_form at 2131755128 and ic_proj_form2 at 2131755129 are independent resources. The 2
	 * is part of the name and is not an index.
	 */
	public static final int ic_proj_form = 2131755128;
	public static final int ic_proj_form2 = 2131755129;
	public static final int ic_shadow_bg = 2131755130;
	public static final int ic_shankou_logo = 2131755131;
	public static final int ic_swds_logo = 2131755133;
	/**
	 * ic_swds_logo (2131755133) comes before icon_ai_recognize (2131755134) because '_' sorts
	 * below 'o'. This is the same character order that keeps the values rising across the whole
	 * class.
	 */
	public static final int icon_ai_recognize = 2131755134;
	public static final int icon_arrow_left_white = 2131755137;
	public static final int icon_arrow_right_white = 2131755138;
	public static final int icon_arrow_right_white_down = 2131755139;
	public static final int icon_calendar_black = 2131755145;
	public static final int icon_calendar_white = 2131755146;
	public static final int icon_camera_angle_white = 2131755147;
	public static final int icon_checkbox_circle = 2131755150;
	public static final int icon_circle_close_gray = 2131755153;
	public static final int icon_close = 2131755154;
	public static final int icon_close_x = 2131755155;
	public static final int icon_community = 2131755156;
	public static final int icon_community_towns = 2131755157;
	public static final int icon_community_village = 2131755158;
	public static final int icon_delete_black = 2131755161;
	public static final int icon_derive_black = 2131755163;
	public static final int icon_dotted_line_green = 2131755165;
	public static final int icon_edit_black = 2131755168;
	public static final int icon_exit_fullscreen_white = 2131755171;
	public static final int icon_file = 2131755173;
	public static final int icon_form_audio = 2131755174;
	public static final int icon_form_play = 2131755176;
	public static final int icon_full_white = 2131755177;
	public static final int icon_green_pause = 2131755178;
	public static final int icon_green_play = 2131755179;
	public static final int icon_info_red = 2131755180;
	public static final int icon_light_off_white = 2131755182;
	public static final int icon_listmode_black = 2131755183;
	public static final int icon_location_green = 2131755184;
	public static final int icon_map_community = 2131755185;
	public static final int icon_map_community_towns = 2131755186;
	public static final int icon_map_community_village = 2131755187;
	public static final int icon_mapmode_black = 2131755188;
	public static final int icon_mapsign_bg = 2131755189;
	public static final int icon_mapsign_bg_yellow = 2131755190;
	/**
	 * The fail result sorts before success, so fail holds 2131755191 and success holds 2131755192.
	 */
	public static final int icon_mbs_connect_result_fail = 2131755191;
	public static final int icon_mbs_connect_result_success = 2131755192;
	/**
	 * connect, online and unconnect hold 2131755193 to 2131755195, which is alphabetical order and
	 * not any order of connection states.
	 */
	public static final int icon_micro_station_connect = 2131755193;
	public static final int icon_micro_station_online = 2131755194;
	public static final int icon_micro_station_unconnect = 2131755195;
	public static final int icon_pagedisplays_black = 2131755196;
	public static final int icon_paly_line_white = 2131755198;
	public static final int icon_phone_green = 2131755199;
	public static final int icon_play_circle_white = 2131755200;
	public static final int icon_play_white_64 = 2131755201;
	public static final int icon_post_green = 2131755202;
	public static final int icon_recordmap_green = 2131755204;
	public static final int icon_recordmap_red = 2131755205;
	public static final int icon_reset_red = 2131755207;
	public static final int icon_reset_white = 2131755208;
	public static final int icon_screen_black = 2131755210;
	public static final int icon_select_radio = 2131755211;
	public static final int icon_set_white = 2131755212;
	public static final int icon_share_white = 2131755213;
	public static final int icon_sign_black = 2131755214;
	public static final int icon_succeed_green = 2131755221;
	public static final int icon_switch_white = 2131755223;
	public static final int icon_tickets_green = 2131755225;
	public static final int icon_uncheckbox_circle = 2131755227;
	public static final int icon_update = 2131755228;
	public static final int inform_icon_audio = 2131755232;
	public static final int inform_icon_video = 2131755233;
	/**
	 * Seventeen frame IDs run without a gap from loading_01 at 2131755234 to loading_17 at
	 * 2131755250 (2131755234 + 16). The zero-padded suffix keeps the name order and the numeric
	 * order the same, so the IDs rise in frame order.
	 */
	public static final int loading_01 = 2131755234;
	public static final int loading_02 = 2131755235;
	public static final int loading_03 = 2131755236;
	public static final int loading_04 = 2131755237;
	public static final int loading_05 = 2131755238;
	public static final int loading_06 = 2131755239;
	public static final int loading_07 = 2131755240;
	public static final int loading_08 = 2131755241;
	public static final int loading_09 = 2131755242;
	public static final int loading_10 = 2131755243;
	public static final int loading_11 = 2131755244;
	public static final int loading_12 = 2131755245;
	public static final int loading_13 = 2131755246;
	public static final int loading_14 = 2131755247;
	public static final int loading_15 = 2131755248;
	public static final int loading_16 = 2131755249;
	public static final int loading_17 = 2131755250;
	/**
	 * begin sorts before end, giving 2131755251 and 2131755252.
	 */
	public static final int locus_pic_begin = 2131755251;
	public static final int locus_pic_end = 2131755252;
	public static final int login_glg_bg = 2131755254;
	public static final int login_pic_vmap = 2131755261;
	/**
	 * The map_icon_ entries span 2131755278 to 2131755324 with holes in between, for example buoy
	 * at 2131755280 and cave at 2131755282, so their positions cannot be computed from a base ID.
	 */
	public static final int map_icon_art_reef = 2131755278;
	public static final int map_icon_boundary = 2131755279;
	public static final int map_icon_buoy = 2131755280;
	public static final int map_icon_cave = 2131755282;
	public static final int map_icon_cliff = 2131755283;
	public static final int map_icon_community = 2131755285;
	public static final int map_icon_controltower = 2131755286;
	public static final int map_icon_default = 2131755287;
	public static final int map_icon_educationcenter = 2131755292;
	public static final int map_icon_firecamera = 2131755293;
	public static final int map_icon_infraredcamera = 2131755294;
	public static final int map_icon_interest = 2131755295;
	public static final int map_icon_last_location = 2131755296;
	public static final int map_icon_management = 2131755298;
	public static final int map_icon_mission_card = 2131755299;
	public static final int map_icon_patrolpoint = 2131755302;
	public static final int map_icon_peak = 2131755304;
	public static final int map_icon_pool = 2131755307;
	public static final int map_icon_puddle = 2131755308;
	public static final int map_icon_reef = 2131755309;
	public static final int map_icon_sample = 2131755311;
	public static final int map_icon_screen = 2131755312;
	public static final int map_icon_spring = 2131755316;
	public static final int map_icon_stele = 2131755317;
	public static final int map_icon_stickingpoint = 2131755318;
	public static final int map_icon_tinystation = 2131755319;
	public static final int map_icon_tower_mark = 2131755320;
	public static final int map_icon_towerstation = 2131755321;
	public static final int map_icon_videocamera = 2131755323;
	public static final int map_icon_watchtower = 2131755324;
	public static final int map_marker = 2131755325;
	public static final int map_my_location = 2131755326;
	public static final int map_user_bg = 2131755334;
	public static final int navbar_icon_mapdownload = 2131755349;
	public static final int navbar_icon_scan = 2131755350;
	public static final int no_content = 2131755351;
	public static final int no_data = 2131755352;
	/**
	 * Four numbered images sit at 2131755354 through 2131755357. Their suffixes 1 to 4 match the
	 * rising values only because the names sort that way.
	 */
	public static final int oppo_high_power1 = 2131755354;
	public static final int oppo_high_power2 = 2131755355;
	public static final int oppo_high_power3 = 2131755356;
	public static final int oppo_high_power4 = 2131755357;
	public static final int patrol_icon_photos = 2131755358;
	public static final int patrol_nav_icon_recordlist = 2131755359;
	public static final int patrol_nav_icon_task = 2131755360;
	public static final int pic_btn_photograph = 2131755361;
	public static final int place_holder_loading = 2131755364;
	/**
	 * Sorting these by ID gives copper (2131755366), gold (2131755367) and silver (2131755368),
	 * which is alphabetical order and not a medal ranking. A lookup from place to image therefore
	 * has to name each constant explicitly.
	 */
	public static final int ranking_copper = 2131755366;
	public static final int ranking_gold = 2131755367;
	public static final int ranking_silver = 2131755368;
	public static final int record_bg_green = 2131755369;
	public static final int record_bg_white = 2131755370;
	/**
	 * The three sc_ entries are adjacent, from 2131755373 to 2131755375.
	 */
	public static final int sc_img = 2131755373;
	public static final int sc_light = 2131755374;
	public static final int sc_qrcode_scan_light_blue = 2131755375;
	public static final int tour_resource_map_icon = 2131755380;
	public static final int upload_icon_close = 2131755387;
	public static final int user_icon_green = 2131755392;
	public static final int user_location = 2131755395;
	public static final int video_ctrl_icon_monitoring = 2131755397;
	public static final int window_bubble = 2131755398;
	public static final int wk_ci_icon_special_map = 2131755413;
	public static final int wk_icon_airport = 2131755427;
	public static final int wk_icon_camera = 2131755428;
	public static final int wk_icon_community = 2131755429;
	public static final int wk_icon_document = 2131755430;
	public static final int wk_icon_epidemic = 2131755431;
	public static final int wk_icon_event = 2131755432;
	public static final int wk_icon_guide = 2131755433;
	public static final int wk_icon_insectpest = 2131755435;
	public static final int wk_icon_invasive_species = 2131755436;
	public static final int wk_icon_map = 2131755437;
	public static final int wk_icon_marker = 2131755438;
	public static final int wk_icon_mdup = 2131755439;
	public static final int wk_icon_monitoring = 2131755440;
	public static final int wk_icon_naturalhazard = 2131755441;
	public static final int wk_icon_pictures = 2131755442;
	public static final int wk_icon_shorthand = 2131755446;
	public static final int wk_icon_staff = 2131755447;
	/**
	 * The survey group runs from amphibian at 2131755449 to water at 2131755460 but skips
	 * 2131755458, between soil at 2131755457 and vege at 2131755459. Even a same-prefix run here
	 * is not fully contiguous.
	 */
	public static final int wk_icon_survey_amphibian = 2131755449;
	public static final int wk_icon_survey_animal = 2131755450;
	public static final int wk_icon_survey_bird = 2131755451;
	public static final int wk_icon_survey_botany = 2131755452;
	public static final int wk_icon_survey_fish = 2131755453;
	public static final int wk_icon_survey_fungus = 2131755454;
	public static final int wk_icon_survey_insect = 2131755455;
	public static final int wk_icon_survey_reptile = 2131755456;
	public static final int wk_icon_survey_soil = 2131755457;
	public static final int wk_icon_survey_vege = 2131755459;
	public static final int wk_icon_survey_water = 2131755460;
	public static final int wk_icon_tour = 2131755461;
	public static final int wk_icon_voiceprint = 2131755463;
	public static final int work_default_layer = 2131755471;
	public static final int work_form_pic_equipment_default = 2131755492;
	public static final int work_form_unit_bg = 2131755493;
	public static final int work_ic_delete_red = 2131755496;
	/**
	 * The three review-state IDs are not contiguous: 2131755520, 2131755523 and 2131755524.
	 * work_reivewing is spelled this way in the resource name and must match it exactly.
	 */
	public static final int work_reivewing = 2131755520;
	public static final int work_review_ng = 2131755523;
	public static final int work_review_pass = 2131755524;
	public static final int work_species_no_picture = 2131755526;
	/**
	 * The last numbered series holds the highest values in the class, 2131755527 to 2131755529.
	 */
	public static final int xiaomi_power_use1 = 2131755527;
	public static final int xiaomi_power_use2 = 2131755528;
	public static final int xiaomi_power_use3 = 2131755529;

	/**
	 * The constructor is empty and private. It only blocks instantiation, since every member is
	 * static and no instance is ever needed.
	 */
	private R$mipmap() {}
}
