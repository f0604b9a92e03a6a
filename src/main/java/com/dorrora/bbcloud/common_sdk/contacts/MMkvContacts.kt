/*
 * Holds the string keys under which the user session, settings, cached lists, latency readings,
 * upload state and reminder timestamps are saved and read back. A value can be read back only with
 * the identical string, so renaming a constant is harmless, but editing its value cuts off data
 * saved under the old string.
 */
package com.dorrora.bbcloud.common_sdk.contacts

/**
 * Each key is a const val, so its string is inlined into calling code at compile time, and modules
 * that use a key must be rebuilt after its value changes.
 */
object MMkvContacts {
    /*用户token*/
    const val ACCESS_TOKEN = "access-token"

    /*用户ID*/
    const val USER_ID = "user_id"

    /*用户信息*/
    const val USER_INFO = "user_info"

    /*用户信息列表*/
    const val USER_INFO_LIST = "user_info_list"

    /*用户当前分组id*/
    const val USER_CURRENT_GROUP_ID = "currentGroupId"

    /*配置信息*/
    const val CONFIG_INFO = "config_info"

    /**
     * Key strings mix hyphen, snake and camel case (access-token, user_id, currentGroupId) and
     * need not match the constant names, so never rebuild a key from its name.
     */
    const val APP_AVAILABLE = "app_available"

    /*选择指定设备的语言*/
    const val APP_SET_LANGUAGE_TYPE = "appSetLanguage"

    /*设置页设置的福利*/
    const val APP_SET_UP_WELFARE = "appUpWelfare"

    /*头像列表*/
    const val APP_USER_HEAD_IMAGES = "appUserHeadImages"

    /*赠送人id*/
    const val GIFT_USER_ID = "giftUserId"

    /*更新弹窗忽略版本*/
    const val APP_IGNORE_VERSION = "AppIgnoreVersion"

    /*平台页公告*/
    const val APP_PLAT_NOTICE_SHOW = "app_plat_notice_show"

    /*协议*/
    const val AGREEMENT_STATE = "agreement_state"

    /*云手机SG延迟*/
    const val PHONE_LATENCY_SG = "phone_latency_sg"

    /*用户服务器SG延迟*/
    const val SERVICE_LATENCY_SG = "service_latency_sg"

    /*切换语言时选择的语言*/
    const val LANGUAGE_NOW = "language_now"

    /*是否用“设备声音”*/
    const val IS_DEVICE_SOUND = "is_device_sound"

    /*上传文件信息*/
    const val UPLOAD_FILE_INFO = "upload_file_info"

    /*是否用“推送” true和false*/
    const val IS_PUSH_OPEN = "is_push_open"

    /*广告类型*/
    const val APP_AD_TYPE = "app_ad_type"

    /*直播兑换广告加载的时间*/
    const val APP_EXCHANGE_AD_LOAD_TIME = "exchange_ad_load_time"

    /*云手机展示类型宫格或者列表*/
    const val CLOUD_PHONE_FRAME_TYPE = "cloud_phone_frame_type"

    /*云手机展示当前展示类型宫格或者列表*/
    const val PHONE_LAYOUT_TYPE_NOW = "phone_layout_type_now"

    /*提示手机到期Banner展示时间*/
    const val PHONE_EXPIRE_BANNER_SHOW_TIME = "phone_expire_banner_show_time"

    /*提示手机到期Dialog展示时间*/
    const val PHONE_EXPIRE_DIALOG_SHOW_TIME = "phone_expire_dialog_show_time"
}
