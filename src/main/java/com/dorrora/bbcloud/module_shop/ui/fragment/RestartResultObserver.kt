package com.dorrora.bbcloud.module_shop.ui.fragment

import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

class RestartResultObserver(private val fragment: HomeFragment) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        // Any restart result reloads the phone list of the group now shown.
        fragment.mViewModel.getPhoneCloudList(getUserInfoHelper().getCurrentGroupId())
    }
}
