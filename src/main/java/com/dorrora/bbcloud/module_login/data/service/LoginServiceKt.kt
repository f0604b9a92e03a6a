/*
 * Exposes one LoginService, built through NetWorkApi on first access and then shared.
 */
@file:JvmName("LoginServiceKt")

package com.dorrora.bbcloud.module_login.data.service

import com.dorrora.bbcloud.common_sdk.http.NetWorkApi
import pay.LoginService

// region =========== 顶层便捷入口 ===========
val apiService: LoginService by lazy {
    NetWorkApi.INSTANCE.getApi(
        LoginService::class.java, "https://service.example"
    )
}
