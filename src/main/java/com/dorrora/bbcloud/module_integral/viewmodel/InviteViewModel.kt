/*
 * Loads the invite configuration, a list of ContinuousRewardBean entries, for the current user and
 * exposes the outcome through configState. inviteConfig starts the load, and config is held
 * separately.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.ContinuousRewardBean
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

class InviteViewModel : BaseViewModel() {
    val configState = MutableLiveData<ResultState<ArrayList<ContinuousRewardBean>>>()
    var config = ArrayList<ContinuousRewardBean>()

    fun inviteConfig() {
        // The token lookup sits inside the block, so the token that is current when request runs
        // it is the one sent.
        request({ getApiService().inviteConfig(getUserInfoHelper().getUserToken()) }, configState)
    }
}
