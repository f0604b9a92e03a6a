/*
 * Backs a free-trial screen. Each of the three methods sends one API call through the base class's
 * request helper and posts the outcome to its own LiveData, which the screen observes. The user
 * token is read inside each request block, so every call uses the token current at that moment.
 * The plain fields hold selection state for the screen between calls; no method in this class
 * reads or writes them.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.Country
import com.dorrora.bbcloud.module_shop.data.bean.ProductCapability
import com.dorrora.bbcloud.module_shop.data.bean.ProductClassify
import com.dorrora.bbcloud.module_shop.data.bean.ProductCost
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FreeTrialViewModel : BaseViewModel() {

    /**
     * Gets the outcome of getFreeProducts.
     */
    val buyPhoneCloudResult = MutableLiveData<ResultState<BuyPhoneCloudResponse>>()
    /**
     * Gets the outcome of getSuggestAppResponse.
     */
    val suggestAppResult = MutableLiveData<ResultState<ArrayList<SuggestAppResponse>>>()
    /**
     * Gets the outcome of purchase.
     */
    val purchaseResult = MutableLiveData<ResultState<ResultBean>>()

    var productClassify: ProductClassify? = null
    var listProductCost: ArrayList<ProductCost> = arrayListOf()
    var productCost : ProductCost? = null
    var selectClassifyPosition = 0
    var productCountry: Country? = null
    var productCapability:ProductCapability? =null
    var buyPhoneCloudInfo: BuyPhoneCloudResponse? = null


    fun getFreeProducts() {
        request(
            {
                val accessToken = getUserInfoHelper().getUserToken()
                getApiService().getFreeProducts(accessToken)
            }, buyPhoneCloudResult, true
        )
    }

    fun getSuggestAppResponse(groupId: Int?) {
        // A null group id sends no request, so suggestAppResult keeps whatever it last held.
        if (groupId==null) return
        request(
            {
                val accessToken = getUserInfoHelper().getUserToken()
                getApiService().getSuggestAppList(accessToken,groupId)
            },suggestAppResult
        )
    }

    fun purchase(map:Map<String,Any?>) {
        // The map is turned into a JSON object and sent as an application/json body. It is built
        // before request runs, so it reflects the map as it is at call time.
        val body = JSONObject(map).toString().toRequestBody("application/json".toMediaType())
        request(
            {
                val accessToken = getUserInfoHelper().getUserToken()
                getApiService().purchase(accessToken,body)
            },purchaseResult, true
        )
    }

}
