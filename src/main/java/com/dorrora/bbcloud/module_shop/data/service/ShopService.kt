/*
 * Lazily builds one shared ShopApi client via NetWorkApi; synchronized init means concurrent first
 * calls create it once.
 */
package com.dorrora.bbcloud.module_shop.data.service

import api.ShopApi
import com.dorrora.bbcloud.common_sdk.http.NetWorkApi

val apiService: ShopApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkApi.INSTANCE.getApi(ShopApi::class.java, "https://shop-api.example")
}
