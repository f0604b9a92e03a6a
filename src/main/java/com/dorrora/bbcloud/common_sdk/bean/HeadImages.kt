/*
 * Wraps a list of strings so it can be passed in a Parcel. writeToParcel writes the list, and the
 * nested Creator reads it back into a new instance; Android finds that Creator through the static
 * CREATOR field.
 */
package com.dorrora.bbcloud.common_sdk.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * This silences the ParcelCreator lint warning, because the creator is supplied by hand in the
 * companion object below.
 */
@SuppressLint("ParcelCreator")
data class HeadImages(val list: ArrayList<String> = ArrayList()): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadImages> = Creator()
    }

    class Creator : Parcelable.Creator<HeadImages> {
        /**
         * Reads the list in the same form that writeStringList wrote it, and the non-null
         * assertion throws if the parcel yields null.
         */
        override fun createFromParcel(parcel: Parcel) = HeadImages(parcel.createStringArrayList()!!)
        override fun newArray(size: Int): Array<HeadImages?> = arrayOfNulls(size)
    }
}
