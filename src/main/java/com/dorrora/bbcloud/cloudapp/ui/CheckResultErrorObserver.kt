/*
 * On a failed check result, hides the activity's loading, posts Unit under the bus key
 * refresh_phone_cloud_list_invalid, then toasts the error's prompt and logs its message.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException
import com.jeremyliao.liveeventbus.LiveEventBus

class CheckResultErrorObserver(private val owner: CasCloudPhoneActivity) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        owner.dismissLoading()
        LiveEventBus.get("refresh_phone_cloud_list_invalid", Unit::class.java).post(Unit)
        toast(error.errorPrompt)
        loge("checkResult:${error.errorMsg}")
    }
}
