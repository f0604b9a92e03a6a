/*
 * Holds a notice's id, title and content from the matching JSON keys, each with a default.
 */
package com.dorrora.bbcloud.common_sdk.bean

import com.google.gson.annotations.SerializedName

data class PlatNoticeInfo(
    @SerializedName("id")
    var id:Int=0,
    @SerializedName("title")
    var title:String?="",
    @SerializedName("content")
    var content:String?="",
)
