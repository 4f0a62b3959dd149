/*
 * Holds a fixed table of view ID resource numbers as static final int fields, in a class that
 * cannot be instantiated or subclassed. Most fields get their value right in the declaration, as a
 * constant expression. The rest are declared without an initializer and get their value once, in
 * the static initializer near the end of the class, when the class is first initialized. After
 * that nothing here changes a value; callers only read the fields. The two kinds of field behave
 * differently for callers at compile time and at run time, as the comments below explain.
 */
package com.dravivia.module_work;

import androidx.annotation.IdRes;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace. Code
 * reaches the values as R$id.NAME and never creates or extends an R$id object.
 */
public final class R$id {

    /**
     * IdRes marks the int as a view ID resource for lint, so passing one of these fields where
     * another resource type is expected can be flagged. It adds no check and no conversion at run
     * time; the field is still a plain int.
     */
    @IdRes
    public static final int BOTTOM_END = 2131361793;

    @IdRes
    public static final int BOTTOM_START = 2131361794;

    @IdRes
    public static final int Barrier;

    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 2131361796;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 2131361797;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 2131361798;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 2131361799;

    /**
     * The values are not contiguous. 2131361799 is followed by 2131361803, and no field in this
     * class holds 2131361800 through 2131361802. Code that derives an ID by adding an offset to a
     * neighbouring field can land on a number that matches no field here.
     */
    @IdRes
    public static final int FixedBehind = 2131361803;

    @IdRes
    public static final int FixedFront = 2131361804;

    @IdRes
    public static final int MatchLayout = 2131361807;

    @IdRes
    public static final int NO_DEBUG = 2131361808;

    @IdRes
    public static final int SHOW_ALL = 2131361810;

    @IdRes
    public static final int SHOW_PATH = 2131361811;

    @IdRes
    public static final int SHOW_PROGRESS = 2131361812;

    @IdRes
    public static final int Scale = 2131361814;

    @IdRes
    public static final int TOP_END = 2131361815;

    @IdRes
    public static final int TOP_START = 2131361816;

    @IdRes
    public static final int Translate = 2131361817;

    @IdRes
    public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131361818;

    @IdRes
    public static final int WEB_VIEW_CLIENT_DELEGATE = 2131361819;

    @IdRes
    public static final int _ll_temp = 2131361820;

    @IdRes
    public static final int accelerate = 2131361821;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131361822;

    /**
     * The 32 accessibility_custom_action_ fields hold the consecutive values 2131361823 to
     * 2131361854. They are declared in string order of their names, not numeric order of their
     * suffixes. So _0 is 2131361823, _1 is 2131361824, _10 is 2131361825 and _2 is 2131361835.
     * Computing 2131361823 + 2 gives the value of _10, not _2. To pick the field for index n,
     * reference it by name or use a lookup table, not base plus n.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131361823;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131361824;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131361825;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361826;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361827;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361828;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361829;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361830;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361831;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361832;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361834;

    /**
     * Worked example of the string ordering: after _19 at 2131361834 comes _2 at 2131361835, then
     * _20 at 2131361836. Suffix 2 sits after every suffix that starts with 1, such as 1, 10 to 19.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361837;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361838;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361839;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361840;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361841;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361842;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361843;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361844;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361845;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131361846;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361847;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361848;

    /**
     * _4 through _9 follow _31 at 2131361848 and hold 2131361849 to 2131361854. _9 is therefore
     * the largest of the group, although 31 is the largest suffix.
     */
    @IdRes
    public static final int accessibility_custom_action_4 = 2131361849;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361850;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361851;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361852;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361853;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131361854;

    /**
     * acquisition_value_line is a blank final assigned 2131361855 in the static initializer. That
     * is one more than accessibility_custom_action_9 and one less than action0 below, so it keeps
     * the ascending order of the table.
     */
    @IdRes
    public static final int acquisition_value_line;

    /**
     * From here on the values keep rising in declaration order. Field names sort with uppercase
     * letters before the underscore and the underscore before lowercase letters, which is why the
     * BOTTOM_ and TOP_ style fields come first and _ll_temp sits before accelerate.
     */
    @IdRes
    public static final int action0 = 2131361856;

    @IdRes
    public static final int action_bar = 2131361857;

    @IdRes
    public static final int action_bar_activity_content = 2131361858;

    @IdRes
    public static final int action_bar_container = 2131361859;

    @IdRes
    public static final int action_bar_root = 2131361860;

    @IdRes
    public static final int action_bar_spinner = 2131361861;

    @IdRes
    public static final int action_bar_subtitle = 2131361862;

    @IdRes
    public static final int action_bar_title = 2131361863;

    @IdRes
    public static final int action_container = 2131361864;

    @IdRes
    public static final int action_context_bar = 2131361865;

    @IdRes
    public static final int action_divider = 2131361866;

    @IdRes
    public static final int action_image = 2131361867;

    @IdRes
    public static final int action_menu_divider = 2131361868;

    @IdRes
    public static final int action_menu_presenter = 2131361869;

    @IdRes
    public static final int action_mode_bar = 2131361870;

    @IdRes
    public static final int action_mode_bar_stub = 2131361871;

    @IdRes
    public static final int action_mode_close_button = 2131361872;

    @IdRes
    public static final int action_text = 2131361873;

    @IdRes
    public static final int actions = 2131361874;

    @IdRes
    public static final int activity_chooser_view_content = 2131361875;

    @IdRes
    public static final int activity_root = 2131361876;

    @IdRes
    public static final int ad_background_image_view = 2131361877;

    @IdRes
    public static final int ad_container = 2131361878;

    @IdRes
    public static final int ad_full_id = 2131361879;

    @IdRes
    public static final int ad_image_view = 2131361880;

    @IdRes
    public static final int ad_in_progress_label = 2131361881;

    @IdRes
    public static final int ad_label = 2131361882;

    @IdRes
    public static final int ad_skip_button = 2131361883;

    @IdRes
    public static final int ad_skip_text = 2131361884;

    @IdRes
    public static final int ad_small_id = 2131361885;

    @IdRes
    public static final int ad_time = 2131361886;

    /**
     * add is 2131361887, yet addTxt below is 2131361890 and adjust_height is 2131361893. Gaps like
     * these appear throughout the table, so the count of fields says nothing about the spread of
     * values.
     */
    @IdRes
    public static final int add = 2131361887;

    @IdRes
    public static final int addTxt = 2131361890;

    @IdRes
    public static final int adjust_height = 2131361893;

    @IdRes
    public static final int adjust_width = 2131361894;

    @IdRes
    public static final int alertTitle = 2131361899;

    @IdRes
    public static final int aligned = 2131361900;

    @IdRes
    public static final int allSelectLine = 2131361902;

    /**
     * altitude_value_line is a blank final assigned 2131361903 in the static initializer. It falls
     * between allSelectLine at 2131361902 and always at 2131361904.
     */
    @IdRes
    public static final int altitude_value_line;

    @IdRes
    public static final int always = 2131361904;

    @IdRes
    public static final int anim_view = 2131361905;

    @IdRes
    public static final int animateToEnd = 2131361906;

    @IdRes
    public static final int animateToStart = 2131361907;

    @IdRes
    public static final int apm_over_bitmap_image_url = 2131361908;

    @IdRes
    public static final int app_video_brightness = 2131361909;

    @IdRes
    public static final int app_video_brightness_box = 2131361910;

    @IdRes
    public static final int app_video_brightness_icon = 2131361911;

    @IdRes
    public static final int arc = 2131361912;

    @IdRes
    public static final int asConfigured = 2131361915;

    @IdRes
    public static final int async = 2131361916;

    @IdRes
    public static final int attachPopupContainer = 2131361917;

    @IdRes
    public static final int audioView = 2131361918;

    @IdRes
    public static final int audio_list_view = 2131361919;

    @IdRes
    public static final int auto = 2131361921;

    @IdRes
    public static final int autoComplete = 2131361922;

    @IdRes
    public static final int autoCompleteToEnd = 2131361923;

    @IdRes
    public static final int autoCompleteToStart = 2131361924;

    @IdRes
    public static final int auto_quality = 2131361925;

    @IdRes
    public static final int back = 2131361927;

    @IdRes
    public static final int back_tiny = 2131361930;

    @IdRes
    public static final int background_image_view = 2131361931;

    @IdRes
    public static final int background_place_holder_image_view = 2131361932;

    @IdRes
    public static final int background_style_default = 2131361933;

    @IdRes
    public static final int background_style_ripple = 2131361934;

    @IdRes
    public static final int background_style_static = 2131361935;

    @IdRes
    public static final int banner_data_key = 2131361936;

    @IdRes
    public static final int banner_pos_key = 2131361937;

    /**
     * barrier and Barrier are separate fields because Java identifiers are case-sensitive. barrier
     * is the constant 2131361939, while Barrier is the blank final 2131361795. A typo in case
     * still compiles and silently yields the other ID.
     */
    @IdRes
    public static final int barrier = 2131361939;

    /**
     * barrierInstallRequest is a blank final set to 2131361947 in the static initializer, between
     * barrier at 2131361939 and baseline at 2131361951.
     */
    @IdRes
    public static final int barrierInstallRequest;

    @IdRes
    public static final int baseline = 2131361951;

    @IdRes
    public static final int below_section_mark = 2131361955;

    /**
     * bgView is a blank final assigned 2131361956, between below_section_mark at 2131361955 and
     * big_preview_image at 2131361957.
     */
    @IdRes
    public static final int bgView;

    @IdRes
    public static final int big_preview_image = 2131361957;

    @IdRes
    public static final int blocking = 2131361958;

    @IdRes
    public static final int blurred_background_image_view = 2131361959;

    @IdRes
    public static final int bold = 2131361960;

    @IdRes
    public static final int bottom = 2131361961;

    @IdRes
    public static final int bottomPopupContainer = 2131361968;

    @IdRes
    public static final int bottom_guideline = 2131361971;

    @IdRes
    public static final int bottom_line = 2131361972;

    @IdRes
    public static final int bottom_nar_bar = 2131361973;

    @IdRes
    public static final int bottom_navigation_bar_container = 2131361974;

    @IdRes
    public static final int bottom_navigation_bar_item_container = 2131361975;

    @IdRes
    public static final int bottom_navigation_bar_overLay = 2131361976;

    @IdRes
    public static final int bottom_progressbar = 2131361977;

    @IdRes
    public static final int bottom_sides = 2131361978;

    @IdRes
    public static final int bounce = 2131361980;

    @IdRes
    public static final int boxCheck = 2131361983;

    @IdRes
    public static final int btnAlbum = 2131362002;

    @IdRes
    public static final int btnCancel = 2131362004;

    @IdRes
    public static final int btnCheck = 2131362005;

    @IdRes
    public static final int btnConfirm = 2131362006;

    /**
     * btnConnect is a blank final assigned 2131362007, one more than btnConfirm at 2131362006. So
     * 2131362007 is used even though no constant declaration shows it.
     */
    @IdRes
    public static final int btnConnect;

    @IdRes
    public static final int btnExit = 2131362009;

    @IdRes
    public static final int btnOk = 2131362016;

    @IdRes
    public static final int btnRetry = 2131362020;

    @IdRes
    public static final int btnShutter = 2131362022;

    @IdRes
    public static final int btnStartFix = 2131362024;

    @IdRes
    public static final int btnSubmit = 2131362025;

    @IdRes
    public static final int btn_activity = 2131362026;

    @IdRes
    public static final int btn_cancel = 2131362029;

    @IdRes
    public static final int btn_commit = 2131362030;

    @IdRes
    public static final int btn_inject_fragment = 2131362033;

    /**
     * btn_location is a blank final assigned 2131362034 in the static initializer. Because it is
     * read at run time, changing that assignment affects callers without recompiling them, unlike
     * constants such as btn_more.
     */
    @IdRes
    public static final int btn_location;

    @IdRes
    public static final int btn_more = 2131362036;

    @IdRes
    public static final int btn_only_query_data = 2131362037;

    @IdRes
    public static final int btn_show_origin = 2131362039;

    @IdRes
    public static final int bubbleContainer = 2131362042;

    @IdRes
    public static final int bubble_description = 2131362044;

    @IdRes
    public static final int bubble_image = 2131362045;

    @IdRes
    public static final int bubble_moreinfo = 2131362046;

    @IdRes
    public static final int bubble_subdescription = 2131362047;

    @IdRes
    public static final int bubble_title = 2131362048;

    @IdRes
    public static final int button = 2131362049;

    @IdRes
    public static final int buttonPanel = 2131362050;

    /**
     * button_0 to button_3 hold 2131362051 to 2131362054, so within these four, 2131362051 + n
     * does give button_n. Past them the pattern ends: 2131362051 + 4 is 2131362055, which is
     * button_play_pause_toggle.
     */
    @IdRes
    public static final int button_0 = 2131362051;

    @IdRes
    public static final int button_1 = 2131362052;

    @IdRes
    public static final int button_2 = 2131362053;

    @IdRes
    public static final int button_3 = 2131362054;

    @IdRes
    public static final int button_play_pause_toggle = 2131362055;

    @IdRes
    public static final int button_scan_copy = 2131362056;

    @IdRes
    public static final int cameraPreviewView = 2131362057;

    /**
     * camera_angle_value_line, camera_height_value_line and camera_value_line are blank finals set
     * to 2131362058, 2131362059 and 2131362060. They follow cameraPreviewView at 2131362057
     * without a gap.
     */
    @IdRes
    public static final int camera_angle_value_line;

    @IdRes
    public static final int camera_height_value_line;

    @IdRes
    public static final int camera_value_line;

    @IdRes
    public static final int cancel_action = 2131362063;

    @IdRes
    public static final int cancel_button = 2131362064;

    @IdRes
    public static final int capture_layout = 2131362066;

    @IdRes
    public static final int cardview2 = 2131362067;

    @IdRes
    public static final int cast_button_type_closed_caption = 2131362068;

    @IdRes
    public static final int cast_button_type_custom = 2131362069;

    @IdRes
    public static final int cast_button_type_empty = 2131362070;

    @IdRes
    public static final int cast_button_type_forward_30_seconds = 2131362071;

    @IdRes
    public static final int cast_button_type_mute_toggle = 2131362072;

    @IdRes
    public static final int cast_button_type_play_pause_toggle = 2131362073;

    @IdRes
    public static final int cast_button_type_rewind_30_seconds = 2131362074;

    @IdRes
    public static final int cast_button_type_skip_next = 2131362075;

    @IdRes
    public static final int cast_button_type_skip_previous = 2131362076;

    @IdRes
    public static final int cast_device_chooser_learn_more = 2131362077;

    @IdRes
    public static final int cast_device_chooser_list = 2131362078;

    @IdRes
    public static final int cast_device_chooser_progress_bar = 2131362079;

    @IdRes
    public static final int cast_device_chooser_search_status = 2131362080;

    @IdRes
    public static final int cast_device_chooser_searching = 2131362081;

    @IdRes
    public static final int cast_device_chooser_title = 2131362082;

    @IdRes
    public static final int cast_device_chooser_wifi_warning = 2131362083;

    @IdRes
    public static final int cast_device_chooser_wifi_warning_description = 2131362084;

    @IdRes
    public static final int cast_device_chooser_zero_devices = 2131362085;

    @IdRes
    public static final int cast_device_chooser_zero_devices_status = 2131362086;

    @IdRes
    public static final int cast_featurehighlight_help_text_body_view = 2131362087;

    @IdRes
    public static final int cast_featurehighlight_help_text_header_view = 2131362088;

    @IdRes
    public static final int cast_featurehighlight_view = 2131362089;

    @IdRes
    public static final int cast_notification_id = 2131362090;

    @IdRes
    public static final int cast_seek_bar = 2131362091;

    @IdRes
    public static final int cbEnabledMask = 2131362092;

