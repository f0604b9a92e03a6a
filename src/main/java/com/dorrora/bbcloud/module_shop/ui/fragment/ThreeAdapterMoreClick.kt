/*
 * Child click handler for the three-column phone list. Any child click selects the position, but
 * only phone_more opens settings and logs a click.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ThreeAdapterMoreClick(
    private val fragment: HomeFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.selectPhone(position)
        // Other child ids still change the selection but do nothing else.
        when (view.id) {
            R.id.phone_more -> {
                fragment.phoneSetting(position)
                analyticsEventHelper.eventAnalytics("cloud_phone_set_click", "home_list_style", "首页_三列")
            }
        }
    }
}
