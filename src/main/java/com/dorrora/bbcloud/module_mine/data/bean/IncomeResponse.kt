package com.dorrora.bbcloud.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * An income log row (IncomeAdapter); addTime is epoch milliseconds.
 */
data class IncomeResponse(
    @SerializedName("logDesc")
    var logDesc: Any? = null,
    @SerializedName("addTime")
    var addTime: Long = 0L,
    @SerializedName("price")
    var price: Any = ""
)
