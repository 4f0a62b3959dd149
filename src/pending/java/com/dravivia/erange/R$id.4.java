/*
 * Holds 441 int constants, one per view id name, each set to a fixed hexadecimal literal; apart
 * from these constant initializers the class runs no code. Other code reads a field by name, for
 * example to pass it to findViewById or to compare it with View.getId(), both of which work with
 * plain int ids. The names run in ASCII order and each value is exactly one above the one before
 * it, from tvUserBirthdayLabel at 0x7f0a0dc7 to zoom at 0x7f0a0f7f. No field reads another, so
 * there is no initialization order to keep and no shared state beyond the numbers themselves.
 */
package com.dravivia.erange;

/**
 * Being final with only static members, the class cannot be subclassed and serves purely as a
 * namespace for the constants. A dollar sign is legal in a Java identifier, and R$id is also the
 * binary name javac gives a nested class id inside a class R.
 */
public final class R$id {
  /**
   * Each field is a constant variable in the Java sense: static, final, primitive and set by a
   * constant expression. javac therefore copies the number into every class that reads it. A class
   * compiled against an older value keeps that old number until it is recompiled itself. The
   * fields can also serve as case labels in a switch.
   */
  public static final int tvUserBirthdayLabel = 0x7f0a0dc7;

  /**
   * Values step by one in declaration order: tvUserBirthdayLabel is 0x7f0a0dc7, this one is
   * 0x7f0a0dc8 and tvUserCountLabel is 0x7f0a0dc9. Every value in the class is distinct, and that
   * matters because findViewById returns the first view carrying a given number, so two names
   * sharing one value could not be told apart.
   */
  public static final int tvUserCount = 0x7f0a0dc8;

  public static final int tvUserCountLabel = 0x7f0a0dc9;

  public static final int tvUserDept = 0x7f0a0dca;

  public static final int tvUserDeptLabel = 0x7f0a0dcb;

  public static final int tvUserEmail = 0x7f0a0dcc;

  public static final int tvUserEmailLabel = 0x7f0a0dcd;

  public static final int tvUserInfoTitle = 0x7f0a0dce;

  public static final int tvUserLabel = 0x7f0a0dcf;

  public static final int tvUserLocLabel = 0x7f0a0dd0;

  public static final int tvUserMobile = 0x7f0a0dd1;

  public static final int tvUserName = 0x7f0a0dd2;

  public static final int tvUserNameLabel = 0x7f0a0dd3;

  /**
   * tvUserNumbLabel (0x7f0a0dd4) and tvUserNumberLabel (0x7f0a0dd6) are separate constants two
   * apart. Code that looks up one will not find a view given the other id.
   */
  public static final int tvUserNumbLabel = 0x7f0a0dd4;

  public static final int tvUserNumber = 0x7f0a0dd5;

  public static final int tvUserNumberLabel = 0x7f0a0dd6;

  /**
   * tvUserPos, tvUserPosLabel, tvUserPosTitle and tvUserPositionTitle sort this way because, after
   * the shared prefix, 'L' (0x4C) and 'T' (0x54) are below 'i' (0x69), and a bare prefix sorts
   * before any longer name that starts with it.
   */
  public static final int tvUserPos = 0x7f0a0dd7;

  public static final int tvUserPosLabel = 0x7f0a0dd8;

  public static final int tvUserPosTitle = 0x7f0a0dd9;

  public static final int tvUserPositionTitle = 0x7f0a0dda;

  public static final int tvUserRole = 0x7f0a0ddb;

  public static final int tvUserRoleLabel = 0x7f0a0ddc;

  public static final int tvUserSex = 0x7f0a0ddd;

  public static final int tvUserSexLabel = 0x7f0a0dde;

  public static final int tvUserTenant = 0x7f0a0ddf;

  /**
   * tvVS and tvVSLabel come before tvValue because uppercase 'S' (0x53) is below lowercase 'a'
   * (0x61). The ordering is by character code, not by case-insensitive dictionary order.
   */
  public static final int tvVS = 0x7f0a0de0;

  public static final int tvVSLabel = 0x7f0a0de1;

  public static final int tvValue = 0x7f0a0de2;

  public static final int tvVegeFeatures = 0x7f0a0de3;

  public static final int tvVegeSubtypes = 0x7f0a0de4;

  public static final int tvVegeSubtypesLabel = 0x7f0a0de5;

  public static final int tvVegetationHabitatDamage = 0x7f0a0de6;

  public static final int tvVegetationHabitatDamageLabel = 0x7f0a0de7;

