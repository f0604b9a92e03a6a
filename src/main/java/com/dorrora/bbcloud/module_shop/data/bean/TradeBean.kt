package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * No field is nullable or has a default, so every value must be given at construction.
 */
data class TradeBean(
    @c_2("payType")
    var payType: Int,
    @c_2("orderId")
    var orderId: String,
    @c_2("tradeNo")
    var tradeNo: String,
    @c_2("status")
    var status: Int
)
