/*
 * Holds one recommended app entry as parsed by Gson from the JSON keys named in each
 * @SerializedName, and passes it between Android components as a Parcelable. writeToParcel and
 * SuggestAppResponseCreator.createFromParcel must handle the fields in the same order: app,
 * groupId, iconUrl, id, isDeleted. The CREATOR field in the companion is what the Parcel framework
 * looks up to rebuild the object.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 游戏推荐对象
 */
@SuppressLint("ParcelCreator")
data class SuggestAppResponse(
    @SerializedName("app")

    val app: String?,

    @SerializedName("groupId")
    val groupId: Int?,
    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("isDeleted")
    val isDeleted: Int?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(app)
        // Each nullable Int is written as a presence flag: null writes only 0, while a value
        // writes 1 and then the value, so groupId = 7 writes 1 then 7.
        if (groupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groupId)
        }
        out.writeString(iconUrl)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (isDeleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isDeleted)
        }
    }

    class SuggestAppResponseCreator : Parcelable.Creator<SuggestAppResponse> {
        override fun createFromParcel(parcel: Parcel): SuggestAppResponse {
            val app: String? = parcel.readString()
            // The flag is read first, and a value follows only when it is nonzero; reading a value
            // unconditionally would shift every later field, and iconUrl would be read from the
            // wrong place.
            val groupId: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val iconUrl: String? = parcel.readString()
            val id: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val isDeleted: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return SuggestAppResponse(app, groupId, iconUrl, id, isDeleted)
        }

        override fun newArray(size: Int): Array<SuggestAppResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestAppResponse> = SuggestAppResponseCreator()
    }
}
