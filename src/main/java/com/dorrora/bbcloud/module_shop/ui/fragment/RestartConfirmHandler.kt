/*
 * Confirm callback for restarting the current phone: when confirmed it requests a restart for a
 * one-item list holding the view model's current phone id, dismisses the adapter's dialog and
 * counts the event; a refusal does nothing.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOperationPhoneAdapterAdapter

class RestartConfirmHandler(
    private val fragment: HomeFragment,
    private val phoneAdapter: HomeOperationPhoneAdapterAdapter
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.mViewModel.setPhoneRestart(arrayListOf(fragment.mViewModel.currentPhoneId))
            phoneAdapter.dialog.dismiss()
            analyticsEventHelper.quantityAnalytics("cloud_phone_set_restart_execute")
        }
    }
}
