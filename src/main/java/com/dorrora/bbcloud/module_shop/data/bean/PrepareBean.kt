package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 支付的参数实体
 */
data class PrepareBean(
    @SerializedName("payType")
    var payType: Int,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("orderStr")
    var orderStr: String,
    @SerializedName("prepayId")
    var prepayId: String,
    @SerializedName("appid")
    var appid: String,
    @SerializedName("partnerId")
    var partnerId: String,
    @SerializedName("packageVal")
    var packageVal: String,
    @SerializedName("nonceStr")
    var nonceStr: String,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("sign")
    var sign: String
)
