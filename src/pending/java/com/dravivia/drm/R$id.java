/*
 * Defines a single final class of named int constants, R$id. Its values run from 2131361793
 * (BOTTOM_END) to 2131365759 (zoom). Every field is public, static, final and set from a literal,
 * so each is a compile-time constant that javac copies into any class that reads it; changing a
 * value here has no effect on already compiled readers until they are rebuilt. Down to zoom the
 * fields are listed in ASCII name order (uppercase, then the underscore, then lowercase), and
 * their values climb with that order, leaving gaps. The block that starts at arrowSpecies drops
 * the listing order, but its values still fall into gaps of that sorted numbering, so a value's
 * numeric neighbours may be declared far away. Nothing here reads or writes the fields; callers
 * refer to them by name.
 */
package com.dravivia.drm;

/**
 * Marked final so no subclass can add or hide fields, and the private constructor at the end
 * blocks instances, which leaves R$id as a plain namespace read as R$id.NAME. Because the fields
 * are constant variables, they can serve as case labels in a switch on an int. Two fields with
 * equal values could not both label cases in one switch, since that is a duplicate-label compile
 * error.
 */
public final class R$id {

    /**
     * Holds 2131361793, the lowest value in the class. The sorted run starts with uppercase names
     * because 'O' (79) sorts before 'a' (97), which is why BOTTOM_END comes ahead of the
     * BaseQuickAdapter_ fields.
     */
    public final static int BOTTOM_END = 2131361793;

    /**
     * Is one above BOTTOM_END. END sorts before START, so the pair's order follows spelling only.
     * It is distinct from the lowercase bottom (2131361961): Java names are case-sensitive, so the
     * two never alias.
     */
    public final static int BOTTOM_START = 2131361794;

    /**
     * The four BaseQuickAdapter_ fields take 2131361796 to 2131361799 in a row. No field here
     * holds 2131361795, so code must not assume that neighbouring fields differ by exactly one.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131361796;

    public final static int BaseQuickAdapter_dragging_support = 2131361797;

    public final static int BaseQuickAdapter_swiping_support = 2131361798;

    public final static int BaseQuickAdapter_viewholder_support = 2131361799;

    /**
     * The step from 2131361799 to 2131361803 is one of many gaps. The difference between two
     * values tells how far apart their names sit in the numbering, not how many fields this class
     * declares between them.
     */
    public final static int FixedBehind = 2131361803;

    public final static int FixedFront = 2131361804;

    public final static int MatchLayout = 2131361807;

    public final static int NO_DEBUG = 2131361808;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361810 to 2131361812 in spelling order. They
     * are plain distinct values, not bit flags: SHOW_ALL is below both others, so it can be
     * neither their sum nor their bitwise OR, because an OR of non-negative ints is never smaller
     * than either operand.
     */
    public final static int SHOW_ALL = 2131361810;

    public final static int SHOW_PATH = 2131361811;

    public final static int SHOW_PROGRESS = 2131361812;

    /**
     * Scale (2131361814) and the lowercase scale (2131363927) are separate fields 2113 apart.
     * Typing the wrong capital still compiles and quietly yields the other value.
     */
    public final static int Scale = 2131361814;

    /**
     * TOP_END and TOP_START (2131361815, 2131361816) match the BOTTOM_ pair by suffix, each
     * sitting exactly 22 above its BOTTOM_ counterpart, because the names from BaseQuickAdapter_
     * to SHOW_PROGRESS sort between them.
     */
    public final static int TOP_END = 2131361815;

    public final static int TOP_START = 2131361816;

    public final static int Translate = 2131361817;

    /**
     * UC_WEB_VIEW_CLIENT_DELEGATE and WEB_VIEW_CLIENT_DELEGATE are consecutive (2131361818,
     * 2131361819). 'U' sorts before 'W', so the longer name comes first.
     */
    public final static int UC_WEB_VIEW_CLIENT_DELEGATE = 2131361818;

    public final static int WEB_VIEW_CLIENT_DELEGATE = 2131361819;

    /**
     * A leading underscore sorts after every uppercase letter and before every lowercase one (95
     * lies between 90 and 97). That is why _ll_temp, at 2131361820, closes the uppercase run and
     * precedes accelerate at 2131361821.
     */
    public final static int _ll_temp = 2131361820;

    public final static int accelerate = 2131361821;

    public final static int accessibility_action_clickable_span = 2131361822;

    /**
     * The 32 accessibility_custom_action_N fields fill 2131361823 to 2131361854 in the string
     * order of the suffix: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. So the value for
     * index N is not 2131361823 + N. To map an index to a field, use an explicit table rather than
     * arithmetic.
     */
    public final static int accessibility_custom_action_0 = 2131361823;

    public final static int accessibility_custom_action_1 = 2131361824;

    public final static int accessibility_custom_action_10 = 2131361825;

    public final static int accessibility_custom_action_11 = 2131361826;

    public final static int accessibility_custom_action_12 = 2131361827;

    public final static int accessibility_custom_action_13 = 2131361828;

    public final static int accessibility_custom_action_14 = 2131361829;

    public final static int accessibility_custom_action_15 = 2131361830;

    public final static int accessibility_custom_action_16 = 2131361831;

    public final static int accessibility_custom_action_17 = 2131361832;

    public final static int accessibility_custom_action_18 = 2131361833;

    public final static int accessibility_custom_action_19 = 2131361834;

    /**
     * Worked case of that string order: _2 follows _19 (2131361834), so it gets 2131361835, twelve
     * above _0. Then _20 follows at 2131361836.
     */
    public final static int accessibility_custom_action_2 = 2131361835;

    public final static int accessibility_custom_action_20 = 2131361836;

    public final static int accessibility_custom_action_21 = 2131361837;

    public final static int accessibility_custom_action_22 = 2131361838;

    public final static int accessibility_custom_action_23 = 2131361839;

    public final static int accessibility_custom_action_24 = 2131361840;

    public final static int accessibility_custom_action_25 = 2131361841;

    public final static int accessibility_custom_action_26 = 2131361842;

    public final static int accessibility_custom_action_27 = 2131361843;

    public final static int accessibility_custom_action_28 = 2131361844;

    public final static int accessibility_custom_action_29 = 2131361845;

    /**
     * _3 lands at 2131361846, right after _29 (2131361845), with _30 and _31 at 2131361847 and
     * 2131361848. From _4 (2131361849) to _9 (2131361854) the single digits run consecutively, so
     * only there does suffix order match numeric order.
     */
    public final static int accessibility_custom_action_3 = 2131361846;

    public final static int accessibility_custom_action_30 = 2131361847;

    public final static int accessibility_custom_action_31 = 2131361848;

    public final static int accessibility_custom_action_4 = 2131361849;

    public final static int accessibility_custom_action_5 = 2131361850;

    public final static int accessibility_custom_action_6 = 2131361851;

    public final static int accessibility_custom_action_7 = 2131361852;

    public final static int accessibility_custom_action_8 = 2131361853;

    public final static int accessibility_custom_action_9 = 2131361854;

    /**
     * action0 (2131361856) precedes every action_ field, and actions (2131361874) follows them
     * all, because '0' (48) < '_' (95) < 's' (115). No field here holds 2131361855.
     */
    public final static int action0 = 2131361856;

    /**
     * The seventeen fields from action_bar to action_text take consecutive values 2131361857 to
     * 2131361873. Within this range, the position in the list and the value move together.
     */
    public final static int action_bar = 2131361857;

    public final static int action_bar_activity_content = 2131361858;

    public final static int action_bar_container = 2131361859;

    public final static int action_bar_root = 2131361860;

    public final static int action_bar_spinner = 2131361861;

    public final static int action_bar_subtitle = 2131361862;

    public final static int action_bar_title = 2131361863;

    public final static int action_container = 2131361864;

    public final static int action_context_bar = 2131361865;

    public final static int action_divider = 2131361866;

    public final static int action_image = 2131361867;

    public final static int action_menu_divider = 2131361868;

    public final static int action_menu_presenter = 2131361869;

    public final static int action_mode_bar = 2131361870;

    public final static int action_mode_bar_stub = 2131361871;

    public final static int action_mode_close_button = 2131361872;

    public final static int action_text = 2131361873;

    public final static int actions = 2131361874;

    public final static int activity_chooser_view_content = 2131361875;

    public final static int activity_root = 2131361876;

    /**
     * The ten ad_ fields, from ad_background_image_view to ad_time, fill 2131361877 to 2131361886
     * with no gap. The underscore keeps them ahead of add (2131361887), since '_' (95) sorts
     * before 'd' (100).
     */
    public final static int ad_background_image_view = 2131361877;

    public final static int ad_container = 2131361878;

    public final static int ad_full_id = 2131361879;

    public final static int ad_image_view = 2131361880;

    public final static int ad_in_progress_label = 2131361881;

    public final static int ad_label = 2131361882;

    public final static int ad_skip_button = 2131361883;

    public final static int ad_skip_text = 2131361884;

    public final static int ad_small_id = 2131361885;

    public final static int ad_time = 2131361886;

    public final static int add = 2131361887;

    public final static int addTxt = 2131361890;

    public final static int adjust_height = 2131361893;

    public final static int adjust_width = 2131361894;

    public final static int alertTitle = 2131361899;

    public final static int aligned = 2131361900;

    public final static int allSelectLine = 2131361902;

    public final static int always = 2131361904;

    public final static int anim_view = 2131361905;

    public final static int animateToEnd = 2131361906;

    public final static int animateToStart = 2131361907;

    public final static int apm_over_bitmap_image_url = 2131361908;

    /**
     * The three app_video_brightness fields are consecutive, 2131361909 to 2131361911, with the
     * bare name first because a shorter prefix sorts before its extensions.
     */
    public final static int app_video_brightness = 2131361909;

    public final static int app_video_brightness_box = 2131361910;

    public final static int app_video_brightness_icon = 2131361911;

    /**
     * arc (2131361912) and asConfigured (2131361915) leave 2131361913 and 2131361914 between them.
     * The latter belongs to arrowSpecies, declared near the end of the class, so a search for a
     * free number that only scans this area would miss it.
     */
    public final static int arc = 2131361912;

    public final static int asConfigured = 2131361915;

    public final static int async = 2131361916;

    public final static int attachPopupContainer = 2131361917;

    public final static int audioView = 2131361918;

    public final static int audio_list_view = 2131361919;

    /**
     * auto, autoComplete, autoCompleteToEnd, autoCompleteToStart and auto_quality run 2131361921
     * to 2131361925. Camel-case extensions sort before the underscore form because 'C' (67) < '_'
     * (95).
     */
    public final static int auto = 2131361921;

    public final static int autoComplete = 2131361922;

    public final static int autoCompleteToEnd = 2131361923;

    public final static int autoCompleteToStart = 2131361924;

    public final static int auto_quality = 2131361925;

    public final static int back = 2131361927;

    public final static int back_tiny = 2131361930;

    public final static int background_image_view = 2131361931;

    public final static int background_place_holder_image_view = 2131361932;

    /**
     * The background_style_ fields (default, ripple, static) take 2131361933 to 2131361935.
     * banner_data_key and banner_pos_key follow at 2131361936 and 2131361937.
     */
    public final static int background_style_default = 2131361933;

    public final static int background_style_ripple = 2131361934;

    public final static int background_style_static = 2131361935;

    public final static int banner_data_key = 2131361936;

    public final static int banner_pos_key = 2131361937;

    /**
     * barrier holds 2131361939. Nine of the ten values from 2131361940 to 2131361949 belong to the
     * barrier fields declared further down (barrierActivityImpact through barrierTrends);
     * 2131361947 and 2131361950 are held by no field here. baseline resumes at 2131361951.
     */
    public final static int barrier = 2131361939;

    public final static int baseline = 2131361951;

    public final static int below_section_mark = 2131361955;

    public final static int big_preview_image = 2131361957;

    public final static int blocking = 2131361958;

    public final static int blurred_background_image_view = 2131361959;

