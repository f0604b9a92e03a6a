/*
 * Lets a price plan be parsed by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the twelve constructor values in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor.
 * Adding, removing or moving a field therefore means changing both methods together, because one
 * mismatch shifts every later read.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One price plan of a classify (shop, free trial and renewal lists). usageTime is in minutes;
 * priceFormat / priceFormatFirst / priceFormatRenew are the store's localised price texts.
 * subscribeStatus is not sent with the plan: the renewal screen copies it from the renewal info.
 */
@SuppressLint("ParcelCreator")
data class ProductCost(
    @SerializedName("id")
    var id: Int,
    @SerializedName("classifyId")
    var classifyId: Int?,
    @SerializedName("countryId")
    var countryId: Int?,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("price")
    var price: Double,
    @SerializedName("priceFormat")
    var priceFormat: String?,
    @SerializedName("priceFormatFirst")
    var priceFormatFirst: String,
    @SerializedName("priceFormatRenew")
    var priceFormatRenew: String,
    @SerializedName("payCode")
    var payCode: String,
    @SerializedName("usageTime")
    var usageTime: Int?,
    @SerializedName("subscribeStatus")
    var subscribeStatus: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are preceded by a 0/1 presence flag; createFromParcel reads the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        writeNullableInt(parcel, classifyId)
        writeNullableInt(parcel, countryId)
        parcel.writeString(title)
        // description and priceFormat may be null; writeString records that, and their reads stay
        // nullable, while the four non-null strings are read back with !!.
        parcel.writeString(description)
        parcel.writeDouble(price)
        parcel.writeString(priceFormat)
        parcel.writeString(priceFormatFirst)
        parcel.writeString(priceFormatRenew)
        parcel.writeString(payCode)
        writeNullableInt(parcel, usageTime)
        // subscribeStatus is non-null with default 0, so it needs no presence flag and is the last
        // readInt in createFromParcel.
        parcel.writeInt(subscribeStatus)
    }

    /**
     * Writes null as a single 0 and any value as 1 followed by the value: usageTime = 30 becomes
     * 1, 30 and null becomes 0, so the reader must test the flag before reading a second int.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductCost> {
        override fun createFromParcel(parcel: Parcel): ProductCost {
            // Each nullable slot reads its flag first and only then its value, so with classifyId
            // null the next readInt is already countryId's flag.
            return ProductCost(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductCost?> {
            return arrayOfNulls(size)
        }
    }
}
