package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One authorization of a phone to another account: the grant's id, the phone, the receiver's
 * display id and the code entered for it, when it was made and the minutes it still runs.
 */
data class AuthorizationPhoneResult(
    @SerializedName("id")
    var id: Int,
    @SerializedName("phoneId")
    var phoneId: Int,
    @SerializedName("phoneName")
    var phoneName: String,
    @SerializedName("authorizedDisplayId")
    var authorizedDisplayId: String,
    @SerializedName("authorizeCode")
    var authorizeCode: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("remainTime")
    var remainTime: Int?
)
