/*
 * Holds the event id strings that are sent to MobclickAgent. AnalyticsEvent passes BBC_APP_SHARE,
 * BBC_APP_SELECT_CONTENT, BBC_APP_PURCHASE and the two virtual currency ids itself, each with its
 * own fixed parameter map. The other ids are not used by those fixed methods. Any of them can be
 * sent through quantityAnalytics as a plain count, or through eventAnalytics with one key and
 * value pair. Both methods accept an arbitrary event string, so nothing checks that an id is
 * listed here. Each value is the exact id that is reported, so changing a value sends a different
 * event id instead of renaming the old one. Most ids end in _click or _execute.
 */
package com.dorrora.bbcloud.common_sdk.analytics

/**
 * @description 路径常量
 */
object CustomPathContacts {

    // 分享
    const val BBC_APP_SHARE = "share"

    // 选择内容
    const val BBC_APP_SELECT_CONTENT = "select_content"

    /**
     * purchaseEvent reports this id with the transaction_id, item_id, item_name, value and method
     * keys, and value is sent as a Double.
     */
    const val BBC_APP_PURCHASE = "purchase"

    // 获得虚拟币
    const val BBC_APP_EARN_VIRTUAL_CURRENCY = "earn_virtual_currency"

    // 花费虚拟币
    const val BBC_APP_SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency"

    // 新手任务点击领取
    const val BBC_APP_TASK_RECEIVE_EXECUTE = "bbc_app_task_receive_execute"

    // 新手任务点击去领取
    const val BBC_APP_TASK_START_CLICK = "bbc_app_task_start_click"

    // 新手任务安装按钮
    const val BBC_APP_TASK_INSTALL_CLICK = "bbc_app_task_install_click"

    // BB币商城兑换按钮
    const val BBC_REDEEM_CLICK = "bbc_redeem_click"

    // 金币兑换时长确认按钮
    const val BBC_REDEEM_TIME_EXECUTE = "bbc_redeem_time_execute"
    // 兑换云手机确认按钮
    const val BBC_REDEEM_CLOUDPHONE_EXECUTE = "bbc_redeem_cloudphone_execute"

    // 会员中心按钮
    const val BBC_MEMBER_CLICK = "bbc_member_click"
    // 会员中心前往按钮
    const val BBC_MEMBER_GOTO_CLICK = "bbc_member_goto_click"

    // 签到完成
    const val BBC_CHECKIN_EXECUTE = "bbc_checkin_execute"

    // 打开邀请好友
    const val INVITE_PAGE_OPEN = "invite_page_open"

    // 现在邀请按钮
    const val INVITE_INVITENOW_CLICK = "invite_invitenow_click"
    // 复制邀请码按钮
    const val INVITE_COPY_CODE_CLICK = "invite_copy_code_click"

    // 输入邀请码按钮
    const val INVITE_REDEEM_CLICK = "invite_redeem_click"

    // 监控页
    const val HOME_MONITOR_CLICK = "home_monitor_click"

    // 分组
    const val HOME_GROUP_CLICK = "home_group_click"
    // 分组切换
    const val HOME_SWITCH_GROUP_EXECUTE = "home_switch_group_execute"
    // 分屏
    const val HOME_PLUS_CLICK = "home_plus_click"
    // 分屏中的添加云手机
    const val HOME_PLUS_ADD_CLOUD_PHONE_CLICK = "home_plus_add_cloud_phone_click"
    // 分屏中分屏攻略
    const val HOME_PLUS_GUIDE_CLICK = "home_plus_guide_click"
    // 分屏中的批量
    const val HOME_PLUS_BATCH_CLICK = "home_plus_batch_click"
    // 刷新空布局添加按钮
    const val HOME_EMPTY_ADD_CLOUD_PHONE_CLICK = "home_empty_add_cloud_phone_click"
    // 刷新满布局添加按钮
    const val HOME_FULL_ADD_CLOUD_PHONE_CLICK = "home_full_add_cloud_phone_click"

    // 底栏分屏切换
    const val HOME_SWITCH_STYLE_EXECUTE = "home_switch_style_execute"

    // 我的添加云手机按钮
    const val YOU_ADD_CLOUD_PHONE_CLICK = "you_add_cloud_phone_click"

    // 我的客服按钮
    const val YOU_CUSTOMER_SERVICE_CLICK = "you_customer_service_click"

    // 我的切换账号按钮
    const val YOU_SWITCH_ACCOUNT_EXECUTE = "you_switch_account_execute"

    // 云手机设置按钮
    const val CLOUD_PHONE_SET_CLICK = "cloud_phone_set_click"

    // 云手机设置中的上传文件按钮
    const val CLOUD_PHONE_SET_UPLOAD_EXECUTE = "cloud_phone_set_upload_execute"

    // 云手机设置中的一键续费按钮
    const val CLOUD_PHONE_SET_RENEW_EXECUTE = "cloud_phone_set_renew_execute"

    // 云手机设置中的切换机型按钮
    const val CLOUD_PHONE_SET_CHANGE_PHONE_EXECUTE = "cloud_phone_set_change_phone_execute"

