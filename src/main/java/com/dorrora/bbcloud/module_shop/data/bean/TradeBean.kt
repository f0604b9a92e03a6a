/*
 * Gson-mapped trade record that pairs an order id and a trade number with integer pay type and
 * status codes.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class TradeBean(
    @SerializedName("payType")
    var payType: Int,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("tradeNo")
    var tradeNo: String,
    @SerializedName("status")
    var status: Int
)
