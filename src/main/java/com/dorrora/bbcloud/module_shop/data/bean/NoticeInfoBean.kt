/*
 * Holds one notice mapped from JSON by the SerializedName keys. Its seven fields have no defaults,
 * so building one in code needs every value.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

data class NoticeInfoBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("contentType")
    var contentType: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: Int
)
