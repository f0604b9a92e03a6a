/*
 * Holds a country record mapped from JSON by Gson and lets it pass through an Android Parcel.
 * writeToParcel and createFromParcel must handle the five fields in the same order.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Country(
    @SerializedName("code")
    var code: String?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("status")
    var status: Int?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(id)
        parcel.writeString(name)
        // A Parcel has no null int, so sort and status each use one int when null and two when
        // set.
        if (sort == null) {
            parcel.writeInt(0)  // 写入0表示null
        } else {
            parcel.writeInt(1)  // 写入1表示非null
            parcel.writeInt(sort!!)  // 写入实际的int值
        }
        if (status == null) {
            parcel.writeInt(0)  // 写入0表示null
        } else {
            parcel.writeInt(1)  // 写入1表示非null
            parcel.writeInt(status!!)  // 写入实际的int值
        }
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // A nullable Int is read as a flag, and a non-zero flag triggers a second readInt. So
            // sort = 5 travels as 1, 5 and comes back as 5, while null travels as 0 alone.
            return Country(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },  // 读取整数或null
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }   // 读取整数或null
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
