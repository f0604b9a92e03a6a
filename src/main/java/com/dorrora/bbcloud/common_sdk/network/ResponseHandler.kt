/*
 * Reacts to server error codes. Only 10002 has an effect: it posts a localized account-abnormal
 * message on the "token_invalid" LiveEventBus channel and logs. Other codes do nothing.
 */
package com.dorrora.bbcloud.common_sdk.network

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.jeremyliao.liveeventbus.LiveEventBus

object ResponseHandler {
    fun handlerErrorCode(code: Int, msg: String?) {
        when (code) {
            10002 -> {//token失效
                LiveEventBus.get("token_invalid", String::class.java).post(toResString(R.string.app_account_abnormal))
                "网络请求失败:重新登录".loge()
            }
        }
    }
}
