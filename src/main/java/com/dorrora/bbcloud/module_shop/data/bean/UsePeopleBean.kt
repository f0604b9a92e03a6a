/*
 * Gson-mapped pair: a count and a list of icon strings.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class UsePeopleBean(
    @SerializedName("count")
    var count: Int,
    @SerializedName("icons")
    var icons: List<String>
)
