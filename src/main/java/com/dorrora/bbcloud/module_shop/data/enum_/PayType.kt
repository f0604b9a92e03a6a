/*
 * Payment methods, each a numeric code with a label resolved from resources once, when the enum
 * first loads.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString

enum class PayType(
    val code: Int,
    val type: String
) {

    // 支付宝
    PAY_ALI(11, toResString(R.string.app_pay_type_ali)),

    // 微信
    PAY_WX(12, toResString(R.string.app_pay_type_wx))

    ;
}
