/*
 * After a screenshot result, shows loading for four seconds, then hides it and toasts screenshot
 * success, whatever the result holds.
 */
package com.dorrora.bbcloud.cloudapp.ui

import android.os.Handler
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.http.ResultBean

class ScreenshotObserver(private val owner: CasCloudPhoneActivity) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        owner.showLoading()
        /**4秒后关闭加载，显示截屏成功*/
        Handler().postDelayed({
            showScreenshotSuccess(owner)
        }, 4000)
    }

    private fun showScreenshotSuccess(owner: CasCloudPhoneActivity) {
        owner.dismissLoading()
        toast(toResString(R.string.app_screenshot_successful))
    }
}
