package com.dorrora.bbcloud.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A delivery address row (AddressAdapter); isDefault is 1 for the default address.
 */
data class AddressResponse(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("areaName")
    var areaName: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("isDefault")
    var isDefault: Int = 0
)
