/*
 * Loads the signed-in user's authorization list and cancels single authorizations. Each call's
 * outcome is posted into its own LiveData. Both requests read the user's token at call time. The
 * user id sent in the cancel body is fixed when the view model is built.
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

import java.util.ArrayList

import org.json.JSONObject

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AuthorizationManagementViewModel : BaseViewModel() {
    val authorizationResult = MutableLiveData<ResultState<ArrayList<AuthorizationPhoneResult>>>()
    var authorizationList = arrayListOf<AuthorizationPhoneResult>()
    val cancelAuthorizeResult = MutableLiveData<ResultState<ResultBean>>()
    /**
     * Read once at construction, so if the helper later reports another user, cancel requests
     * still carry this id.
     */
    private val userId = getUserInfoHelper().userId

    // 拉取授权列表
    fun getAuthorizeList() {
        request({ getApiService().getAuthorizeList(getUserInfoHelper().getUserToken()) }, authorizationResult, true)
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
        // Serialises the map as one flat JSON object, e.g. id 12 and phoneId 5 give {"userId":…,
        // "phoneId":5, "id":12}, with key order not fixed.
        val jsonObject = JSONObject(paramMap).toString()
        val body: RequestBody = jsonObject.toRequestBody(mediaType)

        request({ getApiService().setCancelAuthorize(getUserInfoHelper().getUserToken(), body) }, cancelAuthorizeResult, true)
    }
}
