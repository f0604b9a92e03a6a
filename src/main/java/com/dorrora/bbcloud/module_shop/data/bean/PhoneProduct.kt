package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 支持的手机型号
 *
 * @property brand 品牌描述
 * @property listName 手机型号
 */
data class PhoneProduct(
    @SerializedName("brand")
    var brand: String,
    @SerializedName("listName")
    var listName: List<String>
)
