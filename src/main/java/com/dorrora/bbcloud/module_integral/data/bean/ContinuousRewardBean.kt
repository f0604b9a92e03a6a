package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 连续邀请奖励：邀请满 days 天可得 reward
 */
data class ContinuousRewardBean(
    @SerializedName("days")
    val days: Int,
    @SerializedName("reward")
    val reward: Int
)
