/*
 * Phone group filter codes: 0 for all, 1 default, 2 user-defined.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

enum class PhoneGroupType(val code: Int, private val type: String) {

    // 全部
    PHONE_GROUP_ALL(0, "all"),

    // 默認
    PHONE_GROUP_DEFAULT(1, "default"),

    // 自定義
    PHONE_GROUP_USER(2, "user")
}
