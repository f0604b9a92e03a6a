/*
 * Holds one shared UserInfoHelper, created on first access under a lock.
 */
@file:JvmName("UserInfoHelperKt")

package com.dorrora.bbcloud.module_login.helper

val userInfoHelper: UserInfoHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UserInfoHelper()
}
