package com.dorrora.bbcloud.module_integral;

public final class R {

    private R() {
    }

    /** @noinspection ALL */
    public static final class id {
      /**
       * Fields are static but not final, so readers get the value at run time and none can serve as a
       * switch case label. Values rise with field order, e.g. adTaskBtn 2131296348, then adTaskImg
       * 2131296349.
       */
      public static int adTaskBtn = 2131296348;

      public static int adTaskImg = 2131296349;

      public static int adTaskLayout = 2131296350;

      public static int adTaskLine = 2131296351;

      public static int adTaskList = 2131296352;

      public static int adTaskReward = 2131296353;

      public static int adTaskTitle = 2131296354;

      public static int bit = 2131296454;

      public static int clExchange = 2131296540;

      public static int cl_common_head = 2131296542;

      public static int continuousRewards = 2131296585;

      public static int continuousRewardsTitle = 2131296586;

      public static int core = 2131296591;

      public static int currency = 2131296611;

      public static int currencyExchange = 2131296612;

      public static int currencyExchangeImg = 2131296613;

      public static int currencyInfo = 2131296614;

      public static int currencyMinutes = 2131296615;

      public static int defaultImg = 2131296630;

      public static int doubt = 2131296664;

      public static int emptyLayout = 2131296697;

      public static int exPhoneCheckout = 2131296713;

      public static int exPhoneTimeCheckout = 2131296714;

      public static int exchangeConsumeTimeBeibi = 2131296715;

      public static int exchangeHaveTimeBeibi = 2131296716;

      public static int exchangeIndicator = 2131296717;

      public static int exchangePackage = 2131296718;

      public static int exchangePackageTitle = 2131296719;

      public static int exchangePhone = 2131296720;

      public static int exchangeViewPager = 2131296721;

      public static int fireworks = 2131296758;

      public static int fit_game = 2131296766;

      public static int fit_game_des = 2131296767;

      public static int fit_game_pop = 2131296768;

      public static int fit_game_text = 2131296769;

      public static int gameBannerAd = 2131296803;

      public static int gameDesc = 2131296804;

      public static int gameDoubt = 2131296805;

      public static int gameIc = 2131296806;

      public static int gameTaskImg = 2131296807;

      public static int gameTaskLayout = 2131296808;

      public static int gameTaskLine = 2131296809;

      public static int gameTaskList = 2131296810;

      public static int gameTaskReward = 2131296811;

      public static int gameTaskTips = 2131296812;

      public static int gameTaskTitle = 2131296813;

      public static int giftImg = 2131296822;

      public static int goBuy = 2131296824;

      public static int goInvite = 2131296828;

      public static int goInviteBottom = 2131296829;

      public static int goInviteBottomLayout = 2131296830;

      public static int goRedeem = 2131296831;

      public static int icAdTaskReward = 2131296885;

      public static int icBack = 2131296886;

      public static int icBackT = 2131296887;

      public static int icContinuousRewards = 2131296888;

      public static int icCrown = 2131296889;

      public static int icCurrency = 2131296890;

      public static int icGameTaskReward = 2131296891;

      public static int icPlusBg = 2131296894;

      public static int icPlusCrown = 2131296895;

      public static int icReward = 2131296897;

      public static int icRewardB = 2131296898;

      public static int icRewardNumber = 2131296899;

      public static int icRewardShimmer = 2131296900;

      public static int icRewardTip = 2131296901;

      public static int ic_plus = 2131296902;

      public static int ic_plus_shimmer = 2131296903;

      public static int imgReward = 2131296935;

      public static int integralHistory = 2131296958;

      public static int integralShare = 2131296959;

      public static int integralTitle = 2131296960;

      public static int invitationProcessTitle = 2131296963;

      public static int invitationStep1Content = 2131296964;

      public static int invitationStep1Img = 2131296965;

      public static int invitationStep1Title = 2131296966;

      public static int invitationStep2Content = 2131296967;

      public static int invitationStep2Img = 2131296968;

      public static int invitationStep2Title = 2131296969;

      public static int invitationStep3Content = 2131296970;

      public static int invitationStep3Title = 2131296971;

      public static int inviteChangePhoneLine = 2131296972;

      public static int inviteCode = 2131296973;

