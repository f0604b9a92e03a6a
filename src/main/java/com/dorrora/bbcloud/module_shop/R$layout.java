package com.dorrora.bbcloud.module_shop;

/**
 * Only seven of these layouts have entries in DataBinderMapperImpl. getDataBinder returns null for
 * the rest.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