    @IdRes
    public static final int cbPage = 2131362093;

    @IdRes
    public static final int cbWithImageVideo = 2131362094;

    @IdRes
    public static final int cb_attach_camera_mode = 2131362096;

    @IdRes
    public static final int cb_attach_system_mode = 2131362097;

    @IdRes
    public static final int cb_auto_video = 2131362098;

    @IdRes
    public static final int cb_camera_focus = 2131362099;

    @IdRes
    public static final int cb_camera_zoom = 2131362100;

    @IdRes
    public static final int cb_choose_mode = 2131362102;

    @IdRes
    public static final int cb_compress = 2131362103;

    @IdRes
    public static final int cb_crop = 2131362104;

    @IdRes
    public static final int cb_crop_circular = 2131362105;

    @IdRes
    public static final int cb_custom_camera = 2131362106;

    @IdRes
    public static final int cb_custom_loading = 2131362107;

    @IdRes
    public static final int cb_custom_preview = 2131362108;

    @IdRes
    public static final int cb_custom_sandbox = 2131362109;

    @IdRes
    public static final int cb_editor = 2131362110;

    @IdRes
    public static final int cb_fast_select = 2131362111;

    @IdRes
    public static final int cb_hide = 2131362112;

    @IdRes
    public static final int cb_inject_layout = 2131362113;

    @IdRes
    public static final int cb_isCamera = 2131362114;

    @IdRes
    public static final int cb_isGif = 2131362115;

    @IdRes
    public static final int cb_mode = 2131362117;

    @IdRes
    public static final int cb_not_gif = 2131362118;

    @IdRes
    public static final int cb_only_dir = 2131362119;

    @IdRes
    public static final int cb_original = 2131362120;

    @IdRes
    public static final int cb_permission_desc = 2131362121;

    @IdRes
    public static final int cb_preview_audio = 2131362122;

    @IdRes
    public static final int cb_preview_full = 2131362123;

    @IdRes
    public static final int cb_preview_img = 2131362124;

    @IdRes
    public static final int cb_preview_scale = 2131362125;

    @IdRes
    public static final int cb_preview_video = 2131362126;

    @IdRes
    public static final int cb_query_sort_order = 2131362127;

    @IdRes
    public static final int cb_select = 2131362128;

    @IdRes
    public static final int cb_selected_anim = 2131362129;

    @IdRes
    public static final int cb_showCropFrame = 2131362130;

    @IdRes
    public static final int cb_showCropGrid = 2131362131;

    @IdRes
    public static final int cb_single_back = 2131362132;

    @IdRes
    public static final int cb_skip_not_gif = 2131362133;

    @IdRes
    public static final int cb_styleCrop = 2131362134;

    @IdRes
    public static final int cb_system_album = 2131362135;

    @IdRes
    public static final int cb_time_axis = 2131362136;

    @IdRes
    public static final int cb_video_resume = 2131362137;

    @IdRes
    public static final int cb_video_thumbnails = 2131362138;

    @IdRes
    public static final int cb_voice = 2131362139;

    @IdRes
    public static final int cb_watermark = 2131362140;

    @IdRes
    public static final int center = 2131362141;

    @IdRes
    public static final int centerCrop = 2131362142;

    @IdRes
    public static final int centerInside = 2131362143;

    @IdRes
    public static final int centerPopupContainer = 2131362144;

    @IdRes
    public static final int chain = 2131362148;

    @IdRes
    public static final int check_view = 2131362150;

    @IdRes
    public static final int checkbox = 2131362151;

    @IdRes
    public static final int checked = 2131362153;

    @IdRes
    public static final int childView = 2131362154;

    @IdRes
    public static final int chronometer = 2131362155;

    @IdRes
    public static final int circle = 2131362156;

    @IdRes
    public static final int circle_center = 2131362159;

    @IdRes
    public static final int cl = 2131362160;

    @IdRes
    public static final int clView = 2131362179;

    /**
     * cl_base_info through cl_reason_container are blank finals assigned 2131362180 to 2131362190,
     * with gaps after 2131362181. They sit between clView at 2131362179 and cl_root at 2131362191,
     * so the cl_ names interleave constants and blank finals in one ordered run.
     */
    @IdRes
    public static final int cl_base_info;

    @IdRes
    public static final int cl_cc;

    @IdRes
    public static final int cl_file;

    @IdRes
    public static final int cl_hint_container;

    @IdRes
    public static final int cl_img;

    @IdRes
    public static final int cl_ls_guideline;

    @IdRes
    public static final int cl_ls_info;

    @IdRes
    public static final int cl_reason_container;

    @IdRes
    public static final int cl_root = 2131362191;

    @IdRes
    public static final int clear_text = 2131362192;

    @IdRes
    public static final int clockwise = 2131362195;

    @IdRes
    public static final int column = 2131362200;

    @IdRes
    public static final int column_reverse = 2131362201;

    /**
     * commonMap is a blank final assigned 2131362203 in the static initializer, before compatible
     * at 2131362207.
     */
    @IdRes
    public static final int commonMap;

    @IdRes
    public static final int compatible = 2131362207;

    @IdRes
    public static final int compress = 2131362208;

    @IdRes
    public static final int confirm_button = 2131362209;

    /**
     * connectStateView is a blank final set to 2131362210, between confirm_button at 2131362209
     * and container at 2131362212.
     */
    @IdRes
    public static final int connectStateView;

    @IdRes
    public static final int container = 2131362212;

    @IdRes
    public static final int container_all = 2131362213;

    @IdRes
    public static final int container_current = 2131362214;

    @IdRes
    public static final int content = 2131362215;

    @IdRes
    public static final int contentPanel = 2131362216;

    @IdRes
    public static final int contentView = 2131362217;

    @IdRes
    public static final int content_container = 2131362218;

    @IdRes
    public static final int contiguous = 2131362219;

    @IdRes
    public static final int controllers = 2131362220;

    @IdRes
    public static final int controls_shadow = 2131362221;

    @IdRes
    public static final int controls_wrapper = 2131362222;

    @IdRes
    public static final int coordinator = 2131362223;

    @IdRes
    public static final int cos = 2131362224;

    @IdRes
    public static final int counterclockwise = 2131362225;

    @IdRes
    public static final int cover = 2131362226;

    @IdRes
    public static final int cover_preview = 2131362227;

    @IdRes
    public static final int cover_preview_bg = 2131362228;

    /**
     * cpv_media is a blank final assigned 2131362230, one less than cpv_video at 2131362231. Of
     * the three cpv_ fields only this one is unusable as a switch case label.
     */
    @IdRes
    public static final int cpv_media;

    @IdRes
    public static final int cpv_video = 2131362231;

    @IdRes
    public static final int cpv_voice = 2131362232;

    @IdRes
    public static final int cradle = 2131362233;

    @IdRes
    public static final int current = 2131362235;

    @IdRes
    public static final int custom = 2131362236;

    @IdRes
    public static final int customPanel = 2131362237;

    @IdRes
    public static final int cut = 2131362238;

    @IdRes
    public static final int dark = 2131362239;

    @IdRes
    public static final int dataBinding = 2131362240;

    @IdRes
    public static final int dateSelectorView = 2131362241;

    @IdRes
    public static final int dateView = 2131362242;

    @IdRes
    public static final int dateView1 = 2131362243;

    @IdRes
    public static final int dateView2 = 2131362244;

    @IdRes
    public static final int date_picker_actions = 2131362245;

    /**
     * day is 2131362246 and day1 to day7 hold 2131362247 to 2131362253, so day plus n gives dayn
     * for n from 1 to 7. One step further, 2131362254, is dbh1line, not a day field.
     */
    @IdRes
    public static final int day = 2131362246;

    @IdRes
    public static final int day1 = 2131362247;

    @IdRes
    public static final int day2 = 2131362248;

    @IdRes
    public static final int day3 = 2131362249;

    @IdRes
    public static final int day4 = 2131362250;

    @IdRes
    public static final int day5 = 2131362251;

    @IdRes
    public static final int day6 = 2131362252;

    @IdRes
    public static final int day7 = 2131362253;

    /**
     * dbh1line to dbh4line are blank finals assigned 2131362254 to 2131362257 in the static
     * initializer. Their values are consecutive but they are not constants, so a switch over them
     * needs if-else comparisons instead.
     */
    @IdRes
    public static final int dbh1line;

    @IdRes
    public static final int dbh2line;

    @IdRes
    public static final int dbh3line;

    @IdRes
    public static final int dbh4line;

    @IdRes
    public static final int decelerate = 2131362258;

    @IdRes
    public static final int decelerateAndComplete = 2131362259;

    @IdRes
    public static final int decor_content_parent = 2131362260;

    @IdRes
    public static final int default_activity_button = 2131362261;

    @IdRes
    public static final int deltaRelative = 2131362265;

    @IdRes
    public static final int deployInfoView;

    @IdRes
    public static final int desc_head = 2131362268;

    @IdRes
    public static final int design_bottom_sheet = 2131362269;

    @IdRes
    public static final int design_menu_item_action_area = 2131362270;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362271;

    @IdRes
    public static final int design_menu_item_text = 2131362272;

    @IdRes
    public static final int design_navigation_view = 2131362273;

    @IdRes
    public static final int dialog_button = 2131362275;

    @IdRes
    public static final int disjoint = 2131362281;

    /**
     * divider is a blank final assigned 2131362282, one less than done_button at 2131362283.
     */
    @IdRes
    public static final int divider;

    @IdRes
    public static final int done_button = 2131362283;

    @IdRes
    public static final int dragDown = 2131362286;

    @IdRes
    public static final int dragEnd = 2131362287;

    @IdRes
    public static final int dragLeft = 2131362288;

    @IdRes
    public static final int dragRight = 2131362289;

    @IdRes
    public static final int dragStart = 2131362290;

    @IdRes
    public static final int dragUp = 2131362291;

    @IdRes
    public static final int drawerContentContainer = 2131362292;

    @IdRes
    public static final int drawerLayout = 2131362293;

    @IdRes
    public static final int dropdown_menu = 2131362296;

    @IdRes
    public static final int duration_image_tip = 2131362297;

    @IdRes
    public static final int duration_progressbar = 2131362298;

    @IdRes
    public static final int easeIn = 2131362299;

    @IdRes
    public static final int easeInOut = 2131362300;

    @IdRes
    public static final int easeOut = 2131362301;

    @IdRes
    public static final int edit_query = 2131362304;

    @IdRes
    public static final int elastic = 2131362305;

    @IdRes
    public static final int embed = 2131362306;

    @IdRes
    public static final int enable_service_text = 2131362308;

    @IdRes
    public static final int end = 2131362309;

    @IdRes
    public static final int endToStart = 2131362310;

    @IdRes
    public static final int end_padder = 2131362311;

    @IdRes
    public static final int end_text = 2131362312;

    @IdRes
    public static final int end_text_container = 2131362313;

    /**
     * err_line is a blank final set to 2131362317, one less than the constant at 2131362318
     * declared next.
     */
    @IdRes
    public static final int err_line;

    @IdRes
    public static final int et = 2131362318;

    /**
     * etAlt is a blank final assigned 2131362323. Together with etDeployName, etGroupTime, etHigh,
     * etRemark and etSearch it takes values from the static initializer, while neighbours such as
     * etContent and etNum are constants.
     */
    @IdRes
    public static final int etAlt;

    @IdRes
    public static final int etContent = 2131362345;

    @IdRes
    public static final int etDate = 2131362352;

    @IdRes
    public static final int etDeployName;

    @IdRes
    public static final int etGroupTime;

    @IdRes
    public static final int etHigh;

    @IdRes
    public static final int etInput = 2131362376;

    @IdRes
    public static final int etNum = 2131362395;

    @IdRes
    public static final int etPre = 2131362404;

    @IdRes
    public static final int etPrefix = 2131362405;

    @IdRes
    public static final int etRemark;

    @IdRes
    public static final int etSearch;

    /**
     * et_altitude is the constant 2131362452, and et_altitude_value below is the blank final
     * 2131362453. Names that differ only by a suffix can differ in kind, so check the declaration
     * before using one as a case label.
     */
    @IdRes
    public static final int et_altitude = 2131362452;

    @IdRes
    public static final int et_altitude_value;

    @IdRes
    public static final int et_camera_interval_value;

    @IdRes
    public static final int et_d_d = 2131362457;

    @IdRes
    public static final int et_dm_d = 2131362458;

    @IdRes
    public static final int et_dm_m = 2131362459;

    @IdRes
    public static final int et_dms_d = 2131362460;

    @IdRes
    public static final int et_dms_m = 2131362461;

    @IdRes
    public static final int et_dms_s = 2131362462;

    @IdRes
    public static final int et_input = 2131362463;

    @IdRes
    public static final int et_location;

    @IdRes
    public static final int et_name_value;

    @IdRes
    public static final int et_remark;

    @IdRes
    public static final int et_remark_len;

    @IdRes
    public static final int et_reuse_value;

    @IdRes
    public static final int et_sn;

    /**
     * The exo_ fields from exo_ad_overlay to exo_vr hold 50 consecutive values, 2131362474 to
     * 2131362523. expand_activities_button continues at 2131362524.
     */
    @IdRes
    public static final int exo_ad_overlay = 2131362474;

    @IdRes
    public static final int exo_artwork = 2131362475;

    @IdRes
    public static final int exo_audio_track = 2131362476;

    @IdRes
    public static final int exo_basic_controls = 2131362477;

    @IdRes
    public static final int exo_bottom_bar = 2131362478;

    @IdRes
    public static final int exo_buffering = 2131362479;

    @IdRes
    public static final int exo_center_controls = 2131362480;

    @IdRes
    public static final int exo_check = 2131362481;

    @IdRes
    public static final int exo_content_frame = 2131362482;

    @IdRes
    public static final int exo_controller = 2131362483;

    @IdRes
    public static final int exo_controller_placeholder = 2131362484;

    @IdRes
    public static final int exo_controls_background = 2131362485;

    @IdRes
    public static final int exo_duration = 2131362486;

    @IdRes
    public static final int exo_error_message = 2131362487;

    @IdRes
    public static final int exo_extra_controls = 2131362488;

    @IdRes
    public static final int exo_extra_controls_scroll_view = 2131362489;

    @IdRes
    public static final int exo_ffwd = 2131362490;

    @IdRes
    public static final int exo_ffwd_with_amount = 2131362491;

    @IdRes
    public static final int exo_fullscreen = 2131362492;

    @IdRes
    public static final int exo_icon = 2131362493;

    @IdRes
    public static final int exo_image = 2131362494;

    @IdRes
    public static final int exo_main_text = 2131362495;

    @IdRes
    public static final int exo_minimal_controls = 2131362496;

    @IdRes
    public static final int exo_minimal_fullscreen = 2131362497;

    @IdRes
    public static final int exo_next = 2131362498;

    @IdRes
    public static final int exo_overflow_hide = 2131362499;

    @IdRes
    public static final int exo_overflow_show = 2131362500;

    @IdRes
    public static final int exo_overlay = 2131362501;

    @IdRes
    public static final int exo_pause = 2131362502;

    @IdRes
    public static final int exo_play = 2131362503;

    @IdRes
    public static final int exo_play_pause = 2131362504;

    @IdRes
    public static final int exo_playback_speed = 2131362505;

    @IdRes
    public static final int exo_position = 2131362506;

    @IdRes
    public static final int exo_prev = 2131362507;

    @IdRes
    public static final int exo_progress = 2131362508;

    @IdRes
    public static final int exo_progress_placeholder = 2131362509;

    @IdRes
    public static final int exo_repeat_toggle = 2131362510;

    @IdRes
    public static final int exo_rew = 2131362511;

    @IdRes
    public static final int exo_rew_with_amount = 2131362512;

