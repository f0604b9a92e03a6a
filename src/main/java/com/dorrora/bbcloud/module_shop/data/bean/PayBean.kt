/*
 * Bundles the product name, price and ids that describe a purchase so they can pass between
 * Android components in a Parcel. writeToParcel and createFromParcel must visit the ten fields in
 * the same order. A field added to one and not the other shifts every later read.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayBean(
    var productName: String,
    var price: Double,
    var classifyId: Int,
    var countryId: Int,
    var productCostId: Int,
    var phoneId: Int,
    var action: Int,
    var giftUserId: Int,
    var isSub: Boolean = false,
    var description: String? = ""
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeDouble(price)
        parcel.writeInt(classifyId)
        parcel.writeInt(countryId)
        parcel.writeInt(productCostId)
        parcel.writeInt(phoneId)
        parcel.writeInt(action)
        parcel.writeInt(giftUserId)
        parcel.writeInt(if (isSub) 1 else 0)  // 写入1或0代表true或false
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<PayBean> {
        override fun createFromParcel(parcel: Parcel): PayBean {
            // productName is non-null, so its readString is asserted with !!, while description
            // stays nullable and is read back as written. isSub comes back true for any non-zero
            // int, so true travels as 1 and returns true.
            return PayBean(
                parcel.readString()!!,  // 读取产品名称
                parcel.readDouble(),    // 读取价格
                parcel.readInt(),       // 读取分类ID
                parcel.readInt(),       // 读取国家ID
                parcel.readInt(),       // 读取产品成本ID
                parcel.readInt(),       // 读取电话ID
                parcel.readInt(),       // 读取行为码
                parcel.readInt(),       // 读取赠送用户ID
                parcel.readInt() != 0,  // 读取并转换为布尔值
                parcel.readString()     // 读取描述
            )
        }

        override fun newArray(size: Int): Array<PayBean?> {
            return arrayOfNulls(size)
        }
    }
}
