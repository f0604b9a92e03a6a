package com.dorrora.bbcloud;

public final class R {

    private R() {
    }

    /**
     * @brief Color Table
     */
    public static final class color {
        /**
         * These fields are not final, so their values are read at run time and cannot serve as switch
         * case labels.
         */
        public static int black=0x7f060028;

        public static int cas_bg_color=0x7f06003c;

        public static int cas_black=0x7f06003d;

        public static int cas_colorAccent=0x7f060041;

        public static int cas_commom_background=0x7f060042;

        public static int cas_font_blue=0x7f060043;

        public static int cas_font_common_1=0x7f060044;

        public static int cas_font_common_2=0x7f060045;

        public static int cas_lag_background=0x7f060047;

        public static int cas_white=0x7f060048;

        public static int white=0x7f0603f8;

        private color() {
        }
    }

    /**
     * @brief Spacing table
     */
    public static final class dimen {
        /**
         * Every value here shares the 0x7f07 upper half, unlike the other tables, so a dimen id never
         * equals a color, id or layout id.
         */
        public static int action_button_content_margin=0x7f070051;

        public static int action_button_margin=0x7f070052;

        public static int action_button_size=0x7f070053;

        public static int action_menu_radius=0x7f070054;

        public static int cas_activity_horizontal_margin=0x7f07005b;

        public static int cas_activity_vertical_margin=0x7f07005c;

        public static int cas_radio_button_conner_radius=0x7f07005d;

        public static int cas_radio_button_stroke_border=0x7f07005e;

        public static int ic_radius=0x7f0700b1;

        public static int icon_height=0x7f0700b2;

        public static int icon_margin=0x7f0700b3;

        public static int icon_width=0x7f0700b4;

        public static int sub_action_button_content_margin=0x7f0703d4;

        public static int sub_action_button_size=0x7f0703d5;

        private dimen() {
        }
    }

    /**
     * @brief ID table
     */
    public static final class id {
        /**
         * Every value here shares the 0x7f09 upper half. The fields are not final, so code must
         * compare them with == at run time; they cannot be case labels.
         */
        public static int Authorization=0x7f090001;

        /**
         * Entries run in ascending value order, with capitalised names first. For example,
         * Authorization is 0x7f090001, then Batch_renewal is 0x7f090009, and all is 0x7f09006f.
         */
        public static int Batch_renewal=0x7f090009;

        public static int Batch_restart=0x7f09000a;

        public static int File_upload=0x7f09000d;

        public static int Restore_factory_setting=0x7f090013;

        public static int Transfer=0x7f09001c;

        public static int all=0x7f09006f;

        public static int all_phones=0x7f090072;

        public static int appLogo=0x7f09007c;

        public static int bannerExpireLogo=0x7f0900b8;

        public static int blurView=0x7f0900c8;

        public static int bulk_operation_layout=0x7f0900e9;

        public static int casName=0x7f0900f6;

        public static int casPhoneName=0x7f0900f7;

        public static int casRemainderTime=0x7f0900f8;

        public static int close=0x7f090124;

        public static int cloudPhoneExitSetting=0x7f090127;

        public static int cloudPhoneExitSettingH=0x7f090128;

        public static int cloudPhoneTitleSettingLayout=0x7f090129;

        public static int cloudPhoneTitleSettingLayoutH=0x7f09012a;

        public static int content=0x7f090140;

        public static int create_new_group=0x7f09015c;

        public static int ctrViewLayout=0x7f09015d;

        public static int ctrViewLayoutH=0x7f09015e;

        public static int ctr_view=0x7f09015f;

        public static int ctrlHandoffPhoneLayout=0x7f090160;

        public static int ctrlPhoneList=0x7f090161;

        public static int default_group=0x7f090179;

        public static int divider_line=0x7f090196;

        public static int drawer_layout=0x7f0901a9;

        public static int expireContent=0x7f0901d7;

        public static int expireDeputyContent=0x7f0901d8;

        public static int expireInfo=0x7f0901d9;

        public static int expirePhoneLayout=0x7f0901da;

        public static int expired_phone=0x7f0901db;

        public static int floatContainer=0x7f090206;

        public static int frame2KLock=0x7f09020c;

        public static int frame2KLockH=0x7f09020d;

        public static int frameSeek=0x7f090212;

        public static int frameSeekH=0x7f090213;

        public static int frame_layout=0x7f090214;

        public static int goRenewal=0x7f090240;

