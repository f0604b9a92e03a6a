/*
 * On an operate-phone failure, toasts the error's prompt to the user and logs its message with an
 * operatePhoneResult prefix.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

object OperatePhoneErrorHandler : ((AppException) -> Unit) {
    override fun invoke(error: AppException) {
        toast(error.errorPrompt)
        loge("operatePhoneResult:${error.errorMsg}")
    }
}