    public final static int bold = 2131361960;

    /**
     * bottom (2131361961) is followed by bottomPopupContainer (2131361968) and only then by the
     * bottom_ fields from 2131361971, since 'P' sorts before '_'.
     */
    public final static int bottom = 2131361961;

    public final static int bottomPopupContainer = 2131361968;

    public final static int bottom_guideline = 2131361971;

    public final static int bottom_line = 2131361972;

    public final static int bottom_nar_bar = 2131361973;

    public final static int bottom_navigation_bar_container = 2131361974;

    public final static int bottom_navigation_bar_item_container = 2131361975;

    public final static int bottom_navigation_bar_overLay = 2131361976;

    public final static int bottom_progressbar = 2131361977;

    public final static int bottom_sides = 2131361978;

    public final static int bounce = 2131361980;

    public final static int boxCheck = 2131361983;

    /**
     * btnAlbum (2131362002) comes right after the four btnAdd fields declared near the end
     * (2131361998 to 2131362001), since "Ad" sorts before "Al". Together they form five
     * consecutive values.
     */
    public final static int btnAlbum = 2131362002;

    public final static int btnCancel = 2131362004;

    public final static int btnCheck = 2131362005;

    public final static int btnConfirm = 2131362006;

    /**
     * btnExit is 2131362009. The btnList fields further down take 2131362011 to 2131362014, so
     * btnOk lands at 2131362016, and 2131362010 and 2131362015 are held by no field here.
     */
    public final static int btnExit = 2131362009;

    public final static int btnOk = 2131362016;

    public final static int btnRetry = 2131362020;

    public final static int btnShutter = 2131362022;

    public final static int btnStartFix = 2131362024;

    public final static int btnSubmit = 2131362025;

    public final static int btn_activity = 2131362026;

    /**
     * btn_cancel (2131362029) and btnCancel (2131362004) are distinct fields 25 apart. Every btn
     * camel-case name sorts before every btn_ one, so similar spellings can land far apart.
     */
    public final static int btn_cancel = 2131362029;

    public final static int btn_commit = 2131362030;

    public final static int btn_inject_fragment = 2131362033;

    public final static int btn_more = 2131362036;

    public final static int btn_only_query_data = 2131362037;

    public final static int btn_show_origin = 2131362039;

    public final static int bubbleContainer = 2131362042;

    public final static int bubble_description = 2131362044;

    public final static int bubble_image = 2131362045;

    public final static int bubble_moreinfo = 2131362046;

    public final static int bubble_subdescription = 2131362047;

    public final static int bubble_title = 2131362048;

    public final static int button = 2131362049;

    public final static int buttonPanel = 2131362050;

    /**
     * button_0 to button_3 are consecutive (2131362051 to 2131362054), so, unlike the
     * accessibility_custom_action_N set, the value is 2131362051 + N for N from 0 to 3.
     * button_play_pause_toggle follows at 2131362055.
     */
    public final static int button_0 = 2131362051;

    public final static int button_1 = 2131362052;

    public final static int button_2 = 2131362053;

    public final static int button_3 = 2131362054;

    public final static int button_play_pause_toggle = 2131362055;

    public final static int cameraPreviewView = 2131362057;

    public final static int cancel_action = 2131362063;

    public final static int cancel_button = 2131362064;

    public final static int capture_layout = 2131362066;

    public final static int cardview2 = 2131362067;

    /**
     * The nine cast_button_type_ fields fill 2131362068 to 2131362076 in alphabetical order of
     * their suffixes, so their values say nothing about button position.
     */
    public final static int cast_button_type_closed_caption = 2131362068;

    public final static int cast_button_type_custom = 2131362069;

    public final static int cast_button_type_empty = 2131362070;

    public final static int cast_button_type_forward_30_seconds = 2131362071;

    public final static int cast_button_type_mute_toggle = 2131362072;

    public final static int cast_button_type_play_pause_toggle = 2131362073;

    public final static int cast_button_type_rewind_30_seconds = 2131362074;

    public final static int cast_button_type_skip_next = 2131362075;

    public final static int cast_button_type_skip_previous = 2131362076;

    /**
     * The ten cast_device_chooser_ fields take 2131362077 to 2131362086 consecutively. The three
     * cast_featurehighlight_ fields follow at 2131362087 to 2131362089.
     */
    public final static int cast_device_chooser_learn_more = 2131362077;

    public final static int cast_device_chooser_list = 2131362078;

    public final static int cast_device_chooser_progress_bar = 2131362079;

    public final static int cast_device_chooser_search_status = 2131362080;

    public final static int cast_device_chooser_searching = 2131362081;

    public final static int cast_device_chooser_title = 2131362082;

    public final static int cast_device_chooser_wifi_warning = 2131362083;

    public final static int cast_device_chooser_wifi_warning_description = 2131362084;

    public final static int cast_device_chooser_zero_devices = 2131362085;

    public final static int cast_device_chooser_zero_devices_status = 2131362086;

    public final static int cast_featurehighlight_help_text_body_view = 2131362087;

    public final static int cast_featurehighlight_help_text_header_view = 2131362088;

    public final static int cast_featurehighlight_view = 2131362089;

    public final static int cast_notification_id = 2131362090;

    public final static int cast_seek_bar = 2131362091;

    /**
     * cbEnabledMask, cbPage and cbWithImageVideo (2131362092 to 2131362094) come before all the
     * cb_ fields, which start at 2131362096 after 2131362095, a value no field here holds.
     */
    public final static int cbEnabledMask = 2131362092;

    public final static int cbPage = 2131362093;

    public final static int cbWithImageVideo = 2131362094;

    public final static int cb_attach_camera_mode = 2131362096;

    public final static int cb_attach_system_mode = 2131362097;

    public final static int cb_auto_video = 2131362098;

    public final static int cb_camera_focus = 2131362099;

    public final static int cb_camera_zoom = 2131362100;

    /**
     * 2131362101 lies between cb_camera_zoom and cb_choose_mode and is held by no field here, so
     * the cb_ values are not a single unbroken run.
     */
    public final static int cb_choose_mode = 2131362102;

    public final static int cb_compress = 2131362103;

    public final static int cb_crop = 2131362104;

    public final static int cb_crop_circular = 2131362105;

    public final static int cb_custom_camera = 2131362106;

    public final static int cb_custom_loading = 2131362107;

    public final static int cb_custom_preview = 2131362108;

    public final static int cb_custom_sandbox = 2131362109;

    public final static int cb_editor = 2131362110;

    public final static int cb_fast_select = 2131362111;

    public final static int cb_hide = 2131362112;

    public final static int cb_inject_layout = 2131362113;

    public final static int cb_isCamera = 2131362114;

    public final static int cb_isGif = 2131362115;

    /**
     * cb_mode is 2131362117 and cb_isGif is 2131362115. The skipped 2131362116 is the second gap
     * inside the cb_ fields, after 2131362101.
     */
    public final static int cb_mode = 2131362117;

    public final static int cb_not_gif = 2131362118;

    public final static int cb_only_dir = 2131362119;

    public final static int cb_original = 2131362120;

    public final static int cb_permission_desc = 2131362121;

    public final static int cb_preview_audio = 2131362122;

    public final static int cb_preview_full = 2131362123;

    public final static int cb_preview_img = 2131362124;

    public final static int cb_preview_scale = 2131362125;

    public final static int cb_preview_video = 2131362126;

    public final static int cb_query_sort_order = 2131362127;

    public final static int cb_select = 2131362128;

    public final static int cb_selected_anim = 2131362129;

    public final static int cb_showCropFrame = 2131362130;

    public final static int cb_showCropGrid = 2131362131;

    public final static int cb_single_back = 2131362132;

    public final static int cb_skip_not_gif = 2131362133;

    public final static int cb_styleCrop = 2131362134;

    public final static int cb_system_album = 2131362135;

    public final static int cb_time_axis = 2131362136;

    public final static int cb_video_resume = 2131362137;

    public final static int cb_video_thumbnails = 2131362138;

    public final static int cb_voice = 2131362139;

    public final static int cb_watermark = 2131362140;

    /**
     * center, centerCrop, centerInside and centerPopupContainer are consecutive, 2131362141 to
     * 2131362144, in the same camel-case-before-underscore pattern as the auto fields.
     */
    public final static int center = 2131362141;

    public final static int centerCrop = 2131362142;

    public final static int centerInside = 2131362143;

    public final static int centerPopupContainer = 2131362144;

    public final static int chain = 2131362148;

    public final static int check_view = 2131362150;

    public final static int checkbox = 2131362151;

    public final static int checked = 2131362153;

    public final static int chronometer = 2131362155;

    public final static int circle = 2131362156;

    public final static int circle_center = 2131362159;

    public final static int cl = 2131362160;

    public final static int clView = 2131362179;

    public final static int cl_root = 2131362191;

    public final static int clear_text = 2131362192;

    /**
     * clockwise (2131362195) and column (2131362200) leave a gap. collectionGroup, declared near
     * the end, holds 2131362199 inside it, since "coll" sorts between "cloc" and "colu".
     */
    public final static int clockwise = 2131362195;

    public final static int column = 2131362200;

    public final static int column_reverse = 2131362201;

    public final static int compatible = 2131362207;

    public final static int compress = 2131362208;

    public final static int confirm_button = 2131362209;

    public final static int container = 2131362212;

    public final static int container_all = 2131362213;

    public final static int container_current = 2131362214;

    public final static int content = 2131362215;

    public final static int contentPanel = 2131362216;

    public final static int contentView = 2131362217;

    public final static int content_container = 2131362218;

    public final static int contiguous = 2131362219;

    public final static int controllers = 2131362220;

    public final static int controls_shadow = 2131362221;

    public final static int controls_wrapper = 2131362222;

    public final static int coordinator = 2131362223;

    public final static int cos = 2131362224;

    /**
     * counterclockwise (2131362225) and clockwise (2131362195) are 30 apart. They are unrelated
     * values, so code must not flip between them by adding or subtracting an offset.
     */
    public final static int counterclockwise = 2131362225;

    public final static int cover = 2131362226;

    public final static int cover_preview = 2131362227;

    public final static int cover_preview_bg = 2131362228;

    public final static int cpv_video = 2131362231;

    public final static int cpv_voice = 2131362232;

    public final static int cradle = 2131362233;

    public final static int current = 2131362235;

    public final static int custom = 2131362236;

    public final static int customPanel = 2131362237;

    public final static int cut = 2131362238;

    public final static int dark = 2131362239;

    public final static int dataBinding = 2131362240;

    /**
     * dateSelectorView, dateView, dateView1 and dateView2 run 2131362241 to 2131362244, so
     * dateView1 and dateView2 are dateView plus 1 and plus 2.
     */
    public final static int dateSelectorView = 2131362241;

    public final static int dateView = 2131362242;

    public final static int dateView1 = 2131362243;

    public final static int dateView2 = 2131362244;

    public final static int date_picker_actions = 2131362245;

    /**
     * day1 to day7 run consecutively from 2131362247 to 2131362253, so dayN = 2131362246 + N for N
     * from 1 to 7, and bare day is 2131362246 itself. Single digits keep string order and numeric
     * order the same here.
     */
    public final static int day = 2131362246;

    public final static int day1 = 2131362247;

    public final static int day2 = 2131362248;

    public final static int day3 = 2131362249;

    public final static int day4 = 2131362250;

    public final static int day5 = 2131362251;

    public final static int day6 = 2131362252;

    public final static int day7 = 2131362253;

    /**
     * No field here holds the four values 2131362254 to 2131362257 between day7 and decelerate.
     * decelerateAndComplete follows at 2131362259.
     */
    public final static int decelerate = 2131362258;

    public final static int decelerateAndComplete = 2131362259;

    public final static int decor_content_parent = 2131362260;

    public final static int default_activity_button = 2131362261;

    public final static int deltaRelative = 2131362265;

    public final static int desc_head = 2131362268;

    public final static int design_bottom_sheet = 2131362269;

