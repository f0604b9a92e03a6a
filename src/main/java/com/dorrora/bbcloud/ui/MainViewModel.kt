/*
 * Runs the main screen's network calls: app upgrade check, cloud phone availability, welfare
 * lookup, platform notices and one-key login. Each method builds its inputs and hands a lambda
 * calling apiService or apiServiceCoin, with the stored user token, to the shared request helper.
 * That helper fills the matching MutableLiveData with a ResultState that views observe. The calls
 * do not depend on each other.
 */
package com.dorrora.bbcloud.ui

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.appenum.LanguageType
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.bean.PlatNoticeInfo
import com.dorrora.bbcloud.common_sdk.bean.UpAppBean
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean
import com.dorrora.bbcloud.module_integral.data.service.apiServiceCoin
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.data.service.apiService
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MainViewModel : BaseViewModel() {

    var phoneCloudResponse: PhoneCloudResponse? = null

    var otherCloudResponse: PhoneCloudResponse? = null

    //用户信息数据
    private val userInfoResult =
        MutableLiveData<ResultState<UserInfoBean>>()

    //app升级结果
    val upAppResult = MutableLiveData<ResultState<UpAppBean>>()

    //手机连接结果数据
    val connectPhoneResult =
        MutableLiveData<ResultState<ConnectPhoneBean>>()

    //获取平台通知的结果通知
    val platNoticeResult =
        MutableLiveData<ResultState<PlatNoticeInfo>>()

    //福利结果
    val welfareResult = MutableLiveData<ResultState<WelfareBean>>()

    //APP升级检查
    fun upApp(version: String, versionCode: Int) {
        // The version name and code are sent as given, while the language is always
        // LanguageType.ZH's code.
        val params = mutableMapOf<String, Any>()
        params["version"] = version
        params["versionCode"] = versionCode
        params["languageType"] = LanguageType.ZH.code

        // The map is serialized into a JSON object string and sent with the application/json media
        // type.
        val body = JSONObject(params.toMap()).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        // The outcome goes to upAppResult, and the line below logs the sent parameters as JSON.
        request({
            return@request apiService.upApp(userInfoHelper.getUserToken(), body)
        }, upAppResult)

        "UpAppInfo_check：${params.toJson()}".logi()
    }

    //检查是否可以使用云手机
    fun checkPhoneEnabled(phoneId: Int) {
        // Unlike upApp, this call passes true as the request helper's third argument, and phoneId
        // is sent unchecked.
        request({
            return@request apiService.checkPhoneEnabled(userInfoHelper.getUserToken(), phoneId)
        }, connectPhoneResult, true)
    }

    //获取福利（会员等级）
    fun getWelfareTask() {
        request({
            return@request apiServiceCoin.getWelfareTask(userInfoHelper.getUserToken())
        }, welfareResult)
    }

    //请求平台通知
    fun requestPlatNotice() {
        request({
            return@request apiService.getPlatNotice(userInfoHelper.getUserToken())
        }, platNoticeResult)
    }

    /**
     * Public name for the private userInfoResult, still typed as MutableLiveData, so holders can
     * post to it as well as observe it.
     */
    val userInfo: MutableLiveData<ResultState<UserInfoBean>>
        get() = userInfoResult

    /**
     * 一键登录
     */
    fun phoneNumLogin(token: String) {
        // The body carries the one-key token, the device type string from resources, the ONE_KEY
        // login type code and the Android ID as hardware id.
        val map = mutableMapOf<String, Any>()
        map["token"] = token
        map["clientSide"] = R.string.app_device_type.toResString()
        map["loginType"] = LoginType.ONE_KEY.code
        map["hardwareId"] = getAppInfoInstance().androidID

        val body = JSONObject(map).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        "phoneNumLogin:${map.toJson()}".logi()
        // The stored user token is still sent as the first argument next to the one-key token in
        // the body, and the result reaches observers through userInfo.
        request({
            return@request apiService.phoneNumLogin(userInfoHelper.getUserToken(), body)
        }, userInfoResult, true)
    }

}
