@file:JvmName("ShopServiceGetter")

package com.dorrora.bbcloud.module_shop.data.service

import api.ShopApi

/** Function form of [apiService] used by the view models (own file: its JVM getter has this name). */
fun getApiService(): ShopApi = apiService