      public static int inviteCodeCopy = 2131296974;

      public static int inviteCodeTitle = 2131296975;

      public static int inviteDoubt = 2131296976;

      public static int inviteDoubtT = 2131296977;

      public static int inviteGameListLine = 2131296978;

      public static int inviteGameRuleClose = 2131296979;

      public static int inviteHead = 2131296980;

      public static int inviteHeadTitle1 = 2131296981;

      public static int inviteHeadTitle2 = 2131296982;

      public static int inviteHeadTitle3 = 2131296983;

      public static int inviteHistory = 2131296984;

      public static int inviteHistoryT = 2131296985;

      public static int inviteIndicator = 2131296986;

      public static int inviteRewardLine = 2131296987;

      public static int inviteRuleClose = 2131296988;

      public static int inviteRuleContent = 2131296989;

      public static int inviteRuleContent1 = 2131296990;

      public static int inviteRuleContent2 = 2131296991;

      public static int inviteRuleContent3 = 2131296992;

      public static int inviteRuleContent4 = 2131296993;

      public static int inviteRuleContent5 = 2131296994;

      /**
       * Follows inviteRuleContent5 with the next value; this class has no inviteRuleContent6 field.
       */
      public static int inviteRuleContent7 = 2131296995;

      public static int inviteRuleContent8 = 2131296996;

      public static int inviteRuleContentTitle1 = 2131296997;

      public static int inviteRuleContentTitle2 = 2131296998;

      public static int inviteRuleContentTitle3 = 2131296999;

      public static int inviteRuleContentTitle4 = 2131297000;

      public static int inviteRuleContentTitle5 = 2131297001;

      /**
       * Likewise follows inviteRuleContentTitle5 directly; there is no inviteRuleContentTitle6 field.
       */
      public static int inviteRuleContentTitle7 = 2131297002;

      public static int inviteRuleContentTitle8 = 2131297003;

      public static int inviteRuleTitle = 2131297004;

      public static int inviteScrollView = 2131297005;

      public static int inviteShareContent = 2131297006;

      public static int inviteShareCopy = 2131297007;

      public static int inviteShareFaceBook = 2131297008;

      public static int inviteShareX = 2131297009;

      public static int inviteTitle = 2131297010;

      public static int inviteTitleT = 2131297011;

      public static int inviteViewPager = 2131297012;

      public static int ivExchange = 2131297058;

      public static int ivExchangePhone = 2131297059;

      public static int iv_android_v = 2131297101;

      public static int iv_bit = 2131297103;

      public static int iv_core = 2131297104;

      public static int iv_ram = 2131297114;

      public static int iv_rom = 2131297118;

      /**
       * Same value as line in library_auth's R$id, so both names denote one id.
       */
      public static int line = 2131297144;

      public static int line1 = 2131297145;

      public static int line2 = 2131297146;

      public static int line3 = 2131297147;

      public static int line4 = 2131297148;

      public static int llExPhoneTimeCheckout = 2131297159;

      public static int llReward = 2131297162;

      public static int loadIngDialog = 2131297165;

      public static int loading = 2131297172;

      public static int loadingSmall = 2131297174;

      public static int magicTriangle = 2131297186;

      public static int magic_combination = 2131297187;

      public static int magic_country = 2131297188;

      public static int magic_country_title = 2131297189;

      public static int phoneConsumeBeibi = 2131297409;

      public static int phoneHaveBeibi = 2131297416;

      public static int phoneInfo = 2131297417;

      public static int phoneList = 2131297419;

      public static int phoneName = 2131297420;

      public static int phonePreview = 2131297425;

      public static int phone_disposition = 2131297433;

      public static int phone_image = 2131297434;

      public static int plusCondition = 2131297452;

      public static int plusEnabledRewardList = 2131297453;

      public static int plusReward = 2131297454;

      public static int plusRewardLine = 2131297455;

      public static int plusRewardList = 2131297456;

      public static int plusRewardTitle = 2131297457;

      public static int plusTip = 2131297458;

      public static int priceList = 2131297474;

      public static int purchasePackage = 2131297481;

      public static int purchasePackageLine = 2131297482;

      public static int rExchangePhone = 2131297487;

      public static int ram = 2131297490;

      public static int remainderTime = 2131297507;

