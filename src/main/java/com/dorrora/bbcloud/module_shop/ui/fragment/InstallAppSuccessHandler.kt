/*
 * On a successful install, marks the preset app at the view model's recorded install position as
 * finished, logs the whole list as JSON, reloads the fragment's preset adapter and shows a success
 * toast.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.http.ResultBean

/**
 * 描述 app安装成功的回调方法处理
 */
class InstallAppSuccessHandler(
    private val fragment: HomeFragment
) : (ResultBean) -> Unit {

    override fun invoke(result: ResultBean) {
        // A negative install position means no index was recorded, so nothing is marked and no
        // toast appears.
        if (fragment.mViewModel.appInstallPosition >= 0) {
            fragment.mViewModel.presetsAppList[fragment.mViewModel.appInstallPosition].isFinish =
                true
            loge("安装app：${fragment.mViewModel.presetsAppList.toJson()}")
            fragment.presetsAppAdapter.setList(fragment.mViewModel.presetsAppList)
            toast(fragment.getString(R.string.app_app_install_success))
        }
    }
}
