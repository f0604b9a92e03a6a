/*
 * Drives a phone-number login screen: the SMS verification-code flow and third-party login. Bound
 * fields hold the typed phone number and code, and LiveData tells the view whether the send-code
 * button is enabled and what its label says. getVerifyCodeInfo checks the number before asking the
 * server for a code, and the result goes to smsResult. getCheckShow starts a per-second countdown
 * on the button label. commitVerificationCode and threePartLogin both deliver their login response
 * to userInfo. The countdown job in codeJob is shared state: while it is active, input changes
 * cannot re-enable the send-code button.
 */
package com.dorrora.bbcloud.module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.dorrora.bbcloud.module_login.data.bean.SmsBean
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.LinkedHashMap

class LoginViewModel : BaseViewModel() {

    /**
     * Stays null until the first getCheckShow call; checkUpdate, getCheckShow and onCleared cancel
     * it.
     */
    private var codeJob: Job? = null

    // 手机号输入框数据绑定
    val phoneNum: StringObservableField = StringObservableField()

    // 验证码输入框数据绑定
    val verifyCode: StringObservableField = StringObservableField()

    // 控制登录按钮的可用状态
    val upRegisterBtn: MutableLiveData<Boolean> = MutableLiveData(false)

    // 用户协议是否勾选的状态位
    val isAgreement: BooleanObservableField = BooleanObservableField(false)

    // 用户响应式数据
    var userInfo: MutableLiveData<ResultState<UserInfoBean>> = MutableLiveData()

    // 更新获取验证码按钮的信息
    val upCheckMessage: MutableLiveData<String> =
        MutableLiveData(toResString(R.string.app_tab_live_send_message))

    // 获取验证码按钮的可用状态
    val upCheckEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    // 获取验证码倒计时
    private val upCheckNum = 60

    // 验证码相关的响应式数据
    var smsResult: MutableLiveData<ResultState<SmsBean>> = MutableLiveData()

    /**
     * Sent as the "token" field by commitVerificationCode; it stays empty until something outside
     * this class assigns it.
     */
    var smsToken: String = ""

    /**
     * 发送验证码状态回归默认值
     */
    private fun checkUpdate(message: String = toResString(R.string.app_login_get_code)) {
        // Cancelling first makes isActive false, so the textChangedListener check below can
        // re-enable the button. That holds even when this runs inside the finishing countdown
        // itself.
        codeJob?.cancel()
        /*倒计时完成后，需要检测输入框的状态，才好判断发送验证码按钮是否可以恢复为可用状态*/
        textChangedListener(phoneNum.get())
        upCheckMessage.postValue(message)
    }

    /**
     * 发送验证码倒计时计算
     */
    private suspend fun countdown(num: Int = upCheckNum, delay: Long = 1000) {
        // The range is inclusive, so the default of 60 posts 61 labels (60 down to 0), each
        // followed by a one-second delay, which takes about 61 seconds before the label resets.
        for (i in num downTo 0) {
            upCheckMessage.postValue(toResString(R.string.app_login_again_get_code_and_second, i))
            kotlinx.coroutines.delay(delay)
        }
        checkUpdate(toResString(R.string.app_login_again_get_code))
    }

    /**
     * 发送验证码
     */
    private fun sendPhoneSms(phoneNumber: String) {
        val param: LinkedHashMap<String, Any> = linkedMapOf()
        with(param) {
            put("number", phoneNumber)
            put("clientSide", toResString(R.string.app_device_type))
            // The server receives the phone number together with the device type and the Android
            // ID of this device.
            put("hardwareId", getAppInfoInstance().androidID)
        }
        request({
            val apiService = getApiService()
            // The current user token goes alongside a JSON body built from the map, and the
            // response state is posted to smsResult.
            apiService.sendSmsCode(getUserInfoHelper().getUserToken(), JSONObject(param).toString().toRequestBody("application/json".toMediaTypeOrNull()))
        }, smsResult, true)
    }

    /**
     * 输入框文字变化监听
     */
    private fun textChangedListener(s: CharSequence?) {
        // An empty or null number always disables the button, even when no countdown is running.
        if (s.isNullOrEmpty()) {
            upCheckEnabled.postValue(false)
        } else {
            // A non-empty number re-enables the button only when no countdown is active; otherwise
            // the button state is left unchanged.
            if (codeJob == null || codeJob?.isActive == false) {
                upCheckEnabled.postValue(true)
            }
        }
    }

    /**
     * 输入验证码登录请求
     */
    fun commitVerificationCode() {
        val param: LinkedHashMap<String, Any> = linkedMapOf()
        with(param) {
            put("token", smsToken)
            put("number", phoneNum.get())
            put("validCode", verifyCode.get())
            put("clientSide", toResString(R.string.app_device_type))
            put("loginType", LoginType.VERIFICATION_CODE.code)
            put("hardwareId", getAppInfoInstance().androidID)
        }
        // 日志中不输出令牌和验证码
        "phoneNumLogin:${(param - "token" - "validCode").toJson()}".logi()
        request({
            val apiService = getApiService()
            apiService.verificationCodeLogin(getUserInfoHelper().getUserToken(), JSONObject(param).toString().toRequestBody("application/json".toMediaTypeOrNull()))
        }, userInfo, true)
    }

    /**
     * 获取验证码按钮前缀显示
     */
    fun getCheckShow() {
        // The button is disabled at once rather than after the first tick, so a quick second tap
        // cannot start a parallel countdown.
        upCheckEnabled.postValue(false)
        // Any earlier countdown is cancelled so that two jobs never post labels over each other.
        codeJob?.cancel()
        // The countdown runs in its own scope, not the ViewModel's. It stops when checkUpdate
        // cancels it, when a later getCheckShow call replaces it, or when the ViewModel is cleared.
        codeJob = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            countdown()
        }
    }

    override fun onCleared() {
        // This cancel is required because the countdown's scope is not tied to the ViewModel's
        // lifecycle.
        codeJob?.cancel()
        super.onCleared()
    }

    /**
     * 发送登录验证码
     */
    fun getVerifyCodeInfo() {
        when {
            // The empty check comes first, so a blank field shows the phone hint rather than the
            // invalid-number message.
            phoneNum.get().isEmpty() -> {
                toast(toResString(R.string.app_login_phone_hint))
            }

            !RegexUtils.isMobileSimple(phoneNum.get()) -> {
                toast(toResString(R.string.app_login_input_valid_phone))
            }

            else -> {
                sendPhoneSms(phoneNum.get())
            }
        }
    }

    /**
     * 三方登录
     */
    fun threePartLogin(type: Int, data: Map<String, String>?) {
        val param: LinkedHashMap<String, Any> = linkedMapOf()
        with(param) {
            put("clientSide", toResString(R.string.app_device_type))
            put("loginType", type)
            put("hardwareId", getAppInfoInstance().androidID)
            // A null map, or a missing key, leaves that field as an empty string instead of
            // omitting it.
            put("uid", data?.get("uid") ?: "")
            put("name", data?.get("name") ?: "")
            put("gender", data?.get("gender") ?: "")
            put("iconurl", data?.get("iconurl") ?: "")
        }
        "threePartLogin:${param.toJson()}".logi()
        // The response goes to the same userInfo LiveData as the code login, so one observer
        // handles both login paths.
        request({
            val apiService = getApiService()
            apiService.threePartLogin(getUserInfoHelper().getUserToken(), JSONObject(param).toString().toRequestBody("application/json".toMediaTypeOrNull()))
        }, userInfo, true)
    }
}
