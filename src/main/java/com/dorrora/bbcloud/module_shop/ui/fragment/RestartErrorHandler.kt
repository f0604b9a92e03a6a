/*
 * Handles a failed restart request: toasts the exception's errorPrompt and logs its errorMsg with
 * a restartResult prefix.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

object RestartErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        toast(error.errorPrompt)
        loge("restartResult:" + error.errorMsg)
    }
}
