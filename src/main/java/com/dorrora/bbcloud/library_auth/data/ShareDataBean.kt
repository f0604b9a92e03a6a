/*
 * Carries share content (logo, title, url, description) that Gson fills from the matching JSON
 * keys and that can travel between Android components as a Parcelable. The four fields go into the
 * Parcel as plain strings in constructor order, and the CREATOR reads them back in that same
 * order.
 */
package com.dorrora.bbcloud.library_auth.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *  身份认证  -  分享数据
 * */
@SuppressLint("ParcelCreator")
data class ShareDataBean(
    @SerializedName("logo") var logo: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("url") var url: String? = "",
    @SerializedName("desc") var desc: String? = "",

    ) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable string is written as is; a null is written as a null string and comes back as
     * null from readString, so no presence flag is needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logo)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(desc)
    }

    /**
     * Reads positionally, so its order must match writeToParcel; swapping two reads would silently
     * swap fields such as title and url.
     */
    companion object CREATOR : Parcelable.Creator<ShareDataBean> {
        override fun createFromParcel(parcel: Parcel): ShareDataBean =
            ShareDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<ShareDataBean?> = arrayOfNulls(size)
    }
}