    @IdRes
    public static final int exo_settings = 2131362513;

    @IdRes
    public static final int exo_settings_listview = 2131362514;

    @IdRes
    public static final int exo_shuffle = 2131362515;

    @IdRes
    public static final int exo_shutter = 2131362516;

    @IdRes
    public static final int exo_sub_text = 2131362517;

    @IdRes
    public static final int exo_subtitle = 2131362518;

    @IdRes
    public static final int exo_subtitles = 2131362519;

    @IdRes
    public static final int exo_text = 2131362520;

    @IdRes
    public static final int exo_time = 2131362521;

    @IdRes
    public static final int exo_track_selection_view = 2131362522;

    @IdRes
    public static final int exo_vr = 2131362523;

    @IdRes
    public static final int expand_activities_button = 2131362524;

    @IdRes
    public static final int expanded_controller_layout = 2131362525;

    @IdRes
    public static final int expanded_menu = 2131362526;

    @IdRes
    public static final int fade = 2131362528;

    @IdRes
    public static final int fast = 2131362529;

    @IdRes
    public static final int fill = 2131362531;

    @IdRes
    public static final int fillCenter = 2131362532;

    @IdRes
    public static final int fillEnd = 2131362533;

    @IdRes
    public static final int fillStart = 2131362534;

    @IdRes
    public static final int filled = 2131362537;

    @IdRes
    public static final int fingerDragHelper = 2131362538;

    @IdRes
    public static final int first_image = 2131362539;

    @IdRes
    public static final int fit = 2131362540;

    @IdRes
    public static final int fitCenter = 2131362541;

    @IdRes
    public static final int fitEnd = 2131362542;

    @IdRes
    public static final int fitStart = 2131362543;

    @IdRes
    public static final int fitXY = 2131362545;

    /**
     * fiv is a blank final assigned 2131362546, between fitXY at 2131362545 and fixed at
     * 2131362547.
     */
    @IdRes
    public static final int fiv;

    @IdRes
    public static final int fixed = 2131362547;

    @IdRes
    public static final int fixed_bottom_navigation_badge = 2131362548;

    @IdRes
    public static final int fixed_bottom_navigation_container = 2131362549;

    @IdRes
    public static final int fixed_bottom_navigation_icon = 2131362550;

    @IdRes
    public static final int fixed_bottom_navigation_icon_container = 2131362551;

    @IdRes
    public static final int fixed_bottom_navigation_title = 2131362552;

    @IdRes
    public static final int fixed_height = 2131362553;

    @IdRes
    public static final int fixed_width = 2131362554;

    @IdRes
    public static final int fl = 2131362555;

    /**
     * flAddFile, flBottom, flCameraFileUpload and flContainer are blank finals, set to 2131362557,
     * 2131362566, 2131362571 and 2131362573. The fl fields around them, such as flArrow and
     * flClose, are constants.
     */
    @IdRes
    public static final int flAddFile;

    @IdRes
    public static final int flArrow = 2131362565;

    @IdRes
    public static final int flBottom;

    @IdRes
    public static final int flCamera = 2131362570;

    @IdRes
    public static final int flCameraFileUpload;

    @IdRes
    public static final int flClose = 2131362572;

    @IdRes
    public static final int flContainer;

    @IdRes
    public static final int flEmpty = 2131362584;

    @IdRes
    public static final int flFlag = 2131362585;

    @IdRes
    public static final int flSearch = 2131362605;

    @IdRes
    public static final int flTop = 2131362607;

    /**
     * fl_add_camera, fl_btm_container, fl_tv_btn_container and fl_tv_btn_container2 are blank
     * finals. The last two get the adjacent values 2131362616 and 2131362617.
     */
    @IdRes
    public static final int fl_add_camera;

    @IdRes
    public static final int fl_btm_container;

    @IdRes
    public static final int fl_container = 2131362614;

    @IdRes
    public static final int fl_tv_btn_container;

    @IdRes
    public static final int fl_tv_btn_container2;

    @IdRes
    public static final int flex_end = 2131362618;

    @IdRes
    public static final int flex_start = 2131362619;

    @IdRes
    public static final int flip = 2131362621;

    @IdRes
    public static final int floating = 2131362622;

    @IdRes
    public static final int flowerFrameCamera = 2131362623;

    @IdRes
    public static final int flowerFrameRecognizing = 2131362624;

    @IdRes
    public static final int fm_center_progress_container = 2131362625;

    @IdRes
    public static final int fm_image_show_origin_container = 2131362626;

    @IdRes
    public static final int focus_view = 2131362627;

    @IdRes
    public static final int folder_list = 2131362628;

    @IdRes
    public static final int footer = 2131362629;

    @IdRes
    public static final int forever = 2131362631;

    @IdRes
    public static final int formatted = 2131362633;

    @IdRes
    public static final int fragment_container = 2131362634;

    @IdRes
    public static final int fragment_container_view_tag = 2131362635;

    @IdRes
    public static final int fullPopupContainer = 2131362636;

    @IdRes
    public static final int full_id = 2131362637;

    @IdRes
    public static final int fullscreen = 2131362638;

    @IdRes
    public static final int fullscreen_header = 2131362639;

    @IdRes
    public static final int ghost_view = 2131362641;

    @IdRes
    public static final int ghost_view_holder = 2131362642;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131362643;

    @IdRes
    public static final int gone = 2131362644;

    @IdRes
    public static final int grayscale = 2131362650;

    /**
     * groupBadReason and groupRecycleTime are blank finals set to 2131362653 and 2131362669. Both
     * are less than group_divider at 2131362676, as the uppercase letter sorts before the
     * underscore.
     */
    @IdRes
    public static final int groupBadReason;

    @IdRes
    public static final int groupRecycleTime;

    @IdRes
    public static final int group_divider = 2131362676;

    /**
     * guide, guideline and guideline1 are blank finals assigned 2131362678, 2131362685 and
     * 2131362688.
     */
    @IdRes
    public static final int guide;

    @IdRes
    public static final int guideline;

    @IdRes
    public static final int guideline1;

    @IdRes
    public static final int habitat_value_line;

    @IdRes
    public static final int header_title = 2131362698;

    @IdRes
    public static final int hierarchy = 2131362702;

    @IdRes
    public static final int high_quality = 2131362703;

    @IdRes
    public static final int home = 2131362706;

    @IdRes
    public static final int home_toolbar = 2131362708;

    @IdRes
    public static final int honorRequest = 2131362709;

    @IdRes
    public static final int horizontal = 2131362710;

    /**
     * hour, hour1 and hour2 hold 2131362711 to 2131362713. min, month, second and year below
     * follow the same three-value pattern of base name then 1 then 2.
     */
    @IdRes
    public static final int hour = 2131362711;

    @IdRes
    public static final int hour1 = 2131362712;

    @IdRes
    public static final int hour2 = 2131362713;

    @IdRes
    public static final int hsv;

    @IdRes
    public static final int icon = 2131362715;

    @IdRes
    public static final int icon_group = 2131362717;

    @IdRes
    public static final int icon_only = 2131362718;

    @IdRes
    public static final int icon_view = 2131362719;

    @IdRes
    public static final int ignore = 2131362721;

    @IdRes
    public static final int ignoreRequest = 2131362722;

    @IdRes
    public static final int ilv_lat = 2131362723;

    @IdRes
    public static final int ilv_lng = 2131362724;

    @IdRes
    public static final int image = 2131362725;

    @IdRes
    public static final int imageView = 2131362727;

    @IdRes
    public static final int image_flash = 2131362728;

    @IdRes
    public static final int image_scan_back = 2131362729;

    @IdRes
    public static final int image_switch = 2131362730;

    @IdRes
    public static final int image_view = 2131362731;

    @IdRes
    public static final int image_view_crop = 2131362732;

    @IdRes
    public static final int image_view_logo = 2131362733;

    @IdRes
    public static final int image_view_state_aspect_ratio = 2131362734;

    @IdRes
    public static final int image_view_state_rotate = 2131362735;

    @IdRes
    public static final int image_view_state_scale = 2131362736;

    @IdRes
    public static final int imgCloseButton = 2131362738;

    /**
     * The img_ fields from img_add to img_receive, apart from img_download, are blank finals.
     * img_download is the constant 2131362745, placed between img_delete at 2131362743 and
     * img_event_add at 2131362746.
     */
    @IdRes
    public static final int img_add;

    @IdRes
    public static final int img_add_deploy;

    @IdRes
    public static final int img_add_device;

    @IdRes
    public static final int img_delete;

    @IdRes
    public static final int img_download = 2131362745;

    @IdRes
    public static final int img_event_add;

    @IdRes
    public static final int img_event_audit;

    @IdRes
    public static final int img_identify;

    @IdRes
    public static final int img_receive;

    @IdRes
    public static final int immersion_fits_layout_overlap = 2131362756;

    @IdRes
    public static final int immersion_navigation_bar_view = 2131362757;

    @IdRes
    public static final int immersion_status_bar_view = 2131362758;

    @IdRes
    public static final int indeterminate = 2131362766;

    @IdRes
    public static final int info = 2131362767;

    @IdRes
    public static final int install_value_line;

    @IdRes
    public static final int invisible = 2131362770;

    @IdRes
    public static final int inward = 2131362771;

    @IdRes
    public static final int isexpand = 2131362772;

    @IdRes
    public static final int italic = 2131362773;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131362776;

    /**
     * A number of the iv fields are blank finals. These are ivArrow, ivClose, ivConnectResult,
     * ivDate, ivDel, ivForm, ivIcon, ivPlaceFlag, ivRelTask, ivReset and ivSearch, along with the
     * iv field declared here. Their neighbours, such as ivBack and ivCamera, are constants.
     */
    @IdRes
    public static final int iv;

    @IdRes
    public static final int ivArrow;

    @IdRes
    public static final int ivBack = 2131362796;

    @IdRes
    public static final int ivBox = 2131362802;

    @IdRes
    public static final int ivCamera = 2131362809;

    @IdRes
    public static final int ivCancel = 2131362812;

    @IdRes
    public static final int ivClose;

    @IdRes
    public static final int ivConnectResult;

    @IdRes
    public static final int ivDate;

    @IdRes
    public static final int ivDel;

    @IdRes
    public static final int ivEditor = 2131362846;

    @IdRes
    public static final int ivErrPlaceholder = 2131362847;

    @IdRes
    public static final int ivFlag = 2131362855;

    @IdRes
    public static final int ivForm;

    @IdRes
    public static final int ivIcon;

    @IdRes
    public static final int ivImage = 2131362871;

    @IdRes
    public static final int ivLogo = 2131362882;

    @IdRes
    public static final int ivNextMonth = 2131362891;

    @IdRes
    public static final int ivOk = 2131362893;

    @IdRes
    public static final int ivPhoto = 2131362897;

    @IdRes
    public static final int ivPic = 2131362898;

    @IdRes
    public static final int ivPicture = 2131362899;

    @IdRes
    public static final int ivPlaceFlag;

    @IdRes
    public static final int ivPlay = 2131362903;

    @IdRes
    public static final int ivPreMonth = 2131362905;

    @IdRes
    public static final int ivRelTask;

    @IdRes
    public static final int ivReset;

    @IdRes
    public static final int ivRightClose = 2131362921;

    @IdRes
    public static final int ivSearch;

    @IdRes
    public static final int ivShare = 2131362926;

    @IdRes
    public static final int ivStart = 2131362935;

    @IdRes
    public static final int ivSuccessPlaceholder = 2131362940;

    @IdRes
    public static final int ivVideoPlay = 2131362960;

    @IdRes
    public static final int iv_add_deploy;

    @IdRes
    public static final int iv_add_device;

    @IdRes
    public static final int iv_arrow;

    @IdRes
    public static final int iv_avatar = 2131362969;

    @IdRes
    public static final int iv_back = 2131362970;

    @IdRes
    public static final int iv_close = 2131362972;

    @IdRes
    public static final int iv_copy = 2131362973;

    @IdRes
    public static final int iv_del = 2131362974;

    @IdRes
    public static final int iv_detail;

    @IdRes
    public static final int iv_dismiss_hint;

    @IdRes
    public static final int iv_e_n = 2131362977;

    @IdRes
    public static final int iv_file = 2131362979;

    @IdRes
    public static final int iv_image = 2131362982;

    @IdRes
    public static final int iv_img = 2131362983;

    @IdRes
    public static final int iv_light = 2131362984;

    @IdRes
    public static final int iv_mark;

    @IdRes
    public static final int iv_mask = 2131362988;

    @IdRes
    public static final int iv_photo = 2131362989;

    @IdRes
    public static final int iv_play_back = 2131362990;

    @IdRes
    public static final int iv_play_fast = 2131362991;

    @IdRes
    public static final int iv_play_video = 2131362992;

    @IdRes
    public static final int iv_select = 2131362993;

    @IdRes
    public static final int iv_version_logo = 2131362998;

    @IdRes
    public static final int jumpToEnd = 2131362999;

    @IdRes
    public static final int jumpToStart = 2131363000;

    @IdRes
    public static final int jump_ad = 2131363001;

    @IdRes
    public static final int justified = 2131363002;

    @IdRes
    public static final int labeled = 2131363003;

    @IdRes
    public static final int layer_animation = 2131363004;

    @IdRes
    public static final int layout = 2131363005;

    @IdRes
    public static final int layout_aspect_ratio = 2131363007;

    @IdRes
    public static final int layout_bottom = 2131363008;

    @IdRes
    public static final int layout_rotate_wheel = 2131363009;

    @IdRes
    public static final int layout_scale_wheel = 2131363010;

    @IdRes
    public static final int layout_scan_title = 2131363011;

    @IdRes
    public static final int layout_top = 2131363012;

    @IdRes
    public static final int left = 2131363013;

    @IdRes
    public static final int leftToRight = 2131363015;

    @IdRes
    public static final int left_back = 2131363016;

    @IdRes
    public static final int light = 2131363017;

    /**
     * line, line1, line2 and line3 are blank finals assigned 2131363018 and then 2131363020 to
     * 2131363022. No field here holds 2131363019.
     */
    @IdRes
    public static final int line;

    @IdRes
    public static final int line1;

    @IdRes
    public static final int line2;

    @IdRes
    public static final int line3;

    /**
     * lineAvgHeight and lineAvgheight differ only in the case of one letter. They are distinct
     * blank finals holding 2131363045 and 2131363046, so the wrong spelling compiles and yields
     * the neighbouring ID.
     */
    @IdRes
    public static final int lineAvgHeight;

    @IdRes
    public static final int lineAvgheight;

    @IdRes
    public static final int lineBtn1;

    @IdRes
    public static final int lineBtn2;

    @IdRes
    public static final int lineCameraSn;

    @IdRes
    public static final int lineCancel;

    @IdRes
    public static final int lineDeployName;

    @IdRes
    public static final int lineDevice;

    @IdRes
    public static final int lineDeviceInfo;

    @IdRes
    public static final int lineEmptyCamera;

    @IdRes
    public static final int lineEnvInfo;

    @IdRes
    public static final int lineEnvType;

    @IdRes
    public static final int lineGrassCover;

    @IdRes
    public static final int lineGrassType;

    @IdRes
    public static final int lineGroupTime;

    @IdRes
    public static final int lineHigh;

    @IdRes
    public static final int lineInfo;

    @IdRes
    public static final int lineLocation;

    @IdRes
    public static final int linePlan;

    @IdRes
    public static final int lineRvFile;

    @IdRes
    public static final int lineSetTime;

    @IdRes
    public static final int lineShrubAvgHeight;

    @IdRes
    public static final int lineShrubCover;

    @IdRes
    public static final int lineShrubModel;

    @IdRes
    public static final int lineShrubType;

    @IdRes
    public static final int lineThreatFactor;

    @IdRes
    public static final int lineTreeDensity;

