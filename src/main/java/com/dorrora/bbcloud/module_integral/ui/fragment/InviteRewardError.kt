/*
 * Handles a failed invite reward request by showing the exception's user-facing prompt as a toast
 * and logging its error message.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

internal object InviteRewardError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        exception.errorPrompt.toast()
        "inviteRewardBean:${exception.errorMsg}".loge()
    }
}
