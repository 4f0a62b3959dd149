/*
 * Holds a table of named int constants with no methods and no mutable state. Every value shares
 * the upper half 0x7f0a. The lower half counts up by one per field, in the sorted order of the
 * names, from 0x01c1 at the first field to 0x0395 at the last, so the fields form one contiguous
 * block. Each field is a static final int set from a literal. The compiler therefore copies the
 * number into any class that names the field, rather than reading the field at run time.
 */
package com.dravivia.erange;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is one top-level class
 * whose name contains it, written R$id where it is used. Being final, it cannot be extended, so no
 * subclass can add or shadow constants. Every member is static, so nothing here needs an instance,
 * and the class has only the implicit no-argument constructor.
 */
public final class R$id {
  /**
   * Worked decoding of the first value: 0x7f0a01c1 = 0x7f0a0000 + 0x01c1 = 2131361792 + 449 =
   * 2131362241. The top byte 0x7f is below 0x80, so this value and every later one stays positive
   * as a signed int. This is the smallest value in the table.
   */
  public static final int dateSelectorView = 0x7f0a01c1;

  /**
   * Each field is exactly one more than the field above it, as here with 0x7f0a01c1 + 1 =
   * 0x7f0a01c2. That step keeps the values pairwise distinct, so a comparison against one field
   * can never also match another.
   */
  public static final int dateView = 0x7f0a01c2;

  public static final int dateView1 = 0x7f0a01c3;

  public static final int dateView2 = 0x7f0a01c4;

  public static final int date_picker_actions = 0x7f0a01c5;

  public static final int day = 0x7f0a01c6;

  /**
   * day comes first and day1 through day7 follow it at 0x01c7 to 0x01cd, a run of seven values one
   * apart. Each of these names extends day by a single digit, and the digits run in increasing
   * order.
   */
  public static final int day1 = 0x7f0a01c7;

  public static final int day2 = 0x7f0a01c8;

  public static final int day3 = 0x7f0a01c9;

  public static final int day4 = 0x7f0a01ca;

  public static final int day5 = 0x7f0a01cb;

  public static final int day6 = 0x7f0a01cc;

  public static final int day7 = 0x7f0a01cd;

  public static final int dbh1line = 0x7f0a01ce;

  public static final int dbh2line = 0x7f0a01cf;

  public static final int dbh3line = 0x7f0a01d0;

  public static final int dbh4line = 0x7f0a01d1;

  /**
   * A field's position in the block can be recovered by subtraction. Here 0x01d2 - 0x01c1 = 0x11 =
   * 17, so this field sits 17 steps after the first.
   */
  public static final int decelerate = 0x7f0a01d2;

  public static final int decelerateAndComplete = 0x7f0a01d3;

  public static final int decor_content_parent = 0x7f0a01d4;

  public static final int default_activity_button = 0x7f0a01d5;

  /**
   * Because the values follow the name order, inserting a new name anywhere but the end renumbers
   * every field after it by one. A number kept outside compiled code, such as one written to a
   * file, would then match a different name. Only the field names stay stable across such an edit.
   */
  public static final int delete = 0x7f0a01d6;

  public static final int deleteTrailMode = 0x7f0a01d7;

  public static final int deleteTxt = 0x7f0a01d8;

  public static final int deltaRelative = 0x7f0a01d9;

  public static final int deployInfoView = 0x7f0a01da;

  public static final int desc = 0x7f0a01db;

  public static final int desc_head = 0x7f0a01dc;

  public static final int design_bottom_sheet = 0x7f0a01dd;

  public static final int design_menu_item_action_area = 0x7f0a01de;

  public static final int design_menu_item_action_area_stub = 0x7f0a01df;

  public static final int design_menu_item_text = 0x7f0a01e0;

  public static final int design_navigation_view = 0x7f0a01e1;

  public static final int detail_player = 0x7f0a01e2;

  public static final int dialog_button = 0x7f0a01e3;

  public static final int dimensions = 0x7f0a01e4;

  public static final int direct = 0x7f0a01e5;

  public static final int disableHome = 0x7f0a01e6;

  public static final int disablePostScroll = 0x7f0a01e7;

  public static final int disableScroll = 0x7f0a01e8;

