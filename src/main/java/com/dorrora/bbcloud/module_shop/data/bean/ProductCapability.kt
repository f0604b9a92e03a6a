/*
 * Holds thirteen Gson-mapped fields of a product record (ids, bits, core count, RAM, ROM, OS name,
 * status flags and timestamps) and makes it Parcelable so it can be passed between Android
 * components. writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order. The two methods therefore have to change together:
 * adding, removing or reordering a field on one side only shifts every later read.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ProductCapability(
    @SerializedName("appGroupId")
    var appGroupId: Int?,
    @SerializedName("bits")
    var bits: String?,
    @SerializedName("classifyId")
    var classifyId: Int?,
    @SerializedName("coreNum")
    var coreNum: String?,
    @SerializedName("countryId")
    var countryId: Int?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isDeleted")
    var isDeleted: Int?,
    @SerializedName("osName")
    var osName: String?,
    @SerializedName("ram")
    var ram: String?,
    @SerializedName("rom")
    var rom: String?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("updateTime")
    var updateTime: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The Parcel parameter is nullable, but a null one throws NullPointerException here; after
        // this first force-unwrap, a smart cast lets the later calls use dest directly.
        if (appGroupId == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            // The !! is needed because appGroupId is a var property, which Kotlin will not
            // smart-cast after the null check. For example, appGroupId = 5 writes 1 then 5, while
            // null writes only 0.
            dest.writeInt(appGroupId!!)
        }
        // writeString records null by itself, so string fields get no presence flag.
        dest.writeString(bits)
        if (classifyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classifyId!!)
        }
        dest.writeString(coreNum)
        if (countryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countryId!!)
        }
        dest.writeString(createTime)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (isDeleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDeleted!!)
        }
        dest.writeString(osName)
        dest.writeString(ram)
        dest.writeString(rom)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        dest.writeString(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<ProductCapability> {
        /**
         * Arguments are evaluated left to right, so each nullable-number expression first reads
         * the flag and reads the value only when the flag is 1. This mirrors the writer, so the
         * next field starts at the right position.
         */
        override fun createFromParcel(parcel: Parcel): ProductCapability {
            return ProductCapability(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductCapability?> {
            return arrayOfNulls(size)
        }
    }
}
