/*
 * Switches the cloud phone when a list row is tapped. The row's lastPhoneList entry supplies the
 * selected name, which is shown on both name labels. The handler then closes the control panel,
 * connects to that entry's IP, port and id, redraws the list and counts an analytics event.
 */
package com.dorrora.bbcloud.cloudapp.ui

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class PhoneItemClickHandler(private val owner: CasCloudPhoneActivity) {

    fun onPhoneItemClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        //点击列表内手机，选择操作的手机
        owner.mViewModel.selectedPhoneName = owner.mViewModel.lastPhoneList[position].phoneName
        owner.mDatabind.ctrView.phoneCloudName.text = owner.mViewModel.selectedPhoneName
        owner.mDatabind.ctrView.phoneCloudNameH.text = owner.mViewModel.selectedPhoneName
        owner.toggleControlPanel(false)
        owner.connectPhone(
            owner.mViewModel.lastPhoneList[position].cloudIp,
            owner.mViewModel.lastPhoneList[position].cloudPort.toString(),
            owner.mViewModel.lastPhoneList[position].id
        )
        owner.refreshPhoneList()
        analyticsEventHelper.quantityAnalytics("cloud_phone_inside_phone_switch_execute")
        //点击切换云机需要埋点
    }
}
