/*
 * Sends two requests: an authorize request carrying a code, a display id, a phone id and a use
 * time, and a cancel request for one authorization id. Each builds a JSON body from its arguments
 * plus the stored user id. Each posts its outcome to its own LiveData.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.AuthorizationPhoneResult
import com.dorrora.bbcloud.module_shop.data.service.getApiService

import org.json.JSONObject

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AuthorizationViewModel : BaseViewModel() {
    val authorizeSuccessResult = MutableLiveData<ResultState<AuthorizationPhoneResult>>()
    val cancelAuthorizeResult = MutableLiveData<ResultState<ResultBean>>()
    var authorizeSuccessBean: AuthorizationPhoneResult? = null
    /**
     * Captured when the view model is created, so both request bodies use that user even if the
     * helper's user changes later.
     */
    private val userId = getUserInfoHelper().userId


    /**
     * 设置授权参数
     */
    fun setAuthorize(
        authorizedDisplayId: Int,
        phoneId: Int,
        authorizeCode: String,
        useTime: Int
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["userId"] = userId
        paramMap["authorizedDisplayId"] = authorizedDisplayId
        paramMap["phoneId"] = phoneId
        paramMap["authorizeCode"] = authorizeCode
        paramMap["useTime"] = useTime
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        // Yields one flat JSON object with five keys; useTime and the ids go out as numbers,
        // authorizeCode as a string.
        val jsonObject = JSONObject(paramMap).toString()
        val body: RequestBody = jsonObject.toRequestBody(mediaType)

        // The token is fetched on each call, unlike userId; the returned AuthorizationPhoneResult
        // arrives through authorizeSuccessResult.
        request(
            { getApiService().setAuthorize(getUserInfoHelper().getUserToken(), body) },
            authorizeSuccessResult,
            true
        )
    }


    /**
     * 取消授权
     */
    fun setCancelAuthorize(id: Int, phoneId: Int) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["userId"] = userId
        paramMap["phoneId"] = phoneId
        paramMap["id"] = id
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        val jsonObject = JSONObject(paramMap).toString()
        val body: RequestBody = jsonObject.toRequestBody(mediaType)

        // Same body and endpoint as the management view model's cancel, but results go to this
        // view model's own cancelAuthorizeResult.
        request({ getApiService().setCancelAuthorize(getUserInfoHelper().getUserToken(), body) }, cancelAuthorizeResult, true)
    }


}
