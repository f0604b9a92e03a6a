/*
 * Fetches the current user's invite reward records from the API service and publishes the outcome
 * through recordsState. Observers read recordsState, and records is a separate mutable list held
 * alongside it. getInviteReward starts the fetch.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.InviteRewardRecord
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

class InviteRecordFragmentViewModel : BaseViewModel() {
    val recordsState = MutableLiveData<ResultState<ArrayList<InviteRewardRecord>>>()
    var records = ArrayList<InviteRewardRecord>()
    /**
     * The token is read inside the lambda, so it is taken when request runs the block, not when
     * this method is entered. Here request gets true as a third argument.
     */
    fun getInviteReward() {
        request({ getApiService().inviteReward(getUserInfoHelper().getUserToken()) }, recordsState, true)
    }

}
