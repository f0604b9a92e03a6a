/*
 * Handles a failed game task list request. It first sets the fragment's rewardRequested flag back
 * to false, then toasts the error prompt and logs the error message.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.network.AppException

internal class GameTaskListError(val fragment: IntegralFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        fragment.rewardRequested = false
        exception.errorPrompt.toast()
        "gameTaskListResult:${exception.errorMsg}".loge()
    }
}