  public static final int tvVegetationType = 0x7f0a0de8;

  public static final int tvVegetationTypeLabel = 0x7f0a0de9;

  public static final int tvVer = 0x7f0a0dea;

  public static final int tvVersion = 0x7f0a0deb;

  public static final int tvVictimSpecies = 0x7f0a0dec;

  public static final int tvVictimSpeciesLabel = 0x7f0a0ded;

  /**
   * The video group runs unbroken from tvVideoCreateTime at 0x7f0a0dee to tvVideoTaskLabel at
   * 0x7f0a0e04. That is 0x16 = 22 steps, so 23 consecutive constants.
   */
  public static final int tvVideoCreateTime = 0x7f0a0dee;

  public static final int tvVideoCreateTimeLabel = 0x7f0a0def;

  public static final int tvVideoDuration = 0x7f0a0df0;

  public static final int tvVideoDurationLabel = 0x7f0a0df1;

  public static final int tvVideoFlight = 0x7f0a0df2;

  public static final int tvVideoFlightLabel = 0x7f0a0df3;

  public static final int tvVideoLabel = 0x7f0a0df4;

  public static final int tvVideoMonitorLabel = 0x7f0a0df5;

  public static final int tvVideoName = 0x7f0a0df6;

  public static final int tvVideoNameLabel = 0x7f0a0df7;

  public static final int tvVideoPixel = 0x7f0a0df8;

  public static final int tvVideoPixelLabel = 0x7f0a0df9;

  public static final int tvVideoRemark = 0x7f0a0dfa;

  public static final int tvVideoShootDevice = 0x7f0a0dfb;

  public static final int tvVideoShootDeviceLabel = 0x7f0a0dfc;

  public static final int tvVideoSize = 0x7f0a0dfd;

  public static final int tvVideoSizeLabel = 0x7f0a0dfe;

  public static final int tvVideoSource = 0x7f0a0dff;

  /**
   * The low byte rolls over here: tvVideoSource is 0x7f0a0dff and tvVideoSourceLabel is
   * 0x7f0a0e00, still exactly one higher. The step is plain integer addition and has no per-byte
   * limit.
   */
  public static final int tvVideoSourceLabel = 0x7f0a0e00;

  public static final int tvVideoTag = 0x7f0a0e01;

  public static final int tvVideoTagLabel = 0x7f0a0e02;

  public static final int tvVideoTask = 0x7f0a0e03;

  public static final int tvVideoTaskLabel = 0x7f0a0e04;

  /**
   * tvViewContent follows tvVideoTaskLabel because 'd' (0x64) in "Vid" is below 'e' (0x65) in
   * "Vie". That difference decides the order before the longer tails are compared.
   */
  public static final int tvViewContent = 0x7f0a0e05;

  public static final int tvViewTitle = 0x7f0a0e06;

  public static final int tvVirtualCabin = 0x7f0a0e07;

  public static final int tvVisitNature = 0x7f0a0e08;

  public static final int tvVisitNatureLabel = 0x7f0a0e09;

  public static final int tvVisitReasons = 0x7f0a0e0a;

  public static final int tvVisitReasonsLabel = 0x7f0a0e0b;

  public static final int tvVisitUnit = 0x7f0a0e0c;

  public static final int tvVisitUnitLabel = 0x7f0a0e0d;

  public static final int tvVoiceprintLabel = 0x7f0a0e0e;

  public static final int tvVoltage = 0x7f0a0e0f;

  public static final int tvWaitTime = 0x7f0a0e10;

  public static final int tvWaterDistance = 0x7f0a0e11;

  public static final int tvWaterDistanceLabel = 0x7f0a0e12;

  public static final int tvWaterType = 0x7f0a0e13;

  public static final int tvWaterTypeLabel = 0x7f0a0e14;

  public static final int tvWeatherBlocked = 0x7f0a0e15;

  public static final int tvWeatherBlockedLabel = 0x7f0a0e16;

  public static final int tvWeatherSetLabel = 0x7f0a0e17;

  public static final int tvWeatherWindSpeed = 0x7f0a0e18;

  public static final int tvWeatherWindSpeedHint = 0x7f0a0e19;

  public static final int tvWeatherWindSpeedLabel = 0x7f0a0e1a;

  /**
   * tvWeek1 through tvWeek7 hold the seven contiguous values 0x7f0a0e1b to 0x7f0a0e21. For
   * example, the fifth is 0x7f0a0e1b + 4 = 0x7f0a0e1f, which matches tvWeek5 below.
   */
  public static final int tvWeek1 = 0x7f0a0e1b;

