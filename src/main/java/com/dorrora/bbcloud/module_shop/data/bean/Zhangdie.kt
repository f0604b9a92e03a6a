/*
 * Gson-mapped pair of nullable counts read from JSON keys die and zhang.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class Zhangdie(
    @SerializedName("die") var die: Int?,
    @SerializedName("zhang") var zhang: Int?
)