  public static final int disjoint = 0x7f0a01e9;

  public static final int divider = 0x7f0a01ea;

  /**
   * Each field is a constant variable, so it may be used as a case label in a switch on an int.
   * The compiler rejects two labels with the same value, and the distinct numbers here let several
   * of these fields appear together as labels in one switch.
   */
  public static final int done_button = 0x7f0a01eb;

  public static final int dot = 0x7f0a01ec;

  public static final int downloadResultView = 0x7f0a01ed;

  public static final int dragDown = 0x7f0a01ee;

  public static final int dragEnd = 0x7f0a01ef;

  public static final int dragLeft = 0x7f0a01f0;

  public static final int dragRight = 0x7f0a01f1;

  public static final int dragStart = 0x7f0a01f2;

  public static final int dragUp = 0x7f0a01f3;

  public static final int drawerContentContainer = 0x7f0a01f4;

  public static final int drawerLayout = 0x7f0a01f5;

  public static final int dronePlayer = 0x7f0a01f6;

  public static final int droneView = 0x7f0a01f7;

  public static final int dropdown_menu = 0x7f0a01f8;

  public static final int duration_image_tip = 0x7f0a01f9;

  public static final int duration_progressbar = 0x7f0a01fa;

  public static final int easeIn = 0x7f0a01fb;

  public static final int easeInOut = 0x7f0a01fc;

  public static final int easeOut = 0x7f0a01fd;

  public static final int edit = 0x7f0a01fe;

  /**
   * The low half carries across a hex digit boundary with no special case: 0x01ff + 1 = 0x0200 on
   * the next field. The upper half 0x7f0a is never touched, because the low half peaks at 0x0395,
   * far below 0xffff.
   */
  public static final int editTxt = 0x7f0a01ff;

  public static final int edit_query = 0x7f0a0200;

  public static final int elastic = 0x7f0a0201;

  public static final int embed = 0x7f0a0202;

  /**
   * A class compiled against an earlier copy of this table keeps the number it inlined back then.
   * If a value here is edited and that class is not recompiled, the two disagree without any
   * error.
   */
  public static final int emptyView = 0x7f0a0203;

  public static final int enable_service_text = 0x7f0a0204;

  public static final int end = 0x7f0a0205;

  public static final int endToStart = 0x7f0a0206;

  public static final int end_padder = 0x7f0a0207;

  public static final int end_text = 0x7f0a0208;

  public static final int end_text_container = 0x7f0a0209;

  public static final int end_time_edit = 0x7f0a020a;

  public static final int enterAlways = 0x7f0a020b;

  public static final int enterAlwaysCollapsed = 0x7f0a020c;

  public static final int err_line = 0x7f0a020d;

  /**
   * A two-letter name still takes its place in the sorted run. It comes before etAbove33 because a
   * name that is a prefix of a longer one sorts first.
   */
  public static final int et = 0x7f0a020e;

  public static final int etAbove33 = 0x7f0a020f;

  public static final int etAbundance = 0x7f0a0210;

  public static final int etAdultCount = 0x7f0a0211;

  public static final int etAffectArea = 0x7f0a0212;

  public static final int etAlt = 0x7f0a0213;

  public static final int etAnimalActivity = 0x7f0a0214;

  public static final int etAreaLength = 0x7f0a0215;

  public static final int etAreaWidth = 0x7f0a0216;

  public static final int etAverageDiameter = 0x7f0a0217;

  public static final int etAverageHeight = 0x7f0a0218;

  public static final int etBiomass = 0x7f0a0219;

  public static final int etBiomes = 0x7f0a021a;

  public static final int etBranchesNum = 0x7f0a021b;

  public static final int etBushCount = 0x7f0a021c;

  public static final int etCampaign = 0x7f0a021d;

  public static final int etCampaignDuration = 0x7f0a021e;

  public static final int etCampaignRecord = 0x7f0a021f;

  public static final int etCampaignUserCount = 0x7f0a0220;

  public static final int etCanopyDensity = 0x7f0a0221;

  public static final int etChildFeature = 0x7f0a0222;

  public static final int etClimbHeight = 0x7f0a0223;

  public static final int etCode = 0x7f0a0224;

  public static final int etCollectedCount = 0x7f0a0225;

