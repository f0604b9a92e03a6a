/*
 * Maps the numeric phone state codes 0 to 12 onto display labels, one entry per code in ascending
 * order. Each label comes from resources when the enum class first loads and is then held as a
 * fixed string.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString

/**
 * code is the value matched against phone state numbers; type holds the label and is private, so
 * callers see only code and the entry name.
 */
enum class PhoneStatusType(val code: Int, private val type: String) {

    // 閒置
    PHONE_STATE_FREE(0, toResString(R.string.app_phone_free)),

    // 使用中
    PHONE_STATE_RUNNING(1, toResString(R.string.app_phone_running)),

    // 重啟中
    PHONE_STATE_RESTARTING(2, toResString(R.string.app_phone_restarting)),

    // 關機
    PHONE_STATE_SHUTDOWN(3, toResString(R.string.app_phone_shutdown)),

    // 初始化中
    PHONE_STATE_INITIALIZATION(4, toResString(R.string.app_phone_initialization)),

    // 換機中
    PHONE_STATE_REPLACE_DEVICE(5, toResString(R.string.app_phone_replace_device)),

    // 數據備份中
    PHONE_STATE_BACKING_UP(6, toResString(R.string.app_phone_data_backing_up)),

    // 數據還原中
    PHONE_STATE_RESTORING(7, toResString(R.string.app_phone_restarting)),

    // 凍結
    PHONE_STATE_FREEZE(8, toResString(R.string.app_phone_freeze)),

    // 停用
    PHONE_STATE_DEACTIVATED(9, toResString(R.string.app_phone_deactivated)),

    // 維護中
    PHONE_STATE_MAINTENANCE(10, toResString(R.string.app_phone_maintenance)),

    // 雲機升級
    PHONE_STATE_UPGRADE(11, toResString(R.string.app_phone_upgrade)),

    // 異常
    PHONE_STATE_ABNORMAL(12, toResString(R.string.app_phone_abnormal));
}
