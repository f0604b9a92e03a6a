package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 代币兑换记录；time 形如 yyyy-MM-dd'T'HH:mm:ss
 */
data class CoinExchangeRecordBean(
    @SerializedName("title")
    val title: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("amount")
    val amount: Int
)