  public static final int etColor = 0x7f0a0226;

  public static final int etComment = 0x7f0a0227;

  public static final int etCommunityName = 0x7f0a0228;

  public static final int etContent = 0x7f0a0229;

  public static final int etContinueRepeatBattery = 0x7f0a022a;

  public static final int etCount = 0x7f0a022b;

  public static final int etCover = 0x7f0a022c;

  public static final int etCoverage = 0x7f0a022d;

  public static final int etCrownLength = 0x7f0a022e;

  public static final int etCrownWidth = 0x7f0a022f;

  public static final int etDate = 0x7f0a0230;

  public static final int etDeathCount = 0x7f0a0231;

  public static final int etDeployName = 0x7f0a0232;

  public static final int etDepth = 0x7f0a0233;

  public static final int etDes = 0x7f0a0234;

  public static final int etDevUseScore = 0x7f0a0235;

  public static final int etDiameter = 0x7f0a0236;

  public static final int etDistributionArea = 0x7f0a0237;

  public static final int etEcoPhenomenon = 0x7f0a0238;

  public static final int etEggCount = 0x7f0a0239;

  public static final int etEmail = 0x7f0a023a;

  public static final int etEnvScore = 0x7f0a023b;

  public static final int etExecuteCycleCount = 0x7f0a023c;

  public static final int etFeatures = 0x7f0a023d;

  public static final int etFemaleCount = 0x7f0a023e;

  public static final int etFishReq = 0x7f0a023f;

  public static final int etFishTime = 0x7f0a0240;

  public static final int etFlightPoint = 0x7f0a0241;

  public static final int etGroundCover = 0x7f0a0242;

  public static final int etGroupTime = 0x7f0a0243;

  public static final int etHandlingAdvice = 0x7f0a0244;

  public static final int etHeight = 0x7f0a0245;

  public static final int etHeightCommunity = 0x7f0a0246;

  public static final int etHigh = 0x7f0a0247;

  public static final int etInput = 0x7f0a0248;

  public static final int etKekWork = 0x7f0a0249;

  public static final int etLarvaeCount = 0x7f0a024a;

  public static final int etLineName = 0x7f0a024b;

  public static final int etLivingEnvironment = 0x7f0a024c;

  public static final int etMaleCount = 0x7f0a024d;

  public static final int etMaxFullLength = 0x7f0a024e;

  public static final int etMaxHeight = 0x7f0a024f;

  public static final int etMaxLength = 0x7f0a0250;

  public static final int etMaxWeight = 0x7f0a0251;

  public static final int etMinFullLength = 0x7f0a0252;

  public static final int etMinHeight = 0x7f0a0253;

  public static final int etMinLength = 0x7f0a0254;

  public static final int etMinWeight = 0x7f0a0255;

  public static final int etMobile = 0x7f0a0256;

  public static final int etMutliLine = 0x7f0a0257;

  /**
   * This field and et_name (0x02a3) are separate identifiers, because Java names are sensitive to
   * case and underscores. Their values differ by 0x02a3 - 0x0258 = 0x4b = 75. Code that confuses
   * the two still compiles but refers to a different number.
   */
  public static final int etName = 0x7f0a0258;

  public static final int etNoDeathException = 0x7f0a0259;

  public static final int etNoxaSpecies = 0x7f0a025a;

  public static final int etNum = 0x7f0a025b;

  public static final int etOdor = 0x7f0a025c;

  public static final int etPassword = 0x7f0a025d;

  public static final int etPatrolRoute = 0x7f0a025e;

  public static final int etPh = 0x7f0a025f;

  public static final int etPlace = 0x7f0a0260;

  public static final int etPlaceName = 0x7f0a0261;

  public static final int etPlantsNum = 0x7f0a0262;

  /**
   * This name differs from the line above only by its final letter, so it follows directly with
   * the next value, 0x0263. That single character is all that tells the two apart where they are
   * referenced.
   */
  public static final int etPlantsNums = 0x7f0a0263;

  public static final int etPre = 0x7f0a0264;

  public static final int etPrefix = 0x7f0a0265;

  public static final int etQuadratLength = 0x7f0a0266;

  public static final int etQuadratWidth = 0x7f0a0267;

