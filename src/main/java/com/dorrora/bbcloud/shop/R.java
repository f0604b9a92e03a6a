package com.dorrora.bbcloud.shop;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {}

        /**
         * 2130903040 is 0x7f030000: package 0x7f, type 0x03, entry 0.
         */
        public static int year = 2130903040;
    }

    public static final class drawable {
        private drawable() {}

        /**
         * 2131231469 is 0x7f0802ed: type byte 0x08, entry index 0x2ed.
         */
        public static int shape_bottom_sheet_dialog = 2131231469;
        public static int shape_pros_bg = 2131231530;
        public static int shape_white_cion = 2131231548;
        public static int shop_shape_bg_notice_num = 2131231572;
    }

    /**
     * View ids for this module. The fields are static but not final, so none is a compile-time
     * constant. Each use reads the field at run time, and no field can be a switch case label, so
     * branch with if/else instead. The values rise with the names in ASCII order. Uppercase sorts
     * before underscore, so fitGame precedes fit_game. Always refer to the field rather than copying a
     * literal number.
     */
    public static final class id {
        /**
         * Holder for static fields only; never instantiated.
         */
        private id() {}

        /**
         * 2131296357 is 0x7f090065: package 0x7f, type 0x09, entry 0x65. Every value here shares the
         * 0x7f09 prefix, so a number taken from R$layout or R$drawable never equals a view id.
         */
        public static int add_new_cloud_phone = 2131296357;
        /**
         * Values skip from 2131296358 to 2131296362 because entries not listed here sit between them.
         * Never derive one id from another by adding an offset.
         */
        public static int add_new_phone = 2131296358;
        public static int agreementLayout = 2131296362;
        public static int agreementText = 2131296363;
        public static int aliPay = 2131296365;
        public static int all = 2131296367;
        public static int allRandom = 2131296368;
        public static int apkChose = 2131296376;
        public static int apkName = 2131296377;
        public static int apkRv = 2131296378;
        public static int appChose = 2131296379;
        public static int appName = 2131296381;
        public static int appRv = 2131296382;
        public static int auctionImg = 2131296390;
        public static int autDayLayout = 2131296391;
        public static int autDurationDes = 2131296392;
        public static int autInputCode = 2131296393;
        public static int autInputCodeDes = 2131296394;
        public static int autInputId = 2131296395;
        public static int autInputIdDes = 2131296396;
        public static int autLayout = 2131296397;
        public static int autTipLayout = 2131296398;
        public static int autTitle = 2131296399;
        public static int authPhoneName = 2131296400;
        public static int authTipSwitch = 2131296401;
        public static int authTipTitle = 2131296402;
        /**
         * auth_tip, authTipSwitch and authTipTitle are three separate ids. Naming styles mix in this
         * class, so match the exact spelling.
         */
        public static int auth_tip = 2131296403;
        public static int authorizationDes = 2131296404;
        public static int authorizationLayout = 2131296405;
        public static int authorizationLayoutSuccess = 2131296406;
        public static int authorizationListView = 2131296407;
        public static int authorizeImmediateAuthorization = 2131296408;
        public static int authorizeSuccessCode = 2131296409;
        public static int authorizeSuccessId = 2131296410;
        public static int authorizeTimeRemain = 2131296411;
        public static int bannerContent = 2131296439;
        public static int bannerTitle = 2131296441;
        public static int begins_guide = 2131296446;
        public static int bg_icon = 2131296453;
        public static int bit = 2131296454;
        public static int bottomText = 2131296463;
        public static int btnOk = 2131296480;
        public static int bulk_operation = 2131296488;
        public static int changeGroupName = 2131296516;
        public static int changePhoneName = 2131296518;
        public static int choose_package_title = 2131296536;
        public static int clChangePhoneInfo = 2131296539;
        public static int clPhonePackageInfo = 2131296541;
        public static int cloudApp = 2131296550;
        public static int contentNotice = 2131296579;
        public static int core = 2131296591;
        public static int countryInfo = 2131296594;
        /**
         * createNewGroup (2131296602) and create_new_group (2131296604) are distinct ids, and looking
         * up one never finds a view tagged with the other.
         */
        public static int createNewGroup = 2131296602;
        public static int createShortcut = 2131296603;
        public static int create_new_group = 2131296604;
        public static int dayPrice = 2131296624;
        public static int dayStepper = 2131296625;
        public static int des1 = 2131296637;
        public static int des2 = 2131296638;
        public static int des3 = 2131296639;
        public static int des4 = 2131296640;
        public static int desc = 2131296641;
        public static int downloadApp = 2131296667;
        public static int emptyExperienceBg = 2131296695;
        public static int emptyExperienceBtn = 2131296696;
        public static int emptyLogo = 2131296698;
        public static int emptyPhoneList = 2131296699;
        public static int emptyUseNumber = 2131296700;
        public static int emptyVideo = 2131296701;
        public static int enter = 2131296707;
        public static int errorMassage = 2131296710;
        public static int exp = 2131296724;
        public static int factoryList = 2131296732;
        /**
         * fileImage and file_image differ only in case and underscore, yet they hold different values.
         */
        public static int fileImage = 2131296742;
        public static int fileList = 2131296743;
        public static int fileName = 2131296744;
        public static int fileSize = 2131296745;
        public static int fileUpSuccess = 2131296746;
        public static int file_chose = 2131296747;
        public static int file_image = 2131296748;
        public static int file_name = 2131296749;
        /**
         * fitGame, fit_game and the three fit_game_* fields are five distinct ids. fitGame sorts first
         * because 'G' precedes '_'.
         */
        public static int fitGame = 2131296762;
        public static int fit_game = 2131296766;
        public static int fit_game_des = 2131296767;
        public static int fit_game_pop = 2131296768;
        public static int fit_game_text = 2131296769;
        public static int four = 2131296778;
        public static int freeTime = 2131296791;
        public static int free_magic_country = 2131296792;
        public static int gameDesc = 2131296804;
        public static int gameIc = 2131296806;
        /**
         * gifUserId and gifUserIdT are adjacent but separate ids.
         */
        public static int gifUserId = 2131296820;
        public static int gifUserIdT = 2131296821;
        public static int goFreeTrial = 2131296825;
        public static int goFreeTrialLayout = 2131296826;
        public static int goFreeTrialText = 2131296827;
        public static int gridRefresh = 2131296837;
        public static int gridview = 2131296838;
        public static int gridviewRecyclerView = 2131296839;
        public static int group = 2131296840;
        public static int groupDefault = 2131296841;
        public static int groupDelete = 2131296842;
        public static int groupGroupName = 2131296843;
        public static int groupManagementList = 2131296844;
        public static int groupName = 2131296845;
        public static int groupPhoneInfo = 2131296846;
        public static int groupPhoneName = 2131296847;
        public static int groupPhoneNumber = 2131296848;
        public static int groupRenamed = 2131296849;
        /**
         * group_detail and group_detial are two separate ids with adjacent values. Renaming one does
         * not make it an alias of the other.
         */
        public static int group_detail = 2131296850;
        public static int group_detial = 2131296851;
        public static int group_manage = 2131296853;
        public static int group_management = 2131296854;
        public static int holdplace = 2131296871;
        public static int homeShare = 2131296874;
        public static int homeTitle = 2131296875;
        public static int icNotice = 2131296892;
        public static int icPhone = 2131296893;
        public static int icPosition = 2131296896;
        public static int icon = 2131296904;
        public static int image = 2131296916;
        public static int imageChose = 2131296917;
        public static int imageThree = 2131296920;
        public static int imageTwo = 2131296921;
        public static int image_apk = 2131296922;
        public static int image_photo = 2131296924;
        public static int image_video = 2131296927;
        public static int imgIntroduce = 2131296933;
        public static int imgRefresh = 2131296934;
        public static int imgRv = 2131296936;
        public static int img_media = 2131296937;
        public static int info = 2131296954;
        public static int introduceRecycler = 2131296961;
        /**
         * The jump from 2131296961 to 2131297014 spans 53 values absent from this class, so the listed
         * ids are only a subset of the table.
         */
        public static int isAuthorize = 2131297014;
        public static int isAuthorizeList = 2131297015;
        public static int isAuthorizeOne = 2131297016;
        public static int isSelectedAli = 2131297018;
        public static int isSelectedWx = 2131297019;
        public static int itemAuthorizationCode = 2131297022;
        public static int itemAuthorizationId = 2131297023;
        public static int itemAuthorizationRemain = 2131297024;
        public static int itemAuthorizationTime = 2131297025;
        public static int ivExchangePhone = 2131297059;
        public static int ivFactoryDown = 2131297060;
        public static int ivImeiRefresh = 2131297063;
        public static int ivImsiRefresh = 2131297064;
        public static int ivNameDown = 2131297078;
        public static int ivNotice = 2131297079;
        public static int ivPhoneNumberRefresh = 2131297080;
        public static int ivWifiMacRefresh = 2131297100;
        public static int iv_android_v = 2131297101;
        public static int iv_bit = 2131297103;
        public static int iv_core = 2131297104;
        public static int iv_pay = 2131297111;
        public static int iv_ram = 2131297114;
        public static int iv_rom = 2131297118;
        public static int jobTip = 2131297120;
        public static int lableTag = 2131297125;
        public static int ldle = 2131297131;
        public static int left_title = 2131297141;
        public static int line = 2131297144;
        public static int line1 = 2131297145;
        public static int line2 = 2131297146;
        public static int line3 = 2131297147;
        public static int line4 = 2131297148;
        public static int listRefresh = 2131297154;
        public static int listview = 2131297156;
        public static int listviewRecyclerView = 2131297157;
        public static int llAll = 2131297158;
        public static int llExp = 2131297160;
        public static int llLdle = 2131297161;
        public static int llTotal = 2131297163;
        public static int loadProgress = 2131297166;
        public static int lvFree = 2131297184;
        public static int magicTriangle = 2131297186;
        public static int magic_combination = 2131297187;
        public static int magic_country = 2131297188;
        public static int magic_country_title = 2131297189;
        public static int mask = 2131297194;
        public static int middle_operation = 2131297227;
        public static int money = 2131297239;
        public static int monitor_btn = 2131297243;
        public static int moveToLayout = 2131297254;
        public static int name = 2131297282;
        public static int nine = 2131297318;
        public static int noticeList = 2131297334;
        public static int noticeNumber = 2131297335;
        public static int notifyMessage = 2131297339;
        public static int number1 = 2131297342;
        public static int number2 = 2131297343;
        public static int number3 = 2131297344;
        public static int number4 = 2131297345;
        public static int one = 2131297352;
        public static int oneRecyclerView = 2131297353;
        public static int oneRefresh = 2131297354;
        public static int one_phone_operation = 2131297355;
        public static int other_oper = 2131297376;
        public static int pathName = 2131297392;
        public static int pathTitle = 2131297394;
        public static int payAgreement = 2131297395;
        public static int payType = 2131297396;
        public static int phoneCancelAuthorize = 2131297402;
        public static int phoneEmptyBg = 2131297410;
        public static int phoneGroup = 2131297411;
        public static int phoneGroupList = 2131297412;
        public static int phoneGroupMenuList = 2131297413;
        public static int phoneGroupNumber = 2131297414;
        public static int phoneGroupUnfold = 2131297415;
        public static int phoneInfo = 2131297417;
        public static int phoneList = 2131297419;
        /**
         * phoneName, phone_name, tvPhoneName and re_phone_name are four distinct ids. A lookup
         * succeeds only with the one the inflated layout contains.
         */
        public static int phoneName = 2131297420;
        public static int phonePackageName = 2131297424;
        public static int phonePreview = 2131297425;
        public static int phonePreviewVideo = 2131297426;
        public static int phoneRename = 2131297427;
        public static int phone_disposition = 2131297433;
        public static int phone_image = 2131297434;
        public static int phone_more = 2131297435;
        public static int phone_name = 2131297436;
        public static int phone_name_ly = 2131297437;
        public static int pileLayout = 2131297448;
        public static int playerIntroduce = 2131297451;
        public static int presetsAppList = 2131297468;
        public static int price = 2131297472;
        public static int priceList = 2131297474;
        public static int productInfo = 2131297476;
        public static int purchaseOthers = 2131297480;
        public static int ram = 2131297490;
        public static int re_phone_name = 2131297493;
        public static int re_product = 2131297494;
        public static int remainderTime = 2131297507;
        public static int renewal = 2131297508;
        public static int renewalLayout = 2131297509;
        public static int replay = 2131297511;
        public static int rom = 2131297539;
        public static int rootSwitch = 2131297541;
        public static int rootSwitchLy = 2131297543;
        public static int rvShopRecord = 2131297555;
        public static int save = 2131297559;
        public static int selectTip = 2131297601;
        public static int select_group = 2131297604;
        public static int shopAuthorizeDeauthorize = 2131297615;
        public static int shopExchangePhoneLine = 2131297616;
        public static int shopGame = 2131297617;
        public static int shopGameLine = 2131297618;
        public static int shopRecordLine = 2131297619;
        /**
         * Each sr* field except srPrice has a T-suffixed twin with the next value, for example
         * srOrderNumber 2131297666 and srOrderNumberT 2131297667. The two in a pair are separate
         * views.
         */
        public static int srEquipmentNumber = 2131297664;
        public static int srEquipmentNumberT = 2131297665;
        public static int srOrderNumber = 2131297666;
        public static int srOrderNumberT = 2131297667;
        public static int srPrice = 2131297668;
        public static int srPurchaseTime = 2131297669;
        public static int srPurchaseTimeT = 2131297670;
        public static int srPurchaseType = 2131297671;
        public static int srPurchaseTypeT = 2131297672;
        public static int srSetMeal = 2131297673;
        public static int srSetMealT = 2131297674;
        public static int start_with = 2131297689;
        public static int style_cloud_phone = 2131297702;
        public static int subDesc = 2131297703;
        public static int subsType = 2131297706;
        public static int tabGame = 2131297712;
        public static int tabGroup = 2131297713;
        public static int tabImg = 2131297715;
        public static int tabInfo = 2131297716;
        public static int tabList = 2131297717;
        public static int tabLock = 2131297718;
        public static int tabMoney = 2131297720;
        public static int tabMonitor = 2131297721;
        public static int tabTag2 = 2131297723;
        public static int tcName = 2131297737;
        public static int timeNotice = 2131297761;
        public static int time_remaining = 2131297762;
        public static int time_remaining_img_one = 2131297763;
        public static int time_remaining_title = 2131297764;
        public static int title = 2131297769;
        public static int titleNotice = 2131297773;
        public static int toPay = 2131297783;
        public static int topIcon = 2131297788;
        public static int total = 2131297793;
        public static int triangle0 = 2131297807;
        public static int triangle1 = 2131297808;
        public static int triangle2 = 2131297809;
        public static int tvFactory = 2131297815;
        public static int tvFactoryContent = 2131297816;
        public static int tvImei = 2131297822;
        public static int tvImeiContent = 2131297823;
        public static int tvImsi = 2131297824;
        public static int tvImsiContent = 2131297825;
        public static int tvName = 2131297842;
        public static int tvNameContent = 2131297843;
        public static int tvNumber = 2131297844;
        public static int tvNumberContent = 2131297845;
        public static int tvNumberRefresh = 2131297846;
        public static int tvPhoneName = 2131297847;
        public static int tvPhoneNumber = 2131297848;
        public static int tvPhoneNumberContent = 2131297849;
        public static int tvPhonePackage = 2131297850;
        public static int tvPhoneSurplus = 2131297851;
        public static int tvPosition = 2131297852;
        public static int tvSimCountry = 2131297858;
        public static int tvSimCountryContent = 2131297859;
        public static int tvWifiMac = 2131297867;
        public static int tvWifiMacContent = 2131297868;
        public static int tvWifiName = 2131297869;
        public static int tvWifiNameContent = 2131297870;
        /**
         * tv_android_v follows tvWifiNameContent because uppercase letters sort before '_'. The same
         * ordering places the iv_* ids after every ivX id.
         */
        public static int tv_android_v = 2131297874;
        public static int tv_bit = 2131297875;
        public static int tv_core = 2131297879;
        public static int tv_ram = 2131297898;
        public static int tv_rom = 2131297899;
        public static int unfoldClose = 2131297934;
        public static int unfoldLayout = 2131297935;
        public static int unfoldList = 2131297936;
        public static int unfoldListBg = 2131297937;
        public static int upFileMagicIndicator = 2131297943;
        public static int upFileViewPager = 2131297944;
        public static int upLoadBtn = 2131297945;
        public static int upLoadInfoList = 2131297946;
        /**
         * upLoadNumber (2131297947) and uploadNumber (2131297950) differ only in letter case. Both
         * exist, and swapping them finds a different view or none.
         */
        public static int upLoadNumber = 2131297947;
        public static int uploadNumber = 2131297950;
        public static int uploadProgressBar = 2131297951;
        public static int upload_close = 2131297952;
        public static int userNumberText = 2131297964;
        public static int version = 2131297971;
        public static int videoChose = 2131297975;
        public static int videoRefresh = 2131297977;
        public static int videoRv = 2131297978;
        public static int videoThumb = 2131297979;
        public static int videoTime = 2131297980;
        /**
         * wxPay holds the highest value here, 2131298047 = 0x7f0906ff, which is entry 1791. The entry
         * index is 16 bits, so one type holds at most 65536 entries.
         */
        public static int wxPay = 2131298047;
    }

    /**
     * Layout resource ids. Like the other R$ classes, these fields are not final, so every use reads
     * them at run time and none can be a switch case label.
     */
    public static final class layout {
        private layout() {}

        /**
         * 2131492909 is 0x7f0c002d. Type byte 0x0c marks layouts, so a value here never equals any
         * R$id value, and passing it as a view id finds nothing.
         */
        public static int activity_authorization = 2131492909;
        public static int activity_authorization_management = 2131492910;
        public static int activity_change_phone_info = 2131492911;
        public static int activity_cloud_phone_up_file = 2131492912;
        /**
         * Values skip from 2131492912 to 2131492915 because unlisted entries fill the gap. Never
         * compute a neighbouring layout by offset.
         */
        public static int activity_free_trial = 2131492915;
        public static int activity_group_management = 2131492916;
        public static int activity_notice = 2131492924;
        public static int activity_pay = 2131492926;
        public static int activity_phone_preview = 2131492927;
        public static int activity_shop_record = 2131492929;
        public static int auction_item_filter = 2131492933;
        public static int bottom_home_view_style_layout = 2131492940;
        public static int bottom_phone_operation_bottom_layout = 2131492941;
        public static int bottom_presets_app_bottom_layout = 2131492942;
        public static int fragment_cloud_phone_up_apk = 2131493001;
        public static int fragment_cloud_phone_up_app = 2131493002;
        public static int fragment_cloud_phone_up_file = 2131493003;
        public static int fragment_cloud_phone_up_image = 2131493004;
        public static int fragment_cloud_phone_up_video = 2131493005;
        public static int item_apk_info = 2131493027;
        public static int item_app_info = 2131493028;
        public static int item_authorization = 2131493029;
        public static int item_change_phone = 2131493031;
        /**
         * item_change_phone_group (2131493032) and popup_window_change_phone_group (2131493199) are
         * separate layouts despite the shared wording.
         */
        public static int item_change_phone_group = 2131493032;
        public static int item_expert_pros = 2131493034;
        public static int item_four_bottom = 2131493036;
        public static int item_free_trial_game = 2131493037;
        public static int item_image_info = 2131493040;
        public static int item_introduce_img = 2131493044;
        public static int item_introduce_tab_info = 2131493045;
        public static int item_introduce_video = 2131493046;
        public static int item_listview = 2131493049;
        public static int item_notice = 2131493050;
        public static int item_one = 2131493051;
        public static int item_phone_factory = 2131493052;
        public static int item_phone_group_management_group = 2131493053;
        public static int item_phone_group_management_phone = 2131493054;
        public static int item_phone_menu_group = 2131493055;
        public static int item_presets_app = 2131493057;
        public static int item_price_listview = 2131493058;
        public static int item_shop_game = 2131493060;
        public static int item_shop_record = 2131493061;
        public static int item_upload_file = 2131493063;
        public static int item_upload_file_info = 2131493064;
        public static int item_upload_file_path = 2131493065;
        public static int item_video_info = 2131493067;
        public static int popup_change_phone = 2131493194;
        public static int popup_factory = 2131493195;
        public static int popup_monitor_phone = 2131493197;
        public static int popup_phone_group = 2131493198;
        public static int popup_window_change_phone_group = 2131493199;
        public static int popup_window_game = 2131493200;
        public static int popup_window_menu = 2131493201;
        public static int renewal_activity_phone_cloud = 2131493219;
        public static int shop_activity_phone_cloud = 2131493223;
        public static int shop_app_foot = 2131493224;
        public static int shop_fragment_home = 2131493225;
        public static int shop_fragment_home_empty = 2131493226;
        public static int shop_phone_cloud_list_head = 2131493227;
        public static int shop_price_list_foot = 2131493228;
        public static int three_item_gridview = 2131493231;
        public static int two_item_gridview = 2131493233;
        /**
         * 2131493244 is 0x7f0c017c, which is entry 380, the highest layout index listed here.
         */
        public static int up_load_list = 2131493244;
    }
}
