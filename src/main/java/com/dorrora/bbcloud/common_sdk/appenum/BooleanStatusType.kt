package com.dorrora.bbcloud.common_sdk.appenum

/**
 * Server flags sent as Int: 1 = on, 0 = off (e.g. a phone's isRoot).
 */
enum class BooleanStatusType(val code: Int, private val type: Boolean) {

    // 开启
    STATUS_TRUE(1, true),

    // 关闭
    STATUS_FALSE(0, false);

    companion object {
        /** True for the "on" code; any other code reads as off. */
        fun getValue(code: Int): Boolean = code == STATUS_TRUE.code

        /** The code for a flag value. */
        fun getCode(value: Boolean): Int = if (value) STATUS_TRUE.code else STATUS_FALSE.code
    }
}
