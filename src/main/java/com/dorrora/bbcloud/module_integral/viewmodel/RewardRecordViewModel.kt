/*
 * Fetches the current user's reward records and publishes the outcome through rewardState. It uses
 * the same InviteRewardRecord type as InviteRecordFragmentViewModel but a different API call.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.InviteRewardRecord
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

class RewardRecordViewModel : BaseViewModel() {
    val rewardState = MutableLiveData<ResultState<ArrayList<InviteRewardRecord>>>()
    var rewards = ArrayList<InviteRewardRecord>()
    /**
     * This method calls rewardRecords rather than any config endpoint. As in
     * InviteRecordFragmentViewModel, request receives true as its third argument.
     */
    fun inviteConfig() {
        request({ getApiService().rewardRecords(getUserInfoHelper().getUserToken()) }, rewardState, true)
    }
}