  public static final int tvWeek2 = 0x7f0a0e1c;

  public static final int tvWeek3 = 0x7f0a0e1d;

  public static final int tvWeek4 = 0x7f0a0e1e;

  public static final int tvWeek5 = 0x7f0a0e1f;

  public static final int tvWeek6 = 0x7f0a0e20;

  public static final int tvWeek7 = 0x7f0a0e21;

  /**
   * tvWeekPatrol sorts after tvWeek7 because the digit '7' (0x37) is below 'P' (0x50). For the
   * same reason, numbered names stay grouped ahead of word suffixes.
   */
  public static final int tvWeekPatrol = 0x7f0a0e22;

  public static final int tvWeekRecord = 0x7f0a0e23;

  public static final int tvWeightRange = 0x7f0a0e24;

  public static final int tvWeightRangeLabel = 0x7f0a0e25;

  public static final int tvWetplantType = 0x7f0a0e26;

  public static final int tvWetplantTypeLabel = 0x7f0a0e27;

  public static final int tvWhetherSample = 0x7f0a0e28;

  public static final int tvWhetherSampleLabel = 0x7f0a0e29;

  public static final int tvWildlifeActivityImpact = 0x7f0a0e2a;

  public static final int tvWildlifeActivityImpactLabel = 0x7f0a0e2b;

  /**
   * tvWindSpeed (0x7f0a0e2c) is a separate constant from tvWeatherWindSpeed (0x7f0a0e18), twenty
   * apart. Views carrying either id are found only by their own name.
   */
  public static final int tvWindSpeed = 0x7f0a0e2c;

  public static final int tvWorkTime = 0x7f0a0e2d;

  public static final int tvWorkTimeLabel = 0x7f0a0e2e;

  public static final int tvWorkUser = 0x7f0a0e2f;

  public static final int tvWorkUserLabel = 0x7f0a0e30;

  public static final int tvYear = 0x7f0a0e31;

  public static final int tvYearLabel = 0x7f0a0e32;

  public static final int tvYearMonth = 0x7f0a0e33;

  /**
   * tv_ack comes after tvYearMonth because '_' (0x5F) sorts above every uppercase letter and below
   * every lowercase one. Its value 0x7f0a0e34 is 0x6d = 109 above the first field, making it the
   * 110th constant.
   */
  public static final int tv_ack = 0x7f0a0e34;

  public static final int tv_acquisition_hint = 0x7f0a0e35;

  public static final int tv_acquisition_value = 0x7f0a0e36;

  public static final int tv_add_habitat = 0x7f0a0e37;

  public static final int tv_add_mark_info = 0x7f0a0e38;

  public static final int tv_altitude_hint = 0x7f0a0e39;

  public static final int tv_angle_hint = 0x7f0a0e3a;

  public static final int tv_angle_value = 0x7f0a0e3b;

  public static final int tv_answer_time = 0x7f0a0e3c;

  public static final int tv_app_name = 0x7f0a0e3d;

  public static final int tv_attractant_hint = 0x7f0a0e3e;

  public static final int tv_attractant_value = 0x7f0a0e3f;

  public static final int tv_audio_name = 0x7f0a0e40;

  public static final int tv_auth_hint = 0x7f0a0e41;

  public static final int tv_avg_distance = 0x7f0a0e42;

  public static final int tv_avg_time = 0x7f0a0e43;

  public static final int tv_back = 0x7f0a0e44;

  public static final int tv_back_hint = 0x7f0a0e45;

  public static final int tv_back_value = 0x7f0a0e46;

  public static final int tv_bn_hint = 0x7f0a0e47;

  public static final int tv_bn_value = 0x7f0a0e48;

  public static final int tv_btm = 0x7f0a0e49;

  public static final int tv_btn = 0x7f0a0e4a;

  public static final int tv_build_loader = 0x7f0a0e4b;

  public static final int tv_camera_angle_hint = 0x7f0a0e4c;

  public static final int tv_camera_angle_value = 0x7f0a0e4d;

  public static final int tv_camera_height_hint = 0x7f0a0e4e;

  public static final int tv_camera_height_value = 0x7f0a0e4f;

  public static final int tv_camera_hint = 0x7f0a0e50;

  public static final int tv_camera_interval_hint = 0x7f0a0e51;

  public static final int tv_camera_title = 0x7f0a0e52;

  public static final int tv_camera_value = 0x7f0a0e53;

  public static final int tv_cancel = 0x7f0a0e54;

  public static final int tv_cc_hint = 0x7f0a0e55;

  public static final int tv_cc_value = 0x7f0a0e56;

