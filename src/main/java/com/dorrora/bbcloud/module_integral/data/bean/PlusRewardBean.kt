package com.dorrora.bbcloud.module_integral.data.bean

import androidx.annotation.DrawableRes

/**
 * 每日任务加成
 */
data class PlusRewardBean(
    @DrawableRes val icon: Int,
    val title: String,
    var reward: Int
)
