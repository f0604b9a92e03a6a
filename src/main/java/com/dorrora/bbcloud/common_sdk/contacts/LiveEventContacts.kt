/*
 * Names the events that parts of the app post to one another: payment and login results, drawer
 * opening, permission grants, token expiry, list refreshes, upload progress, picker selections,
 * unread badges, return to foreground and expiry prompts. Each key is a plain string, and a sender
 * reaches a listener only when both use the identical value, so every value here must stay unique.
 */
package com.dorrora.bbcloud.common_sdk.contacts

/**
 * All values are currently distinct. PHONE_EXPIRE_DIALOG and PHONE_EXPIRE_DIALOG_SHOW differ only
 * by a suffix and name separate events. The values mix cases, so always use the constant rather
 * than retyping its string.
 */
object LiveEventContacts {
    /*阿里支付成功*/
    const val PAY_ALI_RESULT = "pay_ali_result"

    /*微信支付成功*/
    const val PAY_WX_RESULT = "pay_wx_result"

    /*支付成功*/
    const val PAY_SUCCESS = "pay_success"

    /*登录成功*/
    const val LOGIN_SUCCESS = "login_success"

    /*打开左侧抽屉*/
    const val OPEN_LEFT_DRAWERLAYOUT = "OPEN_LEFT_DRAWERLAYOUT"

    /*打开右侧抽屉*/
    const val OPEN_RIGHT_DRAWERLAYOUT = "OPEN_RIGHT_DRAWERLAYOUT"

    /*权限授权成功*/
    const val STORAGE_PERMISSION_SUCCESS = "storagePermissionSuccess"

    /*进入云机*/
    const val INTO_CLOUD_APP = "INTO_CLOUD_APP"

    /*token失效*/
    const val TOKEN_INVALID = "token_invalid"

    /*一键登录token*/
    const val ONE_KEY_VERIFY_TOKEN = "one_key_verify_token"

    /*刷新云手机列表*/
    const val REFRESH_PHONE_CLOUD_LIST = "refresh_phone_cloud_list"

    /*刷新云手机列表-失效*/
    const val REFRESH_PHONE_CLOUD_LIST_INVALID = "refresh_phone_cloud_list_invalid"

    /*快捷方式*/
    const val PHONE_SHORTCUT = "phone_shortcut"

    /*开始上传面板显示*/
    const val START_UPLOAD_FILE = "start_upload_file"

    /*刷新上传文件个数*/
    const val REFRESH_UPLOAD_FILE_NUMBER = "refresh_upload_file_number"

    /*选中地址*/
    const val SELECT_ADDRESS = "select_address"

    /*选中折扣券*/
    const val SELECT_COUPON = "select_coupon"

    /*增加未读小红点*/
    const val ADD_UNREAD_RED = "add_unread_red"

    /*删除分组成功*/
    const val DELETE_PHONE_GROUP_SUCCESS = "delete_phone_group_success"

    /*打开手机号登录*/
    const val TO_LOGIN_PHONE_NUMBER = "to_login_phone_number"

    /*App到前台*/
    const val APP_ON_FOREGROUND = "app_on_foreground"

    /*提示手机到期Banner*/
    const val PHONE_EXPIRE_BANNER = "phone_expire_banner"

    /*提示手机到期Dialog*/
    const val PHONE_EXPIRE_DIALOG = "phone_expire_dialog"

    /*展示手机到期Dialog*/
    const val PHONE_EXPIRE_DIALOG_SHOW = "phone_expire_dialog_show"
}
