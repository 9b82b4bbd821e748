package com.draverio.applock;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int shake_anim = 2130771993;
        public static int shake_interpolator = 2130771994;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int buttonDrawableBackground = 2131034156;
        public static int buttonDrawableStroke = 2131034157;
        public static int colorAccent = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int gallaryButtonDrawableBackground = 2131034184;
        public static int gallaryButtonDrawableStroke = 2131034185;
        public static int mainTextColor = 2131034188;
        public static int mainTextShadowColor = 2131034189;
        public static int settingTouchCircleBackground = 2131034218;
        public static int settingTouchCircleStroke = 2131034219;
        public static int settingTouchCircleText = 2131034220;
        public static int white = 2131034229;
    }

    public static final class dimen {
        private dimen() {}

        public static int CircleButtonMargin = 2131099648;
        public static int CircleButtonSize = 2131099649;
        public static int LongButtonHeight = 2131099650;
        public static int buttonDrawableRadius = 2131099734;
        public static int buttonDrawableStroke = 2131099735;
        public static int eight_dp = 2131099745;
        public static int eighteen_dp = 2131099746;
        public static int eighty_dp = 2131099747;
        public static int eleven_dp = 2131099748;
        public static int fifteen_dp = 2131099752;
        public static int fifty_dp = 2131099753;
        public static int fifty_four_dp = 2131099754;
        public static int fifty_two_dp = 2131099755;
        public static int five_dp = 2131099756;
        public static int fourty_dp = 2131099757;
        public static int fourty_eight_dp = 2131099758;
        public static int fourty_five_dp = 2131099759;
        public static int mainButtonHeight = 2131099770;
        public static int mainButtonMargin = 2131099771;
        public static int mainButtonMarginBottom = 2131099772;
        public static int mainButtonMarginReset = 2131099773;
        public static int mainButtonMarginRight = 2131099774;
        public static int mainLongButtonWidth = 2131099775;
        public static int mainTextShadowDx = 2131099776;
        public static int mainTextShadowDy = 2131099777;
        public static int mainTextShadowRadius = 2131099778;
        public static int nineteen_dp = 2131099779;
        public static int one_dp = 2131099795;
        public static int one_hundred_dp = 2131099796;
        public static int one_hundred_fifty_five_dp = 2131099797;
        public static int one_hundred_fifty_twenty_dp = 2131099798;
        public static int one_hundred_fourty_five_dp = 2131099799;
        public static int settingLongButtonPadding = 2131099800;
        public static int settingLongButtonWidth = 2131099801;
        public static int seventeen_dp = 2131099802;
        public static int seventy_dp = 2131099803;
        public static int seventy_five_dp = 2131099804;
        public static int six_dp = 2131099805;
        public static int sixty_dp = 2131099806;
        public static int ten_dp = 2131099807;
        public static int thirteen_dp = 2131099808;
        public static int thirty_dp = 2131099809;
        public static int thirty_six_dp = 2131099810;
        public static int thirty_two_dp = 2131099811;
        public static int three_dp = 2131099812;
        public static int twelve_dp = 2131099821;
        public static int twenty_dp = 2131099822;
        public static int twenty_eight_dp = 2131099823;
        public static int twenty_five_dp = 2131099824;
        public static int twenty_four_dp = 2131099825;
        public static int twenty_two_dp = 2131099826;
        public static int two_dp = 2131099827;
        public static int two_hundred_fifty_dp = 2131099828;
        public static int two_hundred_thirty_dp = 2131099829;
    }

    public static final class drawable {
        private drawable() {}

        public static int addphoto = 2131165263;
        public static int app_lock = 2131165266;
        public static int app_lock_item_background = 2131165267;
        public static int back_tryangle = 2131165268;
        public static int background_with_shadow = 2131165269;
        public static int box_border_red = 2131165270;
        public static int box_border_red_thin = 2131165271;
        public static int btn_app_lock = 2131165272;
        public static int btn_app_unlock = 2131165273;
        public static int btn_close = 2131165278;
        public static int bubble_type2 = 2131165283;
        public static int button_background = 2131165284;
        public static int button_background2 = 2131165285;
        public static int button_circle_background = 2131165286;
        public static int defaultfullphoto01 = 2131165306;
        public static int defaultfullphoto02 = 2131165307;
        public static int defaultfullphoto03 = 2131165308;
        public static int defaultfullphoto04 = 2131165309;
        public static int defaultphoto01 = 2131165310;
        public static int defaultphoto02 = 2131165311;
        public static int defaultphoto03 = 2131165312;
        public static int defaultphoto04 = 2131165313;
        public static int delete_ad = 2131165314;
        public static int delete_left = 2131165315;
        public static int delete_x = 2131165316;
        public static int edittext_border = 2131165317;
        public static int ghost = 2131165318;
        public static int ic_ok = 2131165329;
        public static int icon01 = 2131165332;
        public static int icon02 = 2131165333;
        public static int icon03 = 2131165334;
        public static int icon04 = 2131165335;
        public static int icon05 = 2131165336;
        public static int icon06 = 2131165337;
        public static int icon_list = 2131165338;
        public static int info_border = 2131165339;
        public static int intro01 = 2131165340;
        public static int intro02 = 2131165341;
        public static int intro03 = 2131165342;
        public static int intro04 = 2131165343;
        public static int intro05 = 2131165344;
        public static int intro06 = 2131165345;
        public static int intro07 = 2131165346;
        public static int intro08 = 2131165347;
        public static int intro09 = 2131165348;
        public static int intro10 = 2131165349;
        public static int login_pad_circle = 2131165350;
        public static int login_pad_circle_normal = 2131165351;
        public static int login_pad_circle_pressed = 2131165352;
        public static int myphoto = 2131165353;
        public static int myphoto01 = 2131165354;
        public static int myphoto02 = 2131165355;
        public static int myphoto03 = 2131165356;
        public static int myphoto04 = 2131165357;
        public static int myphoto05 = 2131165358;
        public static int pincode_circle = 2131165372;
        public static int pincode_circle2 = 2131165373;
        public static int pincode_circle_button = 2131165374;
        public static int rounded_corner_background = 2131165375;
        public static int rounded_corner_border = 2131165376;
        public static int screen_ok = 2131165377;
        public static int tren = 2131165381;
    }

    public static final class id {
        private id() {}

        public static int activity_login_access_code = 2131230789;
        public static int activity_login_pad_table_layout = 2131230790;
        public static int app_icon = 2131230802;
        public static int app_list = 2131230803;
        public static int app_name = 2131230804;
        public static int balloon = 2131230811;
        public static int bottom_line = 2131230819;
        public static int btnAdblocking = 2131230829;
        public static int btnAppLock = 2131230830;
        public static int btnCancel = 2131230831;
        public static int btnChangePhoto = 2131230832;
        public static int btnExit = 2131230833;
        public static int btnPhotoChange = 2131230834;
        public static int btnReset = 2131230835;
        public static int btnSubmit = 2131230836;
        public static int btn_icon00 = 2131230837;
        public static int btn_icon01 = 2131230838;
        public static int btn_icon02 = 2131230839;
        public static int btn_icon03 = 2131230840;
        public static int btn_icon04 = 2131230841;
        public static int btn_icon05 = 2131230842;
        public static int btn_lock = 2131230843;
        public static int btn_lockscreen = 2131230844;
        public static int btn_ok = 2131230845;
        public static int btn_passcode = 2131230846;
        public static int btnlink = 2131230847;
        public static int cd_add_category_title_tv = 2131230852;
        public static int cl_lock = 2131230864;
        public static int delete_all_button = 2131230884;
        public static int delete_button = 2131230885;
        public static int editText_pincode = 2131230907;
        public static int eight_button = 2131230910;
        public static int etPinCode = 2131230912;
        public static int expireText = 2131230915;
        public static int first_line = 2131230916;
        public static int five_button = 2131230922;
        public static int four_button = 2131230926;
        public static int gallText = 2131230929;
        public static int gallTextContents = 2131230930;
        public static int gallTextTitle = 2131230931;
        public static int glBalloonLeft = 2131230932;
        public static int glBalloonRight = 2131230933;
        public static int glBalloonTop = 2131230934;
        public static int guideline = 2131230942;
        public static int guideline1 = 2131230943;
        public static int guideline2 = 2131230944;
        public static int guidelineLeft = 2131230945;
        public static int guidelinePincode = 2131230946;
        public static int guidelineRight = 2131230947;
        public static int image = 2131230964;
        public static int imageWH = 2131230965;
        public static int imageview_circle1 = 2131230966;
        public static int imageview_circle2 = 2131230967;
        public static int imageview_circle3 = 2131230968;
        public static int imageview_circle4 = 2131230969;
        public static int img_icon_list = 2131230970;
        public static int ivBalloon = 2131230978;
        public static int ivCenter11 = 2131230979;
        public static int ivCharacter = 2131230980;
        public static int ivCharacterTemp = 2131230981;
        public static int ivCharacterWhite = 2131230982;
        public static int layout_content = 2131230986;
        public static int layout_content_bottom_line = 2131230987;
        public static int layout_content_top_line = 2131230988;
        public static int layout_tutorial02 = 2131230989;
        public static int lockView = 2131230998;
        public static int lock_image = 2131230999;
        public static int login_text_button_layout = 2131231000;
        public static int myPhotoText = 2131231007;
        public static int nine_button = 2131231011;
        public static int one_button = 2131231025;
        public static int patent = 2131231032;
        public static int pincode = 2131231036;
        public static int pincodeRoot = 2131231037;
        public static int progress = 2131231041;
        public static int recycler = 2131231050;
        public static int seven_button = 2131231072;
        public static int six_button = 2131231080;
        public static int three_button = 2131231123;
        public static int title_01 = 2131231127;
        public static int top_layout = 2131231132;
        public static int top_line = 2131231133;
        public static int tutorial01_text01 = 2131231137;
        public static int tutorial01_text02 = 2131231138;
        public static int tutorial02_text01 = 2131231139;
        public static int tutorial02_text02 = 2131231140;
        public static int tutorial02_text03 = 2131231141;
        public static int tutorial02_text04 = 2131231142;
        public static int tutorial02_text05 = 2131231143;
        public static int tutorial03_text01 = 2131231144;
        public static int tutorial03_text02 = 2131231145;
        public static int tutorial03_text03 = 2131231146;
        public static int tutorial03_text04 = 2131231147;
        public static int tutorial04_text01 = 2131231148;
        public static int tutorial04_text02 = 2131231149;
        public static int tutorial04_text03 = 2131231150;
        public static int tutorial04_text04 = 2131231151;
        public static int tutorial05_text01 = 2131231152;
        public static int tutorial05_text02 = 2131231153;
        public static int tutorial05_text03 = 2131231154;
        public static int tutorial05_text04 = 2131231155;
        public static int tutorial06_text01 = 2131231156;
        public static int tutorial06_text02 = 2131231157;
        public static int tutorial07_text01 = 2131231158;
        public static int tutorial07_text02 = 2131231159;
        public static int tutorial08_text01 = 2131231160;
        public static int tutorial08_text02 = 2131231161;
        public static int tutorial08_text03 = 2131231162;
        public static int tutorial08_text04 = 2131231163;
        public static int tutorial08_text05 = 2131231164;
        public static int tutorial08_text06 = 2131231165;
        public static int tvBalloonText = 2131231166;
        public static int tvBalloonTextBottom = 2131231167;
        public static int tvBalloonTextSmall = 2131231168;
        public static int tvBalloonTextTop = 2131231169;
        public static int tvBalloonText_date = 2131231170;
        public static int tvBalloonText_delay = 2131231171;
        public static int tvBalloonText_delay_sub = 2131231172;
        public static int tvBalloonText_time = 2131231173;
        public static int tvBody = 2131231174;
        public static int tvCenter = 2131231175;
        public static int tvCntDisp = 2131231176;
        public static int tvNeedReward = 2131231177;
        public static int tvNeedUpdate = 2131231178;
        public static int tvText = 2131231179;
        public static int tvTextSub = 2131231180;
        public static int tvTitle = 2131231181;
        public static int tv_Balloon = 2131231182;
        public static int tv_passcode_intro = 2131231183;
        public static int tv_time = 2131231184;
        public static int two_button = 2131231185;
        public static int vpIntro = 2131231198;
        public static int zero_button = 2131231207;
    }

    public static final class layout {
        private layout() {}

        public static int activity_admob = 2131427356;
        public static int activity_app_lock = 2131427357;
        public static int activity_gallary = 2131427358;
        public static int activity_intro01 = 2131427359;
        public static int activity_intro02 = 2131427360;
        public static int activity_intro03 = 2131427361;
        public static int activity_intro04 = 2131427362;
        public static int activity_intro05 = 2131427363;
        public static int activity_intro06 = 2131427364;
        public static int activity_intro07 = 2131427365;
        public static int activity_intro08 = 2131427366;
        public static int activity_intro09 = 2131427367;
        public static int activity_intro10 = 2131427368;
        public static int activity_lock = 2131427369;
        public static int activity_lock_view = 2131427370;
        public static int activity_pincode = 2131427371;
        public static int activity_pincode_intro = 2131427372;
        public static int activity_setting_lock = 2131427373;
        public static int activity_splash = 2131427374;
        public static int activity_splash01 = 2131427375;
        public static int activity_splash02 = 2131427376;
        public static int activity_tutorial = 2131427377;
        public static int dialog_pincode = 2131427384;
        public static int dialog_update_info = 2131427385;
        public static int fragment_intro = 2131427386;
        public static int item_app_lock_list = 2131427389;
        public static int layout_balloon = 2131427390;
        public static int recycler_gallary = 2131427397;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class raw {
        private raw() {}

        public static int fail = 2131623938;
        public static int xylophone = 2131623940;
    }

    public static final class string {
        private string() {}

        public static int Lockscreen_expire_info = 2131689472;
        public static int Lockscreen_wrong_password = 2131689473;
        public static int ad_app_id = 2131689501;
        public static int ad_banner_id = 2131689502;
        public static int ad_inter_id = 2131689503;
        public static int ad_reward_id = 2131689504;
        public static int app_lock_message = 2131689506;
        public static int app_name = 2131689507;
        public static int gallary_info_contents = 2131689538;
        public static int gallary_my_photo = 2131689539;
        public static int gallery_change_photo = 2131689540;
        public static int gallery_free_myitem = 2131689541;
        public static int gallery_get_myitem = 2131689542;
        public static int gallery_inter_info = 2131689543;
        public static int gallery_reward_info = 2131689544;
        public static int gallery_trial_info = 2131689545;
        public static int gmail_id = 2131689546;
        public static int gmail_pwd = 2131689547;
        public static int lock_pattern_fail = 2131689553;
        public static int lock_pattern_fail_reset_1 = 2131689554;
        public static int lock_pattern_fail_reset_2 = 2131689555;
        public static int lock_pattern_fail_reset_button = 2131689556;
        public static int lock_pattern_fail_sleep_1 = 2131689557;
        public static int lock_pattern_fail_sleep_2 = 2131689558;
        public static int lockscreen_saver_info = 2131689559;
        public static int mail_body = 2131689560;
        public static int mail_title = 2131689561;
        public static int main_intro_button = 2131689562;
        public static int main_permission_m_denied = 2131689563;
        public static int main_permission_m_message = 2131689564;
        public static int main_permission_m_positive = 2131689565;
        public static int main_permission_m_title = 2131689566;
        public static int main_permission_ops_message = 2131689567;
        public static int main_permission_ops_negative = 2131689568;
        public static int main_permission_ops_positive = 2131689569;
        public static int main_permission_ops_title = 2131689570;
        public static int main_permission_overlay_message = 2131689571;
        public static int main_permission_overlay_title = 2131689572;
        public static int menu_app_button = 2131689573;
        public static int menu_gallery_button = 2131689574;
        public static int menu_server_button = 2131689575;
        public static int passcode_intro_button_pincode = 2131689589;
        public static int passcode_intro_intro_pincode = 2131689590;
        public static int passcode_new_pincode = 2131689591;
        public static int passcode_retry_pincode = 2131689592;
        public static int passcode_touchpass_button_pincode = 2131689593;
        public static int passcode_wrong_pincode = 2131689594;
        public static int pincode_dialog_body = 2131689598;
        public static int pincode_dialog_button_cancel = 2131689599;
        public static int pincode_dialog_button_submit = 2131689600;
        public static int pincode_dialog_center = 2131689601;
        public static int pincode_dialog_title = 2131689602;
        public static int pincode_diff = 2131689603;
        public static int pincode_mail_fail = 2131689604;
        public static int reward_btn_info = 2131689605;
        public static int setting_button_finish = 2131689614;
        public static int setting_button_text_ok = 2131689615;
        public static int setting_button_text_retry = 2131689616;
        public static int setting_pattern = 2131689617;
        public static int setting_pattern_24pos = 2131689618;
        public static int setting_pattern_24pos_han = 2131689619;
        public static int setting_pattern_24pos_info = 2131689620;
        public static int setting_pattern_fail_diff = 2131689621;
        public static int setting_pattern_fail_diff_han = 2131689622;
        public static int setting_pattern_fail_diff_sub = 2131689623;
        public static int setting_pattern_fail_max = 2131689624;
        public static int setting_pattern_fail_min = 2131689625;
        public static int setting_pattern_success = 2131689626;
        public static int setting_pattern_success_sub = 2131689627;
        public static int setting_pattern_try = 2131689628;
        public static int setting_pattern_try_han = 2131689629;
        public static int tutorial01_text01 = 2131689634;
        public static int tutorial01_text02 = 2131689635;
        public static int tutorial02_text01 = 2131689636;
        public static int tutorial02_text02 = 2131689637;
        public static int tutorial02_text03 = 2131689638;
        public static int tutorial02_text04 = 2131689639;
        public static int tutorial02_text05 = 2131689640;
        public static int tutorial03_text01 = 2131689641;
        public static int tutorial03_text02 = 2131689642;
        public static int tutorial03_text03 = 2131689643;
        public static int tutorial03_text04 = 2131689644;
        public static int tutorial04_text01 = 2131689645;
        public static int tutorial04_text02 = 2131689646;
        public static int tutorial04_text03 = 2131689647;
        public static int tutorial04_text04 = 2131689648;
        public static int tutorial04_text05 = 2131689649;
        public static int tutorial05_text01 = 2131689650;
        public static int tutorial05_text02 = 2131689651;
        public static int tutorial05_text03 = 2131689652;
        public static int tutorial05_text04 = 2131689653;
        public static int tutorial06_text01 = 2131689654;
        public static int tutorial06_text02 = 2131689655;
        public static int tutorial06_text03 = 2131689656;
        public static int tutorial06_text04 = 2131689657;
        public static int tutorial07_text01 = 2131689658;
        public static int tutorial07_text02 = 2131689659;
        public static int tutorial07_text03 = 2131689660;
        public static int tutorial07_text04 = 2131689661;
        public static int tutorial08_text01 = 2131689662;
        public static int tutorial08_text02 = 2131689663;
        public static int tutorial08_text03 = 2131689664;
        public static int tutorial08_text04 = 2131689665;
        public static int tutorial08_text05 = 2131689666;
        public static int tutorial08_text06 = 2131689667;
        public static int tutorial09_text01 = 2131689668;
        public static int tutorial09_text02 = 2131689669;
        public static int tutorial09_text03 = 2131689670;
        public static int tutorial10_text01 = 2131689671;
        public static int tutorial10_text02 = 2131689672;
        public static int tutorial10_text03 = 2131689673;
        public static int update_app_info = 2131689674;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131755013;
        public static int CircleButtonStyle = 2131755170;
        public static int LongButtonStyle = 2131755171;
        public static int LongButtonStyle2 = 2131755172;
        public static int Transparent = 2131755289;
    }

    public static final class xml {
        private xml() {}

        public static int device_admin = 2131886081;
        public static int remote_config_defaults = 2131886086;
    }
}
