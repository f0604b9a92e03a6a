/*
 * Pairs a numeric id with a token string and parcels them by hand. writeToParcel writes the Int
 * before the String, and createFromParcel must read them in that same order.
 */
package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class VerifyCodeBean(
    var id: Int,
    var token: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyCodeBean> {

            override fun createFromParcel(parcel: Parcel): VerifyCodeBean {
                // A null token in the parcel throws at the force-unwrap.
                return VerifyCodeBean(
                    parcel.readInt(), parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VerifyCodeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.apply {
            writeInt(id)
            writeString(token)
        }
    }
}
