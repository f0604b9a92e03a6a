/*
 * Ignores the clicked view and always navigates to the notice route.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.ext.navigation

/**
 * 描述 跳转公告页的处理器
 */
object NoticeClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        navigation("/shop/activity/notice")
    }
}
