/*
 * Handles the execute tap in the single-phone home layout: selects the phone at the tapped
 * position, passes it to phoneItemClick, then logs the execute event labelled 首页_单个.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class OneAdapterExecuteClickHandler(
    private val fragment: HomeFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.selectPhone(position)
        fragment.phoneItemClick(position)
        analyticsEventHelper.eventAnalytics(
            "cloud_phone_ui_enter_execute",
            "home_list_style",
            "首页_单个"
        )
    }
}
