/*
 * Logs a failed use-people request with a usePeopleResult prefix; unlike the other handlers, it
 * shows no toast.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.network.AppException

object UsePeopleErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        loge("usePeopleResult:" + error.errorMsg)
    }
}
