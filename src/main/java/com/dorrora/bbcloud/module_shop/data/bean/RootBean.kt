package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One phone's Root switch as setRoot sends it: rootStatus is a BooleanStatusType code (1 on, 0 off),
 * the same field name the phone list answers with.
 */
data class RootBean(
    @SerializedName("phoneId")
    var phoneId: Int,
    @SerializedName("rootStatus")
    var rootStatus: Int
)
