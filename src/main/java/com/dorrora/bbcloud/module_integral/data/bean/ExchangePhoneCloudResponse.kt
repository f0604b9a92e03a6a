/*
 * Holds the data for the phone-cloud exchange screen and copies it through a Parcel. It holds the
 * selected classify and country ids, the remaining time, two names and three lists (capabilities,
 * classifies and costs). writeToParcel and createFromParcel share one fixed layout: five scalars,
 * then the two nullable lists, each with a list flag, a size and a flag per item, then the cost
 * list with only a size. Nested items are written by their own writeToParcel and read by their own
 * CREATOR, so a change in their layout shifts everything after them.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ExchangePhoneCloudResponse(
    @SerializedName("selectClassifyId") private val selectClassifyId: Int,
    @SerializedName("selectCountryId") private val selectCountryId: Int,
    @SerializedName("remainTime") private val remainTime: Int,
    @SerializedName("phoneName") private val phoneName: String,
    @SerializedName("groupName") private val groupName: String,
    @SerializedName("listProductCapability") val listProductCapability: List<ProductCapability?>?,
    @SerializedName("listProductClassify") val listProductClassify: List<ProductClassify?>?,
    @SerializedName("listProductCost") val listProductCost: List<InviteCost>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectClassifyId)
        dest.writeInt(selectCountryId)
        dest.writeInt(remainTime)
        dest.writeString(phoneName)
        dest.writeString(groupName)
        // Layout of a nullable list: a null list writes only 0. Otherwise the list writes 1, its
        // size, then for each element 0 for a null item or 1 followed by the item's fields. For
        // example, [a, null] writes 1, 2, 1, <a's fields>, 0.
        if (listProductCapability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            listProductCapability.let {
                dest.writeInt(it.size)
                it.forEach { capability ->
                    dest.run {
                        if (capability == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            capability.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        // Uses the same flag, size and per-item layout as the capability list above.
        if (listProductClassify == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            listProductClassify.let {
                dest.writeInt(it.size)
                it.forEach { classify ->
                    dest.run {
                        if (classify == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            classify.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        // The list and its items are non-null, so only the size and each item's fields are
        // written, with no flags; an empty list writes just 0.
        listProductCost.let {
            dest.writeInt(it.size)
            it.forEach { cost ->
                dest.run {
                    cost.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExchangePhoneCloudResponse> {
        /**
         * Mirrors writeToParcel step by step; one read too many or too few misaligns every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): ExchangePhoneCloudResponse =
            ExchangePhoneCloudResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size presizes the ArrayList, and (1..it) runs it times. For a size of 0
                    // the range is empty, so an empty list (flag 1, size 0) stays distinct from a
                    // null list (flag 0).
                    parcel.readInt().let {
                        ArrayList<ProductCapability?>(it).apply {
                            (1..it).forEach { _ ->
                                add(
                                    if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        // Called only after a 1 flag; it must consume exactly the
                                        // fields that capability.writeToParcel wrote.
                                        ProductCapability.createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt().let {
                        ArrayList<ProductClassify?>(it).apply {
                            (1..it).forEach { _ ->
                                add(
                                    if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        // Called only after a 1 flag, mirroring
                                        // classify.writeToParcel.
                                        ProductClassify.createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                },
                parcel.readInt().let {
                    ArrayList<InviteCost>(it).apply {
                        (1..it).forEach { _ ->
                            add(InviteCost.createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<ExchangePhoneCloudResponse?> = arrayOfNulls(size)
    }
}
