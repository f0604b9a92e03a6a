/*
 * A Parcelable product id and name pair that is written and then read back in the same field
 * order.
 */
package com.dorrora.bbcloud.common_sdk.analytics

import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(var item_id: String, var item_name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(item_id)
        out.writeString(item_name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = object : Parcelable.Creator<ProductInfo> {
            override fun createFromParcel(source: Parcel): ProductInfo {
                // The fields are read back in the order writeToParcel wrote them. Swapping either
                // side exchanges id and name, and !! throws if the parcel holds null.
                return ProductInfo(
                    source.readString()!!, source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
