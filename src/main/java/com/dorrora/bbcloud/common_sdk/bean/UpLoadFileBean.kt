/*
 * Carries a file's name, path and size, all kept as strings, so the record can be passed between
 * Android components as a Parcelable.
 */
package com.dorrora.bbcloud.common_sdk.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UpLoadFileBean(
    var fileName: String,
    var filePath: String,
    var fileSize: String
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeString(fileSize)
    }
    companion object CREATOR : Parcelable.Creator<UpLoadFileBean> {
        /**
         * Reads the three strings in the order writeToParcel wrote them, and asserts each one
         * non-null because the constructor needs non-null values.
         */
        override fun createFromParcel(parcel: Parcel): UpLoadFileBean {
            return UpLoadFileBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UpLoadFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