  public static final int etQuantity = 0x7f0a0268;

  public static final int etRecordCode = 0x7f0a0269;

  /**
   * etRemark (0x026a) and etRemarkLen (0x026b) are neighbours because one name is a prefix of the
   * other. Their underscore-spelled counterparts, et_remark and et_remark_len, fall much later at
   * 0x02a5 and 0x02a6, after every name that continues with a capital letter.
   */
  public static final int etRemark = 0x7f0a026a;

  public static final int etRemarkLen = 0x7f0a026b;

  public static final int etReturnHeight = 0x7f0a026c;

  public static final int etRuleCount = 0x7f0a026d;

  public static final int etSampleLineCode = 0x7f0a026e;

  public static final int etScore = 0x7f0a026f;

  public static final int etSearch = 0x7f0a0270;

  public static final int etSingleLine = 0x7f0a0271;

  public static final int etSmallPlaceName = 0x7f0a0272;

  public static final int etSmallSite = 0x7f0a0273;

  public static final int etSoilCover = 0x7f0a0274;

  public static final int etSource = 0x7f0a0275;

  public static final int etSpeciesDes = 0x7f0a0276;

  public static final int etSpecimenNo = 0x7f0a0277;

  public static final int etSpeed = 0x7f0a0278;

  public static final int etSubadultCount = 0x7f0a0279;

  public static final int etSubstrate = 0x7f0a027a;

  public static final int etSurround = 0x7f0a027b;

  public static final int etSuspended = 0x7f0a027c;

  public static final int etSymptomsOfDeath = 0x7f0a027d;

  public static final int etTaskName = 0x7f0a027e;

  public static final int etTemperature = 0x7f0a027f;

  public static final int etTimeRepeatExecuteRepeatFrequency = 0x7f0a0280;

  public static final int etTotalCount = 0x7f0a0281;

  public static final int etTotalWeight = 0x7f0a0282;

  public static final int etTrackName = 0x7f0a0283;

  public static final int etTreeCrownBreadthLen = 0x7f0a0284;

  public static final int etTreeCrownBreadthWidth = 0x7f0a0285;

  public static final int etTreeDbh = 0x7f0a0286;

  public static final int etTreeHeight = 0x7f0a0287;

  public static final int etTreeHeight2 = 0x7f0a0288;

  public static final int etTreeNo = 0x7f0a0289;

  public static final int etTreeThickness = 0x7f0a028a;

  public static final int etTreeX = 0x7f0a028b;

  public static final int etTreeY = 0x7f0a028c;

  public static final int etUnder33 = 0x7f0a028d;

  public static final int etUserCode = 0x7f0a028e;

  public static final int etUserName = 0x7f0a028f;

  public static final int etUserNumber = 0x7f0a0290;

  public static final int etVegeSubtypes = 0x7f0a0291;

  public static final int etVegetationHabitatDamage = 0x7f0a0292;

  public static final int etWildlifeActivityImpact = 0x7f0a0293;

  /**
   * Capital spellings give way to underscore spellings here because sorting goes by character
   * code. Capitals run from 0x41 to 0x5a, the underscore is 0x5f and lowercase starts at 0x61, so
   * etWildlifeActivityImpact (0x0293) precedes et_altitude (0x0294). The same rule puts dateView2
   * before date_picker_actions near the top.
   */
  public static final int et_altitude = 0x7f0a0294;

  public static final int et_altitude_value = 0x7f0a0295;

  public static final int et_auth_value = 0x7f0a0296;

  public static final int et_camera_interval_value = 0x7f0a0297;

  public static final int et_captcha_code = 0x7f0a0298;

  public static final int et_d_d = 0x7f0a0299;

  public static final int et_dm_d = 0x7f0a029a;

  public static final int et_dm_m = 0x7f0a029b;

  public static final int et_dms_d = 0x7f0a029c;

  public static final int et_dms_m = 0x7f0a029d;

  public static final int et_dms_s = 0x7f0a029e;

  /**
   * etInput sits at 0x0248 and this field at 0x029f, so the two are 0x57 = 87 values apart. Both
   * spellings are valid, and only the exact one written decides which number a reference gets.
   */
  public static final int et_input = 0x7f0a029f;