    public final static int design_menu_item_action_area = 2131362270;

    public final static int design_menu_item_action_area_stub = 2131362271;

    public final static int design_menu_item_text = 2131362272;

    public final static int design_navigation_view = 2131362273;

    public final static int dialog_button = 2131362275;

    public final static int disjoint = 2131362281;

    public final static int done_button = 2131362283;

    /**
     * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take 2131362286 to 2131362291
     * alphabetically. Opposite directions are neither adjacent nor paired by value, so compare by
     * field, not by offset.
     */
    public final static int dragDown = 2131362286;

    public final static int dragEnd = 2131362287;

    public final static int dragLeft = 2131362288;

    public final static int dragRight = 2131362289;

    public final static int dragStart = 2131362290;

    public final static int dragUp = 2131362291;

    public final static int drawerContentContainer = 2131362292;

    public final static int drawerLayout = 2131362293;

    public final static int dropdown_menu = 2131362296;

    public final static int duration_image_tip = 2131362297;

    public final static int duration_progressbar = 2131362298;

    /**
     * easeIn, easeInOut and easeOut are consecutive (2131362299 to 2131362301). easeInOut sorts
     * between the other two because it extends easeIn.
     */
    public final static int easeIn = 2131362299;

    public final static int easeInOut = 2131362300;

    public final static int easeOut = 2131362301;

    public final static int edit_query = 2131362304;

    public final static int elastic = 2131362305;

    public final static int embed = 2131362306;

    public final static int enable_service_text = 2131362308;

    public final static int end = 2131362309;

    public final static int endToStart = 2131362310;

    public final static int end_padder = 2131362311;

    public final static int end_text = 2131362312;

    public final static int end_text_container = 2131362313;

    public final static int et = 2131362318;

    /**
     * The et camel-case fields here interleave by name with those declared near the end. For
     * example, etDate is 2131362352 and etDeathCount follows at 2131362353, while etNum
     * (2131362395) sits right after etNoDeathException (2131362393) and etNoxaSpecies
     * (2131362394).
     */
    public final static int etContent = 2131362345;

    public final static int etDate = 2131362352;

    public final static int etInput = 2131362376;

    public final static int etNum = 2131362395;

    /**
     * etPre and etPrefix are consecutive (2131362404, 2131362405), because a name that is a prefix
     * of another sorts immediately before it when nothing else shares that stem.
     */
    public final static int etPre = 2131362404;

    public final static int etPrefix = 2131362405;

    public final static int etSearch = 2131362416;

    /**
     * et_altitude (2131362452) follows etWildlifeActivityImpact (2131362451), the last et
     * camel-case field, since '_' sorts after all uppercase letters.
     */
    public final static int et_altitude = 2131362452;

    /**
     * The six fields from et_d_d to et_dms_s take 2131362457 to 2131362462 in string order.
     * et_dm_d precedes et_dms_d because the shorter stem ends first.
     */
    public final static int et_d_d = 2131362457;

    public final static int et_dm_d = 2131362458;

    public final static int et_dm_m = 2131362459;

    public final static int et_dms_d = 2131362460;

    public final static int et_dms_m = 2131362461;

    public final static int et_dms_s = 2131362462;

    /**
     * et_input (2131362463) and etInput (2131362376) are different fields 87 apart. Choosing the
     * wrong spelling compiles without complaint.
     */
    public final static int et_input = 2131362463;

    /**
     * The fifty exo_ fields, from exo_ad_overlay to exo_vr, fill 2131362474 to 2131362523 with no
     * gap. Any exo_ value minus 2131362474 gives its position in this list.
     */
    public final static int exo_ad_overlay = 2131362474;

    public final static int exo_artwork = 2131362475;

    public final static int exo_audio_track = 2131362476;

    public final static int exo_basic_controls = 2131362477;

    public final static int exo_bottom_bar = 2131362478;

    public final static int exo_buffering = 2131362479;

    public final static int exo_center_controls = 2131362480;

    public final static int exo_check = 2131362481;

    public final static int exo_content_frame = 2131362482;

    public final static int exo_controller = 2131362483;

    public final static int exo_controller_placeholder = 2131362484;

    public final static int exo_controls_background = 2131362485;

    public final static int exo_duration = 2131362486;

    public final static int exo_error_message = 2131362487;

    public final static int exo_extra_controls = 2131362488;

    public final static int exo_extra_controls_scroll_view = 2131362489;

    public final static int exo_ffwd = 2131362490;

    public final static int exo_ffwd_with_amount = 2131362491;

    public final static int exo_fullscreen = 2131362492;

    public final static int exo_icon = 2131362493;

    public final static int exo_image = 2131362494;

    public final static int exo_main_text = 2131362495;

    public final static int exo_minimal_controls = 2131362496;

    public final static int exo_minimal_fullscreen = 2131362497;

    public final static int exo_next = 2131362498;

    public final static int exo_overflow_hide = 2131362499;

    public final static int exo_overflow_show = 2131362500;

    public final static int exo_overlay = 2131362501;

    /**
     * exo_pause, exo_play and exo_play_pause are consecutive (2131362502 to 2131362504).
     * exo_play_pause is a separate value, not a combination of the other two.
     */
    public final static int exo_pause = 2131362502;

    public final static int exo_play = 2131362503;

    public final static int exo_play_pause = 2131362504;

    public final static int exo_playback_speed = 2131362505;

    public final static int exo_position = 2131362506;

    public final static int exo_prev = 2131362507;

    public final static int exo_progress = 2131362508;

    public final static int exo_progress_placeholder = 2131362509;

    public final static int exo_repeat_toggle = 2131362510;

    public final static int exo_rew = 2131362511;

    public final static int exo_rew_with_amount = 2131362512;

    public final static int exo_settings = 2131362513;

    public final static int exo_settings_listview = 2131362514;

    public final static int exo_shuffle = 2131362515;

    public final static int exo_shutter = 2131362516;

    public final static int exo_sub_text = 2131362517;

    public final static int exo_subtitle = 2131362518;

    public final static int exo_subtitles = 2131362519;

    public final static int exo_text = 2131362520;

    public final static int exo_time = 2131362521;

    public final static int exo_track_selection_view = 2131362522;

    public final static int exo_vr = 2131362523;

    public final static int expand_activities_button = 2131362524;

    public final static int expanded_controller_layout = 2131362525;

    public final static int expanded_menu = 2131362526;

    /**
     * fade holds 2131362528. fabutton, declared near the end, holds 2131362527 just below it,
     * since 'b' sorts before 'd'.
     */
    public final static int fade = 2131362528;

    public final static int fast = 2131362529;

    public final static int fill = 2131362531;

    public final static int fillCenter = 2131362532;

    public final static int fillEnd = 2131362533;

    public final static int fillStart = 2131362534;

    /**
     * fillStart (2131362534) precedes filled (2131362537) because uppercase 'S' sorts before
     * lowercase 'e'. No field here holds 2131362535 or 2131362536.
     */
    public final static int filled = 2131362537;

    public final static int fingerDragHelper = 2131362538;

    public final static int first_image = 2131362539;

    /**
     * fit, fitCenter, fitEnd and fitStart take 2131362540 to 2131362543. fitXY is 2131362545,
     * leaving 2131362544 held by no field here.
     */
    public final static int fit = 2131362540;

    public final static int fitCenter = 2131362541;

    public final static int fitEnd = 2131362542;

    public final static int fitStart = 2131362543;

    public final static int fitXY = 2131362545;

    public final static int fiv = 2131362546;

    public final static int fixed = 2131362547;

    /**
     * The five fixed_bottom_navigation_ fields (badge, container, icon, icon_container, title)
     * take 2131362548 to 2131362552. The shifting_bottom_navigation_ fields with the same suffixes
     * take 2131363973 to 2131363977, so matching members differ by 1425 (for example 2131363973
     * minus 2131362548).
     */
    public final static int fixed_bottom_navigation_badge = 2131362548;

    public final static int fixed_bottom_navigation_container = 2131362549;

    public final static int fixed_bottom_navigation_icon = 2131362550;

    public final static int fixed_bottom_navigation_icon_container = 2131362551;

    public final static int fixed_bottom_navigation_title = 2131362552;

    public final static int fixed_height = 2131362553;

    public final static int fixed_width = 2131362554;

    public final static int fl = 2131362555;

    /**
     * flArrow through flTop (2131362565 to 2131362607) all sort before fl_container (2131362614).
     * flContainer (2131362573) and fl_container are separate fields 41 apart.
     */
    public final static int flArrow = 2131362565;

    public final static int flBottom = 2131362566;

    public final static int flCamera = 2131362570;

    public final static int flClose = 2131362572;

    public final static int flContainer = 2131362573;

    public final static int flEmpty = 2131362584;

    public final static int flFlag = 2131362585;

    public final static int flSearch = 2131362605;

    public final static int flTop = 2131362607;

    public final static int fl_container = 2131362614;

    /**
     * flex_end and flex_start are consecutive (2131362618, 2131362619), with end first by
     * spelling.
     */
    public final static int flex_end = 2131362618;

    public final static int flex_start = 2131362619;

    public final static int flip = 2131362621;

    public final static int floating = 2131362622;

    public final static int flowerFrameCamera = 2131362623;

    public final static int flowerFrameRecognizing = 2131362624;

    public final static int fm_center_progress_container = 2131362625;

    public final static int fm_image_show_origin_container = 2131362626;

    public final static int focus_view = 2131362627;

    public final static int folder_list = 2131362628;

    public final static int footer = 2131362629;

    public final static int forever = 2131362631;

    public final static int formatted = 2131362633;

    public final static int fragment_container = 2131362634;

    public final static int fragment_container_view_tag = 2131362635;

    /**
     * fullPopupContainer, full_id, fullscreen and fullscreen_header run 2131362636 to 2131362639.
     * This shows the ordering 'P' < '_' < 's' within one stem.
     */
    public final static int fullPopupContainer = 2131362636;

    public final static int full_id = 2131362637;

    public final static int fullscreen = 2131362638;

    public final static int fullscreen_header = 2131362639;

    public final static int ghost_view = 2131362641;

    public final static int ghost_view_holder = 2131362642;

    public final static int glide_custom_view_target_tag = 2131362643;

    public final static int gone = 2131362644;

    public final static int grayscale = 2131362650;

    public final static int group_divider = 2131362676;

    public final static int header_title = 2131362698;

    public final static int hierarchy = 2131362702;

    public final static int high_quality = 2131362703;

    public final static int home = 2131362706;

    public final static int home_toolbar = 2131362708;

    public final static int honorRequest = 2131362709;

    public final static int horizontal = 2131362710;

    /**
     * hour, hour1 and hour2 take 2131362711 to 2131362713. This is the same base-then-digits
     * layout as min, month, second and year.
     */
    public final static int hour = 2131362711;

    public final static int hour1 = 2131362712;

    public final static int hour2 = 2131362713;

    /**
     * icon (2131362715) and icon_group (2131362717) bracket iconAiSpecies (2131362716), which is
     * declared near the end. Once more, camel case comes before the underscore.
     */
    public final static int icon = 2131362715;

    public final static int icon_group = 2131362717;

    public final static int icon_only = 2131362718;

    public final static int icon_view = 2131362719;

    public final static int ignore = 2131362721;

    public final static int ignoreRequest = 2131362722;

    public final static int ilv_lat = 2131362723;

    public final static int ilv_lng = 2131362724;

    public final static int image = 2131362725;

    public final static int imageView = 2131362727;

    public final static int image_flash = 2131362728;

    public final static int image_switch = 2131362730;

    public final static int image_view = 2131362731;

    public final static int image_view_crop = 2131362732;

    public final static int image_view_logo = 2131362733;

    /**
     * image_view_state_aspect_ratio, _rotate and _scale (2131362734 to 2131362736) share suffixes
     * and order with state_aspect_ratio, state_rotate and state_scale (2131364033 to 2131364035).
     * Matching members differ by 1299.
     */
    public final static int image_view_state_aspect_ratio = 2131362734;

