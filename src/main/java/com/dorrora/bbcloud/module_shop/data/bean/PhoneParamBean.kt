package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 支持的手机和wifi信息
 *
 * @property listPhoneProduct 支持手机型号
 * @property listWifi 支持的Wi-Fi描述
 */
data class PhoneParamBean(
    @c_2("listPhoneProduct")
    var listPhoneProduct: List<PhoneProduct>,
    @c_2("listWifi")
    var listWifi: List<String>
)