  public static final int et_input_tag = 0x7f0a02a0;

  public static final int et_location = 0x7f0a02a1;

  public static final int et_mobile = 0x7f0a02a2;

  public static final int et_name = 0x7f0a02a3;

  public static final int et_name_value = 0x7f0a02a4;

  public static final int et_remark = 0x7f0a02a5;

  public static final int et_remark_len = 0x7f0a02a6;

  public static final int et_reuse_value = 0x7f0a02a7;

  public static final int et_sn = 0x7f0a02a8;

  public static final int exitUntilCollapsed = 0x7f0a02a9;

  /**
   * An offset check in the middle of the table: 0x02aa - 0x01c1 = 0xe9 = 233, and this is the
   * field 233 steps after the first. The check agrees, so no number has been skipped or repeated
   * up to this point.
   */
  public static final int exo_ad_overlay = 0x7f0a02aa;

  public static final int exo_artwork = 0x7f0a02ab;

  public static final int exo_audio_track = 0x7f0a02ac;

  public static final int exo_basic_controls = 0x7f0a02ad;

  public static final int exo_bottom_bar = 0x7f0a02ae;

  public static final int exo_buffering = 0x7f0a02af;

  public static final int exo_center_controls = 0x7f0a02b0;

  public static final int exo_check = 0x7f0a02b1;

  public static final int exo_content_frame = 0x7f0a02b2;

  public static final int exo_controller = 0x7f0a02b3;

  public static final int exo_controller_placeholder = 0x7f0a02b4;

  public static final int exo_controls_background = 0x7f0a02b5;

  public static final int exo_duration = 0x7f0a02b6;

  public static final int exo_error_message = 0x7f0a02b7;

  public static final int exo_extra_controls = 0x7f0a02b8;

  public static final int exo_extra_controls_scroll_view = 0x7f0a02b9;

  public static final int exo_ffwd = 0x7f0a02ba;

  public static final int exo_ffwd_with_amount = 0x7f0a02bb;

  public static final int exo_fullscreen = 0x7f0a02bc;

  public static final int exo_icon = 0x7f0a02bd;

  public static final int exo_image = 0x7f0a02be;

  public static final int exo_main_text = 0x7f0a02bf;

  public static final int exo_minimal_controls = 0x7f0a02c0;

  public static final int exo_minimal_fullscreen = 0x7f0a02c1;

  public static final int exo_next = 0x7f0a02c2;

  public static final int exo_overflow_hide = 0x7f0a02c3;

  public static final int exo_overflow_show = 0x7f0a02c4;

  public static final int exo_overlay = 0x7f0a02c5;

  public static final int exo_pause = 0x7f0a02c6;

  public static final int exo_play = 0x7f0a02c7;

  public static final int exo_play_pause = 0x7f0a02c8;

  public static final int exo_playback_speed = 0x7f0a02c9;

  public static final int exo_position = 0x7f0a02ca;

  public static final int exo_prev = 0x7f0a02cb;

  public static final int exo_progress = 0x7f0a02cc;

  public static final int exo_progress_placeholder = 0x7f0a02cd;

  public static final int exo_repeat_toggle = 0x7f0a02ce;

  public static final int exo_rew = 0x7f0a02cf;

  public static final int exo_rew_with_amount = 0x7f0a02d0;

  public static final int exo_settings = 0x7f0a02d1;

  public static final int exo_settings_listview = 0x7f0a02d2;

  public static final int exo_shuffle = 0x7f0a02d3;

  public static final int exo_shutter = 0x7f0a02d4;

  public static final int exo_sub_text = 0x7f0a02d5;

  public static final int exo_subtitle = 0x7f0a02d6;

  public static final int exo_subtitles = 0x7f0a02d7;

  public static final int exo_text = 0x7f0a02d8;

  public static final int exo_time = 0x7f0a02d9;

  public static final int exo_track_selection_view = 0x7f0a02da;

  public static final int exo_vr = 0x7f0a02db;

  /**
   * exo_vr sorts before this name because the third characters compare 'o' (0x6f) against 'p'
   * (0x70). Only the first character that differs decides the order.
   */
  public static final int expand_activities_button = 0x7f0a02dc;

