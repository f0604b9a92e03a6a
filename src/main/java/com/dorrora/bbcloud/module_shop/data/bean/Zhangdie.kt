package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both counts are nullable Int, so a missing value differs from zero.
 */
data class Zhangdie(
    @c_2("die") var die: Int?,
    @c_2("zhang") var zhang: Int?
)
