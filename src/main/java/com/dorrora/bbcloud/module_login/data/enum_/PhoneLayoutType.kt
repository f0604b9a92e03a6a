/*
 * Maps each phone-list layout to a numeric code and a string name.
 */
package com.dorrora.bbcloud.module_login.data.enum_

enum class PhoneLayoutType(val code: Int, val type: String) {
    ONE_GRIDVIEW(1, "oneGridview"),
    LIST(2, "list"),
    TWO_GRIDVIEW(3, "twoGridview"),
    THREE_GRIDVIEW(4, "threeGridview"),
}
