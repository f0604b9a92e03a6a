/*
 * Routes taps on a preset app row's two buttons by view id, reading the row from presetsAppList at
 * the tapped position. One button asks the current cloud phone to install the app, and the other
 * hands its download URL and install file to fragment.downloadPresetsApp. Both send an analytics
 * event carrying the app name.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.shop.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 预设应用列表项的子按钮点击分发（安装/下载）。
 */
internal class PresetsAppChildClick(private val fragment: HomeFragment) :
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.cloudApp -> {
                // Install is requested only while isFinish is false. appInstallPosition records
                // which row is being installed before setPhoneInstall is called.
                if (!fragment.mViewModel.presetsAppList[position].isFinish) {
                    "安装app：$position".loge()
                    fragment.mViewModel.appInstallPosition = position
                    fragment.mViewModel.setPhoneInstall(
                        fragment.mViewModel.presetsAppList[position].id,
                        fragment.mViewModel.currentPhoneId
                    )
                }
                // This event is logged even when the app is already finished and no install is
                // requested.
                getAnalyticsEventHelper().eventAnalytics(
                    "cloud_phone_set_game_upload_execute",
                    "name",
                    fragment.mViewModel.presetsAppList[position].name
                )
            }
            R.id.downloadApp -> {
                // The position is passed both as an Int and as its string form, for example 3 and
                // "3".
                fragment.downloadPresetsApp(
                    position,
                    position.toString(),
                    fragment.mViewModel.presetsAppList[position].downloadUrl,
                    fragment.mViewModel.presetsAppList[position].installFile
                )
                getAnalyticsEventHelper().eventAnalytics(
                    "cloud_phone_set_game_download_execute",
                    "name",
                    fragment.mViewModel.presetsAppList[position].name
                )
            }
        }
    }

}
