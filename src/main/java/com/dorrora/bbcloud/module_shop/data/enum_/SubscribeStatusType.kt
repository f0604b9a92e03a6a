/*
 * Reservation states; cancel uses code 99 rather than 2, so codes skip values.
 */
package com.dorrora.bbcloud.module_shop.data.enum_

enum class SubscribeStatusType(val code: Int, private val type: String) {

    // 未預約
    SUBSCRIBE_DEFAULT(0, "default"),

    // 已預約
    SUBSCRIBE_CONFIRM(1, "confirm"),

    // 取消預約
    SUBSCRIBE_CANCEL(99, "cancel")
}
