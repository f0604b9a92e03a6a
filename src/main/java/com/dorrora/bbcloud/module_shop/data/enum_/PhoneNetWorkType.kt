/*
 * Network modes pairing a code with a transport name and resource label; code 1 is UDP, code 0 is
 * TCP.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString

enum class PhoneNetWorkType(val code: Int, private val type: String, val desc: String) {
    // 極速模式
    NET_STANDARD_MODE(1, "UDP", toResString(R.string.app_standard_mode)),

    // 兼容模式
    NET_COMPATIBLE_MODE(0, "TCP", toResString(R.string.app_compatible_mode))
}