    public final static int image_view_state_rotate = 2131362735;

    public final static int image_view_state_scale = 2131362736;

    public final static int imgCloseButton = 2131362738;

    public final static int img_download = 2131362745;

    /**
     * The three immersion_ fields are consecutive (2131362756 to 2131362758), in alphabetical
     * order of their suffixes.
     */
    public final static int immersion_fits_layout_overlap = 2131362756;

    public final static int immersion_navigation_bar_view = 2131362757;

    public final static int immersion_status_bar_view = 2131362758;

    public final static int indeterminate = 2131362766;

    public final static int info = 2131362767;

    public final static int invisible = 2131362770;

    public final static int inward = 2131362771;

    public final static int isexpand = 2131362772;

    public final static int italic = 2131362773;

    public final static int item_touch_helper_previous_elevation = 2131362776;

    public final static int iv = 2131362777;

    public final static int ivArrow = 2131362793;

    public final static int ivBack = 2131362796;

    public final static int ivBox = 2131362802;

    public final static int ivCamera = 2131362809;

    /**
     * ivCancel (2131362812) and ivDate (2131362829) bracket ivClose (2131362814), which is
     * declared near the end. ivClose and iv_close (2131362972) are different fields 158 apart.
     */
    public final static int ivCancel = 2131362812;

    public final static int ivDate = 2131362829;

    public final static int ivDel = 2131362831;

    public final static int ivEditor = 2131362846;

    public final static int ivErrPlaceholder = 2131362847;

    public final static int ivFlag = 2131362855;

    public final static int ivImage = 2131362871;

    /**
     * ivLogo (2131362882) is followed by ivManager (2131362883), declared near the end, before
     * ivNextMonth (2131362891).
     */
    public final static int ivLogo = 2131362882;

    public final static int ivNextMonth = 2131362891;

    public final static int ivOk = 2131362893;

    public final static int ivPhoto = 2131362897;

    public final static int ivPic = 2131362898;

    public final static int ivPicture = 2131362899;

    public final static int ivPlay = 2131362903;

    public final static int ivPreMonth = 2131362905;

    public final static int ivRightClose = 2131362921;

    public final static int ivSearch = 2131362923;

    /**
     * ivShare (2131362926) and ivStart (2131362935) surround ivSpeciesCollection (2131362933),
     * which is declared near the end.
     */
    public final static int ivShare = 2131362926;

    public final static int ivStart = 2131362935;

    public final static int ivSuccessPlaceholder = 2131362940;

    public final static int ivVideoPlay = 2131362960;

    public final static int iv_avatar = 2131362969;

    /**
     * iv_back (2131362970) and ivBack (2131362796) are distinct fields 174 apart. back
     * (2131361927) is a third, unrelated value.
     */
    public final static int iv_back = 2131362970;

    public final static int iv_close = 2131362972;

    public final static int iv_copy = 2131362973;

    public final static int iv_del = 2131362974;

    public final static int iv_e_n = 2131362977;

    public final static int iv_file = 2131362979;

    public final static int iv_image = 2131362982;

    public final static int iv_img = 2131362983;

    public final static int iv_mask = 2131362988;

    public final static int iv_photo = 2131362989;

    public final static int iv_play_back = 2131362990;

    public final static int iv_play_fast = 2131362991;

    public final static int iv_play_video = 2131362992;

    /**
     * iv_select (2131362993) and iv_version_logo (2131362998) surround iv_top_right (2131362997),
     * which is declared near the end.
     */
    public final static int iv_select = 2131362993;

    public final static int iv_version_logo = 2131362998;

    /**
     * jumpToEnd and jumpToStart (2131362999, 2131363000) come before jump_ad (2131363001) because
     * of camel-case-before-underscore ordering.
     */
    public final static int jumpToEnd = 2131362999;

    public final static int jumpToStart = 2131363000;

    public final static int jump_ad = 2131363001;

    public final static int justified = 2131363002;

    public final static int labeled = 2131363003;

    public final static int layer_animation = 2131363004;

    public final static int layout = 2131363005;

    public final static int layout_aspect_ratio = 2131363007;

    public final static int layout_bottom = 2131363008;

    public final static int layout_rotate_wheel = 2131363009;

    public final static int layout_scale_wheel = 2131363010;

    public final static int layout_top = 2131363012;

    /**
     * left (2131363013), leftToRight (2131363015) and left_back (2131363016) mirror right
     * (2131363817) and rightToLeft (2131363821). leftToRight and rightToLeft are far apart and
     * unrelated by any fixed offset.
     */
    public final static int left = 2131363013;

    public final static int leftToRight = 2131363015;

    public final static int left_back = 2131363016;

    public final static int light = 2131363017;

    /**
     * line3 holds 2131363022, after line (2131363018), line1 (2131363020) and line2 (2131363021),
     * which are declared near the end. No field here holds 2131363019. linear follows at
     * 2131363279, and the later-declared lineAffectType (2131363032) to lineWildlifeActivityImpact
     * (2131363273) fall in between, because every digit sorts before every letter.
     */
    public final static int line3 = 2131363022;

    public final static int linear = 2131363279;

    public final static int listMode = 2131363280;

    public final static int list_item = 2131363281;

    public final static int list_item_container_audio = 2131363283;

    public final static int list_item_container_video = 2131363284;

    /**
     * The three live_indicator fields are consecutive (2131363285 to 2131363287).
     * live_indicator_dot and live_indicator_text come before live_indicators, since '_' sorts
     * before 's'.
     */
    public final static int live_indicator_dot = 2131363285;

    public final static int live_indicator_text = 2131363286;

    public final static int live_indicators = 2131363287;

    public final static int llAllSelect = 2131363293;

    public final static int llBottomView = 2131363302;

    public final static int llShare = 2131363374;

    public final static int llType = 2131363385;

    /**
     * llVideoAdd (2131363393), declared near the end, sits between llType (2131363385) and llWeek
     * (2131363396).
     */
    public final static int llWeek = 2131363396;

    public final static int ll_container = 2131363422;

    public final static int ll_loading = 2131363429;

    public final static int ll_play_menu = 2131363434;

    public final static int ll_select_video_size = 2131363440;

    public final static int ll_title_container = 2131363445;

    /**
     * loadView (2131363452) and loadview (2131363461) differ only in one letter's case and are
     * nine apart. The load_more_ and loading names sort between them because 'V' (86) < '_' (95) <
     * 'i' (105) < 'v' (118).
     */
    public final static int loadProgress = 2131363451;

    public final static int loadView = 2131363452;

    /**
     * The four load_more_ fields (complete, end, fail, loading) take 2131363453 to 2131363456
     * alphabetically.
     */
    public final static int load_more_load_complete_view = 2131363453;

    public final static int load_more_load_end_view = 2131363454;

    public final static int load_more_load_fail_view = 2131363455;

    public final static int load_more_loading_view = 2131363456;

    public final static int loading = 2131363457;

    public final static int loading_indicator = 2131363458;

    public final static int loading_progress = 2131363459;

    public final static int loading_text = 2131363460;

    public final static int loadview = 2131363461;

    public final static int location_auth_btn = 2131363463;

    public final static int lock_screen = 2131363466;

    public final static int low_quality = 2131363467;

    /**
     * m3_side_sheet (2131363468) precedes magical (2131363469) because the digit '3' sorts before
     * any letter.
     */
    public final static int m3_side_sheet = 2131363468;

    public final static int magical = 2131363469;

    public final static int marquee = 2131363480;

    public final static int masked = 2131363482;

    public final static int match_parent = 2131363483;

    /**
     * The twenty fields from material_clock_display to material_value_index fill 2131363484 to
     * 2131363503 without a gap.
     */
    public final static int material_clock_display = 2131363484;

    public final static int material_clock_display_and_toggle = 2131363485;

    public final static int material_clock_face = 2131363486;

    public final static int material_clock_hand = 2131363487;

    public final static int material_clock_level = 2131363488;

    public final static int material_clock_period_am_button = 2131363489;

    public final static int material_clock_period_pm_button = 2131363490;

    public final static int material_clock_period_toggle = 2131363491;

    public final static int material_hour_text_input = 2131363492;

    public final static int material_hour_tv = 2131363493;

    public final static int material_label = 2131363494;

    public final static int material_minute_text_input = 2131363495;

    public final static int material_minute_tv = 2131363496;

    public final static int material_textinput_timepicker = 2131363497;

    public final static int material_timepicker_cancel_button = 2131363498;

    public final static int material_timepicker_container = 2131363499;

    public final static int material_timepicker_mode_button = 2131363500;

    public final static int material_timepicker_ok_button = 2131363501;

    public final static int material_timepicker_view = 2131363502;

    public final static int material_value_index = 2131363503;

    public final static int matrix = 2131363504;

    public final static int media_actions = 2131363506;

    public final static int media_controller_compat_view_tag = 2131363507;

    public final static int menu_crop = 2131363509;

    public final static int menu_loader = 2131363510;

    public final static int message = 2131363511;

    public final static int messageText = 2131363512;

    public final static int middle = 2131363513;

    /**
     * min, min1, min2, mini and minus take 2131363514 to 2131363518. Digits sort before letters,
     * so min1 and min2 come before mini.
     */
    public final static int min = 2131363514;

    public final static int min1 = 2131363515;

    public final static int min2 = 2131363516;

    public final static int mini = 2131363517;

    public final static int minus = 2131363518;

    public final static int mode_default = 2131363519;

    public final static int mode_fixed = 2131363520;

    public final static int mode_fixed_no_title = 2131363521;

    public final static int mode_shifting = 2131363522;

    public final static int mode_shifting_no_title = 2131363523;

    /**
     * month is 2131363525, month1 and month2 sit at +1 and +2, and then come monthAdd and
     * monthMinus ('1' and '2' sort before 'A'). year to yearMinus (2131365753 to 2131365757) have
     * exactly the same layout.
     */
    public final static int month = 2131363525;

    public final static int month1 = 2131363526;

    public final static int month2 = 2131363527;

    public final static int monthAdd = 2131363528;

    public final static int monthMinus = 2131363529;

    public final static int month_grid = 2131363530;

    public final static int month_navigation_bar = 2131363531;

    public final static int month_navigation_fragment_toggle = 2131363532;

    public final static int month_navigation_next = 2131363533;

    public final static int month_navigation_previous = 2131363534;

    public final static int month_title = 2131363535;

    public final static int motion_base = 2131363537;

    /**
     * The fifty-three mr_ fields, from mr_art to mr_volume_slider, fill 2131363538 to 2131363590
     * consecutively.
     */
    public final static int mr_art = 2131363538;

    public final static int mr_cast_checkbox = 2131363539;

    public final static int mr_cast_close_button = 2131363540;

    public final static int mr_cast_divider = 2131363541;

    public final static int mr_cast_group_icon = 2131363542;

    public final static int mr_cast_group_name = 2131363543;

    public final static int mr_cast_group_progress_bar = 2131363544;

    public final static int mr_cast_header_name = 2131363545;

    public final static int mr_cast_list = 2131363546;

    public final static int mr_cast_meta_art = 2131363547;

    public final static int mr_cast_meta_background = 2131363548;

    public final static int mr_cast_meta_black_scrim = 2131363549;

    public final static int mr_cast_meta_subtitle = 2131363550;

    public final static int mr_cast_meta_title = 2131363551;

    public final static int mr_cast_mute_button = 2131363552;

    public final static int mr_cast_route_icon = 2131363553;

    public final static int mr_cast_route_name = 2131363554;

    public final static int mr_cast_route_progress_bar = 2131363555;

    public final static int mr_cast_stop_button = 2131363556;

    public final static int mr_cast_volume_layout = 2131363557;

    public final static int mr_cast_volume_slider = 2131363558;

    public final static int mr_chooser_list = 2131363559;

    public final static int mr_chooser_route_desc = 2131363560;

    public final static int mr_chooser_route_icon = 2131363561;

    public final static int mr_chooser_route_name = 2131363562;

