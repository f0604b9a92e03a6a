/*
 * Fixed numeric thresholds for phone expiry reminders: a reminder window, banner minimum and
 * maximum bounds, and a popup value.
 */
package com.dorrora.bbcloud.common_sdk.contacts

object PhoneContacts {

    /*提醒到期时间*/
    const val REMIND_EXPIRATION_TIME = 7

    /*最短提醒到期Banner时间*/
    const val REMIND_EXPIRATION_BANNER_MIN_TIME = 1440

    /*最长提醒到期Banner时间*/
    const val REMIND_EXPIRATION_BANNER_MAX_TIME = 4320

    /*提醒到期Pop时间*/
    const val REMIND_EXPIRATION_POP_TIME = 60
}
