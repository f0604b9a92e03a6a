/*
 * Switches the home screen to the tapped phone group and reloads its phones.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 分组菜单点击：切换选中的云手机分组并刷新。
 */
internal class PhoneGroupMenuItemClick(private val fragment: HomeFragment) :
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The group id is stored before refreshPhoneLists, so the refresh loads the newly chosen
        // group.
        getUserInfoHelper().setGroupId(fragment.mViewModel.phoneGroupMenuList[position].id)
        // position indexes phoneGroupMenuList, so that list must match the popup's items. The
        // chosen group's name is shown in the search field.
        fragment.mDatabind.searchText.setText(fragment.mViewModel.phoneGroupMenuList[position].name)

        fragment.refreshPhoneLists()
        // getPhoneGroupPopup may return null, in which case nothing is dismissed, and the event is
        // logged either way.
        fragment.getPhoneGroupPopup()?.dismiss()

        //日志：首页体验 切换云手机二级分组 - 触发
        getAnalyticsEventHelper().quantityAnalytics("home_switch_group_execute")
    }

}
