package com.dorrora.bbcloud.common_sdk.http

import com.google.gson.annotations.SerializedName

/**
 * 返回结果
 */
data class ResultBean(
    @SerializedName("result")
    var result: Any,
)
