@file:JvmName("UserInfoHelperGetter")

package com.dorrora.bbcloud.module_login.helper

/** Function form of [userInfoHelper] used by callers (kept apart: its JVM getter has this name). */
fun getUserInfoHelper(): UserInfoHelper = userInfoHelper
