/*
 * Holds a product classify with its selectable countries, parsed by Gson and parcelled for passing
 * between components. The country list is written as a length prefix followed by each entry, and
 * createFromParcel reads it back the same way.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 产品规格及其可选国家
 */
@SuppressLint("ParcelCreator")
data class ProductClassify(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val classifyName: String?,
    @SerializedName("info")
    val description: String?,
    @SerializedName("countryList")
    val listCountry: List<Country?>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(classifyName)
        dest.writeString(description)
        // -1 marks a null list, so it comes back as null rather than empty. An empty list writes 0
        // and is read back as an empty list.
        dest.writeInt(listCountry?.size ?: -1)
        listCountry?.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ProductClassify> {
        override fun createFromParcel(parcel: Parcel): ProductClassify {
            val id = parcel.readInt()
            val classifyName = parcel.readString()
            val description = parcel.readString()
            val size = parcel.readInt()
            // Reads exactly size entries. For example, a size of 2 reads two Country parcelables,
            // and either one may be null because the elements are typed Country?.
            val listCountry = if (size < 0) null else List(size) {
                parcel.readParcelable<Country>(Country::class.java.classLoader)
            }
            return ProductClassify(id, classifyName, description, listCountry)
        }

        override fun newArray(size: Int): Array<ProductClassify?> = arrayOfNulls(size)
    }
}