      public static int rewardContinuousContent = 2131297516;

      public static int rewardContinuousList = 2131297517;

      public static int rewardContinuousTitle = 2131297518;

      public static int rewardImg = 2131297519;

      public static int rewardNumber = 2131297520;

      public static int rewardNumberLayout = 2131297521;

      public static int rewardSuccessTitle = 2131297522;

      public static int rewardTime = 2131297523;

      public static int rewardTitle = 2131297524;

      public static int rewardsContent = 2131297525;

      public static int rewardsTitle = 2131297526;

      public static int rom = 2131297539;

      public static int rvExchangeRecord = 2131297552;

      public static int rvInviteRecord = 2131297553;

      public static int rvRewardRecord = 2131297554;

      public static int rvUserRecord = 2131297556;

      public static int selectPhone = 2131297599;

      public static int selectPhoneTitle = 2131297600;

      public static int shopGame = 2131297617;

      public static int singBannerAd = 2131297627;

      public static int singCoiled = 2131297628;

      public static int singCoiledDay = 2131297629;

      public static int singCoiledUnit = 2131297630;

      public static int singDays = 2131297631;

      public static int singLayout = 2131297632;

      public static int singList = 2131297633;

      public static int singRewardNumber = 2131297634;

      public static int singTitle = 2131297635;

      public static int singView = 2131297636;

      public static int successText = 2131297707;

      public static int tcName = 2131297737;

      public static int toCheckIn = 2131297780;

      public static int toInstall = 2131297781;

      public static int toLogin = 2131297782;

      public static int triangle0 = 2131297807;

      public static int triangle1 = 2131297808;

      public static int triangle2 = 2131297809;

      public static int tvAddPhone = 2131297810;

      public static int tvInvitePhoneName = 2131297826;

      public static int tvInvitePhonePackage = 2131297827;

      public static int tvInvitePhoneSurplus = 2131297828;

      public static int tv_android_v = 2131297874;

      public static int tv_bit = 2131297875;

      public static int tv_core = 2131297879;

      public static int tv_ram = 2131297898;

      public static int tv_rom = 2131297899;

      public static int userAvatarBg = 2131297955;

      public static int version = 2131297971;

      /**
       * Private constructor: the class only holds static fields and is never instantiated.
       */
      private id() {
      }
    }

    /** @noinspection ALL */
    public static final class layout {
      /**
       * Only the five activity_ and five fragment_ layouts here have entries in DataBinderMapperImpl.
       * Item, popup, dialog, footer and layout_ entries get null from getDataBinder.
       */
      public static int activity_exchange_record = 2131492914;

      public static int activity_invite = 2131492918;

      public static int activity_invite_exchange = 2131492919;

      public static int activity_invite_record = 2131492920;

      public static int activity_reward_record = 2131492928;

      public static int dialog_integral_reward_layout = 2131492983;

      public static int exchange_phone_foot_layout = 2131492998;

      public static int fragment_exchange_phone = 2131493007;

      public static int fragment_exchange_phone_time = 2131493008;

      public static int fragment_integral = 2131493012;

      public static int fragment_invite_reward = 2131493013;

      /**
       * The field name must match the "layout/fragment_invite_uesr_0" tag in the mapper letter for
       * letter.
       */
      public static int fragment_invite_uesr = 2131493014;

      public static int item_ad_task = 2131493026;

      public static int item_check_in = 2131493033;

      public static int item_integral_change_phone = 2131493041;

      public static int item_integral_game_task = 2131493042;

      public static int item_integral_shop_game = 2131493043;

      public static int item_invite_package = 2131493047;

      public static int item_invite_reward = 2131493048;

      public static int item_plus = 2131493056;

      public static int item_reward_record = 2131493059;

      public static int item_user_record = 2131493066;

      public static int layout_invite_currency_rule = 2131493072;

      public static int layout_invite_game_rule = 2131493073;

      public static int layout_invite_rule = 2131493074;

      public static int layout_plus_enabled_pop = 2131493075;

      public static int layout_plus_pop = 2131493076;

      public static int popup_change_phone = 2131493194;

      public static int popup_invite_share = 2131493196;

      public static int popup_window_game = 2131493200;

      private layout() {
      }
    }
}
