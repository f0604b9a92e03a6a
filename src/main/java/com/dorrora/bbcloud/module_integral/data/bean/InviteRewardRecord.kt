package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 奖励记录；time 形如 yyyy-MM-dd'T'HH:mm:ss
 */
data class InviteRewardRecord(
    @SerializedName("title")
    val title: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("amount")
    val amount: Int
)
