/*
 * On a restart failure, toasts the error's prompt and logs its message with a restartResult
 * prefix.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

object RestartResultErrorHandler : ((AppException) -> Unit) {
    override fun invoke(error: AppException) {
        toast(error.errorPrompt)
        loge("restartResult:${error.errorMsg}")
    }
}
