package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 获得的代币奖励
 */
data class RewardBean(
    @SerializedName("amount")
    val amount: Int
)
