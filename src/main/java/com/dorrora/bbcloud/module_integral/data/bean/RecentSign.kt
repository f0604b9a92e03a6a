/*
 * Carries one day of the sign-in row (reward, day number, status) from Gson into a Parcelable so
 * it can travel between components. The three ints are written and read back in one fixed order.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 一天的签到：第 days 天奖励 reward，status 为 1 表示已签到
 */
@SuppressLint("ParcelCreator")
data class RecentSign(
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("days")
    val days: Int,
    @SerializedName("status")
    val status: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reward)
        dest.writeInt(days)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<RecentSign> {
        /**
         * The order must match writeToParcel: reward, then days, then status.
         */
        override fun createFromParcel(parcel: Parcel): RecentSign =
            RecentSign(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<RecentSign?> = arrayOfNulls(size)
    }
}