  public static final int tv_center = 0x7f0a0e57;

  public static final int tv_code_hint = 0x7f0a0e58;

  public static final int tv_code_value = 0x7f0a0e59;

  /**
   * tv_col_name and tv_collect_hint sort this way because '_' (0x5F) after "tv_col" is below 'l'
   * (0x6C). Underscores inside names shift order in ways a case-insensitive reading would not
   * predict.
   */
  public static final int tv_col_name = 0x7f0a0e5a;

  public static final int tv_collect_hint = 0x7f0a0e5b;

  public static final int tv_collect_value = 0x7f0a0e5c;

  public static final int tv_comment = 0x7f0a0e5d;

  public static final int tv_confirm = 0x7f0a0e5e;

  public static final int tv_content = 0x7f0a0e5f;

  public static final int tv_current = 0x7f0a0e60;

  public static final int tv_current_data_time = 0x7f0a0e61;

  public static final int tv_current_time = 0x7f0a0e62;

  public static final int tv_data_empty = 0x7f0a0e63;

  public static final int tv_date = 0x7f0a0e64;

  public static final int tv_date_hint = 0x7f0a0e65;

  public static final int tv_date_value = 0x7f0a0e66;

  public static final int tv_datetime = 0x7f0a0e67;

  public static final int tv_del = 0x7f0a0e68;

  public static final int tv_delete_text = 0x7f0a0e69;

  public static final int tv_dep = 0x7f0a0e6a;

  public static final int tv_deploy_title = 0x7f0a0e6b;

  public static final int tv_desc = 0x7f0a0e6c;

  public static final int tv_detail = 0x7f0a0e6d;

  public static final int tv_dev_info_title = 0x7f0a0e6e;

  public static final int tv_device_hint = 0x7f0a0e6f;

  public static final int tv_device_value = 0x7f0a0e70;

  public static final int tv_distance = 0x7f0a0e71;

  public static final int tv_distance_desc = 0x7f0a0e72;

  public static final int tv_divider = 0x7f0a0e73;

  public static final int tv_duration = 0x7f0a0e74;

  /**
   * tv_e_n is used as it stands and sorts ahead of tv_edit because '_' (0x5F) is below 'd' (0x64).
   * Its value 0x7f0a0e75 sits between tv_duration (0x7f0a0e74) and tv_edit (0x7f0a0e76).
   */
  public static final int tv_e_n = 0x7f0a0e75;

  public static final int tv_edit = 0x7f0a0e76;

  public static final int tv_end_date = 0x7f0a0e77;

  public static final int tv_end_time = 0x7f0a0e78;

  public static final int tv_end_title = 0x7f0a0e79;

  public static final int tv_err_hint = 0x7f0a0e7a;

  public static final int tv_err_reason_hint = 0x7f0a0e7b;

  public static final int tv_err_reason_value = 0x7f0a0e7c;

  public static final int tv_feature_hint = 0x7f0a0e7d;

  public static final int tv_feature_value = 0x7f0a0e7e;

  public static final int tv_field_answer = 0x7f0a0e7f;

  public static final int tv_field_name = 0x7f0a0e80;

  public static final int tv_file_btn = 0x7f0a0e81;

  public static final int tv_file_desc = 0x7f0a0e82;

  public static final int tv_file_hint = 0x7f0a0e83;

  public static final int tv_file_name = 0x7f0a0e84;

  public static final int tv_filter_list_title = 0x7f0a0e85;

  public static final int tv_folder_name = 0x7f0a0e86;

  public static final int tv_form = 0x7f0a0e87;

  public static final int tv_habitat_form = 0x7f0a0e88;

  public static final int tv_habitat_hint = 0x7f0a0e89;

  public static final int tv_habitat_info = 0x7f0a0e8a;

  public static final int tv_habitat_title = 0x7f0a0e8b;

  public static final int tv_habitat_title_cls = 0x7f0a0e8c;

  public static final int tv_habitat_value = 0x7f0a0e8d;

  public static final int tv_header = 0x7f0a0e8e;

  public static final int tv_height_hint = 0x7f0a0e8f;

  public static final int tv_height_value = 0x7f0a0e90;

  public static final int tv_hint_img = 0x7f0a0e91;

  /**
   * tv_i_comment precedes tv_id for the same reason: '_' is below 'd'. Their values are 0x7f0a0e92
   * and 0x7f0a0e93.
   */
  public static final int tv_i_comment = 0x7f0a0e92;

  public static final int tv_id = 0x7f0a0e93;

  public static final int tv_img_hint = 0x7f0a0e94;