    @IdRes
    public static final int lineTreeModel;

    @IdRes
    public static final int lineTreeType;

    @IdRes
    public static final int lineVegetationType;

    @IdRes
    public static final int lineWaterDistance;

    @IdRes
    public static final int lineWaterType;

    /**
     * line_habitat is a blank final assigned 2131363277, after lineWaterType at 2131363267 and
     * before linear at 2131363279. Again the underscore sorts before lowercase letters.
     */
    @IdRes
    public static final int line_habitat;

    @IdRes
    public static final int linear = 2131363279;

    @IdRes
    public static final int listMode = 2131363280;

    @IdRes
    public static final int list_item = 2131363281;

    @IdRes
    public static final int list_item_container_audio = 2131363283;

    @IdRes
    public static final int list_item_container_video = 2131363284;

    @IdRes
    public static final int live_indicator_dot = 2131363285;

    @IdRes
    public static final int live_indicator_text = 2131363286;

    @IdRes
    public static final int live_indicators = 2131363287;

    @IdRes
    public static final int llAddFile;

    @IdRes
    public static final int llAllSelect = 2131363293;

    @IdRes
    public static final int llBottomView = 2131363302;

    @IdRes
    public static final int llConnect;

    @IdRes
    public static final int llShare = 2131363374;

    @IdRes
    public static final int llType = 2131363385;

    @IdRes
    public static final int llWeek = 2131363396;

    /**
     * ll_1 to ll_5 are blank finals with the consecutive values 2131363398 to 2131363402.
     */
    @IdRes
    public static final int ll_1;

    @IdRes
    public static final int ll_2;

    @IdRes
    public static final int ll_3;

    @IdRes
    public static final int ll_4;

    @IdRes
    public static final int ll_5;

    @IdRes
    public static final int ll_add_camera;

    @IdRes
    public static final int ll_back;

    @IdRes
    public static final int ll_btn_back;

    @IdRes
    public static final int ll_btn_comment;

    @IdRes
    public static final int ll_btn_container;

    @IdRes
    public static final int ll_btn_i_comment;

    @IdRes
    public static final int ll_btn_mine;

    @IdRes
    public static final int ll_btn_other;

    @IdRes
    public static final int ll_btn_pass;

    @IdRes
    public static final int ll_btn_reject;

    @IdRes
    public static final int ll_btn_undo;

    @IdRes
    public static final int ll_cascade_title;

    @IdRes
    public static final int ll_container = 2131363422;

    @IdRes
    public static final int ll_content;

    @IdRes
    public static final int ll_divide_equally_container = 2131363425;

    @IdRes
    public static final int ll_loading = 2131363429;

    @IdRes
    public static final int ll_play_menu = 2131363434;

    @IdRes
    public static final int ll_relation_record;

    @IdRes
    public static final int ll_relation_record_container;

    @IdRes
    public static final int ll_remark;

    @IdRes
    public static final int ll_reuse;

    @IdRes
    public static final int ll_root = 2131363439;

    @IdRes
    public static final int ll_select_video_size = 2131363440;

    @IdRes
    public static final int ll_title_container;

    @IdRes
    public static final int loadProgress = 2131363451;

    @IdRes
    public static final int loadView = 2131363452;

    @IdRes
    public static final int load_more_load_complete_view = 2131363453;

    @IdRes
    public static final int load_more_load_end_view = 2131363454;

    @IdRes
    public static final int load_more_load_fail_view = 2131363455;

    @IdRes
    public static final int load_more_loading_view = 2131363456;

    @IdRes
    public static final int loading = 2131363457;

    @IdRes
    public static final int loading_indicator = 2131363458;

    @IdRes
    public static final int loading_progress = 2131363459;

    @IdRes
    public static final int loading_text = 2131363460;

    @IdRes
    public static final int loadview = 2131363461;

    @IdRes
    public static final int location_auth_btn = 2131363463;

    @IdRes
    public static final int location_value_line;

    @IdRes
    public static final int lock_screen = 2131363466;

    @IdRes
    public static final int low_quality = 2131363467;

    @IdRes
    public static final int m3_side_sheet = 2131363468;

    @IdRes
    public static final int magical = 2131363469;

    /**
     * map_view is a blank final set to 2131363478 in the static initializer, before marquee at
     * 2131363480.
     */
    @IdRes
    public static final int map_view;

    @IdRes
    public static final int marquee = 2131363480;

    @IdRes
    public static final int masked = 2131363482;

    @IdRes
    public static final int match_parent = 2131363483;

    @IdRes
    public static final int material_clock_display = 2131363484;

    @IdRes
    public static final int material_clock_display_and_toggle = 2131363485;

    @IdRes
    public static final int material_clock_face = 2131363486;

    @IdRes
    public static final int material_clock_hand = 2131363487;

    @IdRes
    public static final int material_clock_level = 2131363488;

    @IdRes
    public static final int material_clock_period_am_button = 2131363489;

    @IdRes
    public static final int material_clock_period_pm_button = 2131363490;

    @IdRes
    public static final int material_clock_period_toggle = 2131363491;

    @IdRes
    public static final int material_hour_text_input = 2131363492;

    @IdRes
    public static final int material_hour_tv = 2131363493;

    @IdRes
    public static final int material_label = 2131363494;

    @IdRes
    public static final int material_minute_text_input = 2131363495;

    @IdRes
    public static final int material_minute_tv = 2131363496;

    @IdRes
    public static final int material_textinput_timepicker = 2131363497;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131363498;

    @IdRes
    public static final int material_timepicker_container = 2131363499;

    @IdRes
    public static final int material_timepicker_mode_button = 2131363500;

    @IdRes
    public static final int material_timepicker_ok_button = 2131363501;

    @IdRes
    public static final int material_timepicker_view = 2131363502;

    @IdRes
    public static final int material_value_index = 2131363503;

    @IdRes
    public static final int matrix = 2131363504;

    @IdRes
    public static final int media_actions = 2131363506;

    @IdRes
    public static final int media_controller_compat_view_tag = 2131363507;

    @IdRes
    public static final int menu_crop = 2131363509;

    @IdRes
    public static final int menu_loader = 2131363510;

    @IdRes
    public static final int message = 2131363511;

    @IdRes
    public static final int messageText = 2131363512;

    @IdRes
    public static final int middle = 2131363513;

    @IdRes
    public static final int min = 2131363514;

    @IdRes
    public static final int min1 = 2131363515;

    @IdRes
    public static final int min2 = 2131363516;

    @IdRes
    public static final int mini = 2131363517;

    @IdRes
    public static final int minus = 2131363518;

    @IdRes
    public static final int mode_default = 2131363519;

    @IdRes
    public static final int mode_fixed = 2131363520;

    @IdRes
    public static final int mode_fixed_no_title = 2131363521;

    @IdRes
    public static final int mode_shifting = 2131363522;

    @IdRes
    public static final int mode_shifting_no_title = 2131363523;

    @IdRes
    public static final int model_value_line;

    /**
     * month is 2131363525, followed by month1 and month2 at 2131363526 and 2131363527. monthAdd
     * and monthMinus come after them at 2131363528 and 2131363529 because the digits sort before
     * the letters.
     */
    @IdRes
    public static final int month = 2131363525;

    @IdRes
    public static final int month1 = 2131363526;

    @IdRes
    public static final int month2 = 2131363527;

    @IdRes
    public static final int monthAdd = 2131363528;

    @IdRes
    public static final int monthMinus = 2131363529;

    @IdRes
    public static final int month_grid = 2131363530;

    @IdRes
    public static final int month_navigation_bar = 2131363531;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131363532;

    @IdRes
    public static final int month_navigation_next = 2131363533;

    @IdRes
    public static final int month_navigation_previous = 2131363534;

    @IdRes
    public static final int month_title = 2131363535;

    @IdRes
    public static final int motion_base = 2131363537;

    @IdRes
    public static final int mr_art = 2131363538;

    @IdRes
    public static final int mr_cast_checkbox = 2131363539;

    @IdRes
    public static final int mr_cast_close_button = 2131363540;

    @IdRes
    public static final int mr_cast_divider = 2131363541;

    @IdRes
    public static final int mr_cast_group_icon = 2131363542;

    @IdRes
    public static final int mr_cast_group_name = 2131363543;

    @IdRes
    public static final int mr_cast_group_progress_bar = 2131363544;

    @IdRes
    public static final int mr_cast_header_name = 2131363545;

    @IdRes
    public static final int mr_cast_list = 2131363546;

    @IdRes
    public static final int mr_cast_meta_art = 2131363547;

    @IdRes
    public static final int mr_cast_meta_background = 2131363548;

    @IdRes
    public static final int mr_cast_meta_black_scrim = 2131363549;

    @IdRes
    public static final int mr_cast_meta_subtitle = 2131363550;

    @IdRes
    public static final int mr_cast_meta_title = 2131363551;

    @IdRes
    public static final int mr_cast_mute_button = 2131363552;

    @IdRes
    public static final int mr_cast_route_icon = 2131363553;

    @IdRes
    public static final int mr_cast_route_name = 2131363554;

    @IdRes
    public static final int mr_cast_route_progress_bar = 2131363555;

    @IdRes
    public static final int mr_cast_stop_button = 2131363556;

    @IdRes
    public static final int mr_cast_volume_layout = 2131363557;

    @IdRes
    public static final int mr_cast_volume_slider = 2131363558;

    @IdRes
    public static final int mr_chooser_list = 2131363559;

    @IdRes
    public static final int mr_chooser_route_desc = 2131363560;

    @IdRes
    public static final int mr_chooser_route_icon = 2131363561;

    @IdRes
    public static final int mr_chooser_route_name = 2131363562;

    @IdRes
    public static final int mr_chooser_route_progress_bar = 2131363563;

    @IdRes
    public static final int mr_chooser_title = 2131363564;

    @IdRes
    public static final int mr_close = 2131363565;

    @IdRes
    public static final int mr_control_divider = 2131363566;

    @IdRes
    public static final int mr_control_playback_ctrl = 2131363567;

    @IdRes
    public static final int mr_control_subtitle = 2131363568;

    @IdRes
    public static final int mr_control_title = 2131363569;

    @IdRes
    public static final int mr_control_title_container = 2131363570;

    @IdRes
    public static final int mr_custom_control = 2131363571;

    @IdRes
    public static final int mr_default_control = 2131363572;

    @IdRes
    public static final int mr_dialog_area = 2131363573;

    @IdRes
    public static final int mr_expandable_area = 2131363574;

    @IdRes
    public static final int mr_group_expand_collapse = 2131363575;

    @IdRes
    public static final int mr_group_volume_route_name = 2131363576;

    @IdRes
    public static final int mr_media_main_control = 2131363577;

    @IdRes
    public static final int mr_name = 2131363578;

    @IdRes
    public static final int mr_picker_close_button = 2131363579;

    @IdRes
    public static final int mr_picker_header_name = 2131363580;

    @IdRes
    public static final int mr_picker_list = 2131363581;

    @IdRes
    public static final int mr_picker_route_icon = 2131363582;

    @IdRes
    public static final int mr_picker_route_name = 2131363583;

    @IdRes
    public static final int mr_picker_route_progress_bar = 2131363584;

    @IdRes
    public static final int mr_playback_control = 2131363585;

    @IdRes
    public static final int mr_title_bar = 2131363586;

    @IdRes
    public static final int mr_volume_control = 2131363587;

    @IdRes
    public static final int mr_volume_group_list = 2131363588;

    @IdRes
    public static final int mr_volume_item_icon = 2131363589;

    @IdRes
    public static final int mr_volume_slider = 2131363590;

    /**
     * mrb_view_5 and mrb_view_9 are blank finals holding the adjacent values 2131363593 and
     * 2131363594. The numbers in their names do not carry over into the spacing of their values.
     */
    @IdRes
    public static final int mrb_view_5;

    @IdRes
    public static final int mrb_view_9;

    @IdRes
    public static final int mtrl_anchor_parent = 2131363595;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131363596;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131363597;

    @IdRes
    public static final int mtrl_calendar_frame = 2131363598;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131363599;

    @IdRes
    public static final int mtrl_calendar_months = 2131363600;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131363601;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131363602;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131363603;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131363604;

    @IdRes
    public static final int mtrl_child_content_container = 2131363605;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131363606;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131363607;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131363608;

    @IdRes
    public static final int mtrl_picker_header = 2131363609;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131363610;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131363611;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131363612;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131363613;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131363614;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131363615;

    @IdRes
    public static final int mtrl_picker_title_text = 2131363616;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131363617;

    @IdRes
    public static final int multi_choice_group;

    @IdRes
    public static final int multiply = 2131363619;

    @IdRes
    public static final int music_seek_bar = 2131363620;

    @IdRes
    public static final int name = 2131363621;

    @IdRes
    public static final int name_value_line;

    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 2131363624;

    @IdRes
    public static final int navigation_bar_item_icon_container = 2131363625;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131363626;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131363627;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131363628;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131363629;

    @IdRes
    public static final int navigation_header_container = 2131363630;

    @IdRes
    public static final int negativeBtn = 2131363631;

    @IdRes
    public static final int negativeLayout = 2131363632;

    @IdRes
    public static final int never = 2131363634;

    @IdRes
    public static final int no_cache = 2131363637;

    @IdRes
    public static final int none = 2131363638;

    @IdRes
    public static final int normal = 2131363639;

    @IdRes
    public static final int notification_background = 2131363640;

    @IdRes
    public static final int notification_main_column = 2131363641;

    @IdRes
    public static final int notification_main_column_container = 2131363642;

    @IdRes
    public static final int nowrap = 2131363643;

    /**
     * num is a blank final assigned 2131363649, just before numTxt at 2131363650.
     */
    @IdRes
    public static final int num;

    @IdRes
    public static final int numTxt = 2131363650;

    @IdRes
    public static final int off = 2131363654;

    /**
     * ok is a blank final assigned 2131363655, while on below is the constant 2131363657.
     */
    @IdRes
    public static final int ok;

    @IdRes
    public static final int on = 2131363657;

    @IdRes
    public static final int onAttachStateChangeListener = 2131363658;

    @IdRes
    public static final int onDateChanged = 2131363659;

    @IdRes
    public static final int options1 = 2131363662;

    @IdRes
    public static final int options2 = 2131363663;

    @IdRes
    public static final int options3 = 2131363664;

    @IdRes
    public static final int optionspicker = 2131363665;

    @IdRes
    public static final int ordinary = 2131363666;

    @IdRes
    public static final int outline = 2131363667;

    @IdRes
    public static final int outmost_container = 2131363668;

    @IdRes
    public static final int outward = 2131363669;

    @IdRes
    public static final int oval = 2131363670;

    @IdRes
    public static final int packed = 2131363671;

    @IdRes
    public static final int pager = 2131363672;

    @IdRes
    public static final int parallax = 2131363673;

    @IdRes
    public static final int parent = 2131363674;

    @IdRes
    public static final int parentPanel = 2131363675;

    @IdRes
    public static final int parentRelative = 2131363676;

    @IdRes
    public static final int parent_matrix = 2131363677;

    @IdRes
    public static final int password_toggle = 2131363678;

    @IdRes
    public static final int path = 2131363679;

    @IdRes
    public static final int pathRelative = 2131363680;

    @IdRes
    public static final int percent = 2131363684;

    @IdRes
    public static final int performance = 2131363685;

    @IdRes
    public static final int permissionIcon = 2131363686;

    @IdRes
    public static final int permissionText = 2131363687;

    @IdRes
    public static final int permissionsLayout = 2131363688;

    @IdRes
    public static final int photoView = 2131363689;

    @IdRes
    public static final int photoViewContainer = 2131363690;

    @IdRes
    public static final int picture_img = 2131363691;

    @IdRes
    public static final int pin = 2131363692;

