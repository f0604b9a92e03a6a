package com.dorrora.bbcloud.common_sdk.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties have defaults, but title and content may still hold null.
 */
data class PlatNoticeInfo(
    @c_2("id")
    var id:Int=0,
    @c_2("title")
    var title:String?="",
    @c_2("content")
    var content:String?="",
)
