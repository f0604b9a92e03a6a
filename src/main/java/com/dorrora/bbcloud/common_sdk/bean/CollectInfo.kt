/*
 * Holds one snapshot of device, network, telephony and screen details in a mutable data class,
 * where every field is a String except the integer sdkVersionCode.
 */
package com.dorrora.bbcloud.common_sdk.bean

/**
 * Every parameter has a blank or zero default, so an instance can be built with no arguments and
 * filled one property at a time; equals, hashCode and copy cover all twenty-four fields.
 */
data class CollectInfo(
    var sdkVersionNam: String = "",

    var sdkVersionCode: Int = 0,

    var androidId: String = "",

    var macAddress: String = "",

    var manufacturer: String = "",

    var model: String = "",

    var abis: String = "",

    var uniqueDeviceId: String = "",

    var systemLanguage: String = "",

    var country: String = "",

    var ipAddress: String = "",

    var networkOperatorName: String = "",

    var networkType: String = "",

    var deviceId: String = "",

    var serial: String = "",

    var IMEI: String = "",

    var MEID: String = "",

    var IMSI: String = "",

    var phoneType: String = "",

    var simOperatorName: String = "",

    var screenWidth: String = "",

    var screenHeight: String = "",

    var screenDensity: String = "",

    var screenDensityDpi: String = "",
) {

}
