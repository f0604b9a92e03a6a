package com.dorrora.bbcloud.module_shop;

public final class R {

    private R() {
    }

    /**
     * Fields are public static but not final. They are not compile-time constants, so they cannot be
     * used as switch case labels, and any code may reassign them.
     */
    public static final class id {
        /**
         * Every value in this class is distinct, and values rise in the order listed. Names beginning
         * with a capital sort first, so AuthorizationCode precedes about.
         */
        public static int AuthorizationCode = 2131296258;
        /**
         * Values are not contiguous. For example, about is 29 above AuthorizationCode, so code must
         * not step from one id to another by adding a fixed offset.
         */
        public static int about = 2131296287;
        public static int aboutImg = 2131296288;
        public static int aboutText = 2131296289;
        public static int addNewAccount = 2131296356;
        public static int address = 2131296359;
        public static int appUpdates = 2131296383;
        public static int appVersion = 2131296384;
        public static int arrowRight = 2131296386;
        public static int balance = 2131296438;
        /**
         * bg through bg3 are consecutive, one apart. line through line3 below follow the same pattern.
         */
        public static int bg = 2131296449;
        public static int bg1 = 2131296450;
        public static int bg2 = 2131296451;
        public static int bg3 = 2131296452;
        public static int changePassword = 2131296517;
        public static int changePhoneView = 2131296519;
        public static int changeUserAvatar = 2131296520;
        public static int changeUserAvatarLayout = 2131296521;
        public static int changeUserEmail = 2131296522;
        public static int changeUserEmailLayout = 2131296523;
        public static int changeUserId = 2131296524;
        public static int changeUserIdLayout = 2131296525;
        public static int changeUserName = 2131296526;
        public static int changeUserNameEditLayout = 2131296527;
        public static int changeUserNameIcon = 2131296528;
        public static int changeUserNameLayout = 2131296529;
        public static int chooseImg = 2131296535;
        public static int cl_common_head = 2131296542;
        public static int codeLine = 2131296555;
        public static int codeNum = 2131296556;
        public static int codeTip = 2131296557;
        public static int codeView = 2131296558;
        public static int commitFeedback = 2131296562;
        public static int confirmPasswordNum = 2131296570;
        public static int content = 2131296576;
        public static int contentLayout = 2131296578;
        public static int contentTitle = 2131296581;
        public static int couponImg = 2131296595;
        public static int couponMoney = 2131296596;
        public static int couponMoneyLimit = 2131296597;
        public static int couponName = 2131296598;
        public static int couponTime = 2131296599;
        public static int couponUserLimit = 2131296600;
        public static int customerService = 2131296619;
        public static int defaultAddress = 2131296629;
        public static int delete = 2131296634;
        public static int detailTitle = 2131296647;
        public static int deviceSound = 2131296648;
        public static int deviceSoundSwitch = 2131296649;
        public static int edit = 2131296688;
        public static int emailNum = 2131296693;
        public static int emptyView = 2131296702;
        public static int exitLogin = 2131296722;
        public static int feedback = 2131296734;
        public static int feedbackContent = 2131296735;
        public static int feedbackEmail = 2131296736;
        public static int feedbackEmailTip = 2131296737;
        public static int feedbackInfoLayout = 2131296738;
        public static int feedbackInfoTitle = 2131296739;
        public static int feedbackName = 2131296740;
        public static int feedbackNameTip = 2131296741;
        public static int fundingName = 2131296800;
        public static int fundingNum = 2131296801;
        public static int fundingTime = 2131296802;
        public static int gameDesc = 2131296804;
        public static int gameIc = 2131296806;
        public static int goWithdraw = 2131296833;
        public static int icon = 2131296904;
        public static int icon_name_more = 2131296909;
        public static int imageTea = 2131296919;
        public static int infoView = 2131296955;
        public static int inputContent = 2131296957;
        public static int isSelected = 2131297017;
        public static int kong = 2131297123;
        public static int languageName = 2131297126;
        public static int leftBottomText = 2131297133;
        public static int leftText = 2131297134;
        public static int leftTopText = 2131297136;
        public static int leftView = 2131297139;
        public static int line = 2131297144;
        public static int line1 = 2131297145;
        public static int line2 = 2131297146;
        public static int line3 = 2131297147;
        public static int loginAgreement = 2131297180;
        public static int messagePush = 2131297224;
        public static int mineUserAvatarRiv = 2131297229;
        public static int mineUserEmailTv = 2131297230;
        public static int mineUserHistoryRv = 2131297231;
        public static int mineUserNameTv = 2131297232;
        public static int mineUserPhoneNumber = 2131297233;
        public static int mineUserSelectIv = 2131297234;
        public static int moneyFlag = 2131297240;
        public static int moneyNum = 2131297241;
        public static int moneyPrice = 2131297242;
        public static int name = 2131297282;
        public static int netBg = 2131297293;
        public static int netDetectionRetest = 2131297294;
        public static int netIp = 2131297295;
        /**
         * The net nodes ids come in pairs ending 1 and 2, and each pair holds adjacent values. Code
         * that picks between them by index depends on keeping both names.
         */
        public static int netNodes1 = 2131297296;
        public static int netNodes2 = 2131297297;
        public static int netNodesEnd1 = 2131297298;
        public static int netNodesEnd2 = 2131297299;
        public static int netNodesImage1 = 2131297300;
        public static int netNodesImage2 = 2131297301;
        public static int netNodesImageLoading1 = 2131297302;
        public static int netNodesImageLoading2 = 2131297303;
        public static int netProcess = 2131297304;
        public static int netProcessHead = 2131297305;
        public static int netReady = 2131297306;
        public static int netRocket = 2131297307;
        public static int netTip = 2131297308;
        public static int netTipTitle = 2131297309;
        public static int netType = 2131297310;
        public static int newCloudPhones = 2131297316;
        /**
         * nodes1 and its three Success ids are four consecutive values, and nodes2 repeats the pattern
         * directly after.
         */
        public static int nodes1 = 2131297321;
        public static int nodes1Success = 2131297322;
        public static int nodes1SuccessInfo = 2131297323;
        public static int nodes1SuccessLy = 2131297324;
        public static int nodes2 = 2131297325;
        public static int nodes2Success = 2131297326;
        public static int nodes2SuccessInfo = 2131297327;
        public static int nodes2SuccessLy = 2131297328;
        public static int nodesSuccess = 2131297329;
        public static int nodesSuccessTitle = 2131297330;
        public static int nowPhoneNum = 2131297340;
        public static int offlineCache = 2131297347;
        public static int orderRecyclerView = 2131297374;
        public static int orderView = 2131297375;
        public static int passwordNum = 2131297389;
        public static int phone = 2131297400;
        public static int phoneAreaNum = 2131297401;
        public static int phoneLine = 2131297418;
        public static int phoneView = 2131297428;
        public static int priceFlag = 2131297473;
        public static int purchase_record = 2131297483;
        public static int pushSwitch = 2131297484;
        public static int record = 2131297495;
        public static int rightBottomText = 2131297528;
        public static int rightTopText = 2131297530;
        public static int rightView = 2131297533;
        public static int savePassword = 2131297560;
        public static int saveUserNameEdit = 2131297561;
        public static int selected = 2131297605;
        public static int serviceHours = 2131297607;
        public static int servicesTypeCustomer = 2131297608;
        public static int servicesTypeLayout = 2131297609;
        public static int servicesTypeWx = 2131297610;
        public static int setDefault = 2131297611;
        public static int starNetDetection = 2131297682;
        public static int startAnim = 2131297684;
        public static int title = 2131297769;
        public static int titleLine = 2131297772;
        public static int topView = 2131297790;
        public static int userAvatar = 2131297954;
        public static int userAvatarBg = 2131297955;
        public static int userAvatarLayout = 2131297956;
        public static int userIdCopy = 2131297958;
        public static int userIdText = 2131297959;
        public static int userInfoClose = 2131297960;
        public static int userInfoLayout = 2131297961;
        public static int userName = 2131297962;
        public static int userNameEdit = 2131297963;
        public static int withdrawBank = 2131298035;
        public static int withdrawStatus = 2131298036;
        public static int withdrawTime = 2131298037;