    public final static int mr_chooser_route_progress_bar = 2131363563;

    public final static int mr_chooser_title = 2131363564;

    public final static int mr_close = 2131363565;

    public final static int mr_control_divider = 2131363566;

    public final static int mr_control_playback_ctrl = 2131363567;

    public final static int mr_control_subtitle = 2131363568;

    public final static int mr_control_title = 2131363569;

    public final static int mr_control_title_container = 2131363570;

    public final static int mr_custom_control = 2131363571;

    public final static int mr_default_control = 2131363572;

    public final static int mr_dialog_area = 2131363573;

    public final static int mr_expandable_area = 2131363574;

    public final static int mr_group_expand_collapse = 2131363575;

    public final static int mr_group_volume_route_name = 2131363576;

    public final static int mr_media_main_control = 2131363577;

    public final static int mr_name = 2131363578;

    public final static int mr_picker_close_button = 2131363579;

    public final static int mr_picker_header_name = 2131363580;

    public final static int mr_picker_list = 2131363581;

    public final static int mr_picker_route_icon = 2131363582;

    public final static int mr_picker_route_name = 2131363583;

    public final static int mr_picker_route_progress_bar = 2131363584;

    public final static int mr_playback_control = 2131363585;

    public final static int mr_title_bar = 2131363586;

    public final static int mr_volume_control = 2131363587;

    public final static int mr_volume_group_list = 2131363588;

    public final static int mr_volume_item_icon = 2131363589;

    public final static int mr_volume_slider = 2131363590;

    /**
     * The twenty-three mtrl_ fields, from mtrl_anchor_parent to mtrl_view_tag_bottom_padding, fill
     * 2131363595 to 2131363617 consecutively.
     */
    public final static int mtrl_anchor_parent = 2131363595;

    public final static int mtrl_calendar_day_selector_frame = 2131363596;

    public final static int mtrl_calendar_days_of_week = 2131363597;

    public final static int mtrl_calendar_frame = 2131363598;

    public final static int mtrl_calendar_main_pane = 2131363599;

    public final static int mtrl_calendar_months = 2131363600;

    public final static int mtrl_calendar_selection_frame = 2131363601;

    public final static int mtrl_calendar_text_input_frame = 2131363602;

    public final static int mtrl_calendar_year_selector_frame = 2131363603;

    public final static int mtrl_card_checked_layer_id = 2131363604;

    public final static int mtrl_child_content_container = 2131363605;

    public final static int mtrl_internal_children_alpha_tag = 2131363606;

    public final static int mtrl_motion_snapshot_view = 2131363607;

    public final static int mtrl_picker_fullscreen = 2131363608;

    public final static int mtrl_picker_header = 2131363609;

    public final static int mtrl_picker_header_selection_text = 2131363610;

    public final static int mtrl_picker_header_title_and_selection = 2131363611;

    public final static int mtrl_picker_header_toggle = 2131363612;

    public final static int mtrl_picker_text_input_date = 2131363613;

    public final static int mtrl_picker_text_input_range_end = 2131363614;

    public final static int mtrl_picker_text_input_range_start = 2131363615;

    public final static int mtrl_picker_title_text = 2131363616;

    public final static int mtrl_view_tag_bottom_padding = 2131363617;

    public final static int multiply = 2131363619;

    public final static int music_seek_bar = 2131363620;

    public final static int name = 2131363621;

    /**
     * The six navigation_bar_item_ fields take 2131363624 to 2131363629, sorted by suffix.
     */
    public final static int navigation_bar_item_active_indicator_view = 2131363624;

    public final static int navigation_bar_item_icon_container = 2131363625;

    public final static int navigation_bar_item_icon_view = 2131363626;

    public final static int navigation_bar_item_labels_group = 2131363627;

    public final static int navigation_bar_item_large_label_view = 2131363628;

    public final static int navigation_bar_item_small_label_view = 2131363629;

    public final static int navigation_header_container = 2131363630;

    /**
     * negativeBtn and negativeLayout (2131363631, 2131363632) match positiveBtn and positiveLayout
     * (2131363699, 2131363700) by suffix, with a fixed difference of 68.
     */
    public final static int negativeBtn = 2131363631;

    public final static int negativeLayout = 2131363632;

    public final static int never = 2131363634;

    public final static int no_cache = 2131363637;

    public final static int none = 2131363638;

    public final static int normal = 2131363639;

    public final static int notification_background = 2131363640;

    public final static int notification_main_column = 2131363641;

    public final static int notification_main_column_container = 2131363642;

    public final static int nowrap = 2131363643;

    public final static int numTxt = 2131363650;

    public final static int off = 2131363654;

    public final static int on = 2131363657;

    public final static int onAttachStateChangeListener = 2131363658;

    public final static int onDateChanged = 2131363659;

    /**
     * options1 to options3 take 2131363662 to 2131363664, and optionspicker follows at 2131363665
     * because digits sort before 'p'.
     */
    public final static int options1 = 2131363662;

    public final static int options2 = 2131363663;

    public final static int options3 = 2131363664;

    public final static int optionspicker = 2131363665;

    public final static int ordinary = 2131363666;

    public final static int outline = 2131363667;

    public final static int outmost_container = 2131363668;

    public final static int outward = 2131363669;

    public final static int oval = 2131363670;

    public final static int packed = 2131363671;

    public final static int pager = 2131363672;

    public final static int parallax = 2131363673;

    /**
     * parent, parentPanel, parentRelative and parent_matrix run 2131363674 to 2131363677. The
     * underscore form comes last, after both camel-case forms.
     */
    public final static int parent = 2131363674;

    public final static int parentPanel = 2131363675;

    public final static int parentRelative = 2131363676;

    public final static int parent_matrix = 2131363677;

    public final static int password_toggle = 2131363678;

    public final static int path = 2131363679;

    public final static int pathRelative = 2131363680;

    public final static int percent = 2131363684;

    public final static int performance = 2131363685;

    public final static int permissionIcon = 2131363686;

    public final static int permissionText = 2131363687;

    public final static int permissionsLayout = 2131363688;

    public final static int photoView = 2131363689;

    public final static int photoViewContainer = 2131363690;

    public final static int picture_img = 2131363691;

    public final static int pin = 2131363692;

    public final static int placeholderView = 2131363693;

    public final static int plain = 2131363694;

    public final static int playerView = 2131363695;

    public final static int plus = 2131363696;

    public final static int position = 2131363697;

    public final static int positionPopupContainer = 2131363698;

    public final static int positiveBtn = 2131363699;

    public final static int positiveLayout = 2131363700;

    public final static int postLayout = 2131363701;

    public final static int pressed = 2131363704;

    public final static int previewView = 2131363705;

    public final static int preview_image = 2131363706;

    public final static int preview_layout = 2131363707;

    /**
     * progress (2131363708) and progressBar (2131363709) are adjacent, but progress_circular
     * starts only at 2131363713, so the progress_ fields are not directly above progressBar.
     */
    public final static int progress = 2131363708;

    public final static int progressBar = 2131363709;

    public final static int progress_circular = 2131363713;

    public final static int progress_horizontal = 2131363714;

    public final static int progress_view = 2131363716;

    /**
     * The sixteen ps_ fields fill 2131363717 to 2131363732 without a gap.
     */
    public final static int ps_complete_select = 2131363717;

    public final static int ps_iv_arrow = 2131363718;

    public final static int ps_iv_delete = 2131363719;

    public final static int ps_iv_left_back = 2131363720;

    public final static int ps_rl_album_bg = 2131363721;

    public final static int ps_rl_album_click = 2131363722;

    public final static int ps_tv_cancel = 2131363723;

    public final static int ps_tv_complete = 2131363724;

    public final static int ps_tv_editor = 2131363725;

    public final static int ps_tv_photo = 2131363726;

    public final static int ps_tv_preview = 2131363727;

    public final static int ps_tv_select_num = 2131363728;

    public final static int ps_tv_selected = 2131363729;

    public final static int ps_tv_selected_word = 2131363730;

    public final static int ps_tv_title = 2131363731;

    public final static int ps_tv_video = 2131363732;

    public final static int radio = 2131363733;

    /**
     * rbCheck (2131363741) and the forty-one rb_ fields after it fill 2131363741 to 2131363782
     * consecutively.
     */
    public final static int rbCheck = 2131363741;

    public final static int rb_activity_result = 2131363742;

    public final static int rb_all = 2131363743;

    public final static int rb_alpha = 2131363744;

    public final static int rb_ar = 2131363745;

    public final static int rb_audio = 2131363746;

    public final static int rb_callback_result = 2131363747;

    public final static int rb_coil = 2131363748;

    /**
     * rb_crop_16to9, _1to1, _3to2, _3to4 and _default take 2131363749 to 2131363753 in string
     * order, so 16to9 comes before 1to1 because '6' sorts before 't'.
     */
    public final static int rb_crop_16to9 = 2131363749;

    public final static int rb_crop_1to1 = 2131363750;

    public final static int rb_crop_3to2 = 2131363751;

    public final static int rb_crop_3to4 = 2131363752;

    public final static int rb_crop_default = 2131363753;

    public final static int rb_cs = 2131363754;

    public final static int rb_de = 2131363755;

    public final static int rb_default = 2131363756;

    public final static int rb_default_style = 2131363757;

    public final static int rb_exo_player = 2131363758;

    public final static int rb_fr = 2131363759;

    public final static int rb_glide = 2131363760;

    public final static int rb_ijk_player = 2131363761;

    public final static int rb_image = 2131363762;

    public final static int rb_jpan = 2131363763;

    public final static int rb_ka = 2131363764;

    public final static int rb_kk = 2131363765;

    public final static int rb_launcher_result = 2131363766;

    public final static int rb_media_player = 2131363767;

    public final static int rb_num_style = 2131363768;

    public final static int rb_photo_default_animation = 2131363769;

    public final static int rb_photo_up_animation = 2131363770;

    public final static int rb_picasso = 2131363771;

    public final static int rb_portugal = 2131363772;

    public final static int rb_ru = 2131363773;

    public final static int rb_slide_in = 2131363774;

    public final static int rb_spanish = 2131363775;

    public final static int rb_system = 2131363776;

    public final static int rb_system_player = 2131363777;

    public final static int rb_tw = 2131363778;

    public final static int rb_us = 2131363779;

    public final static int rb_video = 2131363780;

    public final static int rb_we_chat_style = 2131363781;

    public final static int rb_white_style = 2131363782;

    public final static int rectangles = 2131363784;

    public final static int recycler = 2131363788;

    public final static int recyclerView = 2131363789;

    public final static int recycler_gallery = 2131363790;

    public final static int refresh = 2131363791;

    public final static int reverseSawtooth = 2131363806;

    /**
     * The nine rgb_ fields are consecutive, 2131363807 to 2131363815.
     */
    public final static int rgb_animation = 2131363807;

    public final static int rgb_crop = 2131363808;

    public final static int rgb_engine = 2131363809;

    public final static int rgb_language = 2131363810;

    public final static int rgb_list_anim = 2131363811;

    public final static int rgb_photo_mode = 2131363812;

    public final static int rgb_result = 2131363813;

    public final static int rgb_style = 2131363814;

    public final static int rgb_video_player = 2131363815;

    public final static int right = 2131363817;

    public final static int rightToLeft = 2131363821;

    public final static int right_icon = 2131363822;

    public final static int right_side = 2131363823;

    public final static int rl_title_bar = 2131363826;

    /**
     * rootView, rootViewBg and rootViewCl are consecutive (2131363830 to 2131363832).
     */
    public final static int rootView = 2131363830;

    public final static int rootViewBg = 2131363831;

    public final static int rootViewCl = 2131363832;

    public final static int rotate_scroll_wheel = 2131363833;

    /**
     * round (2131363834), round_group (2131363835) and rounded (2131363836) show '_' (95) sorting
     * before 'e' (101).
     */
    public final static int round = 2131363834;

    public final static int round_group = 2131363835;

