/*
 * Handles child-view taps in the home phone list; every tap first selects the phone at its
 * position, then the view id chooses between renewal and phone settings.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ListViewItemClickHandler(
    private val fragment: HomeFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.selectPhone(position)
        // Any view id other than the two below only leaves the phone selected.
        when (view.id) {
            // Renewal needs a logged-in user, who is sent to the renewal route with the tapped
            // phone's id as phoneId; otherwise the login flow opens on the fragment's activity.
            R.id.renewal -> {
                if (userInfoHelper.isLogin()) {
                    navigation(
                        "/shop/activity/renewal",
                        "phoneId" to fragment.phoneList[position].id
                    )
                } else {
                    UmHelper.getInstance().toLogin(fragment.mActivity)
                }
            }
            // Opens settings for this position before logging the set-click event with the
            // list-style label.
            R.id.phone_more -> {

                fragment.phoneSetting(position)
                analyticsEventHelper.eventAnalytics(
                    "cloud_phone_set_click",
                    "home_list_style",
                    "首页_无图"
                )
            }
        }
    }

}