    @IdRes
    public static final int placeholderView = 2131363693;

    @IdRes
    public static final int plain = 2131363694;

    @IdRes
    public static final int playerView = 2131363695;

    @IdRes
    public static final int plus = 2131363696;

    @IdRes
    public static final int position = 2131363697;

    @IdRes
    public static final int positionPopupContainer = 2131363698;

    @IdRes
    public static final int positiveBtn = 2131363699;

    @IdRes
    public static final int positiveLayout = 2131363700;

    @IdRes
    public static final int postLayout = 2131363701;

    @IdRes
    public static final int pressed = 2131363704;

    @IdRes
    public static final int previewView = 2131363705;

    @IdRes
    public static final int preview_image = 2131363706;

    @IdRes
    public static final int preview_layout = 2131363707;

    @IdRes
    public static final int progress = 2131363708;

    @IdRes
    public static final int progressBar = 2131363709;

    @IdRes
    public static final int progressIndicator;

    @IdRes
    public static final int progress_circular = 2131363713;

    @IdRes
    public static final int progress_horizontal;

    @IdRes
    public static final int progress_view = 2131363716;

    @IdRes
    public static final int ps_complete_select = 2131363717;

    @IdRes
    public static final int ps_iv_arrow = 2131363718;

    @IdRes
    public static final int ps_iv_delete = 2131363719;

    @IdRes
    public static final int ps_iv_left_back = 2131363720;

    @IdRes
    public static final int ps_rl_album_bg = 2131363721;

    @IdRes
    public static final int ps_rl_album_click = 2131363722;

    @IdRes
    public static final int ps_tv_cancel = 2131363723;

    @IdRes
    public static final int ps_tv_complete = 2131363724;

    @IdRes
    public static final int ps_tv_editor = 2131363725;

    @IdRes
    public static final int ps_tv_photo = 2131363726;

    @IdRes
    public static final int ps_tv_preview = 2131363727;

    @IdRes
    public static final int ps_tv_select_num = 2131363728;

    @IdRes
    public static final int ps_tv_selected = 2131363729;

    @IdRes
    public static final int ps_tv_selected_word = 2131363730;

    @IdRes
    public static final int ps_tv_title = 2131363731;

    @IdRes
    public static final int ps_tv_video = 2131363732;

    @IdRes
    public static final int radio = 2131363733;

    @IdRes
    public static final int rbCheck = 2131363741;

    @IdRes
    public static final int rb_activity_result = 2131363742;

    @IdRes
    public static final int rb_all = 2131363743;

    @IdRes
    public static final int rb_alpha = 2131363744;

    @IdRes
    public static final int rb_ar = 2131363745;

    @IdRes
    public static final int rb_audio = 2131363746;

    @IdRes
    public static final int rb_callback_result = 2131363747;

    @IdRes
    public static final int rb_coil = 2131363748;

    @IdRes
    public static final int rb_crop_16to9 = 2131363749;

    @IdRes
    public static final int rb_crop_1to1 = 2131363750;

    @IdRes
    public static final int rb_crop_3to2 = 2131363751;

    @IdRes
    public static final int rb_crop_3to4 = 2131363752;

    @IdRes
    public static final int rb_crop_default = 2131363753;

    @IdRes
    public static final int rb_cs = 2131363754;

    @IdRes
    public static final int rb_de = 2131363755;

    @IdRes
    public static final int rb_default = 2131363756;

    @IdRes
    public static final int rb_default_style = 2131363757;

    @IdRes
    public static final int rb_exo_player = 2131363758;

    @IdRes
    public static final int rb_fr = 2131363759;

    @IdRes
    public static final int rb_glide = 2131363760;

    @IdRes
    public static final int rb_ijk_player = 2131363761;

    @IdRes
    public static final int rb_image = 2131363762;

    @IdRes
    public static final int rb_jpan = 2131363763;

    @IdRes
    public static final int rb_ka = 2131363764;

    @IdRes
    public static final int rb_kk = 2131363765;

    @IdRes
    public static final int rb_launcher_result = 2131363766;

    @IdRes
    public static final int rb_media_player = 2131363767;

    @IdRes
    public static final int rb_num_style = 2131363768;

    @IdRes
    public static final int rb_photo_default_animation = 2131363769;

    @IdRes
    public static final int rb_photo_up_animation = 2131363770;

    @IdRes
    public static final int rb_picasso = 2131363771;

    @IdRes
    public static final int rb_portugal = 2131363772;

    @IdRes
    public static final int rb_ru = 2131363773;

    @IdRes
    public static final int rb_slide_in = 2131363774;

    @IdRes
    public static final int rb_spanish = 2131363775;

    @IdRes
    public static final int rb_system = 2131363776;

    @IdRes
    public static final int rb_system_player = 2131363777;

    @IdRes
    public static final int rb_tw = 2131363778;

    @IdRes
    public static final int rb_us = 2131363779;

    @IdRes
    public static final int rb_video = 2131363780;

    @IdRes
    public static final int rb_we_chat_style = 2131363781;

    @IdRes
    public static final int rb_white_style = 2131363782;

    @IdRes
    public static final int rectangles = 2131363784;

    /**
     * recycleLine is a blank final set to 2131363785, between rectangles at 2131363784 and
     * recycler at 2131363788.
     */
    @IdRes
    public static final int recycleLine;

    @IdRes
    public static final int recycler = 2131363788;

    @IdRes
    public static final int recyclerView = 2131363789;

    @IdRes
    public static final int recycler_gallery = 2131363790;

    @IdRes
    public static final int refresh = 2131363791;

    @IdRes
    public static final int remark_line;

    /**
     * required_habitat, required_location and required_name are blank finals with the consecutive
     * values 2131363802 to 2131363804.
     */
    @IdRes
    public static final int required_habitat;

    @IdRes
    public static final int required_location;

    @IdRes
    public static final int required_name;

    @IdRes
    public static final int reverseSawtooth = 2131363806;

    @IdRes
    public static final int rgb_animation = 2131363807;

    @IdRes
    public static final int rgb_crop = 2131363808;

    @IdRes
    public static final int rgb_engine = 2131363809;

    @IdRes
    public static final int rgb_language = 2131363810;

    @IdRes
    public static final int rgb_list_anim = 2131363811;

    @IdRes
    public static final int rgb_photo_mode = 2131363812;

    @IdRes
    public static final int rgb_result = 2131363813;

    @IdRes
    public static final int rgb_style = 2131363814;

    @IdRes
    public static final int rgb_video_player = 2131363815;

    @IdRes
    public static final int right = 2131363817;

    @IdRes
    public static final int rightToLeft = 2131363821;

    @IdRes
    public static final int right_icon = 2131363822;

    @IdRes
    public static final int right_side = 2131363823;

    @IdRes
    public static final int rl_title_bar = 2131363826;

    /**
     * rootView is a blank final assigned 2131363830, and rootViewBg and rootViewCl are the
     * constants 2131363831 and 2131363832 that follow it.
     */
    @IdRes
    public static final int rootView;

    @IdRes
    public static final int rootViewBg = 2131363831;

    @IdRes
    public static final int rootViewCl = 2131363832;

    @IdRes
    public static final int rotate_scroll_wheel = 2131363833;

    @IdRes
    public static final int round = 2131363834;

    @IdRes
    public static final int round_group = 2131363835;

    @IdRes
    public static final int rounded = 2131363836;

    @IdRes
    public static final int row = 2131363837;

    @IdRes
    public static final int row_index_key = 2131363838;

    @IdRes
    public static final int row_reverse = 2131363839;

    @IdRes
    public static final int rv = 2131363840;

    @IdRes
    public static final int rvBar = 2131363843;

    @IdRes
    public static final int rvBarLine = 2131363844;

    @IdRes
    public static final int rvFile;

    @IdRes
    public static final int rvHotSpecies = 2131363856;

    @IdRes
    public static final int rvImage;

    @IdRes
    public static final int rvLine = 2131363859;

    @IdRes
    public static final int rvPlan;

    @IdRes
    public static final int rvRecord;

    @IdRes
    public static final int rvRequest;

    @IdRes
    public static final int rvRequestLine;

    @IdRes
    public static final int rvResults = 2131363877;

    @IdRes
    public static final int rvTab = 2131363884;

    /**
     * The rv_ fields declared without a value get theirs in the static initializer. These are
     * rv_camera, rv_devices, rv_habitat_record, rv_images, rv_process_state, rv_relation_record,
     * rv_single_choice, rv_up_file, rv_up_img and rv_user_select. rv_select and rv_topbar between
     * them are constants.
     */
    @IdRes
    public static final int rv_camera;

    @IdRes
    public static final int rv_devices;

    @IdRes
    public static final int rv_habitat_record;

    @IdRes
    public static final int rv_images;

    @IdRes
    public static final int rv_process_state;

    @IdRes
    public static final int rv_relation_record;

    @IdRes
    public static final int rv_select = 2131363911;

    @IdRes
    public static final int rv_single_choice;

    @IdRes
    public static final int rv_topbar = 2131363915;

    @IdRes
    public static final int rv_up_file;

    @IdRes
    public static final int rv_up_img;

    @IdRes
    public static final int rv_user_select;

    @IdRes
    public static final int sampleIntervalline;

    @IdRes
    public static final int save_non_transition_alpha = 2131363924;

    @IdRes
    public static final int save_overlay_view = 2131363925;

    @IdRes
    public static final int sawtooth = 2131363926;

    @IdRes
    public static final int scale = 2131363927;

    @IdRes
    public static final int scale_scroll_wheel = 2131363928;

    @IdRes
    public static final int scanLine = 2131363929;

    @IdRes
    public static final int screen = 2131363930;

    @IdRes
    public static final int scrollIndicatorDown = 2131363932;

    @IdRes
    public static final int scrollIndicatorUp = 2131363933;

    @IdRes
    public static final int scrollView;

    @IdRes
    public static final int scrollable = 2131363935;

    @IdRes
    public static final int searchView = 2131363937;

    @IdRes
    public static final int search_badge = 2131363938;

    @IdRes
    public static final int search_bar = 2131363939;

    @IdRes
    public static final int search_bar_text_view = 2131363940;

    @IdRes
    public static final int search_button = 2131363941;

    @IdRes
    public static final int search_close_btn = 2131363942;

    @IdRes
    public static final int search_edit_frame = 2131363943;

    @IdRes
    public static final int search_go_btn = 2131363944;

    @IdRes
    public static final int search_mag_icon = 2131363945;

    @IdRes
    public static final int search_plate = 2131363946;

    @IdRes
    public static final int search_src_text = 2131363947;

    @IdRes
    public static final int search_view_background = 2131363948;

    @IdRes
    public static final int search_view_clear_button = 2131363949;

    @IdRes
    public static final int search_view_content_container = 2131363950;

    @IdRes
    public static final int search_view_divider = 2131363951;

    @IdRes
    public static final int search_view_dummy_toolbar = 2131363952;

    @IdRes
    public static final int search_view_edit_text = 2131363953;

    @IdRes
    public static final int search_view_header_container = 2131363954;

    @IdRes
    public static final int search_view_root = 2131363955;

    @IdRes
    public static final int search_view_scrim = 2131363956;

    @IdRes
    public static final int search_view_search_prefix = 2131363957;

    @IdRes
    public static final int search_view_status_bar_spacer = 2131363958;

    @IdRes
    public static final int search_view_toolbar = 2131363959;

    @IdRes
    public static final int search_view_toolbar_container = 2131363960;

    @IdRes
    public static final int search_voice_btn = 2131363961;

    /**
     * second, second1 and second2 hold 2131363962 to 2131363964.
     */
    @IdRes
    public static final int second = 2131363962;

    @IdRes
    public static final int second1 = 2131363963;

    @IdRes
    public static final int second2 = 2131363964;

    @IdRes
    public static final int seek_bar = 2131363965;

    @IdRes
    public static final int seek_bar_indicators = 2131363966;

    @IdRes
    public static final int select_click_area = 2131363967;

    @IdRes
    public static final int select_dialog_listview = 2131363968;

    @IdRes
    public static final int selected = 2131363969;

    @IdRes
    public static final int selection_type = 2131363970;

    @IdRes
    public static final int sh_progress_text = 2131363971;

    @IdRes
    public static final int sh_progress_view = 2131363972;

    @IdRes
    public static final int shifting_bottom_navigation_badge = 2131363973;

    @IdRes
    public static final int shifting_bottom_navigation_container = 2131363974;

    @IdRes
    public static final int shifting_bottom_navigation_icon = 2131363975;

    @IdRes
    public static final int shifting_bottom_navigation_icon_container = 2131363976;

    @IdRes
    public static final int shifting_bottom_navigation_title = 2131363977;

    @IdRes
    public static final int shortcut = 2131363978;

    @IdRes
    public static final int sides = 2131363982;

    @IdRes
    public static final int sin = 2131363983;

    @IdRes
    public static final int single_item = 2131363984;

    @IdRes
    public static final int single_select_group;

    @IdRes
    public static final int slide = 2131363987;

    @IdRes
    public static final int slow = 2131363988;

    @IdRes
    public static final int small_close = 2131363989;

    @IdRes
    public static final int small_id = 2131363990;

    @IdRes
    public static final int sn_value_line;

    @IdRes
    public static final int snackbar_action = 2131363992;

    @IdRes
    public static final int snackbar_text = 2131363993;

    @IdRes
    public static final int space_around = 2131363998;

    @IdRes
    public static final int space_between = 2131363999;

    @IdRes
    public static final int spacer = 2131364000;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131364001;

    @IdRes
    public static final int spherical_gl_surface_view = 2131364007;

    @IdRes
    public static final int spline = 2131364008;

    @IdRes
    public static final int split_action_bar = 2131364009;

    @IdRes
    public static final int spread = 2131364010;

    @IdRes
    public static final int spread_inside = 2131364011;

    @IdRes
    public static final int square = 2131364012;

    @IdRes
    public static final int src_atop = 2131364013;

    @IdRes
    public static final int src_in = 2131364014;

    @IdRes
    public static final int src_over = 2131364015;

    @IdRes
    public static final int srl_classics_arrow = 2131364016;

    @IdRes
    public static final int srl_classics_progress = 2131364017;

    @IdRes
    public static final int srl_classics_title = 2131364018;

    @IdRes
    public static final int srl_tag = 2131364019;

    @IdRes
    public static final int standard = 2131364020;

    @IdRes
    public static final int start = 2131364021;

    @IdRes
    public static final int startHorizontal = 2131364023;

    @IdRes
    public static final int startToEnd = 2131364024;

    @IdRes
    public static final int startVertical = 2131364025;

    @IdRes
    public static final int start_text = 2131364026;

    @IdRes
    public static final int start_text_container = 2131364027;

    @IdRes
    public static final int stateCamera = 2131364029;

    @IdRes
    public static final int stateFailed = 2131364030;

    @IdRes
    public static final int stateRecognizing = 2131364031;

    @IdRes
    public static final int stateResult = 2131364032;

    @IdRes
    public static final int state_aspect_ratio = 2131364033;

    @IdRes
    public static final int state_rotate = 2131364034;

    @IdRes
    public static final int state_scale = 2131364035;

    @IdRes
    public static final int staticLayout = 2131364036;

    @IdRes
    public static final int staticPostLayout = 2131364037;

    @IdRes
    public static final int static_view = 2131364038;

    @IdRes
    public static final int status_bar_latest_event_content = 2131364039;

    @IdRes
    public static final int status_bar_view = 2131364040;

    @IdRes
    public static final int status_text = 2131364041;

    @IdRes
    public static final int stop = 2131364042;

    @IdRes
    public static final int stretch = 2131364043;

    @IdRes
    public static final int strikeThru = 2131364044;

    @IdRes
    public static final int subTxt = 2131364045;

    @IdRes
    public static final int submenuarrow = 2131364046;