  public static final int tv_indicator = 0x7f0a0e95;

  public static final int tv_info = 0x7f0a0e96;

  public static final int tv_install_hint = 0x7f0a0e97;

  public static final int tv_install_remark = 0x7f0a0e98;

  public static final int tv_install_remark_label = 0x7f0a0e99;

  public static final int tv_install_value = 0x7f0a0e9a;

  public static final int tv_last_location = 0x7f0a0e9b;

  public static final int tv_last_time = 0x7f0a0e9c;

  public static final int tv_latlng = 0x7f0a0e9d;

  public static final int tv_left = 0x7f0a0e9e;

  public static final int tv_location = 0x7f0a0e9f;

  public static final int tv_location_hint = 0x7f0a0ea0;

  public static final int tv_location_value = 0x7f0a0ea1;

  public static final int tv_login_project_name = 0x7f0a0ea2;

  public static final int tv_login_type_switch = 0x7f0a0ea3;

  public static final int tv_logout = 0x7f0a0ea4;

  public static final int tv_manager = 0x7f0a0ea5;

  public static final int tv_map = 0x7f0a0ea6;

  public static final int tv_map_btm_nodata = 0x7f0a0ea7;

  public static final int tv_map_item_btm_enter = 0x7f0a0ea8;

  public static final int tv_map_status = 0x7f0a0ea9;

  public static final int tv_media_tag = 0x7f0a0eaa;

  public static final int tv_model_hint = 0x7f0a0eab;

  public static final int tv_model_name_hint = 0x7f0a0eac;

  public static final int tv_model_name_value = 0x7f0a0ead;

  public static final int tv_model_value = 0x7f0a0eae;

  public static final int tv_month = 0x7f0a0eaf;

  public static final int tv_name = 0x7f0a0eb0;

  public static final int tv_name_hint = 0x7f0a0eb1;

  public static final int tv_name_value = 0x7f0a0eb2;

  public static final int tv_network = 0x7f0a0eb3;

  public static final int tv_ok = 0x7f0a0eb4;

  public static final int tv_open = 0x7f0a0eb5;

  public static final int tv_original_tips = 0x7f0a0eb6;

  public static final int tv_pager_indicator = 0x7f0a0eb7;

  public static final int tv_pass = 0x7f0a0eb8;

  public static final int tv_phone = 0x7f0a0eb9;

  public static final int tv_plan = 0x7f0a0eba;

  public static final int tv_point = 0x7f0a0ebb;

  public static final int tv_pos_title = 0x7f0a0ebc;

  public static final int tv_process_state = 0x7f0a0ebd;

  public static final int tv_progress = 0x7f0a0ebe;

  /**
   * tv_proj (0x7f0a0ebf) sorts directly before tv_project (0x7f0a0ec0) because a name that is a
   * prefix of another comes first. The two are unrelated ids despite the shared start.
   */
  public static final int tv_proj = 0x7f0a0ebf;

  public static final int tv_project = 0x7f0a0ec0;

  public static final int tv_prompt = 0x7f0a0ec1;

  public static final int tv_purchase_batch_hint = 0x7f0a0ec2;

  public static final int tv_purchase_batch_value = 0x7f0a0ec3;

  public static final int tv_range_hint = 0x7f0a0ec4;

  public static final int tv_recorder = 0x7f0a0ec5;

  public static final int tv_recycle_bad_reason = 0x7f0a0ec6;

  public static final int tv_recycle_bad_reason_hint = 0x7f0a0ec7;

  public static final int tv_recycle_camera = 0x7f0a0ec8;

  public static final int tv_recycle_time = 0x7f0a0ec9;

  public static final int tv_recycle_time_hint = 0x7f0a0eca;

  public static final int tv_reject = 0x7f0a0ecb;

  public static final int tv_reject_hint = 0x7f0a0ecc;

  public static final int tv_relation_record = 0x7f0a0ecd;

  public static final int tv_remark = 0x7f0a0ece;

  public static final int tv_remark_hint = 0x7f0a0ecf;

  public static final int tv_remark_value = 0x7f0a0ed0;

  public static final int tv_report_type = 0x7f0a0ed1;

  public static final int tv_reset = 0x7f0a0ed2;

  public static final int tv_result = 0x7f0a0ed3;

  public static final int tv_reuse_hint = 0x7f0a0ed4;

  public static final int tv_right = 0x7f0a0ed5;

  public static final int tv_save = 0x7f0a0ed6;

  public static final int tv_schedule = 0x7f0a0ed7;

  public static final int tv_select_num = 0x7f0a0ed8;

