/*
 * Runs the shortcut phone check for StartActivity by sending the user's token and phone id to
 * checkPhone and delivering the outcome through connectPhoneState.
 */
package com.dorrora.bbcloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.data.service.apiService
import com.dorrora.bbcloud.module_login.helper.userInfoHelper

class StartViewModel : BaseViewModel() {
    /**
     * StartActivity observes this and either launches the phone on success or falls back to normal
     * entry on error.
     */
    val connectPhoneState = MutableLiveData<ResultState<ConnectPhoneBean>>()


    fun checkPhoneEnabled(id: Int) {
        request({
            apiService.checkPhone(userInfoHelper.getUserToken(), id)
        }, connectPhoneState)
    }

}
