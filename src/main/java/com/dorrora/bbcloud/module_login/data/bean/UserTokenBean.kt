/*
 * Holds the four string fields of the token payload and makes them Parcelable by hand.
 * writeToParcel writes timestamp, random, version and clientSide in that order, and CREATOR reads
 * them back in the same order, so both sides must change together.
 */
package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserTokenBean(
    var timestamp: String,
    var random: String,
    var version: String,
    var clientSide: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserTokenBean> {

            override fun createFromParcel(parcel: Parcel): UserTokenBean {
                // Each readString result is force-unwrapped, so a parcel holding a null string
                // throws here instead of building the bean.
                return UserTokenBean(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserTokenBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.apply {
            writeString(timestamp)
            writeString(random)
            writeString(version)
            writeString(clientSide)
        }
    }
}
