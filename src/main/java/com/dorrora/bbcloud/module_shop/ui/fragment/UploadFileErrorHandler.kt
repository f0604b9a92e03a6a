/*
 * Handles a failed file upload by toasting the exception's user prompt and logging its error
 * message after the upLoadFileResult prefix.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

/**
 * 上传文件失败
 */
object UploadFileErrorHandler : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        toast(exception.errorPrompt)
        loge("upLoadFileResult:${exception.errorMsg}")
    }
}
