package com.dorrora.bbcloud.shop;

/**
 * Layout resource ids. Like the other R$ classes, these fields are not final, so every use reads
 * them at run time and none can be a switch case label.
 */
public final class R$layout {
    private R$layout() {}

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