        public static int group_management=0x7f090256;

        public static int group_media=0x7f090257;

        public static int guidelineVertical=0x7f09025a;

        /**
         * hd1 to hd4 and hdh1 to hdh4 happen to be eight consecutive values, 0x7f09025c to 0x7f090263.
         * Nothing here keeps them adjacent, so look each one up by name rather than adding an offset.
         */
        public static int hd1=0x7f09025c;

        public static int hd2=0x7f09025d;

        public static int hd3=0x7f09025e;

        public static int hd4=0x7f09025f;

        public static int hdh1=0x7f090260;

        public static int hdh2=0x7f090261;

        public static int hdh3=0x7f090262;

        public static int hdh4=0x7f090263;

        public static int id_container=0x7f09028e;

        public static int idle_phones=0x7f090290;

        public static int itemCasVolumeAdd=0x7f090302;

        public static int itemCasVolumeAddH=0x7f090303;

        public static int itemCasVolumeSubtract=0x7f090304;

        public static int itemCasVolumeSubtractH=0x7f090305;

        /**
         * Most item ids come in pairs, one with an H suffix. Each twin is a separate id, for example
         * itemFlash 0x7f090306 and itemFlashH 0x7f090307, and each matches only the view carrying that
         * exact id.
         */
        public static int itemFlash=0x7f090306;

        public static int itemFlashH=0x7f090307;

        public static int itemFrame=0x7f090308;

        public static int itemFrameH=0x7f090309;

        public static int itemHome=0x7f09030a;

        public static int itemHomeH=0x7f09030b;

        public static int itemRest=0x7f09030c;

        public static int itemRestH=0x7f09030d;

        public static int itemRestart=0x7f09030e;

        public static int itemRestartH=0x7f09030f;

        public static int itemReturn=0x7f090310;

        public static int itemReturnH=0x7f090311;

        public static int itemRoot=0x7f090312;

        public static int itemRootH=0x7f090313;

        public static int itemScreenRecorder=0x7f090314;

        public static int itemScreenRecorderH=0x7f090315;

        public static int itemScreenshot=0x7f090316;

        public static int itemScreenshotH=0x7f090317;

        public static int itemSos=0x7f090318;

        public static int itemSosH=0x7f090319;

        public static int itemSwitch=0x7f09031a;

        public static int itemSwitchH=0x7f09031b;

        /**
         * The iv and tv ids for the same item are unrelated numbers, for example ivItemFlash
         * 0x7f090329 and tvItemFlash 0x7f090625. Only the name ties them together.
         */
        public static int ivCloudPhoneExitSetting=0x7f090321;

        public static int ivHomeH=0x7f090325;

        public static int ivItemFlash=0x7f090329;

        public static int ivItemFlashH=0x7f09032a;

        public static int ivItemHome=0x7f09032b;

        public static int ivItemRest=0x7f09032c;

        public static int ivItemRestart=0x7f09032d;

        public static int ivItemReturn=0x7f09032e;

        public static int ivItemRoot=0x7f09032f;

        public static int ivItemScreenRecorder=0x7f090330;

        public static int ivItemScreenRecorderH=0x7f090331;

        public static int ivItemScreenshot=0x7f090332;

        public static int ivItemSos=0x7f090333;

        public static int ivItemSosH=0x7f090334;

        public static int ivItemSwitch=0x7f090335;

        public static int ivPhoneSing=0x7f090339;

        public static int ivPhoneSingH=0x7f09033a;

        public static int ivRestH=0x7f09033d;

        public static int ivRestartH=0x7f09033e;

        public static int ivReturnH=0x7f09033f;

        public static int ivScreenshotH=0x7f090340;

        public static int ivSwitchH=0x7f090343;

        public static int ivSwitchPhone=0x7f090344;

        public static int ivSwitchPhoneH=0x7f090345;

        public static int ivSwitchPhoneLayout=0x7f090346;

        public static int ivSwitchPhoneLayoutH=0x7f090347;

        public static int ivVolumeAdd=0x7f090348;

        public static int ivVolumeAddH=0x7f090349;

        public static int ivVolumeSubtract=0x7f09034a;

        public static int ivVolumeSubtractH=0x7f09034b;

        /**
         * iv_ctrl and ctr_view use underscores, unlike their neighbours. The field name must match the
         * layout's id attribute exactly.
         */
        public static int iv_ctrl=0x7f090351;

