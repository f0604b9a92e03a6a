package com.dorrora.bbcloud.module_shop.data.service

import api.ShopService2
import com.dorrora.bbcloud.common_sdk.http.NetWorkApi

/**
 * SYNCHRONIZED lazy creates the client once, on first access, across threads.
 */
val apiService: ShopService2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkApi.INSTANCE.getApi(ShopService2::class.java, "https://shop-api.example")
}
