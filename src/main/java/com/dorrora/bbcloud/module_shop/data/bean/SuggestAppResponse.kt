/*
 * Holds one suggested app parsed from JSON by Gson, and implements Parcelable by hand so it can be
 * passed between Android components. Each nullable Int is written as a 0/1 presence flag, followed
 * by the value only when the flag is 1. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SuggestAppResponse(
    @SerializedName("app")
    var app: String?,
    @SerializedName("groupId")
    var groupId: Int?,
    @SerializedName("iconUrl")
    var iconUrl: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isDeleted")
    var isDeleted: Int?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<SuggestAppResponse> {
        override fun createFromParcel(parcel: Parcel): SuggestAppResponse {
            // Kotlin evaluates the arguments left to right, so the reads match the write order; a
            // flag of 0 gives null and reads no value.
            return SuggestAppResponse(
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt()
            ) }

        override fun newArray(size: Int): Array<SuggestAppResponse?> {
            return arrayOfNulls(size) }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app)
        // For example, groupId = 7 writes 1 then 7, and a null groupId writes only 0.
        if (groupId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(groupId!!)
        }
        parcel.writeString(iconUrl)
        if (id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (isDeleted==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isDeleted!!)
        }
    }

}
