package com.dorrora.bbcloud.common_sdk.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * 云手机实体
 */
@SuppressLint("ParcelCreator")
data class PhoneCloudResponse(
    @c_2("networkType")//网络类型
    var networkType: Int,
    @c_2("country")//地区
    var country: String,
    @c_2("position")
    var position: String,
    @c_2("cloudIp")//IP地址
    var cloudIp: String,
    @c_2("cloudPort")//端口号
    var cloudPort: Int,
    @c_2("groupId")//组ID
    var groupId: Int,
    @c_2("groupName")//所在组
    var groupName: String,
    @c_2("id")//云手机ID
    var id: Int,
    @c_2("authorizeStatus")//授权状态
    var authorizeStatus: Int,
    @c_2("rootStatus")//是否Root机器
    var isRoot: Int,
    @c_2("phoneName")//云手机名
    var phoneName: String,
    @c_2("classifyId")//产品规格ID
    var productCostId: Int,
    @c_2("classifyName")//产品规格名
    var productCostName: String?,
    @c_2("remainTime")//云手机剩余时间
    var remainTime: Int,
    @c_2("remark")//备注
    var remark: String,
    @c_2("screenshotUri")//截图
    var screenshotUri: String,
    @c_2("type")//类型
    var type: Int,
    @c_2("userId")//所属用户ID
    var userId: Int,
    @c_2("status")//状态
    var status: Int
):Parcelable{
    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format. createFromParcel reads the same 19 values in the same
     * order, which is also the constructor order. Adding, removing or reordering a field needs the
     * same change in both places.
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
        // This is the only nullable string. It is written as is and read back without !!, so null
        // survives the round trip.
        dest.writeString(productCostName)
        dest.writeInt(remainTime)
        dest.writeString(remark)
        dest.writeString(screenshotUri)
        dest.writeInt(type)
        dest.writeInt(userId)
        dest.writeInt(status)
    }
    companion object CREATOR : Parcelable.Creator<PhoneCloudResponse> {
        override fun createFromParcel(parcel: Parcel): PhoneCloudResponse {
            // Every other string is read with !!, so a null in one of those slots throws
            // NullPointerException instead of building an object.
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

        override fun newArray(size: Int): Array<PhoneCloudResponse?> {
            return arrayOfNulls(size)
        }
    }
}
