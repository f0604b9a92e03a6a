/*
 * Sends the cloud phone screen's requests. Each method builds a call to the login or shop API
 * service with the current user token, then hands it to request, which posts the outcome into one
 * of the LiveData fields for the UI to observe. The calls don't depend on each other and have no
 * required order. Reset and restart share one result stream, while the other calls each have their
 * own.
 */
package com.dorrora.bbcloud.cloudapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.data.service.getApiService as getLoginApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.RootBean
import com.dorrora.bbcloud.module_shop.data.service.getApiService as getShopApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CaseCloudPhoneViewModel: BaseViewModel() {
    var selectedPhoneName = ""
    var phoneName = ""
    /**
     * An observer can't tell from a value here whether reset or restart produced it.
     */
    val restartResult = MutableLiveData<ResultState<ResultBean>>()
    val rootResult = MutableLiveData<ResultState<ResultBean>>()
    val operateResult = MutableLiveData<ResultState<ResultBean>>()
    var phoneList = arrayListOf<PhoneCloudResponse>()
    /**
     * Declared val, so the list object stays the same and only its contents change, whereas
     * phoneList can be replaced as a whole.
     */
    val lastPhoneList = arrayListOf<PhoneCloudResponse>()
    val phoneCloudListResult = MutableLiveData<ResultState<ArrayList<PhoneCloudResponse>>>()
    val checkResult = MutableLiveData<ResultState<ConnectPhoneBean>>()
    /**
     * 检查云手机是否可用
     *
     * */
    fun checkPhoneEnabled(phoneId: Int) {
        // The token is read on every call, so a change of logged-in user applies to the next
        // request.
        request( { getLoginApiService().checkPhoneEnabled(getUserInfoHelper().getUserToken(),phoneId) }, checkResult)
    }
    /**
     * 获取云机列表
     *
     * */
    fun getPhoneCloudList() {
        request( { getShopApiService().getPhoneCloudList(getUserInfoHelper().getUserToken(),0) }, phoneCloudListResult)
    }

    fun setOperatePhone(map: Map<String, Any>) {
        val jsonObject = JSONObject(map)
        // The map is turned into a JSON object and sent as an application/json body rather than as
        // form fields.
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Unlike the other calls, this one passes false as the third argument of request.
        request( { getShopApiService().setOperatePhone(getUserInfoHelper().getUserToken(),requestBody) }, operateResult,false)
    }
    /**
     * 设置重置云手机
     *
     * */
    fun setPhoneReset(phoneIds: List<Int>) {
        // Reset and restart both post to restartResult (the stream restarts after either).
        request( { getShopApiService().setPhoneReset(getUserInfoHelper().getUserToken(),phoneIds) }, restartResult)
    }
    /**
     * 设置重启云手机
     *
     * */
    fun setPhoneRestart(phoneIds:List<Int>) {
        request( { getShopApiService().setPhoneRestart(getUserInfoHelper().getUserToken(),phoneIds) }, restartResult)
    }

    fun setRoot(state: List<RootBean>) {
        request( { getShopApiService().setRoot(getUserInfoHelper().getUserToken(),state) }, rootResult)
    }

}
