package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 邀请的用户；time 为填写邀请码的时间，形如 yyyy-MM-dd'T'HH:mm:ss
 */
data class InviteUserRecord(
    @SerializedName("title")
    val title: String,
    @SerializedName("time")
    val time: String
)
