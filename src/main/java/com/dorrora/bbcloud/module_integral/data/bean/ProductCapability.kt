/*
 * Describes one classify/country configuration that Gson parses and that is passed between
 * components as a Parcelable. The Kotlin property names do not match the JSON keys: quality takes
 * appGroupId, cpu takes osName, cpuCore takes coreNum, cpuArchitecture takes ram, cpuFeature takes
 * rom and memory takes bits. Any code that reads these properties therefore gets those server
 * values. writeToParcel and createFromParcel share one fixed order: two ints, the nullable
 * quality, then five nullable strings.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 产品方案：某规格在某国家的配置（系统、核数、运存、存储、位数），quality 为推荐应用的分组
 */
@SuppressLint("ParcelCreator")
data class ProductCapability(
    @SerializedName("classifyId")
    val classifyId: Int,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("appGroupId")
    val quality: Int?,
    @SerializedName("osName")
    val cpu: String?,
    @SerializedName("coreNum")
    val cpuCore: String?,
    @SerializedName("ram")
    val cpuArchitecture: String?,
    @SerializedName("rom")
    val cpuFeature: String?,
    @SerializedName("bits")
    val memory: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(classifyId)
        dest.writeInt(countryId)
        // writeValue keeps a null quality apart from any number, so readValue can return null
        // again; writeInt could not carry a null.
        dest.writeValue(quality)
        dest.writeString(cpu)
        dest.writeString(cpuCore)
        dest.writeString(cpuArchitecture)
        dest.writeString(cpuFeature)
        dest.writeString(memory)
    }

    companion object CREATOR : Parcelable.Creator<ProductCapability> {
        /**
         * Reads in exactly the order writeToParcel wrote. The as Int? cast accepts the null that
         * writeValue stored for a missing quality.
         */
        override fun createFromParcel(parcel: Parcel): ProductCapability =
            ProductCapability(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ProductCapability?> = arrayOfNulls(size)
    }
}
