/*
 * Provides one shared MineApi client, built from NetWorkApi on the first read of apiService under
 * a synchronized lazy.
 */
package com.dorrora.bbcloud.module_mine.data.service

import com.dorrora.bbcloud.common_sdk.http.NetWorkApi

import api.MineApi

import kotlin.LazyThreadSafetyMode

private val apiServiceLazy: Lazy<MineApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkApi.INSTANCE.getApi(MineApi::class.java, "https://service.example")
}
val apiService: MineApi
    get() = apiServiceLazy.value
