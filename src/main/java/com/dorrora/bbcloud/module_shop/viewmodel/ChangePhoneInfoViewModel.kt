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
     * numbers; the SIM keeps the phone's country, and its IMSI starts with an operator code of
     * that country.
     */
    fun randomProperty(phone: PhoneCloudResponse, param: PhoneParamBean): UpPhonePropertyBean {
        val product = param.listPhoneProduct.random()
        val operator = operatorCodes[phone.position.lowercase()] ?: digits(5)
        val imsi = randomImsi(operator)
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
            simOperatorNum = operator,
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

    /** A new IMSI for a SIM of the operator with that code (MCC + MNC). */
    fun randomImsi(operator: String): String = operator + digits(15 - operator.length)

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

    companion object {
        /**
         * One operator code (MCC + MNC) of each country's SIMs, by ISO country code, from Debian's
         * mobile-broadband-provider-info.
         */
        private val operatorCodes = (
            "ad:21303 ae:42402 af:41201 al:27602 am:28301 ao:63102 ar:722341 at:23201 au:50501 " +
            "az:40001 ba:21890 bb:342750 bd:47002 be:20606 bf:61302 bg:28405 bh:42601 br:72416 " +
            "bs:36449 bm:35000 bn:52802 by:25701 bw:65201 bi:64203 ca:302370 cd:63001 ch:22854 " +
            "ci:61205 cl:73003 cm:62402 cn:46000 cr:71201 co:732101 cy:28001 cz:23003 de:26203 " +
            "dk:23806 do:37001 dz:60302 ec:74000 ee:24801 eg:60202 es:21408 et:63601 fo:28802 " +
            "fi:24431 fj:54201 fr:20820 gb:23400 ge:28201 gg:23403 gh:62001 gr:20201 gt:70401 " +
            "gn:61101 gy:73802 hk:45400 hn:70802 hr:21901 hu:21601 id:51089 ie:27213 il:42502 " +
            "im:23458 in:40417 iq:41840 ir:43211 is:27402 it:22210 je:23403 jm:338020 jo:41677 " +
            "jp:44004 ke:63903 kg:43701 kh:45601 kr:45008 kw:41902 kz:40101 la:45702 lb:41503 " +
            "li:29505 lc:358110 lk:41305 ls:65101 lt:24602 lu:27001 lv:24701 ma:60401 md:25902 " +
            "me:29701 mg:64601 ml:61001 mm:41401 mn:42899 mo:45503 mk:29401 mt:27821 mu:61710 " +
            "mv:47201 mw:65010 mx:33402 my:50216 mz:64301 na:64901 ng:62120 ni:71021 nl:20408 " +
            "no:24202 np:42901 nz:53000 om:42202 pa:71401 pe:71610 pf:54720 pg:53703 ph:51502 " +
            "pk:41001 pl:26002 pt:26803 py:74401 qa:42702 re:64710 ro:22610 rs:22001 rw:63510 " +
            "ru:25028 sa:42003 se:24002 sg:52503 si:29341 sk:23102 sn:60802 sv:70604 sd:63401 " +
            "th:52001 tn:60501 tr:28603 tt:37413 tw:46692 tz:64005 ua:25503 ug:64110 us:310038 " +
            "uy:74800 uz:43404 vc:360070 ve:73401 vn:45201 za:65507 sz:65310 xk:22102"
        ).split(' ').associate { it.substringBefore(':') to it.substringAfter(':') }
    }
}
