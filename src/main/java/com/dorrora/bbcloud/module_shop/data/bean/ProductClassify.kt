/*
 * Holds a Gson-mapped grouping record (name, info, sort order, status flags, timestamps and a list
 * of Country entries) and makes it Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in the same order. Each Country is written
 * inline by its own writeToParcel and read back by Country.CREATOR, so this format also depends on
 * Country's own layout staying symmetric.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ProductClassify(
    @SerializedName("countryList")
    var countryList: List<Country?>?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("info")
    var info: String?,
    @SerializedName("isDeleted")
    var isDeleted: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("sort")
    var sort: Int?,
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

    // Nullable values (the list, its items and numbers) are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The list layout is a flag, then the size, then a flag and body for each item. For
        // example, [c, null] writes 1, 2, 1, the fields of c, 0; a null list writes only 0.
        if (countryList == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeInt(countryList!!.size)
            countryList!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Country's fields are appended directly, without a class name, so the reader
                    // must call Country.CREATOR itself rather than a generic Parcelable read.
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(createTime)
        // id is non-nullable, so it is written bare, with no presence flag.
        dest.writeInt(id)
        dest.writeString(info)
        if (isDeleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDeleted!!)
        }
        dest.writeString(name)
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        dest.writeString(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<ProductClassify> {
        override fun createFromParcel(parcel: Parcel): ProductClassify {
            return ProductClassify(
                if (parcel.readInt() == 0) null else {
                    // A null list comes back as null, and an empty one comes back as an empty
                    // mutable list, because repeat runs zero times.
                    mutableListOf<Country?>().apply {
                        repeat(parcel.readInt()) {
                            // The item flag is read before deciding whether to decode a Country,
                            // matching the per-item flag the writer emits.
                            add(if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductClassify?> {
            return arrayOfNulls(size)
        }
    }
}
