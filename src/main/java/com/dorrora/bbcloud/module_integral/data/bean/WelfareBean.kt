/*
 * Carries one user's welfare summary as parsed by Gson: coin balance, sign-in counts, member level
 * and benefits, and recent sign-ins. It also flattens that summary into a Parcel. writeToParcel
 * and WelfareBeanCreator.createFromParcel share one field order. The nested MemberBenefit and
 * RecentSign objects are written and read in place through their own writeToParcel and CREATOR, so
 * a change to either class's parcel layout also shifts every field after it here.
 */
package com.dorrora.bbcloud.module_integral.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * 福利社数据
 */
data class WelfareBean(
    //整数，代币余额
    @SerializedName("coin")
    val coin: Int,
    //整数，连续签到天数
    @SerializedName("continueSign")
    val continueSign: Int,
    //整数，累计兑换次数
    @SerializedName("exchangeTime")
    val exchangeTime: Int,
    //对象，会员权益
    @SerializedName("memberBenefit")
    val memberBenefit: MemberBenefit,
    //整数，会员等级
    @SerializedName("memberLevel")
    val memberLevel: Int,
    //数组，最近签到情况
    @SerializedName("recentSign")
    val recentSign: ArrayList<RecentSign>,
    //整数，累计签到天数
    @SerializedName("totalSign")
    val totalSign: Int,
    //整数，用户ID
    @SerializedName("userId")
    val userId: Int,
    //整数，今日签到状态
    @SerializedName("todaySign")
    val todaySign: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coin)
        out.writeInt(continueSign)
        out.writeInt(exchangeTime)
        // The benefit is written inline rather than as a tagged Parcelable, so the reader must
        // call MemberBenefit.CREATOR directly at exactly this position.
        memberBenefit.writeToParcel(out, flags)
        out.writeInt(memberLevel)
        // The list is stored as a count followed by each element, so two recent sign-ins write 2
        // and then both entries, and an empty list writes only 0.
        out.writeInt(recentSign.size)
        for (sign in recentSign) {
            sign.writeToParcel(out, flags)
        }
        out.writeInt(totalSign)
        out.writeInt(userId)
        out.writeInt(todaySign)

    }

    class WelfareBeanCreator : Parcelable.Creator<WelfareBean> {
        override fun createFromParcel(parcel: Parcel): WelfareBean {
            val coin: Int = parcel.readInt()
            val continueSign: Int = parcel.readInt()
            val exchangeTime: Int = parcel.readInt()
            val memberBenefit: MemberBenefit =
                MemberBenefit.CREATOR.createFromParcel(parcel)
            val memberLevel: Int = parcel.readInt()
            val recentSignCount: Int = parcel.readInt()
            // The list is pre-sized to the stored count, and exactly that many entries are read,
            // so the totalSign read below starts right after the last RecentSign.
            val recentSign: ArrayList<RecentSign> = ArrayList<RecentSign>(recentSignCount).apply {
                for (i: Int in 0 until recentSignCount) {
                    add(
                        RecentSign.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val totalSign: Int = parcel.readInt()
            val userId: Int = parcel.readInt()
            val todaySign: Int = parcel.readInt()
            return WelfareBean(
                coin,
                continueSign,
                exchangeTime,
                memberBenefit,
                memberLevel,
                recentSign,
                totalSign,
                userId,
                todaySign
            )
        }

        override fun newArray(size: Int): Array<WelfareBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareBean> = WelfareBeanCreator()
    }
}