        public static int left_title=0x7f090375;

        public static int loading=0x7f090394;

        public static int loadingView=0x7f090397;

        public static int magic_indicator=0x7f0903a6;

        public static int media=0x7f0903c3;

        public static int message=0x7f0903c7;

        public static int monitor_layout=0x7f0903dc;

        public static int negative=0x7f09040c;

        public static int newly_added_phones=0x7f090425;

        public static int phoneCloudName=0x7f09047b;

        public static int phoneCloudNameH=0x7f09047c;

        public static int phoneCloudNameTip=0x7f09047d;

        public static int phoneCloudNameTipH=0x7f09047e;

        public static int phoneCloudNet=0x7f09047f;

        public static int phoneCloudNetH=0x7f090480;

        public static int phoneWifi=0x7f090495;

        public static int phoneWifiH=0x7f090496;

        public static int phoneWifiType=0x7f090497;

        public static int phoneWifiTypeH=0x7f090498;

        public static int phone_image=0x7f09049a;

        public static int positive=0x7f0904ba;

        public static int rootSwitchH=0x7f090506;

        public static int screenRecorder=0x7f090520;

        public static int screenRecorderBtn=0x7f090521;

        public static int screenRecorderClose=0x7f090522;

        public static int screenRecorderTime=0x7f090523;

        public static int screenRecorderTimeLayout=0x7f090524;

        public static int select_group=0x7f090544;

        public static int tabIcon=0x7f0905b2;

        public static int tabName=0x7f0905ba;

        public static int title=0x7f0905e9;

        public static int tvCloudPhoneExitSetting=0x7f090615;

        public static int tvFrame=0x7f090619;

        public static int tvFrameChose=0x7f09061a;

        public static int tvFrameChoseH=0x7f09061b;

        public static int tvFrameH=0x7f09061c;

        public static int tvHomeH=0x7f09061d;

        public static int tvItemFlash=0x7f090625;

        public static int tvItemFlashH=0x7f090626;

        public static int tvItemHome=0x7f090627;

        public static int tvItemRest=0x7f090628;

        public static int tvItemRestart=0x7f090629;

        public static int tvItemReturn=0x7f09062a;

        public static int tvItemRoot=0x7f09062b;

        public static int tvItemScreenRecorder=0x7f09062c;

        public static int tvItemScreenRecorderH=0x7f09062d;

        public static int tvItemScreenshot=0x7f09062e;

        public static int tvItemSos=0x7f09062f;

        public static int tvItemSosH=0x7f090630;

        public static int tvItemSwitch=0x7f090631;

        public static int tvRestH=0x7f09063d;

        public static int tvRestartH=0x7f09063e;

        public static int tvReturnH=0x7f09063f;

        public static int tvRootH=0x7f090640;

        public static int tvScreenshotH=0x7f090641;

        public static int tvSwitchH=0x7f090645;

        public static int tvVolumeAdd=0x7f090647;

        public static int tvVolumeAddH=0x7f090648;

        public static int tvVolumeSubtract=0x7f090649;

        public static int tvVolumeSubtractH=0x7f09064a;

        public static int unReadNum=0x7f09068b;

        /**
         * Private, so this class only holds static ids and is never instantiated.
         */
        private id() {
        }
    }

    /**
     * @brief layout table
     */
    public static final class layout {
        public static int activity_copy=0x7f0c0031;

        public static int activity_main=0x7f0c003a;

        public static int cas_activity_fullscreen=0x7f0c0052;

        /**
         * This layout and the ones below it, except login_activity_start, have no entry in
         * DataBinderMapperImpl, so getDataBinder returns null for them.
         */
        public static int cas_ctrl_button_view=0x7f0c0053;

        public static int cas_ctrl_view=0x7f0c0054;

        public static int cas_dialog_common=0x7f0c0055;

        public static int cas_screen_recorder_button_view=0x7f0c0056;

        public static int cas_set_ui_level=0x7f0c0057;

        public static int item_change_cloud_phone=0x7f0c00a6;

        public static int item_home_tab=0x7f0c00af;

        public static int login_activity_start=0x7f0c00d5;

        public static int popup_window_phone_expire=0x7f0c0152;

        private layout() {
        }
    }

    /**
     * @brief Style table
     */
    public static final class style {
        /**
         * Not final, like every table here, so the value is read at run time and not inlined.
         */
        public static int dialog=0x7f1304ad;

        private style() {
        }
    }
}
