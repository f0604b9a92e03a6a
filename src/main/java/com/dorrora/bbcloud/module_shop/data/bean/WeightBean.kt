package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * zongLiang is typed Any?, so check its runtime type before use.
 */
data class WeightBean(
    @c_2("name") var name: String?,
    @c_2("zongliang") var zongLiang: Any?
)
