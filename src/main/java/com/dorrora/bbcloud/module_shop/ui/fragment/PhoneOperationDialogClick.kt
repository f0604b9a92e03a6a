/*
 * Click handler for the enter action of a cloud phone's bottom-sheet dialog. It closes the dialog
 * first and sends logged-out users to login. Otherwise it posts the phone's id, name, address and
 * port on the INTO_CLOUD_APP event bus channel for its subscribers, then records an analytics
 * count.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus

internal class PhoneOperationDialogClick(
    private val homeViewStyleDialog: BottomSheetDialog,
    private val phoneInfo: PhoneCloudResponse,
    private val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 进入云手机
        homeViewStyleDialog.dismiss()
        // 未登录时跳转登录
        if (!userInfoHelper.isLoggedIn()) {
            UmHelper.getInstance().toLogin(fragment.mActivity)
            // Returning here skips both the event and the analytics, so a login redirect is not
            // counted as an enter.
            return
        }
        LiveEventBus.get<PhoneCloudEvent>("INTO_CLOUD_APP").post(
            PhoneCloudEvent(
                phoneInfo.id,
                phoneInfo.phoneName,
                phoneInfo.cloudIp,
                phoneInfo.cloudPort
            )
        )
        analyticsEventHelper.quantityAnalytics("cloud_phone_set_enter_execute")

    }
}
