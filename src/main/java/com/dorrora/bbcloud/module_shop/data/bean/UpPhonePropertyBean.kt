/*
 * Holds one phone's identity and network details, read from or written to JSON by Gson: device
 * brand, product and serial, IMEI and IMSI, SIM operator fields, and the connected Wi-Fi's SSID
 * and BSSID.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a String field null
 * despite its non-null type, and phoneId 0.
 */
data class UpPhonePropertyBean(
    @SerializedName("brand")
    var brand: String,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("imsi")
    var imsi: String,
    @SerializedName("phoneId")
    var phoneId: Int,
    @SerializedName("phoneNum")
    var phoneNum: String,
    @SerializedName("productName")
    var productName: String,
    @SerializedName("serialNo")
    var serialNo: String,
    @SerializedName("simAlpha")
    var simAlpha: String,
    @SerializedName("simIsoCountry")
    var simIsoCountry: String,
    @SerializedName("simOperatorNum")
    var simOperatorNum: String,
    @SerializedName("wifiBssid")
    var wifiBssid: String,
    @SerializedName("wifiSsid")
    var wifiSsid: String
)
