package tr.com.sytavex.grooz.vpnapp;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771999;

        private anim() {
        }
    }

    public static final class attr {
        public static final int hideDivider = 2130969131;
        public static final int pulse_color = 2130969521;
        public static final int pulse_count = 2130969522;
        public static final int pulse_duration = 2130969523;
        public static final int pulse_interpolator = 2130969524;
        public static final int pulse_maxScale = 2130969525;
        public static final int pulse_repeat = 2130969526;
        public static final int pulse_startFromScratch = 2130969527;
        public static final int serverCountry = 2130969571;
        public static final int serverDetail = 2130969572;
        public static final int serverFlagRes = 2130969573;
        public static final int serverIsPremium = 2130969574;
        public static final int serverPing = 2130969575;
        public static final int serverStrength = 2130969576;
        public static final int serverStrengthVisible = 2130969577;
        public static final int settingIcon = 2130969579;
        public static final int settingLabel = 2130969580;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099713;
        public static final int black_light = 2131099714;
        public static final int custom_purchase_selector = 2131099760;
        public static final int custom_purchase_text_selector = 2131099761;
        public static final int green_100 = 2131099811;
        public static final int green_200 = 2131099812;
        public static final int green_300 = 2131099813;
        public static final int green_400 = 2131099814;
        public static final int home_anim_color = 2131099817;
        public static final int ic_launcher_background = 2131099818;
        public static final int main_greys_100 = 2131100137;
        public static final int main_greys_20 = 2131100138;
        public static final int main_greys_40 = 2131100139;
        public static final int strenght_green = 2131100377;
        public static final int strenght_orange = 2131100378;
        public static final int strenght_red = 2131100379;
        public static final int white = 2131100449;

        private color() {
        }
    }

    public static final class drawable {
        public static final int gradiant_server_bg = 2131231026;
        public static final int ic_auth_illustration = 2131231027;
        public static final int ic_connection_stop = 2131231030;
        public static final int ic_connection_wait = 2131231031;
        public static final int ic_download = 2131231033;
        public static final int ic_exit = 2131231034;
        public static final int ic_facebook = 2131231035;
        public static final int ic_google = 2131231036;
        public static final int ic_home_alarm = 2131231037;
        public static final int ic_home_earth = 2131231038;
        public static final int ic_home_gradient = 2131231039;
        public static final int ic_home_map = 2131231040;
        public static final int ic_home_map_active = 2131231041;
        public static final int ic_home_poweron = 2131231042;
        public static final int ic_home_premium_badge = 2131231043;
        public static final int ic_home_premium_badge_light = 2131231044;
        public static final int ic_home_start_bg = 2131231045;
        public static final int ic_launcher_background = 2131231047;
        public static final int ic_launcher_foreground = 2131231048;
        public static final int ic_logo = 2131231049;
        public static final int ic_navigate_server = 2131231074;
        public static final int ic_premium_star = 2131231075;
        public static final int ic_purchase_24 = 2131231076;
        public static final int ic_purchase_big_logo = 2131231077;
        public static final int ic_purchase_camera = 2131231078;
        public static final int ic_purchase_check = 2131231079;
        public static final int ic_purchase_map = 2131231080;
        public static final int ic_purchase_time = 2131231081;
        public static final int ic_purchase_valid = 2131231082;
        public static final int ic_rate_us_img_okey = 2131231084;
        public static final int ic_secured = 2131231086;
        public static final int ic_settings = 2131231087;
        public static final int ic_settings_account = 2131231088;
        public static final int ic_settings_account_type = 2131231089;
        public static final int ic_settings_arrow = 2131231090;
        public static final int ic_settings_killswitch = 2131231091;
        public static final int ic_settings_privacy = 2131231092;
        public static final int ic_settings_protocol = 2131231093;
        public static final int ic_settings_subs = 2131231094;
        public static final int ic_settings_support = 2131231095;
        public static final int ic_shimmer_server = 2131231096;
        public static final int ic_support_mail = 2131231102;
        public static final int ic_thank_you = 2131231103;
        public static final int ic_timer_close = 2131231104;
        public static final int ic_unsecured = 2131231105;
        public static final int ic_upload = 2131231106;
        public static final int shape_360_rectangle = 2131231289;
        public static final int shape_circle = 2131231290;
        public static final int shape_circle_selected = 2131231291;
        public static final int shape_circle_unselected = 2131231292;
        public static final int shape_get_more_time = 2131231293;
        public static final int shape_gradient_logo = 2131231294;
        public static final int shape_home_status_bg = 2131231295;
        public static final int shape_purchase_border = 2131231296;
        public static final int test_germany_flag = 2131231298;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter_bold = 2131296256;
        public static final int inter_medium = 2131296257;
        public static final int inter_regular = 2131296258;
        public static final int inter_semibold = 2131296259;
        public static final int poppins_regular = 2131296260;
        public static final int poppins_semibold = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static final int Accelerate = 2131361793;
        public static final int AccelerateDecelerate = 2131361794;
        public static final int Decelerate = 2131361799;
        public static final int Linear = 2131361802;
        public static final int action_extraTimeBottomSheet_to_navigation_purchase = 2131361862;
        public static final int action_navigation_home_to_extraTimeBottomSheet = 2131361869;
        public static final int action_navigation_home_to_navigation_purchase = 2131361870;
        public static final int action_navigation_home_to_navigation_settings = 2131361871;
        public static final int action_navigation_home_to_serversFragment = 2131361872;
        public static final int action_navigation_settings_to_loginFragment = 2131361873;
        public static final int action_navigation_settings_to_navigation_purchase = 2131361874;
        public static final int action_serverListFragment_to_navigation_purchase = 2131361875;
        public static final int action_splashFragment_to_navigation_home = 2131361877;
        public static final int annualButton = 2131361943;
        public static final int annualPlanIcon = 2131361944;
        public static final int annualPlanPrice = 2131361945;
        public static final int annualPlanSub = 2131361946;
        public static final int appCompatImageView = 2131361949;
        public static final int appCompatImageView2 = 2131361950;
        public static final int appCompatImageView3 = 2131361951;
        public static final int arcBackground = 2131361971;
        public static final int arrowForward = 2131361972;
        public static final int backButton = 2131361981;
        public static final int benefits0 = 2131361990;
        public static final int benefits1 = 2131361991;
        public static final int benefits2 = 2131361992;
        public static final int benefits3 = 2131361993;
        public static final int btnLoadAd = 2131362009;
        public static final int closeButton = 2131362039;
        public static final int connectBtn = 2131362055;
        public static final int connectLayout = 2131362056;
        public static final int connectionProgress = 2131362057;
        public static final int connectionStatus = 2131362058;
        public static final int container = 2131362060;
        public static final int dismissButton = 2131362096;
        public static final int divider = 2131362098;
        public static final int dividerLeft = 2131362099;
        public static final int dividerLine = 2131362100;
        public static final int dividerRight = 2131362101;
        public static final int dividerText = 2131362102;
        public static final int downloadLabel = 2131362103;
        public static final int downloadText = 2131362104;
        public static final int endIcon = 2131362125;
        public static final int endText = 2131362126;
        public static final int errorMessage = 2131362131;
        public static final int extraTimeBottomSheet = 2131362142;
        public static final int guideline = 2131362172;
        public static final int guideline1 = 2131362173;
        public static final int imageUrl = 2131362188;
        public static final int imgOkey = 2131362192;
        public static final int imgRateUs = 2131362193;
        public static final int isPremium = 2131362208;
        public static final int loginFacebook = 2131362229;
        public static final int loginFooter = 2131362230;
        public static final int loginFragment = 2131362231;
        public static final int loginGoogle = 2131362232;
        public static final int loginIllustration = 2131362233;
        public static final int low = 2131362235;
        public static final int mapView = 2131362237;
        public static final int medium = 2131362420;
        public static final int mobile_navigation = 2131362425;
        public static final int monthlyButton = 2131362432;
        public static final int monthlyPlanIcon = 2131362433;
        public static final int monthlyPlanPrice = 2131362434;
        public static final int monthlyPlanSub = 2131362435;
        public static final int moreTimeButton = 2131362436;
        public static final int nav_host_fragment_activity_main = 2131362470;
        public static final int navigation_home = 2131362479;
        public static final int navigation_purchase = 2131362480;
        public static final int navigation_settings = 2131362481;
        public static final int pageContent = 2131362507;
        public static final int pageTitle = 2131362508;
        public static final int premiumNetworkLayer = 2131362524;
        public static final int progress = 2131362525;
        public static final int progressButton = 2131362526;
        public static final int purchaseButton = 2131362534;
        public static final int ratingBar = 2131362537;
        public static final int remainTimeText = 2131362542;
        public static final int restorePurchase = 2131362545;
        public static final int reusableIcon = 2131362546;
        public static final int reusableNegative = 2131362547;
        public static final int reusablePositive = 2131362548;
        public static final int reusableSubtitle = 2131362549;
        public static final int reusableTitle = 2131362550;
        public static final int runningGroup = 2131362565;
        public static final int serverDetail = 2131362590;
        public static final int serverFlag = 2131362591;
        public static final int serverInfo = 2131362592;
        public static final int serverInfoCard = 2131362593;
        public static final int serverList = 2131362594;
        public static final int serverListFragment = 2131362595;
        public static final int serverName = 2131362596;
        public static final int serverPing = 2131362597;
        public static final int settingsButton = 2131362598;
        public static final int settingsIcon = 2131362599;
        public static final int settingsIdentity = 2131362600;
        public static final int settingsPrivacy = 2131362601;
        public static final int settingsRateUs = 2131362602;
        public static final int settingsSubsType = 2131362603;
        public static final int settingsSupport = 2131362604;
        public static final int settingsTerms = 2131362605;
        public static final int settingsText = 2131362606;
        public static final int signInButton = 2131362616;
        public static final int signalVpn = 2131362617;
        public static final int skipForNow = 2131362620;
        public static final int splashFragment = 2131362637;
        public static final int strong = 2131362658;
        public static final int switcherAdLayout = 2131362663;
        public static final int text1 = 2131362683;
        public static final int text2 = 2131362684;
        public static final int text3 = 2131362685;
        public static final int text4 = 2131362686;
        public static final int text5 = 2131362687;
        public static final int textCard = 2131362688;
        public static final int textView = 2131362694;
        public static final int textView2 = 2131362695;
        public static final int textView3 = 2131362696;
        public static final int textView5 = 2131362697;
        public static final int timeText = 2131362710;
        public static final int title = 2131362711;
        public static final int txtDescriptionRateUs = 2131363003;
        public static final int txtNoThanks = 2131363004;
        public static final int txtRateUs = 2131363005;
        public static final int txtThankYou = 2131363006;
        public static final int upgradeToPurchase = 2131363012;
        public static final int uploadLabel = 2131363013;
        public static final int uploadText = 2131363014;
        public static final int vpnDuration = 2131363028;
        public static final int watchAdsButton = 2131363030;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558429;
        public static final int dialog_extra_time = 2131558469;
        public static final int dialog_simple = 2131558470;
        public static final int fragment_home = 2131558472;
        public static final int fragment_login = 2131558473;
        public static final int fragment_purchase = 2131558474;
        public static final int fragment_server_list = 2131558475;
        public static final int fragment_settings = 2131558476;
        public static final int fragment_splash = 2131558477;
        public static final int item_servers = 2131558479;
        public static final int layout_custom_dialog_rate_us = 2131558481;
        public static final int layout_item_settings = 2131558482;
        public static final int layout_server_info = 2131558483;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int loading = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static final int _00_00_00 = 2131951618;
        public static final int _7_24_priority_test = 2131951619;
        public static final int access_all_videos_and_sites = 2131951668;
        public static final int account = 2131951669;
        public static final int ad_free = 2131951671;
        public static final int annualy = 2131951747;
        public static final int app_name = 2131951749;
        public static final int basic_plan = 2131951774;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951828;
        public static final int connected = 2131951879;
        public static final int connecting = 2131951880;
        public static final int continue_text = 2131951886;
        public static final int continue_with_facebook = 2131951887;
        public static final int continue_with_google = 2131951888;
        public static final int default_web_client_id = 2131951923;
        public static final int disconnect = 2131951933;
        public static final int disconnect_dialog = 2131951934;
        public static final int do_you_like_grooz_vpn = 2131951941;
        public static final int download = 2131951943;
        public static final int earn = 2131951965;
        public static final int earn_extra_time = 2131951966;
        public static final int error_network_connection = 2131951981;
        public static final int error_socket_time_out = 2131951985;
        public static final int error_unknown = 2131951986;
        public static final int extra_time_earned = 2131951992;
        public static final int facebook_app_id = 2131951996;
        public static final int facebook_client_token = 2131951997;
        public static final int fast_and_quata_free_connection = 2131952029;
        public static final int fb_login_protocol_scheme = 2131952030;
        public static final int gcm_defaultSenderId = 2131952042;
        public static final int get_free_extra_time = 2131952046;
        public static final int get_more_time = 2131952047;
        public static final int google_api_key = 2131952049;
        public static final int google_app_id = 2131952050;
        public static final int google_crash_reporting_api_key = 2131952051;
        public static final int google_storage_bucket = 2131952052;
        public static final int grooz = 2131952054;
        public static final int groozvpn_premium = 2131952055;
        public static final int identity = 2131952062;
        public static final int login_error_msg = 2131952120;
        public static final int login_footer = 2131952121;
        public static final int login_footer_terms = 2131952122;
        public static final int login_subtitle = 2131952124;
        public static final int login_success_msg = 2131952125;
        public static final int login_title = 2131952126;
        public static final int minute = 2131952202;
        public static final int monthly = 2131952207;
        public static final int no_ads_found = 2131952254;
        public static final int no_connection = 2131952259;
        public static final int no_item_selected = 2131952264;
        public static final int okay = 2131952287;
        public static final int or = 2131952303;
        public static final int other = 2131952305;
        public static final int package_type = 2131952309;
        public static final int premium = 2131952327;
        public static final int premium_plan = 2131952328;
        public static final int privacy_policy = 2131952329;
        public static final int project_id = 2131952334;
        public static final int protecting_your_personal_privacy_and_ensuring_your_security_is_our_priority = 2131952336;
        public static final int purchase = 2131952342;
        public static final int rate_us = 2131952355;
        public static final int rate_us_desciription = 2131952356;
        public static final int rate_us_no_thank_you = 2131952357;
        public static final int rate_us_no_thanks = 2131952358;
        public static final int remaining_time = 2131952363;
        public static final int restore_purchase = 2131952378;
        public static final int running_out_desc = 2131952389;
        public static final int running_out_title = 2131952390;
        public static final int servers = 2131952418;
        public static final int settings = 2131952425;
        public static final int sign_in_to_grooz = 2131952434;
        public static final int skip_for_now = 2131952437;
        public static final int subs_not_found = 2131952472;
        public static final int subs_restore = 2131952473;
        public static final int subscription = 2131952474;
        public static final int support = 2131952476;
        public static final int ten_locations = 2131952480;
        public static final int upgrade_to_premium_now = 2131952647;
        public static final int upload = 2131952648;
        public static final int watch_ads = 2131952682;
        public static final int you_can_keep_using_grooz_vpn_for_free_by_watching_advertisements = 2131952686;
        public static final int you_re_not_premium = 2131952687;

        private string() {
        }
    }

    public static final class style {
        public static final int Body2 = 2132017456;
        public static final int Body3 = 2132017457;
        public static final int Body4 = 2132017458;
        public static final int Bold_16 = 2132017459;
        public static final int Button = 2132017460;
        public static final int H1 = 2132017466;
        public static final int H2 = 2132017467;
        public static final int H3 = 2132017468;
        public static final int Medium_24 = 2132017490;
        public static final int Medium_64 = 2132017491;
        public static final int PurchaseButton = 2132017520;
        public static final int PurchaseChip = 2132017521;
        public static final int RatingBar = 2132017522;
        public static final int Regular_16 = 2132017523;
        public static final int ShapeAppearanceOverlay_App_circleImageView50P = 2132017571;
        public static final int Subheading = 2132017594;
        public static final int Theme_Dialog = 2132017939;
        public static final int Theme_GroozVpn = 2132017763;
        public static final int home_button = 2132018319;
        public static final int inter_semibold = 2132018320;
        public static final int login_button = 2132018321;
        public static final int login_button_text = 2132018322;
        public static final int poppings_semibold = 2132018328;
        public static final int setting_purchase_button = 2132018330;

        private style() {
        }
    }

    public static final class styleable {
        public static final int PulseLayout_pulse_color = 0;
        public static final int PulseLayout_pulse_count = 1;
        public static final int PulseLayout_pulse_duration = 2;
        public static final int PulseLayout_pulse_interpolator = 3;
        public static final int PulseLayout_pulse_maxScale = 4;
        public static final int PulseLayout_pulse_repeat = 5;
        public static final int PulseLayout_pulse_startFromScratch = 6;
        public static final int ServerInfo_serverCountry = 0;
        public static final int ServerInfo_serverDetail = 1;
        public static final int ServerInfo_serverFlagRes = 2;
        public static final int ServerInfo_serverIsPremium = 3;
        public static final int ServerInfo_serverPing = 4;
        public static final int ServerInfo_serverStrength = 5;
        public static final int ServerInfo_serverStrengthVisible = 6;
        public static final int SettingsItem_hideDivider = 0;
        public static final int SettingsItem_settingIcon = 1;
        public static final int SettingsItem_settingLabel = 2;
        public static final int[] PulseLayout = {2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527};
        public static final int[] ServerInfo = {2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577};
        public static final int[] SettingsItem = {2130969131, 2130969579, 2130969580};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int applovin_network_security_config = 2132148226;
        public static final int backup_rules = 2132148227;
        public static final int data_extraction_rules = 2132148228;
        public static final int remote_config_defaults = 2132148230;

        private xml() {
        }
    }
}