  public static final int tv_select_tag = 0x7f0a0ed9;

  public static final int tv_select_video_num = 0x7f0a0eda;

  public static final int tv_setting = 0x7f0a0edb;

  public static final int tv_setting_type = 0x7f0a0edc;

  public static final int tv_share = 0x7f0a0edd;

  public static final int tv_size = 0x7f0a0ede;

  public static final int tv_sn = 0x7f0a0edf;

  public static final int tv_sn_hint = 0x7f0a0ee0;

  public static final int tv_sn_value = 0x7f0a0ee1;

  public static final int tv_species_hint = 0x7f0a0ee2;

  public static final int tv_species_value = 0x7f0a0ee3;

  public static final int tv_start_comment = 0x7f0a0ee4;

  public static final int tv_start_date = 0x7f0a0ee5;

  public static final int tv_start_time = 0x7f0a0ee6;

  public static final int tv_start_title = 0x7f0a0ee7;

  public static final int tv_state_hint = 0x7f0a0ee8;

  public static final int tv_state_value = 0x7f0a0ee9;

  public static final int tv_submit = 0x7f0a0eea;

  public static final int tv_sync_flag = 0x7f0a0eeb;

  public static final int tv_tab_layout_item = 0x7f0a0eec;

  public static final int tv_tag = 0x7f0a0eed;

  public static final int tv_tag_hint = 0x7f0a0eee;

  public static final int tv_tag_value = 0x7f0a0eef;

  /**
   * tv_tags comes after tv_tag_hint and tv_tag_value because '_' (0x5F) is below 's' (0x73) at the
   * position where they first differ.
   */
  public static final int tv_tags = 0x7f0a0ef0;

  public static final int tv_team = 0x7f0a0ef1;

  public static final int tv_team_list = 0x7f0a0ef2;

  public static final int tv_team_ls = 0x7f0a0ef3;

  public static final int tv_text = 0x7f0a0ef4;

  public static final int tv_text_select = 0x7f0a0ef5;

  public static final int tv_time = 0x7f0a0ef6;

  public static final int tv_time_hint = 0x7f0a0ef7;

  public static final int tv_time_value = 0x7f0a0ef8;

  public static final int tv_tips = 0x7f0a0ef9;

  /**
   * tv_title, tv_title1, tv_title2, tv_title3 and tv_title_hint hold 0x7f0a0efa to 0x7f0a0efe in
   * that order. The digits 0x31 to 0x33 sort below '_', and the bare name sorts first.
   */
  public static final int tv_title = 0x7f0a0efa;

  public static final int tv_title1 = 0x7f0a0efb;

  public static final int tv_title2 = 0x7f0a0efc;

  public static final int tv_title3 = 0x7f0a0efd;

  public static final int tv_title_hint = 0x7f0a0efe;

  public static final int tv_top1 = 0x7f0a0eff;

  /**
   * A second carry happens here: tv_top1 is 0x7f0a0eff and tv_top_distance is 0x7f0a0f00. tv_top1
   * comes first because '1' (0x31) is below '_' (0x5F).
   */
  public static final int tv_top_distance = 0x7f0a0f00;

  public static final int tv_top_hour = 0x7f0a0f01;

  public static final int tv_top_hour_unit = 0x7f0a0f02;

  public static final int tv_top_minute = 0x7f0a0f03;

  public static final int tv_top_minute_unit = 0x7f0a0f04;

  public static final int tv_top_range_unit = 0x7f0a0f05;

  public static final int tv_total_distance = 0x7f0a0f06;

  public static final int tv_total_duration = 0x7f0a0f07;

  public static final int tv_total_time = 0x7f0a0f08;

  public static final int tv_total_title = 0x7f0a0f09;

  public static final int tv_track = 0x7f0a0f0a;

  public static final int tv_type = 0x7f0a0f0b;

  public static final int tv_type_hint = 0x7f0a0f0c;

  public static final int tv_type_select = 0x7f0a0f0d;

  public static final int tv_type_value = 0x7f0a0f0e;

  public static final int tv_undo = 0x7f0a0f0f;

  public static final int tv_unit = 0x7f0a0f10;

  /**
   * tv_unit2 sorts before tv_until because, after "tv_un", 'i' (0x69) is below 't' (0x74). The
   * digit suffix only orders it relative to tv_unit.
   */
  public static final int tv_unit2 = 0x7f0a0f11;

  public static final int tv_until = 0x7f0a0f12;

  public static final int tv_update_time = 0x7f0a0f13;

  public static final int tv_usr_name = 0x7f0a0f14;

