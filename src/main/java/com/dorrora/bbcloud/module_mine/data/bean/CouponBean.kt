package com.dorrora.bbcloud.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A coupon row (CouponAdapter); useStatus 1 shows the usable icon, cardMoney may be null.
 */
data class CouponBean(
    @SerializedName("fafangId")
    var fafangId: Int = 0,
    @SerializedName("useStatus")
    var useStatus: Int = 0,
    @SerializedName("cardMoney")
    var cardMoney: String? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("couponDesc")
    var couponDesc: String = "",
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("endDate")
    var endDate: String = ""
)
