@file:JvmName("ShopServiceGetter")

package com.dorrora.bbcloud.module_shop.data.service

import api.ShopService2

/** Function form of [apiService] used by the view models (own file: its JVM getter has this name). */
fun getApiService(): ShopService2 = apiService