    // 云手机设置中的切换重启按钮
    const val CLOUD_PHONE_SET_RESTART_EXECUTE = "cloud_phone_set_restart_execute"

    // 云手机设置中的初始化按钮
    const val CLOUD_PHONE_SET_INITIALIZE_EXECUTE = "cloud_phone_set_initialize_execute"

    // 云手机设置中的自动root切换按钮
    const val CLOUD_PHONE_SET_ROOT_SWITCH_EXECUTE = "cloud_phone_set_root_switch_execute"

    // 云手机设置中的下载游戏按钮
    const val CLOUD_PHONE_SET_GAME_DOWNLOAD_EXECUTE = "cloud_phone_set_game_download_execute"

    // 云手机设置中的上传游戏按钮
    const val CLOUD_PHONE_SET_GAME_UPLOAD_EXECUTE = "cloud_phone_set_game_upload_execute"

    // 云手机设置中的修改名称按钮
    const val CLOUD_PHONE_SET_MODIFY_NAME_EXECUTE = "cloud_phone_set_modify_name_execute"

    // 云手机设置中的申请权限按钮
    const val CLOUD_PHONE_SET_AUTHORIZATION_EXECUTE = "cloud_phone_set_authorization_execute"

    // 退出App
    const val SET_LOGOUT_EXECUTE = "set_logout_execute"
    // 推送消息接收切换
    const val SET_MESSAGE_PUSH_EXECUTE = "set_message_push_execute"
    // 切换语言
    const val SET_SWITCH_LANGUAGE_EXECUTE = "set_switch_language_execute"

    /**
     * The fixed-event methods do not use this id. Send it with quantityAnalytics for a count, or
     * with eventAnalytics to attach one key and value pair.
     */
    const val CLOUD_PHONE_UI_ENTER_EXECUTE = "cloud_phone_ui_enter_execute"

    /**
     * The trailing semicolon is optional in Kotlin and has no effect.
     */
    const val CLOUD_PHONE_SET_ENTER_EXECUTE = "cloud_phone_set_enter_execute";

    // 云手机内的返回按钮
    const val CLOUD_PHONE_INSIDE_BACK_EXECUTE = "cloud_phone_inside_back_execute"

    // 云手机内的退出按钮
    const val CLOUD_PHONE_INSIDE_EXIT_EXECUTE = "cloud_phone_inside_exit_execute"

    // 云手机内的主页按钮
    const val CLOUD_PHONE_INSIDE_HOME_EXECUTE = "cloud_phone_inside_home_execute"

    // 云手机内的菜单按钮
    const val CLOUD_PHONE_INSIDE_MENU_EXECUTE = "cloud_phone_inside_menu_execute"

    // 云手机内的截屏按钮
    const val CLOUD_PHONE_INSIDE_SCREENSHOT_EXECUTE = "cloud_phone_inside_screenshot_execute"

    // 云手机内的清晰度按钮
    const val CLOUD_PHONE_INSIDE_QUALITY_EXECUTE = "cloud_phone_inside_quality_execute"

    // 云手机内的切换机型按钮
    const val CLOUD_PHONE_INSIDE_PHONE_SWITCH_EXECUTE = "cloud_phone_inside_phone_switch_execute"

    // 云手机内的悬浮球按钮
    const val CLOUD_PHONE_INSIDE_FLOAT_BUTTON_CLICK = "cloud_phone_inside_float_button_click"

    // 云手机内的加音量
    const val CLOUD_PHONE_INSIDE_VOLUME_UP_EXECUTE = "cloud_phone_inside_volume_up_execute"

    // 云手机内的降音量
    const val CLOUD_PHONE_INSIDE_VOLUME_DOWN_EXECUTE = "cloud_phone_inside_volume_down_execute"

    // 云手机内的重启按钮
    const val CLOUD_PHONE_INSIDE_RESTART_EXECUTE = "cloud_phone_inside_restart_execute"

    // 云手机内的初始化按钮
    const val CLOUD_PHONE_INSIDE_INITIALIZE_EXECUTE = "cloud_phone_inside_initialize_execute"

    // 云手机内的Root系统按钮
    const val CLOUD_PHONE_INSIDE_ROOT_EXECUTE = "cloud_phone_inside_root_execute"

    // 广告入口点击
    const val BBC_AD_GO_CLICK = "bbc_ad_go_click"

    // 广告入口显示
    const val BBC_AD_EXECUTE = "bbc_ad_execute"

    // BB币-任务-填写邀请码
    const val BBC_TASK_WRITE_CODE_EXECUTE = "bbc_task_write_code_execute"

    // BB币-任务-邀请
    const val BBC_TASK_INVITE_RECEIVE_EXECUTE = "bbc_task_invite_receive_execute"

    // BB币-任务-好友购买
    const val BBC_TASK_BUY_RECEIVE_EXECUTE = "bbc_task_buy_receive_execute"

    // BB币-任务-签到
    const val BBC_TASK_CHECKIN_RECEIVE_EXECUTE = "bbc_task_checkin_receive_execute"

    // 免费试用
    const val CLOUD_PHONE_FREE_TRIAL = "free_trial"

}