    @IdRes
    public static final int submit_area = 2131364047;

    @IdRes
    public static final int subtitle_view = 2131364048;

    @IdRes
    public static final int support_container = 2131364049;

    @IdRes
    public static final int surface_container = 2131364050;

    @IdRes
    public static final int surface_customize_view_scan = 2131364051;

    @IdRes
    public static final int surface_view = 2131364052;

    @IdRes
    public static final int surface_view_scan = 2131364053;

    @IdRes
    public static final int sw = 2131364054;

    /**
     * swEmptyCamera and sw_recycle are blank finals assigned 2131364068 and 2131364086, after the
     * sw constant at 2131364054.
     */
    @IdRes
    public static final int swEmptyCamera;

    @IdRes
    public static final int sw_recycle;

    @IdRes
    public static final int tab = 2131364095;

    @IdRes
    public static final int tabMode = 2131364097;

    @IdRes
    public static final int tab_content = 2131364098;

    @IdRes
    public static final int tab_host = 2131364099;

    @IdRes
    public static final int tag_accessibility_actions = 2131364100;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131364101;

    @IdRes
    public static final int tag_accessibility_heading = 2131364102;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131364103;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131364104;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131364105;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131364106;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131364107;

    @IdRes
    public static final int tag_state_description = 2131364108;

    @IdRes
    public static final int tag_transition_group = 2131364109;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131364110;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131364111;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131364112;

    @IdRes
    public static final int text = 2131364114;

    @IdRes
    public static final int text2 = 2131364116;

    @IdRes
    public static final int textSpacerNoButtons = 2131364118;

    @IdRes
    public static final int textSpacerNoTitle = 2131364119;

    @IdRes
    public static final int textTitle = 2131364121;

    @IdRes
    public static final int textWatcher = 2131364124;

    @IdRes
    public static final int text_input_end_icon = 2131364125;

    @IdRes
    public static final int text_input_error_icon = 2131364126;

    @IdRes
    public static final int text_input_start_icon = 2131364127;

    @IdRes
    public static final int text_list_view = 2131364128;

    @IdRes
    public static final int text_view = 2131364129;

    @IdRes
    public static final int text_view_crop = 2131364130;

    @IdRes
    public static final int text_view_rotate = 2131364131;

    @IdRes
    public static final int text_view_scale = 2131364132;

    @IdRes
    public static final int text_view_scan_album = 2131364133;

    @IdRes
    public static final int text_view_scan_result = 2131364134;

    @IdRes
    public static final int text_view_scan_title = 2131364135;

    @IdRes
    public static final int textinput_counter = 2131364136;

    @IdRes
    public static final int textinput_error = 2131364137;

    @IdRes
    public static final int textinput_helper_text = 2131364138;

    @IdRes
    public static final int textinput_placeholder = 2131364139;

    @IdRes
    public static final int textinput_prefix_text = 2131364140;

    @IdRes
    public static final int textinput_suffix_text = 2131364141;

    @IdRes
    public static final int texture_view = 2131364142;

    @IdRes
    public static final int thumb = 2131364143;

    @IdRes
    public static final int time = 2131364145;

    @IdRes
    public static final int timeDivider = 2131364146;

    @IdRes
    public static final int time_value_line;

    @IdRes
    public static final int timepicker = 2131364149;

    /**
     * title is a blank final assigned 2131364150, directly before titleDividerNoCustom at
     * 2131364151.
     */
    @IdRes
    public static final int title;

    @IdRes
    public static final int titleDividerNoCustom = 2131364151;

    @IdRes
    public static final int title_bar = 2131364152;

    @IdRes
    public static final int title_bar_line = 2131364153;

    @IdRes
    public static final int title_template = 2131364155;

    @IdRes
    public static final int title_view = 2131364156;

    @IdRes
    public static final int toolbar = 2131364158;

    @IdRes
    public static final int toolbarBack = 2131364159;

    @IdRes
    public static final int toolbarShadow = 2131364160;

    @IdRes
    public static final int toolbarTittle = 2131364161;

    @IdRes
    public static final int toolbar_contentTitle = 2131364162;

    @IdRes
    public static final int toolbar_right_icon;

    @IdRes
    public static final int toolbar_right_icon2 = 2131364164;

    @IdRes
    public static final int toolbar_right_text = 2131364165;

    @IdRes
    public static final int toolbar_right_text2 = 2131364166;

    @IdRes
    public static final int toolbar_title = 2131364167;

    @IdRes
    public static final int tooltip = 2131364168;

    @IdRes
    public static final int tooltip_container = 2131364169;

    /**
     * top is a blank final set to 2131364170. topCenterView, at 2131364172, is a constant, and
     * topDivider, at 2131364173, is another blank final.
     */
    @IdRes
    public static final int top;

    @IdRes
    public static final int topCenterView = 2131364172;

    @IdRes
    public static final int topDivider;

    @IdRes
    public static final int topPanel = 2131364176;

    @IdRes
    public static final int topView = 2131364177;

    @IdRes
    public static final int top_line = 2131364178;

    @IdRes
    public static final int top_status_bar = 2131364179;

    @IdRes
    public static final int total = 2131364181;

    @IdRes
    public static final int touch_outside = 2131364182;

    @IdRes
    public static final int transition_current_scene = 2131364190;

    @IdRes
    public static final int transition_layout_save = 2131364191;

    @IdRes
    public static final int transition_position = 2131364192;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131364193;

    @IdRes
    public static final int transition_transform = 2131364194;

    @IdRes
    public static final int triangle = 2131364195;

    @IdRes
    public static final int tv = 2131364196;

    @IdRes
    public static final int tvAddPlan;

    @IdRes
    public static final int tvAddRecordContent = 2131364217;

    @IdRes
    public static final int tvAllSelect = 2131364245;

    @IdRes
    public static final int tvAltLabel;

    @IdRes
    public static final int tvAppName = 2131364249;

    @IdRes
    public static final int tvAutoRunSet = 2131364274;

    @IdRes
    public static final int tvAvgheight;

    @IdRes
    public static final int tvAvgheightLabel;

    @IdRes
    public static final int tvBack = 2131364282;

    @IdRes
    public static final int tvBasic;

    @IdRes
    public static final int tvBtn;

    @IdRes
    public static final int tvBtnDivider;

    @IdRes
    public static final int tvCamera = 2131364323;

    @IdRes
    public static final int tvCameraHint = 2131364324;

    @IdRes
    public static final int tvCameraSn;

    @IdRes
    public static final int tvCameraSnLabel;

    @IdRes
    public static final int tvCameraUploadFileResult;

    @IdRes
    public static final int tvCancel;

    @IdRes
    public static final int tvCheck = 2131364343;

    @IdRes
    public static final int tvConfidence = 2131364395;

    @IdRes
    public static final int tvConfirm = 2131364396;

    @IdRes
    public static final int tvConfirmText = 2131364397;

    @IdRes
    public static final int tvConnectHint;

    @IdRes
    public static final int tvConnectResult;

    @IdRes
    public static final int tvConnectSn;

    @IdRes
    public static final int tvContent = 2131364401;

    @IdRes
    public static final int tvCreate = 2131364415;

    @IdRes
    public static final int tvDate;

    @IdRes
    public static final int tvDateLabel;

    @IdRes
    public static final int tvDay = 2131364439;

    @IdRes
    public static final int tvDbh1;

    @IdRes
    public static final int tvDbh1Label;

    @IdRes
    public static final int tvDbh2;

    @IdRes
    public static final int tvDbh2Label;

    @IdRes
    public static final int tvDbh3;

    @IdRes
    public static final int tvDbh3Label;

    @IdRes
    public static final int tvDbh4;

    @IdRes
    public static final int tvDbh4Label;

    @IdRes
    public static final int tvDbh5;

    @IdRes
    public static final int tvDbh5Label;

    @IdRes
    public static final int tvDel;

    @IdRes
    public static final int tvDeploy;

    @IdRes
    public static final int tvDeployDate;

    @IdRes
    public static final int tvDeployDateLabel;

    @IdRes
    public static final int tvDeployInfo;

    @IdRes
    public static final int tvDeployNameCode;

    @IdRes
    public static final int tvDeployNameLabel;

    @IdRes
    public static final int tvDeployRequest;

    @IdRes
    public static final int tvDeployUser;

    @IdRes
    public static final int tvDeployUserLabel;

    @IdRes
    public static final int tvDevice;

    @IdRes
    public static final int tvDeviceInfo;

    @IdRes
    public static final int tvDeviceLabel;

    @IdRes
    public static final int tvDisableTip = 2131364494;

    @IdRes
    public static final int tvDownloadResult;

    @IdRes
    public static final int tvDuration = 2131364516;

    @IdRes
    public static final int tvEdit;

    @IdRes
    public static final int tvEmptyCameraSwitchLabel;

    @IdRes
    public static final int tvEnvInfo;

    @IdRes
    public static final int tvEnvThreatFactor;

    @IdRes
    public static final int tvEnvThreatFactorLabel;

    @IdRes
    public static final int tvEnvType;

    @IdRes
    public static final int tvEnvTypeLabel;

    @IdRes
    public static final int tvErr;

    @IdRes
    public static final int tvFileName = 2131364578;

    @IdRes
    public static final int tvFileSize = 2131364579;

    @IdRes
    public static final int tvFilterTitle;

    @IdRes
    public static final int tvFloatWindowToSet = 2131364621;

    @IdRes
    public static final int tvGrassCover;

    @IdRes
    public static final int tvGrassCoverLabel;

    @IdRes
    public static final int tvGrassModel;

    @IdRes
    public static final int tvGrassModelLabel;

    @IdRes
    public static final int tvGrassType;

    @IdRes
    public static final int tvGrassTypeLabel;

    @IdRes
    public static final int tvGroupHintLabel;

    @IdRes
    public static final int tvGroupTimeLabel;

    @IdRes
    public static final int tvHighLabel;

    @IdRes
    public static final int tvImage;

    @IdRes
    public static final int tvImageHint;

    @IdRes
    public static final int tvImageRequest;

    @IdRes
    public static final int tvImageRequestHint;

    @IdRes
    public static final int tvImageRequestLine;

    @IdRes
    public static final int tvInputHint = 2131364704;

    @IdRes
    public static final int tvInstallRequest;

    @IdRes
    public static final int tvInstallRequestLabel;

    @IdRes
    public static final int tvLabel = 2131364727;

    @IdRes
    public static final int tvLabelHint = 2131364728;

    @IdRes
    public static final int tvLatin = 2131364737;

    @IdRes
    public static final int tvLength = 2131364739;

    @IdRes
    public static final int tvLoc = 2131364754;

    @IdRes
    public static final int tvLocation;

    @IdRes
    public static final int tvLocationBottom;

    @IdRes
    public static final int tvLocationLabel;

    @IdRes
    public static final int tvModel;

    @IdRes
    public static final int tvModelLabel;

    @IdRes
    public static final int tvMonth = 2131364816;

    @IdRes
    public static final int tvMyindicator = 2131364823;

    @IdRes
    public static final int tvName;

    @IdRes
    public static final int tvNumLabel = 2131364840;

    @IdRes
    public static final int tvOk = 2131364845;

    @IdRes
    public static final int tvPlanLabel;

    @IdRes
    public static final int tvPreLabel = 2131364922;

    @IdRes
    public static final int tvRecycle;

    @IdRes
    public static final int tvRecycleDevice;

    @IdRes
    public static final int tvRecycleInfo;

    @IdRes
    public static final int tvRecycleRemark;

    @IdRes
    public static final int tvRecycleRemarkLabel;

    @IdRes
    public static final int tvRecycleStatus;

    @IdRes
    public static final int tvRecycleStatusLabel;

    @IdRes
    public static final int tvRecycleTime;

    @IdRes
    public static final int tvRecycleTimeHint;

    @IdRes
    public static final int tvRecycleTimeLabel;

    @IdRes
    public static final int tvRelTask;

    @IdRes
    public static final int tvRelTaskLabel;

    @IdRes
    public static final int tvRelUser = 2131365007;

    @IdRes
    public static final int tvRemark;

    @IdRes
    public static final int tvRemark1 = 2131365013;

    @IdRes
    public static final int tvRemarkLabel;

    @IdRes
    public static final int tvRemarkLabelLine;

    @IdRes
    public static final int tvRemarkLine;

    @IdRes
    public static final int tvResult = 2131365023;

    @IdRes
    public static final int tvRightOk = 2131365042;

    @IdRes
    public static final int tvRv = 2131365057;

    @IdRes
    public static final int tvSampleDuration;

    @IdRes
    public static final int tvSampleInterval;

    @IdRes
    public static final int tvSampleIntervalLabel;

    @IdRes
    public static final int tvSamplingDuration;

    @IdRes
    public static final int tvSamplingDurationLabel;

    @IdRes
    public static final int tvSearch;

    @IdRes
    public static final int tvSelectCount = 2131365071;

    @IdRes
    public static final int tvSetTime;

    @IdRes
    public static final int tvSetTimeLabel;

    @IdRes
    public static final int tvShare = 2131365084;

    @IdRes
    public static final int tvShrubAvgHeight;

    @IdRes
    public static final int tvShrubAvgHeightLabel;

    @IdRes
    public static final int tvShrubCover;

    @IdRes
    public static final int tvShrubCoverLabel;

    @IdRes
    public static final int tvShrubModel;

    @IdRes
    public static final int tvShrubModelLabel;

    @IdRes
    public static final int tvShrubType;

    @IdRes
    public static final int tvShrubTypeLabel;

    @IdRes
    public static final int tvSize;

    @IdRes
    public static final int tvSn;

    @IdRes
    public static final int tvSnLabel;

    @IdRes
    public static final int tvSpeed;

    @IdRes
    public static final int tvState;

    /**
     * tvStatus is a blank final assigned 2131365178, and tvStutas below is a separate blank final
     * at 2131365180. The two names differ by swapped letters, so the wrong one compiles and gives
     * the other ID.
     */
    @IdRes
    public static final int tvStatus;

    @IdRes
    public static final int tvStatusLabel;

    @IdRes
    public static final int tvStutas;

    @IdRes
    public static final int tvTask = 2131365208;

    @IdRes
    public static final int tvTime = 2131365237;

    @IdRes
    public static final int tvTitle = 2131365253;

    @IdRes
    public static final int tvToSet = 2131365256;

    @IdRes
    public static final int tvTop = 2131365258;

    @IdRes
    public static final int tvTopDes;

    @IdRes
    public static final int tvTopTitle;

    @IdRes
    public static final int tvTreeDbh;

    @IdRes
    public static final int tvTreeDbhLabel;

    @IdRes
    public static final int tvTreeDensity;

    @IdRes
    public static final int tvTreeDensityLabel;

    @IdRes
    public static final int tvTreeModel;

    @IdRes
    public static final int tvTreeModelLabel;

    @IdRes
    public static final int tvTreeType;

    @IdRes
    public static final int tvTreeTypeLabel;

    @IdRes
    public static final int tvType = 2131365300;

    @IdRes
    public static final int tvUpdateTime = 2131365312;

    @IdRes
    public static final int tvVegetationType;

    @IdRes
    public static final int tvVegetationTypeLabel;

    @IdRes
    public static final int tvVideoName = 2131365366;

    @IdRes
    public static final int tvVideoRemark = 2131365370;

    @IdRes
    public static final int tvWaitTime;

    @IdRes
    public static final int tvWaterDistance;

    @IdRes
    public static final int tvWaterDistanceLabel;

    @IdRes
    public static final int tvWaterType;

    @IdRes
    public static final int tvWaterTypeLabel;

    /**
     * tvWeek1 to tvWeek7 hold 2131365403 to 2131365409 in order, so for this group tvWeek1 + (n -
     * 1) equals tvWeekn for n from 1 to 7.
     */
    @IdRes
    public static final int tvWeek1 = 2131365403;

