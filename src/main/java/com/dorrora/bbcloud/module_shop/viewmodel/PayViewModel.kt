/*
 * Sends cancel, prepare and trade order calls to the shop API. Each call takes a map, serializes
 * it to a JSON request body and sends it with the user's token. Each call's outcome lands in its
 * own ResultState LiveData for the screen to observe. prepareInfo, payType and isAgreement hold
 * screen state, but none of this class's methods read or write them.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PrepareBean
import com.dorrora.bbcloud.module_shop.data.bean.TradeBean
import com.dorrora.bbcloud.module_shop.data.enum_.PayType
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PayViewModel : BaseViewModel() {
    /**
     * Stays null until set from outside. No method here copies the PrepareBean from prepareResult
     * into this field.
     */
    var prepareInfo: PrepareBean? = null
    var payType = PayType.PAY_ALI

    val isAgreement = BooleanObservableField(false)
    val prepareResult = MutableLiveData<ResultState<PrepareBean>>()
    val cancelResult = MutableLiveData<ResultState<Any>>()
    val tradeResult = MutableLiveData<ResultState<TradeBean>>()

    fun cancel(map: Map<String, Any?>) {
        // The body is built at once, before request runs, so later changes to the caller's map do
        // not change what is sent.
        val productBody = JSONObject(map).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        request(
            {
                getApiService().cancelOrder(getUserInfoHelper().getUserToken(), productBody)
            }, cancelResult
        )
    }

    fun prepare(map: Map<String, Any?>) {
        val productBody = JSONObject(map).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        // Unlike cancel, prepare and trade pass true as request's third argument.
        request(
            {
                getApiService().prepareOrder(getUserInfoHelper().getUserToken(), productBody)
            }, prepareResult,true
        )

        ("getPrepareOrder:" + map.toJson()).logi()
    }

    fun trade(map: Map<String, Any?>) {
        val productBody = JSONObject(map).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        request(
            {
                // As in the other calls, the token is read inside the block, so it is fetched when
                // request runs the call.
                getApiService().tradeOrder(getUserInfoHelper().getUserToken(), productBody)

            }, tradeResult,true
        )

        ("tradeOrder:" + map.toJson()).logi()
    }
}
