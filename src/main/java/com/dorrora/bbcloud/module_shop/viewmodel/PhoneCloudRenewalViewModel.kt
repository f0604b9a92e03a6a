/*
 * Holds the state for renewing cloud phones: it loads the user's cloud phone list, loads renewal
 * product data for one phone, and submits a renewal. Each call goes through request with the
 * current user token and publishes its outcome into a LiveData the UI observes. The selection,
 * cost and order fields are plain mutable state that callers set and read; nothing here writes
 * them.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.ProductCapability
import com.dorrora.bbcloud.module_shop.data.bean.ProductCost
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PhoneCloudRenewalViewModel : BaseViewModel() {

    var selectPhoneId = 0

    var selectClassifyPosition: Int = 0

    var productRenewInfo: BuyPhoneCloudResponse ?= null
    var productCost: ProductCost?= null
    var listProductCost: ArrayList<ProductCost> = arrayListOf()
    var productCapability: ProductCapability ?= null
    var orderId: String = ""
    val productRenewResult: MutableLiveData<ResultState<BuyPhoneCloudResponse>> =
        MutableLiveData()

    var productRenewList = arrayListOf<PhoneCloudResponse>()
    var changePhoneCloudList = arrayListOf<PhoneCloudResponse>()

    fun getPhoneCloudList() {
        request({
            getApiService().getPhoneCloudList(getUserInfoHelper().getUserToken(), 0)
        }, phoneClouds)
    }

    fun getProductRenew(phoneId: Int) {
        request({
            getApiService().getProductRenew(getUserInfoHelper().getUserToken(),phoneId)
        }, productRenewResult, true)
    }


    /**
     * Declared below the functions that use it, but property initializers run during construction,
     * so it is never null when getPhoneCloudList is called.
     */
    val phoneClouds: MutableLiveData<ResultState<ArrayList<PhoneCloudResponse>>> =
        MutableLiveData()

    val renewResult: MutableLiveData<ResultState<ResultBean>> =
        MutableLiveData()

    //续费
    fun renew(map: Map<String, Any>) {
        // The map is serialized by org.json, so mapOf("a" to 1) is sent as the JSON body {"a":1}.
        val requestBody =
            JSONObject(map).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({
            getApiService().renew(getUserInfoHelper().getUserToken(), requestBody)
        }, renewResult, true)
    }

}
