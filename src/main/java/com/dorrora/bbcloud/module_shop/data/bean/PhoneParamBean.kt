package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 支持的手机和wifi信息
 *
 * @property listPhoneProduct 支持手机型号
 * @property listWifi 支持的Wi-Fi描述
 */
data class PhoneParamBean(
    @SerializedName("listPhoneProduct")
    var listPhoneProduct: List<PhoneProduct>,
    @SerializedName("listWifi")
    var listWifi: List<String>
)
