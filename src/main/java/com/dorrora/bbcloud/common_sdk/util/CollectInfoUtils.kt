/*
 * Gathers device, locale, network, SIM and screen details into one CollectInfo, logs it and
 * returns it as a JSON string; every call reads all values afresh, and the object keeps no state
 * between calls.
 */
package com.dorrora.bbcloud.common_sdk.util

import com.dorrora.bbcloud.common_sdk.bean.CollectInfo
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils

object CollectInfoUtils {
    fun getCollectInfo(): String {
        val collectInfo = CollectInfo()
        collectInfo.sdkVersionNam = DeviceUtils.getSDKVersionName()
        collectInfo.sdkVersionCode = DeviceUtils.getSDKVersionCode()
        // Unlike the other device fields, the Android ID is read from getAppInfoInstance() rather
        // than DeviceUtils.
        collectInfo.androidId = getAppInfoInstance().androidID
        collectInfo.macAddress = DeviceUtils.getMacAddress()
        collectInfo.manufacturer = DeviceUtils.getManufacturer()
        collectInfo.model = DeviceUtils.getModel()
        collectInfo.abis = DeviceUtils.getABIs().toString()
        collectInfo.uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
        // Language and country come from the same system Locale, which is fetched once for each of
        // the two fields.
        collectInfo.systemLanguage = LanguageUtils.getSystemLanguage().language
        collectInfo.country = LanguageUtils.getSystemLanguage().country

        //网络信息
        collectInfo.ipAddress = NetworkUtils.getIPAddress(true)
        collectInfo.networkOperatorName = NetworkUtils.getNetworkOperatorName()
        // The network type is stored as its enum constant's name.
        collectInfo.networkType = NetworkUtils.getNetworkType().name

        collectInfo.simOperatorName = PhoneUtils.getSimOperatorName()

        //屏幕信息
        collectInfo.screenWidth = ScreenUtils.getScreenWidth().toString()
        collectInfo.screenHeight = ScreenUtils.getScreenHeight().toString()
        collectInfo.screenDensity = ScreenUtils.getScreenDensity().toString()
        collectInfo.screenDensityDpi = ScreenUtils.getScreenDensityDpi().toString()

        // The object is serialized twice, once for the log and once for the return value.
        loge("collectInfo:${collectInfo.toJson()}")
        return collectInfo.toJson()
    }
}