  public static final int expanded_controller_layout = 0x7f0a02dd;

  public static final int expanded_menu = 0x7f0a02de;

  public static final int fabutton = 0x7f0a02df;

  public static final int fade = 0x7f0a02e0;

  public static final int fast = 0x7f0a02e1;

  public static final int fileLine = 0x7f0a02e2;

  public static final int fill = 0x7f0a02e3;

  public static final int fillCenter = 0x7f0a02e4;

  public static final int fillEnd = 0x7f0a02e5;

  public static final int fillStart = 0x7f0a02e6;

  public static final int fill_horizontal = 0x7f0a02e7;

  public static final int fill_vertical = 0x7f0a02e8;

  public static final int filled = 0x7f0a02e9;

  public static final int fingerDragHelper = 0x7f0a02ea;

  public static final int first_image = 0x7f0a02eb;

  public static final int fit = 0x7f0a02ec;

  public static final int fitCenter = 0x7f0a02ed;

  public static final int fitEnd = 0x7f0a02ee;

  public static final int fitStart = 0x7f0a02ef;

  public static final int fitToContents = 0x7f0a02f0;

  public static final int fitXY = 0x7f0a02f1;

  public static final int fiv = 0x7f0a02f2;

  public static final int fixed = 0x7f0a02f3;

  public static final int fixed_bottom_navigation_badge = 0x7f0a02f4;

  public static final int fixed_bottom_navigation_container = 0x7f0a02f5;

  public static final int fixed_bottom_navigation_icon = 0x7f0a02f6;

  public static final int fixed_bottom_navigation_icon_container = 0x7f0a02f7;

  public static final int fixed_bottom_navigation_title = 0x7f0a02f8;

  public static final int fixed_height = 0x7f0a02f9;

  public static final int fixed_width = 0x7f0a02fa;

  /**
   * Like et, this two-letter name comes before every longer name it begins. The block of names
   * that follows it therefore starts at 0x02fb + 1 = 0x02fc.
   */
  public static final int fl = 0x7f0a02fb;

  public static final int flAdd = 0x7f0a02fc;

  public static final int flAddFile = 0x7f0a02fd;

  public static final int flAddKzm = 0x7f0a02fe;

  public static final int flAddParent = 0x7f0a02ff;

  public static final int flAirLine = 0x7f0a0300;

  public static final int flAirPlan = 0x7f0a0301;

  public static final int flAirVideoParent = 0x7f0a0302;

  public static final int flAirportPlayer = 0x7f0a0303;

  public static final int flAirportType = 0x7f0a0304;

  public static final int flArrow = 0x7f0a0305;

  public static final int flBottom = 0x7f0a0306;

  public static final int flBottomMenu = 0x7f0a0307;

  public static final int flBoxSwitchView = 0x7f0a0308;

  public static final int flBoxType = 0x7f0a0309;

  public static final int flCamera = 0x7f0a030a;

  public static final int flCameraFileUpload = 0x7f0a030b;

  public static final int flClose = 0x7f0a030c;

  public static final int flContainer = 0x7f0a030d;

  public static final int flContent = 0x7f0a030e;

  public static final int flContinueRepeatStrategy = 0x7f0a030f;

  public static final int flConver = 0x7f0a0310;

  public static final int flCopy = 0x7f0a0311;

  public static final int flCover = 0x7f0a0312;

  public static final int flDel = 0x7f0a0313;

  public static final int flDeploy = 0x7f0a0314;

  public static final int flDronePlayer = 0x7f0a0315;

  public static final int flDroneType = 0x7f0a0316;

  public static final int flEdit = 0x7f0a0317;

  public static final int flEmpty = 0x7f0a0318;

  public static final int flFlag = 0x7f0a0319;

  public static final int flFlightSet = 0x7f0a031a;

  public static final int flFlightTaskPause = 0x7f0a031b;

  public static final int flFlightTaskRecovery = 0x7f0a031c;

  public static final int flImage = 0x7f0a031d;

  public static final int flIv = 0x7f0a031e;

  public static final int flLabel = 0x7f0a031f;

  public static final int flLeft = 0x7f0a0320;

  public static final int flMap = 0x7f0a0321;

  public static final int flMenu = 0x7f0a0322;

