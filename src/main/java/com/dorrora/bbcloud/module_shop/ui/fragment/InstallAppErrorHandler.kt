/*
 * Handles a failed app install by showing the exception's user prompt as a toast and logging its
 * error message after the appInstallResult prefix.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

/**
 * 描述 app安装失败的回调方法处理
 */
object InstallAppErrorHandler :(AppException)->Unit{

    override fun invoke(exception: AppException) {
        toast(exception.errorPrompt)
        loge("appInstallResult:${exception.errorMsg}")
    }
}
