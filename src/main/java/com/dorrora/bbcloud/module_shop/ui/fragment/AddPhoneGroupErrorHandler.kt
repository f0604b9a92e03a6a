/*
 * Handles a failed add-group request by toasting the exception's errorPrompt, then logging its
 * errorMsg with an addPhoneGroup prefix.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

object AddPhoneGroupErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        toast(error.errorPrompt)
        loge("addPhoneGroup:" + error.errorMsg)
    }
}