    public final static int rounded = 2131363836;

    /**
     * row, row_index_key and row_reverse are consecutive (2131363837 to 2131363839).
     */
    public final static int row = 2131363837;

    public final static int row_index_key = 2131363838;

    public final static int row_reverse = 2131363839;

    public final static int rv = 2131363840;

    /**
     * rvBar and rvBarLine (2131363843, 2131363844) share the rv range with rvImage (2131363857)
     * and rvVideo (2131363892), which are declared near the end. All of them precede rv_select
     * (2131363911).
     */
    public final static int rvBar = 2131363843;

    public final static int rvBarLine = 2131363844;

    public final static int rvHotSpecies = 2131363856;

    public final static int rvLine = 2131363859;

    public final static int rvResults = 2131363877;

    public final static int rvTab = 2131363884;

    public final static int rv_select = 2131363911;

    public final static int rv_topbar = 2131363915;

    public final static int save_non_transition_alpha = 2131363924;

    public final static int save_overlay_view = 2131363925;

    public final static int sawtooth = 2131363926;

    public final static int scale = 2131363927;

    public final static int scale_scroll_wheel = 2131363928;

    public final static int scanLine = 2131363929;

    public final static int screen = 2131363930;

    public final static int scrollIndicatorDown = 2131363932;

    public final static int scrollIndicatorUp = 2131363933;

    public final static int scrollView = 2131363934;

    public final static int scrollable = 2131363935;

    /**
     * searchView (2131363937) precedes the twenty-four search_ fields (2131363938 to 2131363961)
     * because 'V' sorts before '_'.
     */
    public final static int searchView = 2131363937;

    public final static int search_badge = 2131363938;

    public final static int search_bar = 2131363939;

    public final static int search_bar_text_view = 2131363940;

    public final static int search_button = 2131363941;

    public final static int search_close_btn = 2131363942;

    public final static int search_edit_frame = 2131363943;

    public final static int search_go_btn = 2131363944;

    public final static int search_mag_icon = 2131363945;

    public final static int search_plate = 2131363946;

    public final static int search_src_text = 2131363947;

    public final static int search_view_background = 2131363948;

    public final static int search_view_clear_button = 2131363949;

    public final static int search_view_content_container = 2131363950;

    public final static int search_view_divider = 2131363951;

    public final static int search_view_dummy_toolbar = 2131363952;

    public final static int search_view_edit_text = 2131363953;

    public final static int search_view_header_container = 2131363954;

    public final static int search_view_root = 2131363955;

    public final static int search_view_scrim = 2131363956;

    public final static int search_view_search_prefix = 2131363957;

    public final static int search_view_status_bar_spacer = 2131363958;

    public final static int search_view_toolbar = 2131363959;

    public final static int search_view_toolbar_container = 2131363960;

    public final static int search_voice_btn = 2131363961;

    /**
     * second, second1 and second2 take 2131363962 to 2131363964, following the same
     * base-then-digits pattern as hour and min.
     */
    public final static int second = 2131363962;

    public final static int second1 = 2131363963;

    public final static int second2 = 2131363964;

    public final static int seek_bar = 2131363965;

    public final static int seek_bar_indicators = 2131363966;

    public final static int select_click_area = 2131363967;

    public final static int select_dialog_listview = 2131363968;

    public final static int selected = 2131363969;

    public final static int selection_type = 2131363970;

    public final static int sh_progress_text = 2131363971;

    public final static int sh_progress_view = 2131363972;

    /**
     * This block matches the fixed_bottom_navigation_ fields suffix for suffix, with each value
     * 1425 above its fixed_ counterpart.
     */
    public final static int shifting_bottom_navigation_badge = 2131363973;

    public final static int shifting_bottom_navigation_container = 2131363974;

    public final static int shifting_bottom_navigation_icon = 2131363975;

    public final static int shifting_bottom_navigation_icon_container = 2131363976;

    public final static int shifting_bottom_navigation_title = 2131363977;

    public final static int shortcut = 2131363978;

    public final static int sides = 2131363982;

    public final static int sin = 2131363983;

    public final static int slide = 2131363987;

    public final static int slow = 2131363988;

    public final static int small_close = 2131363989;

    public final static int small_id = 2131363990;

    public final static int snackbar_action = 2131363992;

    public final static int snackbar_text = 2131363993;

    /**
     * space_around, space_between and spacer are consecutive (2131363998 to 2131364000), since '_'
     * sorts before 'e'.
     */
    public final static int space_around = 2131363998;

    public final static int space_between = 2131363999;

    public final static int spacer = 2131364000;

    public final static int special_effects_controller_view_tag = 2131364001;

    public final static int spherical_gl_surface_view = 2131364007;

    public final static int spline = 2131364008;

    public final static int split_action_bar = 2131364009;

    public final static int spread = 2131364010;

    public final static int spread_inside = 2131364011;

    public final static int square = 2131364012;

    /**
     * src_atop, src_in and src_over take 2131364013 to 2131364015 alphabetically. srl_ follows at
     * 2131364016.
     */
    public final static int src_atop = 2131364013;

    public final static int src_in = 2131364014;

    public final static int src_over = 2131364015;

    public final static int srl_classics_arrow = 2131364016;

    public final static int srl_classics_progress = 2131364017;

    public final static int srl_classics_title = 2131364018;

    public final static int srl_tag = 2131364019;

    /**
     * standard, start, startHorizontal, startToEnd, startVertical and start_text span 2131364020
     * to 2131364026, with no field here holding 2131364022.
     */
    public final static int standard = 2131364020;

    public final static int start = 2131364021;

    public final static int startHorizontal = 2131364023;

    public final static int startToEnd = 2131364024;

    public final static int startVertical = 2131364025;

    public final static int start_text = 2131364026;

    public final static int start_text_container = 2131364027;

    /**
     * stateCamera, stateFailed, stateRecognizing and stateResult (2131364029 to 2131364032)
     * precede the state_ fields, as uppercase letters sort before the underscore.
     */
    public final static int stateCamera = 2131364029;

    public final static int stateFailed = 2131364030;

    public final static int stateRecognizing = 2131364031;

    public final static int stateResult = 2131364032;

    public final static int state_aspect_ratio = 2131364033;

    public final static int state_rotate = 2131364034;

    public final static int state_scale = 2131364035;

    public final static int staticLayout = 2131364036;

    public final static int staticPostLayout = 2131364037;

    public final static int static_view = 2131364038;

    public final static int status_bar_latest_event_content = 2131364039;

    public final static int status_bar_view = 2131364040;

    public final static int status_text = 2131364041;

    public final static int stop = 2131364042;

    public final static int stretch = 2131364043;

    public final static int strikeThru = 2131364044;

    public final static int subTxt = 2131364045;

    public final static int submenuarrow = 2131364046;

    public final static int submit_area = 2131364047;

    public final static int subtitle_view = 2131364048;

    public final static int support_container = 2131364049;

    public final static int surface_container = 2131364050;

    public final static int surface_view = 2131364052;

    public final static int sw = 2131364054;

    public final static int tab = 2131364095;

    public final static int tabMode = 2131364097;

    public final static int tab_content = 2131364098;

    public final static int tab_host = 2131364099;

    /**
     * The thirteen tag_ fields fill 2131364100 to 2131364112 consecutively.
     */
    public final static int tag_accessibility_actions = 2131364100;

    public final static int tag_accessibility_clickable_spans = 2131364101;

    public final static int tag_accessibility_heading = 2131364102;

    public final static int tag_accessibility_pane_title = 2131364103;

    public final static int tag_on_apply_window_listener = 2131364104;

    public final static int tag_on_receive_content_listener = 2131364105;

    public final static int tag_on_receive_content_mime_types = 2131364106;

    public final static int tag_screen_reader_focusable = 2131364107;

    public final static int tag_state_description = 2131364108;

    public final static int tag_transition_group = 2131364109;

    public final static int tag_unhandled_key_event_manager = 2131364110;

    public final static int tag_unhandled_key_listeners = 2131364111;

    public final static int tag_window_insets_animation_callback = 2131364112;

    public final static int text = 2131364114;

    public final static int text2 = 2131364116;

    public final static int textSpacerNoButtons = 2131364118;

    public final static int textSpacerNoTitle = 2131364119;

    public final static int textTitle = 2131364121;

    public final static int textWatcher = 2131364124;

    public final static int text_input_end_icon = 2131364125;

    public final static int text_input_error_icon = 2131364126;

    public final static int text_input_start_icon = 2131364127;

    public final static int text_list_view = 2131364128;

    public final static int text_view = 2131364129;

    public final static int text_view_crop = 2131364130;

    public final static int text_view_rotate = 2131364131;

    public final static int text_view_scale = 2131364132;

    /**
     * textinput_ (2131364136 to 2131364141) and text_input_ (2131364125 to 2131364127) are
     * separate families. "text_" sorts before "texti", so the underscored family comes first.
     */
    public final static int textinput_counter = 2131364136;

    public final static int textinput_error = 2131364137;

    public final static int textinput_helper_text = 2131364138;

    public final static int textinput_placeholder = 2131364139;

    public final static int textinput_prefix_text = 2131364140;

    public final static int textinput_suffix_text = 2131364141;

    public final static int texture_view = 2131364142;

    public final static int thumb = 2131364143;

    public final static int time = 2131364145;

    public final static int timeDivider = 2131364146;

    public final static int timepicker = 2131364149;

    /**
     * title (2131364150) is followed by titleDividerNoCustom (2131364151) and only then by
     * title_bar (2131364152), again because of camel-case-before-underscore ordering.
     */
    public final static int title = 2131364150;

    public final static int titleDividerNoCustom = 2131364151;

    public final static int title_bar = 2131364152;

    public final static int title_bar_line = 2131364153;

    public final static int title_template = 2131364155;

    public final static int title_view = 2131364156;

    /**
     * toolbar and its camel-case extensions take 2131364158 to 2131364161, and the toolbar_ fields
     * follow from 2131364162 to 2131364167. toolbar_right_icon2 sits directly after
     * toolbar_right_icon.
     */
    public final static int toolbar = 2131364158;

    public final static int toolbarBack = 2131364159;

    public final static int toolbarShadow = 2131364160;

    public final static int toolbarTittle = 2131364161;

    public final static int toolbar_contentTitle = 2131364162;

    public final static int toolbar_right_icon = 2131364163;

    public final static int toolbar_right_icon2 = 2131364164;

    public final static int toolbar_right_text = 2131364165;

    public final static int toolbar_right_text2 = 2131364166;

    public final static int toolbar_title = 2131364167;

    /**
     * tooltip (2131364168) and tooltip_container (2131364169) precede top (2131364170), which is
     * declared near the end, since "too" sorts before "top".
     */
    public final static int tooltip = 2131364168;

    public final static int tooltip_container = 2131364169;

    public final static int topCenterView = 2131364172;

    public final static int topDivider = 2131364173;

    public final static int topPanel = 2131364176;

    public final static int topView = 2131364177;

    public final static int top_line = 2131364178;

    public final static int top_status_bar = 2131364179;

    public final static int total = 2131364181;

    public final static int touch_outside = 2131364182;

    public final static int transition_current_scene = 2131364190;

    public final static int transition_layout_save = 2131364191;

    public final static int transition_position = 2131364192;

    public final static int transition_scene_layoutid_cache = 2131364193;

    public final static int transition_transform = 2131364194;

    public final static int triangle = 2131364195;

    public final static int tv = 2131364196;

    /**
     * tvAddRecordContent (2131364217) is followed by tvAddTime (2131364219), which is declared
     * near the end.
     */
    public final static int tvAddRecordContent = 2131364217;

    public final static int tvAllSelect = 2131364245;

    public final static int tvAppName = 2131364249;

    public final static int tvAutoRunSet = 2131364274;

    public final static int tvBack = 2131364282;

    public final static int tvBasic = 2131364285;

    public final static int tvCamera = 2131364323;

    public final static int tvCameraHint = 2131364324;