    @IdRes
    public static final int tvWeek2 = 2131365404;

    @IdRes
    public static final int tvWeek3 = 2131365405;

    @IdRes
    public static final int tvWeek4 = 2131365406;

    @IdRes
    public static final int tvWeek5 = 2131365407;

    @IdRes
    public static final int tvWeek6 = 2131365408;

    @IdRes
    public static final int tvWeek7 = 2131365409;

    @IdRes
    public static final int tvWorkTime;

    @IdRes
    public static final int tvWorkTimeLabel;

    @IdRes
    public static final int tvYear = 2131365425;

    @IdRes
    public static final int tvYearMonth = 2131365427;

    /**
     * Most tv_ fields from here down are blank finals whose values come from the static
     * initializer. The constants among them, such as tv_audio_name and tv_content, are the only
     * ones usable as switch case labels.
     */
    @IdRes
    public static final int tv_acquisition_hint;

    @IdRes
    public static final int tv_acquisition_value;

    @IdRes
    public static final int tv_add_habitat;

    @IdRes
    public static final int tv_altitude_hint;

    @IdRes
    public static final int tv_angle_hint;

    @IdRes
    public static final int tv_angle_value;

    @IdRes
    public static final int tv_attractant_hint;

    @IdRes
    public static final int tv_attractant_value;

    @IdRes
    public static final int tv_audio_name = 2131365440;

    @IdRes
    public static final int tv_back;

    @IdRes
    public static final int tv_back_hint;

    @IdRes
    public static final int tv_back_value;

    @IdRes
    public static final int tv_bn_hint;

    @IdRes
    public static final int tv_bn_value;

    @IdRes
    public static final int tv_btm;

    @IdRes
    public static final int tv_btn;

    @IdRes
    public static final int tv_build_loader = 2131365451;

    @IdRes
    public static final int tv_camera_angle_hint;

    @IdRes
    public static final int tv_camera_angle_value;

    @IdRes
    public static final int tv_camera_height_hint;

    @IdRes
    public static final int tv_camera_height_value;

    @IdRes
    public static final int tv_camera_hint;

    @IdRes
    public static final int tv_camera_interval_hint;

    @IdRes
    public static final int tv_camera_title;

    @IdRes
    public static final int tv_camera_value;

    @IdRes
    public static final int tv_cancel;

    @IdRes
    public static final int tv_cc_hint;

    @IdRes
    public static final int tv_cc_value;

    @IdRes
    public static final int tv_center;

    @IdRes
    public static final int tv_col_name = 2131365466;

    @IdRes
    public static final int tv_comment;

    @IdRes
    public static final int tv_confirm;

    @IdRes
    public static final int tv_content = 2131365471;

    @IdRes
    public static final int tv_current = 2131365472;

    @IdRes
    public static final int tv_current_data_time = 2131365473;

    @IdRes
    public static final int tv_current_time = 2131365474;

    @IdRes
    public static final int tv_data_empty = 2131365475;

    @IdRes
    public static final int tv_datetime;

    @IdRes
    public static final int tv_del;

    @IdRes
    public static final int tv_delete_text = 2131365481;

    @IdRes
    public static final int tv_deploy_title;

    @IdRes
    public static final int tv_desc;

    @IdRes
    public static final int tv_dev_info_title;

    @IdRes
    public static final int tv_device_hint;

    @IdRes
    public static final int tv_device_value;

    @IdRes
    public static final int tv_distance_desc;

    @IdRes
    public static final int tv_duration;

    @IdRes
    public static final int tv_e_n = 2131365493;

    @IdRes
    public static final int tv_edit;

    @IdRes
    public static final int tv_err_hint;

    @IdRes
    public static final int tv_err_reason_hint;

    @IdRes
    public static final int tv_err_reason_value;

    @IdRes
    public static final int tv_feature_hint;

    @IdRes
    public static final int tv_feature_value;

    @IdRes
    public static final int tv_field_name;

    @IdRes
    public static final int tv_file_btn;

    @IdRes
    public static final int tv_file_hint;

    @IdRes
    public static final int tv_file_name = 2131365508;

    @IdRes
    public static final int tv_folder_name = 2131365510;

    @IdRes
    public static final int tv_habitat_form;

    @IdRes
    public static final int tv_habitat_hint;

    @IdRes
    public static final int tv_habitat_info;

    @IdRes
    public static final int tv_habitat_title;

    @IdRes
    public static final int tv_habitat_title_cls;

    @IdRes
    public static final int tv_habitat_value;

    @IdRes
    public static final int tv_height_hint;

    @IdRes
    public static final int tv_height_value;

    @IdRes
    public static final int tv_i_comment;

    @IdRes
    public static final int tv_img_hint;

    @IdRes
    public static final int tv_indicator = 2131365525;

    @IdRes
    public static final int tv_info;

    @IdRes
    public static final int tv_install_hint;

    @IdRes
    public static final int tv_install_remark;

    @IdRes
    public static final int tv_install_remark_label;

    @IdRes
    public static final int tv_install_value;

    @IdRes
    public static final int tv_left;

    @IdRes
    public static final int tv_location;

    @IdRes
    public static final int tv_location_hint;

    @IdRes
    public static final int tv_location_value;

    @IdRes
    public static final int tv_media_tag = 2131365546;

    @IdRes
    public static final int tv_model_hint;

    @IdRes
    public static final int tv_model_name_hint;

    @IdRes
    public static final int tv_model_name_value;

    @IdRes
    public static final int tv_model_value;

    @IdRes
    public static final int tv_name;

    @IdRes
    public static final int tv_name_hint;

    @IdRes
    public static final int tv_name_value;

    @IdRes
    public static final int tv_ok;

    @IdRes
    public static final int tv_original_tips = 2131365558;

    @IdRes
    public static final int tv_pager_indicator = 2131365559;

    @IdRes
    public static final int tv_pass;

    @IdRes
    public static final int tv_process_state;

    @IdRes
    public static final int tv_progress = 2131365566;

    @IdRes
    public static final int tv_prompt = 2131365569;

    @IdRes
    public static final int tv_purchase_batch_hint;

    @IdRes
    public static final int tv_purchase_batch_value;

    @IdRes
    public static final int tv_range_hint = 2131365572;

    @IdRes
    public static final int tv_recycle_bad_reason;

    @IdRes
    public static final int tv_recycle_bad_reason_hint;

    @IdRes
    public static final int tv_recycle_camera;

    @IdRes
    public static final int tv_recycle_time;

    @IdRes
    public static final int tv_recycle_time_hint;

    @IdRes
    public static final int tv_reject;

    @IdRes
    public static final int tv_reject_hint;

    @IdRes
    public static final int tv_relation_record;

    @IdRes
    public static final int tv_remark;

    @IdRes
    public static final int tv_remark_hint;

    @IdRes
    public static final int tv_remark_value;

    @IdRes
    public static final int tv_report_type;

    @IdRes
    public static final int tv_reset;

    @IdRes
    public static final int tv_result = 2131365587;

    @IdRes
    public static final int tv_reuse_hint;

    @IdRes
    public static final int tv_right;

    @IdRes
    public static final int tv_save = 2131365590;

    @IdRes
    public static final int tv_select_num = 2131365592;

    @IdRes
    public static final int tv_select_tag = 2131365593;

    @IdRes
    public static final int tv_select_video_num = 2131365594;

    @IdRes
    public static final int tv_share = 2131365597;

    @IdRes
    public static final int tv_size = 2131365598;

    @IdRes
    public static final int tv_sn;

    @IdRes
    public static final int tv_sn_hint;

    @IdRes
    public static final int tv_sn_value;

    @IdRes
    public static final int tv_start_comment;

    @IdRes
    public static final int tv_state_hint;

    @IdRes
    public static final int tv_state_value;

    @IdRes
    public static final int tv_submit;

    @IdRes
    public static final int tv_tab_layout_item;

    @IdRes
    public static final int tv_text;

    @IdRes
    public static final int tv_text_select = 2131365621;

    @IdRes
    public static final int tv_time_hint;

    @IdRes
    public static final int tv_time_value;

    @IdRes
    public static final int tv_tips;

    @IdRes
    public static final int tv_title;

    @IdRes
    public static final int tv_title1;

    @IdRes
    public static final int tv_title2;

    @IdRes
    public static final int tv_title3;

    @IdRes
    public static final int tv_title_hint;

    @IdRes
    public static final int tv_total_duration = 2131365639;

    @IdRes
    public static final int tv_type_hint;

    @IdRes
    public static final int tv_type_select;

    @IdRes
    public static final int tv_type_value;

    @IdRes
    public static final int tv_undo;

    @IdRes
    public static final int tv_unit = 2131365648;

    @IdRes
    public static final int tv_update_time = 2131365651;

    @IdRes
    public static final int tv_usr_name;

    @IdRes
    public static final int tvb_inject_fragment = 2131365659;

    @IdRes
    public static final int tvb_inject_result_fragment = 2131365660;

    @IdRes
    public static final int tvtitle = 2131365667;

    @IdRes
    public static final int ucrop = 2131365670;

    @IdRes
    public static final int ucrop_frame = 2131365671;

    @IdRes
    public static final int ucrop_multiple = 2131365672;

    @IdRes
    public static final int ucrop_photobox = 2131365673;

    @IdRes
    public static final int unchecked = 2131365674;

    @IdRes
    public static final int underline = 2131365675;

    @IdRes
    public static final int uniform = 2131365676;

    @IdRes
    public static final int unlabeled = 2131365677;

    @IdRes
    public static final int up = 2131365679;

    @IdRes
    public static final int utvBottomIconView = 2131365681;

    @IdRes
    public static final int utvLeftIconView = 2131365682;

    @IdRes
    public static final int utvRightIconView = 2131365683;

    @IdRes
    public static final int utvTopIconView = 2131365684;

    @IdRes
    public static final int v_divider;

    @IdRes
    public static final int vertical = 2131365687;

    @IdRes
    public static final int videoPlayer = 2131365690;

    @IdRes
    public static final int video_decoder_gl_surface_view = 2131365691;

    @IdRes
    public static final int video_line = 2131365693;

    @IdRes
    public static final int video_minus = 2131365694;

    @IdRes
    public static final int video_play_preview = 2131365695;

    @IdRes
    public static final int video_plus = 2131365696;

    /**
     * viewBg is a blank final set to 2131365697, one less than viewBorder at 2131365698.
     */
    @IdRes
    public static final int viewBg;

    @IdRes
    public static final int viewBorder = 2131365698;

    @IdRes
    public static final int viewCustom = 2131365700;

    @IdRes
    public static final int viewPager = 2131365705;

    @IdRes
    public static final int viewPager2 = 2131365706;

    @IdRes
    public static final int viewPager22 = 2131365707;

    @IdRes
    public static final int view_cover = 2131365710;

    @IdRes
    public static final int view_current_select = 2131365711;

    @IdRes
    public static final int view_divider;

    @IdRes
    public static final int view_offset_helper = 2131365713;

    @IdRes
    public static final int view_overlay = 2131365714;

    @IdRes
    public static final int view_title = 2131365716;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2131365718;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365719;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131365720;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131365721;

    @IdRes
    public static final int visible = 2131365722;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131365723;

    @IdRes
    public static final int volume_item_container = 2131365726;

    @IdRes
    public static final int volume_progressbar = 2131365727;

    @IdRes
    public static final int vp = 2131365728;

    @IdRes
    public static final int vv_divider = 2131365729;

    @IdRes
    public static final int waterTextIncludeView = 2131365730;

    @IdRes
    public static final int waterTextRootView = 2131365731;

    @IdRes
    public static final int watermark_overlay = 2131365732;

    @IdRes
    public static final int webView = 2131365733;

    @IdRes
    public static final int when_playing = 2131365734;

    @IdRes
    public static final int wide = 2131365736;

    @IdRes
    public static final int widget_container = 2131365738;

    @IdRes
    public static final int with_icon = 2131365740;

    @IdRes
    public static final int withinBounds = 2131365741;

    /**
     * workTimeline is a blank final assigned 2131365742, between withinBounds at 2131365741 and
     * wrap at 2131365743.
     */
    @IdRes
    public static final int workTimeline;

    @IdRes
    public static final int wrap = 2131365743;

    @IdRes
    public static final int wrap_content = 2131365744;

    @IdRes
    public static final int wrap_reverse = 2131365745;

    @IdRes
    public static final int wrapper_controls = 2131365746;

    @IdRes
    public static final int wrapper_reset_rotate = 2131365747;

    @IdRes
    public static final int wrapper_rotate_by_angle = 2131365748;

    @IdRes
    public static final int wrapper_states = 2131365749;

    @IdRes
    public static final int xpopup_divider = 2131365750;

    @IdRes
    public static final int xpopup_divider1 = 2131365751;

    @IdRes
    public static final int xpopup_divider2 = 2131365752;

    /**
     * year to year2 hold 2131365753 to 2131365755, and yearAdd and yearMinus follow at 2131365756
     * and 2131365757.
     */
    @IdRes
    public static final int year = 2131365753;

    @IdRes
    public static final int year1 = 2131365754;

    @IdRes
    public static final int year2 = 2131365755;

    @IdRes
    public static final int yearAdd = 2131365756;

    @IdRes
    public static final int yearMinus = 2131365757;

    /**
     * zoom has the largest value in the class, 2131365759. That leaves 2147483647 - 2131365759 =
     * 16117888 below Integer.MAX_VALUE, so any int arithmetic that adds a larger offset to these
     * IDs overflows to a negative number.
     */
    @IdRes
    public static final int zoom = 2131365759;

