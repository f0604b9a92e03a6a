package com.dorrora.bbcloud;

/**
 * @brief layout table
 */
public final class R$layout {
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

    private R$layout() {
    }
}