    /**
     * tvCancel (2131364339), declared near the end, sits just below tvCheck (2131364343). The
     * tvCode and tvCollectUser pairs, also declared near the end, fall between tvCheck and
     * tvConfidence.
     */
    public final static int tvCheck = 2131364343;

    public final static int tvConfidence = 2131364395;

    /**
     * tvConfirm (2131364396) and tv_confirm (2131365470) are distinct fields 1074 apart.
     */
    public final static int tvConfirm = 2131364396;

    public final static int tvConfirmText = 2131364397;

    public final static int tvContent = 2131364401;

    /**
     * tvCreate (2131364415) is followed directly by tvCreateTime, tvCreateTimeLabel, tvCreateUser
     * and tvCreateUserLabel (2131364416 to 2131364419), all declared near the end.
     */
    public final static int tvCreate = 2131364415;

    public final static int tvDate = 2131364437;

    public final static int tvDateLabel = 2131364438;

    public final static int tvDay = 2131364439;

    /**
     * tvDisableTip (2131364494) is followed by tvDisasterType and its label (2131364495,
     * 2131364496) and then the tvDistribution pairs (2131364501 to 2131364504), all declared near
     * the end.
     */
    public final static int tvDisableTip = 2131364494;

    /**
     * tvDuration (2131364516) and tv_duration (2131365492) are separate fields 976 apart.
     */
    public final static int tvDuration = 2131364516;

    public final static int tvFileName = 2131364578;

    public final static int tvFileSize = 2131364579;

    public final static int tvFloatWindowToSet = 2131364621;

    public final static int tvInputHint = 2131364704;

    public final static int tvLabel = 2131364727;

    public final static int tvLabelHint = 2131364728;

    public final static int tvLatin = 2131364737;

    public final static int tvLength = 2131364739;

    public final static int tvLoc = 2131364754;

    /**
     * tvModel and tvModelLabel (2131364814, 2131364815) sit just above tvManager and
     * tvManagerLabel (2131364779, 2131364780), which are declared near the end.
     */
    public final static int tvModel = 2131364814;

    public final static int tvModelLabel = 2131364815;

    public final static int tvMonth = 2131364816;

    public final static int tvMyindicator = 2131364823;

    public final static int tvName = 2131364824;

    public final static int tvNumLabel = 2131364840;

    public final static int tvPreLabel = 2131364922;

    public final static int tvRelTaskLabel = 2131365006;

    public final static int tvRelUser = 2131365007;

    /**
     * tvRemark1 (2131365013) sits between tvRemark (2131365012) and tvRemarkLabel (2131365014),
     * both declared near the end, because '1' sorts before 'L'.
     */
    public final static int tvRemark1 = 2131365013;

    /**
     * tvResult (2131365023) and tv_result (2131365587) are different fields 564 apart.
     */
    public final static int tvResult = 2131365023;

    public final static int tvRightOk = 2131365042;

    public final static int tvRv = 2131365057;

    public final static int tvSearch = 2131365068;

    public final static int tvSelectCount = 2131365071;

    public final static int tvShare = 2131365084;

    public final static int tvSn = 2131365125;

    public final static int tvSnLabel = 2131365126;

    public final static int tvStatusLabel = 2131365179;

    public final static int tvStutas = 2131365180;

    public final static int tvTask = 2131365208;

    public final static int tvToSet = 2131365256;

    public final static int tvTop = 2131365258;

    public final static int tvType = 2131365300;

    public final static int tvUpdateTime = 2131365312;

    public final static int tvVideoName = 2131365366;

    public final static int tvVideoRemark = 2131365370;

    /**
     * tvWeek1 to tvWeek7 run 2131365403 to 2131365409, so tvWeekN = 2131365402 + N for N from 1 to
     * 7.
     */
    public final static int tvWeek1 = 2131365403;

    public final static int tvWeek2 = 2131365404;

    public final static int tvWeek3 = 2131365405;

    public final static int tvWeek4 = 2131365406;

    public final static int tvWeek5 = 2131365407;

    public final static int tvWeek6 = 2131365408;

    public final static int tvWeek7 = 2131365409;

    public final static int tvYear = 2131365425;

    public final static int tvYearMonth = 2131365427;

    /**
     * tv_audio_name (2131365440) opens the tv_ names, which follow every tv camel-case name; the
     * last of those, tvYearMonth, is 2131365427.
     */
    public final static int tv_audio_name = 2131365440;

    public final static int tv_build_loader = 2131365451;

    /**
     * tv_cancel (2131365460), tvCancel (2131364339) and btn_cancel (2131362029) are three
     * unrelated values.
     */
    public final static int tv_cancel = 2131365460;

    public final static int tv_col_name = 2131365466;

    public final static int tv_content = 2131365471;

    public final static int tv_current = 2131365472;

    public final static int tv_current_data_time = 2131365473;

    public final static int tv_current_time = 2131365474;

    public final static int tv_data_empty = 2131365475;

    public final static int tv_delete_text = 2131365481;

    public final static int tv_desc = 2131365484;

    public final static int tv_duration = 2131365492;

    public final static int tv_e_n = 2131365493;

    public final static int tv_file_name = 2131365508;

    public final static int tv_folder_name = 2131365510;

    public final static int tv_indicator = 2131365525;

    public final static int tv_left = 2131365534;

    public final static int tv_media_tag = 2131365546;

    public final static int tv_original_tips = 2131365558;

    public final static int tv_pager_indicator = 2131365559;

    public final static int tv_progress = 2131365566;

    public final static int tv_prompt = 2131365569;

    public final static int tv_range_hint = 2131365572;

    /**
     * tv_result (2131365587) sits directly above tv_reset (2131365586), which is declared near the
     * end.
     */
    public final static int tv_result = 2131365587;

    public final static int tv_right = 2131365589;

    public final static int tv_save = 2131365590;

    public final static int tv_select_num = 2131365592;

    public final static int tv_select_tag = 2131365593;

    public final static int tv_select_video_num = 2131365594;

    public final static int tv_share = 2131365597;

    public final static int tv_size = 2131365598;

    public final static int tv_text = 2131365620;

    public final static int tv_text_select = 2131365621;

    public final static int tv_tips = 2131365625;

    /**
     * tvTitle, tv_title and tvtitle are three distinct fields (2131365253, 2131365626,
     * 2131365667). Using the wrong spelling compiles cleanly and yields a different value.
     */
    public final static int tv_title = 2131365626;

    public final static int tv_title1 = 2131365627;

    public final static int tv_total_duration = 2131365639;

    public final static int tv_unit = 2131365648;

    public final static int tv_update_time = 2131365651;

    /**
     * tvb_inject_fragment and tvb_inject_result_fragment (2131365659, 2131365660) follow all tv_
     * names because '_' (95) sorts before 'b' (98).
     */
    public final static int tvb_inject_fragment = 2131365659;

    public final static int tvb_inject_result_fragment = 2131365660;

    public final static int tvtitle = 2131365667;

    /**
     * ucrop, ucrop_frame, ucrop_multiple and ucrop_photobox are consecutive (2131365670 to
     * 2131365673).
     */
    public final static int ucrop = 2131365670;

    public final static int ucrop_frame = 2131365671;

    public final static int ucrop_multiple = 2131365672;

    public final static int ucrop_photobox = 2131365673;

    public final static int unchecked = 2131365674;

    public final static int underline = 2131365675;

    public final static int uniform = 2131365676;

    public final static int unlabeled = 2131365677;

    public final static int up = 2131365679;

    /**
     * The four utv IconView fields take 2131365681 to 2131365684 in the alphabetical order Bottom,
     * Left, Right, Top, not by screen side.
     */
    public final static int utvBottomIconView = 2131365681;

    public final static int utvLeftIconView = 2131365682;

    public final static int utvRightIconView = 2131365683;

    public final static int utvTopIconView = 2131365684;

    public final static int vertical = 2131365687;

    public final static int videoPlayer = 2131365690;

    public final static int video_decoder_gl_surface_view = 2131365691;

    public final static int video_line = 2131365693;

    public final static int video_minus = 2131365694;

    public final static int video_play_preview = 2131365695;

    public final static int video_plus = 2131365696;

    public final static int viewBorder = 2131365698;

    public final static int viewCustom = 2131365700;

    /**
     * viewPager, viewPager2 and viewPager22 are consecutive (2131365705 to 2131365707). Each is a
     * prefix of the next.
     */
    public final static int viewPager = 2131365705;

    public final static int viewPager2 = 2131365706;

    public final static int viewPager22 = 2131365707;

    public final static int view_cover = 2131365710;

    public final static int view_current_select = 2131365711;

    public final static int view_offset_helper = 2131365713;

    public final static int view_overlay = 2131365714;

    public final static int view_title = 2131365716;

    /**
     * The four view_tree_ fields fill 2131365718 to 2131365721 consecutively.
     */
    public final static int view_tree_lifecycle_owner = 2131365718;

    public final static int view_tree_on_back_pressed_dispatcher_owner = 2131365719;

    public final static int view_tree_saved_state_registry_owner = 2131365720;

    public final static int view_tree_view_model_store_owner = 2131365721;

    public final static int visible = 2131365722;

    public final static int visible_removing_fragment_view_tag = 2131365723;

    public final static int volume_item_container = 2131365726;

    public final static int volume_progressbar = 2131365727;

    public final static int vp = 2131365728;

    public final static int vv_divider = 2131365729;

    public final static int waterTextIncludeView = 2131365730;

    public final static int waterTextRootView = 2131365731;

    public final static int watermark_overlay = 2131365732;

    public final static int webView = 2131365733;

    /**
     * when_playing (2131365734) and wide (2131365736) surround whetherSampleBarrier (2131365735),
     * which is declared near the end.
     */
    public final static int when_playing = 2131365734;

    public final static int wide = 2131365736;

    public final static int widget_container = 2131365738;

    public final static int with_icon = 2131365740;

    public final static int withinBounds = 2131365741;

    /**
     * wrap, wrap_content, wrap_reverse and the four wrapper_ fields run 2131365743 to 2131365749.
     * wrap_ sorts before wrapper because '_' sorts before 'p'.
     */
    public final static int wrap = 2131365743;

    public final static int wrap_content = 2131365744;

    public final static int wrap_reverse = 2131365745;

    public final static int wrapper_controls = 2131365746;

    public final static int wrapper_reset_rotate = 2131365747;

    public final static int wrapper_rotate_by_angle = 2131365748;

    public final static int wrapper_states = 2131365749;

    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are consecutive (2131365750 to
     * 2131365752).
     */
    public final static int xpopup_divider = 2131365750;

    public final static int xpopup_divider1 = 2131365751;

    public final static int xpopup_divider2 = 2131365752;

    public final static int year = 2131365753;

    public final static int year1 = 2131365754;

    public final static int year2 = 2131365755;

    public final static int yearAdd = 2131365756;

    public final static int yearMinus = 2131365757;

    /**
     * zoom holds 2131365759, the highest value in the class. It is only 16117888 below
     * Integer.MAX_VALUE (2147483647), so adding an offset larger than that to any value here
     * overflows to a negative int.
     */
    public final static int zoom = 2131365759;

    /**
     * From here to the end, fields no longer follow name order, but their values still fill gaps
     * in the sorted run above. arrowSpecies, for example, lies between arc and asConfigured. When
     * looking for an unused number, scan both parts of the class.
     */
    public final static int arrowSpecies = 2131361914;

    /**
     * The nine barrier fields declared here take 2131361940 to 2131361949, except 2131361947,
     * which no field here holds. They sit right after barrier (2131361939).
     */
    public final static int barrierActivityImpact = 2131361940;

    public final static int barrierAffectArea = 2131361941;

    public final static int barrierAffectType = 2131361942;

    public final static int barrierDisasterType = 2131361943;

    public final static int barrierDistributionArea = 2131361944;

    public final static int barrierHabitat = 2131361945;

    public final static int barrierHabitatDamage = 2131361946;

    public final static int barrierSpeciesDes = 2131361948;