    static {
        // The static initializer runs once, in textual order, when R$id is first initialized. That
        // happens on the first run-time read of a blank final field, but not on a read of a
        // constant field, whose value is already copied into the caller. Every blank final
        // declared above must be assigned here exactly once. Dropping or repeating an assignment
        // is a compile error, and a field read before its line here would still be 0.
        Barrier = 2131361795;
        acquisition_value_line = 2131361855;
        altitude_value_line = 2131361903;
        barrierInstallRequest = 2131361947;
        bgView = 2131361956;
        btnConnect = 2131362007;
        btn_location = 2131362034;
        camera_angle_value_line = 2131362058;
        camera_height_value_line = 2131362059;
        camera_value_line = 2131362060;
        cl_base_info = 2131362180;
        cl_cc = 2131362181;
        cl_file = 2131362185;
        cl_hint_container = 2131362186;
        cl_img = 2131362187;
        cl_ls_guideline = 2131362188;
        cl_ls_info = 2131362189;
        cl_reason_container = 2131362190;
        commonMap = 2131362203;
        connectStateView = 2131362210;
        cpv_media = 2131362230;
        dbh1line = 2131362254;
        dbh2line = 2131362255;
        dbh3line = 2131362256;
        dbh4line = 2131362257;
        deployInfoView = 2131362266;
        divider = 2131362282;
        err_line = 2131362317;
        etAlt = 2131362323;
        etDeployName = 2131362354;
        etGroupTime = 2131362371;
        etHigh = 2131362375;
        etRemark = 2131362410;
        etSearch = 2131362416;
        et_altitude_value = 2131362453;
        et_camera_interval_value = 2131362455;
        et_location = 2131362465;
        et_name_value = 2131362468;
        et_remark = 2131362469;
        et_remark_len = 2131362470;
        et_reuse_value = 2131362471;
        et_sn = 2131362472;
        fiv = 2131362546;
        flAddFile = 2131362557;
        flBottom = 2131362566;
        flCameraFileUpload = 2131362571;
        flContainer = 2131362573;
        fl_add_camera = 2131362609;
        fl_btm_container = 2131362611;
        fl_tv_btn_container = 2131362616;
        fl_tv_btn_container2 = 2131362617;
        groupBadReason = 2131362653;
        groupRecycleTime = 2131362669;
        guide = 2131362678;
        guideline = 2131362685;
        guideline1 = 2131362688;
        habitat_value_line = 2131362695;
        hsv = 2131362714;
        img_add = 2131362739;
        img_add_deploy = 2131362740;
        img_add_device = 2131362741;
        img_delete = 2131362743;
        img_event_add = 2131362746;
        img_event_audit = 2131362747;
        img_identify = 2131362750;
        img_receive = 2131362753;
        install_value_line = 2131362768;
        iv = 2131362777;
        ivArrow = 2131362793;
        ivClose = 2131362814;
        ivConnectResult = 2131362823;
        ivDate = 2131362829;
        ivDel = 2131362831;
        ivForm = 2131362860;
        ivIcon = 2131362870;
        ivPlaceFlag = 2131362901;
        ivRelTask = 2131362913;
        ivReset = 2131362916;
        ivSearch = 2131362923;
        iv_add_deploy = 2131362966;
        iv_add_device = 2131362967;
        iv_arrow = 2131362968;
        iv_detail = 2131362975;
        iv_dismiss_hint = 2131362976;
        iv_mark = 2131362987;
        // The line group is assigned in the same order as the fields are declared, with rising
        // values. So the order of these statements matches the ascending order of the table,
        // though Java does not require it.
        line = 2131363018;
        line1 = 2131363020;
        line2 = 2131363021;
        line3 = 2131363022;
        lineAvgHeight = 2131363045;
        lineAvgheight = 2131363046;
        lineBtn1 = 2131363055;
        lineBtn2 = 2131363056;
        lineCameraSn = 2131363059;
        lineCancel = 2131363066;
        lineDeployName = 2131363087;
        lineDevice = 2131363091;
        lineDeviceInfo = 2131363092;
        lineEmptyCamera = 2131363104;
        lineEnvInfo = 2131363107;
        lineEnvType = 2131363109;
        lineGrassCover = 2131363123;
        lineGrassType = 2131363124;
        lineGroupTime = 2131363126;
        lineHigh = 2131363137;
        lineInfo = 2131363141;
        lineLocation = 2131363153;
        linePlan = 2131363172;
        lineRvFile = 2131363192;
        lineSetTime = 2131363194;
        lineShrubAvgHeight = 2131363198;
        lineShrubCover = 2131363199;
        lineShrubModel = 2131363200;
        lineShrubType = 2131363201;
        lineThreatFactor = 2131363229;
        lineTreeDensity = 2131363241;
        lineTreeModel = 2131363245;
        lineTreeType = 2131363247;
        lineVegetationType = 2131363263;
        lineWaterDistance = 2131363266;
        lineWaterType = 2131363267;
        line_habitat = 2131363277;
        llAddFile = 2131363290;
        llConnect = 2131363307;
        ll_1 = 2131363398;
        ll_2 = 2131363399;
        ll_3 = 2131363400;
        ll_4 = 2131363401;
        ll_5 = 2131363402;
        ll_add_camera = 2131363404;
        ll_back = 2131363405;
        ll_btn_back = 2131363409;
        ll_btn_comment = 2131363410;
        ll_btn_container = 2131363411;
        ll_btn_i_comment = 2131363413;
        ll_btn_mine = 2131363414;
        ll_btn_other = 2131363415;
        ll_btn_pass = 2131363416;
        ll_btn_reject = 2131363417;
        ll_btn_undo = 2131363418;
        ll_cascade_title = 2131363419;
        ll_content = 2131363423;
        ll_relation_record = 2131363435;
        ll_relation_record_container = 2131363436;
        ll_remark = 2131363437;
        ll_reuse = 2131363438;
        ll_title_container = 2131363445;
        location_value_line = 2131363465;
        map_view = 2131363478;
        model_value_line = 2131363524;
        mrb_view_5 = 2131363593;
        mrb_view_9 = 2131363594;
        multi_choice_group = 2131363618;
        name_value_line = 2131363623;
        num = 2131363649;
        ok = 2131363655;
        progressIndicator = 2131363711;
        progress_horizontal = 2131363714;
        recycleLine = 2131363785;
        remark_line = 2131363795;
        required_habitat = 2131363802;
        required_location = 2131363803;
        required_name = 2131363804;
        rootView = 2131363830;
        rvFile = 2131363852;
        rvImage = 2131363857;
        rvPlan = 2131363866;
        rvRecord = 2131363871;
        rvRequest = 2131363875;
        rvRequestLine = 2131363876;
        rv_camera = 2131363895;
        rv_devices = 2131363897;
        rv_habitat_record = 2131363899;
        rv_images = 2131363901;
        rv_process_state = 2131363908;
        rv_relation_record = 2131363909;
        rv_single_choice = 2131363912;
        rv_up_file = 2131363918;
        rv_up_img = 2131363919;
        rv_user_select = 2131363920;
        sampleIntervalline = 2131363921;
        scrollView = 2131363934;
        single_select_group = 2131363985;
        sn_value_line = 2131363991;
        swEmptyCamera = 2131364068;
        sw_recycle = 2131364086;
        time_value_line = 2131364148;
        // title gets 2131364150 here. Any code that reads R$id.title sees this value only after
        // this line has run during class initialization.
        title = 2131364150;
        toolbar_right_icon = 2131364163;
        top = 2131364170;
        topDivider = 2131364173;
        tvAddPlan = 2131364216;
        tvAltLabel = 2131364246;
        tvAvgheight = 2131364280;
        tvAvgheightLabel = 2131364281;
        tvBasic = 2131364285;
        tvBtn = 2131364314;
        tvBtnDivider = 2131364315;
        tvCameraSn = 2131364326;
        tvCameraSnLabel = 2131364327;
        tvCameraUploadFileResult = 2131364329;
        tvCancel = 2131364339;
        tvConnectHint = 2131364398;
        tvConnectResult = 2131364399;
        tvConnectSn = 2131364400;
        tvDate = 2131364437;
        tvDateLabel = 2131364438;
        tvDbh1 = 2131364443;
        tvDbh1Label = 2131364444;
        tvDbh2 = 2131364445;
        tvDbh2Label = 2131364446;
        tvDbh3 = 2131364447;
        tvDbh3Label = 2131364448;
        tvDbh4 = 2131364449;
        tvDbh4Label = 2131364450;
        tvDbh5 = 2131364451;
        tvDbh5Label = 2131364452;
        tvDel = 2131364456;
        tvDeploy = 2131364457;
        tvDeployDate = 2131364458;
        tvDeployDateLabel = 2131364459;
        tvDeployInfo = 2131364460;
        tvDeployNameCode = 2131364461;
        tvDeployNameLabel = 2131364462;
        tvDeployRequest = 2131364463;
        tvDeployUser = 2131364465;
        tvDeployUserLabel = 2131364466;
        tvDevice = 2131364479;
        tvDeviceInfo = 2131364482;
        tvDeviceLabel = 2131364483;
        tvDownloadResult = 2131364510;
        tvEdit = 2131364524;
        tvEmptyCameraSwitchLabel = 2131364530;
        tvEnvInfo = 2131364540;
        tvEnvThreatFactor = 2131364544;
        tvEnvThreatFactorLabel = 2131364545;
        tvEnvType = 2131364546;
        tvEnvTypeLabel = 2131364547;
        tvErr = 2131364548;
        tvFilterTitle = 2131364583;
        tvGrassCover = 2131364636;
        tvGrassCoverLabel = 2131364637;
        tvGrassModel = 2131364638;
        tvGrassModelLabel = 2131364639;
        tvGrassType = 2131364640;
        tvGrassTypeLabel = 2131364641;
        tvGroupHintLabel = 2131364647;
        tvGroupTimeLabel = 2131364649;
        tvHighLabel = 2131364672;
        tvImage = 2131364690;
        tvImageHint = 2131364692;
        tvImageRequest = 2131364696;
        tvImageRequestHint = 2131364697;
        tvImageRequestLine = 2131364698;
        tvInstallRequest = 2131364710;
        tvInstallRequestLabel = 2131364711;
        tvLocation = 2131364761;
        tvLocationBottom = 2131364763;
        tvLocationLabel = 2131364764;
        tvModel = 2131364814;
        tvModelLabel = 2131364815;
        tvName = 2131364824;
        tvPlanLabel = 2131364891;
        tvRecycle = 2131364978;
        tvRecycleDevice = 2131364981;
        tvRecycleInfo = 2131364982;
        tvRecycleRemark = 2131364983;
        tvRecycleRemarkLabel = 2131364984;
        tvRecycleStatus = 2131364985;
        tvRecycleStatusLabel = 2131364986;
        tvRecycleTime = 2131364987;
        tvRecycleTimeHint = 2131364988;
        tvRecycleTimeLabel = 2131364989;
        tvRelTask = 2131365005;
        tvRelTaskLabel = 2131365006;
        tvRemark = 2131365012;
        tvRemarkLabel = 2131365014;
        tvRemarkLabelLine = 2131365016;
        tvRemarkLine = 2131365017;
        tvSampleDuration = 2131365058;
        tvSampleInterval = 2131365059;
        tvSampleIntervalLabel = 2131365060;
        tvSamplingDuration = 2131365063;
        tvSamplingDurationLabel = 2131365064;
        tvSearch = 2131365068;
        tvSetTime = 2131365079;
        tvSetTimeLabel = 2131365080;
        tvShrubAvgHeight = 2131365091;
        tvShrubAvgHeightLabel = 2131365092;
        tvShrubCover = 2131365093;
        tvShrubCoverLabel = 2131365094;
        tvShrubModel = 2131365095;
        tvShrubModelLabel = 2131365096;
        tvShrubType = 2131365097;
        tvShrubTypeLabel = 2131365098;
        tvSize = 2131365112;
        tvSn = 2131365125;
        tvSnLabel = 2131365126;
        tvSpeed = 2131365161;
        tvState = 2131365173;
        tvStatus = 2131365178;
        tvStatusLabel = 2131365179;
        tvStutas = 2131365180;
        tvTopDes = 2131365259;
        tvTopTitle = 2131365260;
        tvTreeDbh = 2131365278;
        tvTreeDbhLabel = 2131365279;
        tvTreeDensity = 2131365280;
        tvTreeDensityLabel = 2131365281;
        tvTreeModel = 2131365287;
        tvTreeModelLabel = 2131365288;
        tvTreeType = 2131365292;
        tvTreeTypeLabel = 2131365293;
        tvVegetationType = 2131365352;
        tvVegetationTypeLabel = 2131365353;
        tvWaitTime = 2131365392;
        tvWaterDistance = 2131365393;
        tvWaterDistanceLabel = 2131365394;
        tvWaterType = 2131365395;
        tvWaterTypeLabel = 2131365396;
        tvWorkTime = 2131365421;
        tvWorkTimeLabel = 2131365422;
        tv_acquisition_hint = 2131365429;
        tv_acquisition_value = 2131365430;
        tv_add_habitat = 2131365431;
        tv_altitude_hint = 2131365433;
        tv_angle_hint = 2131365434;
        tv_angle_value = 2131365435;
        tv_attractant_hint = 2131365438;
        tv_attractant_value = 2131365439;
        tv_back = 2131365444;
        tv_back_hint = 2131365445;
        tv_back_value = 2131365446;
        tv_bn_hint = 2131365447;
        tv_bn_value = 2131365448;
        tv_btm = 2131365449;
        tv_btn = 2131365450;
        tv_camera_angle_hint = 2131365452;
        tv_camera_angle_value = 2131365453;
        tv_camera_height_hint = 2131365454;
        tv_camera_height_value = 2131365455;
        tv_camera_hint = 2131365456;
        tv_camera_interval_hint = 2131365457;
        tv_camera_title = 2131365458;
        tv_camera_value = 2131365459;
        tv_cancel = 2131365460;
        tv_cc_hint = 2131365461;
        tv_cc_value = 2131365462;
        tv_center = 2131365463;
        tv_comment = 2131365469;
        tv_confirm = 2131365470;
        tv_datetime = 2131365479;
        tv_del = 2131365480;
        tv_deploy_title = 2131365483;
        tv_desc = 2131365484;
        tv_dev_info_title = 2131365486;
        tv_device_hint = 2131365487;
        tv_device_value = 2131365488;
        tv_distance_desc = 2131365490;
        tv_duration = 2131365492;
        tv_edit = 2131365494;
        tv_err_hint = 2131365498;
        tv_err_reason_hint = 2131365499;
        tv_err_reason_value = 2131365500;
        tv_feature_hint = 2131365501;
        tv_feature_value = 2131365502;
        tv_field_name = 2131365504;
        tv_file_btn = 2131365505;
        tv_file_hint = 2131365507;
        tv_habitat_form = 2131365512;
        tv_habitat_hint = 2131365513;
        tv_habitat_info = 2131365514;
        tv_habitat_title = 2131365515;
        tv_habitat_title_cls = 2131365516;
        tv_habitat_value = 2131365517;
        tv_height_hint = 2131365519;
        tv_height_value = 2131365520;
        tv_i_comment = 2131365522;
        tv_img_hint = 2131365524;
        tv_info = 2131365526;
        tv_install_hint = 2131365527;
        tv_install_remark = 2131365528;
        tv_install_remark_label = 2131365529;
        tv_install_value = 2131365530;
        tv_left = 2131365534;
        tv_location = 2131365535;
        tv_location_hint = 2131365536;
        tv_location_value = 2131365537;
        tv_model_hint = 2131365547;
        tv_model_name_hint = 2131365548;
        tv_model_name_value = 2131365549;
        tv_model_value = 2131365550;
        tv_name = 2131365552;
        tv_name_hint = 2131365553;
        tv_name_value = 2131365554;
        tv_ok = 2131365556;
        tv_pass = 2131365560;
        tv_process_state = 2131365565;
        tv_purchase_batch_hint = 2131365570;
        tv_purchase_batch_value = 2131365571;
        tv_recycle_bad_reason = 2131365574;
        tv_recycle_bad_reason_hint = 2131365575;
        tv_recycle_camera = 2131365576;
        tv_recycle_time = 2131365577;
        tv_recycle_time_hint = 2131365578;
        tv_reject = 2131365579;
        tv_reject_hint = 2131365580;
        tv_relation_record = 2131365581;
        tv_remark = 2131365582;
        tv_remark_hint = 2131365583;
        tv_remark_value = 2131365584;
        tv_report_type = 2131365585;
        tv_reset = 2131365586;
        tv_reuse_hint = 2131365588;
        tv_right = 2131365589;
        tv_sn = 2131365599;
        tv_sn_hint = 2131365600;
        tv_sn_value = 2131365601;
        tv_start_comment = 2131365604;
        tv_state_hint = 2131365608;
        tv_state_value = 2131365609;
        tv_submit = 2131365610;
        tv_tab_layout_item = 2131365612;
        tv_text = 2131365620;
        tv_time_hint = 2131365623;
        tv_time_value = 2131365624;
        tv_tips = 2131365625;
        tv_title = 2131365626;
        tv_title1 = 2131365627;
        tv_title2 = 2131365628;
        tv_title3 = 2131365629;
        tv_title_hint = 2131365630;
        tv_type_hint = 2131365644;
        tv_type_select = 2131365645;
        tv_type_value = 2131365646;
        tv_undo = 2131365647;
        tv_usr_name = 2131365652;
        v_divider = 2131365686;
        viewBg = 2131365697;
        view_divider = 2131365712;
        // The last assignment of the static initializer. Once it completes, every blank final in
        // the class holds its value and the class counts as initialized.
        workTimeline = 2131365742;
    }

    /**
     * The private constructor blocks instantiation from outside the class. Together with the final
     * modifier it leaves the static fields as the only way this class is used.
     */
    private R$id() {
    }
}
