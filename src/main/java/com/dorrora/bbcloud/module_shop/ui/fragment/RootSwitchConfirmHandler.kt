/*
 * Confirm callback for the root switch: when confirmed it asks the view model to set root for the
 * current phone to the opposite of the switch's shown state, flips rootChecked, dismisses the
 * dialog and logs the new status.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.appenum.BooleanStatusType
import com.dorrora.bbcloud.common_sdk.view.NotClickableSwitchCompat
import com.dorrora.bbcloud.module_shop.data.bean.RootBean
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOperationPhoneAdapterAdapter
import com.dorrora.bbcloud.shop.R

class RootSwitchConfirmHandler(
    private val fragment: HomeFragment,
    private val phoneAdapter: HomeOperationPhoneAdapterAdapter
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.mViewModel.setRoot(
                arrayListOf(
                    RootBean(
                        fragment.mViewModel.currentPhoneId,
                        BooleanStatusType.getCode(!fragment.getBottomPhoneView()!!
                            .findViewById<NotClickableSwitchCompat>(R.id.rootSwitch).isChecked)
                    )
                )
            )
            phoneAdapter.rootChecked = !phoneAdapter.rootChecked
            phoneAdapter.dialog.dismiss()
            // Read after the flip, so the label reports the new state.
            val statusText = if (phoneAdapter.rootChecked) "开启" else "关闭"
            analyticsEventHelper.eventAnalytics(
                "cloud_phone_set_root_switch_execute",
                "status",
                statusText
            )
        }
    }
}
