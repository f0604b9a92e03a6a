/*
 * Lets callers fetch the product list, fetch suggested apps for an optional group and send a
 * purchase order. Each call passes the current user token to the shared request helper, which
 * posts the outcome into one of this class's LiveData fields. The plain var fields hold values
 * that callers set and read. None of the request methods reads or writes them, so callers must
 * build the purchase map themselves.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.Country
import com.dorrora.bbcloud.module_shop.data.bean.ProductCapability
import com.dorrora.bbcloud.module_shop.data.bean.ProductClassify
import com.dorrora.bbcloud.module_shop.data.bean.ProductCost
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_shop.data.service.apiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PhoneCloudShopViewModel : BaseViewModel(){

    /**
     * getProducts fills this field despite its name; purchase results go to purchaseResult
     * instead.
     */
    val buyPhoneCloudResult = MutableLiveData<ResultState<BuyPhoneCloudResponse>>()

    val suggestAppResult = MutableLiveData<ResultState<ArrayList<SuggestAppResponse>>>()

    var listProductCost : ArrayList<ProductCost> = arrayListOf()

    var selectClassifyPosition : Int = 0

    var giftUserId : Int = 0

    var productCost: ProductCost? = null

    var productCountry: Country? = null

    var productClassify: ProductClassify? = null

    var productCapability: ProductCapability? = null

    var buyPhoneCloudInfo: BuyPhoneCloudResponse? = null

    val purchaseResult = MutableLiveData<ResultState<ResultBean>>()

    fun getProducts() {
        // The token is read each time the method is called, so a token change takes effect on the
        // next call.
        request({ apiService.getProducts(userInfoHelper.getUserToken()) },buyPhoneCloudResult,true)
    }

    fun getSuggestAppResponse(groupId : Int?){
        // Only requests suggestions when a group is given
        groupId?.let {
            request({ apiService.getSuggestAppList(userInfoHelper.getUserToken(), groupId) }, suggestAppResult)
        }
    }

    fun purchase(map: Map<String, Any?>){
        // The map is turned into a JSON object and sent as an application/json request body.
        val requestBody = JSONObject(map).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        request({ apiService.purchase(userInfoHelper.getUserToken(), requestBody) }, purchaseResult, true)
    }
}
