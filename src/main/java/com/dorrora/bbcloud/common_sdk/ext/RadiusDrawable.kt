package com.dorrora.bbcloud.common_sdk.ext

/**
 * drawable 圆角
 */
data class RadiusDrawable(
    val LT: Float = 0f,
    val RT: Float = 0f,
    val RB: Float = 0f,
    val LB: Float = 0f,
)