  public static final int flMulti = 0x7f0a0323;

  public static final int flOff = 0x7f0a0324;

  public static final int flPlayer = 0x7f0a0325;

  public static final int flPower = 0x7f0a0326;

  public static final int flRelease = 0x7f0a0327;

  public static final int flReturnHome = 0x7f0a0328;

  public static final int flReturnHomeCancel = 0x7f0a0329;

  public static final int flRight = 0x7f0a032a;

  public static final int flRv = 0x7f0a032b;

  public static final int flScreenFullPlayer = 0x7f0a032c;

  public static final int flSearch = 0x7f0a032d;

  public static final int flTimeRepeatStrategy = 0x7f0a032e;

  public static final int flTop = 0x7f0a032f;

  public static final int flWorkbench = 0x7f0a0330;

  public static final int fl_add_camera = 0x7f0a0331;

  public static final int fl_avatar = 0x7f0a0332;

  public static final int fl_btm_container = 0x7f0a0333;

  public static final int fl_btm_enter_drag_root = 0x7f0a0334;

  /**
   * This field pairs with flClose (0x030c): 0x0335 - 0x030c = 0x29 = 41.
   */
  public static final int fl_close = 0x7f0a0335;

  /**
   * flContainer (0x030d) and this field are also 41 apart. The two spellings in this pair, like
   * those in the pair above, are adjacent within their own runs, so both pairs have the same gap.
   */
  public static final int fl_container = 0x7f0a0336;

  public static final int fl_item_check = 0x7f0a0337;

  public static final int fl_tv_btn_container = 0x7f0a0338;

  public static final int fl_tv_btn_container2 = 0x7f0a0339;

  /**
   * The underscore (0x5f) sorts below lowercase 'e' (0x65). So fl_tv_btn_container2 (0x0339) comes
   * before flex_end (0x033a), even though both names begin with fl.
   */
  public static final int flex_end = 0x7f0a033a;

  public static final int flex_start = 0x7f0a033b;

  public static final int flightStatePanelView = 0x7f0a033c;

  public static final int flip = 0x7f0a033d;

  public static final int floating = 0x7f0a033e;

  public static final int flowerFrameCamera = 0x7f0a033f;

  public static final int flowerFrameRecognizing = 0x7f0a0340;

  public static final int fm_center_progress_container = 0x7f0a0341;

  public static final int fm_image_show_origin_container = 0x7f0a0342;

  public static final int focus_view = 0x7f0a0343;

  public static final int folder_list = 0x7f0a0344;

  public static final int footer = 0x7f0a0345;

  public static final int forestOriginBarrier = 0x7f0a0346;

  public static final int forever = 0x7f0a0347;

  public static final int formTimeEdit = 0x7f0a0348;

  public static final int formatted = 0x7f0a0349;

  public static final int fragment_container = 0x7f0a034a;

  public static final int fragment_container_view_tag = 0x7f0a034b;

  public static final int fullPopupContainer = 0x7f0a034c;

  public static final int full_id = 0x7f0a034d;

  public static final int fullscreen = 0x7f0a034e;

  public static final int fullscreen_header = 0x7f0a034f;

  /**
   * This name sorts by its second character, capital 'S' (0x53), which puts it before ghost_view
   * with 'h' (0x68). Its value 0x0350 lies 0x18f = 399 steps after the first field.
   */
  public static final int gSYVideoPlayer = 0x7f0a0350;

  public static final int ghost_view = 0x7f0a0351;

  public static final int ghost_view_holder = 0x7f0a0352;

  public static final int glide_custom_view_target_tag = 0x7f0a0353;

  public static final int gone = 0x7f0a0354;

  public static final int goodnessBarrier = 0x7f0a0355;

  public static final int graph = 0x7f0a0356;

  public static final int graph_wrap = 0x7f0a0357;

  public static final int grayBushDividerLine = 0x7f0a0358;

  public static final int grayHerbaceousDividerLine = 0x7f0a0359;

  public static final int grayscale = 0x7f0a035a;

  public static final int groupAirport = 0x7f0a035b;

  public static final int groupAudio = 0x7f0a035c;

  public static final int groupBadReason = 0x7f0a035d;

  public static final int groupBehaviorType = 0x7f0a035e;