        /**
         * Private constructor, so the class is only a holder for static fields and is never
         * instantiated.
         */
        private id() {
        }
    }

    /**
     * Only seven of these layouts have entries in DataBinderMapperImpl. getDataBinder returns null for
     * the rest.
     */
    public static final class layout {
        public static int activity_network_detection = 2131492923;
        public static int bottom_customer_services_layout = 2131492939;
        public static int mine_activity_feedback = 2131493097;
        public static int mine_activity_password = 2131493098;
        public static int mine_activity_set = 2131493099;
        public static int mine_activity_switch_accounts = 2131493100;
        public static int mine_bottom_user_info_bottom_layout = 2131493101;
        public static int mine_dialog_copy_author_code = 2131493102;
        public static int mine_fragment_mine = 2131493103;
        public static int mine_item_address = 2131493104;
        public static int mine_item_coupon = 2131493105;
        public static int mine_item_find_tea = 2131493106;
        public static int mine_item_funding_details = 2131493107;
        public static int mine_item_income = 2131493108;
        public static int mine_item_language = 2131493109;
        public static int mine_item_module = 2131493110;
        public static int mine_item_user_history = 2131493111;
        public static int mine_item_withdraw = 2131493112;
        public static int mine_item_withdraw_detail = 2131493113;
        public static int mine_layout_wallet_head = 2131493114;

        /**
         * Private constructor keeps this a static holder that is never instantiated.
         */
        private layout() {
        }
    }
}
