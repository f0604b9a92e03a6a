/*
 * Holds one purchase record that Gson reads from JSON, with each property bound to the JSON key of
 * the same name.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class ShopRecordBean(
    @SerializedName("actionType")
    var actionType: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("originalPrice")
    var originalPrice: Float,
    @SerializedName("payType")
    var payType: Int,
    @SerializedName("phoneId")
    var phoneId: Int,
    @SerializedName("price")
    var price: Float,
    @SerializedName("productCostId")
    var productCostId: Int,
    @SerializedName("productCostName")
    var productCostName: String,
    @SerializedName("productCountryId")
    var productCountryId: Int,
    @SerializedName("purchaseCount")
    var purchaseCount: Int,
    @SerializedName("totalCost")
    var totalCost: Float,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("giftUserId")
    var giftUserId: Int,
)