  public static final int groupBirdBehaviorType = 0x7f0a035f;

  public static final int groupBox = 0x7f0a0360;

  public static final int groupBush = 0x7f0a0361;

  public static final int groupCount = 0x7f0a0362;

  public static final int groupDataRecyclerDevice = 0x7f0a0363;

  public static final int groupDrone = 0x7f0a0364;

  public static final int groupEggCount = 0x7f0a0365;

  public static final int groupFemaleCount = 0x7f0a0366;

  public static final int groupFlightDevice2 = 0x7f0a0367;

  public static final int groupHerbaceous = 0x7f0a0368;

  public static final int groupInterlayerPlant = 0x7f0a0369;

  public static final int groupLarvaeCount = 0x7f0a036a;

  public static final int groupMaleCount = 0x7f0a036b;

  public static final int groupPatrolRouteDept = 0x7f0a036c;

  public static final int groupRecycleTime = 0x7f0a036d;

  public static final int groupReview = 0x7f0a036e;

  public static final int groupSignPoint = 0x7f0a036f;

  public static final int groupSingleStrategy = 0x7f0a0370;

  public static final int groupSubadultCount = 0x7f0a0371;

  public static final int groupTimeRepeatRepeatRule = 0x7f0a0372;

  public static final int groupTraceAbundance = 0x7f0a0373;

  public static final int group_divider = 0x7f0a0374;

  /**
   * group_divider (0x0374) precedes this field because the underscore (0x5f) is below 's' (0x73).
   * groupTraceAbundance comes before both because 'T' (0x54) is lower still.
   */
  public static final int groups = 0x7f0a0375;

  public static final int guide = 0x7f0a0376;

  public static final int guide2 = 0x7f0a0377;

  public static final int guideHalf = 0x7f0a0378;

  public static final int guideHalfLine = 0x7f0a0379;

  public static final int guideHalfLine1 = 0x7f0a037a;

  public static final int guideIden = 0x7f0a037b;

  public static final int guideLine = 0x7f0a037c;

  /**
   * guideLine (0x037c) and guideline (0x037d) differ only in the case of one letter. Capital 'L'
   * (0x4c) sorts before lowercase 'l' (0x6c), which fixes their order. A reference that changes
   * that letter's case silently picks up the neighbouring value.
   */
  public static final int guideline = 0x7f0a037d;

  /**
   * Digits (0x30 to 0x39) sort before letters, and comparison goes one character at a time. So
   * guideline04, guideline08, guideline1, guideline70 and guideline75 come in character order, not
   * numeric order, and guideline1 lands after guideline08.
   */
  public static final int guideline04 = 0x7f0a037e;

  public static final int guideline08 = 0x7f0a037f;

  public static final int guideline1 = 0x7f0a0380;

  public static final int guideline70 = 0x7f0a0381;

  public static final int guideline75 = 0x7f0a0382;

  public static final int guidelineHalf = 0x7f0a0383;

  public static final int guidelineSoilType = 0x7f0a0384;

  public static final int guidelineSpeciesName = 0x7f0a0385;

  public static final int guidelineSpeed = 0x7f0a0386;

  public static final int habitat_value_line = 0x7f0a0387;

  public static final int halfLine = 0x7f0a0388;

  public static final int header = 0x7f0a0389;

  public static final int header_title = 0x7f0a038a;

  public static final int header_view = 0x7f0a038b;

  public static final int healthStatusBarrier = 0x7f0a038c;

  public static final int hideable = 0x7f0a038d;

  public static final int hierarchy = 0x7f0a038e;

  public static final int high_quality = 0x7f0a038f;

  public static final int history = 0x7f0a0390;

  public static final int holderView = 0x7f0a0391;

  public static final int home = 0x7f0a0392;

  public static final int homeAsUp = 0x7f0a0393;

  public static final int home_toolbar = 0x7f0a0394;

  /**
   * Last field: 0x7f0a0395 = 2131361792 + 917 = 2131362709. Counting from 0x01c1 gives 0x0395 -
   * 0x01c1 + 1 = 0x1d5 = 469, which equals the number of constants declared, so the run has no
   * gaps or repeats.
   */
  public static final int honorRequest = 0x7f0a0395;
}
