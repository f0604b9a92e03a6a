package com.dorrora.bbcloud.common_sdk.appenum

/**
 * Sale status of a product or region (the status field of the shop beans).
 */
enum class ProductStatusType(val key: Int, private val type: String) {

    // 有效（可购买）
    PRODUCT_EFFECTIVE(1, "effective"),
}
