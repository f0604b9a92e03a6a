/*
 * Maps codes 0 to 2 to own, outgoing and incoming phone authorization views.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

enum class PhoneAuthorizeStatusType(val code: Int, private val type: String) {
    // 主雲機
    MINE(0, "main"),

    // 邀請明細
    AUTHORIZE_OUT(1, "authorize_out"),

    // 授權明細
    AUTHORIZE_IN(2, "authorize_in"),
}
