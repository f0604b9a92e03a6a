/*
 * Holds a country entry (code, id, name, sort, status) read from JSON and passes it through a
 * Parcel. The nullable Int fields sort and status are written with a presence flag, so a null
 * survives the round trip and is not turned into 0.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *   title: 国家
 */
@SuppressLint("ParcelCreator")
data class Country(
    @SerializedName("code") val code: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("sort") private val sort: Int?,
    @SerializedName("status") val status: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeInt(id)
        dest.writeString(name)
        // A flag of 0 means null and nothing follows; a flag of 1 is followed by the value. For
        // example, sort = 5 writes 1, 5, and sort = null writes only 0.
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    /**
     * Reads in write order; for each nullable Int the flag is read first, and the value is read
     * only when the flag is not 0.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country =
            Country(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
