/*
 * Holds the member benefit figures that Gson reads from JSON and lets them travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the three ints signReward, adReward and appReward, then the double costCoin.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 会员权益：签到、广告、游戏任务的额外代币，以及成为 Plus 需消费的代币
 */
@SuppressLint("ParcelCreator")
data class MemberBenefit(
    @SerializedName("signReward")
    val signReward: Int,
    @SerializedName("adReward")
    val adReward: Int,
    @SerializedName("appReward")
    val appReward: Int,
    @SerializedName("costCoin")
    val costCoin: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(signReward)
        dest.writeInt(adReward)
        dest.writeInt(appReward)
        dest.writeDouble(costCoin)
    }

    /**
     * Reads the fields back by position. Reordering one side without the other would shift values,
     * so adReward would end up in signReward.
     */
    companion object CREATOR : Parcelable.Creator<MemberBenefit> {
        override fun createFromParcel(parcel: Parcel): MemberBenefit =
            MemberBenefit(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readDouble())

        override fun newArray(size: Int): Array<MemberBenefit?> = arrayOfNulls(size)
    }
}
