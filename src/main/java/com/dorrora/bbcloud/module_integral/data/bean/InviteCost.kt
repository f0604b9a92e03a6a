/*
 * Holds one cost option (id, classify and country ids, title, price, original price, usage time)
 * read from JSON and parcels it as flat values. ExchangePhoneCloudResponse writes its cost list as
 * these records back to back with no separators. The field order and types here therefore define
 * that list's layout.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class InviteCost(
    @SerializedName("id") val id: Int,
    @SerializedName("classifyId") val classifyId: Int,
    @SerializedName("countryId") private val countryId: Int,
    @SerializedName("title") private val title: String,
    @SerializedName("price") val price: Double,
    @SerializedName("originalPrice") private val originalPrice: Double,
    @SerializedName("usageTime") val usageTime: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes seven values in constructor order: three ints, a string, two doubles, then an int;
     * the prices go through writeDouble so fractions such as 9.9 are kept.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(classifyId)
        dest.writeInt(countryId)
        dest.writeString(title)
        dest.writeDouble(price)
        dest.writeDouble(originalPrice)
        dest.writeInt(usageTime)
    }

    companion object CREATOR : Parcelable.Creator<InviteCost> {
        /**
         * Reads positionally with the same types as the writes; reading a double where an int was
         * written would shift every field after it.
         */
        override fun createFromParcel(parcel: Parcel): InviteCost =
            InviteCost(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<InviteCost?> = arrayOfNulls(size)
    }
}