  public static final int tv_week = 0x7f0a0f15;

  public static final int tv_week_do = 0x7f0a0f16;

  public static final int tv_week_report = 0x7f0a0f17;

  public static final int tv_week_undo = 0x7f0a0f18;

  public static final int tv_weekdays = 0x7f0a0f19;

  public static final int tv_zoom = 0x7f0a0f1a;

  /**
   * tvb_inject_fragment follows tv_zoom because 'b' (0x62) is above '_' (0x5F). That is why
   * lowercase-led names such as tvb, tvp and tvtitle come after the whole tv_ block.
   */
  public static final int tvb_inject_fragment = 0x7f0a0f1b;

  public static final int tvb_inject_result_fragment = 0x7f0a0f1c;

  public static final int tvpFlightLineType = 0x7f0a0f1d;

  public static final int tvpFlightLineTypeLabel = 0x7f0a0f1e;

  public static final int tvpFlightPlanState = 0x7f0a0f1f;

  public static final int tvpFlightPlanStateLabel = 0x7f0a0f20;

  public static final int tvpProjectDes = 0x7f0a0f21;

  public static final int tvpProjectDesLabel = 0x7f0a0f22;

  /**
   * tvtitle (0x7f0a0f23) is a different constant from tv_title (0x7f0a0efa) and tvViewTitle
   * (0x7f0a0e06). It is placed after the tvp names because 't' (0x74) is above 'p' (0x70).
   */
  public static final int tvtitle = 0x7f0a0f23;

  /**
   * type follows tvtitle because 'v' (0x76) is below 'y' (0x79) at the second character. Short
   * generic names like this share the same flat namespace as the tv names, each with its own
   * value.
   */
  public static final int type = 0x7f0a0f24;

  public static final int typeFileType = 0x7f0a0f25;

  /**
   * ucrop, ucrop_frame, ucrop_multiple and ucrop_photobox are the four consecutive values
   * 0x7f0a0f26 to 0x7f0a0f29.
   */
  public static final int ucrop = 0x7f0a0f26;

  public static final int ucrop_frame = 0x7f0a0f27;

  public static final int ucrop_multiple = 0x7f0a0f28;

  public static final int ucrop_photobox = 0x7f0a0f29;

  public static final int unchecked = 0x7f0a0f2a;

  public static final int underline = 0x7f0a0f2b;

  public static final int uniform = 0x7f0a0f2c;

  public static final int unlabeled = 0x7f0a0f2d;

  public static final int unread = 0x7f0a0f2e;

  public static final int up = 0x7f0a0f2f;

  public static final int useLogo = 0x7f0a0f30;

  public static final int utvBottomIconView = 0x7f0a0f31;

  public static final int utvLeftIconView = 0x7f0a0f32;

  public static final int utvRightIconView = 0x7f0a0f33;

  public static final int utvTopIconView = 0x7f0a0f34;

  public static final int v_detail = 0x7f0a0f35;

  public static final int v_divider = 0x7f0a0f36;

  public static final int vertical = 0x7f0a0f37;

  public static final int videoContainer = 0x7f0a0f38;

  public static final int videoFullPlayer = 0x7f0a0f39;

  public static final int videoPlayer = 0x7f0a0f3a;

  public static final int video_decoder_gl_surface_view = 0x7f0a0f3b;

  public static final int video_item_player = 0x7f0a0f3c;

  public static final int video_line = 0x7f0a0f3d;

  public static final int video_minus = 0x7f0a0f3e;

  public static final int video_play_preview = 0x7f0a0f3f;

  public static final int video_plus = 0x7f0a0f40;

  public static final int viewBg = 0x7f0a0f41;

  public static final int viewBorder = 0x7f0a0f42;

  public static final int viewBottomDivider = 0x7f0a0f43;

  public static final int viewCustom = 0x7f0a0f44;

  public static final int viewGray = 0x7f0a0f45;

  public static final int viewHasData = 0x7f0a0f46;

  public static final int viewLine = 0x7f0a0f47;

  public static final int viewNoDo = 0x7f0a0f48;

  /**
   * viewPager, viewPager2 and viewPager22 are 0x7f0a0f49, 0x7f0a0f4a and 0x7f0a0f4b: the shorter
   * prefix always comes first. viewPager is 0x182 = 386 above the first field.
   */
  public static final int viewPager = 0x7f0a0f49;

  public static final int viewPager2 = 0x7f0a0f4a;

  public static final int viewPager22 = 0x7f0a0f4b;

  public static final int viewUnDo = 0x7f0a0f4c;

