package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 支持的手机型号
 *
 * @property brand 品牌描述
 * @property listName 手机型号
 */
data class PhoneProduct(
    @c_2("brand")
    var brand: String,
    @c_2("listName")
    var listName: List<String>
)
