/*
 * Requests the current user's invited-user records and posts the outcome to userRecordsState for
 * observers. users is a separate mutable list that this class never fills.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.InviteUserRecord
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

class InviteUserFragmentViewModel : BaseViewModel() {

    val userRecordsState = MutableLiveData<ResultState<ArrayList<InviteUserRecord>>>()
    var users = ArrayList<InviteUserRecord>()
    fun getInviteUser() {
        // The token is read inside the block when request runs it. No third argument is passed,
        // unlike the reward record calls, which pass true.
        request({ getApiService().inviteUser(getUserInfoHelper().getUserToken()) }, userRecordsState)
    }
}
