/*
 * Describes one preset app decoded from JSON by Gson, plus local isFinish and progress fields that
 * have no JSON key. As a Parcelable, writeToParcel flattens it and Creator rebuilds it in the same
 * field order.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class PresetsAppResponse(
    var isFinish: Boolean = false,
    @SerializedName("downloadUrl")
    var downloadUrl: String,
    @SerializedName("iconUrl")
    var iconUrl: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("installFile")
    var installFile: String,
    @SerializedName("name")
    var name: String,
    var progress: Int = 0
) : Parcelable {

    /**
     * Field order and types here must match createFromParcel exactly; isFinish is written as 1 or
     * 0, since it goes out as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFinish) 1 else 0)
        parcel.writeString(downloadUrl)
        parcel.writeString(iconUrl)
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(installFile)
        parcel.writeString(name)
        parcel.writeInt(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PresetsAppResponse> {
        override fun createFromParcel(parcel: Parcel): PresetsAppResponse {
            // Reads the values back in write order. Any nonzero first int becomes true, and a null
            // string read fails the !! check with an exception.
            return PresetsAppResponse(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PresetsAppResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PresetsAppResponse> = Creator()
    }
}
