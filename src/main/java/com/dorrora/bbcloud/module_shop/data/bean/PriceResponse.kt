/*
 * Wraps a single nullable price name from JSON and makes it Parcelable by writing and reading that
 * one string.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class PriceResponse(@SerializedName("name") var name: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceResponse> {
        override fun createFromParcel(parcel: Parcel): PriceResponse {
            // Reads the one string written by writeToParcel. A null is passed through unchanged,
            // since name is nullable.
            return PriceResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriceResponse> = Creator()
    }
}
