package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields except giftUserId are required; giftUserId defaults to 0. Each SerializedName repeats its
 * property name, so renaming a property keeps the wire key.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PayOrderBean(
    @SerializedName("payType")
    var payType: Int,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("classifyId")
    var classifyId: Int,
    @SerializedName("countryId")
    var countryId: Int,
    @SerializedName("productCostId")
    var productCostId: Int,
    @SerializedName("phoneId")
    var phoneId: Int,
    @SerializedName("token")
    var token: String,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("hardwareId")
    var hardwareId: String,
    @SerializedName("giftUserId")
    var giftUserId: Int = 0
) : Parcelable
