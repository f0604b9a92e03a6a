/*
 * Holds the data for a phone-cloud purchase screen: the selected classify and country ids,
 * remaining time, phone and group names, capability, classify and cost lists, and a subscribe
 * status, filled by Gson through the SerializedName keys. It can also travel through a Parcel:
 * writeToParcel writes the fields in declaration order and Creator reads them back in exactly that
 * order. Adding or reordering a field means changing both sides together. The cost list is never
 * null, so it is written as its size followed by its items.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Silences the lint warning about a missing CREATOR, because the CREATOR is supplied by hand in
 * the companion object.
 */
@SuppressLint("ParcelCreator")
data class BuyPhoneCloudResponse(
    @SerializedName("selectClassifyId")
    var selectClassifyId: Int,
    @SerializedName("selectCountryId")
    var selectCountryId: Int,
    @SerializedName("remainTime")
    var remainTime: Int,
    @SerializedName("phoneName")
    var phoneName: String,
    @SerializedName("groupName")
    var groupName: String,
    @SerializedName("listProductCapability")
    var listProductCapability: List<ProductCapability?>?,
    @SerializedName("listProductClassify")
    var listProductClassify: List<ProductClassify?>?,
    @SerializedName("listProductCost")
    var listProductCost: List<ProductCost>,
    @SerializedName("subscribeStatus")
    var subscribeStatus: Int = 0
) : Parcelable {


    /**
     * Rebuilds a response from a Parcel; Parcel values carry no names, so each read must match
     * writeToParcel step for step.
     */
    class Creator : Parcelable.Creator<BuyPhoneCloudResponse> {
        override fun createFromParcel(parcel: Parcel): BuyPhoneCloudResponse {
            // The two readString calls use !! because phoneName and groupName are non-null, and a
            // null string there throws.
            return BuyPhoneCloudResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else mutableListOf<ProductCapability?>().apply {
                    // After a list flag of 1, the next int is the item count; each item's own flag
                    // of 0 adds a null entry, which keeps positions.
                    val size = parcel.readInt()
                    repeat(size){
                        add(parcel.run {if (parcel.readInt() == 0) null else ProductCapability.CREATOR.createFromParcel(this)  })

                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<ProductClassify?>().apply {
                    val size = parcel.readInt()
                    repeat(size){
                        add(parcel.run {if (parcel.readInt() == 0) null else ProductClassify.CREATOR.createFromParcel(this)  })}
                },
                mutableListOf<ProductCost>().apply {
                    val size = parcel.readInt()
                    // Cost items have no presence flags, so they are read back to back.
                    repeat(size){ add(ProductCost.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out BuyPhoneCloudResponse?> {
            return arrayOfNulls<BuyPhoneCloudResponse>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyPhoneCloudResponse> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    // Nullable lists and nullable items are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(selectClassifyId)
            writeInt(selectCountryId)
            writeInt(remainTime)
            writeString(phoneName)
            writeString(groupName)
            // For example, the list [a, null] is written as 1, 2, 1, a's fields, 0.
            listProductCapability.apply {
                if(this==null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    writeInt(this.size)
                    this.forEach{
                        if(it==null){
                            writeInt( 0)
                        }else{
                            writeInt(1)
                            it.writeToParcel(out,flags)
                        }
                    }
                }
            }
            listProductClassify.apply {
                if(this==null){
                    writeInt(0)
                } else{
                    writeInt(1)
                    writeInt(this.size)
                    this.forEach{
                        if(it==null){
                            writeInt( 0)
                        }else{
                            writeInt(1)
                            it.writeToParcel(out,flags)
                        }
                    }
                }
            }
            // For example, two costs give 2, followed by each cost's fields.
            writeInt(listProductCost.size)
            listProductCost.forEach {it.writeToParcel(out,flags)}
            // Written last to match the final readInt in Creator.
            writeInt(subscribeStatus)
        }
    }


}
