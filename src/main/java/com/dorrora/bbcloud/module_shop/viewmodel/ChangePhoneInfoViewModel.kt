package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PhoneParamBean
import com.dorrora.bbcloud.module_shop.data.bean.UpPhonePropertyBean
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import kotlin.random.Random

/**
 * One-click new device: the models and Wi-Fi names the backend offers, the identity being edited
 * for the phone, and saving it.
 */
class ChangePhoneInfoViewModel : BaseViewModel() {
    val phoneParamResult = MutableLiveData<ResultState<PhoneParamBean>>()
    val savePropertyResult = MutableLiveData<ResultState<ResultBean>>()

    var phoneParam: PhoneParamBean? = null

    /** The identity shown; null until the backend's lists arrive. */
    var property: UpPhonePropertyBean? = null

    fun getPhoneParam() {
        request({ getApiService().getPhoneParam(getUserInfoHelper().getUserToken()) }, phoneParamResult, true)
    }

    fun setPhoneProperty(property: UpPhonePropertyBean) {
        request({ getApiService().setPhoneProperty(getUserInfoHelper().getUserToken(), property) }, savePropertyResult, true)
    }

    /**
     * A whole new identity for the phone: a model and a Wi-Fi name from the backend's lists, new
     * numbers; the SIM keeps the phone's country.
     */
    fun randomProperty(phone: PhoneCloudResponse, param: PhoneParamBean): UpPhonePropertyBean {
        val product = param.listPhoneProduct.random()
        val imsi = digits(15)
        return UpPhonePropertyBean(
            brand = product.brand,
            imei = randomImei(),
            imsi = imsi,
            phoneId = phone.id,
            phoneNum = randomPhoneNumber(),
            productName = product.listName.random(),
            serialNo = randomSerial(),
            simAlpha = "",
            simIsoCountry = phone.position.lowercase(),
            // An IMSI starts with the SIM's operator code (MCC + MNC).
            simOperatorNum = imsi.take(5),
            wifiBssid = randomMac(),
            wifiSsid = param.listWifi.randomOrNull() ?: ""
        )
    }

    /** 14 random digits and the Luhn check digit, as IMEIs have. */
    fun randomImei(): String {
        val body = digits(14)
        val sum = body.reversed().mapIndexed { i, c ->
            val d = (c - '0') * if (i % 2 == 0) 2 else 1
            if (d > 9) d - 9 else d
        }.sum()
        return body + (10 - sum % 10) % 10
    }

    fun randomImsi(): String = digits(15)

    fun randomPhoneNumber(): String = (1 + Random.nextInt(9)).toString() + digits(10)

    fun randomSerial(): String {
        val chars = "ABCDEFGHIJKLMNPQRSTUVWXYZ0123456789"
        return (1..12).map { chars.random() }.joinToString("")
    }

    /** A locally administered, unicast MAC address. */
    fun randomMac(): String {
        val bytes = Random.nextBytes(6)
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        return bytes.joinToString(":") { "%02x".format(it) }
    }

    private fun digits(count: Int): String = (1..count).map { Random.nextInt(10) }.joinToString("")
}
