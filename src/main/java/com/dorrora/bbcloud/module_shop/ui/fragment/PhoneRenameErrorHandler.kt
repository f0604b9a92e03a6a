package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

object PhoneRenameErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // On failure, the shown name and phoneList stay as they were.
        toast(it.errorPrompt)
        loge("phoneRenameResult:" + it.errorMsg)
    }
}
