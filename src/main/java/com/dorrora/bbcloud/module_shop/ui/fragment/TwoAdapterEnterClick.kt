/*
 * Item click handler for the two-column phone list. It selects the clicked position, opens that
 * phone, and logs an enter event tagged with the two-column style.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.chad.library.adapter.base.BaseQuickAdapter

internal class TwoAdapterEnterClick(
    private val fragment: HomeFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.selectPhone(position)
        fragment.phoneItemClick(position)
        analyticsEventHelper.eventAnalytics("cloud_phone_ui_enter_execute", "home_list_style", "首页_两列")
    }
}
