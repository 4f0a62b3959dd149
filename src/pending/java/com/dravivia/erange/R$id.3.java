/*
 * Holds 442 named int constants whose values form one gap-free run from 0x7f0a055b to 0x7f0a0714.
 * The names are ordered by raw character code, and each value is exactly one more than the value
 * on the line before it, so name order and value order agree from start to end. Nothing here has
 * behaviour or mutable state: other code only reads these constants by name. Each one is a static
 * final int set from a literal, so the compiler copies the number into every class that uses it
 * instead of reading it from this class at run time.
 */
package com.dravivia.erange;

/**
 * The class is final and has only static members, so it cannot be subclassed, and an instance
 * would carry no data. Because no constructor is declared, Java still supplies an implicit public
 * one. Because callers inline the values, changing any number here changes a caller only after
 * that caller is recompiled.
 */
public final class R$id {
    /**
     * First and lowest value in the run. Since each later line adds one, the constant n lines
     * further down equals 0x7f0a055b + n; for example, linePlantsNum, ten lines down, is
     * 0x7f0a0565. In decimal this value is 2131363163, and every value in the table is positive
     * because it stays below the int maximum of 0x7fffffff.
     */
    public static final int linePatrolRoute = 0x7f0a055b;
    public static final int linePatrolRouteDept = 0x7f0a055c;
    public static final int linePatrolTask = 0x7f0a055d;
    public static final int linePatrolUser = 0x7f0a055e;
    public static final int linePh = 0x7f0a055f;
    public static final int linePhenological = 0x7f0a0560;
    public static final int linePhenology = 0x7f0a0561;
    public static final int linePlace = 0x7f0a0562;
    public static final int linePlaceName = 0x7f0a0563;
    public static final int linePlan = 0x7f0a0564;
    public static final int linePlantsNum = 0x7f0a0565;
    /**
     * When one name is a prefix of another, the shorter name sorts first and the digit suffixes
     * follow in order. So linePlantsNum, linePlantsNum1 and linePlantsNum2 get 0x0565, 0x0566 and
     * 0x0567 in the low half. The suffix digit only affects position; it is not added to the
     * value.
     */
    public static final int linePlantsNum1 = 0x7f0a0566;
    public static final int linePlantsNum2 = 0x7f0a0567;
    public static final int linePlotCode = 0x7f0a0568;
    public static final int lineProjectDes = 0x7f0a0569;
    public static final int lineProjectDevice = 0x7f0a056a;
    public static final int lineProjectName = 0x7f0a056b;
    public static final int lineProjectNumber = 0x7f0a056c;
    public static final int linePwd = 0x7f0a056d;
    public static final int lineQuadratCode = 0x7f0a056e;
    public static final int lineQuadratLength = 0x7f0a056f;
    public static final int lineQuadratSetting = 0x7f0a0570;
    public static final int lineQuadratWidth = 0x7f0a0571;
    public static final int lineQuantity = 0x7f0a0572;
    public static final int lineRecordCode = 0x7f0a0573;
    public static final int lineRef = 0x7f0a0574;
    public static final int lineRemark = 0x7f0a0575;
    public static final int lineReview = 0x7f0a0576;
    public static final int lineRight = 0x7f0a0577;
    public static final int lineRvFile = 0x7f0a0578;
    public static final int lineSampleLineCode = 0x7f0a0579;
    public static final int lineSetTime = 0x7f0a057a;
    public static final int lineSeverity = 0x7f0a057b;
    public static final int lineSex = 0x7f0a057c;
    public static final int lineShareSet = 0x7f0a057d;
    public static final int lineShrubAvgHeight = 0x7f0a057e;
    public static final int lineShrubCover = 0x7f0a057f;
    public static final int lineShrubModel = 0x7f0a0580;
    public static final int lineShrubType = 0x7f0a0581;
    public static final int lineSignEventType = 0x7f0a0582;
    public static final int lineSignPoint = 0x7f0a0583;
    public static final int lineSignType = 0x7f0a0584;
    public static final int lineSingleStrategy = 0x7f0a0585;
    public static final int lineSite = 0x7f0a0586;
    public static final int lineSlope = 0x7f0a0587;
    public static final int lineSlopePosition = 0x7f0a0588;
    public static final int lineSmallPlaceName = 0x7f0a0589;
    public static final int lineSoilCover = 0x7f0a058a;
    public static final int lineSoilType = 0x7f0a058b;
    public static final int lineSpecies = 0x7f0a058c;
    public static final int lineSpeciesDes = 0x7f0a058d;
    public static final int lineSpeciesHost = 0x7f0a058e;
    public static final int lineSpeciesHostDes1 = 0x7f0a058f;
    public static final int lineSpeciesHostDes2 = 0x7f0a0590;
    public static final int lineSpeciesName = 0x7f0a0591;
    public static final int lineSpecificPopulation = 0x7f0a0592;
    public static final int lineSpeed = 0x7f0a0593;
    public static final int lineSubadultCount = 0x7f0a0594;
    public static final int lineSubstrate = 0x7f0a0595;
    public static final int lineSurround = 0x7f0a0596;
    public static final int lineSurveyType = 0x7f0a0597;
    public static final int lineSuspended = 0x7f0a0598;
    public static final int lineTaskAccuracy = 0x7f0a0599;
    public static final int lineTaskType = 0x7f0a059a;
    public static final int lineTemperature = 0x7f0a059b;
    public static final int lineTerrain = 0x7f0a059c;
    public static final int lineThreatFactor = 0x7f0a059d;
    public static final int lineTime = 0x7f0a059e;
    /**
     * These two names match up to the letter after the second "Repeat". There F (0x46) comes
     * before R (0x52), so Frequency gets 0x7f0a059f and Rule gets the next value, 0x7f0a05a0.
     */
    public static final int lineTimeRepeatExecuteRepeatFrequency = 0x7f0a059f;
    public static final int lineTimeRepeatExecuteRepeatRule = 0x7f0a05a0;
    public static final int lineTop = 0x7f0a05a1;
    public static final int lineTotalCount = 0x7f0a05a2;
    public static final int lineTotalWeight = 0x7f0a05a3;
    public static final int lineTraceAbundance = 0x7f0a05a4;
    public static final int lineTrackName = 0x7f0a05a5;
    public static final int lineTreeAbove33 = 0x7f0a05a6;
    public static final int lineTreeCrownBreadthLen = 0x7f0a05a7;
    public static final int lineTreeCrownBreadthWidth = 0x7f0a05a8;
    public static final int lineTreeDensity = 0x7f0a05a9;
    public static final int lineTreeDiameter = 0x7f0a05aa;
    public static final int lineTreeHeight = 0x7f0a05ab;
    /**
     * Same prefix rule as for the numbered names above: lineTreeHeight is 0x05ab, so the suffixed
     * lineTreeHeight2 directly after it is 0x05ac.
     */
    public static final int lineTreeHeight2 = 0x7f0a05ac;
    public static final int lineTreeModel = 0x7f0a05ad;
    public static final int lineTreeNo = 0x7f0a05ae;
    public static final int lineTreeType = 0x7f0a05af;
    public static final int lineTreeUnder33 = 0x7f0a05b0;
    public static final int lineTreeX = 0x7f0a05b1;
    public static final int lineTreeY = 0x7f0a05b2;
    public static final int lineTrends = 0x7f0a05b3;
    /**
     * lineTrends comes before lineType because 'r' (0x72) is lower than 'y' (0x79). That gives
     * 0x05b3 and then 0x05b4.
     */
    public static final int lineType = 0x7f0a05b4;
    public static final int lineUpdateStatus = 0x7f0a05b5;
    public static final int lineUserCode = 0x7f0a05b6;
    public static final int lineUserMobile = 0x7f0a05b7;
    public static final int lineUserName = 0x7f0a05b8;
    public static final int lineUserNumber = 0x7f0a05b9;
    public static final int lineUserPos = 0x7f0a05ba;
    public static final int lineUserRole = 0x7f0a05bb;
    public static final int lineUserTenant = 0x7f0a05bc;
    public static final int lineVegeSubtypes = 0x7f0a05bd;
    public static final int lineVegetationHabitatDamage = 0x7f0a05be;
    public static final int lineVegetationType = 0x7f0a05bf;
    public static final int lineVictimSpecies = 0x7f0a05c0;
    public static final int lineVideo = 0x7f0a05c1;
    public static final int lineWaterDistance = 0x7f0a05c2;
    public static final int lineWaterType = 0x7f0a05c3;
    public static final int lineWeatherBlocked = 0x7f0a05c4;
    public static final int lineWeatherSample = 0x7f0a05c5;
    public static final int lineWeatherSet = 0x7f0a05c6;
    public static final int lineWeightRange = 0x7f0a05c7;
    public static final int lineWetplantType = 0x7f0a05c8;
    public static final int lineWildlifeActivityImpact = 0x7f0a05c9;
    public static final int lineWorkUser = 0x7f0a05ca;
    /**
     * Ordering is by character code, not by dictionary order. At the fifth character, 'W' is 0x57
     * and '_' is 0x5F, so every camel-case name beginning with "line" and an uppercase letter
     * sorts before the underscore names. That is why lineWorkUser is 0x05ca and line_Period
     * follows at 0x05cb.
     */
    public static final int line_Period = 0x7f0a05cb;
    /**
     * Case is not folded when sorting. After "line_", uppercase 'P' (0x50) is lower than lowercase
     * 'c' (0x63), so line_Period comes before line_chart, line_habitat and line_schedule.
     */
    public static final int line_chart = 0x7f0a05cc;
    public static final int line_habitat = 0x7f0a05cd;
    public static final int line_schedule = 0x7f0a05ce;
    /**
     * This name follows every "line_" name because 'a' (0x61) is above '_' (0x5F) at the fifth
     * character. It therefore takes 0x05cf, right after line_schedule at 0x05ce.
     */
    public static final int linear = 0x7f0a05cf;
    /**
     * listMode and the later llListMode have similar names but separate values, 0x05d0 and 0x0604.
     * No value in this table is shared by two names.
     */
    public static final int listMode = 0x7f0a05d0;
    public static final int list_item = 0x7f0a05d1;
    public static final int list_item_container = 0x7f0a05d2;
    public static final int list_item_container_audio = 0x7f0a05d3;
    public static final int list_item_container_video = 0x7f0a05d4;
    public static final int live_indicator_dot = 0x7f0a05d5;
    public static final int live_indicator_text = 0x7f0a05d6;
    public static final int live_indicators = 0x7f0a05d7;
    /**
     * The "ll" names begin here because their second character, 'l' (0x6C), is above the 'i'
     * (0x69) of the preceding "li" names. live_indicators ends at 0x05d7 and this entry takes
     * 0x05d8.
     */
    public static final int llAccompanyUser = 0x7f0a05d8;
    public static final int llAdd = 0x7f0a05d9;
    public static final int llAddFile = 0x7f0a05da;
    public static final int llAirportPlayerTop = 0x7f0a05db;
    public static final int llAirportTop = 0x7f0a05dc;
    public static final int llAllSelect = 0x7f0a05dd;
    public static final int llAppInstructions = 0x7f0a05de;
    public static final int llAudioAdd = 0x7f0a05df;
    public static final int llBarLeft = 0x7f0a05e0;
    public static final int llBarRight = 0x7f0a05e1;
    public static final int llBattery = 0x7f0a05e2;
    public static final int llBottom = 0x7f0a05e3;
    public static final int llBottomBtn = 0x7f0a05e4;
    public static final int llBottomMenu = 0x7f0a05e5;
    public static final int llBottomView = 0x7f0a05e6;
    public static final int llBusi = 0x7f0a05e7;
    public static final int llCamera = 0x7f0a05e8;
    public static final int llCenter = 0x7f0a05e9;
    public static final int llCommonMenu = 0x7f0a05ea;
    public static final int llConnect = 0x7f0a05eb;
    public static final int llContent = 0x7f0a05ec;
    public static final int llCount = 0x7f0a05ed;
    public static final int llDbBack = 0x7f0a05ee;
    public static final int llDel = 0x7f0a05ef;
    public static final int llDelTrack = 0x7f0a05f0;
    public static final int llDownload = 0x7f0a05f1;
    public static final int llDronePlayerTop = 0x7f0a05f2;
    public static final int llDroneTop = 0x7f0a05f3;
    public static final int llEdit = 0x7f0a05f4;
    public static final int llEndTime = 0x7f0a05f5;
    public static final int llErrLocMbs = 0x7f0a05f6;
    public static final int llExecuteCycle = 0x7f0a05f7;
    public static final int llExecuteCycleCount = 0x7f0a05f8;
    public static final int llExecuteDate = 0x7f0a05f9;
    public static final int llExportKml = 0x7f0a05fa;
    public static final int llFlightPoint = 0x7f0a05fb;
    public static final int llFloatWindowSetTitle = 0x7f0a05fc;
    public static final int llFullPlayerTop = 0x7f0a05fd;
    public static final int llGenerateMark = 0x7f0a05fe;
    /**
     * llHeader, 0x05ff, is a prefix of llHeaderBg, so the longer name follows it directly at
     * 0x0600. Here the low half carries from 0x05ff to 0x0600, which is still a step of one.
     */
    public static final int llHeader = 0x7f0a05ff;
    public static final int llHeaderBg = 0x7f0a0600;
    public static final int llHint = 0x7f0a0601;
    public static final int llIgnorePowerTitle = 0x7f0a0602;
    public static final int llImage = 0x7f0a0603;
    public static final int llListMode = 0x7f0a0604;
    public static final int llLocationAuth = 0x7f0a0605;
    public static final int llLocationManager = 0x7f0a0606;
    public static final int llLocationTitle = 0x7f0a0607;
    public static final int llLoginCode = 0x7f0a0608;
    public static final int llLoginPwd = 0x7f0a0609;
    public static final int llLoginTypeView = 0x7f0a060a;
    public static final int llMapDem = 0x7f0a060b;
    public static final int llMbsDataUploadState = 0x7f0a060c;
    public static final int llMbsFile = 0x7f0a060d;
    public static final int llMbsLog = 0x7f0a060e;
    public static final int llMeasure = 0x7f0a060f;
    public static final int llName = 0x7f0a0610;
    public static final int llNotice = 0x7f0a0611;
    public static final int llNotifyTitle = 0x7f0a0612;
    public static final int llOneKeyFlight = 0x7f0a0613;
    public static final int llPatrolArea = 0x7f0a0614;
    public static final int llPatrolDates = 0x7f0a0615;
    public static final int llPatrolForm = 0x7f0a0616;
    public static final int llPatrolRoute = 0x7f0a0617;
    public static final int llPatrolRouteDept = 0x7f0a0618;
    public static final int llPatrolShift = 0x7f0a0619;
    public static final int llPatrolTask = 0x7f0a061a;
    public static final int llPatrolUploadProcess = 0x7f0a061b;
    public static final int llPatrolUser = 0x7f0a061c;
    public static final int llPermission = 0x7f0a061d;
    public static final int llPriorityHigh = 0x7f0a061e;
    public static final int llPriorityLow = 0x7f0a061f;
    public static final int llPriorityMedium = 0x7f0a0620;
    public static final int llPrivacy = 0x7f0a0621;
    public static final int llPrivacyProtocol = 0x7f0a0622;
    public static final int llPrivacyProtocol2 = 0x7f0a0623;
    public static final int llProgress = 0x7f0a0624;
    public static final int llRangeSlider = 0x7f0a0625;
    public static final int llRecordRank = 0x7f0a0626;
    public static final int llRight = 0x7f0a0627;
    public static final int llRule = 0x7f0a0628;
    /**
     * llRule at 0x0628 comes before its suffixed forms llRuleWeek1 (0x0629) and llRuleWeek2
     * (0x062a). Those in turn sort before llScoreEdit because "Ru" is lower than "Sc".
     */
    public static final int llRuleWeek1 = 0x7f0a0629;
    public static final int llRuleWeek2 = 0x7f0a062a;
    public static final int llScoreEdit = 0x7f0a062b;
    public static final int llSelectStation = 0x7f0a062c;
    public static final int llSelectView = 0x7f0a062d;
    public static final int llShare = 0x7f0a062e;
    public static final int llShowTrack = 0x7f0a062f;
    public static final int llStartPatrol = 0x7f0a0630;
    public static final int llStartTime = 0x7f0a0631;
    public static final int llStatue = 0x7f0a0632;
    public static final int llSwitch = 0x7f0a0633;
    public static final int llSwitchTenant = 0x7f0a0634;
    public static final int llSystem = 0x7f0a0635;
    public static final int llTimeRepeatExecuteRepeatFrequencyUnit = 0x7f0a0636;
    public static final int llTop = 0x7f0a0637;
    public static final int llTrackName = 0x7f0a0638;
    public static final int llType = 0x7f0a0639;
    public static final int llUpload = 0x7f0a063a;
    public static final int llUserCode = 0x7f0a063b;
    public static final int llUserIcon = 0x7f0a063c;
    public static final int llUserInfo = 0x7f0a063d;
    public static final int llUserMobile = 0x7f0a063e;
    public static final int llUserName = 0x7f0a063f;
    public static final int llUserTenant = 0x7f0a0640;
    public static final int llVideoAdd = 0x7f0a0641;
    public static final int llView = 0x7f0a0642;
    public static final int llViewContent = 0x7f0a0643;
    public static final int llWeek = 0x7f0a0644;
    public static final int llWeekRule = 0x7f0a0645;
    /**
     * As with the "line" names, 'W' is below '_', so llWeekRule at 0x0645 precedes the underscore
     * group. The digit names ll_1 to ll_5 then take 0x0646 to 0x064a, one apart, because digits
     * (0x31 to 0x35) are below every letter.
     */
    public static final int ll_1 = 0x7f0a0646;
    public static final int ll_2 = 0x7f0a0647;
    public static final int ll_3 = 0x7f0a0648;
    public static final int ll_4 = 0x7f0a0649;
    public static final int ll_5 = 0x7f0a064a;
    /**
     * Uppercase 'L' (0x4C) sorts above the digits and below every lowercase letter. So
     * ll_LngLatShowFormat sits at 0x064b, between ll_5 and ll_add_camera.
     */
    public static final int ll_LngLatShowFormat = 0x7f0a064b;
    public static final int ll_add_camera = 0x7f0a064c;
    public static final int ll_back = 0x7f0a064d;
    public static final int ll_btm_container = 0x7f0a064e;
    public static final int ll_btm_container_cancel_ok = 0x7f0a064f;
    public static final int ll_btm_root = 0x7f0a0650;
    public static final int ll_btn_back = 0x7f0a0651;
    public static final int ll_btn_comment = 0x7f0a0652;
    public static final int ll_btn_container = 0x7f0a0653;
    public static final int ll_btn_detail = 0x7f0a0654;
    public static final int ll_btn_i_comment = 0x7f0a0655;
    public static final int ll_btn_mine = 0x7f0a0656;
    public static final int ll_btn_other = 0x7f0a0657;
    public static final int ll_btn_pass = 0x7f0a0658;
    public static final int ll_btn_reject = 0x7f0a0659;
    public static final int ll_btn_undo = 0x7f0a065a;
    public static final int ll_cascade_title = 0x7f0a065b;
    public static final int ll_cb_container = 0x7f0a065c;
    public static final int ll_check_version = 0x7f0a065d;
    public static final int ll_container = 0x7f0a065e;
    public static final int ll_content = 0x7f0a065f;
    public static final int ll_control = 0x7f0a0660;
    public static final int ll_divide_equally_container = 0x7f0a0661;
    public static final int ll_img_container = 0x7f0a0662;
    public static final int ll_latlng_container = 0x7f0a0663;
    public static final int ll_line_map_on = 0x7f0a0664;
    public static final int ll_loading = 0x7f0a0665;
    public static final int ll_login_note = 0x7f0a0666;
    public static final int ll_login_phone = 0x7f0a0667;
    public static final int ll_map_item_marker_history_right = 0x7f0a0668;
    public static final int ll_offline_map = 0x7f0a0669;
    public static final int ll_play_menu = 0x7f0a066a;
    public static final int ll_relation_record = 0x7f0a066b;
    public static final int ll_relation_record_container = 0x7f0a066c;
    public static final int ll_remark = 0x7f0a066d;
    public static final int ll_reuse = 0x7f0a066e;
    public static final int ll_root = 0x7f0a066f;
    public static final int ll_select_video_size = 0x7f0a0670;
    public static final int ll_start_walk = 0x7f0a0671;
    public static final int ll_sync_data = 0x7f0a0672;
    public static final int ll_sync_upload_data = 0x7f0a0673;
    public static final int ll_title = 0x7f0a0674;
    public static final int ll_title_container = 0x7f0a0675;
    public static final int ll_walk_addrecord = 0x7f0a0676;
    public static final int ll_walk_end = 0x7f0a0677;
    public static final int ll_walk_idle = 0x7f0a0678;
    public static final int ll_walk_ing = 0x7f0a0679;
    public static final int ll_water_text_set = 0x7f0a067a;
    public static final int loadProgress = 0x7f0a067b;
    /**
     * After the "loa" names, uppercase letters come before '_', and '_' comes before lowercase. So
     * loadProgress (0x067b) and loadView (0x067c) come first, then the four load_more names, then
     * loading at 0x0681.
     */
    public static final int loadView = 0x7f0a067c;
    public static final int load_more_load_complete_view = 0x7f0a067d;
    public static final int load_more_load_end_view = 0x7f0a067e;
    /**
     * The load_more names are compared at the character after "load_more_load". There '_' (0x5F)
     * is below 'i' (0x69), so the complete, end and fail views (0x067d to 0x067f) precede
     * load_more_loading_view at 0x0680.
     */
    public static final int load_more_load_fail_view = 0x7f0a067f;
    public static final int load_more_loading_view = 0x7f0a0680;
    public static final int loading = 0x7f0a0681;
    public static final int loading_indicator = 0x7f0a0682;
    public static final int loading_progress = 0x7f0a0683;
    public static final int loading_text = 0x7f0a0684;
    /**
     * Names that differ only in letter case are separate constants. loadview is 0x0685 while
     * loadView is 0x067c, nine values apart, so the two cannot be swapped for each other.
     */
    public static final int loadview = 0x7f0a0685;
    public static final int locSignInLL = 0x7f0a0686;
    public static final int location_auth_btn = 0x7f0a0687;
    public static final int location_text = 0x7f0a0688;
    public static final int location_value_line = 0x7f0a0689;
    public static final int lock_screen = 0x7f0a068a;
    public static final int low_quality = 0x7f0a068b;
    public static final int m3_side_sheet = 0x7f0a068c;
    public static final int magical = 0x7f0a068d;
    /**
     * map is a prefix of every name that follows it, so it comes first, at 0x068e. The mapX
     * camel-case names then fill 0x068f to 0x0694, before the map_ names.
     */
    public static final int map = 0x7f0a068e;
    public static final int mapAddDevice = 0x7f0a068f;
    public static final int mapImagePreview = 0x7f0a0690;
    public static final int mapParent = 0x7f0a0691;
    public static final int mapProgressBar = 0x7f0a0692;
    public static final int mapRootView = 0x7f0a0693;
    /**
     * mapView at 0x0694 and map_view at 0x0696 are two distinct values. map_drawer sits between
     * them because 'V' is below '_', and "map_d" is below "map_v".
     */
    public static final int mapView = 0x7f0a0694;
    public static final int map_drawer = 0x7f0a0695;
    public static final int map_view = 0x7f0a0696;
    public static final int marker_drawer = 0x7f0a0697;
    public static final int marquee = 0x7f0a0698;
    public static final int maskView = 0x7f0a0699;
    public static final int masked = 0x7f0a069a;
    public static final int match_parent = 0x7f0a069b;
    public static final int material_clock_display = 0x7f0a069c;
    public static final int material_clock_display_and_toggle = 0x7f0a069d;
    public static final int material_clock_face = 0x7f0a069e;
    public static final int material_clock_hand = 0x7f0a069f;
    public static final int material_clock_level = 0x7f0a06a0;
    public static final int material_clock_period_am_button = 0x7f0a06a1;
    public static final int material_clock_period_pm_button = 0x7f0a06a2;
    public static final int material_clock_period_toggle = 0x7f0a06a3;
    public static final int material_hour_text_input = 0x7f0a06a4;
    public static final int material_hour_tv = 0x7f0a06a5;
    public static final int material_label = 0x7f0a06a6;
    public static final int material_minute_text_input = 0x7f0a06a7;
    public static final int material_minute_tv = 0x7f0a06a8;
    public static final int material_textinput_timepicker = 0x7f0a06a9;
    public static final int material_timepicker_cancel_button = 0x7f0a06aa;
    public static final int material_timepicker_container = 0x7f0a06ab;
    public static final int material_timepicker_mode_button = 0x7f0a06ac;
    public static final int material_timepicker_ok_button = 0x7f0a06ad;
    public static final int material_timepicker_view = 0x7f0a06ae;
    public static final int material_value_index = 0x7f0a06af;
    public static final int matrix = 0x7f0a06b0;
    public static final int mbsBoxViewInclude = 0x7f0a06b1;
    public static final int media_actions = 0x7f0a06b2;
    public static final int media_controller_compat_view_tag = 0x7f0a06b3;
    public static final int menuMapZoomSet = 0x7f0a06b4;
    public static final int menu_crop = 0x7f0a06b5;
    public static final int menu_loader = 0x7f0a06b6;
    public static final int message = 0x7f0a06b7;
    public static final int messageText = 0x7f0a06b8;
    public static final int middle = 0x7f0a06b9;
    /**
     * min at 0x06ba is followed by min1 and min2 (0x06bb, 0x06bc). mini comes after them at 0x06bd
     * because the digit '2' (0x32) is below 'i' (0x69).
     */
    public static final int min = 0x7f0a06ba;
    public static final int min1 = 0x7f0a06bb;
    public static final int min2 = 0x7f0a06bc;
    public static final int mini = 0x7f0a06bd;
    public static final int minus = 0x7f0a06be;
    public static final int mode_default = 0x7f0a06bf;
    public static final int mode_fixed = 0x7f0a06c0;
    public static final int mode_fixed_no_title = 0x7f0a06c1;
    public static final int mode_shifting = 0x7f0a06c2;
    public static final int mode_shifting_no_title = 0x7f0a06c3;
    public static final int model_value_line = 0x7f0a06c4;
    /**
     * The month names show every sorting rule in one place. month is first as the bare prefix,
     * then month1 and month2 (digits), then monthAdd and monthMinus (uppercase), then month_grid
     * onward ('_'). This spans 0x06c5 to 0x06cf.
     */
    public static final int month = 0x7f0a06c5;
    public static final int month1 = 0x7f0a06c6;
    public static final int month2 = 0x7f0a06c7;
    public static final int monthAdd = 0x7f0a06c8;
    public static final int monthMinus = 0x7f0a06c9;
    public static final int month_grid = 0x7f0a06ca;
    public static final int month_navigation_bar = 0x7f0a06cb;
    public static final int month_navigation_fragment_toggle = 0x7f0a06cc;
    public static final int month_navigation_next = 0x7f0a06cd;
    public static final int month_navigation_previous = 0x7f0a06ce;
    public static final int month_title = 0x7f0a06cf;
    public static final int motionLayout = 0x7f0a06d0;
    public static final int motion_base = 0x7f0a06d1;
    /**
     * The run of names starting with "mr_" covers 53 constants, from this entry at 0x06d2 to
     * mr_volume_slider at 0x0706. That is 0x0706 minus 0x06d2, which is 52, plus one for the first
     * entry.
     */
    public static final int mr_art = 0x7f0a06d2;
    public static final int mr_cast_checkbox = 0x7f0a06d3;
    public static final int mr_cast_close_button = 0x7f0a06d4;
    public static final int mr_cast_divider = 0x7f0a06d5;
    public static final int mr_cast_group_icon = 0x7f0a06d6;
    public static final int mr_cast_group_name = 0x7f0a06d7;
    public static final int mr_cast_group_progress_bar = 0x7f0a06d8;
    public static final int mr_cast_header_name = 0x7f0a06d9;
    public static final int mr_cast_list = 0x7f0a06da;
    public static final int mr_cast_meta_art = 0x7f0a06db;
    public static final int mr_cast_meta_background = 0x7f0a06dc;
    public static final int mr_cast_meta_black_scrim = 0x7f0a06dd;
    public static final int mr_cast_meta_subtitle = 0x7f0a06de;
    public static final int mr_cast_meta_title = 0x7f0a06df;
    public static final int mr_cast_mute_button = 0x7f0a06e0;
    public static final int mr_cast_route_icon = 0x7f0a06e1;
    public static final int mr_cast_route_name = 0x7f0a06e2;
    public static final int mr_cast_route_progress_bar = 0x7f0a06e3;
    public static final int mr_cast_stop_button = 0x7f0a06e4;
    public static final int mr_cast_volume_layout = 0x7f0a06e5;
    /**
     * mr_cast_volume_slider (0x06e6) and mr_volume_slider (0x0706) end with the same words but are
     * separate constants, 32 values apart.
     */
    public static final int mr_cast_volume_slider = 0x7f0a06e6;
    public static final int mr_chooser_list = 0x7f0a06e7;
    public static final int mr_chooser_route_desc = 0x7f0a06e8;
    public static final int mr_chooser_route_icon = 0x7f0a06e9;
    public static final int mr_chooser_route_name = 0x7f0a06ea;
    public static final int mr_chooser_route_progress_bar = 0x7f0a06eb;
    public static final int mr_chooser_title = 0x7f0a06ec;
    public static final int mr_close = 0x7f0a06ed;
    public static final int mr_control_divider = 0x7f0a06ee;
    public static final int mr_control_playback_ctrl = 0x7f0a06ef;
    public static final int mr_control_subtitle = 0x7f0a06f0;
    public static final int mr_control_title = 0x7f0a06f1;
    public static final int mr_control_title_container = 0x7f0a06f2;
    public static final int mr_custom_control = 0x7f0a06f3;
    public static final int mr_default_control = 0x7f0a06f4;
    public static final int mr_dialog_area = 0x7f0a06f5;
    public static final int mr_expandable_area = 0x7f0a06f6;
    public static final int mr_group_expand_collapse = 0x7f0a06f7;
    public static final int mr_group_volume_route_name = 0x7f0a06f8;
    public static final int mr_media_main_control = 0x7f0a06f9;
    public static final int mr_name = 0x7f0a06fa;
    public static final int mr_picker_close_button = 0x7f0a06fb;
    public static final int mr_picker_header_name = 0x7f0a06fc;
    public static final int mr_picker_list = 0x7f0a06fd;
    public static final int mr_picker_route_icon = 0x7f0a06fe;
    public static final int mr_picker_route_name = 0x7f0a06ff;
    /**
     * Between mr_picker_route_name and this entry, the low half carries from 0x06ff to 0x0700. The
     * values are still only one apart when compared as ints, even though the third hex digit
     * changes.
     */
    public static final int mr_picker_route_progress_bar = 0x7f0a0700;
    public static final int mr_playback_control = 0x7f0a0701;
    public static final int mr_title_bar = 0x7f0a0702;
    public static final int mr_volume_control = 0x7f0a0703;
    public static final int mr_volume_group_list = 0x7f0a0704;
    public static final int mr_volume_item_icon = 0x7f0a0705;
    public static final int mr_volume_slider = 0x7f0a0706;
    /**
     * Four names here differ only in case and separators: mrbView5 and mrbView9 (0x0707, 0x0708)
     * come first because 'V' is below '_', followed by mrb_view_5 and mrb_view_9 (0x0709, 0x070a).
     * All four values are distinct.
     */
    public static final int mrbView5 = 0x7f0a0707;
    public static final int mrbView9 = 0x7f0a0708;
    public static final int mrb_view_5 = 0x7f0a0709;
    public static final int mrb_view_9 = 0x7f0a070a;
    /**
     * The names starting with "mtrl_" begin at 0x070b. mtrl_anchor_parent comes first because 'a'
     * is the lowest letter after "mtrl_", and the calendar names follow in character order through
     * 0x0713.
     */
    public static final int mtrl_anchor_parent = 0x7f0a070b;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a070c;
    public static final int mtrl_calendar_days_of_week = 0x7f0a070d;
    public static final int mtrl_calendar_frame = 0x7f0a070e;
    public static final int mtrl_calendar_main_pane = 0x7f0a070f;
    public static final int mtrl_calendar_months = 0x7f0a0710;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0711;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0712;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0713;
    /**
     * Last and highest value in the table. From 0x7f0a055b to 0x7f0a0714 is 441 steps, which fits
     * 442 constants with no value skipped or repeated.
     */
    public static final int mtrl_card_checked_layer_id = 0x7f0a0714;
}
