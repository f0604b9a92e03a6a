/*
 * Purchase and renewal codes 0 and 1, labelled from resources once the enum loads.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString

enum class PhoneShopType(val code: Int, private val type: String) {

    // 購買
    SHOP_PURCHASE(0, toResString(R.string.app_purchase)),

    // 續費
    SHOP_RENEWAL(1, toResString(R.string.app_renewal))
}
