package com.dorrora.bbcloud.cloudapp.enum_

/**
 * Actions the server performs on a cloud phone (the `action` of setOperatePhone).
 */
enum class CloudPhoneIntent(private val code: Int) {
    /** Take a screenshot of the phone's screen. */
    SCREEN_CAP(1);

    fun code(): Int = code
}
