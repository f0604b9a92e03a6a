/*
 * Only logs the error's message with a casPhoneClouds prefix; nothing is shown to the user.
 */
package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.network.AppException

object PhoneCloudsErrorHandler : ((AppException) -> Unit) {
    override fun invoke(error: AppException) {
        loge("casPhoneClouds:${error.errorMsg}")
    }
}
