/*
 * Loads the welfare task, the phone cloud list and the renewable products from apiService into
 * LiveData that observers watch, and sends a phone-time exchange request whose result lands in
 * exchangeState. Each loader hands an API call using the current user token to the shared request
 * helper along with the LiveData to receive the ResultState. The exchange depends on state set
 * beforehand: phoneCloud must be non-null, and inviteCost supplies the product cost id.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.util.appInfoInstance
import com.dorrora.bbcloud.module_integral.data.bean.ExchangePhoneCloudResponse
import com.dorrora.bbcloud.module_integral.data.bean.InviteCost
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean
import com.dorrora.bbcloud.module_integral.data.service.apiService
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ExchangePhoneTimeViewModel : BaseViewModel() {
    val welfareTaskState = MutableLiveData<ResultState<WelfareBean>>()
    val productsRenewState = MutableLiveData<ResultState<ExchangePhoneCloudResponse>>()
    val phoneClouds = MutableLiveData<ResultState<ArrayList<PhoneCloudResponse>>>()
    val exchangeState = MutableLiveData<ResultState<ResultBean>>()
    /**
     * Selections that exchangePhoneTime reads when it builds the request body.
     */
    var inviteCost: InviteCost? = null
    var phoneCloud: PhoneCloudResponse? = null
    val inviteCosts = ArrayList<InviteCost>()
    var productRenewList = ArrayList<PhoneCloudResponse>()
    val changePhoneCloudList = ArrayList<PhoneCloudResponse>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var welfareBean: WelfareBean



    fun getWelfareTask() {
        request(
            { apiService.getWelfareTask(userInfoHelper.getUserToken()) },
            welfareTaskState
        )
    }

    fun getPhoneCloudList() {
        request(
            { apiService.getPhoneClouds(userInfoHelper.getUserToken(), 0) },
            phoneClouds
        )
    }

    fun getProductsRenew() {
        request(
            { apiService.getProductsRenew(userInfoHelper.getUserToken()) },
            productsRenewState
        )
    }

    fun exchangePhoneTime() {
        // With no phone chosen it returns without any request, so exchangeState never updates for
        // that call.
        if(phoneCloud==null)return
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["userId"] = userInfoHelper.getUserId2()
        params["phoneId"] = phoneCloud?.id?:-1
        // A null inviteCost is sent as productCostId -1 rather than skipping the request.
        params["productCostId"] = inviteCost?.id?:-1
        params["hardwareId"] = appInfoInstance.getAndroidID()
        val body = JSONObject(params.toMap()).toString()
        // The map is serialized to JSON text, e.g. {"userId":…,"phoneId":5,…}, and sent with the
        // application/json media type.
        val requestBody: RequestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
        request(
            { apiService.exchangePhoneTime(userInfoHelper.getUserToken(), requestBody) },
            exchangeState,
            isShowDialog = true)
    }
}
