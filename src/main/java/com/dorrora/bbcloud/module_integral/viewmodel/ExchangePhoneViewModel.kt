/*
 * Holds the state of the new-phone exchange screen: the fetched activity data, the user's chosen
 * product plan, capacity, capacity position and country, and the suggested apps and welfare task.
 * getProducts, getSuggestAppResponse, getWelfareTask and exchangePhone each pass a
 * token-authorised API call to the shared request helper, together with the LiveData it reports
 * into, and the UI observes those LiveData. The plain selection fields change only through their
 * setters, and exchangePhone reads inviteCost and country, so the UI must set both before calling
 * it.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.dorrora.bbcloud.module_integral.data.bean.Country
import com.dorrora.bbcloud.module_integral.data.bean.ExchangePhoneCloudResponse
import com.dorrora.bbcloud.module_integral.data.bean.InviteCost
import com.dorrora.bbcloud.module_integral.data.bean.ProductCapability
import com.dorrora.bbcloud.module_integral.data.bean.ProductClassify
import com.dorrora.bbcloud.module_integral.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean
import com.dorrora.bbcloud.module_integral.data.service.apiServiceCoin
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 *
 * @ClassName: ExchangePhoneViewModel
 * @Description: 兑换新手机用户数据
 */
class ExchangePhoneViewModel : BaseViewModel() {
    //查询活动接口数据
    private var cloudResponse: ExchangePhoneCloudResponse? = null
    //选中的产品方案
    private var productCapability: ProductCapability? = null
    //产品容量大小
    private var productClassify: ProductClassify? = null
    //记录选 中容量大小的 position
    private var selectClassifyPosition: Int = 0
    //选中的产品容量
    private var inviteCost: InviteCost? = null
    //选中的国家
    private var country: Country? = null
    //activity 活动数据
    private val cloudResponseState = MutableLiveData<ResultState<ExchangePhoneCloudResponse>>()
    //产品的所有容量规格
    private var listProductCost: ArrayList<InviteCost> = ArrayList()
    //加载框窗口
    private val loading = MutableLiveData<Boolean>()
    //推荐app的请求结果
    private val suggestAppResult = MutableLiveData<ResultState<ArrayList<SuggestAppResponse>>>()
    //推荐的app
    private var suggestApps: ArrayList<SuggestAppResponse> = ArrayList()

    /**
     * Receives the outcome of the request started by exchangePhone.
     */
    private val exchangeState = MutableLiveData<ResultState<ResultBean>>()

    //福利任务数据
    private var welfare: WelfareBean? = null
    private val welfareState = MutableLiveData<ResultState<WelfareBean>>()

    /**
     * 执行兑换
     */
    fun exchangePhone() {
        // Without both a chosen capacity cost and a chosen country the call silently does nothing,
        // and nothing is posted to exchangeState; the !! reads below depend on this check.
        if (inviteCost == null || country == null) {
            return
        }
        // Request fields, serialised below into a JSON object; phoneId is always sent as 0.
        val data = mutableMapOf<String, Any>()
        data["userId"] = getUserInfoHelper().getUserId2()
        data["phoneId"] = 0
        // classifyId and productCostId both come from the same selected InviteCost, while
        // countryId comes from the selected Country.
        data["classifyId"] = inviteCost!!.classifyId
        data["countryId"] = country!!.id
        data["productCostId"] = inviteCost!!.id
        data["hardwareId"] = getAppInfoInstance().androidID
        // The map is converted to a read-only Map for JSONObject and sent as an application/json
        // body.
        val body =
            JSONObject(data.toMap()).toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The user token is read when the call runs, not when the view model is created.
        request(
            { apiServiceCoin.exchangePhone(getUserInfoHelper().getUserToken(), body) },
            exchangeState,
            true
        )
    }

    /**
     * 获取福利任务
     */
    fun getWelfareTask() {
        request(
            { apiServiceCoin.getWelfareTask(getUserInfoHelper().getUserToken()) },
            welfareState
        )
    }



    /**
     * 获取产品信息
     */
    fun getProducts() {
        request(
            { apiServiceCoin.getProducts(getUserInfoHelper().getUserToken()) },
            cloudResponseState,
            true
        )
    }

    /**
     * 根据分组获取推荐的app
     */
    fun getSuggestAppResponse(groupId: Int?) {
        // A null group skips the request entirely, so suggestAppResult keeps whatever it last
        // held.
        if (groupId == null) return
        request(
            {
                apiServiceCoin.getSuggestApps(getUserInfoHelper().getUserToken(), groupId)
            },
            suggestAppResult
        )
    }

    /**
     * Uses LiveData.setValue, so this must be called on the main thread.
     */
    fun setLoading(loadingFlag: Boolean) {
        loading.value = loadingFlag
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun setProductCapability(productCapability: ProductCapability?) {
        this.productCapability = productCapability
    }

    fun getProductCapability(): ProductCapability? {
        return productCapability
    }

    fun setCloudResponse(cloudResponse: ExchangePhoneCloudResponse?) {
        this.cloudResponse = cloudResponse
    }

    fun getCloudResponse(): ExchangePhoneCloudResponse? {
        return cloudResponse
    }

    /**
     * The mutable LiveData itself is returned, so observers see the same instance that getProducts
     * updates.
     */
    fun getCloudResponseState(): MutableLiveData<ResultState<ExchangePhoneCloudResponse>> {
        return cloudResponseState
    }

    fun setProductClassify(productClassify: ProductClassify?) {
        this.productClassify = productClassify
    }

    fun getProductClassify(): ProductClassify? {
        return productClassify
    }

    fun setInviteCost(inviteCost: InviteCost?) {
        this.inviteCost = inviteCost
    }

    fun getInviteCost(): InviteCost? {
        return inviteCost
    }

    /**
     * Returns the live list instance, never reassigned here, so callers that fill or clear it
     * change the view model's own copy.
     */
    fun getListProductCost(): ArrayList<InviteCost> {
        return listProductCost
    }

    fun setCountry(country: Country?) {
        this.country = country
    }

    fun getCountry(): Country? {
        return country
    }

    /**
     * Index of the selected capacity entry; starts at 0 until the UI sets it.
     */
    fun setSelectClassifyPosition(selectClassifyPosition: Int) {
        this.selectClassifyPosition = selectClassifyPosition
    }

    fun getSelectClassifyPosition(): Int {
        return selectClassifyPosition
    }

    fun getSuggestAppResult(): MutableLiveData<ResultState<ArrayList<SuggestAppResponse>>> {
        return suggestAppResult
    }

    fun getSuggestApps(): ArrayList<SuggestAppResponse> {
        return suggestApps
    }

    /**
     * Keeps the caller's list instance rather than copying it.
     */
    fun setSuggestApps(suggestApps: ArrayList<SuggestAppResponse>) {
        this.suggestApps = suggestApps
    }

    fun getExchangeState(): MutableLiveData<ResultState<ResultBean>> {
        return exchangeState
    }

    fun getWelfareState(): MutableLiveData<ResultState<WelfareBean>> {
        return welfareState
    }

    fun setWelfare(welfare: WelfareBean?) {
        this.welfare = welfare
    }

    fun getWelfare(): WelfareBean? {
        return welfare
    }

}