  public static final int viewWhite = 0x7f0a0f4d;

  /**
   * view_cover comes after viewWhite because uppercase 'W' (0x57) is below '_' (0x5F). The
   * camel-case view names therefore all precede the underscore ones.
   */
  public static final int view_cover = 0x7f0a0f4e;

  public static final int view_current_select = 0x7f0a0f4f;

  public static final int view_divider = 0x7f0a0f50;

  public static final int view_offset_helper = 0x7f0a0f51;

  public static final int view_overlay = 0x7f0a0f52;

  /**
   * view_pager (0x7f0a0f53) and viewPager (0x7f0a0f49) are ten apart and name different ids, so
   * code must use whichever name the target view carries.
   */
  public static final int view_pager = 0x7f0a0f53;

  public static final int view_title = 0x7f0a0f54;

  public static final int view_top_line = 0x7f0a0f55;

  /**
   * The four view_tree_ names take the consecutive values 0x7f0a0f56 to 0x7f0a0f59, ordered by the
   * character after the shared prefix: 'l', 'o', 's', 'v'.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a0f56;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0f57;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0f58;

  public static final int view_tree_view_model_store_owner = 0x7f0a0f59;

  /**
   * visible is an id constant with value 0x7f0a0f5a. It is a different number from View.VISIBLE,
   * which is 0, so the two cannot be swapped in a setVisibility call.
   */
  public static final int visible = 0x7f0a0f5a;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0f5b;

  public static final int volume = 0x7f0a0f5c;

  public static final int volumeSeekBar = 0x7f0a0f5d;

  public static final int volume_item_container = 0x7f0a0f5e;

  public static final int volume_progressbar = 0x7f0a0f5f;

  public static final int vp = 0x7f0a0f60;

  public static final int vv_divider = 0x7f0a0f61;

  public static final int waterTextIncludeView = 0x7f0a0f62;

  public static final int waterTextRootView = 0x7f0a0f63;

  public static final int watermark_overlay = 0x7f0a0f64;

  public static final int webView = 0x7f0a0f65;

  public static final int when_playing = 0x7f0a0f66;

  public static final int whetherSampleBarrier = 0x7f0a0f67;

  public static final int wide = 0x7f0a0f68;

  public static final int widget = 0x7f0a0f69;

  public static final int widget_container = 0x7f0a0f6a;

  public static final int withText = 0x7f0a0f6b;

  public static final int with_icon = 0x7f0a0f6c;

  public static final int withinBounds = 0x7f0a0f6d;

  public static final int workTimeline = 0x7f0a0f6e;

  public static final int wrap = 0x7f0a0f6f;

  /**
   * wrap_content is likewise an id, 0x7f0a0f70, not ViewGroup.LayoutParams.WRAP_CONTENT, which is
   * -2. Passing this field as a layout size would give a huge pixel value instead of wrap
   * behaviour.
   */
  public static final int wrap_content = 0x7f0a0f70;

  public static final int wrap_reverse = 0x7f0a0f71;

  public static final int wrapper_controls = 0x7f0a0f72;

  public static final int wrapper_reset_rotate = 0x7f0a0f73;

  public static final int wrapper_rotate_by_angle = 0x7f0a0f74;

  public static final int wrapper_states = 0x7f0a0f75;

  public static final int xpopup_divider = 0x7f0a0f76;

  public static final int xpopup_divider1 = 0x7f0a0f77;

  public static final int xpopup_divider2 = 0x7f0a0f78;

  /**
   * year, year1, year2, yearAdd and yearMinus run 0x7f0a0f79 to 0x7f0a0f7d because '1' < '2' < 'A'
   * < 'M' in character code. year is also distinct from tvYear (0x7f0a0e31).
   */
  public static final int year = 0x7f0a0f79;

  public static final int year1 = 0x7f0a0f7a;

  public static final int year2 = 0x7f0a0f7b;

  public static final int yearAdd = 0x7f0a0f7c;

  public static final int yearMinus = 0x7f0a0f7d;

  public static final int yes = 0x7f0a0f7e;

  /**
   * zoom is the last value, 0x7f0a0f7f = 0x7f0a0dc7 + 0x1b8, so the class holds 0x1b8 + 1 = 441
   * constants. tv_zoom (0x7f0a0f1a) is a separate id.
   */
  public static final int zoom = 0x7f0a0f7f;

  /**
   * As the only constructor, this private one stops javac from adding a public default
   * constructor, so no code outside the class can create an instance. An instance would carry
   * nothing anyway, since every member is static.
   */
  private R$id() {}
}
