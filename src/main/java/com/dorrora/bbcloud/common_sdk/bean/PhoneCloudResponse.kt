/*
 * Holds one cloud phone record from the server, with each field filled from the JSON key in its
 * SerializedName. The record can also be passed between Android components as a Parcelable.
 * writeToParcel writes the nineteen fields in constructor order, and CREATOR rebuilds the object
 * by reading them back in that same order. Any field added, removed or reordered must change in
 * both places at once.
 */
package com.dorrora.bbcloud.common_sdk.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 云手机实体
 */
@SuppressLint("ParcelCreator")
data class PhoneCloudResponse(
    @SerializedName("networkType")//网络类型
    var networkType: Int,
    @SerializedName("country")//地区
    var country: String,
    @SerializedName("position")
    var position: String,
    @SerializedName("cloudIp")//IP地址
    var cloudIp: String,
    @SerializedName("cloudPort")//端口号
    var cloudPort: Int,
    @SerializedName("groupId")//组ID
    var groupId: Int,
    @SerializedName("groupName")//所在组
    var groupName: String,
    @SerializedName("id")//云手机ID
    var id: Int,
    @SerializedName("authorizeStatus")//授权状态
    var authorizeStatus: Int,
    @SerializedName("rootStatus")//是否Root机器
    var isRoot: Int,
    @SerializedName("phoneName")//云手机名
    var phoneName: String,
    @SerializedName("classifyId")//产品规格ID
    var productCostId: Int,
    @SerializedName("classifyName")//产品规格名
    var productCostName: String?,
    @SerializedName("remainTime")//云手机剩余时间
    var remainTime: Int,
    @SerializedName("remark")//备注
    var remark: String,
    @SerializedName("screenshotUri")//截图
    var screenshotUri: String,
    @SerializedName("type")//类型
    var type: Int,
    @SerializedName("userId")//所属用户ID
    var userId: Int,
    @SerializedName("status")//状态
    var status: Int
):Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, only the sequence of values, so this order is the contract
     * that createFromParcel relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(networkType)
        dest.writeString(country)
        dest.writeString(position)
        dest.writeString(cloudIp)
        dest.writeInt(cloudPort)
        dest.writeInt(groupId)
        dest.writeString(groupName)
        dest.writeInt(id)
        dest.writeInt(authorizeStatus)
        dest.writeInt(isRoot)
        dest.writeString(phoneName)
        dest.writeInt(productCostId)
        // productCostName is the only nullable field, and a null written here comes back as null
        // because the reader does not assert it.
        dest.writeString(productCostName)
        dest.writeInt(remainTime)
        dest.writeString(remark)
        dest.writeString(screenshotUri)
        dest.writeInt(type)
        dest.writeInt(userId)
        dest.writeInt(status)
    }
    /**
     * Android finds this companion through the CREATOR name when it turns the parcel back into an
     * object.
     */
    companion object CREATOR : Parcelable.Creator<PhoneCloudResponse> {
        override fun createFromParcel(parcel: Parcel): PhoneCloudResponse {
            // Makes the same readInt and readString calls in the same sequence as writeToParcel.
            // If any single call is shifted, every later field reads the wrong value. Every string
            // except the thirteenth, productCostName, is asserted non-null with !!.
            return PhoneCloudResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PhoneCloudResponse?> {
            return arrayOfNulls(size)
        }
    }
}
