package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * All fields except giftUserId are required; giftUserId defaults to 0. Each JsonKey repeats its
 * property name, so renaming a property keeps the wire key.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PayOrderBean(
    @JsonKey("payType")
    var payType: Int,
    @JsonKey("userId")
    var userId: Int,
    @JsonKey("classifyId")
    var classifyId: Int,
    @JsonKey("countryId")
    var countryId: Int,
    @JsonKey("productCostId")
    var productCostId: Int,
    @JsonKey("phoneId")
    var phoneId: Int,
    @JsonKey("token")
    var token: String,
    @JsonKey("productId")
    var productId: String,
    @JsonKey("orderId")
    var orderId: String,
    @JsonKey("hardwareId")
    var hardwareId: String,
    @JsonKey("giftUserId")
    var giftUserId: Int = 0
) : Parcelable
