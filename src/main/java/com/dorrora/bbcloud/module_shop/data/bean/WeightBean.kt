/*
 * Gson-mapped name plus a zongliang value of any JSON type.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class WeightBean(
    @SerializedName("name") var name: String?,
    @SerializedName("zongliang") var zongLiang: Any?
)