    public final static int barrierTrends = 2131361949;

    /**
     * whetherSampleBarrier (2131365735) belongs between when_playing and wide, since "when" sorts
     * before "whet" and "whe" sorts before "wid".
     */
    public final static int whetherSampleBarrier = 2131365735;

    /**
     * The four btnAdd fields take 2131361998 to 2131362001, directly before btnAlbum (2131362002).
     */
    public final static int btnAddDisease = 2131361998;

    public final static int btnAddInvasiveSpecies = 2131361999;

    public final static int btnAddNaturalDisaster = 2131362000;

    public final static int btnAddPestsDiseases = 2131362001;

    /**
     * The four btnList fields take 2131362011 to 2131362014, between btnExit (2131362009) and
     * btnOk (2131362016).
     */
    public final static int btnListDisease = 2131362011;

    public final static int btnListInvasiveSpecies = 2131362012;

    public final static int btnListNaturalDisaster = 2131362013;

    public final static int btnListPestsDiseases = 2131362014;

    public final static int collectionGroup = 2131362199;

    /**
     * top (2131364170) differs from TOP_END and TOP_START only by name, not by any fixed relation
     * between their values, which sit about 2350 lower.
     */
    public final static int top = 2131364170;

    public final static int etAffectArea = 2131362322;

    public final static int etDeathCount = 2131362353;

    public final static int etDistributionArea = 2131362359;

    public final static int etHandlingAdvice = 2131362372;

    public final static int etNoDeathException = 2131362393;

    public final static int etNoxaSpecies = 2131362394;

    public final static int etRemark = 2131362410;

    public final static int etSpeciesDes = 2131362422;

    public final static int etSymptomsOfDeath = 2131362429;

    public final static int etVegetationHabitatDamage = 2131362450;

    public final static int etWildlifeActivityImpact = 2131362451;

    public final static int fabutton = 2131362527;

    public final static int guide = 2131362678;

    /**
     * guideline (2131362685) sits 7 above guide (2131362678).
     */
    public final static int guideline = 2131362685;

    public final static int guideline70 = 2131362689;

    /**
     * The list shows guideline70, guidelineHalf, guideline75, but the values follow name order:
     * 2131362689 for guideline70, 2131362690 for guideline75, 2131362691 for guidelineHalf,
     * because digits sort before uppercase letters. Declaration order in this block carries no
     * meaning.
     */
    public final static int guidelineHalf = 2131362691;

    public final static int guideline75 = 2131362690;

    public final static int iconAiSpecies = 2131362716;

    public final static int line = 2131363018;

    public final static int line1 = 2131363020;

    public final static int line2 = 2131363021;

    /**
     * lineAffectType comes before lineAffect_area and lineAffect_community because 'T' (84) sorts
     * before '_' (95). The three are consecutive, 2131363032 to 2131363034.
     */
    public final static int lineAffectType = 2131363032;

    public final static int lineAffect_area = 2131363033;

    public final static int lineAffect_community = 2131363034;

    public final static int lineCollectUser = 2131363073;

    public final static int lineDeathCount = 2131363086;

    public final static int lineDisasterType = 2131363096;

    public final static int lineDistribution_area = 2131363097;

    public final static int lineDistribution_type = 2131363098;

    public final static int lineExceptionHandle = 2131363111;

    public final static int lineHabitat = 2131363127;

    /**
     * lineHabitat2 (2131363128) is lineHabitat plus one, and likewise lineIdentifySpecies2
     * (2131363139) is lineIdentifySpecies plus one, because a trailing digit sorts directly after
     * the bare name.
     */
    public final static int lineHabitat2 = 2131363128;

    public final static int lineHandlingAdvice = 2131363131;

    public final static int lineIdentifySpecies = 2131363138;

    public final static int lineIdentifySpecies2 = 2131363139;

    public final static int lineImage = 2131363140;

    public final static int lineLivingEnvironment = 2131363150;

    public final static int lineNoDeathException = 2131363160;

    public final static int lineOnsiteHandle = 2131363162;

    public final static int linePlace = 2131363170;

    public final static int lineRef = 2131363188;

    public final static int lineRemark = 2131363189;

    public final static int lineSeverity = 2131363195;

    public final static int lineSpecies = 2131363212;

    public final static int lineSpeciesDes = 2131363213;

    public final static int lineSpeciesName = 2131363217;

    public final static int lineSpecificPopulation = 2131363218;

    public final static int lineTime = 2131363230;

    public final static int lineTrends = 2131363251;

    public final static int lineVegetationHabitatDamage = 2131363262;

    public final static int lineVictimSpecies = 2131363264;

    public final static int lineVideo = 2131363265;

    public final static int lineWeatherSample = 2131363269;

    public final static int lineWildlifeActivityImpact = 2131363273;

    public final static int llVideoAdd = 2131363393;

    /**
     * tvWhetherSample and tvWhetherSampleLabel (2131365416, 2131365417) are directly followed by
     * tvWildlifeActivityImpact and its label (2131365418, 2131365419).
     */
    public final static int tvWhetherSample = 2131365416;

    public final static int tvWhetherSampleLabel = 2131365417;

    public final static int rvImage = 2131363857;

    public final static int rvVideo = 2131363892;

    public final static int ivManager = 2131362883;

    public final static int ivSpeciesCollection = 2131362933;

    public final static int tvAddTime = 2131364219;

    /**
     * tvImageHintLabel (2131364693) precedes tvImageLabel (2131364694) because 'H' sorts before
     * 'L'.
     */
    public final static int tvImageHintLabel = 2131364693;

    public final static int tvManager = 2131364779;

    public final static int tvManagerLabel = 2131364780;

    public final static int tvSpeciesDes = 2131365141;

    public final static int tvSpeciesDesLabel = 2131365142;

    public final static int tvVideoLabel = 2131365364;

    public final static int tvSpeciesCollection = 2131365139;

    public final static int tvSpeciesCollectionLabel = 2131365140;

    public final static int tv_confirm = 2131365470;

    public final static int tv_reset = 2131365586;

    public final static int ivClose = 2131362814;

    public final static int iv_top_right = 2131362997;

    public final static int tvTitle = 2131365253;

    public final static int tvCancel = 2131364339;

    public final static int tvEdit = 2131364524;

    public final static int tvOk = 2131364845;

    public final static int tvDel = 2131364456;

    /**
     * tvSpecies (2131365138) and tvSpeciesLabel (2131365150) are 12 apart. tvSpeciesCollection,
     * tvSpeciesCollectionLabel, tvSpeciesDes and tvSpeciesDesLabel (2131365139 to 2131365142) sort
     * between them.
     */
    public final static int tvSpecies = 2131365138;

    public final static int tvSpeciesLabel = 2131365150;

    public final static int tvImageLabel = 2131364694;

    /**
     * tvCodeLabel is listed before tvCode, but its value is higher (2131364355 against
     * 2131364354), since a name sorts after its own prefix.
     */
    public final static int tvCodeLabel = 2131364355;

    public final static int tvCode = 2131364354;

    public final static int tvSpeciesName = 2131365151;

    public final static int tvSpeciesNameLabel = 2131365152;

    public final static int tvCollectUser = 2131364361;

    public final static int tvCollectUserLabel = 2131364362;

    public final static int tvCreateUser = 2131364418;

    public final static int tvCreateUserLabel = 2131364419;

    public final static int tvCreateTime = 2131364416;

    public final static int tvCreateTimeLabel = 2131364417;

    public final static int tvPlace = 2131364880;

    public final static int tvPlaceLabel = 2131364881;

    public final static int tvExceptionHandle = 2131364556;

    public final static int tvRecordUser = 2131364976;

    public final static int tvRecordUserLabel = 2131364977;

    public final static int tvSeverity = 2131365081;

    public final static int tvDeathCount = 2131364453;

    /**
     * This block lists tvWildlifeActivityImpactLabel before tvWildlifeActivityImpact, but the
     * label's value is higher (2131365419 against 2131365418). As with every name/Label pair here,
     * the Label value is the larger one.
     */
    public final static int tvWildlifeActivityImpactLabel = 2131365419;

    public final static int tvWildlifeActivityImpact = 2131365418;

    /**
     * tvHabitat (2131364652) and tvHabitatLabel (2131364653) are adjacent.
     * tvVegetationHabitatDamage and its label (2131365350, 2131365351) form their own adjacent
     * pair far above.
     */
    public final static int tvHabitat = 2131364652;

    public final static int tvVegetationHabitatDamage = 2131365350;

    public final static int tvHabitatLabel = 2131364653;

    public final static int tvVegetationHabitatDamageLabel = 2131365351;

    public final static int tvTrendsLabel = 2131365299;

    public final static int tvTrends = 2131365298;

    public final static int tvDistributionAreaLabel = 2131364502;

    public final static int tvDistributionArea = 2131364501;

    public final static int tvDistributionTypeLabel = 2131364504;

    public final static int tvDistributionType = 2131364503;

    /**
     * The six tvAffect fields (Area, Community, Type and their labels) fill 2131364225 to
     * 2131364230 consecutively, even though they are declared out of order here.
     */
    public final static int tvAffectArea = 2131364225;

    public final static int tvAffectTypeLabel = 2131364230;

    public final static int tvAffectCommunity = 2131364227;

    public final static int tvAffectType = 2131364229;

    public final static int tvAffectCommunityLabel = 2131364228;

    public final static int tvAffectAreaLabel = 2131364226;

    public final static int tvDeathCountLabel = 2131364454;

    public final static int tvDetail = 2131364476;

    public final static int tvDisasterType = 2131364495;

    public final static int tvDisasterTypeLabel = 2131364496;

    /**
     * tvExceptionAnimalHandle and its label (2131364554, 2131364555) directly precede
     * tvExceptionHandle and its label (2131364556, 2131364557), since 'A' sorts before 'H'.
     */
    public final static int tvExceptionAnimalHandle = 2131364554;

    public final static int tvExceptionAnimalHandleLabel = 2131364555;

    public final static int tvExceptionHandleLabel = 2131364557;

    public final static int tvFilterTitle = 2131364583;

    public final static int tvHandlingAdviceLabel = 2131364658;

    public final static int tvIdentifySpecies = 2131364686;

    public final static int tvIdentifySpeciesLabel = 2131364687;

    public final static int tvNoDeathException = 2131364828;

    public final static int tvNoDeathExceptionLabel = 2131364829;

    public final static int tvNoxaSpecies = 2131364837;

    public final static int tvNoxaSpeciesLabel = 2131364838;

    public final static int tvOnsiteHandle = 2131364846;

    public final static int tvOnsiteHandleLabel = 2131364847;

    public final static int tvRefLabel = 2131364993;

    /**
     * tvRemark (2131365012) and tvRemarkLabel (2131365014) are two apart because tvRemark1
     * (2131365013) sorts between them.
     */
    public final static int tvRemark = 2131365012;

    public final static int tvRemarkLabel = 2131365014;

    public final static int tvSeverityLabel = 2131365082;

    public final static int tvSpecificPopulation = 2131365153;

    public final static int tvSpecificPopulationLabel = 2131365154;

    public final static int tvSymptomsOfDeath = 2131365198;

    public final static int tvSymptomsOfDeathLabel = 2131365199;

    /**
     * tvTime (2131365237) and tvTimeLabel (2131365241) are four apart. This is the widest gap
     * among the tv name/Label pairs here, apart from tvSpecies and tvRemark.
     */
    public final static int tvTime = 2131365237;

    public final static int tvTimeLabel = 2131365241;

    public final static int tvTrackName = 2131365272;

    public final static int tvTrackNameLabel = 2131365273;

    public final static int tvUploadState = 2131365316;

    public final static int tvVictimSpecies = 2131365356;

    public final static int tvVictimSpeciesLabel = 2131365357;

    /**
     * Private, so no code outside the class can create an instance. Since the class is also final,
     * no subclass can call it either. Every member is static, so there is no state an instance
     * could hold.
     */
    private R$id() {}

}
